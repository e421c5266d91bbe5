/*
 * Serves spooled-file requests from one client socket, using the system connections held by the
 * parent SPLServer. The constructor reads a client string and a debug flag and counts the client
 * under the SPL entry. run then takes the pool slot SW modulo the pool size and loops, reading a
 * request of three ints and a pipe-separated string and dispatching on the first int. Handlers
 * take the spool id from the first five tokens, call the system between acquire(SW) and
 * release(SW), and answer with a boolean success flag followed by any payload.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.PrintObject;
import com.ibm.as400.access.PrintParameterList;
import com.ibm.as400.access.SpooledFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;

import mbi.jmts.common.X;
import mbi.jmts.cs.CSSpooledFile;
import mbi.jmts.cs.CSSpooledFileList;

public final class SPLServerThread extends JmTSContentsThread {
    //network
    private Socket  CS   =null;
    private DataInputStream
        DIS  =null;
    private DataOutputStream
        DOS  =null;
    /**
     * Sent by the client at connect time; when true, error replies carry the message text after
     * the false flag.
     */
    private boolean _DBG =false;
    // implemented
    private int iJobA;  // Request nested
    private int iJobB; // Attribue nested
    private int iJobC; // Method parameter
    private String sParm =null; // Nested Parameters
    private int  JobSeq  =0;
    // database
    private AS400 as400=null;
    /**
     * This value modulo the pool size selects the shared connection, and it is also the key passed
     * to acquire and release.
     */
    private int SW; // connection map index
    private String    m_name     = null;
    private int       m_number   ;
    private String    m_jobName  = null;
    private String    m_jobUser  = null;
    private String    m_jobNumber= null;
//--- concrete method ---//
public void getAttribute() {
	// Reads the attribute whose id is iJobC, with its type chosen by iJobB: 1 integer, 2 float, 3
	// string. Any other type reads nothing and, on success, sends no reply at all.
	if(!getSpoolID()) {
		 sendErrMsg("Spooled file id invalid");
		 return;
	}
	boolean isOk =true;
	String string=null;
	int ival=0;
	float fval=0F;
	try {
	  ((SPLServer)m_server).acquire(SW); 
      verifyDBMSConnection();
      if(!isAlive()) throw new Exception();
	  SpooledFile spool=new SpooledFile(as400,m_name,m_number,m_jobName,m_jobUser,m_jobNumber);
	  switch(iJobB) {
	   case 1:
		   ival=((PrintObject)spool).getIntegerAttribute(iJobC);
	   break;
	   case 2:
		   fval=((PrintObject)spool).getFloatAttribute(iJobC);
	   break;
	   case 3:
		   string=((PrintObject)spool).getStringAttribute(iJobC);
	   default:
	  }
	}
	catch(Throwable ex) {
		isOk =false;
		string=ex.toString();
	}
	finally {
	((SPLServer)m_server).release(SW);
	}
	if(!isOk) {
	   sendErrMsg(string);
	}
	else {
	  switch(iJobB) {
	   case 1:
		 sendIntResult(ival);
		 break;
	   case 2:
		 sendFloatResult(fval);
		 break;
	   case 3:
		 sendStringResult(string);
	   default:
	  }
	}
}
/**
 * Fills the five spool-id fields from tokens 1 to 5 of sParm; a non-numeric spool number, or any
 * other failure while reading the tokens, returns false.
 */
private boolean getSpoolID() {
   try {
	m_name=X.getToken(sParm,1,"|").trim();
	m_number=Integer.parseInt(X.getToken(sParm,2,"|").trim());
	m_jobName=X.getToken(sParm,3,"|").trim();
	m_jobUser=X.getToken(sParm,4,"|").trim();
	m_jobNumber=X.getToken(sParm,5,"|").trim();
	return true;
    }
    catch(Throwable ex) {
	}
    return false;
}
/**
 * Tokens 1 to 4 of sParm are the user, queue, user-data and form-type filters, and an empty token
 * leaves that filter unset. The list is fetched while the slot is held but sent after it is
 * released.
 */
