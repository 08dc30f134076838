/*
 * Lists final placings one to ten; RankingNumber_Invalid takes ordinal 0, so each placing's
 * ordinal equals its rank.
 */
package com.h3d.qqx5.model.video.swig;

/**
 * 决赛名次
 */
public enum FinalRankingNumber {
    RankingNumber_Invalid,
    RankingNumber_One,
    RankingNumber_Two,
    RankingNumber_Three,
    RankingNumber_Four,
    RankingNumber_Five,
    RankingNumber_Six,
    RankingNumber_Seven,
    RankingNumber_Eight,
    RankingNumber_Nine,
    RankingNumber_Ten,
    ;


}
