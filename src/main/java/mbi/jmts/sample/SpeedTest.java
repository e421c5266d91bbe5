/*
 * An AWT applet that times reads of three keyed tables through three separate remote services,
 * then shows the rows, a byte tally and the elapsed seconds. The Connection button runs
 * connectServer, which opens the three sessions, the three table files and the remote program
 * handle, and only then enables the DDM, JDBC and DPC buttons. Every action method relies on that
 * state. Each action button goes through actionPerformed to a connEtoC method, which parses the
 * read count and the choice indexes, calls actionDDM, actionJDBC or actionDPC, and writes the
 * returned status text into Label2. Each action stamps fTime and tTime through getCurrentTime
 * around its work and shows their difference, while the rest of the class builds cached AWT
 * widgets and panels that init assembles.
 */
package mbi.jmts.sample;

import java.awt.Color;
import java.awt.GridBagLayout;

import mbi.jmts.ddm.DDMKey;
import mbi.jmts.ddm.DDMKeyFile;
import mbi.jmts.ddm.DDMRecord;
import mbi.jmts.ddm.DDMSession;
import mbi.jmts.dpc.DPC;
import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.dpc.DPCSession;
import mbi.jmts.jdbc.JDBCSession;
import mbi.jmts.jdbc.ResultSet;
import mbi.jmts.jdbc.Statement;

public class SpeedTest extends java.applet.Applet implements java.awt.event.ActionListener {
	/**
	 * Sessions and open files created by connectServer and reused by every later action; each
	 * stays null until a connect attempt gets past the step that creates it.
	 */
	private DDMSession DDMS_ = null;
	private DDMKeyFile ddmSpeed1_ = null;
	private DDMKeyFile ddmSpeed2_ = null;
	private DDMKeyFile ddmSpeed3_ = null;
	/**
	 * The current record of each table during actionDDM, held in fields so each loop step
	 * overwrites the previous row's records.
	 */
	private DDMRecord REC1_ = null;
	private DDMRecord REC2_ = null;
	private DDMRecord REC3_ = null;
	private JDBCSession JDBCS_ = null;
	private DPCSession DPCS_ = null;
	/**
	 * PGM_ is the remote program handle and PARM_ is the parameter block it is called with;
	 * actionDPC replaces PARM_ with each non-null reply.
	 */
	private DPC PGM_ = null;
	private DPCParameter PARM_ = null;

	/**
	 * Seconds since local midnight; getCurrentTime(false) writes fTime at the start of an action
	 * and getCurrentTime(true) writes tTime at its end.
	 */
	private int fTime; ///from time
	private int tTime; ///to time

	/**
	 * The ivj fields cache the widgets: each getter below creates its widget on the first call and
	 * returns that same instance afterwards, which actionPerformed relies on when it compares
	 * event sources by identity.
	 */
	private java.awt.Button ivjBtnConn = null;
	private java.awt.Button ivjBtnDPC = null;
	private java.awt.Choice ivjCB_DB = null;
	private java.awt.Choice ivjCB_Join = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel11 = null;
	private java.awt.Label ivjLabel12 = null;
	private java.awt.Label ivjLabel21 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel31 = null;
	private java.awt.Label ivjLabel32 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel41 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.TextField ivjLTF_Count = null;
	private java.awt.TextField ivjLTF_DDM = null;
	private java.awt.TextField ivjLTF_DPC = null;
	private java.awt.TextField ivjLTF_IP1 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.Panel ivjPanel10 = null;
	private java.awt.Panel ivjPanel11 = null;
	private java.awt.Panel ivjPanel12 = null;
	private java.awt.Panel ivjPanel13 = null;
	private java.awt.Panel ivjPanel14 = null;
	private java.awt.Panel ivjPanel15 = null;
	private java.awt.GridLayout ivjPanel15GridLayout = null;
	private java.awt.Panel ivjPanel16 = null;
	private java.awt.Panel ivjPanel17 = null;
	private java.awt.Panel ivjPanel171 = null;
	private java.awt.Panel ivjPanel18 = null;
	private java.awt.Panel ivjPanel19 = null;
	private java.awt.Panel ivjPanel20 = null;
	private java.awt.Panel ivjPanel21 = null;
	private java.awt.Panel ivjPanel23 = null;
	private java.awt.Panel ivjPanel28 = null;
	private java.awt.Panel ivjPanel29 = null;
	private java.awt.Panel ivjPanel3 = null;
	private java.awt.GridLayout ivjPanel3GridLayout = null;
	private java.awt.Panel ivjPanel4 = null;
	private java.awt.BorderLayout ivjPanel4BorderLayout = null;
	private java.awt.Panel ivjPanel5 = null;
	private java.awt.Panel ivjPanel6 = null;
	private java.awt.Panel ivjPanel7 = null;
	private java.awt.Panel ivjPanel8 = null;
	private java.awt.Panel ivjPanel9 = null;
	private java.awt.BorderLayout ivjPanel9BorderLayout = null;
	private java.awt.BorderLayout ivjSpeedTestBorderLayout = null;
	private java.awt.Button ivjBtnDDM = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.List ivjlstData = null;
	private java.awt.TextField ivjreadByte = null;
	private java.awt.TextField ivjtimeFrom = null;
	private java.awt.TextField ivjtimeTo = null;
	private java.awt.Label ivjLabel = null;
	private java.awt.Panel ivjPanel2 = null;

