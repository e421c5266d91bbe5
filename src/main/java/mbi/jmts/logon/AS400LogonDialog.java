/*
 * Collects an IP, a user ID and a password in a Swing dialog and hands them to a LogonProcessor.
 * Each component is built lazily by its getter, initialize assembles them, and initConnections
 * then loads the icon and registers this dialog on both buttons. The first button runs onOk, which
 * checks the fields and closes through CenterDialog's onOk only when logon returns true. The
 * second button and the window's close box both go through a dispose that asks for confirmation.
 * Check mode changes only the title and the first button's text.
 */
package mbi.jmts.logon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import mbi.swing.dialog.CenterDialog;
import mbi.swing.text.LimittedPasswordField;
import mbi.swing.text.LimittedTextField;

/**
 AS/400 연결을 위한 Logon Dialog.
 */
public final class AS400LogonDialog extends CenterDialog implements ActionListener {
	private JPanel ivjCenterDialogContentPane = null;
	private JButton ivjJButton1 = null;
	private JButton ivjJButton2 = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel4 = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private LimittedTextField ivjtfID = null;
	private LimittedTextField ivjtfIP = null;
	private LimittedPasswordField ivjtfPassword = null;
	private JLabel ivjIcon = null;
	/**
	 * Performs the logon and supplies the values that windowOpened preloads into the fields.
	 */
	private LogonProcessor m_LogonProc = null;
	/**
	 * Read at the end of initialize, so it must be set before initialize runs, as the two-argument
	 * constructor does.
	 */
	private boolean m_CheckMode = false;


/**
 * AS400LogonDialog 생성자.
 */
public AS400LogonDialog() {
    super();
    initialize();
}


/** AS400LogonDialog 생성자.
	@param proc 	LogonProcessor
	@exception java.lang.Exception 	예외
*/
public AS400LogonDialog(LogonProcessor proc) throws Exception {
    // Delegates with check mode off, so the dialog shows its connect title and button text.
    this(proc, false);
}


/** AS400LogonDialog 생성자.
	@param proc 	LogonProcessor
	@param checkmode true - 체크 모드(제목과 버튼 문구가 체크용으로 바뀐다), false - 연결 모드
	@exception java.lang.Exception 	예외
*/
public AS400LogonDialog(LogonProcessor proc, boolean checkmode) throws Exception {
	// A null processor is refused here because onOk calls logon on it without a null check.
	if(proc == null)
		throw new Exception("LogonProcessor 개체는 반드시 있어야 합니다.");

	m_LogonProc = proc;
	m_CheckMode = checkmode;
    initialize();
}


/**
 * 이벤트를 처리하는 메소드.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Both sources are tested independently; the getters return the instances that already exist,
	// so the identity comparison matches the buttons that initConnections registered.
	if (e.getSource() == getJButton1())
		connEtoC1(e);
	if (e.getSource() == getJButton2())
		connEtoC2(e);
}


/**
 * 연결 버튼 처리.
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Any Throwable from onOk, including one from the processor's logon, is printed by
	// handleException rather than passed back to the event dispatcher.
	try {
		this.onOk();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * 취소 버튼 처리.
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		// Goes through the overridden dispose, so cancel closes the dialog only after the user
		// answers Yes.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Dialog의 종료를 담당하는 메소드.
 * 간략하게 메세지 박스 하나를 만들어 확인한 경우에만 종료한다.
 */
public final void dispose() {
	// Any answer other than Yes, including closing the prompt, keeps the dialog open; with
	// DISPOSE_ON_CLOSE the close box also reaches this prompt.
	if (JOptionPane.showConfirmDialog(null, "Are you sure?", getTitle(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
		return;
	super.dispose();
}


private static void getBuilderData() {
}


/**
 * CenterDialogContentPane 값을 되돌린다.
 */
private JPanel getCenterDialogContentPane() {
	// Every getter follows this pattern: the component is built once, and the field is assigned
	// first so the nested getter calls below return the same instance instead of building again.
	if (ivjCenterDialogContentPane == null) {
		try {
			ivjCenterDialogContentPane = new JPanel();
			ivjCenterDialogContentPane.setName("CenterDialogContentPane");
			ivjCenterDialogContentPane.setLayout(new BorderLayout());
			getCenterDialogContentPane().add(getJPanel1(), java.awt.BorderLayout.CENTER);
			getCenterDialogContentPane().add(getJPanel2(), java.awt.BorderLayout.SOUTH);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCenterDialogContentPane;
}


/**
 * Icon 값을 되돌린다.
 */
private JLabel getIcon() {
	if (ivjIcon == null) {
		try {
			ivjIcon = new JLabel();
			ivjIcon.setName("Icon");
			// A zero preferred size keeps the image from dictating the cell's size; the grid
			// weights decide its space.
			ivjIcon.setPreferredSize(new Dimension(0, 0));
			ivjIcon.setText("");
			ivjIcon.setEnabled(false);
			ivjIcon.setRequestFocusEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIcon;
}


/**
 * JButton1 값을 되돌린다.
 */
private JButton getJButton1() {
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setPreferredSize(new Dimension(100, 30));
			ivjJButton1.setText("연  결");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
}


/**
 * JButton2 값을 되돌린다.
 */
private JButton getJButton2() {
	if (ivjJButton2 == null) {
		try {
			ivjJButton2 = new JButton();
			ivjJButton2.setName("JButton2");
			ivjJButton2.setPreferredSize(new Dimension(100, 30));
			ivjJButton2.setText("취  소");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}


/**
 * JLabel1 값을 되돌린다.
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("AS/400");
			ivjJLabel1.setForeground(new Color(80, 71, 133));
			ivjJLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}


/**
 * JLabel2 값을 되돌린다.
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("User ID");
			ivjJLabel2.setForeground(new Color(80, 71, 133));
			ivjJLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}


/**
 * JLabel3 값을 되돌린다.
 */
private JLabel getJLabel3() {
	if (ivjJLabel3 == null) {
		try {
			ivjJLabel3 = new JLabel();
			ivjJLabel3.setName("JLabel3");
			ivjJLabel3.setText("Password");
			ivjJLabel3.setForeground(new Color(80, 71, 133));
			ivjJLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel3;
}


/**
 * JLabel4 값을 되돌린다.
 */
private JLabel getJLabel4() {
	if (ivjJLabel4 == null) {
		try {
			ivjJLabel4 = new JLabel();
			ivjJLabel4.setName("JLabel4");
			ivjJLabel4.setText("   ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}


/**
 * JPanel1 값을 되돌린다.
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			// The panel is a grid with the icon in column 0 spanning three rows, the labels in
			// column 1 and the input fields in column 2.
			ivjJPanel1.setBorder(new javax.swing.border.EmptyBorder(0, 4, 10, 4));
			ivjJPanel1.setLayout(new GridBagLayout());

			GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
			constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.fill = GridBagConstraints.BOTH;
			constraintsJLabel1.weighty = 1.0;
			constraintsJLabel1.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(getJLabel1(), constraintsJLabel1);

			GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
			constraintsJLabel2.gridx = 1; constraintsJLabel2.gridy = 1;
			constraintsJLabel2.fill = GridBagConstraints.BOTH;
			constraintsJLabel2.weighty = 1.0;
			constraintsJLabel2.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(getJLabel2(), constraintsJLabel2);

			GridBagConstraints constraintsJLabel3 = new GridBagConstraints();
			constraintsJLabel3.gridx = 1; constraintsJLabel3.gridy = 2;
			constraintsJLabel3.fill = GridBagConstraints.BOTH;
			constraintsJLabel3.weighty = 1.0;
			constraintsJLabel3.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(getJLabel3(), constraintsJLabel3);

			// The IP field spans columns 2 and 3, so it is as wide as the ID field plus the blank
			// label beside it.
			GridBagConstraints constraintstfIP = new GridBagConstraints();
			constraintstfIP.gridx = 2; constraintstfIP.gridy = 0;
			constraintstfIP.gridwidth = 2;
			constraintstfIP.fill = GridBagConstraints.HORIZONTAL;
			constraintstfIP.weightx = 1.0;
			constraintstfIP.weighty = 1.0;
			constraintstfIP.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(gettfIP(), constraintstfIP);

			GridBagConstraints constraintstfID = new GridBagConstraints();
			// Unlike the IP and password fields, the ID field has no horizontal weight, and
			// JLabel4 in column 3 takes the rest of its row.
			constraintstfID.gridx = 2; constraintstfID.gridy = 1;
			constraintstfID.fill = GridBagConstraints.HORIZONTAL;
			constraintstfID.weighty = 1.0;
			constraintstfID.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(gettfID(), constraintstfID);

			GridBagConstraints constraintstfPassword = new GridBagConstraints();
			constraintstfPassword.gridx = 2; constraintstfPassword.gridy = 2;
			constraintstfPassword.fill = GridBagConstraints.HORIZONTAL;
			constraintstfPassword.weightx = 1.0;
			constraintstfPassword.weighty = 1.0;
			constraintstfPassword.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(gettfPassword(), constraintstfPassword);
			// JLabel4 holds only spaces and fills column 3 of the ID row.
			GridBagConstraints constraintsJLabel4 = new GridBagConstraints();
			constraintsJLabel4.gridx = 3; constraintsJLabel4.gridy = 1;
			constraintsJLabel4.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(getJLabel4(), constraintsJLabel4);

			// Added through the field rather than the getter, which has the same effect since the
			// panel already exists at this point.
			GridBagConstraints constraintsIcon = new GridBagConstraints();
			constraintsIcon.gridx = 0; constraintsIcon.gridy = 0;
			constraintsIcon.gridheight = 3;
			constraintsIcon.fill = GridBagConstraints.BOTH;
			constraintsIcon.weightx = 1.0;
			constraintsIcon.weighty = 1.0;
			constraintsIcon.insets = new Insets(4, 4, 4, 4);
			ivjJPanel1.add(getIcon(), constraintsIcon);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}


/**
 * JPanel2 값을 되돌린다.
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			// With equal weights, JButton1 anchored EAST in column 0 and JButton2 anchored WEST in
			// column 1, the two buttons meet near the middle of this 228 by 46 panel.
			ivjJPanel2.setPreferredSize(new Dimension(228, 46));
			ivjJPanel2.setLayout(new GridBagLayout());

			GridBagConstraints constraintsJButton1 = new GridBagConstraints();
			constraintsJButton1.gridx = 0; constraintsJButton1.gridy = 0;
			constraintsJButton1.anchor = GridBagConstraints.EAST;
			constraintsJButton1.weightx = 1.0;
			constraintsJButton1.insets = new Insets(4, 4, 10, 10);
			getJPanel2().add(getJButton1(), constraintsJButton1);

			GridBagConstraints constraintsJButton2 = new GridBagConstraints();
			constraintsJButton2.gridx = 1; constraintsJButton2.gridy = 0;
			constraintsJButton2.anchor = GridBagConstraints.WEST;
			constraintsJButton2.weightx = 1.0;
			constraintsJButton2.insets = new Insets(4, 4, 10, 10);
			getJPanel2().add(getJButton2(), constraintsJButton2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}


/**
 * tfID 값을 되돌린다.
 */
private LimittedTextField gettfID() {
	if (ivjtfID == null) {
		try {
			ivjtfID = new LimittedTextField();
			ivjtfID.setName("tfID");
			ivjtfID.setPreferredSize(new Dimension(4, 30));
			// The ID and password fields both get setLimitText(10), wantSBCSOnly and
			// wantLetterOrDigitOnly; the IP field gets only wantSBCSOnly.
			ivjtfID.setLimitText(10);
			gettfID().wantSBCSOnly(true);
			gettfID().wantLetterOrDigitOnly();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtfID;
}


/**
 * tfIP 값을 되돌린다.
 */
private LimittedTextField gettfIP() {
	if (ivjtfIP == null) {
		try {
			ivjtfIP = new LimittedTextField();
			ivjtfIP.setName("tfIP");
			ivjtfIP.setPreferredSize(new Dimension(4, 30));
			gettfIP().wantSBCSOnly(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtfIP;
}


/**
 * tfPassword 값을 되돌린다.
 */
private LimittedPasswordField gettfPassword() {
	if (ivjtfPassword == null) {
		try {
			ivjtfPassword = new LimittedPasswordField();
			ivjtfPassword.setName("tfPassword");
			ivjtfPassword.setPreferredSize(new Dimension(4, 30));
			ivjtfPassword.setLimitText(10);
			gettfPassword().wantSBCSOnly(true);
			gettfPassword().wantLetterOrDigitOnly();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtfPassword;
}


/**
 * 관리되지 않은 예외를 처리하는 메소드.
 */
private void handleException(Throwable exception) {

	// Output goes to System.out, so failures in building components leave the dialog running with
	// whatever was built.
	System.out.println("--------- 처리되지 않은 예외 ---------");
	exception.printStackTrace(System.out);
}


/**
 * Construction events를 처리하는 메소드.
 */
private void initConnections() throws Exception {
	// The image loads before the listeners are added, so an exception while loading it skips both
	// addActionListener calls; initialize then catches it.
	getIcon().setIcon(new ImageIcon(getClass().getResource("/images/logon.gif")));
	getJButton1().addActionListener(this);
	getJButton2().addActionListener(this);
}


/**
 * JavaBean을 초기화하는 메소드.
 */
private void initialize() {
	try {
		setName("AS400LogonDialog");
		// The close box calls dispose, which here asks for confirmation before the window goes
		// away.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		setSize(344, 236);
		setTitle("AS/400 연결");
		setContentPane(getCenterDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs outside the try, so the check-mode title and button text are applied even when setup
	// above failed.
	if(m_CheckMode) {
		setTitle("AS/400 체크");
		getJButton1().setText("체  크");
	}
}


/**
 * Test 시 CenterDialogDialog를 실행하는 메소드.
 */
public static void main(java.lang.String[] args) {
	try {
    	AS400LogonDialog aAS400LogonDialog;
        aAS400LogonDialog = new AS400LogonDialog(null);

        aAS400LogonDialog.setModal(true);
        aAS400LogonDialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            };
        });

        aAS400LogonDialog.show();
        java.awt.Insets insets = aAS400LogonDialog.getInsets();
        aAS400LogonDialog.setSize(aAS400LogonDialog.getWidth() + insets.left + insets.right, aAS400LogonDialog.getHeight() + insets.top + insets.bottom);
        aAS400LogonDialog.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("mbi.swing.dialog.CenterDialog에 대한 main()에서 예외가 발생하였습니다.");
		exception.printStackTrace(System.out);
	}
}


/**
 * 입력값을 확인하고 접속 한다.
 */
protected final void onOk() {		

	String errorMsg = null;
	// Fields are checked in the order IP, ID, password, and only the first blank one is reported;
	// for example, a blank IP and a blank ID give only the IP message with focus on the IP field.
	if(gettfIP().getText().trim().length() == 0) {
		errorMsg = "IP Address";
		gettfIP().requestFocus();
	}
	else if(gettfID().getText().trim().length() == 0) {
		errorMsg = "User ID";
		gettfID().requestFocus();
	}
	else if((new String(gettfPassword().getPassword())).trim().length() == 0) {
		errorMsg = "Password";
		gettfPassword().requestFocus();
	}
	if(errorMsg != null) {
		JOptionPane.showMessageDialog(null, new StringBuffer(String.valueOf(errorMsg)).append("을(를) 입력해 주십시오.").toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
		return;
	}
	
	// The IP and ID are passed untrimmed, while the password is trimmed, so " abc " is sent as
	// "abc"; only a true result lets CenterDialog's onOk run.
	if(m_LogonProc.logon(gettfIP().getText(), gettfID().getText(), (new String(gettfPassword().getPassword())).trim())) {
		super.onOk();
	}	
}


/**
 * Dialog가 Open되었을 때 수행할 내용.
 */
protected final void windowOpened() {
	// Preloads the fields from the processor when one was given.
	if(m_LogonProc != null) {
		gettfIP().setText(m_LogonProc.getIP());
		gettfID().setText(m_LogonProc.getUser());
		gettfPassword().setText(m_LogonProc.getPassword());
	}
	// Focus goes to the first empty field in the order IP, ID, then password; when both are filled
	// the password field gets focus even if it already holds text.
	if(gettfIP().getText() == null || gettfIP().getText().length() == 0)
		gettfIP().requestFocus();
	else if(gettfID().getText() == null || gettfID().getText().length() == 0)
		gettfID().requestFocus();
	else
		gettfPassword().requestFocus();
}
}
