package mbi.jmts.jp;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import mbi.jmts.common.AbstractSession;

/**
 * JP 등록된 class의 Method를 실행한다.
 */
public final class JPSession extends AbstractSession {
	
	/** JPSession 생성자.
		@param userID 	user id
		@param ip		접속 url 또는 IP
		@param port		접속 Port
		@exception java.lang.Exception 	예외
	*/
	public JPSession(String userID, String ip, int port) throws Exception {
		this(userID, ip, port, false);
	}
	
	/** JPSession 생성자.
		@param userID 	user id
		@param ip		접속 url 또는 IP
		@param port		접속 Port
		@param dbg		debug mode
		@exception java.lang.Exception 	예외
	*/
	public JPSession(String userID, String ip, int port, boolean dbg) throws Exception {
		super(userID, ip, port, dbg);
		try {
			m_output = new ObjectOutputStream(m_socket.getOutputStream());
			((ObjectOutputStream)m_output).writeObject(m_user);
			m_output.flush();
			m_input = new ObjectInputStream(m_socket.getInputStream());
		} catch (Exception e) {
			closeSession();
			throw e;
		}
	}

	/** 등록된 Class의 Method 정보를 구한다.
		@param	path	Class가 위치한 경로
		@param	cName	Class Name
		@return String[] Method Names
	*/
	protected String[] getClassInfo(String path, String cName) {
		try {
			ObjectOutputStream OOS = (ObjectOutputStream)m_output;
			OOS.writeObject(path);
			OOS.writeObject(cName);
			OOS.flush();
			
			ObjectInputStream OIS = (ObjectInputStream)m_input;
			Integer count = (Integer)OIS.readObject();
			String[] mName = new String[count.intValue()];
			for(int i=0;i<count.intValue();i++)
				mName[i] = (String)OIS.readObject();
			
			return mName;
		}
		catch(IOException e) {
			closeSession();
			if(isDebug()) System.out.println("session was disconnected.");
			if(getSessionMonitor() != null)
				getSessionMonitor().sessionDisconnected(this, "getClassInfo");
		}
		catch(Exception e) {
			if(isDebug()) System.out.println("SessionJP (getClassInfo) : "+e.toString());
		}
		return null;
	}
	
	/** 요청한 method의 결과값을 서버로부터 읽어온다.
		@return Object	결과값
	*/
	protected Object receiveParm() {
		try {
			ObjectInputStream OIS = (ObjectInputStream)m_input;
			Boolean rc = (Boolean)OIS.readObject();
			if(rc.booleanValue())
				return OIS.readObject();
		}
		catch(IOException e) {
			closeSession();
			if(isDebug()) System.out.println("session was disconnected.");
			if(getSessionMonitor() != null)
				getSessionMonitor().sessionDisconnected(this, "receiveParm");
		}
		catch(Exception e) {
			if(isDebug()) System.out.println("SessionDPC (receiveParm) : "+e.toString());
		}
		return null;
	}
	
	/** Method를 서버로 요청한다.
		@param mName Method Name
		@param mParm Method Parameter
		@return 요청 전송 성공 여부
	*/
	protected boolean sendRequest(String mName, Object[] mParm) {
		try {
			ObjectOutputStream OOS = (ObjectOutputStream)m_output;
			OOS.writeObject(mName);
			OOS.writeObject(mParm);
			OOS.flush();
			return true;
		}
		catch(IOException e) {
			closeSession();
			if(isDebug()) System.out.println("session was disconnected.");
			if(getSessionMonitor() != null)
				getSessionMonitor().sessionDisconnected(this, "sendRequest");
		}
		catch(Exception e) {
			if(isDebug()) System.out.println("SessionJP (sendRequest) : "+e.toString());
		}
		return false;
	}
}
