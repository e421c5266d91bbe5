/*
 * Serves one client connection that works on IBM i database files through the AS400 access
 * library: it opens keyed and sequential file handles and runs reads, writes, updates, deletes,
 * cursor moves, locks and commitment control on them. run reads each request as three ints and a
 * UTF parameter string, then routes it by group (iJobA) and operation (iJobB) to a handler that
 * acts on the file in slot iJobC. A handler must first get a slot from getKeyFile or getSeqFile,
 * which also records the field types and lengths that later requests use to decode and encode
 * values. Each handler answers with a boolean status, followed by compressed payload data or an
 * error text, and logs the request through sendHistoryLog.
 */
package mbi.jmts.server;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.AS400FileRecordDescription;
import com.ibm.as400.access.ConnectionDroppedException;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.KeyedFile;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.SequentialFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.net.Socket;
import java.util.Vector;

import mbi.jmts.common.X;

/**
 * JmTS DDM Server Thread 
 */
final public class DDMServerThread extends JmTSContentsThread  {
	/**
	 * Sizes of the keyed and sequential slot tables built in run; getEmptyKeyFile and
	 * getEmptySeqFile search only up to these counts, so a connection can hold at most 50 keyed
	 * and 30 sequential handles.
	 */
	private final static int keyFileLimit = 50, seqFileLimit = 30;
	//SOCKET_VARIABLE ----------
	private Socket		CS	= null;
	/**
	 * Request stream: carries the greeting, the debug flag, every request header and the key count
	 * of key operations.
	 */
	private DataInputStream  DIS = null;
	private DataOutputStream DOS = null;
	//SOCKET_VARIABLE ----------
	//DEBUG_VARIABLE -----------
	private boolean _DBG = false;
	//DEBUG_VARIABLE -----------

	//DDM_VARIABLE -------------
	private AS400 as400 = null;
	/**
	 * Slot tables indexed by the client's iJobC; a slot is filled by getKeyFile or getSeqFile and
	 * is only set back to null in stop.
	 */
	private KeyedFile[] keyFile = null;
	private SequentialFile[] seqFile = null;
	/**
	 * Per-slot flag, set when the fourth getKeyFile or getSeqFile parameter is "Y", that makes
	 * ddm2obj pass each record through checkAS400Text before reading its fields.
	 */
	private boolean[] keyChkEBC = null;
	private boolean[] seqChkEBC = null;
	/**
	 * Per-slot field type codes from getAS400DataType and field lengths; sendFileID stores them,
	 * and the receive, send and conversion methods read them for the slot named by iJobC.
	 */
	private char[][] keyFieldType = null;
	private int[][]  keyFieldLen = null;
	/**
	 * For each keyed slot, the field index of every key field in key order, so key value i is
	 * decoded with the type of field keyKeyPos[slot][i].
	 */
	private int[][]  keyKeyPos = null;
	private char[][] seqFieldType = null;
	private int[][]  seqFieldLen = null;
	/**
	 * Set by getKeyFile to all formats of the file it opened; only the first entry is used.
	 */
	RecordFormat[] rf = null;
	//TEXT_VARIABLE_S ----------
	private int JobSeq = 0;
	/**
	 * k_s picks the slot table ("K" keyed, "S" sequential) and every handler sets it before
	 * calling getKSFile, ddm2obj or sendRecords; method holds text for the next history log entry
	 * and is cleared after logging; the string constants are full class names matched in
	 * getAS400DataType.
	 */
	private String sParm = null, k_s = null, method = null,
		AS400Bin2 = "com.ibm.as400.access.AS400Bin2",
		AS400Bin4 = "com.ibm.as400.access.AS400Bin4",
		AS400UnsignedBin2 = "com.ibm.as400.access.AS400UnsignedBin2",
		AS400UnsignedBin4 = "com.ibm.as400.access.AS400UnsignedBin4",
		AS400Text = "com.ibm.as400.access.AS400Text",
		AS400Float4 = "com.ibm.as400.access.AS400Float4",
		AS400Float8 = "com.ibm.as400.access.AS400Float8",
		AS400ByteArray = "com.ibm.as400.access.AS400ByteArray",
		AS400PackedDecimal = "com.ibm.as400.access.AS400PackedDecimal",
		AS400ZonedDecimal = "com.ibm.as400.access.AS400ZonedDecimal";
	//TEXT_VARIABLE_W ----------
	private int iJobA = 0,
				iJobB = 0,
				iJobC = 0;
	//TEXT_VARIABLE_W ----------

//DDMServerThread ----------
	public DDMServerThread(JmTSServerThread server, AS400 system, Socket cs, 
		DataOutputStream dos, DataInputStream dis) throws Exception { 
		
		// The super call reads a UTF string from the client before anything else, so the client
		// must send it ahead of the debug flag read below.
		super(server, "DDM", dis.readUTF(), cs.getInetAddress().getHostAddress(), server.getClientCount());

		// The socket streams are handed in already built by the caller and stay owned by this
		// thread until stop closes them.
		as400 = system;
		//SOCKET_VARIABLE ----------
		CS = cs;
		DOS = dos;
		DIS = dis;
		//SOCKET_VARIABLE ----------
		//DEBUG_VARIABLE -----------
		_DBG = DIS.readBoolean();

		//DEBUG_VARIABLE -----------
		ServerEnvironments.changeValue("DDM", true);
		//동시 사용자 값 증가
	}
//checkAS400Text -----------
	public Record checkAS400Text(Record rec) {
		char[] fldType = null;
		int[] fldLen = null;
		byte[] bb = null;

 		// Picks the type and length arrays of the current slot; k_s has to be "K" or "S" here, as
 		// set by the handler that asked for the record.
 		if(k_s.equals("K")) {
			fldType = keyFieldType[iJobC];
			fldLen = keyFieldLen[iJobC];
		} else if(k_s.equals("S")) {
			fldType = seqFieldType[iJobC];
			fldLen = seqFieldLen[iJobC];
		} try {
			bb = rec.getContents();
		} catch(Exception e) {
			return rec;
		} int pos = 0;
		byte[] txt = null;

		// Walks the raw record bytes field by field, keeping pos at the start of field i; only
		// text fields (code '3') are rewritten, every other type just moves pos past its bytes.
		for(int i=0; i< fldType.length; i++) {
			//Check EBCDIC Character type
			if(fldType[i] == '3') {
				// Copies the text field's bytes into txt, hands them to Y.checkEBCDIC and writes
				// the returned bytes back over the same span of the record buffer.
				txt = new byte[fldLen[i]];

				int k = 0;
				for(int j = pos; j < pos + fldLen[i]; j++) {
					txt[k++] = bb[j];
				}	txt = Y.checkEBCDIC(txt);

				//CharArray Copy
				k = 0;
				for(int j=pos; j < pos + fldLen[i]; j++) {
					bb[j] = txt[k++];
				}
			}	switch(fldType[i]) {
					//Bin2, Length 2
				case '1': case '9':
					// Byte widths follow the stored type code; for example a record of Bin2,
					// Text(10) and Packed(7) places the fields at offsets 0, 2 and 12.
					pos = pos + 2;
					break;
					//Bin4, Length 4
				case '2': case '0':
					pos = pos + 4;
					break;
					//float4, Length 4
				case '4':
					pos = pos + 4;
					break;
					//float8, Length 8
				case '5':
					pos = pos + 8;
					break;
					//Text, Length field length
				case '3': case '6': case '8':
					// Text, byte array and zoned fields take one byte per unit of declared length,
					// so a zoned field of length 5 moves pos by 5.
					pos = pos + fldLen[i];
					break;
					//Packed decimal, Length field Length / 2 +1
				case '7':
					// A packed field of 7 digits takes 7 / 2 + 1 = 4 bytes, and one of 8 digits
					// takes 8 / 2 + 1 = 5 bytes.
					pos = pos + fldLen[i] / 2 + 1;
					break;
			}
		}
		// Writes the rewritten buffer back into the record; if this fails the record keeps
		// whatever contents it had.
		try {
			rec.setContents(bb);
		} catch(Exception e) {}

		return rec;
	}
	//close --------------------
		protected void close() {
			// Here the whole sParm is the kind ("K" or "S"), not a list of tokens; a bad kind or
			// empty slot gets "Parameter error".
			k_s = sParm;
			
			try {
				AS400File file = getKSFile();
				if(file == null) sendErrMsg("Parameter error");
				else {
					file.close();
					sendOK();
				}
			} catch (Throwable e) {
			sendErrMsg("DDMServerThread (close) "+e.toString());
			verifyDBMSConnection(e);
			}
		}

