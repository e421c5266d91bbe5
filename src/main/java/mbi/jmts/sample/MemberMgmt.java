/*
 * Shows the employees of one department in a list and lets the user register, edit, view and
 * delete them in a second, modal detail dialog, storing them in keyed record files. The caller
 * passes a DDM session, two key files and a string array: element 1 is the department code and
 * element 2 the department name. MBR1 is read by department code to fill the list, and MBRM is
 * read, written, updated and deleted by employee id. Each list button sets a mode flag and a
 * one-shot flag and then shows the shared detail dialog; that dialog's activation event clears or
 * loads the form, and its OK and Refresh buttons act on the same mode flag. Each widget is built
 * on first use by its own getter and cached in an ivj field, and each event passes through a
 * connEtoC wrapper that hands any Throwable to the empty handleException.
 */
package mbi.jmts.sample;

import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;

import mbi.jmts.ddm.DDMKey;
import mbi.jmts.ddm.DDMKeyFile;
import mbi.jmts.ddm.DDMRecord;
import mbi.jmts.ddm.DDMSession;

/**
 ******************************************************
 * <p/>
 * 설명 : 부서 사원관리 모듈
 * 
 * 
 ******************************************************
 */
public class MemberMgmt extends Dialog 
					implements  ListboxListener,ActionListener, FocusListener,WindowListener   
{
	 DeptMgmt parent = null;	
	 private DDMSession DDMS= null;
	 /**
	  * Employee file keyed by employee id, with key field 0 set from the trimmed id text.
	  * insertUser, modifyUser, deleteUser and setDlgUserInsert each close it first, reopen it in
	  * the mode they need and close it again before returning, so none of them depends on the mode
	  * another one left it in.
	  */
	 private DDMKeyFile MBRM = null;
	 /**
	  * Read only by getMbrData: key field 0 is the department code, and readNext walks on while
	  * INSDPT still equals that code. It is opened read-only.
	  */
	 private DDMKeyFile MBR1 = null;	 
	 /**
	  * Department info from the caller. data[1] is the department code, used as the MBR1 lookup
	  * key, the INSDPT value written and the read-only code field; data[2] is the name shown in
	  * the top field. It stays null when the dialog is built with MemberMgmt(Frame).
	  */
	 String[] data = null;
	 // The picture drawImage last loaded; the canvas paints it on every repaint.
	 private Image picture = null;

	/**
	 * One-shot flag. Each opener sets it, and the first activation of the detail dialog then
	 * clears or loads the form and resets it. Later activations, such as returning from another
	 * window, therefore keep the user's edits.
	 */
	boolean checkDlgUserInsert = false;
	/**
	 * True in register mode and false in modify and view mode. It decides what the activation
	 * handler, OK and Refresh do.
	 */
	boolean modeDlgUserInsert = false; 
	private Button ivjbtnUserDelete = null;
	private Button ivjbtnUserDlgCancel = null;
	private Button ivjbtnUserDlgInsert = null;
	private Button ivjbtnUserInsert = null;
	private Button ivjbtnUserModify = null;
	private Button ivjbtnView = null;
	private Choice ivjcbGrade = null;
	private Choice ivjcbPlusMinus = null;
	private Choice ivjcbSex = null;
	private Panel ivjContentsPane = null;
	private Panel ivjContentsPane1 = null;
	private Panel ivjContentsPane11 = null;
	private GridLayout ivjContentsPane11GridLayout = null;
	/**
	 * Detail dialog shared by register, modify and view. It is created once and reused, so each
	 * opening must reset or reload its fields; checkDlgUserInsert makes that happen.
	 */
	private Dialog ivjdlgUserInsert = null;
	private Label ivjLabel11 = null;
	private Label ivjLabel21 = null;
	private Label ivjLabel21101 = null;
	private Label ivjLabel21121 = null;
	private Label ivjLabel211211 = null;
	private Label ivjLabel2112111 = null;
	private Label ivjLabel21121111 = null;
	private Label ivjLabel2112111110 = null;
	private Label ivjLabel2112111111 = null;
	private Label ivjLabel21121111121 = null;
	private Label ivjLabel2112111112111 = null;
	private Label ivjLabel2112111113 = null;
	private Label ivjLabel21121111131 = null;
	private Label ivjLabel2112111113111 = null;
	private Label ivjLabel21121111141 = null;
	private Label ivjLabel211211112 = null;
	private Label ivjLabel211211113 = null;
	private Label ivjLabel211211114 = null;
	private Label ivjLabel211211115 = null;
	private Label ivjLabel211211116 = null;
	private Label ivjLabel211211117 = null;
	private Label ivjLabel211211118 = null;
	private Label ivjLabel211211119 = null;
	private Label ivjLabel2113 = null;
	private Label ivjLabel2121 = null;
	private Label ivjLabel2131 = null;
	private Label ivjLabel2141 = null;
	private Label ivjLabel2151 = null;
	private Label ivjLabel2161 = null;
	private Label ivjLabel2171 = null;
	private Label ivjLabel2181 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel6 = null;
	private Label ivjLabel7 = null;
	private Label ivjlbInputUser = null;
	/**
	 * List of the department's employees. Its five columns come from initMclbUserHeader and its
	 * rows appear in MBR1 read order. Modify, view and delete all act on the selected row.
	 */
	private MultiColumnListbox ivjmclbUserTable = null;
	private Panel ivjPanel10 = null;
	private GridLayout ivjPanel10GridLayout = null;
	private Panel ivjPanel11 = null;
	private Panel ivjPanel13 = null;
	private Panel ivjPanel1311 = null;
	private Panel ivjPanel14 = null;
	private Panel ivjPanel141 = null;
	private Panel ivjPanel1411 = null;
	private GridLayout ivjPanel1411GridLayout = null;
	private GridLayout ivjPanel141GridLayout = null;
	private GridLayout ivjPanel14GridLayout = null;
	private Panel ivjPanel15 = null;
	private Panel ivjPanel16 = null;
	private Panel ivjPanel21 = null;
	private Panel ivjPanel31 = null;
	private Panel ivjPanel41 = null;
	private Panel ivjPanel51 = null;
	private GridLayout ivjPanel51GridLayout = null;
	private Panel ivjPanel61 = null;
	private Panel ivjPanel71101 = null;
	private Panel ivjPanel71111 = null;
	private Panel ivjPanel71121 = null;
	private Panel ivjPanel711211 = null;
	private Panel ivjPanel7112111 = null;
	private Panel ivjPanel71121111 = null;
	private Panel ivjPanel7112111110 = null;
	private Panel ivjPanel7112111111 = null;
	private Panel ivjPanel7112111114 = null;
	private Panel ivjPanel71121111141 = null;
	private Panel ivjPanel711211111411 = null;
	private Panel ivjPanel7112111114111 = null;
	private Panel ivjPanel71121111151 = null;
	private Panel ivjPanel711211111511 = null;
	private Panel ivjPanel711211112 = null;
	private Panel ivjPanel711211113 = null;
	private Panel ivjPanel711211114 = null;
	private Panel ivjPanel711211115 = null;
	private Panel ivjPanel711211116 = null;
	private Panel ivjPanel711211117 = null;
	private Panel ivjPanel711211118 = null;
	private Panel ivjPanel711211119 = null;
	private Panel ivjPanel71131 = null;
	private GridLayout ivjPanel71131GridLayout = null;
	private Panel ivjPanel7114 = null;
	private Panel ivjPanel7121 = null;
	private Panel ivjPanel7131 = null;
	private Panel ivjPanel7141 = null;
	private Panel ivjPanel7151 = null;
	private Panel ivjPanel7161 = null;
	private Panel ivjPanel7171 = null;
	private Panel ivjPanel7181 = null;
	private Panel ivjPanel7191 = null;
	private Panel ivjPanel72 = null;
	private Panel ivjPanel9 = null;
	private GridLayout ivjPanel9GridLayout = null;
	private TextField ivjtfUserAddress1 = null;
	private TextField ivjtfUserAddress2 = null;
	private TextField ivjtfUserAgain = null;
	private TextField ivjtfUserBirth = null;
	private TextField ivjtfUserCDate = null;
	private TextField ivjtfUserCnm = null;
	private TextField ivjtfUserCurDate = null;
	private TextField ivjtfUserDepart = null;
	private TextField ivjtfUserDepCode = null;
	private TextField ivjtfUserEDate = null;
	private TextField ivjtfUserEnm = null;
	private TextField ivjtfUserGrade2 = null;
	private TextField ivjtfUserGuBun = null;
	private TextField ivjtfUserHCode = null;
	private TextField ivjtfUserHDate = null;
	private TextField ivjtfUserHdg = null;
	private TextField ivjtfUserHobby = null;
	private TextField ivjtfUserHoBong = null;
	private TextField ivjtfUserId = null;
	private TextField ivjtfUserInputUser = null;
	private TextField ivjtfUserKnm = null;
	private TextField ivjtfUserODate = null;
	private TextField ivjtfUserPhone = null;
	private TextField ivjtfUserPost1 = null;
	private TextField ivjtfUserPost2 = null;
	private TextField ivjtfUserSerial1 = null;
	private TextField ivjtfUserSerial2 = null;
	private TextField ivjtfUserSerId = null;
	private TextField ivjtfUserStatus = null;
	private TextField ivjtfUserStudy = null;
	private TextField ivjtfUserUDate = null;
	private TextField ivjtfUserUDate2 = null;
	private TextField ivjtfUserWDate = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel2 = null;
	private GridLayout ivjPanel2GridLayout = null;
	private Canvas ivjcvImage = null;
	private Label ivjLabel12111 = null;
	private Label ivjLabel121111 = null;
	private Label ivjLabel121112 = null;
	private Label ivjLabel1211121 = null;
	private Label ivjLabel12111211 = null;
	private Label ivjLabel121112111 = null;

/**
 * Used by main. It builds the whole dialog, but no department data is supplied.
 */
public MemberMgmt(Frame parent) {
		super(parent);
		initialize();
}

public MemberMgmt(Frame parent, String title) {
		super(parent, title);
}

public MemberMgmt(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
}

public MemberMgmt(Frame parent, boolean modal) {
		super(parent, modal);
}

/**
 * The files and data must be stored before initialize(). initialize ends in initUserDlg, which
 * reads data[2] and loads the list from MBR1 straight away.
 */
public MemberMgmt(DeptMgmt parent, String title, boolean modal, DDMSession ddms, 
														DDMKeyFile mbrm,DDMKeyFile mbr1, String[] data) {
		super(parent, title, modal);
		this.parent = parent;
		this.DDMS = ddms;
		this.MBRM = mbrm;
		this.MBR1 = mbr1;
		this.data = data;
		initialize();
}

	/**
	 * Routes each button click to its connEtoC wrapper by comparing the event source with the
	 * cached button. The getters return the same instances that initConnections registered, so the
	 * identity checks match. The checks are independent, and one source matches at most one of
	 * them.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getbtnUserInsert()) 
			connEtoC2(e);
		if (e.getSource() == getbtnUserModify()) 
			connEtoC3(e);
		if (e.getSource() == getbtnUserDelete()) 
			connEtoC4(e);
		if (e.getSource() == getbtnView()) 
			connEtoC5(e);
		if (e.getSource() == getbtnUserDlgInsert()) 
			connEtoC10(e);
		if (e.getSource() == getbtnUserDlgCancel()) 
			connEtoC11(e);
	};
	 
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : [사원삭제] 버튼을 클릭하는 경우  
	 * 
	 * 
	 ******************************************************
	 */ 	
	 public void btnUserDelete_ActionPerformed() 
	{
		// Clears the previous message so an old error is not left showing after this action.
		gettfUserStatus().setText("");
		// -1 means no row is selected; the handler then shows only the "please select" message.
		if (getmclbUserTable().getSelectedIndex() != -1) 
		{
			 
			// Column 0 of the row holds the employee id that keys MBRM.
			Object[] row = getmclbUserTable().getSelectedRow();
			// The list row is removed only after the file delete succeeds, so the list and the
			// file stay in step. On failure the row stays and the delete-error message is shown.
			if (deleteUser(row[0].toString())) {
				// The selected index still points at the row read above, because deleteUser never
				// touches the list.
				getmclbUserTable().removeRow(getmclbUserTable().getSelectedIndex());
			} else {
				gettfUserStatus().setText("자료삭제중 에러발생");
			}

		} else {
			gettfUserStatus().setText("선택해주세요");
		}
	};
	 
	 
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 사원등록,수정창의 입력값을 초기화하거나 다시 읽음  
	 * 
	 * 
	 ******************************************************
	 */ 	
	 public void btnUserDlgCancel_ActionPerformed() 
	{
		// Refresh. In register mode it empties every field; in modify mode it rereads the selected
		// employee from MBRM, which throws away unsaved edits.
		if (modeDlgUserInsert)
			initDlgUserInsert();
		else
			setDlgUserInsert();
	}; 
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 사원등록,수정,보기창을  ok버튼  
	 * 
	 * 
	 ******************************************************
	 */ 
	 public void btnUserDlgInsert_ActionPerformed() 
	{
		// OK. Register mode writes a new record and modify mode updates the existing one. The
		// detail dialog closes only when the save succeeds; a failed save leaves the form open,
		// with the reason in the main dialog's status field.
		if (modeDlgUserInsert) 
		{
			// A blank id is rejected before the file is touched, because the id is the record key.
			if (gettfUserId().getText().trim().length() == 0) 
			{
				gettfUserStatus().setText("사번을 입력해주세요");
				return;
			}
			// insertUser sets its own status message when it fails.
			if (!insertUser())
				return;
			getdlgUserInsert().dispose();
		} 
		else 
		{
			// modifyUser looks the record up by the id field, which setDlgUserInsert disabled, so
			// the key is the id loaded for the selected row.
			if (!modifyUser())
				return;
			getdlgUserInsert().dispose();
		}
	};
 
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : [사원등록] 버튼을 클릭하는 경우  
	 * 
	 * 
	 ******************************************************
	 */ 
	 public void btnUserInsert_ActionPerformed() 
	{
		gettfUserStatus().setText("");
		// Centres the detail dialog on the screen before it is shown.
		setDlgUserLocation();
		// Both flags must be set before show(). The modal show() blocks, and the activation event
		// raised while the dialog opens reads the flags to decide that the form should be cleared.
		checkDlgUserInsert = true;
		modeDlgUserInsert = true;
		// Makes OK and Refresh visible again, in case an earlier view hid them.
		setVisibleBtn(true);
		getdlgUserInsert().setTitle("사원등록");
		getdlgUserInsert().setModal(true);
		// show() on a modal dialog returns only after the dialog is disposed, either by a
		// successful OK or by its close box.
		getdlgUserInsert().show();
	};
	 
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : [사원수정] 버튼을 클릭하는 경우  
	 * 
	 * 
	 ******************************************************
	 */ 
	 public void btnUserModify_ActionPerformed() 
	{
		gettfUserStatus().setText("");
		// Modify needs a selected row, because activation loads the record whose id is in that
		// row.
		if (getmclbUserTable().getSelectedIndex() != -1) 
		{
			setDlgUserLocation();
			checkDlgUserInsert = true;
			// False makes the activation handler call setDlgUserInsert instead of clearing the
			// form.
			modeDlgUserInsert = false;
			setVisibleBtn(true);
			// Only the title tells modify apart from view; both go through the same load path on
			// activation.
			getdlgUserInsert().setTitle("사원수정");
			getdlgUserInsert().setModal(true);
			getdlgUserInsert().show();
		} 
		else 
		{
			gettfUserStatus().setText("선택해주세요");
		} 
	};
	 
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : [세부사항] 버튼을 클릭하는 경우  
	 * 
	 * 
	 ******************************************************
	 */ 
	 public void btnView_ActionPerformed() 
	{
		gettfUserStatus().setText("");
		// View uses the same record load as modify.
		if (getmclbUserTable().getSelectedIndex() != -1) 
		{
			setDlgUserLocation();
			checkDlgUserInsert = true;
			modeDlgUserInsert = false;
			// Hides OK and Refresh, so the loaded values cannot be saved from this dialog. It is
			// closed through the window's close box.
			setVisibleBtn(false);
			getdlgUserInsert().setTitle("세부사항보기");
			getdlgUserInsert().setModal(true);
			getdlgUserInsert().show();
		} 
		else 
		{
			gettfUserStatus().setText("선택해주세요");
		}
	};
	
	/**
	 * Each connEtoC wrapper calls one handler inside try/catch and passes any Throwable to
	 * handleException, which does nothing with it. An exception in a handler therefore never
	 * propagates back to the AWT event dispatch.
	 */
	private void connEtoC1(WindowEvent e) 
	{
		try 
		{
			((Dialog) this).dispose();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}; 
	
	
	/**
	 * Called for the OK button of the detail dialog.
	 */
	private void connEtoC10(ActionEvent e) 
	{
		try 
		{
			btnUserDlgInsert_ActionPerformed();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}; 
	 
	/**
	 * Called for the Refresh button of the detail dialog.
	 */
	private void connEtoC11(ActionEvent e) 
	{
		try 
		{
			btnUserDlgCancel_ActionPerformed();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};

 	 
	/**
	 * Called when the Korean name field gains focus, to show the photo.
	 */
	private void connEtoC13(FocusEvent e) 
	{
		try 
		{
			tfUserKnm_FocusGained();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};

	/**
	 * Called for the register button of the list screen.
	 */
	private void connEtoC2(ActionEvent e) 
	{
		try 
		{
			btnUserInsert_ActionPerformed();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};   
  
	/**
	 * Called for the modify button of the list screen.
	 */
	private void connEtoC3(ActionEvent e) 
	{
		try 
		{
			btnUserModify_ActionPerformed();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}; 
	
	/**
	 * Called for the delete button of the list screen.
	 */
	private void connEtoC4(ActionEvent e) 
	{
		try 
		{
			btnUserDelete_ActionPerformed();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};
   
  
	
	/**
	 * Called for the details button, and also reached indirectly by a double click on a row.
	 */
	private void connEtoC5(ActionEvent e) 
	{
		try 
		{
			btnView_ActionPerformed();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};
	 
	
	/**
	 * Reached when the main dialog is closing, right after connEtoC1; both end up disposing the
	 * same window.
	 */
	private void connEtoC6(WindowEvent e) 
	{
		try 
		{
			
			dlgUser_WindowClosing();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};
   
	/**
	 * Reached from rowSelected for every selection; only double clicks go any further.
	 */
	private void connEtoC7(ListboxEvent e) 
	{
		try 
		{
			mclbUserTable_RowSelected(e);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}; 
	 
	/**
	 * Reached when the detail dialog's close box is used.
	 */
	private void connEtoC8(WindowEvent e) 
	{
		try 
		{
			dlgUserInsert_WindowClosing();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};
	 
	/**
	 * Reached each time the detail dialog becomes active. The one-shot flag decides whether
	 * anything happens.
	 */
	private void connEtoC9(WindowEvent e) 
	{
		try 
		{
			dlgUserInsert_WindowActivated();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}; 
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 사원 자료 삭제   
	 * 
	 * 
	 ******************************************************
	 */ 
	public boolean deleteUser(String userid) 
	{

		DDMRecord record = null;

		try 
		{
			// Key field 0 is set to the id from list column 0, trimmed again before use.
			DDMKey mbrKey = new DDMKey(MBRM,1);
			// Closes first and reopens read-write, since a delete needs write access whatever mode
			// the file was last left in.
			MBRM.close();
			MBRM.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
			mbrKey.setKeyValue(0, userid.trim());
			
			// read positions the file on the matching record, and deleteCurrentRecord removes
			// exactly that record, so the read must come first.
			record = MBRM.read(mbrKey);
			// No matching record: the method returns false, so the caller shows the delete error
			// and the row stays in the list.
			if (record == null) 
			{
			
				MBRM.close();
				return false;
			} 
			else 
			{
				MBRM.deleteCurrentRecord();
				MBRM.close();
				return true;
			}
		} 
		catch (Exception e) 
		{
			// On any exception the file is closed, the message is printed and failure is reported.
			MBRM.close();
			System.out.println(e.getMessage());
			return false;
		}

	};
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 사원정보창 close  
	 * 
	 * 
	 ******************************************************
	 */ 
	public void dlgUser_WindowClosing() 
	{
		((Dialog) this).dispose();
	} 
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : [사원등록,수정,세부사항보기창] Activate 이벤트  
	 * 
	 * 
	 ******************************************************
	 */ 
	public void dlgUserInsert_WindowActivated() {

		// Runs on every activation of the detail dialog, but only the first one after an opener
		// has set checkDlgUserInsert does any work.
		if (modeDlgUserInsert) 
		{
			if (checkDlgUserInsert) 
			{
				// Register mode: every field is emptied and the department code filled in before
				// the user types.
				initDlgUserInsert();
				// Cleared after the reset, so switching away and back does not wipe what has been
				// typed.
				checkDlgUserInsert = false;
				gettfUserId().requestFocus();
			}
		} 
		else 
		{
			if (checkDlgUserInsert) 
			{
				// Cleared before loading, so it stays cleared even when setDlgUserInsert fails and
				// shows its error.
				checkDlgUserInsert = false;
				// Loads the record of the selected list row into the form.
				setDlgUserInsert();
				// Draws the photo for the loaded id directly. The focus request below can draw it
				// again through focusGained.
				tfUserKnm_FocusGained();
				gettfUserKnm().requestFocus();
			}
		}
	};
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : [사원등록,수정,세부사항보기창] Close
	 * 
	 * 
	 ******************************************************
	 */ 
	public void dlgUserInsert_WindowClosing() 
	{
		// Disposing the detail dialog here is safe for reuse. The next opener shows it again, and
		// its flag triggers a fresh reset or load.
		getdlgUserInsert().dispose();
	};
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 이미지를 화면에 보여줌  
	 * 
	 * 
	 ******************************************************
	 */ 
	public void drawImage(String path) 
	{
		// A blank or empty path does nothing, so the previous picture stays in the canvas.
		if (path.trim().length() != 0) 
		{
			// The image is kept in picture so that the canvas paint method redraws it later.
			// getImage can return before the file is fully read; the canvas acts as the image
			// observer and repaints as the data arrives.
			Image img = picture = Toolkit.getDefaultToolkit().getImage(path);
			Graphics g = getcvImage().getGraphics();
			g.drawImage(img, 0, 0, this);
			// The repaint clears the canvas and paints the picture again.
			getcvImage().repaint();
		}
	};
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 한글성명 필드가 포커스를 받으면 사원 이미지를 보여줌  
	 * 
	 * 
	 ******************************************************
	 */ 
	public void focusGained(FocusEvent e) {		
		
		// Only the Korean name field is registered for focus events in initConnections. Moving
		// focus into it shows the photo for the current id, which is how a photo appears while
		// registering.
		if (e.getSource() == gettfUserKnm())
			connEtoC13(e);
	};

	public void focusLost(FocusEvent e) {

	};
	

	/**
	 * Like each ivj component getter here, it creates the component on the first call and caches
	 * it in its field. Later calls return the same instance, which the identity checks in
	 * actionPerformed rely on.
	 */
	private Button getbtnUserDelete() {
		if (ivjbtnUserDelete == null) {
			try {
				ivjbtnUserDelete = new Button();
				ivjbtnUserDelete.setName("btnUserDelete");
				ivjbtnUserDelete.setLabel("삭제");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUserDelete;
	}
	/**
	 * Labelled Refresh; its handler clears or reloads the form depending on the mode.
	 */
	private Button getbtnUserDlgCancel() {
		if (ivjbtnUserDlgCancel == null) {
			try {
				ivjbtnUserDlgCancel = new Button();
				ivjbtnUserDlgCancel.setName("btnUserDlgCancel");
				ivjbtnUserDlgCancel.setLabel("Refresh");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUserDlgCancel;
	}
	/**
	 * Starts as OK. initDlgUserInsert relabels it 등록 and setDlgUserInsert relabels it 수정.
	 */
	private Button getbtnUserDlgInsert() {
		if (ivjbtnUserDlgInsert == null) {
			try {
				ivjbtnUserDlgInsert = new Button();
				ivjbtnUserDlgInsert.setName("btnUserDlgInsert");
				ivjbtnUserDlgInsert.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUserDlgInsert;
	}
	private Button getbtnUserInsert() {
		if (ivjbtnUserInsert == null) {
			try {
				ivjbtnUserInsert = new Button();
				ivjbtnUserInsert.setName("btnUserInsert");
				ivjbtnUserInsert.setForeground(Color.black);
				ivjbtnUserInsert.setLabel("등록");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUserInsert;
	}
	private Button getbtnUserModify() {
		if (ivjbtnUserModify == null) {
			try {
				ivjbtnUserModify = new Button();
				ivjbtnUserModify.setName("btnUserModify");
				ivjbtnUserModify.setLabel("수정");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnUserModify;
	}
	private Button getbtnView() {
		if (ivjbtnView == null) {
			try {
				ivjbtnView = new Button();
				ivjbtnView.setName("btnView");
				ivjbtnView.setLabel("세부사항");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnView;
	}
	/**
	 * The order of the items is fixed by the data. Index i is stored in INSCJK as "0" followed by
	 * i+1 by setMBRFields, and setDlgUserInsert, getMbrData and insertMclbUser decode it back from
	 * that second character. Reordering or inserting items would therefore shift every stored
	 * grade.
	 */
	private Choice getcbGrade() {
		if (ivjcbGrade == null) {
			try {
				ivjcbGrade = new Choice();
				ivjcbGrade.setName("cbGrade");
				ivjcbGrade.setBackground(Color.white);
				// getcbGrade() here returns the field already assigned above, so there is no
				// recursion. The same holds in every getter that calls itself while building.
				getcbGrade().addItem("사장");
				getcbGrade().addItem("임원");
				getcbGrade().addItem("부장");
				getcbGrade().addItem("차장");
				getcbGrade().addItem("과장");
				getcbGrade().addItem("대리");
				getcbGrade().addItem("사원");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjcbGrade;
	}
	/**
	 * Index 0 is stored in INSBCD as "1" and index 1 as "2". Loading maps "1" back to index 0 and
	 * any other value to index 1.
	 */
	private Choice getcbPlusMinus() {
		if (ivjcbPlusMinus == null) {
			try {
				ivjcbPlusMinus = new Choice();
				ivjcbPlusMinus.setName("cbPlusMinus");
				ivjcbPlusMinus.setBackground(Color.white);
				getcbPlusMinus().addItem("양력");
				getcbPlusMinus().addItem("음력");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjcbPlusMinus;
	}
	/**
	 * Index 0 is stored in INSSEX as "1" and index 1 as "2". Loading maps "1" to index 0 and any
	 * other value to index 1.
	 */
	private Choice getcbSex() {
		if (ivjcbSex == null) {
			try {
				ivjcbSex = new Choice();
				ivjcbSex.setName("cbSex");
				ivjcbSex.setBackground(Color.white);
				getcbSex().addItem("남");
				getcbSex().addItem("여");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjcbSex;
	}
	/**
	 * Root of the main dialog: one BorderLayout panel whose centre is the list screen built in
	 * getPanel61.
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new BorderLayout());
				getContentsPane().add(getPanel61(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}
	/**
	 * Root of the detail dialog: the photo strip at North, the twenty-cell field grid in the
	 * centre, and the address rows and buttons at South.
	 */
	private Panel getContentsPane1() {
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new Panel();
				ivjContentsPane1.setName("ContentsPane1");
				ivjContentsPane1.setLayout(new BorderLayout());
				getContentsPane1().add(getContentsPane11(), "Center");
				getContentsPane1().add(getPanel10(), "South");
				getContentsPane1().add(getPanel1(), "North");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}
	/**
	 * Cells fill row by row in a 10 by 2 grid, so the order of adding decides the pairing. The
	 * first half of the resident number, with its dash, sits left of the second half. The caption
	 * with the solar/lunar choice sits left of the birth text field.
	 */
	private Panel getContentsPane11() {
		if (ivjContentsPane11 == null) {
			try {
				ivjContentsPane11 = new Panel();
				ivjContentsPane11.setName("ContentsPane11");
				ivjContentsPane11.setLayout(getContentsPane11GridLayout());
				getContentsPane11().add(getPanel7161(), getPanel7161().getName());
				getContentsPane11().add(getPanel7171(), getPanel7171().getName());
				getContentsPane11().add(getPanel7181(), getPanel7181().getName());
				getContentsPane11().add(getPanel7191(), getPanel7191().getName());
				getContentsPane11().add(getPanel71101(), getPanel71101().getName());
				getContentsPane11().add(getPanel71111(), getPanel71111().getName());
				getContentsPane11().add(getPanel71121(), getPanel71121().getName());
				getContentsPane11().add(getPanel711211(), getPanel711211().getName());
				getContentsPane11().add(getPanel7112111(), getPanel7112111().getName());
				getContentsPane11().add(getPanel711211112(), getPanel711211112().getName());
				getContentsPane11().add(getPanel711211114(), getPanel711211114().getName());
				getContentsPane11().add(getPanel71121111(), getPanel71121111().getName());
				getContentsPane11().add(getPanel711211113(), getPanel711211113().getName());
				getContentsPane11().add(getPanel711211115(), getPanel711211115().getName());
				getContentsPane11().add(getPanel711211116(), getPanel711211116().getName());
				getContentsPane11().add(getPanel711211117(), getPanel711211117().getName());
				getContentsPane11().add(getPanel711211118(), getPanel711211118().getName());
				getContentsPane11().add(getPanel711211119(), getPanel711211119().getName());
				getContentsPane11().add(getPanel7112111110(), getPanel7112111110().getName());
				getContentsPane11().add(getPanel7112111111(), getPanel7112111111().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane11;
	}
	/**
	 * Creates a new layout on each call, but it is only called once, from the first-time setup of
	 * ContentsPane11. Ten rows by two columns holds exactly the twenty panels added there.
	 */
	private GridLayout getContentsPane11GridLayout() {
		GridLayout ivjContentsPane11GridLayout = null;
		try {
			ivjContentsPane11GridLayout = new GridLayout(10,2);
			ivjContentsPane11GridLayout.setVgap(1);
			ivjContentsPane11GridLayout.setHgap(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjContentsPane11GridLayout;
	}
	/**
	 * Anonymous Canvas that paints picture at the top-left corner and paints nothing while picture
	 * is null. It passes itself as the image observer, so AWT repaints it as an image finishes
	 * loading.
	 */
	private Canvas getcvImage() {
	if (ivjcvImage == null) {
		try {
			ivjcvImage = new java.awt.Canvas() {
				public void paint(Graphics g) {
					if (picture != null) g.drawImage(picture, 0, 0, this);
				}
			};
			ivjcvImage.setName("cvImage");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjcvImage;
}
	/**
	 * The detail dialog is owned by a new Frame that is never shown, not by this dialog. The 421
	 * by 440 size set here is what setDlgUserLocation centres; the 561,4 position is replaced
	 * every time the dialog opens.
	 */
	private Dialog getdlgUserInsert() {
		if (ivjdlgUserInsert == null) {
			try {
				ivjdlgUserInsert = new Dialog(new Frame());
				ivjdlgUserInsert.setName("dlgUserInsert");
				ivjdlgUserInsert.setLayout(new BorderLayout());
				ivjdlgUserInsert.setBounds(561, 4, 421, 440);
				getdlgUserInsert().add(getContentsPane1(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjdlgUserInsert;
	}
	private Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setText("부 서 명");
				ivjLabel11.setForeground(Color.blue);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}
	/**
	 * Labels that hold only spaces act as East padding in the rows of the photo strip. Their text
	 * width reserves a blank strip at the right end of the row; the labels with empty text add no
	 * width.
	 */
	private Label getLabel12111() {
		if (ivjLabel12111 == null) {
			try {
				ivjLabel12111 = new Label();
				ivjLabel12111.setName("Label12111");
				ivjLabel12111.setText("                                    ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12111;
	}
	private Label getLabel121111() {
		if (ivjLabel121111 == null) {
			try {
				ivjLabel121111 = new Label();
				ivjLabel121111.setName("Label121111");
				ivjLabel121111.setText("                              ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel121111;
	}
	private Label getLabel121112() {
		if (ivjLabel121112 == null) {
			try {
				ivjLabel121112 = new Label();
				ivjLabel121112.setName("Label121112");
				ivjLabel121112.setText("");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel121112;
	}
	private Label getLabel1211121() {
		if (ivjLabel1211121 == null) {
			try {
				ivjLabel1211121 = new Label();
				ivjLabel1211121.setName("Label1211121");
				ivjLabel1211121.setText("");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1211121;
	}
	private Label getLabel12111211() {
		if (ivjLabel12111211 == null) {
			try {
				ivjLabel12111211 = new Label();
				ivjLabel12111211.setName("Label12111211");
				ivjLabel12111211.setText("");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel12111211;
	}
	private Label getLabel121112111() {
		if (ivjLabel121112111 == null) {
			try {
				ivjLabel121112111 = new Label();
				ivjLabel121112111.setName("Label121112111");
				ivjLabel121112111.setText("                              ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel121112111;
	}
	/**
	 * The spaces inside captions like this one widen short captions, so the West captions of
	 * stacked rows come out at similar widths.
	 */
	private Label getLabel21() {
		if (ivjLabel21 == null) {
			try {
				ivjLabel21 = new Label();
				ivjLabel21.setName("Label21");
				ivjLabel21.setAlignment(Label.CENTER);
				ivjLabel21.setText("사            번");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21;
	}
	private Label getLabel21101() {
		if (ivjLabel21101 == null) {
			try {
				ivjLabel21101 = new Label();
				ivjLabel21101.setName("Label21101");
				ivjLabel21101.setAlignment(Label.CENTER);
				ivjLabel21101.setText("생            일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21101;
	}
	private Label getLabel21121() {
		if (ivjLabel21121 == null) {
			try {
				ivjLabel21121 = new Label();
				ivjLabel21121.setName("Label21121");
				ivjLabel21121.setAlignment(Label.CENTER);
				ivjLabel21121.setText("당사   입사일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21121;
	}
	private Label getLabel211211() {
		if (ivjLabel211211 == null) {
			try {
				ivjLabel211211 = new Label();
				ivjLabel211211.setName("Label211211");
				ivjLabel211211.setAlignment(Label.CENTER);
				ivjLabel211211.setText("수습   완료일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211;
	}
	private Label getLabel2112111() {
		if (ivjLabel2112111 == null) {
			try {
				ivjLabel2112111 = new Label();
				ivjLabel2112111.setName("Label2112111");
				ivjLabel2112111.setAlignment(Label.CENTER);
				ivjLabel2112111.setText("퇴    사     일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2112111;
	}
	private Label getLabel21121111() {
		if (ivjLabel21121111 == null) {
			try {
				ivjLabel21121111 = new Label();
				ivjLabel21121111.setName("Label21121111");
				ivjLabel21121111.setAlignment(Label.CENTER);
				ivjLabel21121111.setText("복    직     일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21121111;
	}
	private Label getLabel2112111110() {
		if (ivjLabel2112111110 == null) {
			try {
				ivjLabel2112111110 = new Label();
				ivjLabel2112111110.setName("Label2112111110");
				ivjLabel2112111110.setAlignment(Label.CENTER);
				ivjLabel2112111110.setText("전  화  번  호");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2112111110;
	}
	private Label getLabel2112111111() {
		if (ivjLabel2112111111 == null) {
			try {
				ivjLabel2112111111 = new Label();
				ivjLabel2112111111.setName("Label2112111111");
				ivjLabel2112111111.setAlignment(Label.CENTER);
				ivjLabel2112111111.setText("우  편  번  호");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2112111111;
	}
	private Label getLabel21121111121() {
		if (ivjLabel21121111121 == null) {
			try {
				ivjLabel21121111121 = new Label();
				ivjLabel21121111121.setName("Label21121111121");
				ivjLabel21121111121.setAlignment(Label.CENTER);
				ivjLabel21121111121.setText("현    주     소");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21121111121;
	}
	private Label getLabel2112111112111() {
		if (ivjLabel2112111112111 == null) {
			try {
				ivjLabel2112111112111 = new Label();
				ivjLabel2112111112111.setName("Label2112111112111");
				ivjLabel2112111112111.setAlignment(Label.CENTER);
				ivjLabel2112111112111.setText("본            적");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2112111112111;
	}
	private Label getLabel2112111113() {
		if (ivjLabel2112111113 == null) {
			try {
				ivjLabel2112111113 = new Label();
				ivjLabel2112111113.setName("Label2112111113");
				ivjLabel2112111113.setAlignment(Label.CENTER);
				ivjLabel2112111113.setText("최  종  학  력");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2112111113;
	}
	private Label getLabel21121111131() {
		if (ivjLabel21121111131 == null) {
			try {
				ivjLabel21121111131 = new Label();
				ivjLabel21121111131.setName("Label21121111131");
				ivjLabel21121111131.setAlignment(Label.CENTER);
				ivjLabel21121111131.setText("취  미  코  드");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21121111131;
	}
	private Label getLabel2112111113111() {
		if (ivjLabel2112111113111 == null) {
			try {
				ivjLabel2112111113111 = new Label();
				ivjLabel2112111113111.setName("Label2112111113111");
				ivjLabel2112111113111.setAlignment(Label.CENTER);
				ivjLabel2112111113111.setText("입  력  일  자");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2112111113111;
	}
	private Label getLabel21121111141() {
		if (ivjLabel21121111141 == null) {
			try {
				ivjLabel21121111141 = new Label();
				ivjLabel21121111141.setName("Label21121111141");
				ivjLabel21121111141.setAlignment(Label.CENTER);
				ivjLabel21121111141.setText("종  교  코  드");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel21121111141;
	}
	private Label getLabel211211112() {
		if (ivjLabel211211112 == null) {
			try {
				ivjLabel211211112 = new Label();
				ivjLabel211211112.setName("Label211211112");
				ivjLabel211211112.setAlignment(Label.CENTER);
				ivjLabel211211112.setText("휴  직  코  드");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211112;
	}
	private Label getLabel211211113() {
		if (ivjLabel211211113 == null) {
			try {
				ivjLabel211211113 = new Label();
				ivjLabel211211113.setName("Label211211113");
				ivjLabel211211113.setAlignment(Label.CENTER);
				ivjLabel211211113.setText("직            급");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211113;
	}
	private Label getLabel211211114() {
		if (ivjLabel211211114 == null) {
			try {
				ivjLabel211211114 = new Label();
				ivjLabel211211114.setName("Label211211114");
				ivjLabel211211114.setAlignment(Label.CENTER);
				ivjLabel211211114.setText("휴    직     일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211114;
	}
	private Label getLabel211211115() {
		if (ivjLabel211211115 == null) {
			try {
				ivjLabel211211115 = new Label();
				ivjLabel211211115.setName("Label211211115");
				ivjLabel211211115.setAlignment(Label.CENTER);
				ivjLabel211211115.setText("호            봉");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211115;
	}
	private Label getLabel211211116() {
		if (ivjLabel211211116 == null) {
			try {
				ivjLabel211211116 = new Label();
				ivjLabel211211116.setName("Label211211116");
				ivjLabel211211116.setAlignment(Label.CENTER);
				ivjLabel211211116.setText("직            책");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211116;
	}
	private Label getLabel211211117() {
		if (ivjLabel211211117 == null) {
			try {
				ivjLabel211211117 = new Label();
				ivjLabel211211117.setName("Label211211117");
				ivjLabel211211117.setAlignment(Label.CENTER);
				ivjLabel211211117.setText("승    급     일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211117;
	}
	private Label getLabel211211118() {
		if (ivjLabel211211118 == null) {
			try {
				ivjLabel211211118 = new Label();
				ivjLabel211211118.setName("Label211211118");
				ivjLabel211211118.setAlignment(Label.CENTER);
				ivjLabel211211118.setText("승    호     일");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211118;
	}
	private Label getLabel211211119() {
		if (ivjLabel211211119 == null) {
			try {
				ivjLabel211211119 = new Label();
				ivjLabel211211119.setName("Label211211119");
				ivjLabel211211119.setAlignment(Label.CENTER);
				ivjLabel211211119.setText("결  혼  일  자");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel211211119;
	}
	private Label getLabel2113() {
		if (ivjLabel2113 == null) {
			try {
				ivjLabel2113 = new Label();
				ivjLabel2113.setName("Label2113");
				ivjLabel2113.setAlignment(Label.CENTER);
				ivjLabel2113.setText("한  글  성  명");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2113;
	}
	private Label getLabel2121() {
		if (ivjLabel2121 == null) {
			try {
				ivjLabel2121 = new Label();
				ivjLabel2121.setName("Label2121");
				ivjLabel2121.setAlignment(Label.CENTER);
				ivjLabel2121.setText("한  자  성  명");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2121;
	}
	private Label getLabel2131() {
		if (ivjLabel2131 == null) {
			try {
				ivjLabel2131 = new Label();
				ivjLabel2131.setName("Label2131");
				ivjLabel2131.setAlignment(Label.CENTER);
				ivjLabel2131.setText("영  문  성  명");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2131;
	}
	private Label getLabel2141() {
		if (ivjLabel2141 == null) {
			try {
				ivjLabel2141 = new Label();
				ivjLabel2141.setName("Label2141");
				ivjLabel2141.setAlignment(Label.CENTER);
				ivjLabel2141.setText("성            별");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2141;
	}
	private Label getLabel2151() {
		if (ivjLabel2151 == null) {
			try {
				ivjLabel2151 = new Label();
				ivjLabel2151.setName("Label2151");
				ivjLabel2151.setAlignment(Label.CENTER);
				ivjLabel2151.setText("상급자   사번");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2151;
	}
	private Label getLabel2161() {
		if (ivjLabel2161 == null) {
			try {
				ivjLabel2161 = new Label();
				ivjLabel2161.setName("Label2161");
				ivjLabel2161.setAlignment(Label.CENTER);
				ivjLabel2161.setText("부  서  코  드");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2161;
	}
	private Label getLabel2171() {
		if (ivjLabel2171 == null) {
			try {
				ivjLabel2171 = new Label();
				ivjLabel2171.setName("Label2171");
				ivjLabel2171.setAlignment(Label.CENTER);
				ivjLabel2171.setText("입  사  구  분");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2171;
	}
	private Label getLabel2181() {
		if (ivjLabel2181 == null) {
			try {
				ivjLabel2181 = new Label();
				ivjLabel2181.setName("Label2181");
				ivjLabel2181.setAlignment(Label.CENTER);
				ivjLabel2181.setText("주민등록번호");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel2181;
	}
	/**
	 * Spaces-only padding at the East edge of the cell holding the second half of the resident
	 * number.
	 */
	private Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setText("                 ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel3;
	}
	private Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setText("            ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel4;
	}
	/**
	 * Dash shown between the two halves of the resident number, at the East edge of the first
	 * half's cell.
	 */
	private Label getLabel6() {
		if (ivjLabel6 == null) {
			try {
				ivjLabel6 = new Label();
				ivjLabel6.setName("Label6");
				ivjLabel6.setAlignment(Label.CENTER);
				ivjLabel6.setText("-");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel6;
	}
	private Label getLabel7() {
		if (ivjLabel7 == null) {
			try {
				ivjLabel7 = new Label();
				ivjLabel7.setName("Label7");
				ivjLabel7.setText("         ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel7;
	}
	/**
	 * Caption for the input user field; it sits in the bottom grid next to an empty cell.
	 */
	private Label getlbInputUser() {
		if (ivjlbInputUser == null) {
			try {
				ivjlbInputUser = new Label();
				ivjlbInputUser.setName("lbInputUser");
				ivjlbInputUser.setAlignment(Label.CENTER);
				ivjlbInputUser.setText("입    력     자");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlbInputUser;
	}
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 해당부서의 사원의 자료를 갖는다.   
	 * 
	 * 
	 ******************************************************
	 */ 
	
	public void getMbrData() 
	{
	
		
			DDMRecord record = null;
			String[] row = new String[5];

			try 
			{
				// Key field 0 is the department code from data[1]; read returns the first record
				// with that key.
				DDMKey dptKey = new DDMKey(MBR1,1);
				MBR1.close();
				// Read-only is enough, because this method only lists records.
				MBR1.open(DDMKeyFile.READ_ONLY, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
				dptKey.setKeyValue(0, data[1]);
				// This one array is refilled for every record and passed to addRow each time.
				row = new String[5];
				record = MBR1.read(dptKey);
				// No record for the department: the message is shown and the current rows are left
				// as they are, because removeAllRows is only reached when at least one record
				// exists.
				if (record == null) 
				{
					gettfUserStatus().setText("부서의 사원이 없습니다.");
					return;
				} 
				else 
				{
					// Cleared only once there is data to show, so a reload after insertUser
					// replaces the old list.
					getmclbUserTable().removeAllRows();
					while (true) 
					{

						// Fills the columns in header order: id, name, grade, step, position.
						row[0] = record.getStringField("INSSAB").trim();
						row[1] = record.getStringField("INSKNM").trim();
						row[2] = record.getStringField("INSCJK").trim();
						row[3] = record.getStringField("INSCHO").trim();
						row[4] = record.getStringField("INSITC").trim();
						// Decodes the grade by the second character of its code, matching the "0"
						// plus index+1 form that setMBRFields writes. "03" becomes 부장, and "07" or
						// any character other than '1' to '6' becomes 사원. A trimmed code shorter
						// than two characters throws, and the empty catch then ends the load.
						switch (row[2].trim().charAt(1)) 
						{
							case '1' :
							  row[2] = new String("사장");
							  break;
							case '2' :
							  row[2] = new String("임원");
							  break;
							case '3' :
							  row[2] = new String("부장");
								break;
							case '4' :
							  row[2] = new String("차장");
								break;
							case '5' :
							  row[2] = new String("과장");
								break;
							case '6' :
							  row[2] = new String("대리");
								break;
						  	default :
							  row[2] = new String("사원");
							break;
						}
						 
						// Each record adds one row at the end, so the list order is the file read
						// order.
						getmclbUserTable().addRow(row);

						// readNext continues in the file's key order. The loop stops at end of
						// file or at the first record whose INSDPT differs from data[1], so only
						// the contiguous run of this department's records is listed.
						record = MBR1.readNext();
						if (record == null) {
							break;
						} 
						else 
						{
							if (!record.getStringField("INSDPT").trim().equals(
								data[1])) 
							{
								break;
							}

						}
					}
					MBR1.close();
				}
			} 
			catch (Exception e) 
			{
				
			}

	};
	
	/**
	 * The columns are set up inside the creation block through initMclbUserHeader, which itself
	 * calls this getter. That works because the field is assigned before the call.
	 */
	private MultiColumnListbox getmclbUserTable() 
	{
		if (ivjmclbUserTable == null) {
			try {
				ivjmclbUserTable = new MultiColumnListbox();
				ivjmclbUserTable.setName("mclbUserTable");
				ivjmclbUserTable.setBackground(Color.white);
				ivjmclbUserTable.setVerticalSeparatorVisible(true);
				ivjmclbUserTable.setHorizontalSeparatorVisible(true);
				ivjmclbUserTable.setCaptionBarBackground(new Color(192,224,192));
				ivjmclbUserTable.setSelectionBackground(new java.awt.Color(204,204,255));
				initMclbUserHeader();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmclbUserTable;
	}
	/**
	 * Photo strip of the detail dialog: six rows of id and names at West, with the photo canvas
	 * filling the rest.
	 */
	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(new BorderLayout());
				getPanel1().add(getPanel2(), "West");
				getPanel1().add(getcvImage(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}
	/**
	 * Six stacked rows under the field grid: current address, domicile, the hobby and religion
	 * codes, schooling and input date, input user beside an empty cell, and the OK and Refresh
	 * row.
	 */
	private Panel getPanel10() {
		if (ivjPanel10 == null) {
			try {
				ivjPanel10 = new Panel();
				ivjPanel10.setName("Panel10");
				ivjPanel10.setLayout(getPanel10GridLayout());
				getPanel10().add(getPanel13(), getPanel13().getName());
				getPanel10().add(getPanel1311(), getPanel1311().getName());
				getPanel10().add(getPanel141(), getPanel141().getName());
				getPanel10().add(getPanel14(), getPanel14().getName());
				getPanel10().add(getPanel1411(), getPanel1411().getName());
				getPanel10().add(getPanel71131(), getPanel71131().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel10;
	}
	/**
	 * Rows 6 with columns 0 stacks the six panels in one column; the horizontal gap has no effect
	 * with a single column.
	 */
	private GridLayout getPanel10GridLayout() {
		GridLayout ivjPanel10GridLayout = null;
		try {
			ivjPanel10GridLayout = new GridLayout();
			ivjPanel10GridLayout.setRows(6);
			ivjPanel10GridLayout.setVgap(0);
			ivjPanel10GridLayout.setHgap(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel10GridLayout;
	}
	/**
	 * Top-left of the list screen: the department caption and the read-only department name.
	 */
	private Panel getPanel11() {
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(new BorderLayout());
				ivjPanel11.setBackground(new java.awt.Color(204, 204, 204));
				getPanel11().add(getLabel11(), "West");
				getPanel11().add(gettfUserDepart(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel11;
	}
	private Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(new BorderLayout());
				getPanel13().add(getLabel21121111121(), "West");
				getPanel13().add(gettfUserAddress1(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}
	private Panel getPanel1311() {
		if (ivjPanel1311 == null) {
			try {
				ivjPanel1311 = new Panel();
				ivjPanel1311.setName("Panel1311");
				ivjPanel1311.setLayout(new BorderLayout());
				getPanel1311().add(getLabel2112111112111(), "West");
				getPanel1311().add(gettfUserAddress2(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1311;
	}
	private Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(getPanel14GridLayout());
				getPanel14().add(getPanel7112111114(), getPanel7112111114().getName());
				getPanel14().add(getPanel7112111114111(), getPanel7112111114111().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}
	private Panel getPanel141() {
		if (ivjPanel141 == null) {
			try {
				ivjPanel141 = new Panel();
				ivjPanel141.setName("Panel141");
				ivjPanel141.setLayout(getPanel141GridLayout());
				getPanel141().add(getPanel71121111141(), getPanel71121111141().getName());
				getPanel141().add(getPanel71121111151(), getPanel71121111151().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel141;
	}
	private Panel getPanel1411() {
		if (ivjPanel1411 == null) {
			try {
				ivjPanel1411 = new Panel();
				ivjPanel1411.setName("Panel1411");
				ivjPanel1411.setLayout(getPanel1411GridLayout());
				getPanel1411().add(getPanel711211111411(), getPanel711211111411().getName());
				getPanel1411().add(getPanel711211111511(), getPanel711211111511().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1411;
	}
	/**
	 * The default GridLayout is one row, so the two panels added sit side by side in equal halves,
	 * 8 pixels apart. The next two layouts work the same way.
	 */
	private GridLayout getPanel1411GridLayout() {
		GridLayout ivjPanel1411GridLayout = null;
		try {
			ivjPanel1411GridLayout = new GridLayout();
			ivjPanel1411GridLayout.setHgap(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel1411GridLayout;
	}
	private GridLayout getPanel141GridLayout() {
		GridLayout ivjPanel141GridLayout = null;
		try {
			ivjPanel141GridLayout = new GridLayout();
			ivjPanel141GridLayout.setHgap(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel141GridLayout;
	}
	private GridLayout getPanel14GridLayout() {
		GridLayout ivjPanel14GridLayout = null;
		try {
			ivjPanel14GridLayout = new GridLayout();
			ivjPanel14GridLayout.setHgap(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel14GridLayout;
	}
	/**
	 * Empty panels with no layout that only take up grid cells. This one and Panel16 fill the
	 * first two of the four button-row cells, so OK and Refresh sit in the right half.
	 */
	private Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(null);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}
	private Panel getPanel16() {
		if (ivjPanel16 == null) {
			try {
				ivjPanel16 = new Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(null);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel16;
	}
	/**
	 * Six rows, one for each panel added: id, Korean, Chinese-character and English names, sex,
	 * and superior's id.
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(getPanel2GridLayout());
				getPanel2().add(getPanel72(), getPanel72().getName());
				getPanel2().add(getPanel7114(), getPanel7114().getName());
				getPanel2().add(getPanel7121(), getPanel7121().getName());
				getPanel2().add(getPanel7131(), getPanel7131().getName());
				getPanel2().add(getPanel7141(), getPanel7141().getName());
				getPanel2().add(getPanel7151(), getPanel7151().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}
	/**
	 * Empty placeholder in row 0 of the list screen's GridBag, to the right of the department
	 * field. This one and Panel31 and Panel41 share the width left over beside it, since each has
	 * weightx 1.
	 */
	private Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(null);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}
	/**
	 * Rows 6 with columns 0 gives a single column of six equal rows.
	 */
	private GridLayout getPanel2GridLayout() {
		GridLayout ivjPanel2GridLayout = null;
		try {
			ivjPanel2GridLayout = new GridLayout();
			ivjPanel2GridLayout.setRows(6);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel2GridLayout;
	}
	private Panel getPanel31() {
		if (ivjPanel31 == null) {
			try {
				ivjPanel31 = new Panel();
				ivjPanel31.setName("Panel31");
				ivjPanel31.setLayout(null);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel31;
	}
	private Panel getPanel41() {
		if (ivjPanel41 == null) {
			try {
				ivjPanel41 = new Panel();
				ivjPanel41.setName("Panel41");
				ivjPanel41.setLayout(null);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel41;
	}
	/**
	 * One row of four equal-width buttons with 5-pixel gaps; the order added here is the order on
	 * screen.
	 */
	private Panel getPanel51() {
		if (ivjPanel51 == null) {
			try {
				ivjPanel51 = new Panel();
				ivjPanel51.setName("Panel51");
				ivjPanel51.setLayout(getPanel51GridLayout());
				getPanel51().add(getbtnUserInsert(), getbtnUserInsert().getName());
				getPanel51().add(getbtnUserModify(), getbtnUserModify().getName());
				getPanel51().add(getbtnUserDelete(), getbtnUserDelete().getName());
				ivjPanel51.add(getbtnView());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel51;
	}
	private GridLayout getPanel51GridLayout() {
		GridLayout ivjPanel51GridLayout = null;
		try {
			ivjPanel51GridLayout = new GridLayout();
			ivjPanel51GridLayout.setHgap(5);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel51GridLayout;
	}
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 사원목록 화면 패널 (부서명, 목록, 버튼, 상태표시)  
	 * 
	 * 
	 ******************************************************
	 */ 
	private Panel getPanel61() 
	{
		// GridBag layout of the list screen. Row 0 holds the department field (columns 0 to 1) and
		// three placeholders (columns 3 to 5); row 2 holds the list across columns 1 to 5; row 4
		// the buttons; row 5 the status field. Only the list has weighty, so it takes all the
		// extra height when the dialog grows.
		if (ivjPanel61 == null) {
			try {
				ivjPanel61 = new Panel();
				ivjPanel61.setName("Panel61");
				ivjPanel61.setLayout(new GridBagLayout());
				ivjPanel61.setBackground(new java.awt.Color(204, 204, 204));
				java.awt.GridBagConstraints constraintsmclbUserTable = new java.awt.GridBagConstraints();
				constraintsmclbUserTable.gridx = 1; constraintsmclbUserTable.gridy = 2;
				constraintsmclbUserTable.gridwidth = 5;
				constraintsmclbUserTable.fill = java.awt.GridBagConstraints.BOTH;
				constraintsmclbUserTable.weightx = 1.0;
				constraintsmclbUserTable.weighty = 1.0;
				constraintsmclbUserTable.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel61().add(getmclbUserTable(), constraintsmclbUserTable);

				java.awt.GridBagConstraints constraintsPanel11 = new java.awt.GridBagConstraints();
				constraintsPanel11.gridx = 0; constraintsPanel11.gridy = 0;
				constraintsPanel11.gridwidth = 2;
				constraintsPanel11.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPanel11.weightx = 1.0;
				constraintsPanel11.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel61().add(getPanel11(), constraintsPanel11);

				java.awt.GridBagConstraints constraintsPanel21 = new java.awt.GridBagConstraints();
				constraintsPanel21.gridx = 3; constraintsPanel21.gridy = 0;
				constraintsPanel21.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPanel21.weightx = 1.0;
				constraintsPanel21.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel61().add(getPanel21(), constraintsPanel21);

				java.awt.GridBagConstraints constraintsPanel31 = new java.awt.GridBagConstraints();
				constraintsPanel31.gridx = 4; constraintsPanel31.gridy = 0;
				constraintsPanel31.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPanel31.weightx = 1.0;
				constraintsPanel31.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel61().add(getPanel31(), constraintsPanel31);

				java.awt.GridBagConstraints constraintsPanel41 = new java.awt.GridBagConstraints();
				constraintsPanel41.gridx = 5; constraintsPanel41.gridy = 0;
				constraintsPanel41.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPanel41.weightx = 1.0;
				constraintsPanel41.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel61().add(getPanel41(), constraintsPanel41);

				java.awt.GridBagConstraints constraintsPanel51 = new java.awt.GridBagConstraints();
				constraintsPanel51.gridx = 1; constraintsPanel51.gridy = 4;
				constraintsPanel51.gridwidth = 5;
				constraintsPanel51.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPanel51.weightx = 1.0;
				constraintsPanel51.insets = new java.awt.Insets(4, 4, 4, 4);
				getPanel61().add(getPanel51(), constraintsPanel51);

				java.awt.GridBagConstraints constraintstfUserStatus = new java.awt.GridBagConstraints();
				constraintstfUserStatus.gridx = 1; constraintstfUserStatus.gridy = 5;
				constraintstfUserStatus.gridwidth = 5;
				constraintstfUserStatus.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintstfUserStatus.weightx = 1.0;
				constraintstfUserStatus.insets = new java.awt.Insets(4, 4, 4, 4);
				// Status line for every message this class shows, including those raised by the
				// detail dialog's actions.
				getPanel61().add(gettfUserStatus(), constraintstfUserStatus);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel61;
	};
	
	/**
	 * Left half of the birth row: the caption, then the solar/lunar choice, with a spaces-only
	 * label at the East edge.
	 */
	private Panel getPanel71101() {
		if (ivjPanel71101 == null) {
			try {
				ivjPanel71101 = new Panel();
				ivjPanel71101.setName("Panel71101");
				ivjPanel71101.setLayout(new BorderLayout());
				getPanel71101().add(getLabel21101(), "West");
				getPanel71101().add(getcbPlusMinus(), "Center");
				getPanel71101().add(getLabel7(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71101;
	}
	/**
	 * The right half of the birth row has no caption; it holds only the birth text field.
	 */
	private Panel getPanel71111() {
		if (ivjPanel71111 == null) {
			try {
				ivjPanel71111 = new Panel();
				ivjPanel71111.setName("Panel71111");
				ivjPanel71111.setLayout(new BorderLayout());
				getPanel71111().add(gettfUserBirth(), "Center");
				getPanel71111().add(getLabel4(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71111;
	}
	private Panel getPanel71121() {
		if (ivjPanel71121 == null) {
			try {
				ivjPanel71121 = new Panel();
				ivjPanel71121.setName("Panel71121");
				ivjPanel71121.setLayout(new BorderLayout());
				getPanel71121().add(getLabel21121(), "West");
				getPanel71121().add(gettfUserCDate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71121;
	}
	private Panel getPanel711211() {
		if (ivjPanel711211 == null) {
			try {
				ivjPanel711211 = new Panel();
				ivjPanel711211.setName("Panel711211");
				ivjPanel711211.setLayout(new BorderLayout());
				getPanel711211().add(getLabel211211(), "West");
				getPanel711211().add(gettfUserEDate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211;
	}
	private Panel getPanel7112111() {
		if (ivjPanel7112111 == null) {
			try {
				ivjPanel7112111 = new Panel();
				ivjPanel7112111.setName("Panel7112111");
				ivjPanel7112111.setLayout(new BorderLayout());
				getPanel7112111().add(getLabel2112111(), "West");
				getPanel7112111().add(gettfUserODate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7112111;
	}
	private Panel getPanel71121111() {
		if (ivjPanel71121111 == null) {
			try {
				ivjPanel71121111 = new Panel();
				ivjPanel71121111.setName("Panel71121111");
				ivjPanel71121111.setLayout(new BorderLayout());
				getPanel71121111().add(getLabel21121111(), "West");
				getPanel71121111().add(gettfUserAgain(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71121111;
	}
	private Panel getPanel7112111110() {
		if (ivjPanel7112111110 == null) {
			try {
				ivjPanel7112111110 = new Panel();
				ivjPanel7112111110.setName("Panel7112111110");
				ivjPanel7112111110.setLayout(new BorderLayout());
				getPanel7112111110().add(getLabel2112111110(), "West");
				getPanel7112111110().add(gettfUserPhone(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7112111110;
	}
	/**
	 * Postal code cell: the caption at West and the two postal code parts side by side in Panel9.
	 */
	private Panel getPanel7112111111() {
		if (ivjPanel7112111111 == null) {
			try {
				ivjPanel7112111111 = new Panel();
				ivjPanel7112111111.setName("Panel7112111111");
				ivjPanel7112111111.setLayout(new BorderLayout());
				getPanel7112111111().add(getLabel2112111111(), "West");
				getPanel7112111111().add(getPanel9(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7112111111;
	}
	private Panel getPanel7112111114() {
		if (ivjPanel7112111114 == null) {
			try {
				ivjPanel7112111114 = new Panel();
				ivjPanel7112111114.setName("Panel7112111114");
				ivjPanel7112111114.setLayout(new BorderLayout());
				getPanel7112111114().add(getLabel2112111113(), "West");
				getPanel7112111114().add(gettfUserStudy(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7112111114;
	}
	private Panel getPanel71121111141() {
		if (ivjPanel71121111141 == null) {
			try {
				ivjPanel71121111141 = new Panel();
				ivjPanel71121111141.setName("Panel71121111141");
				ivjPanel71121111141.setLayout(new BorderLayout());
				getPanel71121111141().add(getLabel21121111131(), "West");
				getPanel71121111141().add(gettfUserHobby(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71121111141;
	}
	private Panel getPanel711211111411() {
		if (ivjPanel711211111411 == null) {
			try {
				ivjPanel711211111411 = new Panel();
				ivjPanel711211111411.setName("Panel711211111411");
				ivjPanel711211111411.setLayout(new BorderLayout());
				getPanel711211111411().add(getlbInputUser(), "West");
				getPanel711211111411().add(gettfUserInputUser(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211111411;
	}
	private Panel getPanel7112111114111() {
		if (ivjPanel7112111114111 == null) {
			try {
				ivjPanel7112111114111 = new Panel();
				ivjPanel7112111114111.setName("Panel7112111114111");
				ivjPanel7112111114111.setLayout(new BorderLayout());
				getPanel7112111114111().add(getLabel2112111113111(), "West");
				getPanel7112111114111().add(gettfUserCurDate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7112111114111;
	}
	private Panel getPanel71121111151() {
		if (ivjPanel71121111151 == null) {
			try {
				ivjPanel71121111151 = new Panel();
				ivjPanel71121111151.setName("Panel71121111151");
				ivjPanel71121111151.setLayout(new BorderLayout());
				getPanel71121111151().add(getLabel21121111141(), "West");
				getPanel71121111151().add(gettfUserHdg(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71121111151;
	}
	/**
	 * Empty cell to the right of the input user field in the bottom grid.
	 */
	private Panel getPanel711211111511() {
		if (ivjPanel711211111511 == null) {
			try {
				ivjPanel711211111511 = new Panel();
				ivjPanel711211111511.setName("Panel711211111511");
				ivjPanel711211111511.setLayout(new BorderLayout());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211111511;
	}
	private Panel getPanel711211112() {
		if (ivjPanel711211112 == null) {
			try {
				ivjPanel711211112 = new Panel();
				ivjPanel711211112.setName("Panel711211112");
				ivjPanel711211112.setLayout(new BorderLayout());
				getPanel711211112().add(getLabel211211112(), "West");
				getPanel711211112().add(gettfUserHCode(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211112;
	}
	private Panel getPanel711211113() {
		if (ivjPanel711211113 == null) {
			try {
				ivjPanel711211113 = new Panel();
				ivjPanel711211113.setName("Panel711211113");
				ivjPanel711211113.setLayout(new BorderLayout());
				getPanel711211113().add(getLabel211211113(), "West");
				getPanel711211113().add(getcbGrade(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211113;
	}
	private Panel getPanel711211114() {
		if (ivjPanel711211114 == null) {
			try {
				ivjPanel711211114 = new Panel();
				ivjPanel711211114.setName("Panel711211114");
				ivjPanel711211114.setLayout(new BorderLayout());
				getPanel711211114().add(getLabel211211114(), "West");
				getPanel711211114().add(gettfUserHDate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211114;
	}
	private Panel getPanel711211115() {
		if (ivjPanel711211115 == null) {
			try {
				ivjPanel711211115 = new Panel();
				ivjPanel711211115.setName("Panel711211115");
				ivjPanel711211115.setLayout(new BorderLayout());
				getPanel711211115().add(getLabel211211115(), "West");
				getPanel711211115().add(gettfUserHoBong(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211115;
	}
	private Panel getPanel711211116() {
		if (ivjPanel711211116 == null) {
			try {
				ivjPanel711211116 = new Panel();
				ivjPanel711211116.setName("Panel711211116");
				ivjPanel711211116.setLayout(new BorderLayout());
				getPanel711211116().add(getLabel211211116(), "West");
				getPanel711211116().add(gettfUserGrade2(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211116;
	}
	private Panel getPanel711211117() {
		if (ivjPanel711211117 == null) {
			try {
				ivjPanel711211117 = new Panel();
				ivjPanel711211117.setName("Panel711211117");
				ivjPanel711211117.setLayout(new BorderLayout());
				getPanel711211117().add(getLabel211211117(), "West");
				getPanel711211117().add(gettfUserUDate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211117;
	}
	private Panel getPanel711211118() {
		if (ivjPanel711211118 == null) {
			try {
				ivjPanel711211118 = new Panel();
				ivjPanel711211118.setName("Panel711211118");
				ivjPanel711211118.setLayout(new BorderLayout());
				getPanel711211118().add(getLabel211211118(), "West");
				getPanel711211118().add(gettfUserUDate2(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211118;
	}
	private Panel getPanel711211119() {
		if (ivjPanel711211119 == null) {
			try {
				ivjPanel711211119 = new Panel();
				ivjPanel711211119.setName("Panel711211119");
				ivjPanel711211119.setLayout(new BorderLayout());
				getPanel711211119().add(getLabel211211119(), "West");
				getPanel711211119().add(gettfUserWDate(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel711211119;
	}
	/**
	 * Button row of the detail dialog. The two empty panels go in first, so that OK and Refresh
	 * come last.
	 */
	private Panel getPanel71131() {
		if (ivjPanel71131 == null) {
			try {
				ivjPanel71131 = new Panel();
				ivjPanel71131.setName("Panel71131");
				ivjPanel71131.setLayout(getPanel71131GridLayout());
				getPanel71131().add(getPanel15(), getPanel15().getName());
				getPanel71131().add(getPanel16(), getPanel16().getName());
				getPanel71131().add(getbtnUserDlgInsert(), getbtnUserDlgInsert().getName());
				getPanel71131().add(getbtnUserDlgCancel(), getbtnUserDlgCancel().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel71131;
	}
	/**
	 * With rows left at the default of 1, GridLayout ignores the 5 set here and makes one column
	 * per component. That gives four columns: two empty panels, then OK and Refresh.
	 */
	private GridLayout getPanel71131GridLayout() {
		GridLayout ivjPanel71131GridLayout = null;
		try {
			ivjPanel71131GridLayout = new GridLayout();
			ivjPanel71131GridLayout.setColumns(5);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel71131GridLayout;
	}
	private Panel getPanel7114() {
		if (ivjPanel7114 == null) {
			try {
				ivjPanel7114 = new Panel();
				ivjPanel7114.setName("Panel7114");
				ivjPanel7114.setLayout(new BorderLayout());
				getPanel7114().add(getLabel2113(), "West");
				getPanel7114().add(gettfUserKnm(), "Center");
				getPanel7114().add(getLabel12111211(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7114;
	}
	private Panel getPanel7121() {
		if (ivjPanel7121 == null) {
			try {
				ivjPanel7121 = new Panel();
				ivjPanel7121.setName("Panel7121");
				ivjPanel7121.setLayout(new BorderLayout());
				getPanel7121().add(getLabel2121(), "West");
				getPanel7121().add(gettfUserCnm(), "Center");
				getPanel7121().add(getLabel1211121(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7121;
	}
	private Panel getPanel7131() {
		if (ivjPanel7131 == null) {
			try {
				ivjPanel7131 = new Panel();
				ivjPanel7131.setName("Panel7131");
				ivjPanel7131.setLayout(new BorderLayout());
				getPanel7131().add(getLabel2131(), "West");
				getPanel7131().add(gettfUserEnm(), "Center");
				getPanel7131().add(getLabel121112(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7131;
	}
	private Panel getPanel7141() {
		if (ivjPanel7141 == null) {
			try {
				ivjPanel7141 = new Panel();
				ivjPanel7141.setName("Panel7141");
				ivjPanel7141.setLayout(new BorderLayout());
				getPanel7141().add(getLabel2141(), "West");
				getPanel7141().add(getcbSex(), "Center");
				getPanel7141().add(getLabel12111(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7141;
	}
	private Panel getPanel7151() {
		if (ivjPanel7151 == null) {
			try {
				ivjPanel7151 = new Panel();
				ivjPanel7151.setName("Panel7151");
				ivjPanel7151.setLayout(new BorderLayout());
				getPanel7151().add(getLabel2151(), "West");
				getPanel7151().add(gettfUserSerId(), "Center");
				getPanel7151().add(getLabel121111(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7151;
	}
	private Panel getPanel7161() {
		if (ivjPanel7161 == null) {
			try {
				ivjPanel7161 = new Panel();
				ivjPanel7161.setName("Panel7161");
				ivjPanel7161.setLayout(new BorderLayout());
				getPanel7161().add(getLabel2161(), "West");
				getPanel7161().add(gettfUserDepCode(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7161;
	}
	private Panel getPanel7171() {
		if (ivjPanel7171 == null) {
			try {
				ivjPanel7171 = new Panel();
				ivjPanel7171.setName("Panel7171");
				ivjPanel7171.setLayout(new BorderLayout());
				getPanel7171().add(getLabel2171(), "West");
				getPanel7171().add(gettfUserGuBun(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7171;
	}
	private Panel getPanel7181() {
		if (ivjPanel7181 == null) {
			try {
				ivjPanel7181 = new Panel();
				ivjPanel7181.setName("Panel7181");
				ivjPanel7181.setLayout(new BorderLayout());
				getPanel7181().add(getLabel2181(), "West");
				getPanel7181().add(gettfUserSerial1(), "Center");
				getPanel7181().add(getLabel6(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7181;
	}
	private Panel getPanel7191() {
		if (ivjPanel7191 == null) {
			try {
				ivjPanel7191 = new Panel();
				ivjPanel7191.setName("Panel7191");
				ivjPanel7191.setLayout(new BorderLayout());
				getPanel7191().add(gettfUserSerial2(), "Center");
				getPanel7191().add(getLabel3(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel7191;
	}
	private Panel getPanel72() {
		if (ivjPanel72 == null) {
			try {
				ivjPanel72 = new Panel();
				ivjPanel72.setName("Panel72");
				ivjPanel72.setLayout(new BorderLayout());
				getPanel72().add(getLabel21(), "West");
				getPanel72().add(gettfUserId(), "Center");
				getPanel72().add(getLabel121112111(), "East");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel72;
	}
	private Panel getPanel9() {
		if (ivjPanel9 == null) {
			try {
				ivjPanel9 = new Panel();
				ivjPanel9.setName("Panel9");
				ivjPanel9.setLayout(getPanel9GridLayout());
				getPanel9().add(gettfUserPost1(), gettfUserPost1().getName());
				getPanel9().add(gettfUserPost2(), gettfUserPost2().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel9;
	}
	/**
	 * Rows stay at 1, so the column count of 2 is ignored. The two postal fields still get one
	 * equal cell each, because exactly two are added.
	 */
	private GridLayout getPanel9GridLayout() {
		GridLayout ivjPanel9GridLayout = null;
		try {
			ivjPanel9GridLayout = new GridLayout();
			ivjPanel9GridLayout.setColumns(2);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel9GridLayout;
	}
	private TextField gettfUserAddress1() {
		if (ivjtfUserAddress1 == null) {
			try {
				ivjtfUserAddress1 = new TextField();
				ivjtfUserAddress1.setName("tfUserAddress1");
				ivjtfUserAddress1.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserAddress1;
	}
	private TextField gettfUserAddress2() {
		if (ivjtfUserAddress2 == null) {
			try {
				ivjtfUserAddress2 = new TextField();
				ivjtfUserAddress2.setName("tfUserAddress2");
				ivjtfUserAddress2.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserAddress2;
	}
	private TextField gettfUserAgain() {
		if (ivjtfUserAgain == null) {
			try {
				ivjtfUserAgain = new TextField();
				ivjtfUserAgain.setName("tfUserAgain");
				ivjtfUserAgain.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserAgain;
	}
	private TextField gettfUserBirth() {
		if (ivjtfUserBirth == null) {
			try {
				ivjtfUserBirth = new TextField();
				ivjtfUserBirth.setName("tfUserBirth");
				ivjtfUserBirth.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserBirth;
	}
	private TextField gettfUserCDate() {
		if (ivjtfUserCDate == null) {
			try {
				ivjtfUserCDate = new TextField();
				ivjtfUserCDate.setName("tfUserCDate");
				ivjtfUserCDate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserCDate;
	}
	private TextField gettfUserCnm() {
		if (ivjtfUserCnm == null) {
			try {
				ivjtfUserCnm = new TextField();
				ivjtfUserCnm.setName("tfUserCnm");
				ivjtfUserCnm.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserCnm;
	}
	private TextField gettfUserCurDate() {
		if (ivjtfUserCurDate == null) {
			try {
				ivjtfUserCurDate = new TextField();
				ivjtfUserCurDate.setName("tfUserCurDate");
				ivjtfUserCurDate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserCurDate;
	}
/**
 * Shows data[2]. It is disabled and not editable, so it is for display only.
 */
private TextField gettfUserDepart() {
	if (ivjtfUserDepart == null) {
		try {
			ivjtfUserDepart = new TextField();
			ivjtfUserDepart.setName("tfUserDepart");
			ivjtfUserDepart.setEditable(false);
			ivjtfUserDepart.setEnabled(false);
			ivjtfUserDepart.setForeground(Color.red);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtfUserDepart;
}
	/**
	 * Always filled from data[1], by initDlgUserInsert and setDlgUserInsert. Disabled, because
	 * setMBRFields writes data[1] as the department whatever this field holds.
	 */
	private TextField gettfUserDepCode() {
		if (ivjtfUserDepCode == null) {
			try {
				ivjtfUserDepCode = new TextField();
				ivjtfUserDepCode.setName("tfUserDepCode");
				ivjtfUserDepCode.setBackground(new java.awt.Color(204, 204, 204));
				ivjtfUserDepCode.setEditable(false);
				ivjtfUserDepCode.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserDepCode;
	}
	private TextField gettfUserEDate() {
		if (ivjtfUserEDate == null) {
			try {
				ivjtfUserEDate = new TextField();
				ivjtfUserEDate.setName("tfUserEDate");
				ivjtfUserEDate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserEDate;
	}
	private TextField gettfUserEnm() {
		if (ivjtfUserEnm == null) {
			try {
				ivjtfUserEnm = new TextField();
				ivjtfUserEnm.setName("tfUserEnm");
				ivjtfUserEnm.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserEnm;
	}
	private TextField gettfUserGrade2() {
		if (ivjtfUserGrade2 == null) {
			try {
				ivjtfUserGrade2 = new TextField();
				ivjtfUserGrade2.setName("tfUserGrade2");
				ivjtfUserGrade2.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserGrade2;
	}
	private TextField gettfUserGuBun() {
		if (ivjtfUserGuBun == null) {
			try {
				ivjtfUserGuBun = new TextField();
				ivjtfUserGuBun.setName("tfUserGuBun");
				ivjtfUserGuBun.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserGuBun;
	}
	private TextField gettfUserHCode() {
		if (ivjtfUserHCode == null) {
			try {
				ivjtfUserHCode = new TextField();
				ivjtfUserHCode.setName("tfUserHCode");
				ivjtfUserHCode.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserHCode;
	}
	private TextField gettfUserHDate() {
		if (ivjtfUserHDate == null) {
			try {
				ivjtfUserHDate = new TextField();
				ivjtfUserHDate.setName("tfUserHDate");
				ivjtfUserHDate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserHDate;
	}
	private TextField gettfUserHdg() {
		if (ivjtfUserHdg == null) {
			try {
				ivjtfUserHdg = new TextField();
				ivjtfUserHdg.setName("tfUserHdg");
				ivjtfUserHdg.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserHdg;
	}
	private TextField gettfUserHobby() {
		if (ivjtfUserHobby == null) {
			try {
				ivjtfUserHobby = new TextField();
				ivjtfUserHobby.setName("tfUserHobby");
				ivjtfUserHobby.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserHobby;
	}
	private TextField gettfUserHoBong() {
		if (ivjtfUserHoBong == null) {
			try {
				ivjtfUserHoBong = new TextField();
				ivjtfUserHoBong.setName("tfUserHoBong");
				ivjtfUserHoBong.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserHoBong;
	}
	/**
	 * The record key. It is enabled in register mode, and setDlgUserInsert disables it so that a
	 * modify cannot change which record is updated.
	 */
	private TextField gettfUserId() {
		if (ivjtfUserId == null) {
			try {
				ivjtfUserId = new TextField();
				ivjtfUserId.setName("tfUserId");
				ivjtfUserId.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserId;
	}
	private TextField gettfUserInputUser() {
		if (ivjtfUserInputUser == null) {
			try {
				ivjtfUserInputUser = new TextField();
				ivjtfUserInputUser.setName("tfUserInputUser");
				ivjtfUserInputUser.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserInputUser;
	}
	/**
	 * Gaining focus here shows the photo for the current id (see focusGained).
	 */
	private TextField gettfUserKnm() {
		if (ivjtfUserKnm == null) {
			try {
				ivjtfUserKnm = new TextField();
				ivjtfUserKnm.setName("tfUserKnm");
				ivjtfUserKnm.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserKnm;
	}
	private TextField gettfUserODate() {
		if (ivjtfUserODate == null) {
			try {
				ivjtfUserODate = new TextField();
				ivjtfUserODate.setName("tfUserODate");
				ivjtfUserODate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserODate;
	}
	private TextField gettfUserPhone() {
		if (ivjtfUserPhone == null) {
			try {
				ivjtfUserPhone = new TextField();
				ivjtfUserPhone.setName("tfUserPhone");
				ivjtfUserPhone.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserPhone;
	}
	private TextField gettfUserPost1() {
		if (ivjtfUserPost1 == null) {
			try {
				ivjtfUserPost1 = new TextField();
				ivjtfUserPost1.setName("tfUserPost1");
				ivjtfUserPost1.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserPost1;
	}
	private TextField gettfUserPost2() {
		if (ivjtfUserPost2 == null) {
			try {
				ivjtfUserPost2 = new TextField();
				ivjtfUserPost2.setName("tfUserPost2");
				ivjtfUserPost2.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserPost2;
	}
	private TextField gettfUserSerial1() {
		if (ivjtfUserSerial1 == null) {
			try {
				ivjtfUserSerial1 = new TextField();
				ivjtfUserSerial1.setName("tfUserSerial1");
				ivjtfUserSerial1.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserSerial1;
	}
	private TextField gettfUserSerial2() {
		if (ivjtfUserSerial2 == null) {
			try {
				ivjtfUserSerial2 = new TextField();
				ivjtfUserSerial2.setName("tfUserSerial2");
				ivjtfUserSerial2.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserSerial2;
	}
	private TextField gettfUserSerId() {
		if (ivjtfUserSerId == null) {
			try {
				ivjtfUserSerId = new TextField();
				ivjtfUserSerId.setName("tfUserSerId");
				ivjtfUserSerId.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserSerId;
	}
	/**
	 * Message line for the actions of both dialogs. It is disabled and not editable, so only code
	 * writes to it; each list button handler clears it first.
	 */
	private TextField gettfUserStatus() {
		if (ivjtfUserStatus == null) {
			try {
				ivjtfUserStatus = new TextField();
				ivjtfUserStatus.setName("tfUserStatus");
				ivjtfUserStatus.setBackground(new java.awt.Color(204, 204, 204));
				ivjtfUserStatus.setEditable(false);
				ivjtfUserStatus.setEnabled(false);
				ivjtfUserStatus.setForeground(Color.blue);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserStatus;
	}
	private TextField gettfUserStudy() {
		if (ivjtfUserStudy == null) {
			try {
				ivjtfUserStudy = new TextField();
				ivjtfUserStudy.setName("tfUserStudy");
				ivjtfUserStudy.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserStudy;
	}
	private TextField gettfUserUDate() {
		if (ivjtfUserUDate == null) {
			try {
				ivjtfUserUDate = new TextField();
				ivjtfUserUDate.setName("tfUserUDate");
				ivjtfUserUDate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserUDate;
	}
	private TextField gettfUserUDate2() {
		if (ivjtfUserUDate2 == null) {
			try {
				ivjtfUserUDate2 = new TextField();
				ivjtfUserUDate2.setName("tfUserUDate2");
				ivjtfUserUDate2.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserUDate2;
	}
	private TextField gettfUserWDate() {
		if (ivjtfUserWDate == null) {
			try {
				ivjtfUserWDate = new TextField();
				ivjtfUserWDate.setName("tfUserWDate");
				ivjtfUserWDate.setBackground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtfUserWDate;
	}
	/**
	 * The body is empty, so a Throwable caught by a getter or a connEtoC wrapper is dropped and
	 * execution continues after that catch.
	 */
	private void handleException(Throwable exception) 
	{
	
	}
	/**
	 * Registers this dialog as the listener for every event it handles: its own window events, the
	 * four list buttons, list selection, the detail dialog's window events and buttons, and focus
	 * on the Korean name field. It must run only once; a second run would register each listener
	 * again and deliver every event twice.
	 */
	private void initConnections() throws Exception 
	{

		((java.awt.Window) this).addWindowListener(this);
		getbtnUserInsert().addActionListener(this);
		getbtnUserModify().addActionListener(this);
		getbtnUserDelete().addActionListener(this);
		getbtnView().addActionListener(this);
		getmclbUserTable().addListboxListener(this);
		// The detail dialog shares this class's WindowListener methods, which tell the two dialogs
		// apart by the event source.
		getdlgUserInsert().addWindowListener(this);
		getbtnUserDlgInsert().addActionListener(this);
		getbtnUserDlgCancel().addActionListener(this);
		gettfUserKnm().addFocusListener(this);
		
	}

      /**
       ******************************************************
       * <p/>
       * 설명 : 사원등록창 입력값 초기화 
       * 
       * 
       ******************************************************
       */ 
	public void initDlgUserInsert() 
	{
		// Switches the OK button to the register caption; setDlgUserInsert sets the modify caption
		// instead.
		getbtnUserDlgInsert().setLabel("등록");
		// Re-enables the id field, which an earlier modify or view had disabled.
		gettfUserId().setEnabled(true);
		// The department code comes from data[1], never from user input.
		gettfUserDepCode().setText(data[1]);
		gettfUserId().setText("");
		gettfUserKnm().setText("");
		gettfUserCnm().setText("");
		gettfUserEnm().setText("");
		// select(0) resets the three choices to their first items: male here, solar below, and the
		// top grade 사장 for cbGrade.
		getcbSex().select(0);
		gettfUserSerId().setText("");
		gettfUserGuBun().setText("");
		gettfUserSerial1().setText("");
		gettfUserSerial2().setText("");
		getcbPlusMinus().select(0);
		gettfUserBirth().setText("");
		gettfUserCDate().setText("");
		gettfUserEDate().setText("");
		gettfUserODate().setText("");
		gettfUserHCode().setText("");
		gettfUserHDate().setText("");
		gettfUserHDate().setText("");
		gettfUserAgain().setText("");
		getcbGrade().select(0);
		gettfUserHoBong().setText("");
		gettfUserGrade2().setText("");
		gettfUserUDate().setText("");
		gettfUserUDate2().setText("");
		gettfUserWDate().setText("");
		gettfUserPhone().setText("");
		gettfUserPost1().setText("");
		gettfUserPost2().setText("");
		gettfUserAddress1().setText("");
		gettfUserAddress2().setText("");
		gettfUserHobby().setText("");
		gettfUserHdg().setText("");
		gettfUserStudy().setText("");
		gettfUserCurDate().setText("");
		gettfUserInputUser().setText("");

		// The activation handler requests this focus again after this method returns.
		gettfUserId().requestFocus();

	};
	private void initialize() 
	{
		try 
		{
			setName("dlgUser");
			setLayout(new BorderLayout());
 
			// Size of the main dialog. The list's five columns add up to 470 pixels, which fits
			// inside this width.
			setSize(508, 406);

			add(getContentsPane(), "Center");
			// Listeners are attached before initUserDlg, so if loading throws, the buttons and
			// window events still work.
			initConnections();
			// Inside the try, so the dialog still opens without a data array (as main builds it).
			initUserDlg();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	};

      /**
       ******************************************************
       * <p/>
       * 설명 : 사원목록 테이블의 컬럼 설정
       * 
       * 
       ******************************************************
       */ 	
	public void initMclbUserHeader() 
	{

		// The column order must match the row arrays built in getMbrData and insertMclbUser: id,
		// name, grade, step, position.
		String[] cols = { "사번", "성명", "직급", "호봉", "직책" };

		getmclbUserTable().addColumns(cols);

		// Widths of 70, 100, 100, 70 and 130 add up to 470 pixels, and no column can be resized.
		// The id column is shown in red and the grade column in blue.
		ListboxColumn column = getmclbUserTable().getColumnInfo(0);
		column.setWidth(70);
		column.setAlignment(Alignment.LEFT);
		column.setResizable(false);
		column.setForeground(Color.red);

		column = getmclbUserTable().getColumnInfo(1);
		column.setWidth(100);
		column.setAlignment(Alignment.LEFT);
		column.setResizable(false);

		column = getmclbUserTable().getColumnInfo(2);
		column.setWidth(100);
		column.setAlignment(Alignment.LEFT);
		column.setResizable(false);
		column.setForeground(Color.blue);

		column = getmclbUserTable().getColumnInfo(3);
		column.setWidth(70);
		column.setAlignment(Alignment.LEFT);
		column.setResizable(false);

		column = getmclbUserTable().getColumnInfo(4);
		column.setWidth(130);
		column.setAlignment(Alignment.LEFT);
		column.setResizable(false);

	};
	
	/**
	 * Shows the department name from data[2] and loads that department's employees; it is called
	 * once, from initialize.
	 */
	public void initUserDlg() 
	{
		gettfUserStatus().setText("");
		gettfUserDepart().setText(data[2]);
		getMbrData();

	};

      /**
       ******************************************************
       * <p/>
       * 설명 : 사원목록 테이블에 행을 삽입  
       * 
       * 
       ******************************************************
       */ 
	public void insertMclbUser(int row) 
	{
	
		// Rebuilds one list row from the form instead of rereading the file, in the same
		// five-column order as getMbrData.
		Object[] Data = new Object[5];
		Data[0] = gettfUserId().getText().trim();
		Data[1] = gettfUserKnm().getText().trim();
		// Grade label from the combo index. Indices 0 to 5 match the combo items, and any other
		// index gives 사원. The text equals the combo item's own text, so it matches what getMbrData
		// would show for the stored code.
		switch (getcbGrade().getSelectedIndex()) 
		{
			case 0 :
			  Data[2] = new String("사장");
			  break;
			case 1 :
			  Data[2] = new String("임원");
			  break;
			case 2 :
			  Data[2] = new String("부장");
			  break;
			case 3 :
			  Data[2] = new String("차장");
			  break;
			case 4 :
			 Data[2] = new String("과장");
			  break;
			case 5 :
			 Data[2] = new String("대리");
			  break;
		  	default :
			  Data[2] = new String("사원");
			break;
		}
		Data[3] = gettfUserHoBong().getText().trim();
		Data[4] = gettfUserGrade2().getText().trim();
		// Inserted at the given position, so a modified row stays where it was.
		getmclbUserTable().insertRow(Data , row);

	};

      /**
       ******************************************************
       * <p/>
       * 설명 : 사원 자료 입력
       * 
       * 
       ******************************************************
       */ 
	public boolean insertUser() 
	{

		DDMRecord record = null;
		try 
		{		
			// Key field 0 is the trimmed id from the form.
			DDMKey dptKey = new DDMKey(MBRM,1);
			MBRM.close();
			// Opened read-write because the same open serves both the check for the id and the
			// write.
			MBRM.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
			dptKey.setKeyValue(0, gettfUserId().getText().trim());
			// Existence check: finding a record means the id is already taken.
			record = MBRM.read(dptKey);

			if (record != null) 
			{
				// 같은 사번이 있는 경우
				gettfUserStatus().setText(
					"해당사원의 사번이 이미 존재합니다.");

				MBRM.close();
				return false;
			} 
			else 
			{			
				// 같은 사번이 없는 경우
				record = setMBRFields(MBRM.getNewRecord());
				// write adds the new record built from all the form fields.
				MBRM.write(record);
				MBRM.close();
				
				// Reloads the whole list instead of inserting one row, so the new employee appears
				// in file order with the grade decoded as stored.
				getMbrData();
				return true;
			}

		} 
		catch (Exception e) 
		{
			// Reached on any exception during the check or the write. The user sees a generic
			// "enter correct values" message.
			System.out.println(e.getMessage());
			gettfUserStatus().setText("정확한 값을 입력해주세요");
			// The close is wrapped because it can throw here too, and the method must still return
			// false.
			try 
			{
				MBRM.close();
				
			} 
			catch (Exception ee) 
			{
			
			}
			return false;
			
		}
		 
	};

	/**
	 * Opens the dialog on its own, modal, and ends the program when its close box is used.
	 */
	public static void main(String[] args) 
	{
		try 
		{
			
			// This constructor runs initialize() without data, so the list stays empty.
			MemberMgmt aMemberMgmt = new MemberMgmt(new Frame());
			aMemberMgmt.setModal(true);
			((java.awt.Window) aMemberMgmt).addWindowListener(new java.awt.event.WindowAdapter() 
			{
				// System.exit ends the whole program, not just this dialog.
				public void windowClosing(java.awt.event.WindowEvent e) 
				{
					System.exit(0);
				};
			});
			aMemberMgmt.setVisible(true);
		} 
		catch (Throwable exception) 
		{
			System.err.println("java.awt.Dialog의 main()에서 예외 발생");
			exception.printStackTrace(System.out);
		}
	};

	/**
	 * A double click on a row opens it in view mode; single clicks only select it.
	 */
	public void mclbUserTable_RowSelected(ListboxEvent e) {
		if (e.getClickCount() == 2) {
			btnView_ActionPerformed();
		}

	};

	public boolean modifyUser() 
	{
		DDMRecord record = null;

		try 
		{
			DDMKey mbrKey = new DDMKey(MBRM,1);
			MBRM.close();
			MBRM.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
			// The key comes from the id field, which setDlgUserInsert disabled, so it is the id of
			// the record loaded for the selected row.
			mbrKey.setKeyValue(0, gettfUserId().getText().trim());
			record = MBRM.read(mbrKey);
			// The record may have been deleted since the form was loaded; in that case nothing is
			// written.
			if (record == null) {
				gettfUserStatus().setText("해당사원이 존재 하지 않습니다..");
				MBRM.close();
				return false;
			} else {
				// setMBRFields overwrites every field of the record just read, the department
				// included, with the form's values.
				record = setMBRFields(record);
				// update rewrites the record positioned by the read above.
				MBRM.update(record);
				MBRM.close();
				// The list row is replaced at the same index from the form values: remove, then
				// insert at pos. For example, with the third row selected pos is 2, the old row 2
				// is removed and the rebuilt row takes index 2.
				int pos = getmclbUserTable().getSelectedIndex();
				getmclbUserTable().removeRow(pos);
				insertMclbUser(pos);
				return true;

			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			// The same generic message as insertUser; the list is left unchanged because the row
			// replacement comes after the update.
			gettfUserStatus().setText("정확한 값을 입력해주세요");
			try {
				MBRM.close();
				
			} catch (Exception ee) {
			
			}
			return false;
		}

	};
	
	public void rowDeselected(ListboxEvent e) 
	{

	};

	
	/**
	 * Every selection event on the list reaches connEtoC7; the click-count filter is in
	 * mclbUserTable_RowSelected.
	 */
	public void rowSelected(ListboxEvent e) 
	{
		if(e.getSource() == getmclbUserTable())
			connEtoC7(e);
	};

      /**
       ******************************************************
       * <p/>
       * 설명 : 선택한 사원의 자료를 화면에 출력
       * 
       * 
       ******************************************************
       */ 
	public void setDlgUserInsert() 
	{
		DDMRecord record = null;
		
		try 
		{
			DDMKey dptKey = new DDMKey(MBRM,1);
			MBRM.close();
			// Opened read-only because this method only fills the form.
			MBRM.open(DDMKeyFile.READ_ONLY, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
			// Uses the list's current selection; the openers check that one exists before showing
			// the dialog.
			Object[] row = getmclbUserTable().getSelectedRow();
			dptKey.setKeyValue(0, row[0].toString().trim());
			record = MBRM.read(dptKey);

			// The record may be gone. The form then keeps whatever it held before, and only the
			// message changes.
			if (record == null) 
			{
				// 해당 사원이 없는 경우
				gettfUserStatus().setText("사원이 없습니다.");
				MBRM.close();
				return;
			} 
			else 
			{
				// 해당 사원이 있는 경우
				
				gettfUserId().setText(record.getField("INSSAB").toString().trim());
				gettfUserKnm().setText(record.getField("INSKNM").toString().trim());
				gettfUserCnm().setText(record.getField("INSCNM").toString().trim());
				gettfUserEnm().setText(record.getField("INSENM").toString().trim());
				// INSSEX "1" selects male and any other value female, mirroring setMBRFields,
				// which writes "1" or "2".
				if (record.getField("INSSEX").toString().trim().equals("1"))
					getcbSex().select(0);
				else
					getcbSex().select(1);
				gettfUserSerId().setText(record.getField("INSUSB").toString().trim());
				// The department code is taken from data[1], not from the record.
				gettfUserDepCode().setText(data[1]);
				gettfUserGuBun().setText(record.getField("INSIPS").toString().trim());
				gettfUserSerial1().setText(record.getField("INSJN1").toString().trim());
				gettfUserSerial2().setText(record.getField("INSJN2").toString().trim());
				// INSBCD "1" selects solar (index 0), anything else lunar.
				if (record.getField("INSBCD").toString().trim().equals("1"))
					getcbPlusMinus().select(0);
				else
					getcbPlusMinus().select(1);
				gettfUserBirth().setText(record.getField("INSBDT").toString().trim());
				gettfUserCDate().setText(record.getField("INSIDT").toString().trim());
				gettfUserEDate().setText(record.getField("INSSDT").toString().trim());
				gettfUserODate().setText(record.getField("INSODT").toString().trim());
				gettfUserHCode().setText(record.getField("INSHCD").toString().trim());
				gettfUserHDate().setText(record.getField("INSHSD").toString().trim());
				gettfUserAgain().setText(record.getField("INSHED").toString().trim());
				String _jik =record.getField("INSCJK").toString().trim();
				// Only the second character of the stored code is decoded. '1' to '6' select items
				// 0 to 5, and anything else selects 사원 (item 6). So "05" selects 과장 and "07" falls
				// through to 사원. A trimmed code shorter than two characters throws here; the catch
				// below closes the file and sets a message, and the fields loaded so far stay on screen.
				switch(_jik.charAt(1)){
					case '1':
						getcbGrade().select(0);
						break;
					case '2':	
						getcbGrade().select(1);
						break;
					case '3':	
						getcbGrade().select(2);
						break;
					case '4':	
						getcbGrade().select(3);
						break;
					case '5':	
						getcbGrade().select(4);
						break;
					case '6':	
						getcbGrade().select(5);
						break;
					default :
						getcbGrade().select(6);
						break;
				
				}
				gettfUserHoBong().setText(record.getField("INSCHO").toString().trim());
				
				gettfUserGrade2().setText(record.getField("INSITC").toString().trim());
				gettfUserUDate().setText(record.getField("INSJDT").toString().trim());
				gettfUserUDate2().setText(record.getField("INSHDT").toString().trim());
				gettfUserWDate().setText(record.getField("INSMDT").toString().trim());
				gettfUserPhone().setText(record.getField("INSTNO").toString().trim());
				gettfUserPost1().setText(record.getField("INSPO1").toString().trim());
				gettfUserPost2().setText(record.getField("INSPO2").toString().trim());
				gettfUserAddress1().setText(record.getField("INSADD").toString().trim());
				gettfUserAddress2().setText(record.getField("INSADR").toString().trim());
				gettfUserHobby().setText(record.getField("INSCHM").toString().trim());
				gettfUserHdg().setText(record.getField("INSREL").toString().trim());
				gettfUserStudy().setText(record.getField("INSCSH").toString().trim());
				gettfUserCurDate().setText(record.getField("INSDAT").toString().trim());
				gettfUserInputUser().setText(record.getField("INSUSR").toString().trim());

				// Closed before the controls change, since every field has been read by now.
				MBRM.close();

				// Disabling the id keeps modifyUser's key equal to the loaded record's id.
				gettfUserId().setEnabled(false);

				// OK gets the modify caption; in view mode the button is hidden anyway.
				getbtnUserDlgInsert().setLabel("수정");
			}

		} 
		catch (Exception e) 
		{
			try {
				MBRM.close();
			} catch (Exception ex) {
			}
			gettfUserStatus().setText("사원을 읽지 못했습니다.");
		}

	};

      /**
       ******************************************************
       * <p/>
       * 설명 : Dialog Location 설정 
       * 
       * 
       ******************************************************
       */ 
	public void setDlgUserLocation() 
	{
		// Centres the detail dialog: half of the screen size minus the dialog size, each clamped
		// at 0. For example, a 1024 by 768 screen and the 421 by 440 dialog give (603 >> 1, 328 >>
		// 1) = (301, 164).
		Dimension size = new Dimension(getdlgUserInsert().getSize());
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

		dim.width -= size.width;
		dim.height -= size.height;
		// A dialog larger than the screen is pinned to the top-left corner instead of being given
		// a negative position.
		if (dim.width < 0)
			dim.width = 0;
		if (dim.height < 0)
			dim.height = 0;
		getdlgUserInsert().setLocation(dim.width >> 1, dim.height >> 1);
	};
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 화면의 입력값을 레코드에 설정한다.
	 * 
	 * 
	 ******************************************************
	 */
	public DDMRecord setMBRFields(DDMRecord record) 
	{

		try 
		{
			// Fills every column of the record from the form and returns that same record, or null
			// if any step throws.
			record.setField("INSSAB", gettfUserId().getText());			
			record.setField("INSKNM", gettfUserKnm().getText().trim());
			record.setField("INSCNM", gettfUserCnm().getText().trim());
			record.setField("INSENM", gettfUserEnm().getText().trim());

			// Sex index 0 is written as "1" and index 1 as "2".
			if (getcbSex().getSelectedIndex() == 0) {
				record.setField("INSSEX", "1");
			} else {
				record.setField("INSSEX", "2");
			}

			record.setField("INSUSB", gettfUserSerId().getText().trim());
			// The department is always data[1], so a new or modified employee belongs to the
			// department this dialog lists.
			record.setField("INSDPT", data[1]);
			
			record.setField("INSIPS", gettfUserGuBun().getText().trim());

			// Number columns follow one rule: blank text becomes 0, and other text is trimmed and
			// parsed by BigDecimal, so "123" becomes 123. Text such as "12a" throws
			// NumberFormatException, and the catch at the end turns that into a null result.
			if (gettfUserSerial1().getText().trim().length() != 0) {
				record.setField(
					"INSJN1",
					new BigDecimal(gettfUserSerial1().getText().trim()));
			} else {
				record.setField(
					"INSJN1",
					new BigDecimal(0d));
			}

			if (gettfUserSerial2().getText().trim().length() != 0) {
				record.setField(
					"INSJN2",
					new BigDecimal(gettfUserSerial2().getText().trim()));
			} else {
				record.setField(
					"INSJN2",
					new BigDecimal(0d));
			}

			// Calendar choice index 0 is written as "1" and index 1 as "2".
			if (getcbPlusMinus().getSelectedIndex() == 0) {
				record.setField("INSBCD", "1");
			} else {
				record.setField("INSBCD", "2");
			}

			if (gettfUserBirth().getText().trim().length() != 0) {
				record.setField(
					"INSBDT",
					new BigDecimal(gettfUserBirth().getText().trim()));
			} else {
				record.setField(
					"INSBDT",
					new BigDecimal(0d));
			}

			if (gettfUserCDate().getText().trim().length() != 0) {
				record.setField(
					"INSIDT",
					new BigDecimal(gettfUserCDate().getText().trim()));
			} else {
				record.setField(
					"INSIDT",
					new BigDecimal(0d));
			}

			if (gettfUserEDate().getText().trim().length() != 0) {
				record.setField(
					"INSSDT",
					new BigDecimal(gettfUserEDate().getText().trim()));
			} else {
				record.setField(
					"INSSDT",
					new BigDecimal(0d));
			}

			if (gettfUserODate().getText().trim().length() != 0) {
				record.setField(
					"INSODT",
					new BigDecimal(gettfUserODate().getText().trim()));
			} else {
				record.setField(
					"INSODT",
					new BigDecimal(0d));
			}

			record.setField("INSHCD", gettfUserHCode().getText().trim());

			if (gettfUserHDate().getText().trim().length() != 0) {
				record.setField(
					"INSHSD",
					new BigDecimal(gettfUserHDate().getText().trim()));
			} else {
				record.setField(
					"INSHSD",
					new BigDecimal(0d));
			}

			if (gettfUserAgain().getText().trim().length() != 0) {
				record.setField(
					"INSHED",
					new BigDecimal(gettfUserAgain().getText().trim()));
			} else {
				record.setField(
					"INSHED",
					new BigDecimal(0d));
			}

			// The grade code is "0" followed by index+1: 과장 at index 4 gives "05", and 사원 at index
			// 6 gives "07". The readers decode the second character of this code.
			record.setField(
				"INSCJK",
				new String(new StringBuffer("0").append(String.valueOf(getcbGrade().getSelectedIndex() + 1)).toString()));
			record.setField("INSCHO", gettfUserHoBong().getText().trim());
			record.setField("INSITC", gettfUserGrade2().getText().trim());

			if (gettfUserUDate().getText().trim().length() != 0) {
				record.setField(
					"INSJDT",
					new BigDecimal(gettfUserUDate().getText().trim()));
			} else {
				record.setField(
					"INSJDT",
					new BigDecimal(0d));
			}

			if (gettfUserUDate2().getText().trim().length() != 0) {
				record.setField(
					"INSHDT",
					new BigDecimal(gettfUserUDate2().getText().trim()));
			} else {
				record.setField(
					"INSHDT",
					new BigDecimal(0d));
			}

			if (gettfUserWDate().getText().trim().length() != 0) {
				record.setField(
					"INSMDT",
					new BigDecimal(gettfUserWDate().getText().trim()));
			} else {
				record.setField(
					"INSMDT",
					new BigDecimal(0d));
			}

			record.setField("INSTNO", gettfUserPhone().getText().trim());
			record.setField("INSPO1", gettfUserPost1().getText().trim());
			record.setField("INSPO2", gettfUserPost2().getText().trim());
			record.setField("INSADD", gettfUserAddress1().getText().trim());
			record.setField("INSADR", gettfUserAddress2().getText().trim());
			record.setField("INSCHM", gettfUserHobby().getText().trim());
			record.setField("INSREL", gettfUserHdg().getText().trim());
			record.setField("INSCSH", gettfUserStudy().getText().trim());

			if (gettfUserCurDate().getText().trim().length() != 0) {
				record.setField(
					"INSDAT",
					new BigDecimal(gettfUserCurDate().getText().trim()));
			} else {
				record.setField(
					"INSDAT",
					new BigDecimal(0d));
			}

			record.setField("INSUSR", gettfUserInputUser().getText().trim());

			return record;
		} 
		catch (Exception e) 
		{
			
			return null;
		}
	};
	
	/**
	 ******************************************************
	 * <p/>
	 * 설명 : 등록,세부사항 보기 여부
	 * 
	 * 
	 ******************************************************
	 */
	public void setVisibleBtn(boolean b) 
	{
		// False for view and true for register and modify. Only the two bottom buttons change; the
		// fields stay editable.
		getbtnUserDlgInsert().setVisible(b);
		getbtnUserDlgCancel().setVisible(b);
	};

      /**
       ******************************************************
       * <p/>
       * 설명 : 사번이 입력되어 있으면 사원 이미지를 보여줌 
       * 
       * 
       ******************************************************
       */ 
	public void tfUserId_FocusLost() 
	{
		if (gettfUserId().getText().trim().length() != 0) 
		{
			drawImage(new StringBuffer("c:\\image\\").append(
				gettfUserId().getText()).append(".jpg").toString());
			
		}
	};

      /**
       ******************************************************
       * <p/>
       * 설명 : 사번이 입력되어 있으면 사원 이미지를 보여줌  
       * 
       * 
       ******************************************************
       */ 
	public void tfUserKnm_FocusGained() 
	{
		// The photo path is c:\image\ followed by the id text and .jpg, so id 1001 gives
		// c:\image\1001.jpg.
		if (gettfUserId().getText().length() != 0) 
		{
			drawImage(new StringBuffer("c:\\image\\").append(
				gettfUserId().getText()).append(".jpg").toString());
		}
	};

	/**
	 * Both dialogs report here; only activation of the detail dialog is acted on.
	 */
	public void windowActivated(WindowEvent e) {
		
		
		if(e.getSource()==getdlgUserInsert())
			connEtoC9(e);
			
	};

	public void windowClosed(WindowEvent e) {
	};

	/**
	 * Closing the main dialog goes through connEtoC1 and connEtoC6, each of which disposes this
	 * dialog. The detail dialog's close box goes through connEtoC8.
	 */
	public void windowClosing(WindowEvent e) {
		if(e.getSource() == this)
			connEtoC1(e);
		if(e.getSource() == this)
			connEtoC6(e);
			
		if(e.getSource() == getdlgUserInsert())
			connEtoC8(e);
	};

	public void windowDeactivated(WindowEvent e) {
		
	};

	public void windowDeiconified(WindowEvent e) {
		
	};

	public void windowIconified(WindowEvent e) {
		
	};

	public void windowOpened(WindowEvent e) {
		
	};
}
