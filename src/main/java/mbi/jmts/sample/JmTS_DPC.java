/*
 * An AWT applet, also runnable alone through main, that reads and edits department records through
 * a server-side program reached with the DPC classes. A button click goes through actionPerformed
 * to a connEtoC handler. The handler reads the text fields, calls a record method such as
 * getOneRecord or insertRecord, and passes the returned message to lblMsg through a connEtoM
 * method. All record methods share one DPCParameter, PARM_: they write an operation code into slot
 * 0 and values from slot 1 onward, then read slot 8 of the reply as a status and slot 9 as the
 * message. connectJmTSServer has to succeed first, because it creates the session, program and
 * parameter objects and enables the buttons that use them.
 */
package mbi.jmts.sample;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import mbi.jmts.dpc.DPC;
import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.dpc.DPCSession;

public class JmTS_DPC extends java.applet.Applet implements ActionListener {


  /**
   * Session to the server, created by connectJmTSServer from the IP, port and user fields. It is
   * still null until the Connect button has been used.
   */
  private DPCSession       DPCS_ = null;
  /**
   * Program handle bound to DPCS_. Every record method sends PARM_ through its call method. It
   * stays null until a connection succeeds, and the operation buttons stay disabled until then.
   */
  private DPC              PGM_  = null;
  /**
   * Ten-slot parameter shared by every record method. Each call writes slot 0 and only the slots
   * it needs, so any slot a method does not set keeps whatever value it last held.
   */
  private DPCParameter     PARM_ = null;
  /**
   * Each component field starts null and is built on the first call to its getter. All code
   * reaches components only through those getters, so the order of first use does not matter.
   * Operation buttons are created disabled.
   */
  private java.awt.Button ivjbtnDDMConnect = null;
  private java.awt.Button ivjbtnDelete = null;
  private java.awt.Button ivjbtnFirst = null;
  private java.awt.Button ivjbtnGet = null;
  private java.awt.Button ivjbtnInsert = null;
  private java.awt.Button ivjbtnLast = null;
  private java.awt.Button ivjbtnNext = null;
  private java.awt.Button ivjbtnPrevious = null;
  private java.awt.Button ivjbtnUpdate = null;
  private java.awt.Label ivjLabel1 = null;
  private java.awt.Label ivjLabel101 = null;
  private java.awt.Label ivjLabel2 = null;
  private java.awt.Label ivjLabel3 = null;
  private java.awt.Label ivjLabel4 = null;
  private java.awt.Label ivjLabel5 = null;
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
  private java.awt.TextField ivjTextField10 = null;
  private java.awt.TextField ivjTextField2 = null;
  private java.awt.TextField ivjTextField3 = null;
  private java.awt.TextField ivjTextField4 = null;
  private java.awt.TextField ivjTextField5 = null;
  private java.awt.TextField ivjTextField6 = null;
  private java.awt.TextField ivjTextField7 = null;
  private java.awt.TextField ivjTextField8 = null;
  private java.awt.TextField ivjTextField9 = null;
  private java.awt.Label ivjlblMsg = null;
  private java.awt.Button ivjbtnAll = null;
  private java.awt.Button ivjbtnCount = null;
  private java.awt.Button ivjbtnHide = null;
  private java.awt.Panel ivjContentsPane1 = null;
  /**
   * Separate window holding lstDPT and the OK button. getAllRecord shows it and fills the list.
   */
  private java.awt.Frame ivjfrmAll = null;
  private java.awt.List ivjlstDPT = null;

/**
 * 버튼 이벤트를 처리합니다.
 */
public void actionPerformed(java.awt.event.ActionEvent event)   {
	
	// These are separate ifs, not else-if, so every source test runs for each event. Each getter
	// call here would also build its component if it did not yet exist, although init has already
	// built all of them.
	if (event.getSource() == getbtnDDMConnect()) 
		connEtoC1(event);
	// The OK button is matched here and again further down. connEtoM1 shows frmAll first, and
	// connEtoM6 then disposes it, both within the same event.
	if (event.getSource() == getbtnHide()) 
		connEtoM1(event);
	if (event.getSource() == getbtnGet()) 
		connEtoC3(event);
		if (event.getSource() == getbtnUpdate()) 
		connEtoC2(event);
		if (event.getSource() == getbtnDelete()) 
		connEtoC4(event);
		if (event.getSource() == getbtnInsert()) 
		connEtoC5(event);
		if (event.getSource() == getbtnAll()) 
		connEtoC6(event);
		if (event.getSource() == getbtnHide()) 
		connEtoM6(event);
		if (event.getSource() == getbtnCount()) 
		connEtoC7(event);
		if (event.getSource() == getbtnFirst()) 
		connEtoC8(event);
		if (event.getSource() == getbtnLast()) 
		connEtoC9(event);
		if (event.getSource() == getbtnPrevious()) 
		connEtoC10(event);
		if (event.getSource() == getbtnNext()) 
		connEtoC11(event);
};

/**
 * JmTS 서버에 연결하고 DPC 파라미터를 설정합니다.
 */
public String connectJmTSServer(String ip, int port, String user)  {

    // Any exception during session, program or parameter setup returns its text at once and skips
    // the button enabling below. The applet therefore stays in its disconnected state, and Connect
    // can be clicked again.
    try {
      // DPCS_ is assigned before the connection check. After a refusal it holds an unconnected
      // session, while PGM_ and PARM_ keep their earlier values, which are null on a first
      // attempt.
      DPCS_ = new DPCSession(user, ip, port);
     
      // A refused connection returns this message without touching any component, so the
      // connection fields and the Connect button stay usable.
      if (!DPCS_.isConnected()) return new String("JmTS Server와 연결이 거절되었습니다.");

      // The two string arguments name the library and program that every later PGM_.call reaches.
      PGM_  = new DPC(DPCS_, "jmtslib","DPCDEPT");

      //부서코드, 한글명, 한자명, 영어명등 고정길이를 가진다.
     
      PARM_ = new DPCParameter(10);
      // Slots are indexed 0 to 9. Elsewhere slot 0 takes the operation code, slot 1 the department
      // code, slots 2 to 7 the record fields, slot 8 the status tested against "O", and slot 9 the
      // message. Only slot 7 is declared with a second argument of 2.
      PARM_.setParmAttribute(0, (short) 1,    1.0);
      PARM_.setParmAttribute(1, (short) 1,    4.0);
      PARM_.setParmAttribute(2, (short) 1,    36.0);
      PARM_.setParmAttribute(3, (short) 1,    36.0);
      PARM_.setParmAttribute(4, (short) 1,    40.0);
      PARM_.setParmAttribute(5, (short) 1,    16.0);
      PARM_.setParmAttribute(6, (short) 1,    4.0);
      PARM_.setParmAttribute(7, (short) 2,    8.0);
      PARM_.setParmAttribute(8, (short) 1,    1.0);
      PARM_.setParmAttribute(9, (short) 1,    40.0);
      

    } catch (Exception e) {
      return e.toString();
    };

     // Reached only when every step above succeeded. Connect and the three connection fields are
     // disabled, so no second session can be opened from the UI. The operation buttons, all
     // created disabled, become usable.
     getbtnDDMConnect().setEnabled(false);
     getTextField1().setEnabled(false);
     getTextField2().setEnabled(false);
     getTextField3().setEnabled(false);
     getbtnDelete().setEnabled(true);
     getbtnGet().setEnabled(true);
     getbtnInsert().setEnabled(true);
     getbtnUpdate().setEnabled(true);
     getbtnAll().setEnabled(true);
     getbtnCount().setEnabled(true);
     getbtnNext().setEnabled(true);
     getbtnPrevious().setEnabled(true);
     getbtnFirst().setEnabled(true);
     getbtnLast().setEnabled(true);
     

     // connEtoC1 shows this text in lblMsg.
     return new String("부서마스터에 연결되었습니다.");
};
/**
 * connEtoC1:  (btnDDMConnect.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.connectJmTSServer(Ljava.lang.String;ILjava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC1(java.awt.event.ActionEvent arg1) {
	// Holds the text shown in lblMsg. It stays null if connectJmTSServer or parseInt throws.
	String connEtoC1Result = null;
	try {
		// A non-numeric port makes parseInt throw before any connection attempt. handleException
		// then shows the exception text in lblMsg. Like the other connEtoC methods, this result
		// is passed to lblMsg.
		connEtoC1Result = connectJmTSServer(getTextField1().getText(), Integer.parseInt(getTextField2().getText()), getTextField3().getText());
		getlblMsg().setText(connEtoC1Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	// actionPerformed discards this value. The message has already been put on lblMsg, either here
	// or by handleException.
	return connEtoC1Result;
}
/**
 * connEtoC10:  (btnPrevious.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getPreviousRecord(Ljava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC10(java.awt.event.ActionEvent arg1) {
	String connEtoC10Result = null;
	try {
		// Sends the code currently in TextField4 as slot 1, so stepping back is relative to the
		// record on screen. On success setTextField replaces TextField4, and the next click steps
		// again from the new record.
		connEtoC10Result = getPreviousRecord(getTextField4().getText());
		connEtoM10(connEtoC10Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC10Result;
}
/**
 * connEtoC11:  (btnNext.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getNextRecord(Ljava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC11(java.awt.event.ActionEvent arg1) {
	String connEtoC11Result = null;
	try {
		// Same keying as connEtoC10: the code in TextField4 is the starting point, and a
		// successful reply moves TextField4 to the next record.
		connEtoC11Result = getNextRecord(getTextField4().getText());
		connEtoM11(connEtoC11Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC11Result;
}
/**
 * connEtoC2:  (btnUpdate.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.updateRecord(Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC2(java.awt.event.ActionEvent arg1) {
	String connEtoC2Result = null;
	try {
		// TextField10 is passed before TextField9, so it lands in slot 6 and TextField9 in slot 7.
		// setTextField uses the same pairing when it fills these fields from a reply.
		connEtoC2Result = updateRecord(getTextField4().getText(), getTextField5().getText(), getTextField6().getText(), getTextField7().getText(),  getTextField8().getText(), getTextField10().getText(), getTextField9().getText());
		connEtoM3(connEtoC2Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC2Result;
}
/**
 * connEtoC3:  (btnGet.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getOneRecord(Ljava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC3(java.awt.event.ActionEvent arg1) {
	String connEtoC3Result = null;
	try {
		// getOneRecord fills or clears the fields itself. Only its returned message reaches lblMsg
		// here.
		connEtoC3Result = getOneRecord(getTextField4().getText());
		connEtoM2(connEtoC3Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC3Result;
}
/**
 * connEtoC4:  (btnDelete.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.deleteRecord(Ljava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC4(java.awt.event.ActionEvent arg1) {
	String connEtoC4Result = null;
	try {
		// deleteRecord clears the fields itself when the reply status is "O". Otherwise the fields
		// keep their contents.
		connEtoC4Result = deleteRecord(getTextField4().getText());
		connEtoM4(connEtoC4Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC4Result;
}
/**
 * connEtoC5:  (btnInsert.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.insertRecord(Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;Ljava.lang.String;)Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC5(java.awt.event.ActionEvent arg1) {
	String connEtoC5Result = null;
	try {
		// All seven field texts are sent exactly as typed, with no trimming or length check at
		// this level.
		connEtoC5Result = insertRecord(getTextField4().getText(), getTextField5().getText(), getTextField6().getText(), getTextField7().getText(), getTextField8().getText(), getTextField10().getText(), getTextField9().getText());
		connEtoM5(connEtoC5Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC5Result;
}
/**
 * connEtoC6:  (btnAll.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getAllRecord()Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC6(java.awt.event.ActionEvent arg1) {
	String connEtoC6Result = null;
	try {
		connEtoC6Result = getAllRecord();
		// getAllRecord returns "" after a successful load. Only its error text, which starts with
		// "Error : :", gets here, so a successful load leaves the previous message in lblMsg.
		if (connEtoC6Result.length() > 0)
			getlblMsg().setText(connEtoC6Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC6Result;
}
/**
 * connEtoC7:  (btnCount.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getRecordCount()Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC7(java.awt.event.ActionEvent arg1) {
	String connEtoC7Result = null;
	try {
		// The count sentence, or the fixed error text, comes fully built from getRecordCount.
		connEtoC7Result = getRecordCount();
		connEtoM7(connEtoC7Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC7Result;
}
/**
 * connEtoC8:  (btnFirst.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getFirstRecord()Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC8(java.awt.event.ActionEvent arg1) {
	String connEtoC8Result = null;
	try {
		// No key is read from the form. getFirstRecord sends only the operation code.
		connEtoC8Result = getFirstRecord();
		connEtoM8(connEtoC8Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC8Result;
}
/**
 * connEtoC9:  (btnLast.action.actionPerformed(java.awt.event.ActionEvent) --> JmTS_DPC.getLastRecord()Ljava.lang.String;)
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC9(java.awt.event.ActionEvent arg1) {
	String connEtoC9Result = null;
	try {
		connEtoC9Result = getLastRecord();
		connEtoM9(connEtoC9Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return connEtoC9Result;
}
/**
 * connEtoM1:  (btnHide.action.actionPerformed(java.awt.event.ActionEvent) --> frmAll.show()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		// Shows the list frame. In actionPerformed this runs just before connEtoM6 for the same
		// click.
		getfrmAll().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM10:  (btnPrevious.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM10(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM11:  (btnNext.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM11(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM2:  (btnGet.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM2(String arg1) {
	try {
		// connEtoM2 to connEtoM5 and connEtoM7 to connEtoM11 all do the same setText. A change to
		// how results are shown has to be repeated in each of them.
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM3:  (btnUpdate.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM3(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM4:  (btnDelete.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM4(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM5:  (btnInsert.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM5(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM6:  (btnHide.action.actionPerformed(java.awt.event.ActionEvent) --> frmAll.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM6(java.awt.event.ActionEvent arg1) {
	try {
		// Dispose releases the frame's native resources but keeps ivjfrmAll. A later show from
		// getAllRecord rebuilds those resources, so the field never needs resetting to null.
		getfrmAll().dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM7:  (btnCount.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM7(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM8:  (btnFirst.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM8(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}
/**
 * connEtoM9:  (btnLast.action.actionPerformed(java.awt.event.ActionEvent) --> lblMsg.setText(Ljava.lang.String;)V)
 * @param arg1 java.lang.String
 */
private void connEtoM9(String arg1) {
	try {
		getlblMsg().setText( arg1 );
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
}

/**
 * 부서 레코드를 삭제합니다.
 */
public String deleteRecord(String cod)  {
 try{

      // Operation code "4" goes in slot 0 and the department code in slot 1. Slots 2 to 7 are not
      // written and keep their earlier values.
      PARM_.setParm(0,"4");
      PARM_.setParm(1, cod);
      DPCParameter rc = PGM_.call(PARM_);
      
      // The fields are cleared only when the reply exists and its status is "O". Any other status
      // leaves them as they were.
      if (rc != null && rc.getStringParm(8).equals("O"))
        setTextField(null);

      // If call returned null, this dereference throws a NullPointerException. The catch below
      // then returns that exception's text as the message.
      return rc.getStringParm(9);    

 } catch (Exception e) {
      return e.toString();
 }
}

/**
 * 모든 부서 레코드를 목록에 표시합니다.
 */
public String getAllRecord()  {
 // Holds one formatted line per returned record.
 String row = null;

 // The list is emptied before any call, so it shows only this run's rows. The frame is shown
 // before the first call, so it appears even when that call fails.
 getlstDPT().removeAll();

 getfrmAll().show();

 try{

      // "F" makes the first request. Each later pass sets "N" and calls again with the same PARM_.
      // This method never writes slot 1, so the "N" requests carry whatever slot 1 already holds.
      PARM_.setParm(0,"F");
      DPCParameter rc = PGM_.call(PARM_);

      // The loop runs while a reply exists with status "O". The first null reply or other status
      // ends it. There is no cap on the number of rows.
      for (; rc != null && rc.getStringParm(8).equals("O");
                                    rc  = PGM_.call(PARM_)) {

          // Joins slots 1 to 7 with two spaces. For example, values a, b, c, d, e, f, g give "a  b
          // c  d  e  f  g". A null slot shows as "null", through String.valueOf and
          // StringBuffer.append.
          row = new StringBuffer(String.valueOf(rc.getStringParm(1))).
          append("  ").append(rc.getStringParm(2)).
          append("  ").append(rc.getStringParm(3)).
          append("  ").append(rc.getStringParm(4)).
          append("  ").append(rc.getStringParm(5)).
          append("  ").append(rc.getStringParm(6)).
          append("  ").append(rc.getStringParm(7)).toString();          

          getlstDPT().add(row); 
          // This is set only after the first row is added. The first call therefore uses "F" and
          // every later call uses "N".
          PARM_.setParm(0,"N");
      }
          // The empty string is the success result. connEtoC6 passes only error text to lblMsg, so
          // nothing is written to the message label on success.
          return "";

 } catch (Exception e) {
          // The "Error : :" prefix makes the result non-empty, which is how connEtoC6 decides to
          // show it.
          return new StringBuffer("Error : :").append(e.toString()).toString();
 }
}

/**
 * 애플릿 정보를 반환합니다.
 */
public String getAppletInfo() {
	return "DPTAccessApplet\n\n유형 설명을 삽입하십시오.\n작성 날짜: (2000/01/29 오후 12:18:43)\n@작성자: Administrator\n";
}
/**
 * btnAll 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnAll() {
	if (ivjbtnAll == null) {
		try {
			ivjbtnAll = new java.awt.Button();
			ivjbtnAll.setName("btnAll");
			ivjbtnAll.setEnabled(false);
			ivjbtnAll.setLabel("All");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnAll;
}
/**
 * btnCount 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnCount() {
	if (ivjbtnCount == null) {
		try {
			ivjbtnCount = new java.awt.Button();
			ivjbtnCount.setName("btnCount");
			ivjbtnCount.setEnabled(false);
			ivjbtnCount.setLabel("Count");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnCount;
}
/**
 * btnDDMConnect 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnDDMConnect() {
	if (ivjbtnDDMConnect == null) {
		try {
			ivjbtnDDMConnect = new java.awt.Button();
			ivjbtnDDMConnect.setName("btnDDMConnect");
			// Besides btnHide, this is the only button created enabled, because nothing can be
			// used before a connection exists. connectJmTSServer disables it after success.
			ivjbtnDDMConnect.setEnabled(true);
			ivjbtnDDMConnect.setLabel("DPC Connect");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnDDMConnect;
}
/**
 * btnDelete 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnDelete() {
	if (ivjbtnDelete == null) {
		try {
			ivjbtnDelete = new java.awt.Button();
			ivjbtnDelete.setName("btnDelete");
			ivjbtnDelete.setEnabled(false);
			ivjbtnDelete.setLabel("Delete");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnDelete;
}
/**
 * btnFirst 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnFirst() {
	if (ivjbtnFirst == null) {
		try {
			ivjbtnFirst = new java.awt.Button();
			ivjbtnFirst.setName("btnFirst");
			ivjbtnFirst.setEnabled(false);
			ivjbtnFirst.setLabel("<<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnFirst;
}
/**
 * btnGet 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnGet() {
	if (ivjbtnGet == null) {
		try {
			ivjbtnGet = new java.awt.Button();
			ivjbtnGet.setName("btnGet");
			ivjbtnGet.setEnabled(false);
			ivjbtnGet.setLabel("Get");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnGet;
}
/**
 * btnHide 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnHide() {
	if (ivjbtnHide == null) {
		try {
			ivjbtnHide = new java.awt.Button();
			ivjbtnHide.setName("btnHide");
			// Never disabled. It lives in frmAll rather than in the applet's own panels.
			ivjbtnHide.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnHide;
}
/**
 * btnInsert 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnInsert() {
	if (ivjbtnInsert == null) {
		try {
			ivjbtnInsert = new java.awt.Button();
			ivjbtnInsert.setName("btnInsert");
			ivjbtnInsert.setEnabled(false);
			ivjbtnInsert.setLabel("Insert");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnInsert;
}
/**
 * btnLast 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnLast() {
	if (ivjbtnLast == null) {
		try {
			ivjbtnLast = new java.awt.Button();
			ivjbtnLast.setName("btnLast");
			ivjbtnLast.setEnabled(false);
			ivjbtnLast.setLabel(">>");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnLast;
}
/**
 * btnNext 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnNext() {
	if (ivjbtnNext == null) {
		try {
			ivjbtnNext = new java.awt.Button();
			ivjbtnNext.setName("btnNext");
			ivjbtnNext.setEnabled(false);
			ivjbtnNext.setLabel(">");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnNext;
}
/**
 * btnPrevious 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnPrevious() {
	if (ivjbtnPrevious == null) {
		try {
			ivjbtnPrevious = new java.awt.Button();
			ivjbtnPrevious.setName("btnPrevious");
			ivjbtnPrevious.setEnabled(false);
			ivjbtnPrevious.setLabel("<");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnPrevious;
}
/**
 * btnUpdate 특성값을 반환합니다.
 * @return java.awt.Button
 */
private java.awt.Button getbtnUpdate() {
	if (ivjbtnUpdate == null) {
		try {
			ivjbtnUpdate = new java.awt.Button();
			ivjbtnUpdate.setName("btnUpdate");
			ivjbtnUpdate.setEnabled(false);
			ivjbtnUpdate.setLabel("Update");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjbtnUpdate;
}
/**
 * ContentsPane1 특성값을 반환합니다.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane1() {
	if (ivjContentsPane1 == null) {
		try {
			ivjContentsPane1 = new java.awt.Panel();
			ivjContentsPane1.setName("ContentsPane1");
			ivjContentsPane1.setLayout(new java.awt.BorderLayout());
			// ivjContentsPane1 is assigned before these calls, so the nested getContentsPane1()
			// returns the same panel instead of building another one.
			getContentsPane1().add(getlstDPT(), "Center");
			getContentsPane1().add(getbtnHide(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjContentsPane1;
}
/**
 * 첫 번째 부서 레코드를 가져옵니다.
 */
public String getFirstRecord()  {
 try{

      // "F" needs no key. Slot 1 and every slot except 0 keep their earlier values.
      PARM_.setParm(0,"F");
      DPCParameter rc = PGM_.call(PARM_);

      // A null reply and a non-"O" status both clear the fields. On a null reply the next line
      // then throws, and the exception text is returned.
      if (rc != null && rc.getStringParm(8).equals("O"))
        setTextField(rc);
      else
        setTextField(null);

      return rc.getStringParm(9);    

 } catch (Exception e) {
      return e.toString();
 }
}
/**
 * frmAll 특성값을 반환합니다.
 * @return java.awt.Frame
 */
private java.awt.Frame getfrmAll() {
	if (ivjfrmAll == null) {
		try {
			ivjfrmAll = new java.awt.Frame();
			ivjfrmAll.setName("frmAll");
			ivjfrmAll.setLayout(new java.awt.BorderLayout());
			// Fixed screen position and size for the list window. It is not placed relative to the
			// applet.
			ivjfrmAll.setBounds(29, 454, 514, 240);
			ivjfrmAll.setTitle("DPC All Dept");
			// Calling getfrmAll() on itself is safe here, because the field is already set and the
			// nested call just returns the same frame.
			getfrmAll().add(getContentsPane1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjfrmAll;
}
/**
 * Label1 특성값을 반환합니다.
 * @return java.awt.Label
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("JmTS Server IP");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel1;
}
/**
 * Label101 특성값을 반환합니다.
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
		};
	};
	return ivjLabel101;
}
/**
 * Label2 특성값을 반환합니다.
 * @return java.awt.Label
 */
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("JmTS DPC Port");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel2;
}
/**
 * Label3 특성값을 반환합니다.
 * @return java.awt.Label
 */
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("USER");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel3;
}
/**
 * Label4 특성값을 반환합니다.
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
		};
	};
	return ivjLabel4;
}
/**
 * Label5 특성값을 반환합니다.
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
		};
	};
	return ivjLabel5;
}
/**
 * Label61 특성값을 반환합니다.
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
		};
	};
	return ivjLabel61;
}
/**
 * Label7 특성값을 반환합니다.
 * @return java.awt.Label
 */
private java.awt.Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new java.awt.Label();
			ivjLabel7.setName("Label7");
			ivjLabel7.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel7;
}
/**
 * Label71 특성값을 반환합니다.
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
		};
	};
	return ivjLabel71;
}
/**
 * Label72 특성값을 반환합니다.
 * @return java.awt.Label
 */
private java.awt.Label getLabel72() {
	if (ivjLabel72 == null) {
		try {
			ivjLabel72 = new java.awt.Label();
			ivjLabel72.setName("Label72");
			ivjLabel72.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjLabel72;
}
/**
 * Label8 특성값을 반환합니다.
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
		};
	};
	return ivjLabel8;
}
/**
 * Label91 특성값을 반환합니다.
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
		};
	};
	return ivjLabel91;
}
/**
 * 마지막 부서 레코드를 가져옵니다.
 */
public String getLastRecord()  {
 try{

      // "L" needs no key from the form. Slot 1 keeps whatever it last held.
      PARM_.setParm(0,"L");
      DPCParameter rc = PGM_.call(PARM_);

      // On a failed reply the fields keep their current contents. getFirstRecord, getNextRecord
      // and getPreviousRecord clear them instead.
      if (rc != null && rc.getStringParm(8).equals("O"))
        setTextField(rc);

      return rc.getStringParm(9);    

 } catch (Exception e) {
      return e.toString();
 }
}
/**
 * lblMsg 특성값을 반환합니다.
 * @return java.awt.Label
 */
private java.awt.Label getlblMsg() {
	if (ivjlblMsg == null) {
		try {
			ivjlblMsg = new java.awt.Label();
			ivjlblMsg.setName("lblMsg");
			ivjlblMsg.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjlblMsg;
}
/**
 * lstDPT 특성값을 반환합니다.
 * @return java.awt.List
 */
private java.awt.List getlstDPT() {
	if (ivjlstDPT == null) {
		try {
			ivjlstDPT = new java.awt.List();
			ivjlstDPT.setName("lstDPT");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjlstDPT;
}
/**
 * 다음 부서 레코드를 가져옵니다.
 */
public String getNextRecord(String dpt)  {
 try{

      PARM_.setParm(0,"N");
      PARM_.setParm(1,dpt);
      DPCParameter rc = PGM_.call(PARM_);

      if (rc != null && rc.getStringParm(8).equals("O"))
        setTextField(rc);
      else
        setTextField(null);

      return rc.getStringParm(9);    

 } catch (Exception e) {
	return e.toString();
 }
}
/**
 * 지정한 부서코드의 레코드를 가져옵니다.
 */
public String getOneRecord(String dpt)  {
 try{

      // Operation code "3" with the department code in slot 1. The reply's slots 1 to 7 feed
      // setTextField.
      PARM_.setParm(0,"3");
      PARM_.setParm(1, dpt);
      DPCParameter rc = PGM_.call(PARM_);

      if (rc != null && rc.getStringParm(8).equals("O"))
        setTextField(rc);
      else
        setTextField(null);

      return rc.getStringParm(9);    

  } catch (Exception e) {
      return e.toString();
  }
}
/**
 * Panel1 특성값을 반환합니다.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.GridBagLayout());

			// Panel1 layout: labels go in column 0, rows 0 to 2, the matching text fields in
			// column 1, and the Connect button in column 2.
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
			// ipadx adds 100 pixels of internal width, so the IP field is wider than the port and
			// user fields, which have no padding.
			constraintsTextField1.ipadx = 100;
			constraintsTextField1.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel1().add(getTextField1(), constraintsTextField1);

			java.awt.GridBagConstraints constraintsTextField2 = new java.awt.GridBagConstraints();
			constraintsTextField2.gridx = 1; constraintsTextField2.gridy = 1;
			constraintsTextField2.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField2.weightx = 1.0;
			constraintsTextField2.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel1().add(getTextField2(), constraintsTextField2);

			java.awt.GridBagConstraints constraintsTextField3 = new java.awt.GridBagConstraints();
			constraintsTextField3.gridx = 1; constraintsTextField3.gridy = 2;
			constraintsTextField3.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField3.weightx = 1.0;
			constraintsTextField3.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel1().add(getTextField3(), constraintsTextField3);

			java.awt.GridBagConstraints constraintsbtnDDMConnect = new java.awt.GridBagConstraints();
			constraintsbtnDDMConnect.gridx = 2; constraintsbtnDDMConnect.gridy = 1;
			// Starts at row 1 and spans three rows and three columns, so the button sits beside
			// the port and user rows and reaches one row below them.
			constraintsbtnDDMConnect.gridwidth = 3;
			constraintsbtnDDMConnect.gridheight = 3;
			constraintsbtnDDMConnect.fill = java.awt.GridBagConstraints.BOTH;
			constraintsbtnDDMConnect.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel1().add(getbtnDDMConnect(), constraintsbtnDDMConnect);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjPanel1;
}
/**
 * Panel2 특성값을 반환합니다.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(new java.awt.BorderLayout());
			// Panel2 puts the navigation buttons above the message label at the bottom of the
			// applet.
			getPanel2().add(getlblMsg(), "South");
			getPanel2().add(getPanel3(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjPanel2;
}
/**
 * Panel3 특성값을 반환합니다.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new java.awt.Panel();
			ivjPanel3.setName("Panel3");
			// GridLayout() with no arguments gives a single row whose cells fill left to right in
			// add order. GridLayout ignores the name passed as a constraint, so the order of these
			// four calls alone fixes First, Previous, Next, Last.
			ivjPanel3.setLayout(new java.awt.GridLayout());
			ivjPanel3.add(getbtnFirst());
			getPanel3().add(getbtnPrevious(), getbtnPrevious().getName());
			getPanel3().add(getbtnNext(), getbtnNext().getName());
			getPanel3().add(getbtnLast(), getbtnLast().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjPanel3;
}
/**
 * Panel4 특성값을 반환합니다.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new java.awt.Panel();
			ivjPanel4.setName("Panel4");
			ivjPanel4.setLayout(new java.awt.GridBagLayout());

			// Panel4 has five columns: an empty label in column 0, field labels in column 1 (rows
			// 0 to 6), text fields in column 2, action buttons in column 3 (rows 0 to 5), and an
			// empty label in column 4.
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

			java.awt.GridBagConstraints constraintsTextField4 = new java.awt.GridBagConstraints();
			constraintsTextField4.gridx = 2; constraintsTextField4.gridy = 0;
			constraintsTextField4.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField4.weightx = 1.0;
			constraintsTextField4.ipadx = 20;
			constraintsTextField4.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField4(), constraintsTextField4);

			java.awt.GridBagConstraints constraintsTextField5 = new java.awt.GridBagConstraints();
			constraintsTextField5.gridx = 2; constraintsTextField5.gridy = 1;
			constraintsTextField5.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField5.weightx = 1.0;
			constraintsTextField5.ipadx = 150;
			constraintsTextField5.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField5(), constraintsTextField5);

			java.awt.GridBagConstraints constraintsTextField6 = new java.awt.GridBagConstraints();
			constraintsTextField6.gridx = 2; constraintsTextField6.gridy = 2;
			constraintsTextField6.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField6.weightx = 1.0;
			constraintsTextField6.ipadx = 150;
			constraintsTextField6.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField6(), constraintsTextField6);

			java.awt.GridBagConstraints constraintsTextField7 = new java.awt.GridBagConstraints();
			constraintsTextField7.gridx = 2; constraintsTextField7.gridy = 3;
			constraintsTextField7.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField7.weightx = 1.0;
			constraintsTextField7.ipadx = 150;
			constraintsTextField7.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField7(), constraintsTextField7);

			java.awt.GridBagConstraints constraintsTextField8 = new java.awt.GridBagConstraints();
			constraintsTextField8.gridx = 2; constraintsTextField8.gridy = 4;
			constraintsTextField8.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField8.weightx = 1.0;
			constraintsTextField8.ipadx = 100;
			constraintsTextField8.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField8(), constraintsTextField8);

			// TextField9 sits at row 5 beside Label91, and TextField10 at row 6 beside Label101.
			// On screen they come in the reverse of their slot order, because TextField9 maps to
			// slot 7 and TextField10 to slot 6.
			java.awt.GridBagConstraints constraintsTextField9 = new java.awt.GridBagConstraints();
			constraintsTextField9.gridx = 2; constraintsTextField9.gridy = 5;
			constraintsTextField9.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField9.weightx = 1.0;
			constraintsTextField9.ipadx = 70;
			constraintsTextField9.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField9(), constraintsTextField9);

			java.awt.GridBagConstraints constraintsTextField10 = new java.awt.GridBagConstraints();
			constraintsTextField10.gridx = 2; constraintsTextField10.gridy = 6;
			constraintsTextField10.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTextField10.weightx = 1.0;
			constraintsTextField10.ipadx = 20;
			constraintsTextField10.insets = new java.awt.Insets(4, 4, 4, 4);
			getPanel4().add(getTextField10(), constraintsTextField10);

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

			// Label7 and Label72 have empty text. Their ipadx only widens columns 0 and 4.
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjPanel4;
}
/**
 * 이전 부서 레코드를 가져옵니다.
 */
public String getPreviousRecord(String dpt)  {
 try{

      PARM_.setParm(0,"P");
      PARM_.setParm(1, dpt);
      DPCParameter rc = PGM_.call(PARM_);

      if (rc != null && rc.getStringParm(8).equals("O"))
        setTextField(rc);
      else
        setTextField(null);

      return rc.getStringParm(9);    

 } catch (Exception e) {
      return e.toString();
 }
}
/**
 * 부서 레코드 수를 조회합니다.
 */
public String getRecordCount()  {

 try{

      // "C" needs no key. On status "O", slot 7 of the reply holds the count that goes into the
      // sentence.
      PARM_.setParm(0,"C");
      DPCParameter rc = PGM_.call(PARM_);

      // A null reply takes the else branch without throwing, unlike the other record methods. It
      // gets the same fixed error text as a non-"O" status.
      if (rc != null && rc.getStringParm(8).equals("O"))
         return new StringBuffer("현재 부서코드는 모두 ").
              append(rc.getStringParm(7)).append("개가 존재합니다.").toString();
      else 
         return  " Error : DPC Program error";

 } catch (Exception e) {
      return new StringBuffer("Error : :").append(e.toString()).toString();
 }
}
/**
 * TextField1 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
			// Initial IP text. connEtoC1 passes it unchanged as the ip argument.
			ivjTextField1.setText("dpc-server.example");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField1;
}
/**
 * TextField10 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField10() {
	if (ivjTextField10 == null) {
		try {
			ivjTextField10 = new java.awt.TextField();
			ivjTextField10.setName("TextField10");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField10;
}
/**
 * TextField2 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			// Initial port text. connEtoC1 parses it with Integer.parseInt, so any non-numeric
			// edit fails before a connection is tried.
			ivjTextField2.setText("5204");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField2;
}
/**
 * TextField3 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField3() {
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new java.awt.TextField();
			ivjTextField3.setName("TextField3");
			// Initial user text, passed as the user argument to DPCSession.
			ivjTextField3.setText("JMTSUser");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField3;
}
/**
 * TextField4 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField4() {
	if (ivjTextField4 == null) {
		try {
			// TextField4 holds the department code. Get, delete, next and previous send it as slot
			// 1, and setTextField overwrites it from slot 1 of each successful reply.
			ivjTextField4 = new java.awt.TextField();
			ivjTextField4.setName("TextField4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField4;
}
/**
 * TextField5 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField5() {
	if (ivjTextField5 == null) {
		try {
			ivjTextField5 = new java.awt.TextField();
			ivjTextField5.setName("TextField5");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField5;
}
/**
 * TextField6 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField6() {
	if (ivjTextField6 == null) {
		try {
			ivjTextField6 = new java.awt.TextField();
			ivjTextField6.setName("TextField6");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField6;
}
/**
 * TextField7 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField7() {
	if (ivjTextField7 == null) {
		try {
			ivjTextField7 = new java.awt.TextField();
			ivjTextField7.setName("TextField7");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField7;
}
/**
 * TextField8 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField8() {
	if (ivjTextField8 == null) {
		try {
			ivjTextField8 = new java.awt.TextField();
			ivjTextField8.setName("TextField8");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField8;
}
/**
 * TextField9 특성값을 반환합니다.
 * @return java.awt.TextField
 */
private java.awt.TextField getTextField9() {
	if (ivjTextField9 == null) {
		try {
			ivjTextField9 = new java.awt.TextField();
			ivjTextField9.setName("TextField9");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjTextField9;
}
/**
 * 예외를 표시합니다.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// The stack trace always goes to standard error. The message label is updated only if it
	// already exists. Testing the field instead of calling getlblMsg avoids building the label
	// inside another component's failure path.
	exception.printStackTrace();
	if (ivjlblMsg != null)
		ivjlblMsg.setText(exception.toString());
}
/**
 * 애플릿 화면을 구성하고 버튼 리스너를 등록합니다.
 */
public void init() {
	// Every exception raised while building the layout or registering listeners goes to
	// handleException and is reported, which can leave a partly built applet.
	try {
		// The connection form goes North, the navigation buttons and message South, and the record
		// form in the Center.
		super.init();
		setName("DPTAccessApplet");
		setLayout(new java.awt.BorderLayout());
		setSize(494, 426);
		add(getPanel1(), "North");
		add(getPanel2(), "South");
		add(getPanel4(), "Center");
		// Listeners are attached only after all panels, and so all buttons, have been built.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * 각 버튼에 이벤트 리스너를 등록합니다.
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	// Each button, including OK in frmAll, is registered once. Registering any of them twice would
	// make actionPerformed handle every click twice.
	getbtnDDMConnect().addActionListener(this);
	getbtnHide().addActionListener(this);
	getbtnGet().addActionListener(this);
	getbtnUpdate().addActionListener(this);
	getbtnDelete().addActionListener(this);
	getbtnInsert().addActionListener(this);
	getbtnAll().addActionListener(this);
	getbtnCount().addActionListener(this);
	getbtnFirst().addActionListener(this);
	getbtnLast().addActionListener(this);
	getbtnPrevious().addActionListener(this);
	getbtnNext().addActionListener(this);
}
/**
 * 부서 레코드를 추가합니다.
 */
public String insertRecord(String cod, String knm, String cnm, String enm,
							   String abr,  String udp, String sdt)  {
 try{
      // Operation code "1" with the seven field values in slots 1 to 7. The reply status in slot 8
      // is not checked, and the form is left exactly as entered.
      PARM_.setParm(0,"1");
      PARM_.setParm(1, cod);
      PARM_.setParm(2, knm);
      PARM_.setParm(3, cnm);
      PARM_.setParm(4, enm);
      PARM_.setParm(5, abr);
      PARM_.setParm(6, udp);
      PARM_.setParm(7, sdt);
      DPCParameter rc = PGM_.call(PARM_);

      // A null reply makes this throw, and the catch returns the exception text instead of a
      // server message.
      return rc.getStringParm(9);    

  } catch (Exception e) {
      return e.toString();
  }
}
/**
 * 애플릿을 프레임에 담아 단독으로 실행합니다.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
  try {
	
	java.awt.Frame frame  = new java.awt.Frame();
	
	// The class is loaded by name, and its own loader is given to Beans.instantiate. For an Applet
	// created from a class name, that call supplies a default stub and runs init, so every
	// component exists before the frame is sized.
	Class cls = Class.forName("mbi.jmts.sample.JmTS_DPC"); 
	ClassLoader clsLoader = cls.getClassLoader();
	JmTS_DPC applet = (JmTS_DPC) 
		java.beans.Beans.instantiate(clsLoader, "mbi.jmts.sample.JmTS_DPC" );
		
	frame.add("Center", applet);

	// The frame takes the 494 by 426 size set in init. Since the frame's borders sit inside that
	// size, the applet area ends up slightly smaller.
	frame.setSize(applet.getSize());

	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			// Closing the window ends the whole JVM. Nothing here closes DPCS_ first.
			System.exit(0);
			}
		});

	frame.setVisible(true);
    }
  catch (java.lang.Throwable exception)
    {
	// Any failure while building the window is only printed. No frame is left on screen.
	System.err.println("java.applet.Applet의 main()에서 예외 발생");
	exception.printStackTrace(System.out);
    }
}
/**
 * 애플릿을 그립니다.
 * @param g java.awt.Graphics
 */
public void paint(java.awt.Graphics g) {
	// Only delegates to Applet.paint. All drawing is done by the child components.
	super.paint(g);
}
/**
 * 레코드 값을 입력 필드에 표시합니다. null이면 필드를 비웁니다.
 */
public void setTextField(DPCParameter parm)  {
 // Every exception is swallowed without a message. For example, if slot 3 is null, trim throws
 // after TextField4 and TextField5 are updated, and the other fields keep their old text.
 try{

	  // A null argument clears all seven fields. The record methods pass null after a failed
	  // lookup.
	  if (parm != null) {
              // Slots 1 to 5 go to TextField4 to TextField8 in order. trim strips leading and
              // trailing whitespace from each value before display.
              getTextField4().setText(parm.getStringParm(1).trim()); 
              getTextField5().setText(parm.getStringParm(2).trim()); 
              getTextField6().setText(parm.getStringParm(3).trim());   
              getTextField7().setText(parm.getStringParm(4).trim());
              getTextField8().setText(parm.getStringParm(5).trim());
              // TextField9 takes slot 7 and TextField10 takes slot 6. This matches the order in
              // which insertRecord and updateRecord receive those two fields.
              getTextField9().setText(parm.getStringParm(7).trim());
              getTextField10().setText(parm.getStringParm(6).trim());
              
          } else {
              getTextField4().setText("");
              getTextField5().setText("");
              getTextField6().setText("");
              getTextField7().setText("");
              getTextField8().setText("");
              getTextField9().setText("");
              getTextField10().setText("");
              
          };
  } catch (Exception e) {  
  };
}
/**
 * 부서 레코드를 수정합니다.
 */
public String updateRecord(String cod, String knm, String cnm, String enm,
							   String abr,  String udp, String sdt)  {
 try{
      // Operation code "2" with all seven values in slots 1 to 7. As in insertRecord, slot 8 is
      // not checked, so the form keeps the submitted values whatever the outcome.
      PARM_.setParm(0,"2");
      PARM_.setParm(1, cod);
      PARM_.setParm(2, knm);
      PARM_.setParm(3, cnm);
      PARM_.setParm(4, enm);
      PARM_.setParm(5, abr);
      PARM_.setParm(6, udp);
      PARM_.setParm(7, sdt);
      // A null reply makes the next line throw, and the catch turns it into the returned message.
      DPCParameter rc = PGM_.call(PARM_);

      return rc.getStringParm(9);    

 } catch (Exception e) {
      return e.toString();
 }
}
}
