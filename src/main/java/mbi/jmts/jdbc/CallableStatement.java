package mbi.jmts.jdbc;

import java.io.DataInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import mbi.jmts.common.X;

public final class CallableStatement extends PreparedStatement implements Serializable{

  /** <code>m_OutType</code> is the array storing the type of output parameters */
  private int []                 m_OutType = null;

  /** <code>m_OutScale</code> is the array storing the scale of output parameters */
  private int []                 m_OutScale = null;

  /**
   * Constructs a new <code>CallableStatement</code>.
   *
   * @param 	session - Passes in the JDBCSession
   */
  protected CallableStatement(JDBCSession session, String sql, int id) {
    super(session, sql, id);
    // Both arrays run parallel to m_Type and are indexed by parameter number minus one, so a
    // statement with no parameters gets empty arrays.
    m_OutType = new int[m_Type.length];
    m_OutScale = new int[m_Type.length];
    // m_Loc goes as the first argument of every sendRequest and into the monitor's operation
    // string.
    m_Loc = X.JDBC_CallableStatement;
    // -9999 marks a parameter that has not been registered as output
    for(int i=0; i<m_Type.length; i++) {
	m_OutType[i] = -9999;
	m_OutScale[i] = -9999;
    }
     
  }

  /**
   * Executes the callable statement and reads back its output parameters.
   *
   * @return 		true if the server reports a result of 1, false otherwise or if rejected.
   * @exception 	Exception if error occurs.
   */
  public final boolean execute() throws Exception {

     String op = "execute";
     // The id, location and SQL are added only when a monitor is present; without one nothing is
     // checked and no end notice is sent.
     if (m_Session.getSessionMonitor() != null) {
        op += ":" + m_ID + "," + m_Loc + "," + m_SQL;
        if (!m_Session.getSessionMonitor().sessionActionBegin(m_Session, op)) {
           if (m_Session.isDebug())
              System.out.println("Current Operation( "+op+" ) was rejected by SessionMonitor.");
           // A rejected call returns before acquiring the session, so nothing is sent and no
           // release is needed.
           return false;
        }
     }
     boolean ret = false;
     // Acquire sits outside the try so the finally block releases only a session this call
     // actually holds.
     m_Session.acquire();
     try {
        // Output values are read only when both the request and the parameters were sent;
        // otherwise the result stays false and slots keep their input values.
        if (m_Session.sendRequest(m_Loc, X.JDBC_execute, m_ID, "") &&
             m_Session.sendCallableParm(m_Parm, m_Type, m_OutType, m_OutScale))
        {
           ret = m_Session.receiveResult() == 1;
           // Must follow the result read and stay inside the acquired section, since output
           // parameters are read from the same session stream after the result.
           receiveParm();
        }
     }
     finally {
        m_Session.release();
        if (m_Session.getSessionMonitor() != null) {
           m_Session.getSessionMonitor().sessionActionEnded(m_Session, op);
        }
     }
     return ret;
  }

  /**
   * Creates <code>ResultSet</code> from DB
   *
   * @return 		<code>ResultSet</code>.
   * @exception 	Exception if error occurs.
   */
  public final ResultSet executeQuery() throws Exception {
     String op = "executeQuery";
     if (m_Session.getSessionMonitor() != null) {
        op += ":" + m_ID + "," + m_Loc + "," + m_SQL;
        if (!m_Session.getSessionMonitor().sessionActionBegin(m_Session, op)) {
           if (m_Session.isDebug())
              System.out.println("Current Operation( "+op+" ) was rejected by SessionMonitor.");
           // A rejected call still yields a non-null, empty ResultSet, matching the failed-send
           // branch below.
           return new ResultSet(m_Session);
        }
     }
     ResultSet ret = null;
     m_Session.acquire();
     try {
        if (m_Session.sendRequest(m_Loc, X.JDBC_executeQuery, m_ID, "") &&
             m_Session.sendCallableParm(m_Parm, m_Type, m_OutType, m_OutScale))
        {
           ret = m_Session.receiveResultSet();
           receiveParm();
        } else
           ret = new ResultSet(m_Session);
     } finally {
        m_Session.release();
        if (m_Session.getSessionMonitor() != null) {
           m_Session.getSessionMonitor().sessionActionEnded(m_Session, op);
        }
     }
     return ret;
  }

