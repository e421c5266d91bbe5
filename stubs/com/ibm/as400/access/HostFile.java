// Stand-in for the AS/400 host (see HostServer): not part of jt400, which it serves in proxy mode.
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AS/400 host: one physical or logical file (AS400File, KeyedFile,
 * SequentialFile) and its record description, answered from the store's table or view of the same
 * name. The cursor walks a snapshot that is re-read on every absolute move (first, last, by key,
 * by record number); the record number is the table's _ROWID_. Logical files (views) are read-only.
 */
public class HostFile extends AS400FileImplBase
{
	/** Each row: record number (null in a view), then the field values. */
	private List<Object[]> rows = new ArrayList<>();
	private int cur = -1;
	private boolean keyed, view;
	private String[] keys;

	static AS400Exception err(String id, String text) { return new AS400Exception(new AS400Message(id, text)); }

	private static String q(String name) { return '"' + name.trim().toUpperCase() + '"'; }

	/** A named member other than the file's own is a table of its own, FILE.MEMBER (JMTSSPLCL makes them). */
	private boolean member() { return member_ != null && !member_.startsWith("*") && !member_.equalsIgnoreCase(file_); }

	private String table() { return q(library_) + "." + q(member() ? file_ + "." + member_ : file_); }

	private List<Object[]> sql(String sql, Object... args) throws AS400Exception { return ((HostSystem) system_).sql(sql, args); }

	/** The file's record format from the store, with its key fields (the table's comment). */
	public RecordFormat[] retrieveRecordFormat() throws AS400Exception
	{
		String lib = library_.toUpperCase(), file = file_.toUpperCase();
		List<Object[]> t = sql("SELECT TABLE_TYPE, REMARKS FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?", lib, file);
		if (t.isEmpty()) throw err("CPF9812", "File " + file + " in library " + lib + " not found.");
		view = "VIEW".equals(t.get(0)[0]);
		String remarks = (String) t.get(0)[1];
		keys = remarks == null || remarks.isEmpty() ? new String[0] : remarks.split("\\s*,\\s*");
		RecordFormat f = new RecordFormat(file);
		for (Object[] c : sql("SELECT COLUMN_NAME, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, NUMERIC_SCALE FROM INFORMATION_SCHEMA.COLUMNS"
				+ " WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", lib, file))
			f.addFieldDescription("CHARACTER".equals(c[1]) ? new CharacterFieldDescription(new AS400Text(((Number) c[2]).intValue(), HostSystem.CCSID), (String) c[0])
				: new PackedDecimalFieldDescription(new AS400PackedDecimal(((Number) c[3]).intValue(), ((Number) c[4]).intValue()), (String) c[0]));
		for (String k : keys)
			f.addKeyFieldDescription(k);
		return new RecordFormat[] { f };
	}

	/** Re-reads the snapshot in key or arrival order, with this side's own format. */
	private void load(boolean byKey) throws AS400Exception
	{
		if (keys == null) recordFormat_ = retrieveRecordFormat()[0];
		StringBuilder s = new StringBuilder(view ? "SELECT NULL" : "SELECT _ROWID_");
		for (String n : recordFormat_.getFieldNames())
			s.append(", ").append(q(n));
		s.append(" FROM ").append(table()).append(" ORDER BY ");
		for (String k : byKey ? keys : new String[0])
			s.append(q(k)).append(", ");
		rows = sql(s.append(view ? "1" : "_ROWID_").toString());
	}

	/** Moves the cursor to row i and returns its record, or null (cursor before first / after last). */
	private Record record(int i) throws AS400Exception
	{
		if (i < 0 || i >= rows.size())
		{
			cur = i < 0 ? -1 : rows.size();
			return null;
		}
		Object[] row = rows.get(cur = i);
		Record r = recordFormat_.getNewRecord();
		for (int j = 1; j < row.length; j++)
			r.setField(j - 1, row[j]);
		try { if (row[0] != null) r.setRecordNumber(((Number) row[0]).intValue()); }
		catch (java.beans.PropertyVetoException e) { }
		return r;
	}

	private Object[] values(Record r) throws AS400Exception
	{
		try { return new Record(recordFormat_, r.getContents()).getFields(); }
		catch (Exception e) { throw err("CPF5029", e.toString()); }
	}

	private Object[] current() throws AS400Exception
	{
		if (cur < 0 || cur >= rows.size() || rows.get(cur)[0] == null) throw err("CPF5001", "No current record.");
		return rows.get(cur);
	}

	public String[] openFile2(int openType, int bf, int level, boolean access) throws AS400Exception
	{
		openType_ = openType;
		keyed = access;
		load(keyed);
		cur = -1;
		return new String[2];
	}

	public DDMS38OpenFeedback openFile(int openType, int bf, String access) { throw no(); }

	public Record readRecord(int type) throws AS400Exception
	{
		if (type == TYPE_GET_FIRST || type == TYPE_GET_LAST) load(keyed);
		return record(type == TYPE_GET_FIRST ? 0 : type == TYPE_GET_LAST ? rows.size() - 1 : type == TYPE_GET_NEXT ? cur + 1 : type == TYPE_GET_PREV ? cur - 1 : cur);
	}

	public Record[] positionCursorAt(int type) throws AS400Exception
	{
		if (readRecord(type) == null) throw err("CPF5001", "End of file.");
		return null;
	}

	public void positionCursorBeforeFirst() throws AS400Exception { load(keyed); cur = -1; }

