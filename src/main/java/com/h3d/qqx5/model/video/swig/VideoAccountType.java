/*
 * Account kinds with explicit integer codes from -1 to 5. swigValue returns the code and
 * swigToEnum looks a code up.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoAccountType {
  VAT_Error(-1),
  VAT_Admin(0),
  VAT_VideoAnchor(1),
  VAT_AudioAnchor(2),
  VAT_PlayerAnchor(3),
  VAT_MultiAudioAnchor(4),
  VAT_MultiAudioAdmin(5);

  public final int swigValue() {
    return swigValue;
  }

  public static VideoAccountType swigToEnum(int swigValue) {
    VideoAccountType[] swigValues = VideoAccountType.class.getEnumConstants();
    // The index shortcut needs a constant's position to equal its code. Position 0 holds VAT_Error
    // with code -1, so swigToEnum(0) fails the check and the scan returns VAT_Admin. A code of -1
    // fails the range test and the scan finds VAT_Error.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoAccountType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoAccountType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoAccountType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoAccountType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoAccountType(VideoAccountType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
