/*
 * Glue for a game engine host that forwards its activity events to MSDKPlatform. onCreate stores
 * the activity as current before initializing the platform. Result, permission and new-intent
 * events are passed straight through, and the remaining lifecycle hooks are empty. LoginObserver
 * sends login results to the Unity side by reflection, as an identifier and JSON joined by a
 * separator.
 */
package com.tencent.gcloud.msdk.core.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.account.MSDKAccountObserver;
import com.tencent.gcloud.msdk.api.account.MSDKAccountRet;
import com.tencent.gcloud.msdk.api.login.MSDKLoginObserver;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.gcloud.msdk.tools.json.JsonSerializable;

import org.json.JSONException;

import java.lang.reflect.Method;

public class PluginMSDKLifecycle
{

    private final static String TAG = "PluginMSDK";
    private final static String UNITY_PLAYER = "com.unity3d.player.UnityPlayer";

    /**
     * Returns an empty string for null, the JSON text on success, or the exception's message if
     * serialization throws.
     */
    public static String formatString(JsonSerializable obj)
    {
        String result = "";

        try
        {
            if (obj != null)
            {
                result = obj.toJSONString();
            }
        }
        catch (JSONException e)
        {
            result = e.getMessage();
        }

        return result;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent pData)
    {

        Log.i(TAG, "onActivityResult");
        MSDKPlatform.onActivityResult(requestCode, resultCode, pData);
    }



    public void onCreate(Activity activity, Bundle pSavedInstanceState)
    {
        Log.i(TAG, "onCreate, activity=" + activity);
        // The activity is stored before initialize runs, and initialize receives the same
        // activity.
        MSDKPlatform.setActivityCur(activity);
        MSDKPlatform.initialize(activity);
    }

    /**
     * Empty hooks kept so the host can call every lifecycle step uniformly.
     */
    public void onCreate(Bundle pInfo)
    {

    }

    public void onDestroy()
    {

    }

    public void onNewIntent(Intent intent)
    {
        Log.i(TAG, "onNewIntent");
        MSDKPlatform.onNewIntent(intent);
    }

    public void onPause()
    {

    }

    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults)
    {
        Log.i(TAG, "onRequestPermissionsResult");
        MSDKPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart()
    {

    }

    public void onResume()
    {

    }

    public void onStart()
    {

    }

    public void onStop()
    {

    }

    /**
     * An inner, non-static observer with a private constructor, so only this class can create it.
     * It only logs account notifications.
     */
    public class AccountObserver implements MSDKAccountObserver
    {

        private AccountObserver()
        {

        }

        @Override
        public void onAccountNotify(MSDKAccountRet msdkAccountRet)
        {
            Log.i(TAG, "AccountObserver onBaseRetNotify : " + msdkAccountRet);

        }

    }


    /**
     * Static nested observer; its private constructor limits creation to this class.
     */
    public static class LoginObserver implements MSDKLoginObserver
    {

        private LoginObserver()
        {

        }

        // forwards the login result to Unity's MSDKMessageCenter
        private void handleLoginResult(MSDKRet result)
        {
            MSDKLog.d("mLoginObserver onBaseRetNotify, result = " + formatString(result));

            try
            {
                // UnityPlayer is looked up by name, so this code compiles and loads without Unity
                // present. Without it, the lookup throws and the stack trace is printed.
                Class<?> cls = Class.forName(UNITY_PLAYER);
                Method method = cls.getMethod("UnitySendMessage", String.class, String.class, String.class);
                // Calls the static UnitySendMessage with target object, method name and payload.
                // The payload is the methodNameID, then "@&@", then the JSON. For example, an ID
                // of 5 gives "5@&@{...}".
                method.invoke(null, "MSDKMessageCenter", "OnWakeLogin", result.methodNameID + "@&@" + formatString(result));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        public void onBaseRetNotify(MSDKRet baseRet)
        {
            // Base and login notifications take the same path. A login result is sent as an
            // MSDKRet and serialized with formatString.
            handleLoginResult(baseRet);
        }

        @Override
        public void onLoginRetNotify(MSDKLoginRet loginRet)
        {
            handleLoginResult(loginRet);
        }
    }



}
