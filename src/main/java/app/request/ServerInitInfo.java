/*
 * Keeps the address, port and listener for a server type so the manager can rebuild that server.
 */
package app.request;

public class ServerInitInfo {

  public String address;
  public int port;
  public ServerStateListener listener;

  public ServerInitInfo(String address, int port, ServerStateListener listener) {
    this.address = address;
    this.port = port;
    this.listener = listener;
  }

}
