/*
 * Maps the video-room result codes that travel as plain integers to Java constants and back. Each
 * constant stores its code in swigValue, handed out in declaration order by the SwigNext counter,
 * so VIDEO_ROOM_SUCCESS is 0, VIDEO_ROOM_FAIL_UNKNOWN is 1 and VIDEO_ROOM_FAIL is 2. swigValue()
 * reads the code out, and swigToEnum turns an incoming integer back into its constant. Because the
 * codes follow the order of declaration, inserting or reordering a constant shifts every code
 * after it.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomErrorCode {
  VIDEO_ROOM_SUCCESS,
  VIDEO_ROOM_FAIL_UNKNOWN,
  VIDEO_ROOM_FAIL,
  VIDEO_ROOM_SERVER_BUSY,
  VIDEO_ROOM_FAIL_ACCOUNT_NOT_EXIST,
  VIDEO_ROOM_FAIL_LOST_DATA,
  VIDEO_ROOM_FAIL_DUPLICATED,
  VIDEO_ROOM_FAIL_NOT_ANCHOR,
  VIDEO_ROOM_FAIL_IS_LIVING,
  VIDEO_ROOM_FAIL_AUDIENCE_FULL,
  VIDEO_ROOM_FAIL_NOT_ANCHOR_ADMIN,
  VIDEO_ROOM_FAIL_NO_PERMISSION,
  VIDEO_ROOM_FAIL_NO_SUCH_ROOM,
  VIDEO_ROOM_FAIL_SELF_NOT_IN_ROOM,
  VIDEO_ROOM_FAIL_TARGET_NOT_IN_ROOM,
  VIDEO_ROOM_FAIL_NOT_LIVING,
  VIDEO_ROOM_FAIL_ALREADY_IN_ROOM,
  VIDEO_ROOM_FAIL_ENTER_BE_KICKED,
  VIDEO_ROOM_FAIL_START_BE_STOPED,
  VIDEO_ROOM_FAIL_BAN_CHAT_ALREADT,
  VIDEO_ROOM_FAIL_LOGIN_ROOM_SERVER_FAIL,
  VIDEO_ROOM_FAIL_CREATE_ROOM_FAIL,
  VIDEO_ROOM_FAIL_VIDEO_ZONE_NET_ERROR,
  VIDEO_ROOM_FAIL_ALREADY_ADMIN,
  VIDEO_ROOM_FAIL_CANNOT_ENTER_ANCHORTESTROOM,
  VIDEO_ROOM_FAIL_VIDEO_ANCHOR_FULL,
  VIDEO_ROOM_FAIL_ADMINISTRATOR_FULL,
  VIDEO_ROOM_FAIL_CHAT_NOT_BAN_ALREADY,
  VIDEO_ROOM_FAIL_ROOM_BANNED,
  VIDEO_ROOM_FAIL_ANCHORBUTNOTLIVING,
  VIDEO_ROOM_FAIL_TARGET_NOT_AUDIENCE,
  VIDEO_ROOM_FAIL_TARGET_IS_SELF,
  VIDEO_ROOM_FAIL_JACKET_LIMIT,
  VIDEO_ROOM_FAIL_HAVE_SAME_JACKET,
  VIDEO_ROOM_FAIL_NO_JACKET,
  VIDEO_ROOM_EVENT_LIMIT,
  VIDEO_ROOM_FAIL_AUDIENCE_FULL_FOR_SUPERGUARD,
  VIDEO_ROOM_FAIL_LOAD_VIDEO_CHAR_INFO,
  VIDEO_ROOM_FAIL_VIDEO_CHAR_INFO_ERROR,
  VIDEO_ROOM_FAIL_BAN_CHAT_TARGET_NB,
  VIDEO_ROOM_FAIL_BAN_CHAT_BANNED_BY_OTHER,
  VIDEO_ROOM_FAIL_SHUTTING_DOWN,
  VIDEO_ROOM_FAIL_PK_ROOM_PK_NOT_START,
  VIDEO_ROOM_FAIL_PK_ROOM_NOT_PK_ANCHOR,
  VIDEO_ROOM_FAIL_PK_ROOM_NOT_ATTACK_ANCHOR,
  VIDEO_ROOM_FAIL_NO_TICKET,
  VIDEO_ROOM_FAIL_MOBILE_CANNOT_ENTER_PKROOM,
  VIDEO_ROOM_FAIL_ROOM_IS_CLOSED,
  VIDEO_ROOM_START_LIVE_FAIL_ROOM_IS_CLOSED,
  VIDEO_ROOM_NEED_CROWD_INTO_ROOM,
  VIDEO_ROOM_CROWD_ROOM_FAIL,
  VIDEO_ROOM_FAIL_CROWD_INTO_ROOM_COUNT,
  VIDEO_ROOM_ANCHOR_NEST_CANCEL,
  VIDEO_ROOM_ANCHOR_NEST_FREEZE,
  VIDEO_ROOM_START_LIVE_FAIL_NEST_FROZEN,
  VIDEO_ROOM_ENTER_FLOW_LIMITED,
  VIDEO_ROOM_CONCERT_HAS_NOT_TICKET,
  VIDEO_ROOM_FAIL_WEB_CANNOT_ENTER_PKROOM,
  VIDEO_ROOM_FAIL_WEB_CANNOT_ENTER_CEREMONY,
  VIDEO_ROOM_FAIL_WEB_CANNOT_ENTER_NOT_LIVING_NEST,
  VIDEO_ROOM_FAIL_WEB_CANNOT_ENTER_NORMAL_TICKETROOM,
  VIDEO_ROOM_FAIL_WEB_CANNOT_ENTER_AUDIOROOM,
  VIDEO_ROOM_FAIL_ENCRYPT_PORTRAIT,
  VIDEO_ROOM_FAIL_OPT_FAILED_SPECIAL_ROOM,
  VIDEO_ROOM_FAIL_GUEST_TAKE_CAPACITY,
  VIDEO_ROOM_FAIL_PLAYER_NAME_NOT_SET,
  VIDEO_ROOM_FAIL_IS_STARTING_LIVE,
  VIDEO_ROOM_FAIL_SERVER_OVER_BURDEN,
  VIDEO_ROOM_FAIL_VIDEO_SERVER_START_LIVE_LIMITED,
  VIDEO_ROOM_FAIL_LOOK_AROUND_QUICK_ENTER_ROOM_FAILD,
  VIDEO_ROOM_QUICK_ENTER_ROOM_KICK_PLAYER,
  VIDEO_ROOM_USER_ADMIN_CANNOT_MANAGE_USER_ADMIN,
  VIDEO_ROOM_FAIL_QQ_PSTID_COUNT_ROOM_LIMIT,
  VIDEO_ROOM_FAIL_CONCERT_CODEC_CONFIG_FAIL,
  VIDEO_ROOM_FAIL_QQ_PSTID_COUNT_LIMIT,
  VIDEO_ROOM_FAIL_MOBILE_VERSION_ERROR,
  VIDEO_ROOM_FAIL_NOT_ON_TOP_OF_MIC_LIST,
  VIDEO_ROOM_FAIL_ENTER_PRIVATE_SERVICE_ROOM,
  VIDEO_ROOM_FAIL_ENTER_SERVICE_ROOM_NO_PRIVILEGE,
  VIDEO_ROOM_FAIL_ENTER_SERVICE_ROOM_IN_BLACKLIST,
  VIDEO_ROOM_FAIL_WEB_CANNOT_ENTER_SERVICE_ROOM,
  VIDEO_ROOM_FAIL_SERVICE_ROOM_NOT_LIVING,
  VIDEO_ROOM_STOP_SERVICE_KICK_PLAYER,
  VIDEO_ROOM_FAIL_COPYRIGHT_LIMIT,
  VIDEO_ROOM_STARTING_LIVE_RECEIVE_STOP_REQUEST,
  VIDEO_ROOM_FAIL_LIMIT_ENTER_VIDEO_ROOM,
  VIDEO_ROOM_VOICE_ROOM_ANCHOR_NOT_COMPERE,
  VIDEO_ROOM_VOICE_ROOM_INVISABLE_ENTER,
  VIDEO_ROOM_GUARD_RIGHT_BE_CACEL,
  VIDEO_ROOM_IS_VOICE_ROOM,
  VIDEO_ROOM_UicCheckFaild,
  VIDEO_ROOM_UicForbid;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Looks up the constant for an integer code. It tries the array slot at that index first, since
   * sequential codes equal their position: 2 lands on slot 2, VIDEO_ROOM_FAIL, at once.
   */
  public static VideoRoomErrorCode swigToEnum(int swigValue) {
    VideoRoomErrorCode[] swigValues = VideoRoomErrorCode.class.getEnumConstants();
    // The bounds test comes before the array access, so a negative or oversized code skips the
    // fast path instead of throwing ArrayIndexOutOfBoundsException. The value check rejects a slot
    // whose code differs from its index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // A linear scan covers codes that do not sit at their own index.
    for (VideoRoomErrorCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code with no matching constant, such as -1, falls back to VIDEO_ROOM_FAIL instead of
    // throwing, so the result is never null.
    return VIDEO_ROOM_FAIL;
  }

  @SuppressWarnings("unused")
  private VideoRoomErrorCode() {
    // Runs once per constant while the enum class is initialised. It hands out the counter's value
    // and then advances the counter.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomErrorCode(int swigValue) {
    this.swigValue = swigValue;
    // An explicit code resets the counter, so no-argument constants declared after it continue
    // from that code plus one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomErrorCode(VideoRoomErrorCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Gives this constant the same code as an earlier constant, and numbering continues after it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives outside the enum because enum constructors may not read the enum's own
   * non-constant static fields. This nested class is initialised when the first constructor first
   * touches it.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
