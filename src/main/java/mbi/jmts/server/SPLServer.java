package mbi.jmts.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *  SPL サーバー
 */
public final class SPLServer extends AS400Server {
	/**
	 *  SPL サーバー
	 */
	public SPLServer( ServerSocket socket, int connCnt) throws Exception{
		super( "SPL", socket, connCnt);
	}
	/**
	 *  クライアント スレッド(新規)
	 */
	protected JmTSClientThread newClient( int sw, Socket cs, DataOutputStream dos, DataInputStream dis) throws Exception{
		return new SPLServerThread( this, sw, cs, dos, dis);
	}
}
