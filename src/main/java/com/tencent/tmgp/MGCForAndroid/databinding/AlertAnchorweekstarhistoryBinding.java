/*
 * Binds a layout with an X5HLinearLayout root, an ImageView held as btnOk and a LinearLayout held
 * as llContent. bind looks up the image view first and the container second, so a layout missing
 * both reports btn_ok. Each inflate overload only creates the tree before handing it to bind,
 * which either returns a full binding or throws.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AlertAnchorweekstarhistoryBinding implements ViewBinding {
    @NonNull
    private final X5HLinearLayout rootView;

    @NonNull
    public final ImageView btnOk;

    @NonNull
    public final LinearLayout llContent;

    private AlertAnchorweekstarhistoryBinding(@NonNull X5HLinearLayout rootView,
            @NonNull ImageView btnOk, @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public X5HLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertAnchorweekstarhistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertAnchorweekstarhistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching, then added with addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.alert_anchorweekstarhistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertAnchorweekstarhistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ok;
            // The cast fixes the type, so the layout's btn_ok view must be an ImageView or a
            // subclass, or ClassCastException is thrown.
            ImageView btnOk = (ImageView) rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            // This throws ClassCastException unless the root is an X5HLinearLayout.
            return new AlertAnchorweekstarhistoryBinding((X5HLinearLayout) rootView, btnOk, llContent);
        }
        // Reached only after a break, with id holding whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
