/*
 * A desktop AWT form for working with department rows in table MBIDPT@ over JDBC. The user
 * connects with a system name, user id and password, then looks up, updates, inserts or deletes a
 * row by department code, or lists every row in a second window. Each click reaches
 * actionPerformed, which calls one connEto wrapper per button. The database wrappers read the text
 * fields, call a public method, and write the returned status string into the bottom label, so
 * database failures come back as text instead of being thrown. connectToDB creates the shared
 * connection and the two reusable queries, and the other data buttons stay disabled until it
 * succeeds, so connecting must come first. Every widget is built lazily by a getter that caches it
 * in a field, so the layout code and the listener wiring work on the same instances.
 */
package mbi.jmts.sample.study;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class JDBCDept extends java.awt.Frame 
	implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	/**
	 * The one connection used by every database method. It stays null until connectToDB succeeds
	 * and goes back to null if connectToDB fails after opening it. Calls made while it is null
	 * throw inside their try blocks and come back as error text.
	 */
	private Connection dbConnect = null;
	/**
	 * Prepared once in connectToDB and reused on every All click. The insert, update and delete
	 * statements are instead built on each call.
	 */
	private PreparedStatement psAllRecord = null;
	/**
	 * The lookup by department code, prepared once and bound again with a new code on each Get.
	 */
	private PreparedStatement psSingleRecord = null;
	/**
	 * The component fields below start null and are filled by their matching getters. Each getter
	 * builds its component on the first call and returns the cached one after that.
	 */
	private Button ivjbtnDelete = null;
	private Button ivjbtnGet = null;
	private Button ivjbtnInsert = null;
	private Button ivjbtnJDBCConnect = null;
	private Button ivjbtnUpdate = null;
	private Panel ivjContentsPane = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel101 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	private Label ivjLabel6 = null;
	private Label ivjLabel61 = null;
	private Label ivjLabel7 = null;
	private Label ivjLabel71 = null;
	private Label ivjLabel72 = null;
	private Label ivjLabel8 = null;
	private Label ivjLabel91 = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel2 = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel4 = null;
	/**
	 * TextField1 to TextField3 hold the system name, user id and password, which connEtoC2 reads
	 * in that order.
	 */
	private TextField ivjTextField1 = null;
	private TextField ivjTextField2 = null;
	private TextField ivjTextField3 = null;
	/**
	 * The seven txt fields hold one row's columns. setResult writes them, and the update and
	 * insert wrappers read them back.
	 */
	private TextField ivjtxtCNM = null;
	private TextField ivjtxtCOD = null;
	private TextField ivjtxtENM = null;
	private TextField ivjtxtKNM = null;
	private TextField ivjtxtSNM = null;
	private TextField ivjtxtUDP = null;
	private Button ivjbtnAll = null;
	private java.awt.Panel ivjContentsPane1 = null;
	/**
	 * getAllRecord fills this list with one formatted line per table row; the list is shown inside
	 * frmAll.
	 */
	private java.awt.List ivjlstDPT = null;
	/**
	 * The second top-level window, which lists all rows. After OK disposes it, the object stays in
	 * this field and the next All click shows it again.
	 */
	private Frame ivjfrmAll = null;
	private Button ivjbtnHide = null;
	private TextField ivjtxtSDT = null;
	
	/**
	 * The only constructor that builds and wires the form, and the one main uses.
	 */
	public JDBCDept() {
		super();
		initialize();
	}
	
	/**
	 * Creates the frame with the given title without building its components.
	 * @param title java.lang.String
	 */
	public JDBCDept(String title) {
		// initialize is not called here, so no listener is registered and actionPerformed is never
		// reached for this frame.
		super(title);
	}
	
	/**
	 * Dispatches the button events.
	 * @param e java.awt.Frame의 사건을 설명한다.
	 */
	public void actionPerformed(ActionEvent e) {
		// Button들의 event 처리
		if (e.getSource() == getbtnJDBCConnect())
			connEtoC2(e);
		// These checks are separate ifs, not else-if. Each one compares identity with a distinct
		// cached button, so at most one branch runs per event.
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
		// Hide is labelled OK and closes the list window. It goes to a disposing wrapper, not a
		// database call.
		if (e.getSource() == getbtnHide())
			connEtoM5(e);
	}
	
	public String connectToDB(String systemName, String userid, String password) {
		try {
			// Loads the driver class by name so DriverManager can resolve the jdbc:as400 URL. If
			// the class is absent, the exception reaches the catch before any connection exists,
			// and dbConnect stays as it was.
			Class.forName("com.ibm.as400.access.AS400JDBCDriver");
			// If the connection opens but a prepare fails, the connection is closed, the buttons
			// stay disabled, and the error text is returned.
			dbConnect = DriverManager.getConnection(
			"jdbc:as400://"
				+ systemName
				+ "/jmtslib;naming=sql;errors=full;date format=iso", userid, password);
			// The ? is bound on each lookup in getRecord, so a Get only binds and executes.
			psSingleRecord =
				dbConnect.prepareStatement(
					"SELECT * FROM MBIDPT@ WHERE DPTCOD = ?");
			psAllRecord = dbConnect.prepareStatement("SELECT * FROM MBIDPT@");
			
			// The buttons change state only after both prepares succeed. Disabling Connect stops a
			// second click from opening another connection over dbConnect.
			getbtnJDBCConnect().setEnabled(false);
			getbtnDelete().setEnabled(true);
			getbtnGet().setEnabled(true);
			getbtnInsert().setEnabled(true);
			getbtnUpdate().setEnabled(true);
			getbtnAll().setEnabled(true);
			return " Connected to AS/400."; 
		} catch (Exception e) {
			// If the failure happened before the connection opened, dbConnect is still null and
			// there is nothing to close.
			if (dbConnect != null) {
				try {
					dbConnect.close();
				} catch (Exception ce) {
				}
				// Setting the field back to null sends later database calls down the same error
				// path they take before any connect.
				dbConnect = null;
			}
			return "Error : " + e.toString();
		}
	}
	
	/**
	 * connEtoC1:  (JDBCDept.window.windowClosing(java.awt.event.WindowEvent) --> JDBCDept.dispose()V)
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void connEtoC1(WindowEvent arg1) {
		// Releases this frame's window. The program itself ends through the System.exit listener
		// that main adds, not here.
		try {
			dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * connEtoC2:  (btnJDBCConnect.action.actionPerformed(java.awt.event.ActionEvent) --> JDBCDept.connectToDB(Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;)Ljava.lang.String;)
	 * @param arg1 java.awt.event.ActionEvent
	 * @return java.lang.String
	 */
	private String connEtoC2(ActionEvent arg1) {
		// Stays null only if something before the assignment throws, because connectToDB reports
		// its own failures as text.
		String connEtoC2Result = null;
		try {
			// Argument order maps TextField1 to the system name, TextField2 to the user id and
			// TextField3 to the password.
			connEtoC2Result =
				this.connectToDB(
					getTextField1().getText(),
					getTextField2().getText(),
					getTextField3().getText());
			// Shows the success or error text in the status label.
			connEtoM1(connEtoC2Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC2Result;
	}
	
	/**
	 * connEtoC3:  (btnGet.action.actionPerformed(java.awt.event.ActionEvent) --> JDBCDept.getRecord(Ljava.lang.String;)Ljava.lang.String;)
	 * @param arg1 java.awt.event.ActionEvent
	 * @return java.lang.String
	 */
	private String connEtoC3(ActionEvent arg1) {
		String connEtoC3Result = null;
		try {
			// Only the code field is read. On a hit, getRecord refills all seven fields through
			// setResult; on a miss it clears every field except the code.
			connEtoC3Result = this.getRecord(gettxtCOD().getText());
			connEtoM2(connEtoC3Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC3Result;
	}
	
	/**
	 * connEtoC4:  (btnUpdate.action.actionPerformed(java.awt.event.ActionEvent) --> JDBCDept.updateRecord(Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;)Ljava.lang.String;)
	 * @param arg1 java.awt.event.ActionEvent
	 * @return java.lang.String
	 */
	 
	private String connEtoC4(ActionEvent arg1) {
		String connEtoC4Result = null;
		try {
			// Passes the fields in the order cod, knm, cnm, enm, snm, sdt, upd. updateRecord binds
			// them into its own placeholder order, with cod last for the WHERE clause.
			connEtoC4Result = this.updateRecord(
				gettxtCOD().getText(),
				gettxtKNM().getText(),
				gettxtCNM().getText(),
				gettxtENM().getText(),
				gettxtSNM().getText(),
				gettxtSDT().getText(),
				gettxtUDP().getText());
			connEtoM3(connEtoC4Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC4Result;
	}
	
	/**
	 * connEtoC5:  (btnInsert.action.actionPerformed(java.awt.event.ActionEvent) --> JDBCDept.insertRecord(Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;)Ljava.lang.String;)
	 * @param arg1 java.awt.event.ActionEvent
	 * @return java.lang.String
	 */
	 
	private String connEtoC5(ActionEvent arg1) {
		String connEtoC5Result = null;
		try {
			// Uses the same argument order as update. insertRecord then places upd ahead of sdt
			// among its placeholders.
			connEtoC5Result = this.insertRecord(
				gettxtCOD().getText(),
				gettxtKNM().getText(),
				gettxtCNM().getText(),
				gettxtENM().getText(),
				gettxtSNM().getText(),
				gettxtSDT().getText(),
				gettxtUDP().getText());
			connEtoM4(connEtoC5Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC5Result;
	}
	
	/**
	 * connEtoC6:  (btnDelete.action.actionPerformed(java.awt.event.ActionEvent) --> JDBCDept.deleteRecord(Ljava.lang.String;)Ljava.lang.String;)
	 * @param arg1 java.awt.event.ActionEvent
	 * @return java.lang.String
	 */
	private String connEtoC6(ActionEvent arg1) {
		String connEtoC6Result = null;
		try {
			// A successful delete clears the whole form, code included, so a second Delete click
			// sends an empty code.
			connEtoC6Result = this.deleteRecord(gettxtCOD().getText());
			connEtoM6(connEtoC6Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC6Result;
	}
	
	/**
	 * connEtoC7:  (btnAll.action.actionPerformed(java.awt.event.ActionEvent) --> JDBCDept.getAllRecord()Ljava.lang.String;)
	 * @param arg1 java.awt.event.ActionEvent
	 * @return java.lang.String
	 */
	private String connEtoC7(ActionEvent arg1) {
		String connEtoC7Result = null;
		try {
			// getAllRecord fills and shows the list window itself. Only its status text comes back
			// here.
			connEtoC7Result = this.getAllRecord();
			if (!"".equals(connEtoC7Result))
				getLabel6().setText(connEtoC7Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC7Result;
	}
	
	/**
	 * connEtoM1:  (connect result --> Label6.text)
	 * @param arg1 java.lang.String
	 */
	private void connEtoM1(String arg1) {
		try {
			// Label6 is the status strip at the bottom of the form. Each result writer replaces
			// the previous text, so only the latest outcome is visible.
			getLabel6().setText(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * connEtoM2:  (get result --> Label6.text)
	 * @param arg1 java.lang.String
	 */
	private void connEtoM2(String arg1) {
		try {
			getLabel6().setText(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * connEtoM3:  (update result --> Label6.text)
	 * @param arg1 java.lang.String
	 */
	private void connEtoM3(String arg1) {
		try {
			// An update result overwrites any earlier lookup or connect message.
			getLabel6().setText(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * connEtoM4:  (insert result --> Label6.text)
	 * @param arg1 java.lang.String
	 */
	private void connEtoM4(String arg1) {
		try {
			getLabel6().setText(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * connEtoM5:  (btnHide.action.actionPerformed(java.awt.event.ActionEvent) --> frmAll.dispose()V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoM5(ActionEvent arg1) {
		try {
			// Only the list window is disposed. The main form, its fields and the connection stay
			// as they are.
			getfrmAll().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * connEtoM6:  (delete result --> Label6.text)
	 * @param arg1 java.lang.String
	 */
	private void connEtoM6(String arg1) {
		try {
			getLabel6().setText(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * Deletes every row whose DPTCOD equals cod, using a statement built for this call and closed
	 * in finally. The affected-row count is not read, so a code that matches no row still returns
	 * " Deleted record". An empty code field is bound as an empty string.
	 */
	public String deleteRecord(String cod) {
		PreparedStatement s = null;
		try {
			String updateString =
				"	DELETE FROM  MBIDPT@ "
					+ "		WHERE	DPTCOD = ? ";
			s = dbConnect.prepareStatement(updateString);
			s.setString(1, cod);
			s.executeUpdate();
			// setResult(null) clears the six non-key fields, and the next line clears the code,
			// leaving the form empty.
			setResult(null);
			// textfields 지우기
			gettxtCOD().setText("");
			return " Deleted record";
		} catch (Exception e) {
			// Any Exception, including one raised while dbConnect is null, comes back as " Delete
			// failed : " followed by its text.
			return " Delete failed : " + e.toString();
		} finally {
			// Runs on both success and failure. closeStatement skips the null that is left when
			// prepareStatement throws.
			closeStatement(s);
		}
	}
	
	/**
	 * Rebuilds the list from the shared all-rows query and shows the list window. On success it
	 * returns an empty string; otherwise it returns error text.
	 */
	public String getAllRecord() {
		// Clearing first keeps rows from an earlier All click from piling up.
		getlstDPT().removeAll();
		ResultSet rs = null;
		String row = null;
		try {
			rs = psAllRecord.executeQuery();
			for (; rs.next();) {
				// Columns are joined with two spaces and are not trimmed, unlike in setResult. A
				// SQL NULL becomes the text "null" through string concatenation. For example, code
				// "A01" with a null DPTUDP produces a line ending in "  null".
				row =
					rs.getString("DPTCOD") + "  "
					+ rs.getString("DPTKNM") + "  "
					+ rs.getString("DPTCNM") + "  "
					+ rs.getString("DPTENM") + "  "
					+ rs.getString("DPTSNM") + "  "
					+ rs.getString("DPTSDT") + "  "
					+ rs.getString("DPTUDP");
				getlstDPT().add(row);
			}
			// If an exception occurs partway through, the rows already added stay in the list, but
			// the window is not shown.
			getfrmAll().show();
			// An empty string means success. connEtoC7 writes only error results to the status
			// label.
			return "";
		} catch (Exception e) {
			return "Error : " + e.toString();
		}
	}
	
	/**
	 * Return the btnAll property value.
	 * @return java.awt.Button
	 */
	private Button getbtnAll() {
		// Starts disabled; connectToDB enables it together with Get, Insert, Update and Delete.
		if (ivjbtnAll == null) {
			try {
				ivjbtnAll = new java.awt.Button();
				ivjbtnAll.setName("btnAll");
				ivjbtnAll.setEnabled(false);
				ivjbtnAll.setLabel("All");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnAll;
	}
	
	/**
	 * Return the btnDelete property value.
	 * @return java.awt.Button
	 */
	private Button getbtnDelete() {
		if (ivjbtnDelete == null) {
			try {
				ivjbtnDelete = new java.awt.Button();
				ivjbtnDelete.setName("btnDelete");
				// Disabled until a connection succeeds, so a delete cannot be sent before
				// connectToDB has run.
				ivjbtnDelete.setEnabled(false);
				ivjbtnDelete.setLabel("Delete");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnDelete;
	}
	
	/**
	 * Return the btnGet property value.
	 * @return java.awt.Button
	 */
	private Button getbtnGet() {
		if (ivjbtnGet == null) {
			try {
				ivjbtnGet = new java.awt.Button();
				ivjbtnGet.setName("btnGet");
				ivjbtnGet.setEnabled(false);
				ivjbtnGet.setLabel("Get");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnGet;
	}
	
	/**
	 * Return the btnHide property value.
	 * @return java.awt.Button
	 */
	private Button getbtnHide() {
		// The only button created without a setEnabled call. It sits under the list in frmAll.
		if (ivjbtnHide == null) {
			try {
				ivjbtnHide = new java.awt.Button();
				ivjbtnHide.setName("btnHide");
				ivjbtnHide.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnHide;
	}
	
	/**
	 * Return the btnInsert property value.
	 * @return java.awt.Button
	 */
	private Button getbtnInsert() {
		if (ivjbtnInsert == null) {
			try {
				ivjbtnInsert = new java.awt.Button();
				ivjbtnInsert.setName("btnInsert");
				ivjbtnInsert.setEnabled(false);
				ivjbtnInsert.setLabel("Insert");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnInsert;
	}
	
	/**
	 * Return the btnJDBCConnect property value.
	 * @return java.awt.Button
	 */
	private Button getbtnJDBCConnect() {
		if (ivjbtnJDBCConnect == null) {
			try {
				ivjbtnJDBCConnect = new java.awt.Button();
				ivjbtnJDBCConnect.setName("btnJDBCConnect");
				// The one data-form button enabled at start; connectToDB disables it after a
				// successful connect.
				ivjbtnJDBCConnect.setEnabled(true);
				ivjbtnJDBCConnect.setLabel("JDBC Connect");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnJDBCConnect;
	}
	
	/**
	 * Return the btnUpdate property value.
	 * @return java.awt.Button
	 */
	private Button getbtnUpdate() {
		if (ivjbtnUpdate == null) {
			try {
				ivjbtnUpdate = new java.awt.Button();
				ivjbtnUpdate.setName("btnUpdate");
				ivjbtnUpdate.setEnabled(false);
				ivjbtnUpdate.setLabel("Update");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUpdate;
	}
	
	/**
	 * Return the ContentsPane property value.
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				// Connection panel at the top, status strip at the bottom, record form in the
				// center.
				ivjContentsPane.setLayout(new java.awt.BorderLayout());
				// The field is assigned before these self-calls, so getContentsPane returns the
				// panel under construction instead of building another one.
				getContentsPane().add(getPanel1(), "North");
				getContentsPane().add(getPanel2(), "South");
				getContentsPane().add(getPanel4(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}
	
	/**
	 * Return the ContentsPane1 property value.
	 * @return java.awt.Panel
	 */
	private java.awt.Panel getContentsPane1() {
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new java.awt.Panel();
				ivjContentsPane1.setName("ContentsPane1");
				ivjContentsPane1.setLayout(new java.awt.BorderLayout());
				// The list takes the window's center and the OK button sits below it.
				getContentsPane1().add(getlstDPT(), "Center");
				getContentsPane1().add(getbtnHide(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}
	
	/**
	 * Return the frmAll property value.
	 * @return java.awt.Frame
	 */
	private Frame getfrmAll() {
		if (ivjfrmAll == null) {
			try {
				ivjfrmAll = new java.awt.Frame();
				ivjfrmAll.setName("frmAll");
				ivjfrmAll.setLayout(new java.awt.BorderLayout());
				// Fixed screen position and size: left 44, top 478, 514 pixels wide, 198 high.
				ivjfrmAll.setBounds(44, 478, 514, 198);
				ivjfrmAll.setTitle("JDBC All Dept");
				// As in the panel getters, the field is already set, so this self-call returns the
				// frame being built.
				getfrmAll().add(getContentsPane1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjfrmAll;
	}
	
	/**
	 * Return the Label1 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("AS/400 IP");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	
	/**
	 * Return the Label101 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel101() {
		if (ivjLabel101 == null) {
			try {
				ivjLabel101 = new java.awt.Label();
				ivjLabel101.setName("Label101");
				ivjLabel101.setText("상위부서");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel101;
	}
	
	/**
	 * Return the Label2 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setText("User ID");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2;
	}
	
	/**
	 * Return the Label3 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new java.awt.Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setText("Password");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}
	
	/**
	 * Return the Label4 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setText("부서코드");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}
	
	/**
	 * Return the Label5 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new java.awt.Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setText("한글부서명");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel5;
	}
	
	/**
	 * Return the Label6 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel6() {
		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new java.awt.Label();
				ivjLabel6.setName("Label6");
				// Starts empty. It is the status strip that every result writer sets.
				ivjLabel6.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}
	
	/**
	 * Return the Label61 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel61() {
		if (ivjLabel61 == null) {
			try {
				ivjLabel61 = new java.awt.Label();
				ivjLabel61.setName("Label61");
				ivjLabel61.setText("한자부서명");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel61;
	}
	
	/**
	 * Return the Label7 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel7() {
		if (ivjLabel7 == null) {
			try {
				ivjLabel7 = new java.awt.Label();
				ivjLabel7.setName("Label7");
				// Starts empty and is not written anywhere in this class. In Panel4 it only takes
				// up width in column 0.
				ivjLabel7.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel7;
	}
	
	/**
	 * Return the Label71 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel71() {
		if (ivjLabel71 == null) {
			try {
				ivjLabel71 = new java.awt.Label();
				ivjLabel71.setName("Label71");
				ivjLabel71.setText("영문부서명");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel71;
	}
	
	/**
	 * Return the Label72 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel72() {
		if (ivjLabel72 == null) {
			try {
				ivjLabel72 = new java.awt.Label();
				ivjLabel72.setName("Label72");
				// Also empty and unwritten here. It takes up width in column 4 of Panel4.
				ivjLabel72.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel72;
	}
	
	/**
	 * Return the Label8 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel8() {
		if (ivjLabel8 == null) {
			try {
				ivjLabel8 = new java.awt.Label();
				ivjLabel8.setName("Label8");
				ivjLabel8.setText("부서약어");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel8;
	}
	
	/**
	 * Return the Label91 property value.
	 * @return java.awt.Label
	 */
	private java.awt.Label getLabel91() {
		if (ivjLabel91 == null) {
			try {
				ivjLabel91 = new java.awt.Label();
				ivjLabel91.setName("Label91");
				ivjLabel91.setText("부서시작일");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel91;
	}
	
	/**
	 * Return the lstDPT property value.
	 * @return java.awt.List
	 */
	private java.awt.List getlstDPT() {
		if (ivjlstDPT == null) {
			try {
				ivjlstDPT = new java.awt.List();
				ivjlstDPT.setName("lstDPT");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlstDPT;
	}
	
	/**
	 * Return the Panel1 property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				// Three rows: captions in column 0, input fields in column 1, and the connect
				// button from column 2.
				ivjPanel1.setLayout(new java.awt.GridBagLayout());
				
				java.awt.GridBagConstraints constraintsLabel1 =
					new java.awt.GridBagConstraints();
				constraintsLabel1.gridx = 0;
				constraintsLabel1.gridy = 0;
				constraintsLabel1.fill =
				java.awt.GridBagConstraints.BOTH;
				// A 4-pixel gap on every side. Each cell in both grid panels uses the same insets.
				constraintsLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getLabel1(), constraintsLabel1);
				
				java.awt.GridBagConstraints constraintsLabel2 =
					new java.awt.GridBagConstraints();
				constraintsLabel2.gridx = 0;
				constraintsLabel2.gridy = 1;
				constraintsLabel2.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getLabel2(), constraintsLabel2);
				
				java.awt.GridBagConstraints constraintsLabel3 =
					new java.awt.GridBagConstraints();
				constraintsLabel3.gridx = 0;
				constraintsLabel3.gridy = 2;
				constraintsLabel3.fill =
				java.awt.GridBagConstraints.BOTH;
				// With fill BOTH the label covers its whole cell, so this anchor has no visible
				// effect.
				constraintsLabel3.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getLabel3(), constraintsLabel3);
				
				java.awt.GridBagConstraints constraintsTextField1 =
					new java.awt.GridBagConstraints();
				constraintsTextField1.gridx = 1;
				constraintsTextField1.gridy = 0;
				constraintsTextField1.anchor =
				java.awt.GridBagConstraints.WEST;
				// weightx 1.0 gives this column a share of any extra width. ipadx 100 adds 100
				// pixels to the field's minimum width, so the system-name field is wider than the
				// user and password fields, which use 50.
				constraintsTextField1.weightx = 1.0;
				constraintsTextField1.ipadx = 100;
				constraintsTextField1.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getTextField1(), constraintsTextField1);
				
				java.awt.GridBagConstraints constraintsTextField2 =
					new java.awt.GridBagConstraints();
				constraintsTextField2.gridx = 1;
				constraintsTextField2.gridy = 1;
				constraintsTextField2.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsTextField2.weightx = 1.0;
				constraintsTextField2.ipadx = 50;
				constraintsTextField2.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getTextField2(), constraintsTextField2);
				
				java.awt.GridBagConstraints constraintsTextField3 =
					new java.awt.GridBagConstraints();
				constraintsTextField3.gridx = 1;
				constraintsTextField3.gridy = 2;
				constraintsTextField3.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsTextField3.weightx = 1.0;
				constraintsTextField3.ipadx = 50;
				constraintsTextField3.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getTextField3(), constraintsTextField3);
				
				java.awt.GridBagConstraints constraintsbtnJDBCConnect =
					new java.awt.GridBagConstraints();
				// Starts at column 2, row 1 and spans 3 columns and 3 rows. Only rows 0 to 2 hold
				// components.
				constraintsbtnJDBCConnect.gridx = 2;
				constraintsbtnJDBCConnect.gridy = 1;
				constraintsbtnJDBCConnect.gridwidth = 3;
				constraintsbtnJDBCConnect.gridheight = 3;
				constraintsbtnJDBCConnect.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsbtnJDBCConnect.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getbtnJDBCConnect(), constraintsbtnJDBCConnect);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}
	
	/**
	 * Return the Panel2 property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(new java.awt.BorderLayout());
				// The status label at the bottom of this panel, with Panel3 above it.
				getPanel2().add(getLabel6(), "South");
				getPanel2().add(getPanel3(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}
	
	/**
	 * Return the Panel3 property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanel3() {
		if (ivjPanel3 == null) {
			try {
				ivjPanel3 = new java.awt.Panel();
				ivjPanel3.setName("Panel3");
				// No components are added to this panel here, so it only fills whatever center
				// space BorderLayout gives it.
				ivjPanel3.setLayout(new java.awt.GridLayout());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}
	
	/**
	 * Return the Panel4 property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanel4() {
		if (ivjPanel4 == null) {
			try {
				ivjPanel4 = new java.awt.Panel();
				ivjPanel4.setName("Panel4");
				// Column 0 holds an empty label, column 1 the captions for rows 0 to 6, column 2
				// the row fields, column 3 the action buttons in rows 0 to 4, and column 4 another
				// empty label.
				ivjPanel4.setLayout(new java.awt.GridBagLayout());
				
				java.awt.GridBagConstraints constraintsLabel4 =
					new java.awt.GridBagConstraints();
				constraintsLabel4.gridx = 1;
				constraintsLabel4.gridy = 0;
				constraintsLabel4.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel4.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel4(), constraintsLabel4);
				
				java.awt.GridBagConstraints constraintsLabel5 =
					new java.awt.GridBagConstraints();
				constraintsLabel5.gridx = 1;
				constraintsLabel5.gridy = 1;
				constraintsLabel5.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel5.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel5.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel5(), constraintsLabel5);
				
				java.awt.GridBagConstraints constraintsLabel61 =
					new java.awt.GridBagConstraints();
				constraintsLabel61.gridx = 1;
				constraintsLabel61.gridy = 2;
				constraintsLabel61.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel61.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel61.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel61(), constraintsLabel61);
				
				java.awt.GridBagConstraints constraintsLabel71 =
					new java.awt.GridBagConstraints();
				constraintsLabel71.gridx = 1;
				constraintsLabel71.gridy = 3;
				// Unlike the other captions, this one has no fill or anchor, so it sits centered
				// in its cell.
				constraintsLabel71.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel71(), constraintsLabel71);
				
				java.awt.GridBagConstraints constraintsLabel8 =
					new java.awt.GridBagConstraints();
				constraintsLabel8.gridx = 1;
				constraintsLabel8.gridy = 4;
				constraintsLabel8.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel8.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel8.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel8(), constraintsLabel8);
				
				java.awt.GridBagConstraints constraintsLabel91 =
					new java.awt.GridBagConstraints();
				constraintsLabel91.gridx = 1;
				constraintsLabel91.gridy = 5;
				constraintsLabel91.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel91.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel91.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel91(), constraintsLabel91);
				
				java.awt.GridBagConstraints constraintsLabel101 =
					new java.awt.GridBagConstraints();
				constraintsLabel101.gridx = 1;
				constraintsLabel101.gridy = 6;
				constraintsLabel101.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsLabel101.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintsLabel101.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel101(), constraintsLabel101);
				
				java.awt.GridBagConstraints constraintstxtCOD =
					new java.awt.GridBagConstraints();
				constraintstxtCOD.gridx = 2;
				constraintstxtCOD.gridy = 0;
				constraintstxtCOD.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtCOD.weightx = 1.0;
				// Field widths come from ipadx: 20 for the code, 150 for the three name fields,
				// 100 for SNM, 70 for SDT and 20 for UDP.
				constraintstxtCOD.ipadx = 20;
				constraintstxtCOD.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtCOD(), constraintstxtCOD);
				
				java.awt.GridBagConstraints constraintstxtKNM =
					new java.awt.GridBagConstraints();
				constraintstxtKNM.gridx = 2;
				constraintstxtKNM.gridy = 1;
				constraintstxtKNM.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtKNM.weightx = 1.0;
				constraintstxtKNM.ipadx = 150;
				constraintstxtKNM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtKNM(), constraintstxtKNM);
				
				java.awt.GridBagConstraints constraintstxtCNM =
					new java.awt.GridBagConstraints();
				constraintstxtCNM.gridx = 2;
				constraintstxtCNM.gridy = 2;
				constraintstxtCNM.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtCNM.weightx = 1.0;
				constraintstxtCNM.ipadx = 150;
				constraintstxtCNM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtCNM(), constraintstxtCNM);
				
				java.awt.GridBagConstraints constraintstxtENM =
					new java.awt.GridBagConstraints();
				constraintstxtENM.gridx = 2;
				constraintstxtENM.gridy = 3;
				constraintstxtENM.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtENM.weightx = 1.0;
				constraintstxtENM.ipadx = 150;
				constraintstxtENM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtENM(), constraintstxtENM);
				
				java.awt.GridBagConstraints constraintstxtSNM =
					new java.awt.GridBagConstraints();
				constraintstxtSNM.gridx = 2;
				constraintstxtSNM.gridy = 4;
				constraintstxtSNM.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtSNM.weightx = 1.0;
				constraintstxtSNM.ipadx = 100;
				constraintstxtSNM.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtSNM(), constraintstxtSNM);
				
				java.awt.GridBagConstraints constraintstxtSDT =
					new java.awt.GridBagConstraints();
				constraintstxtSDT.gridx = 2;
				constraintstxtSDT.gridy = 5;
				constraintstxtSDT.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtSDT.weightx = 1.0;
				constraintstxtSDT.ipadx = 70;
				constraintstxtSDT.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtSDT(), constraintstxtSDT);
				
				java.awt.GridBagConstraints constraintstxtUDP =
					new java.awt.GridBagConstraints();
				constraintstxtUDP.gridx = 2;
				constraintstxtUDP.gridy = 6;
				constraintstxtUDP.anchor =
				java.awt.GridBagConstraints.WEST;
				constraintstxtUDP.weightx = 1.0;
				constraintstxtUDP.ipadx = 20;
				constraintstxtUDP.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(gettxtUDP(), constraintstxtUDP);
				
				java.awt.GridBagConstraints constraintsbtnGet =
					new java.awt.GridBagConstraints();
				constraintsbtnGet.gridx = 3;
				constraintsbtnGet.gridy = 0;
				constraintsbtnGet.fill =
				java.awt.GridBagConstraints.BOTH;
				// Every button in column 3 uses ipadx 40 and fill BOTH, so they line up at the
				// column's common width.
				constraintsbtnGet.ipadx = 40;
				constraintsbtnGet.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnGet(), constraintsbtnGet);
				
				java.awt.GridBagConstraints constraintsbtnUpdate =
					new java.awt.GridBagConstraints();
				constraintsbtnUpdate.gridx = 3;
				constraintsbtnUpdate.gridy = 1;
				constraintsbtnUpdate.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsbtnUpdate.ipadx = 40;
				constraintsbtnUpdate.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnUpdate(), constraintsbtnUpdate);
				
				java.awt.GridBagConstraints constraintsbtnDelete =
					new java.awt.GridBagConstraints();
				constraintsbtnDelete.gridx = 3;
				constraintsbtnDelete.gridy = 2;
				constraintsbtnDelete.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsbtnDelete.ipadx = 40;
				constraintsbtnDelete.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnDelete(), constraintsbtnDelete);
				
				java.awt.GridBagConstraints constraintsbtnInsert =
					new java.awt.GridBagConstraints();
				constraintsbtnInsert.gridx = 3;
				constraintsbtnInsert.gridy = 3;
				constraintsbtnInsert.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsbtnInsert.ipadx = 40;
				constraintsbtnInsert.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnInsert(), constraintsbtnInsert);
				
				java.awt.GridBagConstraints constraintsLabel7 =
					new java.awt.GridBagConstraints();
				constraintsLabel7.gridx = 0;
				constraintsLabel7.gridy = 0;
				// Widened by 20 pixels in column 0; Label72 does the same with 30 in column 4.
				constraintsLabel7.ipadx = 20;
				constraintsLabel7.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel7(), constraintsLabel7);
				
				java.awt.GridBagConstraints constraintsLabel72 =
					new java.awt.GridBagConstraints();
				constraintsLabel72.gridx = 4;
				constraintsLabel72.gridy = 0;
				constraintsLabel72.ipadx = 30;
				constraintsLabel72.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getLabel72(), constraintsLabel72);
				
				java.awt.GridBagConstraints constraintsbtnAll =
					new java.awt.GridBagConstraints();
				constraintsbtnAll.gridx = 3;
				constraintsbtnAll.gridy = 4;
				constraintsbtnAll.fill =
				java.awt.GridBagConstraints.BOTH;
				constraintsbtnAll.ipadx = 40;
				constraintsbtnAll.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel4().add(getbtnAll(), constraintsbtnAll);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}
	
	/**
	 * Looks up one department by code through the shared statement and reads only the first
	 * matching row. It fills or clears the fields through setResult and returns a status string.
	 */
	public String getRecord(String DptCode) {
		ResultSet rs = null;
		try {
			// Replaces the code bound by any earlier Get, which lets the prepared statement be
			// reused.
			psSingleRecord.setString(1, DptCode);
			rs = psSingleRecord.executeQuery();
			// next() moves onto the first row. setResult reads from the current row, so it must
			// come after this call.
			if (!rs.next()) {
				setResult(null);
				return "Record not found.";
			} else {
				setResult(rs);
				return "Record found.";
			}
		} catch (Exception e) {
			// Also reached while psSingleRecord is still null, that is, before a successful
			// connect.
			return "Error : :" + e.toString();
		}
	}
	
	/**
	 * Return the TextField1 property value.
	 * @return java.awt.TextField
	 */
	private TextField getTextField1() {
		// Starts with preset text so the system name is filled in when the form opens.
		if (ivjTextField1 == null) {
			try {
				ivjTextField1 = new java.awt.TextField();
				ivjTextField1.setName("TextField1");
				ivjTextField1.setText("203.0.113.10");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField1;
	}
	
	/**
	 * Return the TextField2 property value.
	 * @return java.awt.TextField
	 */
	private TextField getTextField2() {
		if (ivjTextField2 == null) {
			try {
				ivjTextField2 = new java.awt.TextField();
				ivjTextField2.setName("TextField2");
				ivjTextField2.setText("demouser");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField2;
	}
	
	/**
	 * Return the TextField3 property value.
	 * @return java.awt.TextField
	 */
	private TextField getTextField3() {
		if (ivjTextField3 == null) {
			try {
				ivjTextField3 = new java.awt.TextField();
				ivjTextField3.setName("TextField3");
				// The echo char '*' masks typed characters on screen. getText still returns the
				// real password for connectToDB.
				ivjTextField3.setEchoChar('*');
				ivjTextField3.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField3;
	}
	
	/**
	 * Return the txtCNM property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtCNM() {
		if (ivjtxtCNM == null) {
			try {
				ivjtxtCNM = new java.awt.TextField();
				ivjtxtCNM.setName("txtCNM");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtCNM;
	}
	
	/**
	 * Return the txtCOD property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtCOD() {
		// The key field. Get, Delete and the WHERE clause of Update read it, and setResult(null)
		// leaves it unchanged.
		if (ivjtxtCOD == null) {
			try {
				ivjtxtCOD = new java.awt.TextField();
				ivjtxtCOD.setName("txtCOD");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtCOD;
	}
	
	/**
	 * Return the txtENM property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtENM() {
		if (ivjtxtENM == null) {
			try {
				ivjtxtENM = new java.awt.TextField();
				ivjtxtENM.setName("txtENM");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtENM;
	}
	
	/**
	 * Return the txtKNM property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtKNM() {
		if (ivjtxtKNM == null) {
			try {
				ivjtxtKNM = new java.awt.TextField();
				ivjtxtKNM.setName("txtKNM");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtKNM;
	}
	
	/**
	 * Return the txtSDT property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtSDT() {
		// Holds the start-date text exactly as getString returned it, trimmed. Update and insert
		// bind it back as a string.
		if (ivjtxtSDT == null) {
			try {
				ivjtxtSDT = new java.awt.TextField();
				ivjtxtSDT.setName("txtSDT");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtSDT;
	}
	
	/**
	 * Return the txtSNM property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtSNM() {
		if (ivjtxtSNM == null) {
			try {
				ivjtxtSNM = new java.awt.TextField();
				ivjtxtSNM.setName("txtSNM");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtSNM;
	}
	
	/**
	 * Return the txtUDP property value.
	 * @return java.awt.TextField
	 */
	private TextField gettxtUDP() {
		if (ivjtxtUDP == null) {
			try {
				ivjtxtUDP = new java.awt.TextField();
				ivjtxtUDP.setName("txtUDP");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtUDP;
	}
	
	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	
	/**
	 * Closes a statement and swallows any close error. That keeps an exception thrown in a finally
	 * block from replacing the status text the caller is returning.
	 */
	private void closeStatement(PreparedStatement s) {
		try {
			if (s != null)
				s.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Turns a SQL NULL, which getString returns as null, into "" and removes leading and trailing
	 * spaces, so "  A01  " becomes "A01".
	 */
	private String trimOrEmpty(String value) {
		return value == null ? "" : value.trim();
	}
	
	/**
	 * Initializes connections
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// The frame listens to its own window events and to all seven buttons, and actionPerformed
		// tells the buttons apart by source. Each getter returns its cached button, so these are
		// the same objects that were placed in the panels.
		this.addWindowListener(this);
		getbtnJDBCConnect().addActionListener(this);
		getbtnGet().addActionListener(this);
		getbtnUpdate().addActionListener(this);
		getbtnInsert().addActionListener(this);
		getbtnDelete().addActionListener(this);
		getbtnAll().addActionListener(this);
		getbtnHide().addActionListener(this);
	}
	
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("DPTAccessApplication");
			setLayout(new java.awt.BorderLayout());
			// Default main-window size: 512 wide by 370 high.
			setSize(512, 370);
			setTitle("JDBC 부서관리");
			// Building ContentsPane creates every widget of the main form through the getters.
			// initConnections runs after it and finds them already cached.
			this.add(getContentsPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * Inserts one row by position, because no column list is given, so the table's column order
	 * decides where each value lands. The seven placeholders come from the arguments; the other
	 * columns get the literals 'Y', ' ', ' ', 0, 0 and ' '.
	 */
	public String insertRecord(String cod, String knm, String cnm, String enm, String snm, String sdt, String upd) {
		PreparedStatement s = null;
		try {
			String updateString =
				"	INSERT INTO MBIDPT@ " +
				"		VALUES(	?, 'Y', " +
				"			?, " +
				"			?, " +
				"			?, " +
				"			?, ' ', " +
				"			?, ' ',"	+ 
				"			 ?, " +
				"			0, 0, ' ')";
			s = dbConnect.prepareStatement(updateString);
			// Bind order follows the placeholders: cod, knm, cnm, enm and snm into 1 to 5, then
			// upd into 6 and sdt into 7.
			s.setString(1, cod);
			s.setString(2, knm);
			s.setString(3, cnm);
			s.setString(4, enm);
			s.setString(5, snm);
			s.setString(6, upd);
			s.setString(7, sdt);
			// Any failure, such as the database rejecting the row or dbConnect being null, returns
			// " Insert failed : " text and leaves the fields unchanged.
			s.executeUpdate();
			return " Insert Record";
		} catch (Exception e) {
			return " Insert failed : " + e.toString();
		} finally {
			closeStatement(s);
		}
	}
	
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			/* Create part */
			JDBCDept aDPTAccessApplication;
			// The constructor builds the form and registers the frame as its own window listener.
			aDPTAccessApplication = new JDBCDept();
			// A second closing listener. On close, the frame's own windowClosing disposes it and
			// this one ends the JVM with status 0.
			aDPTAccessApplication.addWindowListener(
				new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					};
			});
			aDPTAccessApplication.setVisible(true);
		} catch (java.lang.Throwable exception) {
			// The message goes to standard error while the stack trace goes to standard output.
			System.err.println("java.awt.Frame의 main()에서 예외 발생");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Fills the text fields from the current row, or clears all but the code field when rs is null.
	 * @param rs ResultSet
	 */
	public void setResult(ResultSet rs) {
		try {
			if (rs != null) {
				// trim() removes padding from each value, so "A01   " shows as "A01". A SQL NULL
				// column is shown as an empty field.
				gettxtCOD().setText(trimOrEmpty(rs.getString("DPTCOD")));
				gettxtKNM().setText(trimOrEmpty(rs.getString("DPTKNM")));
				gettxtCNM().setText(trimOrEmpty(rs.getString("DPTCNM")));
				gettxtENM().setText(trimOrEmpty(rs.getString("DPTENM")));
				gettxtSNM().setText(trimOrEmpty(rs.getString("DPTSNM")));
				gettxtSDT().setText(trimOrEmpty(rs.getString("DPTSDT")));
				gettxtUDP().setText(trimOrEmpty(rs.getString("DPTUDP")));
			} else {
				// The code field is left as typed, so after a miss the user still sees the code
				// that was searched.
				gettxtKNM().setText("");
				gettxtCNM().setText("");
				gettxtENM().setText("");
				gettxtSNM().setText("");
				gettxtSDT().setText("");
				gettxtUDP().setText("");
			}
			return;
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Updates the six non-key columns of every row whose DPTCOD equals cod; the key itself is not
	 * changed. The affected-row count is not read, so an unmatched code still returns " Record
	 * Updated".
	 */
	public String updateRecord(String cod, String knm, String cnm, String enm, String snm, String sdt, String upd) {
		PreparedStatement s = null;
		try {
			String updateString =
				"UPDATE MBIDPT@ SET	" +
				"DPTKNM = ? " + 
				", 	DPTCNM = ? " +
				", 	DPTENM = ? " +
				", 	DPTSNM = ? " +
				", 	DPTSDT =  ?  " +
				", 	DPTUDP = ? " + 
				"WHERE DPTCOD = ?";
			s = dbConnect.prepareStatement(updateString);
			// Bind positions follow the SQL text: knm 1, cnm 2, enm 3, snm 4, sdt 5, upd 6, and
			// cod 7 for the WHERE clause.
			s.setString(1, knm);
			s.setString(2, cnm);
			s.setString(3, enm);
			s.setString(4, snm);
			s.setString(5, sdt);
			s.setString(6, upd);
			s.setString(7, cod);
			s.executeUpdate();
			return " Record Updated";
		} catch (Exception e) {
			// Any Exception, including one raised while dbConnect is null, becomes " Update failed
			// : " followed by its text.
			return " Update failed : " + e.toString();
		} finally {
			closeStatement(s);
		}
	}
	
	/**
	 * The WindowListener interface requires these empty handlers; only windowClosing does any
	 * work.
	 */
	public void windowActivated(WindowEvent e) {
	}
	
	public void windowClosed(WindowEvent e) {
	}
	
	/**
	 * Disposes this frame when it is being closed.
	 * @param e java.awt.event.WindowEvent
	 */
	public void windowClosing(WindowEvent e) {
		// The frame is registered only on itself, and frmAll gets no window listener in this
		// class, so only the main frame is disposed here. The list window is closed through its OK
		// button.
		if (e.getSource() == this) // 이 Frame 자신의 이벤트인가?
			connEtoC1(e);
	}
	
	public void windowDeactivated(WindowEvent e) {
	}
	
	public void windowDeiconified(WindowEvent e) {
	}
	
	public void windowIconified(WindowEvent e) {
	}
	
	public void windowOpened(WindowEvent e) {
	}
}
