/*
 * Groups four fixed integer values as public static constants under one class.
 */
package app.request;

public class ConnectionConstants {
  public static final int connectPort = 0xDD1E;
  public static final int heartbeatId = 0xdd39;
  public static final int closeId = 0xf2f0;
  public final static int reconnectId = 31000;
}
