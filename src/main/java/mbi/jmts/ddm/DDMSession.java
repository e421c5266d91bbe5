/*
 * Carries DDM file traffic over the socket that AbstractSession opens. The constructors run a
 * handshake. After that, the protected send and receive methods write requests, keys and records,
 * and read back status flags, file layouts and record sets. Each exchange starts with plain values
 * on m_output or m_input, such as status flags, counts and request codes. Bulk bodies go through
 * the streams from getDeflater and getInflater, and deflated is called once a body is written.
 * Field values share one type-code scheme in sendObject and receiveRecords. In the send and
 * receive methods, an IOException closes the session and tells any session monitor which method
 * failed. Other errors are reported only in debug mode, and in sendKey and sendRecord they also
 * close the session.
 */
package mbi.jmts.ddm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import mbi.jmts.common.AbstractSession;

/**
 * DDMSession is a virtual session used by DDM operations such as DDMFile.
 * <br> A DDMSession can be used to create DDM data files to the a mainframe,
 * and to write/read data record to a mainframe.
 * Any specific DDM IO (such as open File for write, read/write Record, lock/unlock, etc)
 *  has to start from a DDMSession and end with a DDMSession.
 * <br>
 * Example:
 * <pre>
 *   DDMSession session = new DDMSession( user, hostNode, port);
 *   DDMFile file = new DDMFile(session, fileName);
 *   try
 *   {
 *      open => get => update => save/update/delete => close
 *   }
 *   catch( Exception e) {}
 *   session.closeSession();
 * </pre>
 */

public final class DDMSession extends AbstractSession
{
  /**
   * Constructor, debug to false;
   */
  public DDMSession( String userID, String ip, int port  ) throws Exception
  {
      // Delegates with debug off, and the handshake passes that flag on to the server.
      this( userID,ip,port,false);
  }
  
  /**
   * Constructor.
   * @param debug debug mode, meaning exception info output
   */
  public DDMSession( String userID, String ip, int port, boolean debug  ) throws Exception
  {
      super( userID, ip, port, debug);
      try {
      // Both streams wrap the socket in buffers, so nothing reaches the server until flush is
      // called. For that reason each send method below, apart from the helper sendObject, ends
      // with a flush.
      m_output = new DataOutputStream(new BufferedOutputStream( m_socket.getOutputStream()));
      m_input = new DataInputStream(new BufferedInputStream( m_socket.getInputStream()));
      ((DataOutputStream)m_output).writeInt( 1 );
      ((DataOutputStream)m_output).writeUTF ( m_user );
      ((DataOutputStream)m_output).writeBoolean ( isDebug());
      // The handshake written above (the int 1, the user ID and the debug flag) is flushed before
      // build_faststream is set up on these same two streams.
      m_output.flush();
      build_faststream(m_input, m_output);
      } catch (Exception e) {
        // Any failure during setup closes the session before the exception is rethrown, so a
        // half-built session is not left open.
        closeSession();
        throw e;
      }
  }
  
