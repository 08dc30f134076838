/*
 * Kinds of final-stage entrance result, with EFT_Invalid first.
 */
package com.h3d.qqx5.model.video.swig;

public enum EntranceFinalType {
    EFT_Invalid,
	EFT_Rise,
	EFT_FinalRanking,
	EFT_Ranking;
}
