/*
 * An AWT applet that connects to a spool server, lists spooled files in a multi-column listbox,
 * shows pages of the chosen file in a text area, and can hold, release or delete the selected
 * file. Each widget is created by a getter on its first call and cached in a field. init assembles
 * the widgets, registers this object as the only action and window listener, and then adds the
 * listbox columns. actionPerformed routes each event by its source to a connEtoC method, which
 * calls an operation such as connect, getSpool or delete and passes the returned message to a
 * connEtoM method that writes it to the status field. The session, the file list and the spools
 * array are shared state. connect must succeed before getSpool, and getSpool must fill spools
 * before the operations that use the selected row.
 */
package mbi.jmts.sample;

import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.Beans;
import java.net.InetAddress;

import mbi.jmts.spool.SPLSession;
import mbi.jmts.spool.SpooledFile;
import mbi.jmts.spool.SpooledFileList;

public class SPLSample extends Applet implements java.awt.event.ActionListener,WindowListener {
	/**
	 * Set by each connect attempt, including one whose session reports it is not connected, so
	 * getSpool can then answer with its disconnect message.
	 */
	private SPLSession splSession=null;
	/**
	 * Built by connect only after the session reports connected, and used by getSpool to fetch the
	 * files that match the four filter fields.
	 */
	private SpooledFileList splList=null;
	/**
	 * Entry i matches row i of the listbox: getSpool fills both in the same order, and delete
	 * shifts later entries down after it removes a row. hold, release and spoolListData index it
	 * with the selected row. It is null until the first successful fetch, so those operations
	 * throw before then and their connEtoC caller shows the exception.
	 */
	private SpooledFile[] spools=null;
	private Panel panel9 = null;
	private Panel contentsPane = null;
	private Panel contentsPane1 = null;
	private Label label2 = null;
	private Label label21 = null;
	private Label label3 = null;
	private Label label31 = null;
	private Label label41 = null;
	private Label label5 = null;
	private Label label6 = null;
	private Panel panel11 = null;
	private Panel panel21 = null;
	private GridLayout panel21GridLayout = null;
	private Panel panel3 = null;
	private Panel panel31 = null;
	private Panel panel41 = null;
	private GridLayout panel41GridLayout = null;
	private Label label8 = null;
	private Panel panel5 = null;
	private FlowLayout panel5FlowLayout = null;
	private Panel panel6 = null;
	private FlowLayout panel6FlowLayout = null;
	private Panel panel7 = null;
	private Panel panel8 = null;
	private GridLayout panel8GridLayout = null;
	private Button btnCon = null;
	private Button btnConDlgCall = null;
	private Button btnDel = null;
	private Button btnGetData = null;
	private Button btnGetList = null;
	private Button btnHold = null;
	private Button btnListDlgCall = null;
	private Button btnRelease = null;
	private Checkbox ckPageSep = null;
	private Dialog filterDialog = null;
	private TextArea taPrint = null;
	private TextField tfDataFlt = null;
	private TextField tfFormFlt = null;
	private TextField tfID = null;
	private TextField tfIP = null;
	private TextField tfPageS = null;
	private TextField tfPageT = null;
	private TextField tfQFlt = null;
	private TextField tfUserFlt = null;
	private Dialog connectDialog = null;
	private MultiColumnListbox mclbListSpool;
	private BorderLayout panel7BorderLayout = null;
	private TextField tfStatus = null;
	private Panel panel2 = null;
	private Button btnListDlgCall1 = null;
	private Label label1 = null;
public SPLSample() {
	super();
}
/**
 * Compares the source with each cached widget by identity, using separate ifs rather than else-if,
 * so one source can run more than one handler. The getters return the same instance on every call,
 * which is what lets == match.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {

	if (e.getSource() == getBtnConDlgCall()) 
		connEtoC1(e);
	if (e.getSource() == getBtnListDlgCall()) 
		connEtoC2(e);
	if (e.getSource() == getBtnCon()) 
		connEtoC4(e);
	if (e.getSource() == getBtnGetList()) 
		connEtoC5(e);
	if (e.getSource() == getBtnDel()) 
		connEtoC6(e);
	if (e.getSource() == getBtnRelease()) 
		connEtoC7(e);
	// The Connect button also reaches this branch, after connEtoC4 above. The connect attempt and
	// its status message therefore finish before the connect dialog is disposed, whether or not
	// the connection succeeded.
	if (e.getSource() == getBtnCon()) 
		connEtoM6(e);
	if (e.getSource() == getBtnGetData()) 
		connEtoC3(e);
	if (e.getSource() == getBtnHold()) 
		connEtoC8(e);
	// Pressing Enter in the user filter field fires an action event, which refreshes the list
	// through getSpool; the message it returns is not written to the status line.
	if (e.getSource() == getTF_UserFlt()) 
		connEtoC9(e);
	if (e.getSource() == getBtnListDlgCall1()) 
		connEtoC10(e);
}
/**
 * Fills the IP field with the local address, then centers the non-modal connect dialog over the
 * applet and shows it.
 */
public void btnConDlgCall_ActionPerformed() {
	try{
		InetAddress address=InetAddress.getLocalHost();
		this.getTF_IP().setText(address.toString().trim().substring(address.toString().trim().indexOf('/')+1));
	}catch(Exception e){
	}
	
	// getLocationOnScreen throws if the applet is not showing; that exception escapes to
	// connEtoC1, which puts it on the status line.
	java.awt.Point p=getLocationOnScreen();
	
	// getSize returns a new Dimension, so subtracting the dialog size in place leaves the applet's
	// own size untouched.
	Dimension pnlSize=this.getSize();
	Dimension dialogSize=getConnectDialog().getSize();
	pnlSize.width -=dialogSize.width;
	pnlSize.height -=dialogSize.height;
	// Half of the leftover space, taken with >>1, is added to the applet's screen corner. With the
	// 700x544 size set in init and the 250x128 dialog, the offset is (225, 208). If the dialog is
	// the larger of the two, the difference is negative and the dialog starts above or to the left
	// of the applet.
	this.getConnectDialog().setLocation((pnlSize.width>>1)+p.x,(pnlSize.height>>1)+p.y);
	this.getConnectDialog().show();
}
/**
 * Uses the same centering as the connect dialog. The filter dialog is modal, so show does not
 * return until the dialog is disposed, either by getSpool or by windowClosing.
 */
public void btnListDlgCall_ActionPerformed() {
	java.awt.Point p=getLocationOnScreen();
	Dimension pnlSize=this.getSize();
	Dimension dialogSize=getFilterDialog().getSize();
	pnlSize.width -=dialogSize.width;
	pnlSize.height -=dialogSize.height;
	this.getFilterDialog().setLocation((pnlSize.width>>1)+p.x,(pnlSize.height>>1)+p.y);
	this.getFilterDialog().show();
}
/**
 * Adds the nine columns and fixes their widths. The column order must match the data array built
 * in getSpool and the rows rebuilt by hold and release, where index 4 is the status.
 */
private void configTable(){
	String[] columns={"File","User","Queue","User Data","Status","Page","Copy","Crt Date","Crt Time"};
	getMCLB_ListSpool().addColumns(columns);
	ListboxColumn c;
	// Column 0 is 88 wide, left aligned and drawn in red. Every column is set to non-resizable, so
	// the user cannot change any width.
	c = getMCLB_ListSpool().getColumnInfo(0);
	c.setWidth(88);
	c.setResizable(false);
	Alignment align;
   align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
	c.setForeground(Color.red);
	
	c = getMCLB_ListSpool().getColumnInfo(1);
	c.setWidth(88);
	c.setResizable(false);
	align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
	
	c = getMCLB_ListSpool().getColumnInfo(2);
	c.setWidth(88);
	c.setResizable(false);
	align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
	
	// Columns 3 and 4 keep the listbox's default alignment.
	c = getMCLB_ListSpool().getColumnInfo(3);
	c.setWidth(88);
	c.setResizable(false);
	
	c = getMCLB_ListSpool().getColumnInfo(4);
	c.setWidth(60);
	c.setResizable(false);
	
	c = getMCLB_ListSpool().getColumnInfo(5);
	c.setWidth(40);
	c.setResizable(false);
	align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
	
	c = getMCLB_ListSpool().getColumnInfo(6);
	c.setWidth(40);
	c.setResizable(false);
	align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
	
	c = getMCLB_ListSpool().getColumnInfo(7);
	c.setWidth(60);
	c.setResizable(false);
	align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
	
	c = getMCLB_ListSpool().getColumnInfo(8);
	c.setWidth(60);
	c.setResizable(false);
	align = c.getAlignment();
   c.setAlignment(Alignment.LEFT);
}
/**
 * Opens a session for the ID and IP fields on fixed port 5207. It returns a status message rather
 * than throwing: any Exception from the session is returned as its text.
 */
public String connect()throws Exception{
	try{
		splSession=new SPLSession(getTF_ID().getText().trim(),getTF_IP().getText().trim(),5207);
		if(splSession.isConnected()){
			// On success it creates the list object and disables the top-bar button that opens the
			// connect dialog. It also seeds the user filter with the login ID, so the first fetch
			// lists that user's files.
			splList=new SpooledFileList(splSession);
			getBtnConDlgCall().setEnabled(false);
			getTF_UserFlt().setText(getTF_ID().getText());
			return "Spool server connect OK!";
		}else{
			return "Connected Error";
		}
	}catch(java.lang.Exception e){
		return e.toString();
	}
}
/**
 * Each connEtoC method runs one action inside a try. Any Throwable goes to handleException, which
 * writes its text to the status line.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		this.btnConDlgCall_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Runs getSpool for the second Get Spool List button in the top bar; the returned message is not
 * passed to the status line.
 */
private String connEtoC10(java.awt.event.ActionEvent arg1) {
	String connEtoC10Result = null;
	try {
		connEtoC10Result = getSpool();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC10Result;
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.btnListDlgCall_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private String connEtoC3(java.awt.event.ActionEvent arg1) {
	String connEtoC3Result = null;
	try {
		// Integer.parseInt throws NumberFormatException on an empty or non-numeric page field. It
		// is caught below, so the text area does not change and the status shows the error.
		connEtoC3Result = spoolListData(Integer.parseInt(getTF_PageS().getText()),Integer.parseInt(getTF_PageT().getText()),getCK_PageSep().getState());
	// Runs only when spoolListData returns normally, and puts its success message on the status
	// line.
	connEtoM3(connEtoC3Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC3Result;
}
/**
 * Handles the Connect button. The returned message goes to the status line through connEtoM1, and
 * actionPerformed then disposes the dialog through connEtoM6.
 */
private String connEtoC4(java.awt.event.ActionEvent arg1) {
	String connEtoC4Result = null;
	try {
		connEtoC4Result = connect();
		connEtoM1(connEtoC4Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC4Result;
}
/**
 * Handles the filter dialog's Get Spool List button. getSpool returns an empty string on success,
 * which clears the status line.
 */
private String connEtoC5(java.awt.event.ActionEvent arg1) {
	String connEtoC5Result = null;
	try {
		connEtoC5Result = getSpool();
		connEtoM2(connEtoC5Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC5Result;
}
/**
 * Handles the Delete button; the message from delete is shown through connEtoM4.
 */
private String connEtoC6(java.awt.event.ActionEvent arg1) {
	String connEtoC6Result = null;
	try {
		connEtoC6Result = delete();
	connEtoM4(connEtoC6Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC6Result;
}
/**
 * Handles the Release button; the message from release is shown through connEtoM5.
 */
private String connEtoC7(java.awt.event.ActionEvent arg1) {
	String connEtoC7Result = null;
	try {
		connEtoC7Result = release();
	connEtoM5(connEtoC7Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC7Result;
}
/**
 * Handles the Hold button; the message from hold is shown through connEtoM9.
 */
private String connEtoC8(java.awt.event.ActionEvent arg1) {
	String connEtoC8Result = null;
	try {
		connEtoC8Result = hold();
	connEtoM9(connEtoC8Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC8Result;
}
private String connEtoC9(java.awt.event.ActionEvent arg1) {
	String connEtoC9Result = null;
	try {
		connEtoC9Result = getSpool();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC9Result;
}
/**
 * Each connEtoM method that takes a String writes that text to the status field; the ones that
 * take window or action events dispose a dialog instead.
 */
private void connEtoM1(java.lang.String arg1) {
	try {
		this.getTF_Status().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(java.lang.String arg1) {
	try {
		this.getTF_Status().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM3(java.lang.String arg1) {
	try {
		this.getTF_Status().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM4(java.lang.String arg1) {
	try {
		this.getTF_Status().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM5(java.lang.String arg1) {
	try {
		this.getTF_Status().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM6(java.awt.event.ActionEvent arg1) {
	try {
		this.getConnectDialog().dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Called from windowClosing when the connect dialog's close box is used. The dialog object stays
 * cached in its field, so the next call to getConnectDialog returns the same dialog and it can be
 * shown again.
 */
private void connEtoM7(java.awt.event.WindowEvent arg1) {
	try {
		this.getConnectDialog().dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM8(java.awt.event.WindowEvent arg1) {
	try {
		this.getFilterDialog().dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM9(java.lang.String arg1) {
	try {
		this.getTF_Status().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Deletes the selected spooled file on the server. The row is removed and the array shifted only
 * when that delete succeeds.
 */
public String delete(){
	int i;
	i=getMCLB_ListSpool().getSelectedIndex();
	if(spools[i].delete()){
		getMCLB_ListSpool().removeRow(i);
		// Shifting keeps spools aligned with the rows left in the listbox. With four entries
		// [a,b,c,d] and row 1 deleted, the array becomes [a,c,d,d]: rows 0 to 2 still map to a, c
		// and d, while the last slot keeps its old reference and the length stays 4.
		for(int m=i;m<spools.length-1;m++){
			spools[m]=spools[m+1];
		}
		return "자료가 삭제되었습니다.";
	}else{
		return "자료가 삭제중 오류발생....";
	}
}
/**
 * Returns information about this applet.
 */
public String getAppletInfo() {
	return "DPCTest\n\n유형 설명을 삽입하십시오.\n작성 날짜: (2000/01/20 오전 9:36:40)\n@작성자: Administrator\n";
}
/**
 * Return the BtnCon property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnCon() {
	// Like every widget getter here, it creates the widget on the first call and caches it; later
	// calls, including the getBtnCon call inside this block, return the same object. A Throwable
	// during setup goes to handleException, and the field keeps whatever was assigned before the
	// failure.
	if (btnCon == null) {
		try {
			btnCon = new java.awt.Button();
			btnCon.setName("BtnCon");
			btnCon.setLabel("Connect");
			// This is the same light blue as the listbox selection background set in
			// getMCLB_ListSpool.
			getBtnCon().setBackground(new Color(0xCCDBED));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnCon;
}
/**
 * Return the BtnConDlgCall property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnConDlgCall() {
	if (btnConDlgCall == null) {
		try {
			btnConDlgCall = new java.awt.Button();
			btnConDlgCall.setName("BtnConDlgCall");
			btnConDlgCall.setLabel("Connect");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnConDlgCall;
}
/**
 * Return the BtnDel property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnDel() {
	if (btnDel == null) {
		try {
			btnDel = new java.awt.Button();
			btnDel.setName("BtnDel");
			btnDel.setLabel("Delete");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnDel;
}
/**
 * Return the BtnGetData property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnGetData() {
	if (btnGetData == null) {
		try {
			btnGetData = new java.awt.Button();
			btnGetData.setName("BtnGetData");
			btnGetData.setLabel("View");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnGetData;
}
/**
 * Return the BtnGetList property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnGetList() {
	if (btnGetList == null) {
		try {
			btnGetList = new java.awt.Button();
			btnGetList.setName("BtnGetList");
			btnGetList.setLabel("Get Spool List");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnGetList;
}
/**
 * Return the BtnHold property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnHold() {
	if (btnHold == null) {
		try {
			btnHold = new java.awt.Button();
			btnHold.setName("BtnHold");
			btnHold.setLabel("Hold");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnHold;
}
/**
 * Return the BtnListDlgCall property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnListDlgCall() {
	if (btnListDlgCall == null) {
		try {
			btnListDlgCall = new java.awt.Button();
			btnListDlgCall.setName("BtnListDlgCall");
			btnListDlgCall.setLabel("Set Filter");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnListDlgCall;
}
/**
 * Return the BtnListDlgCall1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnListDlgCall1() {
	if (btnListDlgCall1 == null) {
		try {
			btnListDlgCall1 = new java.awt.Button();
			btnListDlgCall1.setName("BtnListDlgCall1");
			btnListDlgCall1.setLabel("Get Spool List");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnListDlgCall1;
}
/**
 * Return the BtnRelease property value.
 * @return java.awt.Button
 */
private java.awt.Button getBtnRelease() {
	if (btnRelease == null) {
		try {
			btnRelease = new java.awt.Button();
			btnRelease.setName("BtnRelease");
			btnRelease.setLabel("Release");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return btnRelease;
}
/**
 * Return the CK_PageSep property value.
 * @return java.awt.Checkbox
 */
private java.awt.Checkbox getCK_PageSep() {
	if (ckPageSep == null) {
		try {
			ckPageSep = new java.awt.Checkbox();
			ckPageSep.setName("CK_PageSep");
			ckPageSep.setLabel("sep");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ckPageSep;
}
/**
 * Return the ConnectDialog property value.
 * @return java.awt.Dialog
 */
private java.awt.Dialog getConnectDialog() {
	// The owner is a new Frame that is never shown. setBounds fixes the size that
	// btnConDlgCall_ActionPerformed uses for centering; the position given here is replaced there
	// before each show.
	if (connectDialog == null) {
		try {
			connectDialog = new java.awt.Dialog(new java.awt.Frame());
			connectDialog.setName("ConnectDialog");
			connectDialog.setLayout(new java.awt.BorderLayout());
			connectDialog.setBounds(65, 603, 250, 128);
			connectDialog.setTitle("Session 연결");
			getConnectDialog().add(getContentsPane(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return connectDialog;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() {
	// Lays out a two-column form. Labels go in column 0, and the text fields in column 1 take all
	// extra width through weightx. The Connect button panel sits on row 2 and spans both columns.
	if (contentsPane == null) {
		try {
			contentsPane = new java.awt.Panel();
			contentsPane.setName("ContentsPane");
			contentsPane.setLayout(new GridBagLayout());

			GridBagConstraints constraintsLabel2 = new GridBagConstraints();
			constraintsLabel2.gridx = 0; constraintsLabel2.gridy = 0;
			constraintsLabel2.fill = GridBagConstraints.HORIZONTAL;
			constraintsLabel2.insets = new Insets(7, 7, 4, 0);
			getContentsPane().add(getLabel2(), constraintsLabel2);

			GridBagConstraints constraintsTF_ID = new GridBagConstraints();
			constraintsTF_ID.gridx = 1; constraintsTF_ID.gridy = 0;
			constraintsTF_ID.fill = GridBagConstraints.HORIZONTAL;
			constraintsTF_ID.weightx = 1.0;
			constraintsTF_ID.insets = new Insets(7, 4, 4, 7);
			getContentsPane().add(getTF_ID(), constraintsTF_ID);

			GridBagConstraints constraintsLabel3 = new GridBagConstraints();
			constraintsLabel3.gridx = 0; constraintsLabel3.gridy = 1;
			constraintsLabel3.fill = GridBagConstraints.HORIZONTAL;
			constraintsLabel3.insets = new Insets(4, 7, 4, 0);
			getContentsPane().add(getLabel3(), constraintsLabel3);

			GridBagConstraints constraintsTF_IP = new GridBagConstraints();
			constraintsTF_IP.gridx = 1; constraintsTF_IP.gridy = 1;
			constraintsTF_IP.fill = GridBagConstraints.HORIZONTAL;
			constraintsTF_IP.weightx = 1.0;
			constraintsTF_IP.insets = new Insets(4, 4, 4, 7);
			getContentsPane().add(getTF_IP(), constraintsTF_IP);
			
			GridBagConstraints constraintsPanel3 = new GridBagConstraints();
			constraintsPanel3.gridx = 0; constraintsPanel3.gridy = 2;
			constraintsPanel3.gridwidth = 2;
			constraintsPanel3.fill = GridBagConstraints.HORIZONTAL;
			constraintsPanel3.weightx = 1.0;
			constraintsPanel3.insets = new Insets(4, 7, 7, 7);
			getContentsPane().add(getPanel3(), constraintsPanel3);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return contentsPane;
}
/**
 * Return the ContentsPane1 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane1() {
	if (contentsPane1 == null) {
		try {
			contentsPane1 = new java.awt.Panel();
			contentsPane1.setName("ContentsPane1");
			contentsPane1.setLayout(new java.awt.BorderLayout());
			getContentsPane1().add(getPanel11(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return contentsPane1;
}
/**
 * Return the FilterDialog property value.
 * @return java.awt.Dialog
 */
private java.awt.Dialog getFilterDialog() {
	// Modal and not resizable, unlike the connect dialog; its 266x115 size is what
	// btnListDlgCall_ActionPerformed centers.
	if (filterDialog == null) {
		try {
			filterDialog = new java.awt.Dialog(new java.awt.Frame());
			filterDialog.setName("FilterDialog");
			filterDialog.setResizable(false);
			filterDialog.setLayout(new java.awt.BorderLayout());
			filterDialog.setBounds(376, 616, 266, 115);
			filterDialog.setModal(true);
			filterDialog.setTitle("Set Filter");
			getFilterDialog().add(getContentsPane1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return filterDialog;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (label1 == null) {
		try {
			label1 = new java.awt.Label();
			label1.setName("Label1");
			// A label of blank spaces works as a spacer, with its width coming from its text in
			// the flow layout.
			label1.setText("                    ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (label2 == null) {
		try {
			label2 = new java.awt.Label();
			label2.setName("Label2");
			// The value 2 is Label.RIGHT, so each form label sits right-aligned against its field.
			label2.setAlignment(2);
			label2.setText("User ID  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label2;
}
/**
 * Return the Label21 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel21() {
	if (label21 == null) {
		try {
			label21 = new java.awt.Label();
			label21.setName("Label21");
			label21.setAlignment(2);
			label21.setText("User Filter  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label21;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (label3 == null) {
		try {
			label3 = new java.awt.Label();
			label3.setName("Label3");
			label3.setAlignment(2);
			label3.setText("IP  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label3;
}
/**
 * Return the Label31 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel31() {
	if (label31 == null) {
		try {
			label31 = new java.awt.Label();
			label31.setName("Label31");
			label31.setAlignment(2);
			label31.setText("Queue Filter  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label31;
}
/**
 * Return the Label41 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel41() {
	if (label41 == null) {
		try {
			label41 = new java.awt.Label();
			label41.setName("Label41");
			label41.setText("                               ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label41;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel5() {
	if (label5 == null) {
		try {
			label5 = new java.awt.Label();
			label5.setName("Label5");
			label5.setAlignment(2);
			label5.setText("User Data Filter  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel6() {
	if (label6 == null) {
		try {
			label6 = new java.awt.Label();
			label6.setName("Label6");
			label6.setAlignment(2);
			label6.setText("FormType Filter  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label6;
}
/**
 * Return the Label8 property value.
 * @return java.awt.Label
 */
private java.awt.Label getLabel8() {
	if (label8 == null) {
		try {
			label8 = new java.awt.Label();
			label8.setName("Label8");
			label8.setText("Page:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return label8;
}
/**
 * Return the MCLB_ListSpool property value.
 * @return com.ibm.webrunner.widget.MultiColumnListbox
 */
private MultiColumnListbox getMCLB_ListSpool() {
	if (mclbListSpool == null) {
		try {
			mclbListSpool = new com.ibm.webrunner.widget.MultiColumnListbox();
			mclbListSpool.setName("MCLB_ListSpool");
			mclbListSpool.setBackground(java.awt.Color.white);
			mclbListSpool.setHorizontalSeparatorVisible(true);
			mclbListSpool.setVerticalSeparatorVisible(true);
			mclbListSpool.setCaptionBarBackground(new Color(0xC0E0C0));
			mclbListSpool.setSelectionBackground(new Color(0xCCDBED));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return mclbListSpool;
}
/**
 * Return the Panel11 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel11() {
	// Labels go west and fields go in the center. Both are four-row grids, so each label lines up
	// with the field added in the same position: user, queue, user data, form type.
	if (panel11 == null) {
		try {
			panel11 = new java.awt.Panel();
			panel11.setName("Panel11");
			panel11.setLayout(new java.awt.BorderLayout());
			getPanel11().add(getPanel21(), "West");
			getPanel11().add(getPanel31(), "South");
			getPanel11().add(getPanel41(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel11;
}

/**
 * Holds the status field across the bottom of the applet.
 */
private java.awt.Panel getPanel2() {
	if (panel2 == null) {
		try {
			panel2 = new java.awt.Panel();
			panel2.setName("Panel2");
			panel2.setLayout(new java.awt.BorderLayout());
			getPanel2().add(getTF_Status(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel2;
}


/**
 * Return the Panel21 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel21() {
	if (panel21 == null) {
		try {
			panel21 = new java.awt.Panel();
			panel21.setName("Panel21");
			panel21.setLayout(getPanel21GridLayout());
			getPanel21().add(getLabel21(), getLabel21().getName());
			getPanel21().add(getLabel31(), getLabel31().getName());
			getPanel21().add(getLabel5(), getLabel5().getName());
			getPanel21().add(getLabel6(), getLabel6().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel21;
}
/**
 * Return the Panel21GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel21GridLayout() {
	// Returns a new layout on each call; the local variable shadows the field of the same name.
	// Four rows with the default of zero columns gives a single column of four cells.
	java.awt.GridLayout panel21GridLayout = null;
	try {
		panel21GridLayout = new java.awt.GridLayout();
		panel21GridLayout.setRows(4);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return panel21GridLayout;
}
/**
 * Return the Panel3 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel3() {
	if (panel3 == null) {
		try {
			panel3 = new java.awt.Panel();
			panel3.setName("Panel3");
			panel3.setLayout(new java.awt.GridBagLayout());

			GridBagConstraints constraintsBtnCon = new GridBagConstraints();
			constraintsBtnCon.gridx = 0; constraintsBtnCon.gridy = 0;
			constraintsBtnCon.insets = new Insets(4, 4, 4, 4);
			getPanel3().add(getBtnCon(), constraintsBtnCon);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel3;
}
/**
 * Return the Panel31 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel31() {
	if (panel31 == null) {
		try {
			panel31 = new java.awt.Panel();
			panel31.setName("Panel31");
			panel31.setLayout(new FlowLayout());
			getPanel31().add(getLabel41(), getLabel41().getName());
			getPanel31().add(getBtnGetList(), getBtnGetList().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel31;
}
/**
 * Return the Panel41 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel41() {
	if (panel41 == null) {
		try {
			panel41 = new java.awt.Panel();
			panel41.setName("Panel41");
			panel41.setLayout(getPanel41GridLayout());

			getPanel41().add(getTF_UserFlt(), getTF_UserFlt().getName());
			getPanel41().add(getTF_QFlt(), getTF_QFlt().getName());
			getPanel41().add(getTF_DataFlt(), getTF_DataFlt().getName());
			getPanel41().add(getTF_FormFlt(), getTF_FormFlt().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel41;
}
/**
 * Return the Panel41GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel41GridLayout() {
	java.awt.GridLayout panel41GridLayout = null;
	try {
		panel41GridLayout = new java.awt.GridLayout();
		panel41GridLayout.setRows(4);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return panel41GridLayout;
}
/**
 * Return the Panel5 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel5() {
	// Holds the page range controls: start page, end page and the sep checkbox, which connEtoC3
	// reads for spoolListData. The defaults are 1 and 3.
	if (panel5 == null) {
		try {
			panel5 = new java.awt.Panel();
			panel5.setName("Panel5");
			panel5.setLayout(getPanel5FlowLayout());
			getPanel5().add(getLabel8(), getLabel8().getName());
			getPanel5().add(getTF_PageS(), getTF_PageS().getName());
			getPanel5().add(getTF_PageT(), getTF_PageT().getName());
			getPanel5().add(getCK_PageSep(), getCK_PageSep().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel5;
}
/**
 * Return the Panel5FlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getPanel5FlowLayout() {
	java.awt.FlowLayout panel5FlowLayout = null;
	try {
		panel5FlowLayout = new java.awt.FlowLayout();
		panel5FlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return panel5FlowLayout;
}
/**
 * Return the Panel6 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel6() {
	// Builds the top bar: the dialog buttons, the second Get Spool List button, a spacer and the
	// page controls, placed 20 pixels apart.
	if (panel6 == null) {
		try {
			panel6 = new java.awt.Panel();
			panel6.setName("Panel6");
			panel6.setLayout(getPanel6FlowLayout());

			getPanel6().add(getBtnConDlgCall(), getBtnConDlgCall().getName());
			getPanel6().add(getBtnListDlgCall(), getBtnListDlgCall().getName());
			getPanel6().add(getBtnListDlgCall1(), getBtnListDlgCall1().getName());
			getPanel6().add(getLabel1(), getLabel1().getName());
			// panel6 is already assigned here, so adding through the field reaches the same panel
			// the getter would return.
			panel6.add(getPanel5());

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel6;
}
/**
 * Return the Panel6FlowLayout property value.
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getPanel6FlowLayout() {
	java.awt.FlowLayout panel6FlowLayout = null;
	try {
		panel6FlowLayout = new java.awt.FlowLayout();
		panel6FlowLayout.setHgap(20);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return panel6FlowLayout;
}
/**
 * Return the Panel7 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel7() {
	// Places the listbox in the center with the action buttons on the east, 4 pixels apart.
	if (panel7 == null) {
		try {
			panel7 = new java.awt.Panel();
			panel7.setName("Panel7");
			panel7.setLayout(getPanel7BorderLayout());
			getPanel7().add(getPanel8(), "East");
			getPanel7().add(getMCLB_ListSpool(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel7;
}
/**
 * Return the Panel7BorderLayout property value.
 * @return java.awt.BorderLayout
 */
private java.awt.BorderLayout getPanel7BorderLayout() {
	java.awt.BorderLayout panel7BorderLayout = null;
	try {
		panel7BorderLayout = new java.awt.BorderLayout();
		panel7BorderLayout.setHgap(4);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return panel7BorderLayout;
}
/**
 * Return the Panel8 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel8() {
	// Stacks View, Hold, Release and Delete in four rows with 2 pixels between them.
	if (panel8 == null) {
		try {
			panel8 = new java.awt.Panel();
			panel8.setName("Panel8");
			panel8.setLayout(getPanel8GridLayout());

			getPanel8().add(getBtnGetData(), getBtnGetData().getName());
			getPanel8().add(getBtnHold(), getBtnHold().getName());
			getPanel8().add(getBtnRelease(), getBtnRelease().getName());
			getPanel8().add(getBtnDel(), getBtnDel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel8;
}
/**
 * Return the Panel8GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel8GridLayout() {
	java.awt.GridLayout panel8GridLayout = null;
	try {
		panel8GridLayout = new java.awt.GridLayout();
		panel8GridLayout.setRows(4);
		panel8GridLayout.setVgap(2);
		panel8GridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return panel8GridLayout;
}
/**
 * Return the Panel9 property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel9() {
	// Uses a GridBag grid with the listbox panel at (1,1) and the text area below it at (1,2),
	// spanning two columns and two rows. Both have weighty 1.0, so extra height is shared equally
	// between them, and ipadx of 100 and 400 adds to their minimum widths.
	if (panel9 == null) {
		try {
			panel9 = new java.awt.Panel();
			panel9.setName("Panel9");
			panel9.setLayout(new java.awt.GridBagLayout());
			
			GridBagConstraints constraintsPanel7 = new GridBagConstraints();
			constraintsPanel7.gridx = 1; constraintsPanel7.gridy = 1;
			constraintsPanel7.fill = GridBagConstraints.BOTH;
			constraintsPanel7.weightx = 1.0;
			constraintsPanel7.weighty = 1.0;
			constraintsPanel7.ipadx = 100;
			constraintsPanel7.ipady = 10;
			getPanel9().add(getPanel7(), constraintsPanel7);
			
			GridBagConstraints constraintsTA_Print = new GridBagConstraints();
			constraintsTA_Print.gridx = 1; constraintsTA_Print.gridy = 2;
			constraintsTA_Print.gridwidth = 2;
			constraintsTA_Print.gridheight=2;
			constraintsTA_Print.fill = GridBagConstraints.BOTH;
			constraintsTA_Print.weightx = 1.0;
			constraintsTA_Print.weighty = 1.0;
			constraintsTA_Print.ipadx = 400;
			constraintsTA_Print.insets = new Insets(5, 0, 0, 0);
			getPanel9().add(getTA_Print(), constraintsTA_Print);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return panel9;
}
/**
 * Closes the filter dialog first, which also ends its modal show, then fetches the files that
 * match the four trimmed filter fields and refills the listbox. It returns an empty string on
 * success, or else the disconnect message or the exception text.
 */
public String getSpool(){
	getFilterDialog().dispose();
	try{
		
		// Before a connect attempt has created a session, splSession is null. The
		// NullPointerException is caught below, printed to standard output, and its text is returned.
		if(!splSession.isConnected()){
			return " Disconnect spool server";
		}
		// If this call throws, spools and the listbox keep their previous contents, because the
		// rows are removed only afterwards.
		spools=splList.getSpooledFileList(getTF_UserFlt().getText().trim(),getTF_QFlt().getText().trim(),getTF_DataFlt().getText().trim(),getTF_FormFlt().getText().trim());
		getMCLB_ListSpool().removeAllRows();
		// One array is refilled for every file and passed to addRow. Each cell is text with a
		// leading space, so a page count of 12 shows as " 12". The slot order follows the column
		// order set in configTable.
		java.lang.Object[] data=new java.lang.Object[9];
		for(int i=0;i<spools.length;i++){
			data[0]=new StringBuffer(" ").append(spools[i].getName()).toString();
			data[1]=new StringBuffer(" ").append(spools[i].getJobUser()).toString();
			data[2]=new StringBuffer(" ").append(spools[i].getOutputQueueName()).toString();
			data[3]=new StringBuffer(" ").append(spools[i].getUserData()).toString();
			data[4]=new StringBuffer(" ").append(spools[i].getSpoolStatus()).toString();
			data[5]=new StringBuffer(" ").append(String.valueOf(spools[i].getPage())).toString();
			data[6]=new StringBuffer(" ").append(String.valueOf(spools[i].getCopies())).toString();
			data[7]=new StringBuffer(" ").append(spools[i].getCreatedDate()).toString();
			data[8]=new StringBuffer(" ").append(spools[i].getCreatedTime()).toString();

			getMCLB_ListSpool().addRow(data);
		}
		return "";
	}catch(Exception e){
		// The exception is printed and also returned, so the caller can show it as the status.
		System.out.println(e.toString());
		return e.toString();
	}
}
/**
 * Return the TA_Print property value.
 * @return java.awt.TextArea
 */
private java.awt.TextArea getTA_Print() {
	if (taPrint == null) {
		try {
			taPrint = new java.awt.TextArea();
			taPrint.setName("TA_Print");
			taPrint.setEnabled(true);
			// Read-only for the user; spoolListData replaces its whole text.
			taPrint.setEditable(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return taPrint;
}
/**
 * Return the TF_DataFlt property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_DataFlt() {
	if (tfDataFlt == null) {
		try {
			tfDataFlt = new java.awt.TextField();
			tfDataFlt.setName("TF_DataFlt");
			tfDataFlt.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfDataFlt;
}
/**
 * Return the TF_FormFlt property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_FormFlt() {
	if (tfFormFlt == null) {
		try {
			tfFormFlt = new java.awt.TextField();
			tfFormFlt.setName("TF_FormFlt");
			tfFormFlt.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfFormFlt;
}
/**
 * Return the TF_ID property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_ID() {
	if (tfID == null) {
		try {
			tfID = new java.awt.TextField();
			tfID.setName("TF_ID");
			// Default login ID; connect also copies it into the user filter.
			tfID.setText("QUSER");
			tfID.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfID;
}
/**
 * Return the TF_IP property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_IP() {
	if (tfIP == null) {
		try {
			tfIP = new java.awt.TextField();
			tfIP.setName("TF_IP");
			tfIP.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfIP;
}
/**
 * Return the TF_PageS property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_PageS() {
	if (tfPageS == null) {
		try {
			tfPageS = new java.awt.TextField();
			tfPageS.setName("TF_PageS");
			tfPageS.setText("1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfPageS;
}
/**
 * Return the TF_PageT property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_PageT() {
	if (tfPageT == null) {
		try {
			tfPageT = new java.awt.TextField();
			tfPageT.setName("TF_PageT");
			tfPageT.setText("3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfPageT;
}
/**
 * Return the TF_QFlt property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_QFlt() {
	if (tfQFlt == null) {
		try {
			tfQFlt = new java.awt.TextField();
			tfQFlt.setName("TF_QFlt");
			tfQFlt.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfQFlt;
}
/**
 * Return the TF_Status property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_Status() {
	// Created by getPanel2 during init; until then handleException has no field to write to.
	if (tfStatus == null) {
		try {
			tfStatus = new java.awt.TextField();
			tfStatus.setName("TF_Status");
			tfStatus.setText("");
			tfStatus.setBackground(new Color(0xE6E6E6));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfStatus;
}
/**
 * Return the TF_UserFlt property value.
 * @return java.awt.TextField
 */
private java.awt.TextField getTF_UserFlt() {
	if (tfUserFlt == null) {
		try {
			tfUserFlt = new java.awt.TextField();
			tfUserFlt.setName("TF_UserFlt");
			tfUserFlt.setBackground(java.awt.Color.white);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return tfUserFlt;
}
/**
 * 이 메소드는 intern하여 초기화된 예외 처리기입니다.
 */
private void handleException(Throwable exception) {
	// Exceptions raised before the status field exists, such as while init builds Panel9, are
	// dropped silently.
	if (tfStatus != null) {
		tfStatus.setText(exception.toString());
	}
}
/**
 * Holds the selected file immediately. On success it rebuilds the file's row with the status
 * column (index 4) set to *HELD and reuses the other eight cells from the current row.
 */
public String hold(){
	int i;
	i=getMCLB_ListSpool().getSelectedIndex();
	java.lang.Object[] row=getMCLB_ListSpool().getRow(i);
	if(spools[i].hold("*IMMED")){
		java.lang.Object[] rep={row[0],row[1],row[2],row[3],"*HELD",row[5],row[6],row[7],row[8]};
		getMCLB_ListSpool().replaceRow(rep,i);	
		return "자료가 hold 되었습니다.";
	}else{
		return "hold 되지 않았습니다.";
	}
}
/**
 * 애플릿을 초기화합니다.
 */
public void init() {
	// Building Panel9 creates the listbox before configTable adds its columns, and initConnections
	// builds both dialogs through their getters. Any Throwable stops the remaining steps and goes
	// to handleException.
	try {
		super.init();
		setName("DPCTest");
		setLayout(new java.awt.BorderLayout());
		// main sizes its frame from this, after Beans.instantiate has called init.
		setSize(700, 544);
		add(getPanel9(), "Center");
		add(getPanel2(), "South");
		add(getPanel6(), "North");
		// Listeners are added after all panels exist, and configTable needs the listbox, which
		// Panel9 has already created.
		initConnections();
		configTable();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Initialize the connections for EventSets.
 */
private void initConnections() throws java.lang.Exception {
	// Every source registered here has a matching branch in actionPerformed or windowClosing, so a
	// new button needs both.
	getBtnConDlgCall().addActionListener(this);
	getBtnListDlgCall().addActionListener(this);
	getBtnCon().addActionListener(this);
	getBtnGetList().addActionListener(this);
	getBtnDel().addActionListener(this);
	getBtnRelease().addActionListener(this);	
	getConnectDialog().addWindowListener(this);
	getFilterDialog().addWindowListener(this);
	getBtnGetData().addActionListener(this);
	getBtnHold().addActionListener(this);
	getTF_UserFlt().addActionListener(this);
	getBtnListDlgCall1().addActionListener(this);
}
/**
 * Java Applet를 애플릿 뷰어 또는 브라우저 외부에서 실행하려면 main() 메소드를 시작해야 합니다.
 */
public static void main(java.lang.String[] args) {
	try {
		Frame f = new Frame();

		// Beans.instantiate loads the applet through the class's own loader and, because the
		// object is an applet, gives it a stub and runs init before returning. The frame can
		// therefore take the size that init set.
		Class c = Class.forName("mbi.jmts.sample.SPLSample");
		ClassLoader cl = c.getClassLoader();
		SPLSample appl = (SPLSample) Beans.instantiate(cl, "mbi.jmts.sample.SPLSample");

		f.add("Center", appl);
		f.setSize(appl.getSize());
		// Closing the frame ends the whole JVM.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		f.setVisible(true);

	} catch (Throwable t) {
		System.err.println("java.applet.Applet의 main()에서 예외 발생");
		t.printStackTrace(System.out);
	}
}
/**
 * Paint is the main drawing method.
 * @param g java.awt.Graphics object on which to draw.
 */
public void paint(java.awt.Graphics g) {
		super.paint (g);
}
/**
 * Works like hold but sets the status cell to *READY, and reselects row i after replacing it.
 */
public String release(){
	int i;
	i=getMCLB_ListSpool().getSelectedIndex();
	java.lang.Object[] row=getMCLB_ListSpool().getRow(i);
	if(spools[i].release()){
		java.lang.Object[] rep={row[0],row[1],row[2],row[3],"*READY",row[5],row[6],row[7],row[8]};
		getMCLB_ListSpool().replaceRow(rep,i);	
		getMCLB_ListSpool().selectRow(i);
		return "자료가 release 되었습니다.";
	}else{
		return "자료가 release 되지 않았습니다.";
	}
}
/**
 * Fetches the data for pageS, pageT and sep of the selected file and shows each returned line in
 * the text area, replacing its previous text; for lines {"A", "B"} the area reads "A\nB\n". The
 * index variable is reused as the loop counter once the data is fetched.
 */
public String spoolListData(int pageS,int pageT,boolean sep)
{
	int i;
	String[] data;
	i=getMCLB_ListSpool().getSelectedIndex();
	data=spools[i].getSpoolData(pageS,pageT,sep);
	getTA_Print().setText("");
	for(i=0;i<data.length;i++)
	{
		getTA_Print().append(data[i]);
		getTA_Print().append("\n");
	}
	return "Spool 자료가 검색되었습니다.";
}
public void windowActivated(java.awt.event.WindowEvent e) {}
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Closing either dialog's window disposes that dialog; the event source is compared with the
 * cached dialogs to tell which one closed.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	if (e.getSource() == getConnectDialog()) 
		connEtoM7(e);
	if (e.getSource() == getFilterDialog()) 
		connEtoM8(e);

}
public void windowDeactivated(java.awt.event.WindowEvent e) {}
public void windowDeiconified(java.awt.event.WindowEvent e) {}
public void windowIconified(java.awt.event.WindowEvent e) {}
public void windowOpened(java.awt.event.WindowEvent e) {}
}
