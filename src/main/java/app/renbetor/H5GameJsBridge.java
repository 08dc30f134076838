/*
 * Exposes methods that JavaScript in a WebView calls through @JavascriptInterface. These calls
 * arrive on a WebView background thread, so many of them post their work to the main thread
 * through MainThreadPoster. Page events meant for the hosting screen go to the single
 * H5GameListener given to setListener, and runCallbackOnUIThread posts them only while a listener
 * is set. Other calls act directly: they switch fragments through SingletonUISwitcher, ask Flutter
 * to check login before opening a page, return values synchronously, or log metrics.
 */
package app.renbetor;

import io.flutter.plugin.common.MethodChannel;
import android.webkit.JavascriptInterface;

import account.session.LoginInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import app.h5.account.H5Fragment;
import x6.CommonWebViewFragment;
import app.webview2.FullScreenWebViewFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.homepage.X5GameToolLogType;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.MapParamUtil;
import com.h3d.x51gameapp.utils.X5BuglyLogUtil;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * H5小游戏JS接口
 */
public class H5GameJsBridge {
    /**
     * Log tag for this bridge's messages; only the Flutter login-check callback in openNewPage
     * logs under a different tag.
     */
    public final String tag = "X5H5GameLocalInterface";

    /**
     * Receiver of forwarded page events. It is public and can be replaced or cleared at any time
     * through setListener, which is why posted runnables check it for null again when they run.
     */
    public H5GameListener listener = null;

