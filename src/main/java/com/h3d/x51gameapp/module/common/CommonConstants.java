/*
 * Only string constants: preference file names and the keys stored in them, so the code that
 * writes a value and the code that reads it use one literal. Each value is the snake_case form of
 * its name, with two exceptions. The Flutter file name must match exactly the file the Flutter
 * shared_preferences plugin opens. The flutter keys carry that plugin's "flutter." prefix in the
 * value itself. Changing any value leaves data stored under the old text unreachable.
 */
package com.h3d.x51gameapp.module.common;

/**
 * Preference file names and keys used by X5SharedPreferencesUtils. Names ending in Prefs, Spf or
 * PrefsName are files, the rest keys; flutter* keys live in the file the Flutter side reads, under
 * its "flutter." prefix.
 */
public class CommonConstants {
    /**
     * Up to zuijinGamelistPrefsName the constants are sorted by name, uppercase before lowercase,
     * which is why a key can come before its file, as X5VersionUpdateFailPreKey does before
     * X5VersionUpdateFailPrefs.
     */
    public static final String MyAccountPrefs = "my_account_prefs";
    public static final String X5InstallRefererPrefs = "x5_install_referer_prefs";
    /**
     * X5OaidPrefs names the file, and X5OaidPrefsKey names the entry stored inside it.
     */
    public static final String X5OaidPrefs = "x5_oaid_prefs";
    public static final String X5OaidPrefsKey = "x5_oaid_prefs_key";
    /**
     * Shares its stem with the file X5VersionUpdateFailPrefs on the next line, and ends in PreKey
     * rather than PrefsKey.
     */
    public static final String X5VersionUpdateFailPreKey = "x5_version_update_fail_pre_key";
    public static final String X5VersionUpdateFailPrefs = "x5_version_update_fail_prefs";
    /**
     * No file constant here shares this key's stem, so which file it is read from is decided where
     * it is used.
     */
    public static final String currentChannelPacketName = "current_channel_packet_name";
    public static final String existingSizeSpf = "existing_size_spf";
    public static final String existingSizeSpfKey = "existing_size_spf_key";
    /**
     * The value already starts with "flutter.", so Android code that reads
     * FlutterSharedPreferences with this key sees the entry the Flutter side writes under
     * key_x5_game_login_role_info_pre_key.
     */
    public static final String flutterKeyX5GameLoginRoleInfoPreKey = "flutter.key_x5_game_login_role_info_pre_key";
    /**
     * Must equal the file name the Flutter shared_preferences plugin uses on Android, so both
     * sides read and write one store; it is the only value here that is not snake_case.
     */
    public static final String flutterSharedPreferencesPrefs = "FlutterSharedPreferences";
    /**
     * Follows the same prefix rule as the other flutter keys; the name is spelled with KEy, and
     * references must use it as written.
     */
    public static final String flutterTokenPreKEy = "flutter.token_pre_key";
    public static final String flutterX5loginResPreKey = "flutter.x5login_res_pre_key";
    public static final String h5BaseUrlDataSpf = "h5_base_url_data_spf";
    public static final String h5BaseUrlDataSpfKey = "h5_base_url_data_spf_key";
    public static final String h5BaseUrlSpf = "h5_base_url_spf";
    public static final String h5BaseUrlSpfKey = "h5_base_url_spf_key";
    /**
     * Shares the h5RootUrl stem with the file h5RootUrlPrefs, and sorts before it.
     */
    public static final String h5RootUrlKeyPrefsKey = "h5_root_url_key_prefs_key";
    public static final String h5RootUrlPrefs = "h5_root_url_prefs";
    public static final String isFirstUpdateAppVersionKey = "is_first_update_app_version_key";
    public static final String isFirstUpdateNeedLoginRolePreKey = "is_first_update_need_login_role_pre_key";
    public static final String isUuidPrefs = "is_uuid_prefs";
    public static final String isVersioncodePrefs = "is_versioncode_prefs";
    public static final String isWxpreferencedId = "is_wxpreferenced_id";
    public static final String isWxpreferencedIdKey = "is_wxpreferenced_id_key";
    public static final String loginAgreeXyPrefs = "login_agree_xy_prefs";
    public static final String loginIsGameRolePreKey = "login_is_game_role_pre_key";
    public static final String loginPolicyUpdateVersionPrefsKey = "login_policy_update_version_prefs_key";
    public static final String matchHasLeftSlideShowStagePrefs = "match_has_left_slide_show_stage_prefs";
    public static final String matchHasRightSlideShowSongTextPrefs = "match_has_right_slide_show_song_text_prefs";
    public static final String matchHasShowGuideViewPrefs = "match_has_show_guide_view_prefs";
    public static final String nameSaveHistoryExpressionPrefersKey = "name_save_history_expression_prefers_key";
    public static final String packageNameSpPrefs = "package_name_sp_prefs";
    public static final String pagesetFirsetPrefsName = "pageset_firset_prefs_name";
    public static final String reviewServerFlag = "review_server_flag";
    public static final String showReadWritePerssPrefs = "show_read_write_perss_prefs";
    public static final String socialPlayerOutlineShowDlgPrefs = "social_player_outline_show_dlg_prefs";
    /**
     * userScopedPrefsKey sorts before its file, userScopedPrefsName, on the next line.
     */
    public static final String userScopedPrefsKey = "user_scoped_prefs_key";
    public static final String userScopedPrefsName = "user_scoped_prefs_name";
    public static final String versionUpdatePrefs = "version_update_prefs";
    public static final String versionUpdatePrefsId = "version_update_prefs_id";
    public static final String versioncodePrefsKey = "versioncode_prefs_key";
    public static final String x5BottomDynamicTabPrefs = "x5_bottom_dynamic_tab_prefs";
    /**
     * x5BottomDynamicTabPrefs and x5BottomDynamicTabPrefsKey are a file-and-key pair; the other x5
     * names down to x5VersionSuccessPrefsKey pair up the same way.
     */
    public static final String x5BottomDynamicTabPrefsKey = "x5_bottom_dynamic_tab_prefs_key";
    public static final String x5DisplayIdPrefs = "x5_display_id_prefs";
    public static final String x5DisplayIdPrefsKey = "x5_display_id_prefs_key";
    public static final String x5SharedPreferencesPrefs = "x5_shared_preferences_prefs";
    public static final String x5SharedPreferencesPrefsKey = "x5_shared_preferences_prefs_key";
    public static final String x5SplashImgPrefs = "x5_splash_img_prefs";
    public static final String x5SplashImgPrefsKey = "x5_splash_img_prefs_key";
    public static final String x5VersionSuccessPrefs = "x5_version_success_prefs";
    public static final String x5VersionSuccessPrefsKey = "x5_version_success_prefs_key";
    /**
     * Key with the same stem as the file zuijinGamelistPrefsName, which follows it in sort order.
     */
    public static final String zuijinGamelistPrefsKey = "zuijin_gamelist_prefs_key";
    public static final String zuijinGamelistPrefsName = "zuijin_gamelist_prefs_name";
    /**
     * From here on the constants are not sorted but grouped as file then key, each pair sharing a
     * stem: env area, web log, resource icons, v console, laya server url and region name.
     */
    public static final String envAreaPrefs = "env_area_prefs";
    public static final String envAreaPrefsKey = "env_area_prefs_key";
    public static final String webLogPrefs = "web_log_prefs";
    public static final String webLogPrefsKey = "web_log_prefs_key";
    public static final String resourceIconsPrefs = "resource_icons_prefs";
    public static final String resourceIconsPrefsKey = "resource_icons_prefs_key";
    public static final String vConsolePrefs = "v_console_prefs";
    public static final String vConsolePrefsKey = "v_console_prefs_key";
    public static final String layaServerUrlPrefs = "laya_server_url_prefs";
    public static final String layaServerUrlPrefsKey = "laya_server_url_prefs_key";
    public static final String regionNamePrefs = "region_name_prefs";
    public static final String regionNamePrefsKey = "region_name_prefs_key";
    /**
     * A key with no file constant of the same stem in this class.
     */
    public static final String setupAdsShownPrefsKey = "setup_ads_shown_prefs_key";
}
