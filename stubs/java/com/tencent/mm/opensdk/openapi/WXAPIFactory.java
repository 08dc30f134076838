// Stand-in for the WeChat open SDK (absent). WeChat itself is not rebuilt: a sign-in request opens
// WXAuthActivity, a plain authorization screen in its place, whose answer comes back as WeChat
// sends it, in an intent to the app's <package>.wxapi.WXEntryActivity. Other requests (shares,
// groups, mini programs) need the real app and are refused: sendReq returns false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;


public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context, appId);
    }

    /**
     * This stub ignores checkSignature, and launchMode below, where the real SDK checks the
     * installed WeChat's signing.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
        return new StandInApi(context, appId);
    }

    private static boolean hasContent(WXMediaMessage.IMediaObject media) {
        if (media instanceof WXImageObject) {
            WXImageObject image = (WXImageObject) media;
            return (image.imageData != null && image.imageData.length > 0)
                    || (image.imagePath != null && new java.io.File(image.imagePath).isFile());
        }
        if (media instanceof WXWebpageObject) {
            return !TextUtils.isEmpty(((WXWebpageObject) media).webpageUrl);
        }
        return media instanceof WXTextObject && !TextUtils.isEmpty(((WXTextObject) media).text);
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
            // Unlike the real SDK, nothing reaches WeChat: the id is only kept, and any non-empty
            // id counts as registered.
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
            // Fixed here instead of read from an installed WeChat.
            return 0x28000000;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                // Unlike WeChat, the share is answered at once through the app's entry activity:
                // ERR_OK only for a non-empty image, page url or text, else ERR_SENT_FAILED.
                boolean sent = share.message != null && hasContent(share.message.mediaObject);
                context.startActivity(new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra("_wxapi_command_type", share.getType())
                        .putExtra("_wxapi_baseresp_errcode", sent ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_SENT_FAILED)
                        .putExtra("_wxapi_baseresp_errstr", sent ? "" : "nothing to share")
                        .putExtra("_wxapi_baseresp_transaction", share.transaction)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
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
            if (b != null && b.getInt("_wxapi_command_type", 0) == 2 && b.containsKey("_wxapi_baseresp_errcode")) {
                SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                resp.fromBundle(b);
                handler.onResp(resp);
                return true;
            }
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
