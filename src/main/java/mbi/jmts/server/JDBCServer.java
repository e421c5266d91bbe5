package mbi.jmts.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 *  JDBC サーバー
 */
public final class JDBCServer extends PooledServer {
	/**
	 *  JDBC サーバー
	 */
	public JDBCServer( ServerSocket socket, int connCnt) throws Exception{
		super( "JDBC", socket, connCnt);
	}
	/**
	 *  コネクション(新規)
	 */
	protected synchronized Connection newConnection() throws Exception{
		Class.forName( "com.ibm.as400.access.AS400JDBCDriver");
		return DriverManager.getConnection( "jdbc:as400://"+ JmTSServerThread.m_controller.getIP(),
			JmTSServerThread.m_controller.getUser(), JmTSServerThread.m_controller.getPassword());
	}
	/**
	 *  クライアント スレッド(新規): ジョブコード 1 自動コミット、2 コミットモード
	 */
	protected JmTSClientThread newClient( int job, int sw, Socket cs, DataOutputStream dos, DataInputStream dis) throws Exception{
		return job == 1 || job == 2 ? new JDBCServerThread( this, job == 2, cs, dos, dis, sw) : null;
	}
}
