// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the AS/400 host: the command object behind a client's ProgramCall. It runs the
 * host programs of PROGRAMS, written here in Java on the store. As in a host program's buffer,
 * each parameter's output starts as its input; text is in the host CCSID, numbers are packed.
 * A program not listed fails as a missing one does: the call returns false with a message.
 */
public class HostProgram extends RemoteCommandImplRemote
{
	/** A host program for the signed-on system s: reads p, sets outputs with put; false fails the call. */
	interface Program { boolean run(HostSystem s, ProgramParameter[] p) throws Exception; }

	/** The host's programs by LIBRARY/NAME. */
	static final Map<String, Program> PROGRAMS = Map.of(
		"JMTSLIB/JMTSCHK", (s, p) -> true,
		"JMTSLIB/JMTSJOBA", HostProgram::jobInfo,
		"JMTSLIB/STRJMTS", HostProgram::startServer,
		"JMTSLIB/DPCDEPT", HostProgram::dept,
		"JMTSLIB/DPTINFRM", HostProgram::deptInfo,
		"JMTSLIB/INSDLTRM", (s, p) -> { sql(s, "DELETE FROM JMTSLIB.\"MBIINS@\" WHERE INSDPT = ?", text(p, 0)); return true; },
		"JMTSLIB/SPEEDRM", HostProgram::speed,
		"JMTSLIB/JMTSSPLCL", HostSpool::copy);

	public boolean runProgram(String library, String name, ProgramParameter[] p, Boolean threadSafety, int messageOption)
	{
		Program pgm = PROGRAMS.get((library + "/" + name).toUpperCase());
		for (ProgramParameter x : p)
			if (x.getOutputDataLength() > 0)
				x.setOutputData(Arrays.copyOf(x.getInputData() == null ? new byte[0] : x.getInputData(), x.getOutputDataLength()));
		messageList_ = new AS400Message[0];
		try
		{
			if (pgm == null) messageList_ = new AS400Message[] { new AS400Message("MCH3401", "Cannot resolve to object " + name + ".") };
			else if (pgm.run((HostSystem) system_, p)) return true;
		}
		catch (Exception e) { messageList_ = new AS400Message[] { new AS400Message("CPF9898", e.toString()) }; }
		return false;
	}

	/** Parameter i's input as text, without trailing blanks. */
	static String text(ProgramParameter[] p, int i)
	{
		byte[] b = p[i].getInputData();
		return ((String) new AS400Text(b.length, HostSystem.CCSID).toObject(b)).stripTrailing();
	}

	/** Parameter i's input as a packed number (scale 0). */
	static BigDecimal num(ProgramParameter[] p, int i)
	{
		byte[] b = p[i].getInputData();
		return (BigDecimal) new AS400PackedDecimal(b.length * 2 - 1, 0).toObject(b);
	}

	/** Sets parameter i's output: a String as text, anything else as a packed number (scale 0). */
	static void put(ProgramParameter[] p, int i, Object v)
	{
		int n = p[i].getOutputDataLength();
		p[i].setOutputData(v instanceof String s ? new AS400Text(n, HostSystem.CCSID).toBytes(s.stripTrailing())
			: new AS400PackedDecimal(n * 2 - 1, 0).toBytes(new BigDecimal(v.toString())));
	}

	/** Runs SQL with the values as parameters: a query's first row, or for other SQL an empty row if it changed any; else null. */
	static Object[] sql(HostSystem s, String sql, Object... args) throws AS400Exception
	{
		List<Object[]> rows = s.sql(sql, args);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Today as yyMMdd (n = 6) or yyyyMMdd. */
	static String today(int n) { return LocalDate.now().format(DateTimeFormatter.ofPattern(n == 6 ? "yyMMdd" : "yyyyMMdd")); }

	/** JMTSJOBA: this connection's job into p3-p6 (job name, user, job number, date). */
	static boolean jobInfo(HostSystem s, ProgramParameter[] p)
	{
		put(p, 3, "QZRCSRVS");
		put(p, 4, s.user);
		put(p, 5, String.format("%06d", Math.floorMod(System.identityHashCode(s), 1000000)));
		put(p, 6, today(p[6].getOutputDataLength()));
		return true;
	}

	/**
	 * STRJMTS: starts the server program with p0-p2 (address, user, password) as a job here: a
	 * child process with this class path, pointed at this host, in the folder of its script
	 * JmTS.spf on that class path (it reads the script from its working directory).
	 */
	static boolean startServer(HostSystem s, ProgramParameter[] p) throws Exception
	{
		String cp = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
			.map(e -> new File(e).getAbsolutePath()).collect(Collectors.joining(File.pathSeparator));
		new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp,
			"-Dcom.ibm.as400.access.AS400.proxyServer=localhost:" + HostServer.port, "mbi.jmts.server.JmTS", text(p, 0), text(p, 1), text(p, 2))
			.directory(new File(HostProgram.class.getResource("/JmTS.spf").toURI()).getParentFile()).inheritIO().start();
		return true;
	}

