/*
 * Draws a scrolling strip chart of connection counts per service, refreshed about once a second on
 * its own thread. drawInit() paints a static info image with axes, legend and captions, and a
 * black scope image. On each tick run() shifts the scope image five pixels left, redraws the grid
 * in the freed strip and adds one segment per service, from its previous level to the count from
 * ServerEnvironments. paint() and run() both copy the scope image to the screen while holding its
 * lock. create() must run first, because it builds the images, and stop() ends the loop by
 * clearing the flag.
 */
package mbi.jmts.server.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;

import javax.swing.JPanel;

import mbi.jmts.server.ServerEnvironments;

/**
 * 서버의 접속량을 보여주는 화면(x축 -> 시간, y축->접속량)
 */
public final
class             OscilloScope
extends           Panel
implements        Runnable
{
	// Container Object
	private JPanel root = null;
	
	// Drawing member Object
	private Image     imgScope,          imgInfo;
	/**
	 * Draws into imgScope; it is replaced whenever drawInit() runs again.
	 */
	private Graphics  grpScope;
	private Thread    aThread;
	/**
	 * volatile, so the drawing thread sees the false value that stop() writes.
	 */
	private volatile boolean   m_isAlive;
	
	// Scope Resource
	private Rectangle boundInfo  = new Rectangle(0,  0, 600, 122);
	/**
	 * Starts at x 21 to leave room for the y-axis labels; its height of 100 gives one pixel per
	 * connection up to nMaxCount.
	 */
	private Rectangle boundScope = new Rectangle(21, 0, 579, 100);

	/**
	 * Each tick scrolls by five pixels, so a 579-pixel scope shows about 115 ticks, roughly 115
	 * seconds at the 1000 ms delay.
	 */
	private static final int    nDrwWidth = 5;
	private static final int    nMaxCount = 100;
	private static final int    nDelay = 1000;
	private final Color infoColor = Color.darkGray;
	private final Color frameColor= Color.black;
	private final Color barColor  = Color.darkGray;
	/**
	 * Last y per service, used as the start of the next segment.
	 */
	private int         cycle[];

	// Line type(JPC Service Name)
	private static Color[] lines = new Color[]{Color.white, Color.green.brighter(), Color.blue.brighter(), Color.yellow.brighter()};
	private static String[]  types = new String[]{"DDM", "DPC", "JDBC", "JP"};
	
	/**
	 * root 패널에 붙일 오실로스코프를 만든다.
	 */
	public OscilloScope(JPanel root) {
		this.root = root;
		setLayout(null);
		setBackground(Color.white);
		setSize(boundInfo.getSize());
	}
	
	public void create() {
		try {
			// Every trace starts at the bottom edge, which means a count of zero.
			cycle = new int[lines.length];
			for (int ii=0; ii<lines.length; ii++)
				cycle[ii] = boundScope.height;
			drawInit();
			grpScope.setColor(barColor);
			for (int ii=10; ii<boundScope.height; ii+=10)
				grpScope.drawLine(0,ii, boundScope.width, ii);
			if (aThread==null) {
				aThread = new Thread(this); aThread.start();
			}
			
			GridBagConstraints cont = null;
			// If root already has a second child, it moves to grid row 2 so this panel can take
			// row 1.
			if (root.getComponentCount()>1) {
				cont = ((GridBagLayout)root.getLayout()).getConstraints(root.getComponent(1));
				cont.gridy   = 2;
				((GridBagLayout)root.getLayout()).setConstraints(root.getComponent(1), cont);
			}
			
			cont = new GridBagConstraints();
				cont.gridx   = 0; cont.gridy   = 1;
				cont.fill    = GridBagConstraints.BOTH;
				cont.weightx = 0; cont.weighty = 0;
				cont.insets  = new Insets(4,0,0,0);
			root.add(this, cont);
			
			root.doLayout(); root.revalidate();
		}
		catch (Throwable e) {System.out.println("Exception ==> " + e + " from Oscilloscope.create().");}
	} 
	
	// 화면을 움직이게 한다.
	private void drawFrame(Graphics g) {
		// With width 579, delta is 574: copyArea shifts everything five pixels left, and the strip
		// from 574 to the right edge is cleared and gridded.
		int delta = boundScope.width - nDrwWidth;
		g.copyArea(0,0,boundScope.width,boundScope.height,-nDrwWidth,0);
		g.setColor(frameColor);
		g.fillRect(delta,0,boundScope.width,boundScope.height);
		
		// 선을 그린다.
		g.setColor(barColor);
		for (int idx=10; idx<boundScope.height; idx+=10)
			g.drawLine(delta,idx, boundScope.width, idx);
	}
	
	private void drawInit() {
		
		// system connection info
		imgInfo = root.createImage(boundInfo.width, boundInfo.height);
		Graphics g = imgInfo.getGraphics();
		g.setColor(infoColor);
		g.fillRect(0, 0, boundInfo.width, boundInfo.height);
		
		// scope 영역을 그려서 Border역활을 한다.
		g.setColor(Color.white);
		int py = boundScope.y + boundScope.height;
		
		g.drawLine(boundScope.x-1, boundScope.y,  boundScope.x-1, py);
		g.drawLine(boundScope.x-1, py, boundScope.x+boundScope.width-1, py);
		
		// Scope의 y축 좌표를 그린다.( 범례표시 )
		g.setFont(new Font("Dialog", Font.PLAIN, 12));
		FontMetrics fm = g.getFontMetrics();
		int fh = fm.getHeight();
		g.drawString("100", 0, fh);
		// "0" is indented by the width of "10", so it lines up under the last digit of "100", and
		// it is drawn half a line below the scope's bottom.
		g.drawString("0", fm.stringWidth("10"), boundScope.height + (fh >> 1));
		
		// 서비스별 선의 범례를 그린다.
		int px = boundScope.x;
			py+= (fh + 2);
		for (int ii=0; ii<lines.length; ii++) {
			g.setColor(lines[ii]);
			g.drawString(types[ii], px, py);
			px += fm.stringWidth(types[ii])+4;
		}
		
		// x축 범례와 서버 접속량 정보를 그린다.
		g.setColor(Color.white);
		// The caption is centered: x is half of the info width minus the text width.
		String txt = String.valueOf(1.0) + " 초당 발생하는 접속량(%)";
		g.drawString(txt, (boundInfo.width - fm.stringWidth(txt)) >> 1, py);
		
		// 최대 사용자수를 그린다.
		txt = "최대 사용자수 : " + String.valueOf(nMaxCount);
		g.drawString(txt, boundInfo.width - (fm.stringWidth(txt)+4), py);
		
		// Scope Image Frame
		imgScope = root.createImage(boundScope.width, boundScope.height);
		grpScope = imgScope.getGraphics();
		grpScope.setColor(frameColor);
		grpScope.fillRect(0, 0, boundScope.width, boundScope.height);
	}
	
	private void drawScope(int index, Graphics g) {
		g.setColor(lines[index]);
		
		String svrName = "";
		switch (index) {
			case 0 : svrName = "DDM"; break;
			case 1 : svrName = "DPC"; break;
			case 2 : svrName = "JDBC"; break;
			case 3 : svrName = "JP"; break;
		}
		
		long nCount = 0;
		try {nCount = ServerEnvironments.getCount(svrName);}
		catch (Exception e) {nCount = 0;}
		
		// line color( 넘어가면 빨강색 )
		if (nCount>nMaxCount) {
			nCount = nMaxCount;
			g.setColor(Color.red.brighter());
		}
		
		// draw line
		int py = cycle[index];
		// y is the height minus the count: a count of 30 gives y 70, and the segment runs from x
		// 574 to 578.
		cycle[index] = (int)(boundScope.height - nCount);
		g.drawLine(boundScope.width - nDrwWidth, py, boundScope.width - 1, cycle[index]);
	}
	
	public void paint(Graphics g) {
		// Nothing is drawn until create() has built both images.
		if (imgInfo!=null && imgScope!=null) {
			synchronized (imgInfo) {g.drawImage(imgInfo, boundInfo.x, boundInfo.y, null);}
			synchronized (imgScope){g.drawImage(imgScope, boundScope.x, boundScope.y, null);}
		}
	}
		
	/**
	 * Scope width follows the new width minus 21 while its height stays 100. Rebuilding the images
	 * clears the trace, but cycle keeps the last levels, so the next segments continue from them.
	 */
	public final void reshape(int px, int py, int pwidth, int pheight) {
		try {
			boundInfo.setSize(pwidth, pheight);
			boundScope.setSize(pwidth -boundScope.x, boundScope.height);
			drawInit();
			grpScope.setColor(barColor);
			for (int idx=10; idx<boundScope.height; idx+=10)
				grpScope.drawLine(0,idx, boundScope.width, idx);
		}
		catch (Exception e) {}
		super.reshape(px, py, pwidth, pheight);
	}
	
	public void run() {
		m_isAlive = true;
		while (m_isAlive) {
			// getGraphics() yields null while the panel is not displayable; that frame is skipped,
			// but the loop keeps sleeping and retrying.
			Graphics gScreen = (imgScope!=null) ? getGraphics() : null;
			if (gScreen!=null)
			synchronized (imgScope) { try {drawFrame(grpScope);
					for (int ii=0; ii<lines.length; ii++) drawScope(ii, grpScope);
					gScreen.drawImage(imgScope, boundScope.x, boundScope.y, null);}
				catch (Exception e) {System.out.println("Exception with ==> " + e + " from Oscilloscope.run().");}
				finally {gScreen.dispose();} }
			try {Thread.sleep(nDelay);}catch(Exception e){}
		}
	}
	
	public void stop() {
		try {
			root.remove(this); root.doLayout(); root.revalidate();
			// The thread is not joined; run() exits after its current sleep, once it sees the
			// cleared flag.
			if (aThread!=null) {m_isAlive = false; aThread = null;}
		}
		catch (Exception e) {}
	}
	
	/**
	 * Calling paint directly skips the background clear that AWT's default update does before
	 * painting.
	 */
	public final void update(Graphics g) {paint(g);}
}
