package com.tencent.start.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.tencent.start.sdk";
    public static final String FLAVOR = "";
    public static final String DEVICE_CODE = "YOUR_APP_KEY";
    public static final String GIT_COMMIT = "28596d2bd6";
    public static final String SDK_UUID = "00000000-0000-0000-0000-000000000000";
    public static final boolean ENABLE_TEST_MODE = false;
    public static final boolean IS_RELEASE_BUILD;
    public static final String SDK_VERSION = "0.10.207.21860";
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLE_DEBUG_LOG = false;
    @Deprecated
    public static final String APPLICATION_ID =  "com.tencent.start.sdk";

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.1.0.21860";

    static {
        IS_RELEASE_BUILD = false;
    }
}
