/*
 * Sends SQL text and close requests for one statement id through a shared session and turns each
 * reply into a flag, a count or a ResultSet. Every call follows the same order: build a message
 * for the optional session monitor, stop if the monitor rejects it, acquire the session, send and
 * read, then release and report the end in a finally block. The message includes the SQL or the
 * statement's id only when a monitor is present.
 */
package mbi.jmts.jdbc;

import java.io.Serializable;
import mbi.jmts.common.X;

public class Statement
  implements Serializable
{

  protected JDBCSession m_Session = null;
  /**
   * The statement's id, sent as the argument of every request.
   */
  protected int m_ID = -1;

  /**
   * Target of every request; the constructor sets it to X.JDBC_Statement, and, being protected, it
   * can be reassigned from within the package or a subclass.
   */
  protected int m_Loc = 0;

  protected Statement(JDBCSession session, int id)
  {
    m_Session = session;
    m_ID = id;
    m_Loc = X.JDBC_Statement;
  }

  public final void close()
    	throws Exception
  {
    String message = "close";

    if ( m_Session.getSessionMonitor() != null )
    {
    	// With id 7 this builds "close:7," followed by the m_Loc value.
    	message = message + ':' + m_ID + ',' + m_Loc;

      if ( !m_Session.getSessionMonitor().sessionActionBegin( m_Session, message ) )
      {
        if ( m_Session.isDebug() )
          System.out.println( "Current Operation( " + message + " ) was rejected by SessionMonitor." );

        return;
    	 }
    }

    m_Session.acquire();

    try
    {
      if ( m_Session.sendRequest( m_Loc, X.JDBC_close, m_ID, "" ) )
        m_Session.receiveResult();
    }
    finally
    {
      m_Session.release();

      if ( m_Session.getSessionMonitor() != null )
        m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
    }
  }

  public final boolean execute(String sql)
    	throws Exception
  {
    String message = "execute";

    if ( m_Session.getSessionMonitor() != null )
    {
      message = message + ':' + sql;

      if ( !m_Session.getSessionMonitor().sessionActionBegin( m_Session, message ) )
	    {
         if ( m_Session.isDebug() )
           System.out.println( "Current Operation( " + message + " ) was rejected by SessionMonitor." );

         return false;
       }
    }

    boolean isOk = false;

    m_Session.acquire();

    try
    {
      // True only when the reply value is exactly 1; any other value, a failed send or a monitor
      // rejection gives false.
      if ( m_Session.sendRequest( m_Loc, X.JDBC_execute, m_ID, sql ) )
        isOk = m_Session.receiveResult() == 1;
    }
    finally
    {
      m_Session.release();

      if ( m_Session.getSessionMonitor() != null )
        m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
    }

    return isOk;
  }

  public final ResultSet executeQuery(String sql)
    	throws Exception
  {
    String message = "executeQuery";

    if ( m_Session.getSessionMonitor() != null )
    {
    	message = message + ':' + sql;

      if ( !m_Session.getSessionMonitor().sessionActionBegin( m_Session, message ) )
      {
        if ( m_Session.isDebug() )
          System.out.println( "Current Operation( " + message + " ) was rejected by SessionMonitor." );

        // A rejected query still returns an empty ResultSet, with cursor -2, rather than null, so
        // next on it returns false.
        return new ResultSet(m_Session);
   	 }
    }

    ResultSet result = null;

    m_Session.acquire();

    try
    {
      // A failed send also yields an empty ResultSet; only receiveResultSet decides what is
      // returned otherwise.
      if ( m_Session.sendRequest( m_Loc, X.JDBC_executeQuery, m_ID, sql ) )
        result = m_Session.receiveResultSet();
      else
        result = new ResultSet( m_Session );
    }
    finally
    {
      m_Session.release();

      if ( m_Session.getSessionMonitor() != null )
        m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
    }

    return result;
  }

  public final int executeUpdate(String sql)
    	throws Exception
  {
    String message = "executeUpdate";

    if ( m_Session.getSessionMonitor() != null )
    {
      message = message + ':' + sql;

      if ( !m_Session.getSessionMonitor().sessionActionBegin( m_Session, message ) )
	    {
         if ( m_Session.isDebug() )
           System.out.println( "Current Operation( " + message + " ) was rejected by SessionMonitor." );

         return -1;
       }
    }

    // -1 stays the result for a failed send or a monitor rejection; otherwise the reply value is
    // returned as the update count.
    int value = -1;

    m_Session.acquire();

    try
    {
      if ( m_Session.sendRequest( m_Loc, X.JDBC_executeUpdate, m_ID, sql ) )
        value = m_Session.receiveResult();
    }
    finally
    {
      m_Session.release();

      if ( m_Session.getSessionMonitor() != null )
        m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
    }

    return value;
  }

}
