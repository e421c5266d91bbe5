package mbi.jmts.logon;

/** Logon 처리를 위한 interface
*/
public abstract interface LogonProcessor extends SystemInfo {

	/** 접속을 담당하는 메소드.
		@param ip		접속 url
		@param user		user id
		@param password user password
		@return 접속 성공 여부
	*/
	public abstract boolean logon(String ip, String user, String password);
}
