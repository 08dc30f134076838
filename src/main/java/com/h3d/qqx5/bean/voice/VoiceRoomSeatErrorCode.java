/*
 * Error codes for voice-room seat operations in the SWIG enum style, each carrying an int
 * swigValue. Every constant here uses the no-argument constructor, which takes the next counter
 * value, so the values run from 0 to 16 and equal the ordinals.
 */
package com.h3d.qqx5.bean.voice;

public enum VoiceRoomSeatErrorCode {
    VRSEC_Success,
    VRSEC_MicFull, 
    VRSEC_DuplicateApply,
    VRSEC_DuplicateInvite, 
    VRSEC_ApplyListFull,
    VRSEC_InviteListFull,
    VRSEC_NotInRoom,
    VRSEC_NotInApplyLIst, 
    VRSEC_NotVoiceRoom,
    VRSEC_OccupyTimeout, 
    VRSEC_LocalUpMicFaild, 
    VRSEC_Unkonw, 
    VRSEC_HasInvited, 
    VRSEC_MicPlayerNotEnough, 
    VRSEC_ActIsStart, 
    VRSEC_AlredyInMic, 
    VRSEC_ContributeValueNotEnough;
  private final int swigValue;
  
  public final int swigValue()
  {
    return swigValue;
  }
  
  VoiceRoomSeatErrorCode()
  {
    this.swigValue = SwigValueCounter.nextValue++;
  }
  
  VoiceRoomSeatErrorCode(int swigValue)
  {
    this.swigValue = swigValue;
    SwigValueCounter.nextValue = swigValue + 1;
  }
  
  VoiceRoomSeatErrorCode(VoiceRoomSeatErrorCode swigEnum)
  {
    this.swigValue = swigEnum.swigValue;
    SwigValueCounter.nextValue = this.swigValue + 1;
  }
  
  /**
   * The counter sits in a nested holder because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigValueCounter
  {
    private static int nextValue = 0;
  }
}
