/*
 * Binds the x5_home_no_auth_game_item resource, which exposes no child views, only its
 * ConstraintLayout root. inflate builds the tree and bind wraps the root after a null check. With
 * no ids to resolve, a layout without any ids still binds.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

public final class X5HomeNoAuthGameItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private X5HomeNoAuthGameItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5HomeNoAuthGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5HomeNoAuthGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.x5_home_no_auth_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5HomeNoAuthGameItemBinding bind(@NonNull View rootView) {
        // Rejects a null root with a message naming the parameter, instead of failing later on
        // first use of getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only check on the layout is this cast: a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new X5HomeNoAuthGameItemBinding((ConstraintLayout) rootView);
    }
}