	public void positionCursorAfterLast() throws AS400Exception { load(keyed); cur = rows.size(); }

	public Record positionCursorToIndex(int index) throws AS400Exception
	{
		load(false);
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i)[0] != null && ((Number) rows.get(i)[0]).intValue() == index) return record(i);
		throw err("CPF5006", "Record " + index + " not found.");
	}

	public Record read(int recordNumber) throws AS400Exception
	{
		try { return positionCursorToIndex(recordNumber); }
		catch (AS400Exception e) { return null; }
	}

	/** Search types as KeyedFile sends them: EQ 0x0B, GT 0x0D, GE 0x0C, LT 0x09, LE 0x0A. */
	public Record read(Object[] key, int type) throws AS400Exception
	{
		load(true);
		int n = rows.size();
		boolean back = type == 0x09 || type == 0x0A;
		for (int k = 0; k < n; k++)
		{
			int i = back ? n - 1 - k : k, c = compare(key, rows.get(i));
			if (type == 0x0B ? c == 0 : type == 0x0D ? c < 0 : type == 0x0C ? c <= 0 : type == 0x09 ? c > 0 : c >= 0) return record(i);
		}
		cur = -1;
		return null;
	}

	private int compare(Object[] key, Object[] row)
	{
		for (int j = 0; j < key.length; j++)
		{
			Object a = key[j], b = row[1 + recordFormat_.getIndexOfFieldName(keys[j])];
			int c = a instanceof String ? ((String) a).stripTrailing().compareTo((String) b)
				: new BigDecimal(a.toString()).compareTo((BigDecimal) b);
			if (c != 0) return c;
		}
		return 0;
	}

	public Record positionCursorToKey(Object[] key, int type) throws AS400Exception
	{
		if (read(key, type) == null) throw err("CPF5006", "Record not found.");
		return null;
	}

	public Record[] readAll(String fileType, int bf) throws AS400Exception
	{
		load(fileType.equals("key"));
		Record[] all = new Record[rows.size()];
		for (int i = 0; i < all.length; i++)
			all[i] = record(i);
		return all;
	}

	public void write(Record[] records) throws AS400Exception
	{
		String[] names = recordFormat_.getFieldNames();
		StringBuilder s = new StringBuilder("INSERT INTO ").append(table()).append(" (");
		for (int i = 0; i < names.length; i++)
			s.append(i > 0 ? ", " : "").append(q(names[i]));
		s.append(") VALUES (").append(String.join(", ", Collections.nCopies(names.length, "?"))).append(")");
		for (Record r : records)
			sql(s.toString(), values(r));
	}

	public void update(Record record) throws AS400Exception
	{
		Object[] row = current(), v = values(record);
		String[] names = recordFormat_.getFieldNames();
		StringBuilder s = new StringBuilder("UPDATE ").append(table()).append(" SET ");
		for (int i = 0; i < names.length; i++)
			s.append(i > 0 ? ", " : "").append(q(names[i])).append(" = ?");
		Object[] args = new Object[v.length + 1];
		System.arraycopy(v, 0, args, 0, v.length);
		args[v.length] = row[0];
		sql(s.append(" WHERE _ROWID_ = ?").toString(), args);
		System.arraycopy(v, 0, row, 1, v.length);
	}

	public void deleteCurrentRecord() throws AS400Exception
	{
		sql("DELETE FROM " + table() + " WHERE _ROWID_ = ?", current()[0]);
		rows.remove(cur--);
	}

	/** CL commands the base class sends: file/member delete and commitment control act; locks pass. */
	public AS400Message[] execute(String cmd)
	{
		String id = null;
		try
		{
			if (cmd.startsWith("QSYS/DLTF")) { sql("DROP TABLE " + table()); id = "CPC2191"; }
			else if (cmd.startsWith("QSYS/RMVM")) { sql((member() ? "DROP TABLE " : "DELETE FROM ") + table()); id = "CPC7309"; }
			else if (cmd.contains("CMTCTL")) ((HostSystem) system_).conn().setAutoCommit(cmd.startsWith("QSYS/END"));
		}
		catch (Exception e) { id = "CPF9898"; cmd = e.getMessage(); }
		return id == null ? new AS400Message[0] : new AS400Message[] { new AS400Message(id, cmd) };
	}

	public void commit() throws AS400Exception { sql("COMMIT"); }

	public void rollback() throws AS400Exception { sql("ROLLBACK"); }

	private static RuntimeException no() { return new UnsupportedOperationException("not in the AS/400 stand-in"); }

	public void createDDSSourceFile(RecordFormat f, String a, String c, String o, String r, boolean u, String fm, String t) { throw no(); }
	public Record[] positionCursorAtLong(int type) { throw no(); }
	public Record positionCursorToIndexLong(long index) { throw no(); }
	public Record positionCursorToKeyLong(Object[] key, int type) { throw no(); }
	public Record positionCursorToKey(byte[] key, int type, int n) { throw no(); }
	public Record positionCursorToKeyLong(byte[] key, int type, int n) { throw no(); }
	public Record readLong(Object[] key, int type) { throw no(); }
	public Record read(byte[] key, int type, int n) { throw no(); }
	public Record readLong(byte[] key, int type, int n) { throw no(); }
	public Record[] readAllLong(String fileType, int bf) { throw no(); }
	public Record readRecordLong(int type) { throw no(); }
	public Record[] readRecords(int direction) { throw no(); }
	public Record[] readRecordsLong(int direction) { throw no(); }
}
