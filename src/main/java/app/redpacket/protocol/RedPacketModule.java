/*
 * Runs the red packet feature over the game proxy: it maps each packet class to its message id,
 * hands replies back to RequestManager, and handles the operation push itself. Each request goes
 * out through sendGameProxyRequestForced with a RequestCallback. Sent and received records live in
 * two static lists shared by all instances: pushes prepend to them, record fetches replace them,
 * and clearCaches empties them. Record views chain the overview request, then cache or fetch, then
 * showRecordList; the send page chains the pre-send check, then the config request.
 */
package app.redpacket.protocol;

import android.content.Context;

import app.dialogs.RedPacketDialog;
import app.flutter.FlutterChannelHandler;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit.AlertMessage;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包控制器
 */
public class RedPacketModule extends BaseModule implements EventHandler, RedPacketApi {
    // 缓存列表
    public static List<RedPacketRecord> sendRecordCache = new ArrayList<>();
    /**
     * Both caches are newest first, because insertRecord adds at index 0. Within this class they
     * are only ever assigned non-null lists, and fetchRecordList swaps in the reply's own list
     * objects by reference.
     */
    public static List<RedPacketRecord> receiveRecordCache = new ArrayList<>();
    // 上次拉取时间戳（毫秒）
    public static Long lastFetchTime = 0L;

    // 上下文
    public Context context;

    // 依赖服务
    public final LoginView loginService;
    // 发送红包状态
    public Boolean isSending = false;
    /**
     * Both flags are set by checkSendRedPacket: isSending becomes true and showLoading stores that
     * call's argument.
     */
    public Boolean showLoading = false;

