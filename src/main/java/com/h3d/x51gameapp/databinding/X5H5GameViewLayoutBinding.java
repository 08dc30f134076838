/*
 * Binds the views of the x5_h5_game_view_layout resource, whose root is an X5HRelativeLayout, to
 * typed fields. inflate creates the tree and hands the root to bind. bind resolves five required
 * children in a fixed order: content frame, grid row, x5EmpowerView, scroll view and X5TitleBar.
 * It returns the holder only when all five are found. Callers reach the views through the public
 * final fields and the root through getRoot, and nothing is cached between calls.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.utils.widget.x5EmpowerView;
import com.tencent.qqxwandroid.R;

public final class X5H5GameViewLayoutBinding implements ViewBinding {
    @NonNull
    private final X5HRelativeLayout rootView;

    @NonNull
    public final FrameLayout flContentLayout;

    @NonNull
    public final LinearLayout lnGridview;

    @NonNull
    public final x5EmpowerView lnX5EmpowerView;

    @NonNull
    public final ScrollView xtbScrView;

    @NonNull
    public final X5TitleBar xtbSelectserverTitlebar;

    /**
     * Private, so instances come only from bind and every field is already checked to be non-null.
     */
    private X5H5GameViewLayoutBinding(@NonNull X5HRelativeLayout rootView,
                                      @NonNull FrameLayout flContentLayout,
                                      @NonNull LinearLayout lnGridview,
                                      @NonNull x5EmpowerView lnX5EmpowerView,
                                      @NonNull ScrollView xtbScrView,
                                      @NonNull X5TitleBar xtbSelectserverTitlebar) {
        this.rootView = rootView;
        this.flContentLayout = flContentLayout;
        this.lnGridview = lnGridview;
        this.lnX5EmpowerView = lnX5EmpowerView;
        this.xtbScrView = xtbScrView;
        this.xtbSelectserverTitlebar = xtbSelectserverTitlebar;
    }

    @Override
    @NonNull
    public X5HRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5H5GameViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5H5GameViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes the layout params. The optional
        // addView below does the attaching, which is why a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.x5_h5_game_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5H5GameViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first miss. For example, if the scroll view is
        // absent, id is left at R.id.xtb_scrView and the later title bar lookup never runs.
        missingId:
        {
            id = R.id.fl_content_layout;
            FrameLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (flContentLayout == null) {
                break missingId;
            }

            id = R.id.ln_gridview;
            LinearLayout lnGridview = ViewBindings.findChildViewById(rootView, id);
            if (lnGridview == null) {
                break missingId;
            }

            id = R.id.ln_x5EmpowerView;
            // findChildViewById returns the found view typed as the declared field type. The
            // layout must therefore hold this custom class at that id, or assigning the result
            // fails with ClassCastException.
            x5EmpowerView lnX5EmpowerView = ViewBindings.findChildViewById(rootView, id);
            if (lnX5EmpowerView == null) {
                break missingId;
            }

            id = R.id.xtb_scrView;
            ScrollView xtbScrView = ViewBindings.findChildViewById(rootView, id);
            if (xtbScrView == null) {
                break missingId;
            }

            id = R.id.xtb_selectserver_titlebar;
            X5TitleBar xtbSelectserverTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (xtbSelectserverTitlebar == null) {
                break missingId;
            }

            // The root itself must be an X5HRelativeLayout. Binding a root of another type throws
            // ClassCastException here even when all five children are present.
            return new X5H5GameViewLayoutBinding((X5HRelativeLayout) rootView, flContentLayout, lnGridview, lnX5EmpowerView, xtbScrView, xtbSelectserverTitlebar);
        }
        // Builds the error from the resource name of the last id tried, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
