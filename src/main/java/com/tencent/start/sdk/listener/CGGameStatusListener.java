/*
 * Status codes passed to onGameStatus as statusId, each with a String payload. Codes are grouped
 * into numeric bands, and each band is bounded by a *Begin* and an *End* constant, so a receiver
 * can sort a code into its group by comparing it with those bounds. The bands are: scheduling 1–4,
 * state 0–99, CGS 100–199, GameServer 200–299, decoder 300–399, debug 1000–2000 and Java platform
 * 10000–19999. The callback runs on a worker thread, so implementers must move UI work to the main
 * thread themselves.
 */
package com.tencent.start.sdk.listener;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * @class 游戏相关状态的回调接口
 * <p>
 * 注意所有回调不保证在主线程，需要自行处理线程调度
 */
public interface CGGameStatusListener {

    /**
     * The scheduling codes 1–4 have no Begin/End pair of their own. They fall inside the 0–99
     * state band declared further down, so a check against kGameStatusIdStateBegin/End also
     * matches them.
     */
    int kGameStatusIdScheduleBegin = 1;               // 调度中

    int kGameStatusIdScheduleResult = 2;              // 调度返回

    int kGameStatusIdScheduleQueueing = 3;            // 排队中

    int kGameStatusIdScheduleError = 4;               // 调度错误

    //--------------------------cgs
    int kGameStatusIdCGSNotifyBegin = 100;            // CGS回调起始

    /**
     * CGS codes 101–110 sit between kGameStatusIdCGSNotifyBegin (100) and
     * kGameStatusIdCGSNotifyEnd (199), so new CGS codes must stay inside that gap.
     */
    int kGameStatusIdCursorPos = 101;                 // 当前鼠标位置
    int kGameStatusIdCursorShow = 102;                // 鼠标显示状态
    int kGameStatusIdCursorNew = 103;                 // 新的鼠标请求
    int kGameStatusIdCursorIndex = 104;               // 当新的鼠标索引
    int kGameStatusIdIMEEnabled = 105;                // IME是否开启
    int kGameStatusIdIMECompositionPos = 106;         // 当前IME合成字符串位置
    int kGameStatusIdRemoteInputServiceStart = 107;   // 当前游戏的输入法服务启动
    int kGameStatusIdRemoteInputServiceStop = 108;    // 当前游戏的输入法服务停止
    int kGameStatusIdRemoteInputClientStatus = 109;   // Client的远程输入连接状态
    int kGameStatusIdVibration = 110;                 // Client应该处理震动的回调

    int kGameStatusIdCGSNotifyEnd = 199;              // CGS回调结束

    //--------------------------GameServer
    int kGameStatusIdGameNotifyBegin = 200;           // GS回调起始

    /**
     * GameServer codes 201–220 lie between the 200 and 299 markers; for example, 215 is classed as
     * GameServer because 200 < 215 < 299.
     */
    int kGameStatusIdRequestInput = 201;              // 请求输入网址或者文字
    int kGameStatusIdSceneChangedDeprecated = 202;    // 当前云游戏场景切换，老版本
    int kGameStatusIdGameRemainSeconds = 203;         // 游戏剩余时间
    int kGameStatusIdExitBecauseOfNoTime = 204;       // 退出原因是游戏剩余时间为0
    int kGameStatusIdStopCountDown = 205;             // 暂停倒计时
    int kGameStatusIdMaintainService = 206;           // 服务器在维护
    int kGameStatusIdRequestWebsite = 207;            // 请求特定网址
    int kGameStatusIdStartPlatformSceneChanged = 208; // 某个platform的场景发生切换
    int kGameStatusIdExitBecauseOfLoginOtherSide = 209;     // 因为异地登陆而退出
    int kGameStatusIdMaintainServiceStatus = 210;           // 服务器维护状态
    int kGameStatusIdChildProtectTimingInstruction = 211;   // 未成年人防沉迷计时指令
    int kGameStatusIdSilenceDetectLongTimeNoInput = 212;    // 静默检测，用户长时间未输入
    int kGameStatusIdSilenceDetectBeginInput = 213;         // 静默检测，用户从静默状态中恢复
    int kGameStatusIdMicrophoneState = 214;                 // 麦克风状态
    int kGameStatusIdChannelMessage = 215;                  // 频道消息
    int kGameStatusIdStrategyQueryResponse = 216;           // 策略查询结果返回
    int kGameStatusIdStrategyShowTimerTips = 217;           // 倒计时提示框
    int kGameStatusIdMultiStatusChanged = 218;              // 多状态变化
    int kGameStatusIdCancelAuth = 219;                      // 客户端需要取消当前游戏之前的鉴权拉起状态
    int kGameStatusIdAskIfIgnoreArchive = 220;              // 询问用户是否立即切换至当前游戏存档并开始/恢复游戏

