package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import java.net.ServerSocket;
import java.nio.file.Path;
import mbi.jmts.spool.SPLSession;
import mbi.jmts.spool.SpooledFile;
import mbi.jmts.spool.SpooledFileList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** An SPLSession against SPLServerThread, which is given a stand-in host connection behind the install check. */
class SPLServerThreadTest
{
	@Test @Timeout( value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void sessionListsReadsHoldsReleasesPagesAndDeletes( @TempDir Path data ) throws Throwable
	{
		Loopback.host( data );
		Loopback.controller( data, 0 );
		AS400 as400 = new AS400( "localhost", "DEMOUSER", "PASSWORD" );
		as400.connectService( AS400.PRINT );
		SPLServer server = Loopback.behindInstallCheck( SPLServer.class, as400 );
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			SPLSession session = new SPLSession( "u", "127.0.0.1", ss.getLocalPort(), true );
			Loopback.serve( server, ss );

			SpooledFile[] f = new SpooledFileList( session ).getSpooledFileList( "DEMOUSER" );
			assertEquals( 2, f.length );
			assertEquals( "QSYSPRT 2 DEPTLIST 24/03/15 09:30:15", f[0].getName() + " " + f[0].getPage() + " " + f[0].getUserData() + " " + f[0].getCreatedDate() + " " + f[0].getCreatedTime() );
			assertEquals( 1, f[0].getCopies() );
			assertTrue( f[0].setCopies( 3 ) );
			assertEquals( 3, f[0].getCopies() );
			assertTrue( f[0].hold( "*IMMED" ) );
			assertEquals( "*HELD", f[0].getSpoolStatus() );
			assertTrue( f[0].release() );
			assertEquals( "*READY", f[0].getSpoolStatus() );
			String[] lines = f[0].getSpoolData( 1, 1, false );
			assertEquals( "A100  General Affairs", lines[lines.length - 1] );
			assertTrue( f[1].delete() );
			assertEquals( 1, new SpooledFileList( session ).getSpooledFileList( "DEMOUSER" ).length );
			session.closeSession();
		}
	}
}
