/*
 * Serves one DPC client connection by repeatedly reading a library, a program name and a typed
 * parameter list, calling that program on an AS400 from the parent DPCServer's pool, and writing
 * back each parameter's output value. The constructor reads a client string and a debug flag from
 * the stream before anything else. run takes the pool connection at SW modulo the pool size, then
 * loops receiveRequest, callProgram and sendResult while the thread is alive. Connection checks
 * and program runs are bracketed by the parent's acquire and release for SW, and
 * verifyDBMSConnection rebuilds a dropped connection that other threads may share.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.net.Socket;
import java.util.Arrays;

import mbi.jmts.common.X;

/**
 *  DPC サーバ スレッド
 */
public final class DPCServerThread extends JmTSContentsThread {
	private Socket CS = null;
	private DataInputStream DIS= null;
	private DataOutputStream DOS = null;

	/**
	 * When true, sendErrMsg also sends the error text after the false status.
	 */
	private boolean _DBG = false;
	/**
	 * Sequence number written into each history record and incremented per record.
	 */
	private int JobSeq = 0;
	private AS400 as400 = null;
	private String strLib = null;
	private String strPgm = null;
	private ProgramCall as400Pgm = null;
	private int numOfParms;
	private ProgramParameter[] parmList = null;
	/**
	 * Type code per parameter: 1 text, 2 packed, 3 zoned; any other code leaves that slot's
	 * parameter and converter null.
	 */
	private short[] parmTypes = null;
	/**
	 * Converters kept so sendResult decodes output data with the same length and scale used to
	 * encode the input.
	 */
	private Object[] parmObj = null;
	/**
	 * Readable "Parm(a,b)" list appended to history log text.
	 */
	private String strParm = null;
	/**
	 * Index given by the server; it selects the pool slot (SW modulo pool size) and the lock taken
	 * through acquire and release.
	 */
	private int SW = 0;