    /**
     * H5检测接口连通性回调 提供给前端JS调用
     */
    @JavascriptInterface
    public void OnCheckH5InterfaceStatusOk() {
        LogUtils.d(tag, "(OnCheckH5InterfaceStatusOk) ! ");

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onCheckStatusOk();
                }
            }
        });
    }

    /**
     * Replaces any previous listener. Setting null stops runCallbackOnUIThread from posting, and
     * runnables already posted that check the field when they run also skip the callback.
     */
    public void setListener(H5GameListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void canGoJump() {
        LogUtils.d(tag, "(canGoJump) ");

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onCanGoJump();
                }
            }
        });
    }

    /**
     * js调用 -> 当前为webView页面时返回上一页
     */

    @JavascriptInterface
    public void closeActivity() {
        LogUtils.d(tag, "(closeActivity) ");

        // Posted with runOnUIThread, so it runs even when no listener is set. It goes back only
        // when the current fragment is an H5Fragment or a FullScreenWebViewFragment, so a call
        // arriving after another screen has come to the front does not pop that screen.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                SingletonUISwitcher sw = SingletonUISwitcher.getInstance();
                X5Fragment x5Fragment = sw.getCurrentFragment();
                if (x5Fragment instanceof H5Fragment || x5Fragment instanceof FullScreenWebViewFragment) {
                    sw.switchBack();
                } else {
                    LogUtils.d(tag, "(closeActivity) but current fragment is not webviewfragment.. pass ");
                }
            }
        });

    }

    @JavascriptInterface
    public String getAppVersionCode() {
        LogUtils.d(tag, "(getAppVersionCode) ");

        return GlobalConfig.CUSTOM_SERVER_URL;
    }

    @JavascriptInterface
    public String getNetworkType() {
        String networkType = NetworkUtils.getNetworkType(SingletonUISwitcher.getInstance().getActivity());
        LogUtils.d(tag, "(getNetworkType) networkType:" + networkType);
        return networkType;
    }

    @JavascriptInterface
    public void h5PostEventToApp(final String url) {
        LogUtils.d(tag, "(h5PostEventToApp) button:_url:" + url);

        // The argument is a message string routed by substring: openIdMismatched leads to the
        // role-mismatch handling and openNativePopUpWnd to the JSON popup handling, and anything
        // else is ignored. Because this goes through runCallbackOnUIThread, none of it happens
        // while no listener is set, even the parts that do not use the listener.
        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (url.contains("openIdMismatched")) {
                    // Messages containing roleId=0 are only logged. Any other mismatch is reported
                    // through X5BuglyLogUtil as an H5 cookie error with the message as both detail
                    // fields, shown to the user through the listener if one is still set, and
                    // recorded as an openIdMismatch metric.
                    if (!url.contains("roleId=0")) {
                        X5BuglyLogUtil.logDebug(tag, url);
                        X5BuglyLogUtil.reportBuglyError(X5BuglyLogUtil.reportError.H5_COOKIE_ERROR.getDescription(), url, url);
                        if (listener != null) {
                            listener.showRoleMismatchError("检测到社区登录角色与当前页不一致，请刷新后重试");
                        }
                        // Metric fields are passed as strings: the log type is the enum ordinal,
                        // the function code comes from H5GameWebViewCacheMgr's current value and
                        // the game ID from X5GameId, with false as the first argument.
                        X5TGLogUtils.Companion.tgGameToolMetricsLog(false, X5GameToolLogType.openIdMismatch.ordinal() + "", "", H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode() + "", X5GameId.X51_GAME_ID.getValue() + "", "");

                    } else {
                        // 全部过滤
                        LogUtils.d(tag, "(h5PostEventToApp) 预加载url过滤=" + url);
                    }
                } else if (url.contains("openNativePopUpWnd")) {
                    // For this branch the whole message must be a JSON object, since Gson parses
                    // the entire string into a map; malformed JSON makes fromJson throw inside the
                    // posted runnable.
                    Type mapType = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    Map<String, Object> dataMap = new Gson().fromJson(url, mapType);
                    String funID = MapParamUtil.getStringOrDefault(dataMap, "funID", "");
                    // Only funID "1" leads to a jump, which passes the literal 3, the ZennoRio
                    // root item's ordinal as a string and the X51 game ID value; any other funID,
                    // or a missing one read as "", does nothing.
                    if (funID.equals("1")) {
                        // 云游戏
                        String newGameID = X5RootItemEnum.ZennoRio.ordinal() + "";
                        int paramInt = MapParamUtil.getIntOrDefault(dataMap, "paramInt", -1);
                        String paramString = MapParamUtil.getStringOrDefault(dataMap, "paramString", "");
                        X5LoginFlutter.requireInstance().webJumpToPageWithGame(3, newGameID, X5GameId.X51_GAME_ID.getValue());

                    }

                }
            }
        });


    }

    @JavascriptInterface
    public void hideFunctionButton() {
        LogUtils.d(tag, "(hideFunctionButton) !");
        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.hideFunctionButton();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpPageResult(int code) {
        LogUtils.d(tag, "(jumpPageResult) :" + code);

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onJumpPageResult(code);
                }
            }
        });
    }

    @JavascriptInterface
    public void notifyLoadStateUpdate(int state, int extraValue) {
        LogUtils.d(tag, "(notifyLoadStateUpdate)  state:" + state + " extraValue:" + extraValue);

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onLoadStateUpdate(state, extraValue);
                }
            }
        });
    }

    @JavascriptInterface
    public void onLoginComplete() {
        LogUtils.d(tag, "(onLoginComplete) ");

        // Unlike the other forwarding calls this one is not posted: the listener runs directly on
        // the JavaScript bridge thread, so an implementation that touches views has to switch to
        // the main thread itself.
        if (null != listener) {
            listener.onLoginComplete();
        }
    }

    @JavascriptInterface
    public void openNativePopUpWnd(String url) {
        // Same handling as the openNativePopUpWnd branch of h5PostEventToApp, but posted with
        // runOnUIThread so it runs whether or not a listener is set; the argument must be a JSON
        // object.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Type mapType = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> dataMap = new Gson().fromJson(url, mapType);

                String funID = MapParamUtil.getStringOrDefault(dataMap, "funID", "");
                if (funID.equals("1")) {
                    // 云游戏
                    String newGameID = X5RootItemEnum.ZennoRio.ordinal() + "";
                    int paramInt = MapParamUtil.getIntOrDefault(dataMap, "paramInt", -1);
                    String paramString = MapParamUtil.getStringOrDefault(dataMap, "paramString", "");

                    X5LoginFlutter.requireInstance().webJumpToPageWithGame(3, newGameID, X5GameId.X51_GAME_ID.getValue());
                }


            }
        });
    }

    @JavascriptInterface
    public void openNewPage(String url) {
        // Opens the URL in CommonWebViewFragment only after Flutter confirms the login. It sends
        // the checkLoginStatus channel method with need_check set to true plus the cached open ID
        // and open type, and switches only when the reply is true.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // 登录检测流程
                LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
                Map<String, Object> parmas = new HashMap<>();
                //是否需要做登录检测
                parmas.put("need_check", true);
                // Missing login info, missing account info or a null field each become an empty
                // string, so Flutter always receives both open_id and opentype; the open type is
                // sent in its string form.
                if (loginInfo == null || loginInfo.getAccountInfo() == null) {
                    parmas.put("open_id", "");
                    parmas.put("opentype", "");

                } else {
                    if (loginInfo.getAccountInfo().getOpenId() != null) {
                        parmas.put("open_id", loginInfo.getAccountInfo().getOpenId());
                    } else {
                        parmas.put("open_id", "");

                    }

                    if (loginInfo.getAccountInfo().getOpen_type() != null) {
                        parmas.put("opentype", "" + loginInfo.getAccountInfo().getOpen_type());
                    } else {
                        parmas.put("opentype", "");

                    }

                }
                FlutterChannelHandler.getInstance().callFlutter("checkLoginStatus", parmas, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        // The reply is cast to Boolean and unboxed, so Flutter must answer with a
                        // non-null boolean; any other reply throws here instead of opening the
                        // page.
                        boolean m = (Boolean) result;
                        LogUtils.d("gameLocalinterface", m + "   CHECKLOGINSTATUS回调");
                        if (m) {
                            // Extras are stored on the switcher before switchTo so they are in
                            // place for the CommonWebViewFragment it opens; the title is set to an
                            // empty string.
                            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
                            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", "");
                            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
                        }

                    }

                    // On a channel error or an unimplemented method nothing opens and nothing is
                    // logged.
                    @Override
                    public void error(@NonNull String errorCode, @androidx.annotation.Nullable String errorMessage, @androidx.annotation.Nullable Object errorDetails) {

                    }

                    @Override
                    public void notImplemented() {

                    }
                });
            }
        });


    }

    @JavascriptInterface
    public void openNewPageFullscreen(String url) {
        LogUtils.d(tag, "(openNewPageFullscreen) url:" + url);

        // No login check here, unlike openNewPage: the URL goes into the switcher extra and
        // FullScreenWebViewFragment is opened directly, with or without a listener.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(tag, "(openNewPageFullscreen) url:" + url);
                SingletonUISwitcher.getInstance().putExtra("FULL_SCREEN_WEBVIEW_URL_KEY", url);
                SingletonUISwitcher.getInstance().switchTo(FullScreenWebViewFragment.class);
            }
        });


    }

    @JavascriptInterface
    public void postBackH5Log(final String log) {
        LogUtils.d(tag, "(postBackH5Log) ! " + log);

        // The log text reaches the listener on the main thread; with no listener it is only
        // written to the local log above.
        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onPostBackH5Log(log);
                }
            }
        });
    }

    /**
     * js调用: 重新登录游戏接口
     */
    @JavascriptInterface
    public void relogin() {
    }

    /**
     * js调用: 刷新ticket
     */
    @JavascriptInterface
    public void refreshTicket(String s) {
    }

    /**
     * js调用 通知native展示键盘
     */
    @JavascriptInterface
    public void showKeyboard() {
    }

    /**
     * js调用 : 设置当前页面的标题
     */
    @JavascriptInterface
    public void setPageTitle(final String title) {
        LogUtils.d(tag, "(setPageTitle) title:" + title);

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onSetPageTitle(title);
                }
            }
        });
    }

    /**
     * js调用 : 通知web页面显示功能按钮 及 功能页面Url
     */
    @JavascriptInterface
    public void showFunctionButton(final String button, final String url) {
        LogUtils.d(tag, "(showFunctionButton) button:" + button + "_url:" + url);

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onShowFunctionButton(button, url);
                }
            }
        });
    }

    /**
     * 展示查看大图  暂时不开启
     */
    @JavascriptInterface
    public void showZoomImage(String url) {

    }

    /**
     * 展示查看大图 当前版本不支持，上报并提示
     */
    @JavascriptInterface
    public void showZoomImages(String curUrl, ArrayList<String> urls) {
        LogUtils.d(tag, "(showZoomImages) ! ");

        // Records a showZoomImagesError metric with the current function code and shows a
        // not-supported toast. It goes through runCallbackOnUIThread, so nothing happens while no
        // listener is set, even though the runnable never calls the listener.
        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                X5TGLogUtils.Companion.tgGameToolMetricsLog(false, X5GameToolLogType.showZoomImagesError.ordinal() + "", "", H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode() + "", X5GameId.X51_GAME_ID.getValue() + "", "");

                X5ToastUtil.showToast(SingletonUISwitcher.getInstance().getActivity(), "当前版本暂不支持该功能");

            }
        });

    }

    /**
     * js调用 : 通知打开跳转错误页面
     */
    @JavascriptInterface
    public void showJumpErrorContent(final String content) {
        LogUtils.d(tag, "(showJumpErrorContent) content: " + content);

        runCallbackOnUIThread(new Runnable() {
            @Override
            public void run() {
                // At run time, and only if a listener is still set, the loading lock is hidden
                // first, then the listener shows the error, and then a showJumpErrorContent metric
                // is logged with the content as its detail field.
                if (null != listener) {
                    LockUiManager.getInstance().hideLoading();

                    listener.onShowJumpError(content);
                    X5TGLogUtils.Companion.tgGameToolMetricsLog(false, X5GameToolLogType.showJumpErrorContent.ordinal() + "", content, H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode() + "", X5GameId.X51_GAME_ID.getValue() + "", "");

                }
            }
        });
    }

    @JavascriptInterface
    public void shareWebPage(String whereToFriend, String imageUrl, String title, String description, String url) {

    }

    public void runOnUIThread(Runnable runnable) {
        MainThreadPoster.getInstance().post(runnable);
    }

    /**
     * Checks the listener once at post time and drops the runnable if none is set; the runnables
     * check again themselves because the listener can be cleared before they run.
     */
    public void runCallbackOnUIThread(Runnable runnable) {
        if (null != listener) {
            runOnUIThread(runnable);
        }
    }
}
