// Stand-in for the WebRunner widget com.ibm.webrunner.widget.MultiColumnListbox: an AWT panel
// holding a read-only table. Row changes made off the event thread are queued onto it. A click
// on a caption sorts the rows with that column's sorter and flips its order; double clicks and
// typed keys on the table reach the mouse and key listeners added to this panel.
package com.ibm.webrunner.widget;

import com.ibm.webrunner.util.Sorter;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Panel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

public class MultiColumnListbox extends Panel {
	private final DefaultTableModel model = new DefaultTableModel() {
		public boolean isCellEditable(int r, int c) { return false; }
	};
	private final JTable table = new JTable(model);
	private final JScrollPane scroll = new JScrollPane(table);
	private final List<ListboxColumn> columns = new ArrayList<>();
	private final List<ListboxListener> listeners = new ArrayList<>();

	public MultiColumnListbox() {
		super(new BorderLayout());
		add(scroll, BorderLayout.CENTER);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "none");
		table.getSelectionModel().addListSelectionListener(e -> { if (!e.getValueIsAdjusting()) fire(1); });
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() > 1) fire(e.getClickCount());
				for (MouseListener l : getMouseListeners()) l.mouseClicked(e);
			}
		});
		table.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) { for (KeyListener l : getKeyListeners()) l.keyTyped(e); }
		});
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) { sort(table.columnAtPoint(e.getPoint())); }
		});
	}

	private void fire(int clicks) {
		ListboxEvent e = new ListboxEvent(this, clicks);
		for (ListboxListener l : listeners)
			if (getSelectedIndex() < 0) l.rowDeselected(e); else l.rowSelected(e);
	}

	private void later(Runnable r) {
		if (EventQueue.isDispatchThread()) r.run(); else EventQueue.invokeLater(r);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void sort(int col) {
		Sorter s = col < 0 ? null : columns.get(col).sorter;
		if (s == null) return;
		Vector<Vector> rows = model.getDataVector();
		Object[] cells = new Object[rows.size()];
		for (int i = 0; i < cells.length; i++) cells[i] = rows.get(i).get(col);
		int[] order = s.sort(cells);
		Vector<Vector> old = new Vector<>(rows);
		for (int i = 0; i < order.length; i++) rows.set(i, old.get(order[i]));
		s.setSortOrder(1 - s.getSortOrder());
		model.fireTableDataChanged();
	}

	public void addColumns(String[] names) {
		for (String n : names) model.addColumn(n);
		columns.clear();
		for (int i = 0; i < names.length; i++) columns.add(new ListboxColumn(table.getColumnModel().getColumn(i)));
	}

	public ListboxColumn getColumnInfo(int i) { return columns.get(i); }

	public void addRow(Object[] row) { Object[] r = row.clone(); later(() -> model.addRow(r)); }

	public void insertRow(Object[] row, int i) { Object[] r = row.clone(); later(() -> model.insertRow(i, r)); }

	public void removeRow(int i) { later(() -> model.removeRow(i)); }

	public void removeAllRows() { later(() -> model.setRowCount(0)); }

	public void replaceRow(Object[] row, int i) { Object[] r = row.clone(); later(() -> { for (int c = 0; c < r.length; c++) model.setValueAt(r[c], i, c); }); }

	public Object[] getRow(int i) { return model.getDataVector().get(i).toArray(); }

	public Object[] getSelectedRow() { int i = getSelectedIndex(); return i < 0 ? null : getRow(i); }

	public int getSelectedIndex() { return table.getSelectedRow(); }

	public void selectRow(int i) { later(() -> table.setRowSelectionInterval(i, i)); }

	public void setVerticalSeparatorVisible(boolean b) { table.setShowVerticalLines(b); }

	public void setHorizontalSeparatorVisible(boolean b) { table.setShowHorizontalLines(b); }

	public void setContinuousDrag(boolean b) { }

	public void setCaptionBarBackground(Color c) { table.getTableHeader().setBackground(c); }

	public void setSelectionBackground(Color c) { table.setSelectionBackground(c); }

	public Color getSelectionBackground() { return table.getSelectionBackground(); }

	public void setBackground(Color c) {
		super.setBackground(c);
		table.setBackground(c);
		scroll.getViewport().setBackground(c);
	}

	public void addListboxListener(ListboxListener l) { listeners.add(l); }
}
