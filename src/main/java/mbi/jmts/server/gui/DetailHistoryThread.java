/*
 * Fills a multi-column list with the log records of one day or one month, read on a background
 * thread from a keyed file that is already open. start() first opens the METHO@ lookup file on the
 * caller's thread. run() then positions the cursor by the key, reads record by record, formats
 * each record into twelve display strings and adds it as a row. The METHO@ file is shared by both:
 * run() uses it to turn action numbers into method names and closes it when reading ends. A key
 * whose characters from index 6 on are "00" selects a whole month.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.Record;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.math.BigDecimal;

import mbi.jmts.cs.CSKeyFile;
import mbi.swing.status.JStatus;

final class DetailHistoryThread extends Thread {

    private MultiColumnListbox aMclb = null;
    private JStatus status = null;
    private AS400 as400 = null;
    private CSKeyFile csf  = null;
    private CSKeyFile csf_action  = null;
    /**
     * Held as a one-element array because positionCursor takes the key as an array; run() reads it
     * as key[0].
     */
    private String[] key = new String[1];

    private static final int FD_STRING = 0;
    private static final int FD_DECIMAL = 1;
    private static final int FD_DATE = 2;
    private static final int FD_TIME = 3;
    private static final int FD_STATUS = 4;
    /**
     * Indexed like fields. Slots the static block does not set stay 0, which is FD_STRING, so
     * columns 0-2, 10 and 11 are shown as plain trimmed text.
     */
    private static final int[] types = new int[12];
    static {
        types[3] = FD_STATUS;
        types[4] = FD_DATE;
        types[5] = FD_TIME;
        types[6] = types[7] = types[8] = types[9] = FD_DECIMAL;
    }
    private static final String[] fields = { "LMUSR", "LMCIP", "LMJOB", "LMSTS",
                                              "LMYMD", "LMTIM", "LMTSQ", "LHASQ",
                                              "LHAC1", "LHAC2", "LMPAR", "LMTXT" };
    /**
     * Indexed by the numeric LHAC1 value of DDM records, so only 0, 1 and 2 are decoded; any other
     * value throws and ends formatting of that row.
     */
    private static final String[] openFileType = { "File", "KeyFile", "SeqFile" };

    public DetailHistoryThread(CSKeyFile csf, String key, MultiColumnListbox aMclb, JStatus status) {
        this.as400 = csf.getSystem();
        this.csf = csf;
        this.key[0] = key;
        this.aMclb = aMclb;
        this.status = status;
    }

    /**
     * Inserts slashes before the last four and the last two characters and adds a trailing space,
     * so "12345678" becomes "1234/56/78 ". Null input, or input of six characters or fewer, gives
     * an empty string.
     */
    private String editDate(String src) {
        String edited = "";
        if ((src == null) || (src.length() <= 6)) return edited;
        edited = src.substring(0, src.length()-4)+"/";
        edited += src.substring(src.length()-4, src.length()-2)+"/";
        edited += src.substring(src.length()-2)+" ";
        return edited;
    }

    /**
     * Splits the first six characters into pairs and keeps the rest after a dot, so "1234567"
     * becomes "12:34:56.7 ". Only null or empty input gives ""; a non-empty input shorter than six
     * characters throws.
     */
    private String editTime(String src) {
        String edited = "";
        if ((src == null) || (src.length() <= 0)) return edited;
        edited = src.substring(0, 2) + ":";
        edited += src.substring(2, 4) + ":";
        edited += src.substring(4, 6) + ".";
        edited += src.substring(6) + " ";
        return edited;
    }

    /**
     * Reads METHO@ with the number as a one-element decimal key and returns the record's second
     * field, trimmed. If the file is not open, no record matches or the read fails, the number
     * itself comes back as text, so 7 gives "7".
     */
    private String getActionMethod(int key) {
        String data = null;
        boolean isOk = false;
        try {
            isOk = (csf_action != null);
            if (isOk) {
                BigDecimal[] keyValue = new BigDecimal[1];
                keyValue[0] = BigDecimal.valueOf(key);
                Record rec = csf_action.read(keyValue, 0);
                isOk = (rec != null);
                if (isOk) data = ((String)rec.getField(1)).trim();
            }
        } catch (Exception e) { isOk = false; }
        if (!isOk) data = String.valueOf(key);
        return data;
    }

    /**
     * Runs on the caller's thread from start(). A failed creation or open is retried after a 1 second
     * pause. After 11 failed attempts it gives up and leaves csf_action null, so getActionMethod
     * returns plain numbers.
     */
    private void initialize() {
        if (as400 == null) return;
        status.setText("Config...");
        int loop = 10;
        while (csf_action == null) {
            try {
                csf_action = new CSKeyFile(as400, "JMTSLIB", "METHO@");
                csf_action.open(AS400File.READ_ONLY, 0, AS400File.COMMIT_LOCK_LEVEL_NONE);
            } catch (Exception e) { csf_action = null; }
            if (csf_action == null) {
                loop--;if (loop < 0) return;
                System.out.println("METHO@ openning Exhausted! Will wait and try again in loop "+loop);
                try { Thread.sleep(1000); } catch (java.lang.InterruptedException e) { }
            }
        }
    }

    public void run() {
        try {
            // With "00" at index 6 and on, the key names a month, and the month prefix is the key
            // minus its last two characters. A key shorter than six characters throws here, and
            // the outer catch ends the read.
            boolean isMonthly = key[0].substring(6).equalsIgnoreCase("00");
            csf.positionCursor(key, isMonthly? 1: 0);
            String month = key[0].substring(0, key[0].length()-2);
            boolean isContinue = true;
            while (true) {
                Record rec = csf.read();
                if (rec == null) break;
                String[] rcd = new String[types.length];
                try {
                    // The stop test uses fields[4], LMYMD, because FD_STATUS is 4. Reading stops
                    // at the first record whose value differs from the key; in monthly mode only
                    // its month part is compared.
                    String source = ((String)rec.getField(fields[FD_STATUS])).trim();
                    if (isMonthly) {
                        source = source.substring(0, source.length()-2);
                        if (!source.equalsIgnoreCase(month)) break;
                    }
                    else if (!source.equalsIgnoreCase(key[0])) break;

                    // Column i takes fields[i] formatted by types[i]. An exception leaves the rest
                    // of rcd null, and the row is still added.
                    for (int i=0; i<types.length; i++) {
                        switch (types[i]) {
                        case FD_DECIMAL:
                            int nValue = ((BigDecimal)rec.getField(fields[i])).intValue();
                            // Columns 8 and 9 are filled only when LMJOB is DDM: column 8 gets the
                            // open type and column 9 the action method. For other jobs both stay
                            // null.
                            if ((i == 8) || (i == 9)) {
                                String str = ((String)rec.getField("LMJOB")).trim();
                                if (str.equalsIgnoreCase("DDM")) {
                                    if (i == 8) rcd[i] = openFileType[nValue];
                                    else rcd[i] = getActionMethod(nValue);
                                }
                            }
                            else rcd[i] = String.valueOf(nValue)+" ";
                            break;
                        case FD_DATE:  rcd[i] = editDate(((String)rec.getField(fields[i])).trim());  break;
                        case FD_TIME:  rcd[i] = editTime(((String)rec.getField(fields[i])).trim());  break;
                        // Only "E", in any case, is shown as *Error*; every other status, blank
                        // included, is shown as Ok.
                        case FD_STATUS: {
                                String str = ((String)rec.getField(fields[i])).trim();
                                if (str != null) {
                                    if (str.equalsIgnoreCase("E")) str = "*Error*";
                                    else str = "Ok";
                                }
                                rcd[i] = str;
                            }
                            break;
                        default:      rcd[i] = ((String)rec.getField(fields[i])).trim();  break;
                        }
                    }
                } catch (Exception e1) { }
                // If adding the row or advancing the cursor fails, the loop ends after the current
                // record.
                try {
                    aMclb.addRow(rcd);
                    csf.positionCursorToNext();
                } catch (Exception e2) { isContinue = false; }
                if (!isContinue) break;
            }
        } catch (Exception e) {
        } finally {
            // METHO@ is closed however the read ends; a close error is ignored.
            if (csf_action != null) try { csf_action.close(); } catch (Exception e3) { }
            csf_action = null;
        }
        // Set in every case, including after a failed read.
        status.setText("Completed.");
    }

    /**
     * initialize() runs before the thread starts, so the caller waits through up to ten one-second
     * pauses while METHO@ is opened.
     */
    public void start() {
        initialize();
        status.setText("Reading...");
        super.start();
    }
}
