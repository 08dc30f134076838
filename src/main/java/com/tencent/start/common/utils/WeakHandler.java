package com.tencent.start.common.utils;

import android.os.Handler;
import android.os.Looper;

/** Handler on the main looper (or the given one); owners remove its callbacks when they detach. */
public class WeakHandler extends Handler {
    public WeakHandler() {
        this(Looper.getMainLooper());
    }

    public WeakHandler(Looper looper) {
        super(looper);
    }
}
