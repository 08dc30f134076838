/*
 * Keeps direct references to the views of the item_halloffame_tab_view layout: three image views
 * and a LoadingView under a FrameLayout root. Both inflate overloads inflate that layout and hand
 * it to bind, which finds the four children in a fixed order. If any is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing ID, so a returned binding
 * never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemHalloffameTabViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGonghui;

    @NonNull
    public final ImageView ivShenhao;

    @NonNull
    public final ImageView ivZhubo;

    /**
     * Typed as the app's LoadingView; a view of another class under the ID mLoadingView fails the
     * implicit cast in bind.
     */
    @NonNull
    public final LoadingView mLoadingView;

    private ItemHalloffameTabViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGonghui,
            @NonNull ImageView ivShenhao, @NonNull ImageView ivZhubo, @NonNull LoadingView mLoadingView) {
        this.rootView = rootView;
        this.ivGonghui = ivGonghui;
        this.ivShenhao = ivShenhao;
        this.ivZhubo = ivZhubo;
        this.mLoadingView = mLoadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHalloffameTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHalloffameTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets parent shape the root's layout params;
        // attaching happens on request below and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_halloffame_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHalloffameTabViewBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block always follows a failed lookup, with id set to that lookup's ID.
        missingId: {
            id = R.id.iv_gonghui;
            ImageView ivGonghui = rootView.findViewById(id);
            if (ivGonghui == null) {
                break missingId;
            }

            id = R.id.iv_shenhao;
            ImageView ivShenhao = rootView.findViewById(id);
            if (ivShenhao == null) {
                break missingId;
            }

            id = R.id.iv_zhubo;
            ImageView ivZhubo = rootView.findViewById(id);
            if (ivZhubo == null) {
                break missingId;
            }

            // Checked last, so it is reported only when the three image views were all found.
            id = R.id.mLoadingView;
            LoadingView mLoadingView = rootView.findViewById(id);
            if (mLoadingView == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all lookups; a root of another type throws
            // ClassCastException here.
            return new ItemHalloffameTabViewBinding((FrameLayout) rootView, ivGonghui, ivShenhao, ivZhubo, mLoadingView);
        }
        // The numeric ID is turned into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
