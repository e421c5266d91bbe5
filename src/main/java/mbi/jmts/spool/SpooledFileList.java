/*
 * Fetches spooled-file entries through a shared SPLSession. It encodes four optional filters into
 * one request string, asks the session monitor (if any) for permission, then sends the request and
 * reads the reply under the session's acquire and release. It returns null when the monitor
 * rejects the call or the session reports a failure.
 */
package mbi.jmts.spool;

import mbi.jmts.common.X;
/**
 * This class is used to get the list of spooled files ( objects of <CODE>SpooledFile</CODE> ) 
 * which match the given user, queue, user data and form type filters.
 */
public final class SpooledFileList {

    private SPLSession _SPLS = null;
    
    public SpooledFileList(SPLSession session) {
        _SPLS = session;
    }

    public SpooledFile[] getSpooledFileList() {
       return getSpooledFileList(null, null, null, null);
    }
    
    public SpooledFile[] getSpooledFileList(String userFilter) {
      return getSpooledFileList(userFilter, null, null, null);
    }
    
    /**
     * Each filter is trimmed and followed by " |", and a null or blank filter leaves just the
     * separator. User, user-data and form-type values longer than 10 characters are dropped, but
     * the queue filter has no length limit. For example, a user filter of " ABC " with the rest
     * null gives "ABC | | | |".
     */
    public SpooledFile[] getSpooledFileList(String userFilter, String queueFilter, 
                                            String userDataFilter, String formTypeFilter) {
        String find = "";
        if (userFilter != null) {
            String cS = userFilter.trim();
            if (cS.length() <= 10) {
               if (!cS.equals(""))
                   find += cS;
            }
        }
        find += " |";
        if (queueFilter != null) {
            String cS = queueFilter.trim();
            if (!cS.equals(""))
                find += cS;
        }
        find += " |";
        if (userDataFilter != null) {
            String cS = userDataFilter.trim();
            if (cS.length() <= 10) {
               if (!cS.equals(""))
                   find += cS;
            }
        }
        find += " |";
        if (formTypeFilter != null) {
            String cS = formTypeFilter.trim();
            if (cS.length() <= 10) {
               if (!cS.equals(""))
                   find += cS;
            }            
        }
        find += " |";
        
        String  action = "getSpooledFileList";
        if (_SPLS.getSessionMonitor() != null) {
            // The monitor sees the filter string appended, for example "getSpooledFileList:ABC | |
            // | |".
            action += ":" + find;
            if (!_SPLS.getSessionMonitor().sessionActionBegin(_SPLS, action)) {
                if (_SPLS.isDebug()) {
                    System.out.println("Current Operation( " + action + " ) was rejected by SessionMonitor.");
                }
                return null;
            }
        }
        SpooledFile[] fileList = null;        
        // The send and its matching receive both happen between acquire and release, and release
        // runs in the finally block even if an exception escapes.
        _SPLS.acquire();
        try {
            if (_SPLS.sendRequest(X.SPL_getSpoolList, 0, 0, find)) {
                fileList = _SPLS.receiveSpoolList();
            }
        } finally {
            _SPLS.release();
            // Once the monitor has approved the action, it is told the action ended whether or not
            // the request succeeded.
            if (_SPLS.getSessionMonitor() != null) {
                _SPLS.getSessionMonitor().sessionActionEnded(_SPLS, action);
            }
        }
        return fileList;
    }
}
