/*
 * Serves one client socket as a remote JDBC endpoint. Each request read by receiveRequest names an
 * object family, an operation, a 1-based handle and an SQL string, and run dispatches it to the
 * matching Statement, PreparedStatement, CallableStatement, ResultSet, ResultSetMetaData or
 * Connection handler. Created statements and kept result sets live in per-thread vectors, and
 * their 1-based positions are the handles the client sends back. Handlers answer with a boolean
 * status and then an int or data, and bulk payloads such as parameters, rows and metadata travel
 * through the getInflater/getDeflater streams. With m_commit the thread owns a fresh connection
 * and may control transactions; otherwise it shares the pool entry at m_SW modulo the pool size
 * and brackets each use with the server's acquire/release.
 */
package mbi.jmts.server;

import com.ibm.as400.access.CharConverter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.net.Socket;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import mbi.jmts.common.X;

/**
 * One instance per client connection; its handle vectors, parameter arrays and current request
 * header are per-thread state, while the pooled connection may be shared with other threads of the
 * same pool index.
 */
final public class JDBCServerThread extends JmTSContentsThread
{
  /**
   * Client socket; closed only in stop, together with DIS and DOS.
   */
  private Socket				 CS = null;
  private DataInputStream    DIS = null;
  private DataOutputStream   DOS = null;
  private Connection           conn = null;
  /**
   * Read from the client at construction. When true, sendErrMsg also writes the error text, so the
   * client must use the same value to parse error replies.
   */
  private boolean              _DBG = false;

  /**
   * Handle tables. A create call appends and answers with the new size as the handle, closing
   * leaves the entry in place, and a reconnect replaces it at the same index, so handle n is
   * element n-1.
   */
  private Vector               vStmt = null;
  private Vector               vPstmt = null;
  private Vector               vCstmt = null;
  private Vector               vRS = null;
  /**
   * Parallel to vRS: sendResultSet appends a result set and its metadata together, so next finds
   * the column types under the same handle.
   */
  private Vector               vRM = null;
  /**
   * Maps each prepared or callable statement object to its SQL text so it can be re-prepared on a
   * replacement connection; closing a statement removes its entry.
   */
  private Hashtable            m_SQLs = null;
  /**
   * Values and java.sql.Types codes of the last parameter list read by receiveParm; both are null
   * when the client sent a count of zero.
   */
  private Object[]             m_Parm = null;
  private int[]                m_Type = null;
  /**
   * Per-parameter out registration type and scale read in getCompletedCallableStatement; -9999 in
   * m_Regs means not registered, and sendParm uses the same array to pick which values to return.
   */
  private int[]                m_Regs = null;
  private int[]                m_Scale = null;

  /**
   * True gives this thread its own connection with commit, rollback, setAutoCommit and setReadOnly
   * allowed and no guard taken; false uses a shared pool connection and refuses those four calls
   * with error codes.
   */
  private boolean              m_commit;
  /**
   * Most recent result set and its metadata; sendResultSetMetaData_Method reports on m_RM rather
   * than on a handle.
   */
  private ResultSet            m_RS = null;
  private ResultSetMetaData    m_RM = null;
  /**
   * Request header: iJobA picks the object family, iJobB the operation, iJobC the 1-based handle
   * or, for setAutoCommit and setReadOnly, a flag where 1 means true.
   */
  private int                  iJobA;
  private int                  iJobB;
  private int                  iJobC;
  /**
   * SQL text of the current request, used by Statement executes and prepare calls and written to
   * the history log.
   */
  private String               SQL = null;
  /**
   * Sequence number written and then incremented by each history log record.
   */
  private int                  JobSeq = 0;
  private String               clientIP = null;

  /**
   * Slot number from the creator; it is the key for acquire/release and, modulo the pool size,
   * this thread's pool index.
   */
  private int                  m_SW;

  private String               m_method = null;

  /**
   * Reads from the client, in order, a UTF string passed to the superclass and then the debug
   * flag, so the client's handshake must send them in that order. The superclass also receives the
   * peer host address and the server's client count.
   */
  public JDBCServerThread(JmTSServerThread aserver, boolean commit, Socket as, DataOutputStream dos, DataInputStream dis, int sw) throws Exception
  {
    super(aserver,"JDBC",dis.readUTF(),as.getInetAddress().getHostAddress(),aserver.getClientCount());

    m_commit = commit;
    CS = as;
    DOS = dos;
    DIS = dis;

    m_SW = sw;
    _DBG = DIS.readBoolean();

    // Sets the JDBC entry in ServerEnvironments; stop sets it back to false.
    ServerEnvironments.changeValue("JDBC",true);
  }

  /**
   * Dispatches on iJobB; an operation code not listed here writes no reply at all.
   */
  private void CallableStatement_Method()
  {
    switch(iJobB)
    {
      case X.JDBC_createCallableStmt:
        createCallableStatement();
      break;
      case X.JDBC_execute:
        executeCallableStatement();
      break;
      case X.JDBC_executeQuery:
        executeQueryCallableStatement();
      break;
      case X.JDBC_executeUpdate:
        executeUpdateCallableStatement();
      break;
      case X.JDBC_close:
        closeCallableStatement();
      break;
    }
  }

