/*
 * Holds one SQL text with positional parameters and sizes two parallel arrays, values and their
 * java.sql.Types codes, by counting the '?' marks in it. The setters fill slot parameterIndex-1 of
 * both arrays. Each execute method asks any session monitor first, then, holding the session lock,
 * sends the request header, then the parameters through sendPreparedParm, and reads the server's
 * reply. The lock is released and the monitor told the action ended even when a step throws.
 */
package mbi.jmts.jdbc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import mbi.jmts.common.X;

/**
 * The encoded prepared statement implementation
 * which can get or put any kind of datatypes.
 */
public class PreparedStatement extends Statement implements Serializable {
  /**
   * SQL text given at creation; its '?' count fixes the parameter count for the life of the
   * statement.
   */
  protected String m_SQL = null;
  /**
   * Parameter values and their type codes, always of equal length; both stay null when the SQL has
   * no '?'.
   */
  protected Object[] m_Parm = null;
  protected int[] m_Type = null;

/**
 * Creates the prepared statement.
 * @param session the session
 * @param sql the SQL statement
 * @param id the prepared statement id
 */
  protected PreparedStatement(JDBCSession session, String sql, int id) {
    super(session, id);
    m_SQL = sql;
    m_Loc = X.JDBC_PreparedStatement;

    //inspects the SQL statement and creates a parameter type info
    createParmInfo();
  }

/**
 * Clears the parameters.
 */
  public final void clearParameters() {
    // With no parameters there is nothing to clear; otherwise each slot goes back to null and the
    // marker -9999, which no case in sendPreparedParm's switch matches, so only the code is
    // written for that slot.
    if (m_Parm != null) {
      for (int i=0; i<m_Type.length; i++) {
        m_Parm[i] = null;
        m_Type[i] = -9999;  //no type set
      }
    }
  }

/**
 * Creates the parameter info.
 */
  private void createParmInfo() {
    int count = 0;

    // Every '?' character counts; "UPDATE t SET a=? WHERE b=?" gives 2, so valid indexes are 1 and
    // 2.
    for (int i=0; i<m_SQL.length(); i++) {
      if (m_SQL.charAt(i) == '?') count++;
    }
    // With a count of 0 the arrays stay null, so sendPreparedParm sends a parameter count of 0,
    // and any setter call throws NullPointerException.
    if (count > 0) {
      m_Parm = new Object[count];
      m_Type = new int[count];
    }

    //clear
    clearParameters();
  }

/**
 * Executes this statement and sends data via input or output stream.
 */
  public boolean execute() throws Exception {
    String message = "execute";

    // The id, location and SQL are appended only when a monitor exists; if it rejects the action,
    // false is returned and nothing is sent.
    if (m_Session.getSessionMonitor() != null) {
      message += ":" + m_ID + "," + m_Loc + "," + m_SQL;
      if (!m_Session.getSessionMonitor().sessionActionBegin(m_Session, message)) {
        if (m_Session.isDebug()) System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
        return false;
      }
    }

    boolean isOk = false;
    // The lock keeps header, parameters and reply of this call from interleaving with another
    // caller's traffic on the same socket.
    m_Session.acquire();
    try {
      if (m_Session.sendRequest(m_Loc, X.JDBC_execute, m_ID, "")) {
        // Passing null makes sendPreparedParm open the deflater itself, close it and flush, so the
        // parameters follow the header as one unit.
        if (m_Session.sendPreparedParm(null, m_Parm, m_Type)) {
          // True only when the server returns 1; a server-side failure makes receiveResult throw,
          // and the exception leaves after the finally block.
          isOk = m_Session.receiveResult() == 1;
        }
      }
    } finally {
      m_Session.release();
      if (m_Session.getSessionMonitor() != null) {
        m_Session.getSessionMonitor().sessionActionEnded(m_Session, message);
      }
    }
    return isOk;
  }

/**
 * Executes the query and sends data via input or output stream.
 */
  public ResultSet executeQuery() throws Exception {
    String message = "executeQuery";

    if (m_Session.getSessionMonitor() != null) {
      message += ":" + m_ID + "," + m_Loc + "," + m_SQL;
      if (!m_Session.getSessionMonitor().sessionActionBegin(m_Session, message)) {
        if (m_Session.isDebug()) System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
        // A rejected query yields an empty ResultSet rather than null.
        return new ResultSet(m_Session);
      }
    }

    ResultSet result = null;
    m_Session.acquire();
    try {
      if (m_Session.sendRequest(m_Loc, X.JDBC_executeQuery, m_ID, "")) {
        if (m_Session.sendPreparedParm(null, m_Parm, m_Type)) {
          // receiveResultSet can still return null after a read failure, so callers cannot rely on
          // a non-null result.
          result = m_Session.receiveResultSet();
        } else result = new ResultSet(m_Session);
      } else result = new ResultSet(m_Session);
    } finally {
      m_Session.release();
      if (m_Session.getSessionMonitor() != null) {
        m_Session.getSessionMonitor().sessionActionEnded(m_Session, message);
      }
    }
    return result;
  }

/**
 * Executes the update and sends data via input or output stream.
 */
  public int executeUpdate() throws Exception {
    String message = "executeUpdate";

    if (m_Session.getSessionMonitor() != null) {
      message += ":" + m_ID + "," + m_Loc + "," + m_SQL;
      if (!m_Session.getSessionMonitor().sessionActionBegin(m_Session, message)) {
        if (m_Session.isDebug()) System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
        return -1;
      }
    }

    // Stays -1 when either send fails, the same value used for a monitor rejection.
    int value = -1;
    m_Session.acquire();
    try {
      if (m_Session.sendRequest(m_Loc, X.JDBC_executeUpdate, m_ID, "")) {
        if (m_Session.sendPreparedParm(null, m_Parm, m_Type)) {
          value = m_Session.receiveResult();
        }
      }
    } finally {
      m_Session.release();
      if (m_Session.getSessionMonitor() != null) {
        m_Session.getSessionMonitor().sessionActionEnded(m_Session, message);
      }
    }
    return value;
  }

/**
 * Sets SQL_DECIMAL data.
 */
  public final void setBigDecimal(int parameterIndex, BigDecimal x) throws Exception {
    // Indexes are 1-based: index 1 fills slot 0; an index above the '?' count throws
    // ArrayIndexOutOfBoundsException.
    m_Parm[parameterIndex - 1] = x;
    m_Type[parameterIndex - 1] = Types.DECIMAL;
  }

/**
 * Sets SQL_BIT data.
 */
  public final void setBoolean(int parameterIndex, boolean x) throws Exception {
    // Stored boxed because sendPreparedParm casts each value to the class matching its type code.
    m_Parm[parameterIndex - 1] = new Boolean(x);
    m_Type[parameterIndex - 1] = Types.BIT;
  }

/**
 * Sets SQL_TINYINT data.
 */
  public final void setByte(int parameterIndex, byte x) throws Exception {
    m_Parm[parameterIndex - 1] = new Byte(x);
    m_Type[parameterIndex - 1] = Types.TINYINT;
  }

/**
 * Sets SQL_VARBINARY data.
 */
  public final void setBytes(int parameterIndex, byte[] x) throws Exception {
    m_Parm[parameterIndex - 1] = x;
    m_Type[parameterIndex - 1] = Types.VARBINARY;
  }

/**
 * Sets SQL_DATE data.
 */
  public final void setDate(int parameterIndex, Date x) throws Exception {
    m_Parm[parameterIndex - 1] = x;
    m_Type[parameterIndex - 1] = Types.DATE;
  }

/**
 * Sets SQL_DOUBLE data.
 */
  public final void setDouble(int parameterIndex, double x) throws Exception {
    m_Parm[parameterIndex - 1] = new Double(x);
    m_Type[parameterIndex - 1] = Types.DOUBLE;
  }

/**
 * Sets SQL_REAL data.
 */
  public final void setFloat(int parameterIndex, float x) throws Exception {
    m_Parm[parameterIndex - 1] = new Float(x);
    m_Type[parameterIndex - 1] = Types.REAL;
  }

/**
 * Sets SQL_INTEGER data.
 */
  public final void setInt(int parameterIndex, int x) throws Exception {
    m_Parm[parameterIndex - 1] = new Integer(x);
    m_Type[parameterIndex - 1] = Types.INTEGER;
  }

/**
 * Sets SQL_BIGINT data.
 */
  public final void setLong(int parameterIndex, long x) throws Exception {
    m_Parm[parameterIndex - 1] = new Long(x);
    m_Type[parameterIndex - 1] = Types.BIGINT;
  }

/**
 * Sets SQL_NULL data.
 */
  public final void setNull(int parameterIndex, int sqlType) throws Exception {
    m_Parm[parameterIndex - 1] = null;
    // The type code is kept with the null value so it is still sent to the server.
    m_Type[parameterIndex - 1] = sqlType;
  }

/**
 * Sets SQL_SMALLINT data.
 */
  public final void setShort(int parameterIndex, short x) throws Exception {
    m_Parm[parameterIndex - 1] = new Short(x);
    m_Type[parameterIndex - 1] = Types.SMALLINT;
  }

/**
 * Sets SQL_VARCHAR data.
 */
  public final void setString(int parameterIndex, String x) throws Exception {
    // A null argument throws NullPointerException here because the String constructor copies it.
    m_Parm[parameterIndex - 1] = new String(x);
    m_Type[parameterIndex - 1] = Types.VARCHAR;
  }

/**
 * Sets SQL_TIME data.
 */
  public final void setTime(int parameterIndex, Time x) throws Exception {
    m_Parm[parameterIndex - 1] = x;
    m_Type[parameterIndex - 1] = Types.TIME;
  }

/**
 * Sets SQL_TIMESTAMP data.
 */
  public final void setTimestamp(int parameterIndex, Timestamp x) throws Exception {
    m_Parm[parameterIndex - 1] = x;
    m_Type[parameterIndex - 1] = Types.TIMESTAMP;
  }
}
