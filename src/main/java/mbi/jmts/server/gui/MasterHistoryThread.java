/*
 * Reads log records from a keyed file on its own thread and appends one formatted row per record
 * to the listbox, stopping at the first record whose date no longer matches the key. The key is
 * yyyymmdd for one day or yyyymm00 for a whole month. start() posts "Reading...", and run() posts
 * "Completed." however the loop ends.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.Record;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.math.BigDecimal;

import mbi.jmts.cs.CSKeyFile;
import mbi.swing.status.JStatus;

/**
 * 서버작업로그에 대한 리스트 데이터 읽기( 쓰레드 사용 )
 */
final class MasterHistoryThread extends Thread {
	private MultiColumnListbox aMclb = null;
	private JStatus            status = null;
	private CSKeyFile            csf = null;
	/**
	 * One-element array passed as the key list to positionCursor.
	 */
	private String[] key = new String[1];
	
	private static final int FD_STRING  = 0;
	private static final int FD_DECIMAL = 1;
	private static final int FD_DATE    = 2;
	private static final int FD_TIME    = 3;
	/**
	 * types and fields are parallel to MasterHistory's columns: index i of each describes the same
	 * column.
	 */
	private static final int[] types = new int[]{FD_DATE, FD_TIME, FD_DECIMAL, FD_STRING, FD_STRING, FD_STRING};
	private static final String[] fields = new String[]{"LMYMD", "LMTIM", "LMTSQ", "LMJOB", "LMCIP", "LMUSR"};
	
	public MasterHistoryThread(CSKeyFile csf, String key, MultiColumnListbox aMclb, JStatus status) {
		this.csf   = csf;
		this.key[0]= key;
		this.aMclb = aMclb;
		this.status= status;
	}
	
	/**
	 * Takes the last four characters as month and day: yyyymmdd becomes "yyyy/mm/dd ". Input of
	 * six characters or fewer gives "".
	 */
	private String editDate(String edate) {
		String txt = "";
		if (edate!=null && edate.length()>6) {
			txt += edate.substring(0,edate.length() - 4);
			txt += "/";
			txt += edate.substring(edate.length() - 4, edate.length() - 2);
			txt += "/";
			txt += edate.substring(edate.length() - 2);
			txt += " ";
		}
		return txt;
	}
	/**
	 * hhmmssff becomes "hh:mm:ss.ff ". A non-empty string shorter than six characters throws;
	 * run() catches that and skips the row.
	 */
	private String editTime(String etime) {
		String txt = "";
		if (etime!=null && etime.length()>0) {
			txt += etime.substring(0,2);
			txt += ":";
			txt += etime.substring(2,4);
			txt += ":";
			txt += etime.substring(4,6);
			txt += ".";
			txt += etime.substring(6);
			txt += " ";
		}
		return txt;
	}
	
	public void run() {
		try {
			// A key whose characters from index 6 are "00" selects monthly matching; the flag is
			// also passed to positionCursor as 1 or 0. For a key yyyymm00, op_key is yyyymm.
			boolean openKF = key[0].substring(6).equalsIgnoreCase("00");
			csf.positionCursor(key, (openKF ? 1 : 0));
			String op_key = key[0].substring(0,key[0].length() - 2);
			
			boolean isLoop = true;
			while (true) {
				Record rec = null;
				try {rec = csf.read();}
				catch (Exception e) {rec=null;}
				if (rec==null) break;
				String[] item = new String[types.length];
				
				try {
					String year_month = ((String)rec.getField(fields[0])).trim();
					// In monthly mode the record date loses its last two characters before it is
					// compared with op_key; otherwise the whole date must equal the key.
					if (openKF) {
						year_month = year_month.substring(0,year_month.length() - 2);
						if (!year_month.equalsIgnoreCase(op_key)) break;
					}
					else if (!year_month.equalsIgnoreCase(key[0])) break;
						
					for (int ii=0; ii<types.length; ii++)
					switch (types[ii]) {
						case FD_STRING :
							item[ii] = ((String)rec.getField(fields[ii])).trim();
							break;
						case FD_DECIMAL :
							item[ii] = ((BigDecimal)rec.getField(fields[ii])).toString() + " ";
							break;
						case FD_DATE :
							item[ii] = editDate(((String)rec.getField(fields[ii])).trim());
							break;
						case FD_TIME :
							item[ii] = editTime(((String)rec.getField(fields[ii])).trim());
							break;
					}
				}
				catch (Exception e) {item = null;}

				// AS400 Connection이 끊겼을경우를 대비해서 무조건 Catch를 한다.
				try {
					if (item != null) aMclb.addRow(item);
					// The cursor advances even when a row was skipped for a conversion error, so
					// one bad record does not end the read.
					csf.positionCursorToNext();
				}
				catch (Exception e) {
					isLoop = false;
				}

				// Check exit loop flag
				if (!isLoop) break;
			}
		}
		catch (Exception e) {
		}
		status.setText("Completed.");
	}
	
	/**
	 * The status text is set before the thread begins, so it always appears before "Completed.".
	 */
	public void start() {
		status.setText("Reading...");
		super.start();
	}
}
