/*
 * Shows an AWT window that connects to an AS/400 database over JDBC and looks up a person's
 * department by name. The no-argument constructor builds the component tree through lazily created
 * getters and registers one IvjEventHandler. That handler sends the connect button to connectToDb,
 * the department button to getRecord, and window closing to dispose followed by closing the
 * connection. connectToDb must succeed before getRecord can work, because both share the dbConnect
 * field. Results come back as strings that the connEtoM methods write into the status bar labels.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400JDBCDriver;

import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class JDBCExample extends Frame
{
	/**
	 * Connection shared by connectToDb, getRecord and the window-closing handler; it is null until
	 * the first successful connect.
	 */
	private Connection dbConnect; 
	/**
	 * Holds the statement getRecord last prepared, so that its finally block can close it.
	 */
	private Statement psSingleRecord;
	private PreparedStatement psAllRecord;
	private Statement psUpdateRecord;
	private Statement psAddRecord;
	private Statement psDeleteRecord;

	private java.awt.Panel ivjContentsPane = null;
	/**
	 * One handler instance serves the frame and both buttons; initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private java.awt.Panel ivjJDBCExamplePane = null;
	private java.awt.Panel ivjStatusBarPane = null;
	private java.awt.Label ivjStatusMsg1 = null;
	private java.awt.Label ivjStatusMsg2 = null;
	private java.awt.Button ivjbtnConnect = null;

	private java.awt.Button ivjbtnDepart = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel3 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private java.awt.TextField ivjtxtDepart = null;
	private java.awt.TextField ivjtxtName = null;
	private java.awt.TextField ivjtxtPassword = null;
	private java.awt.TextField ivjtxtSystem = null;
	private java.awt.TextField ivjtxtUser = null;
	
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener 
	{
			public void actionPerformed(java.awt.event.ActionEvent e) 
			{
				// Comparing by identity works because each button getter returns the same cached
				// instance after its first call.
				if (e.getSource() == JDBCExample.this.getbtnConnect()) 
					connEtoC2(e);
				if (e.getSource() == JDBCExample.this.getbtnDepart()) 
					connEtoC3(e);
			};

			public void windowActivated(java.awt.event.WindowEvent e) 
			{
			};
			
			public void windowClosed(java.awt.event.WindowEvent e) 
			{
			};
			
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				// Both checks test the same source, so a single close event runs connEtoC1 and
				// then connEtoC4: the frame is disposed first and the connection is closed second.
				if (e.getSource() == JDBCExample.this) 
					connEtoC1(e);
				if (e.getSource() == JDBCExample.this) 
					connEtoC4(e);
			};
			
			public void windowDeactivated(java.awt.event.WindowEvent e) 
			{
			};
			
			public void windowDeiconified(java.awt.event.WindowEvent e) 
			{
			};
			
			public void windowIconified(java.awt.event.WindowEvent e) 
			{
			};
			
			public void windowOpened(java.awt.event.WindowEvent e) 
			{
			};

	};
/**
 * JDBCEamplet 생성자
 */
public JDBCExample()
{
	super();
	initialize();
}
/**
 * Constructor JDBCExample: 
 * create a new JDBCExample frame with the specified title,
 */
public JDBCExample(String title)
{
	// Only the superclass constructor runs here, so a frame built this way gets no components and
	// no listeners.
	super(title);
	
}
public  String connectToDb(String systemName, String userid, String password )
 throws Exception
{			

	//JDBC 드라이버 등록
	try 
 	{
		// Register the IBM AS400 JDBC driver
		DriverManager.registerDriver(new AS400JDBCDriver());
		// The previous connection is kept so it is closed only after the new one opens; if
		// getConnection throws, dbConnect still holds the old connection, which stays open.
		Connection old = dbConnect;
		
        // Connect to the AS400 DataBase
         dbConnect = DriverManager.getConnection (new StringBuffer("jdbc:as400://").append(systemName).append("/sampledb;naming=sql").toString(), userid, password);
		if (old != null) try { old.close(); } catch(SQLException sqle) {}
	} 
	catch(SQLException sqle) 
	{
		System.out.println(sqle.toString());
		// connEtoC2 shows this text in both status labels.
		return "Connection Failed.";
	}
	catch(Exception e) 
	{
		System.out.println(e.toString());
	} 
	
	return new StringBuffer("Connected to AS/400, ").append(systemName).toString();
}
/**
 * windowClosing 이벤트 처리 comment.
 * @param event java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent event) 
{
	try 
	{
		// dispose produces a windowClosed event, and the listener added in main exits the JVM on
		// that event.
		this.dispose();
	}
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * actionPerformed 이벤트 처리 comment.
 * @param event AWT ActionEvent의 설명을 수신
 * @return java.lang.String의 설명을 리턴
 */
