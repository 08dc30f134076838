/*
 * Binds the views of the x5_h5_game_layout resource to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up a FrameLayout and a LinearLayout by id
 * and wraps them, with the RelativeLayout root, in a holder whose fields are all final. Binding an
 * already inflated root goes through the same checks, so a layout that lacks either id fails the
 * same way on both paths.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5H5GameLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContentLayout;

    @NonNull
    public final LinearLayout lnGridview;

    private X5H5GameLayoutBinding(@NonNull RelativeLayout rootView,
                                  @NonNull FrameLayout flContentLayout,
                                  @NonNull LinearLayout lnGridview) {
        this.rootView = rootView;
        this.flContentLayout = flContentLayout;
        this.lnGridview = lnGridview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5H5GameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5H5GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it, and
        // attaching is done by the next step. A null parent is therefore fine when attachToParent
        // is false, but a true flag needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.x5_h5_game_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5H5GameLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below. At
        // that point id still holds the id that was not found.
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

            // The root must really be a RelativeLayout, or this cast throws ClassCastException
            // before any binding is returned.
            return new X5H5GameLayoutBinding((RelativeLayout) rootView, flContentLayout, lnGridview
            );
        }
        // Turns the int id into its resource name so the exception message says which view is
        // absent instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
