/*
 * Mutable holder for four job strings, each initialized to empty rather than null.
 */
package mbi.jmts.server;

public final class JmTSJobInfo {
  public String m_job;
  public String m_usr;
  public String m_num;
  public String m_date;

  public JmTSJobInfo(){
    m_job = "";
    m_usr = "";
    m_num = "";
    m_date = "";
  }
}
