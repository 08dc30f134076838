/*
 * Callback contract through which a login flow reports permission checks, account updates,
 * cancellation, state changes and timeouts to its observers.
 */
package com.h3d.x51gameapp.module.login;

import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;

public interface LoginResultListener {
    void onPermissionResult(boolean result);

    void onAccountUpdated(boolean needSwitch, boolean isGuest, X5AccountInfo account);

    void onLoginCancelled();

    void onStateChanged(boolean needFetchAccount, boolean needSwitch, boolean isGuest);

    void onLoginTimeout();
}
