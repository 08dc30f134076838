/*
 * Class ids for replies and requests. When matching replies, RequestManager pairs B with A, D with
 * C and F with E, and it sets timeouts by A, C and E.
 */
package app.request;

public class MessageIds {
  public static final int callbackReplyIdA = 0xdd21;
  public static final int callbackReplyIdB = 0xdd22;
  public static final int callbackReplyIdC = 0xdd23;
  public static final int callbackReplyIdD = 0xdd24;
  public static final int callbackReplyIdE = 0xdd1f;
  public static final int callbackReplyIdF = 0xdd20;
  public static final int requestIdG = 0xdd35;
  public static final int requestIdH = 0xdd4a;
  public static final int requestIdI = 0xdd61;
  public static final int requestIdJ = 0xdd68;
  public static final int requestIdK = 0xdd69;
}
