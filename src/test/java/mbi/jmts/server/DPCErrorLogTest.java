package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import mbi.jmts.dpc.DPC;
import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.dpc.DPCSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** A program call that fails in DPCServerThread leaves a row in the ErrorLog table behind jdbc:odbc. */
class DPCErrorLogTest
{
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void failedCallIsLogged( @TempDir Path data ) throws Throwable
	{
		System.setProperty( "odbc.MS Access Database", "jdbc:h2:" + data.resolve( "odbc" )
			+ ";MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:sun/jdbc/odbc/ErrorLog.sql'" );
		AS400 as400 = Loopback.host( data );
		Loopback.controller( data, 0 );
		DPCServer server = Loopback.behindInstallCheck( DPCServer.class, as400 );
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			DPCSession session = new DPCSession( "u", "127.0.0.1", ss.getLocalPort() );
			Loopback.serve( server, ss );

			DPCParameter p = new DPCParameter( 1 );
			p.setParm( 0, "A100", DPCParameter.Text, 4 );
			// A library name longer than the host allows makes the program call throw.
			assertFalse( new DPC( session, "NOSUCHLIBRARY", "DPCDEPT" ).call( p ).bReturn );
			session.closeSession();
		}
		Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
		try ( Connection c = DriverManager.getConnection( "jdbc:odbc:MS Access Database" );
			ResultSet r = c.createStatement().executeQuery( "SELECT `Class`, `Method`, `Data` FROM `ErrorLog`" ) )
		{
			assertTrue( r.next() );
			assertEquals( "DPCServerThread callProgram", r.getString( 1 ) + " " + r.getString( 2 ) );
			assertTrue( r.getString( 3 ).contains( "NOSUCHLIBRARY" ), r.getString( 3 ) );
		}
	}
}
