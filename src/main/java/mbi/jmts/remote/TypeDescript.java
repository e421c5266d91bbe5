/*
 * Holds the settings of one remote server type: name, display color, parameter count, port,
 * connection count and three flags. toString gives the tree label, the name after a leading space,
 * and RmtCellRenderer paints that label in m_color.
 */
package mbi.jmts.remote;

import java.awt.Color;

/**
* Remote Control System Type Descript
* 
*/

public final class TypeDescript
{
    public String m_name = "";
    public Color m_color = Color.black;
    public int m_parmCnt = 0;
    public int m_port = 0;
    public int m_connCnt = 1;
    public boolean m_selfend = false;
    public boolean m_supportCheck = false;
    public boolean m_onlyOne = true;
    	   	
    public final String toString()
    {
    	return new StringBuffer(" ").append(m_name).toString();
    }
}
