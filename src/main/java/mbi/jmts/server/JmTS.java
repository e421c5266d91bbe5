package mbi.jmts.server;

import com.ibm.as400.access.AS400;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import mbi.jmts.logon.AS400LogonDialog;
import mbi.jmts.logon.LogonProcessor;
import mbi.jmts.server.gui.DetailHistory;
import mbi.jmts.server.gui.MasterHistory;
import mbi.jmts.server.gui.OscilloScope;
import mbi.swing.status.JStatus;
import mbi.swing.wallpaper.JBackgroundPanel;

/**
 * JmTS 서버 프로그램: 주 화면(출력 로그, 접속량, 작업 이력), 서버 제어, 원격 제어 포트.
 * 원격 제어(JmTSRemocon): 접속시 int 0, 이후 -8 목록, -9 구동중인 서버, 1 이상 서버 기동, -999 종료.
 */
public final class JmTS extends JFrame implements ServerController, ActionListener, Runnable {
    static final int RMT_PORT=6111, RMT_LIST=-8, RMT_LIVE=-9, RMT_EXIT=-999;
    final ServerManager m_manager=new ServerManager();
    final JPopupMenu m_popup=new JPopupMenu();
    final JMenuItem[] m_popupItem=new JMenuItem[6];
    final ServerSocket m_rmt;// 원격 제어 포트
    private final String m_ip,m_user,m_pass;
    private final JTextArea taOutput=new JTextArea();
    private final JBackgroundPanel wallPanel=new JBackgroundPanel();
    private final JPanel root=new JPanel(new GridBagLayout());
    private final JStatus status=new JStatus();
    private final JMenuItem miControl=new JMenuItem("Server Control..."),miExit=new JMenuItem("Exit");
    private final JCheckBoxMenuItem[] miView={new JCheckBoxMenuItem("Oscilloscope"),new JCheckBoxMenuItem("Master History"),new JCheckBoxMenuItem("Detail History")};
    private OscilloScope scope;
    private MasterHistory master;
    private DetailHistory detail;
    private ImageIcon m_wallpaper=null;

