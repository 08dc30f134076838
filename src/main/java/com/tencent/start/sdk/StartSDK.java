/*
 * Gives a host app one static entry point to a cloud-gaming SDK: every public method is a one-line
 * facade over the StartSdk singleton returned by StartSdk.getInstance(), apart from a few that
 * fill in defaults, log, or fall back to the system clock. The facade keeps no state of its own,
 * so all session, login and connection state lives behind the singleton. Asynchronous results come
 * back through the listener objects, which are handed through untouched rather than returned. The
 * class checks no call order itself; isInit only reports the singleton's initialized flag. Three
 * small immutable event holders for remote-control, key and mouse-key input are nested here as
 * well.
 */
package com.tencent.start.sdk;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.sdk.analytics.EventReporter;
import com.tencent.start.sdk.game.StartSdk;
import com.tencent.start.sdk.listener.CGAreaSupportedListener;
import com.tencent.start.sdk.listener.CGAuthorizedResultListener;
import com.tencent.start.sdk.listener.CGBlackListListener;
import com.tencent.start.sdk.listener.CGCouponListListener;
import com.tencent.start.sdk.listener.CGGameListResultListener;
import com.tencent.start.sdk.listener.CGGameMaintainStatusListener;
import com.tencent.start.sdk.listener.CGGameRecoverStatusListener;
import com.tencent.start.sdk.listener.CGGameStatusListener;
import com.tencent.start.sdk.listener.CGHttpRequestListener;
import com.tencent.start.sdk.listener.CGInitParam;
import com.tencent.start.sdk.listener.CGInitResultListener;
import com.tencent.start.sdk.listener.CGPayChannelConfigListener;
import com.tencent.start.sdk.listener.CGPopupWindowButtonClickCallbackListener;
import com.tencent.start.sdk.listener.CGPopupWindowListener;
import com.tencent.start.sdk.listener.CGRequestMbUrlListener;
import com.tencent.start.sdk.listener.CGServiceStatusListener;
import com.tencent.start.sdk.listener.CGStartChildProtectListener;
import com.tencent.start.sdk.listener.CGStartFeedbackUrlListener;
import com.tencent.start.sdk.listener.CGStartGameParam;
import com.tencent.start.sdk.listener.CGStartInternalMessageListener;
import com.tencent.start.sdk.listener.CGStartLoginQRCodeListener;
import com.tencent.start.sdk.listener.CGStartMiniProgramQrCodeListener;
import com.tencent.start.sdk.listener.CGStartPersistentConnectionServiceListener;
import com.tencent.start.sdk.listener.CGStartProductListListener;
import com.tencent.start.sdk.listener.CGStartRedirectUrlListener;
import com.tencent.start.sdk.listener.CGStartTempTokenListener;
import com.tencent.start.sdk.listener.CGStartUserConsumeListListener;
import com.tencent.start.sdk.listener.CGStartUserDialogListListener;
import com.tencent.start.sdk.listener.CGStartUserInfoListener;
import com.tencent.start.sdk.listener.CGStartUserPresentActivityTimeListener;
import com.tencent.start.sdk.listener.CGStartUserTimeInfoListener;
import com.tencent.start.sdk.listener.CGStartUserTimeListListener;
import com.tencent.start.sdk.listener.CGStartUserVipInfoListener;
import com.tencent.start.sdk.listener.CGTouristAuthorizedResultListener;
import com.tencent.start.sdk.listener.CGVerifyMbaSigListener;
import com.tencent.start.sdk.listener.CGZoneListResultListener;
import com.tencent.start.sdk.report.CGLogger;

import java.util.List;
import java.util.Map;

public class StartSDK {

    /**
     * Forwards to init3 on the singleton; the outcome reaches the caller only through
     * initResultListener, since this method returns nothing.
     */
    public static void init(@NonNull Context context, @NonNull CGInitParam param, @NonNull CGInitResultListener initResultListener) {
        StartSdk.getInstance().init3(context, param, initResultListener);
    }

    /**
     * Despite the name, the only action taken here is clearReconnectInfo on the singleton.
     */
    public static void clearUserInfo()
    {
        StartSdk.getInstance().clearReconnectInfo();
    }

    /**
     * Returns whatever version string the singleton reports; no constant from this class is read
     * here.
     */
    public static String getVersion()
    {
        return StartSdk.getInstance().getSdkVersion();
    }

