package app.config2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APP_PACKAGE = "com.h3d.x51app.framework";
    public static final String BUILD_TYPE = "release";
}
