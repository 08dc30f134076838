/*
 * Binds one row of the x5_home_role_item resource. The FrameLayout root holds text views for role
 * alias, level and zone, two plain divider-style views, and two image views. inflate builds the
 * row and gives its root to bind. bind resolves all seven ids in a fixed order and throws on the
 * first missing one. Every field of a returned binding is therefore set, and callers fill a row
 * through these fields once per binding.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * 角色名称/等级
 */
public final class X5HomeRoleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final X5TextView itemHomeRoleAlias;

    /**
     * Declared as plain View, so only View methods are usable without a cast.
     */
    @NonNull
    public final View itemHomeRoleBaseline;

    @NonNull
    public final X5TextView itemHomeRoleLevel;

    /**
     * Also a plain View, so the layout can use any view class at this id.
     */
    @NonNull
    public final View itemHomeRoleLine;

    @NonNull
    public final X5TextView itemHomeRoleZone;

    @NonNull
    public final ImageView ivHomeCurrentRole;

    @NonNull
    public final ImageView ivItemHomeRoleSelector;

    private X5HomeRoleItemBinding(@NonNull FrameLayout rootView,
                                  @NonNull X5TextView itemHomeRoleAlias,
                                  @NonNull View itemHomeRoleBaseline,
                                  @NonNull X5TextView itemHomeRoleLevel,
                                  @NonNull View itemHomeRoleLine,
                                  @NonNull X5TextView itemHomeRoleZone,
                                  @NonNull ImageView ivHomeCurrentRole,
                                  @NonNull ImageView ivItemHomeRoleSelector) {
        this.rootView = rootView;
        this.itemHomeRoleAlias = itemHomeRoleAlias;
        this.itemHomeRoleBaseline = itemHomeRoleBaseline;
        this.itemHomeRoleLevel = itemHomeRoleLevel;
        this.itemHomeRoleLine = itemHomeRoleLine;
        this.itemHomeRoleZone = itemHomeRoleZone;
        this.ivHomeCurrentRole = ivHomeCurrentRole;
        this.ivItemHomeRoleSelector = ivItemHomeRoleSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static X5HomeRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static X5HomeRoleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent here serves only to build layout params. Attaching happens in the branch
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.x5_home_role_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X5HomeRoleItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps the error path in one place, and id records how far the lookups
        // got. If the zone text is absent, for instance, id ends at R.id.item_home_role_zone and
        // the two image lookups are skipped.
        missingId:
        {
            id = R.id.item_home_role_alias;
            X5TextView itemHomeRoleAlias = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeRoleAlias == null) {
                break missingId;
            }

            id = R.id.item_home_role_baseline;
            View itemHomeRoleBaseline = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeRoleBaseline == null) {
                break missingId;
            }

            id = R.id.item_home_role_level;
            X5TextView itemHomeRoleLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeRoleLevel == null) {
                break missingId;
            }

            id = R.id.item_home_role_line;
            View itemHomeRoleLine = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeRoleLine == null) {
                break missingId;
            }

            id = R.id.item_home_role_zone;
            X5TextView itemHomeRoleZone = ViewBindings.findChildViewById(rootView, id);
            if (itemHomeRoleZone == null) {
                break missingId;
            }

            id = R.id.iv_home_current_role;
            ImageView ivHomeCurrentRole = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeCurrentRole == null) {
                break missingId;
            }

            id = R.id.iv_item_home_role_selector;
            ImageView ivItemHomeRoleSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivItemHomeRoleSelector == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new X5HomeRoleItemBinding((FrameLayout) rootView, itemHomeRoleAlias, itemHomeRoleBaseline,
                    itemHomeRoleLevel, itemHomeRoleLine, itemHomeRoleZone, ivHomeCurrentRole, ivItemHomeRoleSelector);
        }
        // Maps the id that failed to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
