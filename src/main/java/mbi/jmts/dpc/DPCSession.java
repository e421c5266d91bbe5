/*
 * Carries program-call traffic over the socket that AbstractSession opens. After the same
 * handshake as the DDM session, sendRequest writes the library, the program and the parameters,
 * and one of the receiveParm methods reads the outcome. Counts and status flags use the plain
 * streams, while parameter values go through the streams from getDeflater and getInflater. Each
 * parameter travels as text and is rebuilt using the types and lengths that the caller's
 * DPCParameter already holds. I/O errors close the session and notify any session monitor.
 */
package mbi.jmts.dpc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import mbi.jmts.common.AbstractSession;

/**
 * DPC Session is a virtual connection between client and Mainframe (as server).
 * <br>Example :
 *  <pre>
      DPCSession session = new DPCSession( user, hostNode, port);
      session.closeSession();
   </pre>
 * DPC Session can be used many times and won't be closed until you are done!
 */

public final class DPCSession extends AbstractSession {

    /**
     * constructor, debug to false.
     */
    public DPCSession( String userID, String ip, int port) throws Exception
    {
      this( userID, ip, port, false );
    }

    /**
	 * constructor.
	 * @param debug debug mode, meaning exception info output
	 */
    public DPCSession( String userID, String ip, int port, boolean debug) throws Exception
    {
      super( userID,ip,port,debug);
      try {
      m_output = new DataOutputStream(new BufferedOutputStream( m_socket.getOutputStream()));
      m_input = new DataInputStream(new BufferedInputStream( m_socket.getInputStream()));
      ((DataOutputStream)m_output).writeInt( 1 );
      ((DataOutputStream)m_output).writeUTF ( m_user );
      ((DataOutputStream)m_output).writeBoolean ( isDebug());
      // The handshake is flushed before build_faststream is set up on the same streams.
      m_output.flush();
      build_faststream(m_input, m_output);
      } catch (IOException e) {
        // Only an IOException closes the session here. Other exceptions from setup propagate
        // without closing it.
        closeSession();
        throw e;
      }
    }

    /**
	 * Receive program call without parameter.
	 * <br> Used by Dpc.
	 * @return true if successful.
	 */
    protected boolean receiveParm( )
    {
            try 
            {
                    // For a call without parameters, the reply is a single status flag with no
                    // message, even on failure.
                    return ((DataInputStream)m_input).readBoolean();
            }catch(IOException e) {
              closeSession();
              if (isDebug()) {
                System.out.println("session was disconnected.");
              }
              if (DPCSession.this.getSessionMonitor() != null) {
                DPCSession.this.getSessionMonitor().sessionDisconnected(DPCSession.this,"receiveParm");
              }
            }catch (Exception e) {
              if (isDebug()) {
                System.out.println("DPCSession (receiveParm) : "+e.toString());
              }
            }
            return false;
    }

    /**
	 * Receive program call with parameter list.
	 * <br> Used by Dpc.
	 * @return parameter with mainframe's value
	 */
    protected DPCParameter receiveParm( DPCParameter parm  )
    {
        try 
        {
            DataInputStream DIS = (DataInputStream)m_input;
            parm.bReturn = DIS.readBoolean();
            if (!parm.bReturn) {
              // The error text is read only in debug mode, matching the debug flag sent in the
              // handshake.
              if ( isDebug() ) {
                parm.strMsg = DIS.readUTF();
                System.out.println("DPCSession (receiveParmX) : "+parm.strMsg);
              }
              return parm;
            }
            if (parm == null)
              return new DPCParameter(1);
            
            // The server sends back only the values, so each slot's type and length come from the
            // parameter object the caller passed in.
            short[] type = parm.getParmTypes();
            double[] len = parm.getParmLens();
            DataInputStream input = DPCSession.this.getInflater();

            for( int i = 0;i < type.length; i++ )
            {
                
                // Each value arrives as text and goes through setParm, which keeps Text as a
                // string and parses Pack and Zone into a BigDecimal. The object is updated in
                // place and returned. A value that does not parse lands in the generic catch, and
                // the method returns null.
                String rcvParm = input.readUTF();
                parm.setParm(i, rcvParm, type[i], len[i]);
            }
            return parm;
        }catch(IOException e) {
          closeSession();
          if (isDebug()) {
            System.out.println("session was disconnected.");
          }
          if (DPCSession.this.getSessionMonitor() != null) {
            DPCSession.this.getSessionMonitor().sessionDisconnected(DPCSession.this,"receiveParm");
          }
        }catch (Exception e) {
          if (isDebug()) {
            System.out.println("DPCSession (receiveParmX) : "+e.toString());
          }
        }
        return null;
    }

    /**
	 * Send program call with parameter for delivery to mainframe
	 * @return true as successfully send it.
	 */
    protected boolean sendRequest( String lib, String pgm, DPCParameter parm )
    {
      try
      {
          DataOutputStream DOS = (DataOutputStream)m_output;
          // The library and program names go on the plain stream, followed by the parameter count.
          // A null parameter list sends a count of 0 and no body.
          DOS.writeUTF( lib );
          DOS.writeUTF( pgm );
          if (parm == null) {
            DOS.writeInt( 0 );
            DOS.flush();
            return true;
          }
          
          short[] type = parm.getParmTypes();
          double[] len = parm.getParmLens();
          String utf = null;
          DOS.writeInt( type.length );
          
          DataOutputStream output = getDeflater();
          
          // For each parameter, the deflater stream gets the type as a short, the length as a
          // double and the value as text.
          for( int i = 0; i < type.length; i++ )
          {
              output.writeShort( type[i] );
              output.writeDouble( len[i]);
              switch ( type[i] ) {
                case DPCParameter.Text :
                  // With a declared length of 8.0, a ten-character Text value is cut to its first
                  // 8 characters; shorter values are sent unchanged.
                  utf = parm.getStringParm(i);
                  // truncate text to the declared parameter length
                  if ( utf.length() > len[i] )
                    utf = utf.substring( 0, (int) len[i]);
                  break;
                case DPCParameter.Pack :
                case DPCParameter.Zone :
                  // Pack and Zone values go as BigDecimal text without applying the length, so 100
                  // is sent as "100".
                  utf = parm.getBigDecimalParm(i).toString();
              }
              output.writeUTF( utf );
          }
          deflated();
          DOS.flush();
          return true;
      }catch(IOException e) {
        closeSession();
        if (isDebug()) {
          System.out.println("session was disconnected.");
        }
        if (DPCSession.this.getSessionMonitor() != null) {
          DPCSession.this.getSessionMonitor().sessionDisconnected(DPCSession.this,"sendRequest");
        }
      }catch(Exception e) {
        // A failure partway through the body closes the session, because the frame is already
        // partly written.
        closeSession();
        if (isDebug()) {
          System.out.println("SessionDPC (sendRequest) : "+e.toString());
        }
      }
      return false;
    }
}
