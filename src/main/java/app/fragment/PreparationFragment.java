/*
 * A fragment with an empty init whose creation hook returns a new AboutFragment built around this
 * fragment, which becomes its FragmentViewHost.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import app.about.AboutFragment;
import app.mvp.FragmentViewHost;

import com.h3d.x51app.framework.ui.X5BaseFragment;

public class PreparationFragment extends X5BaseFragment implements FragmentContracts.PreparationFragmentView {


    @Override
    public void init(View fragmentView) {

    }


    @Override
    public FragmentViewHost onFragmentCreate(Bundle saveInstance) {
        return new AboutFragment(this);
    }
}
