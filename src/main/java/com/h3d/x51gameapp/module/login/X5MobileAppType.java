/*
 * App-type codes from -1 for MAT_NoMobile up to 6, in declaration order, each exposed as an int
 * value.
 */
package com.h3d.x51gameapp.module.login;

public enum X5MobileAppType {
    MAT_NoMobile(-1),
    MAT_X51Mobile(0),
    MAT_X51MobileCommunity(1),
    MAT_X51MobileAndroidH5(2),
    MAT_X51MobileiOSH5(3),
    MAT_WeiXinMiniProgram(4),
    MAT_X51APPPocketIOS(5),
    MAT_X51APPPocketAndroid(6);

    /**
     * value rises by one per constant, so it equals ordinal() minus 1; for example, MAT_X51Mobile
     * has ordinal 1 and value 0.
     */
    public int value;

    X5MobileAppType(int value) {
        this.value = value;
    }
}
