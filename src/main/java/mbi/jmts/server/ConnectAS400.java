/*
 * Opens an AS400 host session and connects its record access and command services, recording any
 * failure in msg.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400;

/**
 *	DB接続クラス
 */
public final class ConnectAS400 {
	private AS400 system;
	public String msg;

	public ConnectAS400(){
		this(null, null, null);
	}
	public ConnectAS400( String ip, String user, String pass){
		this( ip, user, pass, null);
	}
	public ConnectAS400( String ip, String user, String pass, String job){
		try{
			// All three of address, user and password must be non-null to be used; otherwise the
			// no-argument AS400 is created.
			if ( ip != null && user != null && pass != null){
				this.system = new AS400( ip, user, pass);
			}else{
				this.system = new AS400();
			}
			system.connectService( AS400.RECORDACCESS);
			system.connectService( AS400.COMMAND);
		}catch( Exception e){
			// Any failure, even one after the object was built, resets system to null, so callers
			// must check getSystem for null and read msg.
			msg = e.toString();
			system = null;
		}
	}
	public AS400 getSystem(){
		return this.system;
	}
}
