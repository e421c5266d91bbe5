/*
 * Builds the panel of a log history window: a six-column list above a status bar, filled by a
 * background LogHistoryThread. create() clears the list, opens the JOBLH@ keyed file if it is not
 * yet open, and passes the file, the DDM flag and the key values to a new thread. stop() stops
 * that thread, waits for it and closes the file, so a later create() opens the file again. If the
 * file cannot be opened, the owning dialog is disposed.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400File;
import com.ibm.webrunner.beanworks.desktop.TStatusBar;
import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Panel;

import mbi.jmts.cs.CSKeyFile;

final class LogHistory extends Panel {

    private Dialog parent = null;
    private MultiColumnListbox aMclb = null;
    private TStatusBar aStatusBar = null;
    private AS400 as400 = null;
    private CSKeyFile csf  = null;
    private LogHistoryThread aReadThread = null;

    private static final String columns[] = { "Status", "Action#", "Action1", "Action2", "Parameter", "Text" };
    /**
     * Widths in pixels and alignments are matched to columns by position, so these arrays and
     * columns must keep the same length.
     */
    private final static int iColWidth[] = { 56, 62, 56, 120, 200, 200 };
    private final static Alignment iColAlign[] = { Alignment.CENTER, Alignment.RIGHT, Alignment.LEFT, Alignment.LEFT, Alignment.LEFT, Alignment.LEFT };

    public LogHistory(Dialog parent, AS400 as400) {
        this.parent = parent;
        this.as400 = as400;

        this.setSize(400, 300);
        this.setLayout(new BorderLayout(0, 3));
        Panel aPanel = new Panel();
        aPanel.setLayout(null);
        this.add(aPanel, BorderLayout.NORTH);
        this.add(getMclb(), BorderLayout.CENTER);
        this.add(getStatusBar(), BorderLayout.SOUTH);
    }

    public void create(boolean isDDM, Object[] key) {
        try {
            getStatusBar().setStatus("Wait a minute, please!");
            getMclb().removeAllRows();
            initConnection();
            if (csf == null) return;
            // The thread fills the same list and status bar that the panel shows. Its public isDDM
            // and keys fields are set before start(), because run() reads them.
            aReadThread = new LogHistoryThread(csf, getMclb(), getStatusBar());
            aReadThread.isDDM = isDDM;
            aReadThread.keys = key;
            aReadThread.start();
        } catch (java.lang.Throwable e) {
            System.out.println("Exception : "+e+" from LogHistory.create().");
        }
    }

    private MultiColumnListbox getMclb() {
        if (aMclb == null) {
            try {
                aMclb = new MultiColumnListbox();
                aMclb.setName("aMclb");
                aMclb.setHorizontalSeparatorVisible(true);
                aMclb.setVerticalSeparatorVisible(true);
                aMclb.setContinuousDrag(true);
                aMclb.setCaptionBarBackground(Color.cyan.darker());
                aMclb.setBackground(Color.pink.brighter());
                aMclb.setSelectionBackground(Color.lightGray);
                aMclb.addColumns(columns);
                aMclb.getColumnInfo(0).setBackground(aMclb.getSelectionBackground());
                for (int i = 0; i < columns.length; i++) {
                    aMclb.getColumnInfo(i).setWidth(iColWidth[i]);
                    aMclb.getColumnInfo(i).setAlignment(iColAlign[i]);
                    // Only the first two columns get sorters. Action# holds decimal text with a
                    // trailing space, which IntegerSorter trims before parsing.
                    if (i == 0) 
                        aMclb.getColumnInfo(i).setSorter(new SelectionSorter());
                    else
                        if (i == 1)
                            aMclb.getColumnInfo(i).setSorter(new IntegerSorter());
                }
            } catch (java.lang.Throwable e) { }
        }
        return aMclb;
    }
    
    private TStatusBar getStatusBar() {
        if (aStatusBar == null) try { aStatusBar = new TStatusBar(); } catch (Exception e) { }
        return aStatusBar;
    }

    /**
     * An already open file is kept. Otherwise it tries up to 11 times with one-second pauses;
     * after the last failure it disposes the parent dialog, and create() then returns because csf
     * is still null.
     */
    private void initConnection() {
        if (as400 == null) return;
        int loop = 10;
        while (csf == null) {
            try {
                csf = new CSKeyFile(as400, "JMTSLIB", "JOBLH@");
                csf.open(AS400File.READ_ONLY, 0, AS400File.COMMIT_LOCK_LEVEL_NONE);
            } catch (Exception e) { csf = null; }
            if (csf == null) {
                loop--;if (loop < 0) break;
                System.out.println("JOBLM1 openning Exhausted! Will wait and try again in loop "+loop);
                try { Thread.sleep(1000); } catch (java.lang.InterruptedException e) { }
            }
        }
        if (csf == null) parent.dispose();
    }

    public void stop() {
        try {
            if (aReadThread != null) {
                // join() waits for the reader to end before the file it reads is closed. With no
                // open file, close() throws and the catch ignores it.
                aReadThread.stop();aReadThread.join();aReadThread = null;
            }
            csf.close();
            csf = null;
        } catch (Exception e) { }
    }
}
