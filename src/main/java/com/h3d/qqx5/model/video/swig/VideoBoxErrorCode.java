/*
 * Result codes for opening a box, each with an integer code. swigValue reads the code, and
 * swigToEnum maps a code back, throwing IllegalArgumentException when none matches.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoBoxErrorCode {
  /**
   * The explicit 0 sets the counter to 1. The constants after it have no code and take 1 to 11 in
   * order, so OVBEC_Fail is 1 and OVBEC_SecretBox is 11.
   */
  OVBEC_Success(0),
  OVBEC_Fail,
  OVBEC_InternalError,
  OVBEC_ConfigError,
  OVBEC_BoxIDError,
  OVBEC_HasBeenOpened,
  OVBEC_HeightError,
  OVBEC_ActivityError,
  OVBEC_BoxFreezeState,
  OVBEC_BoxUnFreezeState,
  OVBEC_InvalidSecretCode,
  OVBEC_SecretBox;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoBoxErrorCode swigToEnum(int swigValue) {
    VideoBoxErrorCode[] swigValues = VideoBoxErrorCode.class.getEnumConstants();
    // Codes match positions, so codes 0 to 11 resolve by direct index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoBoxErrorCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoBoxErrorCode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoBoxErrorCode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoBoxErrorCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoBoxErrorCode(VideoBoxErrorCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
