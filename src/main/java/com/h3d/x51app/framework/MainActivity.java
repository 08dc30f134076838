package com.h3d.x51app.framework;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Inflates the main layout, whose id is looked up through R.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x5_frmwk_activity_main);
	}
}
