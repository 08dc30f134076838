/*
 * Declares a setup call that takes a Context and an int, and a teardown call.
 */
package com.luck.picture.lib.listener;

import android.content.Context;

/**
 * @desc: 与flutter相关的接口
 */
public interface OnInvokeProjectMethodListener {

    void initSeldaLor(Context context, int cid);

    void onDestroy();

}
