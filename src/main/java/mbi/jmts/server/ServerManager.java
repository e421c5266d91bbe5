/*
 * Keeps a registry of server wrappers grouped first by IP string and then by an integer type, so
 * each IP holds at most one ServerSafe per type. The registry is one static table, so every
 * ServerManager instance sees the same entries. Callers register with addServer, look up with
 * getServer and the enum methods, count with getCount and getServerCount, and unregister with
 * removeServer or removeAll, which also stop the servers they remove. Each access locks the outer
 * table first and then the per-IP table, in that order.
 */
package mbi.jmts.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

final class ServerManager
{
	/**
	 * Maps an IP string to an inner Hashtable of Integer type to ServerSafe; being static, it is
	 * shared by all instances.
	 */
	private static final Hashtable m_IP = new Hashtable() ;	

	/**
	 * Returns true only when the type was free under that IP; a second add for the same IP and
	 * type keeps the first server and returns false, as does a null safe. A new IP's inner table
	 * is stored in m_IP only once an entry goes into it, so no empty IP entry is created.
	 */
	public final boolean addServer( String ip, int type, ServerSafe safe )
	{
		if( safe == null )
			return false ;

		synchronized( m_IP )
		{
			Object obj = m_IP.get( ip ) ;
			if( obj == null )
				obj = new Hashtable() ;

			try
			{
				synchronized( obj )
				{
					Hashtable servers = ( Hashtable )obj ;

					Integer objType = new Integer( type ) ;
					Object objMap = servers.get( objType ) ;
					boolean isOk = ( objMap == null ) ;
					if( isOk )
					{
						servers.put( objType, safe ) ;
						m_IP.put( ip, servers ) ;
					}

					return isOk ;
				}
			}
			catch( Exception e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.addServer()" ) ;
			} 
		}

		return false ;
	}

	/**
	 * Snapshot of the registered IP keys in Hashtable order, or null rather than an empty array
	 * when nothing is registered.
	 */
	public final String[] enumIP() 
	{
		synchronized( m_IP )
		{
			if( m_IP.size() < 1 )
				return null ;

			try
			{
				String[]		arrayIP = new String[ m_IP.size() ] ;
				Enumeration	ip = m_IP.keys() ;
				int i = 0 ;
				while( ip.hasMoreElements() )
					arrayIP[ i++ ] = new String( ip.nextElement().toString() ) ;
		
				return arrayIP ;	
			}
			catch( Throwable e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.enumIP()" ) ;
			}
		}

		return null ;
	}

	/**
	 * Collects the server of the given type from each IP, one locked getServer call per IP taken
	 * from the enumIP snapshot; returns null when no IP has that type.
	 */
	public final ServerSafe[] enumServer( int type )
	{
		String[] ip = enumIP() ;
		if( ip == null )
			return null ;


		try
		{
			Vector	v = new Vector() ;
			ServerSafe safe ;

			for( int i = 0 ; i < ip.length; i++ )
			{
				safe = getServer( ip[ i ], type ) ;
				if( safe != null )
					v.addElement( safe ) ;
			}

			if( v.size() == 0 )
				return null ;
		
			synchronized( m_IP )
			{
				ServerSafe[] safes = new ServerSafe[ v.size() ] ;
				v.copyInto( safes ) ;
				return safes ;
			}
		}
		catch( Throwable e )
		{
			System.out.println( "Exception with => " + e + " from ServerIdentifier.enumServer()" ) ;
		}
		return null ;
	}

	/**
	 * Returns every server under one IP in the inner table's order, or null when the IP is
	 * unknown.
	 */
	public final ServerSafe[] enumServer( String ip )
	{
		synchronized( m_IP )
		{
			if( m_IP.size() < 1 || !m_IP.containsKey( ip ) )
				return null ;

			try
			{
				Object obj = m_IP.get( ip ) ;
				if( obj == null )
					return null ;

				synchronized( obj )
				{
					Hashtable		servers = ( Hashtable )obj ;
					ServerSafe[]		arraySvr = new ServerSafe[ servers.size() ] ;
					Enumeration	svr = servers.elements() ;
					int i = 0 ;
					while( svr.hasMoreElements() )
						arraySvr[ i++ ] = ( ServerSafe )svr.nextElement() ;
		
					return arraySvr ;	
				}
			}
			catch( Throwable e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.enumServer()" ) ;
			}
		}

		return null ;
	}

