/*
 * Fifteen player guard grades, each passing an explicit code equal to its position, from
 * PTTE_ChuJi 0 to PTTE_GuanShi 14; there is no reverse lookup.
 */
package com.h3d.qqx5.model.video.swig;

public enum PlayerGuardGradeTypeEnum {
    PTTE_ChuJi(0),
    PTTE_ZhongJi(1),
    PTTE_GaoJi(2),
    PTTE_TianShi(3),
    PTTE_JinLin(4),
    PTTE_LinHun(5),
    PTTE_FeiFan(6),
    PTTE_ZiZun(7),
    PTTE_XingZun(8),
    PTTE_YueZun(9),
    PTTE_XianZun(10),
    PTTE_TianZun(11),
    PTTE_DiZun(12),
    PTTE_ChaoFan(13),
    PTTE_GuanShi(14);

    private final int swigValue;

    PlayerGuardGradeTypeEnum(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
