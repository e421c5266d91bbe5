package mbi.jmts.ddm;

/**
 * Result and objRec are defined public, allow users to have convenient access.
 */

public final class Result
{
      /**
       * Generic return value for any DDM(file) IO operation.
       */  
      public boolean bReturn; 
      /**
       * Easy-to-read error message 
       */
      public String strMsg = null;
      /**
       * Return values for read.Keys, read.Recs, and so on.
       */
      public Object[] objRec = null;
      /**
       * Records count
       */
      public int iA;
      /**
       * Keys count
       */
      public int iB;
      /**
       * Field number
       */
      public int iC;
      
      /**
       * Constructor with default value.
       * <br>bReturn=false
       * <br>strMsg=null
       * <br>objRec=null
       */
      public Result()
      {
        this(false, null, null);
      }
      
      /**
       * Constructor with given values.
       */
      public Result( boolean bReturn, String strMsg, Object[] objRec)
      {
          this.bReturn = bReturn;
          this.strMsg = strMsg;
          this.objRec = objRec;
      }
}
