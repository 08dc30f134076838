package com.h3d.x51gameapp.module.social.handler;

/** Answer of a request made through the chat modules: the result, or that it failed. */
public interface ResultCallback {
    void getCallBackSuccess(Object result);

    void getCallBackFailure();
}
