package com.h3d.x51gameapp.module.social.handler;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Result of putting an IM message into local storage: onResult gets the code (0 on success) and
 * the message id or the error text; onSuccess gets the stored message, onError a failure.
 */
public interface ImMessageCallback {
    default void onResult(int code, String desc) {
        if (code != 0) onError(code, desc);
    }

    default void onSuccess(V2TIMMessage message) {
    }

    default void onError(int code, String desc) {
    }
}
