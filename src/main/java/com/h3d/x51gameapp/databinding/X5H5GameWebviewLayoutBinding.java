/*
 * Binds the x5_h5_game_webview_layout resource, which has a RelativeLayout root and one required
 * X5WebViewContainer child. inflate builds the tree and passes the root to bind, and bind finds
 * the container by id or throws. With a single child to check, bind tests it directly and needs no
 * labeled block to remember which id failed.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.tencent.qqxwandroid.R;

/**
 * h5 webviewLayout的布局
 */
public final class X5H5GameWebviewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final X5WebViewContainer webViewContainer;

    private X5H5GameWebviewLayoutBinding(@NonNull RelativeLayout rootView,
                                         @NonNull X5WebViewContainer webViewContainer) {
        this.rootView = rootView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5H5GameWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5H5GameWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens in the next step and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.x5_h5_game_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5H5GameWebviewLayoutBinding bind(@NonNull View rootView) {
        // The lookup searches the children of the root. A root with no view carrying this id leads
        // to the exception below instead of a null field.
        X5WebViewContainer webViewContainer = ViewBindings.findChildViewById(rootView, R.id.web_view_container);
        if (webViewContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.web_view_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the bound root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        return new X5H5GameWebviewLayoutBinding((RelativeLayout) rootView, webViewContainer);
    }
}
