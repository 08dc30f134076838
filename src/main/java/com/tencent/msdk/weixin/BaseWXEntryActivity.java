/*
 * An Activity that makes itself a full-screen window with no title bar, registers itself with
 * WeGame and loads the Router config. It then passes each intent to one of two handlers, chosen by
 * Router.runCppCode(): WXEntry, or WXEntryPrior as the fallback. onCreate and onNewIntent both
 * follow this route.
 */
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.refactor.Router;
import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;

public class BaseWXEntryActivity extends Activity {

	public WXEntry wxEntry = null;
	public WXEntryPrior wxEntryPrior = null;
	
	static {
		
		// This runs once when the class loads, before any onCreate, so MSDKEnv is set up and the
		// native library load is tried before a handler is built.
		MSDKEnv.getInstance();
		MSDKEnv.tryLoadSo();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title bar must be removed right after super.onCreate, before any content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		WeGame.getInstance().setmActivity(this);
		Router.getInstance().loadConfig();
		
		if (Router.getInstance().runCppCode()) {
			MLog.i("onCreate");	
			MLog.i(MLog.intentToString(getIntent()));
			wxEntry = new WXEntry(this);
			wxEntry.handleIntent(getIntent());
		}else{
			wxEntryPrior = new WXEntryPrior(this);
			wxEntryPrior.onCreate(getIntent());
		}
	}
	
	public Class<?> getMSDKStartActivity(){
		return null;
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Router.getInstance().runCppCode()) {
			MLog.i("onNewIntent");
			MLog.i(MLog.intentToString(intent));
			// Each new intent gets a new handler, which replaces the one built in onCreate.
			wxEntry = new WXEntry(this);
			wxEntry.handleIntent(intent);
		}else{
			wxEntryPrior = new WXEntryPrior(this);
			wxEntryPrior.onNewIntent(intent);
		}
	}
}
