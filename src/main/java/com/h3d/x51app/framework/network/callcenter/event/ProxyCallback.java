/*
 * Callback for a result code and a change of the isSmallGame flag.
 */
package com.h3d.x51app.framework.network.callcenter.event;

public interface ProxyCallback {

    void onResultCode(int code);

    void onFlagChanged(boolean isSmallGame);
}
