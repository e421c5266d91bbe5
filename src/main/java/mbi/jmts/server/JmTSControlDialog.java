/*
 * Builds a server-control dialog: a tree whose top-level rows are the configured server types,
 * with their running servers as children, beside a form with IP, port, connection count and
 * timeout fields and Start, Check and Stop buttons. Construction builds each widget lazily through
 * its getter, then config fills the tree from ServerEnvironments and the controller's manager and
 * attaches the tree listeners. Selecting a node runs selectNode, which enables buttons and fills
 * fields from the node's TypeDescript or ServerDescript. Buttons route through actionPerformed to
 * onServerStart, onServerCheck and onServerStop, which call m_controller or open a socket and then
 * update the tree. The m_isLock flag stops one handler from running inside another, because
 * handlers change the selection and expansion, and those changes fire further events.
 */
package mbi.jmts.server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import mbi.awt.gradation.TitleLabel;
import mbi.jmts.common.X;
import mbi.jmts.logon.AS400LogonDialog;
import mbi.jmts.logon.LogonProcessor;
import mbi.jmts.remote.RmtCellRenderer;
import mbi.jmts.remote.ServerDescript;
import mbi.jmts.remote.TypeDescript;
import mbi.swing.dialog.CenterDialog;
import mbi.swing.text.LimittedTextField;
import mbi.swing.wallpaper.JBackgroundPanel;

