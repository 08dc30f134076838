/*
 * An Instrumentation replacement that lets the framework run each activity callback first through
 * super. It then forwards the event to LifeCycleManager's observers when the activity belongs to
 * the watched activity's class. It mirrors ActivityLifeCycleCallback but keeps its own reference
 * to the activity instead of asking the platform. The create step merges intent extras into the
 * saved state before dispatch.
 */
package com.tencent.gcloud.msdk.core.lifecycle;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;

public class MSDKInstrumentation extends Instrumentation
{

    /**
     * Only the class of this activity is used for filtering. Any instance of that class, or of a
     * subclass, passes.
     */
    private Activity mWatchActivity = null;

    public MSDKInstrumentation(Activity watchActivity)
    {
        super();
        mWatchActivity = watchActivity;
    }

    // only events of the watched activity class are dispatched
    private boolean isInterceptDispatch(Activity activity)
    {
        // A null watched activity suppresses every dispatch.
        return null == mWatchActivity || !mWatchActivity.getClass().isInstance(activity);
    }

    public void callActivityOnCreate(Activity currentActivity, Bundle savedInstanceState)
    {
        // super runs first, so the activity's own onCreate finishes before any observer is told,
        // even for activities that are filtered out.
        super.callActivityOnCreate(currentActivity, savedInstanceState);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        // savedInstanceState is null on a fresh launch. In that case the intent extras themselves
        // become the bundle.
        Bundle bundle = savedInstanceState;

        Intent cur_intent = currentActivity.getIntent();
        if(cur_intent!=null)
        {
            Bundle extras = cur_intent.getExtras();
            if (extras != null)
            {
                if (bundle != null)
                {
                    // Extras are copied into the framework's saved-state bundle, and intent values
                    // win on key clashes. Saved {a:1} with extras {a:2} yields {a:2}.
                    bundle.putAll(extras);
                }
                else
                {
                    bundle = extras;
                }
            }
        }
        // notify other extend life callback
        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onCreate(bundle);
        }
    }

    public void callActivityOnDestroy(Activity currentActivity)
    {
        // The framework teardown runs before observers are told about the destroy.
        super.callActivityOnDestroy(currentActivity);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onDestroy();
        }
    }

    public void callActivityOnPause(Activity currentActivity)
    {
        super.callActivityOnPause(currentActivity);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onPause();
        }
    }

    public void callActivityOnResume(Activity currentActivity)
    {
        super.callActivityOnResume(currentActivity);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onResume();
        }
    }

    public void callActivityOnSaveInstanceState(Activity currentActivity, Bundle outState)
    {
        // Observers receive outState after the activity has written its own state, and their
        // additions are persisted with it.
        super.callActivityOnSaveInstanceState(currentActivity, outState);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onSaveInstanceState(outState);
        }
    }

    public void callActivityOnStart(Activity currentActivity)
    {
        super.callActivityOnStart(currentActivity);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onStart();
        }
    }

    public void callActivityOnStop(Activity currentActivity)
    {
        super.callActivityOnStop(currentActivity);
        if (isInterceptDispatch(currentActivity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onStop();
        }
    }
}
