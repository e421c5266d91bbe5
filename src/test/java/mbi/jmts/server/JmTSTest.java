package mbi.jmts.server;

import static mbi.jmts.server.Loopback.call;
import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import mbi.jmts.common.X;
import mbi.jmts.jp.JP;
import mbi.jmts.jp.JPSession;
import mbi.jmts.remote.JmTSRemocon;
import mbi.jmts.remote.ServerDescript;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

// Surefire runs each test class in its own JVM, so this spf is the one ServerEnvironments loads.
@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class JmTSTest
{
	@TempDir static Path dir;
	static JmTS jmts;

	@BeforeAll
	static void start() throws Throwable
	{
		// BAD names a class that does not exist.
		Files.writeString( dir.resolve( "JmTS.spf" ), "[mbi1]\nalias=JP\nload=mbi.jmts.server.JPServer,1\nselfend=true\n"
			+ "[mbi2]\nalias=BAD\nload=mbi.jmts.server.NoServer,2\n" );
		X._PATH = dir.toString();
		jmts = new JmTS( "localhost", "U", "P", 0 );
	}

	static int freePort() throws Exception
	{
		try( ServerSocket s = new ServerSocket( 0 ) ) { return s.getLocalPort(); }
	}

	@Test
	void startAndStopAsTheControlDialogDoes() throws Exception
	{
		int port = freePort(), other = freePort();
		assertTrue( jmts.startServer( "127.0.0.1", 1, port, 1 ) );
		// Held open until the server is stopped.
		Socket client = new Socket( "127.0.0.1", port );
		assertArrayEquals( new int[] { port, 1 }, jmts.mapIs( "127.0.0.1", 1 ) );
		assertEquals( "127.0.0.1", jmts.getServerIP( 1 ) );
		// One server per ip and type: the second is refused and its port is given back.
		assertFalse( jmts.startServer( "127.0.0.1", 1, other, 1 ) );
		new ServerSocket( other ).close();
		// A server that cannot be created leaves its port free as well.
		assertFalse( jmts.startServer( "127.0.0.1", 2, other, 1 ) );
		new ServerSocket( other ).close();

		// A server thread passes its ip after '#' or '@', and may stop twice.
		assertTrue( jmts.stopServer( "#127.0.0.1", 1 ) );
		assertNull( jmts.getServerIP( 1 ) );
		assertTrue( jmts.stopServer( "@127.0.0.1", 1 ) );
		client.close();
		new ServerSocket( port, 50, java.net.InetAddress.getByName( "127.0.0.1" ) ).close();
	}

	@Test
	void remoconListsStartsAndSeesTheServer() throws Exception
	{
		JmTSRemocon remocon = new JmTSRemocon();
		( (JTextComponent)call( remocon, "gettfIP" ) ).setText( "127.0.0.1" );
		( (javax.swing.JCheckBox)call( remocon, "getchkPort" ) ).setSelected( true );
		( (JTextComponent)call( remocon, "gettfPort" ) ).setText( String.valueOf( jmts.m_rmt.getLocalPort() ) );
		call( remocon, "onJmTSConnect" );

		JTree tree = (JTree)call( remocon, "gettreeServer" );
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
		assertEquals( 2, root.getChildCount() );
		DefaultMutableTreeNode jp = (DefaultMutableTreeNode)root.getChildAt( 0 );
		tree.setSelectionPath( new TreePath( jp.getPath() ) );
		int port = freePort();
		( (JTextComponent)call( remocon, "gettfServerPort" ) ).setText( String.valueOf( port ) );
		call( remocon, "onServerStart" );
		assertNotNull( jmts.m_manager.getServer( "127.0.0.1", 1 ) );

		call( remocon, "onRefresh" );
		assertEquals( 1, jp.getChildCount() );
		DefaultMutableTreeNode server = (DefaultMutableTreeNode)jp.getChildAt( 0 );
		assertEquals( port, ( (ServerDescript)server.getUserObject() ).m_port );

		// Stop sends the close request to the server's own port; JP answers it and stops.
		tree.setSelectionPath( new TreePath( server.getPath() ) );
		call( remocon, "onServerStop" );
		assertEquals( 0, jp.getChildCount() );
		for ( int i = 0; i < 50 && jmts.getServerIP( 1 ) != null; i++ ) Thread.sleep( 100 );
		assertNull( jmts.getServerIP( 1 ) );
		call( remocon, "disconnect" );
	}

	@Test
	void clientsThatLeaveLowerTheCount() throws Exception
	{
		int port = freePort();
		assertTrue( jmts.startServer( "127.0.0.1", 1, port, 1 ) );
		long before = ServerEnvironments.getCount( "JP" );
		JPSession[] sessions = new JPSession[3];
		for ( int i = 0; i < sessions.length; i++ )
			new JP( sessions[i] = new JPSession( "u", "127.0.0.1", port ), JPServerTest.Calc.class.getName() );
		assertEquals( before + 3, ServerEnvironments.getCount( "JP" ) );
		sessions[0].closeSession();
		sessions[1].closeSession();
		for ( int i = 0; i < 50 && ServerEnvironments.getCount( "JP" ) > before + 1; i++ ) Thread.sleep( 100 );
		assertEquals( before + 1, ServerEnvironments.getCount( "JP" ) );
		jmts.stopServer( "127.0.0.1", 1 );
		assertEquals( before, ServerEnvironments.getCount( "JP" ) );
	}
}
