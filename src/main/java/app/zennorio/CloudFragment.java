/*
 * Cloud game recharge screen. onFragmentCreate registers with EventBus, takes the ZennoRioSession
 * from ModuleManager and returns a RechargeFragment as the view. init fills the cloud time display
 * and asks the session for the item list, which becomes the VIP levels. startRecharge starts a
 * purchase through the session and shows the loading lock; the callback hides it and shows toasts
 * for failed results. Successful cloud-info events refresh the time display, and onWillDestroy
 * unregisters. Every path reads presenter, so onFragmentCreate must run before init, startRecharge
 * or any event.
 */
package app.zennorio;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.calterex.BasePayCallback;
import app.calterex.ZennoRioSession;
import app.model.info.ItemInfo;
import app.mvp.FragmentViewHost;
import app.protocol.PocketItemListResponse;
import app.protocol.PocketShopResult;
import app.recharge.RechargeFragment;
import app.request.RequestCallback;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.could_game.event.X5AppPocketShopResultType;
import com.h3d.x51gameapp.module.could_game.event.X5CEventX51AppPocketCloudLoadInfoRsp;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This fragment is the presenter. The ZennoRioSession module in presenter does the work, and
 * onFragmentCreate supplies the view.
 */
public class CloudFragment extends X5BaseFragment implements CloudContract.CloudPresenter {

    /**
     * Null until onFragmentCreate fetches the module.
     */
    public ZennoRioSession presenter = null;

    /**
     * Static accessor used by the anonymous pay callback to reach the session.
     */
    public static ZennoRioSession getPresenter(CloudFragment cloudFragment) {
        return cloudFragment.presenter;
    }

    @Override
    public X5BaseActivity getHostActivity() {
        return getMyActivity();
    }

    @Override
    public void startRecharge(ItemInfo itemInfo) {
        // In this callback every override except onPaySuccess hides the loading lock shown after
        // startGame.
        BasePayCallback buyCallback = new BasePayCallback(mContext) {
            @Override
            public void onPermissionRequired() {
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void onPayLaunched() {
                super.onPayLaunched();
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void onPaySuccess(boolean useWxPay, String wxPayCode) {
                super.onPayLaunched();
                // Only when useWxPay is true is the returned code passed to the session as its
                // access token; otherwise nothing is stored.
                if (useWxPay) {
                    getPresenter(CloudFragment.this).setAccessToken(wxPayCode);
                }
            }

            @Override
            public void onRequestSucc(PocketShopResult result) {
                LogUtils.info(CloudFragment.this.TAG, "recharge onRequestSucc result = " + result.result);
                LockUiManager.getInstance().hideLoading();
                int res = result.result;
                // Success does nothing beyond hiding the lock. X5APSRT_FUNCTION_CLOSE shows a
                // "recharge not open" toast and steps back. Any other code shows a "payment
                // failed" toast.
                if (res != X5AppPocketShopResultType.X5APSRT_Success.value) {
                    if (res == X5AppPocketShopResultType.X5APSRT_FUNCTION_CLOSE.value) {
                        X5ToastUtil.showToast(CloudFragment.this.getActivity(), "充值功能暂未开放");
                        CloudFragment.this.getMyActivity().onBackPressToLastFlag();
                    } else {
                        X5ToastUtil.showToast(CloudFragment.this.getActivity(), "支付失败");
                    }
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.info(CloudFragment.this.TAG, "recharge onRequestFaild mobileErrorCode = " + mobileErrorCode);
                LockUiManager.getInstance().hideLoading();
            }
        };

        presenter.startGame(itemInfo, buyCallback);
        // The lock is shown after startGame returns, so the callbacks above hide it once the
        // purchase reports back.
        LockUiManager.getInstance().showLoading();
    }

    @Override
    public X5BaseActivity getMyActivity() {
        // Returns null when the fragment is detached or the host is not an X5BaseActivity.
        FragmentActivity a = getActivity();
        if (a instanceof X5BaseActivity)
            return (X5BaseActivity) a;
        return null;
    }

    @Override
    public void init(View mRootView) {
        // The cloud time is shown at once from cached session values, before the item request
        // returns.
        refreshCloudInfo();

        /**
         * 查询vip充值档位信息
         */
        RequestCallback<PocketItemListResponse> requestCallback = new RequestCallback<PocketItemListResponse>(getApplicationContext()) {
            @Override
            public void onRequestSucc(PocketItemListResponse result) {
                LogUtils.info(CloudFragment.this.TAG, "queryXVipLevel succ...: " + result.items);
                // A null list is replaced with an empty one, so showVipLevels never receives null.
                if (result.items == null) {
                    result.items = new ArrayList<>();
                }
                ((CloudContract.CloudView) CloudFragment.this.getCurrentView()).showVipLevels(result.items);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode mobileErrorCode) {
                super.onRequestFaild(mobileErrorCode);
                LogUtils.info(CloudFragment.this.TAG, "queryXVipLevel failed ...: " + mobileErrorCode);
            }
        };
        // The item list arrives asynchronously in the callback above; on failure the view's VIP
        // levels are left unchanged.
        presenter.requestPlayerInfo(requestCallback);
    }

    /**
     * Makes two showCloudTime calls, one per CCloudLoginTimeType, each with item type 0. The
     * values come from the session, so presenter must already be set.
     */
    public final void refreshCloudInfo() {
        ((CloudContract.CloudView) getCurrentView()).showCloudTime(X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType.CLTD_VALID, presenter.getWaitTime(), 0);
        ((CloudContract.CloudView) getCurrentView()).showCloudTime(X5CEventX51AppPocketCloudLoadInfoRsp.CCloudLoginTimeType.CLTD_Daily, presenter.getQueuePosition(), 0);
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onWillDestroy. Keep the two calls together.
        EventBus.getDefault().register(this);
        presenter = ModuleManager.getInstance().getModule(ZennoRioSession.class);
        // The RechargeFragment gets this fragment as its presenter; init later casts it to
        // CloudView.
        return new RechargeFragment(this);
    }


    @Subscribe
    public void onGameInfoChanged(X5CEventX51AppPocketCloudLoadInfoRsp rsp) {
        // Only an XAPER_SUCCEED result triggers a refresh; other results are ignored.
        if (X5AppPocketEventResult.XAPER_SUCCEED.value == rsp.result) {
            refreshCloudInfo();
        }
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        EventBus.getDefault().unregister(this);
    }
}