    /**
     * Counterpart of init; it forwards to the singleton's unInit and passes no arguments.
     */
    public static void unInit() { StartSdk.getInstance().unInit();}

    public static void logout() {
        StartSdk.getInstance().logout();
    }

    /**
     * Only the openId is sent, because no token parameter exists in this form; authByToken must
     * find any credential on its own.
     */
    public static void loginAuthByToken(@NonNull String openId, @NonNull CGAuthorizedResultListener listener) {
        StartSdk.getInstance().authByToken(openId,listener);
    }
    /**
     * The loginAuth overloads take only Strings plus the same listener type, so Java picks among
     * them by argument count; this three-argument form maps to authByOpenId with the arguments in
     * their given order.
     */
    public static void loginAuth(@NonNull String openId, @NonNull String token, @NonNull CGAuthorizedResultListener listener) {
        StartSdk.getInstance().authByOpenId(openId, token, listener);
    }

    /**
     * The two-argument form treats its single string as an auth code and routes it to
     * authByAuthCode.
     */
    public static void loginAuth(@NonNull String code, @NonNull CGAuthorizedResultListener listener) {
        StartSdk.getInstance().authByAuthCode(code,listener);
    }
    /**
     * The four-argument form passes area in third position to authByOpenIdGameId.
     */
    public static void loginAuth(@NonNull String openId, @NonNull String token, @NonNull String area, @NonNull CGAuthorizedResultListener listener) {
        StartSdk.getInstance().authByOpenIdGameId(openId, token, area, listener);
    }

    public static void loginAuth(@NonNull String appId, @NonNull String cgOpenId, @NonNull String token,
                                 @NonNull String gamePlatformId, @NonNull String gameId,
                                 @NonNull CGAuthorizedResultListener listener) {
        // The order is rearranged: cgOpenId and gamePlatformId move ahead of appId, then token and
        // gameId follow. Reordering the public parameters without changing this call would
        // silently swap values, because all of them are Strings.
        StartSdk.getInstance().authBy3rdOpenIdGameId(cgOpenId, gamePlatformId, appId, token, gameId, listener);
    }

    public static void accountRecall(@NonNull String uid, int platform, @NonNull CGAuthorizedResultListener listener) {
        // The uid and the int platform code pass through unchanged; the facade checks neither.
        StartSdk.getInstance().requestAccountRecall(uid, platform, listener);
    }

    public static void loginAuthByQQCode(@NonNull String qqCode, @NonNull String startAppId, @NonNull CGAuthorizedResultListener listener) {
        // The target takes startAppId first and the QQ code second, the reverse of the public
        // parameter order.
        StartSdk.getInstance().authByQQCode(startAppId, qqCode, listener);
    }

    public static void loginAuthByStartQrCode(@NonNull String startAuthCode, @NonNull String startAppId,
                                              @NonNull CGAuthorizedResultListener listener) {
        // As with the QQ path, startAppId leads and the auth code follows in the forwarded call.
        StartSdk.getInstance().authByStartCode(startAppId, startAuthCode, listener);
    }

    public static void loginAuthByWXCode(@NonNull String code, @NonNull String startAppId, @NonNull CGAuthorizedResultListener listener) {
        // startAppId is forwarded first and the WeChat code second.
        StartSdk.getInstance().authByWXCode(startAppId, code, listener);
    }

    public static void loginAuthByPassword(@NonNull String cgOpenId, @NonNull String token,
                                           @NonNull String gamePlatformId, @NonNull CGAuthorizedResultListener listener) {
        // Unlike the code-based logins, the arguments keep their public order here.
        StartSdk.getInstance().authByPassword(cgOpenId, token, gamePlatformId, listener);
    }

    public static void loginAuthByTourist(@NonNull String ip, @NonNull String gameId, @NonNull CGTouristAuthorizedResultListener listener) {
        // The tourist login reports through CGTouristAuthorizedResultListener rather than the
        // listener type the other logins share.
        StartSdk.getInstance().authByTourist(ip, gameId, listener);
    }

    public static void loginByIDIP(@NonNull String appId, @NonNull String cgOpenId, @NonNull String token,
                                   @NonNull String gameId, @NonNull CGAuthorizedResultListener listener) {
        // Forwarded as cgOpenId, appId, gameId, token, which differs from the public order appId,
        // cgOpenId, token, gameId.
        StartSdk.getInstance().authByIdip(cgOpenId, appId, gameId, token, listener);
    }

