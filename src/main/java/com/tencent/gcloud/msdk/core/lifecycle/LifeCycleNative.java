/*
 * Bridges lifecycle events to native code. Start, stop, pause and resume are native methods.
 * onCreate and onNewIntent turn their bundle into JSON, encode it as UTF-8 bytes and pass it to
 * the native onCreate(byte[]). Destroy, results, permissions and saved state are ignored here.
 */
package com.tencent.gcloud.msdk.core.lifecycle;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

public class LifeCycleNative implements ILifeCycle
{
	
	public native void onCreate(byte[] bundle);
	
	@Override
	public native void onPause();
	
	@Override
	public native void onResume();
	
	@Override
	public native void onStart();
	
	@Override
	public native void onStop();
	
	@Override
	public void onCreate(Bundle pInfo)
	{
		// If the conversion throws, the exception is logged and the native onCreate still receives
		// null.
		byte[] infoByte = null;

		try
		{
			infoByte = IT.bundleToJson(pInfo).getBytes("UTF-8"); //Convert info
			// message into byte[] data
		}
		catch (Exception e)
		{
			MSDKLog.e(e.getMessage());
		}
		onCreate(infoByte);
	}
	
	public void onDestroy()
	{
		//Do nothing
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//Do nothing
	}
	
	public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults)
	{
		//Do nothing
	}
	
	@Override
	public void onNewIntent(Intent intent)
	{
		// New intents without extras are not forwarded. Otherwise their extras reach native code
		// through the same create entry point as a real onCreate.
		if (intent == null || intent.getExtras() == null)
		{
			return;
		}
		
		byte[] infoByte = null;
		try
		{
			infoByte = IT.bundleToJson(intent.getExtras()).getBytes("UTF-8"); //Convert info message into byte[] data
		}
		catch (Exception e)
		{
			MSDKLog.e(e.getMessage());
		}	
		onCreate(infoByte);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		//Do nothing
	}
}
