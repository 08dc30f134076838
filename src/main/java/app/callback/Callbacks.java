/*
 * Groups nested listener types; DoneListener is a FragmentViewHost with a no-argument onDone
 * signal.
 */
package app.callback;

import app.mvp.FragmentViewHost;

public interface Callbacks {
    public interface DoneListener extends FragmentViewHost {
        void onDone();
    }
}
