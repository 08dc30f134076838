package app.flutter;

/**
 * BuildConfig
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLUTTER_BOOST_PACKAGE = "com.idlefish.flutterboost";
  public static final String BUILD_TYPE = "release";
}
