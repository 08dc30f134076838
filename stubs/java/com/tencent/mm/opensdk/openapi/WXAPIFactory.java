// Stand-in for the WeChat open SDK (absent). WeChat itself is not rebuilt: a sign-in request opens
// WXAuthActivity, a plain authorization screen in its place, whose answer comes back as WeChat
// sends it, in an intent to the app's <package>.wxapi.WXEntryActivity. Other requests (shares,
// groups, mini programs) need the real app and are refused: sendReq returns false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
        return new StandInApi(context, appId);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context.getApplicationContext();
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && !appId.isEmpty();
        }

        /** The authorization screen stands in for the WeChat app, so it counts as installed. */
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x28000000;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Req auth = (SendAuth.Req) req;
            Intent intent = new Intent(context, WXAuthActivity.class)
                    .putExtra(WXAuthActivity.EXTRA_APP_ID, appId)
                    .putExtra(WXAuthActivity.EXTRA_TRANSACTION, auth.transaction)
                    .putExtra(WXAuthActivity.EXTRA_STATE, auth.state)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || b.getInt("_wxapi_command_type", 0) != 1 || !b.containsKey("_wxapi_baseresp_errcode")) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.fromBundle(b);
            resp.code = b.getString("_wxapi_sendauth_resp_token");
            resp.state = b.getString("_wxapi_sendauth_resp_state");
            handler.onResp(resp);
            return true;
        }
    }
}