  /**
   * <br>Receive file info for a just opended File,
   * @return Result.objRec: Object[0] int[], Object[1] String[], Object[2] char[], Object[3] char[]
   */
  protected Result receiveFileID( )
  {
      Result rc = new Result();
      try {
        DataInputStream DIS = (DataInputStream)m_input;
        // The status flag is read from the plain stream, and the layout body follows through the
        // inflater stream only when the flag is true.
        rc.bReturn = DIS.readBoolean();
        if (!rc.bReturn) {
          // The error text is read only in debug mode, matching the debug flag sent in the
          // handshake; without debug, only the false flag is read.
          if (isDebug()) {
            rc.strMsg = DIS.readUTF();
            System.out.println("DDMSession (receiveFileID) : " +rc.strMsg);
          }
          return rc;
        }
        
        DataInputStream input = DDMSession.this.getInflater();

        // iA, iB and iC arrive in this order. iB sizes the key-type array and iC sizes the three
        // per-field arrays.
        rc.iA = input.readInt();
        rc.iB = input.readInt();
        rc.iC = input.readInt();
        String[] fldName = new String[rc.iC];
        char[] fldType = new char[rc.iC];
        int[] fldLen = new int[rc.iC];
        char[] keyType = new char[rc.iB];
        // The arrays arrive one after another, not interleaved: iC lengths, iC type chars, iB
        // key-type chars, then iC names. For example, iC = 2 and iB = 1 means 2 ints, 2 chars, 1
        // char and then 2 UTF strings.
        for (int i = 0; i < rc.iC; i++) {
          fldLen[i] = input.readInt();
        }
        
        for (int i = 0; i < rc.iC; i++) {
          fldType[i] = input.readChar();
        }
        
        for (int i = 0; i < rc.iB; i++) {
          keyType[i] = input.readChar();
        }
        
        for (int i = 0; i < rc.iC; i++) {
          fldName[i] = input.readUTF();
        }
        // objRec holds lengths at 0, names at 1, field types at 2 and key types at 3, and callers
        // read it by these positions.
        rc.objRec = new Object[4];
        rc.objRec[0] = fldLen;
        rc.objRec[1] = fldName;
        rc.objRec[2] = fldType;
        rc.objRec[3] = keyType;
      }catch(IOException e) {
        rc.bReturn = false;
        // After a read failure the position in the stream is unknown, so the session is closed
        // rather than reused, and the monitor is told which method hit it.
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"receiveFileID");
        }
      }catch (Exception e) {
        // Other exceptions, such as a negative array size from a bad count, leave the session open
        // and only mark the result as failed.
        rc.bReturn = false;
        if (isDebug()) {
          System.out.println("DDMSession (receiveFileID) : "+e.toString());
        }
      }
      
      return rc;
        
  }
  
  /**
   * <br>Get all matched records from a just finished opened batch DDM mainframe call.
   * <br>The objRec[0] includes all matched records.
   * @return Result.objRec.Length() : 1<br>
   * objRec[0].Object[][] records of record.
   */
  protected Result receiveRecords( char[] fldType)
  {
    Result rc = new Result();
    Object[][] records = null;
    Object tmpO=null;

    try {
      DataInputStream DIS = (DataInputStream)m_input;
      rc.bReturn = DIS.readBoolean();
      if ( !rc.bReturn ) {
        if (isDebug()) {
          rc.strMsg = DIS.readUTF();
          System.out.println("DDMSession (receiveRecords) : "+rc.strMsg);
        }
        return rc;
      }
      // The record count comes from the plain stream before any body. The field count is not sent
      // but is taken from fldType, so fldType must match the layout the server writes.
      rc.iA = DIS.readInt();
      
      // The array is built even for zero records. A successful empty read therefore returns an
      // Object[0][n] in objRec[0] and never touches the inflater.
      records = new Object[rc.iA][fldType.length];
      if (rc.iA != 0) {
        
        DataInputStream input = DDMSession.this.getInflater();
        
        for (int i=0; i<rc.iA; i++) {
          for (int j=0; j<fldType.length; j++) {
            // Each field starts with a presence flag. False means null, and no value follows it.
            if (!input.readBoolean()) {
              tmpO=null;
            }else {
              // Codes '0' and '2' read an int and '1' and '9' a short. '3' reads a UTF string, '4'
              // a float and '5' a double. '6' reads a length-prefixed byte array, and '7' and '8'
              // a decimal sent as text. sendObject writes the same codes. For fldType {'0','3'}, a
              // record (5, null) arrives as true, int 5, false.
              switch (fldType[j]) {
                case '0' :
                case '2' :
                  tmpO = new Integer(input.readInt());
                  break;
                case '1' :
                case '9' :
                  tmpO = new Short(input.readShort());
                  break;
                case '3' :
                  tmpO = new String(input.readUTF());
                  break;
                case '4' :
                  tmpO = new Float(input.readFloat());
                  break;
                case '5' :
                  tmpO = new Double(input.readDouble());
                  break;
                case '6' :
                  // The byte count comes before the bytes, and readFully blocks until that many
                  // bytes have been read.
                  int tmpi = input.readInt();
                  byte[] bytefld = new byte[tmpi];
                  input.readFully(bytefld);
                  tmpO = bytefld;
                  break;
                case '7' :
                case '8' :
                  // Decimals travel in their string form, so the value keeps the exact scale the
                  // server wrote.
                  tmpO = new BigDecimal(input.readUTF());
                  break;
              }//case
           
            
            }
            records[i][j] = tmpO;
            
          }//forj
        }//fori
      }//if!=0
      
      rc.objRec = new Object[1];
      rc.objRec[0] = records;
      return rc;
    }catch(IOException e) {
      closeSession();
      if (isDebug()) {
        System.out.println("session was disconnected.");
      }
      if (DDMSession.this.getSessionMonitor() != null) {
        DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"receiveRecords");
      }
    }catch (Exception e) {
      if (isDebug()) {
        System.out.println("DDMSession (ReceiveRecords) : "+e.toString());
      }
    }
    // Every exception ends here, so on failure callers get null rather than a failed Result and
    // must check for it; non-I/O errors leave the session open.
    return null;
  }
  
  /**
   * <br>Receive DDM call result.
   */
  protected Result receiveResult( )
  {
      Result rc = new Result();
      try 
      {
        DataInputStream DIS = (DataInputStream)m_input;
        // Only a status flag comes back, and on failure the message follows only in debug mode.
        rc.bReturn = DIS.readBoolean();
        if ( !rc.bReturn && isDebug()) 
        {
          rc.strMsg = DIS.readUTF();
          System.out.println("DDMSession (receiveResult) : " +rc.strMsg);
        }
      }catch(IOException e) {
        // On I/O failure the returned bReturn is false, either by default or from the flag already
        // read.
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"receiveResult");
        }
      }catch(Exception e) {
        if (isDebug()) {
          System.out.println("DDMSession (receiveResult) : "+e.toString());
        }
      }
      return rc;
  }
  
  /**
   * <br>Send a DDMKey to the attached mainframe.
   * <br> usually for saveRecord, saveKey.
   */
  protected boolean sendKey( DDMKey ddmk )
  {
      try 
      {
        DataOutputStream DOS = (DataOutputStream)m_output;
        // A null key is sent as a count of 0 with no body, and the deflater is not used.
        if (ddmk == null) {
          DOS.writeInt(0);
          DOS.flush();
          return true;
        }
        Object[] key = ddmk.getKey();
        int count = 0;
        // calculate key's length from the 1st 'null' object
        if ( key[key.length-1] == null ) {
          for( int i = 0; i < key.length; i++ )
              if (key[i]==null) 
                {
                    count = i;
                    break;
                }
        }
        else
            count = key.length;
        
        // The count goes on the plain stream. The key values follow through the deflater stream,
        // each written with the type from ddmk.getKeyType.
        DOS.writeInt( count );
        
        DataOutputStream output = getDeflater();
        
        for( int i = 0; i < count; i++ )
            sendObject( output, key[i], ddmk.getKeyType(i));
        
        // The body written through getDeflater is followed by deflated and then a flush of the
        // plain stream. sendRecord uses the same order.
        deflated();
        DOS.flush();
        
        return true;
      }catch(IOException e) {
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"sendKey");
        }
      }catch(Exception e) {
        // Unlike the receive methods, a non-I/O error while sending also closes the session,
        // because part of the frame may already be written.
        closeSession();
        if (isDebug()) {
          System.out.println("DDMSession (sendKey) : "+e.toString());
        }
      }
      return false;
  }
  
  /**
   * Writes one field as a presence flag followed by its value, in the type-code format that
   * receiveRecords reads. The object must be the Java class its code expects, or the cast fails.
   * Every exception is rethrown unchecked so that the calling send method's catch reports the
   * failure, and I/O errors close the session and notify the monitor first.
   */
  private void sendObject(DataOutputStream output, Object obj, char type)
  {
      try
      {
          if (obj==null){
            output.writeBoolean(false);
          }
          else{
            output.writeBoolean(true);
            switch (type) 
          {   
            case '1' : 
                output.writeShort( ((Short)obj).shortValue());
                break;
            case '0' : 
                output.writeInt( ((Integer)obj).intValue());
                break;
            case '3' : 
                output.writeUTF( (String) obj);
                break;
            case '4' : 
                output.writeFloat( ((Float)obj).floatValue());
                break;
            case '2' : 
                output.writeInt( ((Integer)obj).intValue());
                break;
            case '5' : 
                output.writeDouble(((Double)obj).doubleValue());
                break;
            case '7':
            case '8' : 
                output.writeUTF(((BigDecimal)obj).toString() );
                break;
            case '9' : 
                output.writeShort( ((Short)obj).shortValue());
                break;
            // Byte arrays are written with their length first, so the reader knows how many bytes
            // to take.
            case '6' :
              byte[] btmp = (byte[]) obj;
              output.writeInt( btmp.length);
              output.write( btmp);
              break;
          }
        }
      }catch(IOException e) {
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"sendObject");
        }
        throw new RuntimeException(e);
      }catch(Exception e) {
      
        if (isDebug()) {
          System.out.println("DDMSession (sendObj) : "+e.toString());
        }
        throw new RuntimeException(e);
      }
  }
  
  /**
   * <br> Send DDMRecords to the attached mainframe.
   * @param ddmr an array of DDMRecord
   */
  protected boolean sendRecord( DDMRecord[] ddmr )
  {
      
      
      try
      {
        // Records are written back to back with no record count, and each one uses the field types
        // of its own DDMFile.
        DataOutputStream output = getDeflater();
        for (int i = 0; i < ddmr.length; i++) {
          char[] fldType = ddmr[i].getDDMFile().FieldsType;
          for( int j = 0; j < fldType.length; j++ )
            sendObject( output, ddmr[i].getField(j), fldType[j] );
        }
        deflated();
        m_output.flush();
        return true;
      }catch(IOException e) {
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"sendRecord");
        }
      }catch(Exception e) {
        closeSession();
        if (isDebug()) {
          System.out.println("DDMSession (sendRecord) : "+e.toString());
        }
      }
      return false;
  }
  
  /**
   * <br> Send a DDMRecord to the attached mainframe.
   * @param ddmr a DDMRecord
   */
  protected boolean sendRecord( DDMRecord ddmr )
  {
      try
      {
          
        char[] fldType = ddmr.getDDMFile().FieldsType;
       // if zero-field record, return true.
        if (fldType.length == 0)
          return true;
        DataOutputStream output = getDeflater();
        // Fields go through the deflater stream in column order, and a null field is sent as an
        // absent flag with no value.
        for( int i = 0; i < fldType.length; i++ )
          sendObject( output, ddmr.getField(i), fldType[i] );
        
        deflated();
        m_output.flush();
        return true;
      }catch(IOException e) {
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"sendRecord");
        }
      }catch(Exception e) {
        closeSession();
        if (isDebug()) {
          System.out.println("DDMSession (sendRecord) : "+e.toString());
        }
      }
      return false;
  }
  
  /**
   * <br> Send a DDM operation to the attached mainframe.
   * @return boolean.
   */
  protected boolean sendRequest( int joba, int jobb , int jobc, String parm)
  {
      try
      {
          DataOutputStream DOS = (DataOutputStream)m_output;
          // The request is three ints followed by a parameter string. It is written straight to
          // the plain stream, not through the deflater, and flushed at once.
          DOS.writeInt( joba );
          DOS.writeInt( jobb );
          DOS.writeInt( jobc );
          DOS.writeUTF( parm );
          DOS.flush();
          return true;
      }catch(IOException e) {
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DDMSession.this.getSessionMonitor() != null) {
          DDMSession.this.getSessionMonitor().sessionDisconnected(DDMSession.this,"sendRequest");
        }
      }catch(Exception e) {
        // A non-I/O failure here leaves the session open and only returns false.
        if (isDebug()) {
          System.out.println("DDMSession (sendRequest) : "+e.toString());
        }
      }
      return false;
  }
}
