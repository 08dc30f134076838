/*
 * Wraps a cloud-gaming SDK behind one object bound to an application Context, forwarding nearly
 * every call unchanged to the static StartSDK or StartEventLooper entry points. Video and channel
 * settings are held in one private StartCGSettings instance: setters write resolution, fps or
 * extras there, and the apply methods then call StartSDK.requestChangeVideoSettings. Methods that
 * may block on the network first compare the calling thread with the main looper's thread and
 * throw NetworkOnMainThreadException there, before anything is forwarded. Constructing an instance
 * also points the static StartLog at a formatter that feeds every log line into
 * StartSDK.reportLog.
 */
package com.tencent.start.uicomponent.sdk

import android.content.Context
import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.IStartCGSettings
import com.tencent.start.sdk.StartCGSettings
import com.tencent.start.sdk.StartEventLooper
import com.tencent.start.sdk.StartGameView
import com.tencent.start.sdk.StartHttpRequestInterface
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.listener.CGAreaSupportedListener
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.sdk.listener.CGBlackListListener
import com.tencent.start.sdk.listener.CGGameListResultListener
import com.tencent.start.sdk.listener.CGGameMaintainStatusListener
import com.tencent.start.sdk.listener.CGGameRecoverStatusListener
import com.tencent.start.sdk.listener.CGGameStatusListener
import com.tencent.start.sdk.listener.CGInitParam
import com.tencent.start.sdk.listener.CGInitResultListener
import com.tencent.start.sdk.listener.CGServiceStatusListener
import com.tencent.start.sdk.listener.CGStartChildProtectListener
import com.tencent.start.sdk.listener.CGStartFeedbackUrlListener
import com.tencent.start.sdk.listener.CGStartGameParam
import com.tencent.start.sdk.listener.CGStartPersistentConnectionServiceListener
import com.tencent.start.sdk.listener.CGStartRedirectUrlListener
import com.tencent.start.sdk.listener.CGStartUserDialogListListener
import com.tencent.start.sdk.listener.CGStartUserInfoListener
import com.tencent.start.sdk.listener.CGStartUserVipInfoListener
import java.util.UUID

/**
 * 暴露出去的CloudGameSdk
 *
 */
class ZennoRioSdk(private val appContext: Context) {
  /**
   * Returns the constructor's Context unchanged. init() passes this same context to StartSDK.init,
   * while checkHardwareSupported takes its own Context argument and ignores this one.
   */
  val context: Context
    get() = appContext

  /**
   * A fresh random id is generated per ZennoRioSdk instance and stays fixed for that instance's
   * lifetime; a new instance gets a different id.
   */
  val sessionId: String = UUID.randomUUID().toString()
  //获取业务层参数
  val reportParams: String get() = StartSDK.getReportCommonParams()
  /**
   * One settings object per wrapper instance. startChannel and setStartChannel both use the extra
   * key pair "game"/"start_channel", so renaming either side alone would make the getter stop
   * seeing what the setter stored. Resolution and fps setters also write here.
   */
  private val settings: IStartCGSettings = StartCGSettings()

  //获取试玩标识
  val startChannel: String get() = settings.getExtra("game", "start_channel")

  /**
   * 设置试玩标识.
   * @param channel 试玩标识
   */
  fun setStartChannel(channel: String) = settings.putExtra("game", "start_channel", channel)

  /**
   * 检查设备是否支持云游戏功能.
   * @param cgBlackListListener 结果回调
   */
  fun checkHardwareSupported(context: Context, cgBlackListListener: CGBlackListListener) =
    StartSDK.checkHardwareSupported(context, cgBlackListListener)

  /**
   * 设置HTTP 请求.
   */
  fun setHttpRequest(httpRequest: StartHttpRequestInterface) =
    StartSDK.setHttpRequest(httpRequest)

  /**
   * 检查是否支持当前区域的游戏.
   */
  fun checkAreaSupported(cgAreaSupportedListener: CGAreaSupportedListener) =
    StartSDK.checkCurrentAreaSupported(cgAreaSupportedListener)

  /**
   * 初始化云游戏SDK.
   * @param cgInitResultListener 结果回调
   * @param params 初始化参数
   */
  fun init(params: CGInitParam, cgInitResultListener: CGInitResultListener) =
    StartSDK.init(appContext, params, cgInitResultListener)

  /**
   * 反初始化云游戏SDK.
   */
  fun unInit() = StartSDK.unInit()

  /**
   * 游戏是否已初始化.
   */
  fun isInit(): Boolean = StartSDK.isInit()

