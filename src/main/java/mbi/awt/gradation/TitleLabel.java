package mbi.awt.gradation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * 왼쪽에서 오른쪽으로 색이 바뀌는 바탕 위에 글자를 쓰는 제목 label.
 * 글자 정렬: 1 왼쪽, 2 가운데, 3 오른쪽.
 */
public class TitleLabel extends Component {
	private int m_border = 0;
	private Color m_borderColor = Color.black;
	private Color m_leftColor = Color.white;
	private Color m_rightColor = Color.white;
	private String m_text = "";
	private int m_align = 1;

public void setBorder(int width) { m_border = width; repaint(); }
public void setBorderColor(Color c) { m_borderColor = c; repaint(); }
public void setLeftColor(Color c) { m_leftColor = c; repaint(); }
public void setRightColor(Color c) { m_rightColor = c; repaint(); }
public void setText(String text) { m_text = text == null ? "" : text; repaint(); }
public void setTextAlignment(int align) { m_align = align; repaint(); }

public Dimension getPreferredSize() {
	FontMetrics fm = getFontMetrics(getFont());
	return new Dimension(fm.stringWidth(m_text) + 2 * m_border + 8, fm.getHeight() + 2 * m_border + 6);
}

public void paint(Graphics g) {
	int w = getWidth(), h = getHeight();
	((Graphics2D) g).setPaint(new GradientPaint(0, 0, m_leftColor, w, 0, m_rightColor));
	g.fillRect(0, 0, w, h);
	g.setColor(m_borderColor);
	for (int i = 0; i < m_border; i++)
		g.drawRect(i, i, w - 1 - 2 * i, h - 1 - 2 * i);
	g.setColor(getForeground());
	g.setFont(getFont());
	FontMetrics fm = g.getFontMetrics();
	int tw = fm.stringWidth(m_text), pad = m_border + 4;
	int x = m_align == 3 ? w - pad - tw : m_align == 2 ? (w - tw) / 2 : pad;
	g.drawString(m_text, x, (h - fm.getHeight()) / 2 + fm.getAscent());
}
}
