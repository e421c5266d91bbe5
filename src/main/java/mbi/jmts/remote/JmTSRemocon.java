/*
 * A Swing remote controller for a JmTS host. It opens a TCP connection to the host (port 6111
 * unless another is given) and asks for a name, a list of addresses, the server types and the live
 * server instances. These appear as a two-level tree of type nodes over server nodes; selecting a
 * node fills the Config fields and enables the Start, Check and Stop buttons. Start, exit and list
 * commands travel as ints, bytes and UTF strings over the shared JmTS socket, while check and stop
 * open a fresh socket to the chosen server. The command handlers share the m_isLock flag: each
 * sets it on entry and clears it in finally, and the selection and expansion listeners drop events
 * while it is set. The socket fields are opened only by onJmTSConnect and cleared only by
 * disconnect.
 */
package mbi.jmts.remote;

import com.ibm.as400.access.AS400;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.net.Socket;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import mbi.jmts.common.X;
import mbi.jmts.cs.CSDPC;
import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.logon.AS400LogonDialog;
import mbi.jmts.logon.LogonProcessor;

/**
 * The frame is its own ActionListener and ItemListener. Every button and the port checkbox report
 * back here, and actionPerformed and itemStateChanged route each event by comparing its source
 * with the lazily built component getters.
 */
