/*
 * A do-nothing match view offered as a single shared object; each lifecycle and result callback
 * has an empty body, and getNullView hands back null.
 */
package app.playercard;

import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;

import app.matching.MatchContract;
import app.mvp.FragmentViewHost;

public class NullDanceResultView extends X5BaseFragment2 implements MatchContract.MatchView {

    /**
     * Built eagerly at class load, so all users refer to one instance.
     */
    public static final NullDanceResultView _instance = new NullDanceResultView();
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
