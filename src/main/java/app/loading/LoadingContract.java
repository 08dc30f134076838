/*
 * Declares the loading presenter type and the callback fired when loading completes.
 */
package app.loading;

import app.mvp.FragmentViewHost;

public interface LoadingContract {

    public interface LoadingPresenter extends FragmentViewHost {

    }

    public interface LoadingCompleteListener {
        void onLoadingComplete();
    }
}
