package hometab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.HomeFragmentApi;
import app.home.bottom.HomeBottomTabFragment;
import app.mvp.FragmentViewHost;

import com.tencent.qqxwandroid.R;

/**
 * The home tab's view (X5HomeFlutterFragment's host): the Flutter home page's container above the
 * bottom tab bar, with the home tab selected. The test entrance stays hidden.
 */
public class HomeTabFragment extends HomeBottomTabFragment implements HomeFragmentApi.HomeFragmentListener {
    public ViewGroup rootView;

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_root_flutter, container, false);
        return rootView;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) rootView.findViewById(R.id.tv_test_entrance)).setVisibility(View.GONE);
    }
}
