/*
 * Lists the spooled files the AS400 connection can see and wraps each entry in a CSSpooledFile
 * built from two numeric-id attributes, the job name, job number and file number. Failures go to
 * the optional listener with source code 1 or are printed, and either way the result is null.
 */
package mbi.jmts.cs;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.ConnectionDroppedException;
import com.ibm.as400.access.SpooledFile;
import com.ibm.as400.access.SpooledFileList;

import java.io.IOException;

final public class CSSpooledFileList extends SpooledFileList {

  private ConnectionListener listener_ = null;

  private AS400 m_as400 = null;

  public CSSpooledFileList(AS400 system) throws Exception {
    super(system);
    m_as400 = system;
  }
  public CSSpooledFile[] getSpooledFiles() {
    SpooledFile spl = null;
    CSSpooledFile[] spools = null;
    int listsize = 0;
    try {
      openSynchronously();
      listsize = this.size();
      // An empty list returns null, not an empty array, so callers must check for null.
      if(listsize == 0) {
        return null;
      } else {
        spools = new CSSpooledFile[listsize];
        for(int x=0; x<listsize; x++) {
          spl = (SpooledFile)getObject(x);
          spools[x] = new CSSpooledFile(m_as400, spl.getStringAttribute(104), spl.getNumber(), spl.getJobName(), spl.getStringAttribute(62), spl.getJobNumber());
        }
        return spools;
      }
    } catch(Exception exc) {
      if((exc instanceof IOException) || (exc instanceof ConnectionDroppedException)) {
        if(listener_ != null) listener_.disconnected(1);
      } else {
        System.out.println((new StringBuffer("getSpooledFiles : ").append(exc.toString()).toString()));
      }
      return null;
    }
  }
  public void setConnectionListener(ConnectionListener listener) {
    listener_ = listener;
  }
}
