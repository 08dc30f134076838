/*
 * Wraps the Midas payment SDK for coin top-ups and goods purchases and turns its results into
 * PayCallback events. buyCoin and buyGoods fill a request from the LoginView module and the offer
 * ids, record isCoinPurchase and extraPf, then pass it to launchPayRequest. launchPayRequest
 * launches the SDK with this object as its callback or, lacking permissions, queues the request in
 * pendingRequests for retryPendingRequest. MidasPayCallBack maps the SDK's resultCode and payState
 * to success, cancel or failure. init chooses the SDK environment and initialises it with an
 * identity request built the same way.
 */
package app.pay;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasGoodsRequest;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Deque;
import java.util.LinkedList;

/**
 * One object is the SDK callback for every request it launches, so results of all purchases arrive
 * at the same MidasPayCallBack.
 */
public class MidasPayManager implements IAPMidasPayCallBack {
    final static public String ENV_TEST = "test";
    final static public String ENV_RELEASE = "release";

    public String logTag = "MidasPay";

    public PayCallback payCallback;
    public String environment = MidasPayManager.ENV_TEST;

    // 游戏offerId
    public String gameOfferId = "1450024000";
    // 道具offerId。只有需要调用buyGoods()方法时才需要设置
    public String goodsOfferId = "1450023990";

    /**
     * Passed unchanged as sessionId and sessionType on every request built here, in buyCoin,
     * buyGoods and init.
     */
    public String sessionIdName = "openid";
    public String sessionTypeName = "kp_actoken";

    public LoginView loginInfo = null;

    /**
     * buyCoin sets these and buyGoods resets them, and MidasPayCallBack reads them back, so a
     * result is reported with the flags of the most recent purchase call rather than those of the
     * request it answers.
     */
    public boolean isCoinPurchase = false;
    public String extraPf = "";

    // requests that could not be launched for lack of permission
    public final Deque<APMidasBaseRequest> pendingRequests = new LinkedList<>();

    public static MidasPayManager instance;

    /**
     * Lazily creates the shared instance, re-checking under the class lock so concurrent first
     * calls build only one; the public constructor still allows other instances.
     */
    public static MidasPayManager getInstance() {
        if (instance == null) {
            synchronized (MidasPayManager.class) {
                if (instance == null) {
                    instance = new MidasPayManager();
                }
            }
        }
        return instance;
    }

    public MidasPayManager() {
        // loginInfo is fetched once here, and every later request reads its identity fields from
        // this same module object.
        loginInfo = ModuleManager.getInstance().getModule(LoginView.class);
    }

    @Override
    public void MidasPayNeedLogin() {
        LogUtils.info(logTag, "MidasPayCallBack MidasPayNeedLogin ! ");
        if (this.payCallback != null) {
            this.payCallback.onNeedLogin();
        }
    }

    @Override
    public void MidasPayCallBack(APMidasResponse responseInfo) {
        LogUtils.debug(logTag + "[Recharge]", "(MidasPayCallBack) responseInfo.resultCode:" + responseInfo.resultCode + " payState:" + responseInfo.payState + " resultInerCode："
                + responseInfo.resultInerCode + " resultMsg:" + responseInfo.resultMsg);

        // With resultCode 0, payState 0 means success. PAYSTATE_PAYCANCEL is a cancel.
        // PAYSTATE_PAYUNKOWN, PAYSTATE_PAYERROR and any other state are failures, and their
        // reported errorCode is this resultCode, so always 0.
        if (responseInfo.resultCode == 0) {
            LogUtils.debug(logTag + "[Recharge]", "(MidasPayCallBack) resultCode ok.. payState :" + responseInfo.payState);

            if (responseInfo.payState == 0) {
                LogUtils.debug(logTag + "[Recharge]", "(MidasPayCallBack) resultCode ok..before MidasPayCallBack ...");

                notifyPaySuccess(this.isCoinPurchase, this.extraPf);
            } else if (responseInfo.payState == APMidasResponse.PAYSTATE_PAYUNKOWN) {
                LogUtils.info(logTag, "MidasPayCallBack  responseInfo.payState  PAYSTATE_PAYUNKOWN 支付未知错误. ");
                notifyPayFailed(responseInfo.resultCode, this.isCoinPurchase);
            } else if (responseInfo.payState == APMidasResponse.PAYSTATE_PAYCANCEL) {
                LogUtils.info(logTag, "MidasPayCallBack responseInfo.payState  PAYSTATE_PAYCANCEL 用户取消支付操作. ");
                notifyPayCancelled();

            } else if (responseInfo.payState == APMidasResponse.PAYSTATE_PAYERROR) {
                LogUtils.info(logTag, "MidasPayCallBack responseInfo.payState . PAYSTATE_PAYERROR. ");
                notifyPayFailed(responseInfo.resultCode, this.isCoinPurchase);
            } else {
                LogUtils.info(logTag, "MidasPayCallBack responseInfo.payState.. else...: " + responseInfo.payState);
                notifyPayFailed(responseInfo.resultCode, this.isCoinPurchase);
            }
        } else {
            LogUtils.error(logTag + "[Recharge]", "(MidasPayCallBack) resultCode not ok.. resultCode: " + responseInfo.resultCode);

            // For a non-zero resultCode, code 2 is routed to a cancel. PAYRESULT_ERROR,
            // PAYRESULT_PARAMERROR and any other code are failures that carry that code.
            if (responseInfo.resultCode == APMidasResponse.PAYRESULT_ERROR) {
                LogUtils.error(logTag, "MidasPayCallBack resultCode:APMidasResponse.PAYRESULT_ERROR. 支付流程失败..");

                notifyPayFailed(responseInfo.resultCode, this.isCoinPurchase);
            } else if (responseInfo.resultCode == APMidasResponse.PAYRESULT_PARAMERROR) {
                LogUtils.info(logTag, "MidasPayCallBack resultCode:APMidasResponse.PAYRESULT_PARAMERROR. 支付参数错误..");
                notifyPayFailed(responseInfo.resultCode, this.isCoinPurchase);
            } else if (responseInfo.resultCode == 2) {
                LogUtils.info(logTag, "MidasPayCallBack responseInfo.resultCode 用户取消支付操作. ");
                notifyPayCancelled();
            } else {
                LogUtils.info(logTag, "MidasPayCallBack resultCode:else. :" + responseInfo.resultCode);
                notifyPayFailed(responseInfo.resultCode, this.isCoinPurchase);
            }
        }
    }

