/*
 * Callback contract for four login lifecycle moments: start, finish, cancel and error.
 */
package com.h3d.x51gameapp.module.login;

public interface LoginStateListener {
    void onStart();

    void onFinish();

    void onCancel();

    void onError();

}
