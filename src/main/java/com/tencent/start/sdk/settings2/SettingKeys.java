/*
 * Holds string constants used as setting keys, grouped into section-like names (setting, network,
 * game, debug) followed by individual keys for version, networking, rate control, network tests
 * and game video parameters. Being compile-time constants, their values are inlined into calling
 * classes, so changing one requires recompiling every user.
 */
package com.tencent.start.sdk.settings2;

public class SettingKeys {
    public static final String KEY_SETTING        = "setting";
    public static final String KEY_NETWORK        = "network";
    public static final String KEY_GAME           = "game";
    public static final String KEY_DEBUG          = "debug";

    /**
     * Values are lowercase snake_case strings; any lookup by key must match them exactly.
     */
    public static final String KEY_SDK_VERSION    = "sdk_version";
    public static final String KEY_API            = "api";
    public static final String KEY_REGION         = "region";
    public static final String KEY_GAME_LIST_TYPE = "game_list_type";
    public static final String KEY_CGS_IP         = "cgs_ip";
    public static final String KEY_PROXY_IP       = "proxy_ip";
    public static final String KEY_PROXY_PORT     = "proxy_port";
    public static final String KEY_RATECONTROL_OFF = "ratecontrol_off";
    public static final String KEY_RATECONTROL_PARAM = "ratecontrol_param";
    public static final String KEY_NET_MAX_BITRATE = "net_max_bitrate";

    /**
     * Separate keys for download, upload and latency results of a network test.
     */
    public static final String KEY_NET_TEST_DOWNLOAD     = "net_test_download";
    public static final String KEY_NET_TEST_UPLOAD       = "net_test_upload";
    public static final String KEY_NET_TEST_LATENCY      = "net_test_latency";

    /**
     * Video resolution, frame rate and codec sit beside game tags, GPU, URI and a silence
     * threshold in this last group.
     */
    public static final String KEY_WIDTH         = "width";
    public static final String KEY_HEIGHT        = "height";
    public static final String KEY_FPS           = "fps";
    public static final String KEY_GAME_TAGS     = "game_tags";
    public static final String KEY_USER_SILENCE_THRESHOLD = "user_silence_threshold";
    public static final String KEY_GPU = "gpu";
    public static final String KEY_URI = "uri";
    public static final String KEY_VIDEO_CODEC   = "video_codec";
}
