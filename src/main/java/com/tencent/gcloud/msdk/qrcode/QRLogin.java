/*
 * Runs a WeChat QR-code login. showQRCode starts a diff-device OAuth request with the configured
 * app id and scopes, and the OAuth SDK then calls this listener as the code image arrives, is
 * scanned and the auth finishes. Each stage is pushed to WXQrCodeActivity by starting it with its
 * own intent action, and the final result goes to the plugin callback under the stored sequence
 * id. One shared instance holds the OAuth handle and the latest seqId, so calling getInstance with
 * a new id sends all later callbacks to that id.
 */
package com.tencent.gcloud.msdk.qrcode;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginPluginInfo;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.msdk.weixin.qrcode.WXQrCodeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class QRLogin implements OAuthListener {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    private static volatile QRLogin instance;
    private IDiffDevOAuth wxOAuth;
    /**
     * Starts empty, and only a non-empty seqId replaces it, so a later getInstance call with a
     * null or empty id keeps the previous id.
     */
    private String mSeqId = "";

    private QRLogin() {
        wxOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
    }

    public static QRLogin getInstance(final String seqId) {
        if (null == instance) {
            synchronized (QRLogin.class) {
                if (null == instance) {
                    instance = new QRLogin();
                }
            }
        }
        // The id is updated outside the lock, on every call, even when the instance already
        // existed.
        if (IT.isNonEmpty(seqId)) {
            instance.mSeqId = seqId;
        }
        return instance;
    }

    private void notifyLoginFail(int errCode, String errMsg) {
        MSDKLog.e("[ " + mSeqId + " ] code : " + errCode + ", msg : " + errMsg);
        // Callers pass 2 for a user cancel and 3 for any other failure.
        IT.onPluginRetCallback(101, new MSDKLoginRet(112, errCode, -1, errMsg), mSeqId);
    }

    private void notifyLoginSuccess(final String code) {
        MSDKLog.e("[ " + mSeqId + " ] code : " + code);
        MSDKLoginPluginInfo pluginInfo = new MSDKLoginPluginInfo(112);
        pluginInfo.channel = "WeChat";
        pluginInfo.channelID = 1;

        JSONObject reqParamsJson = new JSONObject();
        JSONObject extraJson = new JSONObject();
        // If a put throws, the error is only logged, and the callback below still fires with
        // whatever fields were set.
        try {
            reqParamsJson.put("code", code);

            pluginInfo.pluginData =  reqParamsJson.toString();

            extraJson.put(MSDKLogin.MSDK_LOGIN_TYPE,    MSDKLogin.MSDK_SCAN_LOGIN);
            pluginInfo.extraJson = extraJson.toString();
        }
        catch(JSONException ex) {
            MSDKLog.e("[ " + mSeqId + " ] login build request error : " + ex.getMessage());
        }

        IT.onPluginRetCallback(109, pluginInfo, mSeqId);
    }

    private void updateQrCodeImgActivity(final String action, final String qrcodeImgPath) {
        Intent intent = new Intent(MSDKPlatform.getActivity(), WXQrCodeActivity.class);
        intent.setAction(action);
        // A null path means a state-only update, so the activity gets no image extra.
        if (null != qrcodeImgPath) {
            intent.putExtra("qrcode_img", qrcodeImgPath);
        }
        MSDKPlatform.getActivity().startActivity(intent);
    }

    public void cancel(boolean userCancel) {
        MSDKLog.d("cancel scan code login");
        // Stops the request, drops listeners, then detaches; cancel(false) does this teardown
        // without reporting any result.
        wxOAuth.stopAuth();
        wxOAuth.removeAllListeners();
        wxOAuth.detach();
        if (userCancel)
            notifyLoginFail(2, "weixin qc code login, user cancel");
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String code) {
        MSDKLog.d("[ " + mSeqId + " ] onAuthFinish, errCode : " + errCode + ", code : " + code);
        // The auth screen is hidden before the result is reported, whatever the outcome.
        updateQrCodeImgActivity("com.tencent.msdk.weixin.qrcode.HIDE_AUTH", null);

        switch (errCode) {
            case WechatAuth_Err_OK:
            {
                notifyLoginSuccess(code);
                break;
            }
            case WechatAuth_Err_Cancel:
            {
                notifyLoginFail(2, "onAuthFinish errCode : " + errCode + ", user cancel");
                break;
            }
            // Every OAuthErrCode other than OK and Cancel is reported as code 3.
            default:
            {
                notifyLoginFail(3, "onAuthFinish errCode : " + errCode);
                break;
            }
        }
    }

    @Override
    public void onAuthGotQrcode(String qrcodeImgPath, byte[] imgBuf) {
        MSDKLog.d("[ " + mSeqId + "] qrcodeImgPath : " + qrcodeImgPath);

        Bitmap bmp = null;
        // A given path is passed on unchanged even if decoding it returns null; only the buffer
        // case needs the bitmap to write a file.
        if (null != qrcodeImgPath) {
            bmp = BitmapFactory.decodeFile(qrcodeImgPath);
        } else {
            if (null != imgBuf) {
                bmp = BitmapFactory.decodeByteArray(imgBuf, 0, imgBuf.length);
                if (null != bmp) {
                    // No image path was given: save the decoded image to a private file
                    ContextWrapper cw = new ContextWrapper(MSDKPlatform.getActivity());
                    File mDirFile = cw.getDir("msdk", Context.MODE_PRIVATE);
                    // The file name is fixed, so each new buffer-only code overwrites the previous
                    // image.
                    File qrcodeImgFile = new File(mDirFile, "qrcodeImg.png");

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(qrcodeImgFile);
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        // The path is set only after compress returns; if opening or writing
                        // throws, it stays null and the failure branch below runs.
                        qrcodeImgPath = qrcodeImgFile.getAbsolutePath();
                    }
                    catch (Exception ex) {
                        MSDKLog.e("onAuthGotQrcode fail, message : " + ex.getMessage());
                    }
                    finally {
                        if (null != fos) {
                            try {
                                fos.close();
                            } catch (Exception ex) {
                                MSDKLog.e("io exception, message : " + ex.getMessage());
                            }
                        }
                    }
                }
            } else {
                MSDKLog.e("[ " + mSeqId + " ] qrcodeImgPath and imgBuf are both null");
            }
        }

        // The bitmap is not kept, because the activity is handed a file path, not pixels.
        if (null != bmp) {
            bmp.recycle();
        }

        // A null path here means both inputs were null, the buffer could not be decoded, or the
        // file write threw.
        if (null == qrcodeImgPath) {
            notifyLoginFail(3, "weixin qr code login, get qr code image error!");
            return;
        }

        updateQrCodeImgActivity("com.tencent.msdk.weixin.qrcode.QRCODE_READY", qrcodeImgPath);
    }

    @Override
    public void onQrcodeScanned() {
        MSDKLog.d("[ " + mSeqId + " ] onQrcodeScanned");
        updateQrCodeImgActivity("com.tencent.msdk.weixin.qrcode.QRCODE_SCANNED", null);
    }

    public void showQRCode(String nonceStr, String timestamp, String signature, String extraScope) {
        // Clears any earlier request first, so its listener cannot fire into the new login.
        wxOAuth.stopAuth();
        wxOAuth.removeAllListeners();

        // For example, extraScope "x" gives "snsapi_login,snsapi_userinfo,snsapi_friend,x".
        String authScope = "snsapi_login,snsapi_userinfo,snsapi_friend";
        if (IT.isNonEmpty(extraScope)) {
            authScope += "," + extraScope;
        }
        MSDKLog.d("qrlogin scope : " + authScope);
        String appId = IT.getConfig("WECHAT_APP_ID","");
        // A false return means the request never started; on success the result arrives later
        // through the listener callbacks above.
        if(!wxOAuth.auth(appId, authScope, nonceStr, timestamp, signature, this)){
            notifyLoginFail(3, "weixin qr code login, sdk auth fail");
        }
    }
}
