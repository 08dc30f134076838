package app.patch2;

public final class BuildConfig {

    public static final String ENVIRONMENT = "online";

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE = "com.dhy.bspatch";

    public static final String BUILD_TYPE = "release";
}
