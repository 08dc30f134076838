/*
 * Flutter container activity that adds no behaviour to X5FlutterActivity; onCreate only delegates
 * to the parent.
 */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

public class X5FlutterTranPreviewActivity extends X5FlutterActivity {

    public static final String logTag = "X5FlutterBoost透明";
    public boolean nativeKeyboardShown = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

}
