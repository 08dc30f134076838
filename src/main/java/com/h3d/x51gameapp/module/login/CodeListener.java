/*
 * Callback contract that hands an implementer a single int status code.
 */
package com.h3d.x51gameapp.module.login;

public interface CodeListener {
    void onCodeReceived(int statusCode);
}
