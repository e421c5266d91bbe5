package mbi.jmts.server;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.Socket;

/** <b>JmTS (Jar Program Server) : JPServer Thread</b><br><br>
 * JPServerThread process the Client's requests.<br>
 */
public final class JPServerThread extends JmTSContentsThread{
    private Socket CS=null;
    private ObjectInputStream OIS=null;
    private ObjectOutputStream OOS=null;
    private int JobSeq=0;
    private Method[]  MS=null;
    public Object instance=null;
    private String[]   mName=null;
    private Class[][]  mParm=null;
    private String      method=null;
    private Object[]      parm=null;
    private Object       RC=null;
    private String   strParm=null;

    // Socket이 Accept()될때 생성됨.
    public JPServerThread(JmTSServerThread server,Socket cs,ObjectInputStream ois,int index) throws Exception{
	super(server,"JP",(String)ois.readObject(),cs.getInetAddress().getHostAddress(),index);
	CS=cs;OIS=ois;OOS=new ObjectOutputStream(CS.getOutputStream());
	
        ServerEnvironments.changeValue("JP",true);
     }// End of constructor ------------------------------------------------
    
    // 클래스 정보를 얻는다.
    private boolean getClassInfo(String path,String cName){
	try{
            JPClassLoader JPCL=new JPClassLoader(path);
	    Class c=JPCL.loadClass(cName,true);
	    
            if(c==null) return false;
	    MS=c.getDeclaredMethods();
	    instance=c.newInstance();mName=new String[MS.length];mParm=new Class[MS.length][];
	    OOS.writeObject(new Integer(MS.length));
	    for(int i=0;i<MS.length;i++){
                mName[i]=MS[i].getName();
		mParm[i]=MS[i].getParameterTypes();
		OOS.writeObject(mName[i]);
	     }// End of for---- 전역변수에 Method Signature를 저장한다.
	    return true;
	 }catch(Throwable e){
            sendErrMsg("JPServerThread (getClassInfo) "+e.toString());
	    if(e instanceof IOException && ! (e instanceof InterruptedIOException)) m_isAlive=false;// IO Error일경우 쓰레드를 죽인다.
	    return false;
	 }// End of try-catch--------------------------------------------------------
     }// End of getClassInfo(String,String) -------------------------------------
    
    // Method를 실행한다.
    private boolean invokeMethod(){
	try{
	    int i=0;for(;i<mName.length && ! method.equals(mName[i]);i++);
	    if(i==mName.length) throw new NoSuchMethodException(method);
	    RC=MS[i].invoke(instance,parm);
	    return true;
	 }catch(Throwable e){
    	    sendErrMsg("JPServerThread (invokeMethod) "+e.toString());
            return false;
	 }// End of try-catch--------------------------------------------------------
     }// End of invokeMethod() --------------------------------------------------
    
    // Request를 받는다.
    private boolean receiveRequest(){
        try{
            method=(String)OIS.readObject();
            parm=(Object[])OIS.readObject();
            return true;
         }catch(Throwable e){
	    if(e instanceof EOFException) m_isAlive=false;
	    return false;
         }// End of try-catch--------------------------------------------------------
     }// End of receiveRequest() ------------------------------------------------ 
     
    // Client Request를 처리한다.
    public void run(){
	try{
	    String path=(String)OIS.readObject();		// Jar_path
            String cName=(String)OIS.readObject();		// class_name
	    if(!getClassInfo(path,cName)) throw new Exception("ClassInfo not found.");
	 }catch(Throwable e){removeFromServer();return;}
	 
	try{
	    while(isAlive()){
		if(receiveRequest()){// Request Service.
                    if(invokeMethod()) sendResult();// 실패는 invokeMethod가 알린다.
		    System.gc();
		    getThread();Thread.yield();
		}// End of if----------------------------------------------
     	    }// End of while----------------------------------------------
	 }catch(Throwable e){
         }finally{removeFromServer();}
     }// End of run() -----------------------------------------------------------

    // Error Message 전송.
    private boolean sendErrMsg(String err){
	try{
            OOS.writeObject(new Boolean(false));
	    OOS.flush();sendHistoryLog(err,false);
            return true;
	 }catch(Throwable e){
            if(e instanceof IOException && ! (e instanceof InterruptedIOException)) m_isAlive=false;// IO Error일경우 쓰레드를 죽인다.
	    return false;
	 }// End of try-catch--------------------------------------------------------
     }// End of sendErrMsg(String)  ---------------------------------------------
    
    // 작업이력 : DPC는 Parm이 달라 Method를 모니터링.
    private boolean sendHistoryLog(String text,boolean status){
        if(! super.sendHistoryLog()) return true;// 이력서버가 오프라인상태면 기록하지않는다.
    	try{
            String sParm="";
            for(int i=0;i<parm.length;i++) sParm=new StringBuffer(String.valueOf(sParm)).append(parm[i].toString()).append(" ").toString();
            //Master
            LDOS.writeInt(JobSeq++);// JobSeq
            LDOS.writeInt(0);// JobCount
            LDOS.writeInt(0);// JobLoop
            LDOS.writeUTF(sParm);// Parm
            LDOS.writeUTF(text);// Method
            LDOS.writeBoolean(status);// Status
            LDOS.flush();
    	    return true;
    	 }catch(Exception e){}
        return false;
     }// End of sendHistoryLog(String,boolean) ----------------------------------
    
    // Result를 전송한다.
    private boolean sendResult(){
        try{
            // Boolean:실행여부 / RC:Return Code
            OOS.writeObject(new Boolean(true));
	    OOS.writeObject(RC);
	    OOS.flush();sendHistoryLog(method,true);
            return true;
	 }catch(Throwable e){
             System.out.println("JPServerThread (sendResult) "+e.toString());
            if(e instanceof IOException && ! (e instanceof InterruptedIOException)) m_isAlive=false;// IO Error일경우 쓰레드를 죽인다.
    	    return false;
    	 }// End of try-catch---------------------------------------------------------
     }// End of sendResult() ----------------------------------------------------
   
    protected final void stop(){
        try{
            ServerEnvironments.changeValue("JP",false);
            try{OIS.close();}catch(Throwable e){}OIS=null;
            try{OOS.close();}catch(Throwable e){}OOS=null;
            try{CS.close();}catch(Throwable e){}CS=null;
        }catch(Throwable e){}finally{super.stop();}
     }// End of stop() ----------------------------------------------------------
}// End of JPServerThread--------------------------------------------------------------
