// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in for the AS/400 host: the system object behind a client's AS400 (sign-on against
 * QSYS.USRPRF in the store, host CCSID, no real services). Its store connection is conn(), queried
 * with sql().
 */
public class HostSystem extends AS400ImplRemote
{
	/** Korean mixed EBCDIC, the host's CCSID. */
	static final int CCSID = 933;

	private byte[] proxySeed, remoteSeed;
	private Connection conn;
	/** The signed-on user. */
	String user;

	/** This client's own connection to the store (commitment control is per connection). */
	public synchronized Connection conn() throws SQLException
	{
		if (conn == null) conn = DriverManager.getConnection(HostServer.url);
		return conn;
	}

	/** Runs SQL with the values as parameters; returns the rows of a query, else one empty row per row changed. */
	List<Object[]> sql(String sql, Object... args) throws AS400Exception
	{
		try (PreparedStatement ps = conn().prepareStatement(sql))
		{
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			if (!ps.execute()) return Collections.nCopies(Math.max(0, ps.getUpdateCount()), new Object[0]);
			List<Object[]> l = new ArrayList<>();
			for (ResultSet rs = ps.getResultSet(); rs.next(); )
			{
				Object[] row = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++)
				{
					Object v = rs.getObject(i + 1);
					row[i] = v instanceof String str ? str.stripTrailing() : v;
				}
				l.add(row);
			}
			return l;
		}
		catch (SQLException e) { throw HostFile.err("CPF9898", e.getMessage()); }
	}

	public byte[] exchangeSeed(byte[] proxySeed)
	{
		this.proxySeed = proxySeed;
		return remoteSeed = super.exchangeSeed(proxySeed);
	}

	public SignonInfo signon(String system, boolean local, String user, CredentialVault vault, String gss) throws AS400SecurityException
	{
		vault.storeEncodedUsingInternalSeeds(proxySeed, remoteSeed);
		String password = new String(vault.getClearCredential(), StandardCharsets.UTF_16BE), stored;
		try (PreparedStatement ps = conn().prepareStatement("SELECT PASSWORD FROM QSYS.USRPRF WHERE USRPRF = ?"))
		{
			ps.setString(1, user);
			ResultSet rs = ps.executeQuery();
			stored = rs.next() ? rs.getString(1) : null;
		}
		catch (SQLException e) { throw new AS400SecurityException(AS400SecurityException.UNKNOWN, e); }
		if (stored == null) throw new AS400SecurityException(AS400SecurityException.USERID_UNKNOWN);
		if (!stored.equals(password)) throw new AS400SecurityException(AS400SecurityException.PASSWORD_INCORRECT);
		SignonInfo info = new SignonInfo();
		info.currentSignonDate = info.lastSignonDate = new GregorianCalendar();
		info.version = new ServerVersion(0x00070500);
		info.serverCCSID = CCSID;
		info.userId = this.user = user;
		return info;
	}

	public int getCcsid() { return CCSID; }

	/** A service counts as connected from its first connect until all are disconnected. */
	private boolean connected;

	public void connect(int service, int overridePort, boolean skipSignonServer) { connected = true; }

	public boolean isConnected(int service) { return connected; }

	public void disconnect(int service) { }

	void disconnectAllServices()
	{
		connected = false;
		try { if (conn != null) conn.close(); } catch (SQLException e) { }
	}
}