  /**
   * Removes the statement's SQL entry and closes it under the connection guard; the vector slot
   * stays, so later handles keep their numbers. An out-of-range handle throws from elementAt and
   * is answered by the outer catch, while an SQLException on close only triggers a connection
   * check and the client still gets OK 1.
   */
  private void closeCallableStatement()
  {
    try
    {
      CallableStatement cstmt = (CallableStatement)vCstmt.elementAt(iJobC-1);
      if( cstmt == null )
      {
        sendErrMsg("JDBCServerThread (closeCallableStatement : getCompletedCallableStatement)");
      }
      else
      {
        connLock();
        try
        {
          m_SQLs.remove(cstmt);
          cstmt.close();
        }
        catch(SQLException ex)
        {
          verifyDBMSConnection(ex);
        }
        finally
        {
          connRelease();
        }
        sendOK(1);
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (closeCallableStatement) "+e.toString());
    }
  }

  /**
   * Same steps as closeCallableStatement for the prepared statement at handle iJobC.
   */
  private void closePreparedStatement()
  {
    try
    {
      PreparedStatement pstmt = (PreparedStatement)vPstmt.elementAt(iJobC-1);
      if( pstmt == null )
      {
        sendErrMsg("JDBCServerThread (closePreparedStatement : getCompletedPreparedStatement)");
      }
      else
      {
        connLock();
        try
        {
          m_SQLs.remove(pstmt);
          pstmt.close();
        }
        catch(SQLException ex)
        {
          verifyDBMSConnection(ex);
        }
        finally
        {
          connRelease();
        }
        sendOK(1);
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (closePreparedStatement) "+e.toString());
    }
  }

  /**
   * Closes without the connection guard, unlike the statement close methods; the entry stays in
   * vRS and vRM, so a later next on this handle fails from the closed result set.
   */
  private void closeResultSet()
  {
    try
    {
      ResultSet rs = getCompletedResultSet();
      if( rs == null )
      {
        sendErrMsg("JDBCServerThread (closeResultSet)");
      }
      else
      {
        try
        {
          rs.close();
        }
        catch(SQLException ex)
        {
          verifyDBMSConnection(ex);
        }
        sendOK(1);
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (closeResultSet) "+e.toString());
    }
  }

  /**
   * Plain statements have no m_SQLs entry, so only the close itself runs under the guard.
   */
  private void closeStatement()
  {
    try
    {
      Statement stmt = getCompletedStatement();
      if( stmt == null )
      {
        sendErrMsg("JDBCServerThread (closeStatement : getCompletedStatement)");
      }
      else
      {
        connLock();
        try
        {
          stmt.close();
        }
        catch(SQLException ex)
        {
          verifyDBMSConnection(ex);
        }
        finally
        {
          connRelease();
        }
        sendOK(1);
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (closeStatement) "+e.toString());
    }
  }
  /**
   * Only a thread with its own connection may commit; pooled threads get error 0002. An
   * SQLException on commit is handed to verifyDBMSConnection and the reply is still OK 1.
   */
  private void commit()
  {
    try
    {
      if( m_commit )
      {
        try
        {
          conn.commit();
        }
        catch(SQLException ex)
        {
          verifyDBMSConnection(ex);
        }
        sendOK(1);
      }
      else
      {
        sendErrMsg("JDBCServerThread (commit) 0002");
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (commit) "+e.toString());
    }
  }
  /**
   * Dispatches connection-level calls on iJobB; unlisted codes write no reply.
   */
  private void Connection_Method()
  {
    switch(iJobB)
    {
      case X.JDBC_setAutoCommit:
        setAutoCommit();
      break;
      case X.JDBC_getAutoCommit:
        getAutoCommit();
      break;
      case X.JDBC_commit:
        commit();
      break;
      case X.JDBC_rollback:
        rollback();
      break;
      case X.JDBC_setReadOnly:
        setReadOnly();
      break;
      case X.JDBC_isReadOnly:
        isReadOnly();
      break;
    }
  }

  /**
   * In m_commit mode the connection is private, so nothing is taken; otherwise it calls the
   * server's acquire for m_SW. Every caller pairs it with connRelease in a finally block so the
   * guard is returned even when the JDBC call throws.
   */
  public void connLock()
  {
    if( m_commit ) return;
    ((JDBCServer)m_server).acquire(m_SW);
  }
  /**
   * Mirror of connLock; a no-op in m_commit mode.
   */
  public void connRelease()
  {
    if( m_commit ) return;
    ((JDBCServer)m_server).release(m_SW);
  }

  /**
   * Checks the connection and prepares SQL under the guard, records the SQL for later re-preparing
   * and answers OK with the new 1-based handle; the third callable statement created yields 3. If
   * the check leaves the thread not alive, obj stays null and the client gets an error reply
   * instead.
   */
  private void createCallableStatement()
  {
    try
    {
      Object obj = null;

      connLock();
      try
      {
        verifyDBMSConnection(null);
        if( isAlive() )
        obj = conn.prepareCall(SQL);
      }
      finally
      {
        connRelease();
      }

      if( obj == null ) throw new Exception("Connection was dropped.");

      m_SQLs.put(obj, SQL);
      vCstmt.addElement(obj);

      sendOK(vCstmt.size());
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (createCallableStatement) "+e.toString());
    }
  }

  /**
   * Same as createCallableStatement with prepareStatement and the vPstmt table.
   */
  private void createPreparedStatement()
  {
    try
    {
      Object obj = null;

      connLock();
      try
      {
        verifyDBMSConnection(null);
        if( isAlive() )
        obj = conn.prepareStatement(SQL);
      }
      finally
      {
        connRelease();
      }

      if( obj == null ) throw new Exception("Connection was dropped.");

      m_SQLs.put(obj, SQL);
      vPstmt.addElement(obj);

      sendOK(vPstmt.size());
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (createPreparedStatement) "+e.toString());
    }
  }

  /**
   * A plain statement takes its SQL at execute time, so nothing is stored in m_SQLs for it.
   */
  private void createStatement()
  {
    try
    {
      Object obj = null;

      connLock();
      try
      {
        verifyDBMSConnection(null);
        if( isAlive() )
        obj = conn.createStatement();
      }
      finally
      {
        connRelease();
      }

      if( obj == null ) throw new Exception("Connection was dropped.");

      vStmt.addElement(obj);

      sendOK(vStmt.size());
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (createStatement) "+e.toString());
    }
  }

  /**
   * Request body on the inflater stream: the parameter list, then, when parameters were sent, one
   * registration type and scale pair per parameter. Replies OK 1 when execute produced a result
   * set and 2 otherwise, followed by any out parameter values from sendParm.
   */
  private void executeCallableStatement()
  {
    try
    {
      DataInputStream input = getInflater();
      if( !receiveParm(input) )
      {
        sendErrMsg("JDBCServerThread (executeCallableStatement : receiveParm)");
      }
      else
      {
        CallableStatement cstmt = getCompletedCallableStatement(input,false);
        if( cstmt == null )
        {
          sendErrMsg("JDBCServerThread (executeCallableStatement : getCompletedPreparedStatement)");
        }
        else
        {
          boolean exec = false;
          connLock();
          try
          {
            // Keeping the old connection shows whether verifyDBMSConnection swapped it; a
            // statement prepared on the dropped connection cannot run on the new one.
            Connection c = conn;
            verifyDBMSConnection(null);
            if( isAlive() )
            {
              if( !c.equals(conn) )
              {
                Object obj = m_SQLs.get(cstmt);
                if( obj != null )
                {
                  // Re-prepares in the same vector slot so the client's handle stays valid, moves
                  // the SQL entry to the new object, then rebinds values and the already-read
                  // registrations; onlyParm true reads nothing from the stream.
                  vCstmt.setElementAt(conn.prepareCall(obj.toString()),iJobC-1);
                  m_SQLs.remove(cstmt);
                  cstmt = getCompletedCallableStatement(null,false,true);
                  m_SQLs.put(cstmt,obj);
                }
                else
                {
                  // Without saved SQL nothing can be re-prepared, so exec stays false and the
                  // client receives 2.
                  cstmt = null;
                }
              }
              if( cstmt != null ) exec = cstmt.execute();
            }
          }
          finally
          {
            connRelease();
          }
          sendOK(exec ? 1 : 2);
          sendParm(cstmt);
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeCallableStatement) "+e.toString());
    }
  }

  /**
   * Same flow as executeCallableStatement without out parameters: read and bind parameters, check
   * the connection, re-prepare and rebind after a swap, then OK 1 or 2 by whether a result set
   * came back.
   */
  private void executePreparedStatement()
  {
    try
    {
      DataInputStream input = getInflater();
      if( !receiveParm(input) )
      {
        sendErrMsg("JDBCServerThread (executePreparedStatement : receiveParm)");
      }
      else
      {
        PreparedStatement pstmt = getCompletedPreparedStatement();
        if( pstmt == null )
        {
          sendErrMsg("JDBCServerThread (executePreparedStatement : getCompletedPreparedStatement)");
        }
        else
        {
          boolean exec = false;
          connLock();
          try
          {
            Connection c = conn;
            verifyDBMSConnection(null);
            if( isAlive() )
            {
              if( !c.equals(conn) )
              {
                Object obj = m_SQLs.get(pstmt);
                if( obj != null )
                {
                  vPstmt.setElementAt(conn.prepareStatement(obj.toString()),iJobC-1);
                  m_SQLs.remove(pstmt);
                  pstmt = getCompletedPreparedStatement();
                  m_SQLs.put(pstmt,obj);
                }
                else
                {
                  pstmt = null;
                }
              }
              if( pstmt != null ) exec = pstmt.execute();
            }
          }
          finally
          {
            connRelease();
          }
          sendOK(exec ? 1 : 2);
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeUpdatePreparedStatement) "+e.toString());
    }
  }

  /**
   * Runs the query and hands the result to sendResultSet, which writes the reply, then appends out
   * parameter values.
   */
  private void executeQueryCallableStatement()
  {
    try
    {
      DataInputStream input = getInflater();
      if( !receiveParm(input) )
      {
        sendErrMsg("JDBCServerThread (executeQueryCallableStatement : receiveParm)");
      }
      else
      {
        CallableStatement cstmt = getCompletedCallableStatement(input,false);
        if( cstmt == null )
        {
          sendErrMsg("JDBCServerThread (executeQueryCallableStatement : getCompletedCallableStatement)");
        }
        else
        {
          connLock();
          try
          {
            Connection c = conn;
            verifyDBMSConnection(null);
            if( isAlive() )
            {
              if( !c.equals(conn) )
              {
                Object obj = m_SQLs.get(cstmt);
                if( obj != null )
                {
                  vCstmt.setElementAt(conn.prepareCall(obj.toString()),iJobC-1);
                  m_SQLs.remove(cstmt);
                  cstmt = getCompletedCallableStatement(null,false,true);
                  m_SQLs.put(cstmt,obj);
                }
                else
                {
                  cstmt = null;
                }
              }
              if( cstmt != null )
              {
                m_RS = cstmt.executeQuery();
                sendResultSet();
                // Closing is skipped in m_commit mode because sendResultSet stored the open result
                // set under a handle for later next calls; in pooled mode all rows were already
                // sent.
                if( !m_commit ) m_RS.close();
              }
            }
          }
          finally
          {
            connRelease();
          }
          sendParm(cstmt);
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeQueryCallableStatement) "+e.toString());
    }
  }

  /**
   * Prepared counterpart of executeQueryCallableStatement, with no out parameter block after the
   * result.
   */
  private void executeQueryPreparedStatement()
  {
    try
    {
      DataInputStream input = getInflater();
      if( !receiveParm(input) )
      {
        sendErrMsg("JDBCServerThread (executeQueryPreparedStatement : receiveParm)");
      }
      else
      {
        PreparedStatement pstmt = getCompletedPreparedStatement();
        if( pstmt == null )
        {
          sendErrMsg("JDBCServerThread (executeQueryPreparedStatement : getCompletedPreparedStatement)");
        }
        else
        {
          connLock();
          try
          {
            Connection c = conn;
            verifyDBMSConnection(null);
            if( isAlive() )
            {
              if( !c.equals(conn) )
              {
                Object obj = m_SQLs.get(pstmt);
                if( obj != null )
                {
                  vPstmt.setElementAt(conn.prepareStatement(obj.toString()),iJobC-1);
                  m_SQLs.remove(pstmt);
                  pstmt = getCompletedPreparedStatement();
                  m_SQLs.put(pstmt,obj);
                }
                else
                {
                  pstmt = null;
                }
              }
              if( pstmt != null )
              {
                m_RS = pstmt.executeQuery();
                sendResultSet();
                if( !m_commit ) m_RS.close();
              }
            }
          }
          finally
          {
            connRelease();
          }
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeQueryPreparedStatement) "+e.toString());
    }
  }

  /**
   * Statements carry no SQL of their own, so after a swap a fresh createStatement in the same slot
   * is enough; the query text comes from this request.
   */
  private void executeQueryStatement()
  {
    try
    {
      Statement stmt = getCompletedStatement();
      if( stmt == null )
      {
        sendErrMsg("JDBCServerThread (executeQueryStatement : getCompletedStatement)");
      }
      else
      {
        connLock();
        try
        {
          Connection c = conn;
          verifyDBMSConnection(null);
          if( isAlive() )
          {
            if( !c.equals(conn) )
            {
              stmt = conn.createStatement();
              vStmt.setElementAt(stmt,iJobC-1);
            }
            m_RS = stmt.executeQuery(SQL);
            sendResultSet();
            if( !m_commit ) m_RS.close();
          }
        }
        finally
        {
          connRelease();
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeQueryStatement) "+e.toString());
    }
  }

  /**
   * OK 1 means execute returned a result set, 2 an update count or no result; a connection that is
   * not alive also yields 2.
   */
  private void executeStatement()
  {
    try
    {
      Statement stmt = getCompletedStatement();
      if( stmt == null )
      {
        sendErrMsg("JDBCServerThread (executeStatement : getCompletedStatement)");
      }
      else
      {
        boolean exec = false;
        connLock();
        try
        {
          Connection c = conn;
          verifyDBMSConnection(null);
          if( isAlive() )
          {
            if( !c.equals(conn) )
            {
              stmt = conn.createStatement();
              vStmt.setElementAt(stmt,iJobC-1);
            }
            exec = stmt.execute(SQL);
          }
        }
        finally
        {
          connRelease();
        }
        sendOK(exec ? 1 : 2);
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeStatement) "+e.toString());
    }
  }

  /**
   * Replies with the update count, or -1 when the connection is not alive or the statement could
   * not be re-prepared, then sends out parameter values.
   */
  private void executeUpdateCallableStatement()
  {
    try
    {
      DataInputStream input = getInflater();
      if( !receiveParm(input) )
      {
        sendErrMsg("JDBCServerThread (executeUpdateCallableStatement : receiveParm)");
      }
      else
      {
        CallableStatement cstmt = getCompletedCallableStatement(input,false);
        if( cstmt == null )
        {
          sendErrMsg("JDBCServerThread (executeUpdateCallableStatement : getCompletedCallableStatement)");
        }
        else
        {
          int rc = -1;
          connLock();
          try
          {
            Connection c = conn;
            verifyDBMSConnection(null);
            if( isAlive() )
            {
              if( !c.equals(conn) )
              {
                Object obj = m_SQLs.get(cstmt);
                if( obj != null )
                {
                  vCstmt.setElementAt(conn.prepareCall(obj.toString()),iJobC-1);
                  m_SQLs.remove(cstmt);
                  cstmt = getCompletedCallableStatement(null,false,true);
                  m_SQLs.put(cstmt,obj);
                }
                else
                {
                  cstmt = null;
                }
              }
              if( cstmt != null ) rc = cstmt.executeUpdate();
            }
          }
          finally
          {
            connRelease();
          }
          sendOK(rc);
          sendParm(cstmt);
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeUpdateCallableStatement) "+e.toString());
    }
  }

  /**
   * Prepared counterpart of executeUpdateCallableStatement; the reply is the update count or -1.
   */
  private void executeUpdatePreparedStatement()
  {
    try
    {
      DataInputStream input = getInflater();
      if( !receiveParm(input) )
      {
        sendErrMsg("JDBCServerThread (executeUpdatePreparedStatement : receiveParm)");
      }
      else
      {
        PreparedStatement pstmt = getCompletedPreparedStatement();
        if( pstmt == null )
        {
          sendErrMsg("JDBCServerThread (executeUpdatePreparedStatement : getCompletedPreparedStatement)");
        }
        else
        {
          int rc = -1;
          connLock();
          try
          {
            Connection c = conn;
            verifyDBMSConnection(null);
            if( isAlive() )
            {
              if( !c.equals(conn) )
              {
                Object obj = m_SQLs.get(pstmt);
                if( obj != null )
                {
                  vPstmt.setElementAt(conn.prepareStatement(obj.toString()),iJobC-1);
                  m_SQLs.remove(pstmt);
                  pstmt = getCompletedPreparedStatement();
                  m_SQLs.put(pstmt,obj);
                }
                else
                {
                  pstmt = null;
                }
              }
              if( pstmt != null ) rc = pstmt.executeUpdate();
            }
          }
          finally
          {
            connRelease();
          }
          sendOK(rc);
        }
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeUpdatePreparedStatement) "+e.toString());
    }
  }

  /**
   * Runs SQL from this request as an update and replies with its count, or -1 when the connection
   * is not alive.
   */
  private void executeUpdateStatement()
  {
    try
    {
      Statement stmt = getCompletedStatement();
      if( stmt == null )
      {
        sendErrMsg("JDBCServerThread (executeUpdateStatement : getCompletedStatement)");
      }
      else
      {
        int rc = -1;
        connLock();
        try
        {
          Connection c = conn;
          verifyDBMSConnection(null);
          if( isAlive() )
          {
            if( !c.equals(conn) )
            {
              stmt = conn.createStatement();
              vStmt.setElementAt(stmt,iJobC-1);
            }
            rc = stmt.executeUpdate(SQL);
          }
        }
        finally
        {
          connRelease();
        }
        sendOK(rc);
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (executeUpdateStatement) "+e.toString());
    }
  }

  /**
   * Answers 1 or 0. On SQLException it checks the connection and asks again only if a different
   * connection was put in place; otherwise b stays false and 0 is sent. Pooled threads get error
   * 0001.
   */
  private void getAutoCommit()
  {
    try
    {
      if( m_commit )
      {
        boolean b = false;
        try
        {
          b = conn.getAutoCommit();
        }
        catch(SQLException ex)
        {
          Connection c = conn;
          verifyDBMSConnection(ex);
          if( isAlive() && !c.equals(conn) ) b = conn.getAutoCommit();
        }
        sendOK(b ? 1 : 0);
      }
      else
      {
        sendErrMsg("JDBCServerThread (setAutoCommit) 0001");
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (setAutoCommit) "+e.toString());
    }
  }

  private CallableStatement getCompletedCallableStatement(DataInputStream dis, boolean onlyClose)
  {
    return getCompletedCallableStatement(dis,onlyClose,false);
  }

  /**
   * Binds m_Parm to the callable statement at iJobC by each Types code, 1-based, then unless
   * onlyClose registers out parameters. With onlyParm false it first reads a type and scale pair
   * per parameter from dis into fresh m_Regs and m_Scale; with onlyParm true it reuses those
   * arrays, which the rebinding after a reconnect depends on. Any failure returns null, and an I/O
   * failure other than a timeout also marks the thread not alive.
   */
  private CallableStatement getCompletedCallableStatement(DataInputStream dis, boolean onlyClose ,boolean onlyParm)
  {
    try
    {
      CallableStatement cstmt = (CallableStatement)vCstmt.elementAt(iJobC-1);
      // No parameters means the client sent no registration pairs either, so the stream is left
      // unread.
      if( m_Parm == null ) return cstmt;

      for(int i=0;i<m_Type.length;++i)
      {
        int j = i + 1;
        Object o = m_Parm[i];
        switch(m_Type[i])
        {
          case Types.BIT:
            cstmt.setBoolean(j,((Boolean)o).booleanValue());
          break;
          case Types.INTEGER:
            cstmt.setInt(j,((Integer)o).intValue());
          break;
          case Types.BIGINT:
            cstmt.setLong(j,((Long)o).longValue());
          break;
          case Types.DECIMAL:
          case Types.NUMERIC:
            cstmt.setBigDecimal(j,(BigDecimal)o);
          break;
          case Types.SMALLINT:
            cstmt.setShort(j,((Short)o).shortValue());
          break;
          case Types.TINYINT:
            cstmt.setByte(j,((Byte)o).byteValue());
          break;
          case Types.REAL:
            cstmt.setFloat(j,((Float)o).floatValue());
          break;
          case Types.DOUBLE:
          case Types.FLOAT:
            cstmt.setDouble(j,((Double)o).doubleValue());
          break;
          case Types.VARBINARY:
          case Types.BINARY:
            cstmt.setBytes(j,(byte[])o);
          break;
          case Types.LONGVARBINARY:
          // receiveParm reads no value for long types, so an empty string is bound in their place.
          case Types.LONGVARCHAR:
            cstmt.setString(j,"");
          break;
          case Types.VARCHAR:
          case Types.CHAR:
            cstmt.setString(j,(String)o);
          break;
          case Types.DATE:
            cstmt.setDate(j,(Date)o);
          break;
          case Types.TIME:
            cstmt.setTime(j,(java.sql.Time)o);
          break;
          case Types.TIMESTAMP:
            cstmt.setTimestamp(j,(Timestamp)o);
          break;
          case Types.DISTINCT:
          case Types.JAVA_OBJECT:
          case Types.ARRAY:
          case Types.BLOB:
          case Types.CLOB:
          case Types.REF:
          case Types.STRUCT:
          case Types.OTHER:
            // not supported ...
          break;
        }
      }
      if( onlyClose ) return cstmt;

      if( !onlyParm )
      {
        m_Scale = new int[m_Type.length];
        m_Regs = new int[m_Type.length];
      }

      for(int i=0;i<m_Type.length;++i)
      {
        int j = i + 1;
        if( !onlyParm )
        {
          // Pairs come in parameter order: for two parameters where only the second is an out
          // VARCHAR, the client sends -9999 with any scale, then the VARCHAR code and its scale,
          // and only index 2 is registered.
          m_Regs[i] = dis.readInt();
          m_Scale[i] = dis.readInt();
        }
        // -9999 marks a parameter that is not an output parameter
        if( m_Regs[i] == -9999 ) continue;

        cstmt.registerOutParameter(j,m_Regs[i],m_Scale[i]);
      }
      return cstmt;
    }
    catch(Throwable e)
    {
      if( _DBG ) System.out.println(e.toString());
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return null;
    }
  }

  /**
   * Same binding as the callable version through auto-unboxing; it reads nothing from the stream
   * and returns null on any failure without touching the alive flag.
   */
  private PreparedStatement getCompletedPreparedStatement()
  {
    try
    {
      PreparedStatement pstmt = (PreparedStatement)vPstmt.elementAt(iJobC-1);
      if( m_Parm == null ) return pstmt;

      for(int i=0;i<m_Type.length;++i)
      {
        int j = i + 1;
        Object o = m_Parm[i];
        switch(m_Type[i])
        {
          case Types.BIT:
            pstmt.setBoolean(j,(Boolean)o);
          break;
          case Types.INTEGER:
            pstmt.setInt(j,(Integer)o);
          break;
          case Types.BIGINT:
            pstmt.setLong(j,(Long)o);
          break;
          case Types.DECIMAL:
          case Types.NUMERIC:
            pstmt.setBigDecimal(j,(BigDecimal)o);
          break;
          case Types.SMALLINT:
            pstmt.setShort(j,(Short)o);
          break;
          case Types.TINYINT:
            pstmt.setByte(j,(Byte)o);
          break;
          case Types.REAL:
            pstmt.setFloat(j,(Float)o);
          break;
          case Types.DOUBLE:
          case Types.FLOAT:
            pstmt.setDouble(j,(Double)o);
          break;
          case Types.VARBINARY:
          case Types.BINARY:
            pstmt.setBytes(j,(byte[])o);
          break;
          case Types.LONGVARBINARY:
          case Types.LONGVARCHAR:
            pstmt.setString(j,"");
          break;
          case Types.VARCHAR:
          case Types.CHAR:
            pstmt.setString(j,(String)o);
          break;
          case Types.DATE:
            pstmt.setDate(j,(Date)o);
          break;
          case Types.TIME:
            pstmt.setTime(j,(java.sql.Time)o);
          break;
          case Types.TIMESTAMP:
            pstmt.setTimestamp(j,(Timestamp)o);
          break;
          case Types.DISTINCT:
          case Types.JAVA_OBJECT:
          case Types.ARRAY:
          case Types.BLOB:
          case Types.CLOB:
          case Types.REF:
          case Types.STRUCT:
          case Types.OTHER:
            // not supported ...
          break;
        }
      }
      return pstmt;
    }
    catch(Throwable e)
    {
      if( _DBG ) System.out.println(e.toString());
      return null;
    }
  }

  /**
   * An out-of-range handle throws inside elementAt and becomes null, which callers report as an
   * error reply.
   */
  private ResultSet getCompletedResultSet()
  {
    try
    {
      return (ResultSet)vRS.elementAt(iJobC-1);
    }
    catch(Throwable e)
    {
      if( _DBG ) System.out.println(e.toString());
      return null;
    }
  }

  private ResultSetMetaData getCompletedResultSetMetaData()
  {
    try
    {
      return (ResultSetMetaData)vRM.elementAt(iJobC-1);
    }
    catch(Throwable e)
    {
      if( _DBG ) System.out.println(e.toString());
      return null;
    }
  }

  private Statement getCompletedStatement()
  {
    try
    {
      return (Statement)vStmt.elementAt(iJobC-1);
    }
    catch(Throwable e)
    {
      if( _DBG ) System.out.println(e.toString());
      return null;
    }
  }

  /**
   * Allowed in both modes. The first call runs without the guard; only the recovery path takes it,
   * because verifyDBMSConnection may replace the shared pool entry.
   */
  private void isReadOnly()
  {
    try
    {
      boolean b = false;
      try
      {
        b = conn.isReadOnly();
      }
      catch(SQLException ex)
      {
        connLock();
        try
        {
          Connection c = conn;
          verifyDBMSConnection(ex);
          if( isAlive() && !c.equals(conn) ) b = conn.isReadOnly();
        }
        finally
        {
          connRelease();
        }
      }
      sendOK(b ? 1 : 0);
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (isReadOnly) "+e.toString());
    }
  }

  /**
   * Advances the result set at handle iJobC; on a row it sends OK 1 and then every column value in
   * one block, typed by the metadata stored under the same handle, and without a row it sends an
   * error.
   */
  private void next()
  {
    try
    {
      m_RS = getCompletedResultSet();
      if( m_RS == null )
      {
        sendErrMsg("JDBCServerThread (next)");
      }
      else
      {
        if( m_RS.next() )
        {
          sendOK(1);
          m_RM = getCompletedResultSetMetaData();
          int cols = m_RM.getColumnCount();
          Object o = null;
          if( cols > 0 )
          {
            DataOutputStream dos = getDeflater();
            for(int i=0;i<cols;++i)
            {
              try
              {
                o = m_RS.getObject(i+1);
              }
              catch(Exception ex)
              {
                // The empty string then meets the column's type in sendColumn and becomes that
                // type's fallback, such as 0 for an INTEGER column.
                o = "";
              }
              sendColumn(dos,m_RM.getColumnType(i+1),o);
            }
            // The block is opened and closed only when there are columns; with zero columns the OK
            // alone is the reply.
            deflated();
            DOS.flush();
          }
          sendHistoryLog(m_method,true);
        }
        else
        {
          sendErrMsg("JDBCServerThread (next) No more next");
        }
      }
    }
    catch(Throwable e)
    {
      // verifyDBMSConnection acts only on SQLException, so other failures just produce the error
      // reply.
      verifyDBMSConnection(e);
      sendErrMsg("JDBCServerThread (next) "+e.toString());
    }
  }

  private void PreparedStatement_Method()
  {
    switch(iJobB)
    {
      case X.JDBC_createPreparedStmt:
        createPreparedStatement();
      break;
      case X.JDBC_execute:
        executePreparedStatement();
      break;
      case X.JDBC_executeQuery:
        executeQueryPreparedStatement();
      break;
      case X.JDBC_executeUpdate:
        executeUpdatePreparedStatement();
      break;
      case X.JDBC_close:
        closePreparedStatement();
      break;
    }
  }
  /**
   * Reads an int count and then, per parameter, an int Types code and a value in that code's
   * layout. Example: count 2, INTEGER then 42, VARCHAR then a UTF string gives m_Type {INTEGER,
   * VARCHAR} and m_Parm {42, the string}. A count of zero clears both arrays. Returns false on any
   * failure, and an I/O error other than a timeout also ends the thread's loop.
   */
  private boolean receiveParm(DataInputStream dis)
  {
    try
    {
      int len = dis.readInt();
      if( len != 0 )
      {
        m_Parm = new Object[len];
        m_Type = new int[len];
        Object o = null;
        for(int i=0;i<len;++i)
        {
          m_Type[i] = dis.readInt();
          switch(m_Type[i])
          {
            // Data Type 값에 따른 Class mapping...
            case Types.BIT:
              o = new Boolean(dis.readBoolean());
            break;
            case Types.INTEGER:
              o = new Integer(dis.readInt());
            break;
            case Types.BIGINT:
              o = new Long(dis.readLong());
            break;
            case Types.SMALLINT:
              o = new Short(dis.readShort());
            break;
            case Types.TINYINT:
              o = new Byte(dis.readByte());
            break;
            case Types.REAL:
              o = new Float(dis.readFloat());
            break;
            case Types.DOUBLE:
            case Types.FLOAT:
              o = new Double(dis.readDouble());
            break;
            case Types.VARBINARY:
            case Types.BINARY:
              int tmpi;
              // Binary values are length-prefixed; a negative length throws and the request fails.
              tmpi = dis.readInt();
              byte[] bytefld = new byte[tmpi];
              dis.readFully(bytefld);
              o = bytefld;
            break;
            case Types.DECIMAL:
            case Types.NUMERIC:
              // Decimals travel as text; text BigDecimal cannot parse fails the request without
              // marking the thread dead.
              o = new BigDecimal(dis.readUTF());
            break;
            case Types.VARCHAR:
            case Types.CHAR:
              o = new String(dis.readUTF());
            break;
            case Types.DATE:
              // Date, time and timestamp travel as a millisecond long.
              o = new Date(dis.readLong());
            break;
            case Types.TIME:
              o = new java.sql.Time(dis.readLong());
            break;
            case Types.TIMESTAMP:
              o = new Timestamp(dis.readLong());
            break;
            case Types.LONGVARBINARY:
            case Types.LONGVARCHAR:
            case Types.DISTINCT:
            case Types.JAVA_OBJECT:
            case Types.ARRAY:
            case Types.BLOB:
            case Types.CLOB:
            case Types.REF:
            case Types.STRUCT:
            case Types.OTHER:
            // No bytes are read for these codes, so the client must send no value after them or
            // the following fields are read out of step.
            default:
              // not supported type ...
              o = null;
            break;
          }
          m_Parm[i] = o;
        }
      }
      else
      {
        m_Parm = null;
        m_Type = null;
      }
      return true;
    }
    catch(Throwable e)
    {
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return false;
    }
  }
  /**
   * Reads the fixed header: three ints and a UTF SQL string. A read timeout returns false but
   * leaves the thread alive, so run simply loops and reads again; any other failure ends the loop.
   */
  private boolean receiveRequest()
  {
    try
    {
      iJobA = DIS.readInt();
      iJobB = DIS.readInt();
      iJobC = DIS.readInt();
      SQL = DIS.readUTF();
      return true;
    }
    catch(InterruptedIOException e) {}
    catch(Throwable e)
    {
      m_isAlive = false;
    }
    return false;
  }

  /**
   * Dispatches ResultSet calls; only close and next are handled.
   */
  private void ResultSet_Method()
  {
    switch(iJobB)
    {
      case X.JDBC_close: // close
        closeResultSet();
      break;
      case X.JDBC_next:
        next();
      break;
    }
  }

  /**
   * Error 0003 in pooled mode; an SQLException on rollback only triggers a connection check and
   * still answers OK 1.
   */
  private void rollback()
  {
    try
    {
      if( m_commit )
      {
        try
        {
          conn.rollback();
        }
        catch(SQLException ex)
        {
          verifyDBMSConnection(ex);
        }
        sendOK(1);
      }
      else
      {
        sendErrMsg("JDBCServerThread (rollback) 0003");
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (rollback) "+e.toString());
    }
  }

  public void run()
  {
    try
    {
      // A m_commit thread gets its own new connection; a pooled thread takes entry m_SW modulo the
      // pool size and checks it while holding the guard, so slot 6 with 4 connections uses entry
      // 2.
      JDBCServer tds = (JDBCServer)m_server;

      if( m_commit )
      {
        conn = tds.newConnection();
      }
      else
      {
        tds.acquire(m_SW);

        try
        {
          conn = (Connection)tds.getConnection(m_SW % tds.getConnectCount());
          verifyDBMSConnection(null);
        }
        finally
        {
          tds.release(m_SW);
        }
      }
      // A failed connection check ends the thread before any request is read; the empty exception
      // only jumps to removeFromServer.
      if( !isAlive() ) throw new Exception();
      // Set up on the client streams before the first request, since every handler that reads or
      // writes a block goes through getInflater or getDeflater.
      build_faststream(DIS,DOS);

      vStmt = new Vector();
      vPstmt = new Vector();
      vCstmt = new Vector();
      vRS = new Vector();
      vRM = new Vector();
      m_SQLs = new Hashtable();
      // Static call, so the setting applies to CharConverter across the whole JVM, not only to
      // this thread.
      CharConverter.setFaultTolerantConversion(true);

      // Runs until the alive flag is cleared by a non-timeout read failure, a failed reply write
      // or a reconnect that could not open a connection.
      while(isAlive())
      {
        if( receiveRequest() )
        {
          switch(iJobA)
          {
            case X.JDBC_Statement: // Statement
              Statement_Method();
            break;
            case X.JDBC_PreparedStatement: // PreparedStatement
              PreparedStatement_Method();
            break;
            case X.JDBC_CallableStatement: // CallableStatement
              CallableStatement_Method();
            break;
            case X.JDBC_ResultSetMetaData: // ResultSetMetaData
              sendResultSetMetaData_Method();
            break;
            case X.JDBC_Connection: // Connection
              Connection_Method();
            break;
            case X.JDBC_ResultSet: // ResultSet
              ResultSet_Method();
            break;
          }
        }
        // Runs on every pass, including one whose read timed out.
        System.gc();
        getThread();
        Thread.yield();
      }
    }
    catch(Throwable e) {}
    // Reached on every exit, because the catch above swallows all failures.
    removeFromServer();
  }

  /**
   * Writes a presence flag and, for a non-null value, the same layout receiveParm reads for that
   * code. A value of the wrong class is replaced by false, zero or an empty string instead of
   * failing, except binary, whose cast failure propagates. Codes in the unsupported list and
   * unknown codes write only the flag.
   */
  private void sendColumn(DataOutputStream dos, int type, Object o) throws Exception
  {
    dos.writeBoolean((o != null));
    if( o == null ) return;

    switch(type)
    {
      case Types.BIT:
        try { dos.writeBoolean(((Boolean)o).booleanValue()); } catch(Exception ex){ dos.writeBoolean(false); }
      break;
      case Types.INTEGER:
        try { dos.writeInt(((Integer)o).intValue()); } catch(Exception ex){ dos.writeInt(0); }
      break;
      case Types.BIGINT:
        try { dos.writeLong(((Long)o).longValue()); } catch(Exception ex){ dos.writeLong(0L); }
      break;
      case Types.SMALLINT:
        // SMALLINT and TINYINT go through Number, so an Integer returned by getObject for these
        // types still encodes.
        try { dos.writeShort(((Number)o).shortValue()); } catch(Exception ex){ dos.writeShort(0); }
      break;
      case Types.TINYINT:
        try { dos.writeByte(((Number)o).intValue()); } catch(Exception ex){ dos.writeByte(0); }
      break;
      case Types.REAL:
        try { dos.writeFloat(((Float)o).floatValue()); } catch(Exception ex){ dos.writeFloat(0F); }
      break;
      case Types.DOUBLE:
      case Types.FLOAT:
        try { dos.writeDouble(((Double)o).doubleValue()); } catch(Exception ex){ dos.writeDouble(0D); }
      break;
      case Types.VARBINARY:
      case Types.BINARY:
        byte[] b = (byte[])o;
        dos.writeInt(b.length);
        dos.write(b);
      break;
      case Types.DECIMAL:
      case Types.NUMERIC:
        try { dos.writeUTF(((BigDecimal)o).toString()); } catch(Exception ex){ dos.writeUTF("");}
      break;
      case Types.VARCHAR:
      case Types.CHAR:
        try { dos.writeUTF((String)o); } catch(Exception ex){ dos.writeUTF(""); }
      break;
      case Types.DATE:
        try { dos.writeLong(((Date)o).getTime()); } catch(Exception ex){ dos.writeLong(0L); }
      break;
      case Types.TIME:
        try { dos.writeLong(((Time)o).getTime()); } catch(Exception ex){ dos.writeLong(0L); }
      break;
      case Types.TIMESTAMP:
        try { dos.writeLong(((Timestamp)o).getTime()); } catch(Exception ex){ dos.writeLong(0L); }
      break;
      case Types.LONGVARBINARY:
      case Types.LONGVARCHAR:
      case Types.DISTINCT:
      case Types.JAVA_OBJECT:
      case Types.ARRAY:
      case Types.BLOB:
      case Types.CLOB:
      case Types.REF:
      case Types.STRUCT:
      case Types.OTHER:
        // not supported ...
      break;
    }
  }
  /**
   * Replies false, then the message only in debug mode, so the client reads a string only when it
   * sent true at the handshake. The failure is also logged as not successful.
   */
  private boolean sendErrMsg(String err)
  {
    try
    {
      DOS.writeBoolean(false);
      if( _DBG ) DOS.writeUTF(err);
      DOS.flush();

      sendHistoryLog(m_method+" : "+err,false);
      return true;
    }
    catch(Throwable e)
    {
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return false;
    }
  }

  /**
   * Does nothing but return true when the superclass reports history logging off. A record is the
   * sequence number, iJobA, iJobB, the SQL tokens joined by dots, the message and the success
   * flag.
   */
  private boolean sendHistoryLog(String err, boolean blevel)
  {
    if( !super.sendHistoryLog() ) return true;

    try
    {
      String qrys = "";
      String qry = "";

      LDOS.writeInt(JobSeq++);
      LDOS.writeInt(iJobA);
      LDOS.writeInt(iJobB);

      int i = 0;
      // Tokens are numbered from 1; each is followed by a dot and the last dot is cut below, so
      // tokens A and B give A.B. If the first call returns null, qry stays empty and substring
      // throws into the catch, which returns false.
      while( (qrys = X.getToken(SQL,++i,"\n")) != null  )
      {
        qry += qrys + ".";
      }
      qry = qry.substring(0,qry.length()-1);

      LDOS.writeUTF(qry);
      LDOS.writeUTF(err);
      LDOS.writeBoolean(blevel);
      LDOS.flush();

      // m_method is reset after each record, whether or not writing it worked.
      m_method = "";
      return true;
    }
    catch(Throwable e)
    {
      m_method = "";
      return false;
    }
  }

  /**
   * Replies true plus an int whose meaning depends on the caller: a handle, a column count, an
   * update count, 1 or 0 for a flag, or 1/2 for execute.
   */
  private boolean sendOK(int rc)
  {
    try
    {
      DOS.writeBoolean(true);
      DOS.writeInt(rc);
      DOS.flush();

      sendHistoryLog(m_method,true);
      return true;
    }
    catch(Throwable e)
    {
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return false;
    }
  }

  /**
   * Sends out parameter values after the execute reply, each encoded with its registered type and
   * read with getObject at its 1-based index; -9999 entries are skipped.
   */
  private boolean sendParm(CallableStatement cstmt)
  {
    try
    {
      if( m_Parm != null && java.util.Arrays.stream(m_Regs).anyMatch(r -> r != -9999) ) // OUT 파라미터가 있을 때만 블록을 보낸다
      {
        DataOutputStream dos = getDeflater();
        for(int i=0;i<m_Regs.length;++i)
        {
          if( m_Regs[i] == -9999 ) continue;
          sendColumn(dos, m_Regs[i], cstmt.getObject(i+1));
        }
        deflated();
        DOS.flush();
      }
      return true;
    }
    catch(Throwable e)
    {
      sendHistoryLog(m_method+" : "+e.toString(),false);
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return false;
    }
  }

  /**
   * Sends OK with the column count, then a block with name, type, display size, precision and
   * scale per column. In m_commit mode the result set and metadata are kept and the new handle
   * follows; in pooled mode every row is read into memory first because the row count must precede
   * the rows. Example: 2 columns and 3 rows in pooled mode give OK 2, two descriptors, 3 and six
   * values. Returns false when no row came back.
   */
  private boolean sendResultSet()
  {
    try
    {
      m_RM = m_RS.getMetaData();

      int cols = m_RM.getColumnCount();
      int[] type = new int[cols];
      int[] size = new int[cols];
      int[] precision = new int[cols];
      int[] scale = new int[cols];
      String[] name = new String[cols];
      Object[] rec = null;
      for(int i=0;i<cols;++i)
      {
        int j = i + 1;
        name[i] = m_RM.getColumnName(j);
        type[i] = m_RM.getColumnType(j);
        size[i] = m_RM.getColumnDisplaySize(j);
        precision[i] = m_RM.getPrecision(j);
        scale[i] = m_RM.getScale(j);
      }
      sendOK(cols);

      DataOutputStream dos = null;
      // With zero columns no block is opened yet, and in m_commit mode the handle goes straight to
      // DOS.
      boolean comp = (cols > 0);
      if( comp )
      {
        dos = getDeflater();
        for(int i=0;i<cols;++i)
        {
          dos.writeUTF(name[i]);
          dos.writeInt(type[i]);
          dos.writeInt(size[i]);
          dos.writeInt(precision[i]);
          dos.writeInt(scale[i]);
        }
      }
      else
      {
        dos = DOS;
      }
      boolean isOk = true;

      if( m_commit )
      {
        vRS.addElement(m_RS);
        vRM.addElement(m_RM);
        dos.writeInt(vRS.size());
      }
      else
      {
        Vector vBuff = new Vector();
        try
        {
          while(m_RS.next())
          {
            rec = new Object[cols];
            for(int i=0;i<cols;++i)
            {
              try
              {
                rec[i] = m_RS.getObject(i+1);
              }
              catch(Exception ex)
              {
                rec[i] = "";
              }
            }
            vBuff.addElement(rec);
          }
        }
        catch(SQLException ex)
        {
          // A fetch error ends the loop after a connection check; rows read so far are still sent.
          verifyDBMSConnection(ex);
        }

        int sz;
        // In pooled mode with no columns the block is opened only now, so the row count still
        // travels inside a block.
        if( !comp ) dos = getDeflater();
        isOk = ((sz = vBuff.size())!=0);
        dos.writeInt(sz);

        if( isOk )
        {
          Object[][] objs = new Object[vBuff.size()][];
          vBuff.copyInto(objs);
          for(int i=0;i<objs.length;++i)
          {
            for(int j=0;j<cols;++j)
            {
              sendColumn(dos, type[j], objs[i][j]);
            }
          }
          objs = null;
        }
        vBuff.removeAllElements();
        vBuff = null;
      }
      // Balances getDeflater: the only case without a block is zero columns in m_commit mode.
      if( comp || !m_commit ) deflated();
      DOS.flush();

      type = null;
      size = null;
      precision = null;
      scale = null;

      // An empty result gets no success log entry.
      if( isOk ) sendHistoryLog(m_method,true);
      return isOk;
    }
    catch(Throwable e)
    {
      sendHistoryLog(m_method+" : "+e.toString(),false);
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return false;
    }
  }

  /**
   * Reports on m_RM, the metadata of the last result sent or read, and ignores iJobC. After OK
   * with the column count the block holds column-major arrays in the order written: eight boolean
   * arrays, five int arrays and five string arrays, so 2 columns give 16 booleans, 10 ints and 10
   * strings.
   */
  private boolean sendResultSetMetaData_Method()
  {
    try
    {
      if( m_RM == null )
      {
        sendErrMsg("Error.");
        return false;
      }

      int cols = m_RM.getColumnCount();
      sendOK(cols);

      DataOutputStream dos = getDeflater();
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isAutoIncrement(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isCaseSensitive(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isSearchable(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isCurrency(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isSigned(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isReadOnly(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isWritable(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeBoolean(m_RM.isDefinitelyWritable(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeInt(m_RM.getColumnType(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeInt(m_RM.getColumnDisplaySize(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeInt(m_RM.getPrecision(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeInt(m_RM.getScale(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeInt(m_RM.isNullable(i+1));
      }

      for(int i=0;i<cols;++i)
      {
        dos.writeUTF(m_RM.getColumnName(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeUTF(m_RM.getColumnLabel(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeUTF(m_RM.getSchemaName(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeUTF(m_RM.getTableName(i+1));
      }
      for(int i=0;i<cols;++i)
      {
        dos.writeUTF(m_RM.getCatalogName(i+1));
      }
      if( cols > 0 ) deflated(); // 열이 없으면 빈 블록을 보내지 않는다
      DOS.flush();

      sendHistoryLog(m_method,true);
      return true;
    }
    catch(Throwable e)
    {
      sendHistoryLog(m_method+" : "+e.toString(),false);
      if( e instanceof IOException && !(e instanceof InterruptedIOException) ) m_isAlive = false;
      return false;
    }
  }

  /**
   * iJobC 1 turns auto-commit on and any other value off. On SQLException it retries once only if
   * verifyDBMSConnection swapped the connection; pooled threads get error 0001.
   */
  private void setAutoCommit()
  {
    try
    {
      if( m_commit )
      {
        try
        {
          conn.setAutoCommit((iJobC==1)?true:false);
        }
        catch(SQLException ex)
        {
          Connection c = conn;
          verifyDBMSConnection(ex);
          if( isAlive() && !c.equals(conn) ) conn.setAutoCommit((iJobC==1)?true:false);
        }
        sendOK(1);
      }
      else
      {
        sendErrMsg("JDBCServerThread (setAutoCommit) 0001");
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (setAutoCommit) "+e.toString());
    }
  }

  /**
   * Same pattern as setAutoCommit for read-only mode; pooled threads get error 0004.
   */
  private void setReadOnly()
  {
    try
    {
      if( m_commit )
      {
        try
        {
          conn.setReadOnly((iJobC==1)?true:false);
        }
        catch(SQLException ex)
        {
          Connection c = conn;
          verifyDBMSConnection(ex);
          if( isAlive() && !c.equals(conn) ) conn.setReadOnly((iJobC==1)?true:false);
        }
        sendOK(1);
      }
      else
      {
        sendErrMsg("JDBCServerThread (setReadOnly) 0004");
      }
    }
    catch(Throwable e)
    {
      sendErrMsg("JDBCServerThread (setReadOnly) "+e.toString());
    }
  }

  /**
   * Dispatches plain Statement calls; unlisted codes write no reply.
   */
  private void Statement_Method()
  {
    switch(iJobB)
    {
      case X.JDBC_createStatement:
        createStatement();
      break;
      case X.JDBC_execute:
        executeStatement();
      break;
      case X.JDBC_executeQuery:
        executeQueryStatement();
      break;
      case X.JDBC_executeUpdate:
        executeUpdateStatement();
      break;
      case X.JDBC_close:
        closeStatement();
      break;
    }
  }

  /**
   * Clears the JDBC environment flag, closes the streams and socket, then every kept result set
   * and every statement. Statement closes run under the guard; in pooled mode a close failure on
   * an already closed connection is rethrown so verifyDBMSConnection can repair the shared entry.
   * Only a m_commit thread closes its connection, leaving pooled ones to other threads. Failures
   * are swallowed so super.stop is always reached.
   */
  protected final void stop()
  {
    try
    {
      ServerEnvironments.changeValue("JDBC",false);
      try { DIS.close(); }
      catch(Throwable e){}
      DIS = null;
      try { DOS.close(); }
      catch(Throwable e){}
      DOS = null;
      try { CS.close(); }
      catch(Throwable e){}
      CS = null;

      for(int i=0;i<vRS.size();++i)
      {
        ResultSet rs = (ResultSet)vRS.elementAt(i);
        try { rs.close(); }
        catch(Exception ex){}
      }
      vRS.removeAllElements();
      vRS = null;
      vRM.removeAllElements();
      vRM = null;

      connLock();
      try
      {
        for(int i=0;i<vStmt.size();++i)
        {
          Statement stmt = (Statement)vStmt.elementAt(i);
          try
          {
            stmt.close();
          }
          catch(Throwable e)
          {
            if( !m_commit && conn.isClosed() ) throw e;
          }
        }

        for(int i=0;i<vPstmt.size();++i)
        {
          PreparedStatement pstmt = (PreparedStatement)vPstmt.elementAt(i);
          try
          {
            pstmt.close();
          }
          catch(Throwable e)
          {
            if( !m_commit && conn.isClosed() ) throw e;
          }
        }

        for(int i=0;i<vCstmt.size();++i)
        {
          CallableStatement cstmt = (CallableStatement)vCstmt.elementAt(i);
          try
          {
            cstmt.close();
          }
          catch(Throwable e)
          {
            if( !m_commit && conn.isClosed() ) throw e;
          }
        }
      }
      catch(Throwable e)
      {
        if( !m_commit ) verifyDBMSConnection(e);
      }
      finally
      {
        connRelease();
      }
      m_SQLs.clear();
      m_SQLs = null;
      vStmt.removeAllElements();
      vStmt = null;
      vPstmt.removeAllElements();
      vPstmt = null;
      vCstmt.removeAllElements();
      vCstmt = null;

      if( m_commit )
      {
        try
        {
          conn.close();
        }
        catch(Throwable e) {}
      }
    }
    catch(Throwable e)
    {
    }
    super.stop();
  }

  /**
   * Acts only for null or an SQLException. A throwaway statement is created and closed first with
   * failures ignored, then isClosed decides; if isClosed itself throws, the connection is treated
   * as closed.
   */
  private void verifyDBMSConnection(Throwable e)
  {
    if ((e == null) || (e instanceof SQLException))
    {
      try
      {
        Statement stmt = conn.createStatement();
        stmt.close();
      }
      catch (Throwable ee)
      {
      }

      JDBCServer tds = (JDBCServer)m_server;
      try
      {
        boolean isClosed = true;
        try
        {
          isClosed = conn.isClosed();
        }
        catch(Exception ee)
        {
        }

        if( isClosed )
        {
          // Another thread sharing this pool index may already have replaced the entry; then c
          // differs from conn and is adopted instead of opening a second connection.
          int index = m_SW % tds.getConnectCount();
          Connection c = (Connection) tds.getConnection(index);
          if( m_commit || conn.equals(c) )
          {
            if (_DBG) System.out.println("JDBCServerThread(verifyConnection): Connection was dropped.( restart now... )");
            // A new connection, which in pooled mode also becomes the pool entry at the same
            // index.
            conn = tds.newConnection();
            if (!m_commit) tds.replaceConnection(conn,index);
            if (_DBG) System.out.println("JDBCServerThread(verifyConnection): Connected to DBMS.");
          }
          else
          {
            conn = c;
          }
        }
      }
      catch (Throwable ee)
      {
        if (_DBG) System.out.println("JDBCServerThread(verifyConnection): " + ee);
        // If no new connection can be opened the thread stops, and in pooled mode the dead
        // connection is taken out of the pool.
        m_isAlive = false;

        if (!m_commit)
        {
          tds.removeConnection(conn);
        }
      }
    }
  }
}
