/*
 * Runs an AWT applet, also startable as a standalone window, that browses and edits department
 * records in a keyed DDM file over a DDM session. Connect opens the session and the key file and
 * enables the record buttons. Each click goes through actionPerformed to a connEtoC method, which
 * calls a data method and writes the message it returns to the status label Label6. The data
 * methods share the open file, its current position, the last record REC_ and the READ_ flag. So
 * Next, Previous, Update and current-record Delete depend on an earlier First, Last, Get or
 * navigation step that displayed a record. Each widget is built lazily by its getter and cached in
 * an ivj field, and init assembles the panels before registering the listeners.
 */
package mbi.jmts.sample;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Graphics;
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
import java.beans.Beans;

import mbi.jmts.ddm.DDMKey;
import mbi.jmts.ddm.DDMKeyFile;
import mbi.jmts.ddm.DDMRecord;
import mbi.jmts.ddm.DDMSession;

/**
 * Registered by initConnections as the one ActionListener for all eleven buttons, so every click
 * arrives at actionPerformed.
 */
public class JmTS_DDM extends Applet implements ActionListener {
    
	/**
	 * Session to the server. It stays null until the DDMSession constructor in connectJmTSServer
	 * returns, and it is checked with isConnected before the file is opened.
	 */
	private DDMSession DDMS_ = null;
	/**
	 * Key file handle, opened read/write with commit lock level none on connect. The data methods
	 * use it without a null check; a call made before connect fails inside their catch and returns
	 * the exception text as the message.
	 */
	private DDMKeyFile DDMKFile_ = null;
	/**
	 * Last record read from the file, shared by display, update, current-record delete and the All
	 * scan. A read past either end of the file leaves it null.
	 */
	private DDMRecord REC_ = null;
	/**
	 * True once setTextField has shown a record. Next, Previous and Update refuse to run while it
	 * is false, and Delete switches from current-record deletion to key deletion. Delete, Insert,
	 * All, a Get that finds nothing and a failed display clear it.
	 */
	private boolean READ_ = false;
	
	/**
	 * Each widget field below is null until its getter first builds the component. Code reaches
	 * the widgets through the getters, except handleException, which reads ivjLabel6 directly.
	 */
	private Button ivjbtnDDMConnect = null;
	private Button ivjbtnFirst = null;
	private Button ivjbtnLast = null;
	private Button ivjbtnNext = null;
	private Button ivjbtnPrevious = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel6 = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel2 = null;
	private Panel ivjPanel3 = null;
	private TextField ivjTextField1 = null;
	private TextField ivjTextField2 = null;
	private TextField ivjTextField3 = null;
	
