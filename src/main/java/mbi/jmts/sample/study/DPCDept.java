/*
 * A desktop AWT window that keeps department records on an IBM i (AS/400) system by calling one
 * server program through the IBM Toolbox for Java. The user connects first with host, user ID and
 * password. connectToDB then builds the shared AS400 and ProgramCall objects and enables the data
 * buttons, which start disabled. Each button, and Enter in the code field, goes through
 * actionPerformed to a connEto handler that reads the text fields, calls a record method and
 * writes the returned text into the status label. Every record method builds the same ten-slot
 * parameter list with an action code in slot 0 and runs the program. On a return code of "O", the
 * outputs are copied back into the fields through setResult, or collected into a list shown in a
 * second window.
 */
package mbi.jmts.sample.study;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;

/**
 * Fields named ivj... are built lazily by their getters, so a component exists only after its
 * getter has first been called. Code that reads such a field directly, as handleException does
 * with ivjLabel6, can therefore see null.
 */
public class DPCDept extends Frame implements ActionListener, WindowListener {
	/**
	 * Assigned only inside connectToDB and stays null before the first connect attempt.
	 */
	private AS400 as400;
	/**
	 * Shared by every record method. Until connectToDB succeeds it is null, so a record call made
	 * before connecting (for example by pressing Enter in the code field) throws inside the
	 * method's try and comes back as "Error : :" text.
	 */
	private ProgramCall pgm;
	/**
	 * Integrated file system path of the single program every record method runs; the methods
	 * differ only in the action code they put in slot 0 and the slots they fill.
	 */
	private String progName = "/QSYS.LIB/JMTSLIB.LIB/DPCDEPT.PGM";

	/**
	 * Converters shared by all calls, one per parameter slot: pact is slot 0, pcod slot 1, pknm to
	 * pudp slots 2 to 6, psdt slot 7, prc slot 8 and pmsg slot 9. Each fixes the byte length of
	 * its slot, so pknm always sends and receives 36 bytes and pcod 4.
	 */
	private AS400Text pact = new AS400Text(1);
	private AS400Text pcod = new AS400Text(4);
	private AS400Text pknm = new AS400Text(36);
	private AS400Text pcnm = new AS400Text(36);
	private AS400Text penm = new AS400Text(40);
	private AS400Text psnm = new AS400Text(16);
	private AS400Text pudp = new AS400Text(4);
	/**
	 * Packed decimal of 8 digits with no fraction digits, which occupies 5 bytes. It carries the
	 * start date entered in txtSDT, and for the count action it carries the count.
	 */
	private AS400PackedDecimal psdt = new AS400PackedDecimal(8, 0);
	/**
	 * Return code slot. The code compares its trimmed text with "O" to decide whether the other
	 * output slots are copied into the fields or the list.
	 */
	private AS400Text prc = new AS400Text(1);
	/**
	 * Message slot. Most record methods return its 40 characters, without trimming, as the status
	 * text.
	 */
	private AS400Text pmsg = new AS400Text(40);

