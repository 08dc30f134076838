/*
 * Static accessors that keep app settings, flags and cached login data in SharedPreferences
 * through SpUtils, and through SPSafeCommitUtil for the flutterSharedPreferencesPrefs file. Most
 * methods come in save/get pairs that must use the same file and key. Several pairs do so under
 * unrelated-looking names, so match them by the constants, not by the method names. Some file or
 * key names get the current login module's game id or a caller's user id appended, which keeps
 * values per game or per user. Methods that take no Context but touch storage use the foreground
 * Activity from SingletonUISwitcher. When no Activity is shown, they do nothing or return null or
 * an empty list.
 */
package com.h3d.x51gameapp.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.SPSafeCommitUtil;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.common.CommonConstants;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.event.X51AppUpdateProtocolData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.backstack.SingletonUISwitcher;

public class X5SharedPreferencesUtils extends SpUtils{

    /**
     * Log tag for the error and debug messages written by the Activity-based accessors.
     */
    public static final String TAG2 = "X5SharedPreferencesUtils";

    /**
     * Reads the value saveLoginHost writes to the h5BaseUrlSpf file.
     */
    public static String getSavedLoginHost(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.h5BaseUrlSpf, CommonConstants.h5BaseUrlSpfKey);
    }

    /**
     * Stores into the X5OaidPrefs entry that getSavedRegionCode reads back; appending "" turns a
     * null token into the text "null".
     */
    public static void saveSecondaryToken(Context context,String token){
        SpUtils.putStringTo(context,CommonConstants.X5OaidPrefs, CommonConstants.X5OaidPrefsKey,token+"");
    }

    /**
     * Written with the single-key SpUtils.putLong under X5InstallRefererPrefs; getSavedStartTime
     * reads that key back with default 0.
     */
    public static void saveTokenTimestamp(Context context, long timeMillis) {
        SpUtils.putLong(context,CommonConstants.X5InstallRefererPrefs,timeMillis);
    }

    /**
     * Pairs with getSavedServerCode, which reads the same MyAccountPrefs/isUuidPrefs entry.
     */
    public static void saveSecondaryDeviceId(Context context,String token){
        SpUtils.putStringTo(context,CommonConstants.MyAccountPrefs,CommonConstants.isUuidPrefs,token+"");
    }

    public static String getSavedServerCode(Context context) {
        return SpUtils.getStringFrom(context,CommonConstants.MyAccountPrefs,CommonConstants.isUuidPrefs);
    }

    public static String getSavedTimestampedValue(Context context) {
        // A null context yields "" without touching storage; otherwise the stored text comes back
        // with the millisecond prefix that saveTimestampedValue adds.
        if (null==context){
            return "";
        }
        return SpUtils.getStringFrom(context,CommonConstants.x5SharedPreferencesPrefs, CommonConstants.x5SharedPreferencesPrefsKey);
    }

    /**
     * Reads what saveSecondaryToken stores.
     */
    public static String getSavedRegionCode(Context context) {
        return SpUtils.getStringFrom(context,CommonConstants.X5OaidPrefs,CommonConstants.X5OaidPrefsKey);
    }

    /**
     * Reads what saveUpdateTag stores.
     */
    public static String getSavedUpdateTag(Context context) {
        return SpUtils.getStringFrom(context,CommonConstants.x5DisplayIdPrefs,CommonConstants.x5DisplayIdPrefsKey);
    }

    /**
     * Returns -1 when no value is stored under the X5VersionUpdateFailPrefs entry that
     * saveStoredLong writes.
     */
    public static long getStoredLong(Context context) {
        return SpUtils.getLongFrom(context,CommonConstants.X5VersionUpdateFailPrefs,CommonConstants.X5VersionUpdateFailPreKey,-1);
    }

    public static void saveStoredLong(Context context, long value) {
        SpUtils.putLongTo(context,CommonConstants.X5VersionUpdateFailPrefs,CommonConstants.X5VersionUpdateFailPreKey,value);
    }

    /**
     * Reads the single key that saveDefaultChannel fills with GlobalConfig.CUSTOM_SERVER_URL.
     */
    public static String getDefaultChannel(Context context) {
        return SpUtils.getString(context, CommonConstants.isFirstUpdateAppVersionKey);
    }

    /**
     * Returns the stored object only when it is an X51AppUpdateProtocolData; a missing entry or
     * any other type gives null, so callers must null-check.
     */
    public static X51AppUpdateProtocolData getAppUpdateProtocol(Context context){
        Object object = SpUtils.getObject(context, CommonConstants.packageNameSpPrefs);
        if(object instanceof X51AppUpdateProtocolData){
            return (X51AppUpdateProtocolData)object;
        }

        return null;
    }

    public static void saveAppUpdateProtocol(Context context, X51AppUpdateProtocolData updateProtocolData){
        SpUtils.putObject(context, CommonConstants.packageNameSpPrefs, updateProtocolData);
    }

    public static void saveLoginHost(Context context,String data) {
        SpUtils.putStringTo(context, CommonConstants.h5BaseUrlSpf, CommonConstants.h5BaseUrlSpfKey,data+"" );
    }


    /**
     * The int is stored as its decimal text, so 3 becomes "3"; getSavedLevelCode and
     * getSavedSessionId return that string, not an int.
     */
    public static void saveLevelCode(Context context, int status) {
        SpUtils.putStringTo(context, CommonConstants.versionUpdatePrefs, CommonConstants.loginPolicyUpdateVersionPrefsKey, status+"");
    }

    /**
     * Pairs with setAgreementAccepted on isFirstUpdateNeedLoginRolePreKey.
     */
    public static boolean isAgreementAccepted(Context mContext) {
        return SpUtils.getBoolean(mContext,CommonConstants.isFirstUpdateNeedLoginRolePreKey);
    }

    public static void setAgreementAccepted(Context context, boolean accepted) {
        SpUtils.putBoolean(context, CommonConstants.isFirstUpdateNeedLoginRolePreKey, accepted);
    }

    /**
     * Pairs with getSavedDeviceName on the x5SplashImgPrefs entry; the value is passed on without
     * the null-to-text conversion some savers here apply.
     */
    public static void saveDeviceName(Context context, String deviceName) {
        SpUtils.putStringTo(context, CommonConstants.x5SplashImgPrefs,CommonConstants.x5SplashImgPrefsKey,deviceName);
    }

    public static String getSavedDeviceName(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.x5SplashImgPrefs,CommonConstants.x5SplashImgPrefsKey);
    }

    /**
     * Read back by getSavedPlatformKey.
     */
    public static void savePlatformKey(Context context, String sdCard) {
        SpUtils.putStringTo(context, CommonConstants.x5VersionSuccessPrefs,CommonConstants.x5VersionSuccessPrefsKey,sdCard);
    }

    /**
     * Writes loginIsGameRolePreKey, which hasAcceptedPrivacy reads back.
     */
    public static void setNotificationFlag(Context context,boolean loginIsGameRoleFlag) {
        SpUtils.putBoolean(context, CommonConstants.loginIsGameRolePreKey,loginIsGameRoleFlag);
    }

    /**
     * The game-id-keyed accessors call this on every read and write, so the id current at that
     * moment picks the entry.
     */
    public static LoginView getLoginModule() {
        return  ModuleManager.getInstance().getModule(LoginView.class);
    }

    /**
     * The key is pagesetFirsetPrefsName followed by the game id, so game id 7 gives the prefix
     * plus "7"; hasUserScopedFlag sees the flag only while the same id is current.
     */
    public static void setUserScopedFlag(Context context) {
        SpUtils.putBoolean(context.getApplicationContext(),CommonConstants.pagesetFirsetPrefsName+getLoginModule().getGameId(),true);
    }

    /**
     * Copies GlobalConfig.CUSTOM_SERVER_URL as it is, even when empty, unlike saveChannelCode,
     * which skips an empty value.
     */
    public static void saveDefaultChannel(Context context) {
        SpUtils.putString(context,
                CommonConstants.isFirstUpdateAppVersionKey,
				GlobalConfig.CUSTOM_SERVER_URL);
    }

    /**
     * Reads the flag that setUserScopedFlag wrote for the game id current now.
     */
    public static boolean hasUserScopedFlag(Context context) {
        return SpUtils.getBoolean(context.getApplicationContext(), CommonConstants.pagesetFirsetPrefsName+getLoginModule().getGameId());
    }

    /**
     * Reads the key saveChannelCode writes; that key keeps its old value when the configured URL
     * was empty.
     */
    public static String getChannelCode(Context mContext) {
        return SpUtils.getString(mContext.getApplicationContext(), CommonConstants.currentChannelPacketName);
    }

    /**
     * Read back by getBottomTableConfig and its alias getBottomTableCache.
     */
    public static void saveBottomTableConfig(Context context, String tips) {
        SpUtils.putStringTo(context, CommonConstants.x5BottomDynamicTabPrefs,CommonConstants.x5BottomDynamicTabPrefsKey,tips);
    }

    public static String getBottomTableConfig(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.x5BottomDynamicTabPrefs,CommonConstants.x5BottomDynamicTabPrefsKey);
    }

    /**
     * The file name, not the key, carries the game id, so each game id gets its own file;
     * getUserIdList parses this entry.
     */
    public static void saveUserScopedEntry(Context context,String entry) {
        SpUtils.putStringTo(context,CommonConstants.userScopedPrefsName+getLoginModule().getGameId(),CommonConstants.userScopedPrefsKey, entry);
    }

    public static String getSavedUserScopedEntry(Context context) {
        return SpUtils.getStringFrom(context,CommonConstants.userScopedPrefsName+getLoginModule().getGameId(),CommonConstants.userScopedPrefsKey);
    }

    /**
     * Reads the same flutterSharedPreferencesPrefs entry as getSavedLoginData, defaulting to "".
     */
    public static String getSavedAccountInfo(Context context) {
        return SPSafeCommitUtil.Companion.getInstance(context,CommonConstants.flutterSharedPreferencesPrefs).getString(CommonConstants.flutterKeyX5GameLoginRoleInfoPreKey,"");
    }

    public static String getSavedLevelCode(Context mContext) {
        return SpUtils.getStringFrom(mContext, CommonConstants.versionUpdatePrefs, CommonConstants.loginPolicyUpdateVersionPrefsKey);
    }

    /**
     * Reads the existingSizeSpf entry through the foreground Activity; returns null, not "", when
     * no Activity is shown.
     */
    public static String getActivityCachedValue(){


        // 获取当前Activity
        Activity currentActivity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        if (currentActivity == null) {
            return null;
        }

        // 从SP中读取参数
        return SpUtils.getStringFrom(currentActivity,CommonConstants.existingSizeSpf,CommonConstants.existingSizeSpfKey);
    }

    /**
     * Shares the versionUpdatePrefs file with the level code but uses the versionUpdatePrefsId
     * key; getLastSyncTime returns -1 until something is stored.
     */
    public static void saveLastSyncTime(Context context, long loginRoleInfo) {
        SpUtils.putLongTo(context, CommonConstants.versionUpdatePrefs,CommonConstants.versionUpdatePrefsId, loginRoleInfo);
    }

    public static long getLastSyncTime(Context context) {
        return SpUtils.getLongFrom(context, CommonConstants.versionUpdatePrefs, CommonConstants.versionUpdatePrefsId, -1);
    }

    /**
     * Writes matchHasShowGuideViewPrefs, which isVFlagEnabled reads back.
     */
    public static void setVEnabled(Context mContext, boolean goFlag) {
        SpUtils.putBoolean(mContext.getApplicationContext(),CommonConstants.matchHasShowGuideViewPrefs, goFlag);
    }

    /**
     * Pairs with getSavedPlatformBaseUrl; a null state is stored as the text "null".
     */
    public static void savePlatformBaseUrl(Context mContext, String state) {
        SpUtils.putStringTo(mContext, CommonConstants.h5BaseUrlDataSpf, CommonConstants.h5BaseUrlDataSpfKey,state+"");
    }

    public static String getSavedPlatformBaseUrl(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.h5BaseUrlDataSpf, CommonConstants.h5BaseUrlDataSpfKey);
    }

    /**
     * Returns the raw &-joined id text from the zuijinGamelist file for the current game id,
     * written by saveUserScopedString and parsed by getCachedUserIdList.
     */
    public static String getRawUserIdList(Context context) {
        return SpUtils.getStringFrom(context,CommonConstants.zuijinGamelistPrefsName+getLoginModule().getGameId(),CommonConstants.zuijinGamelistPrefsKey);
    }

    public static void saveTimestampedValue(Context context,String message) {
        if (null==context){
            return;
        }

        long l = System.currentTimeMillis();
        // An empty or null message clears the entry to ""; otherwise the current millis and an
        // underscore are put in front, so time 1000 and "abc" store "1000_abc".
        message = TextUtils.isEmpty(message) ? "" : l + "_" + message;
        SpUtils.putStringTo(context, CommonConstants.x5SharedPreferencesPrefs, CommonConstants.x5SharedPreferencesPrefsKey,message);
    }

    /**
     * Written with the single-key SpUtils.putString, while getLoginResInfo reads
     * flutterX5loginResPreKey from the flutterSharedPreferencesPrefs file via SPSafeCommitUtil;
     * which file SpUtils.putString uses decides whether that read sees this write.
     */
    public static void saveLoginResInfo(Context context, String loginResInfo) {
        SpUtils.putString(context, CommonConstants.flutterX5loginResPreKey, loginResInfo);
    }

    /**
     * The default here is 0, unlike the -1 used by getStoredLong and getLastSyncTime, so 0 means
     * unset.
     */
    public static long getSavedStartTime(Context context) {
        return SpUtils.getLong(context, CommonConstants.X5InstallRefererPrefs,0);
    }

    public static void saveActivityValue(String value) {
        // 获取当前Activity
        Activity currentActivity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        // Nothing is stored when no Activity is in front; "" + value stores a null value as
        // "null".
        if (currentActivity == null) {
            return;
        }

        // 保存参数到SP中
        SpUtils.putStringTo(currentActivity,CommonConstants.existingSizeSpf,CommonConstants.existingSizeSpfKey, "" + value);
    }

    /**
     * Writes into a file named h5RootUrlPrefs plus userId, one per user; getCachedLoginResList
     * parses that entry as a JSON array of ChatCacheUtil.CacheEntry, so the value must be in that
     * form.
     */
    public static void saveActivityScopedValue(String value, String userId) {
        // 检查参数有效性
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(userId)) {
            // Both value and userId must be non-empty; otherwise an error is logged and nothing is
            // written.
            LogUtils.error(TAG2, "保存失败：参数不能为空");
            return;
        }

        // 获取当前Activity
        Activity currentActivity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        LogUtils.debug(TAG2, "getLoginRes????info mContent==" + currentActivity);
        if (currentActivity == null) {
            return;
        }

        // 保存参数到SP中
        SpUtils.putStringTo(currentActivity, CommonConstants.h5RootUrlPrefs + userId, CommonConstants.h5RootUrlKeyPrefsKey, "" + value);
    }

    /**
     * Uses the h5RootUrlPrefs file without a user suffix, so it cannot collide with the per-user
     * files from saveActivityScopedValue, whose userId is never empty; getSavedPlatformCode reads
     * it.
     */
    public static void savePlatformCode(Context context, String sdCard) {
        SpUtils.putStringTo(context, CommonConstants.h5RootUrlPrefs,CommonConstants.h5RootUrlKeyPrefsKey,"" + sdCard);
    }

    /**
     * Pairs with getSavedWeChatCode; null becomes "null".
     */
    public static void saveWeChatCode(Context context, String sdCard) {
        SpUtils.putStringTo(context, CommonConstants.isVersioncodePrefs,CommonConstants.versioncodePrefsKey,sdCard+"");
    }

    /**
     * Stored as text, so 3 becomes "3"; getSavedMaxRetryCount returns the string.
     */
    public static void saveMaxRetryCount(Context context, int retryCount) {
        SpUtils.putStringTo(context, CommonConstants.isWxpreferencedId,CommonConstants.isWxpreferencedIdKey,retryCount+"");
    }

    public static String getSavedMaxRetryCount(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.isWxpreferencedId,CommonConstants.isWxpreferencedIdKey);
    }

    /**
     * Read back by getSavedUpdateTag.
     */
    public static void saveUpdateTag(Context context, String data) {
        SpUtils.putStringTo(context, CommonConstants.x5DisplayIdPrefs,CommonConstants.x5DisplayIdPrefsKey,data+"");
    }

    /**
     * Pairs with setZEnabled on socialPlayerOutlineShowDlgPrefs; the application context is taken
     * first, so a null context throws NullPointerException.
     */
    public static boolean isZFlagEnabled(Context mContext) {
        return  SpUtils.getBoolean(mContext.getApplicationContext(),CommonConstants.socialPlayerOutlineShowDlgPrefs);
    }

    /**
     * Pairs with setAutoLoginEnabled on showReadWritePerssPrefs.
     */
    public static boolean isAutoLoginEnabled(Context context) {
        return  SpUtils.getBoolean(context.getApplicationContext(),CommonConstants.showReadWritePerssPrefs);
    }

    public static void setZEnabled(Context context, boolean zFlag) {
        SpUtils.putBoolean(context.getApplicationContext(), CommonConstants.socialPlayerOutlineShowDlgPrefs, zFlag);
    }

    /**
     * The value comes before the key in the arguments; the caller's key picks the entry inside the
     * nameSaveHistoryExpressionPrefersKey file, which getSavedValueByKey reads back.
     */
    public static void saveKeyValue(Context context, String value, String key) {
        SpUtils.putStringTo(context, CommonConstants.nameSaveHistoryExpressionPrefersKey, key, value);
    }

    public static void setAutoLoginEnabled(Context context, boolean isAutoLogin) {
        SpUtils.putBoolean(context.getApplicationContext(), CommonConstants.showReadWritePerssPrefs, isAutoLogin);
    }

    /**
     * Reads the key that setWeChatEnabled writes.
     */
    public static boolean isWxFlagEnabled(Context mContext) {
        return SpUtils.getBoolean(mContext.getApplicationContext(),CommonConstants.matchHasLeftSlideShowStagePrefs);
    }

    // 将以 & 分隔的ID串解析为整数列表
    public static ArrayList<Integer> getCachedUserIdList(Context mContext) {
        ArrayList<Integer> gamelist = new ArrayList<>();
        String rawUserIdList = getRawUserIdList(mContext);
        // An empty stored string gives an empty list. split drops trailing empty pieces and the
        // loop skips inner ones, so "12&&34&" yields [12, 34]. A non-numeric piece makes
        // Integer.parseInt throw NumberFormatException out to the caller.
        if (rawUserIdList.equals("")) {
            gamelist = new ArrayList<>();
        } else {
            String[] s = rawUserIdList.split("&");
            for (int i = 0; i < s.length; i++) {
                if (!s[i].equals("")) gamelist.add(Integer.parseInt(s[i]));
            }
        }
        return gamelist;
    }

    /**
     * Writes loginAgreeXyPrefs, which isBackgroundEnabled reads.
     */
    public static void setBackgroundEnabled(Context mContext, boolean bgFlag) {
        SpUtils.putBoolean(mContext.getApplicationContext(), CommonConstants.loginAgreeXyPrefs, bgFlag);
    }

    /**
     * Writes matchHasLeftSlideShowStagePrefs, which isWxFlagEnabled reads.
     */
    public static void setWeChatEnabled(Context context, boolean isVFlag) {
        SpUtils.putBoolean(context.getApplicationContext(), CommonConstants.matchHasLeftSlideShowStagePrefs, isVFlag);
    }

    // 将以 & 分隔的ID串解析为整数列表
    public static ArrayList<Integer> getUserIdList(Context mContext) {
        ArrayList<Integer> gamelist = new ArrayList<>();
        // Same parsing as getCachedUserIdList, but over the per-game entry from
        // saveUserScopedEntry instead of the zuijinGamelist one.
        String rawUserIdList = getSavedUserScopedEntry(mContext);
        if (rawUserIdList.equals("")) {
            gamelist = new ArrayList<>();
        } else {
            String[] s = rawUserIdList.split("&");
            for (int i = 0; i < s.length; i++) {
                if (!s[i].equals("")) gamelist.add(Integer.parseInt(s[i]));
            }
        }
        return gamelist;
    }

    /**
     * Pairs with setXEnabled on matchHasRightSlideShowSongTextPrefs.
     */
    public static boolean isXFlagEnabled(Context mContext) {
        return SpUtils.getBoolean(mContext.getApplicationContext(),CommonConstants.matchHasRightSlideShowSongTextPrefs);
    }

    public static void setXEnabled(Context context, boolean isXFlag) {
        SpUtils.putBoolean(context.getApplicationContext(), CommonConstants.matchHasRightSlideShowSongTextPrefs, isXFlag);
    }

    /**
     * Reads flutterTokenPreKEy from flutterSharedPreferencesPrefs with a "" default;
     * clearSavedAccount resets it to "", and getUserToken and getToken return this same value.
     */
    public static String getSavedAccountKey(Context context) {
        return SPSafeCommitUtil.Companion.getInstance(context,CommonConstants.flutterSharedPreferencesPrefs).getString(CommonConstants.flutterTokenPreKEy,"");
    }

    /**
     * Reads loginIsGameRolePreKey, the flag that setNotificationFlag writes.
     */
    public static boolean hasAcceptedPrivacy(Context mContext) {
        return SpUtils.getBoolean(mContext,CommonConstants.loginIsGameRolePreKey);
    }

    /**
     * Pairs with setProtocolChecked on reviewServerFlag.
     */
    public static boolean isPrivacyChecked(Context mContext) {
        return SpUtils.getBoolean(mContext, CommonConstants.reviewServerFlag);
    }

    public static void setProtocolChecked(Context mContext, boolean checked) {
        SpUtils.putBoolean(mContext, CommonConstants.reviewServerFlag, checked);
    }

    public static void clearSavedAccount(Context context) {
        if (null==context){
            return;
        }
        // Overwrites the token with "" through safePut rather than removing the key, so
        // getSavedAccountKey then returns "" just as if nothing had been saved.
        SPSafeCommitUtil.Companion.getInstance(context,CommonConstants.flutterSharedPreferencesPrefs).safePut(CommonConstants.flutterTokenPreKEy,"");
    }

    public static boolean isBackgroundEnabled(Context mContext) {
        return SpUtils.getBoolean(mContext.getApplicationContext(),CommonConstants.loginAgreeXyPrefs);
    }

    /**
     * Reads the key that setVEnabled writes.
     */
    public static boolean isVFlagEnabled(Context mContext) {
        return SpUtils.getBoolean(mContext.getApplicationContext(),CommonConstants.matchHasShowGuideViewPrefs);
    }

    public static String getSavedPlatformKey(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.x5VersionSuccessPrefs,CommonConstants.x5VersionSuccessPrefsKey);
    }

    public static String getSavedPlatformCode(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.h5RootUrlPrefs,CommonConstants.h5RootUrlKeyPrefsKey);
    }

    public static String getSavedWeChatCode(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.isVersioncodePrefs,CommonConstants.versioncodePrefsKey);
    }

    public static void saveChannelCode(Context mContext) {
        // Only a non-empty CUSTOM_SERVER_URL is written, so an earlier saved channel survives an
        // empty config.
        if(!TextUtils.isEmpty(GlobalConfig.CUSTOM_SERVER_URL)) {
            SpUtils.putString(mContext,
                    CommonConstants.currentChannelPacketName,
                    GlobalConfig.CUSTOM_SERVER_URL);
        }
    }

    /**
     * Reads the entry that saveKeyValue wrote under the same key.
     */
    public static String getSavedValueByKey(Context context, String key) {
        return SpUtils.getStringFrom(context, CommonConstants.nameSaveHistoryExpressionPrefersKey, key);
    }

    public static void saveUserScopedString(Context context,String entry) {
        // Writes the per-game zuijinGamelist entry that getRawUserIdList returns;
        // getCachedUserIdList expects ids joined by &, such as "12&34".
        SpUtils.putStringTo(context,CommonConstants.zuijinGamelistPrefsName+getLoginModule().getGameId(),CommonConstants.zuijinGamelistPrefsKey, entry);
    }

    /**
     * An empty userId, no foreground Activity, an empty stored entry, a JSON null or any parse
     * exception each yields Collections.emptyList(), which cannot be modified, so callers must
     * copy it before adding to it.
     */
    public static List<ChatCacheUtil.CacheEntry> getCachedLoginResList(String userId) {
        // 检查参数有效性
        if (TextUtils.isEmpty(userId)) {
            LogUtils.error(TAG2, "获取失败：用户ID为空");
            return Collections.emptyList();
        }

        // 获取当前Activity
        Activity currentActivity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        LogUtils.debug(TAG2, "getLoginRes????info mContent==" + currentActivity);
        if (currentActivity == null) {
            return Collections.emptyList();
        }

        try {
            // 读取参数
            String sp = SpUtils.getStringFrom(currentActivity, CommonConstants.h5RootUrlPrefs+userId, CommonConstants.h5RootUrlKeyPrefsKey);

            if (TextUtils.isEmpty(sp)) {
                return Collections.emptyList();
            }

            // 解析Json数组
            List<ChatCacheUtil.CacheEntry> chatEntities = new Gson().fromJson(sp,
                    new TypeToken<List<ChatCacheUtil.CacheEntry>>() {
                    }.getType());

            return chatEntities !=null ? chatEntities : Collections.emptyList();

        } catch (Exception e) {
            LogUtils.error(TAG2, "解析缓存数据异常" + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * Prefers the JSON stored under flutterX5loginResPreKey in flutterSharedPreferencesPrefs and
     * falls back to the in-memory X5LoginModule result when that entry is empty. Returns null when
     * there is no Activity or no data, and also on any exception, such as malformed JSON, which is
     * swallowed without logging.
     */
    public static X5LoginResInfoBean getLoginResInfo() {
        String result = null;
        try {
            Activity currentActivity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
            LogUtils.debug(TAG2, "getLoginRes????info mContent==" + currentActivity);
            if (null == currentActivity) {
                return null;
            }

            result = SPSafeCommitUtil.Companion.getInstance(currentActivity, CommonConstants.flutterSharedPreferencesPrefs).getString(CommonConstants.flutterX5loginResPreKey, "");
            if (!TextUtils.isEmpty(result)) {
                Gson gson = new Gson();
                X5LoginResInfoBean loginResInfoBean = gson.fromJson(result, X5LoginResInfoBean.class);
                LogUtils.debug(TAG2, "getLoginRes????info==" + result + "");
                return loginResInfoBean;
            } else {
                X5LoginModule x5LoginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
                if (x5LoginModule != null && x5LoginModule.getLoginResInfo() != null) {
                    LogUtils.debug(TAG2, "getLoginRes????info==x5LoginModule?????");
                    return x5LoginModule.getLoginResInfo();
                }

                LogUtils.debug(TAG2, "getLoginRes????NULL");
                return null;
            }


        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Same entry as getSavedAccountInfo.
     */
    public static String getSavedLoginData(Context mContext) {
        return SPSafeCommitUtil.Companion.getInstance(mContext, CommonConstants.flutterSharedPreferencesPrefs).getString(CommonConstants.flutterKeyX5GameLoginRoleInfoPreKey, "");
    }

    /**
     * Alias of getBottomTableConfig.
     */
    public static String getBottomTableCache(Context context) {
        return getBottomTableConfig(context);
    }

    /**
     * Returns the level code text that saveLevelCode stored under versionUpdatePrefs.
     */
    public static String getSavedSessionId(Context context) {
        return getSavedLevelCode(context);
    }

    /**
     * Alias of getSavedAccountKey.
     */
    public static String getUserToken(Context context) {
        return getSavedAccountKey(context);
    }

    /** The operating region (env_area) the launch config gave; read by getSavedToken. */
    public static void saveLocalTag(Context context, String envArea) {
        SpUtils.putStringTo(context, CommonConstants.envAreaPrefs, CommonConstants.envAreaPrefsKey, envArea + "");
    }

    public static String getSavedToken(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.envAreaPrefs, CommonConstants.envAreaPrefsKey);
    }

    /** "1" turns on the web pages' debug log (window.Vlog); read by getSavedDeviceId. */
    public static void saveSecondaryId(Context context, String flag) {
        SpUtils.putStringTo(context, CommonConstants.webLogPrefs, CommonConstants.webLogPrefsKey, flag);
    }

    public static String getSavedDeviceId(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.webLogPrefs, CommonConstants.webLogPrefsKey);
    }

    /**
     * Pairs with getResourceIconsConfig; the text is stored as given, without parsing.
     */
    public static void saveResourceIconsConfig(Context context, String iconsJson) {
        SpUtils.putStringTo(context, CommonConstants.resourceIconsPrefs, CommonConstants.resourceIconsPrefsKey, iconsJson);
    }

    public static String getResourceIconsConfig(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.resourceIconsPrefs, CommonConstants.resourceIconsPrefsKey);
    }

    /**
     * Pairs with getVConsoleEnable; the string is stored as given.
     */
    public static void saveVConsoleEnable(Context context, String enable) {
        SpUtils.putStringTo(context, CommonConstants.vConsolePrefs, CommonConstants.vConsolePrefsKey, enable);
    }

    public static String getVConsoleEnable(Context context) {
        return SpUtils.getStringFrom(context, CommonConstants.vConsolePrefs, CommonConstants.vConsolePrefsKey);
    }

    /**
     * Unlike the savers that append "", this hands the argument to SpUtils unchanged.
     */
    public static void saveLayaServerUrl(Context context, String serverUrl) {
        SpUtils.putStringTo(context, CommonConstants.layaServerUrlPrefs, CommonConstants.layaServerUrlPrefsKey, serverUrl);
    }

    public static void saveRegionName(Context context, String regionName) {
        SpUtils.putStringTo(context, CommonConstants.regionNamePrefs, CommonConstants.regionNamePrefsKey, regionName);
    }

    /**
     * Sets setupAdsShownPrefsKey to true; nothing in this class sets it back to false.
     */
    public static void markSetupAdsShown(Context context) {
        SpUtils.putBoolean(context, CommonConstants.setupAdsShownPrefsKey, true);
    }

    /**
     * Alias of getLoginResInfo, with the same null cases.
     */
    public static X5LoginResInfoBean getLoginInfo() {
        return getLoginResInfo();
    }

    /**
     * Alias of getSavedAccountKey, the same value getUserToken returns.
     */
    public static String getToken(Context context) {
        return getSavedAccountKey(context);
    }
}