	private Button ivjbtnDelete = null;
	private Button ivjbtnGet = null;
	private Button ivjbtnInsert = null;
	private Button ivjbtnUpdate = null;
	private Label ivjLabel101 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	private Label ivjLabel61 = null;
	private Label ivjLabel7 = null;
	private Label ivjLabel71 = null;
	private Label ivjLabel72 = null;
	private Label ivjLabel8 = null;
	private Label ivjLabel91 = null;
	private Panel ivjPanel4 = null;
	private TextField ivjTextField10 = null;
	private TextField ivjTextField4 = null;
	private TextField ivjTextField5 = null;
	private TextField ivjTextField6 = null;
	private TextField ivjTextField7 = null;
	private TextField ivjTextField8 = null;
	private TextField ivjTextField9 = null;
	private Button ivjbtnHide = null;
	private Panel ivjContentsPane1 = null;
	/**
	 * Separate window holding the list that getAllRecord fills. The same Frame object is kept and
	 * shown again on each All click.
	 */
	private Frame ivjfrmAll = null;
	private List ivjlstDPT = null;
	private Button ivjbtnAll = null;
/**
 * 이벤트 핸들. DPTAccess 제어 포인트 생성 시기
 */
public void actionPerformed(ActionEvent e) {

	// Each source is compared with every button in turn rather than with else-if. The buttons are
	// distinct objects, so one event matches at most one branch. The values the handlers return
	// are not used here.
	if (e.getSource() == getbtnDDMConnect())
		connEtoC1(e);
	if (e.getSource() == getbtnGet())
		connEtoC2(e);
	if (e.getSource() == getbtnUpdate())
		connEtoC3(e);
	if (e.getSource() == getbtnDelete())
		connEtoC4(e);
	if (e.getSource() == getbtnInsert())
		connEtoC5(e);
	if (e.getSource() == getbtnFirst())
		connEtoC6(e);
	if (e.getSource() == getbtnPrevious())
		connEtoC7(e);
	if (e.getSource() == getbtnNext())
		connEtoC8(e);
	if (e.getSource() == getbtnLast())
		connEtoC9(e);
	if (e.getSource() == getbtnAll())
		connEtoC10(e);
	// Hide is the only button whose handler takes the event itself. It closes the All window
	// instead of producing a status message.
	if (e.getSource() == getbtnHide())
		connEtoM9(e);
}
/**
 * JmTS Server와 연결
 * @param ip java.lang.String
 * @param port int
 * @param user java.lang.String
 * @return java.lang.String
 */
public String  connectJmTSServer(String  ip, int port, String  user ){
	// An exception from the constructor is dropped here. DDMS_ then keeps its earlier value, which
	// is null on a first attempt, and the check below returns the refusal message.
	try
	{
		DDMS_ = new DDMSession(user, ip, port);
	}catch(Exception e){}
	if(DDMS_ == null || !DDMS_.isConnected())
		return "JmTS Server와 연결이 거절되었습니다.";
	// Opened only once isConnected is true. The library and file names are fixed, so only the
	// server, port and user come from the form.
	DDMKFile_ = new DDMKeyFile(DDMS_, "jmtslib", "mbidpt@");
	DDMKFile_.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
	// After a connect, the Connect button and the three connection boxes are disabled, so
	// connEtoC1 cannot run again from the form. The nine record buttons are then enabled.
	getbtnDDMConnect().setEnabled(false);
	getTextField1().setEnabled(false);
	getTextField2().setEnabled(false);
	getTextField3().setEnabled(false);
	getbtnDelete().setEnabled(true);
	getbtnGet().setEnabled(true);
	getbtnInsert().setEnabled(true);
	getbtnAll().setEnabled(true);
	getbtnNext().setEnabled(true);
	getbtnPrevious().setEnabled(true);
	getbtnUpdate().setEnabled(true);
	getbtnFirst().setEnabled(true);
	getbtnLast().setEnabled(true);
	return "부서마스터에 연결되었습니다.";
}
/**
 * btnDDMConnect에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC1(ActionEvent  event) {
	// Stays null if the port parse or the connection throws. In that case Label6 holds the
	// exception text set by handleException, and null is returned.
	String connEtoC1Result =null;
	try {
		// A non-numeric port makes parseInt throw NumberFormatException, which handleException
		// shows in Label6. The returned string is written to Label6.
		connEtoC1Result = connectJmTSServer(this.getTextField1().getText(),Integer.parseInt(this.getTextField2().getText()),this.getTextField3().getText());
		connEtoM1(connEtoC1Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC1Result;
}
/**
 * btnAll에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC10(ActionEvent  event) {
	// On success getAllRecord returns an empty string, so Label6 is blanked while the list window
	// opens.
	String connEtoC10Result =null;
	try {
		// The text from getAllRecord is written to Label6 and returned.
		connEtoC10Result = getAllRecord();
		connEtoM1(connEtoC10Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC10Result;
}
/**
 * btnGet에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC2(ActionEvent  event) {
	String connEtoC2Result =null;
	try {
		// The key for Get is the code box text exactly as typed, with nothing trimmed.
		connEtoC2Result = getOneRecord(this.getTextField4().getText());
		connEtoM2(connEtoC2Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC2Result;
}
/**
 * btnUpdate에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC3(ActionEvent  event) {
	String connEtoC3Result =null;
	try {
		// Update takes no key from the form. It rewrites REC_, the record read last.
		connEtoC3Result = updateRecord();
		connEtoM1(connEtoC3Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC3Result;
}
/**
 * btnDelete에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC4(ActionEvent  event) {
	String connEtoC4Result =null;
	try {
		// The code box text is passed, but deleteRecord uses it only when no record is current.
		connEtoC4Result = deleteRecord(this.getTextField4().getText());
		connEtoM3(connEtoC4Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC4Result;
}
/**
 * btnInsert에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC5(ActionEvent  event) {
	String connEtoC5Result =null;
	try {
		// A failed write or an exception inside insertRecord comes back as message text, so the
		// catch here sees only failures outside that method.
		connEtoC5Result = insertRecord();
		connEtoM4(connEtoC5Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC5Result;
}
/**
 * btnFirst에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC6(ActionEvent  event) {
	String connEtoC6Result =null;
	try {
		// First and Last need no earlier read. They set the file position themselves and so can
		// set READ_ before Next or Previous is used.
		connEtoC6Result = getFirstRecord();
		connEtoM5(connEtoC6Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC6Result;
}
/**
 * btnPrevious에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC7(ActionEvent  event) {
	String connEtoC7Result =null;
	try {
		// Previous moves from the file's current position, which Get, All, First and Last also
		// change.
		connEtoC7Result = getPreviousRecord();
		connEtoM7(connEtoC7Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC7Result;
}
/**
 * btnNext에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC8(ActionEvent  event) {
	String connEtoC8Result =null;
	try {
		// Next moves from the same shared file position as Previous.
		connEtoC8Result = getNextRecord();
		connEtoM8(connEtoC8Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC8Result;
}
/**
 * btnLast에 대한 Action 문자열 반환
 * @param event ActionEvent
 */
private String  connEtoC9(ActionEvent  event) {
	String connEtoC9Result =null;
	try {
		connEtoC9Result = getLastRecord();
		connEtoM6(connEtoC9Result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
	return connEtoC9Result;
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM1(String  result) {
	try {
		// Writes the message to the status label at the bottom of the applet. connEtoM2 to
		// connEtoM8 do exactly the same and differ only in which handler calls them.
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM2(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM3(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM4(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM5(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM6(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM7(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * String  출력
 * @param result java.lang.String
 */
private void connEtoM8(String  result) {
	try {
		this.getLabel6().setText(result);
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * 전체 부서 창 종료
 * @param arg1 ActionEvent
 */
private void connEtoM9(ActionEvent  arg1) {
	try {
		// dispose releases the window but keeps the Frame object in ivjfrmAll. The next All click
		// therefore shows the same window with a refilled list.
		this.getfrmAll().dispose();
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * 레코드 삭제문자열 반환
 * 이전의 읽은 레코드를 삭제하거나, 주어진 코드의 레코드를 삭제한다.
 * @param dpt java.lang.String
 * @return java.lang.String
 */

public String deleteRecord(String dpt){
	try
	{
		// The branch is chosen by READ_ and REC_, not by dpt. After a read, the code box is ignored
		// and the record at the current file position is deleted.
		if(READ_ && REC_ != null)
		{
				// READ_ is cleared before the delete is tried, so it is false afterwards even when
				// deleteCurrentRecord reports failure or throws.
				READ_ = false;
				if(DDMKFile_.deleteCurrentRecord())
					return "자료가 삭제되었습니다.";
				else
					return "자료삭제 중 오류가 발생했습니다.";
		}else
		{
			 // Builds a one-field key whose only value, at index 0, is the code text. getOneRecord
			 // builds its key the same way.
			 DDMKey key = new DDMKey(DDMKFile_,1);
			 key.setKeyValue(0,dpt);
			 if(DDMKFile_.deleteRecord(key))
				return "자료가 삭제되었습니다.";
			 else
				return "자료삭제 중 오류가 발생했습니다.";
		}
	}catch(Exception e)
	{
		// Exceptions become the returned message, so the handler's catch never sees them.
		return e.toString();
	}
}
/**
 * 전 레코드를 조회한다. 프레임에 출력.
 * @return java.lang.String
 */

public String getAllRecord()
{
	// The list is emptied before the try, so rows from an earlier All click never remain, even
	// when this scan fails part way.
	getlstDPT().removeAll();
	try
	{
		// This scan moves the same file position that Next and Previous use, and REC_ is null when
		// the loop ends. READ_ is cleared, so a fresh read is needed afterwards.
		READ_ = false;
		REC_ = DDMKFile_.readFirst();
		String  row= null;
		while(REC_!=null)
		{
			// Each row joins seven fields with two spaces between them and no trimming, unlike
			// setTextField. A null field value appears as the text null, and DPTSTS is not shown.
			row = new StringBuffer(String.valueOf(REC_.getStringField(("DPTCOD")))).append("  ").append( REC_.getStringField(("DPTKNM"))).append("  ").
									append(REC_.getStringField(("DPTCNM"))).append("  ").append( REC_.getStringField(("DPTENM"))).append("  ").
									append(REC_.getStringField(("DPTSNM"))).append("  ").append( REC_.getStringField(("DPTSDT"))). append("  ").
									append(REC_.getStringField(("DPTUDP"))).toString();
			getlstDPT().add(row);
			// The loop ends only when readNext returns null, so the window lists every record from
			// the first onward.
			REC_ = DDMKFile_.readNext();
		}
		// Runs after the list is full, so the window opens with every row already present.
		getfrmAll().show();
		return "";
	}catch(Exception e)
	{
		// The error text goes to Label6 through connEtoC10, and the window is not shown.
		return new StringBuffer("Error : :").append(e.toString()).toString();
	}
}
/**
 * 이 메소드는 JmTS_DDM 의 정규 설명을 보유합니다. 대개
 * 이렇게 하여 JmTS_DDM 에대한 사용자 문서를 쓰는데 사용합니다.
 * @return java.lang.String
 */
public java.lang.String getAppletInfo() {
	 // Returns a fixed descriptive string that does not depend on the connection state.
	 return "DPTAccess\n\n유형 설명을 삽입하십시오.\n작성 날짜: (2000/01/29 오전 11:12:02)\n@작성자: Administrator\n";
}
/**
 * btnAll 버튼 반환
 * @return Button
 */
private Button getbtnAll() {
	// Built on first call and cached. It starts disabled until connectJmTSServer enables it, like
	// the other record buttons.
	if (ivjbtnAll == null) {
		try {
			ivjbtnAll = new Button();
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
 * btnDDMConnect 버튼 반환
 * @return Button
 */
private Button getbtnDDMConnect() {
	// Starts enabled because connecting is the first step. It is disabled again once a connection
	// succeeds.
	if (ivjbtnDDMConnect == null) {
		try {
			ivjbtnDDMConnect = new Button();
			ivjbtnDDMConnect.setName("btnDDMConnect");
			ivjbtnDDMConnect.setEnabled(true);
			ivjbtnDDMConnect.setLabel("DDM Connect");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnDDMConnect;
}
/**
 * btnDelete 버튼 반환
 * @return Button
 */
private Button getbtnDelete() {
	if (ivjbtnDelete == null) {
		try {
			ivjbtnDelete = new Button();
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
 * btnFirst 버튼 반환
 * @return Button
 */
private Button getbtnFirst() {
	if (ivjbtnFirst == null) {
		try {
			ivjbtnFirst = new Button();
			ivjbtnFirst.setName("btnFirst");
			ivjbtnFirst.setEnabled(false);
			ivjbtnFirst.setLabel("<<");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnFirst;
}
/**
 * btnGet 버튼 반환
 * @return Button
 */
private Button getbtnGet() {
	if (ivjbtnGet == null) {
		try {
			ivjbtnGet = new Button();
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
 * btnHide 버튼 반환
 * @return Button
 */
private Button getbtnHide() {
	// There is no setEnabled call, so the button keeps the AWT default of enabled. It closes the
	// All window through connEtoM9.
	if (ivjbtnHide == null) {
		try {
			ivjbtnHide = new Button();
			ivjbtnHide.setName("btnHide");
			ivjbtnHide.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnHide;
}
/**
 * btnInsert 버튼 반환
 * @return Button
 */
private Button getbtnInsert() {
	if (ivjbtnInsert == null) {
		try {
			ivjbtnInsert = new Button();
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
 * btnLast 버튼 반환
 * @return Button
 */
private Button getbtnLast() {
	if (ivjbtnLast == null) {
		try {
			ivjbtnLast = new Button();
			ivjbtnLast.setName("btnLast");
			ivjbtnLast.setEnabled(false);
			ivjbtnLast.setLabel(">>");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnLast;
}
/**
 * btnNext 버튼 반환
 * @return Button
 */
private Button getbtnNext() {
	if (ivjbtnNext == null) {
		try {
			ivjbtnNext = new Button();
			ivjbtnNext.setName("btnNext");
			ivjbtnNext.setEnabled(false);
			ivjbtnNext.setLabel(">");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnNext;
}
/**
 * btnPrevious 버튼 반환
 * @return java.awt.Button
 */
private Button getbtnPrevious() {
	if (ivjbtnPrevious == null) {
		try {
			ivjbtnPrevious = new Button();
			ivjbtnPrevious.setName("btnPrevious");
			ivjbtnPrevious.setEnabled(false);
			ivjbtnPrevious.setLabel("<");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnPrevious;
}
/**
 * btnUpdate 버튼 반환
 * @return Button
 */
private Button getbtnUpdate() {
	if (ivjbtnUpdate == null) {
		try {
			ivjbtnUpdate = new Button();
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
 * ContentsPane1 패널 반환
 * @return java.awt.Panel
 */
private Panel getContentsPane1() {
	if (ivjContentsPane1 == null) {
		try {
			ivjContentsPane1 = new Panel();
			ivjContentsPane1.setName("ContentsPane1");
			// The list fills the center of the window, with the OK button along the bottom.
			ivjContentsPane1.setLayout(new BorderLayout());
			// getContentsPane1 is called again inside its own setup. It returns at once because
			// ivjContentsPane1 was already assigned above; without that earlier assignment the
			// call would recurse.
			getContentsPane1().add(getlstDPT(), "Center");
			getContentsPane1().add(getbtnHide(), "South");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane1;
}
/**
 *처음 레코드 반환
 */
public String getFirstRecord()
{
	try
	{
		// readFirst sets the shared file position, so a later Next or Previous continues from
		// here.
		REC_ = DDMKFile_.readFirst();
		if(REC_!=null)
		{
			// setTextField sets READ_, which lets Next, Previous, Update and current-record Delete
			// proceed.
			setTextField();
			return "처음 부서코드가 검색되었습니다.";
		}else
			return "부서코드가 존재하지 않습니다.";
	}catch(Exception e)
	{
		return e.toString();
	}
}
/**
 * frmAll 프레임 반환
 * @return Frame
 */
private Frame getfrmAll() {
	if (ivjfrmAll == null) {
		try {
			ivjfrmAll = new Frame();
			ivjfrmAll.setName("frmAll");
			ivjfrmAll.setLayout(new BorderLayout());
			// Fixed screen position and size in pixels: x 26, y 484, 514 wide and 240 high.
			ivjfrmAll.setBounds(26, 484, 514, 240);
			ivjfrmAll.setTitle("DDM All Dept");
			// The field is assigned before this nested getfrmAll call, so the call returns the
			// frame under construction. No window listener is added, so the OK button is the shown
			// way to close the window.
			getfrmAll().add(getContentsPane1(), "Center");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjfrmAll;
}
/**
 * Label1 레이블 반환
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			// Labels 1 to 3 caption the server, port and user boxes in column 0 of Panel1.
			ivjLabel1.setText("JmTS Server IP");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Label101 레이블 반환
 * @return Label
 */
private Label getLabel101() {
	if (ivjLabel101 == null) {
		try {
			ivjLabel101 = new Label();
			ivjLabel101.setName("Label101");
			// Captions the TextField10 row, whose value is stored in DPTUDP.
			ivjLabel101.setText("상위부서");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel101;
}
/**
 * Label2 레이블 반환
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("JmTS DDM Port");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Label3 레이블 반환
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("USER");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Label4 레이블 반환
 * @return Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("부서코드");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Label5 레이블 반환
 * @return Label
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("한글부서명");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Label6 레이블 반환
 * @return java.awt.Label
 */
private Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new Label();
			ivjLabel6.setName("Label6");
			// Starts empty. Every handler message and every exception text shown through
			// handleException appear here.
			ivjLabel6.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
/**
 * Label61 레이블 반환
 * @return Label
 */
private Label getLabel61() {
	if (ivjLabel61 == null) {
		try {
			ivjLabel61 = new Label();
			ivjLabel61.setName("Label61");
			ivjLabel61.setText("한자부서명");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel61;
}
/**
 * Label7 레이블 반환
 * @return java.awt.Label
 */
private Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new Label();
			ivjLabel7.setName("Label7");
			// Has empty text; with its ipadx it serves as left padding in column 0 of Panel4.
			ivjLabel7.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel7;
}
/**
 * Label71 레이블 반환
 * @return Label
 */
private Label getLabel71() {
	if (ivjLabel71 == null) {
		try {
			ivjLabel71 = new Label();
			ivjLabel71.setName("Label71");
			ivjLabel71.setText("영문부서명");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel71;
}
/**
 * Label72 레이블 반환
 * @return Label
 */
private Label getLabel72() {
	if (ivjLabel72 == null) {
		try {
			ivjLabel72 = new Label();
			ivjLabel72.setName("Label72");
			ivjLabel72.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel72;
}
/**
 * Label8 레이블 반환
 * @return Label
 */
private Label getLabel8() {
	if (ivjLabel8 == null) {
		try {
			ivjLabel8 = new Label();
			ivjLabel8.setName("Label8");
			ivjLabel8.setText("부서약어");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel8;
}
/**
 * Label91 레이블 반환
 * @return Label
 */
private Label getLabel91() {
	if (ivjLabel91 == null) {
		try {
			ivjLabel91 = new Label();
			ivjLabel91.setName("Label91");
			ivjLabel91.setText("부서시작일");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel91;
}
/**
 * 마지막 레코드 반환
 */
public String getLastRecord()
{
	try
	{
		// readLast sets the shared file position, so Previous then steps backward from the last
		// record.
		REC_ = DDMKFile_.readLast();
		if(REC_!=null)
		{
			setTextField();
			return  "마지막 부서코드가 검색되었습니다." ;
		}else
			return "부서코드가 존재하지 않습니다.";
	}catch(Exception e)
	{
		return e.toString();
	}
}
/**
 * 전체 부서 목록을 보여줄 리스트 반환
 * @return java.awt.List
 */
private List getlstDPT() {
	if (ivjlstDPT == null) {
		try {
			// Plain AWT List with default settings. getAllRecord clears and refills it.
			ivjlstDPT = new List();
			ivjlstDPT.setName("lstDPT");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlstDPT;
}
/**
 * 다음 레코드 반환
 */
public String getNextRecord()
{
	try
	{
		// Refuses until a record has been shown. After reading past the end, REC_ is null but
		// READ_ stays true, so pressing Next again calls readNext again.
		if(READ_)
		{
			REC_ = DDMKFile_.readNext();
			if(REC_!=null)
			{
				setTextField();
				return  "다음 부서코드가 검색되었습니다." ;
			}else
				return "부서의 끝입니다.";
		}else
			return "자료를 먼저 읽어야합니다.";
	}catch(Exception e)
	{
		return e.toString();
	}
}
/**
 * 코드 dpt로 레코드를 읽음
 * 결과를 알리는 문자열을 반환
 */
public String getOneRecord(String dpt)
{
	try
	{
		 // The key holds the code box text at index 0, matching the key built in deleteRecord.
		 DDMKey key = new DDMKey(DDMKFile_,1);
		 key.setKeyValue(0,dpt);
		 REC_ = DDMKFile_.read(key);
		 if(REC_!=null)
		 {
			setTextField();
			return "부서코드가 검색되었습니다.";
		 }else
		 {
		 	// Clearing READ_ on a miss stops Update and Delete from acting on REC_, which is now
		 	// null. The message embeds the searched code, so a search for D10 names D10.
		 	READ_ = false;
		 	return new StringBuffer("부서코드 ").append(dpt).append("에 해당하는 자료가 존재하지 않습니다.").toString();
		 }
	}catch(Exception e)
	{
		return e.toString();
	}
}
/**
 * JmTS Server 접속 정보 입력 패널을 반환한다.
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new Panel();
			ivjPanel1.setName("Panel1");
			// Form with captions in column 0 and input boxes in column 1. The Connect button sits
			// in column 2 and spans rows 1 to 3 because gridheight is 3.
			ivjPanel1.setLayout(new GridBagLayout());
			GridBagConstraints constraintsLabel1 = new GridBagConstraints();
			constraintsLabel1.gridx = 0;constraintsLabel1.gridy = 0;
			constraintsLabel1.fill = GridBagConstraints.BOTH;
			constraintsLabel1.insets = new Insets(4, 4, 4, 4);
			// getPanel1 called here returns the panel already assigned to ivjPanel1, the same
			// pattern as getContentsPane1.
			getPanel1().add(getLabel1(), constraintsLabel1);

			GridBagConstraints constraintsLabel2 = new GridBagConstraints();
			constraintsLabel2.gridx = 0;constraintsLabel2.gridy = 1;
			constraintsLabel2.fill = GridBagConstraints.BOTH;
			constraintsLabel2.insets = new Insets(4, 4, 4, 4);
			getPanel1().add(getLabel2(), constraintsLabel2);

			GridBagConstraints constraintsLabel3 = new GridBagConstraints();
			constraintsLabel3.gridx = 0;constraintsLabel3.gridy = 2;
			constraintsLabel3.fill = GridBagConstraints.BOTH;
			constraintsLabel3.anchor = GridBagConstraints.WEST;
			constraintsLabel3.insets = new Insets(4, 4, 4, 4);
			getPanel1().add(getLabel3(), constraintsLabel3);

			GridBagConstraints constraintsTextField1 = new GridBagConstraints();
			constraintsTextField1.gridx = 1; constraintsTextField1.gridy = 0;
			constraintsTextField1.anchor = GridBagConstraints.WEST;
			constraintsTextField1.weightx = 1.0;
			// ipadx 100 widens the server box by 100 pixels over its minimum width, and weightx
			// 1.0 gives the input column the spare horizontal space.
			constraintsTextField1.ipadx = 100;
			constraintsTextField1.insets = new Insets(4, 4, 4, 4);
			getPanel1().add(getTextField1(), constraintsTextField1);

			GridBagConstraints constraintsTextField2 = new GridBagConstraints();
			constraintsTextField2.gridx = 1; constraintsTextField2.gridy = 1;
			constraintsTextField2.anchor = GridBagConstraints.WEST;
			constraintsTextField2.weightx = 1.0;
			constraintsTextField2.insets = new Insets(4, 4, 4, 4);
			getPanel1().add(getTextField2(), constraintsTextField2);

			GridBagConstraints constraintsTextField3 = new GridBagConstraints();
			constraintsTextField3.gridx = 1; constraintsTextField3.gridy = 2;
			constraintsTextField3.anchor = GridBagConstraints.WEST;
			constraintsTextField3.weightx = 1.0;
			constraintsTextField3.insets = new Insets(4, 4, 4, 4);
			getPanel1().add(getTextField3(), constraintsTextField3);

			GridBagConstraints constraintsbtnDDMConnect = new GridBagConstraints();
			constraintsbtnDDMConnect.gridx = 2; constraintsbtnDDMConnect.gridy = 1;
			constraintsbtnDDMConnect.gridwidth = 3;
			constraintsbtnDDMConnect.gridheight = 3;
			constraintsbtnDDMConnect.fill = GridBagConstraints.BOTH;
			constraintsbtnDDMConnect.insets = new Insets(4, 4, 4, 4);
			getPanel1().add(getbtnDDMConnect(), constraintsbtnDDMConnect);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * Panel2 패널 반환
 * @return java.awt.Panel
 */
private Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new BorderLayout());
			// The navigation buttons sit above the status label, and the whole panel forms the
			// bottom strip of the applet.
			getPanel2().add(getLabel6(), "South");
			getPanel2().add(getPanel3(), "North");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2;
}
/**
 * Panel3 패널 반환
 * @return java.awt.Panel
 */
private Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new Panel();
			ivjPanel3.setName("Panel3");
			// GridLayout with no arguments puts all four buttons in one row of equal cells, in add
			// order: first, previous, next, last.
			ivjPanel3.setLayout(new GridLayout());
			ivjPanel3.add(getbtnFirst());
			// GridLayout ignores the name string passed here, so this behaves like the plain add
			// above.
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
 * Panel4 패널 반환
 * @return java.awt.Panel
 */
private Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new Panel();
			ivjPanel4.setName("Panel4");
			// Seven rows. Captions are in column 1, record boxes in column 2 and the five action
			// buttons in column 3, with empty labels in columns 0 and 4 as side padding.
			ivjPanel4.setLayout(new GridBagLayout());
			GridBagConstraints constraintsLabel4 = new GridBagConstraints();
			constraintsLabel4.gridx = 1; constraintsLabel4.gridy = 0;
			constraintsLabel4.fill = GridBagConstraints.BOTH;
			constraintsLabel4.anchor = GridBagConstraints.WEST;
			constraintsLabel4.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel4(), constraintsLabel4);

			GridBagConstraints constraintsLabel5 = new GridBagConstraints();
			constraintsLabel5.gridx = 1; constraintsLabel5.gridy = 1;
			constraintsLabel5.fill = GridBagConstraints.BOTH;
			constraintsLabel5.anchor = GridBagConstraints.WEST;
			constraintsLabel5.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel5(), constraintsLabel5);

			GridBagConstraints constraintsLabel61 = new GridBagConstraints();
			constraintsLabel61.gridx = 1; constraintsLabel61.gridy = 2;
			constraintsLabel61.fill = GridBagConstraints.BOTH;
			constraintsLabel61.anchor = GridBagConstraints.WEST;
			constraintsLabel61.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel61(), constraintsLabel61);

			GridBagConstraints constraintsLabel71 = new GridBagConstraints();
			constraintsLabel71.gridx = 1; constraintsLabel71.gridy = 3;
			constraintsLabel71.insets = new Insets(4, 4, 4, 4);
			// Without fill or anchor, this caption is centered in its cell, unlike the other
			// captions, which fill their cells and anchor west.
			getPanel4().add(getLabel71(), constraintsLabel71);

			GridBagConstraints constraintsLabel8 = new GridBagConstraints();
			constraintsLabel8.gridx = 1; constraintsLabel8.gridy = 4;
			constraintsLabel8.fill = GridBagConstraints.BOTH;
			constraintsLabel8.anchor = GridBagConstraints.WEST;
			constraintsLabel8.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel8(), constraintsLabel8);

			GridBagConstraints constraintsLabel91 = new GridBagConstraints();
			constraintsLabel91.gridx = 1; constraintsLabel91.gridy = 5;
			constraintsLabel91.fill = GridBagConstraints.BOTH;
			constraintsLabel91.anchor = GridBagConstraints.WEST;
			constraintsLabel91.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel91(), constraintsLabel91);

			GridBagConstraints constraintsLabel101 = new GridBagConstraints();
			constraintsLabel101.gridx = 1; constraintsLabel101.gridy = 6;
			constraintsLabel101.fill = GridBagConstraints.BOTH;
			constraintsLabel101.anchor = GridBagConstraints.WEST;
			constraintsLabel101.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel101(), constraintsLabel101);

			GridBagConstraints constraintsTextField4 = new GridBagConstraints();
			constraintsTextField4.gridx = 2; constraintsTextField4.gridy = 0;
			constraintsTextField4.anchor = GridBagConstraints.WEST;
			constraintsTextField4.weightx = 1.0;
			// The ipadx values size the boxes by content: 20 for the code box, 150 for the three
			// names, 100 for the abbreviation, 70 for the start date and 20 for the parent code.
			constraintsTextField4.ipadx = 20;
			constraintsTextField4.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField4(), constraintsTextField4);

			GridBagConstraints constraintsTextField5 = new GridBagConstraints();
			constraintsTextField5.gridx = 2; constraintsTextField5.gridy = 1;
			constraintsTextField5.anchor = GridBagConstraints.WEST;
			constraintsTextField5.weightx = 1.0;
			constraintsTextField5.ipadx = 150;
			constraintsTextField5.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField5(), constraintsTextField5);

			GridBagConstraints constraintsTextField6 = new GridBagConstraints();
			constraintsTextField6.gridx = 2; constraintsTextField6.gridy = 2;
			constraintsTextField6.anchor = GridBagConstraints.WEST;
			constraintsTextField6.weightx = 1.0;
			constraintsTextField6.ipadx = 150;
			constraintsTextField6.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField6(), constraintsTextField6);

			GridBagConstraints constraintsTextField7 = new GridBagConstraints();
			constraintsTextField7.gridx = 2; constraintsTextField7.gridy = 3;
			constraintsTextField7.anchor = GridBagConstraints.WEST;
			constraintsTextField7.weightx = 1.0;
			constraintsTextField7.ipadx = 150;
			constraintsTextField7.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField7(), constraintsTextField7);

			GridBagConstraints constraintsTextField8 = new GridBagConstraints();
			constraintsTextField8.gridx = 2; constraintsTextField8.gridy = 4;
			constraintsTextField8.anchor = GridBagConstraints.WEST;
			constraintsTextField8.weightx = 1.0;
			constraintsTextField8.ipadx = 100;
			constraintsTextField8.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField8(), constraintsTextField8);

			GridBagConstraints constraintsTextField9 = new GridBagConstraints();
			constraintsTextField9.gridx = 2; constraintsTextField9.gridy = 5;
			constraintsTextField9.anchor = GridBagConstraints.WEST;
			constraintsTextField9.weightx = 1.0;
			constraintsTextField9.ipadx = 70;
			constraintsTextField9.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField9(), constraintsTextField9);

			GridBagConstraints constraintsTextField10 = new GridBagConstraints();
			constraintsTextField10.gridx = 2; constraintsTextField10.gridy = 6;
			constraintsTextField10.anchor = GridBagConstraints.WEST;
			constraintsTextField10.weightx = 1.0;
			constraintsTextField10.ipadx = 20;
			constraintsTextField10.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getTextField10(), constraintsTextField10);

			GridBagConstraints constraintsbtnGet = new GridBagConstraints();
			constraintsbtnGet.gridx = 3; constraintsbtnGet.gridy = 0;
			constraintsbtnGet.fill = GridBagConstraints.BOTH;
			// Every action button gets fill BOTH and ipadx 40, so all five share the width of
			// column 3.
			constraintsbtnGet.ipadx = 40;
			constraintsbtnGet.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getbtnGet(), constraintsbtnGet);

			GridBagConstraints constraintsbtnUpdate = new GridBagConstraints();
			constraintsbtnUpdate.gridx = 3; constraintsbtnUpdate.gridy = 1;
			constraintsbtnUpdate.fill = GridBagConstraints.BOTH;
			constraintsbtnUpdate.ipadx = 40;
			constraintsbtnUpdate.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getbtnUpdate(), constraintsbtnUpdate);

			GridBagConstraints constraintsbtnDelete = new GridBagConstraints();
			constraintsbtnDelete.gridx = 3; constraintsbtnDelete.gridy = 2;
			constraintsbtnDelete.fill = GridBagConstraints.BOTH;
			constraintsbtnDelete.ipadx = 40;
			constraintsbtnDelete.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getbtnDelete(), constraintsbtnDelete);

			GridBagConstraints constraintsbtnInsert = new GridBagConstraints();
			constraintsbtnInsert.gridx = 3; constraintsbtnInsert.gridy = 3;
			constraintsbtnInsert.fill = GridBagConstraints.BOTH;
			constraintsbtnInsert.ipadx = 40;
			constraintsbtnInsert.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getbtnInsert(), constraintsbtnInsert);

			GridBagConstraints constraintsLabel7 = new GridBagConstraints();
			constraintsLabel7.gridx = 0; constraintsLabel7.gridy = 0;
			constraintsLabel7.ipadx = 20;
			constraintsLabel7.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel7(), constraintsLabel7);

			GridBagConstraints constraintsLabel72 = new GridBagConstraints();
			// Empty label at column 4 that pads the right edge of the grid.
			constraintsLabel72.gridx = 4; constraintsLabel72.gridy = 0;
			constraintsLabel72.ipadx = 30;
			constraintsLabel72.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getLabel72(), constraintsLabel72);

			GridBagConstraints constraintsbtnAll = new GridBagConstraints();
			constraintsbtnAll.gridx = 3; constraintsbtnAll.gridy = 4;
			constraintsbtnAll.fill = GridBagConstraints.BOTH;
			constraintsbtnAll.ipadx = 40;
			constraintsbtnAll.insets = new Insets(4, 4, 4, 4);
			getPanel4().add(getbtnAll(), constraintsbtnAll);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4;
}
/**
 * 이전 레코드 반환
 */
public String getPreviousRecord()
{
	try
	{
		// Mirrors getNextRecord: it refuses until a record has been shown, and past the start REC_
		// becomes null while READ_ stays true.
		if(READ_)
		{
			REC_ = DDMKFile_.readPrevious();
			if(REC_!=null)
			{
				setTextField();
				return  "이전 부서코드가 검색되었습니다." ;
			}else
				return "부서의 처음입니다.";
		}else
			return "먼저 부서자료를 읽어야합니다.";
	}catch(Exception e)
	{
		return e.toString();
	}
}
/**
 * Returns the TextField1 property value.
 * @return java.awt.TextField
 */
private TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new TextField();
			ivjTextField1.setName("TextField1");
			// Default server text shown before connecting. connEtoC1 passes it as the server
			// address.
			ivjTextField1.setText("jmts-server.example");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
/**
 * Returns the TextField10 property value.
 * @return java.awt.TextField
 */
private TextField getTextField10() {
	if (ivjTextField10 == null) {
		try {
			ivjTextField10 = new TextField();
			ivjTextField10.setName("TextField10");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField10;
}
/**
 * Returns the TextField2 property value.
 * @return java.awt.TextField
 */
private TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new TextField();
			ivjTextField2.setName("TextField2");
			// Default port text. connEtoC1 parses it with Integer.parseInt, so it must stay a
			// decimal integer.
			ivjTextField2.setText("5203");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField2;
}
/**
 * Returns the TextField3 property value.
 * @return java.awt.TextField
 */
private TextField getTextField3() {
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new TextField();
			ivjTextField3.setName("TextField3");
			// Default user text, passed as the first argument of the DDMSession constructor.
			ivjTextField3.setText("JMTSUser");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField3;
}
/**
 * Returns the TextField4 property value.
 * @return java.awt.TextField
 */
private TextField getTextField4() {
	if (ivjTextField4 == null) {
		try {
			// Code box. Get and key-based Delete use it as the key and Insert stores it in DPTCOD;
			// Update never reads it.
			ivjTextField4 = new TextField();
			ivjTextField4.setName("TextField4");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField4;
}
/**
 * Returns the TextField5 property value.
 * @return java.awt.TextField
 */
private TextField getTextField5() {
	if (ivjTextField5 == null) {
		try {
			// TextField5 to TextField10 map in order to DPTKNM, DPTCNM, DPTENM, DPTSNM, DPTSDT and
			// DPTUDP in setTextField, insertRecord and updateRecord.
			ivjTextField5 = new TextField();
			ivjTextField5.setName("TextField5");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField5;
}
/**
 * Returns the TextField6 property value.
 * @return java.awt.TextField
 */
private TextField getTextField6() {
	if (ivjTextField6 == null) {
		try {
			ivjTextField6 = new TextField();
			ivjTextField6.setName("TextField6");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField6;
}
/**
 * Returns the TextField7 property value.
 * @return java.awt.TextField
 */
private TextField getTextField7() {
	if (ivjTextField7 == null) {
		try {
			ivjTextField7 = new TextField();
			ivjTextField7.setName("TextField7");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField7;
}
/**
 * Returns the TextField8 property value.
 * @return java.awt.TextField
 */
private TextField getTextField8() {
	if (ivjTextField8 == null) {
		try {
			ivjTextField8 = new TextField();
			ivjTextField8.setName("TextField8");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField8;
}
/**
 * Returns the TextField9 property value.
 * @return java.awt.TextField
 */
private TextField getTextField9() {
	if (ivjTextField9 == null) {
		try {
			ivjTextField9 = new TextField();
			ivjTextField9.setName("TextField9");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField9;
}
/**
 * 감지된 예외를 상태 레이블에 표시합니다.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Before Label6 has been built, the exception is dropped and not shown anywhere. After that,
	// its toString goes to the same label the handler messages use.
	if (ivjLabel6 != null)
		ivjLabel6.setText(exception.toString());
}
/**
 * Initializes the applet.
 */
public void init() {
	try {
		// Layout order matters: building the three panels here also creates every button, so
		// initConnections below finds them all cached.
		super.init();
		setName("DPTAccess");
		setLayout(new BorderLayout());
		// main copies this 506 by 420 size to its window.
		setSize(506, 420);
		// Connection form at the top, navigation and status at the bottom, and the record form in
		// the center.
		add(getPanel1(), "North");
		add(getPanel2(), "South");
		add(getPanel4(), "Center");
		initConnections();
	} catch (Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}
/**
 * Initializes connections
 */
private void initConnections() throws Exception {
	// init calls this once, after the buttons exist, so each button carries one registration of
	// this applet.
	getbtnDDMConnect().addActionListener(this);
	getbtnGet().addActionListener(this);
	getbtnUpdate().addActionListener(this);
	getbtnDelete().addActionListener(this);
	getbtnInsert().addActionListener(this);
	getbtnFirst().addActionListener(this);
	getbtnPrevious().addActionListener(this);
	getbtnNext().addActionListener(this);
	getbtnLast().addActionListener(this);
	getbtnAll().addActionListener(this);
	getbtnHide().addActionListener(this);
}
/**
 * 새로운 레코드
 */
public String insertRecord()
{
	try{
		// getNewRecord supplies an empty record in the file's format. It is filled from the boxes
		// with their text as typed, with nothing trimmed.
		DDMRecord rec = DDMKFile_.getNewRecord();
		// Once a new record is obtained, READ_ is cleared whether or not the write succeeds, so
		// Update or Delete after an insert need a fresh read.
		READ_ = false;
		rec.setField("DPTCOD",getTextField4().getText());
		rec.setField("DPTKNM",getTextField5().getText());
		rec.setField("DPTCNM",getTextField6().getText());
		rec.setField("DPTENM",getTextField7().getText());
		rec.setField("DPTSNM",getTextField8().getText());
		rec.setField("DPTSDT",getTextField9().getText());
		rec.setField("DPTUDP",getTextField10().getText());
		// DPTSTS has no box, so every inserted record gets the fixed value A.
		rec.setField("DPTSTS","A");

		// The boolean from write selects between the success and failure messages.
		if(DDMKFile_.write(rec))
			return "부서자료가 입력되었습니다.";
		else
			return "부서자료 입력 중 오류가 발생했습니다.";
	}catch(Exception e)
	{
		return e.toString();
	}
}
/**
 * main entry point - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		Frame frame = new Frame();
		// The applet is created through its own class loader. Beans.instantiate runs init for an
		// applet made from a class name, so getSize below already reports the 506 by 420 set
		// there.
		Class iiCls = Class.forName("mbi.jmts.sample.JmTS_DDM");
		ClassLoader iiClsLoader = iiCls.getClassLoader();
		JmTS_DDM aDPTAccess;
		aDPTAccess = (JmTS_DDM) Beans.instantiate(iiClsLoader, "mbi.jmts.sample.JmTS_DDM");
		frame.add("Center", aDPTAccess);
		frame.setSize(aDPTAccess.getSize());
		// Closing the window exits the whole JVM.
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		// Any failure while building the window is printed, and main returns without showing a
		// frame.
		System.err.println("java.applet.Applet의 main()에서 예외 발생");
		exception.printStackTrace(System.out);
	}
}
/**
 * Paint the applets display.
 *
 * @param g java.awt.Graphics
 */
public void paint(Graphics g) {
	// Only delegates to Applet.paint; everything on screen is drawn by the AWT components added in
	// init.
	super.paint(g);
}
//
// 화면 View
// 현재 레코드의 내용을 텍스트 필드에 표시한다.
public void setTextField()
{
	try
	{
		// READ_ is set before any field is copied. If a field read fails part way, READ_ is
		// cleared, so Update refuses to write the partly refreshed boxes.
		READ_ = true;
		// Every caller checks REC_ for null first. Values are trimmed before display, so trailing
		// padding in a field does not reach the boxes.
		getTextField4().setText(REC_.getStringField(("DPTCOD")).trim());
		getTextField5().setText(REC_.getStringField(("DPTKNM")).trim());
		getTextField6().setText(REC_.getStringField(("DPTCNM")).trim());
		getTextField7().setText(REC_.getStringField(("DPTENM")).trim());
		getTextField8().setText(REC_.getStringField(("DPTSNM")).trim());
		getTextField9().setText(REC_.getStringField(("DPTSDT")).trim());
		getTextField10().setText(REC_.getStringField(("DPTUDP")).trim());
	}catch(Exception e){
		READ_ = false;
	}
}
//
//이전에 읽은 레코드의 내용을 바꾼다.
//
public String updateRecord()
{
	try
	{
		// Update requires a prior read because it changes REC_ in place rather than building a new
		// record. After Next or Previous runs past an end, REC_ is null while READ_ stays true.
		if(READ_ && REC_ != null)
		{
			// DPTCOD is not copied, so editing the code box does not change the record's key.
			// DPTSTS also keeps the value that was read.
			REC_.setField("DPTKNM",getTextField5().getText());
			REC_.setField("DPTCNM",getTextField6().getText());
			REC_.setField("DPTENM",getTextField7().getText());
			REC_.setField("DPTSNM",getTextField8().getText());
			REC_.setField("DPTSDT",getTextField9().getText());
			REC_.setField("DPTUDP",getTextField10().getText());

			// update writes REC_ back, and REC_ keeps the new values, so the boxes and REC_ agree
			// after a successful change.
			if(DDMKFile_.update(REC_))
					return "자료가 변경되었습니다.";
			else
					return "자료가 변경 중 오류가 발생했습니다.";
		}else
			return "자료가 읽혀지지 않았습니다.";
	}catch(Exception e)
	{
		// Exceptions, including any thrown by setField, become the returned message shown in
		// Label6.
		return e.toString();
	}
}
}
