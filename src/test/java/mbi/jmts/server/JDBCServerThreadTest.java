package mbi.jmts.server;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.Types;

import mbi.jmts.jdbc.CallableStatement;
import mbi.jmts.jdbc.JDBCSession;
import mbi.jmts.jdbc.PreparedStatement;
import mbi.jmts.jdbc.ResultSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** JDBCSession against JDBCServerThread, given a jdbc:as400://localhost connection to the stand-in host behind the install check. */
class JDBCServerThreadTest
{
	/** A session served as JDBCServer serves a client (job code 1 auto-commit, 2 commit mode). */
	private static JDBCSession session( Path data, ServerSocket ss, boolean commit ) throws Throwable
	{
		Loopback.host( data );
		Loopback.controller( data, 0 );
		JDBCServer server = Loopback.behindInstallCheck( JDBCServer.class, DriverManager.getConnection( "jdbc:as400://localhost", "JMTS", "JMTS" ) );
		JDBCSession session = new JDBCSession( "u", "127.0.0.1", ss.getLocalPort(), commit );
		Loopback.serve( server, ss );
		return session;
	}

	/**
	 * Commit mode (JDBCSession's default): the thread opens its own jdbc:as400://localhost connection (JDBCServer.newConnection)
	 * and keeps result sets open; H2 behind the stand-in answers callable OUT parameters.
	 */
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void smallintAndCallableOutValues( @TempDir Path data ) throws Throwable
	{
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			JDBCSession s = session( data, ss, true );
			// A call without OUT parameters and metadata without columns leave no block behind the reply.
			CallableStatement none = s.prepareCall( "{call upper(?)}" );
			none.setString( 1, "a" );
			assertTrue( none.execute() );
			s.createStatement().executeUpdate( "create table jmtslib.e()" );
			assertEquals( 0, s.createStatement().executeQuery( "select * from jmtslib.e" ).getMetaData().getColumnCount() );

			CallableStatement call = s.prepareCall( "{? = call abs(?)}" );
			call.registerOutParameter( 1, Types.SMALLINT );
			call.setInt( 2, -7 );
			call.execute();
			assertEquals( 7, call.getShort( 1 ) );	// the server has an Integer for it
			call.registerOutParameter( 1, Types.DOUBLE );
			call.setDouble( 2, -12.5 );
			call.execute();
			assertEquals( new BigDecimal( "12" ), call.getBigDecimal( 1, 0 ) );
			call.setDouble( 2, -123.45 );
			call.execute();
			assertEquals( new BigDecimal( "123.45" ), call.getBigDecimal( 1, 2 ) );	// the fraction is kept
			call.registerOutParameter( 1, Types.BIGINT );
			call.setLong( 2, -5000000000L );
			call.execute();
			assertEquals( 5000000000L, call.getLong( 1 ) );

			call.registerOutParameter( 1, Types.INTEGER );
			call.setInt( 2, 0 );
			call.execute();
			assertFalse( call.getBoolean( 1 ) );	// zero reads as false
			// An in/out parameter is read by its registered out type.
			CallableStatement inOut = s.prepareCall( "{? = call abs(?)}" );
			inOut.setString( 1, "0" );
			inOut.registerOutParameter( 1, Types.INTEGER );
			inOut.setInt( 2, -7 );
			inOut.execute();
			assertEquals( 7, inOut.getInt( 1 ) );
			// A NULL out value reads as 0; text is parsed as a number.
			CallableStatement nullIf = s.prepareCall( "{? = call nullif(?,?)}" );
			nullIf.registerOutParameter( 1, Types.INTEGER );
			nullIf.setInt( 2, 5 );
			nullIf.setInt( 3, 5 );
			nullIf.execute();
			assertEquals( 0, nullIf.getLong( 1 ) );
			CallableStatement text = s.prepareCall( "{? = call upper(?)}" );
			text.registerOutParameter( 1, Types.VARCHAR );
			text.setString( 2, "12" );
			text.execute();
			assertEquals( 12, text.getByte( 1 ) );

			// The same rules for a result set's columns; a TINYINT column keeps its value, a DECIMAL all its digits.
			ResultSet rs = s.createStatement().executeQuery( "select 0, '12', cast(null as integer), cast(5 as tinyint), cast(12345678901234567.89 as decimal(19,2)), cast(5000000000 as bigint) from jmtslib.mbidpt@ fetch first 1 rows only" );
			assertTrue( rs.next() );
			assertFalse( rs.getBoolean( 1 ) );
			assertEquals( 12, rs.getByte( 2 ) );
			assertEquals( 0, rs.getInt( 3 ) );
			assertEquals( "5", rs.getString( 4 ).trim() );
			assertEquals( new BigDecimal( "12345678901234567.8" ), rs.getBigDecimal( 5, 1 ) );
			assertEquals( 5000000000L, rs.getLong( 6 ) );
			s.closeSession();
		}
	}

	/** JDBCExam's insert and select in auto-commit mode, on the connection the server holds (taken under its lock). */
	@Test @Timeout( value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
	void examInsertAndSelect( @TempDir Path data ) throws Throwable
	{
		try ( ServerSocket ss = new ServerSocket( 0 ) )
		{
			JDBCSession s = session( data, ss, false );
			// Made before the insert: closing them afterwards binds none of the insert's thirteen values.
			PreparedStatement q = s.prepareStatement( "select * from jmtslib.mbidpt@ where dptcod=?" );
			CallableStatement c = s.prepareCall( "{call upper(?)}" );
			PreparedStatement p = s.prepareStatement( "insert into jmtslib.mbidpt@ values (?,?,?,?,?,?,?,?,?,?,?,?,?)" );
			String[] v = { "5555", "A", "실험실", "失驗室", "Labratory", "Lab", "30", "5000", "10000" };
			for ( int i = 0; i < v.length; i++ ) p.setString( i + 1, v[i] );
			for ( int i = 10; i <= 12; i++ ) p.setInt( i, 20000810 );
			p.setString( 13, "tester" );
			assertEquals( 1, p.executeUpdate() );
			q.close();
			c.close();
			p.close();
			p = s.prepareStatement( "select * from jmtslib.mbidpt@ where dptcod=?" );
			p.setString( 1, "5555" );
			ResultSet rs = p.executeQuery();
			assertTrue( rs.next() );
			assertEquals( "5555 실험실 20000810 tester", rs.getString( 1 ) + " " + rs.getString( 3 ).trim() + " " + rs.getString( 12 ) + " " + rs.getString( 13 ).trim() );
			assertFalse( rs.next() );
			s.closeSession();
		}
	}
}
