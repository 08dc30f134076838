/*
 * Gives each first-charge gift purchase result an explicit code from 0 to 4, read back through
 * swigValue(). There is no lookup from code back to constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum VoiceRoomFirstChargebuyGiftErrorCode {
  FCEC_Success(0),
  FCEC_CoinNotEnough(1),
  FCEC_ActivityEnd(2),
  FCEC_BuyAlready(3),
  FCEC_Fail(4);

  public final int swigValue() {
    return swigValue;
  }

  private VoiceRoomFirstChargebuyGiftErrorCode(int swigValue) {
    this.swigValue = swigValue;
  }

  private final int swigValue;
}
