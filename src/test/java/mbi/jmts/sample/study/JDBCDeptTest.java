package mbi.jmts.sample.study;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.Record;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import mbi.jmts.cs.CSKeyFile;
import mbi.jmts.server.Loopback;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SQL through jt400's JDBC driver in proxy mode against the AS/400 stand-in host. */
class JDBCDeptTest
{

	@BeforeAll
	static void startHost( @TempDir Path data ) throws Exception
	{
		Loopback.host( data );
	}

	@Test
	void rowWrittenByRecordAccessIsReadAndUpdatedBySql() throws Exception
	{
		AS400 as400 = new AS400( "localhost", "JMTS", "JMTS" );
		CSKeyFile f = new CSKeyFile( as400, "JMTSLIB", "MBIDPT@" );
		f.open( AS400File.READ_WRITE, 0, AS400File.COMMIT_LOCK_LEVEL_NONE );
		Record r = f.getRecordFormat().getNewRecord();
		r.setField( "DPTCOD", "T100" );
		r.setField( "DPTKNM", "시험부" );
		r.setField( "DPTUDP", "T000" );
		f.write( r );
		f.close();
		as400.disconnectAllServices();

		try ( Connection c = DriverManager.getConnection( "jdbc:as400://localhost/jmtslib;naming=sql;prompt=false", "JMTS", "JMTS" ) )
		{
			PreparedStatement ps = c.prepareStatement( "SELECT DPTKNM FROM MBIDPT@ WHERE DPTCOD = ?" );
			ps.setString( 1, "T100" );
			ResultSet rs = ps.executeQuery();
			assertTrue( rs.next() );
			assertEquals( "시험부", rs.getString( 1 ).trim() );
			assertEquals( 1, c.createStatement().executeUpdate( "UPDATE jmtslib.mbidpt@ SET DPTENM = 'Test' WHERE DPTUDP = 'T000'" ) );
			assertEquals( SQLException.class, assertThrows( SQLException.class, () -> c.prepareStatement( "SELECT * FROM NOFILE@" ) ).getClass() );
		}
	}

	@Test
	void jdbcDeptInsertsGetsUpdatesAndDeletes()
	{
		JDBCDept d = new JDBCDept();
		assertEquals( " Connected to AS/400.", d.connectToDB( "localhost", "JMTS", "JMTS" ) );
		assertEquals( " Insert Record", d.insertRecord( "T200", "연구부", "硏究部", "Research", "RND", "20240101", "A000" ) );
		assertEquals( " Record Updated", d.updateRecord( "T200", "연구부", "硏究部", "R&D", "RND", "20240102", "A000" ) );
		assertEquals( "Record found.", d.getRecord( "T200" ) );
		assertEquals( " Deleted record", d.deleteRecord( "T200" ) );
		assertEquals( "Record not found.", d.getRecord( "T200" ) );
		d.dispose();
	}
}