    public static void requestStartTempTokenByCode(int type, @NonNull String code, @NonNull CGStartTempTokenListener listener) {
        // The int type and the code are forwarded together; the facade does no interpretation of
        // type.
        StartSdk.getInstance().requestTempToken(type, code, listener);
    }

    public static void signalViewZoom(boolean isSurfaceViewRendering)
    {
        // The flag says whether rendering uses a SurfaceView; the singleton decides what that
        // changes.
        StartSdk.getInstance().signalViewZoom(isSurfaceViewRendering);
    }

    public static void zoomMoveBegin(int virtualMouseXRate, int virtualMouseYRate)
    {
        // The zoomMove calls form a sequence of begin, any number of zoomMoveView calls, then end;
        // this layer does not enforce that order.
        StartSdk.getInstance().zoomMoveBegin(virtualMouseXRate, virtualMouseYRate);
    }

    public static void zoomMoveEnd()
    {
        StartSdk.getInstance().zoomMoveEnd();
    }

    public static void zoomMoveView(int virtualMouseXRate, int virtualMouseYRate)
    {
        StartSdk.getInstance().zoomMoveView(virtualMouseXRate, virtualMouseYRate);
    }

    public static void zoomView(int iCenterXRateRelative, int iCenterYRateRelative, float speed)
    {
        // The centre rates and speed pass through without clamping or range checks.
        StartSdk.getInstance().zoomView(iCenterXRateRelative, iCenterYRateRelative, speed);
    }

    public static void scaleView(float scale)
    {
        // The scale factor is forwarded as given, with no check made here for zero or negative
        // values.
        StartSdk.getInstance().scaleView(scale);
    }

    public static void sendAudioData(byte[] data, int packetSize)
    {
        // The buffer and packetSize travel separately; nothing here checks that packetSize fits
        // within data.length.
        StartSdk.getInstance().sendAudioData(data, packetSize);
    }

    public static void sendBandwidthConfig(int netDown, int netUp, int rate) {
        // Only netDown is written to the log, while all three values are forwarded.
        CGLogger.cglogi("sendBandwidthConfig netDown="+netDown);
        StartSdk.getInstance().sendBandwidthConfig(netDown, netUp, rate);
    }

    public static void checkGameRecoverableEx(@NonNull String userId, @NonNull String accessToken, @NonNull String gameId, @NonNull CGGameRecoverStatusListener listener) {
        // The Ex variant adds an accessToken to the reconnect check; the plain form below sends
        // only userId and gameId.
        StartSdk.getInstance().checkCanReconnectEx(userId, accessToken, gameId, listener);
    }

    public static void checkGameRecoverable(@NonNull String userId, @NonNull String gameId, @NonNull CGGameRecoverStatusListener listener)
    {
        StartSdk.getInstance().checkCanReconnect(userId, gameId, listener);
    }

    public static void requestZonelist(@NonNull String gameId, @NonNull CGZoneListResultListener listener) {
        // Defaults force and enableReadCache to false. The gameId fills the first slot of
        // requestZoneList, the same slot the four-argument overload fills with userId.
        StartSdk.getInstance().requestZoneList(gameId, false, false, listener);
    }

    public static void requestZonelist(@NonNull String userId, boolean force, boolean enableReadCache,
                                       @NonNull CGZoneListResultListener listener) {
        StartSdk.getInstance().requestZoneList(userId, force, enableReadCache, listener);
    }

    public static void setVirtualCursorEnabled(boolean enableVirtualCursor) {
        StartSdk.getInstance().setVirtualCursorEnabled(enableVirtualCursor);
    }

    public static void doBandwidthTest(@NonNull CGGameStatusListener listener)
    {
        StartSdk.getInstance().doBandwidthTest(listener);
    }

    public static void requestGameList(@NonNull String userId, @NonNull String cgOpenId, @NonNull String token,
                                       @NonNull String gamePlatform, @Nullable List<String> typeList,
                                       @NonNull CGGameListResultListener listener) {
        // typeList is nullable and is forwarded as is, so a null list reaches the singleton
        // unchanged.
        StartSdk.getInstance().requestGameList(userId, cgOpenId, token, gamePlatform, typeList, listener);
    }

