/*
 * Content fragment for the personal info tab: it inflates x5_root_flutter, hides the test entrance
 * on init, and offers static helpers that open X5TestToolFragment through SingletonUISwitcher.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.view.InjectedField;
import app.backstack.SingletonUISwitcher;
import app.home.bottom.HomeBottomTabFragment;
import app.mvp.FragmentViewHost;

import com.h3d.x51gameapp.presenter.test_tool.X5TestToolFragment;
import com.tencent.qqxwandroid.R;

public class TestToolPanelFragment  extends HomeBottomTabFragment implements PersonInfoContracts.PersonInfoPresenterContract {
    public PersonInfoContracts.PersonInfoViewContract presenter = null;

    public ViewGroup rootView;
    @InjectedField
    private LinearLayout ll_bottom;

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
        // Reads rootView, so onCreateView must have run first; the entrance is set to GONE, which
        // takes it out of the layout.
        TextView tvTestEntrance = (TextView) rootView.findViewById(R.id.tv_test_entrance);
        tvTestEntrance.setVisibility(View.GONE);

    }

    public static void onTestEntryClick(View view) {
        openTestTool(view);
    }

    /**
     * The view argument is ignored; the switch goes through the singleton switcher.
     */
    public static void openTestTool(View view) {
        SingletonUISwitcher.getInstance().switchTo(X5TestToolFragment.class);
    }

    @Override
    public FragmentViewHost getNullView() {
        // This host offers no null view.
        return null;
    }
}
