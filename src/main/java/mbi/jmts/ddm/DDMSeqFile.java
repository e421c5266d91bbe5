/*
 * Opens one member of a host file through a DDM session when constructed, then works on its
 * records by record number: read, read after, read before, position the cursor, update and delete.
 * Every public operation follows the same sequence. It checks that _ID is not -1, lets the session
 * monitor veto the action if there is one, and clears strRC. It then acquires the session, sends a
 * request tagged with X.DDM_SeqFileMethod, an operation code and _ID, reads the reply, and
 * releases the session in a finally block. Read, update and delete report failure as null or
 * false, but the position methods throw instead.
 */
package mbi.jmts.ddm;

import mbi.jmts.common.X;
/**
*
* <p>Relative record number access to a member of an IBM iSeries file (DDMRecords).
*/
public final class DDMSeqFile extends DDMFile {

    private int Seq_ReadBlock=0;

    /**
    * <pre>
    * Constructor with *FIRST Member Reference
    * </pre>
    * @param ddms ddm session object
    * @param lib iSeries library
    * @param file iSeries file
    */
    public DDMSeqFile(DDMSession ddms, String lib, String file) {
        // Delegates with the member "*FIRST" and EBCDIC checking off, so the host is sent 'N' for
        // that flag.
        this(ddms, lib, file, "*FIRST", false);
    }

    /**
    * <pre>
    * Constructor
    * </pre>
    * @param ddms ddm session object
    * @param lib iSeries library name.
    * @param file iSeries file name.
    * @param mbr iSeries member name.
    */
    public DDMSeqFile(DDMSession ddms, String lib, String file, String mbr) {
        // Delegates with EBCDIC checking off.
        this(ddms, lib, file, mbr, false);
    }

    /**
    * <pre>
    * Constructor with EBCDIC check flag
    * </pre>
    * @param ddms ddm session object
    * @param lib iSeries library name.
    * @param file iSeries file name.
    * @param mbr iSeries member name.
    * @param chkEBC flag passed to the host ('Y'/'N') for EBCDIC checking
    */
    public DDMSeqFile(DDMSession ddms, String lib, String file, String mbr, boolean chkEBC) {
        // The superclass call must come first because getSeqFile reads _DDMS, _LIB, _FILE and
        // _MBR, which it sets.
        super(ddms, lib, file, mbr);
        // Sets the inherited key_seq to "S" before the member is opened.
        key_seq = "S";
        // The boolean result is ignored here. If the open fails, _ID is never assigned in this
        // class, and every public method checks it against -1 before contacting the host.
        getSeqFile(chkEBC);
    }

    /**
    * Delete one record in a sequential file.
    * @param recordNumber record number.
    * @return true(ok), false(fail).
    */
    public boolean deleteRecord(int recordNumber) {
        // Returns false without any host traffic when the member was never opened.
        if ( _ID == -1 ) return false;
        // The location suffix is added only when a monitor exists. For example, record 5 gives
        // "deleteRecord[5](S):LIB,FILE,MBR".
        String message = "deleteRecord[" + recordNumber + ']';
        if (_DDMS.getSessionMonitor() != null) {           
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            // A monitor veto returns false before anything is sent, and sessionActionEnded is not
            // called.
            if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
                if (_DDMS.isDebug()) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return false;
            }
        }

