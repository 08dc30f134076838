package com.h3d.x51gameapp.application;

import android.content.Context;
import android.os.Build;

import com.h3d.x51app.framework.utils.NetworkUtils;
import com.tencent.qqxwandroid.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-wide constants and the few process-wide values the app sets at run time (storage folders,
 * flags). Folder paths are filled by DefaultStorageProvider.
 */
public class AppConstants {

    // identity of this client
    public static final String appPackageName = "com.tencent.qqxwandroid";
    public static int appId = 1;
    public static int platform = 1;
    public static int appType = 1;
    public static int clientVersion = 1;
    public static int versionCode = 1;
    public static String versionName = "1.0";
    public static String language = "zh_CN";
    public static String userToken = "";

    // storage folders, set by DefaultStorageProvider
    public static String imageCacheDirectory = "";
    public static String cachedAccount = "";
    public static String cachedSessionA = "";
    public static String cachedUserId = "";
    public static String cachedUserName = "";
    public static String voiceMessageFileName = "";
    public static String matchResourceName = "";
    public static final String xltDirName = "xlt";

    // run-time flags
    public static boolean debugEnabled = false;
    public static boolean disabledFlag = false;
    public static boolean enabledFlag = true;
    public static boolean edgePanEnabled = true;

    public static final String ACCOUNT_SWITCH_FLAG = "account_switch_flag";
    public static final String mgcBackAction = "com.tencent.qqxwandroid.action.MGC_BACK";
    /** Keepalive alarm period, milliseconds. */
    public static final long largeLimit = 5 * 60 * 1000L;

    // chat input: a #tag is removed whole when the cursor ends one of these lengths
    public static final int levelCount = 6;
    public static final int pageRows = 4;

    // web pages: agreement pages and page routes the web views look for in a URL
    public static String mainPageUrl = "";
    public static String privacyRuleUrl = "";
    public static String rulePreviewUrl = "";
    public static String childrenPrivacyUrl = "";
    public static String contractUrl = "";
    public static String icpRecordUrl = "";
    public static final String MALL_CENTER_NAME = "mall_center";
    public static final String MAIN_CARD_PAGE_ROUTE = "#/main_card";
    public static final String SHARE_CARD_PAGE_ROUTE = "#/share_card";
    public static final String shareCardPageRoute = SHARE_CARD_PAGE_ROUTE;
    public static final String SHOW_NEW_CARD_PAGE_ROUTE = "#/show_new_card";
    public static final String[] ROLE_CARD_PAGE_ROUTES = {"#/rolecard", "#/role_card_all"};
    public static final String[] roleCardPageRoutes = ROLE_CARD_PAGE_ROUTES;
    public static final String webX5CardCollectUrl = "#/card_collect";
    public static final String webX5CardCollectGainUrl = "#/card_collect_gain";
    public static final String webX5CloudRenderUrl = "#/cloud_render";
    /** URL parts of pages that are opened without the normal page handling. */
    public static final String[] pendingItems = {"#/pending", "#/pay"};

    // flame (friendship heat) level icons, level 1 first
    public static final int[] hmDrawableIds = {R.drawable.x5_flame_level_1, R.drawable.x5_flame_level_2,
            R.drawable.x5_flame_level_3, R.drawable.x5_flame_level_4, R.drawable.x5_flame_level_5};
    public static final int[] hmHighlightDrawableIds = {R.drawable.x5_flame_level_dark_1, R.drawable.x5_flame_level_dark_2,
            R.drawable.x5_flame_level_dark_3, R.drawable.x5_flame_level_dark_4, R.drawable.x5_flame_level_dark_5};
    public static final int[] FLAME_ICONS = hmDrawableIds;

    /** The device facts the sign-in SDK may report, as JSON. */
    public static String buildDeviceInfoJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("network", NetworkUtils.getNetworkType(context));
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** Which device facts the sign-in SDK may collect itself, as JSON: none. */
    public static String buildCapabilityJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", false);
            json.put("model", false);
            json.put("os_version", false);
            json.put("network", false);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