    public static void requestMyGameList(@NonNull String userId, @NonNull String cgOpenId, @NonNull String token,
                                         @NonNull String gamePlatformId, @Nullable List<String> additionList, @NonNull CGGameListResultListener listener) {
        StartSdk.getInstance().requestMyGameList(userId, cgOpenId, token, gamePlatformId, additionList, listener);
    }

    public static void requestMyGameInfos(@Nullable List<String> gameIdList, @NonNull String userId, @NonNull String cgOpenId,
                                          @NonNull String token, @NonNull String gamePlatformId, @Nullable List<String> additionList,
                                          @NonNull CGGameListResultListener listener) {
        // gameIdList comes first in the public signature but is passed after gamePlatformId, just
        // before additionList.
        StartSdk.getInstance().requestGameInfoByIds(userId, cgOpenId, token, gamePlatformId, gameIdList, additionList, listener);
    }


    public static void scheduleGame(@NonNull String gameId, @NonNull CGGameStatusListener cgGameStatusListener) {
        // This overload names the game to schedule; the one-argument scheduleGame below relies on
        // whatever game the singleton already holds.
        StartSdk.getInstance().scheduleGame(gameId, cgGameStatusListener);
    }


    /**
     * The annotation is a contract checked by tooling only; nothing here moves the call onto the
     * main thread.
     */
    @MainThread
    public static void playGameWithGameView(@NonNull StartGameView view, @NonNull CGGameStatusListener listener)
    {
        StartSdk.getInstance().playGameWithGameView(view, listener);
    }

    public static void playGame(@NonNull CGGameStatusListener listener)
    {
        // Starts play without a view argument; a view can be bound afterwards with one of the
        // showGame overloads.
        StartSdk.getInstance().playGame(listener);
    }

    public static void scheduleGame(@NonNull CGGameStatusListener listener)
    {
        StartSdk.getInstance().scheduleGame(listener);
    }


    public static void forceResetDecoder() { StartSdk.getInstance().forceResetDecoder(); }


    /**
     * 启动游戏
     * @param startGameParam 游戏启动数据
     * @param listener 游戏运行状态监听器
     */
    public static boolean startGame(@NonNull CGStartGameParam startGameParam,
                                    @NonNull CGGameStatusListener listener) {
        // Returns the singleton's boolean result directly, so a false here comes from startGame
        // itself.
        return StartSdk.getInstance().startGame(startGameParam, listener);
    }

    /**
     * 启动游戏
     * @param appId 应用ID
     * @param gameId 游戏ID
     * @param userId 用户ID
     * @param token 超时凭证
     * @param gamePlatformId 游戏平台ID
     * @param authInfo 鉴权信息
     * @param listener 游戏运行状态监听器
     * @return true/false
     */
    @Deprecated
    public static boolean startGameWithAuthInfo(@NonNull String appId, @NonNull String gameId, @NonNull String userId,
                                                @NonNull String token, @NonNull String gamePlatformId, @Nullable String authInfo,
                                                @NonNull CGGameStatusListener listener) {

        // Both launch paths share one code path through startGame. The Builder takes appId,
        // gameId, token, gamePlatformId, userId, with token ahead of userId, unlike this method's
        // parameters. authInfo may be null and is applied before build.
        return startGame(new CGStartGameParam.Builder(appId, gameId, token, gamePlatformId, userId)
                .setAuthInfo(authInfo)
                .build(), listener);
    }


    /**
     * 绑定游戏界面控件{@link SurfaceView}，并显示当前游戏内容。
     *
     * @param surfaceView 待绑定的游戏控件
     * @param listener    回调监听器
     */
    public static void showGame(@NonNull SurfaceView surfaceView, @NonNull CGGameStatusListener listener) {
        // The three showGame overloads are chosen at compile time from the declared view type, and
        // each routes to its own singleton method.
        StartSdk.getInstance().showGameOnSurface(surfaceView, listener);
    }

    /**
     * 绑定游戏界面控件{@link TextureView}，并显示当前游戏内容。
     *
     * @param textureView 待绑定的游戏控件
     * @param listener    回调监听器
     */
    public static void showGame(@NonNull TextureView textureView, @NonNull CGGameStatusListener listener) {
        StartSdk.getInstance().showGameOnTexture(textureView, listener);
    }

