/*
 * Gathers module status and red-point data from game-proxy requests and answers Flutter
 * MethodChannel results with lists of maps. The main-info path runs requestMainInfo, then
 * forwardGameModuleStatus, then requestGameModuleStatus, and only the last of these answers the
 * callback. The red-point path starts with refreshRedPointStatus, which clears the shared list and
 * counter and then fires three requestRedPointInfo calls. Each of those calls ends in
 * finishRedPointRequest, which answers once the third completes. Both paths rely on the static
 * fields declared below, so overlapping calls share them.
 */
package com.h3d.x51gameapp.module.login;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.content.Context;

import app.backstack.SingletonUISwitcher;
import app.request.RequestCallback;
import app.request.RequestManager;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.X5RootItemEnum;
import com.h3d.x51gameapp.module.homepage.event.X51AppPocketReqGameModuleInfo;
import com.h3d.x51gameapp.module.homepage.event.X51AppPocketReqGameModuleInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketGameModuleTime;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItemRedPoint;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqRedPointInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqRedPointInfoRes;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.ui.view.enu.X5ReqPointType;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared static state for the home page: gameModuleList collects red-point entries from three
 * parallel requests, redPointRequestCount counts their completions from 0, and
 * mainInfoRequesting is 1 when idle and 2 while a main-info request is in flight.
 */
public class GameModuleLoader extends BaseModule {
    /**
     * Entries appended by requestRedPointInfo use the keys show_red_dot, game_id and multiple. The
     * list is emptied only in refreshRedPointStatus.
     */
    public static List<HashMap<String, Object>> gameModuleList = new ArrayList<>();
    public static int redPointRequestCount = 0;
    public static int mainInfoRequesting = 1;

    public GameModuleLoader(ModuleManager moduleManager) {
        super(moduleManager);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void registerModuleMessages() {

    }

    @Override
    public void uninitialize() {

    }

    @Override
    public void registerModuleMessageCallBacks() {

    }


    public X5CEventX51AppPocketReqMainInfoRes mainInfoResponse = null;

    /**
     * The list parameter shadows the static gameModuleList, so entries are added to the caller's
     * list, not the shared red-point list.
     */
    public static void requestGameModuleStatus(Context context, List<HashMap<String, Object>> gameModuleList, MethodChannel.Result callback) {
        X51AppPocketReqGameModuleInfo req = new X51AppPocketReqGameModuleInfo();
        // Shared by both handlers, so at most one of them answers the callback even if both fire.
        AtomicBoolean callbackCalled = new AtomicBoolean(false);
        RequestCallback<X51AppPocketReqGameModuleInfoRes> response = new RequestCallback<X51AppPocketReqGameModuleInfoRes>(context) {
            @Override
            public void onRequestSucc(X51AppPocketReqGameModuleInfoRes res) {
                if (!callbackCalled.compareAndSet(false, true)) {
                    return;
                }
                // timeMap is looked up by the ordinal of mMysticalLoft. With no entry, the list is
                // answered unchanged.
                X5AppPocketGameModuleTime gameModuleTime = res.timeMap.get(X5RootItemEnum.mMysticalLoft.ordinal());
                if (gameModuleTime == null) {
                    callback.success(gameModuleList);
                    return;
                }
                // Only an open flag of 0 adds an entry, marked as neither opening nor showing. Any
                // other value leaves the list as it was.
                if (gameModuleTime.m_open_flag == 0) {
                    HashMap<String, Object> mysticalLoft = new HashMap<>();
                    mysticalLoft.put("game_id", X5RootItemEnum.mMysticalLoft.ordinal());
                    mysticalLoft.put("opening", false);
                    mysticalLoft.put("showing", false);
                    gameModuleList.add(mysticalLoft);
                }
                callback.success(gameModuleList);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorMsg) {
                // Exceptions thrown while answering are caught and logged here, unlike in the
                // success handler.
                try {
                    if (!callbackCalled.compareAndSet(false, true)) {
                        return;
                    }
                    if (callback != null) {
                        callback.success(gameModuleList);
                    }
                } catch (Exception ex) {
                    LogUtils.debug("神秘阁", "重复回调导致异常" + ex.toString());
                }
            }
        };

        RequestManager.getInstance().sendGameProxyRequestForced(req, response);
    }

    public static void forwardGameModuleStatus(Context context, List list, MethodChannel.Result callback) {
        requestGameModuleStatus(context, list, callback);
    }


    /**
     * 完成红点信息请求
     */
    public static void finishRedPointRequest(MethodChannel.Result callback) {
        // This runs once for each red-point request that finishes, whether it succeeded or failed.
        // refreshRedPointStatus resets the count to 0, so the third completion brings it to 3 and
        // answers once, with the red points of all three types. An empty list is answered with the
        // string "-1". A null callback returns before counting, and
        // exceptions are swallowed.
        try {
            if (callback == null) {
                return;
            }
            redPointRequestCount += 1;
            if (redPointRequestCount == 3) {
                if (gameModuleList.size() > 0) {
                    callback.success(gameModuleList);
                } else {
                    callback.success("-1");
                }
            }
        } catch (Exception ex) {
        }

    }

    public static void requestMainInfo(Context context, LoginView loginModule, MethodChannel.Result callback) {
        // While a request is in flight the flag is 2, so a second call returns without sending
        // anything or answering its own callback.
        if (mainInfoRequesting != 1) {
            return;
        }
        mainInfoRequesting += 1;
        X5CEventX51AppPocketReqMainInfo req = new X5CEventX51AppPocketReqMainInfo();
        req.m_openid = loginModule.getGameId();
        RequestCallback<X5CEventX51AppPocketReqMainInfoRes> response = new RequestCallback<X5CEventX51AppPocketReqMainInfoRes>(context) {
            @Override
            public void onRequestSucc(X5CEventX51AppPocketReqMainInfoRes res) {
                // The flag is reset before anything else, so a later call can start a new request
                // regardless of the outcome here.
                mainInfoRequesting = 1;
                if (res.m_vec_modules != null) {
                    List<HashMap<String, Object>> list = new ArrayList<>();
                    boolean hasZhifeiji = false;
                    // Each closed module becomes an entry with showing true, and open modules are
                    // skipped. For example, groups [[A open, B closed], [ZhiFeiJi closed]] give
                    // [B, ZhiFeiJi], and no extra ZhiFeiJi entry is added because hasZhifeiji
                    // became true.
                    for (int i = 0; i < res.m_vec_modules.size(); i++) {
                        for (int j = 0; j < res.m_vec_modules.get(i).m_modules.size(); j++) {
                            if (res.m_vec_modules.get(i).m_modules.get(j).m_id == X5RootItemEnum.mIndexZhiFeiJi.ordinal()) {
                                hasZhifeiji = true;
                            }
                            if (!res.m_vec_modules.get(i).m_modules.get(j).m_opening) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("game_id", res.m_vec_modules.get(i).m_modules.get(j).m_id);
                                map.put("opening", res.m_vec_modules.get(i).m_modules.get(j).m_opening);
                                map.put("showing", true);
                                list.add(map);
                            }
                        }
                    }
                    // If no module has the ZhiFeiJi id, a hidden, closed ZhiFeiJi entry is
                    // appended so the result always holds one ZhiFeiJi entry.
                    if (!hasZhifeiji) {
                        HashMap<String, Object> zhifeiji = new HashMap<>();
                        zhifeiji.put("game_id", X5RootItemEnum.mIndexZhiFeiJi.ordinal());
                        zhifeiji.put("opening", false);
                        zhifeiji.put("showing", false);
                        list.add(zhifeiji);
                    }
                    // The callback is answered later, after the game-module request appends any
                    // mystical-loft entry.
                    forwardGameModuleStatus(context, list, callback);
                } else {
                    // Only the null-modules branch hides the loading UI here. The branch above
                    // forwards without hiding it.
                    LockUiManager.getInstance().hideLoading();
                    final List<HashMap<String, Object>> list = new ArrayList<>();
                    forwardGameModuleStatus(context, list, callback);
                }

            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorMsg) {
                // On failure the flag is reset and an empty list is forwarded so the callback gets answered.
                mainInfoRequesting = 1;
                LockUiManager.getInstance().hideLoading();
                forwardGameModuleStatus(context, new ArrayList<HashMap<String, Object>>(), callback);
            }
        };
        RequestManager.getInstance().sendGameProxyRequestForced(req, response);
    }

