/*
 * Declares what a server controller offers: starting, stopping and closing servers, checking them
 * by index or by name with a timeout, address lookups, IP checks and logging.
 */
package mbi.jmts.server;

import mbi.jmts.logon.SystemInfo;

interface ServerController extends SystemInfo {
 public abstract void closeServers();
 public abstract boolean isServerAlive(int index);
 public abstract boolean isServerAlive(String SvrName,int timeout);
 public abstract boolean startServer(String SvrName,int port,int parm,int progressPanelIndex);
 public abstract boolean stopServer(String SvrName,int progressPanelIndex);
 public abstract int[] mapIs(String group,int WaitTime);
 public abstract boolean isCorrectIP(String address);
 public abstract void log(Object objmsg);
 public abstract String getServerIP(int index);
}
