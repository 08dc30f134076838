/*
 * A match view whose every callback is empty, exposed as one shared instance: showing a dance
 * result, theming or teardown through it changes nothing, and getNullView returns null.
 */
package app.playercard;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;

import app.matching.MatchContract;
import app.mvp.FragmentViewHost;

public class NullDanceResultHandler extends X5BaseFragment2 implements MatchContract.MatchView {

    /**
     * Created once when the class loads, so every caller shares this same object.
     */
    public static final NullDanceResultHandler _instance = new NullDanceResultHandler();
    @Override
    public void showResult(X5CEventMobileGlobalDanceGameResultNotify eventMobileGlobalDanceGameResultNotify) {

    }

    @Override
    public void init() {

    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }
}