    /**
     * The counter and list are reset before any request is sent, because requestRedPointInfo can
     * call finishRedPointRequest synchronously when there is no activity or no role login. A stale
     * count would otherwise reach or pass 3 early.
     */
    public static void refreshRedPointStatus(MethodChannel.Result callback) {
        redPointRequestCount = 0;
        gameModuleList.clear();
        ModuleManager.getInstance().getModule(IX5HomePageModule.class).setRedPointStatus(false);
        // Exactly three calls are made, matching the threshold of 3 in finishRedPointRequest. For
        // example, if one type returns two red points, one fails and one is skipped for lack of a
        // role login, the count reaches 3 and the two-entry list is answered.
        requestRedPointInfo(X5ReqPointType.RPT_Simple.value, callback);
        requestRedPointInfo(X5ReqPointType.RPT_Group_Plant.value, callback);
        requestRedPointInfo(X5ReqPointType.RPT_Garden.value, callback);
    }


    public static void requestRedPointInfo(int type, MethodChannel.Result callback) {
        // With no activity, nothing is sent but the type still counts toward the threshold.
        Activity act = SingletonUISwitcher.getInstance().getActivity();
        if (act == null) {
            finishRedPointRequest(callback);
            return;
        }
        // The current activity, not a passed-in context, is given to RequestCallback.
        final RequestCallback<X5CEventX51AppPocketReqRedPointInfoRes> response = new RequestCallback<X5CEventX51AppPocketReqRedPointInfoRes>(act) {
            @Override
            public void onRequestSucc(X5CEventX51AppPocketReqRedPointInfoRes res) {
                // Only XAPER_SUCCEED adds entries. Every result counts.
                if (res.m_result == X5AppPocketEventResult.XAPER_SUCCEED.value) {
                    ArrayList<X5AppPocketModuleItemRedPoint> m_vec_modules_red_point = res.m_vec_modules_red_point;
                    if (m_vec_modules_red_point != null && m_vec_modules_red_point.size() > 0) {
                        for (int i = 0; i < m_vec_modules_red_point.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("show_red_dot", m_vec_modules_red_point.get(i).m_red_point);
                            map.put("game_id", m_vec_modules_red_point.get(i).m_id);
                            map.put("multiple", m_vec_modules_red_point.get(i).m_multy);
                            gameModuleList.add(map);
                        }
                    }
                }
                finishRedPointRequest(callback);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorMsg) {
                finishRedPointRequest(callback);
            }
        };
        // Without a role login, the request is not sent but still counted.
        if (ModuleManager.getInstance().getModule(LoginPresenter.class).hasRoleLogin()) {
            X5CEventX51AppPocketReqRedPointInfo req = new X5CEventX51AppPocketReqRedPointInfo();
            req.m_type = type;
            RequestManager.getInstance().sendGameProxyRequestForced(req, response);
        } else {
            finishRedPointRequest(callback);
        }
    }
}
