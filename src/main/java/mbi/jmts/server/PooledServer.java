package mbi.jmts.server;

import com.ibm.as400.access.AS400;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.locks.ReentrantLock;

/**
 *  コネクションごとにロックを持つサーバー (DPC, SPL, JDBC)
 */
public abstract class PooledServer extends JmTSDatabaseThread {
	private int m_sw = 0;
	private int m_connects;
	private ReentrantLock[] m_lock;

	/**
	 *  コネクションごとにロックを持つサーバー
	 */
	protected PooledServer( String svrName, ServerSocket socket, int connCnt) throws Exception{
		super( svrName, socket);
		m_connects = connCnt;
		m_lock = new ReentrantLock[ connCnt];
		for( int i= 0; i< connCnt; i++) m_lock[ i] = new ReentrantLock();
	}
	/**
	 *  sw 番目のコネクションを占有する。
	 */
	final void acquire( int sw){ m_lock[ sw % getConnectCount()].lock(); }
	/**
	 *  sw 番目のコネクションを解放する。
	 */
	final void release( int sw){ m_lock[ sw % getConnectCount()].unlock(); }
	/**
	 *  コネクション(新規)
	 */
	protected abstract Object newConnection() throws Exception;
	/**
	 *  AS400 コネクション(新規): コントローラーのアドレス、ユーザー、パスワード
	 */
	protected static AS400 newAS400() throws Exception{
		String	dbServer	= JmTSServerThread.m_controller.getIP();
		String	strUser		= JmTSServerThread.m_controller.getUser();
		String	strPass		= JmTSServerThread.m_controller.getPassword();
		if( dbServer== null || dbServer.length()== 0 ||
			strUser	 == null || strUser.length()	== 0 ||
			strPass	 == null || strPass.length()	== 0){
			throw new Exception( "No DB server informations.");
		}
		return new AS400( dbServer, strUser, strPass);
	}
	/**
	 *  ジョブコードのクライアント スレッド(新規)、知らないコードは null
	 */
	protected abstract JmTSClientThread newClient( int job, int sw, Socket cs, DataOutputStream dos, DataInputStream dis) throws Exception;
	/**
	 *  スレッドの実行
	 */
	public final void run(){
		try{
			// データベースコネクションの作成
			for( int i= 0; i< m_connects; i++) addConnection( newConnection());
		}catch( Throwable e){
			JmTSServerThread.m_controller.log( "\t\t\t"+e+"\n");
			stop();
			return;
		}
		Socket			CS = null;
		DataInputStream	DIS= null;
		DataOutputStream DOS = null;
		while( isAlive()){
			try{
				Object [] objs = accept();
				if( objs == null) break;
				CS		= ( Socket ) objs[ 1];
				DIS		= ( DataInputStream ) objs[ 2];
				DOS	= ( DataOutputStream ) objs[ 3];
				JmTSClientThread client = newClient( (( Integer )objs[0]).intValue(), m_sw, CS, DOS, DIS);
				if( client != null){ m_sw++; addClient( client); }
				else{
					try{ DIS.close(); }catch( Throwable e2){}
					try{ DOS.close(); }catch( Throwable e2){}
					try{ CS.close(); }catch( Throwable e2){}
				}
			}catch( Throwable e){
				try{ DIS.close(); }catch( Throwable e2){}
				try{ DOS.close(); }catch( Throwable e2){}
				try{ CS.close(); }catch( Throwable e2){}
			}
			CS		= null;
			DIS		= null;
			DOS	= null;
		}
		stop();
	}
}
