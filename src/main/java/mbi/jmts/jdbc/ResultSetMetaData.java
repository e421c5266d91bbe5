/*
 * Holds per-column descriptions of a query result as parallel arrays, set once in the constructor
 * and read through accessors that take a 1-based column number and index column-1.
 */
package mbi.jmts.jdbc;

public final class ResultSetMetaData
{

  private boolean[] m_AutoIncrement = null;
  private boolean[] m_CaseSensitive = null;
  private boolean[] m_Searchable = null;
  private boolean[] m_Currency = null;
  private boolean[] m_Signed = null;
  private boolean[] m_ReadOnly = null;
  private boolean[] m_Writable = null;
  private boolean[] m_DefinitelyWritable = null;

  private int[] m_Types = null;
  private int[] m_ColumnDisplaySize = null;
  private int[] m_Precision = null;
  private int[] m_Scale = null;
  private int[] m_Nullable = null;

  private String[] m_ColumnNames = null;
  private String[] m_ColumnLable = null;
  private String[] m_SchemaName = null;
  private String[] m_TableName = null;
  private String[] m_CatalogName = null;


  /**
   * Unpacks fixed slots: flags 0 to 7 are auto-increment, case-sensitive, searchable, currency,
   * signed, read-only, writable and definitely-writable. Sizes 0 to 4 are type, display size,
   * precision, scale and nullable, and names 0 to 4 are column name, label, schema, table and
   * catalog. Each slot must have at least 8, 5 and 5 entries, or ArrayIndexOutOfBoundsException is
   * thrown; the inner arrays are kept by reference.
   */
  public ResultSetMetaData(boolean[][] flags, int[][] sizes, String[][] names)
  {
    m_AutoIncrement = flags[0];
    m_CaseSensitive = flags[1];
    m_Searchable = flags[2];
    m_Currency = flags[3];
    m_Signed = flags[4];
    m_ReadOnly = flags[5];
    m_Writable = flags[6];
    m_DefinitelyWritable = flags[7];

    m_Types = sizes[0];
    m_ColumnDisplaySize = sizes[1];
    m_Precision = sizes[2];
    m_Scale = sizes[3];
    m_Nullable = sizes[4];

    m_ColumnNames = names[0];
    m_ColumnLable = names[1];
    m_SchemaName = names[2];
    m_TableName = names[3];
    m_CatalogName = names[4];
 }

  public String getCatalogName( int column )
  {
    return m_CatalogName[column-1];
  }

  /**
   * The count is the length of the type array alone; the other arrays are assumed to match it.
   */
  public int getColumnCount()
  {
    return m_Types.length;
  }

  public int getColumnDisplaySize( int column )
  {
    return m_ColumnDisplaySize[column-1];
  }

  public String getColumnLabel( int column )
  {
    return m_ColumnLable[column-1];
  }

  public String getColumnName( int column )
  {
    return m_ColumnNames[column-1];
  }

  public int getColumnType( int column )
  {
    return m_Types[column-1];
  }

  public int getPrecision( int column )
  {
    return m_Precision[column-1];
  }

  public int getScale( int column )
  {
    return m_Scale[column-1];
  }

  public String getSchemaName( int column )
  {
    return m_SchemaName[column-1];
  }

  public String getTableName( int column )
  {
    return m_TableName[column-1];
  }

  public boolean isAutoIncrement( int column )
  {
    return m_AutoIncrement[column-1];
  }

  public boolean isCaseSensitive( int column )
  {
    return m_CaseSensitive[column-1];
  }

  public boolean isCurrency( int column )
  {
    return m_Currency[column-1];
  }

  public boolean isDefinitelyWritable( int column )
  {
    return m_DefinitelyWritable[column-1];
  }

  /**
   * Returns the stored int code, not a boolean, so a caller can tell more than two states apart.
   */
  public int isNullable( int column )
  {
    return m_Nullable[column-1];
  }

  public boolean isReadOnly( int column )
  {
    return m_ReadOnly[column-1];
  }

  public boolean isSearchable( int column )
  {
    return m_Searchable[column-1];
  }

  public boolean isSigned( int column )
  {
    return m_Signed[column-1];
  }

  public boolean isWritable( int column )
  {
    return m_Writable[column-1];
  }
}
