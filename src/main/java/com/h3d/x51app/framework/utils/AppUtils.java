/*
 * Two static helpers: one reads the app's version name from the package manager, and the other
 * finds an Activity by reflecting into the platform's ActivityThread.
 */
package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.Map;

public class AppUtils {
	public static synchronized String getVersionName(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a null context, yields this fixed failure text, so callers
			// get a string instead of an exception.
			return "获取失败";
		}
	}


	/**
	 * 反射来获取当前Activity
	 */
	public static Activity getCurrentActivity() {
		Activity activity = null;

		try {
			Class activityThreadClass = Class
					.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod(
					"currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass
					.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			Map activities = (Map) activitiesField.get(activityThread);
			// Takes the first record whose paused field is false; when several are unpaused, map
			// iteration order decides which one.
			for (Object activityRecord : activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				Field pausedField = activityRecordClass
						.getDeclaredField("paused");
				pausedField.setAccessible(true);
				if (!pausedField.getBoolean(activityRecord)) {
					Field activityField = activityRecordClass
							.getDeclaredField("activity");
					activityField.setAccessible(true);
					activity = (Activity) activityField.get(activityRecord);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when no record is unpaused or when any reflective step throws, for example because
		// a field is missing on the running platform.
		return activity;
	}
}
