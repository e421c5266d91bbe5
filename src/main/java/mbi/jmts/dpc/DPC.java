package mbi.jmts.dpc;

/**
 * Dpc is program starter on Mainframe.
 * <br>user should define all necessary parameters as <code>DPCParameter</code> and
 * call <code>call</code> to start it.
 */

public class DPC
{
  private String _LIB = null, _PGM = null;
  protected DPCSession _DPCS = null;
  
  /**
   * Constructor: default constructor, please call setPGM and setSession later 
   */
  public DPC()
  {
  }
  
  /**
   * Constructor
   */
  public DPC( DPCSession dpcs )
  {
    _DPCS = dpcs;
  }
  
  /**
   * Constructor
   */
  public DPC( DPCSession dpcs, String lib, String pgm )
  {
    _DPCS = dpcs;
    _LIB = lib;
    _PGM = pgm;
  }
  
  /**
   * Call program _LIB.PGM on mainframe without passing any parameter.
   * @return true - success, false otherwise
   */
  public boolean call( )
  {
    if ( _DPCS != null && _LIB != null && _PGM !=null ) {
      String message="call";
      if (_DPCS.getSessionMonitor() != null) {
        message += ":"+_LIB+','+_PGM;
        if (_DPCS.getSessionMonitor().sessionActionBegin(_DPCS,message) == false) {
          if (_DPCS.isDebug()) {
            System.out.println("Current Operation( "+message+" ) was rejected by SessionMonitor.");
          }
          return false;
        }
      }
      boolean isOk=false;
      try
      {
        _DPCS.acquire();
        try
        {
          if ( _DPCS.sendRequest( _LIB, _PGM, null) )
            isOk = _DPCS.receiveParm();
        }finally
        {
          _DPCS.release();
        }
        if (_DPCS.getSessionMonitor() != null) {
          _DPCS.getSessionMonitor().sessionActionEnded(_DPCS,message);
        }
        return isOk;
      }catch( Exception e )
      {
        if (_DPCS.isDebug()) {
          System.out.println("DPCParameter (call) : "+e.toString());
        }
        if (_DPCS.getSessionMonitor() != null) {
          _DPCS.getSessionMonitor().sessionExceptionFired(_DPCS,message);
        }
        return isOk;
      }
    }
    return false;
  }
  
  /**
   * Call program _LIB.PGM on mainframe with passing parameter p.
   * @return All (initial)parameters changed with its new value from mainframe after calling,
   *         null if failed.
   */
  public DPCParameter call( DPCParameter p )
  {
    if ( p != null && _DPCS != null && _LIB != null && _PGM !=null ) {
      String message="parameter call";
      if (_DPCS.getSessionMonitor() != null) {
        message += ":"+_LIB+','+_PGM;
        if (_DPCS.getSessionMonitor().sessionActionBegin(_DPCS,message) == false) {
          if (_DPCS.isDebug()) {
            System.out.println("Current Operation( "+message+" ) was rejected by SessionMonitor.");
          }
          return null;
        }
      }
      DPCParameter pList = null;
      try
      {
        _DPCS.acquire();
        try
        {
          if ( _DPCS.sendRequest( _LIB, _PGM, p) )
            pList = _DPCS.receiveParm(p);
        }finally
        {
          _DPCS.release();
        }
        if (_DPCS.getSessionMonitor() != null) {
          _DPCS.getSessionMonitor().sessionActionEnded(_DPCS,message);
        }
        return pList;
      }catch( Exception e )
      {
        if (_DPCS.isDebug()) {
          System.out.println("DPCParameter (call) : "+e.toString());
        }
        if (_DPCS.getSessionMonitor() != null) {
          _DPCS.getSessionMonitor().sessionExceptionFired(_DPCS,message);
        }
        return pList;
      }
    }
    return null;
  }
  
  /**
   * <br> Set call program and its library.
   */
  public void setPGM( String lib, String pgm )
  {
    _LIB = lib;
    _PGM = pgm;
  }
  
  /**
   * <br> Set session
   */
  public void setSession( DPCSession sess )
  {
    _DPCS = sess;
  }
  
}