private String connEtoC2(ActionEvent event) 
{
	String connEtoC2Result = null;
	try 
	{
		// The three text fields are read at click time; anything that escapes connectToDb is
		// caught below.
		connEtoC2Result = connectToDb(gettxtSystem().getText(), gettxtUser().getText(), gettxtPassword().getText());
		// The same result string goes to both status labels.
		connEtoM1(connEtoC2Result);
		connEtoM2(connEtoC2Result);
	} 
	catch (Throwable ivjExc) 
	{
		// On failure only StatusMsg2 is cleared; StatusMsg1 keeps its previous text.
		connEtoM3(ivjExc);
	}

	return connEtoC2Result;
}
/**
 * actionPerformed 이벤트 처리 comment.
 * @param event AWT ActionEvent의 설명을 수신
 * @return java.lang.String의 설명을 리턴
 */
private String connEtoC3(ActionEvent event) 
{
	String connEtoC3Result = null;
	try 
	{
		// getRecord writes the department straight into txtDepart and returns only a status
		// message, which is shown in StatusMsg2.
		connEtoC3Result = getRecord(gettxtName().getText(), gettxtDepart());
		connEtoM1(connEtoC3Result);
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}

	return connEtoC3Result;
}
/**
 * windowClosing 이벤트 처리 comment.
 * @param event java.awt.event.WindowEvent
 */
