/*
 * Runs a window for reading and changing rows of a department table over a JmTS JDBC session. The
 * user first connects using the server address, port and user typed in the top panel.
 * connectToJDBCSession opens the session and prepares the single-row and all-rows queries, and
 * only after that does it enable the record buttons. actionPerformed sends each button click to a
 * connEtoC handler, which calls getRecord, updateRecord, insertRecord, deleteRecord or
 * getAllRecord and shows the returned status text on Label6. Widgets are created lazily by their
 * getter methods and cached in the ivj fields, while insert, update and delete build SQL text from
 * the field values with quote and number.
 */
package mbi.jmts.sample;

import java.awt.Frame;

import mbi.jmts.jdbc.JDBCSession;
import mbi.jmts.jdbc.PreparedStatement;
import mbi.jmts.jdbc.ResultSet;
import mbi.jmts.jdbc.Statement;

/**
 * The frame is its own action and window listener: initConnections registers this instance on
 * every button and on the frame itself, and actionPerformed and windowClosing then dispatch by
 * comparing the event source.
 */
public class JmTS_JDBC extends Frame implements java.awt.event.ActionListener, java.awt.event.WindowListener {

	//JmTS JDBC session
	private JDBCSession JDBCS_ = null; 

	//Prepared statements
	private PreparedStatement psAllRecord	= null;
	/**
	 * Both statements are prepared together in connectToJDBCSession right after the session
	 * reports it is connected. They stay null until then, which is why the Get and All buttons
	 * that reach them start disabled.
	 */
	private PreparedStatement psSingleRecord	= null;

	/**
	 * Each ivj field starts null and is filled by its matching getter on the first call. Most code
	 * reaches components through the getters, so a component exists from its first use, not from
	 * its declaration.
	 */
	private java.awt.Button ivjbtnDelete = null;
	private java.awt.Button ivjbtnGet = null;
	private java.awt.Button ivjbtnInsert = null;
	private java.awt.Button ivjbtnJDBCConnect = null;
	private java.awt.Button ivjbtnUpdate = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel101 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.Label ivjLabel6 = null;
	private java.awt.Label ivjLabel61 = null;
	private java.awt.Label ivjLabel7 = null;
	private java.awt.Label ivjLabel71 = null;
	private java.awt.Label ivjLabel72 = null;
	private java.awt.Label ivjLabel8 = null;
	private java.awt.Label ivjLabel91 = null;
	private java.awt.Panel ivjPanel1 = null;
	private java.awt.Panel ivjPanel2 = null;
	private java.awt.Panel ivjPanel3 = null;
	private java.awt.Panel ivjPanel4 = null;
	private java.awt.TextField ivjTextField1 = null;
	private java.awt.TextField ivjTextField2 = null;
	private java.awt.TextField ivjTextField3 = null;
	private java.awt.TextField ivjtxtCNM = null;
	private java.awt.TextField ivjtxtCOD = null;
	private java.awt.TextField ivjtxtENM = null;
	private java.awt.TextField ivjtxtKNM = null;
	private java.awt.TextField ivjtxtSNM = null;
	private java.awt.TextField ivjtxtUDP = null;
	private java.awt.Button ivjbtnAll = null;
	private java.awt.Panel ivjContentsPane1 = null;
	private java.awt.List ivjlstDPT = null;
	private java.awt.Frame ivjfrmAll = null;
	private java.awt.Button ivjbtnHide = null;
	private java.awt.TextField ivjtxtSDT = null;