    /**
     * 绑定游戏界面控件{@link StartGameView}，并显示当前游戏内容。
     *
     * @param startGameView 待绑定的游戏控件
     * @param listener      回调监听器
     */
    public static void showGame(@NonNull StartGameView startGameView, @NonNull CGGameStatusListener listener) {
        StartSdk.getInstance().showGameOnGameView(startGameView, listener);
    }

    public static void restoreView() {
        // Forwards with no arguments; any view being restored is one the singleton already tracks.
        StartSdk.getInstance().restoreView();
    }

    public static void resumeGame() {
        StartSdk.getInstance().resumeGame();
    }

    public static void resumeGame(boolean isStartAsApp) {
        // This form forwards an explicit flag; the no-argument resumeGame calls a separate method
        // and does not pass a default.
        StartSdk.getInstance().resumeGame(isStartAsApp);
    }

    /**
     * 配置用户登陆相关的信息
     */
    public static void syncUserLoginInfo(String syncInfo) {
        // syncInfo has no nullability annotation and is forwarded even when null.
        StartSdk.getInstance().syncUserLoginInfo(syncInfo);
    }


    public static void stopGame(int isBackground) {
        // The int flag is forwarded as given; the no-argument stopGame below passes 0.
        StartSdk.getInstance().stopGame(isBackground);
    }

    /**
     * 停止游戏
     */
    public static void stopGame() {
        // Equivalent to stopGame(0).
        StartSdk.getInstance().stopGame(0);
    }

    public static void suspendGame() {
        // Forwards suspendGame with no arguments; resumeGame is the matching call on the facade.
        StartSdk.getInstance().suspendGame();
    }

    /**
     * @param uiLevel：ui展示等级
     * @param errorCode：错误码
     * @param xlifecycle：生命周期阶段
     * @param errmsg：错误信息
     */
    public static void reportError(int uiLevel, int errorCode,
                                   int xlifecycle, String errmsg) {
        // All four values keep their order on the way to the singleton.
        StartSdk.getInstance().reportError(uiLevel, errorCode, xlifecycle, errmsg);
    }

    public static void reportCommonEvt(int type, int code, String msg, String extra) {
        // The public name differs from the target: these events go to reportStatistic.
        StartSdk.getInstance().reportStatistic(type, code, msg, extra);
    }

    public static void reportEvent(String eventName, Map<String, String> params) {
        // The map is forwarded by reference, not copied by this method.
        StartSdk.getInstance().reportEvent(eventName, params);
    }

    public static void reportPlayerLoginEvent(String appId, int platform, String openId, String userId,
                                              String gameId, String extra) {
        // All six login-report values are forwarded in the same order they arrive.
        StartSdk.getInstance().reportPlayerLoginEvent(appId, platform, openId, userId, gameId, extra);
    }

    /**
     * 是否允许游戏调用震动
     *
     * @param vibrationEnable
     */
    public static void enableVibration(boolean vibrationEnable) {
        // Routes to enableVibration2, not a method named enableVibration.
        StartSdk.getInstance().enableVibration2(vibrationEnable);
    }


    public static void enableInputDebugInformation(boolean enable) {
        // The boolean is forwarded to enableInputDebugInfo.
        StartSdk.getInstance().enableInputDebugInfo(enable);
    }

    public static void sendPersistentConnectionData(int serviceType, byte[] packet, int length) {
        // The length is passed apart from the packet, so a caller can send a prefix of a larger
        // buffer.
        StartSdk.getInstance().sendPersistentData(serviceType, packet, length);
    }

    /**
     * 向策略中心发送查询请求
     *
     * @param serviceType
     * @param packet
     * @param length
     */
    public static void sendStrategyCenterQueryRequest(int serviceType, byte[] packet, int length) {
        // Takes the same service type, buffer and length triple as sendPersistentConnectionData
        // but routes to sendStrategyCenterQuery.
        StartSdk.getInstance().sendStrategyCenterQuery(serviceType, packet, length);
    }

    public static void sendStartChannelData(int action,@NonNull byte[] data) {
        // The action code and data array are forwarded together; data is not copied here.
        StartSdk.getInstance().sendChannelData(action,data);
    }

    /**
     * 请求修改视频参数<br>
     */
    public static void requestChangeVideoSettings() {
        // Carries no parameters; the singleton decides which video settings to request.
        StartSdk.getInstance().requestChangeVideoSettings();
    }

    public static void sendArchiveSkipAction(int action) {
        // The action code is forwarded unchanged.
        StartSdk.getInstance().sendArchiveSkipAction(action);
    }

