/*
 * AWT window for operating a JmTS server remotely. The user types a server address, port and host
 * credentials and presses one of three buttons; the outcome string from JmTSControl's static
 * checkServer, closeServer or exitJmTS call is then shown in a single message label. Components
 * are created lazily by getters and placed at fixed pixel positions in a panel with no layout
 * manager. The frame listens to its own buttons and its own window closing, which disposes it.
 * Every error caught in the handlers goes to an empty handleException and is dropped.
 */
package mbi.jmts.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

public class JmTSRmtControl extends java.awt.Frame 	implements ActionListener, WindowListener
{
	/**
	 * Builds the full window: initialize adds the panel, hooks up the listeners and creates the
	 * control object.
	 */
	public JmTSRmtControl(){
		super();
		initialize();
	}
	/**
	 * Only sets the title and creates the control object. initialize is not called, so no panel,
	 * buttons or listeners are attached.
	 */
	public JmTSRmtControl(String title){
		super(title);
		jmtsCTL = new JmTSControl();
	}
	
	private JmTSControl	jmtsCTL = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.TextField ivjTextField2 = null;
	private java.awt.TextField ivjTextField3 = null;
	private java.awt.TextField ivjTextField4 = null;
	private java.awt.TextField ivjTextField5 = null;
	private java.awt.TextField ivjTextField6 = null;
	private java.awt.Button ivjBtnCheck = null;
	private java.awt.Button ivjBtnClose = null;
	private java.awt.Button ivjBtnExit = null;
	private java.awt.Label ivjLblMag = null;

