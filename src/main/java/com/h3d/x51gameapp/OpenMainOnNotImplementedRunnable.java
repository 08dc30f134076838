/*
 * Runs after a not-implemented Flutter reply and opens the main activity with the callback's
 * stored dispatcher activity and URI.
 */
package com.h3d.x51gameapp;

public class OpenMainOnNotImplementedRunnable implements Runnable {
    public final SchemeResultCallback callback;

    public OpenMainOnNotImplementedRunnable(SchemeResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        X5SchemeDispatcherActivity.startMainWithUri(callback.activity, callback.uri);
    }
}
