/*
 * Runs a listener thread that first opens the configured number of AS400 connections from the
 * controller's address and credentials, then loops accepting clients. Each accepted request whose
 * command code is 1 gets a DDMServerThread bound to the next pool connection in round-robin order,
 * while any other code or failure closes that client's streams and socket. If opening the pool
 * fails, the error is logged and the server stops before accepting anything.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *  DDM サーバー
 */
public final class DDMServer extends JmTSDatabaseThread {
	private int m_current = 0;
	private int m_connects;

	/**
	 *  PCOB DDM サーバー
	 */
	public DDMServer( ServerSocket socket, int connCnt) throws Exception{
		super( "DDM", socket);
		m_connects = connCnt;
	}
	/**
	 *  スレッド毎のＤＢ接続を切り替える。
	 */
	private synchronized int getConnectionIndex(){
		// Returns the current slot and advances it, wrapping to zero at getConnectCount(); with
		// three connections the indices run 0, 1, 2, 0. Synchronization keeps concurrent callers
		// from reading the same counter value.
		int rc = m_current++;
		if( m_current == getConnectCount()) m_current = 0;
		return rc;
	}
	/**
	 *  コネクション(新規)
	 */
	protected synchronized AS400 newConnection() throws Exception{
		String	dbServer	= JmTSServerThread.m_controller.getIP();
		String	strUser		= JmTSServerThread.m_controller.getUser();
		String	strPass		= JmTSServerThread.m_controller.getPassword();
		// All three settings must be non-empty; the exception raised otherwise is logged by run
		// before the server stops.
		if( dbServer== null || dbServer.length()== 0 ||
			strUser	 == null || strUser.length()	== 0 ||
			strPass	 == null || strPass.length()	== 0){
			throw new Exception( "No DB server informations.");
		}
		return new AS400( dbServer, strUser, strPass);
	}
	/**
	 *  スレッドの実行
	 */
	public final void run(){
		// Builds m_connects connections up front, and any single failure aborts startup.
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
				//（クライアントからのコマンドを受信、フラグの設定）
				Object [] objs = accept();
				// A null result from accept ends the loop and stops the server.
				if( objs == null) break;
				CS		= ( Socket ) objs[ 1];
				DIS		= ( DataInputStream ) objs[ 2];
				DOS	= ( DataOutputStream ) objs[ 3];
				switch( (( Integer )objs[0]).intValue()){
				case 1:
					addClient( new DDMServerThread( this,
						( AS400 ) getConnection( getConnectionIndex()),
						CS, DOS, DIS));
					break;
				default:
					try{ DIS.close(); }catch( Throwable e2){}
					try{ DOS.close(); }catch( Throwable e2){}
					try{ CS.close(); }catch( Throwable e2){}
				}
			}catch( Throwable e){
				// The streams may still be null here if accept itself failed; each close swallows
				// its own error.
				try{ DIS.close(); }catch( Throwable e2){}
				try{ DOS.close(); }catch( Throwable e2){}
				try{ CS.close(); }catch( Throwable e2){}
			}
			// Cleared so a failure in the next round does not close the previous client's socket
			// and streams, which now belong to its thread.
			CS		= null;
			DIS		= null;
			DOS	= null;
		}
		stop();
	}
}
