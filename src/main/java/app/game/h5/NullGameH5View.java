/*
 * Supplies a View2 whose methods are empty except getNullView, which returns null. One static
 * instance is shared, giving callers a non-null view that ignores every call.
 */
package app.game.h5;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

import app.h5.account.H5Contract;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;

public class NullGameH5View extends X5BaseFragment2 implements H5Contract.View2 {
    /**
     * Created once when the class loads, and returned by GameH5View2.getNullView.
     */
    public static final NullGameH5View NULL_INSTANCE = new NullGameH5View();

    @Override
    public void init() {

    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void callJsMethod(String cmd, ArrayList<String> params) {

    }

    @Override
    public void openH5Url(String url, boolean isCoupon) {

    }

    @Override
    public void onUIVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void setUserAgent(String cmd) {

    }

    @Override
    public void removeWebView(boolean isJomp) {

    }

    @Override
    public FragmentViewHost getNullView() {
        // Returns null rather than itself, so a caller asking for a further null view must check
        // the result.
        return null;
    }
}