  /**
   * 同步登录态，使SDK内部持有应用的登录态.
   */
  fun syncUserLoginInfo(token: String) = StartSDK.syncUserLoginInfo(token)

  /**
   * 初始化登录态，使SDK内部持有应用的登录态.
   */
  fun loginAuth(openId: String, accessToken: String,
                cgAuthorizedResultListener: CGAuthorizedResultListener) =
    StartSDK.loginAuth(openId, accessToken, cgAuthorizedResultListener)

  /**
   * 初始化登录态，使SDK内部持有应用的登录态.
   */
  fun loginAuthWithAppId(appId: String, openId: String, accessToken: String,
                         gameId: String,
                         cgAuthorizedResultListener: CGAuthorizedResultListener) =
    StartSDK.loginAuth(appId, openId, accessToken, gameId, "1", cgAuthorizedResultListener)

  /**
   * 初始化登录态，使SDK内部持有应用的登录态.
   */
  fun loginAuthByCode(code: String, cgAuthorizedResultListener: CGAuthorizedResultListener) =
    StartSDK.loginAuth(code, cgAuthorizedResultListener)

  /**
   * 根据QQ授权Code向云控申请Token信息
   * @param code QQ授权code
   * @param tempOpenId QQOpenId
   * @param cgAuthorizedResultListener 回调函数
   */
  fun loginAuthByQQCode(code: String, tempOpenId: String,
                        cgAuthorizedResultListener: CGAuthorizedResultListener) =
    StartSDK.loginAuthByQQCode(code, tempOpenId, cgAuthorizedResultListener)

  /**
   * 初始化登录态，使SDK内部持有应用的登录态.
   */
  fun loginAuthByToken(token: String, cgAuthorizedResultListener: CGAuthorizedResultListener) =
    StartSDK.loginAuthByToken(token, cgAuthorizedResultListener)

  /**
   * 使用IDIP协议登录.
   * @param gameId 游戏ID
   * @param id 用户ID
   * @param serviceType 服务类型
   * @param idipCmdBody idip body字段
   * @param cgAuthorizedResultListener 回调函数
   */
  fun loginByIdip(gameId: String, id: String, serviceType: String, idipCmdBody: String,
                  cgAuthorizedResultListener: CGAuthorizedResultListener) =
    StartSDK.loginByIDIP(gameId, id, serviceType, idipCmdBody, cgAuthorizedResultListener)