private void getSpoolList() { 
  CSSpooledFile[] spools=null;
 try {
  String userFilter=X.getToken(sParm,1,"|").trim();
  String queueFilter=X.getToken(sParm,2,"|").trim();
  String userDataFilter=X.getToken(sParm,3,"|").trim();
  String formTypeFilter=X.getToken(sParm,4,"|").trim();
  ((SPLServer)m_server).acquire(SW); 
  try {
   verifyDBMSConnection();
   if(!isAlive()) throw new Exception();
   CSSpooledFileList csSplList=new CSSpooledFileList(as400);
	if(!userFilter.equals(""))
	 csSplList.setUserFilter(userFilter);
	if(!queueFilter.equals(""))
	 csSplList.setQueueFilter(queueFilter);
	if(!userDataFilter.equals(""))
	 csSplList.setUserDataFilter(userDataFilter);
	if(!formTypeFilter.equals(""))
	 csSplList.setFormTypeFilter(formTypeFilter);
	spools=csSplList.getSpooledFiles();
  }
  finally {
   ((SPLServer)m_server).release(SW);
  }
  // A null or empty list gets an error reply; a failed send removes this thread from the server.
  if(spools==null||spools.length==0) sendErrMsg("Empty spool");
  else if(!sendSpoolList(spools)) removeFromServer();
 }
 catch(Throwable ex) {
  sendErrMsg(ex.toString());
 }
}
/**
 * Fills the iJob fields and sParm from one request. A read timeout returns false with the thread
 * still alive, so run loops again; any other error marks it dead.
 */
private boolean receiveRequest() {
    try {
              iJobA =DIS.readInt();
              iJobB =DIS.readInt();
              iJobC =DIS.readInt();
              sParm =DIS.readUTF();
              return true;
    }
    catch(InterruptedIOException IO){
              }
    catch(Throwable ex){
	          m_isAlive=false;
    }
return false;
}

public void run() {
   try {
    SPLServer parent=(SPLServer)m_server;
	parent.acquire(SW);
	try {
     as400=(AS400)parent.getConnection(SW%parent.getConnectCount());
     verifyDBMSConnection();
	}
    finally {
     parent.release(SW);
	}
    if(isAlive()) {	
     // Runs once, after the connection check has left the thread alive and before any request is
     // read.
     build_faststream(DIS, DOS);	
     while(isAlive()) {
		  if(receiveRequest()) {
			 switch(iJobA){
			  case X.SPL_getSpoolList:
				 getSpoolList();
				 break;
			  case X.SPL_getAttribute:
				 getAttribute();
				 break;
			  case X.SPL_setAttribute:
				 setAttribute();
				 break;
			  case X.SPL_runSpoolAction:
				  runSpoolAction();
			  default:
			 }
		  }
		  System.gc();
		  getThread();
		  Thread.yield();
     }
    }
   }
   catch(Throwable ex) {
   }
   removeFromServer();
}
/**
 * Applies the action chosen by iJobB: delete, hold with token 6 as its argument, release, or read
 * data. For a data read, tokens 6 and 7 are the from and to numbers, and a token 8 equal to O asks
 * for separated pages. Only a data read returns a payload; any other successful action, including
 * an unknown code, gets a bare success reply.
 */
public void runSpoolAction() {
	if(!getSpoolID()) {
		 sendErrMsg("Spooled file id invalid");
		 return;
	}
	boolean isOk =true;
	String[] data=null;
	String msg=null;
	try {
	  ((SPLServer)m_server).acquire(SW); 
      verifyDBMSConnection();
      if(!isAlive()) throw new Exception();
	  CSSpooledFile spool=new CSSpooledFile(as400,m_name,m_number,m_jobName,m_jobUser,m_jobNumber);
	  switch(iJobB) {
	  case X.SPL_deleteSpool: // delete
		  spool.delete();
		  break;
	  case X.SPL_holdSpool: // hold
		  spool.hold(X.getToken(sParm,6,"|").trim());
		  break;
	  case X.SPL_releaseSpool: // release
		  spool.release();
		  break;
	  case X.SPL_getSpoolData: // load spool data
		  int from=Integer.parseInt(X.getToken(sParm,6,"|").trim());
		  int to  =Integer.parseInt(X.getToken(sParm,7,"|").trim());
		  String sepPage=X.getToken(sParm,8,"|").trim();
		  boolean isSepPage=sepPage.equals("O");
	      data=((CSSpooledFile)spool).getSpoolData(from,to,isSepPage);
	  default:
	  }
	}
	catch(Throwable ex) {
		isOk =false;
		msg=ex.toString();
	}
	finally {
	((SPLServer)m_server).release(SW);
	}
	if(!isOk) {
	   sendErrMsg(msg);
	}
	else {
	  switch(iJobB) {
	  case X.SPL_getSpoolData:
		  sendSpoolData(data);
		  break;
	  default:	
		  sendOKResult();
	  }
	}

}
/**
 * Writes a false flag, adding the message only when the client asked for debug mode, so both sides
 * agree on whether text follows. Returns false if the write fails: a timeout leaves the thread
 * alive, while other I/O errors mark it dead.
 */
