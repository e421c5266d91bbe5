package mbi.jmts.cs;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import java.nio.file.Path;
import mbi.jmts.server.Loopback;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CSSpooledFileList / CSSpooledFile through jt400's proxy mode against the AS/400 stand-in host. */
class CSSpoolTest
{
	static AS400 as400;

	@BeforeAll
	static void startHost( @TempDir Path data ) throws Exception
	{
		Loopback.host( data );
		as400 = new AS400( "localhost", "DEMOUSER", "PASSWORD" );
	}

	static CSSpooledFile[] list( String user ) throws Exception
	{
		CSSpooledFileList l = new CSSpooledFileList( as400 );
		l.setUserFilter( user );
		return l.getSpooledFiles();
	}

	@Test
	void listFilteredByUserHasTheSeededFilesAndAttributes() throws Exception
	{
		CSSpooledFile[] f = list( "DEMOUSER" );
		assertEquals( 2, f.length );
		assertEquals( "QSYSPRT", f[0].getName() );
		assertEquals( "QPADEV0001/DEMOUSER/123456/1", f[0].getJobName() + "/" + f[0].getJobUser() + "/" + f[0].getJobNumber() + "/" + f[0].getNumber() );
		assertEquals( "1240315 093015 DEPTLIST *READY", f[0].getStringAttribute( 34 ) + " " + f[0].getStringAttribute( 110 ) + " " + f[0].getStringAttribute( 116 ) + " " + f[0].getStringAttribute( 106 ) );
		assertEquals( 2, f[0].getIntegerAttribute( 111 ) );
		assertEquals( 66f, f[0].getFloatAttribute( 78 ) );
		assertEquals( "QPJOBLOG", f[1].getName() );
	}

	@Test
	void holdThenReleaseChangesTheStatus() throws Exception
	{
		CSSpooledFile f = list( "JMTS" )[0];
		f.hold( "*IMMED" );
		assertEquals( "*HELD", list( "JMTS" )[0].getStringAttribute( 106 ) );
		f.release();
		assertEquals( "*READY", list( "JMTS" )[0].getStringAttribute( 106 ) );
	}

	@Test
	void spoolDataHasOnlyTheRequestedPages() throws Exception
	{
		java.util.List<String> lines = java.util.List.of( list( "DEMOUSER" )[0].getSpoolData( 2, 2, true ) );
		assertTrue( lines.get( lines.size() - 6 ).startsWith( "***** Page : 2 " ) );
		assertEquals( java.util.List.of( "DEPARTMENT LIST                                   PAGE   2", "CODE  NAME", "A200  Sales", "A210  Domestic Sales" ), lines.subList( lines.size() - 4, lines.size() ) );
		assertFalse( lines.contains( "A100  General Affairs" ) );
	}
}
