/*
 * Holds the rows and column descriptions of a query result and converts each field to the Java
 * type a getter asks for. The session's m_commit flag picks one of two modes. With it off, all
 * rows sit in m_RS and next, previous and setCursorPosition move m_CursorPos over them locally.
 * With it on, next asks the session for one row at a time and stores it in m_RS[0], which
 * getObject then always reads. Every typed getter calls getObject, then switches on the column's
 * type code, and each name-taking overload resolves the name through getFieldPosition; session
 * calls ask the optional monitor first, then run between acquire and release.
 */
package mbi.jmts.jdbc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import mbi.jmts.common.X;

public final class ResultSet
  implements Serializable
{


  /**
   * Its m_commit flag is read on every cursor and get call, so the mode follows the session's
   * current flag, not its value when this object was built.
   */
  private JDBCSession m_Session = null;
  /**
   * Indexed as [row][column-1]; with m_commit on, only slot 0 is used, as the buffer that next
   * refills.
   */
  private Object[][] m_RS = null;
  /**
   * Type code per column at column-1; it drives every getter's switch and is passed to
   * receiveResultSetOne when next fetches a row.
   */
  private int[] m_Types = null;
  /**
   * m_Sizes, m_Precision, m_Scale and m_Names run parallel to m_Types, one entry per column, each
   * read at column-1.
   */
  private int[] m_Sizes = null;
  private int[] m_Precision = null;
  private int[] m_Scale = null;
  private String[] m_Names = null;

  /**
   * -2 means no rows, -1 means before the first row, otherwise a 0-based row index; with m_commit
   * on it is never moved and is sent as the argument of the close and next requests.
   */
  protected int m_CursorPos;


	/**
	 * These codes equal the java.sql.Types values of the same names.
	 */
	public static final int TINYINT = -6;
	public static final int SMALLINT = 5;
	public static final int INTEGER = 4;
	public static final int BIGINT = -5;

	public static final int REAL = 7;
	public static final int FLOAT = 6;
	public static final int DOUBLE = 8;

	public static final int DECIMAL = 3;
	public static final int NUMERIC = 2;

	public static final int BIT = -7;

	public static final int CHAR = 1;
	public static final int VARCHAR = 12;
	public static final int LONGVARCHAR = -1;

	public static final int BINARY = -2;
	public static final int VARBINARY = -3;
	public static final int LONGVARBINARY = -4;

	public static final int DATE = 91;
	public static final int TIME = 92;
	public static final int TIMESTAMP = 93;

	public static final int NULL = 0;
	public static final int OTHER = 1111;


  /**
   * All arrays stay null, so column getters throw NullPointerException, while -2 makes next,
   * previous and setCursorPosition return false without touching m_RS.
   */
  public ResultSet(JDBCSession sess)
  {
    this(sess, null, null, null, null, null, null);
    // -2 marks a result set that holds no rows
    m_CursorPos = -2;
  }

  /**
   * The arrays are stored by reference, not copied, so later writes by the caller show here; -1
   * puts the cursor before the first row so the first next lands on row 0.
   */
  public ResultSet(JDBCSession sess, Object[][] rs, String[] names, int[] types, int[] sizes, int[] precision, int[] scale )
  {
    m_Session = sess;
    m_RS = rs;
    m_Names = names;
    m_Types = types;
    m_Sizes = sizes;
    m_Precision = precision;
    m_Scale = scale;
    m_CursorPos = -1;
  }


  /**
   * Talks to the session only with m_commit on; with it off there is nothing to send and close
   * returns at once. A monitor rejection also returns without a request, and sessionActionEnded
   * runs in the finally block even when the request throws.
   */
  public final void close()
  	throws Exception
  {
    if ( m_Session.m_commit )
    {
      String message = "close";

      if ( m_Session.getSessionMonitor() != null )
      {
        message = message + ":commit";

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
        // When sendRequest returns false, no reply is read.
        if ( m_Session.sendRequest( X.JDBC_ResultSet, X.JDBC_close, m_CursorPos, "" ) )
          m_Session.receiveResult();
      }
      finally
      {
        m_Session.release();

        if ( m_Session.getSessionMonitor() != null )
          m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
      }
    }
  }

  /**
   * Unlisted types, BIGINT included, give null. A null field throws NullPointerException for every
   * listed type. The result has the given scale; digits past it are dropped.
   */
  public final BigDecimal getBigDecimal(int index, int scale)
  	throws Exception
  {
    Object fld = getObject( index );
    BigDecimal bd = null;

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        bd = new BigDecimal( fld.toString() );
        break;

      case INTEGER:
        bd = new BigDecimal( "" + ((Integer)fld).intValue() );
        break;

      case SMALLINT:
        bd = new BigDecimal( "" + ((Short)fld).shortValue() );
        break;

      case FLOAT:
      case DOUBLE:
        // Going through the double's string form keeps the short decimal, so 0.1 becomes
        // BigDecimal 0.1 rather than the long binary expansion that new BigDecimal(0.1) gives.
        bd = new BigDecimal( "" + ((Double)fld).doubleValue() );
        break;

      case REAL:
        bd = new BigDecimal( "" + ((Float)fld).floatValue() );
        break;

      case DECIMAL:
        bd = (BigDecimal)fld;
        break;

      case NUMERIC:
        bd = new BigDecimal( fld.toString() );
        break;
    }

    // ROUND_DOWN moves toward zero, so -1.239 at scale 2 gives -1.23; a larger scale pads with
    // zeros, so 1.5 at scale 3 gives 1.500.
    return bd == null ? null : bd.setScale( scale, BigDecimal.ROUND_DOWN );
  }

  public final BigDecimal getBigDecimal(String fldName, int scale)
  	throws Exception
  {
    return getBigDecimal( getFieldPosition( fldName ), scale );
  }

  /**
   * Null, zero, an empty string, "0" and "false" read as false; any other value reads as true. All
   * other types, BIT included, give false.
   */
  public final boolean getBoolean(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        if ( fld == null )
          return false;
        // Trimming makes " 0 " and " FALSE " read as false; any other text, such as "no", reads as
        // true.
        String s = ((String)fld).trim();
        return !( s.length() == 0 || s.equals( "0" ) || s.equalsIgnoreCase( "false" ) );

      case SMALLINT:
      case INTEGER:
      case FLOAT:
      case REAL:
      case DOUBLE:
      case DECIMAL:
      case NUMERIC:
        // -0.0 compares equal to 0 and reads false; 0.5 reads true.
        return fld != null && ((Number)fld).doubleValue() != 0;
    }

    return false;
  }

  public final boolean getBoolean(String fldName)
  	throws Exception
  {
    return getBoolean( getFieldPosition( fldName ) );
  }

  public final byte getByte(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    // A SQL null gives 0 here and in the other numeric getters. Narrowing keeps the low 8 bits, so
    // an INTEGER 300 reads as 44.
    if ( fld == null )
      return 0;
    // BIGINT, TINYINT, BIT and the date and binary types fall through to 0.
    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        // Parsed as a number and narrowed to a byte, like the numeric types.
        return new Double( (String)fld ).byteValue();

      case SMALLINT:
        return ((Short)fld).byteValue();

      case FLOAT:
      case DOUBLE:
	    return ((Double)fld).byteValue();

      case REAL:
        return ((Float)fld).byteValue();

      case INTEGER:
        return ((Integer)fld).byteValue();

      case DECIMAL:
      case NUMERIC:
        return ((BigDecimal)fld).byteValue();
    }

    return 0;
  }

  public final byte getByte(String fldName)
  	throws Exception
  {
    return getByte( getFieldPosition( fldName ) );
  }

  /**
   * Returns the held array itself, so writes to it change the row; LONGVARBINARY and all
   * non-binary types give null.
   */
  public final byte[] getBytes(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    switch ( getColumnType( index ) )
    {
      case BINARY:
      case VARBINARY:
        return (byte[])fld;
    }

    return null;
  }

  public final byte[] getBytes(String fldName)
  	throws Exception
  {
    return getBytes( getFieldPosition( fldName ) );
  }

  /**
   * Column numbers here and in getColumnName, getColumnType, getPrecision and getScale are
   * 1-based; 0 or a number past the last column throws ArrayIndexOutOfBoundsException.
   */
  public int getColumnDisplaySize( int column )
  	throws Exception
  {
    return m_Sizes[column-1];
  }

  public String getColumnName(int index)
  {
    return m_Names[index-1];
  }

  public int getColumnType(int column)
  	throws Exception
  {
    return m_Types[column-1];
  }

  public final Date getDate(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        // The text must be a whole count of milliseconds since the epoch, so "86400000" is one day
        // past it; formatted date text, or a null field, throws NumberFormatException.
        return new java.sql.Date( new Long( (String)fld ).longValue() );

      case DATE:
        return (java.sql.Date)fld;

      case TIMESTAMP:
        // The timestamp's full millisecond value carries over, time of day included; a TIME column
        // gives null.
        return new java.sql.Date( ((java.sql.Timestamp)fld).getTime() );
    }

    return null;
  }

  public final Date getDate(String fldName)
  	throws Exception
  {
    return getDate( getFieldPosition( fldName ) );
  }

  public final double getDouble(int index)
  	throws Exception
  {
    // A null field gives 0, and BIGINT, which has no case below, gives 0.0.
    Object fld = getObject( index );
    if ( fld == null )
      return 0;

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        // Any text Double accepts works, so "1e3" gives 1000.0; other text throws
        // NumberFormatException.
        return new Double( (String)fld ).doubleValue();

      case SMALLINT:
        return ((Short)fld).doubleValue();

      case FLOAT:
      case DOUBLE:
        return ((Double)fld).doubleValue();

      case REAL:
        return ((Float)fld).doubleValue();

      case INTEGER:
        return ((Integer)fld).doubleValue();

      case DECIMAL:
      case NUMERIC:
        return ((BigDecimal)fld).doubleValue();
    }

    return 0.0;
  }

  public final double getDouble(String fldName)
  	throws Exception
  {
    return getDouble( getFieldPosition( fldName ) );
  }

	/**
	 * Upper-cases the name and compares it exactly with m_Names, so it matches only names stored
	 * in upper case. It returns the 1-based column, or 0 when nothing matches; a 0 then makes
	 * getObject index column -1 and throw ArrayIndexOutOfBoundsException.
	 */
	private int getFieldPosition(String fldName)
	{
		fldName = fldName.toUpperCase();

		for ( int i = 0 ; i < m_Names.length ; i++ )
			if ( fldName.equals( m_Names[i] ) )
				return i+1;

    return 0;
	}

  public final float getFloat(int index)
  	throws Exception
  {
    Object fld = getObject( index );
    if ( fld == null )
      return 0;

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        return new Double( (String)fld ).floatValue();

      case SMALLINT:
        return ((Short)fld).floatValue();

      case FLOAT:
      case DOUBLE:
        return ((Double)fld).floatValue();

      case REAL:
        return ((Float)fld).floatValue();

      case INTEGER:
        return ((Integer)fld).floatValue();

      case DECIMAL:
      case NUMERIC:
        return ((BigDecimal)fld).floatValue();
    }

    return 0.0F;
  }

  public final float getFloat(String fldName)
  	throws Exception
  {
    return getFloat( getFieldPosition( fldName ) );
  }

  public final int getInt(int index)
  	throws Exception
  {
    Object fld = getObject( index );
    if ( fld == null )
      return 0;

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        // Double.intValue truncates toward zero and saturates, so 3.99 gives 3, -2.5 gives -2 and
        // 1e10 gives Integer.MAX_VALUE.
        return new Double( (String)fld ).intValue();

      case SMALLINT:
        return ((Short)fld).intValue();

      case FLOAT:
      case DOUBLE:
        return ((Double)fld).intValue();

      case REAL:
        return ((Float)fld).intValue();

      case INTEGER:
        return ((Integer)fld).intValue();

      case DECIMAL:
      case NUMERIC:
        // BigDecimal.intValue drops the fraction and keeps the low 32 bits, so 4294967297 gives 1.
        return ((BigDecimal)fld).intValue();
    }

    return 0;
  }

  public final int getInt(String fldName)
  	throws Exception
  {
    return getInt( getFieldPosition( fldName ) );
  }

  /**
   * The only numeric getter with a BIGINT case; the others return 0 for that type.
   */
  public final long getLong(int index)
  	throws Exception
  {
    Object fld = getObject( index );
    if ( fld == null )
      return 0;

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        return new Double( (String)fld ).longValue();

      case SMALLINT:
        return ((Short)fld).longValue();

      case FLOAT:
      case DOUBLE:
        return ((Double)fld).longValue();

      case REAL:
        return ((Float)fld).longValue();

      case INTEGER:
        return ((Integer)fld).longValue();

      case BIGINT:
        return ((Long)fld).longValue();

      case DECIMAL:
      case NUMERIC:
        return ((BigDecimal)fld).longValue();
    }

    return 0;
  }

  public final long getLong(String fldName)
  	throws Exception
  {
    return getLong( getFieldPosition( fldName ) );
  }

  /**
   * The request carries 0 as its argument, not m_CursorPos. A monitor rejection returns null
   * before acquire, and a reply count of -1, or a failed send, also gives null.
   */
  public final ResultSetMetaData getMetaData()
  	throws Exception
  {
    String message = "getMetaData";

    if ( m_Session.getSessionMonitor() != null )
    {
      if ( !m_Session.getSessionMonitor().sessionActionBegin( m_Session, message ) )
	    {
        if ( m_Session.isDebug() )
          System.out.println( "Current Operation( " + message + " ) was rejected by SessionMonitor." );

        return null;
    	 }
    }

    ResultSetMetaData meta = null;

    m_Session.acquire();

    try
    {
      if ( m_Session.sendRequest( X.JDBC_ResultSetMetaData, 0, 0, "" ) )
      {
        int cnt = m_Session.receiveResult();

        if ( cnt != -1 )
          meta = m_Session.receiveResultSetMetaData( cnt );
      }
    }
    finally
    {
      m_Session.release();

      if ( m_Session.getSessionMonitor() != null )
        m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
    }

    return meta;
  }

  /**
   * With m_commit on, row 0 is the slot next fills; otherwise the cursor row is used. Before next
   * or setCursorPosition, the cursor is -1 and indexing throws ArrayIndexOutOfBoundsException.
   */
  public final Object getObject(int index)
  	throws Exception
  {
    return m_RS[m_Session.m_commit?0:m_CursorPos][index-1];
  }

  public final Object getObject(String fldName)
  	throws Exception
  {
    return getObject( getFieldPosition( fldName ) );
  }

  public int getPrecision( int column )
  {
    return m_Precision[column-1];
  }

  /**
   * Counts entries of m_RS only; with m_commit on, those are the buffer slots that next refills,
   * not a count fetched from the session.
   */
  public int getRowCount()
  {
    return m_RS == null?0:m_RS.length;
  }

  public int getScale( int column )
  {
    return m_Scale[column-1];
  }

  public final short getShort(int index)
  	throws Exception
  {
    Object fld = getObject( index );
    if ( fld == null )
      return 0;

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        return new Double( (String)fld ).shortValue();

      case SMALLINT:
        return ((Short)fld).shortValue();

      case FLOAT:
      case DOUBLE:
        return ((Double)fld).shortValue();

      case REAL:
        return ((Float)fld).shortValue();

      case INTEGER:
        return ((Integer)fld).shortValue();

      case DECIMAL:
      case NUMERIC:
        return ((BigDecimal)fld).shortValue();
    }

    return 0;
  }

  public final short getShort(String fldName)
  	throws Exception
  {
    return getShort( getFieldPosition( fldName ) );
  }

  /**
   * CHAR and VARCHAR return a null field as null; every other listed type throws
   * NullPointerException on null, and unlisted types such as LONGVARCHAR and BINARY give null.
   */
  public final String getString(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        return (String)fld;

      case SMALLINT:
        return ((Short)fld).toString();

      case INTEGER:
        return ((Integer)fld).toString();

      // -5, -6 and -7 are BIGINT, TINYINT and BIT. Among the typed getters, only getString reads
      // all three; getLong also reads BIGINT.
      case -5:
        return ((Long)fld).toString();

      case FLOAT:
      case DOUBLE:
        return ((Double)fld).toString();

      case REAL:
        return ((Float)fld).toString();

      case -6:
        return ((Byte)fld).toString();

      case -7:
        return ((Boolean)fld).toString();

      case DECIMAL:
      case NUMERIC:
          return ((BigDecimal)fld).toString();

      // java.sql.Date prints as yyyy-mm-dd, and Timestamp below adds hh:mm:ss and a fraction of
      // seconds.
      case DATE:
        return ((java.sql.Date)fld).toString();

      case TIME:
        return ((java.sql.Time)fld).toString();

      case TIMESTAMP:
        return ((java.sql.Timestamp)fld).toString();

    }

    return null;
  }

  public final String getString(String fldName)
  	throws Exception
  {
    return getString( getFieldPosition( fldName ) );
  }

  public final Time getTime(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        // Same millisecond-text rule as getDate; a DATE column has no case here and gives null.
        return new java.sql.Time( new Long( (String)fld ).longValue() );

      case TIME:
        return (java.sql.Time)fld;

      case TIMESTAMP:
        return new java.sql.Time( ((java.sql.Timestamp)fld).getTime() );
	}

    return null;
  }

  public final Time getTime(String fldName)
  	throws Exception
  {
    return getTime( getFieldPosition( fldName ) );
  }

  public final Timestamp getTimestamp(int index)
  	throws Exception
  {
    Object fld = getObject( index );

    switch ( getColumnType( index ) )
    {
      case CHAR:
      case VARCHAR:
        // Same millisecond-text rule as getDate; a TIME column gives null, and a DATE becomes a
        // timestamp at the same millisecond value.
        return new java.sql.Timestamp( new Long( (String)fld ).longValue() );

      case DATE:
        Date day = (java.sql.Date)fld;
        return new java.sql.Timestamp( day.getTime() );

      case TIMESTAMP:
        return (java.sql.Timestamp)fld;
    }

    return null;
  }

  public final Timestamp getTimestamp(String fldName)
  	throws Exception
  {
    return getTimestamp( getFieldPosition( fldName ) );
  }

  /**
   * With m_commit on, each call fetches one row from the session into m_RS[0], replacing the
   * previous row, so previous cannot go back to it. With it off, the call only advances the local
   * cursor.
   */
  public final boolean next()
  	throws Exception
  {
    boolean isOk = false;

    if ( m_Session.m_commit )
    {
      String message = "next";

      if ( m_Session.getSessionMonitor() != null )
      {
      	message = message + ":commit";

        if ( !m_Session.getSessionMonitor().sessionActionBegin( m_Session, message ) )
      	{
          if ( m_Session.isDebug() )
          System.out.println( "Current Operation( " + message + " ) was rejected by SessionMonitor." );

          return false;
      	}
      }

      try
      {
        m_Session.acquire();

        try
        {
      	  if ( m_Session.sendRequest( X.JDBC_ResultSet, X.JDBC_next, m_CursorPos, "" ) )
      	  {
            try
            {
              // Any exception while reading the reply or storing the row, including a null m_RS,
              // is swallowed and returns false without reaching the outer catch.
              m_Session.receiveResult();

              m_RS[0] = m_Session.receiveResultSetOne( m_Types );

              isOk = m_RS[0] != null;
            } catch (Exception ex) { isOk = false; }
          }
        }
        finally
      	{
	        m_Session.release();
  	 	  }

        // Reached only when nothing escaped; if acquire or sendRequest throws, the catch below
        // calls sessionExceptionFired instead, and next still returns false.
        if ( m_Session.getSessionMonitor() != null )
          m_Session.getSessionMonitor().sessionActionEnded( m_Session, message );
      }
      catch ( Exception e )
      {
        if ( m_Session.getSessionMonitor() != null )
          m_Session.getSessionMonitor().sessionExceptionFired( m_Session, message );

        if ( m_Session.isDebug() )
          System.out.println( "ResultSet( next ): " + e.getMessage() );
	   }
	 }
	  else
    {
      // With 3 rows, the cursor goes -1, 0, 1, 2 on successive calls; at 2, 3 < 3 fails, so next
      // returns false and the cursor stays on the last row.
      if ( (m_CursorPos != -2) && (m_CursorPos+1 < m_RS.length) )
      {
        m_CursorPos++;
        isOk = true;
      }
    }

    return isOk;
  }

  /**
   * The cursor moves only when m_commit is off (rows held locally) and never goes below row 0. In
   * every other case it returns false and leaves the cursor unchanged.
   */
  public final boolean previous()
  	throws Exception
  {
    if ( !m_Session.m_commit && (m_CursorPos != -2) )
    {
      if ( m_CursorPos > 0 )
	    {
        m_CursorPos--;
        return true;
      }
    }

    return false;
  }

  /**
   * Rows are 0-based here while columns are 1-based; with 3 rows, positions 0 to 2 are accepted,
   * while -1 and 3 are refused, so the cursor cannot be put back before the first row.
   */
  public final boolean setCursorPosition(int position)
  	throws Exception
  {
    if ( !m_Session.m_commit && (m_CursorPos != -2) )
    {
      if ( (position > -1) && (position < m_RS.length ) )
	    {
        m_CursorPos = position;
        return true;
      }
    }

    return false;
  }

}
