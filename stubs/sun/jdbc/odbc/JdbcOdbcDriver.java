// Stand-in for the JDBC-ODBC bridge (sun.jdbc.odbc.JdbcOdbcDriver), which left the JDK with Java 8.
// It takes "jdbc:odbc:<data source>" and hands the connection on to an embedded H2 database:
// the system property "odbc.<data source>" names the JDBC URL to use; without it the data source
// is the H2 file ./odbc/<data source> (spaces as '_'), in MySQL mode, set up by ErrorLog.sql.
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIX = "jdbc:odbc:";

	static
	{
		try { DriverManager.registerDriver( new JdbcOdbcDriver() ); }
		catch ( SQLException e ) { throw new ExceptionInInitializerError( e ); }
	}

	private static String target( String dataSource )
	{
		return System.getProperty( "odbc." + dataSource, "jdbc:h2:./odbc/" + dataSource.replace( ' ', '_' )
			+ ";MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:sun/jdbc/odbc/ErrorLog.sql'" );
	}

	public Connection connect( String url, Properties info ) throws SQLException
	{
		if ( !acceptsURL( url ) ) return null;
		Properties p = new Properties();
		info.forEach( ( k, v ) -> { if ( v != null ) p.put( k, v ); } );
		return DriverManager.getConnection( target( url.substring( PREFIX.length() ) ), p );
	}

	public boolean acceptsURL( String url ) { return url != null && url.startsWith( PREFIX ); }
	public DriverPropertyInfo[] getPropertyInfo( String url, Properties info ) { return new DriverPropertyInfo[ 0 ]; }
	public int getMajorVersion() { return 1; }
	public int getMinorVersion() { return 0; }
	public boolean jdbcCompliant() { return false; }
	public Logger getParentLogger() { return Logger.getLogger( "sun.jdbc.odbc" ); }
}