	private java.awt.TextField ivjtxtETime = null;
	private java.awt.Button ivjBtnJDBC = null;
	private java.awt.Label ivjLabel13 = null;
	private java.awt.TextField ivjLTF_JDBC = null;
	private java.awt.Panel ivjPanel110 = null;

/**
 * Reads up to readCount rows of the chosen main table in file order and, for join 1 or 2, looks up
 * the matching row in the next one or two tables by chaining keys. mainDB picks the main table by
 * index 0 to 2, and the joined tables follow in rotation, so main 1 gives tables 2, 3 and 1 in
 * that order.
 */
public String actionDDM(int readCount, int mainDB, int join) {
	DDMKeyFile ddm1 = null;
	DDMKeyFile ddm2 = null;
	DDMKeyFile ddm3 = null;
	DDMKey key2 = null;
	DDMKey key3 = null;
	int cnt1 = 0;
	int cnt2 = 0;
	int cnt3 = 0;
	int tot = 0;

	try {
		// The counts 106, 306 and 506 match the byte sizes in the CB_DB choice labels and are what
		// tot adds per record found. An index outside 0 to 2 leaves ddm1 null, so readFirst throws
		// and the error text is returned.
		switch(mainDB) {
			case 0: ddm1 = ddmSpeed1_; cnt1 = 106; break;// speed_table1
			case 1: ddm1 = ddmSpeed2_; cnt1 = 306; break;// speed_table2
			case 2: ddm1 = ddmSpeed3_; cnt1 = 506; break;// speed_table3
		}

		// Key objects are built only for the joined tables; key2 and key3 stay null when join is
		// too small, and every use of them sits inside the same join test.
		if (join > 0) {
			switch(mainDB) {
				case 0: ddm2 = ddmSpeed2_; cnt2 = 306; break;// speed_table2
				case 1: ddm2 = ddmSpeed3_; cnt2 = 506; break;// speed_table3
				case 2: ddm2 = ddmSpeed1_; cnt2 = 106; break;// speed_table1
			}
			key2 = new DDMKey(ddm2, 1);
		}
		if (join > 1) {
			switch(mainDB) {
				case 0: ddm3 = ddmSpeed3_; cnt3 = 506; break;// speed_table3
				case 1: ddm3 = ddmSpeed1_; cnt3 = 106; break;// speed_table1
				case 2: ddm3 = ddmSpeed2_; cnt3 = 306; break;// speed_table2
			}
			key3 = new DDMKey(ddm3, 1);
		}

		String line = null;

		// Clears the list and result fields and stamps the start time before the first read, so
		// the elapsed figure covers the whole read loop.
		this.getlstData().removeAll();
		this.getreadByte().setText("");
		this.gettxtETime().setText("");
		this.getLabel2().setText("자료 검색중 입니다.");
		// getCurrentTime(false) both returns the start time shown here and stores fTime; the end
		// of the method uses true to fill tTime.
		this.gettimeFrom().setText(getCurrentTime(false));
		this.gettimeTo().setText("");
		
		REC1_ = ddm1.readFirst();
		// The loop stops after readCount rows or at end of file, whichever comes first; a
		// readCount of 0 or less still calls readFirst but adds no rows.
		for (int i = 0; i < readCount && REC1_ != null ; i++) {
			// tot counts only records actually found: with main 0 and join 2, a row whose second
			// lookup fails adds 106, while a fully matched row adds 106 + 306 + 506 = 918.
			tot += cnt1;

			// Each list line starts with the main record's field 1, trimmed and followed by two
			// spaces.
			line = REC1_.getStringField(1).trim() + "  ";

			if (join > 0) {
				// Field 0 of the current main record becomes key value 0 of key2, so the second
				// table is matched on that field; field 1 of each record is what goes into the
				// line.
				key2.setKeyValue(0,REC1_.getStringField(0));
				REC2_ = ddm2.read(key2);
	
				// A missing joined record leaves the line and the tally with only what was found
				// so far, and the row is still added to the list.
				if (REC2_ != null) {
					tot += cnt2;
		
					line += REC2_.getStringField(1).trim() + "  ";
				
					// The third lookup is nested under a found second record because its key comes
					// from REC2_'s field 0; a missing middle record ends the chain for that row.
					if (join > 1) {
						key3.setKeyValue(0,REC2_.getStringField(0));
						REC3_ = ddm3.read(key3);
			
						if (REC3_ != null) {
							tot += cnt3;
				
							line +=  REC3_.getStringField(1).trim() + "  ";
						}
					}
				}
			}			
			// The byte field is refreshed on every row, so it shows a running total while the loop
			// is still going.
			this.getreadByte().setText(tot + " bytes");
			this.getlstData().addItem(line);
			// Only the main file is advanced sequentially; the joined files are read by key alone.
			REC1_ = ddm1.readNext();
		}
		// getCurrentTime(true) stores tTime. The difference is in whole seconds built from the
		// hour, minute and second fields: 12:05:10 to 12:06:02 gives 43562 − 43510 = 52.
		this.gettimeTo().setText(getCurrentTime(true));
		this.gettxtETime().setText("" + (tTime - fTime) );
		return "자료가 검색되었습니다";

	} catch (Exception e) {
		// Any failure inside the block, such as a null file or a failed read, ends here: the list
		// may already hold some rows and timeTo stays empty.
		;
	}
	return "자료 검색중 오류가 발생했습니다";
}

/**
 * Has the remote program do the read in one call. readCount goes into parameter 0 and, when a
 * reply comes back, parameter 1 is shown as text in the byte field. The list is cleared and stays
 * empty on this path because no rows are returned.
 */
public String actionDPC(int readCount) {
	try {
		this.getlstData().removeAll();
		this.getreadByte().setText("");
		this.gettxtETime().setText("");
		this.getLabel2().setText("자료 검색중 입니다.");
		this.gettimeFrom().setText(getCurrentTime(false));
		this.gettimeTo().setText("");

		// PARM_ is built by connectServer; before a connect it is null, this call throws, and the
		// catch returns the error text.
		PARM_.setParm(0, readCount);

		// call returns the reply parameter object. A non-null reply replaces PARM_ and is the
		// object filled on the next call.
		DPCParameter reply = PGM_.call(PARM_);

		if (reply != null) {
			PARM_ = reply;
			// Slot 1 of the reply is shown as given, with no " bytes" suffix added as the other
			// two actions add.
			this.getreadByte().setText(PARM_.getStringParm(1));
		}

		// The end time is stamped whether or not the reply is null, so a failed call still shows
		// its elapsed seconds before the error text is returned.
		this.gettimeTo().setText(getCurrentTime(true));
		this.gettxtETime().setText("" + (tTime - fTime) );
		if (reply == null)
			return "자료 검색중 오류가 발생했습니다";
	} catch (Exception e) {
		return "자료 검색중 오류가 발생했습니다";
	}
	return "3개의 DB로부터 자료가 검색되었습니다";
}

/**
 * Builds one SQL query that joins the same tables in the same rotation as actionDDM and lists the
 * data column of each table per row. key1 and dat1 name the key and data columns of the main
 * table; the later pairs name those of the joined tables.
 */
public String actionJDBC(int readCount, int mainDB, int join) {
	String key1 = null;
	String key2 = null;
	String key3 = null;
	String dat1 = null;
	String dat2 = null;
	String dat3 = null;
	// Table names are appended after "from " with their own leading space, so the text holds
	// double spaces, which SQL treats as one.
	String sql = "select * from ";
	int cnt1 = 0;
	int cnt2 = 0;
	int cnt3 = 0;
	int tot = 0;

	try {
		Statement stmt = JDBCS_.createStatement();

		switch(mainDB) {
			case 0:	sql += " jmtslib.speed1@"; 
				key1 = "sp1key"; dat1 = "sp1dat"; cnt1 = 106;
				break;// speed_table1
			case 1:	sql += " jmtslib.speed2@"; 
				key1 = "sp2key"; dat1 = "sp2dat"; cnt1 = 306;		
				break;// speed_table2
			case 2:	sql += " jmtslib.speed3@";
				key1 = "sp3key"; dat1 = "sp3dat"; cnt1 = 506; 
				break;// speed_table3
		}

		if (join > 0) {
			switch(mainDB) {
				case 0:	sql += ", jmtslib.speed2@";
					dat2 = "sp2dat"; key2 = "sp2key"; cnt2 = 306;					
					break;// speed_table2
				case 1:	sql += ", jmtslib.speed3@"; 
					dat2 = "sp3dat"; key2 = "sp3key"; cnt2 = 506;							
					break;// speed_table3
				case 2:	sql += ", jmtslib.speed1@"; 
					key2 = "sp1key"; dat2 = "sp1dat"; cnt2 = 106;
					break;// speed_table1
			}
		}

		if (join > 1) {
			switch(mainDB) {
				case 0:	sql += ", jmtslib.speed3@"; 
					dat3 = "sp3dat"; key3 = "sp3key"; cnt3 = 506;					
					break;// speed_table3
				case 1:	sql += ", jmtslib.speed1@"; 
					dat3 = "sp1dat"; key3 = "sp1key"; cnt3 = 106;							
					break;// speed_table1
				case 2:	sql += ", jmtslib.speed2@";
					dat3 = "sp2dat"; cnt3 = 306; key3 = "sp2key";
					break;// speed_table2
			}
		}

		// Rows are limited by main key value, not by a row count: readCount 100 adds "sp1key <
		// 101" for main 0, which for whole-number keys matches keys up to 100.
		sql += " where " + key1 + " < " + (readCount + 1);

		// The equality chain key1 = key2 = key3 makes this an inner join; for main 0, join 2 and
		// readCount 100 the text is select * from jmtslib.speed1@, jmtslib.speed2@,
		// jmtslib.speed3@ where sp1key < 101 and sp1key = sp2key and sp2key = sp3key.
		if (join > 0) {
			sql += " and " + key1 + " = " + key2;
		}
		if (join > 1) {
			sql += " and " + key2 + " = " + key3;
		}
		// The start time is stamped after the query text is built but before executeQuery, so only
		// the query and the row fetch are timed.
		this.getlstData().removeAll();
		this.getreadByte().setText("");
		this.gettxtETime().setText("");
		this.getLabel2().setText("자료 검색중 입니다.");
		this.gettimeFrom().setText(getCurrentTime(false));
		this.gettimeTo().setText("");

		ResultSet rs = stmt.executeQuery(sql);

		String line = null;
		while (rs.next()) {
			// Columns are read by name; dat2 and dat3 are null when their table is not joined,
			// which is how the loop knows how many columns to append.
			line = rs.getString(dat1).trim();

			if (dat2 != null)
				line += "  " +  rs.getString(dat2).trim();

			if (dat3 != null)
				line += "  " + rs.getString(dat3).trim();
		
			this.getlstData().addItem(line);
		}
		// The byte figure comes from readCount times the per-table sizes, not from the rows
		// fetched: readCount 100 with main 0 and join 2 gives 106 × 100 + 306 × 100 + 506 × 100 =
		// 91800.
		tot = cnt1 * readCount + cnt2 * readCount + cnt3 * readCount;
		this.getreadByte().setText(tot + " bytes");
		this.gettimeTo().setText(getCurrentTime(true));
		this.gettxtETime().setText("" + (tTime - fTime) );
		return "자료가 검색되었습니다";

	} catch (Exception e) {
		// Any failure, including a null JDBCS_ before a connect, falls through to the error text
		// after this block.
		;
	}
	return "자료 검색중 오류가 발생했습니다";
}

