package mbi.jmts.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import mbi.jmts.common.AbstractSession;
import mbi.jmts.common.X;

/**
 * The session to the JDBC server over a socket.
 */
public final class JDBCSession extends AbstractSession {
/** Can this session commit? */
  protected boolean m_commit = false;

/**
 * Creates the session. The session is created with commit-control.
 * @param userID the user ID.
 * @param ip the server ip or domain name
 * @param port the port listen by server
 * @exception Exception Unable connection.
 */
  public JDBCSession(String userID, String ip, int port) throws Exception {
    this(userID, ip, port, true);
  }

/**
 * Creates the session under permission of commit-control.
 * @param userID the user ID.
 * @param ip the server ip or domain name
 * @param port the port listen by server
 * @param commit the commit-control permission
 * @exception Exception Unable connection.
 */
  public JDBCSession(String userID, String ip, int port, boolean commit) throws Exception {
    this(userID, ip, port, commit, false);
  }

/**
 * Creates the DEBUG session under permission of commit-control.
 * For debugging, use this.
 * @param userID the user ID.
 * @param ip the server ip or domain name
 * @param port the port listen by server
 * @param commit the commit-control permission
 * @param dbg the debug permission
 * @exception Exception Unable connection.
 */
  public JDBCSession(String userID, String ip, int port, boolean commit, boolean dbg) throws Exception {
    super(userID, ip, port, dbg);
    m_commit = commit;
    try {
      //to send
      m_output = new DataOutputStream(new BufferedOutputStream(m_socket.getOutputStream()));
      //to receive
      m_input = new DataInputStream(new BufferedInputStream(m_socket.getInputStream()));

      //to send info
      ((DataOutputStream)m_output).writeInt(m_commit ? 2:1);
      ((DataOutputStream)m_output).writeUTF(m_user);
      ((DataOutputStream)m_output).writeBoolean(isDebug());
      m_output.flush();
      build_faststream(m_input, m_output);
    } catch (Exception e) {
      this.closeSession();
      throw e;
    }
  }

/**
 * Sends the commit-request to server and controls a response.
 * @exception Exception Unable commit-control or impossible connection.
 */
  public void commit() throws Exception {
    if (!m_commit) throw new Exception("This JDBCSession is unable commit control");

    this.acquire();
    try {
      if (sendRequest(X.JDBC_Connection, X.JDBC_commit, 0, "")) {
        if (receiveResult() != 1) throw new Exception("This JDBCSession is unable commit control");
      } else throw new Exception("Connection fail");
    } finally {
      release();
    }
  }

/**
 * creates a simple statement.
 * @exception Exception fail to connect.
 */
  public Statement createStatement() throws Exception {
    this.acquire();
    try {
      if (sendRequest(X.JDBC_Statement, X.JDBC_createStatement, 0, "")) {
        return (new Statement(this, receiveResult()));
      }
      return null;
    } finally {
      release();
    }
  }

/**
 * Obtains the autocommit flag from the server.
 * @exception Exception fail to connect.
 */
  public boolean getAutoCommit() throws Exception {
    if (!m_commit) throw new Exception("This JDBCSession is unable commit control");

    this.acquire();
    try {
      if (sendRequest(X.JDBC_Connection, X.JDBC_getAutoCommit, 0, "")) {
        return (receiveResult() == 1) ? true:false;
      } else throw new Exception("Connection fail");
    } finally {
      release();
    }
  }