  /**
   * 请求游戏维护状态
   * @param gameIds 游戏ID列表
   * @param cgGameMaintainStatusListener 回调函数
   */
  @Throws(NetworkOnMainThreadException::class)
  fun requestGameMaintainStatus(gameIds: List<String>?,
                                cgGameMaintainStatusListener: CGGameMaintainStatusListener) {
    // The check compares Thread objects, so it is true only on the main looper's own thread; any
    // worker or background thread passes.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      // Thrown before StartSDK is reached, so on the main thread no request is made and the
      // listener is never called; callers must dispatch this method off the UI thread.
      throw NetworkOnMainThreadException()
    }
    // gameIds may be null and is passed through as is; this wrapper neither copies nor validates
    // the list.
    StartSDK.requestGameMaintainStatus(gameIds, cgGameMaintainStatusListener)
  }

  /**
   * 获取游戏列表.
   * @param gameId 游戏ID
   * @param cgGameListResultListener 游戏列表
   */
  @Throws(NetworkOnMainThreadException::class)
  fun requestMyGameInfos(gameId: String, startToken: String, appVersion: String, supplyId: String,
                         resVersion: String, extFields: List<String>,
                         cgGameListResultListener: CGGameListResultListener) {
    // Same main-thread guard as requestGameMaintainStatus; a call from the UI thread ends in the
    // exception with no callback.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // The SDK takes a list of game IDs, so the single gameId is wrapped in a one-element list,
    // e.g. "g1" becomes ["g1"]. The other arguments and extFields pass through in order.
    StartSDK.requestMyGameInfos(
      listOf(gameId), startToken, appVersion, supplyId, resVersion, extFields, cgGameListResultListener)
  }

  /**
   * 启动游戏.
   * @param params 启动游戏参数
   * @param cgGameStatusListener 游戏启动回调
   */
  fun startGame(params: CGStartGameParam, cgGameStatusListener: CGGameStatusListener) =
    StartSDK.startGame(params, cgGameStatusListener)

  /**
   * 调度游戏.
   * @param cgGameStatusListener 游戏调度回调
   */
  fun scheduleGame(cgGameStatusListener: CGGameStatusListener) =
    StartSDK.scheduleGame(cgGameStatusListener)

  /**
   * 拉起游戏.
   * @param cgGameStatusListener 游戏拉起回调
   */
  fun playGame(cgGameStatusListener: CGGameStatusListener) =
    StartSDK.playGame(cgGameStatusListener)

  /**
   * 停止云游戏SDK.
   * @param exitCode 退出码
   */
  fun stopGame(exitCode: Int = 0) = StartSDK.stopGame(exitCode)

  /**
   * 检查云游戏服务是否可用.
   * @param gameId 游戏ID
   * @param cgServiceStatusListener 结果回调
   */
  fun checkServiceAvailable(gameId: String?,
                            cgServiceStatusListener: CGServiceStatusListener) =
    StartSDK.checkZennoRioServiceAvailable(gameId, cgServiceStatusListener)

  /**
   * 执行带宽测试.
   * @param cgGameStatusListener 结果回调
   */
  fun runBandwidthTest(cgGameStatusListener: CGGameStatusListener) =
    StartSDK.doBandwidthTest(cgGameStatusListener)

  /**
   * 将游戏窗口放置在指定的游戏容器中.
   * @param gameView 游戏容器
   * @param cgGameStatusListener 结果回调
   */
  fun playGameInView(gameView: StartGameView,
                     cgGameStatusListener: CGGameStatusListener) =
    StartSDK.playGameWithGameView(gameView, cgGameStatusListener)

  /**
   * 设置画面输出到外部容器.
   * @param gameView 游戏容器
   * @param cgGameStatusListener 结果回调
   */
  fun showGame(gameView: StartGameView,
               cgGameStatusListener: CGGameStatusListener) =
    StartSDK.showGame(gameView, cgGameStatusListener)

  /**
   * 虚拟按键布局切换后，画面回到未缩放状态.
   */
  fun notifyLayoutChanged() = StartSDK.restoreView()

  /**
   * 恢复后台状态的画面，重新传输显示.
   */
  fun restoreView() = StartSDK.restoreView()

  /**
   * 设置播放窗口是否进行缩放.
   * @param scale 缩放系数
   */
  fun scaleView(scale: Float) = StartSDK.scaleView(scale)

  /**
   * 设置当前时延档位.
   * @param enabled 是否启用
   * @param level 时延档位
   *
   * @return 开启多通道时延优化是否成功
   */
  fun enableMultiChannel(enabled: Boolean, level: Int = 0) =
    StartSDK.enableMultiChannel(enabled, level)

  /**
   * 暂停游戏.
   */
  fun suspendGame() = StartSDK.suspendGame()

  /**
   * 恢复游戏.
   */
  fun resumeGame() = StartSDK.resumeGame()

  /**
   * 更新VIP标识.
   * @param flag VIP标识
   */
  fun updateVipFlag(flag: Int) = StartSDK.updateVipFlag(flag)

  /**
   * 设置游戏手柄最大连接数.
   */
  fun setGamepadMaxCount(count: Int) = StartEventLooper.setStartGamepadMaxCount(count)

  /**
   * 设置是否启用点击移动.
   */
  fun setClickMoveEnabled(enabled: Boolean) = StartEventLooper.setClickMoveEnabled(enabled)

  /**
   * 发送gamepad插拔信号.
   * @param id gamepad id
   * @param info gamepad 信息
   * @param isIn 是否插入
   */
  fun sendGamePadInOut(id: String, info: String, isIn: Boolean) =
    StartEventLooper.sendStartGamePadInOut(0, id, info, isIn)

  /**
   * 请求设置虚拟键盘是否显示.
   * @param show 是否显示
   */
  fun requestSoftInput(show: Boolean) = StartEventLooper.requestSoftInput(show)

  /**
   * The caller supplies len separately from data and both are forwarded unchanged. By contrast,
   * sendStrategyCenterQuery derives its length from the array itself.
   */
  fun sendChannelData(msdkId: Int, data: ByteArray, len: Int) {
    StartEventLooper.sendStartChannelData(msdkId, data, len)
  }

  /**
   * 设置当前分辨率和fps.
   * @param resolution 分辨率
   * @param fps 帧率
   * @param orientation 屏幕方向
   */
  fun setResolutionAndFps(resolution: Int, fps: Int, orientation: Int) {
    // Unlike applyResolution and applyFps, this method only records resolution and fps in settings
    // and issues no requestChangeVideoSettings call.
    settings.setResolution(resolution)
    // Resolution is written before fps. Neither value is checked here, so any Int reaches
    // settings.
    settings.setFps(fps)
  }

  /**
   * 设置分辨率.
   * @param orientation 屏幕方向
   * @param resolution 分辨率
   */
  fun applyResolution(orientation: Int, resolution: Int) {
    // The resolution is written into settings before the change request so that the new value is
    // already stored when StartSDK is asked to renegotiate video.
    settings.setResolution(resolution)
    // Issued after every call, even if the resolution equals the stored one; the wrapper keeps no
    // copy to compare against.
    StartSDK.requestChangeVideoSettings()
  }

  /**
   * 设置fps.
   * @param fps 帧率
   */
  fun applyFps(fps: Int) {
    // Same order as applyResolution: store the value first, then request the change, so the
    // request is issued after the new fps is in settings.
    settings.setFps(fps)
    StartSDK.requestChangeVideoSettings()
  }

  /**
   * 登出SDK.
   */
  fun logout() = StartSDK.logout()

  /**
   * 停止长链接管道.
   */
  fun stopPersistentConnectionService() = StartSDK.stopPersistentConnectionService()

  /**
   * 启动长连接管道.
   * @param cgStartPersistentConnectionServiceListener 结果回调
   */
  fun startPersistentConnection(cgStartPersistentConnectionServiceListener: CGStartPersistentConnectionServiceListener) =
    StartSDK.startPersistentConnectionService(cgStartPersistentConnectionServiceListener)


  //获取弹框列表信息
  @Throws(NetworkOnMainThreadException::class)
  fun getUserDialogList(
          startToken: String,
          cgStartUserDialogListListener: CGStartUserDialogListListener
  ) {
    // Main-thread guard; on the UI thread the exception is thrown and the dialog list listener
    // never fires.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // Token and listener are forwarded unchanged; results arrive only through
    // cgStartUserDialogListListener.
    StartSDK.getUserDialogList(startToken,cgStartUserDialogListListener)
  }
  //上报选中弹框
  @Throws(NetworkOnMainThreadException::class)
  fun reportUserDialogExecute(
          startToken:String,
          startDialogTicket:String,
          dialogIndex:Int,
          dialogId:String
  ) {
    // Same guard as the other blocking calls. This report has no listener, so the exception is the
    // only signal that a call from the UI thread was refused.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // The four values are forwarded in their declared order: token, ticket, index, id.
    StartSDK.reportUserDialogExecute(startToken,startDialogTicket,dialogIndex,dialogId)
  }

  //用户信息获取
  @Throws(NetworkOnMainThreadException::class)
  fun getUserInfo(
    token: String, cgStartUserInfoListener: CGStartUserInfoListener
  ) {
    // Main-thread guard before fetching user info; on the UI thread no request starts.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // The token is passed as given; the result reaches the caller only through
    // cgStartUserInfoListener.
    StartSDK.getStartUserInfo(token,cgStartUserInfoListener)
  }
  //用户vip信息获取
  @Throws(NetworkOnMainThreadException::class)
  fun getUserVipInfo(
    token: String, cgStartUserVipInfoListener: CGStartUserVipInfoListener
  ) {
    // Same guard as getUserInfo, applied to the VIP lookup.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // Forwards to getStartUserVipInfo with the token and listener unchanged.
    StartSDK.getStartUserVipInfo(token,cgStartUserVipInfoListener)
  }

  /**
   * 检查游戏是否可恢复.
   * @param userId 用户标识
   * @param gameId 游戏ID
   * @param cgGameRecoverStatusListener 结果回调
   */
  @Deprecated(message = "use checkGameRecoverableEx")
  fun checkGameRecoverable(userId: String, gameId: String,
                           cgGameRecoverStatusListener: CGGameRecoverStatusListener) =
    StartSDK.checkGameRecoverable(userId, gameId, cgGameRecoverStatusListener)

  /**
   * 检查游戏是否可恢复.
   * @param userId 用户标识
   * @param token 用户token
   * @param gameId 游戏ID
   * @param cgGameRecoverStatusListener 结果回调
   */
  @Throws(NetworkOnMainThreadException::class)
  fun checkGameRecoverableWithToken(userId: String, token: String, gameId: String,
                                    cgGameRecoverStatusListener: CGGameRecoverStatusListener) {
    // Unlike the deprecated checkGameRecoverable, which forwards without any thread check, this
    // token variant refuses calls from the main thread.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // Forwards to StartSDK.checkGameRecoverableEx, adding the token between userId and gameId.
    StartSDK.checkGameRecoverableEx(userId, token, gameId, cgGameRecoverStatusListener)
  }

  //发送退档指令.
  //param skipMsgId 跳过消息id
  fun sendArchiveSkipAction(skipMsgId: Int) = StartSDK.sendArchiveSkipAction(skipMsgId)

  /**
   * Sends the whole array: the length comes from data.size, so a 16-byte array goes out with
   * length 16 and callers cannot send a prefix.
   */
  fun sendStrategyCenterQuery(msdkId: Int, data: ByteArray) {
    // msdkId and data are forwarded unchanged together with the derived length.
    StartSDK.sendStrategyCenterQueryRequest(msdkId, data, data.size)
  }

  /**
   * 判断当前用户登录是否受防沉迷保护.
   * @param gameId 游戏ID
   * @param userId 用户ID
   * @param startToken 鉴权token
   * @param cgStartChildProtectListener 结果回调
   */
  fun childProtectJudgeLogin(gameId: String, userId: String, startToken: String,
                             cgStartChildProtectListener: CGStartChildProtectListener) =
    StartSDK.childProtectJudgeLogin(gameId, userId, startToken,
      cgStartChildProtectListener)

  /**
   * 防沉迷判断完成后，进行上报.
   * @param gameId 游戏ID
   * @param userId 用户ID
   * @param startToken 鉴权token
   * @param rule 命中规则
   * @param trace 追踪信息
   */
  fun childProtectReport(gameId: String, userId: String, startToken: String,
                         rule: String, trace: String) =
    StartSDK.childProtectReportExecute(gameId, userId, startToken, rule, trace)

  /**
   * 获取跳转链接.
   * @param url 原始链接
   * @param startToken 鉴权token
   */
  @Throws(NetworkOnMainThreadException::class)
  fun getRedirectUrl(url: String, startToken: String, index: Int,
                     cgStartRedirectUrlListener: CGStartRedirectUrlListener) {
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    StartSDK.getStartRedirectUrl(url, startToken, index, cgStartRedirectUrlListener)
  }

  /**
   * CG SDK支持的上报打点接口.
   * @param id 业务id
   * @param msg 上报消息
   */
  fun reportError(id: Int, errorType: Int, errorCode: Int, msg: String) =
    StartSDK.reportError(id, errorType, errorCode, msg)

  /**
   * Token-carrying form of requestFeedbackUrl. It uses the same main-thread guard and forwards to
   * the StartSDK.requestFeedbackUrl overload that takes startToken first; content may be null and
   * is passed through.
   */
  @Throws(NetworkOnMainThreadException::class)
  fun requestFeedbackUrlWithToken(startToken: String, params: String,
                                  content: String?, type: Int,
                                  cgStartFeedbackUrlListener: CGStartFeedbackUrlListener) {
    // On the main thread this throws before any request is made, so cgStartFeedbackUrlListener is
    // not called.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // Argument order is token, params, content, type, listener, matching the five-argument
    // StartSDK.requestFeedbackUrl.
    StartSDK.requestFeedbackUrl(startToken, params, content, type,
      cgStartFeedbackUrlListener)
  }

  /**
   * 获取webview url地址，拉起反馈页面.
   * @param params 反馈参数
   * @param content 反馈内容
   * @param type 反馈类型
   */
  @Throws(NetworkOnMainThreadException::class)
  fun requestFeedbackUrl(params: String, content: String?, type: Int,
                         cgStartFeedbackUrlListener: CGStartFeedbackUrlListener) {
    // Same guard as the token variant; the exception is the only outcome of a call from the UI
    // thread.
    val thread = Thread.currentThread()
    if (thread == Looper.getMainLooper().thread) {
      throw NetworkOnMainThreadException()
    }
    // Calls the four-argument StartSDK.requestFeedbackUrl, which takes no token.
    StartSDK.requestFeedbackUrl(params, content, type, cgStartFeedbackUrlListener)
  }

  /**
   * SDK log.
   */
  private object SdkLogFormatter : StartLog.LogFormatter {
    /**
     * StartLog calls this for each log line once installed. All five fields go to
     * StartSDK.reportLog unchanged, so the priority, source location and text keep the values
     * StartLog supplied.
     */
    override fun log(priority: Int, file: String, function: String, lineNumber: Int,
                     content: String) {
      // Because SdkLogFormatter is a singleton object, every wrapper instance installs the same
      // formatter and all StartLog output ends up in the SDK's log reporting.
      StartSDK.reportLog(priority, file, function, lineNumber, content)
    }
  }

  /**
   * Runs on construction, after the property initializers above, so sessionId and settings already
   * exist when the formatter is installed.
   */
  init {
    // StartLog is static, so this affects logging across the process, not just this instance.
    // Creating another ZennoRioSdk installs the same formatter again.
    StartLog.setLogFormatter(SdkLogFormatter)
  }
}