	//commit -------------------
	protected void commit() {
			// sParm is only the kind; the commit runs on whichever slot iJobC names in that table.
			k_s = sParm;

			try {
				AS400File file = getKSFile();
				if(file == null) sendErrMsg("Parameter error");
				else {
					file.commit();
					sendOK();
				}
			} catch (Throwable e) { sendErrMsg("DDMServerThread (commit) "+e.toString());
			verifyDBMSConnection(e);}
	}

	//DDM_FileMethod -----------
	private void DDM_FileMethod() {	switch(iJobB) {
			// Operations that work on either slot kind; each handler works out the table from k_s,
			// which it takes from sParm.
			case X.DDM_delete: delete(); break;
			case X.DDM_deleteMember:	deleteMember(); break;
			case X.DDM_open:	open(); break;
			case X.DDM_close:	close(); break;
			case X.DDM_lock:	lock(); break;
			case X.DDM_releaseExplicitLocks:	releaseExplicitLocks(); break;
			case X.DDM_startCommitmentControl:	startCommitmentControl(); break;
			case X.DDM_endCommitmentControl:	endCommitmentControl(); break;
			case X.DDM_rollback: rollback(); break;
			case X.DDM_commit: commit(); break;
				
			// The four cursor moves share one handler, which switches on iJobB again to pick the
			// move.
			case X.DDM_positionCursorToFirst: case X.DDM_positionCursorToLast: case X.DDM_positionCursorToNext: case X.DDM_positionCursorToPrevious: // positionCursor(0/1/2/3)
				positionCursorTo(); 
				break;
			
			case X.DDM_read: case X.DDM_readFirst: case X.DDM_readLast: case X.DDM_readNext: case X.DDM_readPrevious: // read
				read();
				break;
			case X.DDM_readAll: readAll(); break;
			case X.DDM_readAllOpen: readAllOpen(); break;
			case X.DDM_readn: case X.DDM_readPreviousn: readn(); break; //File Record Read (Next, Prev)
			case X.DDM_update: update(); break;
			case X.DDM_write: write(); break;
			case X.DDM_writen: writen(); break; //File Record Write
			case X.DDM_deleteCurrentRecord: deleteCurrentRecord(); break;
		}
	}
		
	//DDM_KeyFileMethod --------
	private void DDM_KeyFileMethod() { switch(iJobB) {
		// Operations that take a key, or open a keyed slot; the key values follow the header on
		// the stream and are read by receiveKey.
		case X.DDM_getFile: getKeyFile(); break;
		case X.DDM_positionCursor: case X.DDM_positionCursorAfter: case X.DDM_positionCursorBefore: // positionCursor(0/1/2)
			positionCursorKey();
			break;
		case X.DDM_read: case X.DDM_readAfter: case X.DDM_readBefore: case X.DDM_readNextEqual: case X.DDM_readPreviousEqual: //read()
			readKey();
			break;
		case X.DDM_readAll: //readAll
			readKeyAll();
			break;
		case X.DDM_update: updateKey(); break;
		case X.DDM_deleteRecord: deleteRecordKey(); break;
		}
	}

	//DDM_SeqFileMethod --------
	private void DDM_SeqFileMethod() {
		// Operations on sequential slots by record number, which the handlers parse from sParm.
		switch(iJobB) {
		case X.DDM_getFile: getSeqFile(); break;
			case X.DDM_positionCursor: case X.DDM_positionCursorAfter: case X.DDM_positionCursorBefore: // positionCursor(0/1/2)
				positionCursorSeq();
				break;
			case X.DDM_read: case X.DDM_readAfter: case X.DDM_readBefore: //read()
				readSeq();
				break;
			case X.DDM_update: updateSeq(); break;
			case X.DDM_deleteRecord: deleteRecordSeq(); break;
		}
	}

	//ddm2obj ------------------
	private Object[] ddm2obj(Object[] obj, Record rec) {
		// Fills obj with the record's fields by position, after the EBCDIC pass when the slot asks
		// for it; a field that fails to read becomes null, and a failure outside the loop makes
		// the whole row null.
		try{
			//Select EBCDIC Table
			if(k_s.equals("K") && keyChkEBC[iJobC]) {
				rec = checkAS400Text(rec);
			} else if(k_s.equals("S") && seqChkEBC[iJobC]) {
				rec = checkAS400Text(rec);
			}
			//ddm2obj
			for(int i=0; i< obj.length; i++) {
				// obj was sized from record.getNumberOfFields by the caller, so the index runs
				// over every field of the record.
				try { obj[i] = rec.getField(i);
				} catch(Exception e) {
					obj[i] = null;
				} } return obj;
			
		} catch(Exception e){return null;}
	} //ddm2obj Method End
	
	//delete -------------------
	protected void delete() {
			// The kind is the first token of sParm, read with X.getToken.
			k_s = X.getToken(sParm, 1, "\n");
			
			try {
				AS400File file = getKSFile();
				if(file == null) sendErrMsg("Parameter error");
				else {
					// The file must be closed to be deleted; isNotOpened has already sent the
					// error reply when it returns false.
					if(!isNotOpened(file)) return;
					file.delete();
					sendOK();
				}	
			} catch (Throwable e) {
			sendErrMsg("DDMServerThread (delete) "+e.toString());
			verifyDBMSConnection(e);
			}
	}
	//deleteCurrentRecord ------
	protected void deleteCurrentRecord() {
			// The kind is read with X.getToken from sParm.
			k_s = X.getToken(sParm, 1, "\n");
			
			try {
				AS400File file = getKSFile();
				// The current record can only be deleted from a file that is open for read and
				// write; both checks send their own error reply before the handler returns.
				if(!isOpened(file)) {
					return;
				} else if(!isUpdate(file)) {
					return;
				}	file.deleteCurrentRecord();
				sendOK();
				
			} catch (Throwable e) {
				sendErrMsg("DDMServerThread (deleteCurrentRecord) "+e.toString());
				verifyDBMSConnection(e);
			}
	}
	//deleteMember -------------
	protected void deleteMember() {
			// Like delete, the member can only be removed while the file is closed.
			k_s = X.getToken(sParm, 1, "\n");
			
			try {
				AS400File file = getKSFile();
				if(!isNotOpened(file)) return;
				file.deleteMember();
				sendOK();
				
			} catch (Throwable e) {
			sendErrMsg("DDMServerThread (deleteMember) "+e.toString());
			verifyDBMSConnection(e);
			}
	}

	//deleteRecordKey ----------
	protected void deleteRecordKey() {
		// The key values are read from the stream before the checks, so the request is fully
		// consumed even if it is then refused.
		Object[] key = receiveKey();
		
		try {
			if(!isOpened(keyFile[iJobC])) {
				return;
			} else if(!isUpdate(keyFile[iJobC])) {
				return;
			}	keyFile[iJobC].deleteRecord(key);
			sendOK();
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (deleteRecordKey) "+e.toString());
			verifyDBMSConnection(e);
		}
	}