    /** 스크립트를 읽고 화면을 만들며 원격 제어 포트를 연다(화면은 보이지 않는다).
     * @param ip AS/400 주소, user 사용자, pass 암호, rmtPort 원격 제어 포트(0이면 빈 포트)
     */
    public JmTS(String ip,String user,String pass,int rmtPort) throws Throwable{
        super("JmTS Server");
        m_ip=ip==null ? "":ip.trim();m_user=user==null ? "":user.trim();m_pass=pass==null ? "":pass;
        JmTSServerThread.m_controller=this;
        ServerEnvironments.loadServerScript();
        // 주 화면
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JMenuBar bar=new JMenuBar();
        JMenu menu=bar.add(new JMenu("Server"));
        menu.add(miControl).addActionListener(this);
        menu.add(miExit).addActionListener(this);
        menu=bar.add(new JMenu("View"));
        for(int i=0;i<miView.length;i++) menu.add(miView[i]).addActionListener(this);
        setJMenuBar(bar);
        String[] items={"Wallpaper...","Remove Wallpaper","Stretch Wallpaper","Tile Wallpaper","Copy Log","Clear Log"};
        for(int i=0;i<items.length;i++) (m_popupItem[i]=m_popup.add(items[i])).addActionListener(this);
        taOutput.setEditable(false);taOutput.setOpaque(false);
        taOutput.addMouseListener(new PopupMouseHandler(this));
        JScrollPane scroll=new JScrollPane(taOutput);
        scroll.setOpaque(false);scroll.getViewport().setOpaque(false);
        root.setOpaque(false);
        root.add(scroll,new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        wallPanel.setLayout(new BorderLayout());
        wallPanel.add(root,BorderLayout.CENTER);
        wallPanel.add(status,BorderLayout.SOUTH);
        setContentPane(wallPanel);
        setSize(640,480);
        status.setText("Ready");
        AS400 as400=new AS400(m_ip,m_user,m_pass);
        scope=new OscilloScope(root);
        master=new MasterHistory(root,as400,status);
        detail=new DetailHistory(root,as400,status);
        // 원격 제어
        m_rmt=new ServerSocket(rmtPort);
        new Thread(this).start();
        log("JmTS : AS/400 ( "+m_ip+" ), remote control port ( "+m_rmt.getLocalPort()+" )\n");
    }// End of constructor --------------------------------------------------

    /** 메뉴와 팝업 메뉴의 처리. */
    public void actionPerformed(ActionEvent e){
        Object src=e.getSource();
        try{
            if(src==miControl) new JmTSControlDialog(this).setVisible(true);
            else if(src==miExit) System.exit(0);
            else if(src==miView[0]) new Thread(miView[0].isSelected() ? scope::create:scope::stop).start();
            else if(src==miView[1]) new Thread(miView[1].isSelected() ? master::create:master::stop).start();
            else if(src==miView[2]) new Thread(miView[2].isSelected() ? detail::create:detail::stop).start();
            else if(src==m_popupItem[0]){
                JFileChooser chooser=new JFileChooser();
                if(chooser.showOpenDialog(this)==JFileChooser.APPROVE_OPTION)
                    wallPanel.setWallPaper(m_wallpaper=new ImageIcon(chooser.getSelectedFile().getPath()));
            }
            else if(src==m_popupItem[1]) wallPanel.setWallPaper(m_wallpaper=null);
            else if(src==m_popupItem[2] && m_wallpaper!=null) wallPanel.setWallPaper(new ImageIcon(m_wallpaper.getImage().getScaledInstance(wallPanel.getWidth(),wallPanel.getHeight(),Image.SCALE_SMOOTH)));
            else if(src==m_popupItem[3]) wallPanel.setWallPaper(m_wallpaper);
            else if(src==m_popupItem[4]){taOutput.selectAll();taOutput.copy();}
            else if(src==m_popupItem[5]) taOutput.setText("");
            wallPanel.repaint();
        }catch(Throwable ex){log(ex+"\n");}
    }// End of actionPerformed(ActionEvent) ----------------------------------

    public void closeServers(){m_manager.removeAll();}
    public String getIP(){return m_ip;}
    public String getPassword(){return m_pass;}
    public String getServerIP(int type){
        ServerSafe[] safe=m_manager.enumServer(type);
        return safe==null ? null:safe[0].getIP();
    }
    public String getUser(){return m_user;}
    JBackgroundPanel getWallPanel(){return wallPanel;}
    JTextArea gettaOutput(){return taOutput;}
    // 방화벽 규칙 파일이 없으므로 모든 클라이언트를 받는다.
    public boolean isCorrectIP(String address){return true;}
    public boolean isServerAlive(int type){return getServerIP(type)!=null;}
    public boolean isServerAlive(String ip,int type){return m_manager.getServer(ip,type)!=null;}
    public void log(Object objmsg){taOutput.append(String.valueOf(objmsg));}
    public int[] mapIs(String ip,int type){
        ServerSafe safe=m_manager.getServer(ip,type);
        return safe==null ? null:safe.mapIs();
    }

    /** 서버를 기동한다(ip, 서버 종류, 포트, 접속 수). */
    public boolean startServer(String ip,int type,int port,int count){
        ServerSocket socket=null;
        JmTSServerThread thread=null;
        try{
            socket=new ServerSocket(port,50,InetAddress.getByName(ip));
            ip=socket.getInetAddress().getHostAddress();
            thread=ServerEnvironments.getServerInstance(type,socket,count);
            if(thread==null) throw new Exception("Server ( "+ServerEnvironments.findSvrName(type)+" ) was not created.");
            if(! m_manager.addServer(ip,type,new ServerSafe(thread,port))) throw new Exception("Server was already started.");
            thread.start();
            log("Start "+ServerEnvironments.findSvrName(type)+" ( "+ip+" : "+port+" )\n");
            return true;
        }catch(Throwable e){
            if(thread!=null) thread.stop();
            try{socket.close();}catch(Throwable e2){}
            log("Start "+ServerEnvironments.findSvrName(type)+" ( "+ip+" : "+port+" ) failed : "+e+"\n");
        }
        return false;
    }// End of startServer(String,int,int,int) -------------------------------

    /** 서버를 중지한다. 서버 스레드는 ip 앞에 '#'(클라이언트 요청) 또는 '@'(accept 실패)를 붙여 부른다. */
    public boolean stopServer(String ip,int type){
        if(ip.startsWith("#") || ip.startsWith("@")) ip=ip.substring(1);
        if(m_manager.getServer(ip,type)!=null) log("Stop "+ServerEnvironments.findSvrName(type)+" ( "+ip+" )\n");
        return m_manager.removeServer(ip,type);
    }

    /** 원격 제어 포트의 접속을 받는다. */
    public void run(){
        while(true){
            try{
                Socket CS=m_rmt.accept();
                new Thread(() -> serve(CS)).start();
            }catch(Throwable e){return;}
        }
    }

    private void serve(Socket CS){
        try{
            DataInputStream DIS=new DataInputStream(new BufferedInputStream(CS.getInputStream()));
            DataOutputStream DOS=new DataOutputStream(new BufferedOutputStream(CS.getOutputStream()));
            DOS.writeInt(0);DOS.flush();
            for(int job;(job=DIS.readInt())!=RMT_EXIT;DOS.flush()){
                if(job==RMT_LIST) sendList(DOS);
                else if(job==RMT_LIVE) sendLive(DOS);
                else if(job>0){// 서버 기동: ip(4), port, [count], 0
                    byte[] ip=new byte[4];
                    DIS.readFully(ip);
                    int port=DIS.readInt(),count=ServerEnvironments.getScript(job).m_parm>1 ? DIS.readInt():1;
                    DIS.readInt();
                    DOS.writeInt(startServer(InetAddress.getByAddress(ip).getHostAddress(),job,port,count) ? 0:-1);
                }
            }
            closeServers();System.exit(0);
        }catch(Throwable e){}
        try{CS.close();}catch(Throwable e){}
    }

    // AS/400 주소와 로컬 IP들, 이어서 스크립트마다 이름, 색, 인자 수, 포트, 접속 수, selfend, rmtchk, onlyone.
    private void sendList(DataOutputStream DOS) throws Exception{
        byte[][] ips=Arrays.stream(InetAddress.getAllByName(InetAddress.getLocalHost().getHostName()))
            .filter(a -> a instanceof Inet4Address).map(InetAddress::getAddress).toArray(byte[][]::new);
        DOS.writeInt(ips.length+1);
        DOS.writeUTF(m_ip);
        for(byte[] ip:ips) DOS.write(ip);
        int max=ServerEnvironments.getScriptCount();
        DOS.writeInt(max);
        for(int i=1;i<=max;i++){
            ServerDescriptor s=ServerEnvironments.getScript(i);
            DOS.writeUTF(s.m_name);
            DOS.write(new byte[]{(byte)s.m_color.getRed(),(byte)s.m_color.getGreen(),(byte)s.m_color.getBlue()});
            DOS.writeInt(s.m_parm);DOS.writeInt(s.m_port);DOS.writeInt(s.m_cnt);
            DOS.writeBoolean(s.m_selfend);DOS.writeBoolean(s.m_supportCheck);DOS.writeBoolean(s.m_onlyOne);
        }
    }

    // 구동중인 서버 수, 이어서 종류마다 이름, 서버 수, 서버마다 ip(4), 포트, 접속 수, 사용자 수.
    private void sendLive(DataOutputStream DOS) throws Exception{
        ServerSafe[][] live=new ServerSafe[ServerEnvironments.getScriptCount()][];
        int total=0;
        for(int i=0;i<live.length;i++) if((live[i]=m_manager.enumServer(i+1))!=null) total+=live[i].length;
        DOS.writeInt(total);
        for(int i=0;i<live.length;i++){
            if(live[i]==null) continue;
            DOS.writeUTF(ServerEnvironments.findSvrName(i+1));
            DOS.writeInt(live[i].length);
            for(ServerSafe safe:live[i]){
                int[] map=safe.mapIs();
                DOS.write(InetAddress.getByName(safe.getIP()).getAddress());
                DOS.writeInt(map==null ? 0:map[0]);DOS.writeInt(map==null ? 0:map[1]);
                DOS.writeInt(safe.getClientCount());
            }
        }
    }

    /** JmTS IP USER PASSWORD: 인자가 없으면 AS400LogonDialog로 묻는다. */
    public static void main(String[] args){
        try{
            final String[] info=args.length>=3 ? args:new String[]{"","",""};
            if(args.length<3) new AS400LogonDialog(new LogonProcessor(){
                public boolean logon(String ip,String user,String pass){// AS/400에 접속되어야 성공
                    try{AS400 as400=new AS400(ip.trim(),user.trim(),pass);as400.setGuiAvailable(false);
                        as400.connectService(AS400.COMMAND);as400.disconnectAllServices();
                    }catch(Exception e){javax.swing.JOptionPane.showMessageDialog(null,e.toString(),"JmTS",javax.swing.JOptionPane.ERROR_MESSAGE);return false;}
                    info[0]=ip.trim();info[1]=user.trim();info[2]=pass;return true;}
                public String getIP(){return info[0];}
                public String getUser(){return info[1];}
                public String getPassword(){return info[2];}
            }).setVisible(true);
            if(info[0].length()==0) System.exit(0);
            new JmTS(info[0],info[1],info[2],RMT_PORT).setVisible(true);
        }catch(Throwable e){
            e.printStackTrace();
            System.exit(1);
        }
    }// End of main(String[]) ------------------------------------------------
}// End of JmTS -----------------------------------------------------------------
