/*
 * Runs a single AWT window for reading and maintaining department rows in member MBR of file
 * MBIDPT@ in library JMTSLIB on an IBM i host, using the IBM Toolbox for Java record-level access
 * classes. After connectToDB succeeds, a keyed read/write handle serves lookup by DPTCOD,
 * first/last/previous/next navigation, insert, update and delete. A second, sequential handle over
 * the same member fills a list shown in a separate window. Every button press goes through
 * actionPerformed to a connEto handler, which reads the text fields, calls one public record
 * method and shows the returned status string.
 */
package mbi.jmts.sample.study;

import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.Record;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.math.BigDecimal;

/**
 * Acts as the main window and also as the single listener for every button, for the code field and
 * for its own window events.
 */
public class DDMDept extends Frame implements ActionListener, WindowListener {

	/**
	 * Host connection built by connectToDB from the host, user and password fields. Both file
	 * handles below are bound to it.
	 */
	private com.ibm.as400.access.AS400 as400;

	/**
	 * Keyed read/write handle whose format is keyed on DPTCOD. The record buttons start disabled
	 * and only connectToDB enables them, which keeps the record methods from running before this
	 * handle is assigned.
	 */
	private com.ibm.as400.access.KeyedFile dptKeyedFile;

	/**
	 * Read-only sequential handle over the same member, used only by getAllRecord. It keeps its
	 * own position, so navigation on the keyed handle does not move it.
	 */
	private com.ibm.as400.access.SequentialFile dptSeqFile;

	private Button ivjbtnDelete = null;

	private Button ivjbtnFirst = null;

	private Button ivjbtnGet = null;

	private Button ivjbtnInsert = null;

	private Button ivjbtnLast = null;

	private Button ivjbtnNext = null;

	private Button ivjbtnPrevious = null;

	private Button ivjbtnUpdate = null;

	/**
	 * Root panel of the main window, added to the frame's center by initialize.
	 */
	private Panel ivjContentsPane = null;

	private Label ivjLabel1 = null;

	private Label ivjLabel101 = null;

	private Label ivjLabel2 = null;

	private Label ivjLabel3 = null;

	private Label ivjLabel4 = null;

	private Label ivjLabel5 = null;

	/**
	 * Status line at the bottom of the main window. Each record method returns a message, and the
	 * connEto handlers write it here.
	 */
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

	private TextField ivjTextField1 = null;

	private TextField ivjTextField2 = null;

	private TextField ivjTextField3 = null;

	private TextField ivjtxtCNM = null;

	/**
	 * The department code field is the key for every lookup, update and delete. Because
	 * actionPerformed also listens to it, pressing Enter in it runs a lookup.
	 */
	private TextField ivjtxtCOD = null;

	private TextField ivjtxtENM = null;

	private TextField ivjtxtKNM = null;

	private TextField ivjtxtSNM = null;

	private TextField ivjtxtUDP = null;

	private Button ivjbtnAll = null;

	private Panel ivjContentsPane1 = null;

	/**
	 * Rows of the all-departments window. getAllRecord rebuilds it from scratch on each call.
	 */
	private List ivjlstDPT = null;

	/**
	 * Separate window holding lstDPT and the OK button. It is created once and shown again by each
	 * getAllRecord call.
	 */
	private Frame ivjfrmAll = null;

	private Button ivjbtnHide = null;

	private TextField ivjtxtSDT = null;

	private Button ivjbtnConnect = null;
	
	/**
	 * Builds the whole component tree and registers the listeners through initialize. main uses
	 * this constructor.
	 */
	public DDMDept() {
		super();
		initialize();
	}

	public DDMDept(String title) {
		super(title);
	}

