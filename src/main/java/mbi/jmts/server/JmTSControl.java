package mbi.jmts.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/** <b>JmTS Management Class(Utility Viewer)</b><br>
 */
public final class JmTSControl{
    
    // 서버의 유지상태를 확인한다.
    public static final String checkServer(String serverIP,int serverPort,String as400IP,String user,String pass){
	try(Socket CS=new Socket(serverIP,serverPort)){
	    DataOutputStream DOS=new DataOutputStream(new BufferedOutputStream(CS.getOutputStream()));
	    DataInputStream DIS=new DataInputStream(new BufferedInputStream(CS.getInputStream()));
            DOS.writeInt(JmTSDatabaseThread.JOB_CHECK);
            DOS.writeUTF(as400IP);
            DOS.writeUTF(user);
            DOS.writeUTF(pass);
	    DOS.flush();
	    return DIS.readUTF();
	 }catch(Exception e){return "JmTSControl (checkServer) : "+e.toString();}
     }// End of checkServer(String,int,String,String,String) --------------------
    
    // 서버를 종료한다.
    public static final boolean closeServer(String serverIP,int serverPort){
	try(Socket CS=new Socket(serverIP,serverPort)){
	    DataOutputStream DOS=new DataOutputStream(new BufferedOutputStream(CS.getOutputStream()));
	    DataInputStream DIS=new DataInputStream(new BufferedInputStream(CS.getInputStream()));
	    DOS.writeInt(JmTSDatabaseThread.JOB_CLOSE);
	    DOS.flush();
	    if(DIS.readInt()==0) return true;
	    else return false;
	}catch(Exception e){System.out.println("JmTSControl (closeServer) : "+e.toString());}
	return false;
     }// End of closeServer(String,int) -----------------------------------------
     
    // Database Server를 종료한다.
    public static final boolean exitJmTS(String serverIP,int serverPort){
	try(Socket CS=new Socket(serverIP,serverPort)){
	    DataOutputStream DOS=new DataOutputStream(new BufferedOutputStream(CS.getOutputStream()));
	    DataInputStream DIS=new DataInputStream(new BufferedInputStream(CS.getInputStream()));
	    DOS.writeInt(JmTSDatabaseThread.JOB_EXIT);
	    DOS.flush();
	    if(DIS.readInt()==0) return true;
	    else return false;
	}catch(Exception e){System.out.println("JmTSControl (exitJmTS) : "+e.toString());}
	return false;
     }// End of exitJmTS(String,int) ---------------------------------------------
     
}// End of JmTSControl ----------------------------------------------------------
