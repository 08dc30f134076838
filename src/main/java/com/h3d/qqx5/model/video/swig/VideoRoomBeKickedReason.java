/*
 * Lists the room kick reasons with codes assigned by position. No constant gives a code, so the
 * counter starts at 0, VIDEO_ROOM_BE_KICKED_SELF is 0 and
 * VIDEO_ROOM_BE_KICKED_SERVICE_SERVER_EXCEPTION is 18. Adding a constant anywhere but the end
 * shifts every later code. swigToEnum maps a code to its constant, and there's no public accessor
 * for the code itself.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomBeKickedReason {
  VIDEO_ROOM_BE_KICKED_SELF,
  VIDEO_ROOM_BE_KICKED_BY_CMD,
  VIDEO_ROOM_BE_KICKED_ROOM_CLOSE,
  VIDEO_ROOM_BE_KICKED_BY_ADMIN,
  VIDEO_ROOM_BE_KICKED_TIMEOUT,
  VIDEO_ROOM_BE_KICKED_SDK_BAN_ANCHOR,
  VIDEO_ROOM_BE_KICKED_DUPLICATED,
  VIDEO_ROOM_BE_KICKED_MOBILE_ON_PKACT_START,
  VIDEO_ROOM_BE_KICKED_ADMIN_CLOSE_ROOM,
  VIDEO_ROOM_BE_KICKED_NEST_DELETED,
  VIDEO_ROOM_BE_KICKED_NEST_FROZEN,
  VIDEO_ROOM_BE_KICKED_BY_ASSISTANT,
  VIDEO_ROOM_BE_KICKED_BY_WEB_OTHER_TAB,
  VIDEO_ROOM_BE_KICKED_ROOM_CAPACITY_REDUCE,
  VIDEO_ROOM_BE_KICKED_GUEST_PLAYER,
  VIDEO_ROOM_BE_KICKED_BY_USER_ADMIN,
  VIDEO_ROOM_BE_KICKED_PULL_BLACKLIST,
  VIDEO_ROOM_BE_KICKED_SERVICE_ROOM_STOP_LIVE,//服务器侧房间停播
  VIDEO_ROOM_BE_KICKED_SERVICE_SERVER_EXCEPTION;//服务器异常

  /**
   * Codes equal ordinals, so 0 to 18 return on the array check, and the loop only runs for values
   * that end in IllegalArgumentException.
   */
  public static VideoRoomBeKickedReason swigToEnum(int swigValue) {
    VideoRoomBeKickedReason[] swigValues = VideoRoomBeKickedReason.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoRoomBeKickedReason swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoRoomBeKickedReason.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoRoomBeKickedReason() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomBeKickedReason(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomBeKickedReason(VideoRoomBeKickedReason swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
