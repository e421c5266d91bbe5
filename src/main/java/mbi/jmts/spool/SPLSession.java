/*
 * Opens a spool-server connection and reads and writes its wire protocol over buffered data
 * streams. The constructor sends a handshake (the integer 1, the user ID and the debug flag) and
 * then calls build_faststream. After that, callers pair one sendRequest with the matching receive
 * method. Every reply begins with a boolean success flag, and list replies then take a count from
 * the plain stream and their items from getInflater(). On an IOException, each method closes the
 * session, notifies any session monitor and returns a sentinel value (false, -1 or null) instead
 * of throwing.
 */
package mbi.jmts.spool;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import mbi.jmts.common.AbstractSession;

/**
 * Spool Session.
 */
public final class SPLSession extends AbstractSession {

    /**
     * Opens the session with debug output turned off.
     */
    public SPLSession(String userID, String ip, int port) throws Exception {
        this(userID, ip, port, false);
    }

    public SPLSession(String userID, String ip, int port, boolean dbg) throws Exception {
        super(userID, ip, port, dbg);
        try {
            // The handshake below is written into a buffer and reaches the socket only when the
            // flush runs, which must happen before build_faststream.
            m_output = new DataOutputStream(new BufferedOutputStream(this.m_socket.getOutputStream()));
            m_input = new DataInputStream(new BufferedInputStream(this.m_socket.getInputStream()));
            ((DataOutputStream)m_output).writeInt(1);
            ((DataOutputStream)m_output).writeUTF(m_user);
            ((DataOutputStream)m_output).writeBoolean(isDebug());
            m_output.flush();
            build_faststream(m_input, m_output);
        } catch (Exception e) {
            // Any failure during the handshake closes the socket before the exception is rethrown,
            // so the caller never holds a half-built session.
            closeSession();
            throw e;
        }
    }

    /**
     * Returns true only when the server's flag is true, so a refusal and a lost connection both
     * come back as false.
     */
    protected boolean receiveBooleanResult() {
        try {
            DataInputStream DIS = (DataInputStream) m_input;
            if (DIS.readBoolean())
                return true;

            // On a false flag in debug mode, the following message string is read and printed.
            if (isDebug())
                System.out.println("SPLSession (receiveBooleanResult) : " + DIS.readUTF());

        } catch (IOException e) {
            // An I/O error is treated as a dropped connection: the session is closed and the
            // monitor gets this object plus a label naming the call.
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "receiveBooleanResult");
            }
        } catch (Exception e) {
        }
        return false;
    }

    protected float receiveFloatResult() {
        try {
            DataInputStream DIS = (DataInputStream) m_input;
            if (DIS.readBoolean())
                return DIS.readFloat();

            if (isDebug())
                System.out.println("SPLSession (receiveFloatResult) : " + DIS.readUTF());

        } catch (IOException e) {
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "receiveFloatResult");
            }
        } catch (Exception e) {
        }
        // The -1 returned on failure cannot be told apart from a genuine reply value of -1.
        return -1;
    }

    protected int receiveIntResult() {
        try {
            DataInputStream DIS = (DataInputStream) m_input;
            if (DIS.readBoolean())
                return DIS.readInt();

            if (isDebug())
                System.out.println("SPLSession (receiveIntResult) : " + DIS.readUTF());

        } catch (IOException e) {
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "receiveResult");
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * The count comes from the plain stream, but the strings come from the stream returned by
     * getInflater(). An empty array means the server sent zero items, while null means a refusal
     * or an error.
     */
    protected String[] receiveSpoolData() {
        String[] data = null;
        try {
            DataInputStream DIS = (DataInputStream) m_input;
            if (DIS.readBoolean()) {                
                int cnt = DIS.readInt();
                data = new String[cnt];
                // With a count of 0, the method returns before getInflater() is called, so no
                // inflated data is read.
                if (cnt == 0)
                    return data;
                DataInputStream input = getInflater();
                for (int i = 0; i < cnt; i++) {
                    data[i] = input.readUTF();
                }
            } else if (isDebug())
                System.out.println("SPLSession (receiveSpoolList) : " + DIS.readUTF());
            
        } catch (IOException e) {
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "receiveSpoolData");
            }
            data = null;
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    /**
     * Each record has nine fields in a fixed order: string, int, three strings, int, then three
     * strings. That order must match what the server writes.
     */
    protected SpooledFile[] receiveSpoolList() {
        SpooledFile[] spools = null;
        try {
            DataInputStream DIS = (DataInputStream) m_input;
            if (!DIS.readBoolean()) {
                if (isDebug())
                    System.out.println("SPLSession (receiveSpoolList) : " + DIS.readUTF());
                return null;
            }

            int cntSpools = DIS.readInt();
            spools = new SpooledFile[cntSpools];
            if (cntSpools == 0)
                return spools;

            DataInputStream input = getInflater();
            for (int i = 0; i < cntSpools; i++) {
                // Java evaluates arguments left to right, so the reads happen in the field order
                // of the constructor's parameters.
                spools[i] = new SpooledFile(this,
                        input.readUTF(),
                        input.readInt(),
                        input.readUTF(),
                        input.readUTF(),
                        input.readUTF(),
                        input.readInt(),
                        input.readUTF(),
                        input.readUTF(),
                        input.readUTF());
            }
        } catch (IOException e) {
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "receiveSpoolList");
            }
            spools = null;
        } catch (Exception e) {
            spools = null;
        }
        return spools;
    }

    protected String receiveStringResult() {
        try {
            DataInputStream DIS = (DataInputStream) m_input;
            if (DIS.readBoolean())
                return DIS.readUTF();

            if (isDebug())
                System.out.println("SPLSession (receiveStringResult) : " + DIS.readUTF());

        } catch (IOException e) {
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "receiveStringResult");
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Writes three ints and a string, then flushes so the request leaves the buffer at once. A
     * true result only means the bytes were written. If parm encodes to more than 65535 bytes,
     * writeUTF throws an IOException and the session is closed, while other exceptions only return
     * false.
     */
    protected boolean sendRequest(int joba, int jobb, int jobc, String parm) {
        try {
            DataOutputStream DOS = (DataOutputStream) this.m_output;
            DOS.writeInt(joba);
            DOS.writeInt(jobb);
            DOS.writeInt(jobc);
            DOS.writeUTF(parm);
            DOS.flush();
            return true;
        } catch (IOException e) {
            closeSession();
            if (isDebug())
                System.out.println("session was disconnected.");
            if (getSessionMonitor() != null) {                
                getSessionMonitor().sessionDisconnected(this, "sendRequest");
            }
        } catch (Exception e) {
            if (isDebug())
                System.out.println("SPLSession (sendRequest) : " + e.toString());
        }
        return false;
    }
}
