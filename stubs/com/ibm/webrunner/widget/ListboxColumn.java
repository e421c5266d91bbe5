// Stand-in for the WebRunner widget com.ibm.webrunner.widget.ListboxColumn: one column of a
// MultiColumnListbox (width, alignment, colours, sorter).
package com.ibm.webrunner.widget;

import com.ibm.webrunner.util.Sorter;
import java.awt.Color;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class ListboxColumn {
	private final TableColumn column;
	private final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	private Alignment alignment = Alignment.LEFT;
	Sorter sorter;

	ListboxColumn(TableColumn column) {
		this.column = column;
		column.setCellRenderer(renderer);
	}

	public void setWidth(int width) { column.setPreferredWidth(width); }

	public void setAlignment(Alignment a) {
		alignment = a;
		renderer.setHorizontalAlignment(new int[] { DefaultTableCellRenderer.LEFT, DefaultTableCellRenderer.CENTER,
			DefaultTableCellRenderer.RIGHT }[a.ordinal()]);
	}

	public Alignment getAlignment() { return alignment; }

	public void setResizable(boolean b) { column.setResizable(b); }

	public void setForeground(Color c) { renderer.setForeground(c); }

	public void setBackground(Color c) { renderer.setBackground(c); }

	public void setSorter(Sorter s) { sorter = s; }
}
