/*
 * Shows server job log entries for a chosen day or month in a multi-column listbox, and opens a
 * detail dialog for the selected row. The constructor lays out a checkbox and a date picker above
 * the listbox. create() adds the panel to the shared root, opens the keyed file and starts a
 * MasterHistoryThread that fills the listbox from a key built from the picked date. Changing the
 * date or the checkbox calls reload(), which stops and joins the running reader before it closes
 * and reopens the file and starts a new reader. A double-click or Enter on a row calls
 * showLogHistory(), and stop() removes the panel and releases the reader, the file and the dialog.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.AS400;
import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.DateChangedEvent;
import com.ibm.webrunner.widget.DateChangedListener;
import com.ibm.webrunner.widget.DatePicker;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JPanel;

import mbi.jmts.cs.CSKeyFile;
import mbi.swing.status.JStatus;

/**
 * 서버작업로그에 관한 리스트와 작업내역 보기
 */
public final
class                 MasterHistory
extends               Panel {
	/**
	 * Caller-supplied container: create() adds this panel below the root's existing children, and
	 * stop() removes it again.
	 */
	private JPanel root = null;
	
	/**
	 * Null-layout panel that holds the checkbox and date picker at fixed bounds; setBounds sizes
	 * it to the picker's height plus two pixels.
	 */
	private Panel     pickerPanel = null;
	/**
	 * When checked, the read key ends in "00", so the reader matches a whole month instead of a
	 * single day.
	 */
	private Checkbox  checker     = null;
	private DatePicker picker     = null;
	
	/**
	 * Shared with the reader thread, which appends rows to it while it reads.
	 */
	private MultiColumnListbox aMclb = null;
	private JStatus            status = null;
	private AS400   as400 = null;
	/**
	 * Keyed file opened by initConnection(); null means it is not open, and both create() and
	 * reload() give up with an error status while it stays null.
	 */
	private CSKeyFile csf = null;
	private MasterHistoryThread aReadThread = null;
	private LogHistoryDialog      dlgLogHistory = null;
	
	/**
	 * Column order matches the field order that MasterHistoryThread reads; iColWidth and iColAlign
	 * are indexed in parallel, so all three arrays must keep the same length of six.
	 */
	private static final
	String[]   columns = new String[]{"Date", "Time", "Thread#", "Job", "Client IP", "User"};
	private static final
	int[]      iColWidth = new int[]{70, 70, 60, 50, 92, 210};
	private static final
	Alignment[] iColAlign = new Alignment[]{Alignment.CENTER, Alignment.RIGHT, Alignment.RIGHT, Alignment.LEFT, Alignment.LEFT, Alignment.LEFT};
	
	/**
	 * Only double-clicks open the detail dialog; single clicks just select a row.
	 */
	static
	class                 Mouse
	extends               MouseAdapter {
		private final MasterHistory history;
		Mouse(MasterHistory history) { this.history = history;}
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount()!=2) return;
			history.showLogHistory();
		}
	}
	
	/**
	 * Typing Enter ('\n') on the listbox opens the detail dialog, just as a double-click does.
	 */
	static
	class                 Key
	extends               KeyAdapter {
		private final MasterHistory history;
		Key(MasterHistory history) { this.history = history;}
	    public void keyTyped(KeyEvent e) {
	    	if (e.getKeyChar()!='\n') return;
	    	history.showLogHistory();
	    }
	}
	
	/**
	 * A change to the checkbox or to the picked date rebuilds the list through reload().
	 */
	class Item implements ItemListener {
		public void itemStateChanged(ItemEvent e) { reload(); }
	}
	class DateChanged implements DateChangedListener {
		public void dateChanged(DateChangedEvent e) { reload(); }
	}
		
	/**
	 * getMonthly() must run before getDatePicker(), because the picker is placed to the right of
	 * the checkbox's current location and width.
	 */
	public MasterHistory(JPanel root, AS400 as400, JStatus status) {
		this.root   = root;
		this.as400  = as400;
		this.status = status;
		
		// Panel에 위젯들 배치
		setLayout(new BorderLayout());
		
		pickerPanel = new Panel(); pickerPanel.setLayout(null);
		pickerPanel.add(getMonthly());
		pickerPanel.add(getDatePicker());
		
		add(pickerPanel, BorderLayout.NORTH);
		add(getMclb(),BorderLayout.CENTER);
	}
		
	public void create() {
		try {
			GridBagConstraints cont = new GridBagConstraints();
				// The panel takes the root's next grid row (gridy equals the current child count)
				// and gets 200 pixels of extra vertical padding.
				cont.gridx   = 0; cont.gridy   = root.getComponentCount();
				cont.fill    = GridBagConstraints.BOTH;
				cont.ipadx   = 0; cont.ipady   = 200;
				cont.weightx = 0; cont.weighty = 0;
				cont.insets  = new Insets(4,0,2,0);
			root.add(this, cont);
			
			root.doLayout(); root.revalidate();
			status.setText("Wait a minute, please!");
			
			getMclb().removeAllRows();
			
			initConnection();
			
			// 작업로그파일을 열었는지 판단
			if (csf==null) { status.setText("Error! File was not opened."); return; }
			
			// A picker string of the form yyyy-mm-dd becomes yyyymmdd; in monthly mode the last
			// two characters are replaced, giving yyyymm00, which the reader treats as the whole
			// month.
			String aKeyString = restoreDate(getDatePicker().getDateString(), "-");
			if (getMonthly().getState()) aKeyString = aKeyString.substring(0,aKeyString.length()-2) + "00";
			aReadThread = new MasterHistoryThread(csf, aKeyString, getMclb(), status);
			aReadThread.start();
		}
		catch (Throwable e) {System.out.println("Exception with ==> " + e + " from MasterHistory.create().");}
	}
	
	/**
	 * Built once. With the checkbox at x 20 and 50 wide, the picker lands at x 70 and is 100 by 20
	 * pixels.
	 */
	private DatePicker getDatePicker() {
		if (picker==null)
		try {
			picker = new DatePicker();
			
			java.awt.Point loc = getMonthly().getLocation();
			int px = loc.x + getMonthly().getSize().width;
			picker.setBounds(px,0,100,20);
			
			picker.addDateChangedListener(new DateChanged());
		}
		catch (Exception e) {}
		return picker;
	}
	/**
	 * Created on first use with the same AS400 connection; a failed construction leaves it null.
	 */
	private LogHistoryDialog getLogHistoryDialog() {
		if (dlgLogHistory==null)
		try { dlgLogHistory = new LogHistoryDialog(as400); }
		catch (Throwable e) {}
		return dlgLogHistory;
	}
	
	/**
	* 작업로그 목록을 보여주는 다단(multi-column) Listbox를 만든다.
	*/
	private MultiColumnListbox getMclb() {
	    // Built once. The date and time columns share the selection background, and the Job column
	    // text is blue.
	    if (aMclb==null)
	    try {
	        aMclb = new MultiColumnListbox();
	        aMclb.setName("aMclb");
	        aMclb.setHorizontalSeparatorVisible(true);
	        aMclb.setVerticalSeparatorVisible(true);
	        aMclb.setContinuousDrag(true);
	        aMclb.setCaptionBarBackground(Color.cyan.darker());
	        aMclb.setBackground(Color.pink.brighter());
	        aMclb.setSelectionBackground(Color.lightGray);
	        
	        aMclb.addColumns(columns);
	        aMclb.getColumnInfo(0).setBackground(aMclb.getSelectionBackground());
	        aMclb.getColumnInfo(1).setBackground(aMclb.getSelectionBackground());
	        aMclb.getColumnInfo(3).setForeground(Color.blue);
	        
	        for (int ii=0; ii<columns.length; ii++) {
	        	aMclb.getColumnInfo(ii).setWidth(iColWidth[ii]);
	        	aMclb.getColumnInfo(ii).setAlignment(iColAlign[ii]);
	        	// Every column except Thread# (index 2) gets a sorter.
	        	if (ii!=2)
	        		aMclb.getColumnInfo(ii).setSorter(new SelectionSorter());
	        }
	        aMclb.addMouseListener(new Mouse(this));
	        aMclb.addKeyListener(new Key(this));
	        	        
	    } catch (Throwable e) {}
	    return aMclb;
	}
		
	private Checkbox getMonthly() {
		if (checker==null)
		try {
			checker = new Checkbox("월별", false);
			// Placed at x 20 and 50 pixels wide; setBounds later sets its height to match the date
			// picker.
			checker.setBounds(20,0,50,checker.getSize().height);
			checker.addItemListener(new Item());
		}
		catch (Exception e) {}
		return checker;
	}
	
	private void initConnection() {
		int count = 10;
		
		// The loop is skipped when csf is already open, and nothing happens at all when as400 is
		// null. The file is opened read-only with commit lock level NONE.
		if (as400!=null) {
			status.setText("Config...");
			while (csf==null) {
				try {csf = new CSKeyFile(as400,"JMTSLIB","JOBLM@");}
				catch (Exception e) {csf=null;}
				if (csf!=null)
				try {csf.open(CSKeyFile.READ_ONLY, 0, CSKeyFile.COMMIT_LOCK_LEVEL_NONE);}
				catch (Exception e) {csf=null;}
				if (csf==null) {
					// Each failed construction or open waits one second and tries again. Count runs from 9
					// down to 0, so the eleventh failure returns with csf still null.
					if (--count<0) return;
					System.out.println("JOBLM@ openning Exhausted! Will wait and try again in loop " + count);
					try {Thread.sleep(1000);}
					catch (InterruptedException e) {}
				}
			}
		}
	}
	
	/**
	 * The old reader is stopped and joined first, so it is no longer reading csf when the file is
	 * closed and reopened. The key is then built exactly as in create().
	 */
	private void reload() {
		if (aReadThread!=null) {
			aReadThread.stop();
			try {aReadThread.join();}
			catch (InterruptedException e) {}
			aReadThread = null;
		}
		
		status.setText("Wait a minute, please!");
		
		getMclb().removeAllRows();
		
		String aKeyString = restoreDate(getDatePicker().getDateString(), "-");
		if (getMonthly().getState()) aKeyString = aKeyString.substring(0,aKeyString.length()-2) + "00";
		
		// 이전에 사용된 연결의 자원을 해제시켜야 한다.
		try {
			// Closing and nulling csf makes initConnection() open a fresh file. If csf is already
			// null, the exception is caught here and the open still takes place.
			csf.close();
			csf=null;
		}
		catch (Exception e) {}
		
		initConnection();
		
		// 작업로그파일을 열었는지 판단
		if (csf==null) { status.setText("Error! File was not opened."); return; }
		
		aReadThread = new MasterHistoryThread(csf, aKeyString, getMclb(), status);
		aReadThread.start();
	}
	
	/**
	 * Removes the first two separators: yyyy-mm-dd with "-" gives yyyymmdd, and yyyy/mm/dd with
	 * "/" gives the same. The trailing blank that editDate adds is dropped by the final trim. Null
	 * or empty input gives "".
	 */
	private String restoreDate(String edatestr, String edsp) {
		String dtestr = "";
		if (edatestr!=null && edatestr.length()>0) {
			int idx = edatestr.indexOf(edsp);
			dtestr += edatestr.substring(0,idx);
			edatestr = edatestr.substring(idx+1);
			idx = edatestr.indexOf(edsp);
			dtestr += edatestr.substring(0,idx);
			dtestr += edatestr.substring(idx+1);
		}
		return dtestr.trim();
	}
	/**
	 * Reverses the reader's editTime: "12:34:56.78 " becomes "12345678" after the trim. Null or
	 * empty input gives "".
	 */
	private String restoreTime(String etimestr) {
		String ttimestr = "";
		if (etimestr!=null && etimestr.length()>0) {
			int idx = etimestr.indexOf(":");
			ttimestr += etimestr.substring(0,idx);
			etimestr = etimestr.substring(idx+1);
			idx = etimestr.indexOf(":");
			ttimestr += etimestr.substring(0,idx);
			etimestr = etimestr.substring(idx+1);
			idx = etimestr.indexOf(".");
			ttimestr += etimestr.substring(0,idx);
			ttimestr += etimestr.substring(idx+1);
		}
		return ttimestr.trim();
	}
		
	public void setBounds(int px, int py, int pwidth, int pheight) {
		super.setBounds(px, py, pwidth, pheight);
		// Child bounds are relative to this panel, so the origin is reset to 0,0; every control
		// row uses the date picker's current height.
		px = 0; py = 0;
		
		int in_height = ((Container)getDatePicker()).getSize().height;
		
		// Monthly
		java.awt.Point loc = getMonthly().getLocation();
		getMonthly().setBounds(loc.x,0,getMonthly().getSize().width,in_height);
		
		loc = ((Container)getDatePicker()).getLocation();
		((Container)getDatePicker()).setBounds(loc.x,0,((Container)getDatePicker()).getSize().width,in_height);
		
		// The picker panel is two pixels taller than its controls, and the listbox starts one
		// pixel below it.
		in_height += 2; py = 0;
		pickerPanel.setBounds(px,py,pwidth,in_height);
		((Container)getDatePicker()).doLayout();
		
		py += (in_height + 1);
		getMclb().setBounds(px , py, pwidth, pheight - in_height);
	}
	
	/**
	 * Turns the displayed row back into raw key values: the date and time without separators, and
	 * the thread number as a BigDecimal. A Job value of DDM, in any case, selects the dialog mode.
	 * A visible dialog is reset with the new keys; otherwise it is shown. Any exception during the
	 * conversion is printed, and the dialog is left as it was.
	 */
	private void showLogHistory() {
		Object[] keyData   = getMclb().getSelectedRow();
		Object[] aDataKeys = null;
		try {
			aDataKeys = new Object[3];
			aDataKeys[0] = restoreDate((String)keyData[0], "/");
			aDataKeys[1] = restoreTime((String)keyData[1]);
			
			// remove the trailing blank of the thread number
			String tseq = (String)keyData[2];
			if (tseq!=null && tseq.length()>0) {
				// The reader writes this column as the decimal plus a blank, so after the last
				// character is dropped Integer.parseInt sees only digits.
				tseq = tseq.substring(0,tseq.length()-1);
				aDataKeys[2] = BigDecimal.valueOf(Integer.parseInt(tseq));
			}
			
			boolean instDDM = ((String)keyData[3]).equalsIgnoreCase("DDM");
			
			if (getLogHistoryDialog().isVisible()) getLogHistoryDialog().reset(instDDM, aDataKeys);
			else getLogHistoryDialog().show(instDDM, aDataKeys);
		}
		catch (Exception e) {System.out.println("Exception with ==> " + e + " from MasterHistory.showLogHistory().");}
	}
	
	/**
	 * Detaches from root first, then stops and joins the reader before closing csf; the dialog is
	 * disposed only if it is showing. The first exception ends the sequence and is ignored.
	 */
	public void stop() {
		try {
			root.remove(this); root.doLayout(); root.revalidate();
			if (aReadThread!=null) {
				aReadThread.stop();
				aReadThread.join();
				aReadThread = null;
			}
			if (csf!=null) { csf.close(); csf = null; }
			if (getLogHistoryDialog().isVisible()) getLogHistoryDialog().dispose();
		}
		catch (Exception e) {}
	}
}
