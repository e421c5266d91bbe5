package mbi.jmts.dpc;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * This class wraps all parameters operation, used by Dpc.
 * <br>Value setting and retrieving are the same as Java primitive type(see java.sql.ResultSet),
 * <br>for example : Integer,String,BigDecimal,etc, and
 * <br>Programming Type is required when intialized a DPCParameter
 * <br>
 * <p>Example :
 *  <pre>
      DPCParameter p = new DPCParameter( 3 ); //get parameter ready, defining it has 3 parameters
      p.setParmAttribute(0, DPCParameter.Text,      8.0); //define (p,d) here
      p.setParmAttribute(1, DPCParameter.Text,      15.0);
      p.setParmAttribute(2, DPCParameter.Pack,      8.0);
      p.setParm(0, SGuid);  //setParm, you can do it again if needed
      p.setParm(1, "tt"); //setParm, you can do it again if needed
      p.setParm(2, 100);  //setParm, you can do it again if needed
      
      DPC dpc = new DPC(mySession,"LIBNAME","PGMNAME");
 * </pre>
 */
public class DPCParameter implements Serializable
{
        private Object[] pgmParms = null;
        private short[] parmTypes = null;
        private double[] parmLens = null;
        /**
         * Easy-to-read error message of a Dpc call.
         */
        public String strMsg = null;
        /**
         * Generic return value of a Dpc call.
         */
        public boolean bReturn;
                
  /**
   * <br>ParmType: <font color="red">Text</font> -- alphanumerical expression, such as 1.String in java.
   */
        public final static short Text    = 1;
      /**
	 * <br>ParmType: <font color="red">Pack</font> -- numerical expression with dot; such as 4.BigDecimal in java.
	 */
        public final static short Pack   = 2;
      /**
	 * <br>ParmType: <font color="red">Zone</font> -- numerical expression without dot; such as 4.BigDecimal in java.
	 */        
        public final static short Zone   = 3;

        /**
         * Constructor
         * @param numOfParm num of parameters
         */

        public DPCParameter( int numOfParm )
        {
          pgmParms = new Object[numOfParm];
          parmTypes = new short[numOfParm];
          parmLens = new double[numOfParm];
          bReturn = false;
        }
        
        /**
         *Get BigDecimal value of parameter No. pos
         */
        public final BigDecimal getBigDecimalParm( int pos ) throws Exception
        {
          Object parm = getParmObj(pos);
          switch ( parmTypes[pos] ) {
          case Text :   return new BigDecimal( (String) parm );
          case Pack :
          case Zone :   return (BigDecimal) parm;
        }
        return null;
        }
        
        /**
         *Get double value of parameter No. pos
         */
        public final double getDoubleParm( int pos) throws Exception
        {
          Object parm = getParmObj(pos);
          switch ( parmTypes[pos] ) {
          case Text :   return Double.valueOf( (String) parm).doubleValue();
          case Pack : 
          case Zone :   return ( (BigDecimal) parm).doubleValue();
          }return 0.0f;
        }
         
        /**
         *Get float value of parameter No. pos
         */
        public final float getFloatParm( int pos )  throws Exception
        {
          return (float) getDoubleParm(pos);
        }

        /**
         *Get integer value of parameter No. pos
         */
        public final int getIntParm( int pos )  throws Exception
        {
          return (int) getDoubleParm(pos);
        }

        
        /**
         *get parameter length of double value for all parameters.
         */
        public final double[] getParmLens() throws Exception
        {
          return parmLens;
        }
        
        /**
         * get object value of parameter No.pos
         */
        public final Object getParmObj( int pos )  throws Exception
        {
          return pgmParms[pos];
        }
        
        /**
         *get parameter type of short value for all parameters.
         */
        public final short[] getParmTypes() throws Exception
        {
          return parmTypes;
        }
        
        /**
         *Get short value of parameter No. pos
         */
        public final short getShortParm( int pos )  throws Exception
        {
          return (short) getDoubleParm(pos);
        }
        