	/**
	 *  DPC サーバ スレッドコンストラクタ
	 */
	public DPCServerThread( JmTSServerThread server, int sw, Socket cs, DataOutputStream dos, DataInputStream dis) throws Exception{
		// The first value on the client stream must be a UTF string, read here before super runs;
		// the debug boolean must follow it.
		super( server, "DPC", dis.readUTF(), cs.getInetAddress().getHostAddress(), server.getClientCount());
		SW	= sw;
		CS	= cs;
		DOS = dos;
		DIS	= dis;
		_DBG= DIS.readBoolean();
		ServerEnvironments.changeValue( "DPC", true);
	}
	/**
	 *  PGM 実行
	 */
	private boolean callProgram(){
		try{
			AS400Message[] messageList = null;
			// For library LIBA and program PGMA the path is /QSYS.LIB/LIBA.LIB/PGMA.PGM.
			String pgmName = new StringBuffer( "/QSYS.LIB/")
					.append( strLib)
					.append( ".LIB/")
					.append( strPgm)
					.append( ".PGM").toString();
			( (DPCServer) m_server).acquire( SW);
			// The reconnect check and the program run both happen under the lock for SW, which
			// finally releases even on the true return.
			try{
				// 接続状態の確認、コネクション再生成
				verifyDBMSConnection();
				if( isAlive()){
					// The list-free setProgram is used for a request without parameters because
					// parmList can still hold an earlier request's parameters.
					if( numOfParms == 0){
						as400Pgm.setProgram( pgmName);
					}else{
						as400Pgm.setProgram( pgmName, parmList);
					}
					// Run the program
					if( as400Pgm.run() != true){
						// Note that there was error.
						// Show the messages.
						messageList = as400Pgm.getMessageList();
					} else{
						return true;
					}
				}
			}finally{
				( (DPCServer) m_server).release( SW);
			}
			// Reached when the run failed or the thread is no longer alive; in the latter case
			// messageList is null and the text shows "null".
			sendErrMsg( "DPCServerThread (callProgram)1 "+Arrays.toString( messageList));
		}catch( Throwable e){
			JmTSErrorLog.setErrorLog( "DPCServerThread", "callProgram", "1", e.toString());
			sendErrMsg( "DPCServerThread (callProgram)2 "+e.toString() + " "+ numOfParms);
		}
		return false;
	}
	/**
	 *  受信データ分解
	 */
	private boolean receiveRequest(){
		AS400Text pText;
		AS400PackedDecimal pPack;
		AS400ZonedDecimal pZone;
		String parm = null;
		strParm = "Parm(";
		try{
			// データ分解
			// get library id
			strLib = DIS.readUTF().trim();
			// get program id
			strPgm = DIS.readUTF().trim();
			// number of parameters
			numOfParms = DIS.readInt();
			if( numOfParms == 0) {
				strParm = "";
				return true;
			}
			parmList = new ProgramParameter[ numOfParms];
			parmTypes = new short[ numOfParms];
			parmObj = new Object[ numOfParms];
			double dlen;
			int d_len;
			String slen;
			int p_len;
			// Library, program and count come from the plain stream, while each parameter's type,
			// length and value are read from the stream getInflater returns.
			DataInputStream input = getInflater();
			for( int i= 0; i < numOfParms; i++){
				parmTypes[ i] = input.readShort();	// type
				dlen = input.readDouble();				// length
				// The length arrives as a double and d_len is its truncated integer part, so 7.2
				// gives 7.
				d_len = (int) dlen;
				slen = Double.toString( dlen);
				p_len = Integer.parseInt( X.getToken( slen, 2 , ".")); // decimalpoint
				parm = input.readUTF();				// parameter
				// Values are appended as received, before conversion, so the log shows what the
				// client sent.
				strParm += parm+",";
				switch( parmTypes[ i]) {
				case 1: // text
					pText = new AS400Text( d_len);
					parmObj[ i] = pText;
					try{
						parmList[ i] = new ProgramParameter( pText.toBytes( parm),
																	pText.getByteLength());
					}catch( Exception e){
						JmTSErrorLog.setErrorLog( "DPCServerThread", "receiveRequest",
							"Text Parm Err:["+i+"]"+parm, strLib+"/"+strPgm);
						AS400Text eText = new AS400Text( parm.getBytes().length + 20);
						byte[] xx = eText.toBytes( parm);
						byte[] yy = new byte[ d_len];
						for( int p= 0; p< d_len; p++) yy[p] = xx[p];
						parmList[ i] = new ProgramParameter( Y.checkEBCDIC( yy),
																	pText.getByteLength());
					}
					break;
				case 2: // packed
					// A packed value that fails to parse or fit is sent as zero rather than
					// failing the request.
					pPack = new AS400PackedDecimal( d_len, p_len);
					parmObj[ i] = pPack;
					try{
						parmList[ i] = new ProgramParameter( pPack.toBytes( new BigDecimal( parm)),
																	pPack.getByteLength());
					}catch( Exception e){
						JmTSErrorLog.setErrorLog( "DPCServerThread", "receiveRequest",
							"Pack Parm Err:["+i+"]"+parm, strLib+"/"+strPgm);
						parmList[ i] = new ProgramParameter( pPack.toBytes( new BigDecimal( "0")),
																	pPack.getByteLength());

					}
					break;
				case 3: // zoned
					// Zoned values follow the same rule as packed ones: a bad value becomes zero.
					pZone = new AS400ZonedDecimal( d_len, p_len);
					parmObj[ i] = pZone;
					try{
						parmList[ i] = new ProgramParameter( pZone.toBytes( new BigDecimal( parm)),
																	pZone.getByteLength());
					}catch( Exception e){
						JmTSErrorLog.setErrorLog( "DPCServerThread", "receiveRequest",
							"Zone Parm Err:["+i+"]"+parm, strLib+"/"+strPgm);
						parmList[ i] = new ProgramParameter( pZone.toBytes( new BigDecimal( "0")),
																	pZone.getByteLength());

					}
					break;
				default:
					break;
				}
			}
			// Drops the trailing comma and closes the list, so "Parm(A,1.5," becomes
			// "Parm(A,1.5)".
			strParm = strParm.substring( 0, strParm.length()- 1)+")";
		}catch( Throwable e){
			JmTSErrorLog.setErrorLog( "DPCServerThread", "receiveRequest", "Error", e.toString());
			// A read timeout keeps the thread alive for the next request, while any other IO error
			// clears m_isAlive as a disconnect; neither case sends a reply.
			if( e instanceof IOException){
				if( e instanceof InterruptedIOException){
					JmTSErrorLog.setErrorLog( "DPCServerThread", "receiveRequest", "Timeout", e.toString());
				}else{
					JmTSErrorLog.setErrorLog( "DPCServerThread", "receiveRequest", "Disconnect", e.toString());
					m_isAlive = false;
				}
			}
			return false;
		}
		return true;
	}
	/**
	 *  スレッドの実行
	 */
	public void run(){
		try{
			DPCServer parent = (DPCServer)m_server;
			// Connection lookup, the reconnect check and ProgramCall creation run under the
			// parent's lock for SW.
			parent.acquire( SW);
			try{
				// データベースコネクション検索
				as400 = (AS400)parent.getConnection( SW % parent.getConnectCount());
				// 接続状態の確認、コネクション再生成
				verifyDBMSConnection();
				// 実行範囲作成
				if( isAlive()){
					// The ProgramCall is created once and reused; verifyDBMSConnection replaces it
					// whenever it swaps the connection.
					if( as400Pgm == null) as400Pgm = new ProgramCall( as400);
				}
			}finally{
				parent.release( SW);
			}

			if( isAlive()){
				// 高速ストリームの生成
				build_faststream( DIS, DOS);
				while( isAlive()){
					// A failed receive sends no reply; a failed call has already replied through
					// sendErrMsg, so sendResult is skipped.
					if( receiveRequest()){	// リクエスト受取
						if( callProgram()){ // ＰＧＭ実行
							sendResult();   // 結果送信
						}
					}
					System.gc();	// ガベージコレクション
					getThread();
					Thread.yield();			// スレッドイールド
				}
			}
		}catch( Throwable e){
			JmTSErrorLog.setErrorLog( "DPCServerThread", "run", "1", e.toString());
		}
		// Called after both normal loop exit and any uncaught error.
		removeFromServer();
	}
	/**
	 *  エラーを送信
	 *  @param err エラーメッセージ（デバッグ時のみ送信）
	 */
	private boolean sendErrMsg( String err){
		try{
			// Failure reply: false, then the message only in debug mode, so the client must read
			// the string exactly when it sent debug true.
			DOS.writeBoolean( false);
			if( _DBG) DOS.writeUTF( err);
			// 送信実行
			DOS.flush();
			sendHistoryLog( err, false);
			return true;
		}catch( Throwable e){  // IO障害
			JmTSErrorLog.setErrorLog( "DPCServerThread", "sendErrMsg", "1", e.toString());
			// Timeouts keep the thread running, and any other IO error ends it.
			if( e instanceof IOException && !( e instanceof InterruptedIOException)){
				// 送信エラーの場合はスレッド終了（処理打ち切り）
				m_isAlive = false;
			}
			return false;
		}
	}
	/**
	 *  HistoryLogを書き込む
	 */
	private boolean sendHistoryLog( String text, boolean status){
		// Returns true without writing when the parent's sendHistoryLog reports logging off.
		if( !super.sendHistoryLog() ) return true;		// ログ出力しない場合
		try{
			// Record layout: sequence, two zero ints, library/program, message text plus the
			// parameter list, and the success flag.
			LDOS.writeInt( JobSeq++);
			LDOS.writeInt( 0);
			LDOS.writeInt( 0);
			LDOS.writeUTF( strLib+"/"+strPgm);
			LDOS.writeUTF( text+strParm);
			LDOS.writeBoolean( status);
			LDOS.flush();
		}catch( Exception e){
			JmTSErrorLog.setErrorLog( "DPCServerThread", "sendHistoryLog", "1", e.toString());
			return false;
		}
		return true;
	}
	/**
	 *  結果送信
	 */
	private boolean sendResult(){
		try{
			// Success reply: true, then one UTF string per parameter holding its output value,
			// decoded by the converter built in receiveRequest.
			DOS.writeBoolean( true);
			if( numOfParms != 0){
				AS400Text pText = null;
				AS400PackedDecimal pPack = null;
				AS400ZonedDecimal pZone = null;
				String utf = null;
				DataOutputStream output = getDeflater();
				for( int i= 0; i< parmTypes.length; i++){
					try{
						switch( parmTypes[ i]){
						case 1: // text
							pText = (AS400Text) parmObj[ i];
							utf = (String) pText.toObject( Y.checkEBCDIC(parmList[i].getOutputData()));
							break;
						case 2: // packed
							pPack = (AS400PackedDecimal) parmObj[ i];
							// The 0 passed to toObject is the offset into the output bytes.
							utf = ((BigDecimal) pPack.toObject( parmList[ i].getOutputData(), 0)).toString();
							break;
						case 3: // zoned
							pZone = (AS400ZonedDecimal) parmObj[ i];
							utf = ((BigDecimal) pZone.toObject( parmList[ i].getOutputData(), 0)).toString();
							break;
						default:
							break;
						}
					}catch( Exception x){
						JmTSErrorLog.setErrorLog( "DPCServerThread", "sendResult", "Index :"+i, x.toString());
						// A decode failure sends an empty string, keeping the number of strings in
						// step with the parameters.
						utf = "";
					}
					output.writeUTF( utf);
				}
				deflated();
			}
			DOS.flush();
			sendHistoryLog( "", true);
			return true;
		}catch( Throwable e){
			JmTSErrorLog.setErrorLog( "DPCServerThread", "sendResult", "1", e.toString());
			if( e instanceof IOException && !( e instanceof InterruptedIOException)){
				// 送信エラーの場合はスレッド終了（処理打ち切り）
				m_isAlive = false;
			}
		}
		return false;
	}
	/**
	 *  スレッドの停止
	 */
	protected final void stop(){
		try{
			// Each close is guarded separately so one failure does not skip the others, and
			// super.stop runs in finally regardless.
			ServerEnvironments.changeValue( "DPC", false);
			try{ DIS.close(); }catch( Throwable e){} DIS = null;
			try{ DOS.close(); }catch( Throwable e){} DOS = null;
			try{ CS.close(); } catch( Throwable e){} CS = null;
		}catch( Throwable e){
			;
		}finally{
			super.stop();
		}
	}
	/**
	 *  自動再接続チェック
	 */
	private void verifyDBMSConnection(){
		// Acts only on a dropped connection and relies on callers holding the lock for SW. If the
		// pool slot still holds the same object, this thread builds and stores a new one; if
		// another thread already replaced it, that connection is adopted. Either way a new
		// ProgramCall is bound to it.
		if( as400.isConnected() != true){
			DPCServer parent = (DPCServer)m_server;
			try{
				int index = SW % parent.getConnectCount();
				// データベースコネクションの取得
				AS400 c = (AS400)parent.getConnection( index);
				// コネクションの更新
				if( as400.equals( c)){
System.out.println("DPCServerThread(verifyConnection): Connection was dropped.( restart now... )");
					// 壊れたコネクションを置き換え
					as400 = (AS400)parent.newConnection();
					parent.replaceConnection( as400, index);
					as400Pgm = new ProgramCall( as400);
System.out.println("DPCServerThread(verifyConnection): Connected to DBMS.");
				}else{
					// 別スレッドにより復旧されていたコネクションを利用
					as400 = c;
					as400Pgm = new ProgramCall( as400);
				}
			}catch( java.lang.Throwable ex){
System.out.println("DPCServerThread(verifyConnection): "+ex);
				// 致命的なエラーと判断
				m_isAlive = false;
				parent.removeConnection( as400);
			}
		}
	}
}
