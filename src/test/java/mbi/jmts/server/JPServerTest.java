package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import mbi.jmts.jp.JP;
import mbi.jmts.jp.JPParameter;
import mbi.jmts.jp.JPSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class JPServerTest
{
	public static class Calc
	{
		public Integer twice( Integer i ) { return i * 2; }
		public Integer fail( Integer i ) { throw new IllegalStateException(); }
	}

	@Test @Timeout( value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void sessionRunsMethodsAFailureKeepsTheStreamInStepAndStopEndsEveryClient( @TempDir Path dir ) throws Throwable
	{
		Loopback.controller( dir, 0 );
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			JPServer server = new JPServer( ss );
			server.start();
			// A client that leaves before its stream header is dropped; the server goes on.
			new Socket( "127.0.0.1", ss.getLocalPort() ).close();
			JPSession session = new JPSession( "u", "127.0.0.1", ss.getLocalPort() );
			JP jp = new JP( session, Calc.class.getName() );
			JPParameter parm = new JPParameter( 1 );
			parm.setParm( 0, 21 );
			assertEquals( 42, jp.run( "twice", parm ) );
			assertNull( jp.run( "fail", parm ) );
			assertNull( jp.run( "none", parm ) );
			assertEquals( 42, jp.run( "twice", parm ) );
			// A class read from the folder that the path names.
			Path folder = Files.createDirectories( dir.resolve( "classes/mbi/jmts/server" ) );
			Files.copy( Calc.class.getResourceAsStream( "JPServerTest$Calc.class" ), folder.resolve( "JPServerTest$Calc.class" ) );
			assertEquals( 42, new JP( new JPSession( "w", "127.0.0.1", ss.getLocalPort() ), dir.resolve( "classes" ) + File.separator, Calc.class.getName() ).run( "twice", parm ) );
			new JP( new JPSession( "v", "127.0.0.1", ss.getLocalPort() ), Calc.class.getName() );
			server.stop();
			assertEquals( 0, server.getClientCount() );
			session.closeSession();
		}
	}
}
