// Stand-in for the Douyin open SDK (absent). Douyin itself is not rebuilt: it counts as installed
// when the device has its package; a share request is answered as Douyin would answer it, by
// starting the caller's local entry activity with the response. The answer is OK when every shared
// file opens through the content resolver, else an error naming the file that does not.
package apifactory;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.IMediaObject;

import java.io.InputStream;

import basemodel.BaseReq;
import eventhandler.IDouyinEventHandler;
import openapi.DouyinApi;
import sharemodel.BaseShare;

public class SessionApi {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    public static final int ERR_OK = 0;
    public static final int ERR_MEDIA_UNREADABLE = -1;
    public static final int ERR_UNSUPPORTED = -2;

    public static DouyinApi create(Activity activity) {
        return new StandInApi(activity);
    }

    private static class StandInApi implements DouyinApi {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean isAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isAppSupportShare() {
            // Only checks that the package is installed, whereas the Douyin SDK also checks
            // whether the installed Douyin version supports sharing.
            return isAppInstalled();
        }

        @Override
        public boolean needsAutoPublish() {
            return false;
        }

        @Override
        public boolean share(BaseReq request) {
            if (!isAppInstalled() || request.callerLocalEntry == null) {
                return false;
            }
            Bundle answer = new Bundle();
            answer.putInt("_aweme_command_type", request.getType());
            int code = ERR_OK;
            String message = null;
            if (!(request instanceof BaseShare.Request)) {
                code = ERR_UNSUPPORTED;
                message = "unsupported request " + request.getType();
            } else {
                BaseShare.Request share = (BaseShare.Request) request;
                IMediaObject media = share.mediaContent == null ? null : share.mediaContent.mMediaObject;
                if (media == null || media.paths() == null || media.paths().isEmpty()) {
                    code = ERR_MEDIA_UNREADABLE;
                    message = "nothing to share";
                } else {
                    for (String path : media.paths()) {
                        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                            if (in == null) throw new java.io.IOException("no stream");
                        } catch (Exception e) {
                            code = ERR_MEDIA_UNREADABLE;
                            message = "cannot read " + path;
                            break;
                        }
                    }
                }
            }
            answer.putInt("_aweme_error_code", code);
            answer.putString("_aweme_error_msg", message);
            String pkg = request.callerPackage != null ? request.callerPackage : context.getPackageName();
            Intent intent = new Intent().setComponent(new ComponentName(pkg, request.callerLocalEntry))
                    .putExtras(answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IDouyinEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_aweme_command_type")) {
                handler.onIntent(intent);
                return false;
            }
            if (extras.getInt("_aweme_command_type") != BaseShare.TYPE_SHARE) {
                return false;
            }
            BaseShare.Response response = new BaseShare.Response();
            response.fromBundle(extras);
            handler.onResp(response);
            return true;
        }
    }
}
