package mbi.jmts.server;

import com.ibm.as400.access.AS400;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Vector;

import mbi.jmts.common.X;
import mbi.jmts.cs.CSDPC;
import mbi.jmts.dpc.DPCParameter;

/** <b>JmTSDatabaseThread</b><br>
 * <br>JmTS's database server thread
 * <br>
 */
public abstract class JmTSDatabaseThread extends JmTSServerThread{
	private ServerSocket   m_socket;
        private int             m_type;
        private boolean       m_selfend;
        private String             m_ip;
        private Vector     m_connect=null;
        private Vector     m_jobList=null;
        // job code
        protected static final int JOB_CHECK=3;
        protected static final int JOB_CLOSE=999;
        protected static final int JOB_EXIT=-999;
	// --------------------------------------------------------------------
	protected JmTSDatabaseThread(String svrName,ServerSocket socket) throws Exception{this(svrName,socket,true);}
	// --------------------------------------------------------------------
    protected JmTSDatabaseThread(String svrName,ServerSocket socket,boolean authority) throws Exception{
	super();
        // AS400 관리자권한 점검(Protocol-1).
        if(authority && ! checkAuthority()) throw new Exception("JmTS was not Installed!!!");
        // 서버종류
        m_type=ServerEnvironments.findSvrIndex(svrName);   
        if(m_type<1) throw new Exception("Server Script was not installed.");
        // 스크립트 정보
        ServerDescriptor script=ServerEnvironments.getScript(m_type);
        if(script==null) throw new Exception("Server Script was not installed.");
        else synchronized(script){m_selfend=script.m_selfend;}
        // IP
        m_ip=socket.getInetAddress().getHostAddress();
        // connection vector
	m_connect=new Vector();m_socket=socket;
	// JobList Table
	m_jobList=new Vector();
    }// End of Contructor -----------------------------------------------------
    
    protected final Object[] accept(){
        Socket CS=null;DataInputStream DIS=null;DataOutputStream DOS=null;
        char whereIs=' ';
	while(isAlive()){
            int jobCode=0;
	    // Protocol-1.Version
	    try{CS=m_socket.accept();}catch(Throwable e){if(isAlive()) {jobCode=JOB_CLOSE;whereIs='@';} else return null;}
	    // ----------------------------------------------------------------------------    
	    if(jobCode==0){
                try{
                    DIS=new DataInputStream(new BufferedInputStream(CS.getInputStream()));
                    DOS=new DataOutputStream(new BufferedOutputStream(CS.getOutputStream()));
                    // 프로토콜
                    jobCode=DIS.readInt();
                    switch(jobCode){
                    	case JOB_EXIT:// 시스템 컨트롤러 종료.
                            DOS.writeInt(0);DOS.flush();
                            break;
                        case JOB_CHECK:// 관리자 계정 체크(AS400 관리자 권한기능 체크).
                            DOS.writeUTF(checkSystem(DIS.readUTF(),DIS.readUTF(),DIS.readUTF()));DOS.flush();
                            break;
                        case JOB_CLOSE:// 로컬 서버 Close.
                            if(m_selfend){whereIs='#';DOS.writeInt(0);DOS.flush();}// Client
                            else jobCode=0;// Server
                            break;
                        // 로컬 서버에서 처리할 내용.
                        default: CS.setSoTimeout(X.SOCKET_TIMEOUT);return new Object[]{new Integer(jobCode),CS,DIS,DOS};
                    }// End of switch-------------------------------------------
                }catch(Throwable e){}
            }// End of if----------------------------------------------------------------

            try{DIS.close();}catch(Exception e){}DIS=null;
            try{DOS.close();}catch(Exception e){}DOS=null;
            try{CS.close();}catch(Exception e){}CS=null;
            
            boolean isExit=(jobCode==JOB_EXIT);
            if(jobCode==JOB_CLOSE || isExit){
            	if(isExit){m_controller.closeServers();System.exit(0);}
            	else m_controller.stopServer(whereIs+getIP(),m_type);
            	break;
            }// End of if-----------------------------------------------------------------------------
	 }// End of while
        return null;
    }// End of accept() --------------------------------------------------------

    protected final boolean addConnection(Object connect){
        synchronized(m_connect){
            try{
                if(m_connect.indexOf(connect)>-1) return false;
                m_connect.addElement(connect);return true;
            }catch(Throwable e){}
        }// End of synchronized----------------------------------------------------------------------------
        return false;
    }// End of addConnection(Object) --------------------------------------------
    
    protected final boolean addJobInfo(Object jobInfo){
        synchronized(m_jobList){
            try{
                if(m_jobList.indexOf(jobInfo)>-1) return false;
                m_jobList.addElement(jobInfo);return true;
            }catch(Throwable e){}
        }// End of synchronized----------------------------------------------------------------------------
        return false;
    }// End of addJobInfo(Object) --------------------------------------------
    
