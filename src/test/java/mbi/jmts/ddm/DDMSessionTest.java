package mbi.jmts.ddm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.zip.DeflaterOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class DDMSessionTest
{
	@Test @Timeout( value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void replySentRightBehindACompressedBlockIsNotLost() throws Exception
	{
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			DDMSession session = new DDMSession( "u", "127.0.0.1", ss.getLocalPort() );
			Socket cs = ss.accept();
			// One record of one text field, then the next reply (true), all in one write.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream( bytes );
			out.writeBoolean( true );
			out.writeInt( 1 );
			DeflaterOutputStream block = new DeflaterOutputStream( bytes );
			new DataOutputStream( block ).writeBoolean( true );
			new DataOutputStream( block ).writeUTF( "A100" );
			block.finish();
			out.writeBoolean( true );
			cs.getOutputStream().write( bytes.toByteArray() );
			Thread.sleep( 100 );
			assertEquals( "A100", ( (Object[][])session.receiveRecords( new char[] { '3' } ).objRec[0] )[0][0] );
			assertTrue( session.receiveResult().bReturn );
			cs.close();
		}
	}
}