  final DataInputStream inflater() {
    return this.getInflater();
  }

/**
 * Obtains the read-only attribute of the server.
 * @exception Exception fail to connect.
 */
  public boolean isReadOnly() throws Exception {
    this.acquire();
    try {
      if (sendRequest(X.JDBC_Connection, X.JDBC_isReadOnly, 0, "")) {
        return (receiveResult() == 1) ? true:false;
      } else throw new Exception("Connection fail");
    } finally {
      release();
    }
  }

/**
 * Creates the callable statement.
 * @param sql Call statement
 * @exception Exception fail to connect.
 */
  public CallableStatement prepareCall(String sql) throws Exception {
    this.acquire();
    try {
      if (this.sendRequest(X.JDBC_CallableStatement, X.JDBC_createCallableStmt, 0, sql)) {
        return (new CallableStatement(this, sql, receiveResult()));
      }
      return null;
    } finally {
      release();
    }
  }

/**
 * Creates the prepared statement which is executed again.
 * @param sql SQL statement
 * @exception Exception fail to connect.
 */
  public PreparedStatement prepareStatement(String sql) throws Exception {
    this.acquire();
    try {
      if (this.sendRequest(X.JDBC_PreparedStatement, X.JDBC_createPreparedStmt, 0, sql)) {
        return (new PreparedStatement(this, sql, receiveResult()));
      }
      return null;
    } finally {
      release();
    }
  }

/**
 * Read one column from input.
 */
  protected Object receiveColumn(DataInputStream input, int type) {
    try {
      if (!input.readBoolean()) return null;  //value is null

      Object tmpO = null;
      switch(type) {
        case Types.BIT : tmpO = new Boolean(input.readBoolean()); break;
        case Types.TINYINT : tmpO = new Byte(input.readByte()); break;
        case Types.SMALLINT : tmpO = new Short(input.readShort()); break;
        case Types.INTEGER : tmpO = new Integer(input.readInt()); break;
        case Types.BIGINT : tmpO = new Long(input.readLong()); break;
        case Types.REAL : tmpO = new Float(input.readFloat()); break;
        case Types.DOUBLE : case Types.FLOAT : tmpO  = new Double(input.readDouble()); break;
        case Types.DECIMAL : case Types.NUMERIC : tmpO = new BigDecimal(input.readUTF()); break;
        case Types.CHAR : case Types.VARCHAR : tmpO = new String(input.readUTF()); break;
        case Types.BINARY : case Types.VARBINARY :

        {
          int tmpi = input.readInt();
          byte[] bytefld = new byte[tmpi];
          input.readFully(bytefld);
          tmpO = bytefld;
        }

        break;
        case Types.DATE : tmpO = new java.sql.Date(input.readLong()); break;
        case Types.TIME : tmpO = new java.sql.Time(input.readLong()); break;
        case Types.TIMESTAMP : tmpO = new java.sql.Timestamp(input.readLong()); break;
        case Types.LONGVARBINARY : tmpO = null; break;
        case Types.LONGVARCHAR : tmpO = null; break;
        default :;
      }
      return tmpO;
    } catch (java.io.IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "receiveColumn");
      }
      throw new IllegalStateException("JDBCSession (receiveColumn) : " + e.toString());
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (receiveColumn) : " + e.toString() );
      }
    }
    return null;
  }

/**
 * Some action receives int value as a result, for example a result of the execute-action.
 */
  protected int receiveResult() throws Exception {
    try {
      DataInputStream DIS = (DataInputStream)m_input;

      if (!DIS.readBoolean()) throw new Exception(this.isDebug() ? DIS.readUTF():"");
      //else
      return DIS.readInt();
    } catch (IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "receiveResult");
      }
      throw new Exception("JDBCSession (receiveResult) : " + e.toString());
    } catch (Exception e) {
      throw new Exception("JDBCSession (receiveResult) : " + e.toString());
    }
  }

/**
 * Some action receives ResultSet object as a result, for example a result of the query-action.
 * With commit-control only the cursor position is received, otherwise all rows are read at once.
 */
  protected ResultSet receiveResultSet() {
    try {
      DataInputStream DIS = (DataInputStream)m_input;
      if (!DIS.readBoolean()) {
        if (this.isDebug()) System.out.println( "JDBCSession (receiveResultSet) : " + DIS.readUTF());
        return null;
      }
      //read metadata
      int columnCount = DIS.readInt();
      String[] name = new String[columnCount];
      int[] type = new int[columnCount];
      int[] size = new int[columnCount];
      int[] precision = new int[columnCount];
      int[] scale = new int[columnCount];
      boolean deflated = columnCount > 0;
      DataInputStream input = null;

      if (deflated) {
        input = this.inflater();
        for (int i=0; i<columnCount; i++) {
          name[i] = input.readUTF();
          type[i] = input.readInt();
          size[i] = input.readInt();
          precision[i] = input.readInt();
          scale[i] = input.readInt();
        }
      } else {
        input = DIS;
      }

      if (m_commit) {
        //only the cursor position is sent in commit-control mode.
        Object[][] recs = new Object[1][columnCount];
        ResultSet rs = new ResultSet(this, recs, name, type, size, precision, scale);
        rs.m_CursorPos = input.readInt();  //cursorPos
        return rs;
      } //else

      if (!deflated) {
        input = this.inflater();
      }

      return receiveResultSetAll(input, columnCount, name, type, size, precision, scale);
    } catch (java.io.IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "receiveResultSet");
      }
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (receiveResultSet) : " + e.toString() );
      }
    }
    return null;
  }

