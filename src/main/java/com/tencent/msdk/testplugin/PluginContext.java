/*
 * Wraps a host Context so that code and resources come from a separate APK file. The constructors
 * record the package name, APK path and native library search path, then loadResources builds an
 * AssetManager over the APK and a Resources object that shares the host's display metrics and
 * configuration. getAssets, getResources and getTheme return these plugin objects, and
 * getPackageName returns the stored name. getClassLoader lazily builds a DexClassLoader over the
 * same APK, parented to the host's class loader. Layout inflater requests get an inflater bound to
 * this context, so inflated views resolve against plugin resources.
 */
package com.tencent.msdk.testplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;

import com.tencent.msdk.tools.Logger;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PluginContext extends ContextWrapper {

	public AssetManager mAssetManager = null;
	public Resources mResources = null;
	public LayoutInflater mLayoutInflater = null;
	public ClassLoader mClassLoader = null;
	public Resources.Theme mTheme = null;
	public String packageName = "com.example.test.wegame"; // wegame大厅插件的包名
	public String pluginApkPath = "/data/data/com.example.wegame/app_dex/MSDKTest.apk"; // 插件apk的路径
	public String nativeLibFolderPath = null;
	public static final int BUFF_SIZE = 1024 * 1024;

	public PluginContext(Context base, String pkgName, String apkPath, String libFolder)
	{
		super(base);

		packageName = pkgName;
		pluginApkPath = apkPath;
		nativeLibFolderPath = libFolder;

		// The caller's folder is searched first and the fixed host lib folder second, joined by
		// the platform path separator as DexClassLoader expects for its library path.
		nativeLibFolderPath += File.pathSeparator;
		nativeLibFolderPath += "/data/data/com.example.wegame/lib";

		loadResources();
	}

	// constructor
	public PluginContext(Context base) {
		super(base);
		// Keeps the package name and APK path from the field initializers; nativeLibFolderPath
		// stays null, so getClassLoader passes no library search path.
		loadResources();
	}

	public PluginContext(Context context, String packageName2, String apkPath) {
		super(context);
		packageName = packageName2;
		pluginApkPath = apkPath;

		nativeLibFolderPath = "/data/data/com.example.wegame/lib";

		loadResources();
	}

	@Override
	public AssetManager getAssets() {
		return mAssetManager;
	}

	@Override
	public ClassLoader getClassLoader() {

		// Built on the first call and reused afterwards; a loader given to setContext before that
		// call is returned instead. Optimized dex output goes to the app's private dex directory.
		if (mClassLoader == null) {
			File fileRelease = getDir("dex", 0); // /data/data/包名/app_dex
			String dexPath = fileRelease.getAbsolutePath();
			mClassLoader = new DexClassLoader(pluginApkPath, dexPath, nativeLibFolderPath, super.getClassLoader());

			Logger.d("Wegame_plugin", "so add from nativeLibFolderPath:" + nativeLibFolderPath);

		}

		return mClassLoader;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public Resources getResources() {
		return mResources;
	}

	@SuppressLint("InlinedApi")
	@Override
	public Object getSystemService(String name) {
		if (LAYOUT_INFLATER_SERVICE.equals(name)) {
			int sysVersion = Integer.parseInt(Build.VERSION.SDK);
			if (mLayoutInflater == null) {
				Class<?> inflaterClazz;
				try {
					// API 23 and later construct PhoneLayoutInflater directly through its Context
					// constructor; older versions ask PolicyManager.makeNewLayoutInflater for one,
					// and both bind the inflater to this context.
					if (sysVersion >= 23) {
						inflaterClazz = Class.forName("com.android.internal.policy.PhoneLayoutInflater");
						Constructor<?> ctr = inflaterClazz.getConstructor(new Class[] { Context.class });
						mLayoutInflater = (LayoutInflater) ctr.newInstance(new Object[] { this });
						Logger.d("Wegame_plugin", "sysVersion>=23");
					} else {
						inflaterClazz = Class.forName("com.android.internal.policy.PolicyManager");
						Method makeLayoutMethod = inflaterClazz.getMethod("makeNewLayoutInflater",
								new Class[] { Context.class });
						mLayoutInflater = (LayoutInflater) makeLayoutMethod.invoke(null, new Object[] { this });
						Logger.d("Wegame_plugin", "sysVersion<23");
					}

				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}

			// If reflection failed, the field stays null, so the host's inflater is returned and
			// the next call tries reflection again.
			if (mLayoutInflater != null) {
				return mLayoutInflater;
			}
		}
		return super.getSystemService(name);
	}

	@Override
	public Resources.Theme getTheme() {
		if (mTheme != null) {
			return mTheme;
		}

		// Created once from the plugin Resources, so theme attributes resolve against the plugin
		// APK.
		mTheme = mResources.newTheme();

		return mTheme;
	}

	@SuppressLint("NewApi")
	public void loadResources() {
		try {
			// addAssetPath is reached through reflection; any failure is only printed and leaves
			// mAssetManager as it was, null on the first load.
			AssetManager assetManager = AssetManager.class.newInstance();
			Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
			addAssetPath.invoke(assetManager, pluginApkPath);

			mAssetManager = assetManager;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// super.getResources goes to the wrapped base context, because this class's own override
		// returns the plugin resources.
		Resources superRes = super.getResources();
		mResources = new Resources(mAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
	}

	/**
	 * A loader set here replaces the cached one and is returned by getClassLoader from then on.
	 */
	public void setContext(ClassLoader classLoader) {
		mClassLoader = classLoader;
	}
}
