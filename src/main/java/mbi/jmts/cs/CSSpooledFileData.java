/*
 * Fetches a spooled file's print lines from the host in two steps. getSpoolData fills a seven-slot
 * parameter list with the file's name, job, user, job number and file number, and calls the host
 * program that setPGM prepared once. When the program reports status "O", it also names a database
 * member, and readFile reads that member, deletes it, and turns each record's control columns into
 * blank lines, page breaks and optional page banners. I/O and dropped-connection failures go to
 * the optional listener; other errors are printed, and both return null.
 */
package mbi.jmts.cs;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.ConnectionDroppedException;
import com.ibm.as400.access.Record;

import java.io.IOException;
import java.util.Vector;

import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.server.Y;

final public class CSSpooledFileData {

  /**
   * Stays null until setConnectionListener is called; while null, I/O and dropped-connection
   * failures pass without any message.
   */
  private ConnectionListener listener_ = null;

  private AS400 m_as400 = null;
  private CSDPC m_pgm = null;
  private DPCParameter m_parm = null;

  /**
   * The program object and parameter list are built once here, and every getSpoolData call
   * overwrites and reuses the same parameter list.
   */
  public CSSpooledFileData(AS400 system) {
    m_as400 = system;
    setPGM();
  }
  /**
   * Returns null when the program does not report "O", and on any exception; lpp, spfr, spto and
   * spag pass unchanged to readFile. Slots 5 and 6 are blanked before the call and read back after
   * it as the member name and the status.
   */
  protected String[] getSpoolData(String sfu_name, int sfu_number, String sfu_job, String sfu_user, String sfu_jobnbr, float lpp, int spfr, int spto, boolean spag) {
    try {
      // dpc
      m_parm.setParm(0, (String)sfu_name);
      m_parm.setParm(1, (String)sfu_job);
      m_parm.setParm(2, (String)sfu_user);
      m_parm.setParm(3, (String)sfu_jobnbr);
      m_parm.setParm(4, (String)(new StringBuffer("").append(sfu_number).toString()));
      m_parm.setParm(5, "");
      m_parm.setParm(6, "");
      m_pgm.call(m_parm);
      if(m_parm.getStringParm(6).trim().equals("O")) return readFile(lpp, m_parm.getStringParm(5).trim(), spfr, spto, spag);
    } catch(Exception exc) {
      if((exc instanceof IOException) || (exc instanceof ConnectionDroppedException)) {
        // Source code 2 marks a failure around the program call; readFile reports its own failures
        // with 5.
        if(listener_ != null) listener_.disconnected(2);
      } else {
        System.out.println((new StringBuffer("getSpoolData : ").append(exc.toString()).toString()));
      }
    }
    return null;
  }
  /**
   * Returns one string per output line, or null for an empty member or any exception. Lines on
   * pages outside spfr..spto still advance the page count, but they are not added.
   */
  private String[] readFile(float lpps, String sfCC, int spfr, int spto, boolean spag) {
    String line = null;
    String[] lines = null;
    Record recs[] = null;
    Vector buff = new Vector();
    int skipx = 0;
    int spacx = 0;
    String tskipx = null;
    String tspacx = null;
    int cnt = 0;
    int clp = 0;
    int tot = 0;
    int page = 1;
    byte[] bin = null;
    try {
      CSSeqFile file = new CSSeqFile(m_as400, "JMTSLIB", "JMTSSPL@", sfCC);
      recs = file.readAll();
      // The member is deleted right after reading, before any record is processed, so a later
      // exception still leaves it removed; if readAll throws, deleteMember is not reached.
      file.deleteMember();
      if(recs.length == 0) {
        return null;
      } else {
        for(int i=0; i<recs.length; i++) {
          // Every record's bytes pass through Y.checkEBCDIC and are written back before any field
          // is read.
          bin = recs[i].getContents();
          bin = Y.checkEBCDIC(bin, true);
          recs[i].setContents(bin);
        }
        // Page 1 gets its banner here because the loop writes banners only when the page changes.
        if(spag && ((spfr <= page) && (page <= spto))) buff.addElement((new StringBuffer("***** Page : ").append(page).append(" ****************************************").toString()));
        for(int i=0; i<recs.length; i++) {
          line = (String)recs[i].getField(0);
          // columns 1-3: skip-to line, column 4: space count, rest: print data
          tskipx = line.substring(0,3).trim();
          tspacx = line.substring(3,4).trim();
          if(tskipx.equals("")) {
            skipx = 0;
          } else {
            skipx = Integer.parseInt(tskipx);
          }
          if(tspacx.equals("")) {
            spacx = 0;
          } else {
            spacx = Integer.parseInt(tspacx);
          }
          cnt = 0;
          // tot counts the lines used on the current page. A skip target beyond tot moves down
          // within the page, and a target at or below it starts a new page. For example, with tot
          // 10 and skip 005, page rises, tot and cnt become 5, five blank lines precede the data,
          // and tot ends at 6.
          if(skipx != 0) {
            if(skipx > tot) {
              cnt = skipx - tot;
              tot += cnt;
            } else {
              tot = skipx;
              cnt = skipx;
              page++;
              if((spfr <= page) && (page <= spto)) {
                // Pads the previous page with blank lines until clp, its emitted line count,
                // reaches lpps; this runs only when the new page is in range.
                while(clp < lpps) {
                  buff.addElement((String)" ");
                  clp++;
                }
              }
              clp = 0;
              if(spag && ((spfr <= page) && (page <= spto))) buff.addElement((new StringBuffer("***** Page : ").append(page).append(" ****************************************").toString()));
            }
          } else {
            // Space 2 gives cnt 1, so one blank line comes before the data. A blank or 0 space
            // column gives cnt -1: no blank line is added, and tot and clp come out unchanged
            // after the later increments.
            cnt = spacx - 1;
            tot += cnt;
          }
          clp = clp + cnt + 1;
          if((spfr <= page) && (page <= spto)) {
            for(int j=0; j<cnt; j++) {
              buff.addElement((String)" ");
            }
            buff.addElement(trimRight(line.substring(4, line.length())));
          }
          tot++;
        }
        lines = new String[buff.size()];
        buff.copyInto(lines);
        return lines;
      }
    } catch(Exception exc) {
      if((exc instanceof IOException) || (exc instanceof ConnectionDroppedException)) {
        if(listener_ != null) listener_.disconnected(5);
      } else {
        System.out.println((new StringBuffer("readFile : ").append(exc.toString()).toString()));
      }
      return null;
    }
  }
  public void setConnectionListener(ConnectionListener listener) {
    listener_ = listener;
  }
  /**
   * Errors are printed. If setup fails, m_pgm and m_parm stay null, and getSpoolData then prints
   * a NullPointerException and returns null.
   */
  private void setPGM() {
    try {
      m_pgm = new CSDPC(m_as400, "JMTSLIB", "JMTSSPLCL");
      m_parm = new DPCParameter(7);
      m_parm.setParmAttribute(0, (short)1, 10); // Name
      m_parm.setParmAttribute(1, (short)1, 10); // Job
      m_parm.setParmAttribute(2, (short)1, 10); // User
      m_parm.setParmAttribute(3, (short)1,  6); // Nbr
      m_parm.setParmAttribute(4, (short)1,  6); // Number
      m_parm.setParmAttribute(5, (short)1, 10); // Member
      m_parm.setParmAttribute(6, (short)1,  1); // Status
    } catch(Exception exc) {
      System.out.println((new StringBuffer("setPGM : ").append(exc.toString()).toString()));
    }
  }
  /**
   * Strips only trailing ' ' characters, so tabs and leading spaces stay; an empty or all-space
   * string gives "".
   */
  private static final String trimRight(String src) {
    int index = src.length() - 1;
    while((index > -1) && (src.charAt(index) == ' ')) {
      index--;
    }
    if(index < 0) return "";
    else return src.substring(0, (index + 1));
  }
}
