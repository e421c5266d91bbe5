/*
 * Callback given an integer source code when a host operation loses its connection.
 */
package mbi.jmts.cs;

public interface ConnectionListener {

  public void disconnected(int source);

}
