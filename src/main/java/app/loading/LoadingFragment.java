/*
 * Shows a loading page as a fragment with no enter or exit animation. On creation it builds a
 * LoadingPageView presenter, passing itself, and looks up the login module. When loading completes
 * it clears the advert-used flag, hides the login progress and removes itself through the
 * singleton UI switcher. The presenter is destroyed in onWillDestroy, after the superclass hook.
 */
package app.loading;

import android.os.Bundle;
import android.view.View;

import app.backstack.SingletonUISwitcher;
import app.loading.LoadingContract.LoadingCompleteListener;
import app.loading.LoadingContract.LoadingPresenter;
import app.loading2.LoadingPageView;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.presenter.advert.AdvertFragment;
import com.h3d.x51gameapp.utils.LogUtils;

public class LoadingFragment extends X5BaseFragment implements LoadingCompleteListener {

    /**
     * Set in onFragmentCreate and read without a null check in onWillDestroy, so creation must run
     * before destruction.
     */
    public LoadingPresenter loadingPresenter = null;
    public LoginView loginModule = null;

    @Override
    public void init(View containView) {
    }

    @Override
    public X5EnterAnimationType getEnterAnimationType() {
        return X5EnterAnimationType.EAT_NONE_ENTER_ANIM;
    }

    @Override
    public X5ExitAnimationType getExitAnimationType() {
        return X5ExitAnimationType.EXAT_ENTER_EMPTTY; // 不做动效处理
    }

    @Override
    public boolean needTransitionAnim() {
        return false;
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();

    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        loadingPresenter = new LoadingPageView(this);
        loginModule = getModule(LoginView.class);
        return loadingPresenter;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();

        loadingPresenter.onDestroy();
    }

    // get loading complete
    @Override
    public void onLoadingComplete() {

        finishLoading();
    }

    /**
     * Also callable directly, not only through onLoadingComplete. All three steps share one try
     * block, so an exception in one step skips the steps after it and is only logged.
     */
    public void finishLoading() {
        LogUtils.d(TAG, "(onLoadingPageComplete) ");

        try {
            AdvertFragment.setAdvertUsed(false);
            loginModule.setShowProgress(false); // 取消进度条
            SingletonUISwitcher.getInstance().removeFragment(getClass());
        } catch (Exception e){
            LogUtils.error("shanping", e.toString());
        }
    }
}
