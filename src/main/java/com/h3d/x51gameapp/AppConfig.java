/*
 * Compile-time settings for this build: version code and name, build type and environment labels,
 * base addresses for icons, apps and the H5 index page, and on/off switches for logging,
 * debugging, preview, test server, Flutter debug, offline start, sharing, analytics, crash
 * reporting and mocking. Every field is a static final primitive or String literal, so Java
 * inlines each value into the code that reads it, and changing one means recompiling those
 * readers.
 */
package com.h3d.x51gameapp;

/**
 * 应用程序配置类：用于保存各种应用配置信息
 */
public final class AppConfig {

    /**
     * 包名
     */
    public final static String PACKAGE_NAME = "com.tencent.qqxwandroid";

    /** 当前应用的版本号 */
    public static final int VERSION_CODE = 255342;

    /** 当前应用的版本名称 */
    public static final String VERSION_NAME = "2.15.2";

    public static final String BUILD_TYPE = "release";

    public static final String ENVIRONMENT = "online";

    public static final String BUILD_ID = "00000000";

    /**
     * Base for item icon addresses; it ends with a slash, so a caller can append an icon file name
     * directly.
     */
    public static final String ICON_BASE_URL = "https://icons.example/dynamic_new/itemicon/";

    public static final String EXTRA_URL = "";

    public static final String EXTRA_PATH = "";

    /**
     * Like the icon base, this ends with a slash, so relative paths can be appended without adding
     * a separator.
     */
    public static final String APPS_BASE_URL = "https://apps.example/";



    public static final boolean IS_FORCE_UPDATE = false;

    /** 是否开启Log输出 */
    public static final boolean IS_LOG_ENABLED = true;

    /** 是否输出网络请求json */
    public static final boolean IS_DEBUG = false;

    /**
     * 是否是正式的预览版
     */
    public static final boolean IS_PREVIEW = false;

    /** 是否连接测试服 */
    public static final boolean IS_TEST_SERVER = false;

    /** flutter是否是debug模式 */
    public static final boolean IS_FLUTTER_DEBUG = false;

    //为true的话，app打开是离线模式
    public static final boolean IS_OFFLINE = false;

    //server 地址
    public static final String H5_INDEX_URL = "http://res.example/h5/bin/index.html";

    /** 分享是否开启 */
    public static final boolean IS_SHARE_ENABLED = true;

    /** 统计是否开启 */
    public static final boolean IS_ANALYTICS_ENABLED = true;

    /** 是否开启Crash收集 */
    public static final boolean IS_CRASH_REPORT_ENABLED = true;

    /** 是否开启Mock支持 */
    public static final boolean IS_MOCK_ENABLED = false;

}
