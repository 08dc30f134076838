/*
 * Fragment whose content is a PrivacySettingFragment host built around this fragment, and which
 * tells that host each time the fragment resumes.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseFragment;

import app.mvp.FragmentViewHost;
import app.privacy.PrivacySettingFragment;

public class ContentFragment extends X5BaseFragment implements FragmentContracts.FragmentView {
    @Override
    public void init(View rootView) {

    }

    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        return new PrivacySettingFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast requires the current view to implement ResumableView, otherwise a
        // ClassCastException is thrown.
        FragmentContracts.ResumableView _currentView = (FragmentContracts.ResumableView) getCurrentView();
        _currentView.onPageShown();

    }
}