	/**
	 * Dispatches by comparing the event source against the cached components that the get methods
	 * return. Each getter always returns the same instance, so an identity comparison is enough.
	 * The tests are separate ifs, but each source is a distinct component, so at most one branch
	 * runs.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getbtnConnect()) { 
			connEtoC2(e);
		}
		if (e.getSource() == getbtnGet()) { 
			connEtoC3(e);
		}
		if (e.getSource() == getbtnUpdate()) { 
			connEtoC4(e);
		}
		if (e.getSource() == getbtnInsert()) { 
			connEtoC5(e);
		}
		if (e.getSource() == getbtnDelete()) { 
			connEtoC6(e);
		}
		if (e.getSource() == getbtnAll()) { 
			connEtoC7(e);
		}
		if (e.getSource() == getbtnHide()) { 
			connEtoM5(e);
		}
		if (e.getSource() == getbtnFirst()) { 
			connEtoC8(e);
		}
		if (e.getSource() == getbtnLast()) { 
			connEtoC9(e);
		}
		if (e.getSource() == getbtnPrevious()) { 
			connEtoC10(e);
		}
		if (e.getSource() == getbtnNext()) { 
			connEtoC11(e);
		}
		// Enter in the code field performs the same exact-key lookup as the Get button, reported
		// through its own status handler.
		if (e.getSource() == gettxtCOD()) { 
			connEtoC12(e);
		}
	}

	/**
	 * Opens the connection and both file handles, then switches from the pre-connect state (only
	 * Connect enabled) to the connected state (Connect disabled, every record action enabled). It
	 * never throws. Any exception from construction, format retrieval or opening ends in the catch
	 * and returns "Error : " plus the exception text, and the buttons keep their previous state.
	 * Fields assigned before the failing step keep their new values.
	 */
	public java.lang.String connectToDB(String systemName, String userid, String password) {
		try {
			//AS/400 객체 생성..
			as400 = new com.ibm.as400.access.AS400(systemName,
					userid,
					password);
			//JMTSLIB 라이브러리의 MBIDPT@ 파일을 이용..
			QSYSObjectPathName fileName = new QSYSObjectPathName("JMTSLIB", "MBIDPT@", "*FILE", "MBR");
		   
			// Both handles are built on the same member path, so they read and write the same
			// rows.
			dptKeyedFile = new com.ibm.as400.access.KeyedFile(as400,fileName.getPath());
			dptSeqFile = new com.ibm.as400.access.SequentialFile(as400,fileName.getPath());

			com.ibm.as400.access.RecordFormat dptFormat = null;
				
			// The format comes from the file's description, fetched by its integrated file system
			// path. Only the first format in the returned array is used.
			com.ibm.as400.access.AS400FileRecordDescription recordDescription = new com.ibm.as400.access.AS400FileRecordDescription(as400,
				"/QSYS.LIB/JMTSLIB.LIB/MBIDPT@.FILE");
			dptFormat=recordDescription.retrieveRecordFormat()[0];
			// Makes DPTCOD the key field of the format. The one-element Object arrays built in the
			// record methods are matched against this single field.
			dptFormat.addKeyFieldDescription("DPTCOD");

			//KeyedFile객체중에  AS400File 클래스의setRecordFormat()을 먼저 호출한다..
			dptKeyedFile.setRecordFormat(dptFormat);
			dptSeqFile.setRecordFormat(dptFormat);

			//설정한 레코드 포맷을 가지고 실재 장치를 연다.
			//키 파일은 읽기/쓰기(블록 없음), 순차 파일은 읽기 전용(블록 100)으로 연다.
			dptKeyedFile.open(AS400File.READ_WRITE,0,AS400File.COMMIT_LOCK_LEVEL_NONE);
			// The keyed handle is opened first. If its open throws, the sequential handle is never
			// opened and the buttons are not switched.
			dptSeqFile.open(AS400File.READ_ONLY,100,AS400File.COMMIT_LOCK_LEVEL_NONE);

			// Reached only after both opens succeed. Connect is disabled so that a second
			// connection cannot be opened from this window.
			getbtnConnect().setEnabled(false);
			getbtnDelete().setEnabled(true);
			getbtnGet().setEnabled(true);
			getbtnInsert().setEnabled(true);
			getbtnUpdate().setEnabled(true);
			getbtnAll().setEnabled(true);
			getbtnNext().setEnabled(true);
			getbtnPrevious().setEnabled(true);
			getbtnFirst().setEnabled(true);
			getbtnLast().setEnabled(true);

			return " Connected to AS/400.";

		} catch(Exception e){
			return("Error : "+e.toString());
		}
	}

