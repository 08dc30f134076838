/*
 * Callback contracts for a page that shows a URL and updates a status.
 */
package app.web;

import app.mvp.FragmentViewHost;

public interface WebContracts {
    interface UrlCallback {
        void showUrl();
    }
    interface StatusCallback extends FragmentViewHost {
        void updateStatus(boolean status,String url);

    }
}
