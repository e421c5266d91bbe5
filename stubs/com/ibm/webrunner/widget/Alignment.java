// Stand-in for the WebRunner widget com.ibm.webrunner.widget.Alignment: cell alignment of a listbox column.
package com.ibm.webrunner.widget;

public enum Alignment { LEFT, CENTER, RIGHT }
