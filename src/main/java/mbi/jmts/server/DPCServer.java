package mbi.jmts.server;

import com.ibm.as400.access.AS400;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *  DPC サーバー
 */
public final class DPCServer extends PooledServer {
	/**
	 *  DPC サーバー
	 */
	public DPCServer( ServerSocket socket, int connCnt) throws Exception{
		super( "DPC", socket, connCnt);
	}
	/**
	 *  コネクション(新規)
	 */
	protected synchronized AS400 newConnection() throws Exception{ return newAS400(); }
	/**
	 *  クライアント スレッド(新規): ジョブコード 1
	 */
	protected JmTSClientThread newClient( int job, int sw, Socket cs, DataOutputStream dos, DataInputStream dis) throws Exception{
		return job == 1 ? new DPCServerThread( this, sw, cs, dos, dis) : null;
	}
}
