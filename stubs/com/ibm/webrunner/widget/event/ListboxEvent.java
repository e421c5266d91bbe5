// Stand-in for the WebRunner widget com.ibm.webrunner.widget.event.ListboxEvent.
package com.ibm.webrunner.widget.event;

import java.util.EventObject;

public class ListboxEvent extends EventObject {
	private final int clickCount;

	public ListboxEvent(Object source, int clickCount) {
		super(source);
		this.clickCount = clickCount;
	}

	public int getClickCount() { return clickCount; }
}
