/*
 * Background reader that fills the log history list with every record of an open keyed file that
 * matches the given key values. start() opens the METHO@ lookup file on the caller's thread. run()
 * then reads matching records one by one, formats six display columns, adds each as a row and
 * closes METHO@ when done. The creator sets isDDM and keys before start(); for DDM entries the two
 * action columns are decoded into an open type and a method name.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400File;
import com.ibm.as400.access.Record;
import com.ibm.webrunner.beanworks.desktop.TStatusBar;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.math.BigDecimal;

import mbi.jmts.cs.CSKeyFile;

final class LogHistoryThread extends Thread {

    private MultiColumnListbox aMclb = null;
    private TStatusBar status = null;
    private AS400 as400 = null;
    private CSKeyFile csf  = null;
    private CSKeyFile csf_action  = null;
    public boolean isDDM = true;
    public Object[] keys = null;

    private static final int FD_STRING = 0;
    private static final int FD_DECIMAL = 1;
    private static final int FD_STATUS = 2;
    /**
     * Columns 2 and 3 are typed FD_STRING but handled apart in the default case, because LHAC1 and
     * LHAC2 are read as decimals.
     */
    private static final int[] types = { FD_STATUS, FD_DECIMAL, FD_STRING, FD_STRING, FD_STRING, FD_STRING };
    private static final String[] fields = { "LMSTS", "LHASQ", "LHAC1", "LHAC2", "LMPAR", "LMTXT" };
    /**
     * Indexed by the LHAC1 value, so only 0, 1 and 2 are decoded; other values leave column 2
     * empty.
     */
    private static final String[] openFileType = { "File", "KeyFile", "SeqFile" };

    public LogHistoryThread(CSKeyFile csf, MultiColumnListbox aMclb, TStatusBar status) {
        this.as400 = csf.getSystem();
        this.csf = csf;
        this.aMclb = aMclb;
        this.status = status;
    }

    /**
     * Looks up METHO@ with the decimal text as key and returns the record's second field, trimmed.
     * If the file is closed, nothing matches or any step fails, the given text is returned
     * unchanged.
     */
    private String getActionMethod(String key) {
        String data = null;
        boolean isOk = false;
        try {
            isOk = (csf_action != null);
            if (isOk) {
                BigDecimal[] keyValue = new BigDecimal[1];
                keyValue[0] = new BigDecimal(key);
                Record rec = csf_action.read(keyValue, 0);
                isOk = (rec != null);
                if (isOk) data = ((String)rec.getField(1)).trim();
            }
        } catch (Exception e) { isOk = false; }
        if (!isOk) data = key;
        return data;
    }

    /**
     * Called from start() on the caller's thread. It retries once a second and gives up after 11
     * failed attempts to create and open the file, leaving names unresolved.
     */
    private void initialize() {
        if (as400 == null) return;
        status.setStatus("Config...");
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
        status.setStatus("Reading...");
        Record rec = null;
        try {
            // Ends when no further record equals keys. A failure in the read or in addRow goes to
            // the error branch, which shows the message and skips the Completed status.
            while ((rec = csf.readNextEqual(keys)) != null) {
                int i;
                String[] rcd = new String[types.length];
                try {
                    // Field errors outside the two action columns leave the remaining cells null,
                    // and the row is still added.
                    for (i=0; i<types.length; i++) {
                        switch (types[i]) {
                        case FD_DECIMAL:
                            // The decimal keeps its scale and gets a trailing space, so 12 becomes
                            // "12 ", which IntegerSorter trims.
                            rcd[i] = ((BigDecimal)rec.getField(fields[i])).toString()+" ";
                            break;
                        case FD_STATUS:
                            String str = ((String)rec.getField(fields[i])).trim();
                            if (str != null) {
                                if (str.equalsIgnoreCase("E")) str = "*Error*";
                                else str = "Ok";
                            }
                            rcd[i] = str;
                            break;
                        default:      
                            // A failure in the two action columns is caught here, so only that
                            // cell stays empty and the rest of the row is still formatted. For
                            // non-DDM entries both cells stay null.
                            if ((i == 2) || (i==3)) try {
                                str = ((BigDecimal)rec.getField(fields[i])).toString();
                                if (isDDM) {
                                    if (i == 2) rcd[i] = openFileType[Integer.parseInt(str)];
                                    else rcd[i] = getActionMethod(str);
                                }
                            } catch (Exception e0) { }
                            else
                                rcd[i] = ((String)rec.getField(fields[i])).trim();
                            break;
                        }
                    }
                } catch (Exception e1) { }
                aMclb.addRow(rcd);
            }
            // Closing here on success also makes finally skip its own close, since csf_action is
            // then null.
            if (csf_action != null) csf_action.close();
            csf_action = null;
        } catch (Exception e2) {
            status.setStatus("Error: " + e2.getMessage());
            return;
        } finally {
            if (csf_action != null) try { csf_action.close(); } catch (Exception e3) { }
            csf_action = null;
        }
        // Reached only when all records were read and METHO@ was closed.
        status.setStatus("Completed!");
    }

    /**
     * initialize() blocks the caller while METHO@ opens; the status then changes from Config... to
     * Reading..., which run() sets again.
     */
    public void start() {
        initialize();
        status.setStatus("Reading...");
        super.start();
    }
}
