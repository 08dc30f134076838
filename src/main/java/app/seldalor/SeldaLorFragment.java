/*
 * Root tab fragment that hosts a Flutter page in a child fragment. onFragmentCreate makes a
 * FlutterRootView as its content. It then looks up an existing Flutter container by tag in the
 * child fragment manager. If none is found, initFlutterFragment builds one and adds it to
 * fl_content; otherwise the existing one is reused. In both cases the container is marked as the
 * root page. Hidden-state changes on this fragment are passed on to the container.
 */
package app.seldalor;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.idlefish.flutterboost.containers.X5FlutterBoostFragment;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterRouteManager;
import app.home.bottom.MaskViewFragment;
import app.mvp.FragmentViewHost;

import java.util.HashMap;

public class SeldaLorFragment extends MaskViewFragment {
    /**
     * Content view created fresh on each onFragmentCreate.
     */
    public FlutterRootView contentView;
    /**
     * Child Flutter container, found by tag or built in initFlutterFragment; may be null before
     * onFragmentCreate.
     */
    public X5FlutterBoostFragment flutterContainer;

    @Override
    public boolean isRootFragment() {
        return true;
    }

    @Override
    public boolean isStatusBarDark() {
        return true;
    }

    @Override
    public boolean isSeldaLor() {
        return true;
    }

    /**
     * Builds a container for the x5_dynamic_view_page route, using the route as its unique id and
     * an empty params map. setDestroyEngineWithFragment(false) keeps the Flutter engine alive when
     * this container is destroyed.
     */
    public final void initFlutterFragment() {
        String url = "x5_dynamic_view_page";
        LogUtils.debug("X5DynamicFlutterView", "open X5DynamicPageFragment initFragment");
        final HashMap<String, Object> materialParams = new HashMap<>();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        flutterContainer = new X5FlutterBoostFragment.X5FlutterFragmentBuilder(X5FlutterBoostFragment.class)
                .setDestroyEngineWithFragment(false)
                .setUniqueId(url)
                .setUrl(url)
                .setUrlParams(materialParams).createFragment();
        if (flutterContainer != null) {
            flutterContainer.setRootPage(true);
        }
        // Adding under dynamicFragmentTag lets a later onFragmentCreate find this container again
        // instead of adding a second copy.
        transaction.add(R.id.fl_content, flutterContainer, FlutterRouteManager.dynamicFragmentTag);
        // commit only schedules the transaction; the container is attached later on the main
        // thread, not before this method returns.
        transaction.commit();

    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {

        LogUtils.debug("X5DynamicFlutterView", "open onFragmentCreate ");
        contentView = new FlutterRootView();
        // Finds a container left by an earlier creation, e.g. one restored by the fragment manager
        // after recreation.
        flutterContainer = (X5FlutterBoostFragment) getChildFragmentManager()
                .findFragmentByTag(FlutterRouteManager.dynamicFragmentTag);
        if (flutterContainer == null) {
            initFlutterFragment();
        } else {
            flutterContainer.setRootPage(true);
        }
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments are not told when their parent's hidden state changes, so the new state
        // is forwarded to the container by hand.
        if (flutterContainer != null) {
            LogUtils.debug("X5DynamicPageFragment", "fragment=open onHiddenChanged onResume" + hidden);
            flutterContainer.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