        /**
         *Get String value of parameter No. pos
         */
        public final String getStringParm( int pos )  throws Exception
        {
          Object parm = getParmObj(pos);
          switch ( parmTypes[pos] ) {
          case Text :   return (String) parm;
          case Pack : 
          case Zone :   return ( (BigDecimal) parm).toString();
          }return null;
        }
        
        //setParm
        /**
         *Set double value to parameter No. pos
         */
        public final void setParm( int pos, double parm) throws Exception
        {
          setParm( pos, Double.toString(parm),parmTypes[pos],parmLens[pos]);
        }
        
        public final void setParm( int pos, double parm, short type, double length ) throws Exception
        {
          setParm( pos, Double.toString(parm), type, length );
        }
        
        /**
         *Set float value to parameter No. pos
         */
        public final void setParm( int pos, float parm ) throws Exception
        {
          setParm( pos, Float.toString(parm), parmTypes[pos], parmLens[pos]);
        }

        public final void setParm( int pos, float parm, short type, double length ) throws Exception
        {
          setParm( pos, Float.toString(parm), type, length );
        }
 
        public final void setParm( int pos, int parm ) throws Exception
        {
          setParm( pos, Integer.toString(parm), parmTypes[pos], parmLens[pos]);
        }
          
        public final void setParm( int pos, int parm, short type, double length ) throws Exception
        {
          setParm( pos, Integer.toString(parm), type, length);
        }                 
        
        /**
         * Set String value to parameter No. pos
         */
        public final void setParm( int pos, String parm ) throws Exception
        {
          Object parmObj = null;
          switch ( parmTypes[pos] ) {
            case Text :   parmObj =  parm;
                  break;
            case Pack : 
            case Zone :   parmObj = new BigDecimal(parm);
          }
          setParmObj( pos, parmObj, parmTypes[pos], parmLens[pos] );
        }
                
        public final void setParm( int pos, String parm, short type, double length ) throws Exception
        {
          Object parmObj = null;
          switch (  type ) {
            case Text :   parmObj =  parm;
                  break;
            case Pack : 
            case Zone :   parmObj = new BigDecimal(parm);
          }
          setParmObj( pos, parmObj, type, length );
        }
        
        /**
         *Set BigDecimal value to parameter No. pos
         */
        public final void setParm( int pos, BigDecimal parm ) throws Exception
        {
          Object parmObj = null;
          switch ( parmTypes[pos] ) {
            case Text :   parmObj =  parm.toString();
                  break;
            case Pack : 
            case Zone :   parmObj =  parm;
          }
          setParmObj( pos, parmObj, parmTypes[pos], parmLens[pos] );
        }
                
        public final void setParm( int pos, BigDecimal parm, short type, double length ) throws Exception
        {
          Object parmObj = null;
          switch (  type ) {
            case Text :   parmObj =  parm.toString();
                  break;
            case Pack : 
            case Zone :   parmObj =  parm;
          }
          setParmObj( pos, parmObj, type, length );
        }        
        
        /**
         *Set short value to parameter No. pos
         */
        public final void setParm( int pos, short parm ) throws Exception
        {
          setParm( pos, Short.toString(parm), parmTypes[pos], parmLens[pos]);
        }
                
        public final void setParm( int pos, short parm, short type, double length ) throws Exception
        {
          setParm( pos, Short.toString(parm), type, length);
        }
        
        /**
         * Parameter No. pos initialized with an empty value of its type
         */
        public final void setParmAttribute( int pos, short type, double length ) throws Exception
        {
          Object parmObj = null;
          switch (type) {
            case Text :   parmObj =  new String("");
                 break;
            case Pack : 
            case Zone :   parmObj =  new BigDecimal(0.0D);
          }
          setParmObj( pos, parmObj, type, length );
        }
        
/////////////////////////////////////////////////////////////////////////
        
        private final void setParmObj( int pos, Object parm, short type, double length ) throws Exception
        {
          parmTypes[pos] = type;
          parmLens[pos] = length;
          pgmParms[pos] = parm;
        }
}
