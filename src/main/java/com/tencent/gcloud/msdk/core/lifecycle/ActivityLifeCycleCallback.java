/*
 * Forwards application-wide activity lifecycle events to the observers held in LifeCycleManager,
 * but only for activities whose class matches the platform's current activity. Every callback
 * first asks isInterceptDispatch and returns early when it says to skip. Otherwise it walks the
 * shared static observer list in insertion order. onActivityCreated also merges the launching
 * intent's extras into the bundle before handing it on.
 */
package com.tencent.gcloud.msdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;

public class ActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks
{

    // only events of the platform's current activity class are dispatched
    private boolean isInterceptDispatch(Activity activity)
    {
        // Skips when no current activity has been set yet, or when the event's activity is not an
        // instance of that activity's class. isInstance also accepts subclasses of that class.
        return MSDKPlatform.getActivity() == null || !MSDKPlatform.getActivity().getClass().isInstance(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        // Starts from the framework's saved state, which is null on a first launch.
        Bundle bundle = savedInstanceState;
        Intent cur_intent = activity.getIntent();
        if (cur_intent != null)
        {
            Bundle extras = cur_intent.getExtras();
            if (extras != null)
            {
                // When both bundles exist, the extras are written into savedInstanceState itself,
                // and intent keys overwrite saved keys of the same name. For example, saved {a:1}
                // and extras {a:2,b:3} give observers {a:2,b:3}. If both are null, observers
                // receive null.
                if (bundle != null)
                {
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

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onDestroy();
        }
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onPause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            // outState is passed through unchanged, so observers can add entries that the
            // framework will persist.
            observer.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        if(isInterceptDispatch(activity))
        {
            return;
        }

        for (ILifeCycle observer : LifeCycleManager.mLifeCycleObservers)
        {
            observer.onStop();
        }
    }
}