    /**
     * push adds at the head, so pollLast takes the oldest queued request: queuing A then B gives
     * [B, A] and A is relaunched. The loop skips null entries. clear runs after the launch, so the
     * deque ends up empty whatever launchPayRequest did.
     */
    public final void retryPendingRequest() {
        APMidasBaseRequest request = null;
        while (request == null && this.pendingRequests.size() > 0) {
            request = this.pendingRequests.pollLast();
        }
        if (request != null) {
            launchPayRequest("checkTradeCache", request);
        }
        this.pendingRequests.clear();
    }

    /**
     * Sets isCoinPurchase false and clears extraPf before building the request, so the callback
     * reports a goods purchase with an empty extraPf.
     */
    public void buyGoods(String goodsTokenUrl, int urlEncodeLevel) {
        this.extraPf = "";
        this.isCoinPurchase = false;
        LogUtils.info(logTag, " buyGoods url:" + goodsTokenUrl);

        APMidasGoodsRequest request = new APMidasGoodsRequest();
        request.offerId = goodsOfferId;
        request.openId = loginInfo.getGameId();
        request.openKey = loginInfo.getNickName();
        request.sessionId = sessionIdName;
        request.sessionType = sessionTypeName;
        request.zoneId = loginInfo.getLoginType() + "";

        request.pf = loginInfo.getUserName();
        request.pfKey = loginInfo.getChannel();
        request.acctType = "common";

        request.tokenType = 1; // 固定传1
        // Any urlEncodeLevel above zero decodes the URL exactly once, so "a%3Db" becomes "a=b".
        // Zero or a negative level passes the URL through as given. UTF-8 is a charset every Java
        // platform must support, so the catch only rewraps a checked exception.
        if (urlEncodeLevel > 0) {
            try {
                request.goodsTokenUrl = URLDecoder.decode(goodsTokenUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } else {
            request.goodsTokenUrl = goodsTokenUrl;
        }
        request.mpInfo.payChannel = "指定渠道";
        request.extendInfo.isShowNum = true;
        request.extendInfo.unit = "个";

        launchPayRequest("buyGoods", request);
    }

    /**
     * Stores extraPf and isCoinPurchase for the callback. buyNum appears only in the log line, and
     * isCanChangeNum is copied to the request's isCanChange.
     */
    public void buyCoin(String buyNum, boolean isCanChangeNum, String extraPf) {
        this.extraPf = extraPf;
        this.isCoinPurchase = true;
        LogUtils.info(logTag + "[Recharge]", " buyCoin buyNum:" + buyNum + " isCanChange:" + isCanChangeNum);

        APMidasBaseRequest request = new APMidasGameRequest();
        request.offerId = gameOfferId;
        request.openId = loginInfo.getGameId();
        request.openKey = loginInfo.getNickName();
        request.sessionId = sessionIdName;
        request.sessionType = sessionTypeName;
        request.zoneId = loginInfo.getLoginType() + "";

        // extraPf is appended to the user name: a user name "p" with extraPf "-v" gives pf "p-v".
        // A null extraPf would append "null".
        request.pf = loginInfo.getUserName() + extraPf;
        request.pfKey = loginInfo.getChannel();

        request.isCanChange = isCanChangeNum;
        request.acctType = "common";

        request.resId = R.drawable.x5_bg_recharg_mgc_xuanbei;

        request.mpInfo.payChannel = "指定渠道";
        request.extendInfo.isShowNum = true;
        request.extendInfo.isShowListOtherNum = true;
        request.extendInfo.unit = "";

        launchPayRequest("buyCoin", request);
    }

    public void setPayCallback(PayCallback payCallback) {
        LogUtils.info(logTag + "[Recharge]", " setMiadsPayCallBack !");
        this.payCallback = payCallback;
    }

    /**
     * Builds an identity request from the same loginInfo fields and offer id that buyCoin uses,
     * then sets the environment before calling APMidasPayAPI.init with the current activity.
     */
    public void init() {
        LogUtils.info(logTag + "[Recharge]", "midas init !");

        try {
            APMidasBaseRequest request;
            request = new APMidasGameRequest();
            request.offerId = gameOfferId;
            request.openId = loginInfo.getGameId();
            request.openKey = loginInfo.getNickName();
            request.sessionId = sessionIdName;
            request.sessionType = sessionTypeName;
            request.pf = loginInfo.getUserName();
            request.pfKey = loginInfo.getChannel();
            request.zoneId = loginInfo.getLoginType() + "";

            // The release flag picks ENV_RELEASE with SDK logging off; otherwise ENV_TEST is used
            // with logging on.
            if (GlobalConfig.USE_MIDAS_RELEASE_ENV) {
                LogUtils.info(logTag, " init midas ev :" + MidasPayManager.ENV_RELEASE);
                APMidasPayAPI.setEnv(MidasPayManager.ENV_RELEASE);
                APMidasPayAPI.setLogEnable(false);
            } else {
                LogUtils.info(logTag, " init midas ev :" + MidasPayManager.ENV_TEST);
                APMidasPayAPI.setEnv(MidasPayManager.ENV_TEST);
                APMidasPayAPI.setLogEnable(true);
            }
            APMidasPayAPI.init(SingletonUISwitcher.getInstance().getActivity(), request);
        } catch (Exception e) {
            LogUtils.info(logTag, " init midas Exception :" + e.toString());
        }
    }

    public void closePayApi() {
        APMidasPayAPI.closeAll();
    }

    public final void showToast(String message) {
        X5ToastUtil.showToast(SingletonUISwitcher.getInstance().getActivity(), message);
    }

    /**
     * Checks the permission list from PermissionManager.getRequiredPermissions against the current
     * activity, and launchPayRequest uses it to decide between launching and queuing.
     */
    public final boolean hasPermission() {
        return PermissionManager.hasPermissions(SingletonUISwitcher.getInstance().getActivity(), PermissionManager.getRequiredPermissions());
    }

    /**
     * Whether a request launches or is queued, exactly one callback is fired: onPayLaunched right
     * after launchPay returns, or onPermissionRequired after queuing.
     */
    public final void launchPayRequest(String actionName, @NonNull APMidasBaseRequest request) {
        if (this.hasPermission()) {
            APMidasPayAPI.launchPay(SingletonUISwitcher.getInstance().getActivity(), request, this);
            this.notifyPayLaunched();
        } else {
            LogUtils.debug(logTag + "[Recharge]", "(" + actionName + ") no permission.. return..");
            // Queued at the head, which retryPendingRequest treats as the newest end.
            this.pendingRequests.push(request);
            this.notifyPayStart();
        }
    }

    /**
     * Calls onPermissionRequired; its only caller here is the no-permission branch of
     * launchPayRequest.
     */
    public final void notifyPayStart() {
        if (this.payCallback != null) {
            this.payCallback.onPermissionRequired();
        }
    }

    public final void notifyPayLaunched() {
        if (this.payCallback != null) {
            this.payCallback.onPayLaunched();
        }
    }

    /**
     * All notify methods do nothing when payCallback is unset, so events before setPayCallback are
     * dropped.
     */
    public final void notifyPaySuccess(boolean isCoinPurchase, String extraPf) {
        if (this.payCallback != null) {
            this.payCallback.onPaySuccess(isCoinPurchase, extraPf);
        }
    }

    public final void notifyPayCancelled() {
        if (this.payCallback != null) {
            this.payCallback.onPayCancelled();
        }
    }

    public final void notifyPayFailed(int errorCode, boolean isCoinPurchase) {
        if (this.payCallback != null) {
            this.payCallback.onPayFailed(errorCode, isCoinPurchase);
        }
    }

    /**
     * Receiver for every event this manager emits. onNeedLogin comes straight from the SDK, and
     * the other methods come from launchPayRequest or MidasPayCallBack.
     */
    public static interface PayCallback {
        void onPermissionRequired();

        void onNeedLogin();

        void onPayLaunched();

        void onPayFailed(int errorCode, boolean isCoinPurchase);

        void onPaySuccess(boolean isCoinPurchase, String extraPf);

        void onPayCancelled();
    }
}
