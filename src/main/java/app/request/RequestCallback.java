/*
 * Base for asynchronous request results. A subclass supplies onRequestSucc for the typed reply,
 * while onRequestFaild gives a default reaction that shows a toast chosen by the error code. The
 * context is needed both for the network check and for the toasts. The optional constructor flag
 * lets a caller switch that default failure handling off.
 */
package app.request;

import android.content.Context;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;

// 请求异步回调
public abstract class RequestCallback<E> {

    // 序列号
    public int serialId = 0;
    /**
     * May be null, in which case onRequestFaild shows nothing.
     */
    private Context mContext;
    /**
     * Stays true with the one-argument constructor; false makes onRequestFaild do nothing unless a
     * subclass overrides it.
     */
    private boolean mNeedDealRequestFaild = true;

    // 构造函数
    public RequestCallback(Context context) {
        mContext = context;
    }

    // 网络错误提示
    private void onRequestFaildNetWorkError() {
        // 无网络时显示网络提示，否则显示通用提示
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // The device is offline at this moment, so the network message is shown; if it is
            // online, a generic configured toast is shown instead.
            X5ToastUtil.showToast(mContext, mContext.getResources().getString(
                    R.string.x5_frmwk_app_net_work));
        } else {
            // 显示...
            X5ToastUtil.showFirstConfigToast(mContext);
        }
    }

    /***
     * 网络超时错误；弹出网络超时错误提示
     */
    private void onRequestFaildTimeOut() {
        X5ToastUtil.showThirdConfigToast(mContext);
    }

    public RequestCallback(Context context, boolean needDealFaild) {
        mContext = context;
        mNeedDealRequestFaild = needDealFaild;
    }

    // 服务器响应， 调用子类RequestCallback方法
    public abstract void onRequestSucc(E response);

    // 服务器响应不成功
    public void onRequestFaild(X5MobileErrorCode errCode) {
        if (mNeedDealRequestFaild == false) {
            return;
        }
        if (mContext == null) {
            return;
        }

        // 请求不成功，什么原因?处理
        if (errCode == X5MobileErrorCode.Mobile_Error_NoNetWork
                || errCode == X5MobileErrorCode.Mobile_Error_NetWorkErr) {
            // No-network and network-error codes share one path and timeout has its own toast; any
            // other code shows nothing.
            onRequestFaildNetWorkError();
        } else if (errCode == X5MobileErrorCode.Mobile_Error_Timeout) {
            onRequestFaildTimeOut();
        }
    }

}
