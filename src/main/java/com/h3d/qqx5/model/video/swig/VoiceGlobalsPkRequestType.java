/*
 * Lists request kinds for global voice PK, distinguished only by ordinal.
 */
package com.h3d.qqx5.model.video.swig;

public enum VoiceGlobalsPkRequestType {
  VGPRT_Null,
  VGPRT_PkInvitatingList,
  VGPRT_PkMain
}