	/**
	 * DPCDEPT: MBIDPT@ by action p0 ('1' insert, '2' update, '3' get, '4' delete, 'F' first, 'L'
	 * last, 'N' next, 'P' previous after code p1, 'C' count into p7); fields p1-p7 (code, names,
	 * upper department, start date); return code p8 ("O" done, else "X") and message p9.
	 */
	static boolean dept(HostSystem s, ProgramParameter[] p) throws Exception
	{
		String a = text(p, 0), c = text(p, 1), t = " JMTSLIB.\"MBIDPT@\" ", today = today(8);
		Object[] r = null;
		switch (a)
		{
			case "1":
				if (sql(s, "SELECT 1 FROM" + t + "WHERE DPTCOD = ?", c) == null)
					r = sql(s, "INSERT INTO" + t + "(DPTCOD, DPTSTS, DPTKNM, DPTCNM, DPTENM, DPTSNM, DPTSDT, DPTUDP, DPTELM, DPTUSR, DPTWDT, DPTWUR, DPTMDT)"
						+ " VALUES (?, 'A', ?, ?, ?, ?, ?, ?, '', '', ?, ?, ?)",
						c, text(p, 2), text(p, 3), text(p, 4), text(p, 5), num(p, 7), text(p, 6), today, s.user, today);
				break;
			case "2":
				r = sql(s, "UPDATE" + t + "SET DPTKNM = ?, DPTCNM = ?, DPTENM = ?, DPTSNM = ?, DPTUDP = ?, DPTSDT = ?, DPTWUR = ?, DPTMDT = ? WHERE DPTCOD = ?",
					text(p, 2), text(p, 3), text(p, 4), text(p, 5), text(p, 6), num(p, 7), s.user, today, c);
				break;
			case "4":
				r = sql(s, "DELETE FROM" + t + "WHERE DPTCOD = ?", c);
				break;
			case "C":
				put(p, 7, (r = sql(s, "SELECT COUNT(*) FROM" + t))[0]);
				break;
			default:
				String w = Map.of("3", "DPTCOD = ? ORDER BY 1", "N", "DPTCOD > ? ORDER BY 1", "P", "DPTCOD < ? ORDER BY 1 DESC", "F", "TRUE ORDER BY 1", "L", "TRUE ORDER BY 1 DESC").get(a);
				if (w != null && (r = sql(s, "SELECT DPTCOD, DPTKNM, DPTCNM, DPTENM, DPTSNM, DPTUDP, DPTSDT FROM" + t + "WHERE " + w + " LIMIT 1",
						w.contains("?") ? new Object[] { c } : new Object[0])) != null)
					for (int i = 0; i < 7; i++)
						put(p, i + 1, r[i]);
		}
		put(p, 8, r != null ? "O" : "X");
		put(p, 9, r != null ? "Done." : a.equals("1") ? "Department " + c + " already exists." : "Department not found.");
		return true;
	}

	/** DPTINFRM: for department p0, its representative (DPTUSR) into p1 and its member count in MBIINS@ into p2. */
	static boolean deptInfo(HostSystem s, ProgramParameter[] p) throws Exception
	{
		Object[] r = sql(s, "SELECT DPTUSR FROM JMTSLIB.\"MBIDPT@\" WHERE DPTCOD = ?", text(p, 0));
		put(p, 1, r == null ? "" : r[0]);
		put(p, 2, sql(s, "SELECT COUNT(*) FROM JMTSLIB.\"MBIINS@\" WHERE INSDPT = ?", text(p, 0))[0]);
		return true;
	}

	/** SPEEDRM: reads up to p0 records of SPEED1@ and returns the bytes read (106 a record) in p1. */
	static boolean speed(HostSystem s, ProgramParameter[] p) throws Exception
	{
		put(p, 1, sql(s, "SELECT COUNT(*) * 106 FROM (SELECT 1 FROM JMTSLIB.\"SPEED1@\" LIMIT ?)", num(p, 0))[0]);
		return true;
	}
}
