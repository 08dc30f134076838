/*
 * Wires two request/response message pairs into the network layer and builds a list describing
 * which user information is collected, when and why. registerModuleMessages binds message ids to
 * packet classes, and registerModuleMessageCallBacks makes this module the handler for the two
 * response ids. handleEvent then forwards each arriving response to RequestManager. requestToken
 * and requestComplianceInfo send the matching requests. A ComplianceCollectionRes can then be
 * passed to buildCollectionItems, whose login count fills the device and network entries.
 */
package app.setting;

import android.content.Context;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.setting.event.X5ComplianceCollectionTypeEnum;
import com.h3d.x51gameapp.module.setting.event.X5HasCollectUserInfoTypeEnum;
import com.h3d.x51gameapp.utils.LogUtils;

import app.network.event.ComplianceCollectionReq;
import app.network.event.ComplianceCollectionRes;
import app.network.event.ComplianceItem;
import app.network.event.NetEventBase;
import app.network.event.QueryZhiJiTokenReq;
import app.network.event.QueryZhiJiTokenRes;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;

import java.util.ArrayList;

/**
 * The same instance is registered as the module and as the EventHandler for its own response ids,
 * so responses to its requests come back here.
 */
public class SettingModule extends BaseModule implements EventHandler, SettingService {
    /**
     * Log tag used by the debug lines in handleEvent and requestToken.
     */
    public final String TAG ="X5SettingModule";
    /**
     * Set once in the constructor; buildCollectionItems reads display metrics and network type
     * through it.
     */
    public Context context;

    public SettingModule(ModuleManager manager, Context applicationContext) {
        super(manager);
        context = applicationContext;
    }

    @Override
    public void registerModuleMessages() {
        // Each request class and its response class are bound to an id here; the casts in
        // handleEvent depend on incoming packets being built from these bindings.
        NetUtil.registerMessageId(56763, QueryZhiJiTokenReq.class);
        NetUtil.registerMessageId(56764, QueryZhiJiTokenRes.class);
        NetUtil.registerMessageId(56788, ComplianceCollectionReq.class);
        NetUtil.registerMessageId(56789, ComplianceCollectionRes.class);
    }

    @Override
    public void registerModuleMessageCallBacks() {
        // Only the two response ids get this module as handler; no handler is added for the
        // request ids.
        RequestManager.getInstance().addEventHandler(56764, this);
        RequestManager.getInstance().addEventHandler(56789, this);
    }