    /**
     * loginService is looked up through ModuleManager.getInstance(), not through the module
     * argument; every identity field sent later reads from it.
     */
    public RedPacketModule(ModuleManager module, Context context) {
        super(module);
        this.context = context;
        loginService = ModuleManager.getInstance().getModule(LoginView.class);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {
    }

    /**
     * Ids pair up as request then reply: config 56752/56753, send 56754 answered by
     * RedPacketReceivePush 56755, overview 56757/56758, record list 56759/56760, check
     * 56761/56762; 56756 is a push with no request. Each class's CLSID returns the same number in
     * hex, and handleEvent switches on it.
     */
    @Override
    public void registerModuleMessages() {
        NetUtil.registerMessageId(56752, RedPacketConfigRequest.class);
        NetUtil.registerMessageId(56753, RedPacketConfigResponse.class);

        NetUtil.registerMessageId(56754, SendRedPacketRequest.class);
        NetUtil.registerMessageId(56755, RedPacketReceivePush.class);

        // 红包操作推送
        NetUtil.registerMessageId(56756, RedPacketOpPush.class);

        NetUtil.registerMessageId(56757, RedPacketOverviewRequest.class);
        NetUtil.registerMessageId(56758, RedPacketOverviewResponse.class);

        NetUtil.registerMessageId(56759, RedPacketRecordListRequest.class);
        NetUtil.registerMessageId(56760, RedPacketRecordListResponse.class);

        // 发送前检测
        NetUtil.registerMessageId(56761, CheckRedPacketRequest.class);
        NetUtil.registerMessageId(56762, CheckRedPacketResponse.class);
    }

    /**
     * Subscribes this module to inbound ids only: the five replies plus the 56756 push.
     */
    @Override
    public void registerModuleMessageCallBacks() {
        RequestManager.getInstance().addEventHandler(56753, this);
        RequestManager.getInstance().addEventHandler(56755, this);
        RequestManager.getInstance().addEventHandler(56758, this);
        RequestManager.getInstance().addEventHandler(56760, this);
        RequestManager.getInstance().addEventHandler(56762, this);
        // 红包操作推送
        RequestManager.getInstance().addEventHandler(56756, this);
    }

    /**
     * Dispatches on CLSID, which each packet class hard-codes to its registered id, so each cast
     * matches its case. Unknown ids fall to default and are dropped.
     */
    @Override
    public void handleEvent(BasePacket rspMsg) {
        switch (rspMsg.CLSID()) {
            case 56753:
                dispatchConfigResponse((RedPacketConfigResponse) rspMsg);
                break;
            case 56755:
                dispatchReceivePush((RedPacketReceivePush) rspMsg);
                break;
            case 56756:
                handleOpPush((RedPacketOpPush) rspMsg);
                break;
            case 56758:
                dispatchOverviewResponse((RedPacketOverviewResponse) rspMsg);
                break;
            case 56760:
                dispatchRecordListResponse((RedPacketRecordListResponse) rspMsg);
                break;
            case 56762:
                dispatchCheckResponse((CheckRedPacketResponse) rspMsg);
                break;
            default:
                break;
        }
    }

    /** 配置响应直接透传 */
    public final void dispatchConfigResponse(RedPacketConfigResponse resp) {
        // Each of the five reply dispatchers passes the packet back to RequestManager as both
        // arguments; the handling logic lives in the RequestCallback supplied when the request was
        // sent.
        RequestManager.getInstance().receiveResponse(resp, resp);
    }

    /** 红包发送响应直接透传 */
    public final void dispatchReceivePush(RedPacketReceivePush resp) {
        // This is the reply to SendRedPacketRequest; sendRedPacket's callback reads its
        // resultCode.
        RequestManager.getInstance().receiveResponse(resp, resp);
    }

    /** 概览响应直接透传 */
    public final void dispatchOverviewResponse(RedPacketOverviewResponse resp) {
        RequestManager.getInstance().receiveResponse(resp, resp);
    }

    /** 记录列表响应直接透传 */
    public final void dispatchRecordListResponse(RedPacketRecordListResponse resp) {
        RequestManager.getInstance().receiveResponse(resp, resp);
    }

    /** 发送前检测响应直接透传 */
    public final void dispatchCheckResponse(CheckRedPacketResponse resp) {
        RequestManager.getInstance().receiveResponse(resp, resp);
    }

    /**
     * 处理红包操作推送：
     * 1) 发出（0）：插入发出列表
     * 2) 接收（1）：插入接收列表，并展示领取弹窗
     * 3) 其他类型（-1）：插入接收列表
     */
    public final void handleOpPush(RedPacketOpPush resp) {
        // A push without detail or record is ignored, so nothing is cached or shown.
        if (resp == null || resp.detail == null || resp.detail.record == null) {
            return;
        }
        RedPacketRecord record = resp.detail.record;
        ArrayList<CoverItem> itemList = resp.detail.covers;

        // Stays empty when no cover matches. The loop has no break, so when several covers share
        // record.coverId the last one wins: ids [3, 5, 3] with coverId 3 pick the third cover's
        // detail url.
        String coverUrlDetail = "";
        for (CoverItem item : itemList) {
            if (item.coverId == record.coverId) {
                coverUrlDetail = item.coverUrlDetail;
            }
        }

        // 1 and -1 differ only in whether the dialog opens; any other opType leaves both caches
        // untouched.
        switch (resp.detail.opType) {
            case 0:
                insertRecord(0, record);
                break;
            case 1:
                insertRecord(1, record);
                showRedPacketOpenDialog(itemList, record, coverUrlDetail);
                break;
            case -1:
                insertRecord(1, record);
                break;
            default:
                break;

        }
    }

    /** 插入列表记录 0-发送 1-接收 */
    public final void insertRecord(int opType, RedPacketRecord record) {
        // Any opType other than 0 goes to the receive cache. Inserting at index 0 means
        // showRecordList, which walks the list in order, shows pushed records first; a null cache
        // skips the insert instead of throwing.
        if (opType == 0) {
            if (sendRecordCache != null) {
                sendRecordCache.add(0, record);
            }
        } else {
            if (receiveRecordCache != null) {
                receiveRecordCache.add(0, record);
            }
        }
    }

    @Override
    public void sendRedPacket(SendRedPacketRequest msg) {
        // Identity fields come from LoginView and overwrite whatever the caller set: nickName from
        // getNickName, userId from getGameId, zoneId from getRoleName2, avatarUrl from
        // getUserName, channelCode from getChannel. checkSendRedPacket uses the same mapping.
        msg.nickName = loginService.getNickName();
        msg.userId = loginService.getGameId();
        msg.zoneId = loginService.getRoleName2();
        msg.avatarUrl = loginService.getUserName();
        msg.channelCode = loginService.getChannel();

        // The reply type is RedPacketReceivePush (56755). The loading overlay is hidden on both
        // success and failure, though this method does not show it.
        RequestCallback<RedPacketReceivePush> callback = new RequestCallback<RedPacketReceivePush>(context) {
            @Override
            public void onRequestSucc(RedPacketReceivePush msg) {
                LockUiManager.getInstance().hideLoading();
                LogUtils.log("RedPackageModule", "X5EventMobileLoveEnvelopSendRes == 发送红包返回结果：" + msg.resultCode);
                // Codes 8 and 15 share one toast; 7, 9, 16 and 17 each have their own; 0 opens a
                // 发送成功 alert whose getTitle returns null and whose button reads 确定; any other code
                // gets a generic failure toast. Nothing here touches the record caches.
                switch (msg.resultCode) {
                    case 8:
                    case 15:
                        X5ToastUtil.showToast(RedPacketModule.this.context, "红包寄语含屏蔽字或者字符长度超限");
                        return;
                    case 17:
                        X5ToastUtil.showToast(RedPacketModule.this.context, "封面数量不足");
                        return;
                    case 9:
                        X5ToastUtil.showToast(RedPacketModule.this.context, "发送的消费币不在配置范围内");
                        return;
                    case 7:
                        X5ToastUtil.showToast(RedPacketModule.this.context, "此玩家与您是陌生人关系，且已经下线，您不能对他发送红包");
                        return;
                    case 16:
                        X5ToastUtil.showToast(RedPacketModule.this.context, "灰度期间，暂时不支持给其他大区玩家发送红包噢");
                        return;
                    case 0:
                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(new AlertMessage(RedPacketModule.this.context, "发送成功") {
                                                                                         @Override
                                                                                         public String getTitle() {
                                                                                             return null;
                                                                                         }

                                                                                         @Override
                                                                                         public String okName() {
                                                                                             return "确定";
                                                                                         }

                                                                                     }, X5AlertDialogManager.AlertDialogType.Normal,
                                false, true);
                        return;
                    default:
                        X5ToastUtil.showToast(RedPacketModule.this.context, "发送失败");
                }
            }

            // The base handling in super runs first; then the overlay is hidden and a retry toast
            // shown.
            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(RedPacketModule.this.context, "连接失败，请稍后再试");
            }
        };
        RequestManager.getInstance().sendGameProxyRequestForced(msg, callback);
    }

