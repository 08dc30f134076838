/*
 * Collects the int codes shared across the SDK, grouped by prefix: SDK state, login open type,
 * user type, client and device type, login type, video codec, blacklist result, gamepad type,
 * multi-link enable state, speed-up type, multi-link event ids, timing service message types,
 * service and maintenance status, and server instruction ids. All members are public static final
 * ints and the class holds no state or logic. Groups reuse the same small numbers, so a value such
 * as 1 means something different in each group and must be read against the group it came from.
 * Within most groups the values run without gaps from 0 or 1.
 */
package com.tencent.start.sdk;

public class StartCommonDefine {
    /**
     * SDK state
     */
    public static final int START_SDK_STATE_NONE = 0;
    /**
     * SDK lifecycle states run 0 to 3, with 0 meaning no state has been entered yet.
     */
    public static final int START_SDK_INIT = 1;
    public static final int START_SDK_START = 2;
    public static final int START_SDK_STOP = 3;

    /**
     * open type:
     * 0 微信 1 QQ 2 wegame
     */
    public static final int StartOpenTypeAUTOTEST = -1;
    /**
     * Open types run 0 to 4, plus the AUTOTEST value of -1 declared just above, which lies outside
     * that range.
     */
    public static final int StartOpenTypeWX = 0;
    public static final int StartOpenTypeQQ = 1;
    public static final int StartOpenTypeWEGAME = 2;
    public static final int StartOpenTypeIDIP = 3;
    public static final int StartOpenTypeAccount = 4;

    /**
     * user type:
     * 0 默认
     * 1 项目组
     * 2 公司
     * 3 外部
     */
    public static final int StartUserTypeDefault = 0;
    /**
     * User types run 0 to 3, with 0 as the default, matching the list in the comment above.
     */
    public static final int StartUserTypeProjectGroup = 1;
    public static final int StartUserTypeCompany = 2;
    public static final int StartUserTypeOutside = 3;

    /*
        client type:
        0 pc
        1 ios
        2 mac
        3 android
        4 android tv
    */
    public static final int ClientTypeWindowsPC = 0;
    /**
     * Client types run 0 to 4 in the order given by the comment above.
     */
    public static final int ClientTypeIos = 1;
    public static final int ClientTypeMacPC = 2;
    public static final int ClientTypeAndroidPhone = 3;
    public static final int ClientTypeAndroidTV = 4;

    /*
        device type:
        Unknown     = 0,
        Desktop     = 1,
        Laptop      = 2,
        Phone       = 3,
        Pad         = 4,
        Stb         = 5,
        TV          = 6
    */
    public static final int StartDeviceTypeUnknown = 0;
    /**
     * Device types run 0 to 6 and match the table in the comment above one to one.
     */
    public static final int StartDeviceTypeDesktop = 1;
    public static final int StartDeviceTypeLaptop = 2;
    public static final int StartDeviceTypePhone = 3;
    public static final int StartDeviceTypePad = 4;
    public static final int StartDeviceTypeStb = 5;
    public static final int StartDeviceTypeTV = 6;
    /*
        login type:
    */
    public static final int StartLoginTypeNone = 0;
    /**
     * Login types run 0 to 2, with 0 meaning no login.
     */
    public static final int StartLoginTypeDelegateTokenToCTLogin = 1;
    public static final int StartLoginTypeDelegateTokenToOpenLogin = 2;

    /**
     * Standalone default of 0 with no other members in its group.
     */
    public static final int MaintainDefault = 0;


    /**
     * Video codec ids run 0 to 3, with 0 for an unknown codec.
     */
    public static final int kVideoCodecUnknown = 0;
    public static final int kVideoCodecH264 = 1;
    public static final int kVideoCodecH265 = 2;
    public static final int kVideoCodecH266 = 3;

    /**
     * Blacklist results: 0 means supported, positive values give a reason, -1 is a test error and
     * -999 marks an invalid result.
     */
    public static final int kBlackListTypeInvalid = -999;
    public static final int kBlackListTypeSupported = 0;
    public static final int kBlackListTypeHighLatency = 1;
    public static final int kBlackListTypeDecodeErrorOccurred = 2;
    public static final int kBlackListTypeTestError = -1;


    /*
        GamePadType
        normal      = 0,
        remote      = 1,
        virtual     = 2
    */
    public static final int GamePadTypeNormal = 0;
    /**
     * Gamepad types run 0 to 2 as listed in the comment above.
     */
    public static final int GamePadTypeRemote = 1;
    public static final int GamePadTypeVirtual = 2;

