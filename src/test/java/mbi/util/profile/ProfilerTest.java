package mbi.util.profile;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProfilerTest
{
	@Test
	void remoteIniIpIsWrittenOnceAndReadBackBesideOtherEntries( @TempDir Path dir ) throws Exception
	{
		// The path and keys JmTSRemocon uses for the last JmTS address.
		Path ini = dir.resolve( "remote.ini" );
		assertEquals( "", Profiler.getProfileString( "server", "ip", "", ini.toString() ) );
		Files.write( ini, "; kept\n[window]\nx=3\n".getBytes() );
		Profiler.writeProfileString( "server", "ip", "localhost", ini.toString() );
		Profiler.writeProfileString( "server", "ip", "127.0.0.1", ini.toString() );
		assertEquals( "127.0.0.1", Profiler.getProfileString( "server", "ip", "", ini.toString() ) );
		assertEquals( "3", Profiler.getProfileString( "window", "x", "", ini.toString() ) );
		assertEquals( 1, Files.readAllLines( ini ).stream().filter( l -> l.startsWith( "ip=" ) ).count() );
		assertTrue( Files.readAllLines( ini ).contains( "; kept" ) );
	}
}
