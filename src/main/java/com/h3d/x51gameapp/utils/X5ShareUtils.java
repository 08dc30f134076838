/*
 * Singleton that shares web pages to WeChat through the WeChat OpenSDK and to QQ and QZone through
 * WGPlatform, and receives WeChat's callbacks. init must run first: it stores the activity used
 * for install checks and toasts, and creates and registers the WeChat API. The WeChat share
 * methods download the thumbnail on a single background thread and then build and send the request
 * from that thread. The QQ share methods check that QQ is installed and hand off straight away on
 * the caller's thread.
 */
package com.h3d.x51gameapp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.h3d.x51gameapp.utils.AppUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.eQQScene;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum X5ShareUtils implements IWXAPIEventHandler {
    INSTANCE;
    private static final String TAG = X5ShareUtils.class.getSimpleName();

    private Activity mActivity;
    /**
     * One worker thread, so WeChat shares run one at a time in submission order, off the caller's
     * thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Tencent mTencent;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Limit in bytes, 32768, checked against the PNG-encoded size of the thumbnail.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 1024 * 32;
    private IWXAPI api;
    /**
     * Set only by init and never reset.
     */
    private boolean isRegister = false;


    public void init(Activity activity) {
        this.mActivity = activity;
        api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        // Passing the activity's intent lets WeChat results delivered to it reach onReq and
        // onResp.
        api.handleIntent(activity.getIntent(), this);
        isRegister = true;

    }

    public IWXAPI getApi() {
        return api;
    }

    public boolean isRegister(){
        return isRegister;
    }


    /**
     * The image is fetched from imageUrl on the executor. On IOException the share is skipped
     * after logging. If the bytes cannot be decoded, BitmapFactory returns null and the page is
     * shared without a thumbnail. Scene 0 sends to a chat.
     */
    public void shareToWX(final String webpageUrl, final String imageUrl, final String title, final String description) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                try {
                    is = new URL(imageUrl).openStream();
                    shareToWxScene(webpageUrl, BitmapFactory.decodeStream(is), title, description, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    close(is);
                }
            }
        };
        executor.submit(r);
    }

    public void shareToQQ(final String webpageUrl, final String imageUrl, final String title, final String description) {
        // Returns early when QQ is missing; checkPlatInstalled has already shown the toast.
        if (!checkPlatInstalled("com.tencent.mobileqq")) {
            return;
        }

        WGPlatform.WGSendToQQ(eQQScene.QQScene_Session, title, description, webpageUrl,
                imageUrl, imageUrl.length(), "", "");
    }

    public void shareToQQZone(final String webpageUrl, final String imageUrl, final String title, final String description) {
        if (!checkPlatInstalled("com.tencent.mobileqq")) {
            return;
        }

        WGPlatform.WGSendToQQ(eQQScene.QQScene_QZone, title, description, webpageUrl,
                imageUrl, imageUrl.length(), "", "");

    }

    /**
     * Same flow as shareToWX, but with scene 1 for the WeChat timeline.
     */
    public void shareToWXGround(final String webpageUrl, final String imageUrl, final String title, final String description) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                try {
                    is = new URL(imageUrl).openStream();
                    shareToWxScene(webpageUrl, BitmapFactory.decodeStream(is), title, description, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    close(is);
                }
            }
        };
        executor.submit(r);
    }

    /*
        分享到微信
            type=0, 分享到好友会话
            type=1, 分享到朋友圈
    */
    private boolean shareToWxScene(String webpageUrl, Bitmap thumb, String title, String description, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        Bitmap bmp = null;
        if (thumb != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Size is measured by compressing to PNG at quality 100, not from the bitmap's memory
            // size.
            int bitmapSize = baos.toByteArray().length;
            if (bitmapSize > MAX_DECODE_PICTURE_SIZE) {
                // The divisor grows with the size: 100000 bytes gives 100000 / 32768 + 1 = 4, so a
                // 400x300 image becomes a 100x75 thumbnail.
                int sampleSize = bitmapSize / MAX_DECODE_PICTURE_SIZE + 1;
                int targetWidth = thumb.getWidth() / sampleSize;
                int targetHeight = thumb.getHeight() / sampleSize;
                bmp = ThumbnailUtils.extractThumbnail(thumb, targetWidth, targetHeight, 2);
            } else {
                bmp = thumb;
            }
            msg.setThumbImage(bmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        // The send result is logged and returned, but the share runnables do not use it.
        boolean isSuccess = api.sendReq(req);
        LogUtils.debug(TAG, "shareWXbyFirendsInWeb  sendReq = " + isSuccess);
        return isSuccess;
    }

    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are only logged by type; no action is taken.
        LogUtils.debug("微信", "BaseReq:" + baseReq.getType());
        int type = baseReq.getType();
        switch (type) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                LogUtils.debug("", "ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                LogUtils.debug("", "ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the error code of a WeChat response is logged.
        LogUtils.debug(TAG, "  resp.errCode:" + resp.errCode);
    }

    /**
     * Null-safe close that logs and swallows any IOException.
     */
    private static void close(InputStream is) {
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses mActivity, so init must have run. A toast is shown only for the WeChat and QQ package
     * names; any other missing package just returns false.
     */
    private boolean checkPlatInstalled(String packageName) {
        boolean reval = AppUtils.isAppInstalled(mActivity, packageName);
        if (!reval) {
            if ("com.tencent.mm".equals(packageName)) {
                X5ToastUtil.showToast(mActivity, "未安装微信");
            } else if ("com.tencent.mobileqq".equals(packageName)) {
                X5ToastUtil.showToast(mActivity, "未安装QQ");
            }
        }
        return reval;
    }

}
