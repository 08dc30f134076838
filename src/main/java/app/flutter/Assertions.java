/*
 * Small assertion helpers that throw AssertionError when a condition does not hold. Every check
 * routes through assertTrue, which calls fail, so a failure is always reported by that single
 * throw.
 */
package app.flutter;

/**
 * 断言类
 */
public class Assertions {

  public static void fail() {
    fail(null);
  }

  /**
   * A null message produces an AssertionError with no detail message. Any other string becomes the
   * error's message.
   */
  public static void fail(String message) {
    if (message == null) {
      throw new AssertionError();
    }

    throw new AssertionError(message);
  }

  public static void assertFalse(boolean value) {
    assertFalse(null, value);
  }

  public static void assertFalse(String msg, boolean value) {
    assertTrue(msg, value != true);
  }

  public static void assertNotNull(Object value) {
    assertNotNull(null, value);
  }

  public static void assertNotNull(String msg, Object value) {
    assertTrue(msg, value != null);
  }

  /**
   * A null value returns without effect. Any non-null value always fails, and the message appends
   * the value's toString().
   */
  public static void assertNullWithValue(Object value) {
    if(value != null){
      assertNull("Expected: <null> but was: " + value.toString(), value);
    }
  }

  public static void assertNull(String msg, Object value) {
    assertTrue(msg, value == null);
  }

  public static void assertTrue(boolean value) {
    assertTrue(null, value);
  }

  public static void assertTrue(String msg, boolean value) {
    if (!value) {
      fail(msg);
    }
  }
}
