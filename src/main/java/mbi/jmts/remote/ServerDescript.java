/*
 * Holds one remote server's type, address, port and connection counts; toString gives its tree
 * label, the address after a leading space.
 */
package mbi.jmts.remote;

/**
* Remote Control System Server Descript
* 
*/

public final class ServerDescript
{
    public String m_type = "";
    public String	m_ip = "";
    public int m_port = 0;
    public int m_connCnt = 0;
    public int m_connUsrs = 0;
    
    public final String toString()
    {
    	return new StringBuffer(" ").append(m_ip).toString();
    }
}
