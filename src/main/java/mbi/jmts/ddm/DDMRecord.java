/*
 * Holds one record's field values in an array sized and typed by a DDMFile, and converts values on
 * the way in and out according to each field's type code. Setters turn the given value into the
 * Java type for the field's code, and byte arrays are accepted only for code '6'. Getters turn the
 * stored value into the requested type. Name-based overloads first look up the position through
 * the DDMFile. One constructor builds zeroed defaults, and the other adopts a caller's value
 * array.
 */
package mbi.jmts.ddm;

import java.io.Serializable;
import java.math.BigDecimal;

final public class DDMRecord implements Serializable {
  
  private DDMFile _DDMF = null;
  /**
   * One slot per field of _DDMF, indexed by field position; a null slot reads as a null field.
   */
  private Object[] FLDs = null;
  
  /**
   * @param DDMFile
   */
  public DDMRecord(DDMFile ddmf) {
    _DDMF = ddmf;
    // Each field starts at a typed zero, or "" for '3'. Code '6', any unlisted code, and any slot
    // whose getFieldType call throws stay null, because that exception is swallowed.
    FLDs = new Object[ddmf.getNumberOfField()];
    for(int i=0; i<FLDs.length; i++) {
      try {
        switch(_DDMF.getFieldType(i)) {
        case '0' :
        case '2' :
          FLDs[i] = new Integer(0);
          break;
        case '1' :
        case '9' :
          FLDs[i] = new Short((short)0);
          break;
        case '3' :
          FLDs[i] = new String("");
          break;
        case '4' :
          FLDs[i] = new Float(0);
          break;
        case '5' :
          FLDs[i] = new Double(0);
          break;
        case '7' :
        case '8' :
          FLDs[i] = new BigDecimal(0);
          break;
        }
      } catch(Exception exc) {
      }
    }
  }
  /**
   * @param DDMFile
   * @param Field List
   */
  public DDMRecord(DDMFile ddmf, Object[] flds) {
    _DDMF = ddmf;
    // The array is used as given, so its values must already have the classes the field codes call
    // for; the typed getters cast by code and throw ClassCastException otherwise.
    FLDs = flds;
  }
  // Utility
  public final BigDecimal getBigDecimalField(int pos) throws Exception {
    Object fld = getField(pos);
    // Returns null for a null field and for code '6' or any unlisted code.
    if(fld != null) switch(_DDMF.getFieldType(pos)) {
    case '0' :
    case '2' :
      return new BigDecimal(((Integer)fld).doubleValue());
    case '1' :
    case '9' :
      return new BigDecimal(((Short)fld).doubleValue());
    case '3' :
      // A text field must hold numeric text: "12.50" gives 12.50, and "abc" throws
      // NumberFormatException.
      return new BigDecimal((String)fld);
    case '4' :
      return new BigDecimal(((Float)fld).doubleValue());
    case '5' :
      return new BigDecimal(((Double)fld).doubleValue());
    case '7' :
    case '8' :
      return (BigDecimal)fld;
    }
    return null;
  }
  public final BigDecimal getBigDecimalField(String fldName) throws Exception {
    return getBigDecimalField(_DDMF.getFieldPosition(fldName));
  }
  public final byte[] getByteField(int pos) throws Exception {
    Object fld = getField(pos);
    // Only code '6' yields bytes; any other code, or a null field, gives null.
    return ((fld == null) || (_DDMF.getFieldType(pos) != '6')) ? null : (byte[])fld;
  }
  public final byte[] getByteField(String fldName) throws Exception {
    return getByteField(_DDMF.getFieldPosition(fldName));
  }
  public final DDMFile getDDMFile() throws Exception {
    return _DDMF;
  }
  public final double getDoubleField(int pos) throws Exception {
    Object fld = getField(pos);
    // Unlike the String and BigDecimal getters, a null field throws here, and so do getFloatField,
    // getIntField and getShortField, because all three go through this method.
    if(fld == null) throw new Exception("Field has null value.");
    switch(_DDMF.getFieldType(pos)) {
    case '0' :
    case '2' :
      return (double)((Integer)fld).doubleValue();
    case '1' :
    case '9' :
      return (double)((Short)fld).doubleValue();
    case '3' :
      return (double)Double.valueOf((String)fld);
    case '4' :
      return (double)((Float)fld).doubleValue();
    case '5' :
      return ((Double)fld).doubleValue();
    case '7' :
    case '8' :
      return ((BigDecimal)fld).doubleValue();
    }
    // Code '6' and unlisted codes give 0.
    return 0;
  }
  public final double getDoubleField(String fldName) throws Exception {
    return getDoubleField(_DDMF.getFieldPosition(fldName));
  }
  final public Object getField(int pos) throws Exception {
    return FLDs[pos];
  }
  final public Object getField(String fldName) throws Exception {
    return FLDs[_DDMF.getFieldPosition(fldName)];
  }
  final public float getFloatField(int pos) throws Exception {
    return (float)getDoubleField(pos);
  }
  final public float getFloatField(String fldName) throws Exception {
    return getFloatField(_DDMF.getFieldPosition(fldName));
  }
  final public int getIntField(int pos) throws Exception {
    // The cast truncates toward zero, so a '3' field holding "12.7" gives 12 and "-12.7" gives
    // -12.
    return (int)getDoubleField(pos);
  }
  final public int getIntField(String fldName) throws Exception {
    return getIntField(_DDMF.getFieldPosition(fldName));
  }
  final public short getShortField(int pos) throws Exception {
    // The double is cast to int and then to short, so 40000 wraps to -25536.
    return (short)getDoubleField(pos);
  }
  final public short getShortField(String fldName) throws Exception {
    return getShortField(_DDMF.getFieldPosition(fldName));
  }
  final public String getStringField(int pos) throws Exception {
    Object fld = getField(pos);
    if(fld != null) switch(_DDMF.getFieldType(pos)) {
    case '0' :
    case '2' :
      return ((Integer)fld).toString();
    case '1' :
    case '9' :
      return ((Short)fld).toString();
    case '3' :
      return (String)fld;
    case '4' :
      return ((Float)fld).toString();
    case '5' :
      return ((Double)fld).toString();
    case '7' :
    case '8' :
      return ((BigDecimal)fld).toString();
    }
    // A null field, code '6' and unlisted codes all give "", so an empty result does not tell a
    // null field from an empty one.
    return "";
  }
  final public String getStringField(String fldName) throws Exception {
    return getStringField(_DDMF.getFieldPosition(fldName));
  }
  final public boolean isNull(int pos) throws Exception {
    return (getField(pos) == null) ? true : false;
  }
  final public boolean isNull(String fldName) throws Exception {
    return isNull(_DDMF.getFieldPosition(fldName));
  }
  final public void setField(int pos, byte[] fldData) throws Exception {
    if(_DDMF.getFieldType(pos) == '6') {
      setFieldObj(pos, fldData);
    } else {
      // Bytes for a field that is not '6' are ignored and the old value stays; a message is
      // printed only in debug mode.
      if(_DDMF._DDMS.isDebug()) System.out.println("DDMRecord : byte field error\n");
    }
  }
  final public void setField(int pos, double fldData) throws Exception {
    Object fld = null;
    // Unlisted codes, '6' included, store null and replace the previous value. For '7' and '8',
    // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
    // 0.1000000000000000055511151231257827021181583404541015625.
    switch(_DDMF.getFieldType(pos)) {
    case '0' :
    case '2' :
      fld = new Integer((int)fldData);
      break;
    case '1' :
    case '9' :
      fld = new Short((short)fldData);
      break;
    case '3' :
      // Double.toString puts a decimal point even on whole numbers, so setField(pos, 5) on a '3'
      // field stores "5.0".
      fld = new String(Double.toString(fldData));
      break;
    case '4' :
      fld = new Float((float)fldData);
      break;
    case '5' :
      fld = new Double(fldData);
      break;
    case '7' :
    case '8' :
      fld = new BigDecimal(fldData);
      break;
    }
    setFieldObj(pos, fld);
  }
  final public void setField(int pos, float fldData) throws Exception {
    // float, int and short values widen to double and take the double overload's conversions.
    setField(pos, (double)fldData);
  }
  final public void setField(int pos, int fldData) throws Exception {
    setField(pos, (double)fldData);
  }
  final public void setField(int pos, String fldData) throws Exception {
    Object fld = null;
    switch(_DDMF.getFieldType(pos)) {
    case '0' :
    case '2' :
      // Numeric codes must parse the text and throw otherwise; a '3' field stores the string as
      // given, null included.
      fld = new Integer(fldData);
      break;
    case '1' :
    case '9' :
      fld = new Short(fldData);
      break;
    case '3' :
      fld = fldData;
      break;
    case '4' :
      fld = new Float(fldData);
      break;
    case '5' :
      fld = new Double(fldData);
      break;
    case '7' :
    case '8' :
      fld = new BigDecimal(fldData);
      break;
    }
    setFieldObj(pos, fld);
  }
  final public void setField(int pos, BigDecimal fldData) throws Exception {
    Object fld = null;
    switch(_DDMF.getFieldType(pos)) {
    case '0' :
    case '2' :
      // intValue and shortValue drop the fraction and keep only the low-order bits on overflow;
      // '7' and '8' keep the caller's BigDecimal object itself.
      fld = new Integer(fldData.intValue());
      break;
    case '1' :
    case '9' :
      fld = new Short(fldData.shortValue());
      break;
    case '3' :
      fld = fldData.toString();
      break;
    case '4' :
      fld = new Float(fldData.floatValue());
      break;
    case '5' :
      fld = new Double(fldData.doubleValue());
      break;
    case '7' :
    case '8' :
      fld = fldData;
      break;
    }
    setFieldObj(pos, fld);
  }
  final public void setField(int pos, short fldData) throws Exception {
    setField(pos, (double)fldData);
  }
  final public void setField(String fldName, byte[] fldData) throws Exception {
    // Each name-based setter resolves the position through the DDMFile and then calls the position
    // overload of the same type.
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final public void setField(String fldName, double fldData) throws Exception {
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final public void setField(String fldName, float fldData) throws Exception {
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final public void setField(String fldName, int fldData) throws Exception {
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final public void setField(String fldName, String fldData) throws Exception {
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final public void setField(String fldName, BigDecimal fldData) throws Exception {
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final public void setField(String fldName, short fldData) throws Exception {
    setField(_DDMF.getFieldPosition(fldName), fldData);
  }
  final private void setFieldObj(int pos, Object obj) throws Exception {
    FLDs[pos] = obj;
  }
  final private void setFieldObj(String fldName, Object obj) throws Exception {
    FLDs[_DDMF.getFieldPosition(fldName)] = obj;
  }
}