	private Button ivjbtnDelete = null;
	private Button ivjbtnFirst = null;
	private Button ivjbtnGet = null;
	private Button ivjbtnInsert = null;
	private Button ivjbtnLast = null;
	private Button ivjbtnNext = null;
	private Button ivjbtnPrevious = null;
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
	 * TextField1 to TextField3 hold host, user ID and password, passed in that order to
	 * connectToDB by connEtoC2.
	 */
	private TextField ivjTextField1 = null;
	private TextField ivjTextField2 = null;
	private TextField ivjTextField3 = null;
	/**
	 * The txt fields show and edit one record. The update and insert handlers read them, and
	 * setResult writes call outputs back into them.
	 */
	private TextField ivjtxtCNM = null;
	private TextField ivjtxtCOD = null;
	private TextField ivjtxtENM = null;
	private TextField ivjtxtKNM = null;
	private TextField ivjtxtSNM = null;
	private TextField ivjtxtUDP = null;
	private Button ivjbtnAll = null;
	private Panel ivjContentsPane1 = null;
	private List ivjlstDPT = null;
	/**
	 * Second top-level window holding ivjlstDPT and the OK button (ivjbtnHide). It is created the
	 * first time the All action or the OK button needs it.
	 */
	private Frame ivjfrmAll = null;
	private Button ivjbtnHide = null;
	private TextField ivjtxtSDT = null;
	private Button ivjbtnConnect = null;
	private Button ivjbtnCount = null;

/**
 * Builds the whole component tree and registers the listeners through initialize before the frame
 * is shown.
 */
public DPCDept() {
	super();
	initialize();
}

/**
 * Passes the title to Frame without calling initialize, so no components are added and no
 * listeners are registered by this constructor.
 */
public DPCDept(String title) {
	super(title);
}

/**
 * Compares the event source with each wired component by identity. The checks are not chained with
 * else, but a source can equal at most one component, so exactly one handler runs for each event.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == this.getbtnConnect()) 
		connEtoC2(e);
	if (e.getSource() == this.getbtnGet()) 
		connEtoC3(e);
	if (e.getSource() == this.getbtnUpdate()) 
		connEtoC4(e);
	if (e.getSource() == this.getbtnInsert()) 
		connEtoC5(e);
	if (e.getSource() == this.getbtnDelete()) 
		connEtoC6(e);
	if (e.getSource() == this.getbtnAll()) 
		connEtoC7(e);
	if (e.getSource() == this.getbtnHide()) 
		connEtoM5(e);
	if (e.getSource() == this.getbtnFirst()) 
		connEtoC8(e);
	if (e.getSource() == this.getbtnLast()) 
		connEtoC9(e);
	if (e.getSource() == this.getbtnPrevious()) 
		connEtoC10(e);
	if (e.getSource() == this.getbtnNext()) 
		connEtoC11(e);
	// Enter in the code field runs the same getRecord lookup as the Get button, so typing a code
	// and pressing Enter loads that record.
	if (e.getSource() == this.gettxtCOD()) 
		connEtoC12(e);
	if (e.getSource() == this.getbtnCount()) 
		connEtoC13(e);
}

/**
 * Opens the command service right away, so a wrong host or password fails here instead of on the
 * first record call. Buttons are enabled only after both the connection and the ProgramCall exist.
 * On any exception nothing is enabled, Connect stays usable for another attempt, and the returned
 * text starts with "Error : " instead of the "Error : :" used by the record methods.
 */
public String connectToDB(String systemName, String userid, String password) {
	try {
		as400 = new AS400(systemName, userid, password);
		// connectService signs on and opens the command service that ProgramCall runs programs
		// through. It throws on failure, which skips all of the enabling below.
		as400.connectService(AS400.COMMAND);
		pgm = new ProgramCall(as400);
		// Disabling Connect after success means a second click cannot replace as400 and pgm while
		// the data buttons are in use.
		this.getbtnConnect().setEnabled(false);
		this.getbtnDelete().setEnabled(true);
		this.getbtnGet().setEnabled(true);
		this.getbtnInsert().setEnabled(true);
		this.getbtnUpdate().setEnabled(true);
		this.getbtnAll().setEnabled(true);
		this.getbtnCount().setEnabled(true);
		this.getbtnNext().setEnabled(true);
		this.getbtnPrevious().setEnabled(true);
		this.getbtnFirst().setEnabled(true);
		this.getbtnLast().setEnabled(true);
		return " Connected to AS/400.";
	}
	catch (Exception e) {
		// The caught exception's toString, with class name and message, becomes the status text
		// through connEtoM1.
		return new StringBuffer("Error : ").append(e.toString()).toString();
	}
}

/**
 * Disposes this frame when its close box is used. main registers a separate listener that exits
 * the JVM on the same closing event.
 */
private void connEtoC1(WindowEvent event) {
	try {
		this.dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * The connEtoC handlers share one pattern: run the operation with the current field values, then
 * pass the returned text to the status label (Label6). Any Throwable goes to handleException, which
 * shows its text in the label.
 */
private String connEtoC10(ActionEvent event) {
	String connEtoC10Result=null;
	try {
		connEtoC10Result = 
		this.getPreviousRecord(gettxtCOD().getText());
		connEtoM9(connEtoC10Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC10Result;
}

private String connEtoC11(ActionEvent event) {
	String connEtoC11Result=null;
	try {
		connEtoC11Result = 
		this.getNextRecord(gettxtCOD().getText());
		connEtoM10(connEtoC11Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC11Result;
}

private String connEtoC12(ActionEvent event) {
	String connEtoC12Result=null;
	try {
		connEtoC12Result = 
		this.getRecord(gettxtCOD().getText());
		connEtoM11(connEtoC12Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC12Result;
}

private String connEtoC13(ActionEvent event) {
	String connEtoC13Result=null;
	try {
		// Needs no input. The count sentence or error text replaces the status label's contents.
		connEtoC13Result = 
		this.getRecordCount();
		
		connEtoM12(connEtoC13Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC13Result;
}

private String connEtoC2(ActionEvent event) {
	String connEtoC2Result=null;
	try {
		// Argument order must match connectToDB's parameters: host from TextField1, user ID from
		// TextField2, password from TextField3.
		connEtoC2Result = 
		this.connectToDB(getTextField1().getText(), 
		getTextField2().getText(), 
		getTextField3().getText());
		// Shows either the connected message or the error text returned by connectToDB. The button
		// state has already been updated inside connectToDB.
		connEtoM1(connEtoC2Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC2Result;
}

private String connEtoC3(ActionEvent event) {
	String connEtoC3Result=null;
	try {
		connEtoC3Result = 
		this.getRecord(gettxtCOD().getText());
		connEtoM2(connEtoC3Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC3Result;
}

private String connEtoC4(ActionEvent event) {
	String connEtoC4Result=null;
	try {
		// Arguments follow updateRecord's signature, where the start date comes before the upper
		// department. The parameter slots reverse them: pudp is slot 6 and psdt slot 7. Keep this
		// order if either side changes.
		connEtoC4Result = 
		this.updateRecord(
		gettxtCOD().getText(),
		gettxtKNM().getText(),
		gettxtCNM().getText(),
		gettxtENM().getText(),
		gettxtSNM().getText(),
		gettxtSDT().getText(),
		gettxtUDP().getText()
		);
		// Shows the program's message. The fields keep what the user typed because updateRecord
		// never calls setResult.
		connEtoM3(connEtoC4Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC4Result;
}

private String connEtoC5(ActionEvent event) {
	String connEtoC5Result=null;
	try {
		// Same argument order as the update handler. A start date that cannot be parsed throws out
		// of insertRecord and ends up in handleException below.
		connEtoC5Result = 
		this.insertRecord(
		gettxtCOD().getText(),
		gettxtKNM().getText(),
		gettxtCNM().getText(),
		gettxtENM().getText(),
		gettxtSNM().getText(),
		gettxtSDT().getText(),
		gettxtUDP().getText()
		);
		connEtoM4(connEtoC5Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC5Result;
}

private String connEtoC6(ActionEvent event) {
	String connEtoC6Result=null;
	try {
		// Deletes by the code field alone; deleteRecord sends blanks for every other text slot.
		connEtoC6Result = 
		this.deleteRecord(
		gettxtCOD().getText());
		connEtoM6(connEtoC6Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC6Result;
}

/**
 * Unlike the other handlers, this one passes its result to the status label only when it is error
 * text. On success the result is an empty string.
 */
private String connEtoC7(ActionEvent event) {
	String connEtoC7Result=null;
	try {
		// If an exception stops getAllRecord part way, the rows already added stay in the list,
		// but this call does not show the list window.
		connEtoC7Result = this.getAllRecord();
		// On success the status label keeps whatever text it had from the previous action.
		if (connEtoC7Result.length() > 0)
			connEtoM1(connEtoC7Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC7Result;
}

private String connEtoC8(ActionEvent event) {
	String connEtoC8Result=null;
	try {
		connEtoC8Result = 
		this.getFirstRecord();
		connEtoM7(connEtoC8Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC8Result;
}

private String connEtoC9(ActionEvent event) {
	String connEtoC9Result=null;
	try {
		connEtoC9Result = 
		this.getLastRecord();
		connEtoM8(connEtoC9Result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC9Result;
}

/**
 * Every connEtoM method that takes a String does the same thing: it replaces the status label
 * Label6's text with the given result.
 */
private void connEtoM1(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM10(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM11(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM12(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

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
 * Disposes the list window rather than only hiding it. getfrmAll keeps the same Frame object, so
 * the next All action refills the list and shows that window again.
 */
private void connEtoM5(ActionEvent event) {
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

private void connEtoM7(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM8(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoM9(String result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Sends action "4" with only the code filled in; the other text slots go as blanks and the date as
 * packed zero. If run reports success, the program's message is returned whatever the return code.
 * The record fields are cleared only when the return code is "O".
 */
public String deleteRecord(String cod) {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	// Every method sends all ten slots, even those unused by its action, so the list always has
	// the same shape and slot indexes.
	parmlist[0] = new ProgramParameter(pact.toBytes("4"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(cod), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	// new BigDecimal(0.0) is exactly zero, so slot 7 goes out as a packed zero in its 5 bytes.
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		// ProgramCall.run returns false when the program call does not complete successfully. In
		// that case no output slot is read and a fixed error text is returned.
		if (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O"))
				setResult(null);
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Clears the list before the first call, so rows never pile up across clicks. Unlike the other
 * record methods, it never calls setResult: results go only to the list, and the record fields are
 * untouched. If the very first run returns false or a code other than "O", the loop ends at once
 * and an empty list window is shown.
 */
public String getAllRecord() {
	getlstDPT().removeAll();
	String row = null, code;
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("F"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(""), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		// Read the first record, then keep asking for the next one until the program stops returning "O"
		while (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O")) {
				// A row is code, pknm, pcnm, penm, psnm, pudp and the packed value, in slot order,
				// joined by two spaces. The packed value has no fraction digits, so 123 appears as
				// "123".
				row = new StringBuffer(((String)pcod.toObject(parmlist[1].getOutputData())))
					.append("  ")
					.append(((String)pknm.toObject(parmlist[2].getOutputData())))
					.append("  ")
					.append(((String)pcnm.toObject(parmlist[3].getOutputData())))
					.append("  ")
					.append(((String)penm.toObject(parmlist[4].getOutputData())))
					.append("  ")
					.append(((String)psnm.toObject(parmlist[5].getOutputData())))
					.append("  ")
					.append(((String)pudp.toObject(parmlist[6].getOutputData())))
					.append("  ")
					.append(((BigDecimal)psdt.toObject(parmlist[7].getOutputData(), 0)).toString())
					.toString();

				this.getlstDPT().add(row);

				// Switches slot 0 to action "N" and feeds the code just returned back into slot 1,
				// without trimming, so the next run continues after this record. Only slots 0 and
				// 1 get new ProgramParameter objects, because only their input bytes change.
				parmlist[0] = new ProgramParameter(pact.toBytes("N"), pact.getByteLength());
				code = ((String)pcod.toObject(parmlist[1].getOutputData()));
				parmlist[1] = new ProgramParameter(pcod.toBytes(code), pcod.getByteLength());
			}
			else {
				// Any return code other than "O" ends the walk. The message slot of that last call
				// is not shown anywhere.
				break;
			}
		}
		// Shows the list window even when no row was added. Repeated clicks reuse the same window
		// and list.
		this.getfrmAll().show();
		return "";
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Each getter creates its component once and caches it in the field. Buttons that need a
 * connection start disabled and are enabled together by connectToDB.
 */
private Button getbtnAll() {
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
 * Among the main window's buttons, only Connect starts enabled.
 */
private Button getbtnConnect() {
	if (ivjbtnConnect == null) {
		try {
			ivjbtnConnect = new java.awt.Button();
			ivjbtnConnect.setName("btnConnect");
			ivjbtnConnect.setEnabled(true);
			ivjbtnConnect.setLabel("DPC Connect");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnConnect;
}

private Button getbtnCount() {
	if (ivjbtnCount == null) {
		try {
			ivjbtnCount = new java.awt.Button();
			ivjbtnCount.setName("btnCount");
			ivjbtnCount.setEnabled(false);
			ivjbtnCount.setLabel("Count");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnCount;
}

private Button getbtnDelete() {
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

private Button getbtnFirst() {
	if (ivjbtnFirst == null) {
		try {
			ivjbtnFirst = new java.awt.Button();
			ivjbtnFirst.setName("btnFirst");
			ivjbtnFirst.setEnabled(false);
			ivjbtnFirst.setLabel("<<");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnFirst;
}

private Button getbtnGet() {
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
 * OK button of the list window. It is never disabled, and initConnections creates it before the
 * list window exists; getContentsPane1 later places the same instance in that window.
 */
private Button getbtnHide() {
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

private Button getbtnInsert() {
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

private Button getbtnLast() {
	if (ivjbtnLast == null) {
		try {
			ivjbtnLast = new java.awt.Button();
			ivjbtnLast.setName("btnLast");
			ivjbtnLast.setEnabled(false);
			ivjbtnLast.setLabel(">>");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnLast;
}

private Button getbtnNext() {
	if (ivjbtnNext == null) {
		try {
			ivjbtnNext = new java.awt.Button();
			ivjbtnNext.setName("btnNext");
			ivjbtnNext.setEnabled(false);
			ivjbtnNext.setLabel(">");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnNext;
}

private Button getbtnPrevious() {
	if (ivjbtnPrevious == null) {
		try {
			ivjbtnPrevious = new java.awt.Button();
			ivjbtnPrevious.setName("btnPrevious");
			ivjbtnPrevious.setEnabled(false);
			ivjbtnPrevious.setLabel("<");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnPrevious;
}

private Button getbtnUpdate() {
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
 * Main window layout: connection panel north, record grid in the centre, navigation buttons and
 * status line south. The getContentsPane() calls inside return the field already assigned above
 * instead of building it again.
 */
private Panel getContentsPane() {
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
 * List window layout: the record list fills the centre and the OK button sits below it.
 */
private Panel getContentsPane1() {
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
 * Sends action "F" with an empty code. The record fields are cleared before the call and refilled
 * only on a return code of "O". Any other reply leaves them blank and the code field as it was,
 * with the program's message returned.
 */
public String getFirstRecord() {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("F"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(""), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		// Clearing before the call means values from a previous record are never left beside the
		// message of a failed one.
		setResult(null);
		if (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O"))
				setResult(parmlist);
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * A separate top-level frame with a fixed position and size. No window listener is added to it, so
 * its close box does nothing and the OK button is the way to close it.
 */
private Frame getfrmAll() {
	if (ivjfrmAll == null) {
		try {
			ivjfrmAll = new java.awt.Frame();
			ivjfrmAll.setName("frmAll");
			ivjfrmAll.setLayout(new java.awt.BorderLayout());
			ivjfrmAll.setBounds(30, 428, 514, 240);
			ivjfrmAll.setTitle("DPC All Dept");
			getfrmAll().add(getContentsPane1(), "Center");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjfrmAll;
}

/**
 * Labels here are fixed captions. Label6 is the status line, and Label7 and Label72 are empty
 * spacers in the record grid.
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("AS/400 IP");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}

private Label getLabel101() {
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

private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("User ID");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}

private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("Password");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}

private Label getLabel4() {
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

private Label getLabel5() {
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
 * Status line for every handler and for handleException. It starts empty.
 */
private Label getLabel6() {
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

private Label getLabel61() {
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
 * Empty label in column 0 of the record grid. With ipadx 20 it adds a left margin before the
 * captions.
 */
private Label getLabel7() {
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

private Label getLabel71() {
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

private Label getLabel72() {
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

private Label getLabel8() {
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

private Label getLabel91() {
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
 * Sends action "L" with an empty code and otherwise follows the same clear, run and fill steps as
 * getFirstRecord.
 */
public String getLastRecord() {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("L"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(""), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		setResult(null);
		if (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O"))
				setResult(parmlist);
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Holds the rows built by getAllRecord; it is emptied at the start of each All action.
 */
private List getlstDPT() {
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
 * Sends action "N" with the given code in slot 1 and otherwise follows getFirstRecord. The code is
 * passed as given, whether or not it matches the record now shown.
 */
public String getNextRecord(String DptCode) {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("N"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(DptCode), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		setResult(null);
		if (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O"))
				setResult(parmlist);
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Connection panel: captions in column 0, fields in column 1 with weightx 1 so they take spare
 * width, and Connect in column 2, spanning three rows from row 1.
 */
private Panel getPanel1() {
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
			// ipadx widens the host field 100 pixels beyond its preferred width, twice the 50 used
			// for user ID and password.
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

			java.awt.GridBagConstraints constraintsbtnConnect = new java.awt.GridBagConstraints();
			constraintsbtnConnect.gridx = 2; constraintsbtnConnect.gridy = 1;
			constraintsbtnConnect.gridwidth = 3; constraintsbtnConnect.gridheight = 3;
			constraintsbtnConnect.fill = java.awt.GridBagConstraints.BOTH;
			constraintsbtnConnect.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel1().add(getbtnConnect(), constraintsbtnConnect);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}

/**
 * Bottom panel: the navigation buttons fill the centre and the status label runs along the bottom
 * edge.
 */
private Panel getPanel2() {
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
 * GridLayout with default arguments places the four buttons in one row of equal cells. The name
 * strings passed as constraints are ignored by GridLayout, so only the add order decides
 * positions.
 */
private Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(new java.awt.GridLayout());
			ivjPanel3.add(getbtnFirst());
			getPanel3().add(getbtnPrevious(), getbtnPrevious().getName());
			getPanel3().add(getbtnNext(), getbtnNext().getName());
			getPanel3().add(getbtnLast(), getbtnLast().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}

/**
 * Record grid: spacer column 0, captions in column 1, fields in column 2, action buttons in column
 * 3 and spacer column 4. Rows 0 to 4 follow slots 1 to 5. Row 5 holds the start date (slot 7) and
 * row 6 the upper department (slot 6).
 */
private Panel getPanel4() {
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

			// Label71 has no fill or anchor, so it keeps its preferred size centred in its cell,
			// while the other captions fill their cells.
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

			// Buttons in column 3 share fill BOTH and ipadx 40, so they stretch to the same cell
			// width.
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

			java.awt.GridBagConstraints constraintsbtnCount = new java.awt.GridBagConstraints();
			constraintsbtnCount.gridx = 3; constraintsbtnCount.gridy = 5;
			constraintsbtnCount.fill = java.awt.GridBagConstraints.BOTH;
			constraintsbtnCount.ipadx = 40;
			constraintsbtnCount.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getbtnCount(), constraintsbtnCount);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4;
}

/**
 * Sends action "P" with the given code in slot 1 and otherwise follows getNextRecord.
 */
public String getPreviousRecord(String DptCode) {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("P"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(DptCode), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		setResult(null);
		if (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O"))
				setResult(parmlist);
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Sends action "3" to fetch one record by code. On "O", setResult overwrites all seven fields,
 * including the code, with the trimmed outputs. On any other code the other fields stay cleared
 * and the message is returned.
 */
public String getRecord(String DptCode) {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("3"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(DptCode), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		setResult(null);
		if (pgm.run(progName, parmlist)) {
			if ((((String)prc.toObject(parmlist[8].getOutputData())).trim()).equals("O"))
				setResult(parmlist);
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Sends action "C" with every other slot empty. The return code is not tested and setResult is not
 * called. Whatever packed value comes back in slot 7 is placed between the two fixed parts of the
 * message, so 12 gives "...모두 12개가...".
 */
public String getRecordCount() {

	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("C"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(""), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(""), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(""), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(""), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(""), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(""), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(0.0)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		// The count comes back in the packed date parameter
		if (pgm.run(progName, parmlist)) {
			return new StringBuffer("현재 부서코드는 모두 ")
				.append(((BigDecimal)psdt.toObject(parmlist[7].getOutputData(), 0)).toString())
				.append("개가 존재합니다.")
				.toString();
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Host field with a preset value; connectToDB receives its text unchanged.
 */
private TextField getTextField1() {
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

private TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			ivjTextField2.setText("demouser");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField2;
}

/**
 * The echo character only masks the display. getText still returns the plain password for
 * connectToDB.
 */
private TextField getTextField3() {
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new java.awt.TextField();
			ivjTextField3.setName("TextField3");
			ivjTextField3.setEchoChar('*');
			ivjTextField3.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField3;
}

private TextField gettxtCNM() {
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
 * Code field and also an action source, so pressing Enter here triggers a lookup.
 */
private TextField gettxtCOD() {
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

private TextField gettxtENM() {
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

private TextField gettxtKNM() {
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
 * Start date text. setResult fills it from the packed slot, so a returned 123 appears as "123".
 */
private TextField gettxtSDT() {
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

private TextField gettxtSNM() {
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

private TextField gettxtUDP() {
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
 * Writes the error only if Label6 has already been built, so exceptions raised before it exists
 * are dropped. Reading the field instead of calling getLabel6 means this method never creates the
 * label itself, which would call back into handleException if creating it failed.
 */
private void handleException(Throwable exception) {
	if (ivjLabel6 != null)
		ivjLabel6.setText(new StringBuffer("Error : ").append(exception.toString()).toString());
}

/**
 * Registers this object as listener for the window and every action source; actionPerformed and
 * windowClosing then dispatch by source. A new button needs a line here and a branch in
 * actionPerformed.
 */
private void initConnections() throws Exception {
	this.addWindowListener(this);
	getbtnConnect().addActionListener(this);
	getbtnGet().addActionListener(this);
	getbtnUpdate().addActionListener(this);
	getbtnInsert().addActionListener(this);
	getbtnDelete().addActionListener(this);
	getbtnAll().addActionListener(this);
	getbtnHide().addActionListener(this);
	getbtnFirst().addActionListener(this);
	getbtnLast().addActionListener(this);
	getbtnPrevious().addActionListener(this);
	getbtnNext().addActionListener(this);
	gettxtCOD().addActionListener(this);
	getbtnCount().addActionListener(this);
}

/**
 * Sizes the main frame to 512 by 370 and adds the content pane. Building that pane creates every
 * main-window component, so initConnections finds them ready. A failure anywhere stops the
 * remaining steps and is only reported if Label6 already exists.
 */
private void initialize() {
	try {
		setName("DPTAccessApplication");
		setLayout(new java.awt.BorderLayout());
		setSize(512, 370);
		setTitle("DPC 부서관리");
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Sends action "1" with every field in slot order and returns the program's message. It does not
 * test the return code or call setResult, so the fields stay as typed whatever the result.
 */
public String insertRecord(String cod, String knm, String cnm, String enm, String snm, String sdt, String udp) {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("1"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(cod), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(knm), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(cnm), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(enm), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(snm), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(udp), pudp.getByteLength());
	// The start date must be numeric text of at most 8 digits. Empty or non-numeric text throws
	// NumberFormatException here, before the try, so the error reaches connEtoC5's catch, which
	// passes it to handleException for the status label.
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(sdt)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		if (pgm.run(progName, parmlist)) {
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		DPCDept aDPTAccessApplication;
		aDPTAccessApplication = new DPCDept();
		// Adds a second closing listener that ends the JVM. The frame's own listener disposes it
		// on the same event.
		aDPTAccessApplication.addWindowListener(
			new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
		aDPTAccessApplication.setVisible(true);
	} catch (Throwable exception) {
		// Start-up errors print a fixed note on standard error and the stack trace on standard
		// output.
		System.err.println("java.awt.Frame의 main()에서 예외 발생");
		exception.printStackTrace(System.out);
	}
}

/**
 * Copies slots 1 to 7 of a finished call into the fields, trimming the text slots. null clears
 * every record field except the code. Any exception, for example from a cast or conversion, is
 * ignored and leaves the fields set so far.
 */
public void setResult(ProgramParameter[] rec) {
	try {
		if (rec != null) {
			// Reads output bytes, the data the program returned, not the bytes that were sent.
			gettxtCOD().setText(((String)pcod.toObject(rec[1].getOutputData())).trim());
			gettxtKNM().setText(((String)pknm.toObject(rec[2].getOutputData())).trim());
			gettxtCNM().setText(((String)pcnm.toObject(rec[3].getOutputData())).trim());
			gettxtENM().setText(((String)penm.toObject(rec[4].getOutputData())).trim());
			gettxtSNM().setText(((String)psnm.toObject(rec[5].getOutputData())).trim());
			gettxtUDP().setText(((String)pudp.toObject(rec[6].getOutputData())).trim());
			// Reads the 5-byte packed slot from offset 0; a value of 123 is shown as "123".
			gettxtSDT().setText(((BigDecimal)psdt.toObject(rec[7].getOutputData(), 0)).toString());
		}
		else {
			// The code field is left alone, so a following Previous, Next or Delete still starts
			// from that code.
			gettxtKNM().setText("");
			gettxtCNM().setText("");
			gettxtENM().setText("");
			gettxtSNM().setText("");
			gettxtSDT().setText("");
			gettxtUDP().setText("");
		}
	}
	catch (Exception e) {
	}
}

/**
 * Sends action "2" with the same slots and handling as insertRecord. The start date is parsed
 * before the try, so text that is not a plain number throws into connEtoC4's catch instead of
 * being returned.
 */
public String updateRecord(String cod, String knm, String cnm, String enm, String snm, String sdt, String udp) {
	ProgramParameter[] parmlist = new ProgramParameter[10];
	parmlist[0] = new ProgramParameter(pact.toBytes("2"), pact.getByteLength());
	parmlist[1] = new ProgramParameter(pcod.toBytes(cod), pcod.getByteLength());
	parmlist[2] = new ProgramParameter(pknm.toBytes(knm), pknm.getByteLength());
	parmlist[3] = new ProgramParameter(pcnm.toBytes(cnm), pcnm.getByteLength());
	parmlist[4] = new ProgramParameter(penm.toBytes(enm), penm.getByteLength());
	parmlist[5] = new ProgramParameter(psnm.toBytes(snm), psnm.getByteLength());
	parmlist[6] = new ProgramParameter(pudp.toBytes(udp), pudp.getByteLength());
	parmlist[7] = new ProgramParameter(psdt.toBytes(new BigDecimal(sdt)), psdt.getByteLength());
	parmlist[8] = new ProgramParameter(prc.toBytes(""), prc.getByteLength());
	parmlist[9] = new ProgramParameter(pmsg.toBytes(""), pmsg.getByteLength());

	try {
		if (pgm.run(progName, parmlist)) {
			return (String)pmsg.toObject(parmlist[9].getOutputData());
		}
		else {
			return " Error : DPC Program error";
		}
	}
	catch (Exception e) {
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}

/**
 * Window events other than closing need no action here; the empty methods exist because the class
 * implements WindowListener.
 */
public void windowActivated(WindowEvent e) {
}

public void windowClosed(WindowEvent e) {
}

/**
 * Handles only this frame's own closing. The list window has no window listener, so this method
 * never sees its events.
 */
public void windowClosing(WindowEvent e) {
	if (e.getSource() == this)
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
