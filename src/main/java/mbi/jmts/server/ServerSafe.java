/*
 * Wraps a server thread with its port so the registry can query and stop it, locking on the thread
 * for each call; stop ends the thread and clears the reference.
 */
package mbi.jmts.server;

final class ServerSafe
{
	private JmTSServerThread	m_thread = null ;
	private int 			m_port ;

	public ServerSafe( JmTSServerThread thread, int port )
	{
		m_thread	= thread ;
		m_port	= port ;
	}

	public final int getClientCount()
	{
		synchronized( m_thread )
		{
			return m_thread.getClientCount() ;
		}
	}

	public final String getIP()
	{
		synchronized( m_thread )
		{
			return m_thread.getIP() ;
		}
	}

	/**
	 * Returns {port, connections}, where connections is 1 unless the thread is a
	 * JmTSDatabaseThread, and falls back to 1 if that query fails; a dead or cleared thread gives
	 * null.
	 */
	public final int[] mapIs()
	{
		if( m_thread == null )
			return null ;
		else
		{
			synchronized( m_thread )
			{
				if( !m_thread.isAlive() )
					return null ;

				int nConnect = 1 ;
				try { if( m_thread instanceof JmTSDatabaseThread ) nConnect = ( ( JmTSDatabaseThread )m_thread ).getConnectCount() ; } catch( Throwable th ) { nConnect = 1 ; }
				return new int[] { m_port, nConnect } ;
			}
		}
	}

	public final void stop()
	{
		if( m_thread == null )
			return ;

		synchronized( m_thread )
		{
			try
			{
				if( m_thread.isAlive() )
					m_thread.stop() ;
			}
			catch( Throwable e )
			{
			}
			m_thread = null ;
		}
	}
}