    public static String getLatestSceneMsg()
    {
        // Both message getters return the singleton's value directly, with no caching in this
        // class.
        return StartSdk.getInstance().getLatestSceneMsg();
    }

    public static String getLatestStartPlatformMsg()
    {
        return StartSdk.getInstance().getLatestStartPlatformMsg();
    }

    /**
     * 开启多通道
     * @param enableMulti 是否开启多通道，true：开启，false：关闭
     * @param audioChannelNum 指定语音通道数
     */
    public static boolean enableMultiChannel(boolean enableMulti, int audioChannelNum)
    {
        // Returns the singleton's result, letting the caller see whether the multi-channel change
        // took effect.
        return StartSdk.getInstance().enableMultiChannel(enableMulti, audioChannelNum);
    }

    public static void recordGameId(String gameId) {
        // Stored through recordLaunchGameId on the singleton.
        StartSdk.getInstance().recordLaunchGameId(gameId);
    }

    public static String getReportCommonParams() {
        // Returns the singleton's string directly, with no formatting added here.
        return StartSdk.getInstance().getReportCommonParams();
    }

    /**
     * Hook MediaPlayer.invoke
     */
    public static void hookMediaPlayerInvokeImpl() {
        // Forwards to hookMediaPlayer, and the facade adds no guard against repeat calls.
        StartSdk.getInstance().hookMediaPlayer();
    }

    /**
     * 判断 sdk 是否已初始化
     * @return
     */
    public static boolean isInit(){
        // Safe to call before init, since it only reads the singleton's state.
        return StartSdk.getInstance().isInitialized();
    }

    public static void  setHttpRequest(StartHttpRequestInterface httpRequest){
        // The returned instance is discarded; the call only makes sure the singleton accessor has
        // run before the static setter installs the interface.
        StartSdk.getInstance();
        StartSdk.setHttpRequestInterface(httpRequest);
    }

    public static void httpGet(@NonNull String urlStr, @NonNull CGHttpRequestListener listener){
        // Defaults the connect timeout to 4 and the read timeout to 5, then uses the full
        // overload.
        httpGet(urlStr, 4, 5, listener);
    }

    public static void httpGet(@NonNull String urlStr, int connectTimeout, int readTimeout, @NonNull CGHttpRequestListener listener){
        StartSdk.getInstance().httpGet(urlStr, connectTimeout, readTimeout, listener);
    }

    public static void httpPost(@NonNull String urlStr, String postJson, int retry, boolean isGzip, @NonNull CGHttpRequestListener listener){
        // Uses the same 4 and 5 timeout defaults as httpGet, while retry and isGzip pass through.
        httpPost(urlStr, postJson, retry, 4, 5, isGzip, listener);
    }

    public static void httpPost(@NonNull String urlStr, String postJson, int retry, int connectTimeout, int readTimeout, boolean isGzip, @NonNull CGHttpRequestListener listener){
        StartSdk.getInstance().httpPost(urlStr, postJson, retry, connectTimeout, readTimeout, isGzip, listener);
    }


    /**
     * 添加扩展上报字段
     * @param key
     * @param data
     */
    public static void addExtraReportData(String key, String data) {
        // Goes straight to the static EventReporter and does not touch the StartSdk singleton.
        EventReporter.addExtraInfo(key, data);
    }

    public static void checkZennoRioServiceAvailable(@Nullable String appID, @NonNull CGServiceStatusListener listener) {
        // appID may be null and is forwarded unchanged.
        StartSdk.getInstance().checkZennoRioService(appID, listener);
    }


    public static void checkCurrentAreaSupported(@NonNull CGAreaSupportedListener callback) {
        StartSdk.getInstance().checkAreaSupported(callback);
    }

    public static void checkHardwareSupported(@NonNull Context context, @NonNull CGBlackListListener callback) {
        // Unlike most checks, this one needs a Context from the caller.
        StartSdk.getInstance().checkHardware(context, callback);
    }

    public static void requestFeedbackUrl(@NonNull String appID, @Nullable String token, int fromType, @NonNull CGStartFeedbackUrlListener listener) {
        // Without an openID the request goes to the no-auth variant; the five-argument overload
        // below picks the auth variant.
        StartSdk.getInstance().requestFeedbackUrlWithoutAuth(appID, token, fromType, listener);
    }

