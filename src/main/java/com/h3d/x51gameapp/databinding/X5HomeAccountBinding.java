/*
 * Binds the x5_home_account resource to typed fields. The LinearLayout root holds an alias text
 * view, an avatar image, an edit view, a RecyclerView list and a sex view. inflate creates the
 * tree and delegates to bind, which checks all five ids in order. bind either returns a fully
 * populated holder or throws naming the first missing id. Fields are public and final, so callers
 * read views straight from the binding after one successful bind.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * 用户头像/用户昵称/用户列表
 */
public final class X5HomeAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final X5TextView homeAccountAlias;

    @NonNull
    public final ImageView homeAccountAvatar;

    /**
     * Typed as plain View, so only View methods are available on it without a cast. The layout may
     * use any view class at this id.
     */
    @NonNull
    public final View homeAccountEdit;

    @NonNull
    public final RecyclerView homeAccountList;

    /**
     * Also a plain View, so its concrete class in the layout is free to change without changing
     * this binding.
     */
    @NonNull
    public final View homeAccountSex;

    private X5HomeAccountBinding(@NonNull LinearLayout rootView,
                                 @NonNull X5TextView homeAccountAlias,
                                 @NonNull ImageView homeAccountAvatar,
                                 @NonNull View homeAccountEdit,
                                 @NonNull RecyclerView homeAccountList,
                                 @NonNull View homeAccountSex) {
        this.rootView = rootView;
        this.homeAccountAlias = homeAccountAlias;
        this.homeAccountAvatar = homeAccountAvatar;
        this.homeAccountEdit = homeAccountEdit;
        this.homeAccountList = homeAccountList;
        this.homeAccountSex = homeAccountSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5HomeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5HomeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply matching layout params
        // without adding the view yet. The view is added only in the branch below, which expects a
        // non-null parent.
        View root = inflater.inflate(R.layout.x5_home_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5HomeAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookups share one id variable, so the labeled break lands on the error path with the id
        // of the failing view. If only the list is missing, for instance, the message names
        // home_account_list.
        missingId:
        {
            id = R.id.home_account_alias;
            X5TextView homeAccountAlias = ViewBindings.findChildViewById(rootView, id);
            if (homeAccountAlias == null) {
                break missingId;
            }

            id = R.id.home_account_avatar;
            ImageView homeAccountAvatar = ViewBindings.findChildViewById(rootView, id);
            if (homeAccountAvatar == null) {
                break missingId;
            }

            id = R.id.home_account_edit;
            View homeAccountEdit = ViewBindings.findChildViewById(rootView, id);
            if (homeAccountEdit == null) {
                break missingId;
            }

            id = R.id.home_account_list;
            // The RecyclerView is only found here. Setting its adapter and layout manager is left
            // to the caller.
            RecyclerView homeAccountList = ViewBindings.findChildViewById(rootView, id);
            if (homeAccountList == null) {
                break missingId;
            }

            id = R.id.home_account_sex;
            View homeAccountSex = ViewBindings.findChildViewById(rootView, id);
            if (homeAccountSex == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so binding a view of another type throws
            // ClassCastException even if all children exist.
            return new X5HomeAccountBinding((LinearLayout) rootView, homeAccountAlias, homeAccountAvatar,
                    homeAccountEdit, homeAccountList, homeAccountSex);
        }
        // Resolves the failing id to its resource name so the NullPointerException message points
        // at the exact view in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
