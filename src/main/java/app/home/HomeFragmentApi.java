package app.home;

import app.mvp.FragmentViewHost;

/**
 * Groups the home screen's listener contract, which adds nothing beyond FragmentViewHost.
 */
public interface HomeFragmentApi {
    interface HomeFragmentListener extends FragmentViewHost {
    }
}
