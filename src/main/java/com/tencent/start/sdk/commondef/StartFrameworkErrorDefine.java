/*
 * Holds the integer error codes of the Java framework layer: two module identifiers and a block of
 * codes starting at 50001, most of them named for a response or data item that failed to parse.
 * Every field is a static final int set from a literal, so Java copies the value into the classes
 * that use it. A changed value reaches those callers only after they are recompiled.
 */
package com.tencent.start.sdk.commondef;

public class StartFrameworkErrorDefine {
    /**
     * Both identifiers equal 6, so a bare 6 cannot show which of the two was meant.
     */
    public static final int ErrorModule_CLIENT_ANDORID = 6;
    public static final int START_ERROR_SUB_MODULE_JAVA_FRAMEWORK = 6;
    public static final int START_ERROR_CODE_INIT_MSG_TRANSFER_SOCKET_FAILED  = 50001;
    public static final int START_ERROR_CODE_AUTH_BY_OPENID_DATA_PARSE_FAILED = 50002;
    public static final int START_ERROR_CODE_AUTH_BY_AUTHCODE_DATA_PARSE_FAILED = 50003;
    /**
     * Numbering jumps from 50003 to 50005; no constant in this class uses 50004.
     */
    public static final int START_ERROR_CODE_GAME_LIST_DATA_PARSE_FAILED = 50005;

    public static final int START_ERROR_CODE_GAME_SERVICE_STATUS_PARSE_FAILED = 50006;
    public static final int START_ERROR_CODE_AREA_SUPPORTED_STATUS_PARSE_FAILED = 50007;
    public static final int START_ERROR_CODE_USER_INFO_PARSE_FAILED = 50008;
    public static final int START_ERROR_CODE_TOKEN_INFO_PARSE_FAILED = 50009;
    public static final int START_ERROR_CODE_GAME_ZONE_LIST_PARSE_FAILED = 50010;

    public static final int START_ERROR_CODE_USER_REMAIN_TIME_INFO_PARSE_FAILED = 50011;
    public static final int START_ERROR_CODE_FEED_BACK_ENCRYPT_PARAM_INFO_PARSE_FAILED = 50012;
    public static final int START_ERROR_CODE_GET_URL_WITH_AUTH_PARAM_INFO_PARSE_FAILED = 50013;
    public static final int START_ERROR_CODE_GET_REDIRECT_URL_PARAM_INFO_PARSE_FAILED = 50014;
    /**
     * The name mixes cases unlike its neighbours, and references must match it exactly.
     */
    public static final int START_ERROR_CODE_USER_Time_INFO_PARSE_FAILED = 50015;
    public static final int START_ERROR_CODE_USER_CONSUME_LIST_PARSE_FAILED = 50016;
    public static final int START_ERROR_CODE_USER_PRESENT_ACTIVITY_TIME_PARSE_FAILED = 50017;
    public static final int START_ERROR_CODE_CHILD_PROTECT_PARSE_FAILED = 50018;
    public static final int START_ERROR_CODE_PRODUCT_LIST_PARSE_FAILED = 50019;
    public static final int START_ERROR_CODE_MINI_PROGRAM_QR_CODE_PARSE_FAILED = 50020;
    public static final int START_ERROR_CODE_GAME_CONTROLLER_INFO_PARSE_FAILED = 50021;
    public static final int START_ERROR_CODE_TEMP_TOKEN_DATA_PARSE_FAILED = 50022;
    public static final int START_ERROR_CODE_AUTH_BY_PASSWORD_DATA_PARSE_FAILED = 50023;
    public static final int START_ERROR_CODE_GET_URL_PARAM_INFO_PARSE_FAILED = 50024;
    public static final int START_ERROR_CODE_DETECT_DECODE_ABILITY_PARSE_FAILED = 50025;
    public static final int START_ERROR_CODE_PAYCHANNEL_CONFIG_PARSE_FAILED = 50026;
    public static final int START_ERROR_CODE_HTTP_GET_RESPONSE_PARSE_FAILED = 50027;
    public static final int START_ERROR_CODE_HTTP_POST_RESPONSE_PARSE_FAILED = 50028;
    public static final int START_ERROR_CODE_START_LOGIN_QR_CODE_PARSE_FAILED = 50029;
    public static final int START_ERROR_CODE_AUTH_BY_START_QR_CODE_FAILED = 50030;

    /**
     * This follows 50030 directly, while 50031 is declared at the end of the class.
     */
    public static final int START_ERROR_CODE_ACCOUNT_RECALL_FAILED = 50032;

    public static final int START_ERROR_CODE_POPUP_WINDOW_PARSE_FAILED = 50033;
    public static final int START_ERROR_CODE_QUERY_COUPONS_PARSE_FAILED = 50034;
    public static final int START_ERROR_CODE_REQUEST_MB_URL_PARSE_FAILED = 50035;
    /**
     * Declared out of numeric order: it fills the 50031 slot between 50030 and 50032. The highest
     * value in use is 50035, so check the whole class before choosing a new code.
     */
    public static final int START_ERROR_CODE_GET_USER_DIALOG_LIST_FAILED = 50031;
}