  /**
   * Updates the DB.
   *
   * @return 		the result reported by the server, -1 if nothing was sent or the operation was rejected
   * @exception Exception if error occurs
   */
  public final int executeUpdate() throws Exception {
     String op = "executeUpdate";
     if (m_Session.getSessionMonitor() != null) {
        op += ":" + m_ID + "," + m_Loc + "," + m_SQL;
        if (!m_Session.getSessionMonitor().sessionActionBegin(m_Session, op)) {
           if (m_Session.isDebug())
              System.out.println("Current Operation( "+op+" ) was rejected by SessionMonitor.");
           // -1 also comes back when either send fails, so callers cannot tell a rejection from a
           // failed send.
           return -1;
        }
     }
     int ret = -1;
     m_Session.acquire();
     try {
        if (m_Session.sendRequest(m_Loc, X.JDBC_executeUpdate, m_ID, "") &&
             m_Session.sendCallableParm(m_Parm, m_Type, m_OutType, m_OutScale))
        {
           ret = m_Session.receiveResult();
           receiveParm();
        }
     } finally {
        m_Session.release();
        if (m_Session.getSessionMonitor() != null) {
           m_Session.getSessionMonitor().sessionActionEnded(m_Session, op);
        }
     }
     return ret;
  }

  /**
   * Gets BigDecimal value from DB.
   *
   * @return 		<code>BigDecimal</code>.
   * @exception 	Exception if error occurs.
   */
  public final BigDecimal getBigDecimal( int i , int scale ) throws Exception {
  	// The scale argument sets the scale of the result, not the scale given at registration, and
  	// digits past it are dropped: 123.456 with scale 2 gives 123.45.
  	Object obj = getParmObj(i);

     	BigDecimal big = null;
		switch( getParmType(i)) {
			case Types.CHAR:
				case Types.VARCHAR:
					big = new BigDecimal( (String)obj);
		  			break;
  			case Types.DOUBLE:
    		case Types.FLOAT:
      			big = new BigDecimal( "" + ((Double)obj).doubleValue() );
      			break;
    		case Types.INTEGER:
      			big = new BigDecimal( "" + ((Integer)obj).intValue() );
      			break;
    		case Types.SMALLINT:
      			big = new BigDecimal( "" + ((Short)obj).shortValue() );
      			break;
    		case Types.REAL:
      			big = new BigDecimal( "" + ((Float)obj).floatValue() );
      			break;
	 		case Types.NUMERIC:
	 		case Types.DECIMAL:
				big = (BigDecimal)obj;
				break;
			default:
				break;
		}

		// Types not listed, including BIGINT and TINYINT, give null.
		if (big != null)
			return big.setScale(scale, BigDecimal.ROUND_DOWN);
	  	else
	  		return null;
   }