    int kGameStatusIdGameNotifyEnd = 299;             // GS回调结束

    //--------------------------DecoderManager
    int kGameStatusIdDecoderNotifyBegin = 300;        // DM回调起始

    /**
     * Decoder codes lie between the 300 and 399 markers.
     */
    int kGameStatusIdVideoDecoderOverload = 301;      // 当前设备的解码资源和模块超载
    int kGameStatusIdNoDecodeResource = 302;          // 无解码模块 -- 全部
    int kGameStatusIdNoDecodeBuffer = 303;            // 无解码模块 -- buff不够
    int kGameStatusIdNoHwDecoder = 305;               // 获取可用硬解码失败

    int kGameStatusIdDecoderNotifyEnd = 399;          // DM回调结束

    //--------------------------Java平台层通知
    int kGameStatusIdJavaPlatformBegin = 10000;       // Java平台层通知起始

    /**
     * Java platform codes use the 10000–19999 band, which is far above every other group, so they
     * cannot collide with the lower codes.
     */
    int kGameStatusIdServiceStatus = 10001;           // 服务状态

    int kGameStatusIdSDKState = 10002;                // SDK状态

    int kGameStatusIdJavaPlatformEnd = 19999;         // Java平台层通知结束

    //--------------------------debug接口
    int kGameStatusIdDebugBegin = 1000;

    /**
     * Debug codes lie between the 1000 and 2000 markers; 1999 sits at the top of that band.
     */
    int kGameStatusDebugInformation = 1001;          // debug信息

    int kGameStatusDebugPortStatus = 1999;           // 端口检测信息

    int kGameStatusIdDebugEnd = 2000;

    //----------------------
    int kGameStatusIdStateBegin = 0;

    /**
     * The reconnect codes 41 and 42 fall inside the 0–99 state band.
     */
    int kGameStatusIdDoReconnect = 41;                // 进入重连状态

    int kGameStatusIdReconnectSuccess = 42;           // 重连成功

    int kGameStatusIdStateEnd = 99;

    //--------------------------两端状态共用的
    int kGameStatusIdInputDebugInformation = 1002;    // 输入debug信息

    /**
     * The shared codes 21–51 declared below fall inside the 0–99 state band, while
     * kGameStatusIdInputDebugInformation (1002) falls inside the debug band, so a range-based
     * check puts them in those groups.
     */
    int kGameStatusIdQuit = 36;                       // 退出

    int kGameStatusIdFirstVideoFrameComing = 32;      // 首帧到达

    int kGameStatusIdGameStartFailed = 33;            // 游戏开启失败

    int kGameStatusIdWaitFirstVideoFrame = 31;        // 等待首帧

    int kGameStatusIdFirstNotBlackFrameComing = 37;   // 首帧非黑屏

    int kGameStatusIdGameError = 34;                  // 游戏错误

    int kGameStatusIdStatistics = 35;                 // 统计信息

    int kGameStatusIdGameReady = 21;                  // 游戏就绪

    int kGameStatusIdNegotiateSuccess = 51;           // 两端协商结束

    /**
     * 获取回调。在子线程回调
     *
     * @param statusId 状态ID
     * @param content  携带的数据内容
     */
    @WorkerThread
    void onGameStatus(int statusId, @NonNull String content);

}
