/*
 * Callbacks about a session's action start and end, disconnection and exceptions, each given the
 * session and an untyped data object.
 */
package mbi.jmts.common;

public interface JmTSSessionMonitor
{
	public boolean sessionActionBegin( AbstractSession session, Object data );
	public void sessionActionEnded( AbstractSession session, Object data );
	public void sessionDisconnected( AbstractSession session, Object data );
	public void sessionExceptionFired( AbstractSession session, Object data );
}