    /** AS400에 JmTS가 설치(인증)되어 있는지 확인한다.
     */
    protected synchronized boolean checkAuthority(){
    	AS400 as400=null;
    	try{
            as400=new AS400(m_controller.getIP(),m_controller.getUser(),m_controller.getPassword());
            if(as400!=null){
            	as400.connectService(AS400.COMMAND);
                DPCParameter parm=new DPCParameter(3);
                parm.setParm(0,"5203",(short)1,4.0);
                parm.setParm(1,"",(short)1,3.0);
                parm.setParm(2,"",(short)1,1.0);  
                parm=new CSDPC(as400,"JMTSLIB","JMTSCCL").call(parm);
                if(parm!=null && parm.getStringParm(1).equals("203") && parm.getStringParm(2).equals("Y")) return true;
            }
    	}catch(Throwable e){
            System.out.println("DatabaseThread(checkAuthority) "+e.getMessage());
    	}finally{
            if(as400!=null){as400.disconnectAllServices();as400=null;}
    	}// End of try-catch-----------------------------------------------------------
	return false;
    }// End of checkAuthority() -----------------------------------------------
    
    // AS/400 접속을 확인한다.
    protected synchronized String checkSystem(String ip,String usr,String pw){
	try{
            AS400 as400=new AS400(ip,usr,pw);
            if(as400!=null){as400.setGuiAvailable(false);as400.connectService(AS400.SIGNON);as400.disconnectAllServices();as400=null;return "OK";}
            else return "Error";
	}catch(Throwable e){return e.toString();}
    }// End of checkSystem(String,String,String) -------------------------------
     
    protected final synchronized void clearConnection(){
        synchronized(m_connect){
            Enumeration enumeration=m_connect.elements();
            while(enumeration.hasMoreElements()) closeService(enumeration.nextElement());
            m_connect.removeAllElements();
        }// End of synchronized----------------------------------------------------------------------------
        synchronized(m_jobList){
            m_jobList.removeAllElements();//job list내용을 지운다.
        }// End of synchronized----------------------------------------------------------------------------
    }// End of clearConnection() -----------------------------------------------
    
    protected void closeService(Object param){
        try{
	    synchronized(param){
            	if(param instanceof AS400) ((AS400)param).disconnectAllServices();
            	else if(param instanceof Connection) ((Connection)param).close();
            }// End of synchronized----------------------------------------------------------------------------
	}catch(Throwable e){System.out.println("DatabaseThread(closeService) "+e.getMessage());}
    }// End of closeService(Object) --------------------------------------------
    
    protected final int getConnectCount(){
        synchronized(m_connect){return m_connect.size();}// End of synchronized----------------------------------------------------------------------------
    }
    
    protected final Object getConnection(int index){
	try{
            synchronized(m_connect){
            	if(index>=0 && index<m_connect.size()) return m_connect.elementAt(index);
            }// End of synchronized----------------------------------------------------------------------------
	}catch(Throwable e){
            System.out.println("DatabaseThread(getConnection) "+e.getMessage());
	}return null;
    }// End of getConnection(int) ----------------------------------------------
     
    public final String getIP(){return m_ip;}
   
    protected final Enumeration getJobList(){
	try{
            return m_jobList.elements();
	}catch(Throwable e){
            System.out.println("DatabaseThread(getJobList) "+e.getMessage());
	}return null;
     }// End of getJobList() ----------------------------------------------------

     protected final boolean removeConnection(int index){
	try{
            synchronized(m_connect){
            	if(index>=0 && index<m_connect.size()){
            	    closeService(m_connect.elementAt(index));m_connect.removeElementAt(index);return true;
            	}// End of if-----------------------------------------------------------------------------
            }// End of synchronized----------------------------------------------------------------------------
	}catch(Throwable e){}
        return false;
    }// End of removeConnection(int) -------------------------------------------

    protected final boolean removeConnection(Object param){
	try{
            synchronized(m_connect){
                int index=m_connect.indexOf(param);if(index<0) return false;
                closeService(param);m_connect.removeElementAt(index);return true;
            }// End of synchronized----------------------------------------------------------------------------
	 }catch(Throwable e){}
        return false;
    }// End of removeConnection(Object) -----------------------------------------

    protected final boolean replaceConnection(Object param,int index){
	synchronized(m_connect){
            try{
                if(index>=getConnectCount()) return false;
		m_connect.setElementAt(param,index);return true;
            }catch(Throwable e){}
        }// End of synchronized----------------------------------------------------------------------------
	return false;
     }// End of replaceConnection(Object,int) ------------------------------------
     
    /* (non-Javadoc)
     * @see JmTSServerThread#stop()
     */
    protected void stop(){
        if(m_socket!=null){
            synchronized(m_socket){try{m_socket.close();}catch(Throwable e){}m_socket=null;}
        }// End of if----------------------------------------------------------------------------
        clearConnection();super.stop();
     }// End of stop() ----------------------------------------------------------
}// End of JmTSDatabaseThread----------------------------------------------------------