    /**
     * Nothing is set up here or torn down in uninitialize; all wiring happens in the two register
     * methods.
     */
    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }

    @Override
    public void handleEvent(BasePacket e) {
        // Dispatches on the packet's class id; any id other than the two response ids matches no
        // case and is dropped.
        switch (e.CLSID()) {
            // 知机token返回
            case 56764: {
                // The cast holds because 56764 was registered to QueryZhiJiTokenRes; the typed
                // packet is handed to RequestManager as both arguments.
                QueryZhiJiTokenRes packet = (QueryZhiJiTokenRes) e;
                RequestManager.getInstance().receiveResponse(packet, packet);
            }
            // Without this break the token case would fall into the next case and cast the same
            // packet to ComplianceCollectionRes, which would throw ClassCastException.
            break;
            case 56789: {
                LogUtils.debug(TAG, "获取合规消息返回");
                ComplianceCollectionRes packet = (ComplianceCollectionRes) e;
                RequestManager.getInstance().receiveResponse(packet, packet);
            }
            break;
        }
    }

    /**
     * 获取token
     */
    @Override
    public void requestToken(RequestCallback<QueryZhiJiTokenRes> cb) {
        // Requires a LoginView module to be registered; its game id becomes the request's openId.
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        QueryZhiJiTokenReq req = new QueryZhiJiTokenReq();
        req.openId = loginView.getGameId();
        LogUtils.debug(TAG, "获取知几token+" + req);
        // Sent on the forced game-proxy path, with cb attached to receive the result.
        RequestManager.getInstance().sendGameProxyRequestForced(req, cb);
    }

    @Override
    public void requestComplianceInfo(RequestCallback<ComplianceCollectionRes> cb) {
        // Sent with no fields set; the response it yields is the input buildCollectionItems reads
        // its counts from.
        ComplianceCollectionReq req = new ComplianceCollectionReq();
        RequestManager.getInstance().sendGameProxyRequestForced(req, cb);
    }

    @Override
    public ArrayList<NetEventBase> buildCollectionItems(int type, ComplianceCollectionRes res) {
        // times is the ECCT_Login count from the counts for the given type, or 0 when res is null.
        // For example, with res null every device and network entry below gets count 0 and
        // hasRecord false.
        int times;
        if (res != null) {
            times = res.getCountsByType(type).get(X5ComplianceCollectionTypeEnum.ECCT_Login);
        } else {
            times = 0;
        }

        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        // The list alternates header and body: each group adds a NetEventBase with only content
        // set, then one whose entries hold that group's ComplianceItems.
        ArrayList<NetEventBase> compliances = new ArrayList<>();       // 最终生成的list

        // Indices 0, 1, 3 and 4 each add two items and index 2 adds none, so the result always has
        // eight items in this order.
        for (int i = 0; i < 5; ++i) {
            // 用户基本信息
            if (i == 0) {
                NetEventBase item = new NetEventBase();
                item.content = "用户基本信息";
                compliances.add(item);

                item = new NetEventBase();
                // Body items need a fresh entries list, since only body items carry entries.
                item.entries = new ArrayList<>();
                ComplianceItem roleInfo = new ComplianceItem();
                roleInfo.title = "QQ炫舞角色信息";
                roleInfo.type = X5HasCollectUserInfoTypeEnum.TYPE_X5_ROLE_INFO.ordinal();
                roleInfo.scene = "使用场景:  登录或切换游戏角色时";
                roleInfo.purpose = "使用目的:  包括大区信息、角色昵称、头像、舞团、圈子、伴侣等信息，用于展示在我的个人页面";
                roleInfo.content = "收集内容:  点击前往查看";
                // This entry leaves count and hasRecord unset, so it does not depend on times.
                roleInfo.expanded = false;
                item.entries.add(roleInfo);
                ComplianceItem consumeRecord = new ComplianceItem();
                consumeRecord.title = "消费记录";
                consumeRecord.type = X5HasCollectUserInfoTypeEnum.TYPE_X5_ConsumptionRecord.ordinal();
                consumeRecord.scene = "使用场景:  充值消费时";
                consumeRecord.purpose = "使用目的:  用于展示用户的充值和消费记录，仅自己可见";
                consumeRecord.content = "收集内容:  点击前往查看";
                // The consumption-record link is built from values read from the login module on
                // every call, plus fixed query parameters.
                String gameOpenId = ModuleManager.getInstance().getModule(LoginView.class).getGameId();
                String roleId = "" + ModuleManager.getInstance().getModule(LoginView.class).getLastLoginTime();
                String region = "" + ModuleManager.getInstance().getModule(LoginView.class).getLoginType();
                String url = "https://my.pay.qq.com/account/index.shtml?aid=pay.index.header.acct&ADTAG=pay.index.header.acct#deal?openid="
                        + gameOpenId + "&login_type=qq" + "&game_id=" + 10 + "&x5_pocket_app=1" + "&role_id=" + roleId + "&area_id=" + region;
                consumeRecord.url = url;
                consumeRecord.expanded = false;
                // Marked as having a record whatever times is, unlike the device and network
                // entries.
                consumeRecord.hasRecord = true;
                item.entries.add(consumeRecord);
                compliances.add(item);
            }
            // 用户实名信息
            else if (i == 1) {
                NetEventBase item = new NetEventBase();
                item.content = "用户身份证明";
                compliances.add(item);

                item = new NetEventBase();
                item.entries = new ArrayList<>();
                ComplianceItem realNameInfo = new ComplianceItem();
                realNameInfo.title = "身份证号和真实姓名";
                realNameInfo.type = X5HasCollectUserInfoTypeEnum.TYPE_USER_REAL_INFO.ordinal();
                realNameInfo.scene = "使用场景:  实名验证时";
                realNameInfo.purpose = "使用目的:  用于实名验证使用";
                realNameInfo.content = "收集内容:  腾讯成长守护公众号 --> 帮助 --> 健康系统 --> 实名查询";
                realNameInfo.expanded = false;
                // The real-name entry is likewise always marked as having a record.
                realNameInfo.hasRecord = true;
                item.entries.add(realNameInfo);
                compliances.add(item);
            }
            else if (i == 2) {
                // Index 2 is skipped, so it contributes neither a header nor a body.
                continue;
            }
            // 设备属性信息
            else if (i == 3) {
                NetEventBase item = new NetEventBase();
                item.content = "设备属性信息";
                compliances.add(item);

                item = new NetEventBase();
                item.entries = new ArrayList<>();
                ComplianceItem deviceModel = new ComplianceItem();
                deviceModel.title = "手机品牌和型号";
                deviceModel.type = X5HasCollectUserInfoTypeEnum.TYPE_DEVICE_INFO.ordinal();
                deviceModel.scene = "使用场景:  设备登录APP时";
                deviceModel.purpose = "使用目的:  用于兼容性和使用体验优化";
                // Brand and model are read at build time, so the text reflects the current device.
                deviceModel.content = "收集内容:  " + DeviceInfo2.getBrand() + "、" + DeviceInfo2.getModel();
                deviceModel.count = times;
                // Flag and count stay in step; for example, times 3 gives count 3 and hasRecord
                // true, and times 0 gives false.
                deviceModel.hasRecord = deviceModel.count > 0;
                item.entries.add(deviceModel);
                ComplianceItem systemVersion = new ComplianceItem();
                systemVersion.title = "设备系统版本";
                systemVersion.type = X5HasCollectUserInfoTypeEnum.TYPE_SYSTEM_VERSION_INFO.ordinal();
                systemVersion.scene = "使用场景:  设备登录APP时";
                systemVersion.purpose = "使用目的:  用于兼容性和使用体验优化";
                systemVersion.content = "收集内容:  Android " + DeviceInfo2.getOsVersion();
                systemVersion.count = times;
                systemVersion.hasRecord = systemVersion.count > 0;
                item.entries.add(systemVersion);
                ComplianceItem screenSize = new ComplianceItem();
                screenSize.title = "设备分辨率";
                screenSize.type = X5HasCollectUserInfoTypeEnum.TYPE_SCREEN_INFO.ordinal();
                screenSize.scene = "使用场景:  设备登录APP时";
                screenSize.purpose = "使用目的:  用于兼容性和使用体验优化";
                // Text puts height before width, so a screen 1080 pixels wide and 2400 tall shows
                // 2400x1080; the metrics are fetched once per dimension.
                screenSize.content = "收集内容:  " + DensityUtil.getRealDisplayMetrics(context).heightPixels + "x" + DensityUtil.getRealDisplayMetrics(context).widthPixels;
                screenSize.count = times;
                screenSize.hasRecord = screenSize.count > 0;
                item.entries.add(screenSize);
                compliances.add(item);
            }
            // 设备连接信息
            else if (i == 4) {


                NetEventBase item = new NetEventBase();
                item.content = "设备链接信息";
                compliances.add(item);

                item = new NetEventBase();
                item.entries = new ArrayList<>();
                ComplianceItem c = new ComplianceItem();
                c.title = "网络情况";
                c.type = X5HasCollectUserInfoTypeEnum.TYPE_NETWORK_INFO.ordinal();
                c.scene = "使用场景:  设备登录APP时";
                c.purpose = "使用目的:  用于兼容性和使用体验优化";
                // The network type is looked up through the stored context at build time, so it
                // reflects the connection at that moment.
                c.content = "收集内容:  " + NetworkUtils.getNetworkType(context);
                c.count = times;
                c.hasRecord = c.count > 0;
                item.entries.add(c);
                compliances.add(item);
            }
        }

        // The caller receives a new list on each call; nothing here keeps a reference to it.
        return compliances;
    }
}
