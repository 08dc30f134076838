package com.tencent.start.uicomponent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.start.uicomponent";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.tencent.start.uicomponent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.1.0.21860";
  public static final String BUILD_ID = "YOUR_BUILD_ID";
  public static final String X5_CORE = "x5";
  public static final boolean ENABLE_X5 = false;
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String CHANNEL_ID = "207";
  public static final int BUILD_NUMBER = Integer.parseInt("1");
}
