package com.h3d.x51gameapp.application;

import com.h3d.x51gameapp.utils.LogUtils;

// 每个版本都需要配置基础信息
public class GlobalConfig {

	public static final String SIGNATURE_KEY = "YOUR_APP_KEY";

	/**
	 * The static final flags are compile-time constants inlined into callers, while the other
	 * fields can be changed at runtime.
	 */
	public static final boolean IS_DEBUG_BUILD = false;

	public static final boolean IS_FINAL_RELEASE = true;

	public static boolean USE_MIDAS_RELEASE_ENV = false;

	public static String H5_ROOT_URL = "http://res.example/h5/bin/index.html";

	public static boolean USE_CLOUD_GAME_GRAY = false;
	public static boolean ENABLE_LOG_UPLOAD = true;
	public static String NEIWANG_USER_PROXY_IPS = "";
	public static int LOG_LEVEL = 1;
	// A label for test builds, shown beside "Release" in crash reports; empty in a release.
	public static String testLabel = "";

	public static String SERVER_PREFIX = "";
	/** The installed package's version name, set by X5GameApplication at start. */
	public static String CUSTOM_SERVER_URL = null;
	public static int MAX_RETRY_COUNT = 5;
	public static boolean ENABLE_CRASH_REPORT = true;
	public static String LOG_TAG = "X5GlobalConfig";
	public static boolean USE_TEST_SERVER = false;
	public static boolean ENABLE_VERBOSE_LOG = false;
	public static boolean SKIP_UPDATE_CHECK = false;
	public static boolean SHOW_DEBUG_INFO = false;
	public static boolean USE_SANDBOX_PAY = false;
	public static boolean FORCE_GUEST_LOGIN = false;
	/** Set when the log-upload page's title is tapped 20 times; shows its server switch button. */
	public static boolean TEST_HELPER_ENABLED = false;
	/** Set by the Flutter bridge: the server the user signed in to, whether Flutter shows the
	 *  personal-information inquiry entry, whether an account cancellation page was opened. */
	public static String currentServerName;
	public static boolean isShowInfoInquiry;
	public static boolean isAccountCancellation;
	// 隐私查询、注销入口开关，由首页配置下发
	public static boolean FLAG_OPTION_M = false;
	public static boolean FLAG_OPTION_O = false;
	/** Set when the account was cancelled on the web page; going back then signs out to the login page. */
	public static boolean FLAG_OPTION_P = false;


	/**
	 * 打印全局配置信息
	 */
	public static void printGlobalConfig() {
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) start");
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) BUILD_IS_FIANL_RELEASE:"
				+ GlobalConfig.IS_FINAL_RELEASE);
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) BUILD_USE_MIDAS_RELEASE_ENV:"
				+ GlobalConfig.USE_MIDAS_RELEASE_ENV);
		// The catchCrash, LOG_UPLOAD and NEIWANG_USER_PROXY_IPS lines print fixed text. Changing
		// those fields does not change this output.
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) BUILD_catchCrash:true");
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) H5_ROOT_URL:"
				+ GlobalConfig.H5_ROOT_URL);
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) USE_CLOUD_GAME_GRAY:"
				+ GlobalConfig.USE_CLOUD_GAME_GRAY);
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) LOG_UPLOAD:true");
		LogUtils.debug(LOG_TAG, "(printGlobalConfig) NEIWANG_USER_PROXY_IPS:");

		LogUtils.debug(LOG_TAG, "(printGlobalConfig) end");
	}
}