        // Cleared so that strRC reflects only this call. It is refilled only in debug mode.
        strRC = "";
        boolean isOk = false;
        try {
            String parm = ""+ recordNumber;
            // acquire is paired with release in the finally block, so the session is released even
            // if sending or receiving throws.
            _DDMS.acquire();
            try {
                // The reply is read only when the request was sent; otherwise isOk stays false.
                if (_DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_deleteRecord, _ID, parm)) {
                    isOk = receiveResult("deleteRecord");
                }
            }
            finally { _DDMS.release(); }
            // Reached only when nothing was thrown; on an exception the monitor gets
            // sessionExceptionFired instead of sessionActionEnded.
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
        catch(Exception e) {
            // The exception text is kept only in debug mode; otherwise the caller sees just false.
            if (_DDMS.isDebug()) {
                strRC = "DDMSeqFile (deleteRecord) : "+ e.toString();
            }
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
            }
        }
        return isOk;
    }

    /* Open the member on the host and load the file id and field descriptions */
    private boolean getSeqFile(boolean chkEBC) {
        // Clears strRC, because the constructor's call may fail and leave only this text behind.
        strRC = "";
        try {
            Result rc = null;
            // Builds newline-separated fields, each ending in '\n'. For example, LIB, FILE, *FIRST
            // and no check give "LIB\nFILE\n*FIRST\nN\n".
            String parm = _LIB + '\n' +_FILE+ '\n' +_MBR+ '\n' +(chkEBC ? 'Y':'N')+ '\n';
            _DDMS.acquire();
            try {
                // File id 0 is sent because no id has been assigned yet; the reply supplies it.
                if ( _DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_getFile, 0, parm) ) {
                    // rc stays null if the send fails, which leads to the final return false.
                    rc = _DDMS.receiveFileID();
                }
            }
            finally { _DDMS.release(); }

            // A null reply skips this block and ends in return false.
            if ( rc != null ) {
                if ( rc.bReturn ) {
                    // The host's file id becomes _ID, which every later request carries.
                    _ID =  rc.iA;
                    // objRec is expected to hold field lengths, names and types in slots 0, 1 and
                    // 2. A reply of another shape throws here and is handled by the catch below.
                    FieldsLen = (int[])(rc.objRec[0]);
                    FieldsName = (String[])(rc.objRec[1]);
                    FieldsType = (char[])(rc.objRec[2]);
                }
                else {
                    if (_DDMS.isDebug()) {
                        strRC = "DDMSeqFile (getSeqFile) : "+ rc.strMsg;
                    }
                }
                // A host refusal returns false, and in debug mode its message is kept in strRC.
                return rc.bReturn;
            }
        }
        catch(Exception e) {
            if (_DDMS.isDebug()) {
                strRC = "DDMSeqFile (getSeqFile) : "+ e.toString();
            }
            // Unlike the other methods, no sessionActionBegin was called here, so the monitor only
            // hears of exceptions.
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, "getSeqFile("+chkEBC+"):"+_LIB+','+_FILE+','+_MBR);
            }
        }
        return false;
    }

    /**
    * Positions member to a specific record number
    * @param recordNumber record number.
    * @exception java.lang.Exception
    * @see java.lang.Exception
    */
    public void positionCursor(int recordNumber) throws Exception {
        // Throws instead of returning a value, unlike read and update.
        if ( _ID == -1 ) throw new Exception("Connection fail.");
        String message = "positionCursor[" + recordNumber + ']';
        if (_DDMS.getSessionMonitor() != null) {
            
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            // On a veto the method returns normally with no exception, so the caller cannot tell
            // this from a successful positioning. sessionActionEnded is not called in that case.
            if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
                if (_DDMS.isDebug()) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return;
            }
        }

        strRC = "";
        String parm = ""+ recordNumber;
        _DDMS.acquire();
        try {
            // A send failure throws "Connection fail.", while a refused or unreadable reply throws
            // "Record number position fail.". The host's detail goes to strRC only in debug mode.
            if ( _DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_positionCursor, _ID, parm) ) {
                if ( !receiveResult("positionCursor") ){
                    throw new Exception("Record number position fail.");
                }
            }
            else throw new Exception("Connection fail.");
        }
        finally {
            // The finally block releases the session and calls sessionActionEnded even when one of
            // the exceptions above is thrown; sessionExceptionFired is never used here.
            _DDMS.release();

            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
    }

    /**
    * Positions member cursor after a specific record number
    * @param recordNumber specific record number
    * @exception java.lang.Exception
    * @see java.lang.Exception
    */
    public void positionCursorAfter(int recordNumber) throws Exception{
        // Same sequence as positionCursor, but sends X.DDM_positionCursorAfter with the record
        // number.
        if ( _ID == -1 ) throw new Exception("Connection fail.");
        String message = "positionCursorAfter[" + recordNumber + ']';
        if (_DDMS.getSessionMonitor() != null) {            
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
                if (_DDMS.isDebug()) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return;
            }
        }

        strRC = "";
        // Gives the same text as ""+recordNumber used elsewhere.
        String parm = String.valueOf(recordNumber);
        _DDMS.acquire();
        try {
            if (_DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_positionCursorAfter, _ID, parm)) {
                if (!receiveResult("positionCursorAfter")) {
                throw new Exception("Record number position fail.");
                }
            }
            else throw new Exception("Connection fail.");
        }
        finally {
            _DDMS.release();

            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
    }

    /**
    * Positions member cursor before a specific record number
    * @param recordNumber specific record number
    * @exception java.lang.Exception
    * @see java.lang.Exception
    */
    public void positionCursorBefore(int recordNumber) throws Exception{
        // Same sequence as positionCursor, but sends X.DDM_positionCursorBefore.
        if ( _ID == -1 ) throw new Exception("Connection fail.");
        String message = "positionCursorBefore[" + recordNumber + ']';
        if (_DDMS.getSessionMonitor() != null) {            
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            if ( !_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message) ) {
              if ( _DDMS.isDebug() ) {
                System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
              }
              return;
            }
        }

        strRC = "";
        String parm = ""+ recordNumber;
        _DDMS.acquire();
        try {
            if ( _DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_positionCursorBefore, _ID, parm) ) {
                if (!receiveResult("positionCursorBefore")) {
                throw new Exception("Record number position fail.");
                }
            }
            else throw new Exception("Connection fail.");
        }
        finally {
            _DDMS.release();

            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
    }

    /**
    * Read a record by specific record number
    * @param recordNumber record number
    * @return DDMRecord objet, null(fail).
    * @see mbi.jmts.ddm.DDMRecord
    */
    public DDMRecord read(int recordNumber) {
        // Returns null without host traffic when the member is not open.
        if ( _ID == -1 ) return null;
        String message = "read[" + recordNumber + ']';
        if ( _DDMS.getSessionMonitor() != null ) {
            
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            if ( !_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message) ) {
                if ( _DDMS.isDebug() ) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return null;
            }
        }

        strRC = "";
        DDMRecord record = null;
        try {
            String parm = ""+recordNumber;
            _DDMS.acquire();
            try {
                if ( _DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_read, _ID, parm) ) {
                    // read_ parses the record reply while the session is still held, so the reply
                    // is consumed before release.
                    record = read_();
                }
            }   finally { _DDMS.release();  }
            
            if ( _DDMS.getSessionMonitor() != null ) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
        catch(Exception e) {
            if ( _DDMS.isDebug() ) {
                strRC = "DDMSeqFile (read) : "+ e.toString();
            }
            if ( _DDMS.getSessionMonitor() != null ) {
                _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
            }
        }
        // null covers several cases: not open, monitor veto, failed send, a failure inside read_,
        // or an exception.
        return record;
    }

    /**
    * Read a record after a specific record number in a seq. file.
    * @param recordNumber record number.
    * @return DDMRecord objet, null(fail).
    */
    public DDMRecord readAfter(int recordNumber){
        // Same sequence as read, but sends X.DDM_readAfter with the given record number.
        if ( _ID == -1 ) return null;
        String message = "readAfter[" + recordNumber + ']';
        if ( _DDMS.getSessionMonitor() != null ) {
            
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            if ( !_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
                if ( _DDMS.isDebug() ) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return null;
            }
        }

        strRC = "";
        DDMRecord record = null;
        try {
            String parm = ""+recordNumber;
            _DDMS.acquire();
            try {
                if (_DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_readAfter, _ID, parm)) {
                    // The reply is parsed by the same read_ as in read, so the returned record has
                    // the same form.
                    record = read_();
                }
            }
            finally {
                _DDMS.release();
            }
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
        catch(Exception e) {
            if (_DDMS.isDebug()) {
                strRC = "DDMSeqFile (readAfter) : "+ e.toString();
            }
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
            }
        }
        return record;
    }

    /**
    * Read a record prior a specific record number in a seq. file.
    * @param recordNumber record number.
    * @return DDMRecord objet, null(fail).
    */
    public DDMRecord readBefore(int recordNumber){
        // Same sequence as read, but sends X.DDM_readBefore with the given record number.
        if ( _ID == -1 ) return null;
        String message = "readBefore[" + recordNumber + ']';
        if (_DDMS.getSessionMonitor() != null) {           
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            if ( !_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
                if (_DDMS.isDebug()) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return null;
            }
        }

        strRC = "";
        DDMRecord record = null;
        try {
            String parm = ""+recordNumber;
            _DDMS.acquire();
            try {
                if (_DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_readBefore, _ID, parm)) {
                    // The record reply is consumed while the session is still acquired.
                    record = read_();
                }
            }
            finally {
                _DDMS.release();
            }
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
        catch(Exception e) {
            if (_DDMS.isDebug()) {
                strRC = "DDMSeqFile (readBefore) : "+ e.toString();
            }
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
            }
        }
        return record;
    }

    /**
     * Shared by deleteRecord, update and the position methods. It reads a single result reply and
     * returns its bReturn flag. A null reply or an exception both give false. In debug mode, strRC
     * records either the host message prefixed with the caller's method name or the exception
     * text.
     */
    private boolean receiveResult(String method) {
        try {
            Result rc = _DDMS.receiveResult();
            if (rc != null) {
                if ( !rc.bReturn ) {
                    if ( _DDMS.isDebug() ) {
                        strRC = "DDMSeqFile ("+ method +") " + rc.strMsg;
                    }
                }
                // A successful result leaves strRC as the caller cleared it.
                return rc.bReturn;
            }
        }
        catch (Exception e) {
            if ( _DDMS.isDebug() ) {
                strRC = "DDMSeqFile (receiveResult) : "+  e.toString();
            }
        }
        return false;
    }

    /**
    * Send an update command to the host.
    * @param recordNumber record number.
    * @param dr for update data.
    * @return true(ok), false(fail)
    */
    public boolean update(int recordNumber, DDMRecord dr) {
        // Returns false without host traffic when the member is not open.
        if (_ID == -1) return false;
        String message = "update[" + recordNumber + ']';
        if (_DDMS.getSessionMonitor() != null) {           
            message += "(S):"+_LIB+ ','+_FILE +','+ _MBR;
            // A veto returns false before anything is sent.
            if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
                if (_DDMS.isDebug()) {
                    System.out.println("Current Operation( "+ message + " ) was rejected by SessionMonitor.");
                }
                return false;
            }
        }

        strRC = "";
        boolean isOk = false;
        try {
            String parm = ""+ recordNumber;
            _DDMS.acquire();
            try {
                // The update is a two-message exchange: the request carrying the record number,
                // then the record data via sendRecord. The result is read only if both were sent,
                // all within one acquire and release.
                if (_DDMS.sendRequest(X.DDM_SeqFileMethod, X.DDM_update, _ID, parm)) {
                    if (_DDMS.sendRecord(dr)) {
                        isOk = receiveResult("update");
                    }
                }
            }
            finally { _DDMS.release(); }
            // Reached only when nothing was thrown; on an exception the monitor is told through
            // sessionExceptionFired.
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
            }
        }
        catch(Exception e) {
            if (_DDMS.isDebug()) {
                strRC = "DDMSeqFile (update) : "+ e.toString();
            }
            if (_DDMS.getSessionMonitor() != null) {
                _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
            }
        }
        // false covers not open, veto, a failed send of either message, a host refusal, or an
        // exception.
        return isOk;
    }
}
