package app.web;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface WebContracts {
    interface UrlCallback extends BasePresenter {
        void showUrl();
    }
    interface StatusCallback extends FragmentViewHost {
        void updateStatus(boolean status,String url);

    }
}
