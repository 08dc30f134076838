/*
 * Decides whether a URL the WebView is about to load should be handed to another app instead. URLs
 * starting with the mqqapi, weixin, sms or wtloginmqq schemes are opened with an ACTION_VIEW
 * intent and reported as intercepted, and all others return false.
 */
package app.renbetor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.utils.LogUtils;

/**
 * webview 工具类
 **/
public class WebviewUtil {
    public static final String TAG = "X5WebviewUtil";

    /**
     * 判断是否是schema方式，并打开
     *
     * @param activity
     * @param schemaUrl 需要打开的schema
     * @return 是否拦截该url
     */
    public static boolean openSchemeUrl(Context activity, String schemaUrl) {

        LogUtils.d(TAG,"schema方式QQ微信登录/支付处理 url="+schemaUrl);

        boolean isIntercept = false;//判断是否拦截url
        // An empty or null URL, or a null context, is never intercepted.
        if(TextUtils.isEmpty(schemaUrl) || activity==null) {
            return false;
        }

        boolean isQQLogin = schemaUrl.startsWith("mqqapi://");
        boolean isWeixinPay = schemaUrl.startsWith("weixin://");
        boolean isSMS = schemaUrl.startsWith("sms://");

        boolean isWtloginMqq = schemaUrl.startsWith("wtloginmqq://");

        if (isQQLogin || isWeixinPay || isSMS || isWtloginMqq) {
            isIntercept = true;

            // schema方式交给外部应用处理
            try {
                LogUtils.d(TAG,"open url schema方式QQ微信登录/支付处理 url="+schemaUrl);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemaUrl));
                activity.startActivity(intent);
                return isIntercept;
            } catch (ActivityNotFoundException e) {
                Log.d("X5WebviewUtil","em... shouldOverrideUrlLoading open exception:"+e);
                if (isQQLogin) {
                    X5ToastUtil.showToast(activity, "请安装手机QQ");
                } else if (isWeixinPay) {
                    X5ToastUtil.showToast(activity, "请安装微信");
                }
            }
        }else{
            LogUtils.d(TAG,"schema方式QQ微信登录/支付处理 未检测到");

        }
        return isIntercept;
    }

}
