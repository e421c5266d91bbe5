// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.util.List;

/**
 * Stand-in for the AS/400 host: one spooled file (what a client's SpooledFile calls), answered from
 * the store's QSYS.SPLF row that its id names; hold, release, delete and setAttributes change that
 * row. HostSpool.Listing answers SpooledFileList. The rows' print lines are QSYS.SPLDTA, which the
 * host program JMTSSPLCL (copy) hands out.
 */
public class HostSpool
{
	/** QSYS.SPLF's columns after ID, and the attribute each one holds. */
	static final String[] COLS = { "SPOOLFILE", "SPLFNUM", "JOBNAME", "JOBUSER", "JOBNUMBER", "\"DATE\"", "\"TIME\"",
		"SPLFSTATUS", "PAGES", "PAGELEN", "USERDATA", "FORMTYPE", "OUTQUELIB", "OUTQUE", "COPIES", "STARTPAGE", "ENDPAGE",
		"RESTART", "OUTPTY", "PRINTER", "SAVE" };
	static final int[] ATTRS = { PrintObject.ATTR_SPOOLFILE, PrintObject.ATTR_SPLFNUM, PrintObject.ATTR_JOBNAME,
		PrintObject.ATTR_JOBUSER, PrintObject.ATTR_JOBNUMBER, PrintObject.ATTR_DATE, PrintObject.ATTR_TIME,
		PrintObject.ATTR_SPLFSTATUS, PrintObject.ATTR_PAGES, PrintObject.ATTR_PAGELEN, PrintObject.ATTR_USERDATA,
		PrintObject.ATTR_FORMTYPE, PrintObject.ATTR_OUTQUELIB, PrintObject.ATTR_OUTQUE, PrintObject.ATTR_COPIES,
		PrintObject.ATTR_STARTPAGE, PrintObject.ATTR_ENDPAGE, PrintObject.ATTR_RESTART, PrintObject.ATTR_OUTPTY,
		PrintObject.ATTR_PRINTER, PrintObject.ATTR_SAVE };

	private HostSystem sys;
	private NPCPID id;

	public void setSystem(AS400Impl system) { sys = (HostSystem) system; }

	public void setPrintObjectAttrs(NPCPID id, NPCPAttribute attrs, int type) { this.id = id; }

	/** The row's ID, found by the spooled file's name, number and job. */
	int row() throws AS400Exception
	{
		List<Object[]> l = sys.sql("SELECT ID FROM QSYS.SPLF WHERE SPOOLFILE = ? AND SPLFNUM = ? AND JOBNAME = ? AND JOBUSER = ? AND JOBNUMBER = ?",
			id.getStringValue(PrintObject.ATTR_SPOOLFILE), id.getIntValue(PrintObject.ATTR_SPLFNUM), id.getStringValue(PrintObject.ATTR_JOBNAME),
			id.getStringValue(PrintObject.ATTR_JOBUSER), id.getStringValue(PrintObject.ATTR_JOBNUMBER));
		if (l.isEmpty()) throw HostFile.err("CPF3309", "No spooled file " + id.getStringValue(PrintObject.ATTR_SPOOLFILE) + " found.");
		return (Integer) l.get(0)[0];
	}

	public NPCPAttribute getAttrValue() throws AS400Exception { return attrs(sys.sql("SELECT * FROM QSYS.SPLF WHERE ID = ?", row()).get(0)); }

	/** A SPLF row's attributes (INT column: integer, REAL: float, else string). */
	static NPCPAttribute attrs(Object[] row)
	{
		NPCPAttribute a = new NPCPAttribute();
		for (int i = 0; i < ATTRS.length; i++)
			if (row[i + 1] instanceof Integer n) a.setAttrValue(ATTRS[i], n);
			else if (row[i + 1] instanceof Float f) a.setAttrValue(ATTRS[i], f);
			else a.setAttrValue(ATTRS[i], (String) row[i + 1]);
		return a;
	}

	public Integer getIntegerAttribute(int attr) throws AS400Exception { return getAttrValue().getIntValue(attr); }

	public Float getFloatAttribute(int attr) throws AS400Exception { return getAttrValue().getFloatValue(attr); }

	public String getStringAttribute(int attr) throws AS400Exception { return getAttrValue().getStringValue(attr); }

	public void hold(String holdType) throws AS400Exception { sys.sql("UPDATE QSYS.SPLF SET SPLFSTATUS = '*HELD' WHERE ID = ?", row()); }

	public void release() throws AS400Exception { sys.sql("UPDATE QSYS.SPLF SET SPLFSTATUS = '*READY' WHERE ID = ?", row()); }

