/*
 * Holds the values of a multi-part record key with one type code per part, so setKeyValue can
 * store each value as the Java type its code calls for. Type codes come from a caller's array or
 * from a DDMKeyFile, and the values are read back through getKey. Codes '0' and '2' give Integer,
 * '1' and '9' Short, '3' String, '4' Float, '5' Double, and '7' and '8' BigDecimal; any other code
 * stores null.
 */
package mbi.jmts.ddm;

import java.math.BigDecimal;

final public class DDMKey {
  
  /**
   * Parallel to KeyType: Key[i] holds the value whose type code is KeyType[i].
   */
  private Object[] Key = null;
  private char[] KeyType = null;
  
  public static final int KEY_EQ = 0;
  public static final int KEY_GT = 1;
  public static final int KEY_GE = 2;
  public static final int KEY_LT = 3;
  public static final int KEY_LE = 4;
  
  /**
   * Call Sample.
   * <p>
   * char[] KeyType1 = new char[2];
   * KeyType1[0] = '3';
   * KeyType1[1] = '3';
   * DDMKey DDMKEY = new DDMKey(KeyType1);
   *
   * @param char key type
   */
  public DDMKey(char[] keyType) {
    // The codes are copied, so later changes to the caller's array do not affect this key; all
    // values start null.
    Key = new Object[keyType.length];
    KeyType = new char[keyType.length];
    for(int i=0; i<keyType.length; i++) {
      KeyType[i] = keyType[i];
    }
  }
  /**
   * @param Object[] key value
   * @exception Exception Error
   */
  public DDMKey(DDMKeyFile ddmkf, Object[] key) throws Exception {
    // The caller's array itself becomes the value store, so setKeyValue and refresh write into it;
    // one type code is fetched per element.
    Key = key;
    KeyType = new char[key.length];
    for(int i=0; i<key.length; i++) {
      KeyType[i] = ddmkf.getKeyType(i);
    }
  }
  /**
   * @param int Number of key
   * @exception Exception Error
   */
  public DDMKey(DDMKeyFile ddmkf, int keyCount) throws Exception {
    Key = new Object[keyCount];
    KeyType = new char[keyCount];
    for(int i=0; i<keyCount; i++) {
      KeyType[i] = ddmkf.getKeyType(i);
    }
  }
  // Utility
  public Object[] getKey() throws Exception {
    return Key;
  }
  public char getKeyType(int pos) throws Exception {
    return KeyType[pos];
  }
  public int getNumberOfKey() throws Exception {
    return Key.length;
  }
  /**
   * Clears the values but keeps the type codes, so the key can be refilled for another lookup.
   */
  public void refresh() {
    for(int i=0; i<Key.length; i++) {
      Key[i] = null;
    }
  }
  private void setKey(int pos, Object keyValue) throws Exception {
    Key[pos] = keyValue;
  }
  public void setKeyValue(int pos, double value) throws Exception {
    Object key = null;
    // Narrowing casts truncate: 3.9 into a '0' part gives 3. A '3' part gets String.valueOf text,
    // so 5 passed as a double becomes "5.0".
    switch(KeyType[pos]) {
    case '0' :
    case '2' :
      key = new Integer((int)value);
      break;
    case '1' :
    case '9' :
      key = new Short((short)value);
      break;
    case '3' :
      key = String.valueOf(value);
      break;
    case '4' :
      key = new Float((float)value);
      break;
    case '5' :
      key = new Double(value);
      break;
    case '7' :
    case '8' :
      key = new BigDecimal(value);
      break;
    }
    setKey(pos, key);
  }
  public void setKeyValue(int pos, float value) throws Exception {
    Object key = null;
    switch(KeyType[pos]) {
    case '0' :
    case '2' :
      key = new Integer((int)value);
      break;
    case '1' :
    case '9' :
      key = new Short((short)value);
      break;
    case '3' :
      key = String.valueOf(value);
      break;
    case '4' :
      key = new Float(value);
      break;
    case '5' :
      key = new Double(value);
      break;
    case '7' :
    case '8' :
      key = new BigDecimal(value);
      break;
    }
    setKey(pos, key);
  }
  public void setKeyValue(int pos, int value) throws Exception {
    Object key = null;
    switch(KeyType[pos]) {
    case '0' :
    case '2' :
      key = new Integer(value);
      break;
    case '1' :
    case '9' :
      // An int outside the short range wraps: 70000 stored in a '1' part becomes 4464.
      key = new Short((short)value);
      break;
    case '3' :
      key = String.valueOf(value);
      break;
    case '4' :
      key = new Float(value);
      break;
    case '5' :
      key = new Double(value);
      break;
    case '7' :
    case '8' :
      key = new BigDecimal((double)value);
      break;
    }
    setKey(pos, key);
  }
  /**
   * Numeric codes parse the text and throw on input that does not parse, such as "abc" for a '0'
   * part.
   */
  public void setKeyValue(int pos, String value) throws Exception {
    Object key = null;
    switch(KeyType[pos]) {
    case '0' :
    case '2' :
      key = new Integer(value);
      break;
    case '1' :
    case '9' :
      key = new Short(value);
      break;
    case '3' :
      key = value;
      break;
    case '4' :
      key = new Float(value);
      break;
    case '5' :
      key = new Double(value);
      break;
    case '7' :
    case '8' :
      key = new BigDecimal(value);
      break;
    }
    setKey(pos, key);
  }
  public void setKeyValue(int pos, short value) throws Exception {
    Object key = null;
    switch(KeyType[pos]) {
    case '0' :
    case '2' :
      key = new Integer((int)value);
      break;
    case '1' :
    case '9' :
      key = new Short(value);
      break;
    case '3' :
      key = String.valueOf(value);
      break;
    case '4' :
      key = new Float(value);
      break;
    case '5' :
      key = new Double(value);
      break;
    case '7' :
    case '8' :
      key = new BigDecimal((double)value);
      break;
    }
    setKey(pos, key);
  }
}
