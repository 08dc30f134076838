/*
 * Contracts between fragments and their view hosts; ResumableView hosts are told when their page
 * is shown.
 */
package app.fragments;

import app.mvp.FragmentViewHost;

public interface FragmentContracts {

    interface FragmentView {

    }

    interface ResumableView extends FragmentViewHost {
        void onPageShown();
    }

}
