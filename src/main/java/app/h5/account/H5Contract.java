/*
 * Pairs View2, the operations a fragment drives on its web view, with Host, which adds nothing to
 * BasePresenter and only marks the fragment side.
 */
package app.h5.account;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;

public interface H5Contract {

    interface View2 extends FragmentViewHost {

        void setUserAgent(String cmd);

        void onUIVisibilityChanged(boolean isVisible);

        void removeWebView(boolean isJump);

        void openH5Url(String url, boolean isCouponsLink);

        void callJsMethod(String cmd, ArrayList<String> args);
    }

    interface Host extends BasePresenter {

    }
}
