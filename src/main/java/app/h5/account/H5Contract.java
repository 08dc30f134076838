package app.h5.account;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

import java.util.ArrayList;

public interface H5Contract {

    interface View2 extends FragmentViewHost {

        void setTitle(String title);

        void setVisibleToUser(boolean visibleToUser);

        void setNavigationVisible(boolean navigationVisible);

        /**
         * H5Fragment passes false for the flag, AccountWebFragment passes true.
         */
        void loadUrl(String url, boolean canGoBackOrForward);

        /**
         * The shown caller builds each entry as a "key=value" string.
         */
        void loadUrlWithParams(String url, ArrayList<String> params);
    }

    /**
     * Declares no methods beyond BasePresenter.
     */
    interface Host extends BasePresenter {

    }
}
