/*
 * Holds a pair of class ids named for a ping request and its reply.
 */
package app.request;

public class PingMessageIds {
  public static final int pingRequestId = 0xf8c4;
  public static final int pingReplyId = 0xf8c5;
}