	/**
	 * Routes a click by comparing the event source with the cached buttons; the getters return the
	 * same instances every time, so the identity tests hold.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getBtnDDM()) 
			connEtoC2(e);
		if (e.getSource() == getBtnDPC()) 
			connEtoC3(e);
		if (e.getSource() == getBtnJDBC()) 
			connEtoC4(e);
		if (e.getSource() == getBtnConn()) 
			connEtoC1(e);
	}

/**
 * Opens the DDM, DPC and JDBC sessions in that order, all with the same host and caller name but
 * each on its own port, and returns a refusal message at the first one that does not report
 * connected. Only after all three connect are the keyed files opened, the remote program handle
 * and its two-slot parameter block built, and the buttons switched.
 */
public String connectServer(String serverIP, int ddm, int dpc, int jdbc) {
	///ddm connection
	try {
		DDMS_ = new DDMSession("SPEED", serverIP, ddm);
		// A refusal returns early, leaving the later sessions unchanged and the action buttons
		// disabled; the Connection button stays enabled, so another attempt rebuilds from the DDM
		// session.
		if (!DDMS_.isConnected()) {
			return "JmTS DDM Server와 연결이 거절되었습니다.";
		}

		/////dpc connection
		DPCS_ = new DPCSession("SPEED", serverIP, dpc);
		if (!DPCS_.isConnected()) {
			return "JmTS DPC Server와 연결이 거절되었습니다.";
		}

		/////jdbc connection
		JDBCS_ = new JDBCSession("SPEED", serverIP, jdbc);
		if (!JDBCS_.isConnected()) {
			return "JmTS JDBC Server와 연결이 거절되었습니다.";
		}

		///open DDM table

		ddmSpeed1_ = new DDMKeyFile(DDMS_, "jmtslib", "speed1@");
		// The three files are opened once here and kept open for every later actionDDM call, which
		// only reads from them.
		ddmSpeed1_.open();
		ddmSpeed2_ = new DDMKeyFile(DDMS_, "jmtslib", "speed2@");
		ddmSpeed2_.open();
		ddmSpeed3_ = new DDMKeyFile(DDMS_, "jmtslib", "speed3@");
		ddmSpeed3_.open();

		PGM_ = new DPC(DPCS_, "jmtslib", "speedrm");

		// The parameter block has two slots: actionDPC sets slot 0 to the read count and reads
		// slot 1 back as the byte text.
		PARM_ = new DPCParameter(2);
		// Both slots get their attributes here, before the first call, because actionDPC only sets
		// values and never attributes.
		PARM_.setParmAttribute(0, (short)2, 5.0);
		PARM_.setParmAttribute(1, (short)2, 9.0);

		// The control switch comes last, so the action buttons are enabled only when every step
		// above has succeeded.
		this.getBtnConn().setEnabled(false);
		this.getLTF_IP1().setEnabled(false);
		this.getLTF_DDM().setEnabled(false);
		this.getLTF_DPC().setEnabled(false);
		this.getBtnDDM().setEnabled(true);
		this.getBtnDPC().setEnabled(true);
		this.getBtnJDBC().setEnabled(true);
	} catch (Exception e) {
		// An exception from any session, file or program step lands here; since the controls
		// change only at the end, they keep their earlier state.
		return "JmTS Server와 연결중 오류가 발생했습니다.";
	}

	return "JmTS Server와 연결되었습니다.";
}
/**
 * Handler for the Connection button: reads the host field and the three port fields and shows
 * connectServer's message in Label2.
 */
private String connEtoC1(java.awt.event.ActionEvent arg1) {
	String connEtoC1Result = null;
	try {
		// The port fields are parsed here. A non-numeric entry throws before connectServer runs,
		// and handleException shows it in Label2.
		connEtoC1Result = this.connectServer(getLTF_IP1().getText(), Integer.parseInt(getLTF_DDM().getText()), Integer.parseInt(getLTF_DPC().getText()), Integer.parseInt(getLTF_JDBC().getText()));
		this.getLabel2().setText(connEtoC1Result);

	} catch (java.lang.Throwable ex) {
		handleException(ex);
	}

	return connEtoC1Result;
}
private String connEtoC2(java.awt.event.ActionEvent arg1) {
	String connEtoC2Result = null;
	try {
		// The read count comes from LTF_Count, and the two choices give mainDB and join by
		// position, from 0 to 2 each.
		connEtoC2Result = this.actionDDM(Integer.parseInt(getLTF_Count().getText()), getCB_DB().getSelectedIndex(), getCB_Join().getSelectedIndex());

		// connEtoM2 and connEtoM3 only set Label2 to the returned text and pass any error to
		// handleException.
		this.connEtoM2(connEtoC2Result);
		;
	} catch (java.lang.Throwable ex) {
		handleException(ex);
	}

	return connEtoC2Result;
}
private String connEtoC3(java.awt.event.ActionEvent arg1) {
	String connEtoC3Result = null;
	try {
		// Only the read count is passed on this path; the DB and Join choices are not read.
		connEtoC3Result = this.actionDPC(Integer.parseInt(getLTF_Count().getText()));

		this.connEtoM3(connEtoC3Result);
		;
	} catch (java.lang.Throwable ex) {
		handleException(ex);
	}

	return connEtoC3Result;
}
private String connEtoC4(java.awt.event.ActionEvent arg1) {
	String connEtoC4Result = null;
	try {
		// Takes the same inputs as connEtoC2 but sets Label2 directly instead of going through a
		// connEtoM method.
		connEtoC4Result = this.actionJDBC(Integer.parseInt(getLTF_Count().getText()), getCB_DB().getSelectedIndex(), getCB_Join().getSelectedIndex());

		this.getLabel2().setText(connEtoC4Result);
		;
	} catch (java.lang.Throwable ex) {
		handleException(ex);
	}

	return connEtoC4Result;
}
private void connEtoM2(String result) {
	
	try {
		this.getLabel2().setText(result);
		;
	} catch (java.lang.Throwable ex) {
		handleException(ex);
	}
}
private void connEtoM3(String result) {

	try {
		this.getLabel2().setText(result);
		;
	} catch (java.lang.Throwable ex) {
		handleException(ex);
	}
}
/**
 * Returns a fixed descriptive text for the applet.
 */
public java.lang.String getAppletInfo() {
	return "SpeedTest\n\n유형 설명을 삽입하십시오.\n작성 날짜: (00-04-10 오후 1:38:50)\n@작성자: Administrator\n";
}
	/**
	 * Each widget getter follows one pattern: build on the first call, set name and look, cache in
	 * the ivj field, and hand any construction error to handleException; if the constructor itself
	 * threw, the getter returns null.
	 */
	private java.awt.Button getBtnConn() {
		if (ivjBtnConn == null) {
			try {
				ivjBtnConn = new java.awt.Button();
				ivjBtnConn.setName("BtnConn");

				ivjBtnConn.setBackground(new Color(240, 204, 204));
				ivjBtnConn.setLabel(" Connection ");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjBtnConn;
	}
	private java.awt.Button getBtnDDM() {
		if (ivjBtnDDM == null) {
			try {
				ivjBtnDDM = new java.awt.Button();
				ivjBtnDDM.setName("BtnDDM");
				// The three action buttons start disabled and only a successful connectServer
				// enables them.
				ivjBtnDDM.setEnabled(false);
				ivjBtnDDM.setLabel("DDM");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjBtnDDM;
	}
	private java.awt.Button getBtnDPC() {
		if (ivjBtnDPC == null) {
			try {
				ivjBtnDPC = new java.awt.Button();
				ivjBtnDPC.setName("BtnDPC");
				ivjBtnDPC.setEnabled(false);

				ivjBtnDPC.setLabel("DPC");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjBtnDPC;
	}
	private java.awt.Button getBtnJDBC() {
		if (ivjBtnJDBC == null) {
			try {
				ivjBtnJDBC = new java.awt.Button();
				ivjBtnJDBC.setName("BtnJDBC");
				ivjBtnJDBC.setEnabled(false);
				ivjBtnJDBC.setLabel("JDBC");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjBtnJDBC;
	}
	private java.awt.Choice getCB_DB() {
		if (ivjCB_DB == null) {
			try {
				ivjCB_DB = new java.awt.Choice();
				ivjCB_DB.setName("CB_DB");
				// The item order fixes the index passed as mainDB: 0 is the 106-byte table, 1 the
				// 306-byte one, 2 the 506-byte one.
				ivjCB_DB.addItem("1. 106 Byte");
				ivjCB_DB.addItem("2. 306 Byte");
				ivjCB_DB.addItem("3. 506 Byte");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjCB_DB;
	}
	private java.awt.Choice getCB_Join() {
		if (ivjCB_Join == null) {
			try {
				ivjCB_Join = new java.awt.Choice();
				ivjCB_Join.setName("CB_Join");

				// Index 0 means no join, 1 one joined table and 2 two; the action methods test
				// this index with "> 0" and "> 1".
				ivjCB_Join.addItem("0. None");
				ivjCB_Join.addItem("1. Join");
				ivjCB_Join.addItem("2. Join");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjCB_Join;
	}

	/**
	 * Returns the wall-clock time as H:M:S without zero padding, such as "9:5:7". As a side effect
	 * it stores hours × 3600 + minutes × 60 + seconds in fTime when s is false, or in tTime when s
	 * is true.
	 */
	public String getCurrentTime(boolean s) {
		// The hour, minute and second come from the deprecated Date getters, which read them in
		// the default time zone.
		java.util.GregorianCalendar gc = new java.util.GregorianCalendar();

		java.util.Date now = gc.getTime();
 
		if (s == false)
			fTime = now.getHours() * 3600 + now.getMinutes() * 60 + now.getSeconds();
		else 
			tTime = now.getHours() * 3600 + now.getMinutes() * 60 + now.getSeconds();

		return "" + now.getHours() + ":" + now.getMinutes() + ":" + now.getSeconds();
	}
	private java.awt.Label getLabel() {
		if (ivjLabel == null) {
			try {
				ivjLabel = new java.awt.Label();
				ivjLabel.setName("Label");
				ivjLabel.setAlignment(java.awt.Label.CENTER);

				ivjLabel.setText("소요시간");
				ivjLabel.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel;
	}
	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setAlignment(java.awt.Label.CENTER);

				ivjLabel1.setText("DDM");
				ivjLabel1.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel1;
	}
	private java.awt.Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setAlignment(java.awt.Label.CENTER);

				ivjLabel11.setText("   Jmts IP");
				ivjLabel11.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel11;
	}
	private java.awt.Label getLabel12() {
		if (ivjLabel12 == null) {
			try {
				ivjLabel12 = new java.awt.Label();
				ivjLabel12.setName("Label12");
				ivjLabel12.setAlignment(java.awt.Label.CENTER);

				ivjLabel12.setText("DPC");
				ivjLabel12.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel12;
	}
	private java.awt.Label getLabel13() {
		if (ivjLabel13 == null) {
			try {
				ivjLabel13 = new java.awt.Label();
				ivjLabel13.setName("Label13");
				ivjLabel13.setAlignment(java.awt.Label.CENTER);
				ivjLabel13.setText("JDBC");
				ivjLabel13.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel13;
	}
	private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");

				// Label2 is the status line: the action handlers write their result text here and
				// handleException writes exception text here.
				ivjLabel2.setText("");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel2;
	}
	private java.awt.Label getLabel21() {
		if (ivjLabel21 == null) {
			try {
				ivjLabel21 = new java.awt.Label();
				ivjLabel21.setName("Label21");
				ivjLabel21.setAlignment(java.awt.Label.CENTER);

				ivjLabel21.setText(" ");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel21;
	}
	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setAlignment(java.awt.Label.CENTER);

				ivjLabel3.setText("Read Cnt");
				ivjLabel3.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel3;
	}
	private java.awt.Label getLabel31() {
		if (ivjLabel31 == null) {
			try {
				ivjLabel31 = new java.awt.Label();
				ivjLabel31.setName("Label31");
				ivjLabel31.setAlignment(java.awt.Label.CENTER);
				ivjLabel31.setText("Read Byte");
				ivjLabel31.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel31;
	}
	private java.awt.Label getLabel32() {
		if (ivjLabel32 == null) {
			try {
				ivjLabel32 = new java.awt.Label();
				ivjLabel32.setName("Label32");
				ivjLabel32.setAlignment(java.awt.Label.CENTER);

				ivjLabel32.setText("Time");
				ivjLabel32.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel32;
	}
	private java.awt.Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setAlignment(java.awt.Label.CENTER);

				ivjLabel4.setText("    DB    ");
				ivjLabel4.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel4;
	}
	private java.awt.Label getLabel41() {
		if (ivjLabel41 == null) {
			try {
				ivjLabel41 = new java.awt.Label();
				ivjLabel41.setName("Label41");
				ivjLabel41.setAlignment(java.awt.Label.CENTER);

				ivjLabel41.setText("   Join    ");
				ivjLabel41.setBackground(new Color(204,204,204));
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel41;
	}
	private java.awt.Label getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new java.awt.Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setAlignment(java.awt.Label.CENTER);

				ivjLabel5.setText("-");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLabel5;
	}
	private java.awt.List getlstData() {
		if (ivjlstData == null) {
			try {
				ivjlstData = new java.awt.List();
				ivjlstData.setName("lstData");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjlstData;
	}
	private java.awt.TextField getLTF_Count() {
		if (ivjLTF_Count == null) {
			try {
				ivjLTF_Count = new java.awt.TextField();
				ivjLTF_Count.setName("LTF_Count");

				// The read count text is parsed with Integer.parseInt on every action, so
				// non-numeric text stops the action before any read.
				ivjLTF_Count.setText("100");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLTF_Count;
	}
	private java.awt.TextField getLTF_DDM() {
		if (ivjLTF_DDM == null) {
			try {
				ivjLTF_DDM = new java.awt.TextField();
				ivjLTF_DDM.setName("LTF_DDM");

				// The default port text for the DDM session, parsed by connEtoC1 before
				// connectServer runs.
				ivjLTF_DDM.setText("5203");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLTF_DDM;
	}
	private java.awt.TextField getLTF_DPC() {
		if (ivjLTF_DPC == null) {
			try {
				ivjLTF_DPC = new java.awt.TextField();
				ivjLTF_DPC.setName("LTF_DPC");

				ivjLTF_DPC.setText("5204");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLTF_DPC;
	}
	private java.awt.TextField getLTF_IP1() {
		if (ivjLTF_IP1 == null) {
			try {
				ivjLTF_IP1 = new java.awt.TextField();
				ivjLTF_IP1.setName("LTF_IP1");
				ivjLTF_IP1.setText("203.0.113.9");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLTF_IP1;
	}
	private java.awt.TextField getLTF_JDBC() {
		if (ivjLTF_JDBC == null) {
			try {
				ivjLTF_JDBC = new java.awt.TextField();
				ivjLTF_JDBC.setName("LTF_JDBC");
				ivjLTF_JDBC.setText("5205");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjLTF_JDBC;
	}
	private java.awt.Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				// Panel1, Panel12 and Panel110 each pair a caption on the west with a port field
				// in the center.
				ivjPanel1.setLayout(new java.awt.BorderLayout());

				ivjPanel1.setBackground(Color.white);
				getPanel1().add(getLabel1(), "West");
				getPanel1().add(getLTF_DDM(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel1;
	}
	private java.awt.Panel getPanel10() {
		if (ivjPanel10 == null) {
			try {
				ivjPanel10 = new java.awt.Panel();
				ivjPanel10.setName("Panel10");
				ivjPanel10.setLayout(new java.awt.BorderLayout());

				getPanel10().add(getLabel3(), "West");
				getPanel10().add(getLTF_Count(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel10;
	}
	private java.awt.Panel getPanel11() {
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new java.awt.Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(new java.awt.BorderLayout());

				ivjPanel11.setBackground(Color.white);
				getPanel11().add(getLabel11(), "West");
				getPanel11().add(getPanel3(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel11;
	}
	private java.awt.Panel getPanel110() {
		if (ivjPanel110 == null) {
			try {
				ivjPanel110 = new java.awt.Panel();
				ivjPanel110.setName("Panel110");
				ivjPanel110.setLayout(new java.awt.BorderLayout());

				ivjPanel110.setBackground(Color.white);
				getPanel110().add(getLabel13(), "West");
				getPanel110().add(getLTF_JDBC(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel110;
	}
	private java.awt.Panel getPanel12() {
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(new java.awt.BorderLayout());

				ivjPanel12.setBackground(Color.white);
				getPanel12().add(getLabel12(), "West");
				getPanel12().add(getLTF_DPC(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel12;
	}
	private java.awt.Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				// A default GridLayout puts every added component in one row, one cell each;
				// GridLayout ignores the name passed with add, so the add order fixes the cells as
				// DDM, DPC, JDBC.
				ivjPanel13.setLayout(new java.awt.GridLayout());

				getPanel13().add(getPanel1(), getPanel1().getName());
				getPanel13().add(getPanel12(), getPanel12().getName());
				getPanel13().add(getPanel110(), getPanel110().getName());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel13;
	}
	private java.awt.Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				// The host group and the three port groups share this row in two equal cells.
				ivjPanel14.setLayout(new java.awt.GridLayout());

				getPanel14().add(getPanel11(), getPanel11().getName());
				getPanel14().add(getPanel13(), getPanel13().getName());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel14;
	}
	/**
	 * The grid set up by getPanel15GridLayout has two rows: the connection row from Panel16 sits
	 * above the read-options row from Panel19.
	 */
	private java.awt.Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(getPanel15GridLayout());

				getPanel15().add(getPanel16(), getPanel16().getName());
				getPanel15().add(getPanel19(), getPanel19().getName());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel15;
	}
	private java.awt.GridLayout getPanel15GridLayout() {
		// Builds a new layout on each call, and getPanel15 calls it once, when its panel is first
		// made; the local variable shadows the field of the same name.
		java.awt.GridLayout ivjPanel15GridLayout = null;
		try {
			/* Create part */
			ivjPanel15GridLayout = new java.awt.GridLayout();

			ivjPanel15GridLayout.setRows(2);
		} catch (java.lang.Throwable ex) {
			handleException(ex);
		}
		return ivjPanel15GridLayout;
	}
	private java.awt.Panel getPanel16() {
		if (ivjPanel16 == null) {
			try {
				ivjPanel16 = new java.awt.Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(new java.awt.BorderLayout());

				// The connection fields fill the center and the Connection button sits at the east
				// edge.
				getPanel16().add(getPanel14(), "Center");
				getPanel16().add(getBtnConn(), "East");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel16;
	}
	private java.awt.Panel getPanel17() {
		if (ivjPanel17 == null) {
			try {
				ivjPanel17 = new java.awt.Panel();
				ivjPanel17.setName("Panel17");
				ivjPanel17.setLayout(new java.awt.BorderLayout());

				getPanel17().add(getLabel4(), "West");
				getPanel17().add(getCB_DB(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel17;
	}
	private java.awt.Panel getPanel171() {
		if (ivjPanel171 == null) {
			try {
				ivjPanel171 = new java.awt.Panel();
				ivjPanel171.setName("Panel171");
				ivjPanel171.setLayout(new java.awt.BorderLayout());

				getPanel171().add(getLabel41(), "West");
				getPanel171().add(getCB_Join(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel171;
	}
	private java.awt.Panel getPanel18() {
		if (ivjPanel18 == null) {
			try {
				ivjPanel18 = new java.awt.Panel();
				ivjPanel18.setName("Panel18");
				// The Read Cnt, DB and Join controls share one row in equal cells.
				ivjPanel18.setLayout(new java.awt.GridLayout());

				getPanel18().add(getPanel10(), getPanel10().getName());
				getPanel18().add(getPanel17(), getPanel17().getName());
				getPanel18().add(getPanel171(), getPanel171().getName());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel18;
	}
	private java.awt.Panel getPanel19() {
		if (ivjPanel19 == null) {
			try {
				ivjPanel19 = new java.awt.Panel();
				ivjPanel19.setName("Panel19");
				ivjPanel19.setLayout(new java.awt.BorderLayout());

				// The read options fill the center and the three action buttons sit at the east
				// edge.
				getPanel19().add(getPanel18(), "Center");
				getPanel19().add(getPanel20(), "East");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel19;
	}
	private java.awt.Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				// GridBag row 0 holds eight cells from column 0 to 7: byte caption and field, time
				// caption, start time, dash, end time, elapsed caption and field; cells with
				// weightx 1 share extra width, and ipadx 20 widens the two time fields.
				ivjPanel2.setLayout(new GridBagLayout());

				java.awt.GridBagConstraints constraintsLabel31 = new java.awt.GridBagConstraints();
				constraintsLabel31.gridx = 0; constraintsLabel31.gridy = 0;
				constraintsLabel31.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(getLabel31(), constraintsLabel31);

				java.awt.GridBagConstraints constraintsreadByte = new java.awt.GridBagConstraints();
				constraintsreadByte.gridx = 1; constraintsreadByte.gridy = 0;
				constraintsreadByte.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsreadByte.weightx = 1.0;
				constraintsreadByte.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(getreadByte(), constraintsreadByte);

				java.awt.GridBagConstraints constraintsLabel32 = new java.awt.GridBagConstraints();
				constraintsLabel32.gridx = 2; constraintsLabel32.gridy = 0;
				constraintsLabel32.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(getLabel32(), constraintsLabel32);

				java.awt.GridBagConstraints constraintstimeFrom = new java.awt.GridBagConstraints();
				constraintstimeFrom.gridx = 3; constraintstimeFrom.gridy = 0;
				constraintstimeFrom.fill = java.awt.GridBagConstraints.BOTH;
				constraintstimeFrom.weightx = 1.0;
				constraintstimeFrom.ipadx = 20;
				constraintstimeFrom.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(gettimeFrom(), constraintstimeFrom);

				java.awt.GridBagConstraints constraintsLabel5 = new java.awt.GridBagConstraints();
				constraintsLabel5.gridx = 4; constraintsLabel5.gridy = 0;
				getPanel2().add(getLabel5(), constraintsLabel5);

				java.awt.GridBagConstraints constraintstimeTo = new java.awt.GridBagConstraints();
				constraintstimeTo.gridx = 5; constraintstimeTo.gridy = 0;
				constraintstimeTo.fill = java.awt.GridBagConstraints.BOTH;
				constraintstimeTo.weightx = 1.0;
				constraintstimeTo.ipadx = 20;
				constraintstimeTo.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(gettimeTo(), constraintstimeTo);

				java.awt.GridBagConstraints constraintsLabel = new java.awt.GridBagConstraints();
				constraintsLabel.gridx = 6; constraintsLabel.gridy = 0;
				constraintsLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(getLabel(), constraintsLabel);

				java.awt.GridBagConstraints constraintstxtETime = new java.awt.GridBagConstraints();
				constraintstxtETime.gridx = 7; constraintstxtETime.gridy = 0;
				constraintstxtETime.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintstxtETime.weightx = 1.0;
				constraintstxtETime.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel2().add(gettxtETime(), constraintstxtETime);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel2;
	}
	private java.awt.Panel getPanel20() {
		if (ivjPanel20 == null) {
			try {
				ivjPanel20 = new java.awt.Panel();
				ivjPanel20.setName("Panel20");
				ivjPanel20.setLayout(new java.awt.GridLayout());

				// The buttons fill the grid in the order DDM, JDBC, DPC; DPC is added without a
				// name, which GridLayout would ignore anyway.
				getPanel20().add(getBtnDDM(), getBtnDDM().getName());
				getPanel20().add(getBtnJDBC(), getBtnJDBC().getName());
				ivjPanel20.add(getBtnDPC());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel20;
	}
	private java.awt.Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new java.awt.Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(new java.awt.BorderLayout());

				// The host field fills the center, with a blank label at its east edge as spacing.
				getPanel21().add(getLTF_IP1(), "Center");
				getPanel21().add(getLabel21(), "East");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel21;
	}
	private java.awt.Panel getPanel23() {
		if (ivjPanel23 == null) {
			try {
				ivjPanel23 = new java.awt.Panel();
				ivjPanel23.setName("Panel23");
				ivjPanel23.setLayout(new java.awt.BorderLayout());

				// The rows list fills the center, with an empty header panel above it and the
				// result fields below.
				getPanel23().add(getPanel28(), "North");
				getPanel23().add(getlstData(), "Center");
				getPanel23().add(getPanel2(), "South");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel23;
	}
	private java.awt.Panel getPanel28() {
		if (ivjPanel28 == null) {
			try {
				ivjPanel28 = new java.awt.Panel();
				ivjPanel28.setName("Panel28");
				ivjPanel28.setLayout(new java.awt.BorderLayout());

				// Panel29 is an empty grid panel placed at the west of the header.
				getPanel28().add(getPanel29(), "West");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel28;
	}
	private java.awt.Panel getPanel29() {
		if (ivjPanel29 == null) {
			try {
				ivjPanel29 = new java.awt.Panel();
				ivjPanel29.setName("Panel29");
				ivjPanel29.setLayout(new java.awt.GridLayout());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel29;
	}
	private java.awt.Panel getPanel3() {
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new java.awt.Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(getPanel3GridLayout());

				getPanel3().add(getPanel21(), getPanel21().getName());
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel3;
	}
	private java.awt.GridLayout getPanel3GridLayout() {
		java.awt.GridLayout ivjPanel3GridLayout = null;
		try {
			/* Create part */
			ivjPanel3GridLayout = new java.awt.GridLayout();
			ivjPanel3GridLayout.setRows(1);
		} catch (java.lang.Throwable ex) {
			handleException(ex);
		}
		return ivjPanel3GridLayout;
	}
	private java.awt.Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new java.awt.Panel();
				ivjPanel4.setName("Panel4");
				// Panel4 centers Panel9 and surrounds it with four empty panels that have no
				// layout manager, with 2-pixel gaps between the regions.
				ivjPanel4.setLayout(getPanel4BorderLayout());

				getPanel4().add(getPanel5(), "North");
				getPanel4().add(getPanel6(), "South");
				getPanel4().add(getPanel7(), "East");
				getPanel4().add(getPanel8(), "West");
				getPanel4().add(getPanel9(), "Center");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel4;
	}
	private java.awt.BorderLayout getPanel4BorderLayout() {
		java.awt.BorderLayout ivjPanel4BorderLayout = null;
		try {
			/* Create part */
			ivjPanel4BorderLayout = new java.awt.BorderLayout();
			ivjPanel4BorderLayout.setVgap(2);
			ivjPanel4BorderLayout.setHgap(2);
		} catch (java.lang.Throwable ex) {
			handleException(ex);
		}
		return ivjPanel4BorderLayout;
	}
	private java.awt.Panel getPanel5() {
		if (ivjPanel5 == null) {
			try {
				ivjPanel5 = new java.awt.Panel();
				ivjPanel5.setName("Panel5");
				ivjPanel5.setLayout(null);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel5;
	}
	private java.awt.Panel getPanel6() {
		if (ivjPanel6 == null) {
			try {
				ivjPanel6 = new java.awt.Panel();
				ivjPanel6.setName("Panel6");
				ivjPanel6.setLayout(null);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel6;
	}
	private java.awt.Panel getPanel7() {
		if (ivjPanel7 == null) {
			try {
				ivjPanel7 = new java.awt.Panel();
				ivjPanel7.setName("Panel7");
				ivjPanel7.setLayout(null);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel7;
	}
	private java.awt.Panel getPanel8() {
		if (ivjPanel8 == null) {
			try {
				ivjPanel8 = new java.awt.Panel();
				ivjPanel8.setName("Panel8");
				ivjPanel8.setLayout(null);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel8;
	}
	private java.awt.Panel getPanel9() {
		if (ivjPanel9 == null) {
			try {
				ivjPanel9 = new java.awt.Panel();
				ivjPanel9.setName("Panel9");
				ivjPanel9.setLayout(getPanel9BorderLayout());

				getPanel9().add(getPanel15(), "North");
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjPanel9;
	}
	private java.awt.BorderLayout getPanel9BorderLayout() {
		java.awt.BorderLayout ivjPanel9BorderLayout = null;
		try {
			/* Create part */
			ivjPanel9BorderLayout = new java.awt.BorderLayout();
			ivjPanel9BorderLayout.setVgap(0);
			ivjPanel9BorderLayout.setHgap(0);
		} catch (java.lang.Throwable ex) {
			handleException(ex);
		}
		return ivjPanel9BorderLayout;
	}
	private java.awt.TextField getreadByte() {
		if (ivjreadByte == null) {
			try {
				ivjreadByte = new java.awt.TextField();
				ivjreadByte.setName("readByte");
				// A read-only byte display in 14-point bold (style 1 is Font.BOLD); the actions
				// overwrite its initial text.
				ivjreadByte.setFont(new java.awt.Font("dialog", 1, 14));
				ivjreadByte.setText("0 bytes");
				ivjreadByte.setEditable(false);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjreadByte;
	}
	private java.awt.BorderLayout getSpeedTestBorderLayout() {
		java.awt.BorderLayout ivjSpeedTestBorderLayout = null;
		try {
			/* Create part */
			ivjSpeedTestBorderLayout = new java.awt.BorderLayout();
			// The top-level applet layout keeps regions 5 pixels apart horizontally and 7
			// vertically.
			ivjSpeedTestBorderLayout.setVgap(7);
			ivjSpeedTestBorderLayout.setHgap(5);
		} catch (java.lang.Throwable ex) {
			handleException(ex);
		}
		return ivjSpeedTestBorderLayout;
	}
	private java.awt.TextField gettimeFrom() {
		if (ivjtimeFrom == null) {
			try {
				ivjtimeFrom = new java.awt.TextField();
				ivjtimeFrom.setName("timeFrom");

				ivjtimeFrom.setFont(new java.awt.Font("dialog", 1, 12));
				// The time fields are read-only and only code sets their text.
				ivjtimeFrom.setEditable(false);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjtimeFrom;
	}
	private java.awt.TextField gettimeTo() {
		if (ivjtimeTo == null) {
			try {
				ivjtimeTo = new java.awt.TextField();
				ivjtimeTo.setName("timeTo");

				ivjtimeTo.setFont(new java.awt.Font("dialog", 1, 12));
				ivjtimeTo.setEditable(false);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjtimeTo;
	}
	private java.awt.TextField gettxtETime() {
		if (ivjtxtETime == null) {
			try {
				ivjtxtETime = new java.awt.TextField();
				ivjtxtETime.setName("txtETime");

				ivjtxtETime.setFont(new java.awt.Font("dialog", 1, 12));
				ivjtxtETime.setEditable(false);
			} catch (java.lang.Throwable ex) {
				handleException(ex);
			}
		}
		return ivjtxtETime;
	}
	private void handleException(java.lang.Throwable exception) {
		// Writes the exception text to the status label only when that label already exists;
		// before getLabel2 first runs, the exception is dropped.
		if (ivjLabel2 != null)
			ivjLabel2.setText(exception.toString());
	}
	public void init() {
		try {
			// Builds the whole widget tree through the getters, placing the controls at north, the
			// rows area at center and the status label at south, then wires the listeners.
			super.init();
			setName("SpeedTest");
			setLayout(getSpeedTestBorderLayout());
			setSize(550, 386);
			add(getPanel4(), "North");
			add(getPanel23(), "Center");
			add(getLabel2(), "South");
			// Listeners are added last; initConnections calls the same cached getters, so it
			// attaches to the buttons already placed in the tree.
			initConnections();
		} catch (java.lang.Throwable ex) {
			// On failure, three more items are added to each choice and the exception text is
			// shown.
			getCB_DB().addItem("1     100");
			getCB_DB().addItem("2     300");
			getCB_DB().addItem("3     500");
			getCB_Join().addItem("0");
			getCB_Join().addItem("1");
			getCB_Join().addItem("2");				
			handleException(ex);
		}
	}
private void initConnections() throws java.lang.Exception {
	// Registers the applet itself as the listener for all four buttons; actionPerformed tells them
	// apart by source.
	getBtnDDM().addActionListener(this);
	getBtnDPC().addActionListener(this);
	getBtnJDBC().addActionListener(this);
	getBtnConn().addActionListener(this);
}
/**
 * java.applet.Applet를 시작하는 main() 메소드
 *
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Runs the applet in a plain Frame instead of inside a browser.
	try {
		/* java.applet.Applet가 작성되는 Frame */
		java.awt.Frame frame = new java.awt.Frame();

		java.lang.Class cls = Class.forName("mbi.jmts.sample.SpeedTest");
		java.lang.ClassLoader loader = cls.getClassLoader();
		// The applet is created by class name through Beans.instantiate, using this class's own
		// loader.
		SpeedTest aSpeedTest = (SpeedTest) java.beans.Beans.instantiate(loader, "mbi.jmts.sample.SpeedTest");
		frame.add("Center", aSpeedTest);
		// The frame takes the applet's current size.
		frame.setSize(aSpeedTest.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the window ends the whole JVM with status 0.
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("java.applet.Applet의 main()에서 예외 발생");
		exception.printStackTrace(System.out);
	}
}
	public void paint(java.awt.Graphics g) {

		// paint only delegates to the superclass.
		super.paint(g);

	}
}
