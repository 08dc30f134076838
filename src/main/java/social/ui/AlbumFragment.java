/*
 * Fragment that loads one album's detail and hands it to its view. init reads the RecordData that
 * a caller left in SingletonUISwitcher. onFragmentCreate builds the AlbumGridPage view, fetches
 * the ChatDetailView module and registers on EventBus. When the enter animation ends, it queries
 * that module by the album id and shows either the result or a toast. Theme events and returning
 * from another screen are forwarded to the view, and onWillDestroy unregisters and clears the
 * shared extra.
 */
package social.ui;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import com.h3d.x51gameapp.module.social.event.RecordData;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.ui.view.social.message.AlbumGridPage;
import com.h3d.x51gameapp.utils.LogUtils;
import app.backstack.SingletonUISwitcher;
import app.log.Logger2;
import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.social.chat.ChatDetailView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends X5BaseFragment implements AlbumContract.AlbumPresenter{

    /**
     * Assigned in onFragmentCreate; onCurrentFragmentBackFromOther, updateTheme and onWillDestroy
     * call it without a null check, so that method must have run first.
     */
    public AlbumContract.AlbumView view= null;
    public ChatDetailView relationService = null;

    /**
     * 相册页面数据键
     */
    public static String ALBUM_GRID_VIEW_KEY = "ALBUM_GRID_VIEW_KEN";
    /**
     * Stays null when no extra was stored; requestQuestionInfo then returns without showing
     * loading or sending a request.
     */
    public RecordData albumInfo = null;

    @Override
    public void init(View view) {
        // The extra is cast to RecordData, so whatever is stored under this key must be a
        // RecordData.
        Object intent = SingletonUISwitcher.getInstance().getExtra(ALBUM_GRID_VIEW_KEY);
        if (intent != null) {
            albumInfo= (RecordData) intent;
        }
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        view.refreshOnReturn();
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        // 发起请求
        requestQuestionInfo();
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        relationService = ModuleManager.getInstance().getModule(ChatDetailView.class);
        // Paired with unregister in onWillDestroy; handleX5CommonEvent is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        view =  new AlbumGridPage(this);
        return view;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        view.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the key stops a later album screen from reading this album's record in init.
        SingletonUISwitcher.getInstance().putExtra(ALBUM_GRID_VIEW_KEY, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED: {//主题改变
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
            }
            break;
        }
    }

    public void updateTheme() {
        view.applyTheme();
    }

    public void requestQuestionInfo(){
        if (albumInfo == null){return;}
        // Loading is shown before the request and hidden in both callbacks: after the success
        // handling, and after the default failure handling.
        LockUiManager.getInstance().showLoading();
        RequestCallback<EventDetailMsg> callback = new RequestCallback<EventDetailMsg>(mContext) {
            @Override
            public void onRequestSucc(EventDetailMsg res) {
                // Result codes are compared with enum ordinals, so server codes follow
                // X5AppCozeErrCode's declaration order. Four known failure codes get specific
                // toasts, and any other code gets the configured generic toast.
                if (res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    // If the view is gone, the detail is only logged.
                    if (view != null)
                        view.showQuestionInfo(res);
                    else
                        LogUtils.log(AlbumFragment.this.TAG,"questUIInfo null !");
                }else {
                    if (res.result == X5AppCozeErrCode.X5CEC_PB_Close.ordinal()) {
                        X5ToastUtil.showToast(AlbumFragment.this.mContext, "由于政策问题，相册相关功能暂时无法使用，敬请期待下次开放。");
                    } else if (res.result == X5AppCozeErrCode.X5CEC_PB_NoSend.ordinal()) {
                        X5ToastUtil.showToast(AlbumFragment.this.mContext, "服务器维护中，暂时不可以发送图片哦~");
                    } else if (res.result == X5AppCozeErrCode.X5CEC_PB_INEBL.ordinal()) {
                        X5ToastUtil.showToast(AlbumFragment.this.mContext, "您的操作已被限制，该功能无法使用。");
                    } else if (res.result == X5AppCozeErrCode.X5CEC_PB_CntFindBook.ordinal()) {
                        X5ToastUtil.showToast(AlbumFragment.this.mContext, "获取相册失败数据失败，请稍后再试");
                    }else{
                        X5ToastUtil.showSecondConfigToast(AlbumFragment.this.mContext);
                    }
                }
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode errCode) {
                super.onRequestFaild(errCode);
                LockUiManager.getInstance().hideLoading();
            }
        };
        // albumInfo is non-null here because of the guard at the top.
        relationService.queryByIndex(callback, albumInfo.id);
    }

}