private boolean sendErrMsg(String err) {
    try {  
    DOS.writeBoolean(false);
	 if(_DBG) DOS.writeUTF(err);
	 DOS.flush();
	 return true;
	}
	catch(IOException IO) {
	    if(!(IO instanceof InterruptedIOException)) m_isAlive=false;
	}
	return false;
}
private void sendFloatResult(float data) {
	try {
       DOS.writeBoolean(true);
	   DOS.writeFloat(data);
	   DOS.flush();
	}
	catch(IOException IO) {
	    if(!(IO instanceof InterruptedIOException)) m_isAlive=false;
	}
}
private void sendIntResult(int data) {
	try {
       DOS.writeBoolean(true);
	   DOS.writeInt(data);
	   DOS.flush();
	}
	catch(IOException IO) {
	    if(!(IO instanceof InterruptedIOException)) m_isAlive=false;
	}
}

private void sendOKResult() {
	try {
       DOS.writeBoolean(true);
	   DOS.flush();
	}
	catch(IOException IO) {
	    if(!(IO instanceof InterruptedIOException)) m_isAlive=false;
	}
}
/**
 * Replies with true and the line count, then, when the count is above zero, each line through the
 * stream from getDeflater, finished by deflated before the flush.
 */
private synchronized boolean sendSpoolData(String[] data) {
	try {
	    DOS.writeBoolean(true);
		DOS.writeInt(data.length);
		if(data.length!=0) {
         DataOutputStream output=getDeflater();
		 for(int i=0;i<data.length;i++) {
		  output.writeUTF((String)data[i]);
		 }
		 deflated(); 
		}
		DOS.flush();
        return true;
	  } 
      catch(IOException IO) {
	     if(_DBG) System.out.println("SPLSServerThread (sendSpoolData) "+IO.toString());
	     if(!(IO instanceof InterruptedIOException)) m_isAlive=false;
      }
      return false;
}
/**
 * Checks the connection again before replying; if it cannot be restored, an error reply is sent
 * and false is returned. Each entry carries name, number, job name, job user, job number, one int
 * and one string attribute, then the reformatted date and time. Only I/O errors other than
 * timeouts mark the thread dead; other failures just return false.
 */
private synchronized boolean sendSpoolList(CSSpooledFile[] spools) {
	try {
      verifyDBMSConnection();
      if(!isAlive()) {
		 sendErrMsg("Connection was refused");
		 throw new Exception();
      }   
      DOS.writeBoolean(true);
	  int cnt=spools.length;
      DOS.writeInt(cnt);
	  if(cnt!=0) {
         DataOutputStream output=getDeflater();
	     for(int i=0;i<cnt;i++) {
          output.writeUTF(spools[i].getName());
          output.writeInt(spools[i].getNumber());
          output.writeUTF(spools[i].getJobName());
          output.writeUTF(spools[i].getJobUser());
          output.writeUTF(spools[i].getJobNumber());
          output.writeInt(spools[i].getIntegerAttribute(111));
          output.writeUTF(spools[i].getStringAttribute(116));
          // date comes as CYYMMDD, time as HHMMSS
          String tmp=spools[i].getStringAttribute(34);
          // The century digit is dropped and YYMMDD becomes YY/MM/DD; below, HHMMSS becomes
          // HH:MM:SS.
          output.writeUTF(tmp.substring(1,3)+'/'+tmp.substring(3,5)+'/'+tmp.substring(5,7));
          tmp=spools[i].getStringAttribute(110);
          output.writeUTF(tmp.substring(0,2)+':'+tmp.substring(2,4)+':'+tmp.substring(4,6));
	     }
        deflated();
      }
      DOS.flush();
      return true;
	}
    catch(Throwable IO) {
      if(_DBG) System.out.println("SPLSServerThread (sendSpoolList) "+IO.toString());  
	  if(IO instanceof IOException&&!(IO instanceof InterruptedIOException)){
	   m_isAlive=false;
	  }
    }
	return false;
}
private void sendStringResult(String data) {
	try {
       DOS.writeBoolean(true);
	   DOS.writeUTF(data);
	   DOS.flush();
	}
	catch(IOException IO) {
	    if(!(IO instanceof InterruptedIOException)) m_isAlive=false;
	}
}
/**
 * Sets attribute iJobC from token 6, parsed as an int for type 1 or a float for type 2, or kept as
 * text for type 3. A parse error or system failure gives an error reply, and an unknown type still
 * calls setAttributes with an empty list and replies success.
 */
