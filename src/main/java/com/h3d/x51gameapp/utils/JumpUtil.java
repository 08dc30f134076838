/*
 * Turns in-app jump requests into screen changes: jump urls carrying a functionTag_ or bottomTag_
 * number, http urls, openwith deep links and Flutter jump maps become a SingletonUISwitcher
 * fragment switch, a Flutter channel call or an EventBus post. navigateTo is the central
 * dispatcher, and openUrl, jump and jumpIfAvailable feed it. jumpIfAvailable first checks that the
 * tab or function entry is enabled, may open the main page fragment, and tears down the advert
 * afterwards. Deep links pass through handleOpenWithUri, which either asks Flutter to parse a
 * base64 jump via openBase64JumpUrl or builds a post-detail map for jumpByType. jumpByType blanks
 * the stored x5appJumpUrl preference and either calls Flutter's request_open_jump_page 1200 ms
 * later or posts a DataHolder for home tab changes. State lives in shared singletons such as
 * SingletonUISwitcher, HandlerUtil and ModuleManager; the class itself holds only constants.
 */
package com.h3d.x51gameapp.utils;

import org.greenrobot.eventbus.EventBus;
import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5HomeJumpType;
import com.h3d.x51gameapp.module.login.X5JumpType;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventKaraokeGameErrorCode;
import com.h3d.x51gameapp.presenter.advert.AdvertFragment;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;