	public void delete() throws AS400Exception
	{
		int r = row();
		sys.sql("DELETE FROM QSYS.SPLDTA WHERE ID = ?", r);
		sys.sql("DELETE FROM QSYS.SPLF WHERE ID = ?", r);
	}

	/** Stores each attribute of the list that has a column, of the column's type (an output queue path sets library and name). */
	public void setAttributes(PrintParameterList p) throws AS400Exception
	{
		Object[] row = sys.sql("SELECT * FROM QSYS.SPLF WHERE ID = ?", row()).get(0);
		NPCPAttribute a = p.getAttrCodePoint();
		for (int i = 0; i < ATTRS.length; i++)
		{
			Object v = row[i + 1] instanceof Integer ? a.getIntValue(ATTRS[i]) : row[i + 1] instanceof Float ? a.getFloatValue(ATTRS[i]) : a.getStringValue(ATTRS[i]);
			if (v != null) sys.sql("UPDATE QSYS.SPLF SET " + COLS[i] + " = ? WHERE ID = ?", v, row[0]);
		}
	}

	/**
	 * JMTSSPLCL: copies the lines of spooled file p0 (job p1, user p2, job number p3, number p4) into
	 * a new member of JMTSLIB/JMTSSPL@ with print control (columns 1-3 skip to line 1 on a page's
	 * first line, else column 4 spaces 1); the member into p5, "O" into p6 ("X" if none such).
	 */
	static boolean copy(HostSystem s, ProgramParameter[] p) throws Exception
	{
		List<Object[]> r = s.sql("SELECT ID, 'SPL' || NEXT VALUE FOR QSYS.SPLMBR FROM QSYS.SPLF WHERE SPOOLFILE = ? AND JOBNAME = ?"
			+ " AND JOBUSER = ? AND JOBNUMBER = ? AND SPLFNUM = ?", HostProgram.text(p, 0), HostProgram.text(p, 1), HostProgram.text(p, 2),
			HostProgram.text(p, 3), Integer.valueOf(HostProgram.text(p, 4).trim()));
		if (!r.isEmpty())
		{
			String t = "JMTSLIB.\"JMTSSPL@." + r.get(0)[1] + "\"";
			s.sql("CREATE TABLE " + t + " AS SELECT * FROM JMTSLIB.\"JMTSSPL@\" WITH NO DATA");
			s.sql("INSERT INTO " + t + " SELECT CASE LINE WHEN 1 THEN '001 ' ELSE '   1' END || TEXT FROM QSYS.SPLDTA WHERE ID = ? ORDER BY PAGE, LINE", r.get(0)[0]);
			HostProgram.put(p, 5, r.get(0)[1]);
		}
		HostProgram.put(p, 6, r.isEmpty() ? "X" : "O");
		return true;
	}

	/** Stand-in for the AS/400 host: a spooled file list, filtered by user, output queue, user data and form type. */
	public static class Listing
	{
		private HostSystem sys;
		private NPCPSelSplF sel;
		private java.util.List<Object[]> rows;

		public void setSystem(AS400Impl system) { sys = (HostSystem) system; }

		public void setPrintObjectListAttrs(NPCPAttributeIDList attrs, NPCPID idFilter, NPCPSelection sel, int type) { this.sel = (NPCPSelSplF) sel; }

		/** Blank or *CURRENT user: the signed-on one; a special value (*ALL, *LIBL...) matches any. */
		public void openSynchronously() throws AS400Exception
		{
			String user = sel.getUser().isEmpty() || sel.getUser().equals("*CURRENT") ? sys.user : sel.getUser();
			QSYSObjectPathName q = sel.getQueue().isEmpty() ? null : new QSYSObjectPathName(sel.getQueue());
			String lib = q == null ? "*ALL" : q.getLibraryName(), queue = q == null ? "*ALL" : q.getObjectName();
			rows = sys.sql("SELECT * FROM QSYS.SPLF WHERE (? LIKE '*%' OR JOBUSER = ?) AND (? LIKE '*%' OR OUTQUELIB = ?)"
				+ " AND (? LIKE '*%' OR OUTQUE = ?) AND (? = '' OR USERDATA = ?) AND (? IN ('', '*ALL') OR FORMTYPE = ?) ORDER BY ID",
				user, user, lib, lib, queue, queue, sel.getUserData(), sel.getUserData(), sel.getFormType(), sel.getFormType());
		}

		public int size() { return rows.size(); }

		public NPCPID getNPCPID(int i)
		{
			Object[] r = rows.get(i);
			return new NPCPIDSplF((String) r[1], (Integer) r[2], (String) r[3], (String) r[4], (String) r[5]);
		}

		public NPCPAttribute getNPCPAttribute(int i) { return attrs(rows.get(i)); }
	}
}
