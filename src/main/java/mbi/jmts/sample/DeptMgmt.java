/*
 * Shows a desktop window for browsing and editing a tree of departments kept in keyed record files
 * on a remote server, and calls server programs to fetch each department's representative and head
 * count and to remove its members. The constructor calls initialize, which builds the widgets
 * lazily through the get methods, registers this object as every listener, opens both server
 * sessions and lists the first level through viewData. The fields upDeptCode and upDeptName name
 * the parent whose children fill the listbox, and only viewData changes them. The fields
 * curDeptCode and curDeptName hold the last selected row. Each method that touches a record file
 * closes it and opens it again before use, so no method depends on the open state another one left
 * behind.
 */
package mbi.jmts.sample;

import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;

import mbi.jmts.ddm.DDMKey;
import mbi.jmts.ddm.DDMKeyFile;
import mbi.jmts.ddm.DDMRecord;
import mbi.jmts.ddm.DDMSession;
import mbi.jmts.dpc.DPC;
import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.dpc.DPCSession;

public class DeptMgmt extends Frame implements ListboxListener, ActionListener,
        WindowListener {
    /**
     * Server address for both sessions in connectServer. The one-argument constructor replaces it
     * before initialize runs, so it must be set before any connection is attempted.
     */
    private String serverIP = "203.0.113.10";

    int Up, Down;

    /**
     * Record-file session created in connectServer. It stays null if the connection is refused,
     * and it is also handed to MemberMgmt together with MBRM and MBR1.
     */
    private DDMSession DDMS = null;

    /**
     * Keyed department file used for single-record work by department code: reading, inserting,
     * updating and deleting in deleteDept, insertRow, modifyDept, setDlg and getUpDeptCode.
     */
    private DDMKeyFile DPTM = null;

    /**
     * Second department file, read only by viewData, which looks up the first record for a parent
     * code and then walks forward with readNext.
     */
    private DDMKeyFile DPT1 = null;

    /**
     * Member files opened here only as objects and passed to MemberMgmt; no method in this class
     * reads them.
     */
    private DDMKeyFile MBRM = null;

    private DDMKeyFile MBR1 = null;

    private DPCSession DPCS = null;

    /**
     * Program caller bound to DPCS. setPGM changes its target, so every caller sets the program
     * name just before calling: viewData and btnManage_ActionPerformed use dptinfrm, deleteMembers
     * uses insdltrm.
     */
    private DPC PGM = null;

    /**
     * Result flag of the last deleteDept call. It is reset to false at the start of each call and
     * set to true only in its exception path, so a missing record leaves it false.
     */
    private boolean deleteDeptFailed = false;

    /**
     * Code of the parent whose children are listed. getUpDeptCode treats the empty string as the
     * top level, and setDPTFields stores this value as the parent of every inserted or modified
     * record.
     */
    String upDeptCode = "";

    String upDeptName = "";

    /**
     * Cached from the selected row by mclbTable_RowSelected. viewData clears the rows without
     * resetting it, so the buttons test getSelectedIndex before relying on it.
     */
    String curDeptCode = "";

    String curDeptName = "";

    /**
     * checkDlg is a one-shot flag that the dialog's activation handler uses up, so the form is
     * filled once per opening. modeDlg picks insert (true) or modify (false) for both filling and
     * saving.
     */
    boolean checkDlg = false, checkDlgUser = false, modeDlg = false;

    boolean checkDlgUserInsert = false, modeDlgUserInsert = false;

    /**
     * Each ivj widget field starts null and is created on the first call to its get method, which
     * then returns the same instance on every later call. Listener checks such as e.getSource() ==
     * getbtnInsert() rely on that same-instance rule.
     */
    private Button ivjbtnDelete = null;

    private Button ivjbtnDown = null;

    private Button ivjbtnInsert = null;

    private Button ivjbtnManage = null;

    private Button ivjbtnModify = null;

    private Button ivjbtnUp = null;

    private Panel ivjContentsPane = null;

    private Label ivjLabel1 = null;

    private MultiColumnListbox ivjmclbTable = null;

    private Panel ivjPanel1 = null;

    private Panel ivjPanel5 = null;

    private GridLayout ivjPanel5GridLayout = null;

    private TextField ivjtfDepart = null;

    private TextField ivjtfStatus = null;

    private Panel ivjPanel6 = null;

    private Button ivjbtnDlgCancel = null;

    private Button ivjbtnDlgInsert = null;

    private Panel ivjContentsPane1 = null;

    private GridLayout ivjContentsPane1GridLayout = null;

    /**
     * One dialog instance is shared by insert and modify. Closing it calls dispose, but the field
     * keeps the reference, so the next show reopens the same dialog with its components and
     * current field values.
     */
    private Dialog ivjdlgInsert = null;

    private Label ivjLabel2 = null;

    private Label ivjLabel211 = null;

    private Label ivjLabel2110 = null;

    private Label ivjLabel2111 = null;

    private Label ivjLabel2112 = null;

    private Label ivjLabel212 = null;

    private Label ivjLabel213 = null;

    private Label ivjLabel214 = null;

    private Label ivjLabel215 = null;

    private Label ivjLabel216 = null;

    private Label ivjLabel217 = null;

    private Label ivjLabel218 = null;

    private Label ivjLabel219 = null;

    private Panel ivjPanel12 = null;

    private Panel ivjPanel7 = null;

    private Panel ivjPanel71 = null;

    private Panel ivjPanel711 = null;

    private Panel ivjPanel7110 = null;

    private Panel ivjPanel7111 = null;

    private Panel ivjPanel7112 = null;

    private Panel ivjPanel7113 = null;

    private GridLayout ivjPanel7113GridLayout = null;

    private Panel ivjPanel712 = null;

    private Panel ivjPanel713 = null;

    private Panel ivjPanel714 = null;

    private Panel ivjPanel715 = null;

    private Panel ivjPanel716 = null;

    private Panel ivjPanel717 = null;

    private Panel ivjPanel718 = null;

    private Panel ivjPanel719 = null;

    private GridLayout ivjPanel71GridLayout = null;

    private Panel ivjPanel8 = null;

    private Panel ivjPanel81 = null;

    private TextField ivjtfDptCnm = null;

    private TextField ivjtfDptCode = null;

    private TextField ivjtfDptDate = null;

    private TextField ivjtfDptEnm = null;

    private TextField ivjtfDptGrade = null;

    private TextField ivjtfDptKnm = null;

    private TextField ivjtfDptModify = null;

    private TextField ivjtfDptRepre = null;

    private TextField ivjtfDptSnm = null;

    private TextField ivjtfDptStart = null;

    private TextField ivjtfDptUpDept = null;

    private TextField ivjtfDptUser = null;

    /**
     * Index 0 of this choice maps to status "A" and index 1 to "D" in both setDlg and
     * setDPTFields, so the order of its items must not change.
     */
    private Choice ivjcbDptState = null;

    // 생성자
    public DeptMgmt() {
        // Uses the default serverIP. All setup, including the server connection and the first
        // listing, happens in initialize.
        initialize();
    }

    public DeptMgmt(String jmtsIP) {
        // 넘어온 서버 IP 주소를 저장한다.
        serverIP = jmtsIP;
        initialize();
    }

    /**
     * Sends each button event to its connEtoC wrapper by comparing the source with the cached
     * buttons. The checks are plain ifs rather than else-ifs, but a source can match only one
     * button. Each wrapper catches every Throwable, so a failing handler never reaches the AWT
     * event thread.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == getbtnInsert())
            connEtoC3(e);
        if (e.getSource() == getbtnDlgInsert())
            connEtoC5(e);
        if (e.getSource() == getbtnDelete())
            connEtoC7(e);
        if (e.getSource() == getbtnUp())
            connEtoC8(e);
        if (e.getSource() == getbtnDown())
            connEtoC9(e);
        if (e.getSource() == getbtnModify())
            connEtoC10(e);
        if (e.getSource() == getbtnDlgCancel())
            connEtoC6(e);

        if (e.getSource() == getbtnManage())
            connEtoC14(e);
    }

    /**
     * Deletes the selected department record, then asks the server to remove its members, then
     * reloads the current listing so the row disappears. The member step is skipped only when
     * deleteDept threw.
     */
    public void btnDelete_ActionPerformed() {
        // 삭제 버튼을 클릭했을때
        if (getmclbTable().getSelectedIndex() != -1) {
            String _dptCode = curDeptCode; // 부서코드를 구하고
            deleteDept(_dptCode); // 부서 삭제하고
            if (deleteDeptFailed)
                return;
            // Runs even when deleteDept found no record, since deleteDept reports that only
            // through the status field. Its own errors are ignored.
            deleteMembers(_dptCode);
            // Passes the current parent explicitly, not null, so viewData lists the same level
            // again instead of moving up a level.
            String[] data = new String[2];
            data[0] = upDeptCode;
            data[1] = upDeptName;
            viewData(data);
        } else
            gettfStatus().setText("선택해주세요");
    }

    /**
     * The dialog's second button, labelled Refresh, resets the form. In insert mode it clears the
     * fields. In modify mode it reads the record again and drops any unsaved edits.
     */
    public void btnDlgCancel_ActionPerformed() {
        // 취소 버튼을 클릭했을때
        if (modeDlg)
            initDlg();
        else
            setDlg();
    }

    /**
     * Saves the dialog. Insert mode needs a non-blank code, and modify mode uses the locked code
     * loaded by setDlg. The dialog closes only when the save reports true; otherwise it stays open
     * and the reason appears in the main window's status field.
     */
    public void btnDlgInsert_ActionPerformed() {
        if (modeDlg) {
            // The code is the record key, so a blank or whitespace-only entry is rejected before
            // the file is opened.
            if (gettfDptCode().getText().trim().length() == 0) {
                gettfStatus().setText("부서코드를 입력해주세요");
                return;
            }

            if (!insertRow())
                return;
            getdlgInsert().dispose();
        } else {
            if (!modifyDept())
                return;
            getdlgInsert().dispose();
        }
    }

    /**
     * Moves one level down. Passing the selected row's code and name makes it the new parent, and
     * viewData then lists its children.
     */
    public void btnDown_ActionPerformed() {
        String[] data = new String[2];
        if (getmclbTable().getSelectedIndex() != -1) {
            data[0] = curDeptCode;
            data[1] = curDeptName;
            viewData(data);
        } else
            gettfStatus().setText("선택해주세요");
    }

    public void btnInsert_ActionPerformed() {
        // The flags must be set before show, because a modal show blocks until the dialog closes
        // and dlgInsert_WindowActivated reads them to decide how to fill the form.
        setDlgDptLocation();
        checkDlg = true;
        modeDlg = true;
        getdlgInsert().setModal(true);
        getdlgInsert().show();
    }

    /**
     * Opens the modal member screen for the selected department. After it closes, this method
     * calls dptinfrm again and rewrites only the count column of that row, so the listing shows
     * the new head count without a full reload.
     */
    public void btnManage_ActionPerformed() throws Exception {
        String[] parm = new String[3];
        parm[0] = null;
        parm[1] = curDeptCode;
        parm[2] = curDeptName;
        // The parameter array carries null, the selected code and the selected name, in that
        // order, matching what MemberMgmt receives from this window.
        MemberMgmt mmgmt = new MemberMgmt(this, "사원관리", true, DDMS, MBRM, MBR1,
                parm);
        if (getmclbTable().getSelectedIndex() == -1) {
            gettfStatus().setText("선택해주세요");
            return;
        }

        // Centers the dialog the same way main centers the frame: half of the screen size minus
        // the window size, clamped at zero.
        Dimension size = new Dimension(mmgmt.getSize());
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        dim.width -= size.width;
        dim.height -= size.height;

        if (dim.width < 0)
            dim.width = 0;
        if (dim.height < 0)
            dim.height = 0;

        // Center
        mmgmt.setLocation(dim.width >> 1, dim.height >> 1);
        mmgmt.setModal(true);
        mmgmt.show();

        // 사원관리 후 선택된 부서의 인원수를 다시 읽어 갱신한다.
        DPCParameter parmDPC = new DPCParameter(4);
        PGM.setPGM("jmtslib", "dptinfrm");

        int pos = getmclbTable().getSelectedIndex();
        Object[] data = getmclbTable().getSelectedRow();
        // Same four parameters, in the same order, as viewData: the code is the input, and the
        // outputs are read from positions 1 and 2.
        parmDPC.setParm(0, (String) data[0], (short) 1, 4.0);
        parmDPC.setParm(1, "", (short) 1, 16.0);
        parmDPC.setParm(2, 0, (short) 2, 4.0);
        parmDPC.setParm(3, "", (short) 1, 1.0);

        // The call returns the parameter list with the outputs filled in; position 2 holds the
        // count shown in column 3.
        parmDPC = PGM.call(parmDPC);
        data[3] = parmDPC.getStringParm(2);
        // The row is replaced by removing it and inserting the changed array at the same index,
        // then selected again so the highlight stays on that department.
        getmclbTable().removeRow(pos);
        getmclbTable().insertRow(data, pos);
        getmclbTable().selectRow(pos);
    }

    /**
     * Modify mode needs a selected row, because setDlg loads the record for curDeptCode when the
     * dialog activates.
     */
    public void btnModify_ActionPerformed() {
        if (getmclbTable().getSelectedIndex() != -1) {
            setDlgDptLocation();
            checkDlg = true;
            modeDlg = false;
            getdlgInsert().setModal(true);
            getdlgInsert().show();
        } else
            gettfStatus().setText("선택해주세요");
    }

    /**
     * Passing null tells viewData to look up the parent of the current parent, which moves the
     * listing one level up.
     */
    public void btnUp_ActionPerformed() {
        viewData(null);
    }

    /**
     * Opens the record session and then the program session, and creates the four file objects and
     * the program caller. It returns false at the first refused connection or on any exception,
     * leaving the later fields null; initialize then disables every button.
     */
    public boolean connectServer() {
        try { // 연결이 실패해도 창이 바로 닫히지 않음...
            DDMS = new DDMSession("DEMO", serverIP, 5203);
            if (!DDMS.isConnected())
                return false;
            DPCS = new DPCSession("DEMO", serverIP, 5204);
            if (!DPCS.isConnected())
                return false;

            // 데이타 불러오는 객체 초기화
            DPTM = new DDMKeyFile(DDMS, "jmtslib", "mbidpt@");
            // Only the objects are created here. Each method that uses a file opens it itself in
            // the mode it needs.
            DPT1 = new DDMKeyFile(DDMS, "jmtslib", "mbidpt1");
            MBRM = new DDMKeyFile(DDMS, "jmtslib", "mbiins@");
            MBR1 = new DDMKeyFile(DDMS, "jmtslib", "mbiins1");

            PGM = new DPC(DPCS);

            // 파일은 사용하는 함수에서 열므로 여기서는 열지 않는다.
            return true;
        } catch (Exception e) {
            // The error goes only to standard output. The user sees the generic refusal message
            // that initialize puts in the status field.
            System.out.println(e.getMessage());
            return false;
        }
    }

    /**
     * Closing the main window disposes it. That fires windowClosed, and connEtoC2 then ends the
     * process with System.exit.
     */
    private void connEtoC1(WindowEvent arg1) {
        try {
            dispose();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC10(java.awt.event.ActionEvent arg1) {
        try {
            this.btnModify_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC11(WindowEvent arg1) {
        try {
            this.dlgInsert_WindowClosing();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC12(ListboxEvent arg1) {
        try {
            this.mclbTable_RowSelected(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC14(java.awt.event.ActionEvent arg1) {
        try {
            this.btnManage_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC2(WindowEvent arg1) {
        try {
            deptMgmt_WindowClosed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            this.btnInsert_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC4(WindowEvent arg1) {
        try {
            this.dlgInsert_WindowActivated();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC5(java.awt.event.ActionEvent arg1) {
        try {
            this.btnDlgInsert_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        try {
            this.btnDlgCancel_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC7(java.awt.event.ActionEvent arg1) {
        try {
            this.btnDelete_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC8(java.awt.event.ActionEvent arg1) {
        try {
            this.btnUp_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    private void connEtoC9(java.awt.event.ActionEvent arg1) {
        try {
            this.btnDown_ActionPerformed();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    // 이미지 디렉토리 생성
    public void createImageDir() {
        // Uses a fixed Windows path and creates only its last directory level. The result of mkdir
        // is not checked, and the method runs only after a successful connection.
        File file = new File("c:\\image");
        if (!file.exists())
            file.mkdir();
    }

    /**
     * Deletes the department record with the given code from DPTM. A missing record sets a message
     * and returns. Errors close the file, set a message and mark the delete as failed.
     */
    public void deleteDept(String dptCode) {
        DDMRecord record = null;
        deleteDeptFailed = false;
        try {
            // Builds a key with one key field. The file is closed first so open never runs on a
            // file that another method left open.
            DDMKey dptKey = new DDMKey(DPTM, 1);
            DPTM.close();
            DPTM.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
            dptKey.setKeyValue(0, dptCode);
            // A successful keyed read also makes that record current, and deleteCurrentRecord
            // depends on that position.
            record = DPTM.read(dptKey);

            if (record == null) {
                gettfStatus().setText("해당부서가 없습니다.");
                DPTM.close();
                return;
            }
            DPTM.deleteCurrentRecord();
            DPTM.close();
        } catch (Exception e) {
            deleteDeptFailed = true;
            gettfStatus().setText("부서를 삭제하지 못했습니다.");
            // The close in the error path may itself fail if the file never opened, so its
            // exception is swallowed to keep the original status message.
            try {
                DPTM.close();
            } catch (Exception ex) {
            }
        }
    }

    // 인원항목에서 부서번호로 삭제 - 부가적으로 처리한다.
    public void deleteMembers(String dptCode) {
        try {
            DPCParameter parmDPC = new DPCParameter(1);
            parmDPC.setParm(0, dptCode, (short) 1, 4.0);

            // Retargets the shared PGM. This is harmless for later listings because viewData sets
            // dptinfrm again before its calls.
            PGM.setPGM("jmtslib", "insdltrm");
            PGM.call(parmDPC);
        } catch (Exception e) {
        }
    }

    /**
     * Reached through windowClosed after the frame is disposed, so closing this window ends the
     * whole process.
     */
    public void deptMgmt_WindowClosed() {
        // 윈도우 종료시 프로그램 자체를 종료
        System.exit(0);
    }

    /**
     * Fills the form only on the first activation after btnInsert or btnModify set checkDlg. For
     * example, if the user switches to another window and back while typing, activation fires
     * again with checkDlg false and the typed values stay.
     */
    public void dlgInsert_WindowActivated() {
        if (modeDlg) {
            if (checkDlg) {
                initDlg();
                checkDlg = false;
            }
        } else {
            if (checkDlg) {
                checkDlg = false;
                setDlg();
            }
        }
    }

    public void dlgInsert_WindowClosed() {
        getdlgInsert().dispose();
    }

    /**
     * Closing the dialog with its window control discards the form without saving. No listing
     * reload happens here.
     */
    public void dlgInsert_WindowClosing() {
        getdlgInsert().dispose();
    }

    private Button getbtnDelete() {
        if (ivjbtnDelete == null) {
            try {
                ivjbtnDelete = new java.awt.Button();
                ivjbtnDelete.setName("btnDelete");
                ivjbtnDelete.setLabel("삭제");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnDelete;
    }

    /**
     * Labelled Refresh, not Cancel: its action reloads or clears the form and leaves the dialog
     * open.
     */
    private Button getbtnDlgCancel() {
        if (ivjbtnDlgCancel == null) {
            try {
                ivjbtnDlgCancel = new java.awt.Button();
                ivjbtnDlgCancel.setName("btnDlgCancel");
                ivjbtnDlgCancel.setLabel("Refresh");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnDlgCancel;
    }

    /**
     * Starts as OK; initDlg relabels it for insert and setDlg relabels it for modify each time the
     * dialog is filled.
     */
    private Button getbtnDlgInsert() {
        if (ivjbtnDlgInsert == null) {
            try {
                ivjbtnDlgInsert = new java.awt.Button();
                ivjbtnDlgInsert.setName("btnDlgInsert");
                ivjbtnDlgInsert.setLabel("OK");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnDlgInsert;
    }

    private Button getbtnDown() {
        if (ivjbtnDown == null) {
            try {
                ivjbtnDown = new java.awt.Button();
                ivjbtnDown.setName("btnDown");
                ivjbtnDown.setLabel("하위부서");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnDown;
    }

    private Button getbtnInsert() {
        if (ivjbtnInsert == null) {
            try {
                ivjbtnInsert = new java.awt.Button();
                ivjbtnInsert.setName("btnInsert");
                ivjbtnInsert.setForeground(java.awt.Color.black);
                ivjbtnInsert.setLabel("등록");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnInsert;
    }

    private Button getbtnManage() {
        if (ivjbtnManage == null) {
            try {
                ivjbtnManage = new java.awt.Button();
                ivjbtnManage.setName("btnManage");
                ivjbtnManage.setLabel("인원관리");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnManage;
    }

    private Button getbtnModify() {
        if (ivjbtnModify == null) {
            try {
                ivjbtnModify = new java.awt.Button();
                ivjbtnModify.setName("btnModify");
                ivjbtnModify.setLabel("수정");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnModify;
    }

    private Button getbtnUp() {
        if (ivjbtnUp == null) {
            try {
                ivjbtnUp = new java.awt.Button();
                ivjbtnUp.setName("btnUp");
                ivjbtnUp.setLabel("상위부서");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnUp;
    }

    private Choice getcbDptState() {
        if (ivjcbDptState == null) {
            try {
                ivjcbDptState = new java.awt.Choice();
                ivjcbDptState.setName("cbDptState");
                ivjcbDptState.setBackground(java.awt.Color.white);
                // Calling getcbDptState inside its own getter does not recurse, because the field
                // is already assigned at this point and the getter returns it directly.
                getcbDptState().addItem("Active");
                getcbDptState().addItem("Delete");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjcbDptState;
    }

    private Panel getContentsPane() {
        if (ivjContentsPane == null) {
            try {
                ivjContentsPane = new java.awt.Panel();
                ivjContentsPane.setName("ContentsPane");
                ivjContentsPane.setLayout(new java.awt.BorderLayout());
                getContentsPane().add(getPanel6(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentsPane;
    }

    /**
     * The 8-by-2 grid is filled row by row, left to right, in the order of these add calls. Code
     * and Korean name share the first row, and the two empty panels Panel12 and Panel71 hold
     * places before the button panel in the last cell.
     */
    private Panel getContentsPane1() {
        if (ivjContentsPane1 == null) {
            try {
                ivjContentsPane1 = new java.awt.Panel();
                ivjContentsPane1.setName("ContentsPane1");
                ivjContentsPane1.setLayout(getContentsPane1GridLayout());
                getContentsPane1().add(getPanel7(), getPanel7().getName());
                getContentsPane1().add(getPanel711(), getPanel711().getName());
                getContentsPane1().add(getPanel712(), getPanel712().getName());
                getContentsPane1().add(getPanel713(), getPanel713().getName());
                getContentsPane1().add(getPanel714(), getPanel714().getName());
                getContentsPane1().add(getPanel715(), getPanel715().getName());
                getContentsPane1().add(getPanel716(), getPanel716().getName());
                getContentsPane1().add(getPanel717(), getPanel717().getName());
                getContentsPane1().add(getPanel718(), getPanel718().getName());
                getContentsPane1().add(getPanel719(), getPanel719().getName());
                getContentsPane1().add(getPanel7110(), getPanel7110().getName());
                getContentsPane1().add(getPanel7111(), getPanel7111().getName());
                getContentsPane1().add(getPanel7112(), getPanel7112().getName());
                getContentsPane1().add(getPanel12(), getPanel12().getName());
                getContentsPane1().add(getPanel71(), getPanel71().getName());
                getContentsPane1().add(getPanel7113(), getPanel7113().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjContentsPane1;
    }

    /**
     * The local variable shadows the field of the same name, so each call builds and returns a
     * fresh layout; getContentsPane1 calls it once.
     */
    private GridLayout getContentsPane1GridLayout() {
        GridLayout ivjContentsPane1GridLayout = null;
        try {
            ivjContentsPane1GridLayout = new java.awt.GridLayout(8, 2);
            ivjContentsPane1GridLayout.setVgap(2);
            ivjContentsPane1GridLayout.setHgap(8);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjContentsPane1GridLayout;
    }

    /**
     * Builds today's date as eight digits: the year, then the month and day, each padded to two
     * digits. Calendar.MONTH counts from 0, so an index of 2 becomes "3" and then "03", and a day
     * of 5 becomes "05".
     */
    public String getDate() {
        Calendar cal = Calendar.getInstance();

        String year = new Integer(cal.get(Calendar.YEAR)).toString().trim();
        String month = new Integer(cal.get(Calendar.MONTH) + 1).toString()
                .trim();
        String day = new Integer(cal.get(Calendar.DATE)).toString().trim();

        month = (month.length() == 1 ? "0" + month : month);
        day = (day.length() == 1 ? "0" + day : day);
        String date = year + month + day;
        return date;
    }

    /**
     * The dialog is owned by this frame. These fixed bounds give it a size of 384 by 206, and
     * setDlgDptLocation re-centers it before each show.
     */
    private Dialog getdlgInsert() {
        if (ivjdlgInsert == null) {
            try {
                ivjdlgInsert = new java.awt.Dialog(this);
                ivjdlgInsert.setName("dlgInsert");
                ivjdlgInsert.setLayout(new java.awt.BorderLayout());
                ivjdlgInsert.setBounds(45, 571, 384, 206);
                ivjdlgInsert.setTitle("부서등록");
                getdlgInsert().add(getContentsPane1(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjdlgInsert;
    }

    private Label getLabel1() {
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new java.awt.Label();
                ivjLabel1.setName("Label1");
                ivjLabel1.setText("상위부서");
                ivjLabel1.setForeground(java.awt.Color.blue);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel1;
    }

    private Label getLabel2() {
        if (ivjLabel2 == null) {
            try {
                ivjLabel2 = new java.awt.Label();
                ivjLabel2.setName("Label2");
                ivjLabel2.setAlignment(java.awt.Label.CENTER);
                ivjLabel2.setText("부 서 코 드");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel2;
    }

    private Label getLabel211() {
        if (ivjLabel211 == null) {
            try {
                ivjLabel211 = new java.awt.Label();
                ivjLabel211.setName("Label211");
                ivjLabel211.setAlignment(java.awt.Label.CENTER);
                ivjLabel211.setText("한글부서명");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel211;
    }

    private Label getLabel2110() {
        if (ivjLabel2110 == null) {
            try {
                ivjLabel2110 = new java.awt.Label();
                ivjLabel2110.setName("Label2110");
                ivjLabel2110.setAlignment(java.awt.Label.CENTER);
                ivjLabel2110.setText("조직변경일");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel2110;
    }

    private Label getLabel2111() {
        if (ivjLabel2111 == null) {
            try {
                ivjLabel2111 = new java.awt.Label();
                ivjLabel2111.setName("Label2111");
                ivjLabel2111.setAlignment(java.awt.Label.CENTER);
                ivjLabel2111.setText("입 력 일 자");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel2111;
    }

    private Label getLabel2112() {
        if (ivjLabel2112 == null) {
            try {
                ivjLabel2112 = new java.awt.Label();
                ivjLabel2112.setName("Label2112");
                ivjLabel2112.setAlignment(java.awt.Label.CENTER);
                ivjLabel2112.setText("입   력   자");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel2112;
    }

    private Label getLabel212() {
        if (ivjLabel212 == null) {
            try {
                ivjLabel212 = new java.awt.Label();
                ivjLabel212.setName("Label212");
                ivjLabel212.setAlignment(java.awt.Label.CENTER);
                ivjLabel212.setText("한자부서명");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel212;
    }

    private Label getLabel213() {
        if (ivjLabel213 == null) {
            try {
                ivjLabel213 = new java.awt.Label();
                ivjLabel213.setName("Label213");
                ivjLabel213.setAlignment(java.awt.Label.CENTER);
                ivjLabel213.setText("영문부서명");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel213;
    }

    private Label getLabel214() {
        if (ivjLabel214 == null) {
            try {
                ivjLabel214 = new java.awt.Label();
                ivjLabel214.setName("Label214");
                ivjLabel214.setAlignment(java.awt.Label.CENTER);
                ivjLabel214.setText("부서명약어");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel214;
    }

    private Label getLabel215() {
        if (ivjLabel215 == null) {
            try {
                ivjLabel215 = new java.awt.Label();
                ivjLabel215.setName("Label215");
                ivjLabel215.setAlignment(java.awt.Label.CENTER);
                ivjLabel215.setText("상         태");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel215;
    }

    private Label getLabel216() {
        if (ivjLabel216 == null) {
            try {
                ivjLabel216 = new java.awt.Label();
                ivjLabel216.setName("Label216");
                ivjLabel216.setAlignment(java.awt.Label.CENTER);
                ivjLabel216.setText("부 서 등 급");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel216;
    }

    private Label getLabel217() {
        if (ivjLabel217 == null) {
            try {
                ivjLabel217 = new java.awt.Label();
                ivjLabel217.setName("Label217");
                ivjLabel217.setAlignment(java.awt.Label.CENTER);
                ivjLabel217.setText("상 위 부 서");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel217;
    }

    private Label getLabel218() {
        if (ivjLabel218 == null) {
            try {
                ivjLabel218 = new java.awt.Label();
                ivjLabel218.setName("Label218");
                ivjLabel218.setAlignment(java.awt.Label.CENTER);
                ivjLabel218.setText("부 서 대 표");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel218;
    }

    private Label getLabel219() {
        if (ivjLabel219 == null) {
            try {
                ivjLabel219 = new java.awt.Label();
                ivjLabel219.setName("Label219");
                ivjLabel219.setAlignment(java.awt.Label.CENTER);
                ivjLabel219.setText("조직시작일");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel219;
    }

    /**
     * initMclbHeader calls getmclbTable again, which returns the field already assigned above
     * instead of building a second listbox.
     */
    private MultiColumnListbox getmclbTable() {
        if (ivjmclbTable == null) {
            try {
                ivjmclbTable = new MultiColumnListbox();
                ivjmclbTable.setName("mclbTable");
                ivjmclbTable.setBackground(java.awt.Color.white);
                ivjmclbTable.setVerticalSeparatorVisible(true);
                ivjmclbTable.setHorizontalSeparatorVisible(true);
                ivjmclbTable.setCaptionBarBackground(new java.awt.Color(192,
                        224, 192));

                ivjmclbTable.setSelectionBackground(new java.awt.Color(204, 204,
                        255));
                initMclbHeader();
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjmclbTable;
    }

    /**
     * Top bar: a label on the left and the read-only tfDepart field, which viewData sets to the
     * parent's name or "*TOP".
     */
    private Panel getPanel1() {
        if (ivjPanel1 == null) {
            try {
                ivjPanel1 = new java.awt.Panel();
                ivjPanel1.setName("Panel1");
                ivjPanel1.setLayout(new java.awt.BorderLayout());
                ivjPanel1.setBackground(new java.awt.Color(204, 204, 204));
                getPanel1().add(getLabel1(), "West");
                getPanel1().add(gettfDepart(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel1;
    }

    private Panel getPanel12() {
        if (ivjPanel12 == null) {
            try {
                ivjPanel12 = new java.awt.Panel();
                ivjPanel12.setName("Panel12");
                // Null layout with no children: an empty spacer that keeps its place in the dialog
                // grid.
                ivjPanel12.setLayout(null);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel12;
    }

    private Panel getPanel5() {
        if (ivjPanel5 == null) {
            try {
                ivjPanel5 = new java.awt.Panel();
                ivjPanel5.setName("Panel5");
                ivjPanel5.setLayout(getPanel5GridLayout());
                getPanel5().add(getbtnInsert(), getbtnInsert().getName());
                getPanel5().add(getbtnModify(), getbtnModify().getName());
                getPanel5().add(getbtnDelete(), getbtnDelete().getName());
                getPanel5().add(getbtnDown(), getbtnDown().getName());
                getPanel5().add(getbtnUp(), getbtnUp().getName());
                getPanel5().add(getbtnManage(), getbtnManage().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel5;
    }

    /**
     * The default GridLayout has one row, so the six buttons share a single row at equal widths
     * with 5 pixels between them.
     */
    private GridLayout getPanel5GridLayout() {
        GridLayout ivjPanel5GridLayout = null;
        try {
            ivjPanel5GridLayout = new java.awt.GridLayout();
            ivjPanel5GridLayout.setHgap(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanel5GridLayout;
    }

    /**
     * Four grid-bag cells, in rows 0 to 3: the parent bar, the listbox, the button row and the
     * status field. Only the listbox has weighty 1.0, so it alone takes extra height when the
     * window grows.
     */
    private Panel getPanel6() {
        if (ivjPanel6 == null) {
            try {
                ivjPanel6 = new java.awt.Panel();
                ivjPanel6.setName("Panel6");
                ivjPanel6.setLayout(new java.awt.GridBagLayout());
                ivjPanel6.setBackground(new java.awt.Color(204, 204, 204));

                java.awt.GridBagConstraints constraintsmclbTable = new java.awt.GridBagConstraints();
                constraintsmclbTable.gridx = 1;
                constraintsmclbTable.gridy = 1;
                constraintsmclbTable.gridwidth = 5;
                constraintsmclbTable.fill = java.awt.GridBagConstraints.BOTH;
                constraintsmclbTable.weightx = 1.0d;
                constraintsmclbTable.weighty = 1.0d;
                constraintsmclbTable.insets = new java.awt.Insets(4, 4, 4, 4);
                getPanel6().add(getmclbTable(), constraintsmclbTable);

                java.awt.GridBagConstraints constraintsPanel1 = new java.awt.GridBagConstraints();
                constraintsPanel1.gridx = 0;
                constraintsPanel1.gridy = 0;
                constraintsPanel1.gridwidth = 2;
                constraintsPanel1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsPanel1.weightx = 1.0d;
                constraintsPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
                getPanel6().add(getPanel1(), constraintsPanel1);

                java.awt.GridBagConstraints constraintsPanel5 = new java.awt.GridBagConstraints();
                constraintsPanel5.gridx = 1;
                constraintsPanel5.gridy = 2;
                constraintsPanel5.gridwidth = 5;
                constraintsPanel5.fill = java.awt.GridBagConstraints.BOTH;
                constraintsPanel5.weightx = 1.0d;
                constraintsPanel5.insets = new java.awt.Insets(4, 4, 4, 4);
                getPanel6().add(getPanel5(), constraintsPanel5);

                java.awt.GridBagConstraints constraintstfStatus = new java.awt.GridBagConstraints();
                constraintstfStatus.gridx = 1;
                constraintstfStatus.gridy = 3;
                constraintstfStatus.gridwidth = 5;
                constraintstfStatus.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintstfStatus.weightx = 1.0d;
                constraintstfStatus.insets = new java.awt.Insets(4, 4, 4, 4);
                getPanel6().add(gettfStatus(), constraintstfStatus);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel6;
    }

    private Panel getPanel7() {
        if (ivjPanel7 == null) {
            try {
                ivjPanel7 = new java.awt.Panel();
                ivjPanel7.setName("Panel7");
                ivjPanel7.setLayout(new java.awt.BorderLayout());
                getPanel7().add(getLabel2(), "West");
                getPanel7().add(gettfDptCode(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel7;
    }

    private Panel getPanel71() {
        if (ivjPanel71 == null) {
            try {
                ivjPanel71 = new java.awt.Panel();
                ivjPanel71.setName("Panel71");
                ivjPanel71.setLayout(getPanel71GridLayout());
                getPanel71().add(getPanel8(), getPanel8().getName());
                getPanel71().add(getPanel81(), getPanel81().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel71;
    }

    private Panel getPanel711() {
        if (ivjPanel711 == null) {
            try {
                ivjPanel711 = new java.awt.Panel();
                ivjPanel711.setName("Panel711");
                ivjPanel711.setLayout(new java.awt.BorderLayout());
                getPanel711().add(getLabel211(), "West");
                getPanel711().add(gettfDptKnm(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel711;
    }

    private Panel getPanel7110() {
        if (ivjPanel7110 == null) {
            try {
                ivjPanel7110 = new java.awt.Panel();
                ivjPanel7110.setName("Panel7110");
                ivjPanel7110.setLayout(new java.awt.BorderLayout());
                getPanel7110().add(getLabel2110(), "West");
                getPanel7110().add(gettfDptModify(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel7110;
    }

    private Panel getPanel7111() {
        if (ivjPanel7111 == null) {
            try {
                ivjPanel7111 = new java.awt.Panel();
                ivjPanel7111.setName("Panel7111");
                ivjPanel7111.setLayout(new java.awt.BorderLayout());
                getPanel7111().add(getLabel2111(), "West");
                getPanel7111().add(gettfDptDate(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel7111;
    }

    private Panel getPanel7112() {
        if (ivjPanel7112 == null) {
            try {
                ivjPanel7112 = new java.awt.Panel();
                ivjPanel7112.setName("Panel7112");
                ivjPanel7112.setLayout(new java.awt.BorderLayout());
                getPanel7112().add(getLabel2112(), "West");
                getPanel7112().add(gettfDptUser(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel7112;
    }

    private Panel getPanel7113() {
        if (ivjPanel7113 == null) {
            try {
                ivjPanel7113 = new java.awt.Panel();
                ivjPanel7113.setName("Panel7113");
                ivjPanel7113.setLayout(getPanel7113GridLayout());
                getPanel7113().add(getbtnDlgInsert(),
                        getbtnDlgInsert().getName());
                getPanel7113().add(getbtnDlgCancel(),
                        getbtnDlgCancel().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel7113;
    }

    /**
     * With the default row count of 1, AWT's GridLayout ignores the column setting, so the two
     * dialog buttons share one row at equal widths.
     */
    private GridLayout getPanel7113GridLayout() {
        GridLayout ivjPanel7113GridLayout = null;
        try {
            ivjPanel7113GridLayout = new java.awt.GridLayout();
            ivjPanel7113GridLayout.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanel7113GridLayout;
    }

    private Panel getPanel712() {
        if (ivjPanel712 == null) {
            try {
                ivjPanel712 = new java.awt.Panel();
                ivjPanel712.setName("Panel712");
                ivjPanel712.setLayout(new java.awt.BorderLayout());
                getPanel712().add(getLabel212(), "West");
                getPanel712().add(gettfDptCnm(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel712;
    }

    private Panel getPanel713() {
        if (ivjPanel713 == null) {
            try {
                ivjPanel713 = new java.awt.Panel();
                ivjPanel713.setName("Panel713");
                ivjPanel713.setLayout(new java.awt.BorderLayout());
                getPanel713().add(getLabel213(), "West");
                getPanel713().add(gettfDptEnm(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel713;
    }

    private Panel getPanel714() {
        if (ivjPanel714 == null) {
            try {
                ivjPanel714 = new java.awt.Panel();
                ivjPanel714.setName("Panel714");
                ivjPanel714.setLayout(new java.awt.BorderLayout());
                getPanel714().add(getLabel214(), "West");
                getPanel714().add(gettfDptSnm(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel714;
    }

    private Panel getPanel715() {
        if (ivjPanel715 == null) {
            try {
                ivjPanel715 = new java.awt.Panel();
                ivjPanel715.setName("Panel715");
                ivjPanel715.setLayout(new java.awt.BorderLayout());
                getPanel715().add(getLabel215(), "West");
                getPanel715().add(getcbDptState(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel715;
    }

    private Panel getPanel716() {
        if (ivjPanel716 == null) {
            try {
                ivjPanel716 = new java.awt.Panel();
                ivjPanel716.setName("Panel716");
                ivjPanel716.setLayout(new java.awt.BorderLayout());
                getPanel716().add(getLabel216(), "West");
                getPanel716().add(gettfDptGrade(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel716;
    }

    private Panel getPanel717() {
        if (ivjPanel717 == null) {
            try {
                ivjPanel717 = new java.awt.Panel();
                ivjPanel717.setName("Panel717");
                ivjPanel717.setLayout(new java.awt.BorderLayout());
                getPanel717().add(getLabel217(), "West");
                getPanel717().add(gettfDptUpDept(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel717;
    }

    private Panel getPanel718() {
        if (ivjPanel718 == null) {
            try {
                ivjPanel718 = new java.awt.Panel();
                ivjPanel718.setName("Panel718");
                ivjPanel718.setLayout(new java.awt.BorderLayout());
                getPanel718().add(getLabel218(), "West");
                getPanel718().add(gettfDptRepre(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel718;
    }

    private Panel getPanel719() {
        if (ivjPanel719 == null) {
            try {
                ivjPanel719 = new java.awt.Panel();
                ivjPanel719.setName("Panel719");
                ivjPanel719.setLayout(new java.awt.BorderLayout());
                getPanel719().add(getLabel219(), "West");
                getPanel719().add(gettfDptStart(), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel719;
    }

    /**
     * Same one-row layout. It holds two empty null-layout panels, so this cell shows nothing.
     */
    private GridLayout getPanel71GridLayout() {
        GridLayout ivjPanel71GridLayout = null;
        try {
            ivjPanel71GridLayout = new java.awt.GridLayout();
            ivjPanel71GridLayout.setColumns(5);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanel71GridLayout;
    }

    private Panel getPanel8() {
        if (ivjPanel8 == null) {
            try {
                ivjPanel8 = new java.awt.Panel();
                ivjPanel8.setName("Panel8");
                ivjPanel8.setLayout(null);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel8;
    }

    private Panel getPanel81() {
        if (ivjPanel81 == null) {
            try {
                ivjPanel81 = new java.awt.Panel();
                ivjPanel81.setName("Panel81");
                ivjPanel81.setLayout(null);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanel81;
    }

    /**
     * Display only: disabled and not editable, written only by viewData.
     */
    private TextField gettfDepart() {
        if (ivjtfDepart == null) {
            try {
                ivjtfDepart = new java.awt.TextField();
                ivjtfDepart.setName("tfDepart");
                ivjtfDepart.setFont(new java.awt.Font("dialog", 1, 12));
                ivjtfDepart.setEditable(false);
                ivjtfDepart.setEnabled(false);
                ivjtfDepart.setForeground(java.awt.Color.red);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDepart;
    }

    private TextField gettfDptCnm() {
        if (ivjtfDptCnm == null) {
            try {
                ivjtfDptCnm = new java.awt.TextField();
                ivjtfDptCnm.setName("tfDptCnm");
                ivjtfDptCnm.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptCnm;
    }

    private TextField gettfDptCode() {
        if (ivjtfDptCode == null) {
            try {
                ivjtfDptCode = new java.awt.TextField();
                ivjtfDptCode.setName("tfDptCode");
                ivjtfDptCode.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptCode;
    }

    private TextField gettfDptDate() {
        if (ivjtfDptDate == null) {
            try {
                ivjtfDptDate = new java.awt.TextField();
                ivjtfDptDate.setName("tfDptDate");
                ivjtfDptDate.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptDate;
    }

    private TextField gettfDptEnm() {
        if (ivjtfDptEnm == null) {
            try {
                ivjtfDptEnm = new java.awt.TextField();
                ivjtfDptEnm.setName("tfDptEnm");
                ivjtfDptEnm.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptEnm;
    }

    private TextField gettfDptGrade() {
        if (ivjtfDptGrade == null) {
            try {
                ivjtfDptGrade = new java.awt.TextField();
                ivjtfDptGrade.setName("tfDptGrade");
                ivjtfDptGrade.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptGrade;
    }

    private TextField gettfDptKnm() {
        if (ivjtfDptKnm == null) {
            try {
                ivjtfDptKnm = new java.awt.TextField();
                ivjtfDptKnm.setName("tfDptKnm");
                ivjtfDptKnm.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptKnm;
    }

    private TextField gettfDptModify() {
        if (ivjtfDptModify == null) {
            try {
                ivjtfDptModify = new java.awt.TextField();
                ivjtfDptModify.setName("tfDptModify");
                ivjtfDptModify.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptModify;
    }

    private TextField gettfDptRepre() {
        if (ivjtfDptRepre == null) {
            try {
                ivjtfDptRepre = new java.awt.TextField();
                ivjtfDptRepre.setName("tfDptRepre");
                ivjtfDptRepre.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptRepre;
    }

    private TextField gettfDptSnm() {
        if (ivjtfDptSnm == null) {
            try {
                ivjtfDptSnm = new java.awt.TextField();
                ivjtfDptSnm.setName("tfDptSnm");
                ivjtfDptSnm.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptSnm;
    }

    private TextField gettfDptStart() {
        if (ivjtfDptStart == null) {
            try {
                ivjtfDptStart = new java.awt.TextField();
                ivjtfDptStart.setName("tfDptStart");
                ivjtfDptStart.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptStart;
    }

    /**
     * Disabled display of upDeptName. setDPTFields never reads it; the stored parent code comes
     * from upDeptCode.
     */
    private TextField gettfDptUpDept() {
        if (ivjtfDptUpDept == null) {
            try {
                ivjtfDptUpDept = new java.awt.TextField();
                ivjtfDptUpDept.setName("tfDptUpDept");
                ivjtfDptUpDept.setBackground(new java.awt.Color(203, 203, 203));
                ivjtfDptUpDept.setEditable(false);
                ivjtfDptUpDept.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptUpDept;
    }

    private TextField gettfDptUser() {
        if (ivjtfDptUser == null) {
            try {
                ivjtfDptUser = new java.awt.TextField();
                ivjtfDptUser.setName("tfDptUser");
                ivjtfDptUser.setBackground(java.awt.Color.white);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfDptUser;
    }

    /**
     * The single message line for the window. Errors from both the main window and the dialog are
     * written here, and each viewData call clears it first.
     */
    private TextField gettfStatus() {
        if (ivjtfStatus == null) {
            try {
                ivjtfStatus = new java.awt.TextField();
                ivjtfStatus.setName("tfStatus");
                ivjtfStatus.setBackground(new java.awt.Color(211, 211, 221));
                ivjtfStatus.setForeground(java.awt.Color.blue);
                ivjtfStatus.setFont(new java.awt.Font("dialog", 1, 12));
                ivjtfStatus.setEditable(false);
                ivjtfStatus.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfStatus;
    }

    /**
     * Returns the code and Korean name of the parent of the given department: the DPTUDP of that
     * record, then the DPTKNM of the record it names. It returns null at the top level, for a
     * missing record, or on any error, and viewData treats each null as "already at top".
     */
    public String[] getUpDeptCode(String dptCode) {
        String[] rValue = new String[2];
        // 최상위 부서라면 null을 리턴한다.
        if (upDeptCode.equals("")) {
            return null;
        }

        DDMRecord record = null;
        try {
            // 키값을 만들고 파일을 열고 필드를 채운다.
            DDMKey dptKey = new DDMKey(DPT1, 1);

            // Opened read-only because this lookup only reads; both reads below use the same open
            // file.
            DPTM.close();
            DPTM.open(DDMKeyFile.READ_ONLY, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);

            dptKey.setKeyValue(0, dptCode);
            record = DPTM.read(dptKey);
            if (record == null)
                return null;

            // DPTUDP is the parent code. For example, a listed parent whose DPTUDP is "A" yields
            // {"A", name of A}, and viewData then lists A's children.
            rValue[0] = record.getStringField("DPTUDP").trim();

            // An empty parent code skips the second read and returns {"", ""}. viewData then shows
            // "*TOP", and the next move up stops at the upDeptCode check.
            if (!rValue[0].equals("")) {
                // 상위 부서의 한글부서명만 읽으면 된다.
                dptKey.setKeyValue(0, rValue[0]);
                record = DPTM.read(dptKey);
                if (record != null)
                    rValue[1] = record.getStringField("DPTKNM").trim();
                else
                    rValue[1] = "";
            } else
                rValue[1] = "";
            // 파일을 닫아준다.
            DPTM.close();

            return rValue;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prints the stack trace to standard output only; nothing is shown in the window.
     */
    private void handleException(Throwable exception) {
        exception.printStackTrace(System.out);
    }

    /**
     * This object listens to the frame, the dialog, the seven buttons and the listbox. The frame
     * and the dialog share one window listener, so every window handler checks the event source.
     */
    private void initConnections() throws java.lang.Exception {
        addWindowListener(this);
        getbtnInsert().addActionListener(this);
        getdlgInsert().addWindowListener(this);
        getbtnDlgInsert().addActionListener(this);
        getbtnDelete().addActionListener(this);
        getbtnUp().addActionListener(this);
        getbtnDown().addActionListener(this);
        getbtnModify().addActionListener(this);
        getmclbTable().addListboxListener(this);
        getbtnDlgCancel().addActionListener(this);
        getbtnManage().addActionListener(this);
    }

    /**
     * Resets the dialog for insert mode. The code field is enabled again because setDlg disables
     * it. The entry date is preset to today's date from getDate, and the parent field shows
     * upDeptName.
     */
    public void initDlg() {
        getdlgInsert().setTitle("부서등록");
        getbtnDlgInsert().setLabel("등록");
        gettfDptCode().setEnabled(true);
        gettfDptCode().setText("");
        gettfDptCnm().setText("");
        gettfDptDate().setText(getDate());
        gettfDptEnm().setText("");
        gettfDptGrade().setText("");
        gettfDptKnm().setText("");
        gettfDptModify().setText("");
        gettfDptRepre().setText("");
        gettfDptSnm().setText("");
        gettfDptStart().setText("");
        getcbDptState().select(0);
        gettfDptUpDept().setText(upDeptName);
        gettfDptUser().setText("");
        gettfDptCode().requestFocus();
    }

    /**
     * The window is built inside the try block, but the connection and the first listing run even
     * if building failed. The first listing uses the initial empty upDeptCode and upDeptName.
     */
    private void initialize() {
        try {
            setName("DeptMgmt");
            setLayout(new java.awt.BorderLayout());
            setSize(558, 406);
            setTitle("부서 관리");
            add(getContentsPane(), "Center");
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        String[] data = new String[2];
        data[0] = upDeptCode;
        data[1] = upDeptName;
        // On success the first viewData call receives an explicit array, not null, so it lists the
        // current level instead of trying to move up.
        if (connectServer()) {
            createImageDir();
            viewData(data);
        } else {
            getbtnDelete().setEnabled(false);
            getbtnDown().setEnabled(false);
            getbtnInsert().setEnabled(false);
            getbtnManage().setEnabled(false);
            getbtnModify().setEnabled(false);
            getbtnUp().setEnabled(false);
            // 서버 연결 실패
            gettfStatus().setText(
                    "JmTS 서버와 연결이 거절되었습니다.");
        }
    }

    /**
     * Column order must match the row arrays built in viewData and btnManage_ActionPerformed:
     * code, name, representative, count. The fixed widths add up to 520, within the 558-pixel
     * frame.
     */
    public void initMclbHeader() {
        String[] cols = {"코드","부서명","부서대표","인원"};
        getmclbTable().addColumns(cols);

        ListboxColumn column = getmclbTable().getColumnInfo(0);
        column.setWidth(70);
        column.setAlignment(Alignment.CENTER);
        column.setResizable(false);
        column.setForeground(Color.red);

        column = getmclbTable().getColumnInfo(1);
        column.setWidth(230);
        column.setAlignment(Alignment.LEFT);
        column.setResizable(false);

        column = getmclbTable().getColumnInfo(2);
        column.setWidth(150);
        column.setAlignment(Alignment.LEFT);
        column.setResizable(false);
        column.setForeground(Color.blue);

        column = getmclbTable().getColumnInfo(3);
        column.setWidth(70);
        column.setAlignment(Alignment.CENTER);
        column.setResizable(false);
    }

    /**
     * Inserts the department from the form. It returns false and writes a status message if the
     * code already exists or any step throws. On success it reloads the current level and returns
     * true, and the caller then closes the dialog.
     */
    public boolean insertRow() {
        DDMRecord _dptRecord = null;
        try {
            DDMKey dptKey = new DDMKey(DPTM, 1);
            // 키값을 세팅해주고 레코드를 읽어온다.

            DPTM.close();
            DPTM.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);

            // The trimmed code is both the lookup key and, through setDPTFields, the stored
            // DPTCOD, so the duplicate check and the written key agree.
            dptKey.setKeyValue(0, gettfDptCode().getText().trim());
            _dptRecord = DPTM.read(dptKey);

            if (_dptRecord != null) {
                gettfStatus().setText("해당부서가 존재합니다.");
                DPTM.close();
                return false;
            }

            // getNewRecord provides an empty record of the file's format, which setDPTFields fills
            // from the form.
            _dptRecord = setDPTFields(DPTM.getNewRecord());
            DPTM.write(_dptRecord);
            DPTM.close();
            String[] data = new String[2];
            data[0] = upDeptCode;
            data[1] = upDeptName;
            viewData(data);
            return true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            gettfStatus().setText("정확한 값을 입력해주세요");
            try {
                DPTM.close();
            } catch (Exception ex) {
            }
            return false;
        }
    }

    /**
     * The optional first argument replaces the server address. Centering example: on a 1024-by-768
     * screen the 558-by-406 frame is placed at (466 >> 1, 362 >> 1) = (233, 181); a screen
     * narrower than the frame clamps x to 0.
     */
    public static void main(String[] args) {
        DeptMgmt deptmgmt = null;

        if (args.length == 0)
            deptmgmt = new DeptMgmt();
        else
            deptmgmt = new DeptMgmt(args[0]);

        // 좌표 계산
        Dimension size = new Dimension(deptmgmt.getSize());
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        dim.width -= size.width;
        dim.height -= size.height;

        if (dim.width < 0)
            dim.width = 0;
        if (dim.height < 0)
            dim.height = 0;

        // Center
        deptmgmt.setLocation(dim.width >> 1, dim.height >> 1);

        deptmgmt.setVisible(true);
    }

    /**
     * Caches the trimmed code and name of the selected row for the buttons. A double click also
     * drills down, exactly as the lower-department button does.
     */
    public void mclbTable_RowSelected(ListboxEvent arg1) {
        Object[] row = getmclbTable().getSelectedRow();
        curDeptCode = row[0].toString().trim();
        curDeptName = row[1].toString().trim();

        if (arg1.getClickCount() == 2)
            btnDown_ActionPerformed();
    }

    /**
     * Rewrites the record whose key is in the disabled code field, which setDlg loaded from
     * curDeptCode. It returns false with a message if the record is missing or any step throws,
     * and on success reloads the current level.
     */
    public boolean modifyDept() {
        DDMRecord record = null;
        try {
            DDMKey dptKey = new DDMKey(DPTM, 1);
            DPTM.close();
            DPTM.open(DDMKeyFile.READ_WRITE, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
            dptKey.setKeyValue(0, gettfDptCode().getText().trim());
            record = DPTM.read(dptKey);

            if (record == null) {
                gettfStatus().setText("해당부서가 없습니다.");
                return false;
            }

            // Only the fields set in setDPTFields change. The update replaces the record that the
            // keyed read above made current.
            record = setDPTFields(record);
            DPTM.update(record);
            DPTM.close();
            String[] data = new String[2];
            data[0] = upDeptCode;
            data[1] = upDeptName;
            viewData(data);
            return true;
        } catch (Exception e) {
            gettfStatus().setText("정확한 값을 입력해주세요");
            try {
                DPTM.close();
            } catch (Exception ex) {
            }
            return false;
        }
    }

    public void rowDeselected(ListboxEvent arg1) {
    }

    /**
     * Only selection events from the department table are handled; deselection events are ignored.
     */
    public void rowSelected(ListboxEvent arg1) {
        if (arg1.getSource() == getmclbTable())
            connEtoC12(arg1);
    }

    /**
     * Loads the record for curDeptCode into the form and locks the code field, since that code is
     * the key used for the update. Errors close the file, set a message and close the dialog.
     */
    public void setDlg() {
        DDMRecord record = null;
        try {
            DDMKey dptKey = new DDMKey(DPTM, 1);
            DPTM.close();
            DPTM.open(DDMKeyFile.READ_ONLY, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);
            dptKey.setKeyValue(0, curDeptCode.trim());
            record = DPTM.read(dptKey);

            if (record == null) {
                DPTM.close();
                gettfStatus().setText("부서가 없습니다.");
                return;
            }

            gettfDptCode().setText(record.getStringField("DPTCOD").trim());
            gettfDptCnm().setText(record.getStringField("DPTCNM").trim());
            gettfDptDate().setText(record.getStringField("DPTWDT").trim());
            gettfDptEnm().setText(record.getStringField("DPTENM").trim());
            gettfDptGrade().setText(record.getStringField("DPTELM").trim());
            gettfDptKnm().setText(record.getStringField("DPTKNM").trim());
            gettfDptModify().setText(record.getStringField("DPTMDT").trim());
            gettfDptRepre().setText(record.getStringField("DPTUSR").trim());
            gettfDptSnm().setText(record.getStringField("DPTSNM").trim());
            gettfDptStart().setText(record.getStringField("DPTSDT").trim());
            // Any status other than "A" selects the second item, Delete.
            if (record.getStringField("DPTSTS").trim().equals("A"))
                getcbDptState().select(0);
            else
                getcbDptState().select(1);
            // The parent field shows the listed parent's name and is not read from the record,
            // because the edited department is a child of upDeptName.
            gettfDptUpDept().setText(upDeptName);
            gettfDptUser().setText(record.getStringField("DPTWUR").trim());
            DPTM.close();

            // The code is the key that modifyDept reads back, so it is locked until initDlg
            // enables it for the next insert.
            gettfDptCode().setEnabled(false);
            getdlgInsert().setTitle("부서수정");
            getbtnDlgInsert().setLabel("수정");
        } catch (Exception e) {
            try {
                DPTM.close();
            } catch (Exception ex) {
            }
            gettfStatus().setText("부서를 읽지 못했습니다.");
            getdlgInsert().dispose();
        }

    }

    /**
     * Centers the dialog on the screen. With the 384-by-206 size from getdlgInsert on a
     * 1024-by-768 screen, it lands at (320, 281).
     */
    public void setDlgDptLocation() {
        Dimension size = new Dimension(getdlgInsert().getSize());
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        dim.width -= size.width;
        dim.height -= size.height;

        if (dim.width < 0)
            dim.width = 0;
        if (dim.height < 0)
            dim.height = 0;

        getdlgInsert().setLocation(dim.width >> 1, dim.height >> 1);
    }

    /**
     * Copies the form into the given record and returns it. The three date fields are parsed as
     * BigDecimal, and a blank field is stored as 0. Text that is not a number throws, and the
     * catch then returns null instead of a record.
     */
    public DDMRecord setDPTFields(DDMRecord record) {
        try {
            record.setField("DPTCOD", gettfDptCode().getText().trim());
            record.setField("DPTCNM", gettfDptCnm().getText().trim());
            if (gettfDptDate().getText().trim().length() != 0)
                record.setField("DPTWDT", new BigDecimal(gettfDptDate()
                        .getText().trim()));
            else
                record.setField("DPTWDT", new BigDecimal(0));
            record.setField("DPTENM", gettfDptEnm().getText().trim());
            record.setField("DPTELM", gettfDptGrade().getText().trim());
            record.setField("DPTKNM", gettfDptKnm().getText().trim());
            if (gettfDptModify().getText().trim().length() != 0)
                record.setField("DPTMDT", new BigDecimal(gettfDptModify()
                        .getText().trim()));
            else
                record.setField("DPTMDT", new BigDecimal(0));
            record.setField("DPTUSR", gettfDptRepre().getText().trim());
            record.setField("DPTSNM", gettfDptSnm().getText().trim());
            if (gettfDptStart().getText().trim().length() != 0)
                record.setField("DPTSDT", new BigDecimal(gettfDptStart()
                        .getText().trim()));
            else
                record.setField("DPTSDT", new BigDecimal(0));
            // The choice index picks the one-letter status that setDlg reads back: 0 gives "A",
            // any other index gives "D".
            if (getcbDptState().getSelectedIndex() == 0)
                record.setField("DPTSTS", "A");
            else
                record.setField("DPTSTS", "D");
            // The parent always comes from the level being listed, so inserting or modifying a
            // department keeps it under that parent.
            record.setField("DPTUDP", upDeptCode);
            record.setField("DPTWUR", gettfDptUser().getText().trim());
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Chooses the parent to list, either the given code and name or, for null, the parent found by
     * getUpDeptCode, and clears the table. It then reads DPT1 from that parent's code onward and
     * adds one row per matching child, calling dptinfrm for each row's representative and count.
     */
    public void viewData(String[] parm) {
        gettfStatus().setText("");
        String[] data = new String[2];

        // 전달된 값이 없다면 상위 부서인 것이다.
        if (parm == null) {
            data = getUpDeptCode(upDeptCode);
        } else {
            data[0] = parm[0];
            data[1] = parm[1];
        }

        // getUpDeptCode 함수에서 null을 리턴하였다면, 해당 부서가 최 상위 부서란 이야기...
        if (data == null) {
            gettfStatus().setText("이미 최상위 부서입니다.");
            return;
        }

        // The parent state changes before any file read, so if the read fails the header and
        // upDeptCode already point to the new level.
        upDeptCode = data[0];
        upDeptName = data[1];

        try {
            DDMRecord record = null;
            DDMKey dptKey = new DDMKey(DPT1, 1);
            DPCParameter parmDPC = new DPCParameter(4);

            PGM.setPGM("jmtslib", "dptinfrm");

            Object[] row = new Object[4];
            DPT1.close();
            DPT1.open(DDMKeyFile.READ_ONLY, 0, DDMKeyFile.COMMIT_LOCK_LEVEL_NONE);

            dptKey.setKeyValue(0, data[0]);
            // A blank parent name is shown as "*TOP" in the header.
            if (data[1].trim().equals(""))
                gettfDepart().setText("*TOP");
            else
                gettfDepart().setText(data[1]);

            // Rows are cleared before the read, so a parent with no children ends with an empty
            // table and the message set below.
            getmclbTable().removeAllRows();

            record = DPT1.read(dptKey);
            if (record == null) {
                gettfStatus().setText("하위부서가 없습니다.");
                return;
            }

            // The loop stops at the first record whose DPTUDP differs from the requested code, so
            // only matching records that follow one another from the first read are listed.
            do {
                row[0] = record.getStringField("DPTCOD").trim();
                row[1] = record.getStringField("DPTKNM").trim();

                // The department code goes in position 0. After the call, position 1 gives the
                // representative (trimmed) and position 2 the count (untrimmed).
                parmDPC.setParm(0, (String) row[0], (short) 1, 4.0);
                parmDPC.setParm(1, "", (short) 1, 16.0);
                parmDPC.setParm(2, 0, (short) 2, 4.0);
                parmDPC.setParm(3, "", (short) 1, 1.0);

                parmDPC = PGM.call(parmDPC);
                row[2] = parmDPC.getStringParm(1).trim();
                row[3] = parmDPC.getStringParm(2);
                getmclbTable().addRow(row);

                record = DPT1.readNext();
            } while ((record != null)
                    && (record.getField("DPTUDP").toString().trim()
                            .equals(data[0])));
            // Reached only after the last child. Any error inside the try is swallowed without a
            // status message, leaving whatever rows were already added.
            DPT1.close();
        } catch (Exception e) {
        }

    }

    /**
     * Only the dialog's activation matters; it triggers the one-shot form filling.
     */
    public void windowActivated(WindowEvent e) {
        if (e.getSource() == getdlgInsert())
            connEtoC4(e);
    }

    public void windowClosed(WindowEvent e) {
        if (e.getSource() == this)
            connEtoC2(e);
    }

    /**
     * Closing the main window leads to exit through windowClosed. Closing the dialog only disposes
     * it, without saving.
     */
    public void windowClosing(WindowEvent e) {
        if (e.getSource() == this)
            connEtoC1(e);
        if (e.getSource() == getdlgInsert())
            connEtoC11(e);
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