import app.flutter.FlutterChannelHandler;
import app.renbetor.H5GameWebViewCacheMgr;
import app.seldalor.SeldaLorFragment;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.MaskViewFragment;
import app.karaoke.match.MatchPrepareFragment;
import app.karaoke.message.MainUIRes;
import app.request.RequestCallback;
import x6.CommonWebViewFragment;
import bean.DataHolder;
import game.voice.TipsHelper;
import profile.PersonInfoFlutterFragment;
import social.chat.SocialChatFragment2;
import app.backstack.SingletonUISwitcher;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JumpUtil {
    public static final String TAG = "JumpUtil";
    /**
     * Jump urls are searched for these prefixes anywhere with indexOf, and the digits right after
     * the prefix are the id, e.g. functionTag_12 yields function 12.
     */
    public static final String FUNCTION_TAG_PREFIX = "functionTag_";
    public static final String BOTTOM_TAG_PREFIX = "bottomTag_";
    /**
     * Web detection uses startsWith with this lowercase prefix, so both http and https urls
     * qualify but an upper-case scheme does not.
     */
    public static final String HTTP_PREFIX = "http";

    // ==================== GO TO MGC ====================
    public static void gotoMgc() {
        LogUtils.log(TAG, "gotoMgc");
        // Switcher animations are turned off before the removal tips are shown on the base
        // activity; the flag is not restored here.
        SingletonUISwitcher.getInstance().setAnimationEnabled(false);
        TipsHelper.showRemoveTips(SingletonUISwitcher.getInstance().getBaseActivity());
    }

    // ==================== COMMON ====================
    public static void showActivityEndedToast(boolean showErrorToast) {
        // With showErrorToast false the failure stays silent; otherwise the notice is shown as a
        // message dialog rather than a toast.
        if (!showErrorToast) return;
        DialogUtils.showMessageDialog("活动已结束");
    }

    public static void destroyAdvertView() {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                LogUtils.log(TAG, "destroyAdvertView");
                SingletonUISwitcher.getInstance().removeFragment(AdvertFragment.class);
                AdvertFragment.releaseAdView();
            }
        };
        // The advert-used flag is reset immediately, while fragment removal and ad-view release
        // wait 200 ms on HandlerUtil, so code running right after this call still finds the
        // fragment in place.
        AdvertFragment.setAdvertUsed(false);
        HandlerUtil.getInstance().postDelayed(200, action);
    }

    // ==================== OPEN SONG BOOK ====================
    public static void onSongBookResult(final MainUIRes resultInfo, final Context context) {
        // Success is detected by comparing the numeric result with the ordinal of KGEC_Success;
        // any other code shows the generic error toast instead of opening MatchPrepareFragment.
        if (resultInfo.result == X5CEventKaraokeGameErrorCode.KGEC_Success.ordinal()) {
            gotoKaraoke();
        } else {
            X5ToastUtil.showErrorToast(context);
        }
    }

    public static void gotoKaraoke() {
        // A fresh MatchPrepareFragment is created through the switcher on every call and then
        // switched to.
        MatchPrepareFragment scoreFragment = (MatchPrepareFragment) SingletonUISwitcher.getInstance().newFragment(MatchPrepareFragment.class);
        SingletonUISwitcher.getInstance().switchTo(scoreFragment);
    }

    public static void queryAndOpenSongBook(final Context context) {
        // The loading overlay shown here is hidden in both callbacks, so every request outcome
        // must reach onRequestSucc or onRequestFaild to release the UI lock.
        LockUiManager.getInstance().showLoading();
        FenreLixInterface fenreLixInterface = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        LogUtils.debug(TAG, "(queryX5CEventGetSongBookInfoRequest) ");
        // requestRoomInfo answers with a MainUIRes whose result code decides, in onSongBookResult,
        // whether the karaoke screen opens.
        fenreLixInterface.requestRoomInfo(new RequestCallback<MainUIRes>(context) {
            @Override
            public void onRequestSucc(final MainUIRes resultInfo) {
                LogUtils.debug(TAG, "(queryX5CEventGetSongBookInfoRequest) onRequestSucc resultInfo:" + resultInfo);
                LockUiManager.getInstance().hideLoading();
                JumpUtil.onSongBookResult(resultInfo, context);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                // The base callback runs first, then the overlay is hidden; no screen is opened on
                // failure.
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
                LogUtils.debug(TAG, "(queryX5CEventGetSongBookInfoRequest) onRequestFaild");
            }
        });
    }

    /**
     * 执行Flutter跳转
     */
    public static void dispatchJump(Context mContext, HashMap map, String jumpType) {
        // Entry used by the Flutter reply in openBase64JumpUrl; the raw HashMap is passed on
        // unchecked, so a non-String value would throw ClassCastException where jumpByType assigns
        // it to a String.
        jumpByType(mContext, map, jumpType);
    }

    /**
     * 根据跳转类型跳转
     */
    public static void jumpByType(Context mContext, HashMap<String, String> map, String jumpType) {
        // Null or empty types do nothing. Each branch compares jumpType with the decimal string of
        // an enum value, so a type arriving in any other textual form matches no branch and is
        // ignored.
        if (jumpType == null || TextUtils.isEmpty(jumpType)) {
            return;
        }

        //详情页面
        if (jumpType.equals(String.valueOf(X5JumpType.POST_DETAIL.value))) {
            // The try covers map building and posting only; exceptions thrown later inside the
            // posted Runnable are outside it.
            try {
                String contentId = "";
                String title = "";
                String url = "";
                // Defaults used when the map lacks or blanks a key: contentType 5 and
                // contentSubType 0, the same defaults handleOpenWithUri applies to deep links.
                String contentType = "5";
                String contentSubType = "0";
                // Optional keys are read only when contentId is present; without it every field
                // keeps its default and the detail page is still requested with an empty
                // contentId.
                if (map.containsKey("contentId")) {
                    contentId = map.get("contentId");
                    if (map.containsKey("contentType")) {
                        String contentTypeT = map.get("contentType");
                        if (null != contentTypeT && !TextUtils.isEmpty(contentTypeT)) {
                            contentType = contentTypeT;
                        }
                    }

                    if (map.containsKey("contentSubType")) {
                        String contentSubTypeT = map.get("contentSubType");
                        if (null != contentSubTypeT && !TextUtils.isEmpty(contentSubTypeT)) {
                            contentSubType = contentSubTypeT;
                        }
                    }

                    if (map.containsKey("title")) {
                        String titleT = map.get("title");
                        if (!TextUtils.isEmpty(titleT)) {
                            title = titleT;
                        }
                    }
                    if (map.containsKey("url")) {
                        String urlT = map.get("url");
                        if (!TextUtils.isEmpty(urlT)) {
                            url = urlT;
                        }
                    }
                }
                // jumpType is stored as the enum value itself, not the string form that was
                // matched above.
                HashMap paramsMap = new HashMap();
                paramsMap.put("contentType", contentType);
                paramsMap.put("contentId", contentId);
                paramsMap.put("jumpType", X5JumpType.POST_DETAIL.value);
                paramsMap.put("title", title);
                paramsMap.put("url", url);
                paramsMap.put("contentSubType", contentSubType);

                if (mContext != null) {
                    // Blanks the stored x5appJumpUrl preference before the page is requested; with
                    // a null context this step is skipped but the jump still proceeds.
                    SpUtils.putString(mContext, PrefKeys.x5appJumpUrl, "");
                }

                // Flutter is asked to open the page 1200 ms later on HandlerUtil; the result
                // callbacks only log, so a failure is never reported back to the caller.
                HandlerUtil.getInstance().postDelayed(1200, new Runnable() {
                    @Override
                    public void run() {
                        FlutterChannelHandler.getInstance().callFlutter("request_open_jump_page", paramsMap, new MethodChannel.Result() {
                                    @Override
                                    public void success(@Nullable Object result) {
                                        LogUtils.log(TAG, "跳详情页面");
                                    }

                                    @Override
                                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                                        LogUtils.log(TAG, "跳详情页面失败" + errorCode);
                                    }

                                    @Override
                                    public void notImplemented() {

                                    }
                                }
                        );
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (jumpType.equals(String.valueOf(X5JumpType.TOPIC.value))) {
            // The topic jump needs a non-empty topicId; otherwise the branch does nothing, not
            // even clearing the preference.
            if (map.containsKey("topicId")) {
                String topicId = map.get("topicId");
                if (!TextUtils.isEmpty(topicId)) {
                    // Only topicId and the topic jump type are sent; every other map entry is
                    // dropped.
                    final HashMap paramsMap = new HashMap();
                    paramsMap.put("topicId", topicId);
                    paramsMap.put("jumpType", X5JumpType.TOPIC.value);
                    if (mContext != null) {
                        SpUtils.putString(mContext, PrefKeys.x5appJumpUrl, "");
                    }
                    HandlerUtil.getInstance().postDelayed(1200, new Runnable() {
                        @Override
                        public void run() {
                            FlutterChannelHandler.getInstance().callFlutter("request_open_jump_page", paramsMap, new MethodChannel.Result() {
                                        @Override
                                        public void success(@Nullable Object result) {
                                            LogUtils.log(TAG, "跳专题页面");
                                        }

                                        @Override
                                        public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                                            LogUtils.log(TAG, "跳专题页面" + errorCode);
                                        }

                                        @Override
                                        public void notImplemented() {

                                        }
                                    }
                            );
                        }
                    });
                }
            }
        } else if (jumpType.equals(String.valueOf(X5JumpType.ONCLICK_CREATION.value))) {
            // Every key falls back to an empty string when missing, null or empty, so Flutter
            // always receives all fields, with title as the only one that can be absent.
            HashMap paramsMap = new HashMap();
            String contentType = "";
            String contentSubType = "";
            String channelId = "";
            String secondChannelId = "";
            String topicId = "";
            String topicName = "";
            String title = "";
            String content = "";
            if (map.containsKey("contentType")) {
                contentType = map.get("contentType");
                if (null == contentType || TextUtils.isEmpty(contentType)) {
                    contentType = "";
                }
            }
            if (map.containsKey("contentSubType")) {
                contentSubType = map.get("contentSubType");
                if (null == contentSubType || TextUtils.isEmpty(contentSubType)) {
                    contentSubType = "";
                }
            }
            if (map.containsKey("channelId")) {
                channelId = map.get("channelId");
                if (null == channelId || TextUtils.isEmpty(channelId)) {
                    channelId = "";
                }
            }
            // The key secondChanneID is read and sent with exactly this spelling, so senders and
            // the Flutter side must use it too.
            if (map.containsKey("secondChanneID")) {
                secondChannelId = map.get("secondChanneID");
                if (null == secondChannelId || TextUtils.isEmpty(secondChannelId)) {
                    secondChannelId = "";
                }
            }
            if (map.containsKey("topicId")) {
                topicId = map.get("topicId");
                if (null == topicId || TextUtils.isEmpty(topicId)) {
                    topicId = "";
                }
            }
            if (map.containsKey("topicName")) {
                topicName = map.get("topicName");
                if (null == topicName || TextUtils.isEmpty(topicName)) {
                    topicName = "";
                }
            }
            if (map.containsKey("title")) {
                title = map.get("title");
                if (null == title || TextUtils.isEmpty(title)) {
                    title = "";
                }
            }
            if (map.containsKey("content")) {
                content = map.get("content");
                if (null == content || TextUtils.isEmpty(content)) {
                    content = "";
                }
            }

            paramsMap.put("contentType", contentType);
            paramsMap.put("contentSubType", contentSubType);
            paramsMap.put("channelId", channelId);
            paramsMap.put("secondChanneID", secondChannelId);
            paramsMap.put("topicId", topicId);
            paramsMap.put("topicName", topicName);
            // title is left out entirely when contentSubType is 1; for any other subtype,
            // including empty, it is sent.
            if (!"1".equals(contentSubType)) {
                paramsMap.put("title", title);
            }
            paramsMap.put("content", content);
            paramsMap.put("jumpType", X5JumpType.ONCLICK_CREATION.value);

            if (mContext != null) {
                SpUtils.putString(mContext, PrefKeys.x5appJumpUrl, "");
            }
            // Posted with the same 1200 ms delay and logging-only callbacks as the detail and
            // topic jumps.
            HandlerUtil.getInstance().postDelayed(1200, new Runnable() {
                @Override
                public void run() {
                    FlutterChannelHandler.getInstance().callFlutter("request_open_jump_page", paramsMap, new MethodChannel.Result() {
                                @Override
                                public void success(@Nullable Object result) {
                                    LogUtils.log(TAG, "跳一键创作页面");
                                }

                                @Override
                                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                                    LogUtils.log(TAG, "跳一键创作页面" + errorCode);
                                }

                                @Override
                                public void notImplemented() {

                                }
                            }
                    );
                }
            });
        } else if (jumpType.equals(String.valueOf(X5JumpType.SELECT_ONE_LEVEL_PAGE.value))) {
            // Switches the native home tab through EventBus instead of Flutter: a missing type key
            // does nothing, an empty type returns, and an unknown type clears the preference but
            // posts nothing.
            HashMap<String, Object> paramsMap = new HashMap<String, Object>();
            if (map.containsKey("type")) {
                String type = map.get("type");
                if (TextUtils.isEmpty(type)) {
                    return;
                }

                // The preference is cleared only once the type is known to be non-empty.
                if (mContext != null) {
                    SpUtils.putString(mContext, PrefKeys.x5appJumpUrl, "");
                }

                // Only HOME carries parameters; channelId and secondChanneID default to empty when
                // absent, but a key present with a null value is passed on as null.
                if (String.valueOf(X5HomeJumpType.HOME.value).equals(type)) {
                    String channelId = "";
                    String secondChannelId = "";
                    if (map.containsKey("channelId")) {
                        channelId = map.get("channelId");
                    }

                    if (map.containsKey("secondChanneID")) {
                        secondChannelId = map.get("secondChanneID");
                    }

                    DataHolder dataHolder = new DataHolder();
                    paramsMap.put("channelId", channelId);
                    paramsMap.put("secondChanneID", secondChannelId);
                    dataHolder.setParams(paramsMap);
                    dataHolder.setCode(X5HomeJumpType.HOME.value);
                    EventBus.getDefault().post(dataHolder);
                } else if (String.valueOf(X5HomeJumpType.DYNAMIC.value).equals(type)) {
                    // DYNAMIC, MESSAGE and MY each post a DataHolder with just the code set, for
                    // subscribers to tell the target tab apart.
                    DataHolder dataHolder1 = new DataHolder();
                    dataHolder1.setCode(X5HomeJumpType.DYNAMIC.value);
                    EventBus.getDefault().post(dataHolder1);
                } else if (String.valueOf(X5HomeJumpType.MESSAGE.value).equals(type)) {
                    DataHolder dataHolder1 = new DataHolder();
                    dataHolder1.setCode(X5HomeJumpType.MESSAGE.value);
                    EventBus.getDefault().post(dataHolder1);
                } else if (String.valueOf(X5HomeJumpType.MY.value).equals(type)) {
                    DataHolder dataHolder1 = new DataHolder();
                    dataHolder1.setCode(X5HomeJumpType.MY.value);
                    EventBus.getDefault().post(dataHolder1);
                }
            }
        }
    }

    // ==================== OPEN APP WITH ====================
    // Handles an "openwith" deep link: either a base64 jump protocol or a post detail by content id
    public static boolean handleOpenWithUri(Context context, Uri uri, boolean isBottomPageExist) {
        // Returns false when an input is null, the uri does not contain the openwith prefix, or
        // the user is logged out; otherwise it returns true even if nothing ends up opening.
        if (context == null || uri == null) {
            return false;
        }

        if (!uri.toString().contains("webYOUR_APP_ID://app.example/openwith")) {
            return false;
        } else {
            // Login state comes from the LoginView module; a logged-out user gets false before any
            // side effect such as advert teardown.
            boolean isLogin = !ModuleManager.getInstance().getModule(LoginView.class).isLoggedOut();
            if (!isLogin) {
                return false;
            }
            // The advert is torn down and, when a bottom page exists, the main page fragment is
            // switched to before the jump is dispatched.
            destroyAdvertView();
            if (isBottomPageExist) {
                openMainPageFragment(context, false);
            }
            String jumpType = uri.getQueryParameter("jumpType");
            String jumpParam = uri.getQueryParameter("jumpParam");
            // The Flutter-parsed jump needs both jumpType and jumpParam; otherwise the uri is read
            // as a post-detail link, e.g. only contentId=42 becomes contentType 5, empty title and
            // url, and contentSubType 0.
            if (TextUtils.isEmpty(jumpType) || TextUtils.isEmpty(jumpParam)) {
                String contentId = uri.getQueryParameter("contentId");
                String title = uri.getQueryParameter("title");
                String imgUrl = uri.getQueryParameter("url");
                String contentType = uri.getQueryParameter("contentType");
                String contentSubType = uri.getQueryParameter("contentSubType");
                // Without a contentId nothing is dispatched, yet the method still returns true.
                if (!TextUtils.isEmpty(contentId)) {
                    HashMap<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(contentType)) {
                        map.put("contentType", contentType);
                    } else {
                        map.put("contentType", "5");
                    }
                    map.put("contentId", contentId);
                    // This entry only travels to Flutter as data; jumpByType picks its branch from
                    // the third argument.
                    map.put("jumpType", String.valueOf(X5JumpType.POST_DETAIL.value));
                    if (!TextUtils.isEmpty(title)) {
                        map.put("title", title);
                    } else {
                        map.put("title", "");
                    }
                    if (!TextUtils.isEmpty(imgUrl)) {
                        map.put("url", imgUrl);
                    } else {
                        map.put("url", "");
                    }
                    if (!TextUtils.isEmpty(contentSubType)) {
                        map.put("contentSubType", contentSubType);
                    } else {
                        map.put("contentSubType", "0");
                    }
                    jumpByType(context, map, String.valueOf(X5JumpType.POST_DETAIL.value));
                }
            } else {
                // Both query values go to Flutter unparsed; the actual jump happens later, when
                // the reply arrives.
                openBase64JumpUrl(context, jumpType, jumpParam);
            }
            return true;
        }
    }

    /**
     * Synchronized on the JumpUtil class, so concurrent callers create and switch one page
     * fragment at a time. The page class comes from BottomTableManager, and the new instance must
     * be a MaskViewFragment or the cast throws ClassCastException; a null instance means nothing
     * happens.
     */
    public static synchronized void openMainPageFragment(Context context, boolean needRemoveHome) {
        Class cls = BottomTableManager.getPageClass(context);
        LogUtils.debug(TAG, "(open PageFragment) cls = " + cls + "_hidHome:" + needRemoveHome);
        MaskViewFragment fragment = (MaskViewFragment) SingletonUISwitcher.getInstance().newFragment(cls);
        if (fragment != null) {
            // With needRemoveHome the class is added to the root back stack instead of switching
            // to the instance just created, which then goes unused.
            if (needRemoveHome) {
                SingletonUISwitcher.getInstance().addToRootBackStack(cls, true);
            } else {
                SingletonUISwitcher.getInstance().switchTo(fragment);
            }
        }
    }

    // ==================== OPEN URL ====================
    // **********************************************************
    public static boolean openUrl(Context context, String url) {
        // Same as navigateTo with error notices enabled; navigateTo also calls it for the official
        // web entry.
        return navigateTo(context, url, true);
    }

    // Opens a function entry, a bottom tab or a web page, depending on the jump url
    public static boolean navigateTo(Context context, String jumpUrl, boolean showErrorToast) {
        // Empty urls fail silently, without the unavailable notice.
        if (TextUtils.isEmpty(jumpUrl)) {
            return false;
        }

        Class cls = null;
        LogUtils.debug(TAG, "" + jumpUrl);
        int index = 0;
        int value = 0;
        // Function tags are checked first: functionTag_N with N above 0 is handled here and always
        // returns, while an N of 0, negative or unparsable falls through to the bottom-tag and
        // http checks below.
        if ((index = indexOfSafe(jumpUrl, FUNCTION_TAG_PREFIX)) >= 0) {
            int function_id = -1;
            index += FUNCTION_TAG_PREFIX.length();
            function_id = parseIdAt(jumpUrl, index);
            LogUtils.log(TAG, "goto function id = " + function_id);
            if (function_id > 0) {
                IX5HomePageModule homePageModule = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
                // The entry must be currently enabled in the home page module; a disabled one
                // shows the notice and fails.
                boolean isEnter = homePageModule.isInEnter(function_id);
                if (!isEnter) {
                    LogUtils.log(TAG, "function is not available, function id = " + function_id);
                    showActivityEndedToast(showErrorToast);
                    return false;
                } else {
                    // Function ids are compared with X5RootItemEnum ordinals, so reordering that
                    // enum changes which id opens which entry; ids with no special case open
                    // through H5GameWebViewCacheMgr.
                    if (X5RootItemEnum.mX5OfficialWeb.ordinal() == function_id) {
                        // Recurses into navigateTo with mainPageUrl; its result is ignored and
                        // true is returned.
                        openUrl(context, AppConstants.mainPageUrl);
                        return true;
                    } else if (X5RootItemEnum.mMGC.ordinal() == function_id) {
                        // The MGC entry is deferred through gotoMgcDelayed and reported as success
                        // at once.
                        gotoMgcDelayed();
                        return true;
                    } else if (X5RootItemEnum.mJieChange.ordinal() == function_id) {
                        gotoJieChange(context);
                        return true;
                    } else if (X5RootItemEnum.mSocial.ordinal() == function_id) {
                        gotoSocial();
                        return true;
                    } else {
                        H5GameWebViewCacheMgr.getInstance().openH5Func(function_id);
                        return true;
                    }
                }
            }
        }

        // bottomTag_N numbers tabs from 1 while the switch and hasTab count from 0, e.g.
        // bottomTag_3 gives value 2 and SeldaLorFragment; a missing or non-numeric number parses
        // to -1 and is clamped to 0, the home tab.
        if ((index = indexOfSafe(jumpUrl, BOTTOM_TAG_PREFIX)) >= 0) {
            index += BOTTOM_TAG_PREFIX.length();
            value = parseIdAt(jumpUrl, index);
            //解析value
            value = Math.max(0, value - 1);
            Log.e("zoule", "" + value);
            // Only cases 0, 2, 3 and 5 set a fragment class; any other value, including 4 after
            // its MGC post, leaves cls null and ends in the unavailable branch returning false.
            switch (value) {
                case 0:
                    cls = X5HomeFlutterFragment.class;
                    break;
                case 2:
                    cls = SeldaLorFragment.class;
                    break;
                case 3:
                    cls = PersonInfoFlutterFragment.class;
                    break;
                case 4:
                    gotoMgcDelayed();
                    break;
                case 5:
                    cls = SocialChatFragment2.class;
                    break;
            }
            // The tab must also exist in BottomTableManager, and the switch is done by class
            // rather than by a new instance.
            boolean isEnter = BottomTableManager.getInstance().hasTab(value);
            if (cls != null && isEnter) {
                LogUtils.log(TAG, "goto tab Function cls = " + cls);
                SingletonUISwitcher.getInstance().switchTo(cls);
                return true;
            } else {
                LogUtils.log(TAG, "tab function is not available tab_id : " + (value - 1));
                showActivityEndedToast(showErrorToast);
                return false;
            }
        }

        if (isHttpUrl(jumpUrl)) {
            // The login type is appended as area: a url without a question mark gets ?area= plus
            // the type, one that already has a query gets &area=. The url and a true NEED_LOGIN
            // extra are put on the switcher before the switch.
            String url = jumpUrl + (jumpUrl.contains("?") ? "&" : "?") + "area=" + ModuleManager.getInstance().getModule(LoginView.class).getLoginType();
            LogUtils.log(TAG, "gotoH5 url : " + url);
            SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
            SingletonUISwitcher.getInstance().putExtra("NEED_LOGIN", Boolean.TRUE);
            SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
            return true;
        }

        // Anything else, such as a function tag whose number is not positive followed by no http
        // scheme, returns false without any notice.
        return false;
    }

    // =================标记===================
    public static int parseIdAt(String source, int index) {
        // Reads the decimal number starting exactly at index, e.g. (functionTag_12abc, 12) gives
        // 12 while (bottomTag_x3, 10) gives -1 because the first character is not a digit; an
        // index equal to the length leaves an empty rest and gives -1.
        if (source.length() < index) {
            return -1;
        }

        String str_value = source.substring(index);
        if (TextUtils.isEmpty(str_value))
            return -1;
        else {
            String firstChar = String.valueOf(str_value.charAt(0));
            if (firstChar.matches("\\d")) {
                // 第一第字符是数字
                String firstNumber = firstNumber(str_value);
                int value = -1;
                // A digit run beyond int range, e.g. 99999999999, still matches but makes
                // Integer.valueOf throw NumberFormatException, which is not caught here.
                if (firstNumber != null && firstNumber.matches("\\d+"))
                    value = Integer.valueOf(firstNumber);
                return value;
            }
            return -1;
        }
    }

    /**
     * Returns the first run of digits anywhere in the string, or null if there is none, e.g.
     * 12abc34 gives 12; parseIdAt calls it only when the first character is a digit, so there the
     * run starts at position 0.
     */
    public static String firstNumber(String string) {
        Matcher m = Pattern.compile("\\d+").matcher(string);
        return m.find() ? m.group(0) : null;
    }

    /**
     * For example, 7 gives functionTag_7; a negative type gives functionTag_-7, which parseIdAt
     * reads as -1.
     */
    public static String buildFunctionTag(int type) {
        return FUNCTION_TAG_PREFIX + type;
    }

    /** Opens the function entry with this id. */
    public static boolean jump(Context context, int functionId) {
        // Goes through the function-tag branch of navigateTo with error notices enabled.
        return navigateTo(context, buildFunctionTag(functionId), true);
    }

    /**
     * Returns -1 when the prefix is absent or the text after its first occurrence does not start
     * with a digit.
     */
    public static int parseTagId(String tagPath, String tagPrefix) {
        int index = 0;
        int function_id = -1;
        if ((index = indexOfSafe(tagPath, tagPrefix)) >= 0) {
            index += tagPrefix.length();
            function_id = parseIdAt(tagPath, index);
        }
        return function_id;
    }

    /**
     * The prefix may appear anywhere in the path, not only at the start, matching how navigateTo
     * searches with indexOf.
     */
    public static boolean isBottomTag(String path) {
        return !TextUtils.isEmpty(path) && path.contains(BOTTOM_TAG_PREFIX);
    }

    public static boolean isFunctionTag(String path) {
        return !TextUtils.isEmpty(path) && path.contains(FUNCTION_TAG_PREFIX);
    }

    /**
     * Null-safe indexOf; an empty keyword gives -1 here, where String.indexOf would give 0.
     */
    public static int indexOfSafe(String source, String keyword) {
        if (source == null || source.length() == 0 || keyword == null || keyword.length() == 0) {
            return -1;
        }
        return source.indexOf(keyword);
    }

    //=============================================
    public static boolean isWebUrl(String jumpUrl) {
        // Alias of isHttpUrl; jumpIfAvailable uses this name.
        return isHttpUrl(jumpUrl);
    }

    public static boolean isHttpUrl(String jumpUrl) {
        return (!TextUtils.isEmpty(jumpUrl) && jumpUrl.startsWith(HTTP_PREFIX));
    }

    // **********************************************************
    public static boolean jumpIfAvailable(Context context, String jumpUrl, boolean showErrorToast, boolean destroyAdvert, boolean hasHomePage) {
        // Availability is checked before any UI change, so an unavailable target shows the notice
        // and leaves the screen untouched. The tab index is the parsed number minus 1, e.g.
        // bottomTag_3 checks tab 2, and an unparsable number checks tab -2.
        if (isBottomTag(jumpUrl)) {
            int value = parseTagId(jumpUrl, BOTTOM_TAG_PREFIX) - 1;
            boolean isEnter = BottomTableManager.getInstance().hasTab(value);
            if (!isEnter) {
                showActivityEndedToast(showErrorToast);
                return false;
            }
        } else if (isFunctionTag(jumpUrl)) {
            // The raw parsed id is checked, so an unparsable number checks function -1.
            int index = parseTagId(jumpUrl, FUNCTION_TAG_PREFIX);
            boolean isEnter = ModuleManager.getInstance().getModule(IX5HomePageModule.class).isInEnter(index);
            if (!isEnter) {
                showActivityEndedToast(showErrorToast);
                return false;
            }
        }
        // For function tags and web urls the main page fragment is opened first when a home page
        // is wanted; it goes onto the root back stack for every target except the MGC entry, which
        // gets a plain switch.
        if (hasHomePage && (isFunctionTag(jumpUrl) || isWebUrl(jumpUrl))) {
            openMainPageFragment(context, !isMgcJumpUrl(jumpUrl));
        }
        // navigateTo repeats the availability checks and may show its own notice; the advert is
        // destroyed only after a successful jump.
        if (navigateTo(context, jumpUrl, showErrorToast) == false) {
            return false;
        }
        if (destroyAdvert) {
            destroyAdvertView();
        }
        return true;
    }

    /**
     * An empty url counts as MGC; otherwise only a function tag whose number equals the mMGC
     * ordinal does, so bottom tags and web urls give false.
     */
    public static boolean isMgcJumpUrl(String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) return true;

        boolean isMGCIcon = false;
        if (isFunctionTag(jumpUrl)) {
            int type = parseTagId(jumpUrl, FUNCTION_TAG_PREFIX);
            isMGCIcon = type == X5RootItemEnum.mMGC.ordinal();
        }
        return isMGCIcon;
    }

    public static void gotoJieChange(Context context) {
        LogUtils.debug("JumpUtil[MatchPrepareStream]", "(gotoJieChange) ");
        // Repeated fast clicks are dropped by ClickUtil before the song-book request starts.
        if (ClickUtil.isFastClick()) {
            return;
        }
        queryAndOpenSongBook(context);
    }

    /**
     * Defers gotoMgc through HandlerUtil.post instead of calling it directly.
     */
    public static void gotoMgcDelayed() {
        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                JumpUtil.gotoMgc();
            }
        });
    }

    public static void gotoSocial() {
        LogUtils.log(TAG, "gotoSocial");
        // A new SocialChatFragment2 instance is created on each call; the social function entry in
        // navigateTo opens it this way.
        SocialChatFragment2 fragment = (SocialChatFragment2) SingletonUISwitcher.getInstance().newFragment(SocialChatFragment2.class);
        SingletonUISwitcher.getInstance().switchTo(fragment);
    }

    /**
     * Unlike the http path of navigateTo, the url is used as given, with no area parameter or
     * NEED_LOGIN extra, and a title extra is added; always returns true.
     */
    public static boolean openWebView(Context context, String url, String title) {
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
        return true;
    }

    /**
     * Both values are sent to Flutter's request_parse_base64Url_data only when both are non-empty;
     * the method returns true either way, before any reply arrives.
     */
    public static boolean openBase64JumpUrl(final Context context, String jumpType, String jumpParam) {
        if (!TextUtils.isEmpty(jumpType) && !TextUtils.isEmpty(jumpParam)) {
            HashMap map = new HashMap();
            map.put("jumpType", jumpType);
            map.put("jumpParam", jumpParam);
            FlutterChannelHandler.getInstance().callFlutterMethodWithReply("request_parse_base64Url_data", map, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    // The reply must be a HashMap holding a non-empty jumpType, or the cast throws
                    // or nothing happens; that whole map, with any other keys Flutter returned,
                    // becomes the parameters for dispatchJump. Error and notImplemented replies
                    // are ignored.
                    if (result != null) {
                        HashMap<String, String> map = (HashMap<String, String>) result;
                        if (map.containsKey("jumpType")) {
                            String jumpType = map.get("jumpType");
                            if (!TextUtils.isEmpty(jumpType)) {
                                dispatchJump(context, map, jumpType);
                            }
                        }
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

                }

                @Override
                public void notImplemented() {

                }
            });
        }
        return true;
    }
}
