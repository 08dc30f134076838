/*
 * Binds a layout whose root is an X5HRelativeLayout that holds, among its descendants, a TitleBar,
 * a LinearLayout, a ProgressBar and a WebView. bind fills four fields by looking up ids in a fixed
 * order. It fills rlAdsMain with the root itself, so rlAdsMain and getRoot() are the same object.
 * A missing child stops the lookups and is reported by its resource name. The inflate overloads
 * only create the view tree and then hand it to bind.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AdvertisementWebBinding implements ViewBinding {
    @NonNull
    private final X5HRelativeLayout rootView;

    @NonNull
    public final LinearLayout llWeb;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final X5HRelativeLayout rlAdsMain;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final WebView wvAdvertisement;

    private AdvertisementWebBinding(@NonNull X5HRelativeLayout rootView, @NonNull LinearLayout llWeb,
            @NonNull ProgressBar progressBar, @NonNull X5HRelativeLayout rlAdsMain,
            @NonNull TitleBar titlebar, @NonNull WebView wvAdvertisement) {
        this.rootView = rootView;
        this.llWeb = llWeb;
        this.progressBar = progressBar;
        this.rlAdsMain = rlAdsMain;
        this.titlebar = titlebar;
        this.wvAdvertisement = wvAdvertisement;
    }

    @Override
    @NonNull
    public X5HRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvertisementWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached, and no container supplies its layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvertisementWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterwards with addView, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.advertisement_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvertisementWebBinding bind(@NonNull View rootView) {
        // Worked case: if ll_web and progressBar are found but titlebar is not, id equals
        // R.id.titlebar at the break, the message names that resource, and wv_advertisement is
        // never looked up.
        int id;
        missingId: {
            id = R.id.ll_web;
            LinearLayout llWeb = (LinearLayout) rootView.findViewById(id);
            if (llWeb == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // A root of another type fails here first with ClassCastException, before titlebar and
            // wv_advertisement are looked up.
            X5HRelativeLayout rlAdsMain = (X5HRelativeLayout) rootView;

            id = R.id.titlebar;
            TitleBar titlebar = (TitleBar) rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.wv_advertisement;
            // Because of the cast to WebView, a view with this id but another type throws
            // ClassCastException instead of taking the missing-id path.
            WebView wvAdvertisement = (WebView) rootView.findViewById(id);
            if (wvAdvertisement == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is an
            // X5HRelativeLayout.
            return new AdvertisementWebBinding((X5HRelativeLayout) rootView, llWeb, progressBar,
                    rlAdsMain, titlebar, wvAdvertisement);
        }
        // Reached only after a break, with id holding whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