    /**
     * 反馈问题的地址 <br>
     *
     * @param appID    应用ID
     * @param openID   用户openid
     * @param token    超时凭证
     * @param fromType
     * @param listener 成功回调包含的反馈地址
     */
    public static void requestFeedbackUrl(@NonNull String appID, @NonNull String openID, @Nullable String token, int fromType, @NonNull CGStartFeedbackUrlListener listener) {
        StartSdk.getInstance().requestFeedbackUrlWithAuth(appID, openID, token, fromType, listener);
    }


    public static void requestMbUrl(@NonNull String appID, @NonNull String fileName, @NonNull String token, @NonNull CGRequestMbUrlListener listener) {
        // The app ID, file name, token and listener are forwarded in the same order they arrive.
        StartSdk.getInstance().requestMbUrl(appID, fileName, token, listener);
    }

    public static void getStartUserConsumeList(@NonNull String openId, @NonNull CGStartUserConsumeListListener listener)
    {
        StartSdk.getInstance().getUserConsumeList(openId, listener);
    }

    public static void getUserDialogList(String cgUserId, CGStartUserDialogListListener listener)
    {
        // Neither parameter is annotated, so nulls are forwarded without a check.
        StartSdk.getInstance().getUserDialogList(cgUserId, listener);
    }

    public static void getStartProductList(@NonNull String userId, @NonNull String importPfOrder, CGStartProductListListener listener)
    {
        // The listener is unannotated and is passed through as given.
        StartSdk.getInstance().getStartProductList(userId, importPfOrder, listener);
    }

    public static void getStatisticInfo(@NonNull String userId, int interval, CGStartInternalMessageListener listener)
    {
        // The facade name differs from the target: this calls getInternalMessageStatistic with
        // interval unchanged.
        StartSdk.getInstance().getInternalMessageStatistic(userId, interval, listener);
    }

    public static void getStartUserTimeList(@NonNull String userId, @NonNull CGStartUserTimeListListener listener)
    {
        StartSdk.getInstance().getUserTimeList(userId, listener);
    }

    public static void getStartUserTimeInfo(@NonNull String userId, @NonNull CGStartUserTimeInfoListener listener)
    {
        StartSdk.getInstance().getUserTimeInfo(userId, listener);
    }

    public static void getStartUserInfo(@NonNull String token, @NonNull CGStartUserInfoListener listener)
    {
        StartSdk.getInstance().getUserInfo(token, listener);
    }

    public static void getStartUserVipInfo(@NonNull String userId, @NonNull CGStartUserVipInfoListener listener)
    {
        StartSdk.getInstance().getUserVipInfo(userId, listener);
    }

    public static void getStartUserPresentActivityTime(@NonNull String userId,
            @NonNull CGStartUserPresentActivityTimeListener listener){
        StartSdk.getInstance().getUserPresentActivityTime(userId,listener);
    }

    public static void getStartRedirectUrl(@NonNull String appId, @NonNull String userId, int hopCount,
            CGStartRedirectUrlListener listener){
        // hopCount is forwarded with no bounds check in this layer.
        StartSdk.getInstance().requestRedirectUrl(appId,userId,hopCount,listener);
    }
    public static void requestStartLoginQRCode(@NonNull CGStartLoginQRCodeListener listener)
    {
        StartSdk.getInstance().requestLoginQRCode(listener);
    }

    public static void startPersistentConnectionService(CGStartPersistentConnectionServiceListener listener){
        // Pairs with stopPersistentConnectionService; the facade does not track whether a
        // connection is open.
        StartSdk.getInstance().connectPersistentConnection(listener);
    }

    public static void stopPersistentConnectionService(){
        StartSdk.getInstance().disconnectPersistentConnection();
    }

    public static void getPayChannelConfig(@NonNull String cgUserId, @NonNull CGPayChannelConfigListener listener) {
        StartSdk.getInstance().getPayChannelConfig(cgUserId,listener);
    }

    public static void queryCouponList(@NonNull String userId, @NonNull CGCouponListListener listener) {
        StartSdk.getInstance().queryCouponList(userId, listener);
    }

    public static void requestWindowInfo(@NonNull String pfID, @NonNull String openId, @NonNull String accessToken,
            @NonNull String fromType,
            @NonNull CGPopupWindowListener listener){
        // All four string fields and the listener pass in their public order.
        StartSdk.getInstance().requestPopupWindow(pfID,openId,accessToken,fromType,listener);
    }

