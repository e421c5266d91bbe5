package mbi.jmts.logon;

/** 서버 접속 정보를 되돌리기 위한 interface
*/
public abstract interface SystemInfo {

	/** 접속 URL을 되돌린다.
		@return 접속 url
	*/
	public abstract String getIP();
	/** Password를 되돌린다.
		@return user password
	*/
	public abstract String getPassword();
	/** User ID를 되돌린다.
		@return user id
	*/
	public abstract String getUser();
}