    /**
     * Multi-link enable states run 0 to 11 without gaps; DayLimit, at 11, is declared last.
     */
    public static final int kTypeMultiEnableNone = 0;
    public static final int kTypeMultiEnableInit = 1;
    public static final int kTypeMultiEnableMonthLimit = 2;
    public static final int kTypeMultiEnableHourLimit = 3;
    public static final int kTypeMultiEnableContinued = 4;
    public static final int kTypeMultiEnableForbiddenByUser = 5;
    public static final int kTypeMultiEnableRttBadGuide = 6;
    public static final int kTypeMultiEnableDetectDelayGuide = 7;
    public static final int kTypeMultiEnableForbiddenByNoUserAction = 8;
    public static final int kTypeMultiEnableRejectAccByUser = 9;
    public static final int kTypeMultiEnableRejectAccByNoAction = 10;
    public static final int kTypeMultiEnableDayLimit = 11;


    /**
     * Speed-up types run 0 to 5, with 0 meaning none.
     */
    public static final int kUserSpeedUpTypeNone = 0;
    public static final int kUserSpeedUpTypeStartVIP = 1;
    public static final int kUserSpeedUpTypeTVVIP = 2;
    public static final int kUserSpeedUpTypeInterests = 3;
    public static final int kUserSpeedUpTypePaidHourTime = 4;
    public static final int kUserSpeedUpTypeStartSVIP = 5;

    /**
     * Multi-link event ids cover 1 to 8 with none repeated, but they are not declared in order: 4
     * (hour limit) appears after 7.
     */
    public static final int kEventIdMultiStatusOn = 1;
    public static final int kEventIdMultiStatusClose = 2;
    public static final int kEventIdMultiStatusWifiRttBad = 3;
    public static final int kEventIdMultiStatusMonthTrafficLimit = 5;
    public static final int kEventIdMultiStatusTrafficNotify = 6;

    public static final int kEventIdMultiStatusGuideHitTrafficLimit = 7;
    public static final int kEventIdMultiStatusHourTrafficLimit = 4;
    public static final int kEventIdMultiStatusDayTrafficLimit = 8;

    /**
     * Message type sent from the client to the timing service.
     */
    public static final int kClientToTimingServiceMessageTypeQueryVipInfo = 1;

    /**
     * Reply type from the timing service; at 101 it stays apart from the client-side type of 1.
     */
    public static final int kTimingServiceToClientMessageTypeVipInfoResp = 101;

    /**
     * Service status codes run 0 to 3, with MAINTENANCE at 0 and ONLINE at 1, so 0 does not mean
     * online.
     */
    public static final int ONLINE = 1;
    public static final int MAINTENANCE = 0;
    public static final int SCHEDULED_MAINTENANCE = 2;
    public static final int OFFLINE = 3;
    /**
     * Game and global status change codes occupy 20 to 26, clear of the 0 to 3 status codes above.
     */
    public static final int GameMaintain = 22;
    public static final int GlobalMaintain = 21;
    public static final int GameOnline = 20;
    public static final int GameChangeToOnline = 23;
    public static final int GlobalChangeToOnline = 24;
    public static final int GameChangeMaintainTime = 25;
    public static final int GlobalChangeMaintainTime = 26;
    /**
     * Maintenance tip kinds run 1 to 6, alternating game (odd) and global (even) for notify, loop
     * and countdown tips.
     */
    public static final int GameMaintainNotifyTips = 1;
    public static final int GlobalMaintainNotifyTips = 2;
    public static final int GameMaintainLoopTips = 3;
    public static final int GlobalMaintainLoopTips = 4;
    public static final int GameMaintainCountdownTips = 5;
    public static final int GlobalMaintainCountdownTips = 6;


    // 服务器指令-未知
    public static final int InstructionIdUnknown = 0;
    // 服务器指令-信息展示
    public static final int InstructionIdTips = 1;
    //服务器指令-不允许访问
    public static final int InstructionIdPlayForbidden = 2;
    // 服务器指令-跳链
    public static final int InstructionIdOpenUrl = 3;
    // 服务器指令-自定义
    public static final int InstructionIdUserCustomDef = 4;
    // 服务器指令-商业化消息弹出
    public static final int InstructionIdProfit1 = 5;
    // 服务器指令-商业化消息弹出
    public static final int InstructionIdProfit2 = 6;
    // 服务器指令-停站指令
    public static final int InstructionIdOperationStop = 7;
}
