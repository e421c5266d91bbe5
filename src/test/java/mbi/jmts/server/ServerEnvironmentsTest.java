package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import mbi.jmts.common.X;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerEnvironmentsTest
{
	@Test
	void serverScriptsAreReadFromJmTSSpfSections( @TempDir Path dir ) throws Throwable
	{
		Files.write( dir.resolve( "JmTS.spf" ), ( "; scripts\n[mbi1]\nalias=DDM\nload=mbi.jmts.server.DDMServer, 2\n"
			+ "default=6112, 5\ncolor=#FF0000\n\n[MBI2]\n Alias = DPC\nload=mbi.jmts.server.DPCServer,1\nrmtchk=true\n"
			+ "[mbi4]\nalias=skipped\n" ).getBytes() );
		String path = X._PATH;
		X._PATH = dir.toString();
		try {
			ServerEnvironments.loadServerScript();
		} finally {
			X._PATH = path;
		}
		assertEquals( 2, ServerEnvironments.getScriptCount() );
		ServerDescriptor ddm = ServerEnvironments.getScript( 1 ), dpc = ServerEnvironments.getScript( 2 );
		assertEquals( "mbi.jmts.server.DDMServer", ddm.m_cls );
		assertEquals( 2, ddm.m_parm );
		assertEquals( 6112, ddm.m_port );
		assertEquals( 5, ddm.m_cnt );
		assertEquals( Color.red, ddm.m_color );
		assertEquals( "DPC", dpc.m_name );
		assertTrue( dpc.m_supportCheck );
		assertEquals( 0, dpc.m_port );
	}
}
