/*
 * Represents one spooled file, identified by its name, number and owning job, and forwards queries
 * and changes for it through an SPLSession. Each method that talks to the session first builds a
 * pipe-delimited parameter string that starts with getSpoolIDs. If the session has a monitor, it
 * then asks the monitor for permission. It brackets one sendRequest and one typed receive call
 * between acquire and release, and after releasing it tells the monitor the action ended. Name,
 * number, job fields, page count, dates and user data are kept locally from the constructor. Only
 * user data is ever rewritten locally, and only after a successful set; rejected or failed calls
 * yield -1, null or false.
 */
package mbi.jmts.spool;

import mbi.jmts.common.X;
/**
 *  The SpooledFile class represents a spool file on the iSeries and allows
 *  various operation to be performed on it.
 */
public final class SpooledFile {
    /**
     * Shared by every remote method: each one brackets its send and receive between acquire and
     * release on this session, and consults its monitor and debug flag.
     */
    private SPLSession _SPLS = null;

    /**
     * Together with m_Number, m_JobName, m_JobUser and m_JobNumber this forms the identity that
     * getSpoolIDs joins, in this order, into the prefix of every request.
     */
    private String m_Name = null;
    private int m_Number;
    private String m_JobName = null;
    private String m_JobUser = null;
    private String m_JobNumber = null;
    /**
     * Page count, creation date and creation time are snapshots from the constructor; no method
     * refreshes them from the server.
     */
    private int m_page;
    /**
     * The only local field any method rewrites: setUserData replaces it after the server reports
     * success, so getUserData returns either the constructor value or the last successfully set
     * value.
     */
    private String m_userData = null;
    private String m_crtDate = null;
    private String m_crtTime = null;

    /**
     * a general "int" rtn value
     */
    public static final int R_INT = 0x01;

    /**
     * a general "float" rtn value
     */
    public static final int R_FLOAT = 0x02;

    /**
     * a general "String" rtn value
     */
    public static final int R_STRING = 0x03;

    /**
     * Printer
     */
    public static final int ATTR_PRINTER = 89;

    /**
     * Number of copies
     */
    public static final int ATTR_COPIES = 28;

    /**
     * Restart printing page
     */
    public static final int ATTR_RESTART = 99;

    /**
     * Starting print page
     */
    public static final int ATTR_STARTPAGE = 108;

    /**
     * Ending print page
     */
    public static final int ATTR_ENDPAGE = 43;

    /**
     * Save spooled file
     */
    public static final int ATTR_SAVE = 100;

    /**
     * Output priority
     */
    public static final int ATTR_OUTPTY = 72;

    /**
     * *OUTQ attribute
     */
    public static final int ATTR_OUTPUT_QUEUE = -6;

    /**
     * User data
     */
    public static final int ATTR_USERDATA = 116;

    /**
     * Spooled file status
     */
    public static final int ATTR_SPLFSTATUS = 106;

    /**
     *  Constructor for the SpooledFile. The parameters identify the
     *  spooled file and the job it belongs to.
     */
    public SpooledFile(SPLSession session, String SPLFileName,
            int SPLFileNumber, String JobName, String JobUser, String JobNumber,
            int pages, String userData, String createDate, String createTime) {
        // Only stores the values; no request is sent here, so nothing is checked against the
        // server until a remote method is first called.
        _SPLS = session;

        m_Name = SPLFileName;
        m_Number = SPLFileNumber;
        m_JobName = JobName;
        m_JobUser = JobUser;
        m_JobNumber = JobNumber;
        m_page = pages;
        m_userData = userData;
        m_crtDate = createDate;
        m_crtTime = createTime;
    }

