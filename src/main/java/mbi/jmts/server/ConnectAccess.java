/*
 * Opens a JDBC connection to a named ODBC data source through the JDBC-ODBC bridge driver and
 * passes any driver or connection failure straight to the caller.
 */
package mbi.jmts.server;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 *	DB接続クラス
 */
public class ConnectAccess {
	private Connection db_conn = null;
	public ConnectAccess() throws Exception{
		this( null, null, null);
	}
	public ConnectAccess( String db, String user, String pass) throws Exception{
		try{
			// ODBCでAccessを接続する場合
			// --------------------------
			Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver");
			// db is appended to the jdbc:odbc: prefix; with the no-argument constructor it becomes
			// the text "null".
			db_conn = DriverManager.getConnection( "jdbc:odbc:"+db, user, pass);
		}catch( Exception ex){
			throw ex;
		}
	}
	public Connection getConnection(){
		return this.db_conn;
	}
}