    public static void requestWindowButtonClickCallback(@NonNull String pfID, @NonNull String mPopupID, int buttonID,
                                                        @NonNull CGPopupWindowButtonClickCallbackListener listener){
        // The popup ID and button ID are forwarded unchanged.
        StartSdk.getInstance().requestPopupButtonCallback(pfID,mPopupID,buttonID,listener);
    }

    public static void getMiniProgramQrCode(@NonNull String userId, int appId, @NonNull String importPfOrder, @NonNull String mPath, @NonNull String productCode, @NonNull CGStartMiniProgramQrCodeListener listener){
        // The int appId sits among the String arguments, so the call keeps their exact positions.
        StartSdk.getInstance().getMiniProgramQrCode(userId, appId, importPfOrder, mPath, productCode, listener);
    }

    public static void childProtectJudgeLogin(@NonNull String cgUserId, @NonNull String token, @NonNull String importPfOrder, CGStartChildProtectListener listener){
        // The judgement comes back through the listener; reportChildProtectExecute below takes
        // none and reports no result to the caller.
        StartSdk.getInstance().checkChildProtect(cgUserId,token,importPfOrder,listener);
    }

    public static void childProtectReportExecute(@NonNull String cgUserId,@NonNull String pfId,@NonNull String importPfOrder,@NonNull String productCode, @NonNull String token){
        StartSdk.getInstance().reportChildProtectExecute(cgUserId,pfId,importPfOrder,productCode,token);
    }

    /**
     * An immutable holder: the value is set once in the constructor and exposed both as a public
     * final field and through a getter.
     */
    public static class EventRemoteControl {

        public final String action;

        public EventRemoteControl(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * Pairs a key code with its down or up state; both are final and fixed at construction.
     */
    public static class EventRemoteKeyInput {
        public final int keyCode;
        public final boolean isDown;

        public EventRemoteKeyInput(int keyCode, boolean isDown) {
            this.keyCode = keyCode;
            this.isDown = isDown;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public boolean isDown() {
            return isDown;
        }
    }

    /**
     * Carries only a key code, with no down or up flag, unlike EventRemoteKeyInput.
     */
    public static class EventRemoteMouseKeyInput {
        public final int keyCode;

        public EventRemoteMouseKeyInput(int keyCode) {
            this.keyCode = keyCode;
        }

        public int getKeyCode() {
            return keyCode;
        }
    }
    
    public static void reportUserDialogExecute(String openId,String userId, int type, String productCode)
    {
        // No listener is taken, so the caller gets no result for this report.
        StartSdk.getInstance().reportUserDialogExecute(openId,userId,type,productCode);
    }
    /**
     * Returns the singleton's value directly, without the clock fallback used in
     * getCurrentTickCount.
     */
    public static long timeNow() {return StartSdk.getInstance().getTimeNow();}

    public static void requestGameMaintainStatus(@Nullable List<String> gameIdList, @NonNull CGGameMaintainStatusListener listener) {
        // The list may be null and is forwarded unchanged.
        StartSdk.getInstance().getGameMaintainStatus(gameIdList,listener);
    }

    /**
     * 验证mbaSig<br>
     *
     * @param token
     * @param mbaSig
     * @param gameId
     * @param listener
     */
    public static void verifyMbaSig(@NonNull String token, @NonNull String mbaSig, @NonNull String gameId, @NonNull CGVerifyMbaSigListener listener) {
        // The token, signature and game ID pass through in their public order.
        StartSdk.getInstance().verifyMbaSig(token, mbaSig, gameId, listener);
    }

    public static void updateVipFlag(int style) {
        // The style code is forwarded unchanged.
        StartSdk.getInstance().updateVipFlag(style);
    }

    /**
     * Any positive tick count passes through untouched. A value of 0 or -1 is replaced by
     * System.currentTimeMillis(), so the caller cannot tell which source produced the result.
     */
    public static long getCurrentTickCount() {
        long time = StartSdk.getInstance().getCurrentTickCount();
        // Falls back to the system clock when the SDK has no tick count yet.
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        return time;
    }

    public static void reportLog(int type, String module, String content, int seqNo, String extra) {
        // Routes to writeNativeLog with all five values in their given order, including seqNo.
        StartSdk.getInstance().writeNativeLog(type, module, content, seqNo, extra);
    }
}
