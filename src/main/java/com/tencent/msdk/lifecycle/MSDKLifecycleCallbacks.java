/*
 * Receives application-wide activity callbacks, which MSDKLifecycleManager registers on API 14 and
 * above, and forwards those for the activity WeGame holds. Pause, resume and stop increment the
 * matching MSDKLifecycleManager counter and then call WeGame's handler. Destroy passes the
 * activity to handlerOnDestroy. Create, start and save-state do nothing, and no reportFunction
 * call is made here.
 */
package com.tencent.msdk.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.framework.mlog.MLog;

@SuppressLint("NewApi")
public class MSDKLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// The check compares identity, so other activities of the same application arrive here too
		// but are only logged.
		MLog.i("Lifecycle onActivityDestroyed:"+activity.getLocalClassName());
		if(activity == WeGame.getInstance().getActivity()){
			WeGame.getInstance().handlerOnDestroy(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		MLog.i("Lifecycle onActivityPaused");
		if(activity == WeGame.getInstance().getActivity()){
			 MSDKLifecycleManager.getInstance().onPausedAdd(true);
		     WeGame.getInstance().handlerOnPause();
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		MLog.i("Lifecycle onActivityResumed");
		if(activity == WeGame.getInstance().getActivity()){
			MSDKLifecycleManager.getInstance().onResumeAdd(true);
			WeGame.getInstance().handlerOnResume();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		MLog.i("Lifecycle onActivityStopped");
		if(activity == WeGame.getInstance().getActivity()){
		  MSDKLifecycleManager.getInstance().onStoppedAdd(true);
		  WeGame.getInstance().handlerOnStop();
		}
	}

}
