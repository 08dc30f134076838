/*
 * Opens a shared outfit in Flutter after two chained requests. openSharedAttire shows a loading
 * lock and fetches a config through getXHSConfigInfo. Only on result code 0 does it pack that
 * config, with the record id, platform, sharer guid and source, into an argument map.
 * requestGenderAndOpen then queries game info, adds gender and sends the map to Flutter as
 * openSharedDadaAttire. Every path ends with the lock hidden once the last request answers, and
 * every failure shows a toast instead of opening.
 */
package app.share;

import android.content.Context;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.homepage.IX5HomePageModule;
import com.h3d.x51gameapp.module.homepage.event.SLittleRedBookFlagConfigData;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.utils.LogUtils;

import app.flutter.FlutterChannelHandler;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.pocket.PocketService;
import app.request.RequestCallback;
import app.social.chat.CozeChatManager;

import java.util.ArrayList;
import java.util.HashMap;

public class AttireShareHelper {
    public void openSharedAttire(Context context, String recordId, String plat, String sharePlayerGuid, int source) {
        IX5HomePageModule pageModule = ModuleManager.getInstance().getModule(IX5HomePageModule.class);
        CozeChatManager moduleChat = ModuleManager.getInstance().getModule(CozeChatManager.class);
        // On the success path the lock stays shown through both requests; requestGenderAndOpen's
        // callbacks hide it.
        LockUiManager.getInstance().showLoading();
        pageModule.getXHSConfigInfo(new RequestCallback<X5CEventX51AppOpenAttireMainUIRes>(context) {
            @Override
            public void onRequestSucc(X5CEventX51AppOpenAttireMainUIRes x5CEventX51AppOpenAttireMainUIRes) {
                // Code 0 is the only code that proceeds. Codes 10 and 6 each get their own
                // feature-closed message, and any other code or a null response gets a retry-later
                // message.
                if (x5CEventX51AppOpenAttireMainUIRes != null && x5CEventX51AppOpenAttireMainUIRes.m_res == 0) {
                    HashMap<String, Object> xhsData = new HashMap<>();
                    xhsData.put("m_res", x5CEventX51AppOpenAttireMainUIRes.m_res);
                    xhsData.put("m_source", x5CEventX51AppOpenAttireMainUIRes.m_source);
                    ArrayList<SLittleRedBookFlagConfigData> list = x5CEventX51AppOpenAttireMainUIRes.m_flags;
                    // m_flags is added only when the list has entries, so a null or empty list
                    // leaves the key absent rather than mapping it to an empty list.
                    if (list != null && list.size() > 0) {
                        ArrayList<HashMap> flags = new ArrayList<>();
                        for (SLittleRedBookFlagConfigData item : list) {
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("m_id", item.m_id);
                            data.put("m_tag_name", item.m_tag_name);
                            data.put("m_is_special", item.m_is_special);
                            data.put("m_is_use", item.m_is_use);
                            flags.add(data);
                        }
                        xhsData.put("m_flags", flags);
                    }
                    xhsData.put("m_attire_conver_url", x5CEventX51AppOpenAttireMainUIRes.m_attire_conver_url);
                    xhsData.put("m_flag_cnt_limit", x5CEventX51AppOpenAttireMainUIRes.m_flag_cnt_limit);
                    xhsData.put("m_head_url_domain", x5CEventX51AppOpenAttireMainUIRes.m_head_url_domain);
                    xhsData.put("m_static_head_url_domain", x5CEventX51AppOpenAttireMainUIRes.m_static_head_url_domain);
                    xhsData.put("m_video_play_flag", x5CEventX51AppOpenAttireMainUIRes.m_video_play_flag);
                    xhsData.put("m_video_play_duration_valid_limit", x5CEventX51AppOpenAttireMainUIRes.m_video_play_duration_valid_limit);
                    // Server time in seconds, from ServerClock, is sent along with the config.
                    xhsData.put("serverTime", ServerClock.getInstance().getServerTimeSeconds());
                    HashMap<String, Object> args = new HashMap<String, Object>();
                    args.put("xhsData", xhsData);
                    args.put("myGuid", "" + moduleChat.getDbHelper().getTGUid());
                    args.put("recordId", recordId);
                    args.put("plat", plat);
                    args.put("share_player_guid", sharePlayerGuid);
                    args.put("source", source);
                    // The lock is deliberately not hidden here, because the next request carries
                    // the loading state on.
                    requestGenderAndOpen(context, args);
                } else if (x5CEventX51AppOpenAttireMainUIRes != null && x5CEventX51AppOpenAttireMainUIRes.m_res == 10) {
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(context, "抱歉，该功能暂时关闭\n(灰度期间灰度大区暂不开放，其他情况以官方说明为准)");
                } else if (x5CEventX51AppOpenAttireMainUIRes != null && x5CEventX51AppOpenAttireMainUIRes.m_res == 6) {
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(context, "功能未开启");
                } else {
                    LogUtils.d("X5OpenDadaDetailPage", "X5CEventX51AppOpenAttireMainUIRes =" + (x5CEventX51AppOpenAttireMainUIRes == null ? " res is Null" : x5CEventX51AppOpenAttireMainUIRes.m_res));
                    LockUiManager.getInstance().hideLoading();
                    X5ToastUtil.showToast(context, "角色数据读取中，请稍后再试");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode x5MobileErrorCode) {
                super.onRequestFaild(x5MobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                LogUtils.d("X5OpenDadaDetailPage", "X5CEventX51AppOpenAttireMainUIRes = " + "mobileErrorCode" + x5MobileErrorCode);
                // A timeout gets the same retry-later message as an unexpected result code; any
                // other error code gets a connection-failed message.
                if (x5MobileErrorCode == X5MobileErrorCode.Mobile_Error_Timeout) {
                    X5ToastUtil.showToast(context, "角色数据读取中，请稍后再试");
                } else {
                    X5ToastUtil.showToast(context, "连接失败，请稍后再试");
                }
            }
        });

    }

    /**
     * Second step of openSharedAttire. data is the map built there, and this method adds gender to
     * it before sending it to Flutter.
     */
    public final void requestGenderAndOpen(Context context, HashMap<String, Object> data) {
        PocketService module = ModuleManager.getInstance().getModule(PocketService.class);
        module.queryGameInfo(null, new RequestCallback<PocketReqPersonInfoRes>(context, true) {
            @Override
            public void onRequestSucc(PocketReqPersonInfoRes pocketReqPersonInfoRes) {
                LockUiManager.getInstance().hideLoading();
                if (pocketReqPersonInfoRes != null) {
                    // gender is extraCode stored as a string. A null response sends nothing and
                    // shows a connection-failed toast.
                    data.put("gender", String.valueOf(pocketReqPersonInfoRes.extraCode));
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("openSharedDadaAttire", data);
                } else {
                    X5ToastUtil.showToast(context, "连接失败，请稍后再试");
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode x5MobileErrorCode) {
                super.onRequestFaild(x5MobileErrorCode);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(context, "连接失败，请稍后再试");
            }
        });

    }
}
