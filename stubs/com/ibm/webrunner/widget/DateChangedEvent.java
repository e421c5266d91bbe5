// Stand-in for the WebRunner widget com.ibm.webrunner.widget.DateChangedEvent.
package com.ibm.webrunner.widget;

import java.util.EventObject;

public class DateChangedEvent extends EventObject {
	public DateChangedEvent(Object source) { super(source); }
}
