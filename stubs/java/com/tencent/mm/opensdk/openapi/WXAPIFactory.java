// Stand-in for the WeChat open SDK (absent). WeChat itself is not rebuilt: a sign-in request shows
// a plain authorization dialog in its place, and the answer comes back as WeChat sends it, in an
// intent to the app's <package>.wxapi.WXEntryActivity: "Sign in" gives a code made up for this
// request, "Cancel" gives ERR_USER_CANCEL. Other requests need the WeChat app and are refused
// (sendReq returns false) when it is not installed.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** One made-up WeChat account per run of the program. */
    private static final String RUN_OPEN_ID = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
    /** The activity requests are shown over; the app's context is kept otherwise. */
    public static Activity foreground;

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
            this.context = context;
            this.appId = appId;
            if (context instanceof Activity) foreground = (Activity) context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public int getWXAppSupportAPI() {
            return isWXAppInstalled() ? 0x28000000 : 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return isWXAppInstalled();
            }
            final SendAuth.Req auth = (SendAuth.Req) req;
            Activity activity = foreground;
            if (activity == null || activity.isFinishing()) return false;
            new AlertDialog.Builder(activity)
                    .setTitle("WeChat")
                    .setMessage("Sign in to app " + appId + " with WeChat?")
                    .setCancelable(false)
                    .setPositiveButton("Sign in", (d, w) -> answer(auth, BaseResp.ErrCode.ERR_OK))
                    .setNegativeButton("Cancel", (d, w) -> answer(auth, BaseResp.ErrCode.ERR_USER_CANCEL))
                    .show();
            return true;
        }

        private void answer(SendAuth.Req req, int errCode) {
            Bundle b = new Bundle();
            b.putInt("_wxapi_command_type", req.getType());
            b.putInt("_wxapi_baseresp_errcode", errCode);
            b.putString("_wxapi_baseresp_errstr", errCode == 0 ? "" : "user cancel");
            b.putString("_wxapi_baseresp_transaction", req.transaction);
            b.putString("_wxapi_baseresp_openId", errCode == 0 ? RUN_OPEN_ID : null);
            b.putString("_wxapi_sendauth_resp_token", errCode == 0 ? UUID.randomUUID().toString().replace("-", "") : null);
            b.putString("_wxapi_sendauth_resp_state", req.state);
            Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(b).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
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
