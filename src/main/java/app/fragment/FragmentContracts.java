/*
 * Nests two marker interfaces that add no methods to BasePresenter and FragmentViewHost.
 */
package app.fragment;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface FragmentContracts {
    interface PreparationFragmentView extends BasePresenter {
    }

    interface PreparationFragmentPresenter extends FragmentViewHost {
    }
}
