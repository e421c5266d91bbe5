/*
 * Sample that opens a JDBCSession to the given server on port 5205, inserts one row of thirteen
 * parameters, and then selects it back by its first column and prints all thirteen columns. Any
 * exception is printed to the console, and the session is closed in finally on every path.
 */
package mbi.jmts.sample.jdbc;

import mbi.jmts.jdbc.JDBCSession;
import mbi.jmts.jdbc.PreparedStatement;
import mbi.jmts.jdbc.ResultSet;

/**
* JDBC Test
* @see     PreparedStatement
* @see		ResultSet
*/

public class JDBCExam
{
	public JDBCExam(String server)
	{
		JDBCSession conn = null;
		try
		{
			// The session is opened with a fixed user name and port; only the server comes from
			// the caller.
			conn = new JDBCSession("userName", server, 5205);			

			// The insert names no columns, so the thirteen values must follow the table's column
			// order.
			PreparedStatement pstmt = conn.prepareStatement(
				"insert into jmtslib.mbidpt@ "+
					"values (?,?,?,?,?,?,?,?,?,?,?,?,?)");
			
			// Parameter indexes start at 1, as in JDBC.
			pstmt.setString(1, "5555"); // 부분품
			pstmt.setString(2, "A");		// 작업장			
			pstmt.setString(3, "실험실");		// 한글명
			pstmt.setString(4, "失驗室");		// 한자명
			pstmt.setString(5, "Labratory");		// 영	명
			pstmt.setString(6, "Lab");					// 약	칭
			pstmt.setString(7, "30");		// layout x pos
			pstmt.setString(8, "5000");		// layout y pos
			pstmt.setString(9, "10000");	// proc (kanban index: 10000)
			pstmt.setInt(10, 20000810); 			// mkdate
			pstmt.setInt(11, 20000810); 			// udate
			pstmt.setInt(12, 20000810); 			// ddate
			pstmt.setString(13, "tester");	// uworker
			
			pstmt.executeUpdate();
			System.out.println("Successfully Inserted !");
			
			pstmt.close();
											
			// Queries by the key just inserted, "5555", so a successful run reads back the row
			// written above.
			pstmt = conn.prepareStatement("select * from jmtslib.mbidpt@ where dptcod=?");
			
			pstmt.setString(1, "5555");
					
			ResultSet rs = pstmt.executeQuery();
			
			rs.next();
				
				// check result set
			System.out.println(rs.getString(1)+" : "+rs.getString(2) +" : "
								+ rs.getString(3) +" : "+rs.getString(4) +" : "				
								+ rs.getString(5) +" : "
								+ rs.getString(6) +" : "
								+ rs.getString(7) +" : "				
								+ rs.getString(8) +" : "
								+ rs.getString(9) +" : "
								+ rs.getString(10) +" : "
								+ rs.getString(11) +" : "				
								+ rs.getString(12) +" : "
								+ rs.getString(13));

		}
		catch(Exception ex)
		{
			System.out.println(ex.toString());
		}
		finally
		{
			// Closing is wrapped in its own try so an error while closing is printed instead of
			// propagating out of the constructor.
			try
			{
				if (conn != null)
					conn.closeSession();
			}
			catch(Exception ex)
			{
				System.out.println(ex.toString());
			}
		}
	}
	
	public static void main(String argv[])
	{
		new JDBCExam(argv.length > 0 ? argv[0] : "203.0.113.86");	// 첫 인자: 서버 주소
	}
}
