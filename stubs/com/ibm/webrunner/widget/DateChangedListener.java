// Stand-in for the WebRunner widget com.ibm.webrunner.widget.DateChangedListener.
package com.ibm.webrunner.widget;

import java.util.EventListener;

public interface DateChangedListener extends EventListener {
	void dateChanged(DateChangedEvent e);
}
