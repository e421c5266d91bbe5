// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.GregorianCalendar;

/**
 * Stand-in for the AS/400 host: the system object behind a client's AS400 (sign-on against
 * QSYS.USRPRF in the store, host CCSID, no real services). Its store connection is conn().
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

	public void connect(int service, int overridePort, boolean skipSignonServer) { }

	public void disconnect(int service) { }

	void disconnectAllServices()
	{
		try { if (conn != null) conn.close(); } catch (SQLException e) { }
	}
}