    @Override
    public void checkSendRedPacket(RequestCallback<CheckRedPacketResponse> callback, boolean showLoading) {
        // showLoading is only stored; this method shows no overlay itself. The request carries the
        // player's own identity with sendType 0, and the caller's callback receives the reply
        // directly.
        isSending = true;
        this.showLoading = showLoading;
        CheckRedPacketRequest req = new CheckRedPacketRequest();
        req.nickName = loginService.getNickName();
        req.userId = loginService.getGameId();
        req.zoneName = loginService.getRoleName2();
        req.avatarUrl = loginService.getUserName();
        req.channelCode = loginService.getChannel();
        req.sendType = 0;
        RequestManager.getInstance().sendGameProxyRequestForced(req, callback);
    }

    /**
     * 退红包: the send check with type 1, naming the packet's sender (m_guid, m_nick) instead of
     * this player; the reply ends the loading that the page showed.
     */
    @Override
    public void sendBackRedPacket(HashMap<String, Object> params) {
        CheckRedPacketRequest req = new CheckRedPacketRequest();
        // avatarUrl is left unset, unlike in the send check. String.valueOf turns a missing or
        // null m_guid or m_nick entry into the text "null".
        req.userId = String.valueOf(params.get("m_guid"));
        req.nickName = String.valueOf(params.get("m_nick"));
        req.zoneName = loginService.getRoleName2();
        req.channelCode = loginService.getChannel();
        req.sendType = 1;
        // Success only hides the loading overlay; failure also shows the retry toast.
        RequestManager.getInstance().sendGameProxyRequestForced(req, new RequestCallback<CheckRedPacketResponse>(context) {
            @Override
            public void onRequestSucc(CheckRedPacketResponse msg) {
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
                X5ToastUtil.showToast(RedPacketModule.this.context, "连接失败，请稍后再试");
            }
        });
    }

