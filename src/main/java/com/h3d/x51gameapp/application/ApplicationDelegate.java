package com.h3d.x51gameapp.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 用于Application回调接口使用
 */
public interface ApplicationDelegate {
	
	/**
	 * 应用程序基类上下文
	 *
	 * @param base
	 *            应用程序基类上下文
	 */
	 void attachBaseContextDelegate(Context base);
	
	/**
	 * 对应 Application的 {@link Application#onCreate}
	 *
	 */
	 void onCreateDelegate(Application application);

	/**
	 * 对应 Application的 {@link Application#onTerminate}
	 *
	 */
	 void onTerminateDelegate();

	/**
	 * 对应 Application的 {@link Application#onConfigurationChanged(Configuration)}
	 *
	 * @param newConfig
	 *            新的配置对应信息
	 */
	 void onConfigurationChangedDelegate(Configuration newConfig);

	/**
	 * 对应 Application的 {@link Application#onLowMemory}
	 *
	 */
	 void onLowMemoryDelegate();

	/**
	 * 对应 Application的 {@link Application#onTrimMemory(int)}
	 *
	 * @param level
	 */
	 void onTrimMemoryDelegate(int level);

}