	//deleteRecordSeq ----------
	protected void deleteRecordSeq() {
		int recordNumber = 0;
		
		try {
			// sParm holds the relative record number to delete; a non-numeric value throws and is
			// reported as an error.
			recordNumber = Integer.parseInt(sParm);
			if(!isOpened(seqFile[iJobC])) {
				return;
			} else if(!isUpdate(seqFile[iJobC])) {
				return;
			}	
			seqFile[iJobC].deleteRecord(recordNumber);
			sendOK();
				
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (deleteRecordSeq) "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//endCommitmentControl -----
	protected void endCommitmentControl() {
		try {
			// sParm is only the kind; the handle in that slot is asked to end commitment control.
			k_s = sParm;
			AS400File file = getKSFile();

			file.endCommitmentControl();
			sendOK();
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (endCommitmentControl) "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//getAS400DataType ----------
	private char getAS400DataType(String type) {
		
		// Maps a data type class name to the one-character code used on the wire and in the slot
		// tables: '1' Bin2, '2' Bin4, '3' Text, '4' Float4, '5' Float8, '6' ByteArray, '7' Packed,
		// '8' Zoned, '9' unsigned Bin2, '0' unsigned Bin4.
		if(type.equals(AS400Bin2)) return '1'; 
		else if(type.equals(AS400Bin4)) return '2';
		else if(type.equals(AS400Text)) return '3';
		else if(type.equals(AS400Float4)) return '4';
		else if(type.equals(AS400Float8)) return '5';
		else if(type.equals(AS400ByteArray)) return '6';
		else if(type.equals(AS400PackedDecimal)) return '7';
		else if(type.equals(AS400ZonedDecimal)) return '8';
		else if(type.equals(AS400UnsignedBin2)) return '9';
		else if(type.equals(AS400UnsignedBin4))return '0';
		else return '3'; //AS400Text As Default
	}
	
	//getEmptyKeyFile ----------
	private int getEmptyKeyFile() {
		// Returns the first free keyed slot, or -1 when all 50 are taken.
		for(int i=0; i< keyFileLimit; i++) {
			if(keyFile[i] == null) {
				return i;
		} } return -1;
	}
	//getEmptySeqFile ----------
	private int getEmptySeqFile() {
		// Returns the first free sequential slot, or -1 when all 30 are taken.
		for(int i=0; i< seqFileLimit; i++) {
			if(seqFile[i] == null) {
				return i;
		} } return -1;
	}
	//getFieldDesc -------------
	private final Object[] getFieldDesc(RecordFormat rf) {

		try {
			// Builds parallel arrays of trimmed field names, type codes and lengths in
			// record-format order.
			FieldDescription[] fd = rf.getFieldDescriptions();
			String[] fldName = new String[fd.length];
			char[] fldType = new char[fd.length];
			int[] fldLen = new int[fd.length];
			AS400DataType type = null;
			
			for(int i=0; i< fd.length; i++) { 
				fldName[i] = (String)fd[i].getFieldName().trim();

				type = fd[i].getDataType();
				// The code comes from the runtime class name of the field's data type, so a
				// subclass or any other type falls to text.
				fldType[i] = getAS400DataType(type.getClass().getName().trim());
				fldLen[i] = fd[i].getLength();
			}

			// The array has four entries but only three are filled here; getKeyFile adds the key
			// positions in entry 3, and getSeqFile leaves it null because it sends a key count of
			// 0.
			Object[] rc = new Object[4];
			rc[0] = (String[])fldName;
			rc[1] = (char[])fldType;
			rc[2] = (int[])fldLen;

			return rc;

		} catch (Exception e) { if(_DBG) System.out.println("DDMServerThread (getFieldDesc) "+e.toString());
		return null; }
	}

	//getKeyFile ---------------
	protected void getKeyFile() {
		// Parameters are library, file, member and an EBCDIC flag, taken as tokens 1 to 4 of
		// sParm; method keeps "lib/file(mbr)" for the log.
		String lib = X.getToken(sParm, 1, "\n"),
			   file = X.getToken(sParm, 2, "\n"),
			   mbr = X.getToken(sParm, 3, "\n"),
			   chkEBC = X.getToken(sParm, 4, "\n"); //EBCDIC Check
		method = lib +"/"+ file +"("+ mbr +")";
		
		try {
			// A full table is reported to the client before any path or file object is built.
			int id = getEmptyKeyFile();
			if(id == -1) {
				sendErrMsg("Keyed File open limited.");
				return;
			} if(chkEBC.equals("Y")) keyChkEBC[id] = true;
			
			// The handle is opened on the member path, while the record format is read from the
			// file path built below.
			QSYSObjectPathName fileName = new QSYSObjectPathName(lib, file, mbr, "MBR");
			keyFile[id] = new KeyedFile(as400, fileName.getPath());
		
			fileName = new QSYSObjectPathName(lib, file, "FILE");
			AS400FileRecordDescription recordDescription = new AS400FileRecordDescription(as400, fileName.getPath());
			rf = recordDescription.retrieveRecordFormat();
			// The first format of the file becomes the handle's format, and its key count, field
			// list and key fields are what the client is told about.
			if(rf.length != 0) keyFile[id].setRecordFormat(rf[0]);
			
			int numOfKey = keyFile[id].getRecordFormat().getNumberOfKeyFields();
			Object[] fldDesc = getFieldDesc(rf[0]);
			
			// Maps each key field name to its index in the format, so with key fields at indexes 2
			// and 0 keyKeyPos becomes [2, 0].
			String[] keyNames = (String[]) rf[0].getKeyFieldNames();
	  		keyKeyPos[id] = new int[keyNames.length];
	  		for(int i=0; i< keyNames.length; i++) {
	  			keyKeyPos[id][i] = rf[0].getIndexOfFieldName(keyNames[i]);
	  		}
			
			// The key positions fill the fourth descriptor entry, which sendFileID uses to write
			// the type of each key field.
			fldDesc[3] = (int[])keyKeyPos[id]; 
			sendFileID(id, 'K', numOfKey, fldDesc);
		} catch (Throwable e) {	sendErrMsg("DDMServerThread (getKeyFile) "+e.toString());
		verifyDBMSConnection(e); }
	}
	
	//getKeyFile ---------------
	private final Object[] getKeyFile(String lib, String db, String mbr) {
		// Builds a keyed handle on the member path with the file's first record format and returns
		// {format, handle}, or null if the format step throws.
		Object[] obj = new Object[2];
		QSYSObjectPathName fileName = new QSYSObjectPathName(lib, db, mbr, "MBR");
		KeyedFile keyFile = new KeyedFile(as400, fileName.getPath());
		try {
			RecordFormat rf = getRecFormat(lib, db);
			keyFile.setRecordFormat(rf);

			obj[0] = (RecordFormat)rf;
			obj[1] = (KeyedFile)keyFile;

			return obj;
		} catch (Exception e){ if(_DBG) System.out.println("DDMServerThread (getKeyFile) "+e.toString());
		verifyDBMSConnection(e);
		return null;}
	}

	//getKSFile ----------------
	private AS400File getKSFile() {
		AS400File file = null;

		// Selects the handle of slot iJobC from the keyed or sequential table by k_s; any other
		// kind, or an unused slot, gives null.
		if(k_s.equals("K")) {
			file = keyFile[iJobC];
		} else if(k_s.equals("S")) {
			file = seqFile[iJobC];
		} return file;
	}
	
	//getRecFormat -------------
	private final RecordFormat getRecFormat(String lib, String db)	{
		try {
			// Reads the record formats from the file's path under QSYS.LIB and returns the first;
			// on failure it returns null after checking for a dropped connection.
			AS400FileRecordDescription rd = 
				new AS400FileRecordDescription(as400, 
				"/QSYS.LIB/"+ lib +".LIB/"+ db +".FILE");
		
			RecordFormat[] rf = rd.retrieveRecordFormat();

			return rf[0];
		
		} catch (Throwable e) {	if(_DBG) System.out.println("DDMServerThread (getRecFormat) " + e.toString());
		verifyDBMSConnection(e);
		return null; }
	}

	//getSeqFile ---------------
	protected void getSeqFile() {
		// Same parameters as the keyed variant: library, file, member and EBCDIC flag.
		String lib = X.getToken(sParm, 1, "\n"),
			   file = X.getToken(sParm, 2, "\n"),
			   mbr = X.getToken(sParm, 3, "\n"),
			   chkEBC = X.getToken(sParm, 4, "\n"); //EBCDIC Check
		method = lib +"/"+ file +"("+ mbr +")";
		
		try {
			// A full table is reported before the file is touched.
			int id = getEmptySeqFile();
			if(id == -1) {
				sendErrMsg("Sequential File open limited.");
				return;
			} if(chkEBC.equals("Y")) seqChkEBC[id] = true;
			
			// The helper returns {format, handle}; a null result throws on indexing here and is
			// caught below.
			Object[] obj = getSeqFile(lib, file, mbr);
			seqFile[id] = (SequentialFile)obj[1];
			
			// The key count is 0, so sendFileID writes no key types and never reads the missing
			// key positions.
			sendFileID(id, 'S', 0, getFieldDesc((RecordFormat)obj[0]));
		} catch (Throwable e) { sendErrMsg("DDMServerThread (getSeqFile) "+e.toString()); }

	}

	//getSeqFile ---------------
	private final Object[] getSeqFile(String lib, String db, String mbr) {
		Object[] obj = new Object[2];
		QSYSObjectPathName fileName = new QSYSObjectPathName(lib, db, mbr, "MBR");
		SequentialFile seqFile = new SequentialFile(as400, fileName.getPath());
		try {
			RecordFormat rf = getRecFormat(lib, db);
			seqFile.setRecordFormat(rf);

			obj[0] = (RecordFormat)rf;
			obj[1] = (SequentialFile)seqFile;

			return obj;
		} catch (Exception e) { if(_DBG) System.out.println("DDMServerThread (getSeqFile) "+e.toString());
		verifyDBMSConnection(e);
		return null;}
	}
	
	//isNotOpened --------------
	private boolean isNotOpened(AS400File file) {
		try {
			// Used where an operation requires a closed file; it replies with an error itself, so
			// callers return at once on false.
			if(file.isOpen()) {
				sendErrMsg("DDMServerThread (isNotOpened) : File is opened.");
				return false;
			}
		} catch (Throwable e) { sendErrMsg("DDMServerThread (isNotOpened) : "+e.toString()); return false; }
		
		return true;
	}
	//isOpened -----------------
	private boolean isOpened(AS400File file) {
		try {
			// Guard for operations that need an open file; on false the error reply has already
			// gone out, including when the check itself throws.
			if(file.isOpen()) return true;
			else sendErrMsg("DDMServerThread (isOpened) : File is not opened.");
		} catch (Throwable e) {sendErrMsg("DDMServerThread (isOpened) : "+e.toString());}
		return false;
	}
	//isUpdate -----------------
	private boolean isUpdate(AS400File file) {
		
		try {
			// Update and delete need read-write mode; write-only or read-only handles are refused
			// here with an error reply.
			if(file.isReadWrite()) {
				return true;
			} else sendErrMsg("DDMServerThread (isUpdate) : File is not opened update mode.");
		} catch (Throwable e) {sendErrMsg("DDMServerThread (isUpdate) : "+e.toString());}
		return false;
	}
	//isWrite ------------------
	private boolean isWrite(AS400File file) {
		try {
			// Writes are allowed in read-write or write-only mode.
			if(file.isReadWrite() || file.isWriteOnly()) {
				return true;
			} else sendErrMsg("DDMServerThread (isWrite) : File is not opened write mode");
		} catch (Throwable e) {sendErrMsg("DDMServerThread (isWrite) : "+e.toString());}
		return false;
	}
	
	//lock ---------------------
	protected void lock() {
		k_s = X.getToken(sParm, 1, "\n");
		// Tokens are the kind and the lock level; a level that is not a number throws before the
		// try block.
		int locklevel = Integer.parseInt(X.getToken(sParm, 2, "\n"));
		method = "locklevel : "+locklevel;
		
		try {
			// Locks the handle in slot iJobC of the chosen table, then reports success.
			if(k_s.equals("K")) {
				keyFile[iJobC].lock(locklevel);
			} else if(k_s.equals("S")) {
				seqFile[iJobC].lock(locklevel);
			} sendOK();
		} catch (Throwable e){ 
			sendErrMsg("DDMServerThread (lock) "+e.toString());
			verifyDBMSConnection(e);
			}
	}
	//open ---------------------
	protected void open() {
		try {
			// Tokens 1 to 3 are the open type, blocking factor and commit lock level, all parsed
			// as ints, and token 4 is the kind.
			int openType = Integer.parseInt(X.getToken(sParm, 1, "\n"));
			int blockingFactor = Integer.parseInt(X.getToken(sParm, 2, "\n"));
			int commitLockLevel = Integer.parseInt(X.getToken(sParm, 3, "\n"));
			k_s = X.getToken(sParm, 4,"\n");
			method = "Type : "+ openType +", Blk : "+ blockingFactor +", Commit : "+ commitLockLevel;

			AS400File file = getKSFile();
			// A handle that is already open is refused, and isNotOpened sends that error reply.
			if(!isNotOpened(file)) return;
				
			// The three numbers go straight to AS400File.open, so their values must be ones the
			// library accepts.
			file.open(openType, blockingFactor, commitLockLevel);
			sendOK();

		} catch (Throwable e) { sendErrMsg("DDMServerThread (open) "+e.toString());
		verifyDBMSConnection(e); }
	}

	//positionCursorKey --------
	protected void positionCursorKey() {
		// The key is read before any check so the stream stays in step with the client.
		Object[] key = receiveKey();
		
		if(key == null) {
			sendErrMsg("Receive key value error.");
			return;
		}	try { if(!isOpened(keyFile[iJobC])) return;

			// method starts as "Key", and the search-type case replaces it with the type from
			// sParm for the log.
			method = "Key";
			switch(iJobB) {
			case X.DDM_positionCursor: method = "Key search type : "+sParm;
				// Only the plain positionCursor case parses sParm as the search type; the after
				// and before forms take only the key.
				int searchType = Integer.parseInt(sParm);
				keyFile[iJobC].positionCursor(key, searchType); break;
			case X.DDM_positionCursorAfter: keyFile[iJobC].positionCursorAfter(key); break;
			case X.DDM_positionCursorBefore: keyFile[iJobC].positionCursorBefore(key); break;
			} sendOK();
				
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (positionCursorKey) "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//positionCursorSeq --------
	protected void positionCursorSeq() {
		int recordNumber = 0;
		
		try {
			// The openness check runs before sParm is parsed, so a closed file is reported even
			// when the record number is invalid.
			if(!isOpened(seqFile[iJobC])) return;
			method = "Seq recorf # : " + sParm;
			// sParm is the relative record number used by all three cursor moves.
			recordNumber = Integer.parseInt(sParm);

			switch(iJobB) { 
				case X.DDM_positionCursor: seqFile[iJobC].positionCursor(recordNumber); break;
				case X.DDM_positionCursorAfter: seqFile[iJobC].positionCursorAfter(recordNumber); break;
				case X.DDM_positionCursorBefore: seqFile[iJobC].positionCursorBefore(recordNumber); break;
			} sendOK();
				
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (positionCursorSeq) "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//positionCursorTo ---------
	protected void positionCursorTo() { 
		// sParm is only the kind; the slot handle is looked up before the try block.
		k_s = sParm;
		AS400File file = getKSFile();
		
		try {
			if(!isOpened(file)) return;
			
			switch(iJobB) { 
				case X.DDM_positionCursorToFirst: file.positionCursorToFirst(); break;
				case X.DDM_positionCursorToLast: file.positionCursorToLast(); break;
				case X.DDM_positionCursorToNext: file.positionCursorToNext(); break;
				case X.DDM_positionCursorToPrevious: file.positionCursorToPrevious(); break;
			} sendOK();
				
		} catch (Throwable e) {
			verifyDBMSConnection(e);

			// After a failed move the handler tries to leave the cursor at the last record before
			// it sends the error reply.
			try {file.positionCursorToLast();
			} catch (Throwable e1) {verifyDBMSConnection(e);}
			
			sendErrMsg("DDMServerThread (positionCursorTo) "+e.toString());
		}
	}
	
	//read ---------------------
	protected void read() {
		Record record = null;
		
		try {
			// The whole sParm is the kind; iJobB picks which of the five reads to run.
			k_s = sParm;
			AS400File file = getKSFile();
			if(!isOpened(file)) return;
	
			switch(iJobB) { 
				case X.DDM_read: record = file.read(); break;
				case X.DDM_readFirst: record = file.readFirst(); break;
				case X.DDM_readLast: record = file.readLast(); break;
				case X.DDM_readNext: record = file.readNext(); break;
				case X.DDM_readPrevious: record = file.readPrevious(); break;
			}	if(record == null) {
				sendErrMsg("Top or end of data.");
				return;
			}	Object[][] obj = new Object[1][record.getNumberOfFields()];
			// A single-row table is built so the one record goes out through sendRecords like a
			// multi-row result.
			obj[0] = ddm2obj(obj[0], record);
			sendRecords(obj);
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (read) "+e.toString());
			verifyDBMSConnection(e);
		}
	}

	//readAll ------------------
	protected void readAll() {	Record[] recs = null;
	
		try {
			k_s = sParm;
			AS400File file = getKSFile();
			// readAll is only run on a file that is closed.
			if(!isNotOpened(file)) return;
	
			// The library returns every record at once; an empty result is reported as "Empty
			// data." instead of a zero-row reply.
			recs = file.readAll();
			
			// The column count is taken from the first record, so all rows are sized to match it.
			if(recs.length == 0) {
				sendErrMsg("Empty data.");
				return;
			}	Object[][] obj = new Object[recs.length][recs[0].getNumberOfFields()];
			
			for(int i=0; i< recs.length; i++) {
				obj[i] = ddm2obj(obj[i], recs[i]);
			}
			sendRecords(obj);
			
		} catch (Throwable e) {sendErrMsg("DDMServerThread (readAll) "+e.toString());
		verifyDBMSConnection(e);}
	}
	
	//readAllOpen --------------
	protected void readAllOpen() {
		Record rec = null, recs[] = null;
		try {
			k_s = sParm;
			AS400File file = getKSFile();
			if(!isOpened(file)) return;

			Vector vBuff = new Vector();
			// Reads from the first record onward with readNext until null, so the whole file is
			// returned no matter where the cursor was.
			for(rec = file.readFirst(); rec != null; rec = file.readNext()) {
				vBuff.addElement(rec);
			} if(vBuff.size() == 0) {
				sendErrMsg("Empty data.");
				return;
			}	recs = new Record[vBuff.size()];
			vBuff.copyInto(recs);
			// Rows are built with the field count of the first record.
			Object[][] obj = new Object[recs.length][recs[0].getNumberOfFields()];
			
			for(int i=0; i<recs.length; i++) {
				obj[i] = ddm2obj(obj[i], recs[i]);
			}
			sendRecords(obj);
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (readAllOpen) "+e.toString());
			verifyDBMSConnection(e);
		}
	}


	//readKey ------------------
	protected void readKey() {
		// The key may be null when the client sends a key count of 0; only the equal-match reads
		// accept that, as seen below.
		Object[] key = receiveKey();
		Record record = null;

		// k_s is forced to "K" because sendRecords and ddm2obj use it to find the keyed type
		// table.
		k_s = "K";
		
		try {
			if(!isOpened(keyFile[iJobC])) return;
			switch(iJobB) { 
				case X.DDM_read: int searchType = Integer.parseInt(sParm);
					record = keyFile[iJobC].read(key, searchType); break;
				case X.DDM_readAfter: record = keyFile[iJobC].readAfter(key); break;
				case X.DDM_readBefore: record = keyFile[iJobC].readBefore(key); break;
				// With no key, readNextEqual continues from the key the cursor is on; with a key
				// it matches that key.
				case X.DDM_readNextEqual: if(key == null) {
					record = keyFile[iJobC].readNextEqual();
				} else {
					record = keyFile[iJobC].readNextEqual(key);
				} break;
				case X.DDM_readPreviousEqual: if(key == null) {
					record = keyFile[iJobC].readPreviousEqual();
				} else {
					record = keyFile[iJobC].readPreviousEqual(key);
				} break;
			} if(record == null) {
				sendErrMsg("No more data match key value.");
				return;
			}	Object[][] obj = new Object[1][record.getNumberOfFields()];
			obj[0] = ddm2obj(obj[0], record);
			sendRecords(obj);
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (readKey) "+e.toString());
			verifyDBMSConnection(e);
		}
	}

	//readKeyAll ---------------
	protected void readKeyAll() {
		Record[] recs = null;
		Record rec = null;
		Vector vBuff = new Vector();
		// k_s is set after the key is read because receiveKey does not depend on it; sendRecords
		// does.
		Object[] key = receiveKey();
		k_s = "K"; 
		
		try {
			if(!isOpened(keyFile[iJobC])) return;
			
			// The first read uses the default search type; each next record must equal the same
			// key, so the loop ends at the first mismatch or end of file.
			for(rec=keyFile[iJobC].read(key); rec != null; rec = keyFile[iJobC].readNextEqual(key)) {
				vBuff.addElement(rec);
			} if(vBuff.size() == 0) {
				sendErrMsg("Empty match data by key.");
				return;
			}	recs = new Record[vBuff.size()];
			vBuff.copyInto(recs);
			Object[][] obj = new Object[recs.length][recs[0].getNumberOfFields()];
			
			for(int i=0; i<recs.length; i++) {
				obj[i] = ddm2obj(obj[i], recs[i]);
			} sendRecords(obj);
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (readKeyAll) "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//readn --------------------
	private void readn() {
		// Tokens are the kind and the most records to read.
		k_s = X.getToken(sParm, 1, "\n");
		int readCount = Integer.parseInt(X.getToken(sParm, 2, "\n"));
		try {
			AS400File file = getKSFile();
			
			Vector vBuff = new Vector();
			Record[] recs = null;
			Record rec = null;

			// Reads up to readCount records forward for readn, or backward otherwise, stopping
			// early at either end; for example readCount 10 with 4 records left returns 4 rows.
			for(int cnt=0;cnt<readCount;cnt++) {
				if(iJobB == X.DDM_readn) rec = file.readNext();
				else rec = file.readPrevious();

				// Running out of records ends the loop but keeps the rows already read.
				if(rec == null) break;
				vBuff.addElement(rec);
			} if(vBuff.size() == 0) {
				sendErrMsg("DDMServerThread (readn) 1 Top or end of file.");
				return;
			}	recs = new Record[vBuff.size()];
			vBuff.copyInto(recs);
			Object[][] objs = new Object[recs.length][recs[0].getNumberOfFields()];
			
			for(int i=0; i<recs.length; i++) {
				objs[i] = ddm2obj(objs[i], recs[i]);
			} sendRecords(objs);

		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (readn) 2 "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//readSeq ------------------
	protected void readSeq() {
		Record record = null;
		k_s = "S";
		
		// sParm is the relative record number; parsing happens outside the try block, so a bad
		// value goes up to run.
		int recordNumber = Integer.parseInt(sParm);
		try {
			if(!isOpened(seqFile[iJobC])) return;
			
			switch(iJobB) { 
				case X.DDM_read: record = seqFile[iJobC].read(recordNumber); break;
				case X.DDM_readAfter: record = seqFile[iJobC].readAfter(recordNumber); break;
				case X.DDM_readBefore: record = seqFile[iJobC].readBefore(recordNumber); break;
			} if(record == null) {
				sendErrMsg("DDMServerThread (readSeq) 1 No more data match rrn number.");
				return;
			}	Object[][] obj = new Object[1][record.getNumberOfFields()];
			obj[0] = ddm2obj(obj[0], record);
			sendRecords(obj);
			
		} catch (Throwable e) {
			sendErrMsg("DDMServerThread (readSeq) 2 "+e.toString());
			verifyDBMSConnection(e);
		}
	}
	
	//receiveKey ---------------
	private Object[] receiveKey() {
		int count = 0;
		Object[] keys = null;
		DataInputStream input = null;

		try {
			// The key count comes on the plain stream, but the key values themselves come on the
			// stream from getInflater.
			count = DIS.readInt();
			// A count of 0 means no key and returns null without reading further.
			if(count == 0) return null;
			keys = new Object[count];

			if(count != 0) {
				input = getInflater();
				for(int i=0; i< count; i++) {
					// The type of key i is the type of the field at keyKeyPos[slot][i]; for key
					// positions [2, 0] the first value is decoded as field 2's type.
					keys[i] = receiveObj(input, keyFieldType[iJobC][keyKeyPos[iJobC][i]]);
			} } return keys;
		} catch(Throwable e) { if(_DBG) System.out.println("DDMServerThread (receiveKey) : "+e.toString());
		// A stream failure other than a timeout ends the request loop; in every failure case the
		// key is null.
		if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException)) 
				m_isAlive = false;
		} return null; }
	}
	//receiveObj ---------------
	private Object receiveObj(DataInputStream input, char type) {
		try {
			Object tmpO = null;

			// Each value starts with a presence flag; false yields a null field without reading
			// more bytes.
			if(!input.readBoolean()) {	return tmpO;
			} else switch(type) { 
				case '1': tmpO = new Short(input.readShort()); break;
				case '2': tmpO = new Integer(input.readInt()); break;
				case '9': tmpO = new Integer(input.readUnsignedShort()); break;
				// Unsigned Bin4 arrives as a signed int and is widened without the sign; -1
				// becomes 4294967295.
				case '0': tmpO = new Long(input.readInt() & 0xFFFFFFFFL); break;
				case '4': tmpO = new Float(input.readFloat()); break;
				case '5': tmpO = new Double(input.readDouble()); break;
				// Text is read as one UTF string with its own length prefix.
				case '3': tmpO = new String(input.readUTF()); break;
				case '6':
					// A byte array is an int length followed by exactly that many bytes.
					byte[] bytefld = new byte[input.readInt()];
					input.readFully(bytefld);
					tmpO = (byte[])bytefld;
				break;

				// Packed and zoned values come as decimal text, for example "123.45", and are
				// parsed into BigDecimal.
				case '7': case '8': tmpO = new BigDecimal(input.readUTF());
				break;
			} 	return tmpO;

		} catch(Throwable e) {
			if(_DBG) System.out.println("DDMServerThread (receiveObj) : "+e.toString());
		if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException))
				m_isAlive = false;
		} return null; }
	}
	//receiveRecord ------------
	private Object[] receiveRecord(char[] fldType) {
		Object[] rec = null;
		DataInputStream input = null;
		try {
			rec = new Object[fldType.length];
			// A record with no fields does not read from the compressed stream at all.
			if(fldType.length != 0) {
				input = getInflater();
				for(int i=0; i< fldType.length; i++) {
					rec[i] = receiveObj(input, fldType[i]);
				}
			} return rec;
		} catch(Throwable e) { if(_DBG) System.out.println("DDMServerThread (receiveRecord) : "+e.toString());
		return null; }
	}	
	//receiveRecord ------------
	private Object[] receiveRecord(DataInputStream input, char[] fldType) {
		Object[] rec = null;
		try {
			// Reads one record from a stream the caller already holds, so writen can read many
			// records from a single compressed block.
			rec = new Object[fldType.length];
			for(int i=0; i< fldType.length; i++) {
				rec[i] = receiveObj(input, fldType[i]);
			} return rec;
		} catch(Throwable e) { if(_DBG) System.out.println("DDMServerThread (receiveRecord) : "+e.toString());
		return null; }
	}
	//receiveRequest -----------
	private boolean receiveRequest() {
		try {
			// A request header is three ints (group, operation, slot) and a UTF parameter string;
			// a failed read leaves these fields partly updated but the loop skips dispatch.
			iJobA = DIS.readInt();
			iJobB = DIS.readInt();
			iJobC = DIS.readInt();
			sParm = DIS.readUTF();
			return true;
			
		} catch(InterruptedIOException e) {
		} catch (Throwable e) {
			// A timeout returns false and the loop tries again; any other failure ends the loop.
			m_isAlive = false;
		} return false;
	}

	//releaseExplicitLocks -----
	protected void releaseExplicitLocks() {
		k_s = sParm;
		
		try {
			// sParm is only the kind; another kind skips the release but still reports success.
			if(k_s.equals("K")) {
				((AS400File)keyFile[iJobC]).releaseExplicitLocks();
			} else if(k_s.equals("S")) {
				((AS400File)seqFile[iJobC]).releaseExplicitLocks();
			} sendOK();
		} catch (Exception e){ sendErrMsg("DDMServerThread (releaseExplicitLocks) : "+e.toString());
		verifyDBMSConnection(e); }
	}
	//rollback -----------------
	protected void rollback() {
		k_s = sParm;

		AS400File file = getKSFile();
		
        try {
        	// Rollback needs the file to be open.
        	if(!isOpened(file)) return;
            file.rollback();
            sendOK();
        } catch (Throwable e) { sendErrMsg("DDMServerThread (rollback) : "+e.toString());
        verifyDBMSConnection(e); }
	}

	//run ---------------------
	public void run() {
		try {
			// The slot tables are built only after build_faststream has been handed both socket
			// streams.
			build_faststream(DIS, DOS);
			
			// All tables are sized to their limits, and the arrays for both kinds are sized
			// separately.
			keyFile = new KeyedFile[keyFileLimit];
			seqFile = new SequentialFile[seqFileLimit];
			
			keyFieldType = new char[keyFileLimit][];
			keyFieldLen = new int[keyFileLimit][];
			keyChkEBC = new boolean[keyFileLimit];
			keyKeyPos = new int[keyFileLimit][]; 
			
			seqFieldType = new char[seqFileLimit][];
			seqFieldLen = new int[seqFileLimit][];
			seqChkEBC = new boolean[seqFileLimit];
		
			// Every slot starts empty with the EBCDIC pass turned off.
			for(int i=0; i<keyFileLimit; i++) {
				keyFile[i] = null;
				keyChkEBC[i] = false;
			}	for(int i=0; i<seqFileLimit; i++) {
				seqFile[i] = null;
				seqChkEBC[i] = false;
			}
			
			
			// One request at a time: read the header, route it by group, then loop; a group value
			// with no case does nothing and sends no reply.
			while(isAlive()) { if(receiveRequest()) try { switch(iJobA) {
					case X.DDM_FileMethod: DDM_FileMethod(); break;
					case X.DDM_KeyFileMethod: DDM_KeyFileMethod(); break;
					case X.DDM_SeqFileMethod: DDM_SeqFileMethod(); break; 
				} } catch (RuntimeException e) {
					// A runtime exception that escapes a handler, such as a bad number in sParm,
					// is turned into an error reply so the loop continues.
					sendErrMsg("DDMServerThread (run) "+e.toString());
				}

				// After every iteration the loop asks for garbage collection, calls getThread and
				// yields before reading the next header.
				System.gc();
				getThread();
				Thread.yield();
			}
		} catch (Throwable e) { }

		// Reached when the loop ends or anything escapes it.
		removeFromServer();
	}	
	//sendErrMsg ---------------
	private boolean sendErrMsg(String err) {
		try { 
			// false marks a failed request; the error text follows only in debug mode, which the
			// client chose with the flag it sent at connect time, so both sides agree on whether
			// to read it.
			DOS.writeBoolean(false);

			if(_DBG) DOS.writeUTF(err);
			DOS.flush();

			// The log entry carries the pending method text and the error, marked as failed.
			sendHistoryLog(method + " : "+err, false);
			return true;
		} catch (Throwable e) { if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException))
				m_isAlive = false;
		} return false; }
	}

	//sendFileID ---------------
	private boolean sendFileID(int id, char key_seq, int numberOfKey, Object[] fields) {
		// fields is the descriptor array from getFieldDesc: names, types, lengths and key
		// positions.
		String[] fldName = (String[])fields[0];
		char[] fldType = (char[])fields[1];
		int[] fldLen = (int[])fields[2];
		int[] keyPos = (int[])fields[3];

		try {
			// The success flag goes on the plain stream and the descriptor on the compressed
			// stream from getDeflater.
			DOS.writeBoolean(true);
			// Order on the wire: slot id, key count, field count, each field length, each field
			// type, the type of each key field, then each field name.
			DataOutputStream output = getDeflater();

			output.writeInt(id);
			output.writeInt(numberOfKey);
			output.writeInt(fldName.length);

			for(int i=0; i< fldLen.length; i++) {
				// Packed fields are sent with length 0, for example types ['3','7'] with lengths
				// [10,7] go out as 10 and 0; the real length stays on this side for
				// checkAS400Text.
				if(fldType[i] == '7') {
					output.writeInt(0);
				} else {
					output.writeInt(fldLen[i]);
				}
			}	
			
			for(int i=0; i< fldType.length; i++) { 
				output.writeChar(fldType[i]);
			}
			
			// Key types are written in key order through keyPos, so positions [2, 0] send the
			// types of fields 2 and 0.
			for(int i=0; i < numberOfKey; i++) {
				output.writeChar(fldType[keyPos[i]]);
			}

			for(int i=0; i< fldName.length; i++) {
				output.writeUTF(fldName[i]);
			}
			// deflated finishes the compressed block and the plain stream is then flushed.
			deflated();
			DOS.flush();
			
			// Types and lengths are stored for the slot only after the reply went out, so a failed
			// send leaves the slot's field tables unset.
			if(key_seq == 'K') {
				keyFieldType[id] = fldType;
				keyFieldLen[id] = fldLen;
			} else if(key_seq == 'S') {
				seqFieldType[id] = fldType;
				seqFieldLen[id] = fldLen;
			} sendHistoryLog(method, true);
			
			return true;
		} catch (Throwable e) { sendHistoryLog(method +" "+e.toString(), false);
		if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException)) 
				m_isAlive = false;
		} return false; }
	}
	//sendHistoryLog -----------
	private boolean sendHistoryLog(String text, boolean status) {
		// When super.sendHistoryLog() returns false no log is written and the call still counts as
		// done.
		if(!super.sendHistoryLog()) return true;

		try {
			String parm = "", x;
			int i = 0;

			// Each entry gets the next sequence number of this connection, then the group and
			// operation codes.
			LDOS.writeInt(JobSeq++);
			LDOS.writeInt(iJobA);
			LDOS.writeInt(iJobB);
			
			// Joins the tokens of sParm with dots until X.getToken yields null, then drops the
			// last dot; tokens LIB, FILE, MBR become "LIB.FILE.MBR".
			while((x = X.getToken(sParm, ++i, "\n")) != null) {
				parm = parm + x + ".";
			} parm = parm.substring(0, parm.length()-1);

			LDOS.writeUTF(parm);
			LDOS.writeUTF(text);
			LDOS.writeBoolean(status);
			LDOS.flush();
			
			// The pending text is cleared after each entry, whether or not the log write
			// succeeded.
			method = "";
			return true;
		} catch (Throwable e) { if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException))
				m_isAlive = false;
			}

			method = "";
			return false;
		}
	}
	//sendOK -------------------
	private boolean sendOK() {
		try { 
			// A success reply with no payload: one true flag, then the log entry.
			DOS.writeBoolean(true);
			DOS.flush();
			sendHistoryLog(method, true);
			return true;
		} catch (Throwable e) { if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException))
				m_isAlive = false;
		} return false; }
	}
	//sendRecords --------------
	private boolean sendRecords(Object[][] records) { 
		// The column types come from the current slot's table, so k_s and iJobC must name the slot
		// the rows were read from.
		char[] fldType = null;
		if(k_s.equals("K")) {
			fldType = keyFieldType[iJobC];
		} else if(k_s.equals("S")) {
			fldType = seqFieldType[iJobC];
		}

		try {
			// The success flag and row count go on the plain stream; the rows themselves go on the
			// compressed stream and only when there is at least one.
			DOS.writeBoolean(true);
			int num = records.length;
			DOS.writeInt(num);
			
			if(num != 0) {
				DataOutputStream output = getDeflater();
				
				for(int i=0; i< records.length; i++) {
					for(int j=0; j< fldType.length; j++) {

						// Each value is written as a presence flag, then the value in the form
						// receiveObj reads back for the same type code.
						Object object = records[i][j];
						if(object == null) {
							output.writeBoolean(false);
						} else {
							output.writeBoolean(true);

							switch(fldType[j]) { case '1':
								output.writeShort(((Short)object).shortValue());
								break;
								
								case '2':
									output.writeInt(((Integer)object).intValue());
								break;

								// Unsigned Bin2 and Bin4 come as Integer and Long, and go out as the client's short and int.
								case '9':
									// An unsigned Bin2 value of 40000 is written as its low 16
									// bits, and an unsigned Bin4 as the low 32 bits of its long.
									output.writeShort(((Integer)object).intValue());
								break;

								case '0':
									output.writeInt(((Long)object).intValue());
								break;
								
								case '3':
									output.writeUTF(((String)object));
								break;								
								
								case '4':
									output.writeFloat(((Float)object).floatValue());
								break;
								
								case '5':
									output.writeDouble(((Double)object).doubleValue());
								break;
								
								// Byte arrays carry an int length before the bytes.
								case '6':
									byte[] tmpb = (byte[])object;
									output.writeInt(tmpb.length);
									
									output.write(tmpb);
								break;
								
								// Packed and zoned values go out as BigDecimal text.
								case '7': case '8':
									output.writeUTF(((BigDecimal)object).toString());
								break;
							}
						}
					}
				} deflated();
			} 	DOS.flush();
			
			sendHistoryLog(method, true);
			return true;
			
		} catch (Throwable e) { sendHistoryLog(method+" : "+e.toString(), false);
		if(e instanceof IOException) {
			if(!(e instanceof InterruptedIOException))
				m_isAlive = false;
		} return false; }
	}
	//setFields ----------------
	private final Record setFields(Record rec, Object[] flds, char[] fldsType) {

		// Copies values into the record by position, one per field of the format; flds must hold
		// at least that many entries.
		for(int i=0; i<rec.getNumberOfFields(); i++){ 
			rec.setField(i, flds[i]);
		} return rec;
	}
	
	//startCommitmentControl ---
	protected void startCommitmentControl() {
		// Tokens are the commit lock level and then the kind, in the opposite order from open.
		method = "(startCommitmentControl)";
		int commitLockLevel = Integer.parseInt(X.getToken(sParm, 1, "\n"));
		k_s = X.getToken(sParm, 2, "\n");

        try {
        	AS400File file = getKSFile();

            // Starts commitment control on the handle in slot iJobC of the chosen table.
            file.startCommitmentControl(commitLockLevel);
            sendOK();
        }
		catch (Throwable e) { sendErrMsg("DDMServerThread (startCommitmentControl) : "+e.toString());
		verifyDBMSConnection(e); }
	}

	//stop ---------------------
	final protected void stop() {
		try {
			// Marks the DDM service as no longer in use by this connection, then closes the socket
			// streams and the socket, ignoring close errors.
			ServerEnvironments.changeValue("DDM", false);
			//SOCKET_VARIABLE ----------
			try { DIS.close();
			} catch (Throwable e2) {} DIS = null;
			
			try { DOS.close();
			} catch (Throwable e2) {} DOS = null;

			try { CS.close();
			} catch (Throwable e3) {} CS = null;
			//SOCKET_VARIABLE ----------
			keyFieldType = null;
			keyFieldLen = null;
			keyChkEBC = null;
			seqFieldType = null;
			seqFieldLen = null;
			seqChkEBC = null;
			
			// Every handle still in a slot is closed and the slot is set back to null; close
			// errors are ignored so the rest still get closed.
			for(int i=0; i< seqFileLimit; i++) {
				if(seqFile[i] != null) {
					try {((SequentialFile)seqFile[i]).close();
					} catch (Throwable e) {}
					seqFile[i] = null;
			}	}
			
			for(int i=0; i< keyFileLimit; i++) { 
				if(keyFile[i] != null) {
					try {((KeyedFile)keyFile[i]).close();
					} catch (Throwable e) {}
					keyFile[i] = null;
			}	}
			
		} catch (Throwable e) {
		} finally {	super.stop(); } 
	}
	
	//update -------------------
	protected void update() {
		Record b_rec = null, record = null;

		k_s = sParm;
		
		try {
			Object[] rec = null;
			AS400File file = null;
			char[] type = null;

			// The slot table and its type codes are chosen from the whole sParm as the kind.
			if(k_s.equals("K")) {
				file = keyFile[iJobC];
				type = keyFieldType[iJobC];
			} else if(k_s.equals("S")) {
				file = seqFile[iJobC];
				type = seqFieldType[iJobC];
			}	rec = receiveRecord(type);
			// The record was read from the stream before these checks, so a refused update has
			// still consumed the client's data.
			if(!isOpened(file)) return;
			else if(!isUpdate(file)) return;
			

			// A new record from the handle's format is filled by position and replaces the record
			// at the cursor.
			b_rec = file.getRecordFormat().getNewRecord();
			record = setFields(b_rec, rec, type);

			file.update(record);
			sendOK();
			
		} catch (Throwable e) { sendErrMsg("DDMServerThread (update) : "+e.toString());
		verifyDBMSConnection(e); }
	}
	
	//updateKey ----------------
	protected void updateKey() {
		k_s = "K";
		// sParm is the key search type; the key follows on the stream, then the record values.
		int searchType = Integer.parseInt(sParm);
		Object[] key = receiveKey();

		try {
			// The record values are read before the checks so the stream stays in step when the
			// update is refused.
			Object[] rec = receiveRecord(keyFieldType[iJobC]);	
			if(!isOpened(keyFile[iJobC])) return;
			else if(!isUpdate(keyFile[iJobC])) return;
			
			Record b_rec = ((AS400File)keyFile[iJobC]).getRecordFormat().getNewRecord();
			Record record = setFields(b_rec, rec, keyFieldType[iJobC]);
			
			keyFile[iJobC].update(key, record, searchType);
			sendOK();
			
		} catch (Throwable e) { sendErrMsg("DDMServerThread (updateKey) : "+e.toString());
		verifyDBMSConnection(e); }
	}
	
	//updateSeq ----------------
	protected void updateSeq() {
		k_s = "S";
		int recordNumber = Integer.parseInt(sParm);
		
		try {
			// The new record is read and built before the file checks, so the data is consumed
			// even if the update is refused.
			Object[] rec = receiveRecord(seqFieldType[iJobC]);
			Record b_rec = ((AS400File)seqFile[iJobC]).getRecordFormat().getNewRecord();
			Record record = setFields(b_rec, rec, seqFieldType[iJobC]);
			
			if(!isOpened(seqFile[iJobC])) return;
			else if(!isUpdate(seqFile[iJobC])) return;
			
			seqFile[iJobC].update(recordNumber, record);
			sendOK();

		} catch (Throwable e) { sendErrMsg("DDMServerThread (updateSeq) : "+e.toString());
		verifyDBMSConnection(e); }
	}
	//verifyDBMSConnection -----
	private void verifyDBMSConnection(Throwable e) {
		// Only a dropped connection ends the loop and removes the shared AS400 connection from the
		// server; other errors leave the thread running.
		if (e instanceof ConnectionDroppedException) {
			m_isAlive = false;
			((JmTSDatabaseThread)m_server).removeConnection(as400);
		}
	}

	//write --------------------
	protected void write() {
		Record b_rec = null, record = null;
		
		// The whole sParm is the kind, as in update.
		k_s = sParm;
		
		try {
			Object[] rec = null;
			AS400File file = null;
			char[] type = null;

			if(k_s.equals("K")) {
				file = keyFile[iJobC];
				type = keyFieldType[iJobC];
			} else if(k_s.equals("S")) {
				file = seqFile[iJobC];
				type = seqFieldType[iJobC];
			}	rec = receiveRecord(type);
			// The record is already read; writing then needs an open file in read-write or
			// write-only mode.
			if(!isOpened(file)) return;
			else if(!isWrite(file)) return;
		
			b_rec = file.getRecordFormat().getNewRecord();
			record = setFields(b_rec, rec, type);

			// Appends the one record built from the client's values.
			file.write(record);
			sendOK();
			
		} catch (Throwable e) { sendErrMsg("DDMServerThread (write) : "+e.toString());
		verifyDBMSConnection(e); }

	}
	
	//writen -------------------
	protected void writen() {
		Record b_rec = null, record[] = null;
		DataInputStream input = null;
		// Tokens are the kind and the number of records that follow.
		k_s = X.getToken(sParm, 1,"\n");
		int count = Integer.parseInt(X.getToken(sParm, 2,"\n"));
		
		try {
			AS400File file = null;
			char[] type = null;

			if(k_s.equals("K")) {
				file = keyFile[iJobC];
				type = keyFieldType[iJobC];
			} else if(k_s.equals("S")) {
				file = seqFile[iJobC];
				type = seqFieldType[iJobC];
			}	input = getInflater();
			// All count records are read from one compressed stream before any check, so the
			// stream ends up in the same place whether or not the write goes ahead.
			Object[][] recs = new Object[count][];
			for(int i=0; i< count; i++) recs[i] = receiveRecord(input, type);
			if(!isOpened(file)) return;
			else if(!isWrite(file)) return;
			
			// Builds one record per row from the handle's format and writes the whole array in a
			// single call.
			record = new Record[count];
			for(int i=0; i< count; i++) {
				// each record needs its own instance
				b_rec = file.getRecordFormat().getNewRecord();
				record[i] = setFields(b_rec, recs[i], type);
			}	file.write(record);
			sendOK();

		} catch (Throwable e) { sendErrMsg("DDMServerThread (writen) : "+e.toString());
		verifyDBMSConnection(e); }
	}
}
