package mbi.jmts.server;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.HostServer;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import mbi.jmts.common.X;
import sun.reflect.ReflectionFactory;

/**
 * Test setup: server scripts for DDM, JP, the log server, DPC, JDBC and SPL, a controller that accepts every
 * client and names this machine for the AS/400 and the log server, and the AS/400 stand-in host.
 */
public final class Loopback
{
	public static void controller( Path dir, int logPort ) throws Throwable
	{
		Files.write( dir.resolve( "JmTS.spf" ), ( "[mbi1]\nalias=DDM\nload=mbi.jmts.server.DDMServer,2\n[mbi2]\nalias=JP\n"
			+ "load=mbi.jmts.server.JPServer,1\n[mbi3]\nalias=LOG\nload=mbi.jmts.server.JobLogServer,1\n[mbi4]\nalias=DPC\n"
			+ "load=mbi.jmts.server.DPCServer,2\n[mbi5]\nalias=JDBC\nload=mbi.jmts.server.JDBCServer,2\n[mbi6]\nalias=SPL\nload=mbi.jmts.server.SPLServer,2\n" ).getBytes() );
		String path = X._PATH;
		X._PATH = dir.toString();
		ServerEnvironments.loadServerScript();
		X._PATH = path;
		JmTSServerThread.m_controller = (ServerController)Proxy.newProxyInstance( ServerController.class.getClassLoader(),
			new Class[] { ServerController.class }, ( p, m, a ) -> switch ( m.getName() ) {
				case "isCorrectIP" -> true;
				case "getServerIP" -> logPort > 0 ? "127.0.0.1" : null;
				case "mapIs" -> new int[] { logPort };
				case "getIP" -> "localhost";
				case "getUser", "getPassword" -> "JMTS";
				default -> m.getReturnType() == boolean.class ? Boolean.FALSE : null;
			} );
	}

	/** Starts the stand-in host on a free port (jt400 reaches it in proxy mode); returns a signed-on AS400. */
	public static AS400 host( Path data ) throws Exception
	{
		int port;
		try ( ServerSocket s = new ServerSocket( 0 ) ) { port = s.getLocalPort(); }
		HostServer.start( port, data.toString() );
		System.setProperty( "com.ibm.as400.access.AS400.proxyServer", "localhost:" + port );
		AS400 as400 = new AS400( "localhost", "JMTS", "JMTS" );
		as400.setGuiAvailable( false );
		return as400;
	}

	static void set( Class<?> c, Object o, String field, Object v ) throws Exception
	{
		Field f = c.getDeclaredField( field );
		f.setAccessible( true );
		f.set( o, v );
	}

	/**
	 * A DPC, SPL or JDBC server holding the one connection, for driving its client threads directly.
	 * Its constructor, and so the install check, is not run: the test begins behind the check.
	 */
	public static <T extends PooledServer> T behindInstallCheck( Class<T> c, Object connection ) throws Exception
	{
		T s = c.cast( ReflectionFactory.getReflectionFactory().newConstructorForSerialization( c,
			Object.class.getDeclaredConstructor() ).newInstance() );
		set( JmTSServerThread.class, s, "m_client", new Vector<>() );
		set( JmTSDatabaseThread.class, s, "m_connect", new Vector<>( List.of( connection ) ) );
		set( PooledServer.class, s, "m_lock", new ReentrantLock[] { new ReentrantLock() } );
		return s;
	}

	/** Serves the client waiting on ss as the server's accept loop does: its job code picks the client thread. */
	public static void serve( PooledServer server, ServerSocket ss ) throws Exception
	{
		Socket cs = ss.accept();
		DataInputStream dis = new DataInputStream( new BufferedInputStream( cs.getInputStream() ) );
		int job = dis.readInt();
		server.addClient( server.newClient( job, 0, cs, new DataOutputStream( new BufferedOutputStream( cs.getOutputStream() ) ), dis ) );
	}

	/** Serves the DDM client waiting on ss as DDMServer does once its accept has read the job code, on the one connection. */
	public static void serveDDM( AS400 as400, ServerSocket ss ) throws Exception
	{
		JmTSServerThread owner = new JmTSServerThread() { public void run() {} public String getIP() { return ""; } };
		Socket cs = ss.accept();
		DataInputStream dis = new DataInputStream( new BufferedInputStream( cs.getInputStream() ) );
		dis.readInt();
		owner.addClient( new DDMServerThread( owner, as400, cs, new DataOutputStream( new BufferedOutputStream( cs.getOutputStream() ) ), dis ) );
	}

	/** Calls a private no-argument method, such as a window's component getter. */
	public static Object call( Object o, String name ) throws Exception
	{
		Method m = o.getClass().getDeclaredMethod( name );
		m.setAccessible( true );
		return m.invoke( o );
	}
}
