/*
 * Names the three PK play modes, each bound to a fixed integer from 0 to 2 that swigValue()
 * returns.
 */
package com.h3d.qqx5.model.video.swig;

/**
 * PK玩法
 *
 */
public enum VoiceYearPKBattleGameTypeEnum {
    PTTE_JiFen(0),//积分PK
    PTTE_ZhanLi(1),//战力PK
    PTTE_ShenHao(2);//神豪PK

    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    VoiceYearPKBattleGameTypeEnum(int value) {
        swigValue = value;
    }
}