final class JmTSControlDialog
 extends CenterDialog
 implements ActionListener {
    /**
     * Request code written as the first int of a check message in onServerCheck, before the three
     * UTF strings.
     */
    private static final int SERVER_CHECK = 3;
    /**
     * Guard flag read through isActionEnable and set through setActionEnable; while it is true,
     * the selection, expansion and button handlers return at once, so tree changes they make
     * themselves do not re-enter them.
     */
    private   boolean      m_isLock     = false;
    /**
     * Path last handed to swapExpandNode; null until the first expansion is recorded.
     */
    private   TreePath     m_before     = null;
    /**
     * Stays null when the no-argument constructor is used; start, stop and the logon getters call
     * it, and controlTimeout and makeList cast it to JmTS.
     */
    private   ServerController m_controller = null;
    /**
     * Shared with TreeClickAdapter, which resets the controls after a click outside any row and
     * selects the clicked row otherwise.
     */
    final     MouseListener m_treeMouseAdapter = new TreeClickAdapter (this);
    final     TreeSelectionListener m_treeSelectionListener = new TreeSelectionListener () {
        public final void valueChanged (TreeSelectionEvent evt) {
            // Skipped while another handler holds the lock; that is how the setSelectionPath call
            // in onServerStart avoids a second selectNode run.
            if (!isActionEnable ())
                return;

            setActionEnable (false);
            try {
                TreePath  path = evt.getNewLeadSelectionPath ();
                // A null lead path means the selection was cleared, so the form goes back to its
                // idle state instead of describing a node.
                if (path == null)
                    clearControls ();
                else
                    selectNode ((DefaultMutableTreeNode)path.getLastPathComponent ());
            }
            catch (Throwable e) {
                //  <<ignore>>
            }
            finally {
                // Runs even after an exception, so a failed selection never leaves the dialog
                // locked.
                setActionEnable (true);
            }
        }//valueChanged()
    };//TreeSelectionListener

    /**
     * Widget fields below start null and are filled once by their get methods, which build and
     * cache each component on the first call.
     */
    private   javax.swing.JPanel    ivjCenterDialogContentPane = null;
    private   JLabel          ivjJLabel1 = null;
    private   JBackgroundPanel ivjJPanel2 = null;
    private   JPanel          ivjJPanel3 = null;
    private   JLabel          ivjJLabel3 = null;
    private   JLabel          ivjJLabel = null;
    private   JLabel          ivjJLabel41 = null;
    private   LimittedTextField ivjtfTimeout = null;
    private   JLabel          ivjAnime = null;
    private   JButton         ivjbtnCheckServer = null;
    private   JButton         ivjbtnStartServer = null;
    private   JComboBox       ivjcbIP = null;
    private   TitleLabel      ivjCtrlTitle = null;
    private   JLabel          ivjJLabel11 = null;
    private   JLabel          ivjJLabel111 = null;
    private   JPanel          ivjJPanel = null;
    private   JPanel          ivjJPanel11 = null;
    private   JPanel          ivjJPanel4 = null;
    private   LimittedTextField ivjtfConnCnt = null;
    private   LimittedTextField ivjtfServerPort = null;
    private   JTree           ivjTree = null;
    private   JScrollPane     ivjTreeScroller = null;
    private   JButton         ivjbtnStopServer = null;

    /**
     * Builds the same layout with no controller; handlers that reach m_controller then fail inside
     * their try blocks and do nothing.
     */
    public JmTSControlDialog () {
        super ();
        initialize ();
    }
    /**
     * Rejects a null controller before building any widget, because config, run from initialize,
     * reads the controller's manager to list running servers.
     */
    public JmTSControlDialog (ServerController controller) throws Exception {
        super ();
        if (controller == null)
            throw new Exception ("ServerController 개체는 반드시 있어야 합니다.");

        m_controller = controller;

        initialize ();
    }
    /**
     * 사용자가 버튼을 눌렀을 때.
     */
    public void actionPerformed (ActionEvent e) {
        // Matches by identity against the cached buttons; once built, each getter returns the same
        // instance, so == is reliable. Each branch goes through a connEtoC wrapper that drops
        // exceptions.
        if (e.getSource () == getbtnStartServer())
            connEtoC1 (e); //  서버를 기동한다.
        if (e.getSource () == getbtnCheckServer())
            connEtoC2 (e); //  서버 점검
        if (e.getSource () == getbtnStopServer())
            connEtoC3 (e); //  중지 요청
    }
    /**
     * 컨트롤들의 상태를 초기화한다.
     */
    private void  clearControls () {
        // Idle state with nothing selected: IP and port are editable, but every button is off,
        // since Start needs a type node and Check or Stop need a server node; the connection count
        // is disabled and cleared.
        getcbIP().setEnabled (true);
        setEnablePort (true);
        setEnableConnCnt (false);
        getbtnStartServer().setEnabled (false);
        getbtnCheckServer().setEnabled (false);
        getbtnStopServer().setEnabled (false);
    }//clearControls()
    /**
     * 컨트롤들의 속성을 설정한다.
     */
    private void config () {
        // getResource returns null for a missing image and the ImageIcon constructor then throws;
        // the Throwable is ignored, so the label simply has no picture and setup continues.
        try {
            //  애니메이션을 설정한다.
            getAnime ().setIcon (new ImageIcon (getClass ().getResource ("/images/anime/animate.gif")));
        }
        catch (Throwable e) {
            //    <<ignore>>
        }
        // The wallpaper is painted behind the whole control form, which is why JPanel4 and the
        // three buttons are made transparent.
        try {
            //  배경 그림을 설정한다.
            getJPanel2 ().setWallPaper (new ImageIcon (getClass ().getResource ("/images/backgnd.gif")));
        }
        catch (Throwable e) {
            //  <<ignore>>
        }
        //  대상 서버 IP 리스트
        initServerList  ();

        //  트리
        getTree ().putClientProperty ("JTree.lineStyle", "Angled"); //  라인을 표시한다.
        //  기존의 항목들을 모두 제거한다.
        removeAllTreeNode   ();

        //  서버 Description 목록을 가지고 온다. (TypeDescript 형태)
        DefaultMutableTreeNode  root = (DefaultMutableTreeNode)getTree ().getModel ().getRoot ();
        // The model root is hidden (see getTree), so each type node added under it shows as a
        // top-level row.
        root.setAllowsChildren (true);

        // Scripts are numbered from 1 to max, so the loop is one-based, and a max of 0 leaves the
        // tree empty. The order they are added in fixes the child index that findLocation later
        // turns back into this number.
        int   max = ServerEnvironments.getScriptCount(); //  최대 ServerScript 개수를 지정 받는다.
        try {
            //  환경 설정 내용을 트리에 기록한다.
            ServerDescriptor  script;
            for (int i = 1; i <= max; ++i) {
                script = ServerEnvironments.getScript (i);
                // The copy is made while holding the script's monitor, so writers that lock the
                // same object cannot change it midway.
                synchronized (script) {
                    TypeDescript  type = new TypeDescript ();
                    type.m_name        = script.m_name;
                    type.m_color       = script.m_color;
                    // m_parm becomes m_parmCnt; a value above 1 later turns on the
                    // connection-count field in selectNode and is read by onServerStart.
                    type.m_parmCnt     = script.m_parm;
                    type.m_port        = script.m_port;
                    type.m_connCnt     = script.m_cnt;
                    // m_selfend and m_supportCheck decide in selectNode whether Stop and Check are
                    // enabled on this type's server nodes; m_onlyOne keeps Start off once the type
                    // has a running child.
                    type.m_selfend     = script.m_selfend;
                    type.m_supportCheck= script.m_supportCheck;
                    type.m_onlyOne     = script.m_onlyOne;
                    //  Tree에 Root 트리를 추가한다.
                    root.add (new DefaultMutableTreeNode (type));
                }
            }//for i

            ((DefaultTreeModel)getTree ().getModel ()).nodeStructureChanged (root);

            //  현재 구동중인 목록을 표시한다.
            //  현재 구동중인 서버들을 화면에 표시한다.
            makeList    ();

            //  이벤트 처리기를 관리한다.
            getTree ().addMouseListener (m_treeMouseAdapter);
            // The selection listener is the field instance, so every selection change, including
            // one made by TreeClickAdapter, reaches selectNode through it.
            getTree ().addTreeSelectionListener (m_treeSelectionListener);

            //  이전에 펼쳐진 가지는 접는다.
            getTree ().addTreeExpansionListener (new TreeExpansionListener () {
                public final void treeCollapsed (TreeExpansionEvent evt) {
                }
                public final void treeExpanded (TreeExpansionEvent evt) {
                    // Ignored while another handler holds the lock, so the expandPath call in
                    // onServerStart does not record the path again; onServerStart calls
                    // swapExpandNode itself first.
                    if (!isActionEnable ())
                        return;

                    setActionEnable (false);
                    swapExpandNode (evt.getPath ());
                    setActionEnable (true);
                }//treeExpanded
            });
        }
        catch (Throwable e) {
            // A failure while reading scripts or listing servers empties the whole tree rather
            // than leaving a partial list, then shows the error text.
            removeAllTreeNode   ();
            JOptionPane.showMessageDialog (null, e.toString(), getTitle (), JOptionPane.ERROR_MESSAGE);
        }//try

        // Runs whether or not the tree loaded, so the timeout field's state follows the manager's
        // current getCount value.
        controlTimeout ();
    }//config()
    /**
     * Each connEtoC wrapper drops any Throwable its handler lets escape, because handleException
     * does nothing.
     */
    private void connEtoC1 (java.awt.event.ActionEvent arg1) {
        try {
            //  서버를 기동한다.
            onServerStart   ();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoC2 (java.awt.event.ActionEvent arg1) {
        try {
            //  서버 점검
            onServerCheck   ();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoC3 (java.awt.event.ActionEvent arg1) {
        try {
            //  중지 요청
            onServerStop    ();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Manger에 Thread가 하나도 없을 때만만 변경이 가능하도록 한다.
     */
    private void controlTimeout () {
        try {
            boolean   isEnable;
            // The timeout can be edited only while getCount on the controller's manager returns 0;
            // a count of 2, for example, disables the field. If m_controller is null or not a
            // JmTS, the exception is ignored and the field keeps its current state.
            isEnable = (((JmTS)m_controller)
                                        .m_manager
                                            .getCount () == 0);
            gettfTimeout ().setEnabled (isEnable);
            // Opacity follows the enabled state, so a disabled field lets the panel behind it show
            // through, as the port and count fields do.
            gettfTimeout ().setOpaque (isEnable);
        }
        catch (Throwable e) {
            //  <<ignore>>
        }
    }//controlTimeout()
    public final void dispose () {
        super.dispose ();
    }
    /**
     * 현재 선택된 대상의 위치를 구한다.
     */
    private int findLocation (String type) {
        // Returns the zero-based index of the first type node whose user object text, trimmed,
        // equals type ignoring case, or -1 if none matches or the lookup throws. Because config
        // adds types in script order from 1, callers add 1 to get the script number: the third
        // type returns 2, which becomes 3.
        try {
            DefaultMutableTreeNode  root = (DefaultMutableTreeNode)getTree ().getModel ().getRoot ();
            // Locks the root while counting and reading its children, for code that also
            // synchronizes on it.
            synchronized (root) {
                DefaultMutableTreeNode  node;
                //  읽어 들인 Server Script의 개수만큼 돌린다.
                for (int i = 0; i < root.getChildCount (); ++i) {
                    node = (DefaultMutableTreeNode)root.getChildAt (i);
                    if (node.getUserObject ().toString ().trim ().equalsIgnoreCase (type))
                        return  i;
                }//for i - read server is list
            }
        }
        catch (Throwable e) {
            //  <<ignore>>
        }
        return  -1;
    }
    /**
     * 이름이 일치하는 서버 종류 노드를 구한다.
     */
    private DefaultMutableTreeNode findNode (String type) {
        // Same scan as findLocation but returns the node itself; null means no type has that name,
        // and makeList then skips that script's servers.
        try {
            DefaultMutableTreeNode  root = (DefaultMutableTreeNode)getTree ().getModel ().getRoot ();
            synchronized (root) {
                DefaultMutableTreeNode  node;
                //  읽어 들인 Server Script의 개수만큼 돌린다.
                for (int i = 0; i < root.getChildCount (); ++i) {
                    node = (DefaultMutableTreeNode)root.getChildAt (i);
                    if (node.getUserObject ().toString ().trim ().equalsIgnoreCase (type))
                        return  node;
                }//for i - read server is list
            }
        }
        catch (Throwable e) {
            //  <<ignore>>
        }
        return  null;
    }
    /**
     * 애니메이션을 돌리기 위한 Label
     */
    private JLabel getAnime() {
        if (ivjAnime == null) {
            try {
                ivjAnime = new JLabel();
                ivjAnime.setName("Anime");
                ivjAnime.setOpaque(true);
                ivjAnime.setBorder(new EtchedBorder());
                ivjAnime.setText("");
                ivjAnime.setBackground(Color.white);
                // The zero preferred width leaves the width to the GridBag column; the height
                // reserves a 46-pixel strip above the tree for the animation set in config.
                ivjAnime.setPreferredSize(new Dimension(0, 46));
                ivjAnime.setMinimumSize(new Dimension(0, 46));
                ivjAnime.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAnime;
    }
    /**
     * 서버 존재를 점검 한다.
     */
    final JButton getbtnCheckServer() {
        // Starts disabled; only selectNode turns it on, for a server node whose type sets
        // m_supportCheck.
        if (ivjbtnCheckServer == null) {
            try {
                ivjbtnCheckServer = new JButton();
                ivjbtnCheckServer.setName("btnCheckServer");
                ivjbtnCheckServer.setOpaque(false);
                ivjbtnCheckServer.setText("Check");
                ivjbtnCheckServer.setActionCommand("btnCheckServer");
                ivjbtnCheckServer.setMargin(new Insets(2, 2, 2, 2));
                ivjbtnCheckServer.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnCheckServer;
    }
    /**
     * 서버를 Start 한다.
     */
    final JButton getbtnStartServer() {
        // Starts disabled; selectNode enables it for type nodes, and for a type with m_onlyOne
        // only while that type has no children.
        if (ivjbtnStartServer == null) {
            try {
                ivjbtnStartServer = new JButton();
                ivjbtnStartServer.setName("btnStartServer");
                ivjbtnStartServer.setOpaque(false);
                ivjbtnStartServer.setText("Start");
                ivjbtnStartServer.setActionCommand("btnStartServer");
                ivjbtnStartServer.setMargin(new Insets(2, 2, 2, 2));
                ivjbtnStartServer.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnStartServer;
    }
    /**
     * 선택된 서버를 중지한다.
     */
    final JButton getbtnStopServer() {
        // Starts disabled; selectNode enables it for a server node whose type sets m_selfend.
        if (ivjbtnStopServer == null) {
            try {
                ivjbtnStopServer = new JButton();
                ivjbtnStopServer.setName("btnStopServer");
                ivjbtnStopServer.setOpaque(false);
                ivjbtnStopServer.setText("Stop");
                ivjbtnStopServer.setActionCommand("btnStopServer");
                ivjbtnStopServer.setMargin(new Insets(2, 2, 2, 2));
                ivjbtnStopServer.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnStopServer;
    }
    /**
     * 현재의 서버 IP주소로 가능한 리스트를 표시한다.
     */
    final JComboBox getcbIP() {
        if (ivjcbIP == null) {
            try {
                // initServerList fills the items with a leading space before each address; code
                // that reads the selection trims it, and selectNode adds the space back so the
                // strings match.
                ivjcbIP = new JComboBox<>();
                ivjcbIP.setName("cbIP");
                ivjcbIP.setBackground(Color.white);
                ivjcbIP.setActionCommand("cbIP");
                ivjcbIP.setPreferredSize(new Dimension(90, 27));
                ivjcbIP.setMinimumSize(new Dimension(90, 27));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException (ivjExc);
            }
        }//if
        return ivjcbIP;
    }
    /**
     * JmTSControlDialog의 컨텐트 팬을 반환한다.
     */
    private JPanel getCenterDialogContentPane() {
        if (ivjCenterDialogContentPane == null) {
            try {
                // The field is assigned before the add calls, so the nested
                // getCenterDialogContentPane() calls return this instance instead of building
                // again. The left column holds the tree panel spanning three rows, and the right
                // column holds JPanel3 with the control form.
                ivjCenterDialogContentPane = new javax.swing.JPanel();
                ivjCenterDialogContentPane.setName("CenterDialogContentPane");
                ivjCenterDialogContentPane.setLayout(new GridBagLayout());

                GridBagConstraints constraintsJPanel = new GridBagConstraints();
                constraintsJPanel.gridx = 0;
                constraintsJPanel.gridy = 0;
                constraintsJPanel.gridheight = 3;
                constraintsJPanel.fill = GridBagConstraints.BOTH;
                constraintsJPanel.weightx = 1.0;
                constraintsJPanel.weighty = 1.0;
                constraintsJPanel.insets = new Insets(6, 4, 4, 3);
                getCenterDialogContentPane().add(getJPanel(), constraintsJPanel);

                GridBagConstraints constraintsJPanel3 = new GridBagConstraints();
                constraintsJPanel3.gridx = 1;
                constraintsJPanel3.gridy = 0;
                constraintsJPanel3.fill = GridBagConstraints.BOTH;
                constraintsJPanel3.weightx = 1.0;
                constraintsJPanel3.weighty = 1.0;
                constraintsJPanel3.insets = new Insets(4, 4, 4, 4);
                getCenterDialogContentPane().add(getJPanel3(), constraintsJPanel3);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCenterDialogContentPane;
    }
    /**
     * Control 말머리
     */
    private TitleLabel getCtrlTitle() {
        if (ivjCtrlTitle == null) {
            try {
                ivjCtrlTitle = new TitleLabel ();
                ivjCtrlTitle.setName ("CtrlTitle");
                ivjCtrlTitle.setBorder (1);
                ivjCtrlTitle.setLeftColor (Color.black);
                ivjCtrlTitle.setText ("Control  ");
                ivjCtrlTitle.setTextAlignment (3);
                ivjCtrlTitle.setRightColor (Color.white);
                // Style 3 is Font.BOLD combined with Font.ITALIC.
                ivjCtrlTitle.setFont (new java.awt.Font ("dialog", 3, 14));
                ivjCtrlTitle.setBorderColor (new java.awt.Color (34, 92, 112));
            }
            catch (java.lang.Throwable ivjExc) {
                handleException (ivjExc);
            }
        }
        return ivjCtrlTitle;
    }
    /**
     * 타임아웃 분 이라고 말머리를 붙이기 위한 Label
     */
    private JLabel getJLabel() {
        if (ivjJLabel == null) {
            try {
                ivjJLabel = new JLabel();
                ivjJLabel.setName("JLabel");
                ivjJLabel.setText("minute(s)");
                ivjJLabel.setForeground(new Color(73, 78, 107));
                ivjJLabel.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel;
    }
    /**
     * "Count" 접속되어있는 총 사용자의 수
     */
    private JLabel getJLabel1 () {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new JLabel ();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText("Count");
                ivjJLabel1.setForeground (Color.red);
                // Alignment 0 is SwingConstants.CENTER; the 4 used on the Port, IP and Timeout
                // labels is RIGHT.
                ivjJLabel1.setHorizontalAlignment (0);
                ivjJLabel1.setRequestFocusEnabled (false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException (ivjExc);
            }
        }//if
        return ivjJLabel1;
    }
    /**
     * "Port" 서버의 포트 번호를 표시한다.
     */
    private JLabel getJLabel11() {
        if (ivjJLabel11 == null) {
            try {
                ivjJLabel11 = new JLabel();
                ivjJLabel11.setName("JLabel11");
                ivjJLabel11.setText("Port");
                ivjJLabel11.setForeground (Color.red);
                ivjJLabel11.setHorizontalAlignment (4);
                ivjJLabel11.setRequestFocusEnabled (false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }//if
        return ivjJLabel11;
    }
    /**
     * "Connect" 현재 접속된 수 (connect - count)
     */
    private JLabel getJLabel111() {
        if (ivjJLabel111 == null) {
            try {
                ivjJLabel111 = new JLabel();
                ivjJLabel111.setName("JLabel111");
                ivjJLabel111.setText("Connect");
                ivjJLabel111.setForeground (Color.red);
                ivjJLabel111.setHorizontalAlignment(0);
                ivjJLabel111.setRequestFocusEnabled(false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }//if
        return ivjJLabel111;
    }
    /**
     * "IP" 라고 표시함
     */
    private JLabel getJLabel3() {
        if (ivjJLabel3 == null) {
            try {
                ivjJLabel3 = new JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setText("IP");
                ivjJLabel3.setForeground (Color.red);
                ivjJLabel3.setHorizontalAlignment (4);
                ivjJLabel3.setRequestFocusEnabled (false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }//if
        return ivjJLabel3;
    }
    /**
     * 타임아웃 값 말머리에 붙음
     */
    private JLabel getJLabel41 () {
        if (ivjJLabel41 == null) {
            try {
                ivjJLabel41 = new JLabel ();
                ivjJLabel41.setName("JLabel41");
                ivjJLabel41.setText ("Timeout ");
                ivjJLabel41.setForeground (new Color (73, 78, 107));
                ivjJLabel41.setHorizontalAlignment (4);
                ivjJLabel41.setRequestFocusEnabled (false);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel41;
    }
    /**
     * 컨텐트 팬에 올려진다.
     */
    private JPanel getJPanel() {
        if (ivjJPanel == null) {
            try {
                ivjJPanel = new JPanel();
                ivjJPanel.setName("JPanel");
                ivjJPanel.setBorder(BorderFactory.createRaisedBevelBorder());
                ivjJPanel.setLayout(new GridBagLayout());
                ivjJPanel.setDoubleBuffered(false);
                ivjJPanel.setPreferredSize(new Dimension(60, 0));
                ivjJPanel.setMinimumSize(new Dimension(60, 0));
                ivjJPanel.setRequestFocusEnabled(false);

                // Row 0 holds the animation label and row 1 the tree scroller; both have weighty
                // 1.0, so extra height is shared between them.
                GridBagConstraints constraintsAnime = new GridBagConstraints();
                constraintsAnime.gridx = 0;
                constraintsAnime.gridy = 0;
                constraintsAnime.fill = GridBagConstraints.BOTH;
                constraintsAnime.weightx = 1.0;
                constraintsAnime.weighty = 1.0;
                constraintsAnime.insets = new Insets(4, 4, 3, 4);
                getJPanel().add(getAnime(), constraintsAnime);

                GridBagConstraints constraintsTreeScroller = new GridBagConstraints();
                constraintsTreeScroller.gridx = 0;
                constraintsTreeScroller.gridy = 1;
                constraintsTreeScroller.fill = GridBagConstraints.BOTH;
                constraintsTreeScroller.weightx = 1.0;
                constraintsTreeScroller.weighty = 1.0;
                constraintsTreeScroller.insets = new Insets(0, 4, 3, 4);
                getJPanel().add(getTreeScroller(), constraintsTreeScroller);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel;
    }
    /**
     * JPanel3 에 올려진다.
     */
    private JPanel getJPanel11 () {
        if (ivjJPanel11 == null) {
            try {
                ivjJPanel11 = new javax.swing.JPanel ();
                ivjJPanel11.setName ("JPanel11");
                ivjJPanel11.setBorder (javax.swing.BorderFactory.createRaisedBevelBorder ());
                ivjJPanel11.setLayout (new java.awt.GridBagLayout ());
                ivjJPanel11.setDoubleBuffered (false);
                ivjJPanel11.setPreferredSize (new java.awt.Dimension (200, 30));
                ivjJPanel11.setMinimumSize (new java.awt.Dimension (200, 30));
                ivjJPanel11.setRequestFocusEnabled (false);

                GridBagConstraints constraintsCtrlTitle = new GridBagConstraints ();
                constraintsCtrlTitle.gridx = 0;
                constraintsCtrlTitle.gridy = 0;
                constraintsCtrlTitle.fill = GridBagConstraints.BOTH;
                constraintsCtrlTitle.weightx = 1.0;
                // An ipady of 49 makes the title at least its minimum height plus 49 pixels,
                // giving a tall banner above the form.
                constraintsCtrlTitle.ipady = 49;
                constraintsCtrlTitle.insets = new Insets(4, 4, 3, 4);
                getJPanel11 ().add (getCtrlTitle(), constraintsCtrlTitle);

                GridBagConstraints constraintsJPanel2 = new GridBagConstraints();
                constraintsJPanel2.gridx = 0;
                constraintsJPanel2.gridy = 1;
                constraintsJPanel2.fill = GridBagConstraints.BOTH;
                constraintsJPanel2.weightx = 1.0;
                constraintsJPanel2.weighty = 1.0;
                constraintsJPanel2.insets = new Insets(0, 4, 4, 4);
                getJPanel11 ().add (getJPanel2 (), constraintsJPanel2);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel11;
    }
    /**
     * JPanel11에 올려진다.
     */
    private JBackgroundPanel getJPanel2() {
        if (ivjJPanel2 == null) {
            try {
                ivjJPanel2 = new JBackgroundPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setBorder (new EtchedBorder());
                ivjJPanel2.setLayout(new GridBagLayout());

                // Three rows: row 0 has the timeout label, field and minute label in columns 0 to
                // 2; row 1 has the config panel across all six columns; row 2 has Start, Check and
                // Stop, each two columns wide, at columns 0, 2 and 4.
                GridBagConstraints constraintsJPanel4 = new GridBagConstraints();
                constraintsJPanel4.gridx = 0;
                constraintsJPanel4.gridy = 1;
                constraintsJPanel4.gridwidth = 6;
                constraintsJPanel4.fill = GridBagConstraints.BOTH;
                constraintsJPanel4.weightx = 1.0;
                constraintsJPanel4.weighty = 1.0;
                constraintsJPanel4.insets = new Insets(20, 6, 20, 6);
                getJPanel2 ().add(getJPanel4(), constraintsJPanel4);

                GridBagConstraints constraintsbtnStartServer = new GridBagConstraints();
                constraintsbtnStartServer.gridx = 0;
                constraintsbtnStartServer.gridy = 2;
                constraintsbtnStartServer.gridwidth = 2;
                constraintsbtnStartServer.fill = GridBagConstraints.BOTH;
                constraintsbtnStartServer.weightx = 1.0;
                constraintsbtnStartServer.weighty = 1.0;
                constraintsbtnStartServer.insets = new Insets(0, 4, 4, 4);
                getJPanel2 ().add (getbtnStartServer (), constraintsbtnStartServer);

                GridBagConstraints constraintsbtnCheckServer = new GridBagConstraints();
                constraintsbtnCheckServer.gridx = 2;
                constraintsbtnCheckServer.gridy = 2;
                constraintsbtnCheckServer.gridwidth = 2;
                constraintsbtnCheckServer.fill = GridBagConstraints.BOTH;
                constraintsbtnCheckServer.weightx = 1.0;
                constraintsbtnCheckServer.weighty = 1.0;
                constraintsbtnCheckServer.insets = new Insets(0, 4, 4, 4);
                getJPanel2 ().add (getbtnCheckServer (), constraintsbtnCheckServer);

                GridBagConstraints constraintsbtnStopServer = new GridBagConstraints();
                constraintsbtnStopServer.gridx = 4;
                constraintsbtnStopServer.gridy = 2;
                constraintsbtnStopServer.gridwidth = 2;
                constraintsbtnStopServer.fill = GridBagConstraints.BOTH;
                constraintsbtnStopServer.weightx = 1.0;
                constraintsbtnStopServer.weighty = 1.0;
                constraintsbtnStopServer.insets = new Insets(0, 4, 4, 4);
                getJPanel2 ().add (getbtnStopServer (), constraintsbtnStopServer);

                GridBagConstraints constraintsJLabel41 = new GridBagConstraints();
                constraintsJLabel41.gridx = 0;
                constraintsJLabel41.gridy = 0;
                constraintsJLabel41.fill = GridBagConstraints.BOTH;
                constraintsJLabel41.anchor = GridBagConstraints.WEST;
                constraintsJLabel41.weightx = 1.0;
                constraintsJLabel41.weighty = 1.0;
                constraintsJLabel41.insets = new Insets(4, 4, 0, 4);
                getJPanel2 ().add (getJLabel41(), constraintsJLabel41);

                GridBagConstraints constraintstfTimeout = new GridBagConstraints();
                constraintstfTimeout.gridx = 1;
                constraintstfTimeout.gridy = 0;
                constraintstfTimeout.fill = GridBagConstraints.BOTH;
                constraintstfTimeout.anchor = GridBagConstraints.WEST;
                constraintstfTimeout.weightx = 1.0;
                constraintstfTimeout.weighty = 1.0;
                constraintstfTimeout.insets = new Insets(4, 4, 0, 4);
                getJPanel2 ().add (gettfTimeout(), constraintstfTimeout);

                GridBagConstraints constraintsJLabel = new GridBagConstraints();
                constraintsJLabel.gridx = 2;
                constraintsJLabel.gridy = 0;
                constraintsJLabel.fill = GridBagConstraints.BOTH;
                constraintsJLabel.anchor = GridBagConstraints.WEST;
                constraintsJLabel.weightx = 1.0;
                constraintsJLabel.weighty = 1.0;
                constraintsJLabel.insets = new Insets(4, 4, 0, 4);
                getJPanel2 ().add (getJLabel(), constraintsJLabel);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel2;
    }
    private JPanel getJPanel3() {
        if (ivjJPanel3 == null) {
            try {
                // Puts JPanel11 in the center of a BorderLayout so it fills the right column.
                ivjJPanel3 = new JPanel();
                ivjJPanel3.setName("JPanel3");
                ivjJPanel3.setLayout(new BorderLayout());
                getJPanel3 ().add (getJPanel11 (), "Center");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }
    /**
     * JPanel2에 올려진다.
     */
    private JPanel getJPanel4() {
        if (ivjJPanel4 == null) {
            try {
                ivjJPanel4 = new JPanel();
                ivjJPanel4.setName ("JPanel4");
                // Transparent so the wallpaper of JPanel2 shows through; the background color set
                // below is therefore not filled in.
                ivjJPanel4.setOpaque (false);
                // Justification and position 0 are TitledBorder.DEFAULT_JUSTIFICATION and
                // DEFAULT_POSITION; font style 1 is bold.
                ivjJPanel4.setBorder (javax.swing.BorderFactory.createTitledBorder (new javax.swing.border.EtchedBorder(), " Config ", 0, 0, new java.awt.Font ("Dialog", 1, 14), java.awt.Color.red));
                ivjJPanel4.setLayout(new GridBagLayout());
                ivjJPanel4.setDoubleBuffered(false);
                ivjJPanel4.setBackground(new Color(191, 207, 156));
                ivjJPanel4.setPreferredSize(new Dimension(0, 100));
                ivjJPanel4.setMinimumSize(new Dimension(0, 100));
                ivjJPanel4.setRequestFocusEnabled(false);

                // Columns 0 to 3 hold the IP label, address combo, Port label and port field, each
                // spanning both rows; column 4 stacks the Connect and Count labels in rows 0 and
                // 1; column 5 is the count field spanning both rows.
                GridBagConstraints constraintsJLabel3 = new GridBagConstraints();
                constraintsJLabel3.gridx = 0;
                constraintsJLabel3.gridy = 0;
                constraintsJLabel3.gridheight = 2;
                constraintsJLabel3.fill = GridBagConstraints.BOTH;
                constraintsJLabel3.weighty = 1.0;
                constraintsJLabel3.insets = new Insets(15, 10, 15, 6);
                getJPanel4().add(getJLabel3(), constraintsJLabel3);

                GridBagConstraints constraintscbIP = new GridBagConstraints();
                constraintscbIP.gridx = 1;
                constraintscbIP.gridy = 0;
                constraintscbIP.gridheight = 2;
                constraintscbIP.fill = GridBagConstraints.BOTH;
                constraintscbIP.weightx = 1.0;
                constraintscbIP.weighty = 1.0;
                constraintscbIP.ipadx = 90;
                constraintscbIP.insets = new Insets(15, 0, 15, 0);
                getJPanel4().add(getcbIP(), constraintscbIP);

                GridBagConstraints constraintsJLabel11 = new GridBagConstraints();
                constraintsJLabel11.gridx = 2;
                constraintsJLabel11.gridy = 0;
                constraintsJLabel11.gridheight = 2;
                constraintsJLabel11.fill = GridBagConstraints.BOTH;
                constraintsJLabel11.weighty = 1.0;
                constraintsJLabel11.insets = new Insets(15, 10, 15, 6);
                getJPanel4 ().add (getJLabel11 (), constraintsJLabel11);

                GridBagConstraints constraintstfServerPort = new GridBagConstraints();
                constraintstfServerPort.gridx = 3;
                constraintstfServerPort.gridy = 0;
                constraintstfServerPort.gridheight = 2;
                constraintstfServerPort.fill = GridBagConstraints.BOTH;
                constraintstfServerPort.weighty = 1.0;
                constraintstfServerPort.ipadx = 50;
                constraintstfServerPort.insets = new Insets(15, 0, 15, 0);
                getJPanel4().add(gettfServerPort(), constraintstfServerPort);

                GridBagConstraints constraintsJLabel111 = new GridBagConstraints();
                constraintsJLabel111.gridx = 4;
                constraintsJLabel111.gridy = 0;
                constraintsJLabel111.fill = GridBagConstraints.BOTH;
                constraintsJLabel111.weighty = 1.0;
                constraintsJLabel111.insets = new Insets(15, 10, 4, 6);
                getJPanel4().add(getJLabel111(), constraintsJLabel111);

                GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
                constraintsJLabel1.gridx = 4;
                constraintsJLabel1.gridy = 1;
                constraintsJLabel1.fill = GridBagConstraints.BOTH;
                constraintsJLabel1.weighty = 1.0;
                constraintsJLabel1.insets = new Insets(0, 10, 15, 6);
                getJPanel4 ().add (getJLabel1 (), constraintsJLabel1);

                GridBagConstraints constraintstfConnCnt = new GridBagConstraints();
                constraintstfConnCnt.gridx = 5;
                constraintstfConnCnt.gridy = 0;
                constraintstfConnCnt.gridheight = 2;
                constraintstfConnCnt.fill = GridBagConstraints.BOTH;
                constraintstfConnCnt.weightx = 1.0;
                constraintstfConnCnt.ipadx = 100;
                constraintstfConnCnt.insets = new Insets(15, 0, 15, 10);
                getJPanel4 ().add (gettfConnCnt (), constraintstfConnCnt);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }//if
        return ivjJPanel4;
    }
    /**
     * JPanel4에 올려진다.
     */
    private LimittedTextField gettfConnCnt() {
        if (ivjtfConnCnt == null) {
            try {
                // Disabled at first; selectNode enables it only for types whose m_parmCnt is above
                // 1. The black disabled-text color keeps the count shown for a running server
                // readable.
                ivjtfConnCnt = new LimittedTextField();
                ivjtfConnCnt.setName("tfConnCnt");
                ivjtfConnCnt.setOpaque (false);
                ivjtfConnCnt.setDisabledTextColor (Color.black);
                ivjtfConnCnt.setEnabled (false);
                ivjtfConnCnt.setHorizontalAlignment (4);
                ivjtfConnCnt.setLimitText (10);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfConnCnt;
    }
    /**
     * 서버가 구동될 포트번호를 기록한다.
     */
    private LimittedTextField gettfServerPort() {
        if (ivjtfServerPort == null) {
            try {
                // Enabled at creation; setEnablePort switches it and always clears it, so callers
                // set the text after changing its state.
                ivjtfServerPort = new LimittedTextField();
                ivjtfServerPort.setName("tfServerPort");
                ivjtfServerPort.setDisabledTextColor (Color.black);
                ivjtfServerPort.setHorizontalAlignment (4);
                ivjtfServerPort.setLimitText (5);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfServerPort;
    }
    /**
     * Timeout 시간을 설정하기 위한 TextField
     */
    private LimittedTextField gettfTimeout() {
        if (ivjtfTimeout == null) {
            try {
                // Holds minutes, not milliseconds: windowOpened fills it from X.SOCKET_TIMEOUT
                // divided by 60000, and FocusTimeoutAdapter writes it back multiplied by 60000.
                ivjtfTimeout = new LimittedTextField();
                ivjtfTimeout.setName ("tfTimeout");
                ivjtfTimeout.setCaretPosition (0);
                ivjtfTimeout.setDisabledTextColor (Color.black);
                ivjtfTimeout.setPreferredSize (new Dimension (100, 30));
                ivjtfTimeout.setHorizontalAlignment (4);
                ivjtfTimeout.setLimitText (3);
            }
            catch (java.lang.Throwable ivjExc) {
                handleException (ivjExc);
            }
        }
        return ivjtfTimeout;
    }
    /**
     * JTree 초기화시 호출한다.
     */
    private JTree getTree() {
        if (ivjTree == null) {
            try {
                ivjTree = new JTree();
                ivjTree.setName("Tree");
                ivjTree.setAutoscrolls(true);
                ivjTree.setCellRenderer(new RmtCellRenderer());
                ivjTree.setShowsRootHandles(true);
                ivjTree.setFont(new Font("dialog", java.awt.Font.PLAIN, 14));
                ivjTree.setBounds(0, 0, 160, 120);
                // The root is hidden and root handles are shown, so the type nodes appear as
                // top-level rows with their own expand handles.
                ivjTree.setRootVisible(false);
                ivjTree.setRowHeight(24);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTree;
    }
    /**
     * JTree을 붙일 ScrollPane
     */
    private JScrollPane getTreeScroller() {
        if (ivjTreeScroller == null) {
            try {
                ivjTreeScroller = new JScrollPane();
                ivjTreeScroller.setName("TreeScroller");
                ivjTreeScroller.setAutoscrolls(true);
                getTreeScroller().setViewportView (getTree());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTreeScroller;
    }
    /**
     * 예외를 무시한다.
     */
    private void handleException(Throwable exception) {
    }
    /**
     * 마스터 컨넥션 설정
     */
    private void initConnections () throws java.lang.Exception {
        // Runs config first, then registers this dialog as the action listener of the three
        // buttons; if config throws, the listeners are never added.
        config ();
        getbtnStartServer().addActionListener (this);
        getbtnCheckServer().addActionListener (this);
        getbtnStopServer().addActionListener (this);
    }
    /**
     * JmTSControlDialog 초기화 메소드.
     */
    private void initialize () {
        try {
            setName("JmTSControlDialog");
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // The size is fixed at 724 by 394 and cannot be changed by the user, so the GridBag
            // weights only share space within that size.
            setResizable(false);
            setSize(724, 394);
            setTitle("JmTS Controller");
            setContentPane(getCenterDialogContentPane());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * 로컬 호스트의 IP 주소 목록을 콤보박스에 채운다.
     */
    private void initServerList () {
        InetAddress[]    names = null;
        InetAddress addr;
        try {
            addr = InetAddress.getLocalHost ();
            // Resolves the local host name to every address registered for it; each is added as a
            // combo item made of a space followed by the address text.
            names = InetAddress.getAllByName (addr.getHostName());
        }
        catch (UnknownHostException e) {
            System.err.println (e);
        }
        // If resolution fails, the error is only printed, the combo stays empty, and later
        // getSelectedItem calls return null, so start and check fail inside their try blocks.
        if (names == null)
            return;
        for (int i = 0; i < names.length; ++i)
            getcbIP().addItem (new StringBuffer (" ").append (names[i].getHostAddress ()).toString());
    }
    /**
     * 연산작업을 하려 할 때 가능한 상태인지 확인한다.
     */
    private boolean isActionEnable () {
        // A plain flag, not a monitor: it only stops re-entry by handlers that check it.
        return  !m_isLock;
    }
    /**
     * 해당 IP주소가 이미 기동되어 있는지 판가름한다.
     */
    private boolean isServerAlive (DefaultMutableTreeNode node, String ip) {
        synchronized (node) {
            DefaultMutableTreeNode  sub;
            int                     max;

            // Reports whether any child of node, read as text and trimmed, equals ip ignoring
            // case; a node with no children gives false. onServerStart uses it so a type is not
            // started twice on the same address.
            max = node.getChildCount ();
            for (int i = 0; i < max; ++i) {
                sub = (DefaultMutableTreeNode)node.getChildAt (i);
                synchronized (sub) {
                    if (sub.getUserObject ().toString ().trim ().equalsIgnoreCase (ip))
                        return  true;
                }
            }//for i - already check
        }
        return  false;
    }
    /**
     * JmTSControlDialog에 대한 시작 진입점 - 애플리케이션인 경우 여기서 시작합니다.
     *
     */
    public static void main(java.lang.String[] args) {
        try {
            JmTSControlDialog aJmTSControlDialog;
            aJmTSControlDialog = new JmTSControlDialog(null);
            aJmTSControlDialog.setModal(true);
            // Closing the window ends the JVM.
            aJmTSControlDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });

            aJmTSControlDialog.show();
            java.awt.Insets insets = aJmTSControlDialog.getInsets();
            aJmTSControlDialog.setSize(aJmTSControlDialog.getWidth() + insets.left + insets.right, aJmTSControlDialog.getHeight() + insets.top + insets.bottom);
            aJmTSControlDialog.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("mbi.swing.dialog.CenterDialog에 대한 main()에서 예외가 발생하였습니다.");
            exception.printStackTrace(System.out);
        }
    }
    /**
     * 현재 구동되어 있는 서버들을 화면에 표시해 준다.
     */
    private boolean makeList () {
        try {
            JmTS              jmts;
            ServerManager     manager;
            ServerSafe[]      safe;
            ServerDescript    server;
            DefaultTreeModel  model;
            // Throws a ClassCastException, caught below, if the controller is not a JmTS; the tree
            // then keeps only the type nodes.
            jmts    = (JmTS)m_controller;
            manager = jmts.m_manager;
            // Holds the manager's monitor for the whole walk, so the server count and the
            // per-script lists are read together by any code that locks the manager too.
            synchronized (manager) {
                int     max;

                // Walks script numbers 1, 2, 3 and so on until the servers seen reach
                // getServerCount; numbers for which enumServer returns null add nothing. With a
                // total of 3, one server under script 1, none under 2 and two under 3, the walk
                // ends after number 3.
                max = manager.getServerCount ();
                // With no running servers nothing is added and false is returned.
                if (max > 0) {
                    DefaultMutableTreeNode  parent;
                    model   = (DefaultTreeModel)(getTree ().getModel ());

                    //  Script 개수가 반환된다.
                    for (int count = 0, inx = 0; count < max; ) {
                        safe    = manager.enumServer (++inx);
                        if (safe == null)
                            continue;

                        synchronized (safe) {
                            // Counted before the type lookup, so servers whose script has no type
                            // node still count toward the total and the loop can end.
                            count += safe.length;
                            // Maps the script number to its name and then to the type node config
                            // created for it.
                            parent = findNode (ServerEnvironments.findSvrName (inx));
                            if (parent == null)
                                continue;

                            String    type = ((TypeDescript)parent.getUserObject ()).m_name;
                            parent.setAllowsChildren (true);
                            for (int j = 0; j < safe.length; ++j) {
                                // Each server's IP, port map and client count are read while
                                // holding that server's monitor.
                                synchronized (safe[j]) {
                                    server = new ServerDescript ();
                                    server.m_type = type;
                                    server.m_ip   = safe[j].getIP ();
                                    // The first two entries of mapIs are used as the port and the
                                    // connection count.
                                    int[] map = safe[j].mapIs ();
                                    server.m_port = map[0];
                                    server.m_connCnt = map[1];
                                    server.m_connUsrs = safe[j].getClientCount ();

                                    parent.add(new DefaultMutableTreeNode (server));
                                }
                            }
                            // Tells the model this type's children changed so the tree redraws
                            // them.
                            model.nodeStructureChanged (parent);
                        }
                    }//for

                    return  true;
                }
            }
        }
        catch (Throwable e) {
        }
        // Reached with no servers or after any exception; config does not use the result.
        return  false;
    }
    /**
     * 선택된 서버의 상태를 점검한다.
     */
    private void onServerCheck () {
        if (!isActionEnable ())
            return;

        // The lock is taken before the logon dialog opens and is released in the finally block
        // even if the dialog throws.
        setActionEnable (false);
        try {
            // The logon dialog drives the check by calling logon with the entered address, user
            // and password.
            new AS400LogonDialog (new LogonProcessor () {
                public final boolean logon (String ip, String usr, String pwd) {
                    Socket        CS = null;
                    try {
                        DataOutputStream DOS;
                        DataInputStream  DIS;
                        // Connects to the address chosen in the combo, trimmed of its leading
                        // space, at the port typed in the port field; the ip argument is only sent
                        // inside the message.
                        CS  = new Socket (getcbIP ().getSelectedItem ().toString ().trim (), Integer.parseInt (gettfServerPort ().getText ()));
                        DOS = new DataOutputStream (new BufferedOutputStream (CS.getOutputStream ()));
                        DIS = new DataInputStream  (new BufferedInputStream (CS.getInputStream ()));
                        // Message layout: a 4-byte big-endian int 3, then ip, usr and pwd, each
                        // written by writeUTF as a 2-byte length followed by modified UTF-8 bytes.
                        // The flush is required because the buffered stream would otherwise keep
                        // the bytes while readUTF waits for the reply.
                        DOS.writeInt  (SERVER_CHECK);
                        DOS.writeUTF  (ip);
                        DOS.writeUTF  (usr);
                        DOS.writeUTF  (pwd);
                        DOS.flush     ();
                        // Reads one UTF string as the reply and shows it; returning true means the
                        // exchange completed, whatever the text says.
                        JOptionPane.showMessageDialog (null, DIS.readUTF (), getTitle (), JOptionPane.INFORMATION_MESSAGE);
                        return  true;
                    }
                    catch (Throwable e) {
                        // Any failure in connecting, writing or reading is shown with a prefix,
                        // and logon returns false.
                        JOptionPane.showMessageDialog (null, new StringBuffer ("( checkServer ) : ").append (e.toString ()).toString(), getTitle (), JOptionPane.ERROR_MESSAGE);
                    }
                    finally {
                        try {
                            // The socket is closed on every path, which also closes both of its
                            // streams.
                            if (CS != null)
                                CS.close ();
                        }
                        catch (Throwable e) {
                            //  <<ignore>>
                        }
                    }
                    return  false;
                }
                // The three getters pass the controller's current IP, user and password to the
                // logon dialog.
                public final String getIP () { return  m_controller.getIP (); }
                public final String getUser () { return  m_controller.getUser (); }
                public final String getPassword () { return  m_controller.getPassword (); }
            }, true).show ();
        }
        catch (Throwable e) {
        }
        finally {
            // Reset after show returns, whether the check succeeded, failed or the dialog threw.
            setActionEnable (true);
        }
    }
    /**
     * 선택된 요청 서버를 시작한다.
     */
    private void onServerStart () {
        if (!isActionEnable ())
            return;

        setActionEnable (false);
        try {
            String    ip;
            int       port;
            DefaultMutableTreeNode  parent;
            // trim removes the leading space that initServerList put in each item. An empty or
            // non-numeric port throws on the next line, and the catch below ends the start with no
            // message.
            ip      = getcbIP ().getSelectedItem ().toString ().trim ();
            port    = Integer.parseInt (gettfServerPort ().getText ());
            //  이미 접속되어 있는지 확인한다.
            TreePath  path = getTree ().getSelectionPath ();
            // Returning from inside the try still runs the finally block, so the lock is released.
            if (path == null)    return;
            parent  = (DefaultMutableTreeNode)path.getLastPathComponent ();
            // Start is enabled only for type nodes, so parent is the selected server type; an
            // existing child with the same address means this type already runs there.
            if (isServerAlive (parent, ip)) {
                JOptionPane.showMessageDialog (null, "Server was already started.", getTitle (), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            TypeDescript  type;
            int           connCnt = 1;
            type    = (TypeDescript)parent.getUserObject ();
            // Types with an m_parmCnt of 1 or less always start with one connection; otherwise an
            // empty count field also keeps 1, and "5" gives 5.
            if (type.m_parmCnt > 1) {
                String    string  = gettfConnCnt ().getText ();
                if (string.length () > 0)
                    connCnt = Integer.parseInt (string);
            }

            // findLocation plus one turns the tree position back into the one-based script number;
            // the second type row gives 2.
            if (m_controller.startServer (ip, findLocation (type.m_name) + 1, port, connCnt)) {
                // Rechecked because a started server can change the manager count that decides
                // whether the timeout can be edited.
                controlTimeout ();
                parent.setAllowsChildren (true);
                ServerDescript  server;
                DefaultMutableTreeNode  child;
                //  화면에 표시한다.
                server    = new ServerDescript ();
                server.m_type = type.m_name;
                server.m_ip   = ip;
                server.m_port = port;
                server.m_connCnt = connCnt;
                // A new server is shown with no connected users.
                server.m_connUsrs = 0;
                child     = new DefaultMutableTreeNode (server);
                parent.add (child);
                ((DefaultTreeModel)getTree ().getModel ()).nodeStructureChanged (parent);
                //  이전 선택을 풀고, 현재 선택된 내용을 등록한다.
                path  = new TreePath (parent.getPath ());
                // Recorded here because the lock makes the expansion listener skip the expandPath
                // call below.
                swapExpandNode (path);
                getTree ().expandPath (path);   //  확장시킨다.
                // The selection is changed while locked, so the selection listener skips it, and
                // selectNode is called directly to refresh the form for the new server node.
                getTree ().clearSelection ();
                getTree ().setSelectionPath (new TreePath (child.getPath ()));
                selectNode (child);
            }
        }
        catch (Throwable ex) {
        }
        finally {
            setActionEnable (true);
        }
    }
    /**
     * 선택된 요청 서버를 종료한다.
     */
    private void onServerStop () {
        if (!isActionEnable ())
            return;

        setActionEnable (false);
        try {
            DefaultMutableTreeNode  node;
            ServerDescript          server;
            // Stop is enabled only for server nodes, so the selected node is expected to hold a
            // ServerDescript; with no selection, getSelectionPath returns null and the exception
            // is dropped.
            node = (DefaultMutableTreeNode)getTree ().getSelectionPath ().getLastPathComponent ();
            server    = (ServerDescript)node.getUserObject ();
            // The type name is turned back into its one-based script number, which together with
            // the IP identifies the server to stop.
            if (m_controller.stopServer (server.m_ip, findLocation (server.m_type) + 1)) {
                controlTimeout ();
                TreeNode                parent;
                DefaultTreeModel        model;
                // The parent is read before removal because removeNodeFromParent detaches the
                // node, and its getParent would then return null.
                parent = node.getParent ();
                model  = (DefaultTreeModel)getTree ().getModel ();
                model.removeNodeFromParent (node);
                model.nodeStructureChanged (parent);
                // The selection listener is skipped while locked, so the form is reset to its idle
                // state here.
                clearControls ();
            }
        }
        catch (Throwable ex) {
        }
        finally {
            setActionEnable (true);
        }
    }
    /**
     * 트리의 모든 항목을 제거한다.
     */
    private void removeAllTreeNode () {
        DefaultMutableTreeNode  root = (DefaultMutableTreeNode)getTree ().getModel ().getRoot ();
        // nodeStructureChanged makes the tree drop the rows it holds for the removed children.
        root.removeAllChildren  ();
        ((DefaultTreeModel)getTree ().getModel ()).nodeStructureChanged (root);
    }
    /**
     * 항목을 선택했을 때.
     * @param    node        선택된 대상.
     * @exception Exception 근원을 알 수 없는 오류가 발생하였을 때.
     */
    private void selectNode (DefaultMutableTreeNode node) throws Exception {
        boolean   isTypeNode;
        // Type nodes hold a TypeDescript and server nodes a ServerDescript; the exact class test
        // decides which case applies.
        isTypeNode  = (node.getUserObject ().getClass () == TypeDescript.class);

        //  IP 선택 컨트롤을 제어한다.
        getcbIP ().setEnabled (isTypeNode);
        //  포트번호 설정
        setEnablePort (isTypeNode);
        // For a server node, the type comes from its parent, the type node it was added under.
        TypeDescript  typeDescript = null;
        if (isTypeNode)
            typeDescript = (TypeDescript)node.getUserObject ();
        else
            typeDescript = (TypeDescript)((DefaultMutableTreeNode)node.getParent ()).getUserObject ();

        //  버튼 제어
        getbtnStartServer ().setEnabled (isTypeNode);
        // Check and Stop apply only to server nodes, and only when the type supports them; a type
        // with m_selfend false never enables Stop.
        getbtnCheckServer ().setEnabled (!isTypeNode && typeDescript.m_supportCheck);
        getbtnStopServer  ().setEnabled (!isTypeNode && typeDescript.m_selfend);

        if (isTypeNode) {
            //  Default
            TypeDescript type;
            // With m_onlyOne set, Start is turned off again as soon as the type has one running
            // child, overriding the enable above.
            type = (TypeDescript)node.getUserObject ();
            //  Start 버튼 제어
            getbtnStartServer ().setEnabled (!type.m_onlyOne || node.getChildCount () == 0); //  이미 서버가 구동되어 있으면 더 이상 실행시킬 수 없다.
            //  포트번호
            gettfServerPort ().setText (type.m_port > 0 ? String.valueOf (type.m_port) : "");
            //  Connect Count 옵션을 처리한다.
            boolean   hasEtc  = (type.m_parmCnt > 1); //  default port parm
            // setEnableConnCnt clears the field, so the default count has to be written after it;
            // a default of 0 or less leaves the field empty.
            setEnableConnCnt (hasEtc);   //  옵션 활성화 시킨다.
            if (hasEtc)
                gettfConnCnt ().setText (type.m_connCnt > 0 ? String.valueOf (type.m_connCnt) : "");
        }
        else {
            //  Enable Connect Count
            setEnableConnCnt (false);
            //  컨트롤에 갱신한다.
            ServerDescript server;
            server = (ServerDescript)node.getUserObject ();
            // The leading space matches the form of the combo items from initServerList; without
            // it, setSelectedItem finds no equal item and the selection does not change.
            getcbIP ().setSelectedItem (new StringBuffer (" ").append (server.m_ip).toString());
            getcbIP ().repaint     ();
            gettfServerPort ().setText (String.valueOf (server.m_port));
            // The count is shown only for types that take one and only when the server recorded a
            // positive count.
            if (typeDescript.m_parmCnt > 1 && server.m_connCnt > 0)
                gettfConnCnt ().setText (String.valueOf (server.m_connCnt));
        }
    }
    /**
     * 연산작업을 할 수 있도록 한다.
     */
    private void setActionEnable (boolean enable) {
        m_isLock = !enable;
    }
    /**
     * 접속 수 입력 컨트롤에 대한 제어를 실시한다.
     */
    final void setEnableConnCnt (boolean enable) {
        // Always clears the text, whether enabling or disabling; callers that want a value set it
        // afterwards.
        gettfConnCnt ().setEnabled (enable);
        gettfConnCnt ().setOpaque (enable);
        gettfConnCnt ().setText ("");
    }
    /**
     * 서버포트 입력 컨트롤에 대한 제어를 실시한다.
     */
    final void setEnablePort (boolean enable) {
        // Clears the port as well, as setEnableConnCnt does for the count.
        gettfServerPort ().setEnabled (enable);
        gettfServerPort ().setOpaque (enable);
        gettfServerPort ().setText ("");
    }
    /**
     * 이전에 펼쳐진 경로를 접고 새 경로를 기억한다.
     */
    private void swapExpandNode (TreePath path) {
        // Fires a collapse event to the tree's expansion listeners for the last recorded path,
        // then records the new one; the first call only records.
        if (m_before != null)
            getTree ().fireTreeCollapsed (m_before);

        m_before = path;
    }
    /**
     * JmTSControlDialog가 나타날 때 호출된다.
     */
    protected final void windowOpened () {
        // Integer division turns milliseconds back into whole minutes, so 90000 shows as 1; the
        // listener added next writes edits back when the field loses focus.
        gettfTimeout ().setText (String.valueOf (X.SOCKET_TIMEOUT / 60000));
        gettfTimeout ().addFocusListener (new FocusTimeoutAdapter ());
    }
}
