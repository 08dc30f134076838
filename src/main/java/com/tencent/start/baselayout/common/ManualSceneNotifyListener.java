package com.tencent.start.baselayout.common;

/** Told by a virtual layout when one of its elements asks for a scene change. */
public interface ManualSceneNotifyListener {
    void onManualSceneNotify(int type, int code, String content);
}
