package mbi.swing.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * 화면 가운데에 나타나는 modal dialog.
 * 처음 열릴 때 windowOpened()를 부른다.
 */
public class CenterDialog extends JDialog {

public CenterDialog() {
	// owner 없는 dialog: Swing의 공유 owner frame이 닫히며 dispose()를 부르는 일이 없다.
	super((java.awt.Window) null);
	setModal(true);
	addWindowListener(new WindowAdapter() {
		public void windowOpened(WindowEvent e) {
			CenterDialog.this.windowOpened();
		}
	});
}

/**
 * 보일 때 화면 가운데로 옮긴다 (setVisible(true)도 여기를 지난다).
 */
public void show() {
	setLocationRelativeTo(null);
	super.show();
}

/**
 * Dialog가 처음 열렸을 때 부른다.
 */
protected void windowOpened() {
}

/**
 * Dialog를 닫는다. 하위 클래스가 재정의한 dispose()는 거치지 않는다.
 */
protected void onOk() {
	super.dispose();
}
}
