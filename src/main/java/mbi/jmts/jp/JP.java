/*
 * Calls methods of a class registered on the server through a shared JPSession. The constructor
 * fetches the class's method names once, and run sends one method name with its parameter array
 * and reads back one result. Both exchanges run between the session's acquire and release, and run
 * reports each call to the session monitor when one is set.
 */
package mbi.jmts.jp;

public class JP {
    private String _CLASS = null;
    private JPSession _JPS = null;
    private String[] mName = null;

    /** JP 생성자.
        @param  jps 	    세션
        @param  cName 	    Class Name
    */
    public JP(JPSession jps, String cName) {
        this(jps, null, cName);
    }

    /** JP 생성자.
        @param  jps 	    세션
        @param  path 	    Class가 위치한 경로
        @param  cName 	    Class Name
    */
    public JP(JPSession jps, String path, String cName) {
        // getClassInfo returns null when its exchange fails, so mName may be null after
        // construction; release sits in finally so it runs even if the call throws.
        _JPS = jps;
        _JPS.acquire();
        try {
            mName = _JPS.getClassInfo(path, cName);
        }
        finally {
            _JPS.release();
        }
    }

    /** Method를 요청한다.
        @param  mName 	    Method Name
        @param  parm 	    Parameter
        @return Object      결과값
    */
    public Object run(String mName, JPParameter parm) {
    	// A null method name returns null before the monitor hears of the call.
    	if(mName == null) return null;
    	
        String message = "run";

        if (_JPS.getSessionMonitor() != null) {
            message = (message + ':' + mName + ',' + parm);
            // A false answer from the monitor drops the call, and no end or exception event
            // follows for it.
            if(!_JPS.getSessionMonitor().sessionActionBegin(_JPS, message)) {
                if(_JPS.isDebug())
                    System.out.println("Current Operation( "+message+" ) was rejected by SessionMonitor.");
                return null;
            }
        }

        Object obj = null;
        try {
            _JPS.acquire();
            try {
                // A failed send, or a false status or read error inside receiveParm, leaves obj
                // null, yet the end event is still reported.
                if(_JPS.sendRequest(mName, parm.getParms()))
                    obj = _JPS.receiveParm();
            }
            finally {
                _JPS.release();
            }

            if(_JPS.getSessionMonitor() != null)
                _JPS.getSessionMonitor().sessionActionEnded(_JPS, message);
        }
        catch (Exception e) {
            if(_JPS.isDebug())
                System.out.println("JP (call) : "+e.toString());

            if(_JPS.getSessionMonitor() != null)
                _JPS.getSessionMonitor().sessionExceptionFired(_JPS, message);
        }

        return obj;
    }

}
