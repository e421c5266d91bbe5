/*
 * Records a client's job log into two keyed files: one master record per connection, then a stream
 * of history records tied to it. run calls receiveMaster first and, only if it succeeds, calls
 * receiveHistory repeatedly while the thread is alive. Each history record reuses the date, time
 * and sequence that receiveMaster keeps in fields, so that order must hold. Writes to each shared
 * file are synchronized on the file object, and stop closes the input stream and the socket.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.Record;

import java.io.DataInputStream;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.net.Socket;

import mbi.jmts.cs.CSKeyFile;

public final class JobLogServerThread extends JmTSClientThread {
    private Socket    CS               =null;
    private DataInputStream
                      DIS              =null; 
    private CSKeyFile LogMaster        =null;
    private CSKeyFile LogHistory       =null;
    private Record    RecMaster        =null;
    private Record    RecHistory       =null;
    private String date;
    private String time;
    private String job;
    private String user;
    private int    t_seq;
/**
 * Reads one history entry in a fixed order (three ints, two strings, a boolean) and writes it as a
 * history record. A read timeout (InterruptedIOException) returns false but leaves the thread
 * alive, so run simply tries again; any other failure marks the thread dead and ends the loop.
 */
private boolean receiveHistory() {
    try {
    
     int jobSeq=DIS.readInt();
     int jobFile=DIS.readInt();
     int jobMethod=DIS.readInt();
     String parm=DIS.readUTF().trim();
     String text=DIS.readUTF().trim();
     boolean status=DIS.readBoolean();
     // Blank values are stored as a single space; below, parm and text keep at most 50 characters,
     // so a 60-character text loses its last 10.
     if(parm.equals(""))parm=" "; 
     if(text.equals(""))text=" "; 
      RecHistory.setField(0, date);
      RecHistory.setField(1, time);
      RecHistory.setField(2, new BigDecimal((double)t_seq));
      RecHistory.setField(3, new BigDecimal((double)jobSeq));
      RecHistory.setField(4, new BigDecimal((double)jobFile));
      RecHistory.setField(5, new BigDecimal((double)jobMethod));
      RecHistory.setField(6, parm.length()>50 ? parm.substring(0,50) : parm);
      RecHistory.setField(7, text.length()>50 ? text.substring(0,50) : text);
      RecHistory.setField(8, status ? "O" : "E");
      synchronized(LogHistory){
      LogHistory.write(RecHistory);
      }
     
     return true;
    }
    catch(InterruptedIOException IO){}
    catch(Throwable ex){
       m_isAlive=false;
       }
    return false;
}
private boolean receiveMaster() {
    try {
     date=DIS.readUTF().trim();
     time=DIS.readUTF().trim();
     t_seq=DIS.readInt();
     job=DIS.readUTF().trim();
     user=DIS.readUTF().trim();
     String ip=DIS.readUTF().trim();
     // An empty user becomes a single space and a longer one is cut to 20 characters; the job and
     // address are stored as read.
     if(user.equals("")) user=" ";
     else {
       if (user.length()>20) user=user.substring(0,20);
       }
      RecMaster.setField(0, date);
      RecMaster.setField(1, time);
      RecMaster.setField(2, new BigDecimal((double)t_seq));
      RecMaster.setField(3, job);
      RecMaster.setField(4, ip);
      RecMaster.setField(5, user);
      synchronized(LogMaster){
		  LogMaster.write(RecMaster);
      }
		 
     return true;
    }

    catch(Exception ex) {
		 return false;
    }
}

public void run() {
  try {
	if(receiveMaster()) {  
	   while(isAlive()) {
           receiveHistory(); 
		   System.gc();
		   getThread();
		   Thread.yield();
		}
	}
  }
  catch (Throwable ex1) {
	}
  removeFromServer();
}
public JobLogServerThread(JmTSServerThread server,Socket CS,DataInputStream DIS,CSKeyFile LogMaster,CSKeyFile LogHistory)throws Exception {  
super(server);
 this.CS=CS;
 this.DIS=DIS;
 this.LogMaster=LogMaster;
 this.LogHistory=LogHistory;
 // Each file gets one reusable record built from its own format, and its fields are set again
 // before every write.
 this.RecMaster=((AS400File)LogMaster).getRecordFormat().getNewRecord();
 this.RecHistory=((AS400File)LogHistory).getRecordFormat().getNewRecord();
}
public final void stop() {
  try {
  DIS.close();
  } catch (Throwable ex1) {
  }
  DIS=null;
  try {
  CS.close();
  } catch (Throwable ex1) {
  }
  CS=null;
  super.stop();
 }
}
