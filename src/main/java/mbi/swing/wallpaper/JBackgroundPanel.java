package mbi.swing.wallpaper;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * 자식들 뒤에 벽지 그림을 바둑판으로 깔아 그리는 JPanel.
 */
public class JBackgroundPanel extends JPanel {
	private ImageIcon m_wallPaper = null;

public void setWallPaper(ImageIcon icon) {
	m_wallPaper = icon;
	repaint();
}

public boolean hasWallpaper() {
	return m_wallPaper != null;
}

protected void paintComponent(Graphics g) {
	super.paintComponent(g);
	if (m_wallPaper == null)
		return;
	int w = m_wallPaper.getIconWidth(), h = m_wallPaper.getIconHeight();
	for (int x = 0; w > 0 && x < getWidth(); x += w)
		for (int y = 0; h > 0 && y < getHeight(); y += h)
			m_wallPaper.paintIcon(this, g, x, y);
}
}
