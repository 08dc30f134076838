/*
 * Lists treasure box states with codes fixed by declaration order. VRTBS_CannotOpen is pinned at
 * 0, VRTBS_CanOpen follows as 1 and VRTBS_Opened as 2.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomTreasureBoxStatus {
  VRTBS_CannotOpen(0),
  VRTBS_CanOpen,
  VRTBS_Opened;

  @SuppressWarnings("unused")
  private VideoRoomTreasureBoxStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomTreasureBoxStatus(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to 1 here is what makes the next two constants 1 and 2.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomTreasureBoxStatus(VideoRoomTreasureBoxStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
