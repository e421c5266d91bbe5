// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the AS/400 host: the database side of a client's jdbc:as400:// connection
 * (AS400JDBCConnectionImpl). setProperties opens the store with the URL's library as schema; every
 * other call goes to that H2 connection (see HostServer.Method), so H2's own statements, result
 * sets and metadata answer the driver.
 */
public class HostJdbc
{
	private static final Pattern NAME = Pattern.compile("'[^']*'|\"[^\"]*\"|[\\w#$]*@[\\w@#$]*");

	Connection conn;

	public void setProperties(JDDataSourceURL url, JDProperties properties, AS400Impl system) throws SQLException
	{
		conn = DriverManager.getConnection(HostServer.url);
		if (!url.getSchema().isEmpty()) conn.setSchema(url.getSchema().toUpperCase(Locale.ROOT));
	}

	/** Quotes each unquoted name holding '@' (MBIDPT@ becomes "MBIDPT@"); the rest of the SQL stays. */
	static String quote(String sql)
	{
		return NAME.matcher(sql).replaceAll(m -> Matcher.quoteReplacement(m.group().charAt(0) == '\'' || m.group().charAt(0) == '"'
			? m.group() : '"' + m.group().toUpperCase(Locale.ROOT) + '"'));
	}
}
