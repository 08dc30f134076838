package com.tencent.mid.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity whose onCreate only calls the parent; it sets up no layout or state.
 */
public class MidActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