/**
 * Retrieves all data at once from server
 */
  private ResultSet receiveResultSetAll(DataInputStream input, int columnCount, String[] name,
                                        int[] type, int[] size, int[] precision, int[] scale) {
    try {
      //read data
      int rowCount = input.readInt();
      Object[][] recs = new Object[rowCount][columnCount];

      //read data from server
      for (int i=0; i<rowCount; i++) {
        for (int j=0; j<columnCount; j++) {
          recs[i][j] = receiveColumn(input, type[j]);
        }
      }

      return new ResultSet(this, recs, name, type, size, precision, scale);
    } catch (java.io.IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "receiveResultSetAll");
      }
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (receiveResultSetAll) : " + e.toString() );
      }
    }
    return null;
  }

/**
 * Receives the resultset metadata from server.
 */
  protected ResultSetMetaData receiveResultSetMetaData(int colCount) {
    try {
      DataInputStream input = this.inflater();

      boolean[][] is = new boolean[8][colCount];
      int[][] cnt = new int[5][colCount];
      String[][] str = new String[5][colCount];

      for (int i=0; i<is.length; i++) {
        for (int j=0; j<colCount; j++) is[i][j] = input.readBoolean();
      }

      for (int i=0; i<cnt.length; i++) {
        for (int j=0; j<colCount; j++) cnt[i][j] = input.readInt();
      }

      for (int i=0; i<str.length; i++) {
        for (int j=0; j<colCount; j++) str[i][j] = input.readUTF();
      }

      return new ResultSetMetaData(is, cnt, str);
    } catch (IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "receiveResultSetMetaData");
      }
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (receiveResult) : " + e.toString() );
      }
    }
    return null;
  }

/**
 * Receives one row data.
 */
  protected Object[] receiveResultSetOne(int[] type) {
    try {
      Object[] recs = new Object[type.length];
      if (type.length > 0) {
        DataInputStream input = this.getInflater();

        for (int j=0; j<type.length; j++) {
          recs[j] = receiveColumn(input, type[j]);
        }
      }
      return recs;
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (receiveResultSetOne) : " + e.toString() );
      }
    }
    return null;
  }

/**
 * Sends the rollback-request to server and controls a response.
 * @exception Exception Unable commit-control or impossible connection.
 */
  public void rollback() throws Exception {
    if (!m_commit) throw new Exception("This JDBCSession is unable commit control");

    this.acquire();
    try {
      if (sendRequest(X.JDBC_Connection, X.JDBC_rollback, 0, "")) {
        if (receiveResult() != 1) throw new Exception("This JDBCSession is unable commit control");
      } else throw new Exception("Connection fail");
    } finally {
      release();
    }
  }

/**
 * Sends callable parameter data to server.
 */
  protected boolean sendCallableParm(Object[] parm, int[] type, int[] outType, int[] outScale) {
    try {
      DataOutputStream output = this.getDeflater();
      if (sendPreparedParm(output, parm, type)) {
        for (int i=0; i<outType.length; i++) {
          output.writeInt(outType[i]);
          output.writeInt(outScale[i]);
        }
        deflated(); //close deflater
        m_output.flush();
        return true;
      }
    } catch (java.io.IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "sendCallableParm");
      }
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (sendCallableParm) : " + e.toString() );
      }
    }
    return false;
  }

