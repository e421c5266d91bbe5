package mbi.jmts.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *  DPC サーバー
 */
public final class DPCServer extends AS400Server {
	/**
	 *  DPC サーバー
	 */
	public DPCServer( ServerSocket socket, int connCnt) throws Exception{
		super( "DPC", socket, connCnt);
	}
	/**
	 *  クライアント スレッド(新規)
	 */
	protected JmTSClientThread newClient( int sw, Socket cs, DataOutputStream dos, DataInputStream dis) throws Exception{
		return new DPCServerThread( this, sw, cs, dos, dis);
	}
}