public final class JmTSRemocon extends JFrame
    implements ActionListener, java.awt.event.ItemListener {

    /**
     * Re-entrancy lock, read through isActionEnable and written through setActionEnable; it is
     * true while a command handler runs. It is a plain field set and cleared on the event thread.
     * It stops a handler's own tree changes, such as setSelectionPath inside onServerStart, from
     * re-entering selectNode through the listeners.
     */
    private boolean         m_isLock    = false;

    /**
     * Last path passed to swapExpandNode. On the next expansion a collapse notification is fired
     * for this path, and then the field is replaced by the new path.
     */
    private javax.swing.tree.TreePath
                            m_before    = null;

    /**
     * Name string read right after the address count in requestList. onServerCheck hands it to the
     * logon dialog as that dialog's IP value.
     */
    private String          m_database  = null;
    /**
     * Result of the AS400 start attempt. The anonymous LogonProcessor in onJmTSStart assigns it,
     * and onJmTSStart reads it after the dialog's show returns. It is a field rather than a local
     * because the anonymous class writes to it.
     */
    private boolean         active          = false;


    /**
     * Socket to the JmTS host. It is non-null from a successful onJmTSConnect until disconnect,
     * and onJmTSExit uses that null test to decide whether it is connected.
     */
    private Socket
                            m_jmtsClient= null;

    /**
     * Buffered reader for replies on the JmTS socket. Every read must match the count, order and
     * width of the fields the host writes; one missed or extra read shifts every later read onto
     * the wrong bytes.
     */
    private DataInputStream
                            m_jmtsIn    = null;
    /**
     * Buffered writer for commands on the JmTS socket. Each request ends with flush, because the
     * BufferedOutputStream would otherwise keep the bytes locally while the following blocking
     * readInt waits for an answer.
     */
    private DataOutputStream
                            m_jmtsOut   = null;

    //  default JmTS port
    private static final String
                            _jmtsPORT   = "6111";

    /**
     * Command codes written as the first int of a request. JMTS_EXIT, JMTS_AVAILABLE and
     * JMTS_LIVESERVER go over the JmTS socket, while SERVER_CHECK and SERVER_STOP go over a socket
     * opened to one server's IP and port. A start request uses no constant: onServerStart sends
     * the type's 1-based position in the tree instead.
     */
    private static final int
                            JMTS_EXIT       = -999
                        ,   JMTS_AVAILABLE  = -8
                        ,   JMTS_LIVESERVER = -9
                        ,   SERVER_CHECK    = 3
                        ,   SERVER_STOP     = 999
                        ;

    /**
     * Handles clicks on the tree. A click on a row becomes a selection, so the selection listener
     * fills the fields. A click on blank space resets the Config controls. Unlike the two
     * listeners below, this adapter does not check the action lock.
     */
    final MouseListener
                            m_treeMouseAdapter
                                            = new MouseAdapter() {
        public final void mouseClicked(MouseEvent e) {
            try {
                JTree tree = (JTree)e.getComponent();
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                // getPathForLocation returns null when the click lands below or beside every row.
                // The resets below run even when nothing was selected, a case in which
                // clearSelection fires no selection event and clearControls would not be reached.
                if ( path == null ) {
                    tree.clearSelection();

                    // With no node there is nothing to start, check or stop. The IP combo is
                    // re-enabled, and setEnableConnCnt(false) disables the count field and empties
                    // it.
                    getbtnStartServer().setEnabled( false );
                    getbtnCheckServer().setEnabled( false );
                    getbtnStopServer().setEnabled( false );
                    getcbIP().setEnabled( true );
                    setEnablePort( true );
                    setEnableConnCnt( false );
                }
                else
                    tree.setSelectionPath(path);
            }
            catch ( Throwable t ) { }
        }
    }
                        ;

    /**
     * Drives selectNode from the user's selection changes. While a handler holds the lock the
     * event is dropped, so a handler that changes the selection itself, as onServerStart does,
     * must call selectNode directly afterwards.
     */
    final TreeSelectionListener
                            m_treeSelectionListener
                                            = new TreeSelectionListener() {
        public final void valueChanged(TreeSelectionEvent e) {
            if ( isActionEnable() == false )
                return;
            setActionEnable( false );

            try {
                // The new lead path is null when the selection becomes empty, for example after
                // clearSelection. That case maps to clearControls rather than selectNode.
                TreePath path = e.getNewLeadSelectionPath();
                if ( path == null )
                    clearControls();
                else
                    selectNode( (DefaultMutableTreeNode) path.getLastPathComponent() );
            }
            catch ( Throwable t ) { }
            finally {
                // In finally, so a node whose user object fails the casts in selectNode still
                // releases the lock and does not block every later handler.
                setActionEnable(true);
            }
        }
    }
                        ;

    /**
     * Records each expansion through swapExpandNode. Collapses need no bookkeeping, so
     * treeCollapsed is left empty.
     */
    final TreeExpansionListener
                            m_treeExpansionListener
                                            = new TreeExpansionListener() {
        public final void treeCollapsed(TreeExpansionEvent event) {}
        public final void treeExpanded(TreeExpansionEvent event) {
            // The lock check keeps the expandPath call in onServerStart, which runs while locked,
            // from swapping a second time. A second swap would fire a collapse notification for
            // the very path that handler had just recorded.
            if ( isActionEnable() == false )
                return;
            setActionEnable( false );

            swapExpandNode( event.getPath() );
            setActionEnable(true);
        }

    }
                        ;

    /**
     * Each Swing component field below is null until its get method first runs, which builds and
     * caches it. All other code reaches the components through those getters.
     */
    private javax.swing.JPanel
                            ivjJFrameContentPane = null;
    private javax.swing.JPanel
                            ivjJPanel1 = null;
    private mbi.awt.gradation.TitleLabel
                            ivjListupTitle = null;
    private javax.swing.JButton
                            ivjbtnRefresh = null;
    private mbi.swing.wallpaper.JBackgroundPanel
                            ivjJPanel2 = null;
    private mbi.swing.status.JStatus
                            ivjStatus = null;
    private mbi.awt.gradation.TitleLabel
                            ivjCtrlTitle = null;
    private javax.swing.JLabel
                            ivjJLabel = null;
    private javax.swing.JPanel
                            ivjJPanel3 = null;
    private mbi.swing.text.LimittedTextField
                            ivjtfIP = null;
    private mbi.swing.text.LimittedTextField
                            ivjtfPort = null;
    private javax.swing.JPanel
                            ivjJPanel11 = null;
    private javax.swing.JButton
                            ivjbtnConnectJmTS = null;
    private javax.swing.JButton
                            ivjbtnExitJmTS = null;
    private javax.swing.JButton
                            ivjbtnStartJmTS = null;
    private javax.swing.JButton
                            ivjbtnCheckServer = null;
    private javax.swing.JButton
                            ivjbtnStartServer = null;
    private javax.swing.JButton
                            ivjbtnStopServer = null;
    private javax.swing.JLabel
                            ivjJLabel11 = null;
    private javax.swing.JLabel
                            ivjJLabel2 = null;
    private javax.swing.JLabel
                            ivjJLabel3 = null;
    private javax.swing.JPanel
                            ivjJPanel4 = null;
    private mbi.swing.text.LimittedTextField
                            ivjtfServerPort = null;
    private mbi.swing.text.LimittedTextField
                            ivjtfUsers = null;
    private javax.swing.JCheckBox
                            ivjchkPort = null;
    private javax.swing.JLabel
                            ivjJLabel1 = null;
    private javax.swing.JLabel
                            ivjJLabel111 = null;
    private mbi.swing.text.LimittedTextField
                            ivjtfConnCnt = null;
    /**
     * Holds the host's addresses as produced by getIP, each with its leading space. selectNode
     * looks up server addresses in that same spaced form.
     */
    private javax.swing.JComboBox<String>
                            ivjcbIP = null;
    private javax.swing.JScrollPane 
                            ivjServerScroller = null;
    /**
     * The root node is hidden. After requestList its children are TypeDescript nodes, and
     * refreshTree and onServerStart hang ServerDescript nodes beneath them.
     */
    private javax.swing.JTree
                            ivjtreeServer = null;

    /**
     * Builds and wires the components only. No network activity starts until the user presses
     * Connect or Start.
     */
    public JmTSRemocon() {
        super();
        initialize();
    }

    /**
     * The checks are separate ifs rather than else-if, but an event has a single source, so at
     * most one branch runs.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource() == getbtnExitJmTS())
            connEtoC2(e);
        if (e.getSource() == getbtnStartJmTS())
            connEtoC3(e);
        if (e.getSource() == getbtnConnectJmTS())
            connEtoC4(e);
        if (e.getSource() == getbtnStartServer())
            connEtoC5(e);
        if (e.getSource() == getbtnCheckServer())
            connEtoC6(e);
        if (e.getSource() == getbtnStopServer())
            connEtoC7(e);
        if (e.getSource() == getbtnRefresh())
            connEtoC8(e);
    }

    /**
     * Returns the Config panel to its no-node state. The user count is emptied, the IP combo is
     * enabled, the server port is enabled but emptied by setEnablePort, the connection count is
     * disabled and emptied, and all three server buttons are turned off.
     */
    private void clearControls() {
        gettfUsers().setText( "" );
        getcbIP().setEnabled( true );
        setEnablePort( true );
        setEnableConnCnt( false );

        getbtnStartServer().setEnabled( false );
        getbtnCheckServer().setEnabled( false );
        getbtnStopServer().setEnabled( false );
    }

    /**
     * Removes every server node under each type node but keeps the type nodes, so refreshTree can
     * refill them in place. Types that already have no children are skipped, which saves a
     * structure event for them. Any exception, such as a node that is not a
     * DefaultMutableTreeNode, ends the loop silently.
     */
    private void clearServers() {
        try {
            DefaultTreeModel model
                =  (DefaultTreeModel) gettreeServer().getModel();
            DefaultMutableTreeNode root
                =  (DefaultMutableTreeNode) model.getRoot();
            DefaultMutableTreeNode node;
            int     cnt = root.getChildCount();

            for ( int i = 0; i < cnt; i++ ) {
                node = (DefaultMutableTreeNode) root.getChildAt(i);

                if ( node.getChildCount() <= 0 )
                    continue;

                node.removeAllChildren();
                // Each emptied type node gets its own structure event so the JTree drops the
                // removed rows from its display.
                model.nodeStructureChanged( node );
            }
        }
        catch ( Throwable t ) { }
    }

    /**
     * Bridges the chkPort item event to onCheckedPort. This and the other connEtoC methods pass
     * any Throwable to handleException, so none propagates back into Swing's event dispatch.
     */
    private void connEtoC1(java.awt.event.ItemEvent arg1) {
        try {
            this.onCheckedPort( arg1 );
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Exit button: asks the connected JmTS host to exit, then drops the local connection.
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            onJmTSExit();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Start button: launches JmTS on an AS400 host through a logon dialog, then keeps trying to
     * connect.
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            onJmTSStart();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Connect or Disconnect button, depending on its current text.
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            onJmTSConnect();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Start button in the Config panel: starts a server of the selected type.
     */
    private void connEtoC5(java.awt.event.ActionEvent arg1) {
        try {
            this.onServerStart();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Check button: queries the selected server over its own socket.
     */
    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        try {
            this.onServerCheck();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Stop button: stops the selected server over its own socket.
     */
    private void connEtoC7(java.awt.event.ActionEvent arg1) {
        try {
            this.onServerStop();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Refresh button: reloads the live server list over the open connection.
     */
    private void connEtoC8(java.awt.event.ActionEvent arg1) {
        try {
            this.onRefresh();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Tears down the JmTS connection and everything that depends on it. Each close has its own
     * try, so a null or already closed stream does not stop the steps after it. Fields are set to
     * null, so onJmTSExit's null test then sees the disconnected state.
     */
    private void disconnect() {
        try {
            m_jmtsIn.close();
        }
        catch ( Throwable t ) { }
        m_jmtsIn = null;
        try {
            m_jmtsOut.close();
        }
        catch ( Throwable t ) { }
        m_jmtsOut = null;
        try {
            m_jmtsClient.close();
        }
        catch ( Throwable t ) { }
        m_jmtsClient = null;

        // onJmTSConnect adds these three listeners on every successful connect. Removing them here
        // keeps exactly one copy of each across repeated connect and disconnect cycles.
        gettreeServer().removeMouseListener( m_treeMouseAdapter );
        gettreeServer().removeTreeSelectionListener( m_treeSelectionListener );
        gettreeServer().removeTreeExpansionListener( m_treeExpansionListener );

        // Clears the type tree, the address combo and the Config fields, so nothing from the old
        // host remains visible after a reconnect.
        removeAllTreeNode();

        getcbIP().removeAllItems();
        gettfServerPort().setText( "" );
        gettfConnCnt().setText( "" );
        gettfUsers().setText( "" );

        getbtnStartServer().setEnabled( false );
        getbtnCheckServer().setEnabled( false );
        getbtnStopServer().setEnabled( false );
    }

    /**
     * Overridden so that closing the window asks for confirmation. Yes disconnects, disposes the
     * frame and ends the JVM with exit code 0; No leaves everything as it was. While a handler
     * holds the lock the close request is ignored.
     */
    public final void dispose() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        try {
            Thread.sleep( 100 );

                if ( JOptionPane.showConfirmDialog(null,
                                                   "Are you sure?",
                                                   getTitle(),
                                                   JOptionPane.YES_NO_OPTION
                                                   ) == JOptionPane.YES_OPTION ) {
                    disconnect();
                    super.dispose();
                    System.exit( 0 );
                }
        }
        catch ( Throwable t ) { }
        finally {
            setActionEnable( true );
        }
    }

    /**
     * Returns the index of the first top-level type node whose text equals typeName after
     * trimming, ignoring case. It returns -1 when nothing matches or anything throws.
     * onServerStart adds one to this index to form its request code, so a missing type sends 0.
     */
    private int findLocation( String typeName )
    {
        try {
            DefaultMutableTreeNode root
                =  (DefaultMutableTreeNode) gettreeServer().getModel().getRoot();
            DefaultMutableTreeNode node;
            synchronized( root ) {

                // getChildCount is evaluated on every pass rather than cached, so the bound
                // follows the root's current child count.
                for ( int i = 0; i < root.getChildCount(); i++ ) {
                    node = (DefaultMutableTreeNode) root.getChildAt( i );
                    if ( node.getUserObject().toString().trim().equalsIgnoreCase( typeName ) )
                        return i;
                }
            }
        }
        catch ( Throwable t ) { }

        return -1;
    }

    /**
     * Same match as findLocation but returns the node itself, or null. refreshTree uses it to
     * attach live servers to their type, and gets null for type names that requestList did not
     * add.
     */
    private DefaultMutableTreeNode findNode( String typeName )
    {
        try {
            DefaultMutableTreeNode root
                =  (DefaultMutableTreeNode) gettreeServer().getModel().getRoot();
            DefaultMutableTreeNode node;
            synchronized( root ) {

                for ( int i = 0; i < root.getChildCount(); i++ ) {
                    node = (DefaultMutableTreeNode) root.getChildAt( i );
                    if ( node.getUserObject().toString().trim().equalsIgnoreCase( typeName ) )
                        return node;
                }
            }
        }
        catch ( Throwable t ) { }

        return null;
    }

    /**
     * Starts disabled. selectNode enables it only on a server node whose type has m_supportCheck
     * set.
     */
    final javax.swing.JButton getbtnCheckServer() {
        if (ivjbtnCheckServer == null) {
            try {
                ivjbtnCheckServer = new javax.swing.JButton();
                ivjbtnCheckServer.setName("btnCheckServer");
                ivjbtnCheckServer.setToolTipText("Check - Server");
                ivjbtnCheckServer.setOpaque(false);
                ivjbtnCheckServer.setText("Check");
                ivjbtnCheckServer.setActionCommand("btnCheckServer");
                ivjbtnCheckServer.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnCheckServer.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnCheckServer;
    }

    /**
     * The button's text doubles as the connection state. onJmTSConnect compares it with "Connect"
     * to choose between connecting and disconnecting, and setEnableCtrl switches it between
     * "Connect" and "Disconnect".
     */
    private javax.swing.JButton getbtnConnectJmTS() {
        if (ivjbtnConnectJmTS == null) {
            try {
                ivjbtnConnectJmTS = new javax.swing.JButton();
                ivjbtnConnectJmTS.setName("btnConnectJmTS");
                ivjbtnConnectJmTS.setToolTipText("Connect - JmTS");
                ivjbtnConnectJmTS.setText("Connect");
                ivjbtnConnectJmTS.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnConnectJmTS.setActionCommand("btnConnectJmTS");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnConnectJmTS;
    }

    /**
     * Starts disabled. setEnableCtrl(true) enables it once a connection is made.
     */
    private javax.swing.JButton getbtnExitJmTS() {
        if (ivjbtnExitJmTS == null) {
            try {
                ivjbtnExitJmTS = new javax.swing.JButton();
                ivjbtnExitJmTS.setName("btnExitJmTS");
                ivjbtnExitJmTS.setToolTipText("Exit - JmTS");
                ivjbtnExitJmTS.setText("Exit");
                ivjbtnExitJmTS.setActionCommand("btnExitJmTS");
                ivjbtnExitJmTS.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnExitJmTS.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnExitJmTS;
    }

    /**
     * Starts disabled. It is enabled together with Exit by setEnableCtrl(true), since a refresh
     * needs the open JmTS streams.
     */
    private javax.swing.JButton getbtnRefresh() {
        if (ivjbtnRefresh == null) {
            try {
                ivjbtnRefresh = new javax.swing.JButton();
                ivjbtnRefresh.setName("btnRefresh");
                ivjbtnRefresh.setToolTipText("Server List-up");
                ivjbtnRefresh.setText("Refresh");
                ivjbtnRefresh.setActionCommand("btnRefresh");
                ivjbtnRefresh.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnRefresh.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnRefresh;
    }

    /**
     * Enabled while not connected; setEnableCtrl(true) turns it off after a connect succeeds.
     */
    private javax.swing.JButton getbtnStartJmTS() {
        if (ivjbtnStartJmTS == null) {
            try {
                ivjbtnStartJmTS = new javax.swing.JButton();
                ivjbtnStartJmTS.setName("btnStartJmTS");
                ivjbtnStartJmTS.setToolTipText("Start - JmTS");
                ivjbtnStartJmTS.setText("Start");
                ivjbtnStartJmTS.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnStartJmTS.setActionCommand("btnStartJmTS");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnStartJmTS;
    }

    /**
     * Starts disabled. selectNode enables it on a type node, except when the type is m_onlyOne and
     * already has a server child.
     */
    final javax.swing.JButton getbtnStartServer() {
        if (ivjbtnStartServer == null) {
            try {
                ivjbtnStartServer = new javax.swing.JButton();
                ivjbtnStartServer.setName("btnStartServer");
                ivjbtnStartServer.setToolTipText("Start - Server");
                ivjbtnStartServer.setOpaque(false);
                ivjbtnStartServer.setText("Start");
                ivjbtnStartServer.setActionCommand("btnStartServer");
                ivjbtnStartServer.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnStartServer.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnStartServer;
    }

    /**
     * Starts disabled. selectNode enables it on server nodes whose type reports m_selfend.
     */
    final javax.swing.JButton getbtnStopServer() {
        if (ivjbtnStopServer == null) {
            try {
                ivjbtnStopServer = new javax.swing.JButton();
                ivjbtnStopServer.setName("btnStopServer");
                ivjbtnStopServer.setToolTipText("Stop - Server");
                ivjbtnStopServer.setOpaque(false);
                ivjbtnStopServer.setText("Stop");
                ivjbtnStopServer.setActionCommand("btnStopServer");
                ivjbtnStopServer.setMargin(new java.awt.Insets(2, 2, 2, 2));
                ivjbtnStopServer.setEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjbtnStopServer;
    }

    private static void getBuilderData() {
    }

    /**
     * Starts disabled. requestList fills it, and setEnableIP or selectNode enables it. Its items
     * carry getIP's leading space, and callers trim the selected item before use.
     */
    final javax.swing.JComboBox<String> getcbIP() {
        if (ivjcbIP == null) {
            try {
                ivjcbIP = new javax.swing.JComboBox<String>();
                ivjcbIP.setName("cbIP");
                ivjcbIP.setBackground(Color.lightGray);
                ivjcbIP.setActionCommand("cbIP");
                ivjcbIP.setPreferredSize(new java.awt.Dimension(90, 27));
                ivjcbIP.setEnabled(false);
                ivjcbIP.setMinimumSize(new java.awt.Dimension(90, 27));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjcbIP;
    }

    /**
     * Gates the custom JmTS port. While it is unchecked, onJmTSConnect ignores tfPort and uses the
     * default 6111.
     */
    private javax.swing.JCheckBox getchkPort() {
        if (ivjchkPort == null) {
            try {
                ivjchkPort = new javax.swing.JCheckBox();
                ivjchkPort.setName("chkPort");
                ivjchkPort.setText("Port");
                ivjchkPort.setForeground(java.awt.Color.red);
                ivjchkPort.setActionCommand("chkPort");
                ivjchkPort.setHorizontalAlignment(2);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjchkPort;
    }

    private mbi.awt.gradation.TitleLabel getCtrlTitle() {
        if (ivjCtrlTitle == null) {
            try {
                ivjCtrlTitle = new mbi.awt.gradation.TitleLabel();
                ivjCtrlTitle.setName("CtrlTitle");
                ivjCtrlTitle.setBorder(1);
                ivjCtrlTitle.setLeftColor(java.awt.Color.black);
                ivjCtrlTitle.setText("Control  ");
                ivjCtrlTitle.setTextAlignment(3);
                ivjCtrlTitle.setRightColor(java.awt.Color.white);
                ivjCtrlTitle.setFont(new java.awt.Font("dialog", 3, 14));
                ivjCtrlTitle.setBorderColor(new java.awt.Color(34,92,112));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCtrlTitle;
    }

    private static String getIP( byte[] ip )
    {
        String addr = " ";
        try {
            int     val = 0;
            for ( int i = 0; i < ip.length; i++ ) {
                if ( i > 0 )
                    addr += ".";
                val = ip[i];
                if ( val < 0 ) val += 256;
                addr += String.valueOf( val );
            }
        }
        catch ( Throwable t ) { }

        return addr;
    }

    /**
     * Lays out the frame on a GridBagLayout. The connection bar spans the top row, the server tree
     * panel fills column 0 across rows 1 to 3, the control panel sits at column 1 row 1, and the
     * status line at column 1 row 3.
     */
    private javax.swing.JPanel getJFrameContentPane() {
        if (ivjJFrameContentPane == null) {
            try {
                ivjJFrameContentPane = new javax.swing.JPanel();
                ivjJFrameContentPane.setName("JFrameContentPane");
                ivjJFrameContentPane.setLayout(new java.awt.GridBagLayout());
                ivjJFrameContentPane.setDoubleBuffered(false);
                ivjJFrameContentPane.setRequestFocusEnabled(false);
                java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
                constraintsJPanel3.gridx = 0;
                constraintsJPanel3.gridy = 0;
                constraintsJPanel3.gridwidth = 2;
                constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel3.weightx = 1.0;
                constraintsJPanel3.ipady = 12;
                constraintsJPanel3.insets = new java.awt.Insets(4, 4, 2, 4);
                // getJFrameContentPane is called again here from inside itself. The field is
                // already set, so the call returns the panel being built instead of recursing. The
                // other panel getters use the same pattern.
                getJFrameContentPane().add(getJPanel3(), constraintsJPanel3);

                java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
                constraintsJPanel1.gridx = 0;
                constraintsJPanel1.gridy = 1;
                constraintsJPanel1.gridheight = 3;
                constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel1.weighty = 1.0;
                constraintsJPanel1.insets = new java.awt.Insets(6, 4, 4, 3);
                getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);

                java.awt.GridBagConstraints constraintsJPanel11 = new java.awt.GridBagConstraints();
                constraintsJPanel11.gridx = 1;
                constraintsJPanel11.gridy = 1;
                constraintsJPanel11.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel11.weightx = 1.0;
                constraintsJPanel11.weighty = 1.0;
                constraintsJPanel11.insets = new java.awt.Insets(6, 0, 2, 4);
                getJFrameContentPane().add(getJPanel11(), constraintsJPanel11);

                java.awt.GridBagConstraints constraintsStatus = new java.awt.GridBagConstraints();
                constraintsStatus.gridx = 1;
                constraintsStatus.gridy = 3;
                constraintsStatus.fill = java.awt.GridBagConstraints.BOTH;
                constraintsStatus.weightx = 1.0;
                constraintsStatus.ipady = 10;
                constraintsStatus.insets = new java.awt.Insets(2, 0, 4, 4);
                getJFrameContentPane().add(getStatus(), constraintsStatus);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFrameContentPane;
    }

    private javax.swing.JLabel getJLabel() {
        if (ivjJLabel == null) {
            try {
                ivjJLabel = new javax.swing.JLabel();
                ivjJLabel.setName("JLabel");
                ivjJLabel.setText("JmTS IP");
                ivjJLabel.setForeground(java.awt.Color.red);
                ivjJLabel.setHorizontalAlignment(4);
                ivjJLabel.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel;
    }

    private javax.swing.JLabel getJLabel1() {
        if (ivjJLabel1 == null) {
            try {
                ivjJLabel1 = new javax.swing.JLabel();
                ivjJLabel1.setName("JLabel1");
                ivjJLabel1.setText("Count");
                ivjJLabel1.setForeground(java.awt.Color.red);
                ivjJLabel1.setHorizontalAlignment(0);
                ivjJLabel1.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel1;
    }

    private javax.swing.JLabel getJLabel11() {
        if (ivjJLabel11 == null) {
            try {
                ivjJLabel11 = new javax.swing.JLabel();
                ivjJLabel11.setName("JLabel11");
                ivjJLabel11.setText("Port");
                ivjJLabel11.setForeground(java.awt.Color.red);
                ivjJLabel11.setHorizontalAlignment(4);
                ivjJLabel11.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel11;
    }

    private javax.swing.JLabel getJLabel111() {
        if (ivjJLabel111 == null) {
            try {
                ivjJLabel111 = new javax.swing.JLabel();
                ivjJLabel111.setName("JLabel111");
                ivjJLabel111.setText("Connect");
                ivjJLabel111.setForeground(java.awt.Color.red);
                ivjJLabel111.setHorizontalAlignment(0);
                ivjJLabel111.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel111;
    }

    private javax.swing.JLabel getJLabel2() {
        if (ivjJLabel2 == null) {
            try {
                ivjJLabel2 = new javax.swing.JLabel();
                ivjJLabel2.setName("JLabel2");
                ivjJLabel2.setText("Connected Users( about )");
                ivjJLabel2.setForeground(java.awt.Color.black);
                ivjJLabel2.setHorizontalAlignment(2);
                ivjJLabel2.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel2;
    }

    private javax.swing.JLabel getJLabel3() {
        if (ivjJLabel3 == null) {
            try {
                ivjJLabel3 = new javax.swing.JLabel();
                ivjJLabel3.setName("JLabel3");
                ivjJLabel3.setText("IP");
                ivjJLabel3.setForeground(java.awt.Color.red);
                ivjJLabel3.setHorizontalAlignment(4);
                ivjJLabel3.setRequestFocusEnabled(false);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel3;
    }

    /**
     * Left column: the server title, then the scrollable tree taking all extra height, then the
     * Refresh button held at the bottom behind an 80-pixel left inset.
     */
    private javax.swing.JPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new javax.swing.JPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
                ivjJPanel1.setLayout(new java.awt.GridBagLayout());
                ivjJPanel1.setDoubleBuffered(false);
                ivjJPanel1.setPreferredSize(new java.awt.Dimension(200, 30));
                ivjJPanel1.setMinimumSize(new java.awt.Dimension(200, 30));
                ivjJPanel1.setRequestFocusEnabled(false);
                java.awt.GridBagConstraints constraintsListupTitle = new java.awt.GridBagConstraints();
                constraintsListupTitle.gridx = 0;
                constraintsListupTitle.gridy = 0;
                constraintsListupTitle.fill = java.awt.GridBagConstraints.BOTH;
                constraintsListupTitle.weightx = 1.0;
                constraintsListupTitle.ipady = 46;
                constraintsListupTitle.insets = new java.awt.Insets(4, 4, 3, 4);
                getJPanel1().add(getListupTitle(), constraintsListupTitle);

                java.awt.GridBagConstraints constraintsServerScroller = new java.awt.GridBagConstraints();
                constraintsServerScroller.gridx = 0;
                constraintsServerScroller.gridy = 1;
                constraintsServerScroller.fill = java.awt.GridBagConstraints.BOTH;
                constraintsServerScroller.weightx = 1.0;
                constraintsServerScroller.weighty = 1.0;
                constraintsServerScroller.insets = new java.awt.Insets(0, 4, 3, 4);
                getJPanel1().add(getServerScroller(), constraintsServerScroller);

                java.awt.GridBagConstraints constraintsbtnRefresh = new java.awt.GridBagConstraints();
                constraintsbtnRefresh.gridx = 0;
                constraintsbtnRefresh.gridy = 2;
                constraintsbtnRefresh.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsbtnRefresh.anchor = java.awt.GridBagConstraints.SOUTH;
                constraintsbtnRefresh.weightx = 1.0;
                constraintsbtnRefresh.ipady = 10;
                constraintsbtnRefresh.insets = new java.awt.Insets(0, 80, 4, 4);
                getJPanel1().add(getbtnRefresh(), constraintsbtnRefresh);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }

    /**
     * Right column: the Control title above the wallpaper panel that holds the Config controls.
     */
    private javax.swing.JPanel getJPanel11() {
        if (ivjJPanel11 == null) {
            try {
                ivjJPanel11 = new javax.swing.JPanel();
                ivjJPanel11.setName("JPanel11");
                ivjJPanel11.setBorder(BorderFactory.createRaisedBevelBorder());
                ivjJPanel11.setLayout(new java.awt.GridBagLayout());
                ivjJPanel11.setDoubleBuffered(false);
                ivjJPanel11.setPreferredSize(new java.awt.Dimension(200, 30));
                ivjJPanel11.setMinimumSize(new java.awt.Dimension(200, 30));
                ivjJPanel11.setRequestFocusEnabled(false);
                java.awt.GridBagConstraints constraintsCtrlTitle = new java.awt.GridBagConstraints();
                constraintsCtrlTitle.gridx = 0;
                constraintsCtrlTitle.gridy = 0;
                constraintsCtrlTitle.fill = java.awt.GridBagConstraints.BOTH;
                constraintsCtrlTitle.weightx = 1.0;
                constraintsCtrlTitle.ipady = 46;
                constraintsCtrlTitle.insets = new java.awt.Insets(4, 4, 3, 4);
                getJPanel11().add(getCtrlTitle(), constraintsCtrlTitle);

                java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
                constraintsJPanel2.gridx = 0;
                constraintsJPanel2.gridy = 1;
                constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel2.weightx = 1.0;
                constraintsJPanel2.weighty = 1.0;
                constraintsJPanel2.insets = new java.awt.Insets(0, 4, 4, 4);
                getJPanel11().add(getJPanel2(), constraintsJPanel2);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel11;
    }

    /**
     * Wallpaper panel: the connected-user count in row 0, the Config box in row 1 across three
     * columns, and the Start, Check and Stop buttons side by side in row 2 with equal weight.
     */
    private mbi.swing.wallpaper.JBackgroundPanel getJPanel2() {
        if (ivjJPanel2 == null) {
            try {
                ivjJPanel2 = new mbi.swing.wallpaper.JBackgroundPanel();
                ivjJPanel2.setName("JPanel2");
                ivjJPanel2.setBorder(new javax.swing.border.EtchedBorder());
                ivjJPanel2.setLayout(new java.awt.GridBagLayout());
                java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
                constraintsJLabel2.gridx = 0;
                constraintsJLabel2.gridy = 0;
                constraintsJLabel2.gridwidth = 0;
                constraintsJLabel2.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJLabel2.weightx = 1.0;
                constraintsJLabel2.ipady = 10;
                constraintsJLabel2.insets = new java.awt.Insets(10, 6, 0, 0);
                getJPanel2().add(getJLabel2(), constraintsJLabel2);

                java.awt.GridBagConstraints constraintstfUsers = new java.awt.GridBagConstraints();
                constraintstfUsers.gridx = 1;
                constraintstfUsers.gridy = 0;
                constraintstfUsers.fill = java.awt.GridBagConstraints.BOTH;
                constraintstfUsers.ipady = 10;
                constraintstfUsers.insets = new java.awt.Insets(10, 70, 0, 20);
                getJPanel2().add(gettfUsers(), constraintstfUsers);

                java.awt.GridBagConstraints constraintsJPanel4 = new java.awt.GridBagConstraints();
                constraintsJPanel4.gridx = 0;
                constraintsJPanel4.gridy = 1;
                constraintsJPanel4.gridwidth = 3;
                constraintsJPanel4.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanel4.weightx = 1.0;
                constraintsJPanel4.weighty = 1.0;
                constraintsJPanel4.insets = new java.awt.Insets(20, 6, 40, 6);
                getJPanel2().add(getJPanel4(), constraintsJPanel4);

                java.awt.GridBagConstraints constraintsbtnStartServer = new java.awt.GridBagConstraints();
                constraintsbtnStartServer.gridx = 0;
                constraintsbtnStartServer.gridy = 2;
                constraintsbtnStartServer.fill = java.awt.GridBagConstraints.BOTH;
                constraintsbtnStartServer.weightx = 1.0;
                constraintsbtnStartServer.insets = new java.awt.Insets(0, 6, 10, 6);
                getJPanel2().add(getbtnStartServer(), constraintsbtnStartServer);

                java.awt.GridBagConstraints constraintsbtnCheckServer = new java.awt.GridBagConstraints();
                constraintsbtnCheckServer.gridx = 1;
                constraintsbtnCheckServer.gridy = 2;
                constraintsbtnCheckServer.fill = java.awt.GridBagConstraints.BOTH;
                constraintsbtnCheckServer.weightx = 1.0;
                constraintsbtnCheckServer.insets = new java.awt.Insets(0, 6, 10, 6);
                getJPanel2().add(getbtnCheckServer(), constraintsbtnCheckServer);

                java.awt.GridBagConstraints constraintsbtnStopServer = new java.awt.GridBagConstraints();
                constraintsbtnStopServer.gridx = 2;
                constraintsbtnStopServer.gridy = 2;
                constraintsbtnStopServer.fill = java.awt.GridBagConstraints.BOTH;
                constraintsbtnStopServer.weightx = 1.0;
                constraintsbtnStopServer.insets = new java.awt.Insets(0, 6, 10, 6);
                getJPanel2().add(getbtnStopServer(), constraintsbtnStopServer);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel2;
    }

    /**
     * Top connection bar, left to right: IP label and field, port checkbox and field, then the
     * Connect, Start and Exit buttons.
     */
    private javax.swing.JPanel getJPanel3() {
        if (ivjJPanel3 == null) {
            try {
                ivjJPanel3 = new javax.swing.JPanel();
                ivjJPanel3.setName("JPanel3");
                ivjJPanel3.setBorder(BorderFactory.createRaisedBevelBorder());
                ivjJPanel3.setLayout(new java.awt.GridBagLayout());
                java.awt.GridBagConstraints constraintsJLabel = new java.awt.GridBagConstraints();
                constraintsJLabel.gridx = 0;
                constraintsJLabel.gridy = 0;
                constraintsJLabel.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJLabel.weighty = 1.0;
                constraintsJLabel.insets = new java.awt.Insets(4, 4, 4, 6);
                getJPanel3().add(getJLabel(), constraintsJLabel);

                java.awt.GridBagConstraints constraintstfIP = new java.awt.GridBagConstraints();
                constraintstfIP.gridx = 1;
                constraintstfIP.gridy = 0;
                constraintstfIP.fill = java.awt.GridBagConstraints.BOTH;
                constraintstfIP.weighty = 1.0;
                constraintstfIP.ipadx = 140;
                constraintstfIP.insets = new java.awt.Insets(4, 0, 4, 0);
                getJPanel3().add(gettfIP(), constraintstfIP);

                java.awt.GridBagConstraints constraintschkPort = new java.awt.GridBagConstraints();
                constraintschkPort.gridx = 2;
                constraintschkPort.gridy = 0;
                constraintschkPort.fill = java.awt.GridBagConstraints.BOTH;
                constraintschkPort.weighty = 1.0;
                constraintschkPort.insets = new java.awt.Insets(4, 16, 4, 0);
                getJPanel3().add(getchkPort(), constraintschkPort);

                java.awt.GridBagConstraints constraintstfPort = new java.awt.GridBagConstraints();
                constraintstfPort.gridx = 3;
                constraintstfPort.gridy = 0;
                constraintstfPort.fill = java.awt.GridBagConstraints.BOTH;
                constraintstfPort.weighty = 1.0;
                constraintstfPort.ipadx = 50;
                constraintstfPort.insets = new java.awt.Insets(4, 0, 4, 0);
                getJPanel3().add(gettfPort(), constraintstfPort);

                java.awt.GridBagConstraints constraintsbtnConnectJmTS = new java.awt.GridBagConstraints();
                constraintsbtnConnectJmTS.gridx = 4;
                constraintsbtnConnectJmTS.gridy = 0;
                constraintsbtnConnectJmTS.fill = java.awt.GridBagConstraints.BOTH;
                constraintsbtnConnectJmTS.anchor = java.awt.GridBagConstraints.EAST;
                constraintsbtnConnectJmTS.weightx = 1.0;
                constraintsbtnConnectJmTS.weighty = 1.0;
                constraintsbtnConnectJmTS.insets = new java.awt.Insets(4, 40, 4, 0);
                getJPanel3().add(getbtnConnectJmTS(), constraintsbtnConnectJmTS);

                java.awt.GridBagConstraints constraintsbtnStartJmTS = new java.awt.GridBagConstraints();
                constraintsbtnStartJmTS.gridx = 5;
                constraintsbtnStartJmTS.gridy = 0;
                constraintsbtnStartJmTS.fill = java.awt.GridBagConstraints.BOTH;
                constraintsbtnStartJmTS.anchor = java.awt.GridBagConstraints.EAST;
                constraintsbtnStartJmTS.weightx = 1.0;
                constraintsbtnStartJmTS.weighty = 1.0;
                constraintsbtnStartJmTS.insets = new java.awt.Insets(4, 2, 4, 0);
                getJPanel3().add(getbtnStartJmTS(), constraintsbtnStartJmTS);

                java.awt.GridBagConstraints constraintsbtnExitJmTS = new java.awt.GridBagConstraints();
                constraintsbtnExitJmTS.gridx = 6;
                constraintsbtnExitJmTS.gridy = 0;
                constraintsbtnExitJmTS.fill = java.awt.GridBagConstraints.BOTH;
                constraintsbtnExitJmTS.anchor = java.awt.GridBagConstraints.EAST;
                constraintsbtnExitJmTS.weightx = 1.0;
                constraintsbtnExitJmTS.weighty = 1.0;
                constraintsbtnExitJmTS.insets = new java.awt.Insets(4, 2, 4, 4);
                getJPanel3().add(getbtnExitJmTS(), constraintsbtnExitJmTS);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel3;
    }

    /**
     * Config box: IP combo, server port field and connection count field. The count's two labels
     * are stacked in column 4 on rows 0 and 1, while the other cells span both rows.
     */
    private javax.swing.JPanel getJPanel4() {
        if (ivjJPanel4 == null) {
            try {
                ivjJPanel4 = new javax.swing.JPanel();
                ivjJPanel4.setName("JPanel4");
                ivjJPanel4.setOpaque(false);
                ivjJPanel4.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),
                                                                      " Config ",
                                                                      TitledBorder.DEFAULT_JUSTIFICATION,
                                                                      TitledBorder.DEFAULT_POSITION,
                                                                      new java.awt.Font("Dialog", 1, 14),
                                                                      java.awt.Color.red)
                );
                ivjJPanel4.setLayout(new java.awt.GridBagLayout());
                ivjJPanel4.setDoubleBuffered(false);
                ivjJPanel4.setBackground(new java.awt.Color(191,207,156));
                ivjJPanel4.setPreferredSize(new java.awt.Dimension(420, 50));
                ivjJPanel4.setMinimumSize(new java.awt.Dimension(420, 50));
                ivjJPanel4.setRequestFocusEnabled(false);
                java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
                constraintsJLabel3.gridx = 0;
                constraintsJLabel3.gridy = 0;
                constraintsJLabel3.gridheight = 2;
                constraintsJLabel3.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJLabel3.weighty = 1.0;
                constraintsJLabel3.insets = new java.awt.Insets(15, 10, 15, 6);
                getJPanel4().add(getJLabel3(), constraintsJLabel3);

                java.awt.GridBagConstraints constraintscbIP = new java.awt.GridBagConstraints();
                constraintscbIP.gridx = 1;
                constraintscbIP.gridy = 0;
                constraintscbIP.gridheight = 2;
                constraintscbIP.fill = java.awt.GridBagConstraints.BOTH;
                constraintscbIP.weightx = 1.0;
                constraintscbIP.weighty = 1.0;
                constraintscbIP.ipadx = 90;
                constraintscbIP.insets = new java.awt.Insets(15, 0, 15, 0);
                getJPanel4().add(getcbIP(), constraintscbIP);

                java.awt.GridBagConstraints constraintsJLabel11 = new java.awt.GridBagConstraints();
                constraintsJLabel11.gridx = 2;
                constraintsJLabel11.gridy = 0;
                constraintsJLabel11.gridheight = 2;
                constraintsJLabel11.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJLabel11.weighty = 1.0;
                constraintsJLabel11.insets = new java.awt.Insets(15, 10, 15, 6);
                getJPanel4().add(getJLabel11(), constraintsJLabel11);

                java.awt.GridBagConstraints constraintstfServerPort = new java.awt.GridBagConstraints();
                constraintstfServerPort.gridx = 3;
                constraintstfServerPort.gridy = 0;
                constraintstfServerPort.gridheight = 2;
                constraintstfServerPort.fill = java.awt.GridBagConstraints.BOTH;
                constraintstfServerPort.weighty = 1.0;
                constraintstfServerPort.ipadx = 50;
                constraintstfServerPort.insets = new java.awt.Insets(15, 0, 15, 0);
                getJPanel4().add(gettfServerPort(), constraintstfServerPort);

                java.awt.GridBagConstraints constraintsJLabel111 = new java.awt.GridBagConstraints();
                constraintsJLabel111.gridx = 4;
                constraintsJLabel111.gridy = 0;
                constraintsJLabel111.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJLabel111.weighty = 1.0;
                constraintsJLabel111.insets = new java.awt.Insets(15, 10, 4, 6);
                getJPanel4().add(getJLabel111(), constraintsJLabel111);

                java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
                constraintsJLabel1.gridx = 4;
                constraintsJLabel1.gridy = 1;
                constraintsJLabel1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJLabel1.weighty = 1.0;
                constraintsJLabel1.insets = new java.awt.Insets(0, 10, 15, 6);
                getJPanel4().add(getJLabel1(), constraintsJLabel1);

                java.awt.GridBagConstraints constraintstfConnCnt = new java.awt.GridBagConstraints();
                constraintstfConnCnt.gridx = 5;
                constraintstfConnCnt.gridy = 0;
                constraintstfConnCnt.gridheight = 2;
                constraintstfConnCnt.fill = java.awt.GridBagConstraints.BOTH;
                constraintstfConnCnt.weightx = 1.0;
                constraintstfConnCnt.ipadx = 80;
                constraintstfConnCnt.insets = new java.awt.Insets(15, 0, 15, 10);
                getJPanel4().add(gettfConnCnt(), constraintstfConnCnt);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel4;
    }

    private mbi.awt.gradation.TitleLabel getListupTitle() {
        if (ivjListupTitle == null) {
            try {
                ivjListupTitle = new mbi.awt.gradation.TitleLabel();
                ivjListupTitle.setName("ListupTitle");
                ivjListupTitle.setBorder(1);
                ivjListupTitle.setLeftColor(new java.awt.Color(255, 255, 255));
                ivjListupTitle.setText(" Server");
                ivjListupTitle.setTextAlignment(1);
                ivjListupTitle.setRightColor(new java.awt.Color(244, 172, 81));
                ivjListupTitle.setFont(new java.awt.Font("dialog", 3, 14));
                ivjListupTitle.setBorderColor(new java.awt.Color(255, 214, 239));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjListupTitle;
    }

    /**
     * The tree sits in this scroll pane, so long server lists scroll instead of stretching the
     * left column.
     */
    private JScrollPane getServerScroller() {
        if (ivjServerScroller == null) {
            try {
                ivjServerScroller = new JScrollPane();
                ivjServerScroller.setName("ServerScroller");
                ivjServerScroller.setAutoscrolls(true);
                getServerScroller().setViewportView( gettreeServer() );
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjServerScroller;
    }

    /**
     * Single-line status text. Handlers overwrite it with a progress message and then with the
     * result or the exception's message.
     */
    private mbi.swing.status.JStatus getStatus() {
        if (ivjStatus == null) {
            try {
                ivjStatus = new mbi.swing.status.JStatus();
                ivjStatus.setName("Status");
                ivjStatus.setText("Ready...");
                ivjStatus.setForeground(java.awt.Color.red);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStatus;
    }

    /**
     * Disabled until selectNode finds a type whose m_parmCnt is above 1. onServerStart reads it
     * only in that case and falls back to 1 when it is empty. The limit is ten characters.
     */
    private mbi.swing.text.LimittedTextField gettfConnCnt() {
        if (ivjtfConnCnt == null) {
            try {
                ivjtfConnCnt = new mbi.swing.text.LimittedTextField();
                ivjtfConnCnt.setName("tfConnCnt");
                ivjtfConnCnt.setOpaque(false);
                ivjtfConnCnt.setDisabledTextColor(Color.black);
                ivjtfConnCnt.setEnabled(false);
                ivjtfConnCnt.setHorizontalAlignment(4);
                ivjtfConnCnt.setLimitText(10);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfConnCnt;
    }

    private mbi.swing.text.LimittedTextField gettfIP() {
        if (ivjtfIP == null) {
            try {
                ivjtfIP = new mbi.swing.text.LimittedTextField();
                ivjtfIP.setName("tfIP");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfIP;
    }

    /**
     * Custom JmTS port, limited to five characters. It is enabled only while chkPort is checked,
     * and show calls wantSBCSOnly and wantDigitOnly on it.
     */
    private mbi.swing.text.LimittedTextField gettfPort() {
        if (ivjtfPort == null) {
            try {
                ivjtfPort = new mbi.swing.text.LimittedTextField();
                ivjtfPort.setName("tfPort");
                ivjtfPort.setBackground(Color.lightGray);
                ivjtfPort.setDisabledTextColor(Color.black);
                ivjtfPort.setEnabled(false);
                ivjtfPort.setHorizontalAlignment(4);
                ivjtfPort.setLimitText(5);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfPort;
    }

    /**
     * Port of the selected server, filled from TypeDescript.m_port or ServerDescript.m_port.
     * Start, check and stop all read it with Integer.parseInt, so an empty field fails there, and
     * the error appears in the status line or in an error dialog.
     */
    private mbi.swing.text.LimittedTextField gettfServerPort() {
        if (ivjtfServerPort == null) {
            try {
                ivjtfServerPort = new mbi.swing.text.LimittedTextField();
                ivjtfServerPort.setName("tfServerPort");
                ivjtfServerPort.setOpaque(false);
                ivjtfServerPort.setDisabledTextColor(Color.black);
                ivjtfServerPort.setEnabled(false);
                ivjtfServerPort.setHorizontalAlignment(4);
                ivjtfServerPort.setLimitText(5);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfServerPort;
    }

    /**
     * Shows a server's m_connUsrs; it is never editable and stays empty when the count is zero.
     */
    private mbi.swing.text.LimittedTextField gettfUsers() {
        if (ivjtfUsers == null) {
            try {
                ivjtfUsers = new mbi.swing.text.LimittedTextField();
                ivjtfUsers.setName("tfUsers");
                ivjtfUsers.setOpaque(false);
                ivjtfUsers.setDisabledTextColor(Color.black);
                ivjtfUsers.setEditable(false);
                ivjtfUsers.setEnabled(false);
                ivjtfUsers.setRequestFocusEnabled(false);
                ivjtfUsers.setHorizontalAlignment(4);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtfUsers;
    }

    /**
     * A no-argument JTree comes with Swing's sample model, and show removes those sample nodes
     * before the window appears. The model stays a DefaultTreeModel built from
     * DefaultMutableTreeNode objects, which the casts throughout this class rely on.
     */
    private javax.swing.JTree gettreeServer() {
        if (ivjtreeServer == null) {
            try {
                ivjtreeServer = new javax.swing.JTree();
                ivjtreeServer.setName("treeServer");
                ivjtreeServer.setAutoscrolls(true);
                ivjtreeServer.setCellRenderer(new RmtCellRenderer());
                ivjtreeServer.setShowsRootHandles(true);
                ivjtreeServer.setFont(new java.awt.Font("dialog", 0, 14));
                ivjtreeServer.setBounds(0, 0, 160, 120);
                ivjtreeServer.setRootVisible(false);
                ivjtreeServer.setRowHeight(24);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjtreeServer;
    }

    private void handleException(Throwable exception) {

    }

    /**
     * Every button reports to actionPerformed and the checkbox to itemStateChanged. The tree
     * listeners are not added here; onJmTSConnect adds them after a connect succeeds.
     */
    private void initConnections() throws java.lang.Exception {
        getchkPort().addItemListener(this);

        getbtnExitJmTS().addActionListener(this);
        getbtnStartJmTS().addActionListener(this);
        getbtnConnectJmTS().addActionListener(this);
        getbtnStartServer().addActionListener(this);
        getbtnCheckServer().addActionListener(this);
        getbtnStopServer().addActionListener(this);
        getbtnRefresh().addActionListener(this);
    }

    /**
     * Creates a fixed 642 by 430 frame that cannot be resized. DISPOSE_ON_CLOSE is set, but
     * processWindowEvent sends WINDOW_CLOSING to the overridden dispose before the default
     * handling can run.
     */
    private void initialize() {
        try {
            setName("JmTSRemocon");
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            setTitle("JmTS400 Remote Controller");
            setSize(642, 430);
            setResizable(false);
            setContentPane(getJFrameContentPane());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * True when no handler holds the lock.
     */
    private boolean isActionEnable() {
        return m_isLock == false;
    }

    /**
     * True when any child of the type node shows the given address, ignoring case and surrounding
     * spaces. onServerStart uses it to refuse a second start on the same address. The comparison
     * uses each child's toString, so it follows however ServerDescript renders itself.
     */
    private boolean isServerAlive( DefaultMutableTreeNode node,
                                   String                 ip
                                   )
    {
        synchronized ( node ) {
            String                  item = null;
            DefaultMutableTreeNode  child = null;

            for ( int i = 0, cnt = node.getChildCount(); i < cnt; i++ ) {
                child = (DefaultMutableTreeNode) node.getChildAt( i );

                synchronized ( child ) {
                    item = child.getUserObject().toString().trim();
                    if ( item.equalsIgnoreCase( ip ) )
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the port checkbox is registered as an item source.
     */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        if (e.getSource() == getchkPort())
            connEtoC1(e);
    }

    /**
     * setVisible(true) reaches the overridden show through AWT's Component.setVisible, so the
     * window is centered and initialized there.
     */
    public static void main(String[] args) {
        try {
          (new JmTSRemocon()).setVisible( true );
        } catch (java.lang.Throwable exception) {
            System.err.println("JmTSRemocon\uc758 main()\uc5d0\uc11c \uc608\uc678 \ubc1c\uc0dd");
            exception.printStackTrace();
        }
    }

    /**
     * Checking enables the custom port field and turns it white. Unchecking disables it, greys it
     * and clears it, so onJmTSConnect cannot pick up a stale value. Focus then moves off the
     * checkbox.
     */
    private void onCheckedPort(java.awt.event.ItemEvent e) {
        try {
            boolean setting = e.getStateChange() == java.awt.event.ItemEvent.SELECTED;

            gettfPort().setEnabled( setting );
            gettfPort().setBackground( (setting ? java.awt.Color.white : java.awt.Color.lightGray) );
            if ( setting == false )
                gettfPort().setText( "" );
            ((JComponent)e.getSource()).transferFocus();
        }
        catch ( Throwable t ) { }
    }

    /**
     * Connects or disconnects depending on the button text. Connect opens the socket, requires a
     * first int of 0 from the host, and runs requestList for addresses, types and live servers.
     * Only then are the tree listeners attached, so no tree event runs against a half-built tree.
     * Success saves the IP to remote.ini for show to read back. Any failure, including a
     * non-numeric port, calls disconnect and puts the message in the status line.
     */
    private synchronized void onJmTSConnect() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        try {
            getStatus().setText( "" );

            boolean bConn   = getbtnConnectJmTS().getText().equals( "Connect" );

            if ( bConn == true ) {
                // Returning here still runs the finally below, so the lock is released even when
                // the IP is missing.
                if ( gettfIP().getText().length() == 0 ) {
                    JOptionPane.showMessageDialog(null,
                                                  "JmTS IP \ud56d\ubaa9\uc744 \ucc44\uc6cc\uc8fc\uc2ed\uc2dc\uc624.",
                                                  getTitle(),
                                                  JOptionPane.ERROR_MESSAGE
                                                  );
                    return;
                }

                getStatus().setText( "Wait a seconds, connect..." );

                // Port choice: unchecked box gives "" and then 6111; a checked box with an empty
                // field also gives 6111; a checked box with "7000" connects to 7000.
                String  port    = getchkPort().isSelected() ? gettfPort().getText() : "";

                if ( port.length() == 0 )
                    port = _jmtsPORT;

                m_jmtsClient = new Socket( gettfIP().getText(), Integer.parseInt( port ) );
                m_jmtsIn     = new DataInputStream( new BufferedInputStream( m_jmtsClient.getInputStream() ) );
                m_jmtsOut    = new DataOutputStream( new BufferedOutputStream( m_jmtsClient.getOutputStream() ) );

                // A non-zero first int means the peer is not treated as a JmTS host, and the catch
                // tears the connection down.
                if ( m_jmtsIn.readInt() != 0 )
                    throw new Exception( "Connected Server was not valid." );

                if ( requestList() == false )
                    throw new Exception( "Server list receiving was failed." );

                gettreeServer().addMouseListener( m_treeMouseAdapter );
                gettreeServer().addTreeSelectionListener( m_treeSelectionListener );
                gettreeServer().addTreeExpansionListener( m_treeExpansionListener );

                getStatus().setText( new StringBuffer(
                                     "Completed connection with ").append(
                                     gettfIP().getText()
                                     ).toString() );

                mbi.util.profile.Profiler.writeProfileString(
                    "server", "ip",
                    gettfIP().getText(),
                    new StringBuffer(String.valueOf(X._PATH)).append(X._SEP).append("remote.ini").toString()
                );
            }
            else
                getStatus().setText( new StringBuffer(
                                     "Disconnected from JmTS( ").append(
                                     gettfIP().getText()).append(
                                     " )" ).toString()
                                     );
            // On the Disconnect path this is setEnableCtrl(false), which itself calls disconnect
            // and closes the socket. The else branch above only changes the status text.
            setEnableCtrl( bConn );
            // The connection count stays disabled until a type node with more than one parameter
            // is selected.
            setEnableConnCnt( false );
        }
        catch ( Throwable t ) {
            disconnect();
            getStatus().setText( t.getMessage() );
        }
        finally {
            setActionEnable( true );
        }
    }

    /**
     * Sends JMTS_EXIT without reading any reply, then drops the local connection and returns the
     * controls to the unconnected state. It does nothing when no socket is open.
     */
    private void onJmTSExit() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        try {
            if ( m_jmtsClient != null ) {
                getStatus().setText( "Wait a seconds, exit..." );
                m_jmtsOut.writeInt( JMTS_EXIT );
                m_jmtsOut.flush();

                disconnect();
                setEnableCtrl( false );

                getStatus().setText( new StringBuffer(
                                     "JmTS( ").append(
                                     gettfIP().getText()).append(
                                     " ) was exited." ).toString()
                                     );
            }
        }
        catch ( Throwable t ) {
            getStatus().setText( t.getMessage() );
        }
        finally {
            setActionEnable(true);
        }
    }

    /**
     * Starts JmTS on an AS400 host through a logon dialog. A successful logon calls the STRJMTS
     * program in JMTSLIB with the IP, user and password. Then it loops: wait five seconds, try
     * onJmTSConnect, and ask the user whether to retry until the connection holds.
     */
    private void onJmTSStart() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        try {
            active = false;

            // Called by the logon dialog with the entered address and credentials. It returns
            // active, which is true only when the program call completed without throwing. On
            // failure an error dialog shows the exception.
            JDialog dlg = new AS400LogonDialog( new LogonProcessor() {
                public final boolean logon( String ip, String usr, String pwd )
                {
                    AS400   as400   = null;
                    try {
                        as400 = new AS400( ip, usr, pwd);
                        as400.connectService( AS400.COMMAND );

                        // Three parameters in the order ip, user, password. Each is passed with
                        // type code 1 and the doubles 80, 10 and 10 exactly as given to
                        // DPCParameter.setParm.
                        DPCParameter    parm = new DPCParameter( 3 );
                        parm.setParm( 0, ip,  (short)1, 80D );
                        parm.setParm( 1, usr, (short)1, 10D );
                        parm.setParm( 2, pwd, (short)1, 10D );
                        new CSDPC( as400, "JMTSLIB", "STRJMTS" ).call( parm );
                        active = true;

                        // After a successful start the entered address is copied into the JmTS IP
                        // field, so the connect loop below targets the same host.
                        gettfIP().setText( ip );
                        setEnablePort( false );
                    }
                    catch ( Throwable t ) {
                        JOptionPane.showMessageDialog( null,
                                                       new StringBuffer(
                                                       "( startJmTS ) : ").append(
                                                       t.toString()
                                                       ).toString(),
                                                       getTitle(),
                                                       JOptionPane.ERROR_MESSAGE
                                                       );
                    }
                    finally {
                        // If the AS400 constructor threw, as400 is still null here; the resulting
                        // exception is caught by this inner try, and the outcome of logon is
                        // unchanged.
                        try {
                            as400.disconnectAllServices();
                        }
                        catch ( Throwable t ) { }
                        as400 = null;
                    }
                    return active;
                }

                // Supplies the trimmed JmTS IP text to the dialog; the user and password are
                // supplied empty.
                public final String getIP() { return gettfIP().getText().trim(); }
                public final String getUser() { return ""; }
                public final String getPassword() { return ""; }
            }, false );

            dlg.setTitle( "JmTS \uad6c\ub3d9" );
            dlg.show();


            // active is read as soon as show returns. If no successful logon happened, nothing
            // further is done and the finally unlocks.
            if ( active == false )
                return;

            active = false;
            // The lock is released here because onJmTSConnect, called in the loop, returns at once
            // while the lock is set.
            setActionEnable( true );

            // JmTS may still be loading: retry the connection until it succeeds or the user gives up
            for ( ; ; ) {
                try {
                    // The five-second pause gives the newly started host time before each
                    // connection attempt.
                    Thread.sleep( 5000 );
                }
                catch ( Exception ex ) { }

                onJmTSConnect();
                // setEnableCtrl(true) disables tfIP after a successful connect, so a disabled
                // field marks success. A failed attempt goes through disconnect and leaves the
                // field enabled.
                if ( gettfIP().isEnabled() == false )
                    break;

                // Only an explicit No stops retrying. Closing the dialog returns CLOSED_OPTION,
                // which is not NO_OPTION, so the loop tries again.
                if ( JOptionPane.showConfirmDialog(null,
                                                   "JmTS Loading\uc774 \uc9c4\ud589\uc911\uc77c \uc218\ub3c4 \uc788\uc2b5\ub2c8\ub2e4.\n\n\uc5f0\uacb0\uc744 \uc7ac\uc2dc\ub3c4 \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
                                                   "\uc5f0\uacb0 \ud655\uc778",
                                                   JOptionPane.YES_NO_OPTION
                                                   ) == JOptionPane.NO_OPTION
                    )
                    break;
            }
        }
        catch ( Throwable t ) {
         }
        finally {
            setActionEnable( true );
        }
    }

    /**
     * Reloads the live servers over the existing connection without re-reading addresses or types.
     * clearServers empties each type node, and refreshTree sends JMTS_LIVESERVER and refills them.
     * The controls are reset only after a successful refresh, and only once the lock has been
     * released.
     */
    private void onRefresh() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        boolean error = false;
        try {
            getStatus().setText( "Wait a minute(s), receive server list..." );

            clearServers();

            if ( refreshTree() == false )
                throw new Exception( "Server list receiving was failed." );
            getStatus().setText( "Server list was completly received." );
        }
        catch ( Throwable t ) {
            error = true;
            getStatus().setText( t.getMessage() );
        }
        finally {
            setActionEnable( true );

            if ( error == false )
                clearControls();
        }
    }

    /**
     * Shows a logon dialog whose processor connects directly to the selected server's address and
     * server port, not to JmTS. It sends SERVER_CHECK followed by ip, user and password as UTF
     * strings, then shows the single UTF reply. Errors appear in a dialog and make logon return
     * false.
     */
    private void onServerCheck() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        try {
            ( (mbi.swing.dialog.CenterDialog)
              new AS400LogonDialog( new LogonProcessor() {
                public final boolean logon( String ip, String usr, String pwd )
                {
                    Socket          CS  = null;
                    try {
                                        CS  = new Socket(
                                                   getcbIP().getSelectedItem().toString().trim(),
                                                   Integer.parseInt( gettfServerPort().getText() )
                                                   );
                        DataOutputStream
                                        DOS = new DataOutputStream(
                                                  new BufferedOutputStream(
                                                  CS.getOutputStream())
                                                  );
                        DataInputStream DIS = new DataInputStream(
                                                  new BufferedInputStream(
                                                  CS.getInputStream())
                                                  );
                        // The four writes sit in the buffer until flush; the readUTF below then
                        // blocks until the server answers.
                        DOS.writeInt( SERVER_CHECK );
                        DOS.writeUTF( ip );
                        DOS.writeUTF( usr );
                        DOS.writeUTF( pwd );
                        DOS.flush();

                        JOptionPane.showMessageDialog( null,
                                                       DIS.readUTF(),
                                                       getTitle(),
                                                       JOptionPane.INFORMATION_MESSAGE
                                                       );
                    }
                    catch ( Throwable t ) {
                        JOptionPane.showMessageDialog( null,
                                                       new StringBuffer( "( checkServer ) : ").append(
                                                       t.toString()
                                                       ).toString(),
                                                       getTitle(),
                                                       JOptionPane.ERROR_MESSAGE
                                                       );
                        // The finally still closes the socket after this return.
                        return false;
                    }
                    finally {
                        try {
                            CS.close();
                        }
                        catch ( Throwable t ) { }
                    }
                    return true;
                }

                // Supplies m_database, read in requestList, to the dialog as its IP value; the
                // user and password start empty.
                public final String getIP() { return m_database; }
                public final String getUser() { return ""; }
                public final String getPassword() { return ""; }
            }, true )
            ).show();
        }
        catch ( Throwable t ) { }
        finally {
            setActionEnable( true );
        }
    }

    /**
     * Starts a server of the selected type through the JmTS connection. The request is an int with
     * the type's 1-based position, four address bytes, an int port, an optional int connection
     * count and a terminating int 0. The host answers with one int, where 0 means accepted. On
     * acceptance a ServerDescript node is added under the type, expanded and selected.
     */
    private void onServerStart() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        try {
            TreePath    path = gettreeServer().getSelectionPath();


            // With no selection it returns before any status change; the finally still unlocks.
            if ( path == null )
                return;

            getStatus().setText( "Wait a second(s), startting..." );

            DefaultMutableTreeNode
                        parent  = (DefaultMutableTreeNode) path.getLastPathComponent();

            String      addr    = getcbIP().getSelectedItem().toString().trim();

            // The address is the trimmed combo item, matching the trimmed form that refreshTree
            // stores for servers.
            if ( isServerAlive( parent, addr ) ) {
                getStatus().setText( "" );
                JOptionPane.showMessageDialog(null,
                                              "Server was already started.",
                                              getTitle(),
                                              JOptionPane.INFORMATION_MESSAGE
                                              );
                return;
            }

            // selectNode enables Start only on type nodes, so the selected node's user object is
            // expected to be a TypeDescript.
            TypeDescript
                        type    = (TypeDescript) parent.getUserObject();
            byte[]      ip      = new byte[4];

            // request code: 1-based position of the server type
            m_jmtsOut.writeInt( findLocation( type.m_name )+1 );

            // Splits the dotted address into four parsed octets. Values above 127 wrap to negative
            // bytes, for example "192" becomes -64, which is the same unsigned octet on the wire.
            StringTokenizer token = new StringTokenizer( addr, "." );
            for ( int i = 0; i < ip.length; i++ )
                ip[i] = (byte) Integer.parseInt( token.nextToken() );
            m_jmtsOut.write( ip );

            int         port    = Integer.parseInt( gettfServerPort().getText() );
            m_jmtsOut.writeInt( port );

            int         conn    = 1;
            if ( type.m_parmCnt > 1 ) {
                String  tmp = gettfConnCnt().getText();
                if ( tmp.length() > 0 )
                    conn = Integer.parseInt( tmp );
                m_jmtsOut.writeInt( conn );
            }
            m_jmtsOut.writeInt( 0 );

            m_jmtsOut.flush();
            // A non-zero reply aborts before the tree is touched, and its message reaches the
            // status line.
            if ( m_jmtsIn.readInt() != 0 )
                throw new Exception(
                    "Server Startting was rejected by remoted JmTS." );

            parent.setAllowsChildren( true );

            ServerDescript
                        server  = new ServerDescript();

            // Stores the values as sent. m_connUsrs starts at 0 until a later refresh brings the
            // host's figure.
            server.m_type = type.m_name;
            server.m_ip  = addr;
            server.m_port = port;
            server.m_connCnt = conn;
            server.m_connUsrs = 0;

            DefaultMutableTreeNode
                        node    = new DefaultMutableTreeNode( server );
            parent.add( node );
            ( (DefaultTreeModel) gettreeServer().getModel() ).nodeStructureChanged( parent );

            // The type node is recorded through swapExpandNode by hand because the expansion
            // listener ignores events while this handler holds the lock. In the same way, the
            // selection set below is followed by an explicit selectNode call.
            path = new TreePath( parent.getPath() );
            swapExpandNode( path );
            gettreeServer().expandPath( path );
            gettreeServer().clearSelection();
            gettreeServer().setSelectionPath(
                new TreePath( node.getPath() )
            );
            selectNode( node );

            getStatus().setText( "Server Startting was successed." );
        }
        catch ( Throwable t ) {
            getStatus().setText( t.getMessage() );
        }
        finally {
            setActionEnable( true );
        }
    }

    /**
     * Stops the selected server by sending SERVER_STOP over a fresh socket to its address and
     * server port, not over the JmTS connection. The node is removed from the tree only after the
     * server replies 0. If the Socket constructor fails, CS is still null in the finally, and that
     * close attempt is caught there.
     */
    private void onServerStop() {
        if ( isActionEnable() == false )
            return;
        setActionEnable( false );

        Socket CS = null;
        try {
            getStatus().setText("Wait a second(s), closing...");

            CS = new Socket(
                            getcbIP().getSelectedItem().toString().trim(),
                            Integer.parseInt( gettfServerPort().getText() )
                            );
            DataOutputStream    DOS = new DataOutputStream( new BufferedOutputStream( CS.getOutputStream() ) );
            DataInputStream     DIS = new DataInputStream( new BufferedInputStream( CS.getInputStream() ) );

            DOS.writeInt( SERVER_STOP );
            DOS.flush();
    
            if ( DIS.readInt() != 0 )
                throw new Exception( "Server Stopping was rejected by remoted JmTS." );

            // The selection is read only after the exchange. Stop is enabled only on server nodes,
            // so the node has a type node as its parent.
            DefaultMutableTreeNode
                        node    = (DefaultMutableTreeNode) gettreeServer().getSelectionPath().getLastPathComponent();
            TreeNode    parent  = node.getParent();
            DefaultTreeModel model = (DefaultTreeModel) gettreeServer().getModel();

            model.removeNodeFromParent(node);
            model.nodeStructureChanged( parent );

            clearControls();

            getStatus().setText("Server Stopping was successed.");
        }
        catch ( Throwable t ) {
            getStatus().setText( t.toString() );
        }
        finally {
            try {
                CS.close();
            }
            catch ( Throwable t ) { }
            setActionEnable( true );
        }
    }

    /**
     * Double-buffers painting. Only the clip rectangle is rendered into an offscreen image, which
     * is then copied to the screen in one drawImage.
     */
    public final void paint(Graphics g) {
        Image           offscreen   = null;
        try {
            synchronized (getTreeLock()) {
                java.awt.Rectangle      rgn = g.getClipBounds();
                int                     w   = rgn.width;
                int                     h   = rgn.height;
                offscreen = createImage( w, h );
                Graphics og = offscreen.getGraphics();

                // Shifting the offscreen origin by the clip origin lets super.paint draw in frame
                // coordinates while only the clipped region lands in the image. For example, a
                // clip at (100, 50) sized 200 by 80 puts frame point (100, 50) at image pixel (0,
                // 0).
                og.translate( -rgn.x, -rgn.y );
                og.setClip( rgn.x, rgn.y, w, h );
                super.paint( og );
                og.dispose();
                g.drawImage( offscreen, rgn.x, rgn.y, null );
            }
        }
        catch ( Throwable t ) {
            // If anything fails, such as a null clip or createImage returning null before the
            // frame is displayable, painting falls back to drawing directly on g.
            super.paint(g);
        }
        finally {
            if ( offscreen != null ) {
                try {
                    // flush releases the image's cached resources, since a new image is created on
                    // every paint.
                    offscreen.flush();
                    offscreen = null;
                }
                catch ( Throwable t ) { }
            }
        }
    }

    /**
     * Routes a window close to the confirming dispose. Other window events keep their normal
     * handling.
     */
    protected final void processWindowEvent(java.awt.event.WindowEvent e) {
        if (e.getID() == java.awt.event.WindowEvent.WINDOW_CLOSING) {
            dispose();
        } else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Requests the live server list with JMTS_LIVESERVER and attaches each record to its type
     * node. The reply is an int total followed by groups, each holding a UTF type name, an int
     * count and that many records. A record is 4 address bytes and three ints: port, connection
     * count and connected users. It returns true when every group was read. On error it shows a
     * dialog and returns false, and after an EOFException it also resets the connection state.
     */
    private boolean refreshTree() {
        try {
            m_jmtsOut.writeInt( JMTS_LIVESERVER );
            m_jmtsOut.flush();

            DefaultMutableTreeNode  parentOf;
            ServerDescript  server;
            byte[]          ip      = new byte[4];
            int             liveCnt;
            int             max     = m_jmtsIn.readInt();
            String          type;

            // The loop runs until the summed group counts reach the total; i is reset to 0 for
            // each group. Example: total 3, group "A" with 2 records, then "B" with 1, gives count
            // 2 and then 3, and the loop stops. A total of 0 reads no groups at all.
            for ( int count = 0, i = 0; count < max; i = 0 ) {
                type = m_jmtsIn.readUTF();
                count += (liveCnt = m_jmtsIn.readInt());
                parentOf = findNode( type );
                if ( parentOf == null )
                    parentOf = new DefaultMutableTreeNode();    // unknown type: its records are read and dropped

                // Allowing children on the type node lets the JTree show the added servers under
                // it.
                parentOf.setAllowsChildren( true );

                for ( ; i < liveCnt; i++ ) {
                    server       = new ServerDescript();
                    
                    m_jmtsIn.readFully( ip );
                    server.m_ip = getIP( ip ).trim();

                    server.m_port     = m_jmtsIn.readInt();
                    server.m_connCnt  = m_jmtsIn.readInt();
                    server.m_connUsrs = m_jmtsIn.readInt();

                    parentOf.add( new DefaultMutableTreeNode( server ) );
                }
    
                // Detached nodes for unknown types have no parent, so they get no model event and
                // never appear.
                if ( parentOf.getParent() != null )
                    ( (DefaultTreeModel) gettreeServer().getModel() ).nodeStructureChanged( parentOf );
            }
            return true;
        }
        catch ( EOFException e ) {
            // An EOFException means the host closed the stream. setEnableCtrl(false) resets the UI
            // and, through disconnect, closes the socket.
            setEnableCtrl( false );

            JOptionPane.showMessageDialog(null,
                                          e.toString(),
                                          getTitle(),
                                          JOptionPane.ERROR_MESSAGE
                                          );
        }
        catch ( Throwable t ) {
            JOptionPane.showMessageDialog(null,
                                          t.toString(),
                                          getTitle(),
                                          JOptionPane.ERROR_MESSAGE
                                          );
        }

        return false;
    }

    /**
     * Removes every type node and with it every server node, then notifies the model so the view
     * empties.
     */
    private void removeAllTreeNode() {
        DefaultMutableTreeNode
                        root    = (DefaultMutableTreeNode)
                                  gettreeServer().getModel().getRoot();
        root.removeAllChildren();
        ( (DefaultTreeModel) gettreeServer().getModel() ).nodeStructureChanged( root );
    }

    /**
     * Sends JMTS_AVAILABLE and reads the host's description. The reply is an int count of a name
     * plus addresses, the UTF name, count minus one 4-byte addresses for the combo, an int type
     * count, and that many type records. It then rebuilds the tree's type nodes and chains to
     * refreshTree for the live servers, returning that result. A too-small count returns false.
     */
    private boolean requestList() {
        try {
            m_jmtsOut.writeInt( JMTS_AVAILABLE );
            m_jmtsOut.flush();

            int     max = m_jmtsIn.readInt();

            // The count includes the name, so below 2 means no address at all. For example, 3
            // means one name and two addresses.
            if ( max < 2 )
                return false;

            // Stored for onServerCheck, which passes it to its dialog.
            m_database = m_jmtsIn.readUTF();

            byte[]  ip  = new byte[4];
    
            getcbIP().removeAllItems();
    
            for ( int i = 1; i < max; i++ ) {
                m_jmtsIn.readFully( ip );
                getcbIP().addItem( getIP( ip ) );
            }
            getcbIP().repaint();

            // Second count: the number of type records. Zero or a negative value returns false
            // before the tree is touched.
            max = m_jmtsIn.readInt();

            if ( max < 1 )
                return false;

            // Types are rebuilt from scratch, so any earlier tree is dropped.
            removeAllTreeNode();

            DefaultMutableTreeNode
                        root = (DefaultMutableTreeNode)
                               gettreeServer().getModel().getRoot();
            root.setAllowsChildren( true );

            TypeDescript
                        type;
            int         r, g, b;
            byte[]      rgb = new byte[3];
            for ( int i = 0; i < max; i++ ) {
                type = new TypeDescript();

                type.m_name  = m_jmtsIn.readUTF();

                // Three colour bytes, each mapped from signed to 0..255 the same way getIP maps
                // addresses. For example, a byte of -1 becomes 255.
                m_jmtsIn.readFully( rgb );
                r = rgb[0];
                g = rgb[1];
                b = rgb[2];
                if ( r < 0 ) r += 256;
                if ( g < 0 ) g += 256;
                if ( b < 0 ) b += 256;
                type.m_color = new Color( r, g, b );

                // The remaining fields are read in the exact order the host writes them: parameter
                // count, default port, default connection count, then three flags.
                type.m_parmCnt    = m_jmtsIn.readInt();

                type.m_port       = m_jmtsIn.readInt();
                type.m_connCnt    = m_jmtsIn.readInt();
                type.m_selfend    = m_jmtsIn.readBoolean();
                type.m_supportCheck
                                  = m_jmtsIn.readBoolean();
                type.m_onlyOne    = m_jmtsIn.readBoolean();

                root.add( new DefaultMutableTreeNode( type ) );
            }

            ( (DefaultTreeModel) gettreeServer().getModel() ).nodeStructureChanged( root );

            return refreshTree();
        }
        catch ( EOFException e ) {
            setEnableCtrl( false );

            JOptionPane.showMessageDialog(null,
                                          e.getMessage(),
                                          getTitle(),
                                          JOptionPane.ERROR_MESSAGE
                                          );
        }
        catch ( Throwable t ) {
            JOptionPane.showMessageDialog(null,
                                          t.getMessage(),
                                          getTitle(),
                                          JOptionPane.ERROR_MESSAGE
                                          );
        }
        return false;
    }

    /**
     * Caches the Class object for TypeDescript after selectNode first resolves it by name, so
     * Class.forName runs once.
     */
    static Class typeDescriptClass;

    /**
     * Fills the Config panel for a node. A type node enables the IP combo, the port and, where
     * allowed, Start, and loads the type's default port and count. A server node shows its
     * address, port, user count and connection count, and enables Check and Stop according to its
     * parent type's flags.
     */
    private void selectNode( DefaultMutableTreeNode node ) throws Exception
    {
        gettfUsers().setText( "" );

        Class class1 = node.getUserObject().getClass();
        Class class2 = typeDescriptClass;
        if (class2 == null)
            try
            {
                class2 = typeDescriptClass = Class.forName("mbi.jmts.remote.TypeDescript");
            }
            catch (ClassNotFoundException classnotfoundexception)
            {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
        // Compares classes exactly, so only an object whose class is TypeDescript itself counts as
        // a type node. Anything else is treated as a server whose parent holds the type.
        boolean isType = class1 == class2;

        // setEnablePort also clears the port text, so it must run before the fields are filled
        // below.
        getcbIP().setEnabled( isType );
        setEnablePort( isType );

        TypeDescript
                        descript = null;

        if ( isType ) {
            descript = (TypeDescript) node.getUserObject();
        }
        else {
            DefaultMutableTreeNode  pnode = (DefaultMutableTreeNode) node.getParent();
            descript = (TypeDescript) pnode.getUserObject();
        }

        getbtnStartServer().setEnabled( isType );
        // On a server node, Check follows the type's m_supportCheck and Stop its m_selfend; on a
        // type node both stay off.
        getbtnCheckServer().setEnabled( isType ? false : descript.m_supportCheck );
        getbtnStopServer().setEnabled( isType ? false : descript.m_selfend );

 
        if ( isType ) {
            TypeDescript    type    = (TypeDescript) node.getUserObject();

            // This overrides the plain enable above for m_onlyOne types. Start is allowed only
            // while the type node has no server child yet.
            getbtnStartServer().setEnabled( type.m_onlyOne == true ? (node.getChildCount() == 0) : true );
            gettfServerPort().setText( type.m_port > 0 ? String.valueOf( type.m_port ) : "" );

            boolean conn = type.m_parmCnt > 1;
            
            // setEnableConnCnt empties the field, so the default count is written after it. A
            // default of zero or less leaves the field blank, and onServerStart then sends 1.
            setEnableConnCnt( conn );
            if ( conn )
                gettfConnCnt().setText( type.m_connCnt > 0 ? String.valueOf( type.m_connCnt ) : "" );
        }
        else {
            setEnableConnCnt( false );

            ServerDescript  server = (ServerDescript) node.getUserObject();

            // Combo items carry getIP's leading space while stored server addresses are trimmed,
            // so the space is added back to make the selection match.
            getcbIP().setSelectedItem( new StringBuffer(" ").append(server.m_ip).toString() );
            getcbIP().repaint();

            gettfServerPort().setText( String.valueOf( server.m_port ) );

            if ( server.m_connUsrs > 0 )
                gettfUsers().setText( String.valueOf( server.m_connUsrs ) );
            // The count is shown only for types with more than one parameter and only when it is
            // positive. The field stays disabled because setEnableConnCnt(false) ran above.
            if ( (descript.m_parmCnt > 1) && (server.m_connCnt > 0) )
                gettfConnCnt().setText( String.valueOf( server.m_connCnt ) );
        }
    }

    /**
     * The lock is set when able is false and cleared when it is true.
     */
    private void setActionEnable( boolean able ) {
        m_isLock = (able == false);
    }

    /**
     * Enables or disables the connection count and always empties it. Callers that want a value
     * shown must set it after this call.
     */
    final void setEnableConnCnt( boolean able )
    {
        gettfConnCnt().setEnabled( able );
        gettfConnCnt().setOpaque( able );
        gettfConnCnt().setText( "" );
    }

    /**
     * Switches the controls between connected (true) and unconnected (false). Connected disables
     * the JmTS address, port and Start, and enables Exit, Refresh and the Config fields.
     * Unconnected reverses that and calls disconnect. In both cases the Connect button's text and
     * tooltip are updated to match.
     */
    private void setEnableCtrl( boolean setting )
    {
        gettfIP().setEnabled( setting == false );

        // The port field is first cleared and disabled and the checkbox unticked, so the custom
        // port is re-entered for each new connection.
        setEnablePort( false );
        getchkPort().setSelected( false );
        getchkPort().setEnabled( setting == false );

        getbtnStartJmTS().setEnabled( setting == false );
        getbtnExitJmTS().setEnabled( setting );
        getbtnRefresh().setEnabled( setting );

        setEnableIP( setting );
        setEnablePort( setting );
        setEnableConnCnt( setting );

        // Passing false here is the point at which the JmTS socket is actually closed on the
        // Disconnect path.
        if ( setting == false )
            disconnect();

        getbtnConnectJmTS().setText( setting ? "Disconnect" : "Connect" );
        getbtnConnectJmTS().setToolTipText(
            new StringBuffer( (setting ? "Disconnect" : "Connect") ).append( " - JmTS" ).toString()
        );
    }

    /**
     * Enables the server address combo and shows its state through a white or grey background.
     */
    private void setEnableIP( boolean setting )
    {
        getcbIP().setEnabled( setting );
        getcbIP().setBackground( (setting ? java.awt.Color.white : java.awt.Color.lightGray) );
    }

    /**
     * Acts on the selected server's port field, not the JmTS port. It always empties the text, so
     * callers fill it afterwards.
     */
    final void setEnablePort( boolean setting )
    {
        gettfServerPort().setEnabled( setting );
        gettfServerPort().setOpaque( setting );
        gettfServerPort().setText( "" );
    }

    /**
     * Centers the frame and configures fields before showing it. main's setVisible(true) reaches
     * this override.
     */
    public final void show() {
        Dimension       dm  = Toolkit.getDefaultToolkit().getScreenSize();
        // Subtraction binds tighter than the shift, so this is (screen minus frame) halved. For
        // example, a 1024-pixel screen and the 642-pixel frame give 382 >> 1 = 191. A frame larger
        // than the screen gives a negative value, which the lines below clamp to 0.
        int x = dm.width  - getSize().width >> 1;
        int y = dm.height - getSize().height >> 1;

        if ( x < 0 ) x = 0;
        if ( y < 0 ) y = 0;
        setLocation(x, y);

        // The three numeric fields get the same wantSBCSOnly and wantDigitOnly settings.
        gettfPort().wantSBCSOnly( true );
        gettfPort().wantDigitOnly( true );
        gettfServerPort().wantSBCSOnly( true );
        gettfServerPort().wantDigitOnly( true );
        gettfConnCnt().wantSBCSOnly( true );
        gettfConnCnt().wantDigitOnly( true );

        try {
            // A missing image resource is ignored, and the button keeps its text only.
            getbtnRefresh().setIcon( new
                ImageIcon( getClass().getResource( "/images/refresh.gif" ) )
            );
        }
        catch ( Throwable t ) { }

        try {
            getJPanel2().setWallPaper( new
                ImageIcon( getClass().getResource( "/images/backgnd.gif" ) )
            );
        }
        catch ( Throwable t ) { }

        // Angled draws connecting lines between tree rows under look and feels that honor this
        // client property.
        gettreeServer().putClientProperty("JTree.lineStyle","Angled");

        // Removes the sample nodes that the no-argument JTree starts with.
        removeAllTreeNode();

        // Prefills the JmTS IP from the server/ip entry of remote.ini, which onJmTSConnect writes
        // after each successful connect. The default is an empty string.
        gettfIP().setText(
            mbi.util.profile.Profiler.getProfileString(
                "server", "ip",
                "",
                new StringBuffer(String.valueOf(X._PATH)).append(X._SEP).append("remote.ini").toString()
            )
        );
        super.show();
    }

    /**
     * Notifies the tree's expansion listeners that the previously recorded path collapsed, then
     * records the current path. No notification is fired for the first expansion, while m_before
     * is still null.
     */
    private void swapExpandNode( javax.swing.tree.TreePath currentPath ) {
        if ( m_before != null )
            gettreeServer().fireTreeCollapsed( m_before );
        m_before = currentPath;
    }
}
