/*
 * Launches the cloud game activity for a game account and tracks whether it is enabled and
 * running. startZennoRio puts the account, a command line from buildCmdLine and its MD5-based sign
 * into the launch intent, and sets both flags once the activity starts. In switch mode,
 * refreshUser asks the Flutter side for the current role and either relaunches with it or calls
 * stopGame, which clears both flags. isConnected, isRunning and refreshRole read or reuse that
 * same state.
 */
package app.calterex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.utils.X5BuglyLogUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.start.uicomponent.START;
import com.tencent.start.uicomponent.activity.StartZennoRioActivity;

import app.backstack.SingletonUISwitcher;
import app.config2.BuildConfig;
import app.flutter.FlutterChannelHandler;
import zennorio.ZennoRioManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Launches the cloud game activity and keeps the enabled and running flags. isStarted is static, so
 * every instance shares it.
 */
public class ZennoRioModule
        extends BaseModule
        implements IZennoRioModule, ZennoRioManager {

    public final Context context;

    public final String logTag = "X52CloudGameModule";
    public static final int errorCode = -1023;

    //切换模式标识
    public boolean switchMode = false;
    public static boolean isStarted = false;
    /**
     * 标记是否可以链接
     */
    public boolean enabled = true;

    public ZennoRioModule(ModuleManager moduleManager,Context context) {
        super(moduleManager);
        this.context = context;

    }
    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of str, 32 characters for the 16-byte
     * digest, or null if the algorithm or charset is unavailable.
     */
    public static String md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder sb = new StringBuilder(2 * digest.length);
        for (byte b : digest) {
            int number = b & 0xff;
            // Pads bytes below 16 to two digits: a byte of 0x0a gives number 10, which toHexString
            // alone would print as "a", so "0a" is written.
            if (number < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(number));
        }
        return sb.toString();
    }

    /**
     * 启动腾讯云游戏
     */

    @Override
    public void startZennoRio(X5GameAccountInfo loginRole) {
        // With no current activity this returns early and leaves both flags as they were; any
        // exception, such as a null loginRole failing at getOpen_id, clears both flags instead.
        try {
            Activity currentActivity = SingletonUISwitcher.getInstance().getActivity();
            if (currentActivity == null) {
                return;
            }

            X5BuglyLogUtil.logError(logTag, "startZennoRio 启动云游戏");

            Intent intent = new Intent(currentActivity, StartZennoRioActivity.class);
            intent.putExtra("debug", BuildConfig.DEBUG);
            intent.putExtra("gameId", "200001");
            intent.putExtra("appId", "YOUR_QQ_APP_ID");
            intent.putExtra("openId", loginRole.getOpen_id());
            intent.putExtra("accessToken", loginRole.getAccess_token());
            intent.putExtra("cmdLine", buildCmdLine(loginRole));
            intent.putExtra("zoneName", loginRole.getZone_name());
            intent.putExtra("nickName", loginRole.getNick_name());

            LogUtils.d(logTag, "传递参数 " + intent.getExtras().keySet());
            currentActivity.startActivity(intent);
            // The flags and the activity manager are updated only after startActivity returns, so
            // a launch that throws never marks the game running.
            enabled = true;
            isStarted = true;
            X5ActivityManager.INSTANCE.setZennoRio(true);


        } catch (Exception e) {
            enabled = false;
            isStarted = false;
            LogUtils.d(logTag, "云游戏异常= " + e.toString());
        }

    }

    /**
     * 设置当前打开云游戏是否为切换模式
     */
    @Override
    public void setSwitchMode(boolean switchMode) {
        this.switchMode = switchMode;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void registerModuleMessages() {

    }

    @Override
    public void registerModuleMessageCallBacks() {

    }

    @Override
    public void uninitialize() {

    }

    /**
     * 构建腾讯云游戏启动参数
     */
    public String buildCmdLine(X5GameAccountInfo loginRole) {
        String cmd = "";
        // A null role yields an empty command line rather than an exception.
        if (loginRole != null) {
            // The sign is the MD5 of the comma-joined prefix, QQ, open id and access token, so a
            // change to any of these changes it.
            String sign = md5("x52_start," + loginRole.getQq() + "," + loginRole.getOpen_id() + "," + loginRole.getAccess_token());
            String area = loginRole.getZone_id();
            String skey = loginRole.getOpen_id() + "///" + loginRole.getAccess_token() + "///" + "YOUR_QQ_APP_ID" + "///" + sign;
            // For zone 7, QQ q, open id o, token t and sign s this gives "AREA:7
            // SKEY:o///t///YOUR_QQ_APP_ID///s ACCOUNT:q SIGN:s CLOUDSTART:210"; the same sign
            // appears in both SKEY and SIGN.
            cmd = "AREA:" + area +
                    " SKEY:" + skey +
                    " ACCOUNT:" + loginRole.getQq() +
                    " SIGN:" + sign +
                    " CLOUDSTART:" + "210";
        }
        return cmd;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void refreshUser() {
        // Outside switch mode nothing is queried and the running game is left as it is.
        if (!switchMode) {
            //非切换流程 不处理
            LogUtils.d(logTag, "云游戏非切换流程");
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("gameId", X5GameId.X52_GAME_ID.getValue());
        // The reply arrives asynchronously; every outcome other than a complete role, including
        // error, notImplemented and any exception while parsing, ends in stopGame.
        FlutterChannelHandler.getInstance().callFlutter("getCurrLoginRole", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                // Exceptions thrown while parsing or relaunching are logged, and the game is
                // stopped.
                try {
                    Map<String, Object> params = (Map<String, Object>) result;
                    if (params != null) {

                        Gson gson = new Gson();
                        // Round-trips the map through JSON so Gson can bind its keys to the
                        // account fields by name.
                        X5GameAccountInfo account = gson.fromJson(gson.toJson(params), X5GameAccountInfo.class);
                        //判断account 参数是否完成
                        String zoneName = account.getZone_name();
                        // Either nickname field may be filled; getNickname wins when not null, and
                        // an empty zone name or nickname counts as incomplete.
                        String nickName = (account.getNickname() != null) ? account.getNickname() : account.getNick_name();
                        if (!TextUtils.isEmpty(account.getZone_name()) && !TextUtils.isEmpty(nickName)) {
                            //显示蒙层
                            ZennoRioSession session = ModuleManager.getInstance().getModule(ZennoRioSession.class);
                            session.showView();
                            LogUtils.d(logTag, "传递参数refreshUser=zoneName:" + zoneName + "=nickName=" + nickName);
                            startZennoRio(account);
                        } else {
                            stopGame();
                        }
                    } else {
                        //处理异常
                        stopGame();
                    }
                } catch (Exception e) {
                    LogUtils.d(logTag, "refreshUser异常= " + e.toString());
                    stopGame();
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                stopGame();
            }

            @Override
            public void notImplemented() {
                stopGame();
            }
        });
    }

    public void stopGame() {
        // After asking the cloud game to stop, clears the shared isStarted and this instance's
        // enabled flag, so isRunning and isEnabled both read false afterwards.
        START.stopGame(true);
        isStarted = false;
        enabled = false;
    }

    @Override
    public boolean isConnected() {
        return isRunning();
    }

    @Override
    public void refreshRole() {
        refreshUser();
    }

    @Override
    public boolean isRunning() {
        return isStarted;
    }

    @Override
    public void setZennoRioActive(boolean active) {
        // Unlike stopGame, this also updates the activity manager's cloud game flag, keeping all
        // three values in step.
        this.enabled = active;
        isStarted = active;
        X5ActivityManager.INSTANCE.setZennoRio(active);
    }
}
