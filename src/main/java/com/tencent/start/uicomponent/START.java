package com.tencent.start.uicomponent;

import android.app.Activity;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.sdk.StartSDK;
import com.tencent.start.uicomponent.event.ConfigHolder;
import com.tencent.start.uicomponent.event.ItemInfo;
import com.tencent.start.uicomponent.event.NameHolder;
import com.tencent.start.uicomponent.pluginloader.PluginBridgeLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * This class provides some start functionalities like getting the start version, registering a
 * callback to get the start Activity instance, stopping the game etc.
 * And it is the entry for user to use the start standalone UI features
 */
public final class START {

  public static final String TAG = "TencentStartSDK";

  /**
   * Interface for the callback which set when START start
   * and then get a instance of Activity will return.
   */
  public interface ActivityListener {

    /**
     * This method will be called get the Activity instance from START UI module layer
     *
     * @param activity the Activity instance returned from START UI module layer
     */
    void onActivityReady(Activity activity);
  }

  /**
   * Return the START backend version
   *
   * @return the version of START backend
   */
  public static String getVersion() {
    return StartSDK.getVersion();
  }

  /**
   * Set and register a callback to listen an Activity return
   * after the START start successfully
   *
   * @param listener the callback to be notified after the START start
   */
  public static void registerCallback(final ActivityListener listener) {
    // Posted on the default EventBus. The listener reaches the UI module only through a subscriber
    // for ConfigHolder.
    EventBus.getDefault().post(new ConfigHolder(listener));
  }

  public static void stopGame(final Boolean forceAbsolutely) {
    StartLog.i(START.TAG, "stopGame");
    // Stopping is only requested by posting a NameHolder event. This method returns without
    // waiting for the game to stop.
    EventBus.getDefault().post(new NameHolder());
  }

  public static void refreshUser(String tpAppId, String tpUserId, String jwtToken) {
    // The three values travel together in one ItemInfo event.
    EventBus.getDefault().post(new ItemInfo(tpAppId, tpUserId, jwtToken));
  }

  // Register the layout class for the given game
  public static void registerLayoutClass(String gameId, Class<?> layoutClass) {
    // Goes through the plugin bridge rather than straight to
    // StartVirtualLayoutFactory.registerLayoutClass.
    PluginBridgeLoader.INSTANCE.registerLayoutClass(gameId, layoutClass);
  }
}
