/*
 * Sends report values to the game proxy as network messages and registers the three message ids
 * that link those ids to their message classes. sendIntValue and sendStringValue each log the call
 * first. They drop the report unless LoginPresenter says a role has logged in, and otherwise send
 * it with no reply callback. reportComplianceData skips the login check and uses the forced send.
 * The lifecycle hooks, callback registration and handleEvent are empty here.
 */
package app.oss;

import android.content.Context;

import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.utils.LogUtils;

import app.net.message.IntPairMessage;
import app.net.message.IntStringMessage;
import app.network.event.ComplianceCollectionAck;
import app.request.EventHandler;
import app.request.RequestManager;

public class OssModule extends BaseModule implements OssService, EventHandler {

    /**
     * Log tag used by every log line in this module.
     */
    public final String tag = "X5OSSModule";
    public Context context = null;

    public OssModule(ModuleManager moduleManager, Context context) {
        super(moduleManager);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void registerModuleMessages() {
        // Binds each id from OssMessageIds to the class that carries it: int pairs to
        // IntPairMessage, int and string pairs to IntStringMessage, and compliance status to
        // ComplianceCollectionAck.
        NetUtil.registerMessageId(OssMessageIds.intValueMsgId, IntPairMessage.class);
        NetUtil.registerMessageId(OssMessageIds.stringValueMsgId, IntStringMessage.class);
        NetUtil.registerMessageId(OssMessageIds.complianceMsgId, ComplianceCollectionAck.class);
    }

    @Override
    public void registerModuleMessageCallBacks() {

    }

    @Override
    public void uninitialize() {

    }

    @Override
    public void sendStringValue(int code, String value) {
        LogUtils.info(tag, "(sendStringValueOSS) type:" + code + "_value:" + value);
        // A report made before a role has logged in is logged and discarded, not held for later.
        if(!ModuleManager.getInstance().getModule (LoginPresenter.class).hasRoleLogin())
        {
            LogUtils.info(tag, "(sendIntValueOSS) 未登录角色");
            return;
        }
        // The report type code goes in first and the value in second.
        IntStringMessage ack = new IntStringMessage();
        ack.first = code;
        ack.second = value;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(ack);
    }

    @Override
    public void sendIntValue(int code, int value) {
        LogUtils.info(tag, "(sendIntValueOSS) type:" + code + "_value:" + value);
        if(!ModuleManager.getInstance().getModule (LoginPresenter.class).hasRoleLogin())
        {
            LogUtils.info(tag, "(sendIntValueOSS) 未登录角色");
            return;
        }
        IntPairMessage ack = new IntPairMessage();
        ack.first = code;
        ack.second = value;
        RequestManager.getInstance().sendGameProxyRequestWithoutCallback(ack);
    }

    @Override
    public void reportComplianceData(int status) {
        LogUtils.debug (tag, "上报合规数据 type="+status);
        ComplianceCollectionAck ack = new ComplianceCollectionAck();
        ack.status = status;
        // Unlike the value reports, this one has no login check and goes through the forced send
        // with a null callback.
        RequestManager.getInstance().sendGameProxyRequestForced(ack, null);
    }

    @Override
    public void handleEvent(BasePacket packet) {

    }
}
