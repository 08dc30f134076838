/*
 * Reports lifecycle events of one activity to WeGame when Android drives activities through this
 * Instrumentation subclass, which MSDKLifecycleManager installs below API 14. Each callActivityOn
 * method lets the parent run the real callback, logs, and acts only when the activity is the same
 * instance that WeGame's getActivity returns. Pause, resume and stop also add to the matching
 * MSDKLifecycleManager counter and call WeGame's handler before reporting, as
 * MSDKLifecycleCallbacks does. Create, start and destroy only report.
 */
package com.tencent.msdk.lifecycle;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.framework.mlog.MLog;

public class MSDKInstrumentation extends Instrumentation {
	
	@Override
	public void callActivityOnCreate(Activity activity, Bundle icicle) {
		super.callActivityOnCreate(activity, icicle);
		MLog.i("Lifecycle callActivityOnCreate");
		if(activity == WeGame.getInstance().getActivity()){
			WeGame.getInstance().reportFunction(true, "LifeCycle_OnCreate", null);
		}
    }
	
	@Override
	public void callActivityOnDestroy(Activity activity) {
		// Unlike the other callbacks, the report runs before the parent call, so it is made before
		// the activity has gone through onDestroy.
		MLog.i("Lifecycle callActivityOnDestroy");
		if(activity == WeGame.getInstance().getActivity()){
			WeGame.getInstance().reportFunction(true, "LifeCycle_OnDestroy", null);
		}
		super.callActivityOnDestroy(activity);
	}

	@Override
	public void callActivityOnPause(Activity activity) {
		super.callActivityOnPause(activity);
		MLog.i("Lifecycle callActivityOnPause");
		if(activity == WeGame.getInstance().getActivity()){
			MSDKLifecycleManager.getInstance().onPausedAdd(true);
			WeGame.getInstance().handlerOnPause();
			WeGame.getInstance().reportFunction(true, "LifeCycle_OnPause", null);
		}
	}

	@Override
	public void callActivityOnResume(Activity activity) {
		super.callActivityOnResume(activity);
		MLog.i("Lifecycle callActivityOnResume");
		if(activity == WeGame.getInstance().getActivity()){
			MSDKLifecycleManager.getInstance().onResumeAdd(true);
			WeGame.getInstance().handlerOnResume();
			WeGame.getInstance().reportFunction(true, "LifeCycle_OnResume", null);
		}
	}

	@Override
	public void callActivityOnStart(Activity activity) {
		super.callActivityOnStart(activity);
		MLog.i("Lifecycle callActivityOnStart");
		if(activity == WeGame.getInstance().getActivity()){	
			WeGame.getInstance().reportFunction(true, "LifeCycle_OnStart", null);
		}
	}

	@Override
	public void callActivityOnStop(Activity activity) {
		super.callActivityOnStop(activity);
		MLog.i("Lifecycle callActivityOnStop");
		if(activity == WeGame.getInstance().getActivity()){
			MSDKLifecycleManager.getInstance().onStoppedAdd(true);
			WeGame.getInstance().handlerOnStop();
			WeGame.getInstance().reportFunction(true, "LifeCycle_OnStop", null);
		}
	}
	
	/**
	 * Only adds a log line ahead of the parent's finish.
	 */
	@Override
	public void finish(int resultCode, Bundle results) {
		MLog.i("Lifecycle finish");
		super.finish(resultCode, results);
	}
}
