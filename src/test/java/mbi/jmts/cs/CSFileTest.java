package mbi.jmts.cs;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.Record;
import java.math.BigDecimal;
import java.nio.file.Path;
import mbi.jmts.server.Loopback;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CSKeyFile / CSSeqFile through jt400's proxy mode against the AS/400 stand-in host. */
class CSFileTest
{
	static AS400 as400;

	@BeforeAll
	static void startHost( @TempDir Path data ) throws Exception
	{
		Loopback.host( data );
		as400 = logon( "JMTS" );
	}

	static AS400 logon( String password ) throws Exception
	{
		AS400 a = new AS400( "localhost", "JMTS", password );
		a.setGuiAvailable( false );
		return a;
	}

	@Test
	void keyFileReadsWritesUpdatesAndDeletesByKey() throws Exception
	{
		// Built and opened as DDMServerThread / JobLogServer do.
		CSKeyFile f = new CSKeyFile( as400, "JMTSLIB", "MBIDPT@" );
		f.open( AS400File.READ_WRITE, 0, AS400File.COMMIT_LOCK_LEVEL_NONE );
		assertEquals( "총무부", ( (String)f.read( new Object[] { "A100" } ).getField( "DPTKNM" ) ).trim() );

		Record r = f.getRecordFormat().getNewRecord();
		r.setField( "DPTCOD", "T001" );
		r.setField( "DPTKNM", "시험부" );
		r.setField( "DPTSDT", new BigDecimal( 20240101 ) );
		f.write( r );
		r = f.read( new Object[] { "T001" } );
		r.setField( "DPTENM", "Test" );
		f.update( r );
		assertEquals( "Test", ( (String)f.read( new Object[] { "T001" } ).getField( "DPTENM" ) ).trim() );

		f.deleteRecord( new Object[] { "T001" } );
		assertNull( f.read( new Object[] { "T001" } ) );
		f.close();
	}

	@Test
	void seqFileReadsInArrivalOrderAndByRecordNumber() throws Exception
	{
		CSSeqFile f = new CSSeqFile( as400, "JMTSLIB", "MBIDPT@" );
		f.open( AS400File.READ_ONLY, 100, AS400File.COMMIT_LOCK_LEVEL_NONE );
		assertEquals( "A000", f.readFirst().getField( "DPTCOD" ) );
		assertEquals( "A100", f.readNext().getField( "DPTCOD" ) );
		assertEquals( "A200", f.read( 3 ).getField( "DPTCOD" ) );
		f.close();
	}

	@Test
	void wrongPasswordIsRefusedAtSignon()
	{
		assertThrows( AS400SecurityException.class, () -> new CSKeyFile( logon( "WRONG" ), "JMTSLIB", "MBIDPT@" ) );
	}
}
