/*
 * Ordered load stages of an embedded H5 game. Negative values are native-side stages, and zero and
 * up are H5-side stages ending at InitFinished (11). fromValue maps a reported number back to its
 * stage.
 */
package com.h3d.x51gameapp.module.h5_game;

public enum H5GameLoadState {
    NativeNone(-4),
    NativeInitStart(-3),
    NativePageLoadStart(-2),
    NativePageLoadFinish(-1),
    H5None(0),
    H5InitStart(1),
    LayaEngineInit(2),
    H5ApplicationResLoadStart (3),
    H5ApplicationResLoadEnd (4),
    LoginLoadingSceneLoadStart(5),
    LoginLoadingSceneLoadEnd(6),
    InitLoginStart(7),
    InitLoginEnd(8),
    NewRootSceneLoadStart(9),
    NewRootSceneLoadEnd(10),
    InitFinished(11);//最终化完成,加载完成

    public static H5GameLoadState fromValue(int n) {
        for (H5GameLoadState t : values()) {
            if (t.getValue() == n) {
                return t;
            }
        }

        // An unknown number falls back to NativeNone, e.g. fromValue(12) returns NativeNone, not
        // InitFinished.
        return NativeNone;
    }

    public int getValue() {
        return value;
    }

    int value;

    H5GameLoadState(int value) {
        this.value = value;
    }

}
