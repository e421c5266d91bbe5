/*
 * Handles mouse clicks on the control dialog's tree. A click on a row selects it, which lets the
 * dialog's selection listener update the form; a click on empty space clears the selection and
 * resets the buttons and fields.
 */
package mbi.jmts.server;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Tree Control에 대한 마우스 Adapter
 */
final class TreeClickAdapter
 extends MouseAdapter {
    private   final JmTSControlDialog     dialog;

    TreeClickAdapter (JmTSControlDialog dialog) {
        super ();
        this.dialog = dialog;
    }
    public final void mouseClicked (MouseEvent evt) {
        try {
            JTree     tree = (JTree)evt.getComponent ();
            TreePath  path = tree.getPathForLocation (evt.getX (), evt.getY ());
            // getPathForLocation returns null for a point outside every row; the resets below
            // mirror the dialog's private clearControls.
            if (path == null) {
                tree.clearSelection ();
                //  버튼 풀기.
                dialog.getbtnStartServer ().setEnabled (false);
                dialog.getbtnCheckServer ().setEnabled (false);
                dialog.getbtnStopServer  ().setEnabled (false);
                //  IP 구역의 제어 승계
                dialog.getcbIP ().setEnabled (true);
                //  포트번호 설정
                dialog.setEnablePort (true);
                dialog.setEnableConnCnt (false);
            }
            else {
                tree.setSelectionPath (path);
            }//if
        }
        catch (Throwable e) {
            //  <<ignore>>
        }
    }//mouseClicked()
}//class
