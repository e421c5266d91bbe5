package mbi.jmts.server;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import mbi.jmts.common.X;

/**
 * 
 * JP 클라이언트 접속을 받는 서버 스레드.
 * 비정상 종료되는 경우 Controller에 서버 중지를 요청합니다.
 *
 */
final class JPServer extends JmTSServerThread
{
	private ServerSocket SS;
	private String m_ip = "";
	
	/**
	 * 
	 * JP 서버를 생성합니다.
	 * @param socket
	 */
	public JPServer(ServerSocket socket) throws Exception
	{
		m_ip = socket.getInetAddress().getHostAddress();
		SS = socket;
	} // end of JPServer

	/**
	 * 외부에서 서버들의 IP를 확인할 필요가 있는 경우 사용합니다.
	 */
	public final String getIP()
	{
		return m_ip;
	} // end of getIP

	/**
	 * 서버 소켓을 닫고 서버를 중지합니다.
	 */
	protected void stop()
	{
		try { SS.close(); } catch(Throwable t) { }
		super.stop();
	} // end of stop
	
	/**
	 * 서버를 구동시킵니다.
	 * 클라이언트 접속마다 JPServerThread를 생성하여 등록합니다.
	 */
	public void run()
	{
		int nCls = 0;
		String clsIP = "";
		try
		{
			while( isAlive() )
			{
				Socket CS = SS.accept();
				ObjectInputStream OIS;
				try
				{
				BufferedInputStream BIS = new BufferedInputStream(CS.getInputStream());
				BIS.mark(4);
				//-- 종료 요청(999)이면 0을 응답하고 클라이언트 요청으로 서버를 중지합니다.
				if( new DataInputStream(BIS).readInt() == JmTSDatabaseThread.JOB_CLOSE && ServerEnvironments.getScript(ServerEnvironments.findSvrIndex("JP")).m_selfend )
				{
					new DataOutputStream(CS.getOutputStream()).writeInt(0);
					CS.close();
					nCls = JmTSDatabaseThread.JOB_CLOSE;
					clsIP = "#" + getIP();
					break;
				}
				BIS.reset();
				OIS = new ObjectInputStream(BIS);
				}
				catch (Throwable e)
				{
					try { CS.close(); } catch(Throwable t) { }
					continue;
				}
				
 				try
 				{
					//-- 소켓 읽기 타임아웃 설정
					CS.setSoTimeout(X.SOCKET_TIMEOUT);
	 
					//-- Server Thread를 생성합니다.
					addClient(new JPServerThread(this, CS, OIS, getClientCount()));
				}
				catch (Throwable e)
				{
					OIS.close();
					CS.close();
				}
			} // end of while
		}
        catch(Throwable e)
        {
            //-- 서버가 종료된 상태라면 중지 요청 없이 끝냅니다.
            if( !isAlive() )
            {
                return;
            }

			nCls = JmTSDatabaseThread.JOB_CLOSE;
            clsIP = new StringBuffer().append("@").append(getIP()).toString();
        }
        finally
        {
            try { SS.close(); } catch(Throwable t) { }
			if(nCls == JmTSDatabaseThread.JOB_CLOSE)
			    m_controller.stopServer(clsIP, ServerEnvironments.findSvrIndex("JP"));
        }
	} // end of run
} // end of class JPServer
