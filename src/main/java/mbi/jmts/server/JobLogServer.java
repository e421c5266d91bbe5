/*
 * Database server thread that signs on to the host with the controller's address and credentials,
 * opens two keyed files, and records its own job details by calling a host program. It then
 * accepts connections until accept returns null or the thread stops. Each socket is handed to a
 * JobLogServerThread that shares the two open files, after the host connection is confirmed or
 * re-established. When the loop ends, stop() closes both files before the base shutdown.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400File;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import mbi.jmts.cs.CSDPC;
import mbi.jmts.cs.CSKeyFile;
import mbi.jmts.dpc.DPCParameter;

final class JobLogServer extends JmTSDatabaseThread
{
	public JobLogServer(ServerSocket socket)
		throws Exception
	{
		super("LOG", socket, false);
		
		// Refuses to construct if the host sign-on or the file opening fails.
		if(!connectDBServer())
			throw new Exception("JOBLog Server was not connected.");
	}
	private boolean connectCheck(){
		try{return autPgm.call();}
		catch(Exception e){return false;}
	}
	private boolean connectDBServer(){
		String dbServer = m_controller.getIP();
		String strUser  = m_controller.getUser();
		String strPass  = m_controller.getPassword();
	
		// Any empty setting fails at once without contacting the host.
		if(dbServer.length()==0 || strUser.length()==0 || strPass.length()==0)	
			return false;
		
		AS400 as400 = new AS400(dbServer, strUser, strPass);
		if (as400 == null) {
			autPgm = null;
			return false;
		}
	
		// The old connection list is cleared first, so getConnection(0) returns this new session
		// for the program call and the files.
		clearConnection();
		addConnection(as400);	
		autPgm = new CSDPC(as400, "JMTSLIB", "JMTSCHK");
		return setFile();
	}
	public final void run(){

		try{	// Job INFO Get
			DPCParameter parm = new DPCParameter(7);
			parm.setParm(0, getIP(), (short) 1, 50.0);
			parm.setParm(1, "", (short) 1, 10.0);
			parm.setParm(2, "C", (short) 1, 1.0);
			parm.setParm(3, "", (short) 1, 10.0);
			parm.setParm(4, "", (short) 1, 10.0);
			parm.setParm(5, "", (short) 1, 6.0);
			parm.setParm(6, "", (short) 1, 6.0);
			parm = (new CSDPC((AS400)getConnection(0), "JMTSLIB", "JMTSJOBA")).call(parm);

			if(parm != null){
				String date = parm.getStringParm(6).trim();
				// Only 6- or 8-character dates are reformatted. idx++ and ++idx advance idx by
				// two, so "123456" becomes "12/34/56" and "12345678" becomes "1234/56/78"; any
				// other length gives an empty date.
				int idx = (date.length() == 6 ? 2:0);
				idx = (date.length() == 8 ? 4:idx);
			
				if(idx == 0)
					 date = "";
				else
					date = date.substring(0, idx)+ "/"+ date.substring(idx++, ++idx) +"/"+ date.substring(idx); 	

				JmTSJobInfo info = new JmTSJobInfo();
				info.m_job = parm.getStringParm(3).trim();
				info.m_usr = parm.getStringParm(4).trim();
				info.m_num = parm.getStringParm(5).trim();
				info.m_date = date;
			
				addJobInfo(info);               
				m_controller.log("\t\t\tJob #1 - [ "+
								info.m_job + "(name), \t"+
								info.m_usr + "(user), \t"+
								info.m_num + "(No.), \t"+
								info.m_date + "(date) ]\n");
			}
		} 
		catch(Throwable e) {
			m_controller.log("\t\t\tException with => "+e+"\n");
		}
	
		Socket CS = null;
		DataInputStream DIS = null;
		while(isAlive()){
			try{
				Object[] objs = this.accept();
				if(objs == null){
					break;
				} 
				
				CS = (Socket)objs[1];
				DIS = (DataInputStream)objs[2];
				DataOutputStream DOS = (DataOutputStream)objs[3];

				// The check program runs first. Reconnecting, which reopens both files, happens
				// only when that check fails or throws.
				if(connectCheck() || connectDBServer()){
					addClient(new JobLogServerThread(this, CS, DIS, 
									 LogMaster, LogHistory));
				}
				else{
					try{DIS.close(); }catch(Throwable e1){}
					try{CS.close(); }catch(Throwable e1){}
				}
			} 
			catch (Throwable e) {
		 		try{DIS.close(); }catch(Throwable e1){}
				try{CS.close(); }catch(Throwable e1){}
			}
			// Clearing these keeps a failure on the next accept from closing the socket just
			// handed to a client thread.
			CS = null; DIS = null;
		} 
		
		stop();
	}
	private final boolean setFile(){
		try{
			LogMaster	= new CSKeyFile((AS400)getConnection(0), "JMTSLIB", "JOBLM@");
			LogMaster.open(AS400File.READ_WRITE, 0, AS400File.COMMIT_LOCK_LEVEL_NONE);

			LogHistory	= new CSKeyFile((AS400)getConnection(0), "JMTSLIB", "JOBLH@");
			LogHistory.open(AS400File.READ_WRITE, 0, AS400File.COMMIT_LOCK_LEVEL_NONE);
			return true;
		}
		catch(Throwable e){
			m_controller.log("\t\t\tException with => "+
					"JobLogServer(setFile) : "+e.getMessage()+"\n");
			return false;
		}
	}
	protected final void stop(){
		// Each close has its own try, so a failure on one file still lets the other close.
		try{LogMaster.close();}catch(Throwable e1){}
		try{LogHistory.close();}catch(Throwable e1){}
		super.stop();
	}

	private CSDPC autPgm = null;
 	private CSKeyFile LogMaster = null;
 	private CSKeyFile LogHistory = null;
}
