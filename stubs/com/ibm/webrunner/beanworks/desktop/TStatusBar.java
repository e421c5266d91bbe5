// Stand-in for the WebRunner widget com.ibm.webrunner.beanworks.desktop.TStatusBar: a one-line status label.
package com.ibm.webrunner.beanworks.desktop;

import java.awt.Label;

public class TStatusBar extends Label {
	public void setStatus(String text) { setText(text); }
}
