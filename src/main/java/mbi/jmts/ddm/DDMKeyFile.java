/*
 * Gives record access by key to a keyed file reached through a remote DDMSession. The constructor
 * asks the session for the file and stores the reply's handle, field layout and key types. Each
 * later read, positioning, update or delete call then sends a request tagged with that handle,
 * followed by a serialized key. Every operation follows the same order: check the handle, let an
 * optional session monitor approve the action, then hold the session lock from request to reply
 * and release it in a finally block. Reads, updates and deletes report failure as null or false,
 * with a message in strRC only in debug mode. Positioning calls throw instead.
 */
package mbi.jmts.ddm;

import java.io.Serializable;
import mbi.jmts.common.X;

public final class DDMKeyFile extends DDMFile implements Serializable
{
	/**
	 * Number of key fields reported by the server when the file was fetched. It stays 0 if
	 * getKeyFile fails.
	 */
	private int NumberOfKeyField;
	/**
	 * One type code per key field, taken from the fourth element of the getFile reply and read
	 * back by getKeyType. It is null until getKeyFile succeeds.
	 */
	protected char[] KeysType;

	/**
	 * Opens member "*FIRST" with chkEBC false, which getKeyFile sends as 'N'.
	 */
	public DDMKeyFile(DDMSession ddms, String lib, String file) {
		this(ddms,lib,file,"*FIRST",false);
	}
	public DDMKeyFile(DDMSession ddms, String lib, String file, String mbr,
			boolean chkEBC) 
	{
		super(ddms, lib, file, mbr);
		NumberOfKeyField = 0;
		KeysType = null;
		key_seq = "K";
		// The boolean result is dropped. A failed lookup leaves _ID untouched here and shows up in
		// strRC only when debug is on.
		getKeyFile(chkEBC);
	}
	public DDMKeyFile(DDMSession ddms, String lib, String file, boolean chkEBC) {
		this(ddms, lib, file, "*FIRST", chkEBC);
	}
	/**
	 * Same as read(key): search type 0, built on read(DDMKey).
	 */
	public DDMRecord CHAIN(Object key[])
	{
		return read(createDDMKey(key));
	}
	public DDMRecord CHAIN(DDMKey dk)
	{
		return read(dk);
	}
	/**
	 * Any exception from the DDMKey constructor is swallowed, and printed only in debug mode. The
	 * method then returns null, and every caller passes that null on as the key without checking
	 * it.
	 */
	private DDMKey createDDMKey(Object key[])
	{
		try
		{
			return new DDMKey(this, key);
		} catch (Exception e)
		{
			if (_DDMS.isDebug())
				System.out.println(e);
		}
		return null;
	}
	public boolean deleteRecord(Object key[])
	{
		return deleteRecord(createDDMKey(key));
	}
	/**
	 * Returns false without contacting the server when _ID is -1 or the monitor rejects the
	 * action. Otherwise it returns the server's bReturn.
	 */
	public boolean deleteRecord(DDMKey dk) {
		if (_ID == -1)
			return false;
		String message = "deleteRecord";
		if (_DDMS.getSessionMonitor() != null) {
			// The file details are appended only when a monitor exists, giving for example
			// "deleteRecord(K):MYLIB,ORDERS,*FIRST".
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message
							+ " ) was rejected by SessionMonitor.");
				return false;
			}
		}
		// Cleared first so strRC describes only this call.
		strRC = "";
		Result rc = null;
		try {
			// The request, the key and the reply must pass through the shared session as one unit.
			// The finally block frees the lock even when a send or receive throws.
			_DDMS.acquire();
			try {
				// The && chain short-circuits: the key goes out only if the request was sent, and
				// the reply is read only if both sends succeeded. Otherwise rc stays null and the
				// method ends with false.
				if (_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_deleteRecord, _ID, "") && _DDMS.sendKey(dk))
					rc = _DDMS.receiveResult();
			} finally {
				_DDMS.release();
			}
			// The end notice is sent only on the normal path. An exception reports
			// sessionExceptionFired instead, and a null rc falls through to false after the end
			// notice.
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
			if (rc != null) {
				if (!rc.bReturn && _DDMS.isDebug())
						strRC = new StringBuffer("DDMFile (deleteRecord) : ")
									.append(rc.strMsg).toString();
				return rc.bReturn;
			}
		} catch (Exception e) {
			if (_DDMS.isDebug())
				strRC = new StringBuffer("DDMKeyFile (deleteRecord) : ")
							.append(e.toString()).toString();
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return false;
	}

	/**
	 * Fetches the file description and fills _ID, NumberOfKeyField and the field arrays. It
	 * returns true only when the server answers with bReturn set.
	 */
	private boolean getKeyFile(boolean chkEBC) {
		strRC = "";
		try {
			Result rc = null;
			// Builds newline-terminated lines in a fixed order: library, file, member, then Y or
			// N. For example, "MYLIB\nORDERS\n*FIRST\nN\n". String.valueOf turns a null _LIB into
			// "null".
			String parm = new StringBuffer(String.valueOf(_LIB)).append('\n').append(_FILE).append('\n').append(_MBR).append('\n').append(
					chkEBC ? 'Y' : 'N').append('\n').toString();
			_DDMS.acquire();
			try {
				// Handle 0 is sent because the file has no handle until this reply arrives.
				if (_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_getFile, 0, parm)) {
					rc = _DDMS.receiveFileID();
				}
			} finally {
				_DDMS.release();
			}
			if (rc != null) {
				if (rc.bReturn) {
					// iA becomes the handle that every later request carries, and iB the key field
					// count. objRec must hold field lengths, names, types and key types in that
					// order. A reply of another shape throws ClassCastException, which the catch
					// below handles.
					_ID = rc.iA;
					NumberOfKeyField = rc.iB;
					FieldsLen = (int[]) rc.objRec[0];
					FieldsName = (String[]) rc.objRec[1];
					FieldsType = (char[]) rc.objRec[2];
					KeysType = (char[]) rc.objRec[3];
				}
				else if(_DDMS.isDebug())
						strRC = new StringBuffer("DDMKeyFile (getKeyFile) : ")
									.append(rc.strMsg).toString();
				return rc.bReturn;
			}
		} catch (Exception e) {
			if (_DDMS.isDebug())
				strRC = new StringBuffer("DDMKeyFile (getKeyFile) : ")
							.append(e.toString()).toString();
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS,
					new StringBuffer("getKeyFile(")
						.append(chkEBC).append("):")
						.append(_LIB).append(',')
						.append(_FILE).append(',')
						.append(_MBR).toString());
			}
		}
		return false;
	}

	/**
	 * There is no bounds check. A pos outside the key types throws ArrayIndexOutOfBoundsException,
	 * and it throws NullPointerException if the key types were never loaded.
	 */
	public char getKeyType(int pos) throws Exception
	{
		return KeysType[pos];
	}
	public int getNumberOfKeyField()
	{
		return NumberOfKeyField;
	}
	/**
	 * Second half of every positioning call. It sends only the key, relying on the caller having
	 * sent the request and holding the lock. A failed send or a null reply throws "Connection
	 * fail.", and a negative reply throws "Key position fail.".
	 */
	private void position(DDMKey dk) throws Exception
	{
		if(!_DDMS.sendKey(dk))
			throw new Exception("Connection fail.");
		Result rc = _DDMS.receiveResult();
		if(rc == null)
			throw new Exception("Connection fail.");
		if(!rc.bReturn)
			throw new Exception("Key position fail.");
	}
	public void positionCursor(Object key[]) throws Exception
	{
		positionCursor(createDDMKey(key));
	}
	public void positionCursor(Object key[], int searchType) throws Exception
	{
		positionCursor(createDDMKey(key), searchType);
	}
	public void positionCursor(DDMKey dk) throws Exception
	{
		positionCursor(dk, 0);
	}
	/**
	 * A closed file throws. A monitor rejection returns normally and leaves the cursor unmoved.
	 */
	public void positionCursor(DDMKey dk, int searchType) throws Exception
	{
		if (_ID == -1)
			throw new Exception("Connection fail.");
		String message = new StringBuffer("positionCursor[").append(searchType).append(']').toString();
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return;
			}
		}
		strRC = "";
		// The search type goes as its decimal text. positionCursor(dk) uses 0, SETGT uses 1, SETLL
		// uses 2.
		String parm = new StringBuffer("").append(searchType).toString();
		// There is no catch here. Exceptions reach the caller after the finally block frees the
		// lock and reports the action as ended, so failures here send sessionActionEnded rather
		// than sessionExceptionFired.
		_DDMS.acquire();
		try
		{
			if(!_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_positionCursor, _ID, parm))
				throw new Exception("Connection fail.");
			// position must run before release so the key follows its request under the same lock.
			position(dk);
		} finally
		{
			_DDMS.release();
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		}
	}
	public void positionCursorAfter(Object key[]) throws Exception
	{
		positionCursorAfter(createDDMKey(key));
	}
	/**
	 * Same flow as positionCursor(DDMKey, int), but with its own request code and an empty
	 * parameter instead of a search type.
	 */
	public void positionCursorAfter(DDMKey dk) throws Exception
	{
		if (_ID == -1)
			throw new Exception("Connection fail.");
		String message = "positionCursorAfter";
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return;
			}
		}
		strRC = "";
		_DDMS.acquire();
		try
		{
			if(!_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_positionCursorAfter, _ID, ""))
				throw new Exception("Connection fail.");
			position(dk);
		} finally
		{
			_DDMS.release();
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		}
	}
	public void positionCursorBefore(Object key[]) throws Exception
	{
		positionCursorBefore(createDDMKey(key));
	}
	/**
	 * Mirror of positionCursorAfter with the positionCursorBefore request code. Failures throw
	 * after the lock is released.
	 */
	public void positionCursorBefore(DDMKey dk) throws Exception
	{
		if (_ID == -1)
			throw new Exception("Connection fail.");
		String message = "positionCursorBefore";
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return;
			}
		}
		strRC = "";
		_DDMS.acquire();
		try
		{
			if(!_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_positionCursorBefore, _ID, ""))
				throw new Exception("Connection fail.");
			position(dk);
		} finally
		{
			_DDMS.release();
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		}
	}
	public DDMRecord read(Object key[])
	{
		return read(createDDMKey(key), 0);
	}
	public DDMRecord read(Object key[], int searchType)
	{
		return read(createDDMKey(key), searchType);
	}
	public DDMRecord read(DDMKey dk)
	{
		return read(dk, 0);
	}
	/**
	 * Returns null when the file is closed, the monitor rejects the call, either send fails, or
	 * any exception is thrown. Otherwise it returns whatever the inherited read_ receives.
	 */
	public DDMRecord read(DDMKey dk, int searchType)
	{
		if (_ID == -1)
			return null;
		String message = new StringBuffer("read[").append(searchType).append(']').toString();
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try
		{
			// The search type travels as decimal text, so 0 is sent as "0".
			String parm = new StringBuffer("").append(searchType).toString();
			_DDMS.acquire();
			try
			{
				// read_ is called while the lock is still held, because it consumes the reply to
				// this request.
				if(_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_read, _ID, parm) && _DDMS.sendKey(dk))
					dr = read_();
			} finally
			{
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e)
		{
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (read) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}

	public DDMRecord readAfter(Object key[])
	{
		return readAfter(createDDMKey(key));
	}
	/**
	 * Same shape as read(DDMKey, int), but the request code is DDM_readAfter and the parameter is
	 * empty.
	 */
	public DDMRecord readAfter(DDMKey dk)
	{
		if (_ID == -1)
			return null;
		String message = "readAfter";
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try
		{
			_DDMS.acquire();
			try
			{
				if(_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readAfter, _ID, "") && _DDMS.sendKey(dk))
					dr = read_();
			} finally
			{
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e)
		{
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readAfter) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	public DDMRecord[] readAll(Object key[])
	{
		return readAll(createDDMKey(key));
	}
	/**
	 * Returns null in the same cases as read. Otherwise it returns the array that readn_ receives
	 * for this key.
	 */
	public DDMRecord[] readAll(DDMKey dk)
	{
		if (_ID == -1)
			return null;
		String message = "readAll";
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr[] = null;
		try
		{
			_DDMS.acquire();
			try
			{
				// readn_ is given the same text prefix this method uses for strRC.
				if(_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readAll, _ID, "") && _DDMS.sendKey(dk))
					dr = readn_("DDMKeyFile (readAll) : ");
			} finally
			{
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e)
		{
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readAll) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	public DDMRecord readBefore(Object key[])
	{
		return readBefore(createDDMKey(key));
	}
	/**
	 * Same shape as readAfter, using the DDM_readBefore request code.
	 */
	public DDMRecord readBefore(DDMKey dk)
	{
		if (_ID == -1)
			return null;
		String message = "readBefore";
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try
		{
			_DDMS.acquire();
			try
			{
				if(_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readBefore, _ID, "") && _DDMS.sendKey(dk))
					dr = read_();
			} finally
			{
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e)
		{
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readBefore) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	/**
	 * Delegates to readNextEqual, including the null key that createDDMKey may return.
	 */
	public DDMRecord READE(Object key[]) {
		return readNextEqual(createDDMKey(key));
	}
	public DDMRecord READE(DDMKey dk) {
		return readNextEqual(dk);
	}
	/**
	 * Sends a null key after the request, so no key value comes from this side. Otherwise it
	 * follows the same path as readNextEqual(DDMKey).
	 */
	public DDMRecord readNextEqual() {
		if (_ID == -1)
			return null;
		String message = "readNextEqual";
		if (_DDMS.getSessionMonitor() != null) {
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try {
			_DDMS.acquire();
			try {
				if (_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readNextEqual, _ID, "") && _DDMS.sendKey(null))
					dr = read_();
			} finally {
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e) {
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readNextEqual) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	public DDMRecord readNextEqual(Object key[]) {
		return readNextEqual(createDDMKey(key));
	}
	/**
	 * Keyed form: the given key follows the DDM_readNextEqual request, and read_ receives the
	 * record while the lock is held.
	 */
	public DDMRecord readNextEqual(DDMKey dk) {
		if (_ID == -1)
			return null;
		String message = "readNextEqual";
		if (_DDMS.getSessionMonitor() != null) {
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try {
			_DDMS.acquire();
			try {
				if (_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readNextEqual, _ID, "") && _DDMS.sendKey(dk))
					dr = read_();
			} finally {
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e) {
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readNextEqual) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	/**
	 * Delegates to readPreviousEqual.
	 */
	public DDMRecord READPE(Object key[]) {
		return readPreviousEqual(createDDMKey(key));
	}
	public DDMRecord READPE(DDMKey dk) {
		return readPreviousEqual(dk);
	}
	/**
	 * Counterpart of readNextEqual() using the DDM_readPreviousEqual request. It sends a null key.
	 */
	public DDMRecord readPreviousEqual() {
		if (_ID == -1)
			return null;
		String message = "readPreviousEqual";
		if (_DDMS.getSessionMonitor() != null) {
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try {
			_DDMS.acquire();
			try {
				if (_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readPreviousEqual, _ID, "") && _DDMS.sendKey(null))
					dr = read_();
			} finally {
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e) {
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readPreviousEqual) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	public DDMRecord readPreviousEqual(Object key[]) {
		return readPreviousEqual(createDDMKey(key));
	}
	/**
	 * Keyed form of readPreviousEqual. It returns null on a closed file, a monitor rejection, a
	 * failed send or an exception.
	 */
	public DDMRecord readPreviousEqual(DDMKey dk) {
		if (_ID == -1)
			return null;
		String message = "readPreviousEqual";
		if (_DDMS.getSessionMonitor() != null) {
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message)) {
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return null;
			}
		}
		strRC = "";
		DDMRecord dr = null;
		try {
			_DDMS.acquire();
			try {
				if (_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_readPreviousEqual, _ID, "") && _DDMS.sendKey(dk))
					dr = read_();
			} finally {
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
		} catch (Exception e) {
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (readPreviousEqual) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return dr;
	}
	/**
	 * Both SETGT overloads call positionCursor with search type 1, and so throw on failure.
	 */
	public void SETGT(Object key[]) throws Exception {
		positionCursor(createDDMKey(key), 1);
	}
	public void SETGT(DDMKey dk) throws Exception {
		positionCursor(dk, 1);
	}
	/**
	 * Search type 2 (KEY_GE) through positionCursor.
	 */
	public void SETLL(Object key[]) throws Exception {
		positionCursor(createDDMKey(key), 2);
	}
	public void SETLL(DDMKey dk) throws Exception {
		positionCursor(dk, 2);
	}
	/**
	 * The overloads without a search type use 0, as read does.
	 */
	public boolean update(Object key[], DDMRecord dr) {
		return update(createDDMKey(key), dr, 0);
	}

	public boolean update(Object key[], DDMRecord dr, int searchType) {
		return update(createDDMKey(key), dr, searchType);
	}

	public boolean update(DDMKey dk, DDMRecord dr) {
		return update(dk, dr, 0);
	}

	/**
	 * Returns false when the file is closed, the monitor rejects the call, any send fails, the
	 * reply is null or negative, or an exception occurs. Otherwise it returns the server's
	 * bReturn.
	 */
	public boolean update(DDMKey dk, DDMRecord dr, int searchType)
	{
		if (_ID == -1)
			return false;
		String message = new StringBuffer("update[").append(searchType).append(']').toString();
		if (_DDMS.getSessionMonitor() != null)
		{
			message = message + "(K):" + _LIB + ',' + _FILE + ',' + _MBR;
			if (!_DDMS.getSessionMonitor().sessionActionBegin(_DDMS, message))
			{
				if (_DDMS.isDebug())
					System.out.println("Current Operation( " + message + " ) was rejected by SessionMonitor.");
				return false;
			}
		}
		strRC = "";
		Result rc = null;
		try
		{
			String parm = new StringBuffer("").append(searchType).toString();
			_DDMS.acquire();
			try
			{
				// Three sends in a fixed order: the request with the search type, the key, then
				// the record. Each runs only if the previous one succeeded, and the reply is
				// awaited only after all three.
				if(_DDMS.sendRequest(X.DDM_KeyFileMethod, X.DDM_update, _ID, parm) && _DDMS.sendKey(dk) && _DDMS.sendRecord(dr))
					rc = _DDMS.receiveResult();
			}
			finally
			{
				_DDMS.release();
			}
			if (_DDMS.getSessionMonitor() != null)
				_DDMS.getSessionMonitor().sessionActionEnded(_DDMS, message);
			// A null rc, meaning a send failed, skips this block and ends in false without setting
			// strRC.
			if (rc != null)
			{
				if (!rc.bReturn)
					if (_DDMS.isDebug()) {
						strRC = new StringBuffer("DDMFile (update) : ")
									.append(rc.strMsg).toString();
					}
				return rc.bReturn;
			}
		}
		catch (Exception e)
		{
			if (_DDMS.isDebug()) {
				strRC = new StringBuffer("DDMKeyFile (update) : ")
							.append(e.toString()).toString();
			}
			if (_DDMS.getSessionMonitor() != null) {
				_DDMS.getSessionMonitor().sessionExceptionFired(_DDMS, message);
			}
		}
		return false;
	}
}
