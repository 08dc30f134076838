/*
 * Callback contract with one no-argument notification that reports some work has finished.
 */
package com.h3d.x51gameapp.module.login;

public interface CompletionListener {
    void onFinished();
}
