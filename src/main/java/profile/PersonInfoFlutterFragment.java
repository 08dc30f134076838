/*
 * Root tab fragment for the personal home page, which is rendered in Flutter. onFragmentCreate
 * creates a TestToolPanelFragment as the content host, schedules an X5FlutterBoostFragment for the
 * x5_personal_home_page route into R.id.fl_content, and returns the panel. Hide and show changes
 * are passed on to the Flutter child.
 */
package profile;

import app.flutter.FlutterRouteManager;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.home.bottom.MaskViewFragment;
import app.mvp.FragmentViewHost;

import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterBoostFragment;
import com.tencent.qqxwandroid.R;

import java.util.HashMap;

public class PersonInfoFlutterFragment  extends MaskViewFragment {
    public TestToolPanelFragment contentView;

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        LogUtils.d("X5PersonInfoFlutterView", "X5PersonInfoSeldaLorFragment  onFragmentCreate"  );
        contentView = new TestToolPanelFragment();
        initFlutterFragment();
        return contentView;
    }

    @Override
    public boolean isSeldaLor() {
        return true;
    }

    @Override
    public boolean isRootFragment() {
        return true;
    }

    /**
     * Null until onFragmentCreate runs; onHiddenChanged checks for that.
     */
    public X5FlutterBoostFragment flutterContainer;

    public final void initFlutterFragment() {
        HashMap<String, Object> params = new HashMap<>();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Built with an empty parameter map, and with setDestroyEngineWithFragment(false), so
        // destroying this container does not destroy the Flutter engine.
        flutterContainer = new X5FlutterBoostFragment.X5FlutterFragmentBuilder(X5FlutterBoostFragment.class)
                .setDestroyEngineWithFragment(false)
                .setUniqueId("x5_personal_home_page")
                .setUrl("x5_personal_home_page")
                .setUrlParams(params).createFragment();
        flutterContainer.setRootPage(true);
        LogUtils.d("X5PersonInfoFlutterPageFragment", "X5PersonInfoSeldaLorFragment  initFragment x5_personal_home_page");

        // The tag lets other code look this container up by FlutterRouteManager.personInfoFragmentTag.
        // The add only takes effect when the scheduled commit runs, not on return.
        transaction.add(R.id.fl_content, flutterContainer, FlutterRouteManager.personInfoFragmentTag);
        transaction.commit();
    }

    @Override
    public boolean isStatusBarDark() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On Android, hiding a parent fragment does not notify its children, so the change is
        // forwarded by hand; before initFlutterFragment has run there is nothing to forward.
        if (flutterContainer != null) {
            LogUtils.d(TAG,"fragment=个人onHiddenChanged "+hidden);
            flutterContainer.onHiddenChanged(hidden);
        }
    }
}
