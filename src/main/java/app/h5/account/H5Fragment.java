/*
 * Plain H5 fragment: onFragmentCreate builds a GameH5View2 and reads the url extra,
 * onFragmentAnimEnd opens it with the flag false, and visibility changes are forwarded to the
 * view. It carries no account data and does not subscribe to events.
 */
package app.h5.account;

import android.os.Bundle;
import android.view.View;

import app.backstack.SingletonUISwitcher;
import app.game.h5.GameH5View2;
import app.game.h5.NullGameH5View;
import app.mvp.FragmentViewHost;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51gameapp.utils.LogUtils;

public class H5Fragment extends X5BaseFragment implements H5Contract.Host {

    public static final String URL_KEY = "H5_URL_KEY";
    public H5Contract.View2 presenter = null;
    public String url = null;

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public void init(View view) {

    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        presenter = new GameH5View2(this);
        url = (String) SingletonUISwitcher.getInstance().getExtra(URL_KEY);
        LogUtils.log(TAG, "openH5Func mUrlToLoad =" + url);
        return presenter;
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
        if (url != null) {
            presenter.openH5Url(url, false);
        }
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        if (presenter != null) {
            // Swapping in the shared NULL_INSTANCE rather than null keeps presenter non-null, so
            // later visibility callbacks still reach an object; the null checks there only guard
            // the time before onFragmentCreate.
            presenter = NullGameH5View.NULL_INSTANCE;
            url = null;
        }
    }

    @Override
    public void onLeaveUI() {
        super.onLeaveUI();
        if (presenter != null) {
            presenter.onUIVisibilityChanged(false);
        }
    }

    @Override
    public void onVisibleUI() {
        super.onVisibleUI();
        if (presenter != null) {
            presenter.onUIVisibilityChanged(true);
        }
    }
}
