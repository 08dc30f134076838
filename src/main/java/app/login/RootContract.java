/*
 * Groups the login page contracts: a callback extending FragmentViewHost and the page operations
 * LoginFragment implements.
 */
package app.login;

import app.mvp.FragmentViewHost;

public interface RootContract {

    interface LoginPageCallback extends FragmentViewHost {

    }

    interface LoginPageContract {

        void setLoginDone(boolean bLogin);

        boolean shouldInterceptBack();

        void openWebView(String title, String url);
    }
}
