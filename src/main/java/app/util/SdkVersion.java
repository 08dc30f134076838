/*
 * Answers whether the running platform is at or above given levels. The legacy checks always
 * return true, the named ones compare SDK_INT, and the 12 and 13 checks also accept preview builds
 * by codename.
 */
package app.util;

import android.os.Build;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

/**
 * The helper class to know the feature is supported for the required SDK version.
 */
@ShowFirstParty
@KeepForSdk
public final class SdkVersion {

  /**
   * Legacy platform level checks; these always pass.
   */
  @KeepForSdk
  public static boolean isLegacyLevel1OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel2OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel3OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel4OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel5OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel6OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel7OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel8OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel9OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel10OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel11OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isLegacyLevel12OrLater() {
    return true;
  }
  @KeepForSdk
  public static boolean isLegacyLevel13OrLater() {
    return true;
  }

  @KeepForSdk
  public static boolean isOreoOrLater() {
    // Each named check compares SDK_INT against that platform's version code, so it is false on
    // any earlier release.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  @KeepForSdk
  public static boolean isPieOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  @KeepForSdk
  public static boolean isAndroid10OrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  @KeepForSdk
  public static boolean isAndroid11OrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  @KeepForSdk
  public static boolean isAndroid12OrLater() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      return true;

    // Below SDK_INT R no codename is considered, so preview detection applies only to builds one
    // level lower.
    if (!isAndroid11OrLater())
      return false;

    String mSdkReleaseVersion = Build.VERSION.CODENAME;
    // Only a one-letter codename from S to Z counts; a release build's codename REL has three
    // letters and gives false.
    return (mSdkReleaseVersion.length() == 1 && mSdkReleaseVersion.charAt(0) >= 'S' && mSdkReleaseVersion.charAt(0) <= 'Z');
  }

  @KeepForSdk
  public static boolean isAndroid13OrLater() {
    // Release builds of API level 33 and above are decided by SDK_INT. Otherwise only the first
    // letter of the codename decides here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
      return true;

    // A preview counts only if it already passes the 12 check.
    if (!isAndroid12OrLater())
      return false;

    String mSdkReleaseVersion = Build.VERSION.CODENAME;
    // Only the first letter is checked here, with no length test: on an S build REL fails because
    // R comes before T, while any codename starting with T to Z passes.
    return (mSdkReleaseVersion.charAt(0) >= 'T' && mSdkReleaseVersion.charAt(0) <= 'Z');
  }
}
