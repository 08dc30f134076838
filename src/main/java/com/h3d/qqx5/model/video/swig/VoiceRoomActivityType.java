/*
 * Lists voice room activity kinds, with no integer code beyond their ordinal.
 */
package com.h3d.qqx5.model.video.swig;

public enum VoiceRoomActivityType {
  VRAT_Invalid,
  VRAT_MeleePK,
  VRAT_GlobalPK,
  VRAT_SpyGame,
  VRAT_InteractLottery
}
