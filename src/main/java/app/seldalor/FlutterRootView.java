/*
 * Tab view for the Flutter page. onCreateView inflates x5_root_flutter without attaching it and
 * keeps the result in rootView. init then looks up the test entrance in that view and hides it.
 * The order matters: init reads rootView, so it must run after onCreateView.
 */
package app.seldalor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.view.InjectedField;
import app.home.bottom.HomeBottomTabFragment;
import app.mvp.FragmentViewHost;
import com.tencent.qqxwandroid.R;

public class FlutterRootView extends HomeBottomTabFragment implements FlutterContract.FlutterView {
    public FlutterContract.FlutterPresenter presenter = null;
    @InjectedField
    private LinearLayout ll_bottom;

    /**
     * Set only in onCreateView; init dereferences it, so calling init before inflation throws
     * NullPointerException.
     */
    public ViewGroup rootView;
    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void init() {
        super.init();
        // 隐藏测试入口
        ((TextView) rootView.findViewById(R.id.tv_test_entrance)).setVisibility(View.GONE);
    }

    @Override
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup rootGroup) {
        // attachToRoot is false, so rootGroup supplies only layout params and the caller attaches
        // the returned view.
        rootView = (ViewGroup) inflater.inflate(R.layout.x5_root_flutter, rootGroup, false);
        return rootView;
    }
}