	// Event Handler
public void actionPerformed(ActionEvent e) {
	// The event source is compared by identity. The getters return the cached button instances
	// registered in initConnections, so only the pressed button's handler runs.
	if(e.getSource()== getBtnCheck())
		connEtoC2(e);
	if(e.getSource()== getBtnClose())
		connEtoC3(e);
	if(e.getSource()== getBtnExit())
		connEtoC4(e);
}
/**
 * Returns the message string that checkServer builds, unchanged, for display in the message label.
 */
public String btnCheck_ActionPerformed(String jmtsIP, int jmtsPort, String ip, String user, String pass) {
	return JmTSControl.checkServer(jmtsIP, jmtsPort, ip, user, pass);
}
/**
 * Turns the boolean from closeServer into a message. An exception is reported with the same text
 * as a false result.
 */
public String btnClose_ActionPerformed(String jmtsIP, int jmtsPort) {
	try{
		if(JmTSControl.closeServer(jmtsIP, jmtsPort))
			return "JmTS ("+jmtsIP+")  Port ("+jmtsPort+") job is closed";
		else
			return "JmTS ("+jmtsIP+")  Port ("+jmtsPort+") job is not active";
	}
	catch(Exception e){
			return "JmTS ("+jmtsIP+")  Port ("+jmtsPort+") job is not active";
	}
}
/**
 * Same mapping as the close handler but using exitJmTS; the message leaves out the port.
 */
public String btnExit_ActionPerformed(String jmtsIP, int jmtsPort) {
	try{
		if(JmTSControl.exitJmTS(jmtsIP, jmtsPort))
			return "JmTS ("+jmtsIP+") is exit";
		else
			return  "JmTS ("+jmtsIP+") is not active";
	}
	catch(Exception e){
			return  "JmTS ("+jmtsIP+") is not active";
	}
}
/**
 * Disposes the frame while it is closing; a failure goes to handleException and is ignored.
 */
private void connEtoC1(WindowEvent arg1) {
	try{
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Reads the server IP from TextField2, the port from TextField3, the host IP from TextField5, the
 * user from TextField4 and the password from TextField6, matching the labels placed at the same
 * heights. A non-numeric port makes parseInt throw before the check runs; the error is dropped,
 * the label keeps its old text and null is returned.
 */
private String connEtoC2(java.awt.event.ActionEvent arg1) {
	java.lang.String connEtoC2Result = null;
	try {
		connEtoC2Result = btnCheck_ActionPerformed(getTextField2().getText(), Integer.parseInt(getTextField3().getText()),
							       getTextField5().getText(), getTextField4().getText(), getTextField6().getText());
		connEtoM1(connEtoC2Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC2Result;
}
/**
 * Uses only the server IP and port fields. A port such as "abc" leaves the message label unchanged
 * and returns null.
 */
private String connEtoC3(java.awt.event.ActionEvent arg1) {
	java.lang.String connEtoC3Result = null;
	try {
		connEtoC3Result = btnClose_ActionPerformed(getTextField2().getText(), Integer.parseInt(getTextField3().getText()));
		connEtoM2(connEtoC3Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC3Result;
}
private String connEtoC4(java.awt.event.ActionEvent arg1) {
	java.lang.String connEtoC4Result = null;
	try {
		connEtoC4Result = btnExit_ActionPerformed(getTextField2().getText(), Integer.parseInt(getTextField3().getText()));
		connEtoM3(connEtoC4Result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoC4Result;
}
/**
 * Like connEtoM2 and connEtoM3, writes the result into the one shared message label, replacing the
 * previous message.
 */
private void connEtoM1(String result) {
	try {
		getLblMag().setText(result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM2(String result) {
	try {
		getLblMag().setText(result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM3(String result) {
	try {
		getLblMag().setText(result);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Creates the button once and caches it. The bounds are absolute x, y, width and height in pixels
 * inside the null-layout panel.
 */
private java.awt.Button getBtnCheck() {
	if (ivjBtnCheck == null) {
		try {
			ivjBtnCheck = new java.awt.Button();
			ivjBtnCheck.setName("BtnCheck");
			ivjBtnCheck.setBounds(23, 29, 55, 102);
			ivjBtnCheck.setLabel("Check");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
	}
	return ivjBtnCheck;
}
private java.awt.Button getBtnClose() {
	if (ivjBtnClose == null) {
		try {
			ivjBtnClose = new java.awt.Button();
			ivjBtnClose.setName("BtnClose");
			ivjBtnClose.setBounds(373, 30, 55, 39);
			ivjBtnClose.setLabel("Close");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnClose;
}
private java.awt.Button getBtnExit() {
	if (ivjBtnExit == null) {
		try {
			ivjBtnExit = new java.awt.Button();
			ivjBtnExit.setName("BtnExit");
			ivjBtnExit.setBounds(440, 30, 71, 39);
			ivjBtnExit.setLabel("JmTS Exit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBtnExit;
}
/**
 * The field is assigned before the add calls, so the nested getContentsPane() calls return the
 * same panel instead of recursing. With a null layout, each child's position comes from its own
 * setBounds, and the name passed as a constraint does not affect placement.
 */
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(null);
			getContentsPane().add(getBtnCheck(), getBtnCheck().getName());
			getContentsPane().add(getTextField2(), getTextField2().getName());
			getContentsPane().add(getTextField3(), getTextField3().getName());
			getContentsPane().add(getTextField5(), getTextField5().getName());
			getContentsPane().add(getLabel1(), getLabel1().getName());
			getContentsPane().add(getLabel2(), getLabel2().getName());
			getContentsPane().add(getLabel3(), getLabel3().getName());
			getContentsPane().add(getLabel4(), getLabel4().getName());
			getContentsPane().add(getLabel5(), getLabel5().getName());
			getContentsPane().add(getTextField4(), getTextField4().getName());
			getContentsPane().add(getTextField6(), getTextField6().getName());
			getContentsPane().add(getBtnExit(), getBtnExit().getName());
			getContentsPane().add(getBtnClose(), getBtnClose().getName());
			getContentsPane().add(getLblMag(), getLblMag().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Labels sit at x 101 and text fields at x 252. Each label shares its y with the field it
 * describes; for example, the port label and TextField3 are both at y 50.
 */
private java.awt.Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("JmTS Server IP");
			ivjLabel1.setBounds(101, 30, 97, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
private java.awt.Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("Check Port number");
			ivjLabel2.setBounds(101, 50, 115, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
private java.awt.Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("AS/400 IP");
			ivjLabel3.setBounds(101, 75, 64, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
private java.awt.Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("AS/400 User ID");
			ivjLabel4.setBounds(101, 95, 92, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
private java.awt.Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("AS/400 User Password");
			ivjLabel5.setBounds(101, 114, 137, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Wide label along the bottom, initially empty, that receives every handler's result text.
 */
private java.awt.Label getLblMag() {
	if (ivjLblMag == null) {
		try {
			ivjLblMag = new java.awt.Label();
			ivjLblMag.setName("LblMag");
			ivjLblMag.setText("");
			ivjLblMag.setBounds(29, 154, 485, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLblMag;
}
private java.awt.TextField getTextField2() {
	if (ivjTextField2 == null) {
		try {
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			ivjTextField2.setBounds(252, 30, 105, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField2;
}
private java.awt.TextField getTextField3() {
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new java.awt.TextField();
			ivjTextField3.setName("TextField3");
			ivjTextField3.setBounds(252, 50, 42, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField3;
}
private java.awt.TextField getTextField4() {
	if (ivjTextField4 == null) {
		try {
			ivjTextField4 = new java.awt.TextField();
			ivjTextField4.setName("TextField4");
			ivjTextField4.setBounds(252, 95, 72, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField4;
}
private java.awt.TextField getTextField5() {
	if (ivjTextField5 == null) {
		try {
			ivjTextField5 = new java.awt.TextField();
			ivjTextField5.setName("TextField5");
			ivjTextField5.setBounds(252, 75, 105, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField5;
}
private java.awt.TextField getTextField6() {
	if (ivjTextField6 == null) {
		try {
			ivjTextField6 = new java.awt.TextField();
			ivjTextField6.setName("TextField6");
			// Masks typed characters with '*', since this field carries the password.
			ivjTextField6.setEchoChar('*');
			ivjTextField6.setBounds(252, 114, 72, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField6;
}
/**
 * Empty body: every Throwable routed here is discarded.
 */
private void handleException(java.lang.Throwable exception) { }

/**
 * The frame is its own WindowListener and the ActionListener for all three buttons. The getters
 * create the buttons if the panel has not already done so.
 */
private void initConnections() {
	this.addWindowListener(this);
	getBtnCheck().addActionListener(this);
	getBtnClose().addActionListener(this);
	getBtnExit().addActionListener(this);
}
/**
 * Sets up a 543 by 211 frame with the component panel filling the center, then registers the
 * listeners.
 */
private void initialize() {
	this.setName("JmTSRmtControl");
	this.setLayout(new java.awt.BorderLayout());
	this.setSize(543, 211);
	this.setTitle("JmTS Remote Control");
	this.add(getContentsPane(), "Center");
	initConnections();
	jmtsCTL = new JmTSControl();
}
/**
 * Builds and shows the window. Before that, it looks up a window-closer class by name and
 * constructs it with the frame; if the class or constructor is absent, the Throwable is swallowed
 * and startup continues. Any other startup failure prints a message to standard error and the
 * stack trace to standard output.
 */
public static void main(String[] args) {
	try {
		JmTSRmtControl aJmTSRmtControl;
		aJmTSRmtControl = new JmTSRmtControl();
		try {
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { windowClass$("java.awt.Window") };
			Object[] parms = { aJmTSRmtControl };
			Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {};
		aJmTSRmtControl.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("java.awt.Frame\uc5d0 \ub300\ud55c main()\uc5d0\uc11c \uc608\uc678\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.");
		exception.printStackTrace(System.out);
	}
}
/**
 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
 * need no throws clause.
 */
static Class class$(String className) {
	Class theClass = null;

	try {
		theClass = Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	return theClass;
}
public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
/**
 * Only the frame's own closing event triggers disposal.
 */
public void windowClosing(WindowEvent e) {
	if (e.getSource() == this) 
		connEtoC1(e);
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}

	// Cached class object, resolved on first use
static Class windowClass;
/**
 * Resolves the class on the first call and returns the cached object afterwards, ignoring the
 * argument on later calls.
 */
static Class windowClass$(String className) {
	if (windowClass == null) 
		windowClass = class$(className);
	return windowClass;
}
}
