package com.tencent.start.uicomponent.common;

/** The layout a scene-notify element reports its scene, layout and extra to. */
public interface ManualSceneAware {
    void onManualSceneNotify(int type, int code, String content);
}
