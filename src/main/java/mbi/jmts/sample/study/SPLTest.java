/*
 * AWT frame for browsing spooled files on an AS400 system. Connect opens one connection to the
 * print service and keeps it in a field. Get Spool lists the files of the user typed in the first
 * text field, keeping them in spl and showing one summary line per file. View loads the selected
 * file's data between the values of the two small fields into the text area, passing the Page
 * checkbox as a flag. Each button event goes through a connEto method that calls the handler and
 * shows its result, or any Throwable, in the bottom label.
 */
package mbi.jmts.sample.study;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.SpooledFile;
import com.ibm.as400.access.SpooledFileList;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import mbi.jmts.cs.CSDPC;
import mbi.jmts.cs.CSKeyFile;
import mbi.jmts.cs.CSSpooledFile;
import mbi.jmts.cs.CSSpooledFileList;
import mbi.jmts.dpc.DPCParameter;

/**
* Spooled File Test 
*/

 class SPLTest extends Frame implements ActionListener, WindowListener
{
	/**
	 * Created on the first Connect and reused by every later list and view request.
	 */
	private AS400 as400 = null;
	private Button ivjButton1 = null;
	
	private Panel ivjContentsPane = null;
	private Label ivjLabel1 = null;	
	private SpooledFileList list = null;
	private Button ivjButton2 = null;
	private TextField ivjTextField1 = null;
	private TextArea ivjTextArea1 = null;
	private List ivjListSpool = null;
	private Button ivjButton3 = null;
	/**
	 * Filled by Get Spool in the same order as the rows of ListSpool, so a selected list index
	 * picks the matching file in View.
	 */
	private CSSpooledFile[] spl = null;
	private Checkbox ivjCheckbox1 = null;
	private TextField ivjTextField2 = null;
	private TextField ivjTextField3 = null;
	
public SPLTest()
{
	super();
	initialize();
}

/**
 * Unlike the no-argument constructor, this one does not call initialize, so the frame gets no
 * controls or listeners.
 */
public SPLTest(String title)
{
	super(title);
}

/**
 * The getters return the same instance once built, so comparing sources by identity finds which
 * button fired.
 */
public void actionPerformed(ActionEvent e)
{
	if(e.getSource() == getButton1())
		connEtoC2(e);
	if(e.getSource() == getButton2())
		connEtoC3(e);
	if(e.getSource() == getButton3())
		connEtoC4(e);
}

public String button1_ActionPerformed()
{
	try
	{
		// Only the first call connects; later calls return the already-connected message without
		// checking the connection.
		if(as400 == null)
		{
			as400 = new AS400("203.0.113.80", "demouser", "PASSWORD");
			// The spooled file list needs the print service, so that service is connected right
			// away.
			as400.connectService(AS400.PRINT);
			return "AS400과 연결되었습니다.";
		}
		else
			return "AS400과 이미 연결되어 있습니다.";
	}
	catch(Exception e)
	{
		return e.toString();
	}
}

public String button2_ActionPerformed(String user)
{
	String spool = null;

	try
	{
		// The list is cleared before the fetch, so if getSpooledFiles throws, the list is empty
		// while spl still holds the previous array.
		getListSpool().removeAll();
		// Recovery Spooled File List
		CSSpooledFileList sl = new CSSpooledFileList(as400);
		// Filter by User
		sl.setUserFilter(user);

		spl = sl.getSpooledFiles();

		for ( int x = 0; x < spl.length; x++)
		{
			// Each row joins attribute values, requested by numeric ID, with three-space
			// separators in a fixed column order.
			spool = spl[x].getStringAttribute(104);
			spool += "   " + spl[x].getJobName();
			spool += "   " + spl[x].getStringAttribute(62);
			spool += "   " + spl[x].getJobNumber();
			spool += "   " + spl[x].getNumber();
			spool += "   " + spl[x].getStringAttribute(116);
			spool += "   " + spl[x].getStringAttribute(106);
			String date = spl[x].getStringAttribute(34);
			// Skips the first character and splits the next six in pairs, so "abcdefg" becomes
			// "bc/de/fg"; a value shorter than 7 characters throws and the catch below reports it.
			spool += "   " + date.substring(1,3) + "/" + date.substring(3,5) + "/" + date.substring(5,7);
			String time = spl[x].getStringAttribute(110);
			// Splits the first six characters in pairs, so "123456" becomes "12:34:56".
			spool += "   " + time.substring(0,2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
			spool += "   " + spl[x].getIntegerAttribute(111);
			spool += "   " + spl[x].getFloatAttribute(78);		

			getListSpool().add(spool);
		}
	}
	catch (Exception e)
	{
		// The message goes to the label; rows added before the failure stay in the list.
		return "An exception occurred" + e;
	}
	// Close the Spooled File List
	if (list != null)
		list.close();

	// Writer the information out to the screen
	return "SpooledFileList Retrieved Successfully";
}

/**
 * An index of -1 from an empty selection, or a null spl before Get Spool, throws here; the catch
 * prints it to the console, not the label.
 */
public void button3_ActionPerformed(int index, int from, int to, boolean page)
{
	try
	{		
		String[] strArray = spl[index].getSpoolData(from, to, page);
		
		// Cleared only after getSpoolData returns, so a failed read leaves the previous text in
		// place.
		getTextArea1().setText("");

		for (int i = 0; i < strArray.length; ++i) 
		{
			getTextArea1().append(strArray[i]);			
			getTextArea1().append("\n");		
		}

	}	
	catch(Exception e)
	{
		System.out.println(e.toString());
	}		
}

/**
 * connEtoC1:  (SpooledFileViewer.window.windowClosing(java.awt.event.WindowEvent) --> SpooledFileViewer.this.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}

/**
 * Button1 액션 이벤트를 처리한다.
 * @param arg1 java.awt.event.ActionEvent
 */
private String connEtoC2(java.awt.event.ActionEvent arg1) 
{
	String connEtoC2Result = null;
	try 
	{
		// The returned status is also shown in Label1 by connEtoM1.
		connEtoC2Result = this.button1_ActionPerformed();

		this.connEtoM1(connEtoC2Result);
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		this.handleException(ivjExc);
	}

	return connEtoC2Result;
}

/**
 * Button2 액션 이벤트를 처리한다.
 * @param arg1 java.awt.event.ActionEvent
 */
// 스풀 목록 조회 이벤트
private String connEtoC3(java.awt.event.ActionEvent arg1) 
{
	String connEtoC3Result = null;
	try 
	{
		// The user filter is taken from TextField1, which starts as "demouser".
		connEtoC3Result = this.button2_ActionPerformed((getTextField1().getText()));

		this.connEtoM2(connEtoC3Result);
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		this.handleException(ivjExc);
	}

	return connEtoC3Result;
}

/**
 * Button3 액션 이벤트를 처리한다.
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		// Non-numeric page fields throw NumberFormatException, which handleException reports in the
		// label.
		this.button3_ActionPerformed((getListSpool().getSelectedIndex()), (Integer.parseInt(getTextField2().getText())), (Integer.parseInt(getTextField3().getText())), (getCheckbox1().getState()));
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}

// 결과를 Label1에 표시한다.
private void connEtoM1(java.lang.String arg1) 
{
	try 
	{
		getLabel1().setText(arg1);
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		this.handleException(ivjExc);
	}
}

// 결과를 Label1에 표시한다.
private void connEtoM2(java.lang.String arg1) {
	try {
		getLabel1().setText(arg1);
	} catch (java.lang.Throwable ivjExc) {
		this.handleException(ivjExc);
	}
}

/**
 * Each getter builds its control on first call and fixes its pixel bounds, which place it because
 * the contents pane has no layout manager.
 */
private Button getButton1()
{
	if (ivjButton1 == null) 
	{
		try 
		{
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setBounds(14, 11, 55, 20);
			ivjButton1.setLabel("Connect");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}

private Button getButton2()
{
	if (ivjButton2 == null) 
	{
		try 
		{
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setBounds(85, 12, 70, 20);
			ivjButton2.setLabel("Get Spool");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}

private Button getButton3()
{
	if (ivjButton3 == null) {
		try {
			ivjButton3 = new java.awt.Button();
			ivjButton3.setName("Button3");
			ivjButton3.setBounds(244, 9, 109, 20);
			ivjButton3.setLabel("View");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton3;
}

private Checkbox getCheckbox1()
{
	if (ivjCheckbox1 == null) 
	{
		try 
		{
			ivjCheckbox1 = new java.awt.Checkbox();
			ivjCheckbox1.setName("Checkbox1");
			ivjCheckbox1.setBounds(492, 17, 93, 20);
			ivjCheckbox1.setLabel("Page");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjCheckbox1;
}

private Panel getContentsPane()
{
	if (ivjContentsPane == null) 
	{
		try 
		{
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			// With a null layout, each control is placed only by the bounds its getter sets.
			ivjContentsPane.setLayout(null);
			// The recursive getContentsPane calls return the field at once because it was assigned
			// above.
			getContentsPane().add(getButton1(), getButton1().getName());
			getContentsPane().add(getLabel1(), getLabel1().getName());
			getContentsPane().add(getButton2(), getButton2().getName());
			getContentsPane().add(getTextField1(), getTextField1().getName());
			getContentsPane().add(getListSpool(), getListSpool().getName());
			getContentsPane().add(getTextArea1(), getTextArea1().getName());
			getContentsPane().add(getButton3(), getButton3().getName());
			getContentsPane().add(getTextField2(), getTextField2().getName());
			getContentsPane().add(getTextField3(), getTextField3().getName());
			getContentsPane().add(getCheckbox1(), getCheckbox1().getName());
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}

private Label getLabel1()
{
	if (ivjLabel1 == null) 
	{
		try 
		{
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("Label1");
			// Shows "Label1" until the first status or exception text replaces it.
			ivjLabel1.setBounds(60, 504, 381, 20);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}

private List getListSpool()
{
	if (ivjListSpool == null) 
	{
		try 
		{
			ivjListSpool = new java.awt.List();
			ivjListSpool.setName("ListSpool");
			ivjListSpool.setBounds(15, 58, 792, 94);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjListSpool;
}

private TextArea getTextArea1()
{
	if (ivjTextArea1 == null) 
	{
		try 
		{
			ivjTextArea1 = new java.awt.TextArea();
			ivjTextArea1.setName("TextArea1");
			// A monospaced font keeps the columns of spooled lines aligned.
			ivjTextArea1.setFont(new java.awt.Font("monospaced", java.awt.Font.PLAIN, 12));
			ivjTextArea1.setBounds(16, 159, 834, 339);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjTextArea1;
}

private TextField getTextField1()
{
	if (ivjTextField1 == null) 
	{
		try 
		{
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
			ivjTextField1.setText("demouser");
			ivjTextField1.setBounds(163, 12, 70, 20);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}

private TextField getTextField2()
{
	if (ivjTextField2 == null) 
	{
		try 
		{
			ivjTextField2 = new java.awt.TextField();
			ivjTextField2.setName("TextField2");
			// Parsed as the from value of View; the default range is 1 to 100.
			ivjTextField2.setText("1");
			ivjTextField2.setBounds(378, 13, 36, 20);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjTextField2;
}

private TextField getTextField3()
{
	if (ivjTextField3 == null) {
		try {
			ivjTextField3 = new java.awt.TextField();
			ivjTextField3.setName("TextField3");
			ivjTextField3.setText("100");
			ivjTextField3.setBounds(430, 11, 36, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField3;
}

/**
 * Prints the exception and shows it in the label once the label exists.
 */
private void handleException(Throwable e) 
{
	e.printStackTrace(System.out);
	if (ivjLabel1 != null)
		ivjLabel1.setText(e.toString());
}

/**
 * The frame is the single listener for all three buttons and its own window events.
 */
private void initConnections() throws java.lang.Exception 
{
	this.addWindowListener(this);
	getButton1().addActionListener(this);
	getButton2().addActionListener(this);
	getButton3().addActionListener(this);
}

/**
 * The contents pane is built first, creating every control, so initConnections attaches listeners
 * to those same instances.
 */
private void initialize() 
{
	try 
	{
		setName("SpooledFileViewer");
		setLayout(new java.awt.BorderLayout());
		this.setSize(869, 548);
		// The BorderLayout center region makes the panel fill the frame.
		this.add(getContentsPane(), "Center");
		initConnections();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}

public static void main(java.lang.String[] args) 
{
	try 
	{
		/* Create part */
		SPLTest aSPLTest;
		aSPLTest = new SPLTest();
		// Along with the frame's own windowClosing, which disposes it, this adapter ends the VM
		// when the program is run from main.
		aSPLTest.addWindowListener(new java.awt.event.WindowAdapter() {
		    public void windowClosing(java.awt.event.WindowEvent e) {System.exit(0);};
		});
		aSPLTest.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("java.awt.Frame의 main()에서 예외 발생");
		exception.printStackTrace(System.out);
	}
}

/**
 * Fetches the spooled file at index from list, passes five of its values to the program spool in
 * library jmtslib, and then appends field 0 of every record of faxspl@ in the same library to the
 * text area, one line per record. Any exception is printed to the console.
 */
public void newView(int index)
{
	
	try
	{
		getTextArea1().setText("");

		// Openning spooled file
		list.openSynchronously();
		
		// Retreiving index(item number)
		SpooledFile theFile = (SpooledFile)list.getObject(index);

		// The list is closed once the entry is fetched; theFile is still used for its attributes
		// below.
		list.close();
		
		String spool1 = theFile.getStringAttribute(104);
		String spool2 = theFile.getJobName();
		String spool3 = theFile.getStringAttribute(62);
		String spool4 = theFile.getJobNumber();
		String spool5 = "" + theFile.getNumber();		

		// Remote Program Calling and Parameter
		CSDPC pgm = new CSDPC(as400, "jmtslib", "spool");
		// Holds the five values in positions 0 to 4, in the order they are set below.
		DPCParameter parm = new DPCParameter(5);
		parm.setParm(0, spool1, (short) 1, 10.0);
		parm.setParm(1, spool2, (short) 1, 10.0);
		parm.setParm(2, spool3, (short) 1, 10.0);
		parm.setParm(3, spool4, (short) 1, 6.0);
		parm.setParm(4, spool5, (short) 1, 6.0);

		pgm.call(parm);
		
		// Read only after pgm.call returns; readAll loads every record into one array.
		CSKeyFile spoolData = new CSKeyFile(as400, "jmtslib", "faxspl@");
		Record[] r = spoolData.readAll();

		for(int i = 0; i < r.length; i++)
		{
			String line;			

			// Field 0 is cast to String and given a trailing newline, so each record becomes one
			// line of the text area.
			line = (String)r[i].getField(0) + "\n";		
			getTextArea1().append(line);
		}
	}
	catch(Exception e)
	{
		System.out.println(e.toString());
	}
}

public void windowActivated(WindowEvent e) {
}

public void windowClosed(WindowEvent e) {
}

public void windowClosing(WindowEvent e) 
{
	// Only closing events from this frame dispose it.
	if(e.getSource() == this)
		connEtoC1(e);
}

public void windowDeactivated(WindowEvent e) 
{
}

public void windowDeiconified(WindowEvent e) 
{
}

public void windowIconified(WindowEvent e) 
{
}

public void windowOpened(WindowEvent e) 
{
}

}
