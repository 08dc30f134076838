/*
 * A do-nothing implementation of the advert web view contract, shared through the one static
 * instance that AdvertView.getNullView returns.
 */
package advert;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.presenter.advert.X5AdvertContract;

import app.mvp.FragmentViewHost;

public class NullAdvertView extends X5BaseFragment2 implements X5AdvertContract.AdvertWebView {

    public static final NullAdvertView instance = new NullAdvertView();

    @Override
    public void startCountdown(int adDuration) {

    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void updateTheme() {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns null, so there is no further fallback beyond this instance.
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void initViewDrawableValues() {

    }

}
