/*
 * Pairs the advert presenter, which exposes the ad container and handles dismissal, with its view
 * host, which loads URLs and runs the countdown; AdFunc declares no constants.
 */
package com.h3d.x51gameapp.presenter.advert;

import android.view.ViewGroup;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;

public interface X5AdvertContract {

    enum AdFunc{

    }

    interface AdvertWebView extends FragmentViewHost {
        void startCountdown(int delay);

        void loadUrl(String url);
    }

    interface AdvertView extends BasePresenter {

        ViewGroup getAdContainer();

        void handleAdFunc(AdFunc func);

        void onAdDismiss(int code);
    }


}
