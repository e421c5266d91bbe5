// Stand-in for the WebRunner widget com.ibm.webrunner.widget.DatePicker: a yyyy-MM-dd field that
// starts at today; Enter takes a typed date, and a bad one puts the last date back.
package com.ibm.webrunner.widget;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class DatePicker extends Panel {
	private LocalDate date = LocalDate.now();
	private final TextField field = new TextField(date.toString(), 10);
	private final List<DateChangedListener> listeners = new ArrayList<>();

	public DatePicker() {
		super(new BorderLayout());
		add(field, BorderLayout.CENTER);
		field.addActionListener(e -> {
			try { date = LocalDate.parse(field.getText().trim()); }
			catch (RuntimeException x) { field.setText(date.toString()); return; }
			for (DateChangedListener l : listeners) l.dateChanged(new DateChangedEvent(this));
		});
	}

	public String getDateString() { return date.toString(); }

	public void addDateChangedListener(DateChangedListener l) { listeners.add(l); }
}
