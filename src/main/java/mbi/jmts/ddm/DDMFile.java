package mbi.jmts.ddm;

import java.io.Serializable;
import mbi.jmts.common.X;

/**
 * <i>DDMFile</i> class is an abstract class that provides methods for opening
 * and accessing a member of a file. A member is the read/write portion of a
 * database file. The file is opened either using the <code>open</code> or
 * <code>open(...)</code> method.
 * <P>
 * After the file is opened, a member of the file may be accessed.
 * Fields within a record may be viewed and changed.
 * <P>
 */
public abstract class DDMFile implements Serializable
 {
  protected String _LIB;
  protected String _FILE;
  protected String _MBR;
  protected DDMSession _DDMS = null;
  /**
   * key_seq goes with every request, either as the whole parameter or as one line of a
   * newline-separated parameter.
   */
  protected String key_seq;
  /**
   * -1 means the file has no server handle. Every request method except open and
   * startCommitmentControl returns false or null while _ID is -1, without contacting the server.
   */
  protected int _ID = -1;

  /**
   * getFieldPosition returns an index into FieldsName that is then used as a field position
   * alongside FieldsType. The three arrays are therefore expected to line up by index, and they
   * are null until filled in.
   */
  protected int[] FieldsLen = null;
  protected String[] FieldsName = null;
  protected char[] FieldsType = null;

  // File (Member) open settings
  protected int OpenType = -1;
  /**
   * OpenType, BlockingFactor and CommitLockLevel stay -1 until a successful open. -1 lies outside
   * every constant below, so it cannot be mistaken for a real setting.
   */
  protected int BlockingFactor = -1;

  // Commitment Control settings
  protected int CommitLockLevel = -1;

  /**
   * Error message of the last executed method; only filled in debug mode.
   */
  public String strRC = null;

  /**
   * Create a file object for the first member of the file.
   * @param ddms the session used for the requests.
   * @param lib the library name.
   * @param file the file name.
   */
  public DDMFile(DDMSession ddms, String lib, String file)
  {
    // "*FIRST" is passed on as the member name exactly as written.
    this(ddms, lib, file, "*FIRST");
  }

  /**
   * Create a file object for the given member of the file.
   * @param ddms the session used for the requests.
   * @param lib the library name.
   * @param file the file name.
   * @param mbr the member name.
   */
  public DDMFile(DDMSession ddms, String lib, String file, String mbr)
  {
    _DDMS = ddms;
    // All three names are trimmed, so padded names from fixed-width sources work. A null name
    // throws NullPointerException here.
    _LIB = lib.trim();
    _FILE = file.trim();
    _MBR = mbr.trim();
    OpenType = -1;
    BlockingFactor = -1;
    CommitLockLevel = -1;
  }

  // Open file ---------------------------------------------------------- open
  /**
   * Equivalent to <i>open(READ_ONLY, 0, COMMIT_LOCK_LEVEL_NONE).</i>
   * @return true if success; otherwise false.
   */
  public boolean open()
  {
    // Blocking factor 0 and no commitment control.
    return open(READ_ONLY, 0, COMMIT_LOCK_LEVEL_NONE);
  }

  /**
   * Equivalent to <i>open(openType, 0, COMMIT_LOCK_LEVEL_NONE).</i>
   * @see #READ_ONLY
   * @see #READ_WRITE
   * @see #WRITE_ONLY
   * @param openType
   *          the operation type for record operations.
   * @return true if success; otherwise false.
   */
  public boolean open(int openType)
  {
    return open(openType, 0, COMMIT_LOCK_LEVEL_NONE);
  }

  /**
   * Equivalent to <i>open(openType, blockingFactor, COMMIT_LOCK_LEVEL_NONE).</i>
   * @see #READ_ONLY
   * @see #READ_WRITE
   * @see #WRITE_ONLY
   * @param openType
   *          the operation type for record operations.
   * @param blockingFactor
   *          the number of records to be transferred in a single I/O operation.
   * @return true if success; otherwise false.
   */
  public boolean open(int openType, int blockingFactor)
  {
    return open(openType, blockingFactor, COMMIT_LOCK_LEVEL_NONE);
  }

  /**
   * open the file for operations specified by openType, using a
   * blocking factor specified by blockingFactor.
   * @see #COMMIT_LOCK_LEVEL_ALL
   * @see #COMMIT_LOCK_LEVEL_CHANGE
   * @see #COMMIT_LOCK_LEVEL_CURSOR_STABILITY
   * @see #COMMIT_LOCK_LEVEL_NONE
   * @see #COMMIT_LOCK_LEVEL_DEFAULT
   * @param openType
   *          the operation type for record operations.
   * @param blockingFactor
   *          the number of records to be transferred in a single I/O operation.
   * @param commitLockLevel
   *          the commitment control lock level.
   * @return true if success; otherwise false.
   */
  public boolean open(int openType, int blockingFactor, int commitLockLevel)
  {
    String method = new StringBuffer("open[").append(openType).
    append(',').append(blockingFactor).
    append(',').append(commitLockLevel).
    append(']').toString();
    // The library, file and member names are appended only when a monitor exists. Without one, the
    // label is used only in the debug and error texts.
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      // A monitor can veto the call. In that case nothing is sent and false is returned, and strRC
      // keeps its value from the previous call.
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    // Cleared before the request so that a message left by an earlier call is not taken for this
    // one.
    strRC = "";
    Result rc = null;
    try {
      // The request parameter is newline-separated: open type, blocking factor, lock level, then
      // key_seq. For example, open(READ_WRITE, 10, COMMIT_LOCK_LEVEL_NONE) sends "1\n10\n3\n"
      // followed by key_seq. A null key_seq is appended as the text "null". The server reads these
      // lines by position, so their order must not change.
      String parm = new StringBuffer("").
      append(openType).append('\n').
      append(blockingFactor).append('\n').
      append(commitLockLevel).append('\n').
      append(key_seq).toString();

      // acquire sits before the inner try so that release runs only after a successful acquire.
      // The send and its receive both happen while the session is held, so they form one exchange.
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_open,
            _ID, parm)) rc = _DDMS.receiveResult();
      }
      finally {
        _DDMS.release();
      }
      // The monitor is told the action ended even when the request could not be sent and rc stayed
      // null. Only a caught exception takes the sessionExceptionFired path instead.
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
      if (rc != null) {
        if (rc.bReturn) {
          // The open settings are recorded only on success. Because isOpen and the isRead/isWrite
          // methods test OpenType, a failed open leaves the previous state in place.
          OpenType = openType;
          BlockingFactor = blockingFactor;
          CommitLockLevel = commitLockLevel;
        }
        else if (_DDMS.isDebug())
          strRC = new StringBuffer("DDMFile (open) : ").append(rc.strMsg).toString();

        return rc.bReturn;
      }
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (open) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    // Reached when the send failed and rc stayed null, or when an exception was caught.
    return false;
  }

  // Close file --------------------------------------------------------- close
  /**
   * <i>close</i> the file associated with this object.
   * On success the open settings are reset.
   * @return true if success; otherwise false.
   */
  public boolean close()
  {
    // The settings are cleared only when the server confirms the close. After a failed close,
    // isOpen still reports true.
    if (sendReceive_(X.DDM_close, "close")) {
      OpenType = -1;
      BlockingFactor = -1;
      CommitLockLevel = -1;
      return true;
    }
    return false;
  }

  // Delete file -------------------------------------------------------- delete
  /**
   * Delete the file associated with this object.
   * @return true if success; otherwise false.
   */
  public boolean delete()
  {
    // Codes 1, 2, 4, 6, 8, 9 and 10 all go through sendReceive_. They must stay in step with the
    // codes the server expects.
    return sendReceive_(X.DDM_delete, "delete");
  }

  // Delete member ------------------------------------------------- deleteMember
  /**
   * Delete the file member associated with this object.
   * @return true if success; otherwise false.
   */
  public boolean deleteMember()
  {
    return sendReceive_(X.DDM_deleteMember, "deleteMember");
  }

  // Lock file ----------------------------------------------------------- lock
  /**
   * Allocate the specified explicit lock.
   * @see #READ_ALLOW_SHARED_WRITE_LOCK
   * @see #READ_ALLOW_SHARED_READ_LOCK
   * @see #WRITE_ALLOW_SHARED_WRITE_LOCK
   * @see #WRITE_ALLOW_SHARED_READ_LOCK
   * @see #READ_EXCLUSIVE_LOCK
   * @see #WRITE_EXCLUSIVE_LOCK
   * @param locklevel
   *          the kind of lock to acquire.
   * @return true if success; otherwise false.
   */
  public boolean lock(int locklevel)
  {
    if (_ID == -1) return false;

    String method = new StringBuffer("lock[").append(locklevel).append(']').toString();
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    strRC = "";
    Result rc = null;
    try {
      // The parameter is key_seq, a newline, then the lock level; for example,
      // lock(WRITE_EXCLUSIVE_LOCK) sends key_seq followed by "\n5". key_seq comes first here, the
      // reverse of open.
      String parm = new StringBuffer(String.valueOf(key_seq)).append('\n').append(locklevel).toString();
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_lock, _ID, parm))
          rc = _DDMS.receiveResult();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
      if (rc != null) {
        if (!rc.bReturn && _DDMS.isDebug())
          strRC = new StringBuffer("DDMFile (lock) : ").append(rc.strMsg).toString();
        return rc.bReturn;
      }
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (lock) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return false;
  }

  // Release explicit locks ---------------------------------- releaseExplicitLocks
  /**
   * Release the explicit locks held on the file.
   * @return true if success; otherwise false.
   */
  public boolean releaseExplicitLocks()
  {
    return sendReceive_(X.DDM_releaseExplicitLocks, "releaseExplicitLocks");
  }

  // Open status ------------------------------------------------------------- isOpen
  /**
   * Return the open status of the file associated with this object.
   * @return true if open; otherwise false.
   */
  public boolean isOpen()
  {
    // Both a server handle and a recorded open type are required. OpenType is -1 before a
    // successful open and again after a successful close.
    if (_ID != -1 && OpenType != -1) return true;
    return false;
  }

  /**
   * Return the read only open status of the file associated with this object.
   * @return true if read only open; otherwise false.
   */
  public boolean isReadOnly()
  {
    // Matches only the exact open type passed to a successful open.
    if (_ID != -1 && OpenType == DDMFile.READ_ONLY) return true;
    return false;
  }

  /**
   * Return the read/write open status of the file associated with this object.
   * @return true if read/write open; otherwise false.
   */
  public boolean isReadWrite()
  {
    if (_ID != -1 && OpenType == DDMFile.READ_WRITE) return true;
    return false;
  }

  /**
   * Return the write only open status of the file associated with this object.
   * @return true if write only open; otherwise false.
   */
  public boolean isWriteOnly()
  {
    if (_ID != -1 && OpenType == DDMFile.WRITE_ONLY) return true;
    return false;
  }

  // Position Cursor ------------------------------------------------ Position Cursor
  /**
   * Position the cursor at the first record.
   * @throws Exception
   *           if data file position cursor failed.
   */
  public void positionCursorToFirst() throws Exception
  {
    // A false result becomes an Exception with no message. strRC holds text only when the failure
    // was a caught exception in debug mode.
    if (!sendReceive_(X.DDM_positionCursorToFirst, "positionCursorToFirst")) throw new Exception();
  }

  /**
   * Position the cursor at the last record.
   * @throws Exception
   *           if data file position cursor failed.
   */
  public void positionCursorToLast() throws Exception
  {
    if (!sendReceive_(X.DDM_positionCursorToLast, "positionCursorToLast")) throw new Exception();
  }

  /**
   * Position the cursor at the next record.
   * @throws Exception
   *           if data file position cursor failed.
   */
  public void positionCursorToNext() throws Exception
  {
    if (!sendReceive_(X.DDM_positionCursorToNext, "positionCursorToNext")) throw new Exception();
  }

  /**
   * Position the cursor at the previous record.
   * @throws Exception
   *           if data file position cursor failed.
   */
  public void positionCursorToPrevious() throws Exception
  {
    if (!sendReceive_(X.DDM_positionCursorToPrevious, "positionCursorToPrevious")) throw new Exception();
  }

  // Write record -------------------------------------------------- write
  /**
   * <i>write</i> the contents of the specified <i>DDMRecord</i> into this
   * member of the file.
   * @param dr the contents of field values to be written to this member of file.
   * @return true if success; otherwise false.
   */
  public boolean write(DDMRecord dr)
  {
    if (_ID == -1) return false;

    String method = "write";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    strRC = "";
    Result rc = null;
    try {
      _DDMS.acquire();
      try {
        // The record is sent only if the request went out, and a result is awaited only if the
        // record went out. Otherwise rc stays null and false is returned.
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_write, _ID, key_seq)) {
          if (_DDMS.sendRecord(dr)) rc = _DDMS.receiveResult();
        }
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
      if (rc != null) {
        if (!rc.bReturn && _DDMS.isDebug())
          strRC = new StringBuffer("DDMFile (write) : ").append(rc.strMsg).toString();
        return rc.bReturn;
      }
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (write) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return false;
  }

  /**
   * Inserts into this member of the file a set of new records
   * consisting of an array of DDMRecord, sent in one request.
   * @param dr the records to be written; nothing is done if null or empty.
   * @return true if success; otherwise false.
   */
  public boolean write(DDMRecord[] dr)
  {
    // Null and empty arrays are refused before the monitor is asked, so no request without records
    // reaches the server.
    if (_ID == -1 || dr == null || dr.length == 0) return false;

    // "writen" is the label used in monitor and debug messages for the array write.
    String method = "writen";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    strRC = "";
    Result rc = null;
    try {
      // The record count is sent with the request; for example, three records give key_seq
      // followed by "\n3".
      String parm = new StringBuffer(String.valueOf(key_seq)).append('\n').append(dr.length).toString();
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_writen, _ID, parm)) {
          if (_DDMS.sendRecord(dr)) rc = _DDMS.receiveResult();
        }
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
      if (rc != null) {
        if (!rc.bReturn && _DDMS.isDebug())
          strRC = new StringBuffer("DDMFile (writen) : ").append(rc.strMsg).toString();
        return rc.bReturn;
      }
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (writen) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return false;
  }

  // Update ---------------------------------------------------- update
  /**
   * <i>update</i> the current record of this member of file with the contents
   * of the specified <i>DDMRecord</i>.
   * @param dr the contents of field values to be updated to this member of the file.
   * @return true if success; otherwise false.
   */
  public boolean update(DDMRecord dr)
  {
    if (_ID == -1) return false;

    String method = "update";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    strRC = "";
    Result rc = null;
    try {
      _DDMS.acquire();
      try {
        // update follows the same three steps as write, using code 400: request, then record, then
        // result.
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_update, _ID, key_seq)) {
          if (_DDMS.sendRecord(dr)) rc = _DDMS.receiveResult();
        }
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
      if (rc != null) {
        if (!rc.bReturn && _DDMS.isDebug())
          strRC = new StringBuffer("DDMFile (update) : ").append(rc.strMsg).toString();
        return rc.bReturn;
      }
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (update) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return false;
  }

  // Delete record ---------------------------------------------------- deleteCurrentRecord
  /**
   * <i>deleteCurrentRecord</i> deletes the current record of this member
   * of file.
   * @return true if success; otherwise false.
   */
  public boolean deleteCurrentRecord()
  {
    // Acts on the record at the current cursor position, so a read or a positionCursor call must
    // come first.
    return sendReceive_(X.DDM_deleteCurrentRecord, "deleteCurrentRecord");
  }

  // Read record -------------------------------------------------- read
  /**
   * <i>read</i> the current record of this member
   * of file into a <i>DDMRecord</i> from the remote server.
   * @return the <i>DDMRecord</i> from file if success; otherwise null.
   */
  public DDMRecord read()
  {
    if (_ID == -1) return null;

    String method = "read";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord record = null;
    try {
      _DDMS.acquire();
      try {
        // Single-record reads (codes 201 to 205) receive their answer through read_. Multi-record
        // reads (codes 300 to 303) use readn_.
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_read, _ID, key_seq))
          record = read_();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      // In debug mode the exception text goes to standard output; this path does not set strRC.
      if (_DDMS.isDebug()) System.out.println(new StringBuffer("DDMFile (read) : ").append(e.toString()).toString());
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read record -------------------------------------------------- READ
  /**
   * Same as readNext.
   */
  public DDMRecord READ() { return readNext(); }

  // Receive record -------------------------------------------------- read_
  /**
   * Receives a single record answer; used by the single record read methods.
   * @return the DDMRecord from file if success; otherwise null.
   */
  protected DDMRecord read_()
  {
    try {
      // read_ and readn_ run while the caller holds the session, right after its request. They do
      // not acquire the session themselves, so they must only be called inside that bracket.
      Result rc = _DDMS.receiveRecords(FieldsType);
      if (rc == null) return null;
      if (rc.bReturn) {
        // objRec[0] holds the rows, and only the first row is used. If the server sends no rows,
        // recs[0] throws ArrayIndexOutOfBoundsException, which is caught below and yields null.
        Object[][] recs = (Object[][])rc.objRec[0];
        DDMRecord rec = new DDMRecord(this, recs[0]);
        return rec;
      }
      else if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (read_) : ").append(rc.strMsg).toString();
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (read_) : ").append(e.toString()).toString();
    }
    return null;
  }

  // Read ALL record -------------------------------------------------- readAll
  /**
   * <i>readAll</i> the records of this member of file from the remote server.
   * @return an array of the contents of this file if success; otherwise null.
   */
  public DDMRecord[] readAll()
  {
    if (_ID == -1) return null;

    String method = "readAll";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord[] record = null;
    try {
      _DDMS.acquire();
      try {
        // readAll uses code 300 and readAllOpen uses 301. Both answers are row sets read by
        // readn_.
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readAll, _ID, key_seq))
          record = readn_("DDMFile (readAll) : ");
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readAll) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read ALL OPEN record -------------------------------------------------- readAllOpen
  /**
   * <i>readAllOpen</i> the records of this open member of file from the remote server.
   * @return an array of the records if success; otherwise null.
   */
  public DDMRecord[] readAllOpen()
  {
    if (_ID == -1) return null;

    String method = "readAllOpen";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord[] record = null;
    try {
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readAllOpen, _ID, key_seq))
          record = readn_("DDMFile (readAllOpen) : ");
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readAllOpen) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read FIRST record -------------------------------------------------- readFirst
  /**
   * <i>readFirst</i> the first record of this member
   * of file into a <i>DDMRecord</i> from the remote server.
   * @return the <i>DDMRecord</i> from file if success; otherwise null.
   */
  public DDMRecord readFirst()
  {
    if (_ID == -1) return null;

    String method = "readFirst";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord record = null;
    try {
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readFirst, _ID, key_seq))
          record = read_();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readFirst) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read LAST record -------------------------------------------------- readLast
  /**
   * <i>readLast</i> the last record of this member
   * of file into a <i>DDMRecord</i> from the remote server.
   * @return the <i>DDMRecord</i> from file if success; otherwise null.
   */
  public DDMRecord readLast()
  {
    if (_ID == -1) return null;

    String method = "readLast";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord record = null;
    try {
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readLast, _ID, key_seq))
          record = read_();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readLast) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read N record -------------------------------------------------- readn
  /**
   * <i>readn</i> up to readCount records starting from
   * the current record of this member
   * of file into an array of <i>DDMRecord</i>s from the remote server.
   * @param readCount
   *          the number of records to be read
   * @return an array of DDMRecord from file if success; otherwise null.
   */
  public DDMRecord[] readn(int readCount)
  {
    if (_ID == -1) return null;

    String method = new StringBuffer("readn[").append(readCount).append(']').toString();
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord[] record = null;
    try {
      // readCount is sent unchecked as text after key_seq; for example, readn(50) sends key_seq
      // followed by "\n50". Up to that many records come back.
      String parm = new StringBuffer("").append(key_seq).append('\n').append(readCount).toString();
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readn, _ID, parm))
          record = readn_("DDMFile (readn) : ");
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readn) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Receive records -------------------------------------------------- readn_
  /**
   * Receives a multiple record answer; used by the multiple record read methods.
   * @param method
   *          the prefix of the error message stored in strRC.
   * @return an array of DDMRecord from file if success; otherwise null.
   */
  protected DDMRecord[] readn_(String method)
  {
    try {
      Result rc = _DDMS.receiveRecords(FieldsType);
      if (rc == null) return null;
      if (rc.bReturn) {
        // An empty row set produces an empty array, not null. Callers can therefore tell "no
        // records" (empty array) from failure (null).
        Object[][] objs = (Object[][])rc.objRec[0];
        DDMRecord[] recs = new DDMRecord[objs.length];
        for (int i=0; i<objs.length; i++) recs[i] = new DDMRecord(this, objs[i]);
        return recs;
      }
      else if (_DDMS.isDebug())
        strRC = new StringBuffer(method).append(rc.strMsg).toString();
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer(method).append(e.toString()).toString();
    }
    return null;
  }

  // Read NEXT record -------------------------------------------------- readNext
  /**
   * <i>readNext</i> the next record of this member
   * of file into a <i>DDMRecord</i> from the remote server.
   * @return the DDMRecord from file if success; otherwise null.
   */
  public DDMRecord readNext()
  {
    if (_ID == -1) return null;

    String method = "readNext";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord record = null;
    try {
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readNext, _ID, key_seq))
          record = read_();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readNext) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read Previous ----------------------------------------- Previous read
  /**
   * Same as readPrevious.
   */
  public DDMRecord READP() { return readPrevious(); }

  /**
   * <i>readPrevious</i> the previous record of this member
   * of file into a <i>DDMRecord</i> from the remote server.
   * @return the DDMRecord in the file if success; otherwise null.
   */
  public DDMRecord readPrevious()
  {
    if (_ID == -1) return null;

    String method = "readPrevious";
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord record = null;
    try {
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readPrevious, _ID, key_seq))
          record = read_();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readPrevious) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return record;
  }

  // Read previous N records -------------------------------------------------- readPreviousn
  /**
   * <i>readPreviousn</i> up to readCount previous records of this member
   * of file into an array of <i>DDMRecord</i>s from the remote server.
   * @param readCount
   *          the number of records to be read
   * @return an array of DDMRecord from file if success; otherwise null.
   */
  public DDMRecord[] readPreviousn(int readCount)
  {
    if (_ID == -1) return null;

    String method = new StringBuffer("readPreviousn[").append(readCount).append(']').toString();
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
        append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return null;
      }
    }

    strRC = "";
    DDMRecord[] record = null;
    try {
      // Same layout as readn: key_seq, a newline, then the count.
      String parm = new StringBuffer("").append(key_seq).append('\n').append(readCount).toString();
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_readPreviousn, _ID, parm))
          record = readn_("DDMFile (readPreviousn) : ");
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
    }
    catch (Exception e) {
      if (_DDMS.isDebug()) strRC = new StringBuffer("DDMFile (readPreviousn) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }

    return record;
  }

  // Commit -------------------------------------------------
  /**
   * Commit the changes made under commitment control.
   * @see #startCommitmentControl(int)
   * @see #endCommitmentControl
   * @return true if success; otherwise false.
   */
  public boolean commit()
  {
    return sendReceive_(X.DDM_commit, "commit");
  }

  // Rollback ----------------------------------------
  /**
   * Roll back the changes made under commitment control.
   * @return true if success; otherwise false.
   */
  public boolean rollback()
  {
    return sendReceive_(X.DDM_rollback, "rollback");
  }

  /**
   * Starts commitment control with the given lock level.
   * @see #COMMIT_LOCK_LEVEL_ALL
   * @see #COMMIT_LOCK_LEVEL_CHANGE
   * @see #COMMIT_LOCK_LEVEL_CURSOR_STABILITY
   * @see #COMMIT_LOCK_LEVEL_NONE
   * @see #COMMIT_LOCK_LEVEL_DEFAULT
   * @param commitLockLevel
   *          the commitment control lock level.
   * @return true if success; otherwise false.
   */
  public boolean startCommitmentControl(int commitLockLevel)
  {
    String method = new StringBuffer("startCommitmentControl[").append(commitLockLevel).append(']').toString();
    if (_DDMS.getSessionMonitor() != null) {
      method = new StringBuffer(method).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, method)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(method).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    strRC = "";
    Result rc = null;
    try {
      String parm = new StringBuffer("").append(commitLockLevel).append('\n').append(key_seq).toString();
      _DDMS.acquire();
      try {
        // This request skips the _ID test; without a handle the server refuses it. The parameter is
        // the lock level, then key_seq; for example, COMMIT_LOCK_LEVEL_CHANGE sends "1\n" followed
        // by key_seq.
        if (_DDMS.sendRequest(X.DDM_FileMethod, X.DDM_startCommitmentControl, _ID, parm))
          rc = _DDMS.receiveResult();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, method);
      if (rc != null) {
        // Only the lock level is recorded here. OpenType is untouched, so isOpen is not affected.
        if (rc.bReturn)
          CommitLockLevel = commitLockLevel;
        else if (_DDMS.isDebug())
          strRC = new StringBuffer("DDMFile (startCommitmentControl) : ").append(rc.strMsg).toString();
        return rc.bReturn;
      }
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (startCommitmentControl) : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null)
        _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, method);
    }
    return false;
  }

  /**
   * Ends commitment control.
   * @return true if success; otherwise false.
   */
  public boolean endCommitmentControl()
  {
    return sendReceive_(X.DDM_endCommitmentControl, "endCommitmentControl");
  }

  public int getNumberOfField()
  {
    // Throws NullPointerException while FieldsType has not been set.
    return FieldsType.length;
  }

  // get Field's type
  public char getFieldType(int pos) throws Exception
  {
    // A pos outside 0 to getNumberOfField()-1 throws ArrayIndexOutOfBoundsException, which falls
    // under the declared Exception.
    return FieldsType[pos];
  }

  // Get field's position from the field's name (case insensitive); -1 if not found.
  public int getFieldPosition(String fldName)
  {
    // The name is upper-cased with the default locale and compared exactly, so FieldsName entries
    // must be upper case to match. A null name throws NullPointerException. If names are
    // duplicated, the first position wins.
    fldName = fldName.toUpperCase();
    for (int i=0; i<FieldsName.length; i++) {
      if (fldName.equals(FieldsName[i])) return i;
    }
    return -1;
  }

  public DDMRecord getNewRecord() throws Exception
  {
    // The new record is built from this file's field metadata, so the fields must be known before
    // this is called.
    return new DDMRecord(this);
  }

  public int getOpenMode()
  {
    return OpenType;
  }

  // Sends the action code for this file and returns the server's result flag.
  private boolean sendReceive_(int action, String method)
  {
    // This is the shared path for requests whose only parameter is key_seq and whose answer is a
    // plain result flag.
    if (_ID == -1) return false;

    // The label has the form method{action}, for example "close{4}". With a monitor present it
    // becomes "close{4}:LIB,FILE,MBR".
    String message = new StringBuffer(method).append('{').append(action).append('}').toString();
    if (_DDMS.getSessionMonitor() != null) {
      message = new StringBuffer(message).append(':').
      append(_LIB).append(',').append(_FILE).append(',').append(_MBR).toString();
      if(!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
        if(_DDMS.isDebug()) {
          System.out.println(new StringBuffer("Current Operation( ").
          append(message).append(" ) was rejected by SessionMonitor.").toString());
        }
        return false;
      }
    }

    strRC = "";
    Result rc = null;
    try {
      _DDMS.acquire();
      try {
        if (_DDMS.sendRequest(X.DDM_FileMethod, action, _ID, key_seq)) rc = _DDMS.receiveResult();
      }
      finally {
        _DDMS.release();
      }
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
      // A false answer from the server is returned without filling strRC. Only a caught exception
      // leaves a message there, and only in debug mode.
      if (rc != null) return rc.bReturn;
    }
    catch (Exception e) {
      if (_DDMS.isDebug())
        strRC = new StringBuffer("DDMFile (").append(method).append(") : ").append(e.toString()).toString();
      if (_DDMS.getSessionMonitor() != null) _DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
    }
    return false;
  }

  //*-------------------------------------------------------------------------- End of methods ----*\\
  /**
   * Open type for read operations only.
   */
  public static final int READ_ONLY = 0x0000;
  /**
   * Open type for read and write operations.
   */
  public static final int READ_WRITE = 0x0001;
  /**
   * Open type for write operations only.
   */
  public static final int WRITE_ONLY = 0x0002;

  /**
   * Commitment control lock level *ALL.
   */
  public static final int COMMIT_LOCK_LEVEL_ALL = 0x00;
  /**
   * Commitment control lock level *CHG.
   */
  public static final int COMMIT_LOCK_LEVEL_CHANGE = 0x01;
  /**
   * Commitment control lock level *CS.
   */
  public static final int COMMIT_LOCK_LEVEL_CURSOR_STABILITY = 0x02;
  /**
   * No commitment control.
   */
  public static final int COMMIT_LOCK_LEVEL_NONE = 0x03;
  /**
   * Default commitment control lock level.
   */
  public static final int COMMIT_LOCK_LEVEL_DEFAULT = 0x04;

  /**
   * Explicit lock levels used by lock(int).
   */
  public static final int READ_ALLOW_SHARED_WRITE_LOCK = 0x00;
  /**
   * The lock codes run from 0 to 5 and are sent as decimal text in the lock request.
   */
  public static final int READ_ALLOW_SHARED_READ_LOCK = 0x01;
  public static final int WRITE_ALLOW_SHARED_WRITE_LOCK = 0x02;
  public static final int WRITE_ALLOW_SHARED_READ_LOCK = 0x03;
  public static final int READ_EXCLUSIVE_LOCK = 0x04;
  public static final int WRITE_EXCLUSIVE_LOCK = 0x05;
 }