    /**
     *  Delete the spooled file
     */
    public boolean delete() {
        // The ID string ends in '|', so here it is sent unchanged as the whole parameter because
        // delete needs no extra value.
        String spool_id = getSpoolIDs();
        String functionName = "delete";
        // The monitor is optional. When present, it is told the function name with the ID
        // appended, for example "delete:QSYSPRT|3|MYJOB|MYUSER|000123|", so it can tell apart
        // actions on different files.
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            // A rejected action returns before acquire, so neither release nor sessionActionEnded
            // is called for it; begin and ended are paired only for actions that actually run.
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                // False here means the monitor refused; it is indistinguishable from a server-side
                // failure or an unsent request.
                return false;
            }
        }

        // Stays false when sendRequest reports it could not send, because the receive call is then
        // skipped.
        boolean isOk = false;
        // Acquired outside the try, so if acquire itself throws, the finally block does not run
        // and no release or end notification happens.
        _SPLS.acquire();
        try {
            // The result is read only after a successful send, keeping each request paired with
            // exactly one receive on the session.
            if (_SPLS.sendRequest(X.SPL_runSpoolAction, X.SPL_deleteSpool, 0,
                    spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            // Runs even if the receive throws: the session is released first, then the monitor is
            // told the action ended, using the same function name it was given at begin.
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Get number of copies
     */
    public int getCopies() {
        // Same gating and locking sequence as delete, but the request asks for an attribute and
        // reads an int.
        String spool_id = getSpoolIDs();
        String functionName = "getCopies";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                // -1 is returned for a monitor rejection, an unsent request and, if the server
                // returns it, a real value, so callers cannot distinguish these cases.
                return -1;
            }
        }

        int value = -1;
        _SPLS.acquire();
        try {
            // The second argument R_INT is followed by receiveIntResult; string-typed attribute
            // getters pass R_STRING and read a string instead.
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_INT, ATTR_COPIES, spool_id))
                value = _SPLS.receiveIntResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return value;
    }

    /**
     *  Get spooled file creation date
     */
    public String getCreatedDate() {
        // Returned as supplied to the constructor; no formatting or parsing is applied.
        return m_crtDate;
    }

    /**
     *  Get spooled file creation time
     */
    public String getCreatedTime() {
        return m_crtTime;
    }

    /**
     *  Get 'End page' attribute
     */
    public int getEndPage() {
        // Same sequence as getCopies with the end-page attribute code; -1 again covers both
        // rejection and failure.
        String spool_id = getSpoolIDs();
        String functionName = "getEndPage";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return -1;
            }
        }

        int value = -1;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_INT, ATTR_ENDPAGE, spool_id))
                value = _SPLS.receiveIntResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return value;
    }

    /**
     *  This method is for getting file's name from the whole path
     *
     *  @param wholeLine a complete path with a file name
     *  @return file's name
     */
    private String getFileName(String wholeLine) {
        // Takes the text between the last '/' and the last '.'; for example,
        // "/QSYS.LIB/MYLIB.LIB/PRTQ.OUTQ" yields "PRTQ". With no '/', the start becomes 0. With no
        // '.' at all, the end index is -1 and substring throws StringIndexOutOfBoundsException.
        return wholeLine.substring(wholeLine.lastIndexOf('/') + 1,
                wholeLine.lastIndexOf('.'));
    }

    /**
     *  Get JobName attribute
     */
    public String getJobName() {
        // Job name, user, number, spooled file name and number come from the constructor only and
        // are never re-read from the server.
        return m_JobName;
    }

    /**
     *  Get JobNumber attribute
     */
    public String getJobNumber() {
        return m_JobNumber;
    }

    /**
     *  Get JobUser attribute
     */
    public String getJobUser() {
        return m_JobUser;
    }

    /**
     *  Get spooled file name attribute
     */
    public String getName() {
        return m_Name;
    }

    /**
     *  Get spooled file number attribute
     */
    public int getNumber() {
        return m_Number;
    }

    /**
     *  Get *OUTPTY attribute
     */
    public String getOutputPriority() {
        // String-typed attribute getter: sends R_STRING with the output-priority code and returns
        // the server's string, or null on rejection or failure.
        String spool_id = getSpoolIDs();
        String functionName = "getOutputPriority";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        String string = null;
        _SPLS.acquire();
        try {
            // No conversion is applied; the priority comes back exactly as the session's
            // receiveStringResult produces it.
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_STRING, ATTR_OUTPTY, spool_id))
                string = _SPLS.receiveStringResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return string;
    }

    /**
     *  Get *OUTQ attribute
     *
     *  @return complete IFS path of *OUTQ
     */
    public String getOutputQueue() {
        // Returns the full value as received; getOutputQueueName sends the identical request and
        // then strips it down to the bare name.
        String spool_id = getSpoolIDs();
        String functionName = "getOutputQueue";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        String string = null;
        _SPLS.acquire();
        try {
            // Uses the same attribute code as getOutputQueueName and setOutputQueue.
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_STRING, ATTR_OUTPUT_QUEUE,
                    spool_id))
                string = _SPLS.receiveStringResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return string;
    }

    /**
     *  Get OUTPUT_QUEUE_NAME attribute
     *
     *  @return name of the output queue without its path and extension
     */
    public String getOutputQueueName() {
        // Issues its own request rather than calling getOutputQueue, so the monitor sees a single
        // action named "getOutputQueueName" instead of a nested one.
        String spool_id = getSpoolIDs();
        String functionName = "getOutputQueueName";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        String queueName = null;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_STRING, ATTR_OUTPUT_QUEUE,
                    spool_id))
                queueName = _SPLS.receiveStringResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        // Null means the request was rejected or failed, and is returned unchanged. Trimming
        // happens after the session is released, so getFileName runs outside the locked section.
        if (queueName != null) {
            // With a received value such as "/QSYS.LIB/MYLIB.LIB/PRTQ.OUTQ", this leaves only
            // "PRTQ", dropping library path and extension.
            queueName = getFileName(queueName);
        }

        return queueName;
    }

    /**
     *  Get number of pages of the spooled file.
     */
    public int getPage() {
        return m_page;
    }

    /**
     *  Get Printer attribute
     */
    public String getPrinter() {
        // Same string-getter sequence with the printer attribute code; null on rejection or
        // failure.
        String spool_id = getSpoolIDs();
        String functionName = "getPrinter";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        String printer = null;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_STRING, ATTR_PRINTER, spool_id))
                printer = _SPLS.receiveStringResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return printer;
    }

    /**
     *  Get 'ReStart' attribute
     */
    public int getReStart() {
        // Same int-getter sequence with the restart attribute code; -1 on rejection or failure.
        String spool_id = getSpoolIDs();
        String functionName = "getReStart";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return -1;
            }
        }

        int value = -1;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_INT, ATTR_RESTART, spool_id))
                value = _SPLS.receiveIntResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return value;
    }

    /**
     *  Get 'SAVE' attribute
     */
    public String getSave() {
        // Returns the raw string from the server. setSave, by contrast, accepts only "*YES" or
        // "*NO" in any letter case.
        String spool_id = getSpoolIDs();
        String functionName = "getSave";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        String save = null;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_STRING, ATTR_SAVE, spool_id))
                save = _SPLS.receiveStringResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return save;
    }

    /**
     *  Get all the spool data.
     */
    public String[] getSpoolData() {
        // Requests pages 1 through 0x7FFF (32767) with the page-separator flag off, so the range
        // reaches as high as that bound allows.
        return getSpoolData(1, 0x7FFF, false);
    }

    /**
     *  Get part of the spool data
     *
     *  @param fromPage the beginning page
     *  @param toPage the end page
     */
    public String[] getSpoolData(int fromPage, int toPage, boolean pageSep) {
        // An inverted range returns null without contacting the monitor or the session; equal
        // values request a single page.
        if (fromPage > toPage)
            return null;

        // spool IDs, page range and page separator flag
        String parm = new StringBuffer(getSpoolIDs()).append(fromPage).append('|')
                .append(toPage).append('|').append(pageSep ? 'O' : 'X')
                .append(" |").toString();

        // Unlike the attribute methods, the monitor's function name carries the full parameter,
        // page range and flag included.
        String functionName = "getSpoolData";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(parm)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        // Null is returned for a monitor rejection or an unsent request; otherwise it is whatever
        // receiveSpoolData returns.
        String[] data = null;
        _SPLS.acquire();
        try {
            // The parameter looks like "QSYSPRT|3|MYJOB|MYUSER|000123|1|5|O |" for pages 1 to 5
            // with separators. 'O' marks true and 'X' false, and a space precedes the final '|'.
            if (_SPLS.sendRequest(X.SPL_runSpoolAction, X.SPL_getSpoolData, 0, parm))
                data = _SPLS.receiveSpoolData();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return data;
    }

    /**
     *  This method is for getting spooled file's ID elements which is used frequently
     *
     *  @return Spooled file's IDs
     */
    private String getSpoolIDs() {
        // Every field is followed by '|', so callers append their own value directly. For example,
        // name QSYSPRT, number 3, job MYJOB, user MYUSER and job number 000123 give
        // "QSYSPRT|3|MYJOB|MYUSER|000123|". A null field is written as the text "null".
        String IDs = new StringBuffer(String.valueOf(m_Name)).append('|').append(m_Number).append('|')
                .append(m_JobName).append('|').append(m_JobUser).append('|')
                .append(m_JobNumber).append('|').toString();
        return IDs;
    }

    /**
     *  Get spooled file status.
     */
    public String getSpoolStatus() {
        // Same string-getter sequence with the status attribute code; the status is recomputed on
        // every call and never cached.
        String spool_id = getSpoolIDs();
        String functionName = "getSpoolStatus";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return null;
            }
        }

        String status = null;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_STRING, ATTR_SPLFSTATUS,
                    spool_id))
                status = _SPLS.receiveStringResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return status;
    }

    /**
     *  Get Start page
     */
    public int getStartPage() {
        // Same int-getter sequence with the start-page attribute code; -1 on rejection or failure.
        String spool_id = getSpoolIDs();
        String functionName = "getStartPage";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return -1;
            }
        }

        int value = -1;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getAttribute, R_INT, ATTR_STARTPAGE, spool_id))
                value = _SPLS.receiveIntResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return value;
    }

    /**
     *  Get user data
     */
    public String getUserData() {
        // Local value only; no request is sent, unlike the other attribute getters.
        return m_userData;
    }

    /**
     *  Holds the spooled file.
     * @param type types of hold:
     * <ul>
     * <li><code>*IMMED </code></li>
     * <li><code>*PAGEEND</code></li>
     * </ul>
     * @return true if this operation is successful
     */
    public boolean hold(String type) {
        // The type is compared after trimming and case-sensitively. Null, or anything other than
        // "*IMMED" or "*PAGEEND", falls back to "*IMMED". The type is appended with no trailing
        // '|', for example "QSYSPRT|3|MYJOB|MYUSER|000123|*PAGEEND".
        String spool_id = getSpoolIDs();
        if (type != null
                && (type.trim().equals("*IMMED") || type.trim().equals("*PAGEEND")))
            spool_id = new StringBuffer(spool_id).append(type).toString();
        else
            spool_id = new StringBuffer(spool_id).append("*IMMED").toString();

        // The monitor's function name includes the chosen hold type because it is built from the
        // already-extended parameter.
        String functionName = "hold";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            // Uses the run-action request with action code X.SPL_holdSpool; the third argument is
            // 0 because no attribute is involved.
            if (_SPLS.sendRequest(X.SPL_runSpoolAction, X.SPL_holdSpool, 0,
                    spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Release the spooled file from the hold state
     */
    public boolean release() {
        // This releases the spooled file from hold on the server; the _SPLS.release() call inside
        // it frees the session and is unrelated.
        String spool_id = getSpoolIDs();
        String functionName = "release";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            // Same run-action form as delete and hold, with X.SPL_releaseSpool and just the ID
            // string as parameter.
            if (_SPLS.sendRequest(X.SPL_runSpoolAction, X.SPL_releaseSpool, 0,
                    spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets number of copies
     */
    public boolean setCopies(int copies) {
        // Setters append the new value plus '|', for example copies 2 gives
        // "QSYSPRT|3|MYJOB|MYUSER|000123|2|". No range check is done locally.
        String spool_id = new StringBuffer(getSpoolIDs()).append(copies).append('|')
                .toString();
        String functionName = "setCopies";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            // Passes R_INT with the setAttribute request but reads a boolean result. No local
            // field changes, so a later getCopies asks the server again.
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_INT, ATTR_COPIES, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets 'End page' attribute
     */
    public boolean setEndPage(int endPage) {
        // Same setter sequence with the end-page code; the value is not compared with the start
        // page here.
        String spool_id = new StringBuffer(getSpoolIDs()).append(endPage).append('|')
                .toString();
        String functionName = "setEndPage";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_INT, ATTR_ENDPAGE, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets *OUTPTY attribute
     */
    public boolean setOutputPriority(String property) {
        // The priority string is appended unvalidated and sent with R_STRING; the result is the
        // server's boolean.
        String spool_id = new StringBuffer(getSpoolIDs()).append(property)
                .append('|').toString();
        String functionName = "setOutputPriority";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_STRING, ATTR_OUTPTY, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets *OUTQ attribute
     */
    public boolean setOutputQueue(String queue) {
        // The queue string is appended as given. The two-argument overload builds the path form
        // for a library and queue name.
        String spool_id = new StringBuffer(getSpoolIDs()).append(queue).append('|')
                .toString();
        String functionName = "setOutputQueue";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_STRING, ATTR_OUTPUT_QUEUE,
                    spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets Output Queue to an alternative Output Queue
     *
     *  @param library Output Queue's library name
     *  @param name the name of the Output Queue
     */
    public boolean setOutputQueue(String library, String name) {
        // For library "MYLIB" and name "PRTQ" this produces "/QSYS.LIB/MYLIB.LIB/PRTQ.OUTQ". No
        // case change or validation is applied before delegating.
        return setOutputQueue(new StringBuffer("/QSYS.LIB/").append(library)
                .append(".LIB/").append(name).append(".OUTQ").toString());
    }

    /**
     *  Sets 'Printer' attribute
     */
    public boolean setPrinter(String printer) {
        // Same string setter sequence with the printer attribute code; the printer name is sent
        // unvalidated.
        String spool_id = new StringBuffer(getSpoolIDs()).append(printer).append('|')
                .toString();
        String functionName = "setPrinter";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_STRING, ATTR_PRINTER, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets 'ReStart' attribute
     */
    public boolean setReStart(int ReStart) {
        // Same int setter sequence with the restart code; the page number is sent unchecked.
        String spool_id = new StringBuffer(getSpoolIDs()).append(ReStart).append('|')
                .toString();
        String functionName = "setReStart";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_INT, ATTR_RESTART, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Sets 'Save' attribute
     */
    public boolean setSave(String save) {
        // Null is refused locally, with no monitor notification and no session use.
        if (save == null)
            return false;

        // Upper-casing lets "*yes" or "*No" pass; the value is not trimmed, so " *YES" is
        // rejected.
        save = save.toUpperCase();
        // Only these two exact values reach the server; anything else returns false before any
        // monitor or session activity.
        if (!save.equals("*YES") && !save.equals("*NO"))
            return false;

        String spool_id = new StringBuffer(getSpoolIDs()).append(save).append('|')
                .toString();
        String functionName = "setSave";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            // The upper-cased value is what gets sent, so the server always sees "*YES" or "*NO".
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_STRING, ATTR_SAVE, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     * Builds "*YES" or "*NO" and routes it through setSave(String), so it uses the same
     * validation, monitor gating and request.
     */
    public boolean setSave(boolean save) {
        return setSave(new StringBuffer(String.valueOf('*')).append(save ? "YES" : "NO").toString());
    }

    /**
     *  Sets Start page
     */
    public boolean setStartPage(int start) {
        // Same int setter sequence with the start-page code; no check against the end page is
        // made.
        String spool_id = new StringBuffer(getSpoolIDs()).append(start).append('|')
                .toString();
        String functionName = "setStartPage";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_INT, ATTR_STARTPAGE, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        return isOk;
    }

    /**
     *  Set user data
     */
    public boolean setUserData(String property) {
        // User data can be at most 10 characters long
        if (property.trim().length() > 10)
            return false;

        // The trimmed text is both checked against the 10-character limit and sent, so surrounding
        // spaces are dropped; for example " ABC " is sent as "ABC".
        String spool_id = new StringBuffer(getSpoolIDs()).append(property.trim())
                .append('|').toString();
        String functionName = "setUserData";
        if (_SPLS.getSessionMonitor() != null) {
            functionName = new StringBuffer(functionName).append(':').append(spool_id)
                    .toString();
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, functionName)) {
                if (_SPLS.isDebug())
                    System.out.println(new StringBuffer("Current Operation( ")
                            .append(functionName)
                            .append(" ) was rejected by SessionMonitor.")
                            .toString());
                return false;
            }
        }

        boolean isOk = false;
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_setAttribute, R_STRING, ATTR_USERDATA, spool_id))
                isOk = _SPLS.receiveBooleanResult();
        } finally {
            _SPLS.release();
            if (_SPLS.getSessionMonitor() != null)
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, functionName);
        }

        // The local copy is replaced only when the server confirms, so a rejected or failed call
        // leaves getUserData unchanged. The stored value is the same trimmed text that was sent.
        if (isOk)
            this.m_userData = property.trim();
        return isOk;
    }
}