	/**
	 * Disposes the main window while it is closing. In main, a second listener on the same frame
	 * also receives the closing event and calls System.exit(0).
	 */
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Previous-button path. It uses whatever code is currently in the field as the starting key,
	 * so navigation always moves from the code shown or typed, not from a stored position.
	 */
	private java.lang.String connEtoC10(java.awt.event.ActionEvent arg1) {
		String connEtoC10Result = null;
		try {
			connEtoC10Result = getPreviousRecord(gettxtCOD().getText());
			connEtoM9(connEtoC10Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC10Result;
	}

	/**
	 * Next-button path, the mirror of connEtoC10 using getNextRecord. Its return value is ignored
	 * by actionPerformed.
	 */
	private java.lang.String connEtoC11(java.awt.event.ActionEvent arg1) {
		String connEtoC11Result = null;
		try {
			connEtoC11Result = getNextRecord(gettxtCOD().getText());
			connEtoM10(connEtoC11Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC11Result;
	}

	/**
	 * Enter-key lookup from the code field. The text is passed untrimmed, as in every key-based
	 * path.
	 */
	private java.lang.String connEtoC12(java.awt.event.ActionEvent arg1) {
		String connEtoC12Result = null;
		try {
			connEtoC12Result = getRecord(gettxtCOD().getText());
			connEtoM11(connEtoC12Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC12Result;
	}

	/**
	 * Connect path: passes the host, user and password text to connectToDB and shows the message
	 * it returns.
	 */
	private java.lang.String connEtoC2(java.awt.event.ActionEvent arg1) {
		String connEtoC2Result = null;
		try {
			connEtoC2Result = connectToDB(getTextField1().getText(), getTextField2().getText(), getTextField3().getText());
			connEtoM1(connEtoC2Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC2Result;
	}

	/**
	 * Get-button path: exact-key lookup using the code field, then the status message.
	 */
	private java.lang.String connEtoC3(java.awt.event.ActionEvent arg1) {
		String connEtoC3Result = null;
		try {
			connEtoC3Result = getRecord(gettxtCOD().getText());
			connEtoM2(connEtoC3Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC3Result;
	}

	/**
	 * Update path: passes the key and the six editable fields in the parameter order updateRecord
	 * expects.
	 */
	private java.lang.String connEtoC4(java.awt.event.ActionEvent arg1) {
		String connEtoC4Result = null;
		try {
			connEtoC4Result = updateRecord(gettxtCOD().getText(), gettxtKNM().getText(), gettxtCNM().getText(), gettxtENM().getText(), gettxtSNM().getText(), gettxtSDT().getText(), gettxtUDP().getText());
			connEtoM3(connEtoC4Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC4Result;
	}

	/**
	 * Insert path: passes the same seven field values to insertRecord, which trims them itself.
	 */
	private java.lang.String connEtoC5(java.awt.event.ActionEvent arg1) {
		String connEtoC5Result = null;
		try {
			connEtoC5Result = insertRecord(gettxtCOD().getText(),gettxtKNM().getText(), gettxtCNM().getText(), gettxtENM().getText(), gettxtSNM().getText(), gettxtSDT().getText(), gettxtUDP().getText());
			connEtoM4(connEtoC5Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC5Result;
	}

	/**
	 * Delete path: deletes by the code in the field, then shows the result.
	 */
	private java.lang.String connEtoC6(java.awt.event.ActionEvent arg1) {
		String connEtoC6Result = null;
		try {
			connEtoC6Result = deleteRecord(gettxtCOD().getText());
			connEtoM6(connEtoC6Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC6Result;
	}

	/**
	 * Show-all path. It writes the status directly instead of through a connEtoM handler. A
	 * successful listing returns an empty string, which clears the status label.
	 */
	private java.lang.String connEtoC7(java.awt.event.ActionEvent arg1) {
		String connEtoC7Result = null;
		try {
			connEtoC7Result = getAllRecord();
			this.getLabel6().setText(connEtoC7Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC7Result;
	}

	/**
	 * First-button path: repositions to the first keyed record regardless of the code field.
	 */
	private java.lang.String connEtoC8(java.awt.event.ActionEvent arg1) {
		String connEtoC8Result = null;
		try {
			connEtoC8Result = getFirstRecord();
			connEtoM7(connEtoC8Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC8Result;
	}

	/**
	 * Last-button path: repositions to the last keyed record regardless of the code field.
	 */
	private java.lang.String connEtoC9(java.awt.event.ActionEvent arg1) {
		String connEtoC9Result = null;
		try {
			connEtoC9Result = getLastRecord();
			connEtoM8(connEtoC9Result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return connEtoC9Result;
	}

	/**
	 * This and each connEtoM handler below, except connEtoM5, does the same thing: it sets the
	 * status label to the message a record method returned.
	 */
	private void connEtoM1(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM10(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM11(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM2(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM3(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM4(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * OK button in the list window. It disposes only that window; getAllRecord shows it again on
	 * the next listing.
	 */
	private void connEtoM5(java.awt.event.ActionEvent arg1) {
		try {
			this.getfrmAll().dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM6(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM7(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM8(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM9(java.lang.String result) {
		try {
			this.getLabel6().setText(result);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Deletes the record whose DPTCOD equals cod, using the text untrimmed. It then calls
	 * setResult(null), which clears every field except the code. Any exception from the Toolbox
	 * comes back as an "Error : :" message, and the fields are left unchanged.
	 */
	public String deleteRecord(String cod) {

  Object theKey[] = new Object[1];

  theKey[0] = new String(cod);	

  try {

   dptKeyedFile.deleteRecord(theKey);

   setResult(null);

   return " Deleted record";

  } catch(Exception e){

   return("Error : :"+e.toString());

  }

 }

	/**
	 * Rebuilds the list window from the sequential handle. It reads from the first record until
	 * readNext returns null and adds one line per record, with the seven fields joined by two
	 * spaces; DPTSDT is rendered through BigDecimal.toString. It then shows the window and returns
	 * an empty string so the status label clears. If a field value is not of the cast type, the
	 * listing stops with an error message, and rows added before that stay in the list.
	 */
	public String getAllRecord() {

  com.ibm.as400.access.Record rec = null;

  // Clearing first means repeated presses never duplicate rows.
  this.getlstDPT().removeAll();

  try {

   // readFirst repositions the sequential handle, so every listing starts from the beginning
   // wherever the previous one stopped.
   rec = dptSeqFile.readFirst();           

   String row = null;

      while (rec != null) {
    row =  (String)rec.getField("DPTCOD")+"  "+
        (String)rec.getField("DPTKNM")+"  "+
               (String)rec.getField("DPTCNM")+"  "+
               (String)rec.getField("DPTENM")+"  "+
               (String)rec.getField("DPTSNM")+"  "+
               ((BigDecimal)rec.getField("DPTSDT")).toString()+"  "+
        (String)rec.getField("DPTUDP");
    getlstDPT().add(row);

    rec = dptSeqFile.readNext();   
   }
   // The window is shown only after the loop, once the list is complete.
   getfrmAll().show(); 

   return "";

  } catch(Exception e){

   return("Error : :"+e.toString());

  }

 }

	/**
	 * Every component getter follows one pattern. It creates the component on the first call, sets
	 * its name, initial state and label, and caches it in its ivj field, so later calls return the
	 * same object. Record-action buttons like this one start disabled until connectToDB enables
	 * them.
	 */
	private Button getbtnAll() {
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
	 * Connect is the only button enabled before a connection exists.
	 */
	private Button getbtnConnect() {
		if (ivjbtnConnect == null) {
			try {
				ivjbtnConnect = new java.awt.Button();
				ivjbtnConnect.setName("btnConnect");
				ivjbtnConnect.setEnabled(true);
				ivjbtnConnect.setLabel("DDM Connect");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnConnect;
	}

	private Button getbtnDelete() {
		if (ivjbtnDelete == null) {
			try {
				ivjbtnDelete = new java.awt.Button();
				ivjbtnDelete.setName("btnDelete");
				ivjbtnDelete.setEnabled(false);
				ivjbtnDelete.setLabel("Delete");
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnGet;
	}

	/**
	 * Has no setEnabled call, so it stays enabled. It belongs to the list window, not the main
	 * one.
	 */
	private Button getbtnHide() {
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

	private Button getbtnLast() {
		if (ivjbtnLast == null) {
			try {
				ivjbtnLast = new java.awt.Button();
				ivjbtnLast.setName("btnLast");
				ivjbtnLast.setEnabled(false);
				ivjbtnLast.setLabel(">>");
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUpdate;
	}

	/**
	 * Arranges the main window in three regions: the connection panel north, the record panel
	 * center, and navigation plus status south. The nested getContentsPane() calls return the
	 * panel just assigned, because the field is no longer null by then.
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Content of the list window: the list fills the center and the OK button sits below it.
	 */
	private Panel getContentsPane1() {
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new java.awt.Panel();
				ivjContentsPane1.setName("ContentsPane1");
				ivjContentsPane1.setLayout(new java.awt.BorderLayout());
				getContentsPane1().add(getlstDPT(), "Center");
				getContentsPane1().add(getbtnHide(), "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}

	/**
	 * Reads the first record of the keyed handle. An empty file gives null, which clears the
	 * fields except the code and reports "Data is empty.".
	 */
	public String getFirstRecord() {

  com.ibm.as400.access.Record rec;

  try {

   rec =dptKeyedFile.readFirst();

   if (rec == null) {

    setResult(null);

    return "Data is empty.";

   }else { 

    setResult(rec);

    return "First record found.";

   }

  } catch(Exception e){

   return("Error : :"+e.toString());

  }

 }

	/**
	 * Creates the list window once, at x 30, y 428, 514 by 240 pixels. It has no window listener
	 * of its own, so it is closed through the OK button.
	 */
	private Frame getfrmAll() {
		if (ivjfrmAll == null) {
			try {
				ivjfrmAll = new java.awt.Frame();
				ivjfrmAll.setName("frmAll");
				ivjfrmAll.setLayout(new java.awt.BorderLayout());
				ivjfrmAll.setBounds(30, 428, 514, 240);
				ivjfrmAll.setTitle("DDM All Dept");
				getfrmAll().add(getContentsPane1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjfrmAll;
	}

	/**
	 * Labels 1 to 3 caption the host, user and password fields in Panel1. The other captioned
	 * labels below sit beside the record fields in Panel4.
	 */
	private Label getLabel1() {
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

	private Label getLabel101() {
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

	private Label getLabel2() {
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

	private Label getLabel3() {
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

	private Label getLabel4() {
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

	private Label getLabel5() {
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
	 * Starts empty. This is the status label that every handler writes to.
	 */
	private Label getLabel6() {
		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new java.awt.Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setText("");
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel61;
	}

	/**
	 * Blank label used only as a spacer in column 0 of Panel4, widened by ipadx 20.
	 */
	private Label getLabel7() {
		if (ivjLabel7 == null) {
			try {
				ivjLabel7 = new java.awt.Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setText("");
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel71;
	}

	/**
	 * Blank label used only as a spacer in column 4 of Panel4, widened by ipadx 30.
	 */
	private Label getLabel72() {
		if (ivjLabel72 == null) {
			try {
				ivjLabel72 = new java.awt.Label();
				ivjLabel72.setName("Label72");
				ivjLabel72.setText("");
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel91;
	}

	/**
	 * Same as getFirstRecord, but reads from the end of the keyed handle.
	 */
	public String getLastRecord() {

  com.ibm.as400.access.Record rec;

  try {

   rec =dptKeyedFile.readLast();

   if (rec == null) {

    setResult(null);

    return "Data is empty.";

   }else { 

    setResult(rec);

    return "Last record found.";

   }

  } catch(Exception e){

   return("Error : :"+e.toString());

  }

 }

	/**
	 * Plain AWT list. Rows are strings built by getAllRecord, and selecting one does nothing,
	 * since no listener is registered on it.
	 */
	private List getlstDPT() {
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
	 * Reads relative to DptCode with search type 1 of KeyedFile.read. A hit fills the fields. On
	 * null it reports "Already last record" and, unlike getRecord, leaves the fields as they are
	 * instead of calling setResult(null). Errors come back as " Error : :" plus the exception
	 * text.
	 */
	public String getNextRecord(String DptCode) {

  Object theKey[] = new Object[1];

  theKey[0] = new String(DptCode);

  try {

   com.ibm.as400.access.Record rec=dptKeyedFile.read(theKey,1);

   if (rec != null) {

    setResult(rec);

    return " Next record found.";

   }else {

    return " Already last record .";

   }

  } catch (Exception e){

   return(" Error : :"+e.toString()) ;

  }

 }

	/**
	 * Lays out a three-row grid. Captions go in column 0, the host, user and password fields in
	 * column 1, and the Connect button starts at column 2, row 1, spanning three columns and three
	 * rows. ipadx widens the host field by 100 pixels and the user and password fields by 50
	 * beyond their minimum widths.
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
				constraintsbtnConnect.gridwidth = 3;
				constraintsbtnConnect.gridheight = 3;
				constraintsbtnConnect.fill = java.awt.GridBagConstraints.BOTH;
				constraintsbtnConnect.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel1().add(getbtnConnect(), constraintsbtnConnect);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	/**
	 * Stacks the navigation buttons above the status label at the bottom of the main window.
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(new java.awt.BorderLayout());
				getPanel2().add(getLabel6(), "South");
				getPanel2().add(getPanel3(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}

	/**
	 * GridLayout with no arguments places the four buttons in a single row of equal cells, in the
	 * order added: <<, <, >, >>. GridLayout ignores the name strings passed with three of them.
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel3;
	}

	/**
	 * Builds the record grid. Captions go in column 1, rows 0 to 6, and the matching text fields
	 * in column 2 in the same rows, in the order COD, KNM, CNM, ENM, SNM, SDT, UDP. Get, Update,
	 * Delete, Insert and All go in column 3, rows 0 to 4, and blank spacer labels in columns 0 and
	 * 4. A new field needs the same gridy for its caption and its text field to stay aligned.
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

				// Has no fill or anchor, unlike the other captions, so it is centered in its cell
				// at its preferred size.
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel4;
	}

	/**
	 * Same as getNextRecord but with search type 3. A null result reports "Already first record"
	 * and leaves the fields untouched.
	 */
	public String getPreviousRecord(String DptCode) {

  Object theKey[] = new Object[1];

  theKey[0] = new String(DptCode);

  try {

   com.ibm.as400.access.Record rec=dptKeyedFile.read(theKey,3);

   if (rec != null) {

    setResult(rec);

    return " Previous record found.";

   }else {

    return " Already first record .";

   }

  } catch (Exception e){

   return(" Error : :"+e.toString());

  }

 }

	/**
	 * Exact-key lookup. A hit fills every field through setResult. A miss clears all fields but
	 * the code, so the code the user typed remains available for a retry or an insert.
	 */
	public String getRecord(String DptCode) {

  Object theKey[] = new Object[1];

  theKey[0] = new String(DptCode);

  try {

   com.ibm.as400.access.Record rec=dptKeyedFile.read(theKey);

   if (rec == null) {

    setResult(null);

    return "Record not found.";

   }else { 

    setResult(rec);

    return "Record found.";

   }

  } catch(Exception e){

   return("Error : :"+e.toString());

  }

 }

	/**
	 * Prefilled host field. connectToDB receives its text as the system name.
	 */
	private TextField getTextField1() {
		if (ivjTextField1 == null) {
			try {
				ivjTextField1 = new java.awt.TextField();
				ivjTextField1.setName("TextField1");
				ivjTextField1.setText("203.0.113.80");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextField1;
	}

	/**
	 * Prefilled user field, passed to connectToDB as the user id.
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
	 * Password field. The echo character shows each typed character as an asterisk while getText
	 * still returns the real text.
	 */
	private TextField getTextField3() {
		if (ivjTextField3 == null) {
			try {
				ivjTextField3 = new java.awt.TextField();
				ivjTextField3.setName("TextField3");
				ivjTextField3.setEchoChar('*');
				ivjTextField3.setText("");
			} catch (java.lang.Throwable ivjExc) {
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
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtxtCNM;
	}

	private TextField gettxtCOD() {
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

	private TextField gettxtSDT() {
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
	 * Receives every Throwable caught by the getters, the connEto handlers and initialize. Its
	 * body is empty, so those exceptions stop here without any message.
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Registers this object as the listener on the frame, all eleven buttons and the code field.
	 * The list window's OK button is included; getbtnHide creates it here, before the list window
	 * itself exists.
	 */
	private void initConnections() throws java.lang.Exception {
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
	}

	/**
	 * Sets the frame's name, layout, its 512 by 370 size and its title, adds the content panel and
	 * then wires the listeners. A failure goes to handleException, which can leave the window
	 * partly built.
	 */
	private void initialize() {
		try {
			setName("DPTAccessApplication");
			setLayout(new java.awt.BorderLayout());
			setSize(512, 370);
			setTitle("DDM 부서관리");
			add(getContentsPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Builds a blank record from the keyed handle's format, fills it from the trimmed text and
	 * writes it. DPTSTS is always set to "A". A null argument or a failed write returns "Insert
	 * failed :" plus the exception text, and nothing is written.
	 */
	public String insertRecord(String cod, String knm, String cnm, String enm,
			String snm, String sdt, String udp) {

		try {

			com.ibm.as400.access.Record rec = ((com.ibm.as400.access.AS400File) dptKeyedFile)
					.getRecordFormat().getNewRecord();
			rec.setField("DPTCOD", new String(cod.trim()));
			rec.setField("DPTSTS", new String("A"));
			rec.setField("DPTKNM", new String(knm.trim()));
			rec.setField("DPTCNM", new String(cnm.trim()));
			rec.setField("DPTENM", new String(enm.trim()));
			rec.setField("DPTSNM", new String(snm.trim()));
			// A blank start date is stored as zero rather than parsed, since BigDecimal rejects an
			// empty string. Otherwise the text is parsed as given: "120" gives 120, while " 120"
			// with a leading space makes the constructor throw.
			if (sdt.trim().equals(""))
				rec.setField("DPTSDT", new BigDecimal(0.0));
			else
				rec.setField("DPTSDT", new BigDecimal(sdt));
			rec.setField("DPTUDP", new String(udp.trim()));

			((com.ibm.as400.access.AS400File) dptKeyedFile).write(rec);

			return " Insert record";

		} catch (Exception e) {

			return " Insert failed : " + e.toString();

		}

	}

	/**
	 * Creates and shows the main window. The extra WindowAdapter exits the JVM when the main
	 * window closes, alongside the frame's own windowClosing handler, which disposes it.
	 */
	public static void main(String[] args) {
		try {
			DDMDept aDPTAccessApplication;
			aDPTAccessApplication = new DDMDept();
			aDPTAccessApplication.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDPTAccessApplication.setVisible(true);

		} catch (Throwable exception) {
			System.err.println("java.awt.Frame의 main()에서 예외 발생");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Copies a record into the seven text fields, trimming each value. A null record clears six of
	 * them but leaves the code field as it is, so the key that was searched stays visible. Fields
	 * are set in order, so an exception partway, such as a failed cast, leaves the earlier fields
	 * updated; the exception is dropped.
	 */
	public void setResult(Record rec) {
		try{

			if (rec != null) {

				this.gettxtCOD().setText(((String) rec.getField("DPTCOD")).trim());
				this.gettxtKNM().setText(((String) rec.getField("DPTKNM")).trim());
				this.gettxtCNM().setText(((String) rec.getField("DPTCNM")).trim());   
				this.gettxtENM().setText(((String) rec.getField("DPTENM")).trim());        
				this.gettxtSNM().setText(((String) rec.getField("DPTSNM")).trim()); 
				this.gettxtSDT().setText(((BigDecimal) rec.getField("DPTSDT")).toString().trim()); 
				this.gettxtUDP().setText(((String) rec.getField("DPTUDP")).trim());   

			} else { 

				this.gettxtKNM().setText("");
				this.gettxtCNM().setText("");   
				this.gettxtENM().setText("");        
				this.gettxtSNM().setText(""); 
				this.gettxtSDT().setText(""); 
				this.gettxtUDP().setText("");           
			}

		} catch(Exception e){}

 }

	/**
	 * Re-reads the record by exact key, overwrites the six non-key fields and updates it, so
	 * DPTCOD and DPTSTS keep their stored values. Reading first means a record already gone
	 * reports "not found" instead of reaching update. DPTSDT is parsed without insertRecord's
	 * blank check. An empty date field therefore makes the BigDecimal constructor throw, and the
	 * method returns the "Error : :" message without updating.
	 */
	public String updateRecord(String cod, String knm, String cnm, String enm, String snm, String sdt, String udp){
		Object theKey[] = new Object[1];
		theKey[0] = new String(cod);
		try {
			Record  rec = dptKeyedFile.read(theKey);
			if (rec == null) {
				return "Record "+cod+" is not found (already Deleted)";
			} else { 
				rec.setField("DPTKNM",new String(knm.trim()));
				rec.setField("DPTCNM",new String(cnm.trim()));
				rec.setField("DPTENM",new String(enm.trim()));
				rec.setField("DPTSNM",new String(snm.trim()));             
				rec.setField("DPTSDT",new BigDecimal(sdt));             
				rec.setField("DPTUDP",new String(udp.trim()));
				( (AS400File) dptKeyedFile ).update(rec);
				return "Record updated.";
			}
		} catch(Exception e){
			return new StringBuffer("Error : :").append(e.toString()).toString();
		}
	}

	/**
	 * This callback and the other empty window callbacks below exist only because WindowListener
	 * requires them.
	 */
	public void windowActivated(java.awt.event.WindowEvent e) {
	}

	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	/**
	 * Only the main frame registers this listener, so the source check passes for its own close
	 * event.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		if (e.getSource() == this) 
			connEtoC1(e);
	}

	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	public void windowOpened(java.awt.event.WindowEvent e) {
	}
}