  /**
   * Gets Boolean value from DB.
   *
   * @return 		true or false.
   * @exception 	Exception if error occurs.
   */
  public final boolean getBoolean( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
	boolean b = false;

	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    // Null, an empty string, "0" and "false" count as false; any other string counts as true.
	    if (obj != null) {
	      String s = ((String)obj).trim();
	      b = !(s.length() == 0 || s.equals("0") || s.equalsIgnoreCase("false"));
	    }
	    break;
	  case Types.INTEGER:
	  case Types.NUMERIC:
	  case Types.DECIMAL:
	  case Types.FLOAT:
	  case Types.REAL:
	  case Types.DOUBLE:
	  case Types.SMALLINT:
	    // A null or zero value counts as false; any other value counts as true.
	    if (obj != null)
	  	b = ((Number)obj).doubleValue() != 0;
	    break;
	  default:
	    b = false;
	    break;
	}
	return b;
  }

  /**
   * Gets Byte value from DB.
   *
   * @return 		<code>byte</code>.
   * @exception 	Exception if error occurs.
   */
  public final byte getByte( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
	byte b = 0;
	if (obj == null)
	  return 0;

	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    // Parsed as a number and narrowed to a byte, like the numeric types.
	    b = (new Double(( (String)obj).toString())).byteValue();
	    break;
	  case Types.INTEGER:
	    // Narrowing keeps only the low eight bits: 300 becomes 44.
	    b = ((Integer)obj).byteValue();
	    break;
	  case Types.NUMERIC:
      case Types.DECIMAL:
	    b = ((BigDecimal)obj).byteValue();
	    break;
	  case Types.REAL:
	    b = ((Float)obj).byteValue();
	    break;
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    b = ((Double)obj).byteValue();
	    break;
	  case Types.SMALLINT:
	    b = ((Short)obj).byteValue();
	    break;
	  default:
	    b = 0;
	    break;
	}
	return b;
  }

  /**
   * Gets Bytes value from DB.
   *
   * @return 		array of bytes.
   * @exception 	Exception if error occurs.
   */
  public final byte[] getBytes( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
	byte[] b = null;

	switch( type ) {
	  case Types.BINARY:
	  case Types.VARBINARY:
	    // Returns the array held in the parameter slot, not a copy, so changes by the caller show
	    // in later reads.
	    b = (byte[])obj;
	    break;
	  default:
	    b = null;
	    break;
	}
	return b;
  }
  
  /**
   * Gets Date value from DB.
   *
   * @return 		<code>SQLDate</code>.
   */
  public final Date getDate( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	Date d = null;

  	switch( type ) {
  		case Types.CHAR:
    	case Types.VARCHAR:
			// The string must hold epoch milliseconds: "86400000" is 1970-01-02 UTC; anything else
			// throws NumberFormatException.
			d = new Date ( new Long((String) obj ).longValue() );
			break;
  		case Types.TIMESTAMP:
    		d = new Date( ((java.sql.Timestamp)obj).getTime() );
    		break;
  		case Types.DATE:
  			d = (Date)obj;
    		break;
  		default:
    		d = null;
    		break;
	}
	return d;
  }

  /**
   * Gets Double value from DB.
   *
   * @return 		<code>double</code>.
   */
  public final double getDouble( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	double d = 0;
	if (obj == null)
	  return 0;

	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    d = (new Double(( (String)obj).toString())).doubleValue();
	    break;
	  case Types.INTEGER:
	    d = ((Integer)obj).doubleValue();
	    break;
	  case Types.NUMERIC:
	  case Types.DECIMAL:
	    d = ((BigDecimal)obj).doubleValue();
	    break;
	  case Types.REAL:
	    d = ((Float)obj).doubleValue();
	    break;
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    d = ((Double)obj).doubleValue();
	    break;
	  case Types.SMALLINT:
	    d = ((Short)obj).doubleValue();
	    break;
	  default:
	    d = 0;
	    break;
	}
	return d;
  }

  /**
   * Gets Float value from DB.
   *
   * @return 		<code>float</code>.
   */
  public final float getFloat( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	float f = 0;
	if (obj == null)
	  return 0;

	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    f = (new Double(( (String)obj).toString())).floatValue();
	    break;
	  case Types.INTEGER:
	    f = ((Integer)obj).floatValue();
	    break;
	  case Types.NUMERIC:
	  case Types.DECIMAL:
	    f = ((BigDecimal)obj).floatValue();
	    break;
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    f = ((Double)obj).floatValue();
	    break;
	  case Types.REAL:
	    f = ((Float)obj).floatValue();
	    break;
	  case Types.SMALLINT:
	    f = ((Short)obj).floatValue();
	    break;
	  default:
	    f = 0;
	    break;
	}
	return f;
  }

  /**
   * Gets Integer value from DB.
   *
   * @return 		<code>int</code>.
   */
  public final int getInt( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	int ii = 0;

	// A null value in the slot returns 0, as do unlisted types.
	if (obj == null)
	  return 0;
	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    // Parsed as a double and truncated toward zero: "12.9" gives 12 and "-12.9" gives -12.
	    ii = (new Double(( (String)obj).toString())).intValue();
	    break;
	  case Types.INTEGER:
	    ii = ((Integer)obj).intValue();
	    break;
	  case Types.NUMERIC:
	  case Types.DECIMAL:
	    ii = ((BigDecimal)obj).intValue();
	    break;
	  case Types.REAL:
	    ii = ((Float)obj).intValue();
	    break;
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    ii = ((Double)obj).intValue();
	    break;
	  case Types.SMALLINT:
	    ii = ((Short)obj).intValue();
	    break;
	  default:
	    ii = 0;
	    break;
	}
	return ii;
  }

  /**
   * Gets Long value from DB.
   *
   * @return 		<code>long</code>.
   */
  public final long getLong( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	long l = 0;
	if (obj == null)
	  return 0;

	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    l = (new Double(( (String)obj).toString())).longValue();
	    break;
	  case Types.INTEGER:
	    l = ((Integer)obj).longValue();
	    break;
	  case Types.BIGINT:
	    l = ((Long)obj).longValue();
	    break;
	  case Types.NUMERIC:
	  case Types.DECIMAL:
	    l = ((BigDecimal)obj).longValue();
	    break;
	  case Types.REAL:
	    l = ((Float)obj).longValue();
	    break;
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    l = ((Double)obj).longValue();
	    break;
	  case Types.SMALLINT:
	    l = ((Short)obj).longValue();
	    break;
	  default:
	    l = 0;
	    break;
	}
	return l;
  }

  /**
   * Gets Object.
   *
   * @return 		<code>Object</code>.
   */
  public final Object getObject( int i ) throws Exception {
  	return getParmObj(i);
  }

  private final Object getParmObj( int i ) throws Exception {
    // Holds the input value until an execute reads a registered output back into the same slot.
    return m_Parm[i-1]; //  refer to PreparedStatement
  }

  private final int getParmType( int i ) throws Exception {
  	// A registered output type wins over a type set for input, so a parameter used both ways is
  	// converted by its output type.
  	if (m_OutType[i-1] != -9999)
	  return m_OutType[i-1]; //  refer to CallableStatement
  	else
	  return m_Type[i-1]; //  refer to PreparedStatement
  }

  /**
   * Gets short value from DB.
   *
   * @return 		<code>short</code>.
   * @exception 	Exception if error occurrs.
   */
  public final short getShort( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
	if (obj == null)
	  return 0;

  	short sh = 0;
	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    // Values outside the short range wrap: "70000" gives 4464.
	    sh = (new Double(( (String)obj).toString())).shortValue();
	    break;
	  case Types.INTEGER:
	    sh = ((Integer)obj).shortValue();
	    break;
	  case Types.NUMERIC:
      case Types.DECIMAL:
	    sh = ((BigDecimal)obj).shortValue();
	    break;
	  case Types.REAL:
	    sh = ((Float)obj).shortValue();
	    break;
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    sh = ((Double)obj).shortValue();
	    break;
	  case Types.SMALLINT:
	    sh = ((Short)obj).shortValue();
	    break;
	  default:
	    sh = 0;
	    break;
	}
	return sh;
  }

  /**
   * Gets String value from DB.
   *
   * @return 		<code>String</code>.
   * @exception 	Exception if error occurs.
   */
  public final String getString( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);

	switch( type ) {
	  case Types.CHAR:
	  case Types.VARCHAR:
	    // Unlike the numeric getters, this also covers BIT, TINYINT, BIGINT and the time types.
	    return (String)obj;
	  case Types.INTEGER:
	    return ((Integer)obj).toString();
	  case Types.BIT:
	    return ((Boolean)obj).toString();
	  case Types.TINYINT:
	    return ((Byte)obj).toString();
	  case Types.NUMERIC:
	  case Types.DECIMAL:
	    return ((BigDecimal)obj).toString();
	  case Types.REAL:
	    return ((Float)obj).toString();
	  case Types.FLOAT:
	  case Types.DOUBLE:
	    return ((Double)obj).toString();
	  case Types.SMALLINT:
	    return ((Short)obj).toString();
	  case Types.BIGINT:
	    return ((Long)obj).toString();
	  case Types.TIMESTAMP:
	    return ((java.sql.Timestamp)obj).toString();
	  case Types.TIME:
	    return ((java.sql.Time)obj).toString();
	  case Types.DATE:
	    return ((java.sql.Date)obj).toString();
	  default:
	    return null;
	}
  }

  /**
   * Gets Time value from DB.
   *
   * @return 		<code>SQLTime</code>.
   * @exception 	Exception if error occurrs.
   */
  public final Time getTime( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	Time t = null;

	switch( type ) {
  	  case Types.CHAR:
      case Types.VARCHAR:
		t = new Time( new Long((String) obj).longValue() );
		break;
	  case Types.TIME:
	    t = (Time)obj;
	    break;
	  case Types.TIMESTAMP:
	    // The full millisecond value, date part included, carries into the Time.
	    t = new Time( ((java.sql.Timestamp)obj).getTime() );
	    break;
	  default:
	    t = null;
	    break;
	}
	return t;
  }

  /**
   * Gets Timestamp value from DB.
   *
   * @return 		<code>SQLTimestamp</code>.
   */
  public final Timestamp getTimestamp( int i ) throws Exception {
  	int type = getParmType(i);
  	Object obj = getParmObj(i);
  	Timestamp ts = null;

	switch( type ) {
  	  case Types.CHAR:
      case Types.VARCHAR:
		ts = new Timestamp ( new Long((String) obj).longValue() );
		break;
	  case Types.TIMESTAMP:
	    ts = (Timestamp)obj;
	    break;
	  case Types.DATE:
	    ts = new Timestamp( ((Date)obj).getTime() );
	    break;
	  default:
	    ts = null;
	    break;
	}
	return ts;
  }

  private void receiveParm() {
    try {
      if (m_OutType.length > 0) {
	DataInputStream inflater = m_Session.inflater();
	for(int i=0; i<m_OutType.length; i++) {
	    // Only registered slots are read, in ascending index order, and each overwrites the input
	    // value in m_Parm.
	    if (m_OutType[i] != -9999)
		m_Parm[i] = m_Session.receiveColumn(inflater, m_OutType[i] );
	}
      }
    }
    catch (Exception e)
    {
        // Any read failure is passed to the caller; slots read before it keep their new values and
        // the rest keep their inputs.
        if (m_Session.isDebug())
            System.out.println("CallableStatement (receiveParm) : "+e.toString());
        throw new RuntimeException("CallableStatement (receiveParm) : "+e.toString());
    }
  }

  /**
   * Registers output parameter
   * @param parameterIndex - parameter number
   * @param sqlType - data type
   * @exception Exception if error occurs    
   */
  public final void registerOutParameter(int parameterIndex,
				  int sqlType) throws Exception {
      // Scale defaults to 0.
      registerOutParameter(parameterIndex, sqlType, 0);
  }

  /**
   * Registers output parameter
   * @param parameterIndex - parameter number
   * @param sqlType - data type
   * @param scale
   * @exception Exception if error occurs
   */
  public final void registerOutParameter(int parameterIndex,
				  int sqlType, int scale) throws Exception {
      // Indexes are one-based and unchecked, so one past the parameter count throws
      // ArrayIndexOutOfBoundsException. Registering again overwrites the earlier type and scale.
      m_OutType [ parameterIndex-1 ] = sqlType;
      m_OutScale[ parameterIndex-1 ] = scale;
  }
}
