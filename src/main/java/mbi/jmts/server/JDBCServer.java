package mbi.jmts.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.concurrent.locks.ReentrantLock;

/**
 *  JDBC サーバー
 */
public final class JDBCServer extends JmTSDatabaseThread {
	private int m_sw = 0;
	private int m_connects;
	private ReentrantLock[] m_lock;

	/**
	 *  JDBC サーバー
	 */
	public JDBCServer( ServerSocket socket, int connCnt) throws Exception{
		super( "JDBC", socket);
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
	protected synchronized Connection newConnection() throws Exception{
		Class.forName( "com.ibm.as400.access.AS400JDBCDriver");
		return DriverManager.getConnection( "jdbc:as400://"+ JmTSServerThread.m_controller.getIP(),
			JmTSServerThread.m_controller.getUser(), JmTSServerThread.m_controller.getPassword());
	}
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
				switch( (( Integer )objs[0]).intValue()){
				case 1:	// 自動コミット
					addClient( new JDBCServerThread( this, false, CS, DOS, DIS, m_sw++));
					break;
				case 2:	// コミットモード
					addClient( new JDBCServerThread( this, true, CS, DOS, DIS, m_sw++));
				default:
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
