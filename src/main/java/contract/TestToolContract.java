package contract;

import app.mvp.FragmentViewHost;

/**
 * Contract of the test tool page: the view (X5TestToolView) and the fragment that hosts it
 * (X5TestToolFragment), which the view holds until it is destroyed.
 */
public interface TestToolContract {

    interface View extends FragmentViewHost {
    }

    interface FragmentLifecycleCallback {
    }
}
