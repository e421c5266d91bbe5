package mbi.jmts.sample;

import static mbi.jmts.server.Loopback.call;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.Arrays;
import javax.imageio.ImageIO;

import mbi.jmts.ddm.DDMKeyFile;
import mbi.jmts.ddm.DDMSession;
import mbi.jmts.server.DPCServer;
import mbi.jmts.server.JDBCServer;
import mbi.jmts.server.Loopback;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The client samples on the stand-in host's files, served by JmTS's DDM, DPC and JDBC client threads behind the install check. */
class SampleFilesTest
{
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void memberIsAddedWithItsResidentNumber( @TempDir Path data ) throws Throwable
	{
		AS400 as400 = Loopback.host( data );
		Loopback.controller( data, 0 );
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			DDMSession session = new DDMSession( "DEMO", "127.0.0.1", ss.getLocalPort() );
			Loopback.serveDDM( as400, ss );
			DDMKeyFile mbrm = new DDMKeyFile( session, "jmtslib", "mbiins@" );
			// As DeptMgmt opens it for department A100.
			MemberMgmt members = new MemberMgmt( null, "사원관리", false, session, mbrm,
				new DDMKeyFile( session, "jmtslib", "mbiins1" ), new String[] { null, "A100", "총무부" } );
			( (TextField)call( members, "gettfUserId" ) ).setText( "930301" );
			( (TextField)call( members, "gettfUserSerial1" ) ).setText( "700101" );
			( (TextField)call( members, "gettfUserSerial2" ) ).setText( "1234567" );
			assertTrue( members.insertUser() );
			mbrm.open( 0, 0, 3 );
			assertEquals( new BigDecimal( 1234567 ), mbrm.read( new Object[] { "930301" } ).getField( "INSJN2" ) );
			session.closeSession();
		}
	}

	/** Built without data, as main builds it, the dialog opens; the editor's canvas paints the picture on each repaint. */
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void memberDialogOpensWithoutDataAndPaintsThePicture( @TempDir Path dir ) throws Throwable
	{
		BufferedImage picture = new BufferedImage( 8, 8, BufferedImage.TYPE_INT_RGB );
		Graphics g = picture.getGraphics();
		g.setColor( Color.RED );
		g.fillRect( 0, 0, 8, 8 );
		File file = dir.resolve( "900101.png" ).toFile();
		ImageIO.write( picture, "png", file );
		MemberMgmt members = new MemberMgmt( new Frame() );
		( (Dialog)call( members, "getdlgUserInsert" ) ).pack();
		members.drawImage( file.getPath() );
		Canvas canvas = (Canvas)call( members, "getcvImage" );
		BufferedImage shot = new BufferedImage( 8, 8, BufferedImage.TYPE_INT_RGB );
		for ( int i = 0; i < 100 && shot.getRGB( 4, 4 ) != Color.RED.getRGB(); i++, Thread.sleep( 50 ) )
			canvas.paint( shot.getGraphics() );
		assertEquals( Color.RED.getRGB(), shot.getRGB( 4, 4 ) );
	}

	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void ddmSampleUpdatesNothingPastTheEndAndStepsBack( @TempDir Path data ) throws Throwable
	{
		AS400 as400 = Loopback.host( data );
		Loopback.controller( data, 0 );
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			new Thread( () -> {
				try { Loopback.serveDDM( as400, ss ); }
				catch ( Exception e ) { throw new RuntimeException( e ); }
			} ).start();
			JmTS_DDM ddm = new JmTS_DDM();
			assertEquals( "부서마스터에 연결되었습니다.", ddm.connectJmTSServer( "127.0.0.1", ss.getLocalPort(), "DEMO" ) );
			ddm.getLastRecord();
			assertEquals( "부서의 끝입니다.", ddm.getNextRecord() );
			assertEquals( "자료가 읽혀지지 않았습니다.", ddm.updateRecord() );
			assertEquals( "이전 부서코드가 검색되었습니다.", ddm.getPreviousRecord() );
		}
	}

	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void speedTestListsTheSameJoinByDDMAndByJDBC( @TempDir Path data ) throws Throwable
	{
		AS400 as400 = Loopback.host( data );
		Loopback.controller( data, 0 );
		try ( ServerSocket ddm = new ServerSocket( 0 ); ServerSocket dpc = new ServerSocket( 0 ); ServerSocket jdbc = new ServerSocket( 0 ) )
		{
			DPCServer dpcServer = Loopback.behindInstallCheck( DPCServer.class, as400 );
			JDBCServer jdbcServer = Loopback.behindInstallCheck( JDBCServer.class, DriverManager.getConnection( "jdbc:as400://localhost", "JMTS", "JMTS" ) );
			Thread serve = new Thread( () -> {
				try { Loopback.serveDDM( as400, ddm ); Loopback.serve( dpcServer, dpc ); Loopback.serve( jdbcServer, jdbc ); }
				catch ( Exception e ) { throw new RuntimeException( e ); }
			} );
			serve.start();
			SpeedTest speed = new SpeedTest();
			assertEquals( "JmTS Server와 연결되었습니다.", speed.connectServer( "127.0.0.1", ddm.getLocalPort(), dpc.getLocalPort(), jdbc.getLocalPort() ) );
			java.awt.List list = (java.awt.List)call( speed, "getlstData" );
			speed.actionDDM( 3, 0, 2 );
			String byDDM = Arrays.stream( list.getItems() ).map( String::trim ).toList().toString();
			speed.actionJDBC( 3, 0, 2 );
			assertTrue( byDDM.startsWith( "[SPEED1 record 1  SPEED2 record 1  SPEED3 record 1, " ), byDDM );
			assertEquals( byDDM, Arrays.stream( list.getItems() ).map( String::trim ).toList().toString() );
		}
	}
}
