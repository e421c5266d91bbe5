/*
 * Non-modal dialog that shows a LogHistory panel and loads it lazily. show() centers the window,
 * stores the DDM flag and the key, and marks the dialog for creation; the first window activation
 * after that starts the read. Closing the window disposes the dialog, and dispose() first stops
 * the panel's thread and closes its file.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.AS400;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class LogHistoryDialog extends Dialog {

    private LogHistory aPanel = null;
    private boolean isCreate = true;
    private AS400 as400 = null;
    private boolean isDDM = true;
    private Object[] key = null;
    private Dimension size = null;
    /**
     * Read once when the dialog is built; show() uses it to center the window.
     */
    private final Dimension sizeSCR = getToolkit().getScreenSize();

    static class Window extends WindowAdapter {

        private final LogHistoryDialog dialog;

        Window(LogHistoryDialog dialog) {
            this.dialog = dialog;
        }

        public void windowActivated(WindowEvent event) {
            // isCreate limits loading to the first activation after each show(), so regaining
            // focus does not restart the read.
            if (dialog.isCreate) {
                dialog.isCreate = false;
                dialog.aPanel.create(dialog.isDDM, dialog.key);
            }
        }

        public void windowClosing(WindowEvent e) {
          dialog.dispose();
        }
    }

    public LogHistoryDialog(AS400 as400) {
        // A new Frame that is never shown serves as the owner.
        super(new Frame());
        this.as400 = as400;
        initialize();
    }

    public void dispose() {
        try { aPanel.stop(); } catch (Exception aExc) { }
        super.dispose();
    }

    private void initialize() {
        this.setTitle("Log History");
        this.setLayout(new BorderLayout());
        this.setModal(false);

        aPanel = new LogHistory(this, as400);

        // The panel sets itself to 400 by 300, so that is the size show() keeps restoring.
        size = new Dimension(aPanel.getSize());
        this.setSize(size);

        this.add(aPanel, BorderLayout.CENTER);
        this.addWindowListener(new Window(this));
    }

    /**
     * Reloads at once with new criteria, without waiting for an activation.
     */
    public void reset(boolean isDDM, Object[] key) {
        aPanel.stop();
        aPanel.create(isDDM, key);
    }

    public void show(boolean isDDM, Object[] key) {
        Dimension loc = new Dimension();
        // Halving the spare space centers the dialog: a 1024 by 768 screen and a 400 by 300 dialog
        // give 312, 234. A screen smaller than the dialog gives 0.
        loc.width = (sizeSCR.width-size.width) >> 1;
        loc.height = (sizeSCR.height-size.height) >> 1;
        if (loc.width < 0) loc.width = 0;
        if (loc.height < 0) loc.height = 0;
        this.setLocation(loc.width, loc.height);
        this.setSize(size);
        isCreate = true;
        this.isDDM = isDDM;
        this.key = key;
        super.show();
    }
}
