/*
 * Binds the x5_home_search_empty resource by inflating it straight into a caller-given parent,
 * with no child views bound. The parent itself becomes the binding root. That is why inflate has
 * no overload without a parent and no attach flag, and why bind accepts any View without a cast.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

public final class X5HomeSearchEmptyBinding implements ViewBinding {
    @NonNull private final View rootView;

    private X5HomeSearchEmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static X5HomeSearchEmptyBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the inflated content is attached to it and it becomes the
        // root. A null parent is rejected here with the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to the parent. The returned view
        // is not needed, since the parent is what gets bound next.
        inflater.inflate(R.layout.x5_home_search_empty, parent);
        // The binding wraps the parent, so getRoot returns the caller's own ViewGroup, not a new
        // view from the layout.
        return bind(parent);
    }

    @NonNull
    public static X5HomeSearchEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast and no id lookups are done, so any non-null view can be bound.
        return new X5HomeSearchEmptyBinding(rootView);
    }
}
