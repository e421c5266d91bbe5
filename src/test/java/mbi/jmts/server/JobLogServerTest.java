package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.HostServer;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import mbi.jmts.jp.JP;
import mbi.jmts.jp.JPParameter;
import mbi.jmts.jp.JPSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class JobLogServerTest
{
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void aJPActionArrivesWholeInTheJobLog( @TempDir Path data ) throws Throwable
	{
		Loopback.host( data );
		try ( ServerSocket logSocket = new ServerSocket( 0 ); ServerSocket jpSocket = new ServerSocket( 0 ) )
		{
			Loopback.controller( data, logSocket.getLocalPort() );
			JobLogServer log = new JobLogServer( logSocket );
			log.start();
			JPServer jp = new JPServer( jpSocket );
			jp.start();
			JPSession session = new JPSession( "u", "127.0.0.1", jpSocket.getLocalPort() );
			JPParameter parm = new JPParameter( 1 );
			parm.setParm( 0, 21 );
			assertEquals( 42, new JP( session, JPServerTest.Calc.class.getName() ).run( "twice", parm ) );

			// The view joins the master row to its history rows on date, time and thread number.
			String row = "";
			try ( Connection c = DriverManager.getConnection( HostServer.url ) )
			{
				for ( int i = 0; i < 100 && row.isEmpty(); i++, Thread.sleep( 100 ) )
				{
					ResultSet rs = c.createStatement().executeQuery( "select LMJOB, LMUSR, LMPAR, LMTXT, LMSTS, LMYMD, LMTIM from JMTSLIB.JOBLM1" );
					while ( rs.next() ) for ( int j = 1; j <= 7; j++ ) row += rs.getString( j ).trim() + ( j < 7 ? "," : "" );
				}
			}
			String date = new SimpleDateFormat( "yyyyMMdd" ).format( new Date() );
			assertTrue( row.matches( "JP,u,21,twice,O," + date + ",\\d{8}" ), row );
			session.closeSession();
			jp.stop();
			log.stop();
		}
	}

	/** Check on a server's port (Server Control, JmTSRemocon, JmTSRmtControl) signs on to the AS/400 with the user and password given. */
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void checkSignsOn( @TempDir Path data ) throws Throwable
	{
		Loopback.host( data );
		try ( ServerSocket logSocket = new ServerSocket( 0 ) )
		{
			Loopback.controller( data, 0 );
			JobLogServer log = new JobLogServer( logSocket );
			log.start();
			assertEquals( "OK", JmTSControl.checkServer( "127.0.0.1", logSocket.getLocalPort(), "localhost", "JMTS", "JMTS" ) );
			assertTrue( JmTSControl.checkServer( "127.0.0.1", logSocket.getLocalPort(), "localhost", "JMTS", "WRONG" ).contains( "Password is incorrect" ) );
			log.stop();
		}
	}
}