    @Override
    public void checkSendLimit(HashMap<String, Object> chatData) {
        // The send page opens whatever the check returns; only the totalMoney passed on changes.
        // resultCode 0 passes msg.totalMoney, 1018 passes -20, and any other code, a null reply or
        // a network failure passes 0. For example, a reply with resultCode 1018 and totalMoney 300
        // opens the page with -20.
        checkSendRedPacket(new RequestCallback<CheckRedPacketResponse>(context) {

            @Override
            public void onRequestSucc(CheckRedPacketResponse msg) {
                int totalMoney = 0;
                if (msg != null && msg.resultCode == 0) {
                    totalMoney = msg.totalMoney;
                } else if (msg != null && msg.resultCode == 1018) {
                    totalMoney = -20;
                }
                openRedPacketPage(chatData, totalMoney);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                openRedPacketPage(chatData, 0);
            }
        }, true);
    }

    @Override
    public void loadRedPacketOverview(int opType, boolean listPage, RedPacketCallback callback) {
        // When totals is non-null, loadRecordsWithCache decides between cache and fetch. A null
        // reply or null totals ends the chain here: no page opens and the callback is never
        // called.
        RequestCallback<RedPacketOverviewResponse> requestCallback = new RequestCallback<RedPacketOverviewResponse>(context) {
            @Override
            public void onRequestSucc(RedPacketOverviewResponse msg) {
                if (msg != null && msg.totals != null) {
                    loadRecordsWithCache(msg.totals, opType, listPage, callback);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
            }
        };
        RedPacketOverviewRequest req = new RedPacketOverviewRequest();
        // The overview request carries opType as recordType; the same opType later picks which
        // cache is shown.
        req.recordType = opType;
        RequestManager.getInstance().sendGameProxyRequestForced(req, requestCallback);
    }

    @Override
    public void clearCaches() {
        if (sendRecordCache != null) {
            sendRecordCache.clear();
        }
        if (receiveRecordCache != null) {
            receiveRecordCache.clear();
        }
        lastFetchTime = 0L;
    }

    /**
     * 打开红包页面
     */
    public final void openRedPacketPage(HashMap<String, Object> chatData, int totalMoney) {
        // Hiding the overlay before the null check clears it even when no page opens.
        RequestCallback<RedPacketConfigResponse> requestCallback = new RequestCallback<RedPacketConfigResponse>(context) {
            @Override
            public void onRequestSucc(RedPacketConfigResponse msg) {
                LockUiManager.getInstance().hideLoading();
                // A null reply or null config opens nothing.
                if (msg != null && msg.config != null) {
                    RedPacketConfig b = msg.config;
                    // finalMap holds mainData from the config, optional chatData, totalMoney from
                    // the check and a nested allScreenDevice map, and is opened as the Flutter
                    // route red_packet_page.
                    HashMap<String, Object> finalMap = new HashMap<>();
                    HashMap<String, Object> mainData = new HashMap<>();
                    mainData.put("m_def_express", b.defaultExpress);
                    mainData.put("m_min_money_int", b.minMoney);
                    mainData.put("m_max_money_int", b.maxMoney);
                    // 组装可发送的金额列表
                    ArrayList<HashMap<String, Object>> listData = new ArrayList<>();
                    List<MoneyOption> dataList = b.moneyOptions;
                    // An empty or null list leaves out m_moneylist_data entirely instead of
                    // sending an empty list; the cover list below follows the same rule for
                    // m_coverlist_data.
                    if (dataList != null && dataList.size() > 0) {
                        for (MoneyOption appModel : dataList) {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("m_money_int", appModel.moneyInt);
                            item.put("m_express", appModel.express);
                            listData.add(item);
                        }
                        mainData.put("m_moneylist_data", listData);
                    }

                    ArrayList<HashMap<String, Object>> coverListData = new ArrayList<>();
                    List<CoverItem> coverList = b.coverList;
                    if (coverList != null && coverList.size() > 0) {
                        for (CoverItem appModel : coverList) {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("m_id_int", appModel.coverId);
                            item.put("m_count_int", appModel.coverCount);
                            item.put("m_item_name", appModel.itemName);
                            item.put("m_url", appModel.coverUrl);
                            item.put("m_url_detail", appModel.coverUrlDetail);
                            coverListData.add(item);
                        }
                        mainData.put("m_coverlist_data", coverListData);
                    }

                    finalMap.put("mainData", mainData);
                    // chatData is passed through as given and left out when null.
                    if (chatData != null) {
                        finalMap.put("chatData", chatData);
                    }
                    finalMap.put("totalMoney", totalMoney);
                    Map<String, Object> allScreenData = new HashMap<>();
                    // The flag sits one level down, under allScreenDevice.allScreenDevice in
                    // finalMap.
                    allScreenData.put("allScreenDevice", BitmapUtil.isTallScreen(RedPacketModule.this.context));
                    finalMap.put("allScreenDevice", allScreenData);

                    FlutterChannelHandler.getInstance().openUrlWithParams("red_packet_page", finalMap);
                }
            }

            // Unlike the failure path in checkSendLimit, a failed config request opens nothing; it
            // only hides the overlay.
            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
            }
        };

        // The config request has no fields; the reply carries the whole send-page setup.
        RedPacketConfigRequest req = new RedPacketConfigRequest();
        RequestManager.getInstance().sendGameProxyRequestForced(req, requestCallback);
    }

