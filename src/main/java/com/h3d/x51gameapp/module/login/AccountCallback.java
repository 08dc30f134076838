/*
 * Single-method callback interface that hands an X5MobileAccount to its implementer through
 * onAccountLoaded.
 */
package com.h3d.x51gameapp.module.login;

public interface AccountCallback {
    void onAccountLoaded(X5MobileAccount account);
}
