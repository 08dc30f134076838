/*
 * Holds bracketed tag strings for log messages, grouped by feature such as login, room entry,
 * recharge, gifts, balance and the match streaming stages. X5RequestServer writes its log tags as
 * literal strings such as "X5RequestServer[Net][X5Login]" and does not reference these constants,
 * so editing a value here does not change those tags.
 */
package com.h3d.x51app.framework.network;

public class NetLogTags {
    public static final String X5_LOGIN_TAG = "[X5Login]";
    public static final String ENTER_ROOM_TAG = "[EnterRoom]";
    public static final String RECHARGE_TAG = "[Recharge]";
    public static final String NET_TAG = "[Net]";
    public static final String VIDEO_ENGINE_TAG = "[VideoEngine]";
    public static final String LOGOUT_TAG = "[Logout]";
    public static final String SEND_GIFT_TAG="[SendGift]";
    public static final String BALANCE_TAG = "[Balance]";
    public static final String UI_SWITCH_TAG = "[UISwitch]";
    public static final String MATCH_PREPARE_STREAM_TAG = "[MatchPrepareStream]";
    public static final String MATCH_GVOICE_STREAM_TAG = "[MatchGVoiceStream]";
    public static final String MATCH_LOADING_STREAM_TAG = "[MatchLoadingStream]";
    public static final String MATCH_STREAM_TAG = "[MatchStream]";
    public static final String MATCH_MESSAGE_TAG = "[MatchMessage]";
    public static final String DEBUG_KEYBOARD_TAG = "[DEBUG_KEYBOARD]";
}
