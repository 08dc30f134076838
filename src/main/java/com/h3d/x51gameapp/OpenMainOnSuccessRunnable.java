/*
 * Runs after a successful Flutter reply and passes the callback's activity and URI to the
 * dispatcher's main-activity launcher.
 */
package com.h3d.x51gameapp;

public class OpenMainOnSuccessRunnable implements Runnable {
    public final SchemeResultCallback callback;

    public OpenMainOnSuccessRunnable(SchemeResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        X5SchemeDispatcherActivity.startMainWithUri(callback.activity, callback.uri);
    }
}
