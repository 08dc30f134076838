/*
 * Holds the match status codes 0, 1 and 2 as plain int constants.
 */
package com.h3d.qqx5.model.video.swig;

public class VideoPK2017MatchStatus {
  public final static int VPK2017MS_NULL = 0;
  public final static int VPK2017MS_MATCH_STARTED = 1;
  public final static int VPK2017MS_MATCH_FINISHED = 2;
}
