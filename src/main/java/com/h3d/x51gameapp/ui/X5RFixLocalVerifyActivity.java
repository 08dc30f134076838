/*
 * Adds nothing to the RFix library's dev base activity: onCreate only calls the superclass, so all
 * behaviour comes from the library.
 */
package com.h3d.x51gameapp.ui;

import android.os.Bundle;

import com.tencent.rfix.lib.dev.AbsRFixDevActivity;

/**
 * RFix 本地验证界面
 */
public class X5RFixLocalVerifyActivity extends AbsRFixDevActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