private void connEtoC4(WindowEvent event) 
{
	try 
	{
		// If no connection was ever made, dbConnect is null and the close throws
		// NullPointerException, which this catch passes to handleException.
		this.jDBCExample_WindowClosing(event);
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * 결과를 StatusMsg2에 표시한다.
 */
private void connEtoM1(String result) 
{
	try 
	{
		getStatusMsg2().setText(result);
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * 결과를 StatusMsg1에 표시한다.
 */
private void connEtoM2(String result) 
{
	try 
	{
		this.getStatusMsg1().setText(result);
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * 예외 발생 시 StatusMsg2를 비운다.
 */
private void connEtoM3(Throwable exception) 
{
	try 
	{
		getStatusMsg2().setText(new String());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
/**
 * Return btnConnect
 * @return java.awt.Button 레퍼런스를 리턴한다.
 */
private java.awt.Button getbtnConnect() 
{
	// Every getter of this kind creates and configures its component on the first call, caches it
	// in the field, and returns the cached instance afterwards.
	if (ivjbtnConnect == null) 
	{
		try 
		{
			ivjbtnConnect = new java.awt.Button();
			ivjbtnConnect.setName("btnConnect");
			// Absolute bounds matter because JDBCExamplePane uses no layout manager.
			ivjbtnConnect.setBounds(261, 175, 157, 20);
			ivjbtnConnect.setLabel("데이터베이스 연결");
			
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjbtnConnect;
}
/**
 * Return btnDepart
 * @return java.awt.Button 레퍼런스를 리턴한다.
 */
private java.awt.Button getbtnDepart() 
{
	if (ivjbtnDepart == null) 
	{
		try 
		{
			ivjbtnDepart = new java.awt.Button();
			ivjbtnDepart.setName("btnDepart");
			ivjbtnDepart.setBounds(261, 219, 158, 20);
			ivjbtnDepart.setLabel("부서가져오기");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjbtnDepart;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() 
{
	if (ivjContentsPane == null) 
	{
		try 
		{
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.BorderLayout());
			// The field is already assigned at this point, so these calls to getContentsPane
			// return it instead of recursing again.
			getContentsPane().add(getStatusBarPane(), "South");
			getContentsPane().add(getJDBCExamplePane(), "Center");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the JDBCExamplePane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getJDBCExamplePane() 
{
	if (ivjJDBCExamplePane == null) 
	{
		try 
		{
			ivjJDBCExamplePane = new java.awt.Panel();
			ivjJDBCExamplePane.setName("JDBCExamplePane");
			// With a null layout, each child keeps the bounds set in its getter; for example,
			// Label1 sits at x 43, y 34 and is 51 by 20 pixels.
			ivjJDBCExamplePane.setLayout(null);
			getJDBCExamplePane().add(getLabel1(), getLabel1().getName());
			getJDBCExamplePane().add(getLabel2(), getLabel2().getName());
			getJDBCExamplePane().add(gettxtName(), gettxtName().getName());
			getJDBCExamplePane().add(gettxtDepart(), gettxtDepart().getName());
			getJDBCExamplePane().add(getLabel3(), getLabel3().getName());
			getJDBCExamplePane().add(getLabel4(), getLabel4().getName());
			getJDBCExamplePane().add(getLabel5(), getLabel5().getName());
			getJDBCExamplePane().add(gettxtSystem(), gettxtSystem().getName());
			getJDBCExamplePane().add(gettxtUser(), gettxtUser().getName());
			getJDBCExamplePane().add(gettxtPassword(), gettxtPassword().getName());
			getJDBCExamplePane().add(getbtnConnect(), getbtnConnect().getName());
			getJDBCExamplePane().add(getbtnDepart(), getbtnDepart().getName());
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJDBCExamplePane;
}
/**
 * Return Label1
 * @return java.awt.Label 레퍼런스를 리턴한다.
 */
private java.awt.Label getLabel1() 
{
	if (ivjLabel1 == null) 
	{
		try 
		{
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("이름  :");
			ivjLabel1.setBounds(43, 34, 51, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return Label2
 * @return java.awt.Label 레퍼런스를 리턴한다.
 */
private java.awt.Label getLabel2() 
{
	if (ivjLabel2 == null) 
	{
		try 
		{
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("부서  :");
			ivjLabel2.setBounds(43, 77, 51, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return Label3
 * @return java.awt.Label 레퍼런스를 리턴한다.
 */
private java.awt.Label getLabel3() 
{
	if (ivjLabel3 == null) 
	{
		try 
		{
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setText("시스템명");
			ivjLabel3.setBounds(266, 35, 68, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return Label4
 * @return java.awt.Label 레퍼런스를 리턴한다.
 */
private java.awt.Label getLabel4()
{
	if (ivjLabel4 == null) 
	{
		try 
		{
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("사용자");
			ivjLabel4.setBounds(264, 79, 51, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return Label5
 * @return java.awt.Label 레퍼런스를 리턴한다.
 */
private java.awt.Label getLabel5() 
{
	if (ivjLabel5 == null) 
	{
		try 
		{
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("암호");
			ivjLabel5.setBounds(263, 125, 51, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
public  String getRecord(String name, TextField depart)
{		
	ResultSet rs = null;
	// The name is bound to the placeholder through setString rather than being joined into the SQL
	// text.
	String sql = "SELECT * FROM TESTLIB WHERE NAME = ?";
	// Trimming makes an input of " A12 " match the value A12. A null name throws here, before the
	// try, and connEtoC3 catches it.
	String key = name.trim();

	try 
	{
		// Before any connect, dbConnect is null, so this throws NullPointerException and the
		// generic catch returns "Error during SELECT.".
		PreparedStatement ps = dbConnect.prepareStatement(sql);
		ps.setString(1, key);
		// Storing the statement lets the finally block close it; under JDBC, closing a statement
		// also closes its open result set.
		psSingleRecord = ps;
		rs = ps.executeQuery();

		// Only the first matching row is read; any further rows with the same name are ignored.
		if (! rs.next())
		{
			// A single space overwrites any department left over from an earlier lookup.
			depart.setText(" ");
			return "Record not fount.";
		}
		else
		{
			depart.setText(rs.getString("DEPARTNAME"));
		}
	} 
	catch(SQLException sqle) 
	{
		System.out.println(sqle.toString());
		sqle.printStackTrace();
		return "Error during SQLExecution at SELECT.";
	}
	catch(Exception e)
	{
		System.out.println(e.toString());
		return "Error during SELECT.";
	}
	finally
	{
		// Runs on every path, including the early returns above.
		try { if (psSingleRecord != null) psSingleRecord.close(); } catch(SQLException sqle) {}
	}
	
    return "Record found";
}
/**
 * Return the StatusBarPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getStatusBarPane() 
{
	if (ivjStatusBarPane == null) 
	{
		try 
		{
			ivjStatusBarPane = new java.awt.Panel();
			ivjStatusBarPane.setName("StatusBarPane");
			ivjStatusBarPane.setLayout(new java.awt.BorderLayout());
			getStatusBarPane().add(getStatusMsg1(), "West");
			getStatusBarPane().add(getStatusMsg2(), "Center");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjStatusBarPane;
}
/**
 * Return the StatusMsg1 property value.
 * @return java.awt.Label
 */
private java.awt.Label getStatusMsg1() 
{
	if (ivjStatusMsg1 == null) 
	{
		try 
		{
			ivjStatusMsg1 = new java.awt.Label();
			ivjStatusMsg1.setName("StatusMsg1");
			ivjStatusMsg1.setText("메시지");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjStatusMsg1;
}
/**
 * Return the StatusMsg2 property value.
 * @return java.awt.Label
 */
private java.awt.Label getStatusMsg2() 
{
	if (ivjStatusMsg2 == null) 
	{
		try 
		{
			ivjStatusMsg2 = new java.awt.Label();
			ivjStatusMsg2.setName("StatusMsg2");
			ivjStatusMsg2.setText("");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjStatusMsg2;
}
/**
 * Return txtDepart
 * @return java.awt.TextField 레퍼런스를 리턴한다.
 */
private java.awt.TextField gettxtDepart() 
{
	if (ivjtxtDepart == null) 
	{
		try 
		{
			ivjtxtDepart = new java.awt.TextField();
			ivjtxtDepart.setName("txtDepart");
			ivjtxtDepart.setBounds(119, 79, 95, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjtxtDepart;
}
/**
 * Return txtName
 * @return java.awt.TextField 레퍼런스를 리턴한다.
 */
private java.awt.TextField gettxtName() 
{
	if (ivjtxtName == null) 
	{
		try 
		{
			ivjtxtName = new java.awt.TextField();
			ivjtxtName.setName("txtName");
			ivjtxtName.setBounds(119, 34, 97, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjtxtName;
}
/**
 * Return txtPassword
 * @return java.awt.TextField 레퍼런스를 리턴한다.
 */
private java.awt.TextField gettxtPassword() 
{
	if (ivjtxtPassword == null) 
	{
		try 
		{
			ivjtxtPassword = new java.awt.TextField();
			ivjtxtPassword.setName("txtPassword");
			// The asterisk echo hides the typed password on screen.
			ivjtxtPassword.setEchoChar('*');
			ivjtxtPassword.setBounds(337, 123, 80, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjtxtPassword;
}
/**
 * Return txtSystem
 * @return java.awt.TextField 레퍼런스를 리턴한다.
 */
private java.awt.TextField gettxtSystem() 
{
	if (ivjtxtSystem == null) 
	{
		try 
		{
			ivjtxtSystem = new java.awt.TextField();
			ivjtxtSystem.setName("txtSystem");
			ivjtxtSystem.setBounds(337, 34, 82, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjtxtSystem;
}
/**
 * Return txtUser
 * @return java.awt.TextField 레퍼런스를 리턴한다.
 */
private java.awt.TextField gettxtUser() 
{
	if (ivjtxtUser == null) 
	{
		try 
		{
			ivjtxtUser = new java.awt.TextField();
			ivjtxtUser.setName("txtUser");
			ivjtxtUser.setBounds(337, 78, 81, 20);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjtxtUser;
}
/**
 * 발생한 예외를 무시한다.
 */
private void handleException(Throwable exception) 
{
}
/**
 * 이벤트 리스너를 등록한다.
 */
private void initConnections() throws Exception 
{
	// These registrations run after the content is built, so the button getters return the
	// components already placed in the pane.
	this.addWindowListener(ivjEventHandler);
	getbtnConnect().addActionListener(ivjEventHandler);
	getbtnDepart().addActionListener(ivjEventHandler);
}
/**
 * 프레임을 초기화한다.
 */
private  void initialize() 
{
	try 
	{
		setName("JDBCExample");
		setLayout(new java.awt.BorderLayout());
		// main reads this size to centre the frame.
		setSize(460, 300);
		setTitle("JDBCExample");
		add(getContentsPane(), "Center");
		initConnections();
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}
public void jDBCExample_WindowClosing(WindowEvent windowEvent) 
{
	try 
	{
		System.out.println("in");
		dbConnect.close();
	}
	catch(SQLException sqle) 
	{
		System.err.println(sqle.toString());
	}
}
/**
 * 애플리케이션 실행 시작 지점인 main() 메소드.
 * @param args문자열이 커맨드라인 인수를 포함하는 배열
 */
public static void main(java.lang.String[] args) 
{
	try 
	{
		JDBCExample aJDBCExample;
		
		aJDBCExample = new mbi.jmts.server.JDBCExample();
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		java.awt.Dimension frameSize = aJDBCExample.getSize();
		// Clamping keeps the centring offset from going negative on a screen smaller than 460 by
		// 300.
		if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width) frameSize.width = screenSize.width; 
		// For example, a 1920 by 1080 screen with a 460 by 300 frame puts the frame at (730, 390).
		aJDBCExample.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

		// 종료
	    aJDBCExample.addWindowListener(new java.awt.event.WindowAdapter() {
	        // This second window listener ends the process once dispose in connEtoC1 has closed
	        // the window.
	        public void windowClosed(java.awt.event.WindowEvent e) { System.exit(0); }
	    });

		aJDBCExample.setVisible(true);
	}
	catch (Throwable exception) 
	{
		System.err.println("JDBCExample의 main()에서 예외 발생");
		exception.printStackTrace(System.out);
	}
}
/**
 * statusBar를 표시/숨김 한다.
 */
public void viewStatusBar() 
{
	// Each call flips visibility, so calling it twice restores the original state.
	getStatusBarPane().setVisible(!getStatusBarPane().isVisible());
}
}
