package com.tencent.mid.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity whose onCreate is empty; it sets up no layout or state.
 */
public class MidActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    }
}
