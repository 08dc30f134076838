/*
 * Binds one row of the x5_home_account_item resource. The LinearLayout root holds text views for
 * alias, forum name and auth, an avatar, a baseline view and two current-account image views.
 * inflate builds the row and passes its root to bind. bind checks seven ids in order and fails on
 * the first that is absent, so a returned binding always has every field set. Each list row gets
 * its own binding, and nothing is shared between instances.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5HomeAccountItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final X5TextView itemHomeAccountAlias;

    @NonNull
    public final ImageView itemHomeAccountAvatar;

    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View itemHomeAccountBaseline;

    @NonNull
    public final X5TextView itemHomeForumName;

    /**
     * Bound from the id R.id.ivHomeCurrentAccount, which is camel-cased in the layout.
     */
    @NonNull
    public final ImageView ivHomeCurrentAccount;

    /**
     * Bound from the separate id R.id.iv_home_current_account. Both ids produce the same field
     * name, so this one carries the suffix 1 to keep the two fields apart.
     */
    @NonNull
    public final ImageView ivHomeCurrentAccount1;

    @NonNull
    public final X5TextView tvHomeAuth;

    private X5HomeAccountItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull X5TextView itemHomeAccountAlias,
                                     @NonNull ImageView itemHomeAccountAvatar,
                                     @NonNull View itemHomeAccountBaseline,
                                     @NonNull X5TextView itemHomeForumName,
                                     @NonNull ImageView ivHomeCurrentAccount,
                                     @NonNull ImageView ivHomeCurrentAccount1,
                                     @NonNull X5TextView tvHomeAuth) {
        this.rootView = rootView;
        this.itemHomeAccountAlias = itemHomeAccountAlias;
        this.itemHomeAccountAvatar = itemHomeAccountAvatar;
        this.itemHomeAccountBaseline = itemHomeAccountBaseline;
        this.itemHomeForumName = itemHomeForumName;
        this.ivHomeCurrentAccount = ivHomeCurrentAccount;
        this.ivHomeCurrentAccount1 = ivHomeCurrentAccount1;
        this.tvHomeAuth = tvHomeAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5HomeAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5HomeAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing the parent with attach set to false only shapes the layout params. The row is
        // attached below when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.x5_home_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5HomeAccountItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so the break sends the id that failed to the
        // shared error path.
        missingId:
        {
            id = R.id.item_home_account_alias;
            X5TextView itemHomeAccountAlias = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeAccountAlias == null) {
                break missingId;
            }

            id = R.id.item_home_account_avatar;
            ImageView itemHomeAccountAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeAccountAvatar == null) {
                break missingId;
            }

            id = R.id.item_home_account_baseline;
            View itemHomeAccountBaseline = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeAccountBaseline == null) {
                break missingId;
            }

            id = R.id.item_home_forum_name;
            X5TextView itemHomeForumName = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeForumName == null) {
                break missingId;
            }

            // Two distinct ids are looked up here and in the next step. Both must be present in
            // the layout, and either one missing stops the bind.
            id = R.id.ivHomeCurrentAccount;
            ImageView ivHomeCurrentAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeCurrentAccount == null) {
                break missingId;
            }

            id = R.id.iv_home_current_account;
            ImageView ivHomeCurrentAccount1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeCurrentAccount1 == null) {
                break missingId;
            }

            id = R.id.tvHomeAuth;
            X5TextView tvHomeAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeAuth == null) {
                break missingId;
            }

            // The root must be a LinearLayout, since the cast throws ClassCastException for any
            // other view type.
            return new X5HomeAccountItemBinding((LinearLayout) rootView, itemHomeAccountAlias, itemHomeAccountAvatar,
                    itemHomeAccountBaseline, itemHomeForumName, ivHomeCurrentAccount, ivHomeCurrentAccount1,
                    tvHomeAuth);
        }
        // The resource name of the missing id goes into the message so a broken row layout can be
        // traced to its view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
