/*
 * Receiver for a request's outcome: failure, error, response packet and completion.
 */
package com.h3d.x51app.framework.network;

public interface Callback {

    void onFail(Exception e);
    void onError(Exception e);
    void onResponse(BasePacket event);
    void onComplete();
}