    /**
     * One lastFetchTime covers both record types, because one record list fetch refreshes both
     * caches. With lastFetchTime 100000 and now 130000 the gap is 30000, not over 60000, so a
     * non-empty cache is shown; at 160001 the gap is 60001 and a fetch runs. A gap of exactly
     * 60000 still uses the cache.
     */
    public void loadRecordsWithCache(RedPacketTotals totals, int opType,
                                     boolean listPage, RedPacketCallback callback) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastFetchTime > 60000L) {// 超过60秒强制拉取
            // Stamped before the request, so calls in the next 60 s use non-empty caches even if
            // this fetch fails.
            lastFetchTime = currentTime;
            fetchRecordList(totals, opType, listPage, callback);
        } else {
            // 60秒内，优先用缓存，缓存为空时拉取
            if (opType == 0) {
                if (sendRecordCache != null && !sendRecordCache.isEmpty()) {
                    showRecordList(totals, opType, sendRecordCache, listPage, callback);
                } else {
                    // This fallback fetch does not move lastFetchTime, so the window still counts
                    // from the last stamped fetch.
                    fetchRecordList(totals, opType, listPage, callback);
                }
            } else {
                if (receiveRecordCache != null && !receiveRecordCache.isEmpty()) {
                    showRecordList(totals, opType, receiveRecordCache, listPage, callback);
                } else {
                    fetchRecordList(totals, opType, listPage, callback);
                }
            }
        }
    }

    /**
     * One request returns both lists, so a fetch for either opType refreshes both caches. The
     * reply's lists become the caches themselves, so later insertRecord calls prepend into them.
     */
    public void fetchRecordList(RedPacketTotals totals, int opType,
                                boolean listPage, RedPacketCallback callback) {
        RequestCallback<RedPacketRecordListResponse> requestCallback = new RequestCallback<RedPacketRecordListResponse>(context) {
            @Override
            public void onRequestSucc(RedPacketRecordListResponse msg) {
                // A null reply or null records skips showRecordList, so neither the list page nor
                // the callback runs.
                if (msg != null && msg.records != null) {
                    RedPacketRecordLists b = msg.records;
                    // Only a non-empty list replaces a cache. A reply with 3 sent and 0 received
                    // records replaces sendRecordCache and leaves receiveRecordCache as it was.
                    if (b.sendRecords != null && b.sendRecords.size() > 0) {
                        sendRecordCache = b.sendRecords;
                    }
                    if (b.receiveRecords != null && b.receiveRecords.size() > 0) {
                        receiveRecordCache = b.receiveRecords;
                    }
                    // Shows the cache, not the raw reply list, so when this opType's reply list
                    // was empty the earlier cache contents appear; any opType other than 0 shows
                    // received records.
                    if (opType == 0) {
                        showRecordList(totals, opType, sendRecordCache, listPage, callback);
                    } else {
                        showRecordList(totals, opType, receiveRecordCache, listPage, callback);
                    }
                }
            }


            @Override
            public void onRequestFaild(X5MobileErrorCode errorCode) {
                super.onRequestFaild(errorCode);
                LockUiManager.getInstance().hideLoading();
            }
        };
        // The request carries no fields; opType is used only locally to choose which cache to
        // show.
        RedPacketRecordListRequest req = new RedPacketRecordListRequest();
        RequestManager.getInstance().sendGameProxyRequestForced(req, requestCallback);
    }

    /**
     * Final step for both the cache and fetch paths. totals comes from the overview reply, which
     * loadRedPacketOverview has already checked for null. Each record is flattened under the same
     * keys showRedPacketOpenDialog uses, minus m_cover_url; m_guid and m_nick are also the keys
     * sendBackRedPacket reads.
     */
    public final void showRecordList(RedPacketTotals totals, int opType, List<RedPacketRecord> recordList,
                                     boolean listPage, RedPacketCallback callback) {
        LockUiManager.getInstance().hideLoading();
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("m_total_count_int", totals.totalCount);
        dataMap.put("m_total_money_int", totals.totalMoney);
        dataMap.put("m_op_type", opType);
        ArrayList<HashMap<String, Object>> listData = new ArrayList<>();
        // An empty list leaves out the recordList key instead of sending an empty list.
        if (recordList.size() > 0) {
            for (RedPacketRecord d : recordList) {
                HashMap<String, Object> item = new HashMap<>();
                item.put("m_pstid", d.packetId);
                item.put("m_guid", d.userGuid);
                item.put("m_zone_id_int", d.zoneId);
                item.put("m_send_money_int", d.sendMoney);
                item.put("m_cover_id_int", d.coverId);
                item.put("m_express", d.express);
                item.put("m_date_time32", d.dateTime);
                item.put("m_nick", d.nick);
                listData.add(item);
            }
            dataMap.put("recordList", listData);
        }
        // With listPage true the map goes to red_packet_list_page and callback is never called;
        // otherwise callback receives it, and with a null callback the map is dropped.
        if (listPage) {
            FlutterChannelHandler.getInstance().openUrlWithParams("red_packet_list_page", dataMap);
        } else if (callback != null) {
            callback.onComplete(dataMap);
        }
    }

    /** 打开红包弹窗并在打开按钮上跳转到详情页 */
    private void showRedPacketOpenDialog(ArrayList<CoverItem> itemList,
                                         RedPacketRecord record, String coverUrlDetail) {
        // The dialog is built with the application context rather than the module's context.
        // Opening the packet sends the record, flattened as in showRecordList, plus m_cover_url,
        // which holds the detail url matched in handleOpPush or is empty, to
        // red_packet_detail_page, then dismisses the dialog.
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                new RedPacketDialog(context.getApplicationContext(), record, itemList) {
                    @Override
                    public void onPacketOpened() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("m_pstid", record.packetId);
                        map.put("m_guid", record.userGuid);
                        map.put("m_zone_id_int", record.zoneId);
                        map.put("m_send_money_int", record.sendMoney);
                        map.put("m_cover_id_int", record.coverId);
                        map.put("m_express", record.express);
                        map.put("m_date_time32", record.dateTime);
                        map.put("m_nick", record.nick);
                        map.put("m_cover_url", coverUrlDetail);
                        FlutterChannelHandler.getInstance().openUrlWithParams("red_packet_detail_page", map);
                        X5AlertDialogManager.getInstance().dismissDialog();
                    }
                },
                X5AlertDialogManager.AlertDialogType.Normal, false, true);
    }
}