	/**
	 * Disposes the main frame when it is closing. main registers a second closing listener that
	 * ends the process.
	 */
	private void connEtoC1(java.awt.event.WindowEvent e) {
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Reads address, port and user from the three connection fields, connects, and puts the
	 * returned status on Label6.
	 */
	private String connEtoC2(java.awt.event.ActionEvent e) {
		String connEtoC2Result = null;
		try {			
			// A non-numeric port makes Integer.parseInt throw before any session is created.
			// handleException then shows the error on Label6.
			connEtoC2Result = connectToJDBCSession(getTextField1().getText(),
														 Integer.parseInt(getTextField2().getText()),
														 getTextField3().getText());
			// Reached only if connectToJDBCSession returned. When parsing the port fails, this
			// method returns null and Label6 keeps the text written by handleException.
			connEtoM2 (connEtoC2Result);

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC2Result;
	}
	/**
	 * getRecord fills the form on a match, and its status text goes to Label6 either way.
	 */
	private String connEtoC3(java.awt.event.ActionEvent e) {
		String connEtoC3Result = null;
		try {			
			connEtoC3Result = getRecord(gettxtCOD().getText());
			connEtoM2 (connEtoC3Result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC3Result;
	}
	/**
	 * The seven texts must follow the parameter order cod, knm, cnm, enm, snm, sdt, upd. All of
	 * them are Strings, so a swap would still compile and would write values into the wrong
	 * columns.
	 */
	private String connEtoC4(java.awt.event.ActionEvent e) {
		String connEtoC4Result = null;
		try {		

			connEtoC4Result = updateRecord(gettxtCOD().getText(),
												 gettxtKNM().getText(),
												 gettxtCNM().getText(),
												 gettxtENM().getText(),
												 gettxtSNM().getText(),
												 gettxtSDT().getText(),
												 gettxtUDP().getText());
			connEtoM3 (connEtoC4Result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC4Result;
	}
	/**
	 * Uses the same seven fields in the same order as the update handler. insertRecord then places
	 * them into positional VALUES.
	 */
	private String connEtoC5(java.awt.event.ActionEvent e) {
		String connEtoC5Result = null;
		try {	

			connEtoC5Result = insertRecord(gettxtCOD().getText(),
												 gettxtKNM().getText(),
												 gettxtCNM().getText(),
												 gettxtENM().getText(),
												 gettxtSNM().getText(),
												 gettxtSDT().getText(),
												 gettxtUDP().getText());
			connEtoM4 (connEtoC5Result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC5Result;
	}
	/**
	 * Deletes the row whose code is in txtCOD. On success deleteRecord also empties the form.
	 */
	private String connEtoC6(java.awt.event.ActionEvent e) {
		String connEtoC6Result = null;
		try {			
			connEtoC6Result = deleteRecord(gettxtCOD().getText());
			connEtoM6 (connEtoC6Result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC6Result;
	}
	/**
	 * Lists every row in the separate frame and then passes the returned text to Label6.
	 */
	private String connEtoC7(java.awt.event.ActionEvent e) {
		String connEtoC7Result = null;
		try {			
			// Like the other record handlers, this result is passed to Label6. Rows appear in the
			// separate frame.
			connEtoC7Result = getAllRecord();
			connEtoM2 (connEtoC7Result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC7Result;
	}
	/**
	 * connEtoM2, connEtoM3, connEtoM4 and connEtoM6 have identical bodies. Each writes its
	 * argument to the status label.
	 */
	private void connEtoM2(String result) {
		try {
			this.getLabel6().setText(result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM3(String result) {
		try {
			this.getLabel6().setText(result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM4(String result) {
		try {
			this.getLabel6().setText(result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Closes the list frame opened by getAllRecord. The frame object stays cached in ivjfrmAll, so
	 * the next All click shows that same frame again.
	 */
	private void connEtoM5(java.awt.event.ActionEvent e) {
		try {
			this.getfrmAll().dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM6(String result) {
		try {
			this.getLabel6().setText(result);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	/**
	 * This constructor is the one that builds the widget tree and registers the listeners, through
	 * initialize.
	 */
	public JmTS_JDBC() {
		super();
		initialize();
	}

	/**
	 * Sets the title and nothing else. initialize is not called here, so this path adds no widgets
	 * or listeners.
	 */
	public JmTS_JDBC(String title) {
		super(title);
	}

	/**
	 * Each getter returns the cached button it registered in initConnections, so the identity
	 * checks match the clicked button. The checks are separate ifs, but one source can equal only
	 * one button.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getbtnGet()) 
			connEtoC3(e);
		if (e.getSource() == getbtnUpdate()) 
			connEtoC4(e);
		if (e.getSource() == getbtnInsert()) 
			connEtoC5(e);
		if (e.getSource() == getbtnDelete()) 
			connEtoC6(e);
		if (e.getSource() == getbtnAll()) 
			connEtoC7(e);
		if (e.getSource() == getbtnHide()) 
			connEtoM5(e);
		if (e.getSource() == getbtnJDBCConnect()) 
			connEtoC2(e);
	}
	/**
	 * Creates a new session and stores it in JDBCS_. If the server refuses, the method returns a
	 * message and the buttons stay as they were. If an exception occurs, including one from
	 * prepareStatement, the method returns an "Error : " string and the buttons also stay
	 * unchanged.
	 */
	public String connectToJDBCSession(String ip, int port, String user) {
		
		try {

			JDBCS_ = new JDBCSession(user, ip, port);

			// The refusal text is returned before any statement is prepared, so the record buttons
			// remain disabled.
			if (!JDBCS_.isConnected()) return ("JmTS Server와 연결이 거절되었습니다.");
			else {

				// Prepared Statement
				psSingleRecord = JDBCS_.prepareStatement(
						"SELECT * FROM jmtslib.MBIDPT@ WHERE DPTCOD = ?");
				psAllRecord = JDBCS_.prepareStatement(
						"SELECT * FROM jmtslib.MBIDPT@ ORDER BY dptcod");			
				
				// The buttons are toggled only after both statements are prepared. Disabling
				// Connect prevents a second session from replacing JDBCS_ through the UI.
				getbtnJDBCConnect().setEnabled(false);
				getbtnDelete().setEnabled(true);
				getbtnGet().setEnabled(true);
				getbtnInsert().setEnabled(true);
				getbtnUpdate().setEnabled(true);
				getbtnAll().setEnabled(true);		
			}
			// Only the connected branch reaches this line, because the refused branch returns
			// earlier.
			return " Connected to JmTS JDBC server.";

		} catch (Exception e) {
			return ("Error : "+e.toString());
		}
	}

	/**
	 * Doubles single quotes so a value can be placed inside an SQL string literal.
	 */
	private static String quote(String value) {
		// A null value is returned as null, not as an empty string.
		if (value == null) return null;
		// For example, A'B becomes A''B, so the text stays inside the surrounding single quotes as
		// one literal instead of ending it early.
		return value.replace("'", "''");
	}

	/**
	 * Writes a value as a plain numeric SQL literal.
	 */
	private static String number(String value) {
		// A null value is returned as null.
		if (value == null) return null;
		// Trims and parses the text, so "  42 " gives 42, "007" gives 7 and "1E+3" gives 1000.
		// Empty or non-numeric text throws NumberFormatException. The calling insertRecord or
		// updateRecord catches it and reports a failure before any SQL is executed.
		return new java.math.BigDecimal(value.trim()).toPlainString();
	}

	/**
	 * Deletes by code only. The value is quoted into the WHERE literal, and any exception becomes
	 * a " Delete failed : " string.
	 */
	public String deleteRecord(String cod) {

		try {						
			Statement s = JDBCS_.createStatement();
			String updateString = "\tDELETE FROM  jmtslib.MBIDPT@ "+
								  "\t\tWHERE\tDPTCOD = '"+quote(cod)+"' ";

			// The affected-row count is not checked, so a code that matches no row still reports "
			// Deleted record".
			s.executeUpdate(updateString); 
			
			// Clear the fields
			this.setResult(null);
			// setResult(null) leaves txtCOD untouched, so the code field is emptied here
			// separately.
			this.gettxtCOD().setText("");
			return " Deleted record";
		} catch (Exception e) {
			return (" Delete failed : "+e.toString());
		}
	}

	/**
	 * Fills the list in the separate frame with one line per row, in the order given by the
	 * prepared ORDER BY dptcod query.
	 */
	public String getAllRecord() {

		// The list is emptied before the query runs, so repeated clicks replace the rows instead
		// of appending to them. If the query fails, the list stays empty.
		this.getlstDPT().removeAll();
		ResultSet rs = null;
		String row = null;

		try {
			// If executeQuery throws, the frame is not shown and the error string is returned.
			// connEtoC7 puts that string on Label6.
			rs = this.psAllRecord.executeQuery();
			
			// The frame is shown before the rows are added, and getfrmAll returns the same cached
			// frame each time.
			this.getfrmAll().show();
						
			// Values are joined with two spaces and are not trimmed. A null column appears as the
			// text null through string concatenation.
			while ( rs.next() ) {
				row =	rs.getString("DPTCOD")+"  "+
						rs.getString("DPTKNM")+"  "+
						rs.getString("DPTCNM")+"  "+
						rs.getString("DPTENM")+"  "+
						rs.getString("DPTSNM")+"  "+
						rs.getString("DPTSDT")+"  "+
						rs.getString("DPTUDP");
				this.getlstDPT().add(row);
			}
			// The empty string clears Label6 through connEtoC7, because the rows themselves are
			// shown in the list frame.
			return "";		
		} catch (Exception e) {
			return ("Error : "+e.toString());
		}
	}
	/**
	 * getbtnAll property value.
	 */
	private java.awt.Button getbtnAll() {
		// The All button starts disabled, and only connectToJDBCSession enables it.
		if (ivjbtnAll == null) {
			try {
				ivjbtnAll = new java.awt.Button();
				ivjbtnAll.setName("btnAll");
				ivjbtnAll.setEnabled(false);
				ivjbtnAll.setLabel("All");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnAll;
	}
	/**
	 * getbtnDelete property value.
	 */
	private java.awt.Button getbtnDelete() {
		// The Delete button starts disabled until a successful connection.
		if (ivjbtnDelete == null) {
			try {
				ivjbtnDelete = new java.awt.Button();
				ivjbtnDelete.setName("btnDelete");
				ivjbtnDelete.setEnabled(false);
				ivjbtnDelete.setLabel("Delete");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnDelete;
	}
	/**
	 * getbtnGet property value.
	 */
	private java.awt.Button getbtnGet() {
		// The Get button starts disabled until a successful connection.
		if (ivjbtnGet == null) {
			try {
				ivjbtnGet = new java.awt.Button();
				ivjbtnGet.setName("btnGet");
				ivjbtnGet.setEnabled(false);
				ivjbtnGet.setLabel("Get");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnGet;
	}
	/**
	 * getbtnHide property value.
	 */
	private java.awt.Button getbtnHide() {
		// The OK button in the list frame is never disabled. actionPerformed routes it to
		// connEtoM5.
		if (ivjbtnHide == null) {
			try {
				ivjbtnHide = new java.awt.Button();
				ivjbtnHide.setName("btnHide");
				ivjbtnHide.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnHide;
	}
	/**
	 * getbtnInsert property value.
	 */
	private java.awt.Button getbtnInsert() {
		// The Insert button starts disabled until a successful connection.
		if (ivjbtnInsert == null) {
			try {
				ivjbtnInsert = new java.awt.Button();
				ivjbtnInsert.setName("btnInsert");
				ivjbtnInsert.setEnabled(false);
				ivjbtnInsert.setLabel("Insert");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnInsert;
	}
	/**
	 * getbtnJDBCConnect property value.
	 */
	private java.awt.Button getbtnJDBCConnect() {
		// The Connect button is the only button enabled at start, and connectToJDBCSession
		// disables it after a successful connection.
		if (ivjbtnJDBCConnect == null) {
			try {
				ivjbtnJDBCConnect = new java.awt.Button();
				ivjbtnJDBCConnect.setName("btnJDBCConnect");
				ivjbtnJDBCConnect.setEnabled(true);
				ivjbtnJDBCConnect.setLabel("JDBC Connect");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnJDBCConnect;
	}
	/**
	 * getbtnUpdate property value.
	 */
	private java.awt.Button getbtnUpdate() {
		// The Update button starts disabled until a successful connection.
		if (ivjbtnUpdate == null) {
			try {
				ivjbtnUpdate = new java.awt.Button();
				ivjbtnUpdate.setName("btnUpdate");
				ivjbtnUpdate.setEnabled(false);
				ivjbtnUpdate.setLabel("Update");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUpdate;
	}
	/**
	 * getContentsPane property value.
	 */
	private java.awt.Panel getContentsPane() {
		// The field is assigned before the nested getContentsPane() calls, so those calls return
		// this same panel instead of recursing. The connection panel sits north, the status area
		// south and the record form in the center.
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new java.awt.BorderLayout());
				getContentsPane().add(getPanel1(), "North");
				getContentsPane().add(getPanel2(), "South");
				getContentsPane().add(getPanel4(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}
	/**
	 * getContentsPane1 property value.
	 */
	private java.awt.Panel getContentsPane1() {
		// The nested calls here also see the field already set. The list fills the center and the
		// OK button sits south.
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new java.awt.Panel();
				ivjContentsPane1.setName("ContentsPane1");
				ivjContentsPane1.setLayout(new java.awt.BorderLayout());
				getContentsPane1().add(getlstDPT(), "Center");
				getContentsPane1().add(getbtnHide(), "South");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}
	/**
	 * getfrmAll property value.
	 */
	private java.awt.Frame getfrmAll() {
		// Builds a separate top-level frame with fixed bounds: origin 44,478 and size 514 by 198.
		// Its content is the list and OK button panel.
		if (ivjfrmAll == null) {
			try {
				ivjfrmAll = new java.awt.Frame();
				ivjfrmAll.setName("frmAll");
				ivjfrmAll.setLayout(new java.awt.BorderLayout());
				ivjfrmAll.setBounds(44, 478, 514, 198);
				ivjfrmAll.setTitle("JDBC All Dept");
				getfrmAll().add(getContentsPane1(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjfrmAll;
	}
	/**
	 * getLabel1 property value.
	 */
	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("JmTS Server IP");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	/**
	 * getLabel101 property value.
	 */
	private java.awt.Label getLabel101() {
		if (ivjLabel101 == null) {
			try {
				ivjLabel101 = new java.awt.Label();
				ivjLabel101.setName("Label101");
				ivjLabel101.setText("상위부서");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel101;
	}
	/**
	 * getLabel2 property value.
	 */
	private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setText("JmTS JDBC Port");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	/**
	 * getLabel3 property value.
	 */
	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setText("USER");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}
	/**
	 * getLabel4 property value.
	 */
	private java.awt.Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setText("부서코드");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}
	/**
	 * getLabel5 property value.
	 */
	private java.awt.Label getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new java.awt.Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setText("한글부서명");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}
	/**
	 * getLabel6 property value.
	 */
	private java.awt.Label getLabel6() {
		// Label6 is the status line for every handler. It starts empty, and handleException writes
		// to it only once it exists.
		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new java.awt.Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setText("");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}
	/**
	 * getLabel61 property value.
	 */
	private java.awt.Label getLabel61() {
		if (ivjLabel61 == null) {
			try {
				ivjLabel61 = new java.awt.Label();
				ivjLabel61.setName("Label61");
				ivjLabel61.setText("한자부서명");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel61;
	}
	/**
	 * getLabel7 property value.
	 */
	private java.awt.Label getLabel7() {
		// Label7 is an empty label in column 0 of the record form. Its ipadx of 20 acts as a left
		// margin.
		if (ivjLabel7 == null) {
			try {
				ivjLabel7 = new java.awt.Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setText("");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel7;
	}
	/**
	 * getLabel71 property value.
	 */
	private java.awt.Label getLabel71() {
		if (ivjLabel71 == null) {
			try {
				ivjLabel71 = new java.awt.Label();
				ivjLabel71.setName("Label71");
				ivjLabel71.setText("영문부서명");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel71;
	}
	/**
	 * getLabel72 property value.
	 */
	private java.awt.Label getLabel72() {
		// Label72 is an empty label in column 4 of the record form. Its ipadx of 30 acts as a
		// right margin.
		if (ivjLabel72 == null) {
			try {
				ivjLabel72 = new java.awt.Label();
				ivjLabel72.setName("Label72");
				ivjLabel72.setText("");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel72;
	}
	/**
	 * getLabel8 property value.
	 */
	private java.awt.Label getLabel8() {
		if (ivjLabel8 == null) {
			try {
				ivjLabel8 = new java.awt.Label();
				ivjLabel8.setName("Label8");
				ivjLabel8.setText("부서약어");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel8;
	}
	/**
	 * getLabel91 property value.
	 */
	private java.awt.Label getLabel91() {
		if (ivjLabel91 == null) {
			try {
				ivjLabel91 = new java.awt.Label();
				ivjLabel91.setName("Label91");
				ivjLabel91.setText("부서시작일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel91;
	}
	/**
	 * getlstDPT property value.
	 */
	private java.awt.List getlstDPT() {
		// The list shows one formatted line per department row from getAllRecord.
		if (ivjlstDPT == null) {
			try {
				ivjlstDPT = new java.awt.List();
				ivjlstDPT.setName("lstDPT");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlstDPT;
	}
	/**
	 * getPanel1 property value.
	 */
	private java.awt.Panel getPanel1() {
		// Lays out a three-row grid: captions in column 0, the address, port and user fields in
		// column 1, and the Connect button in column 2.
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsLabel1 = new java.awt.GridBagConstraints();
				constraintsLabel1.gridx = 0; constraintsLabel1.gridy = 0;
				constraintsLabel1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getLabel1(), constraintsLabel1);

				java.awt.GridBagConstraints constraintsLabel2 = new java.awt.GridBagConstraints();
				constraintsLabel2.gridx = 0; constraintsLabel2.gridy = 1;
				constraintsLabel2.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getLabel2(), constraintsLabel2);

				java.awt.GridBagConstraints constraintsLabel3 = new java.awt.GridBagConstraints();
				constraintsLabel3.gridx = 0; constraintsLabel3.gridy = 2;
				constraintsLabel3.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel3.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getLabel3(), constraintsLabel3);

				java.awt.GridBagConstraints constraintsTextField1 = new java.awt.GridBagConstraints();
				constraintsTextField1.gridx = 1; constraintsTextField1.gridy = 0;
				constraintsTextField1.anchor = java.awt.GridBagConstraints.WEST;
				constraintsTextField1.weightx = 1.0;
				// The ipadx values widen the fields beyond their preferred width: 100 pixels for
				// the address and 50 for the port and user.
				constraintsTextField1.ipadx = 100;
				constraintsTextField1.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getTextField1(), constraintsTextField1);

				java.awt.GridBagConstraints constraintsTextField2 = new java.awt.GridBagConstraints();
				constraintsTextField2.gridx = 1; constraintsTextField2.gridy = 1;
				constraintsTextField2.anchor = java.awt.GridBagConstraints.WEST;
				constraintsTextField2.weightx = 1.0;
				constraintsTextField2.ipadx = 50;
				constraintsTextField2.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getTextField2(), constraintsTextField2);

				java.awt.GridBagConstraints constraintsTextField3 = new java.awt.GridBagConstraints();
				constraintsTextField3.gridx = 1; constraintsTextField3.gridy = 2;
				constraintsTextField3.anchor = java.awt.GridBagConstraints.WEST;
				constraintsTextField3.weightx = 1.0;
				constraintsTextField3.ipadx = 50;
				constraintsTextField3.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getTextField3(), constraintsTextField3);

				// The Connect button starts at column 2, row 1, spans three columns and three
				// rows, and fills its whole area.
				java.awt.GridBagConstraints constraintsbtnJDBCConnect = new java.awt.GridBagConstraints();
				constraintsbtnJDBCConnect.gridx = 2; constraintsbtnJDBCConnect.gridy = 1;
				constraintsbtnJDBCConnect.gridwidth = 3;
				constraintsbtnJDBCConnect.gridheight = 3;
				constraintsbtnJDBCConnect.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnJDBCConnect.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getbtnJDBCConnect(), constraintsbtnJDBCConnect);

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}
	/**
	 * getPanel2 property value.
	 */
	private java.awt.Panel getPanel2() {
		// Puts the status label below an otherwise empty Panel3.
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(new java.awt.BorderLayout());
				getPanel2().add(getLabel6(), "South");
				getPanel2().add(getPanel3(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}
	/**
	 * getPanel3 property value.
	 */
	private java.awt.Panel getPanel3() {
		// Panel3 has a GridLayout, but no component is added to it in this class.
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new java.awt.Panel();
				ivjPanel3.setName("Panel3");
				ivjPanel3.setLayout(new java.awt.GridLayout());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}
	/**
	 * getPanel4 property value.
	 */
	private java.awt.Panel getPanel4() {
		// Lays out the record form: captions in column 1, rows 0 to 6; the matching text fields in
		// column 2; and the Get, Update, Delete, Insert and All buttons in column 3, rows 0 to 4.
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new java.awt.Panel();
				ivjPanel4.setName("Panel4");
				ivjPanel4.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsLabel4 = new java.awt.GridBagConstraints();
				constraintsLabel4.gridx = 1; constraintsLabel4.gridy = 0;
				constraintsLabel4.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel4.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel4(), constraintsLabel4);

				java.awt.GridBagConstraints constraintsLabel5 = new java.awt.GridBagConstraints();
				constraintsLabel5.gridx = 1; constraintsLabel5.gridy = 1;
				constraintsLabel5.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel5.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel5.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel5(), constraintsLabel5);

				java.awt.GridBagConstraints constraintsLabel61 = new java.awt.GridBagConstraints();
				constraintsLabel61.gridx = 1; constraintsLabel61.gridy = 2;
				constraintsLabel61.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel61.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel61.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel61(), constraintsLabel61);

				// Unlike the other captions, this one sets no fill or anchor, so GridBagLayout
				// centers it in its cell.
				java.awt.GridBagConstraints constraintsLabel71 = new java.awt.GridBagConstraints();
				constraintsLabel71.gridx = 1; constraintsLabel71.gridy = 3;
				constraintsLabel71.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel71(), constraintsLabel71);

				java.awt.GridBagConstraints constraintsLabel8 = new java.awt.GridBagConstraints();
				constraintsLabel8.gridx = 1; constraintsLabel8.gridy = 4;
				constraintsLabel8.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel8.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel8.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel8(), constraintsLabel8);

				java.awt.GridBagConstraints constraintsLabel91 = new java.awt.GridBagConstraints();
				constraintsLabel91.gridx = 1; constraintsLabel91.gridy = 5;
				constraintsLabel91.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel91.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel91.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel91(), constraintsLabel91);

				java.awt.GridBagConstraints constraintsLabel101 = new java.awt.GridBagConstraints();
				constraintsLabel101.gridx = 1; constraintsLabel101.gridy = 6;
				constraintsLabel101.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabel101.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabel101.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel101(), constraintsLabel101);

				java.awt.GridBagConstraints constraintstxtCOD = new java.awt.GridBagConstraints();
				constraintstxtCOD.gridx = 2; constraintstxtCOD.gridy = 0;
				constraintstxtCOD.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtCOD.weightx = 1.0;
				// The ipadx values set how wide each field is relative to the others. The code and
				// parent fields get 20, the name fields 150 or 100, and the start field 70.
				constraintstxtCOD.ipadx = 20;
				constraintstxtCOD.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtCOD(), constraintstxtCOD);

				java.awt.GridBagConstraints constraintstxtKNM = new java.awt.GridBagConstraints();
				constraintstxtKNM.gridx = 2; constraintstxtKNM.gridy = 1;
				constraintstxtKNM.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtKNM.weightx = 1.0;
				constraintstxtKNM.ipadx = 150;
				constraintstxtKNM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtKNM(), constraintstxtKNM);

				java.awt.GridBagConstraints constraintstxtCNM = new java.awt.GridBagConstraints();
				constraintstxtCNM.gridx = 2; constraintstxtCNM.gridy = 2;
				constraintstxtCNM.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtCNM.weightx = 1.0;
				constraintstxtCNM.ipadx = 150;
				constraintstxtCNM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtCNM(), constraintstxtCNM);

				java.awt.GridBagConstraints constraintstxtENM = new java.awt.GridBagConstraints();
				constraintstxtENM.gridx = 2; constraintstxtENM.gridy = 3;
				constraintstxtENM.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtENM.weightx = 1.0;
				constraintstxtENM.ipadx = 150;
				constraintstxtENM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtENM(), constraintstxtENM);

				java.awt.GridBagConstraints constraintstxtSNM = new java.awt.GridBagConstraints();
				constraintstxtSNM.gridx = 2; constraintstxtSNM.gridy = 4;
				constraintstxtSNM.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtSNM.weightx = 1.0;
				constraintstxtSNM.ipadx = 100;
				constraintstxtSNM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtSNM(), constraintstxtSNM);

				java.awt.GridBagConstraints constraintstxtSDT = new java.awt.GridBagConstraints();
				constraintstxtSDT.gridx = 2; constraintstxtSDT.gridy = 5;
				constraintstxtSDT.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtSDT.weightx = 1.0;
				constraintstxtSDT.ipadx = 70;
				constraintstxtSDT.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtSDT(), constraintstxtSDT);

				java.awt.GridBagConstraints constraintstxtUDP = new java.awt.GridBagConstraints();
				constraintstxtUDP.gridx = 2; constraintstxtUDP.gridy = 6;
				constraintstxtUDP.anchor = java.awt.GridBagConstraints.WEST;
				constraintstxtUDP.weightx = 1.0;
				constraintstxtUDP.ipadx = 20;
				constraintstxtUDP.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtUDP(), constraintstxtUDP);

				java.awt.GridBagConstraints constraintsbtnGet = new java.awt.GridBagConstraints();
				constraintsbtnGet.gridx = 3; constraintsbtnGet.gridy = 0;
				constraintsbtnGet.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnGet.ipadx = 40;
				constraintsbtnGet.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnGet(), constraintsbtnGet);

				java.awt.GridBagConstraints constraintsbtnUpdate = new java.awt.GridBagConstraints();
				constraintsbtnUpdate.gridx = 3; constraintsbtnUpdate.gridy = 1;
				constraintsbtnUpdate.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnUpdate.ipadx = 40;
				constraintsbtnUpdate.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnUpdate(), constraintsbtnUpdate);

				java.awt.GridBagConstraints constraintsbtnDelete = new java.awt.GridBagConstraints();
				constraintsbtnDelete.gridx = 3; constraintsbtnDelete.gridy = 2;
				constraintsbtnDelete.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnDelete.ipadx = 40;
				constraintsbtnDelete.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnDelete(), constraintsbtnDelete);

				java.awt.GridBagConstraints constraintsbtnInsert = new java.awt.GridBagConstraints();
				constraintsbtnInsert.gridx = 3; constraintsbtnInsert.gridy = 3;
				constraintsbtnInsert.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnInsert.ipadx = 40;
				constraintsbtnInsert.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnInsert(), constraintsbtnInsert);

				java.awt.GridBagConstraints constraintsLabel7 = new java.awt.GridBagConstraints();
				constraintsLabel7.gridx = 0; constraintsLabel7.gridy = 0;
				constraintsLabel7.ipadx = 20;
				constraintsLabel7.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel7(), constraintsLabel7);

				java.awt.GridBagConstraints constraintsLabel72 = new java.awt.GridBagConstraints();
				constraintsLabel72.gridx = 4; constraintsLabel72.gridy = 0;
				constraintsLabel72.ipadx = 30;
				constraintsLabel72.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel72(), constraintsLabel72);

				java.awt.GridBagConstraints constraintsbtnAll = new java.awt.GridBagConstraints();
				constraintsbtnAll.gridx = 3; constraintsbtnAll.gridy = 4;
				constraintsbtnAll.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnAll.ipadx = 40;
				constraintsbtnAll.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnAll(), constraintsbtnAll);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}
	/**
	 * Binds the code to the single parameter of the prepared query and shows the first matching
	 * row.
	 */
	public String getRecord(String DptCode) {

		ResultSet rs = null;

		try {
			// Set parameters and execute the query.
			this.psSingleRecord.setString(1, DptCode);
			rs = this.psSingleRecord.executeQuery();

			// next() moves to the first row and returns false when nothing matches. If several
			// rows share the code, only the first row is displayed.
			if ( !rs.next() ) {

				// Clears every field except txtCOD, so the code the user typed stays in place, for
				// example for a following insert.
				this.setResult(null);
				return "Record not found.";

			} else {

				this.setResult(rs);
				return " Record found.";
			}


		} catch (Exception e) {
			// This error prefix is "Error : :", unlike the "Error : " prefix used by the other
			// lookups.
			return ("Error : :"+e.toString());
		}
	}
	/**
	 * gettextField1 property value.
	 */
	private java.awt.TextField getTextField1() {
		// The address field is prefilled. connEtoC2 passes its text unchanged as the server
		// address.
		if (ivjTextField1 == null) {
			try {
				ivjTextField1 = new java.awt.TextField();
				ivjTextField1.setName("TextField1");
				ivjTextField1.setText("203.0.113.10");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField1;
	}
	/**
	 * gettextField2 property value.
	 */
	private java.awt.TextField getTextField2() {
		// The port text is parsed with Integer.parseInt in connEtoC2, so it must be a whole
		// number.
		if (ivjTextField2 == null) {
			try {
				ivjTextField2 = new java.awt.TextField();
				ivjTextField2.setName("TextField2");
				ivjTextField2.setText("5205");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField2;
	}
	/**
	 * gettextField3 property value.
	 */
	private java.awt.TextField getTextField3() {
		if (ivjTextField3 == null) {
			try {
				ivjTextField3 = new java.awt.TextField();
				ivjTextField3.setName("TextField3");
				// The echo character masks the user text on screen. getText still returns the real
				// value.
				ivjTextField3.setEchoChar('*');
				ivjTextField3.setText("JDBCUser");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField3;
	}
	/**
	 * gettxtCNM property value.
	 */
	private java.awt.TextField gettxtCNM() {
		if (ivjtxtCNM == null) {
			try {
				ivjtxtCNM = new java.awt.TextField();
				ivjtxtCNM.setName("txtCNM");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtCNM;
	}
	/**
	 * gettxtCOD property value.
	 */
	private java.awt.TextField gettxtCOD() {
		// txtCOD holds the key that every record action uses: the lookup parameter, the UPDATE and
		// DELETE WHERE value, and the first INSERT value.
		if (ivjtxtCOD == null) {
			try {
				ivjtxtCOD = new java.awt.TextField();
				ivjtxtCOD.setName("txtCOD");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtCOD;
	}
	/**
	 * gettxtENM property value.
	 */
	private java.awt.TextField gettxtENM() {
		if (ivjtxtENM == null) {
			try {
				ivjtxtENM = new java.awt.TextField();
				ivjtxtENM.setName("txtENM");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtENM;
	}
	/**
	 * gettxtKNM property value.
	 */
	private java.awt.TextField gettxtKNM() {
		if (ivjtxtKNM == null) {
			try {
				ivjtxtKNM = new java.awt.TextField();
				ivjtxtKNM.setName("txtKNM");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtKNM;
	}
	/**
	 * gettxtSDT property value.
	 */
	private java.awt.TextField gettxtSDT() {
		// txtSDT is passed through number, so it must hold numeric text or insert and update fail.
		if (ivjtxtSDT == null) {
			try {
				ivjtxtSDT = new java.awt.TextField();
				ivjtxtSDT.setName("txtSDT");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtSDT;
	}
	/**
	 * gettxtSNM property value.
	 */
	private java.awt.TextField gettxtSNM() {
		if (ivjtxtSNM == null) {
			try {
				ivjtxtSNM = new java.awt.TextField();
				ivjtxtSNM.setName("txtSNM");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtSNM;
	}
	/**
	 * gettxtUDP property value.
	 */
	private java.awt.TextField gettxtUDP() {
		if (ivjtxtUDP == null) {
			try {
				ivjtxtUDP = new java.awt.TextField();
				ivjtxtUDP.setName("txtUDP");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtUDP;
	}
	/**
	 * Shows every Throwable routed here on Label6, once that label exists.
	 */
	private void handleException(Throwable exception) {
		// toString gives the exception class and message. If Label6 has not been created yet, the
		// error is dropped without any output.
		if (ivjLabel6 != null) ivjLabel6.setText("Error : " + exception.toString());
	}
	/**
	 * Trims a column value, showing a null column as an empty field.
	 */
	private static String trimmed(String value) {
		// Used only by setResult, so the form never shows padding or the text null.
		return (value == null) ? "" : value.trim();
	}
	/**
	 * 초기화 연결
	 */
	private void initConnections() throws java.lang.Exception {
		// Registers this frame as its own window listener, which makes windowClosing dispose it.
		// The button getters return the instances already placed by getContentsPane.
		this.addWindowListener(this);
		getbtnGet().addActionListener(this);
		getbtnUpdate().addActionListener(this);
		getbtnInsert().addActionListener(this);
		getbtnDelete().addActionListener(this);
		getbtnAll().addActionListener(this);
		getbtnHide().addActionListener(this);
		getbtnJDBCConnect().addActionListener(this);
	}
	/**
	 * JmTS_JDBC 초기화
	 */
	private void initialize() {

		// Builds the whole widget tree through getContentsPane before initConnections registers
		// the listeners. Because of this order, Label6 already exists when a later failure is
		// reported.
		try {
			setName("DPTAccessApplication");
			setLayout(new java.awt.BorderLayout());
			// The main window is sized at 512 by 370.
			setSize(512, 370);
			setTitle("JDBC 부서관리");
			add(getContentsPane(), "Center");
			initConnections();
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Inserts one row by position, with no column list, so the thirteen values must follow the
	 * table's column order. The user values go into positions 1, 3 to 6, 8 and 10, and the
	 * remaining positions are fixed literals. Any exception becomes a " Insert failed : " string.
	 */
	public String insertRecord(String cod, String knm,
			     					   String cnm, String enm,
						               String snm, String sdt, String upd) {
		try {

			Statement s = JDBCS_.createStatement();
			String updateString = "\tINSERT INTO jmtslib.MBIDPT@ "+
								  "\t\tVALUES(\t'"+quote(cod)+"', 'Y', "+
								  "\t\t\t'"+quote(knm)+"', "+
								  "\t\t\t'"+quote(cnm)+"', "+
								  "\t\t\t'"+quote(enm)+"', "+
								  "\t\t\t'"+quote(snm)+"', ' ', "+
								  "\t\t\t'"+quote(upd)+"', '12345',"+
								  "\t\t\t "+number(sdt)+", "+
								  "\t\t\t0, 0, ' ')";

			// The row count is not checked, so " Insert Record" is returned whenever executeUpdate
			// does not throw.
			s.executeUpdate(updateString); 
			return " Insert Record";
		} catch (Exception e) {
			return (" Insert failed : "+e.toString());
		}
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Creates the window, registers an exit-on-close listener and shows it. Startup failures
		// are reported on the console.
		try {
			JmTS_JDBC aDPTAccessApplication;
			aDPTAccessApplication = new JmTS_JDBC();
			// This listener runs alongside the frame's own windowClosing handler, so closing the
			// window both disposes the frame and ends the process.
			aDPTAccessApplication.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aDPTAccessApplication.setVisible(true);
		} catch (Throwable exception) {
			// The message goes to System.err, but the stack trace goes to System.out.
			System.err.println("java.awt.Frame의 main()에서 예외 발생");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Copies the current row into the seven form fields. The caller must already have positioned
	 * the cursor with next(), as getRecord does. A null argument clears the form.
	 */
	public void setResult(ResultSet rs) {

		try {
			if (rs != null) {

				// Each column is trimmed before display, so padding from fixed-width columns never
				// reaches the fields. A null column is shown as an empty field.
				this.gettxtCOD().setText(trimmed(rs.getString("DPTCOD")));
				this.gettxtKNM().setText(trimmed(rs.getString("DPTKNM")));
				this.gettxtCNM().setText(trimmed(rs.getString("DPTCNM")));
				this.gettxtENM().setText(trimmed(rs.getString("DPTENM")));
				this.gettxtSNM().setText(trimmed(rs.getString("DPTSNM")));
				this.gettxtSDT().setText(trimmed(rs.getString("DPTSDT")));
				this.gettxtUDP().setText(trimmed(rs.getString("DPTUDP")));	
			}
			else {

				// txtCOD is not cleared on this branch. deleteRecord clears it itself when it
				// needs to.
				this.gettxtKNM().setText("");
				this.gettxtCNM().setText("");
				this.gettxtENM().setText("");
				this.gettxtSNM().setText("");
				this.gettxtSDT().setText("");
				this.gettxtUDP().setText("");	
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Updates the six non-key columns of the row whose DPTCOD equals cod. The key itself is never
	 * changed. DPTSDT is written unquoted through number, and any exception becomes a " Update
	 * failed : " string.
	 */
	public String updateRecord(String cod, String knm,
			     					   String cnm, String enm,
						               String snm, String sdt, String upd) {
		try {

			Statement s = JDBCS_.createStatement();

			String updateString = "UPDATE JMTSLIB.MBIDPT@ "+
								  "SET\tDPTKNM = '"+quote(knm)+"' "+
								  ", \tDPTCNM = '"+quote(cnm)+"' "+
								  ", \tDPTENM = '"+quote(enm)+"' "+
								  ", \tDPTSNM = '"+quote(snm)+"' "+
								  ", \tDPTSDT =  "+number(sdt)+"  "+
								  ", \tDPTUDP = '"+quote(upd)+"' "+
								  "WHERE DPTCOD = '"+quote(cod)+"'";

			// The affected-row count is not checked, so a code that matches no row still reports "
			// Record Updated".
			s.executeUpdate(updateString); 
			return " Record Updated";
		} catch (Exception e) {
			return (" Update failed : "+e.toString());
		}
	}
	/**
	 * The empty handlers exist only to satisfy WindowListener. windowClosing is the only window
	 * event this class acts on.
	 */
	public void windowActivated(java.awt.event.WindowEvent e) {}
	public void windowClosed(java.awt.event.WindowEvent e) {}
	/**
	 * The source check limits disposal to this main frame. In this class, the list frame has no
	 * window listener.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		if (e.getSource() == this) 
			connEtoC1(e);
	}
	public void windowDeactivated(java.awt.event.WindowEvent e) {}
	public void windowDeiconified(java.awt.event.WindowEvent e) {}
	public void windowIconified(java.awt.event.WindowEvent e) {}
	public void windowOpened(java.awt.event.WindowEvent e) {}
}
