/*
 * Compile-time constants for a release build that is not a debug build and has no flavor, plus the
 * package name of an encryption library. The deprecated constant holds the same string as the
 * current one.
 */
package app.security.buildinfo;

public final class SecureBuildInfo {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10200303;
    public static final String VERSION_NAME = "1.2.0.307";
    public static final String HUAWEI_ENCRYPT_PACKAGE = "com.huawei.secure.android.common.encrypt";

    @Deprecated
    public static final String HUAWEI_ENCRYPT_PACKAGE_DEPRECATED = "com.huawei.secure.android.common.encrypt";
}
