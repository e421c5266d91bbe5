package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Path;
import mbi.jmts.cs.CSDPC;
import mbi.jmts.dpc.DPCParameter;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Host program calls (CSDPC, the install check) through jt400's proxy mode against the AS/400 stand-in host. */
class ProgramCallTest
{
	static AS400 as400;

	@BeforeAll
	static void startHost( @TempDir Path data ) throws Exception
	{
		as400 = Loopback.host( data );
	}

	/** DPCDEPT's ten parameters as JmTS_DPC lays them out, with action a and code c. */
	static DPCParameter dept( String a, String c ) throws Exception
	{
		double[] lens = { 1, 4, 36, 36, 40, 16, 4, 8, 1, 40 };
		DPCParameter p = new DPCParameter( 10 );
		for ( int i = 0; i < lens.length; i++ )
			p.setParmAttribute( i, i == 7 ? DPCParameter.Pack : DPCParameter.Text, lens[i] );
		p.setParm( 0, a );
		p.setParm( 1, c );
		return p;
	}

	@Test
	void deptProgramGetsARecordAndCounts() throws Exception
	{
		DPCParameter p = new CSDPC( as400, "JMTSLIB", "DPCDEPT" ).call( dept( "3", "A200" ) );
		assertEquals( "Sales", p.getStringParm( 4 ).trim() );
		assertEquals( new BigDecimal( 19910101 ), p.getBigDecimalParm( 7 ) );
		assertEquals( "O", p.getStringParm( 8 ) );
		assertEquals( 4, new CSDPC( as400, "JMTSLIB", "DPCDEPT" ).call( dept( "C", "" ) ).getIntParm( 7 ) );
	}

	@Test
	void unknownProgramReturnsNull() throws Exception
	{
		assertNull( new CSDPC( as400, "JMTSLIB", "NOSUCHPG" ).call( dept( "3", "A200" ) ) );
	}

	@Test
	void serverRefusesToStartWhereTheProductIsNotInstalled() throws Exception
	{
		JmTSServerThread.m_controller = (ServerController)Proxy.newProxyInstance( ServerController.class.getClassLoader(),
			new Class<?>[] { ServerController.class }, ( o, m, a ) -> m.getName().equals( "getIP" ) ? "localhost" : "JMTS" );
		try ( ServerSocket s = new ServerSocket( 0 ) )
		{
			assertEquals( "JmTS was not Installed!!!", assertThrows( Exception.class, () -> new DDMServer( s, 1 ) ).getMessage() );
		}
	}
}
