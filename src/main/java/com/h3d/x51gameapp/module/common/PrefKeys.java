/*
 * Only string constants naming stored values, so whoever writes a value and whoever reads it agree
 * on one literal. Most values are the snake_case form of their names, and changing one leaves what
 * was stored under the old text unreachable.
 */
package com.h3d.x51gameapp.module.common;

/**
 * Keys of values kept in the app's default preferences file (SpUtils), and of the version-config
 * file.
 */
public class PrefKeys {
    /**
     * SP_KEY_SOCIAL_NOTICE_SYSTEM and socialNoticeSystem differ by the sp_key_ prefix in their
     * values, so they address two separate entries.
     */
    public static final String SP_KEY_SOCIAL_NOTICE_SYSTEM = "sp_key_social_notice_system";
    public static final String X5APP_GAME_FRIEND_LAST_SELECT_ID = "x5app_game_friend_last_select_id";
    public static final String deleteAllX52MsgIdRecord = "delete_all_x52_msg_id_record";
    public static final String deleteAllX5mobileMsgIdRecord = "delete_all_x5mobile_msg_id_record";
    public static final String globalHallDisturb = "global_hall_disturb";
    /**
     * Four separate history keys that differ only in their suffix, so each keeps its own stored
     * list.
     */
    public static final String historyExpressionX51 = "history_expression_x51";
    public static final String historyExpressionX52 = "history_expression_x52";
    public static final String historyExpressionX5App = "history_expression_x5app";
    public static final String historyExpressionX5M = "history_expression_x5m";
    public static final String lastLoginInfo = "last_login_info";
    public static final String recordAppEnterNoFirst = "record_app_enter_no_first";
    public static final String socialNoticeSystem = "social_notice_system";
    public static final String testLoginType = "test_login_type";
    /**
     * The value drops the Key suffix that the constant's name has.
     */
    public static final String x5SupportAbiKey = "x5_support_abi";
    public static final String x5VersionConfig = "x5_version_config";
    public static final String x5VersionConfigKey = "x5_version_config_key";
    public static final String x5appJumpUrl = "x5app_jump_url";
}