/**
 * Sends parameter data to server.
 * If output = null then can be executed by itself.
 */
  protected boolean sendPreparedParm(DataOutputStream output, Object[] parm, int[] type) {
    boolean itself = output == null;
    try {
      if (itself) output = this.getDeflater();
      boolean noParm = parm == null;
      output.writeInt(noParm ? 0:type.length);
      if (!noParm) {
        for (int i=0; i<type.length; i++) {
          output.writeInt(type[i]);
          switch(type[i]) {
            case Types.BIT : output.writeBoolean(((Boolean)parm[i]).booleanValue()); break;
            case Types.TINYINT : output.writeByte(((Byte)parm[i]).intValue()); break;
            case Types.BIGINT : output.writeLong(((Long)parm[i]).longValue()); break;
            case Types.SMALLINT : output.writeShort(((Short)parm[i]).shortValue()); break;
            case Types.INTEGER : output.writeInt(((Integer)parm[i]).intValue()); break;
            case Types.REAL : output.writeFloat(((Float)parm[i]).floatValue()); break;
            case Types.DOUBLE : case Types.FLOAT : output.writeDouble(((Double)parm[i]).doubleValue()); break;
            case Types.DECIMAL : case Types.NUMERIC : output.writeUTF(((BigDecimal)parm[i]).toString()); break;
            case Types.VARCHAR : case Types.CHAR : output.writeUTF((String)parm[i]); break;
            case Types.BINARY : case Types.VARBINARY :

            {
              byte[] tmpb = (byte[])parm[i];
              output.writeInt(tmpb.length);
              output.write(tmpb);
            }

            break;
            case Types.DATE : output.writeLong(((Date)parm[i]).getTime()); break;
            case Types.TIME : output.writeLong(((Time)parm[i]).getTime()); break;
            case Types.TIMESTAMP : output.writeLong(((Timestamp)parm[i]).getTime()); break;
            default : break;
          }
        }
      }
      if (itself) {
        deflated(); //close deflater
        m_output.flush();
      }
      return true;
    } catch (IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "sendreparedParm");
      }
    } catch (Exception e) {
      this.closeSession();
      if (this.isDebug()) {
        System.out.println( "JDBCSession (sendPreparedParm) : " + e.toString() );
      }
    }
    return false;
  }

/**
 * Some action sends int value and string to server, for example execute-action.
 */
  protected boolean sendRequest(int joba, int jobb, int jobc, String sql) {
    try {
      DataOutputStream DOS = (DataOutputStream)m_output;
      DOS.writeInt(joba);
      DOS.writeInt(jobb);
      DOS.writeInt(jobc);
      DOS.writeUTF(sql);
      DOS.flush();
      return true;
    } catch (IOException e) {
      this.closeSession();
      if (this.isDebug()) System.out.println("session was disconnected.");
      if (this.getSessionMonitor() != null) {
        this.getSessionMonitor().sessionDisconnected(this, "sendRequest");
      }
    } catch (Exception e) {
      if (this.isDebug()) {
        System.out.println( "JDBCSession (sendRequest) : " + e.toString() );
      }
    }
    return false;
  }

/**
 * Sends the autocommit flag to the server.
 * @exception Exception fail to connect.
 */
  public void setAutoCommit(boolean autoCommit) throws Exception {
    if (!m_commit) throw new Exception("This JDBCSession is unable commit control");

    this.acquire();
    try {
      int i = autoCommit ? 1:0;
      sendRequest(X.JDBC_Connection, X.JDBC_setAutoCommit, i, "");
      if (receiveResult() != 1) throw new Exception("This JDBCSession is unable commit control");
    } finally {
      release();
    }
  }

/**
 * Sends the read-only attribute to the server.
 * @exception Exception fail to connect.
 */
  public void setReadOnly(boolean readOnly) throws Exception {
    if (!m_commit) throw new Exception("This JDBCSession is unable commit control");

    this.acquire();
    try {
      int i = readOnly ? 1:0;
      sendRequest(X.JDBC_Connection, X.JDBC_setReadOnly, i, "");
      if (receiveResult() != 1) throw new Exception("This JDBCSession is unable commit control");
    } finally {
      release();
    }
  }
}
