package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Path;

import mbi.jmts.ddm.DDMKeyFile;
import mbi.jmts.ddm.DDMRecord;
import mbi.jmts.ddm.DDMSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class DDMServerThreadTest
{
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void keylessAndPartialKeyReads( @TempDir Path data ) throws Throwable
	{
		AS400 as400 = Loopback.host( data );
		Loopback.controller( data, 0 );
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			DDMSession session = new DDMSession( "u", "127.0.0.1", ss.getLocalPort(), true );
			Loopback.serveDDM( as400, ss );

			DDMKeyFile byParent = new DDMKeyFile( session, "JMTSLIB", "MBIDPT1" );
			assertTrue( byParent.open( 0, 0, 3 ) );
			assertEquals( "A100", byParent.read( new Object[] { "A000" } ).getField( "DPTCOD" ) );
			// Keyless: a zero key count goes out, and the server answers with a record.
			assertNotNull( byParent.readNextEqual() );
			// Refused on a file opened for reading: the record blocks already sent are read, so the next request is answered.
			DDMRecord a100 = byParent.read( new Object[] { "A000" } );
			assertFalse( byParent.update( a100 ) );
			assertFalse( byParent.write( a100 ) );
			assertFalse( byParent.write( new DDMRecord[] { a100 } ) );
			assertEquals( "A100", byParent.read( new Object[] { "A000" } ).getField( "DPTCOD" ) );

			DDMKeyFile history = new DDMKeyFile( session, "JMTSLIB", "JOBLH@" );
			assertTrue( history.open( 1, 0, 3 ) );
			BigDecimal one = BigDecimal.ONE;
			assertTrue( history.write( new DDMRecord( history, new Object[] { "20240101", "1200", one, one, one, one, "p", "t", "O" } ) ) );
			DDMRecord r = history.read( new Object[] { "20240101", null, null, null } );
			assertEquals( "1200", r.getStringField( "LHTIM" ).trim() );
			// The key block and the record block go out back to back.
			r.setField( "LMTXT", "changed" );
			assertTrue( history.update( new Object[] { "20240101", "1200", one, one }, r ) );
			assertEquals( "changed", history.read( new Object[] { "20240101" } ).getStringField( "LMTXT" ).trim() );
			session.closeSession();
		}
	}
}
