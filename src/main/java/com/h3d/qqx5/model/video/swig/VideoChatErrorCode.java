/*
 * Chat result codes numbered 0 to 17 in declaration order, with VIDEO_CHAT_SUCCESS as 0 and
 * VIDEO_CHAT_WHISTLE_SWITCH_BAN_WHISTLE as 17. swigValue gives the number and swigToEnum maps a
 * number back.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoChatErrorCode {
  VIDEO_CHAT_SUCCESS,
  VIDEO_CHAT_PUBLIC_FORBIDDEN,
  VIDEO_CHAT_CHAT_CD,
  VIDEO_CHAT_NOT_FIND_TARGET,
  VIDEO_CHAT_WHISTLE_NEED_LIVING,
  VIDEO_CHAT_ROOM_LIMIT_SILENT_DROP,
  VIDEO_CHAT_WHISTLE_NO_BAN,
  VIDEO_CHAT_NO_FREE_WHISTLE,
  VIDEO_CHAT_NOT_IN_MATCH,
  VIDEO_CHAT_FAIL,
  /**
   * Codes depend only on order, so VIDEO_CHAT_BAN is 10. Inserting or reordering constants above
   * it changes the number every later constant reports.
   */
  VIDEO_CHAT_BAN,
  VIDEO_CHAT_PerpetualBan,
  VIDEO_CHAT_NOXUANBEI,
  VIDEO_CHAT_PUBLIC_COOL_DOWN,
  VIDEO_CHAT_SUPERSTARHORN_NO_BAN,
  VIDEO_CHAT_BAN_BY_MSG_FILTER,
  VIDEO_CHAT_BAN_ALL_ROOM,
  VIDEO_CHAT_WHISTLE_SWITCH_BAN_WHISTLE;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoChatErrorCode swigToEnum(int swigValue) {
    VideoChatErrorCode[] swigValues = VideoChatErrorCode.class.getEnumConstants();
    // For example, swigToEnum(9) reads index 9, sees code 9 and returns VIDEO_CHAT_FAIL without
    // scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoChatErrorCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for any code outside 0 to 17, such as 18, once the scan finds no match.
    throw new IllegalArgumentException("No enum " + VideoChatErrorCode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoChatErrorCode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoChatErrorCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoChatErrorCode(VideoChatErrorCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