public void setAttribute() {
	try {
	 if(!getSpoolID()) {
		 sendErrMsg("Spooled file id invalid");
		 return;
	 }
	 String data=X.getToken(sParm,6,"|").trim();
	 PrintParameterList splAttParm = new PrintParameterList();
	 try {
	  ((SPLServer)m_server).acquire(SW); 
      verifyDBMSConnection();
      if(!isAlive()) throw new Exception();
	  SpooledFile spool=new SpooledFile(as400,m_name,m_number,m_jobName,m_jobUser,m_jobNumber);
	  switch(iJobB) {
	   case 1:
		 splAttParm.setParameter(iJobC, Integer.parseInt(data));
		 break;
	   case 2:
	    splAttParm.setParameter(iJobC, Float.valueOf(data).floatValue()); 
		break;
	   case 3:
        splAttParm.setParameter(iJobC,data);
	   default:
	  }
	  spool.setAttributes(splAttParm);
	 }
	 finally {
 	 ((SPLServer)m_server).release(SW);
	 }
	 sendOKResult();
	}
	catch(Throwable ex) {
		sendErrMsg(ex.toString());
	}
}
//--- override ---//
protected final void stop() {
	 // Decrements the SPL count taken in the constructor, then closes input, output and socket,
	 // ignoring each failure so that all three are tried before the parent stop.
	 try {
	  ServerEnvironments.changeValue("SPL", false);
	  try {
	   DIS.close();
	  } 
      catch (Throwable ex1) {
      }
      DIS=null;
	  try {
	   DOS.close();
	  } 
      catch (Throwable ex1) {
      }
      DOS=null;
	  try {
	   CS.close();
	  } 
      catch (Throwable ex1) {
      }
      CS=null;
     }
	catch(Throwable Ex) {
	}
	super.stop();
}
//constructor
public SPLServerThread(JmTSServerThread server,int sw,Socket CS,DataOutputStream DOS,DataInputStream DIS)throws Exception {  
// The super call reads a UTF string from the client before the debug flag is read, so the client
// must send them in that order.
super(server,"SPL",DIS.readUTF(),CS.getInetAddress().getHostAddress(),server.getClientCount());
 SW=sw; 
 this.CS = CS;
 this.DOS= DOS;
 this.DIS = DIS;
 _DBG=DIS.readBoolean();
 ServerEnvironments.changeValue("SPL", true);
}
 /**
  * When the held connection has dropped, checks this thread's pool slot. If the slot still holds
  * the same object, a new connection is opened and put there; otherwise the slot's other
  * connection is adopted. On failure the thread is marked dead and the connection is removed from
  * the pool.
  */
 private void verifyDBMSConnection() {
  if(!as400.isConnected()) {
   SPLServer parent=(SPLServer)m_server;
   try {
    int index=SW%parent.getConnectCount();
	AS400 c=(AS400)parent.getConnection(index);
	if(as400.equals(c)) {
	 as400=parent.newConnection();
	 parent.replaceConnection(as400,index);
	}
	else as400=c;
	}
   catch(Throwable ex) {
	System.out.println("SPLServerThread(verifyConnection): "+ex);
	m_isAlive=false;
	parent.removeConnection(as400);
   }
  } 
 }
}
