/*
 * Listener for the completion or failure of an operation; neither call carries data.
 */
package com.h3d.x51app.framework.utils;

public interface Callback {
    void onCompleted();

    void onFailed();
}