	/**
	 * Counts distinct IPs, not servers; getServerCount gives the server total.
	 */
	public final int getCount()
	{
		synchronized( m_IP )
		{
			return( m_IP.size() ) ;
		}
	}

	public final ServerSafe getServer( String ip, int type )
	{
		synchronized( m_IP )
		{
			if( !m_IP.containsKey( ip ) )
				return null ;

			Object obj = m_IP.get( ip ) ;
			if( obj == null )
				return null ;

			try
			{
				synchronized( obj )
				{
					Hashtable	servers = ( Hashtable )obj ;

					Integer objType = new Integer( type ) ;
					return ( servers.containsKey( objType ) ) ? ( ServerSafe )servers.get( objType ) : null ;
				}
			}
			catch( Throwable e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.getServerInfo()" ) ;
			}
		}

		return null ;
	}

	/**
	 * Sums the per-IP counts; for example IP A with types 1 and 2 and IP B with type 1 give 3,
	 * while getCount gives 2.
	 */
	public final int getServerCount()
	{
		String[] ip = enumIP() ;
		if( ip == null )
			return 0 ;

		int max = 0 ;
		for( int i = 0; i < ip.length; i++ )
		{
			max += getServerCount( ip[ i ] ) ;
		}
		return max ;
	}

	public final int getServerCount( String ip )
	{
		synchronized( m_IP )
		{
			if( !m_IP.containsKey( ip ) )
				return 0 ;

			Object obj = m_IP.get( ip ) ;
			if( obj == null )
				return 0 ;

			try
			{
				synchronized( obj )
				{
					return ( ( Hashtable )obj ).size() ;
				}
			}
			catch( Throwable e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.getServerCount()" ) ;
			}
		}

		return 0 ;
	}

	/**
	 * Synchronizes on this instance rather than on m_IP and removes one IP at a time from a
	 * snapshot, each removal stopping that IP's servers.
	 */
	public final synchronized void removeAll()
	{
		String[] ip = enumIP() ;
		if( ip == null )
			return ;

		for( int i = 0 ; i < ip.length ; i++ )
			removeServer( ip[ i ] ) ;
	}

	/**
	 * Drops the whole IP entry and stops each of its servers, ignoring any error from stop;
	 * returns true also when the IP was not registered, and false only if an exception escapes the
	 * inner block.
	 */
	public final boolean removeServer( String ip )
	{
		synchronized( m_IP )
		{
			if( !m_IP.containsKey( ip ) )
				return true ;

			Object obj = m_IP.remove( ip ) ;
			if( obj == null )
				return true ;

			try
			{
				synchronized( obj )
				{
					Hashtable	servers = ( Hashtable )obj ;
				
					Object		objServer ;
					Enumeration	enumeration = servers.elements() ;
					while( enumeration.hasMoreElements() )
					{
						objServer = enumeration.nextElement() ;
						synchronized( objServer )
						{
							try	{ ( ( ServerSafe )objServer ).stop() ; } catch( Throwable th ) { }
						}
					}

					servers.clear() ;
					return true ;
				}
			}
			catch( Throwable e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.removeServer()" ) ;
			}
		}

		return false ;
	}

	/**
	 * Removes and stops the one server of this type, and drops the IP entry once it has no servers
	 * left, so getCount and enumIP stop reporting it. An absent IP or type still returns true.
	 */
	public final boolean removeServer( String ip, int type )
	{
		synchronized( m_IP )
		{
			if( !m_IP.containsKey( ip ) )
				return true ;

			Object obj = m_IP.get( ip ) ;
			if( obj == null )
				return true ;

			try
			{
				synchronized( obj )
				{
					Hashtable		servers = ( Hashtable )obj ;
					Integer		objType = new Integer( type ) ;
					if( !servers.containsKey( objType ) )
						return true ;

					Object objServer = servers.remove( objType ) ;
					if( objServer != null )
					{
						synchronized( objServer )
						{
							try { ( ( ServerSafe )objServer ).stop() ; } catch( Throwable th ) { }
						}
					}

					if( servers.size() < 1 )
						m_IP.remove( ip ) ;

					return true ; 
				}
			}
			catch( Throwable e )
			{
				System.out.println( "Exception with => " + e + " from ServerIdentifier.removeServer(#)" ) ;
			}
		}

		return false ;
	}
}
