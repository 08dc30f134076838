/*
 * Fragment that fetches an album list once its enter animation finishes and hands a successful
 * result to an AlbumListPage presenter. onFragmentCreate looks up the ChatDetailView module and
 * builds the presenter, so it must run before loadAlbum, which uses both. loadAlbum shows a
 * loading lock and sends queryRange with the last login time and a stored pstID. The callback then
 * routes the reply's type code either to the presenter or to a toast, and hides the lock on both
 * success and failure.
 */
package social.ui;

import android.os.Bundle;
import android.view.View;

import app.mvp.FragmentViewHost;
import app.request.RequestCallback;
import app.social.chat.ChatDetailView;
import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.ui.view.social.message.AlbumListPage;
import com.h3d.x51gameapp.utils.LogUtils;

public class AlbumFragment2 extends X5BaseFragment implements InviteContract.InvitePresenter {
    public InviteContract.InviteView presenter = null;

    public ChatDetailView albumService = null;

    public AlbumFragment2() {
    }

    @Override
    public void init(View view) {
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    public final void loadAlbum() {
        // The lock is released in both callback paths, once for each request.
        LockUiManager.getInstance().showLoading();
        RequestCallback<EventItemListMsg> cb = new RequestCallback<EventItemListMsg>(mContext) {
            @Override
            public void onRequestSucc(EventItemListMsg data) {
                // type is compared with enum ordinals, so this mapping depends on the declaration
                // order of the X5AppCozeErrCode constants.
                if (data.type == X5AppCozeErrCode.X5CEC_Suc.ordinal()){
                    if (presenter != null) {
                        presenter.showInvite(data);
                    } else {
                        LogUtils.logWarn(TAG, "questUIInfo null !");
                    }
                }else if(data.type == X5AppCozeErrCode.X5CEC_PB_Close.ordinal()){
                    X5ToastUtil.showToast(mContext, "由于政策问题，相册相关功能暂时无法使用，敬请期待下次开放。");
                }else if(data.type == X5AppCozeErrCode.X5CEC_PB_NoSend.ordinal()){
                    X5ToastUtil.showToast(mContext, "服务器维护中，暂时不可以发送图片哦~");
                }else if(data.type == X5AppCozeErrCode.X5CEC_PB_INEBL.ordinal()){
                    X5ToastUtil.showToast(mContext, "您的操作已被限制，该功能无法使用。");
                }else if(data.type == X5AppCozeErrCode.X5CEC_PB_CntFindBook.ordinal()){
                    X5ToastUtil.showToast(mContext, "获取相册失败数据失败，请稍后再试");
                }else {
                    // Any code not matched above falls through to showSecondConfigToast.
                    X5ToastUtil.showSecondConfigToast(mContext);
                }
                LockUiManager.getInstance().hideLoading();
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode error) {
                super.onRequestFaild(error);
                LockUiManager.getInstance().hideLoading();
            }
        };
        String pstIDStr = ModuleManager.getInstance().getModule(CozeChatManager.class).getDbHelper().getPstID();
        long pstid = 0;
        // An empty stored pstID becomes 0 and "12345" parses to 12345; a non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        if(!pstIDStr.equals("")){
            pstid = Long.parseLong(pstIDStr);
        }
        albumService.queryRange(cb, ModuleManager.getInstance().getModule(LoginView.class).getLastLoginTime(),pstid);
    }

    @Override
    public void onCurrentFragmentEnterAnimEnd() {
        super.onCurrentFragmentEnterAnimEnd();
        // Each finished enter animation starts a new request.
        loadAlbum();
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        albumService = ModuleManager.getInstance().getModule(ChatDetailView.class);
        presenter = new AlbumListPage(this);
        return presenter;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        // The presenter, created in onFragmentCreate, is torn down along with the fragment.
        presenter.onDestroy();
    }
}
