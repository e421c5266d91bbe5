// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

/**
 * Stand-in for the AS/400 host: jt400's proxy server protocol (clients run with
 * -Dcom.ibm.as400.access.AS400.proxyServer=localhost[:port]), answered from a local H2 store
 * instead of a real system. Start: HostServer [-port 3470] [-data target/host-data]; the store
 * is created from stubs/host.sql on first start.
 */
public final class HostServer
{
	/** JDBC URL of the store: schema = library, table = physical file, view = logical file. */
	public static String url;

	/** The port served (STRJMTS points its server program here). */
	static int port;

	/**
	 * What a constructor request creates, by the client's class name. A name not listed gets the
	 * jar's own ...ImplRemote (Converter works locally that way).
	 */
	static final Map<String, Class<?>> IMPLS = Map.of(
		"AS400", HostSystem.class,
		"AS400File", HostFile.class,
		"AS400JDBCConnectionImpl", HostJdbc.class,
		"AS400FileRecordDescription", HostFile.class,
		"RemoteCommand", HostProgram.class,
		"SpooledFile", HostSpool.class,
		"SpooledFileList", HostSpool.Listing.class);

	public static void main(String[] args) throws Exception
	{
		int port = 3470;
		String data = "target/host-data";
		for (int i = 0; i + 1 < args.length; i += 2)
			if (args[i].equals("-port")) port = Integer.parseInt(args[i + 1]);
			else if (args[i].equals("-data")) data = args[i + 1];
		start(port, data);
		System.out.println("AS/400 stand-in listening on port " + port + ", store " + url);
	}

	/** Opens the store (seeding it if new) and serves the port on loopback in a daemon thread. */
	public static ServerSocket start(int port, String dataDir) throws Exception
	{
		url = "jdbc:h2:" + new File(dataDir, "host").getAbsolutePath();
		try (Connection c = DriverManager.getConnection(url))
		{
			if (!c.getMetaData().getSchemas(null, "JMTSLIB").next())
				c.createStatement().execute("RUNSCRIPT FROM 'stubs/host.sql' CHARSET 'UTF-8'");
		}
		final ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		HostServer.port = ss.getLocalPort();
		Thread t = new Thread(() -> {
			try { while (true) { Socket s = ss.accept(); new Thread(() -> serve(s)).start(); } }
			catch (Exception e) { }
		}, "HostServer");
		t.start();
		return ss;
	}

	private static void serve(Socket s)
	{
		PxTable table = new PxTable();
		PxDSFactory f = new PxDSFactory();
		PxDSRV[] ds = { new PxByteParm(), new PxShortParm(), new PxIntParm(), new PxLongParm(), new PxFloatParm(),
			new PxDoubleParm(), new PxBooleanParm(), new PxCharParm(), new PxStringParm(), new PxSerializedObjectParm(),
			new PxPxObjectParm(table), new PxToolboxObjectParm(), new PxNullParm(), new PxClassParm(),
			new Connect(), new Listener(), new Construct(table), new Method(table), new PxFinalizeReqSV(table) };
		for (PxDSRV d : ds)
			f.register(d);
		try (Socket sock = s)
		{
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = new BufferedOutputStream(s.getOutputStream());
			while (true)
			{
				PxReqSV req = (PxReqSV) f.getNextDS(in);
				PxRepSV rep = req.process();
				if (rep == null) continue;
				rep.setCorrelationId(req.getCorrelationId());
				rep.writeTo(out);
				out.flush();
			}
		}
		catch (Exception e) { }
		finally { table.removeAll(); }
	}

	/** The client's first request: always accepted. */
	static final class Connect extends PxReqSV
	{
		Connect() { super(ProxyConstants.DS_CONNECT_REQ); }
		public PxRepSV process() { return new PxAcceptRepSV(); }
	}

	/** A client's listener registration (print object lists send one): taken, no events are sent. */
	static final class Listener extends PxReqSV
	{
		Listener() { super(ProxyConstants.DS_LISTENER_REQ); }
		public PxRepSV process() { return null; }
	}

	/** Dispatch point: creates the object named by the client (see IMPLS). */
	static final class Construct extends PxReqSV
	{
		private final PxTable table;
		Construct(PxTable table) { super(ProxyConstants.DS_CONSTRUCTOR_REQ); this.table = table; }

		public PxRepSV process()
		{
			String name = ((PxStringParm) getParm(0)).getStringValue();
			boolean impl = ((PxBooleanParm) getParm(1)).getBooleanValue();
			try
			{
				Class<?> c = IMPLS.get(name);
				Object o = c != null ? c.getDeclaredConstructor().newInstance() : AS400.loadImpl(impl ? name + "ImplRemote" : name);
				table.addClientId(getClientId(), o);
				return new PxReturnRepSV(table, o, new Object[0], new boolean[0]);
			}
			catch (Exception e) { return new PxExceptionRepSV(e); }
		}
	}

	/**
	 * The jar's method request, after turning a char[] argument (sent for a String) into a String.
	 * A HostJdbc's calls but setProperties go to its store connection, the SQL of prepare/execute
	 * calls is quoted (HostJdbc.quote), and an SQL error goes back as a plain SQLException.
	 */
	static final class Method extends PxMethodReqSV
	{
		Method(PxTable table) { super(table); }

		public PxRepSV process()
		{
			PxParm[] p = new PxParm[getParmCount()];
			for (int i = 0; i < p.length; i++)
				p[i] = getParm(i);
			clearParms();
			Object o = p[0].getObjectValue();
			String name = (String) p[1].getObjectValue();
			if (o instanceof HostJdbc j && !name.equals("setProperties"))
				p[0] = new PxPxObjectParm() { public Object getObjectValue() { return j.conn; } };
			int sql = (o instanceof HostJdbc || o instanceof Statement) && name.matches("prepare.*|execute.*|addBatch") ? 4 + (Integer) p[3].getObjectValue() : -1;
			for (int i = 0; i < p.length; i++)
			{
				if (p[i].getObjectValue() instanceof char[] c) p[i] = new PxStringParm(new String(c));
				if (i == sql && p[i].getObjectValue() instanceof String str) p[i] = new PxStringParm(HostJdbc.quote(str));
				addParm(p[i]);
			}
			PxRepSV rep = super.process();
			if (rep instanceof PxExceptionRepSV && rep.getParm(0).getObjectValue() instanceof SQLException e && e.getClass() != SQLException.class)
				return new PxExceptionRepSV(new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode()));
			return rep;
		}
	}
}
