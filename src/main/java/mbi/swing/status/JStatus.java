package mbi.swing.status;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * 상태 표시줄. setText는 어느 thread에서 불러도 된다.
 */
public class JStatus extends JLabel {

public void setText(String text) {
	if (SwingUtilities.isEventDispatchThread())
		super.setText(text);
	else
		SwingUtilities.invokeLater(() -> super.setText(text));
}
}
