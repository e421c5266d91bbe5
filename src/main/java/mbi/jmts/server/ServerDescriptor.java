/*
 * Holds one server entry from the profile, filled by ServerEnvironments.loadServerScript, with
 * defaults kept for missing keys.
 */
package mbi.jmts.server;

import java.awt.Color;

final class ServerDescriptor {
  String m_name="";
  Color  m_color=Color.black;
  int  m_port=0;
  int  m_cnt =1;
  String m_cls="";
  int m_parm =1;
  boolean m_selfend=false;
  boolean m_supportCheck=false;
  boolean m_onlyOne=true;
}
