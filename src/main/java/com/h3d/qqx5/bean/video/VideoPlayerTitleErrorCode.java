/*
 * Player-title error codes, each carrying a fixed int read through swigValue(): 0 for success, 1
 * to 4 for failures.
 */
package com.h3d.qqx5.bean.video;

public enum VideoPlayerTitleErrorCode {
	  VPTEC_Success(0),
	  VPTEC_CantFindDestPlayer(1),
	  VPTEC_NeedRefresh(2),
	  VPTEC_IDNotExist(3),
	  VPTEC_NotAvaliable(4);

	  public final int swigValue() {
	    return swigValue;
	  }

	  private VideoPlayerTitleErrorCode(int swigValue) {
	    this.swigValue = swigValue;
	  }

	  private final int swigValue;
}
