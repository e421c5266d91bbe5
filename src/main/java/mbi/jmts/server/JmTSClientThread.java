package mbi.jmts.server;

/** <b>JmTS ClientThread Abstract Class</b><br>
 * <br>JmTS client thread abstract class, every client thread has the basic attribute such as
 * created, run, stopped.<br>
 */
public abstract class JmTSClientThread implements Runnable{
    private Thread       m_thread=null; 
    protected boolean    m_isAlive;
    protected JmTSServerThread m_server=null;
    
    /** JmTSClientThread 생성자.
     * @param   server 이 클라이언트를 관리하는 서버 스레드
     */
    public JmTSClientThread(JmTSServerThread server) throws Exception{
	super();
        if(server==null) new Exception("JmTSServerThread Object was emptyed.");
        m_server=server;
     }// End of Constructor -----------------------------------------------------
     
   /** 현재 스레드를 가져온다.
    * @return	Thread object
    */    
    protected final synchronized Thread getThread(){return m_thread;}
    /** 서버작업 유지상태를 가져온다.
     * @return	true/false boolean type
     */
    public final boolean isAlive(){
        Thread thread=m_thread;
        if(thread==null) return false;
        else synchronized(thread){return m_isAlive && thread.isAlive();}
     }// End of isAlive() -------------------------------------------------------
      
    /** 서버에서 이 클라이언트를 제거한다.
     */
    public final void removeFromServer(){
        if(m_server!=null) {try{m_server.removeClient(this);}catch(Throwable e){}}
     }// End of removeFromServer() ----------------------------------------------

    public abstract void run();
    
   /** 쓰레드를 시작(Run())한다.
    */
    protected final void start(){
	if(m_thread!=null) return;
        try{
            m_thread=new Thread(this);m_isAlive=true;m_thread.start();
        }catch(Throwable e){m_isAlive=false;m_thread=null;}
    }// End of Start() ---------------------------------------------------------
    
    /** 서버작업 유지상태를 False 로 하고 쓰레드를 정지한다.
     */
    protected void stop(){
        m_isAlive=false;// Socket_timeout()대기로 인해.
        if(m_thread==null) return;
        System.gc();
        synchronized(m_thread){
            try{m_thread.stop();}catch(Throwable e){}m_thread=null;
        }// End of synchronized--------------------------------------------
    }// End of stop() ---------------------------------------------------------
}// End of Abstract Class JmTSClientThread -------------------------------------
