/*
 * Selects a paid-vote ranking view by explicit code 0, 1 or 2, readable through swigValue.
 */
package com.h3d.qqx5.model.video.swig;

public enum PayVoteRankGameTypeEnum {
    PTTE_AnchorPoularity(0),
    PTTE_Poularity_Contribution(1),
    PTTE_Rule(2);

    private final int swigValue;

    PayVoteRankGameTypeEnum(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
