// Stand-in for the WebRunner widget com.ibm.webrunner.widget.event.ListboxListener.
package com.ibm.webrunner.widget.event;

import java.util.EventListener;

public interface ListboxListener extends EventListener {
	void rowSelected(ListboxEvent e);

	void rowDeselected(ListboxEvent e);
}
