package mbi.jmts.server;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/** JmTS Server의 기능별 Contents Server의 가장 기본이 되는 클래스(History Log를 작성).
 * History Log를 작성하기 위한 Socket 연결과  압축 및 보안여부를 관리하는 환경설정 값을 제공한다.
 */
public abstract class JmTSContentsThread extends JmTSClientThread{
    private String             m_contentsType="";// LP/DP/JP/Catalog/EDI...
    protected String                               m_clientIP="";
    protected String                                 m_usrID="";
    private int                              m_threadSeq=0;
    private Deflater                       m_deflater=null;
    private DeflaterOutputStream       m_deflateStream=null;
    private Inflater                       m_inflater=null;
    private InflaterInputStream         m_inflateStream=null;
    private boolean                        m_wasWritten=false;
    protected Socket                                   LCS=null;
    protected DataOutputStream                        LDOS=null;
    
    //------------------------------------------------------------------------
    /** 생성자: 환경변수를 JmTSServerThread로 부터 받아온다. 
     * @param	server JmTSServerThread
     * @param	type 콘텐츠타입
     * @param	usrid 클라이언트의 요청행위자의 사용자 ID(Login 등)
     * @param	cip 클라이언트 IP
     * @param	seq 현재 쓰레드의 배열값(History Log Seq Controller)
     */
    public JmTSContentsThread(JmTSServerThread server,String type,String usrid,String cip,int seq) throws Exception{
        super(server);m_contentsType=type;m_usrID=usrid;m_clientIP=cip;m_threadSeq=seq;
        if(! JmTSServerThread.m_controller.isCorrectIP(m_clientIP)){
            System.out.println("Client ( "+m_clientIP+" ) was rejected by firewall rules.");
            throw new Exception("firewall rules");
         }// End of if------------------------------------------------------
        sendMasterLog();// 사용자 정보를 먼저 기록한다.
    }// End of constructor -----------------------------------------------------

    protected final void build_faststream(InputStream i,OutputStream o) throws Exception{
        if(m_deflater==null) m_deflater=new Deflater(Deflater.BEST_COMPRESSION,false);
        if(m_deflateStream==null) m_deflateStream=new DeflaterOutputStream(o,m_deflater,65536);
        if(m_inflater==null) m_inflater=new Inflater(false);
        if(m_inflateStream==null) m_inflateStream=new InflaterInputStream(i,m_inflater,65536){// 스트림이 끝나면 넘겨 읽은 바이트를 되돌린다(i는 mark/reset 가능).
            protected void fill() throws IOException{in.mark(buf.length);super.fill();}
            public int read(byte[] b,int off,int n) throws IOException{int r=super.read(b,off,n);
                if(inf.finished() && inf.getRemaining()>0){in.reset();in.skip(len-inf.getRemaining());inf.setInput(buf,0,0);}return r;}};
    }// End of build_faststream(InputStream,OutputStream) -----------------------

    /* LCS LOG 서버에 접속한다.
     */
    private synchronized boolean contactLogService(){
	if(LCS!=null) return true;
        if(JmTSServerThread.m_controller==null){System.out.println("Server was not found!!!");; return false;}
        int jobLog=ServerEnvironments.findSvrIndex("LOG");
        String ip=JmTSServerThread.m_controller.getServerIP(jobLog);// HistoryThread Server
        if(ip==null) return false;
        int[] map=JmTSServerThread.m_controller.mapIs(ip,jobLog);// MapIn
        if(map==null) return false;
	try{
            LCS=new Socket(ip,map[0]);// ClientMap[0]=Port Number
	    LDOS=new DataOutputStream(new BufferedOutputStream(LCS.getOutputStream()));
	    return true;
	}catch(Throwable e){LCS=null;}
	return false;	
    }// End of contactLogService() ---------------------------------------------

    // Deflated data를 끝냄.
    protected void deflated() throws IOException{if(m_deflateStream!=null) m_deflateStream.finish();}
    // LCS LOG 서버에 접속을 끊음.
    private void disconnectLogService(){
	// LDOS
	try{LDOS.close();}catch(Throwable e){}LDOS=null;
	// LCS
	try{LCS.close();}catch(Throwable e){}LCS=null;
    }// End of disconnectLogService() ------------------------------------------

    /** DeflaterOutputStream를 리턴한다.
     * @return	DeflaterOutputStream
     */
    protected final DataOutputStream getDeflater(){
        if(m_deflateStream==null) return null;
        m_deflater.reset();return new DataOutputStream(m_deflateStream);
     }// End of getDeflater() ---------------------------------------------------

    /** InflaterInputStream를 리턴한다.
     * @return	InflaterInputStream
     */
    protected final DataInputStream getInflater(){
        if(m_inflateStream==null) return null;
        m_inflater.reset();return new DataInputStream(m_inflateStream);
     }// End of getInflater() ---------------------------------------------------

    // Master 상태의 모드 거래기록을 기록한다.
    protected boolean sendHistoryLog(){
        if(! m_wasWritten){if(! sendMasterLog() || ! m_wasWritten) return false;}
    	return true;
     }// End of sendHistoryLog() -----------------------------------------------

    // 클라이언트가 서버가동후 최초에 접속했을 때, Master 레코드를 기록하기 위해...
    // 구조가 좀 모호하지만.. 재사용을 위해 자식클래스의 접속이 필요시 구현되도록..
    private boolean sendMasterLog(){
        if(! contactLogService()) return true;// 이력서버가 오프라인상태면 기록하지않는다.
	try{
            SimpleDateFormat df=new SimpleDateFormat("yyyyMMdd");
            Calendar now=Calendar.getInstance();
            LDOS.writeInt(1);// Job code
            LDOS.writeUTF(df.format(now.getTime()));// Req_date
            df.applyPattern("HHmmssSSS");
            LDOS.writeUTF(df.format(now.getTime()).substring(0,8));// Req_time (1/100초)
	    LDOS.writeInt(m_threadSeq);// ThreadID
	    LDOS.writeUTF(m_contentsType);// Contents type
	    LDOS.writeUTF(m_usrID);// usrID
	    LDOS.writeUTF(m_clientIP);// Client IP
    	    LDOS.flush();m_wasWritten=true;
    	    return true;
    	 }catch(Throwable e){}
        return false;
     }// End of sendMasterLog() ------------------------------------------------

    /* (non-Javadoc)
     * @see JmTSClientThread#stop()
     */
    protected void stop(){
	disconnectLogService();super.stop();
     }// End of stop() ----------------------------------------------------------
}// End of JmTSContentsThread ---------------------------------------------------
