package mbi.jmts.common;

import static org.junit.jupiter.api.Assertions.*;

import mbi.jmts.server.Y;
import org.junit.jupiter.api.Test;

class XTest
{
	@Test
	void getTokenIsOneBasedAndTrimmed()
	{
		assertEquals( "2", X.getToken( "7. 2 ", 2, "." ) );
		assertEquals( "b", X.getToken( "a,,b", 2, "," ) );
		assertNull( X.getToken( "a,b", 3, "," ) );
		assertNull( X.getToken( "a,b", 0, "," ) );
	}

	@Test
	void koreanTextSurvivesTheByteCharRoundTrip()
	{
		String wire = X.k2a( "부서 A1" );
		for ( char c : wire.toCharArray() ) assertTrue( c < 256 );
		assertEquals( "부서 A1", X.a2k( wire ) );
		assertEquals( "", X.a2k( null ) );
	}

	@Test
	void checkEBCDICClosesAnOpenDoubleByteRun()
	{
		// SO at 1 with no SI: closed with SI at the last odd offset after SO, then a space.
		byte[] ebc = { 0x41, 0x0e, (byte)0x88, (byte)0x88, (byte)0x99, (byte)0x99 };
		assertArrayEquals( new byte[] { 0x41, 0x0e, (byte)0x88, (byte)0x88, 0x0f, 0x40 }, Y.checkEBCDIC( ebc ) );
		// SI with no open run blanks the bytes since the last run, the SI included.
		assertArrayEquals( new byte[] { 0x40, 0x40, 0x40 }, Y.checkEBCDIC( new byte[] { 0x41, 0x42, 0x0f } ) );
		// In a spool line an odd count between SO and SI blanks the whole run.
		assertArrayEquals( new byte[] { 0x40, 0x40, 0x40, 0x40 }, Y.checkEBCDIC( new byte[] { 0x0e, (byte)0x88, 0x0f, 0x40 }, true ) );
	}
}
