/*
 * Builds CustomData objects from process-context storage, either as one lazily created shared
 * instance wired to the process context cache or as a fresh instance filled from every key a
 * loader reports. Each key is routed by set membership to a number, string, string-array, reserved
 * or user-data slot, and keys that match none are dropped.
 */
package com.tencent.rmonitor.custom;

import com.tencent.bugly.common.cache.IProcessContextLoader;
import com.tencent.bugly.common.cache.ProcessContextWrapper;

import java.util.List;
import java.util.Set;

public class CustomDataInstanceHelper {
  /**
   * Volatile so that threads skipping the lock never see the instance before its cache has been
   * set.
   */
  private static volatile CustomData sInstance;

  public static CustomData getGlobalInstance() {
    if (sInstance == null) {
      synchronized (CustomDataInstanceHelper.class) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one instance.
        if (sInstance == null) {
          CustomData customData = new CustomData();
          customData.setProcessContextCache(
              ProcessContextWrapper.getInstance().getProcessContextCache());
          sInstance = customData;
        }
      }
    }
    return sInstance;
  }

  public static CustomData makeCustomData(IProcessContextLoader loader) {
    if (loader == null) {
      return null;
    }

    Set<String> keys = loader.getAllKeys();
    // An empty store gives null, not an empty CustomData, so callers must handle null.
    if (keys == null || keys.isEmpty()) {
      return null;
    }

    CustomData customData = newCustomData();
    for (String key : keys) {
      updateCustomData(loader, customData, key);
    }
    return customData;
  }

  public static CustomData newCustomData() {
    return new CustomData();
  }

  public static void updateCustomData(IProcessContextLoader loader,
                                      CustomData customData, String key) {

    // The checks run in order and the first set containing the key wins, so a key listed in two
    // sets is stored only once. A missing number becomes 0.0.
    if (Checker.contains(ICustomDataEditor.NUMBER_PARAM_KEYS, key)) {
      customData.putNumberParam(key, loader.getDouble(key, 0.0));

    } else if (Checker.contains(ICustomDataEditor.STRING_PARAM_KEYS, key)) {
      customData.putStringParam(key, loader.getString(key, ""));

    } else if (Checker.contains(ICustomDataEditor.STRING_ARRAY_PARAM_KEYS, key)) {
      updateStringArrayParam(loader, customData, key);

    } else if (Checker.contains(CustomData.RESERVED_PARAM_KEYS, key)) {
      updateReservedParam(loader, customData, key);

    } else if (key.startsWith("user_data_")) {
      // strip the user data prefix to get the user key
      int userDataPrifixLength = "user_data_".length();
      // For example, "user_data_level" has its 10-character prefix removed and is stored as user
      // key "level".
      customData.putUserData(key.substring(userDataPrifixLength), loader.getString(key, ""));
    }
  }

  private static void updateReservedParam(IProcessContextLoader loader,
                                          CustomData customData, String key) {
    List<String> targetList = loader.getList(key, null);
    // An absent or empty list adds nothing and leaves any existing values for the key unchanged.
    if (targetList == null || targetList.isEmpty()) {
      return;
    }

    for (String item : targetList) {
      customData.addStringToReservedParam(key, item);
    }
  }

  private static void updateStringArrayParam(IProcessContextLoader loader,
                                             CustomData customData, String key) {
    List<String> targetList = loader.getList(key, null);
    if (targetList == null || targetList.isEmpty()) {
      return;
    }

    for (String item : targetList) {
      customData.addStringToStringArrayParam(key, item);
    }
  }
}
