/*
 * A presenter whose overrides are all empty except getNullView, which returns null; AboutFragment
 * hands out its single static instance as its null view.
 */
package app.about;

import app.fragment.FragmentContracts;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment2;

public class NullAboutPage extends X5BaseFragment2 implements FragmentContracts.PreparationFragmentPresenter {
    public static NullAboutPage instance=new NullAboutPage();
    @Override
    public void initViewDrawableValues() {

    }

    @Override
    public FragmentViewHost getNullView() {
        return null;
    }

    @Override
    public void updateTheme() {

    }

    @Override
    public void onViewWillDestroy() {

    }

    @Override
    public void init() {

    }
}
