/*
 * Keeps direct references to the views of the item_guardgradename layout, whose root is a
 * RelativeLayout. Both inflate overloads finish in bind, which looks up four children in a fixed
 * order and throws a NullPointerException naming the first one missing. A returned binding
 * therefore has every field set.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemGuardgradenameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivId;

    /**
     * Found by the ID rl, unlike the root, which is taken as given; a separate field from
     * rootView.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    private ItemGuardgradenameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivId,
            @NonNull RelativeLayout rl, @NonNull TextView tvDes, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivId = ivId;
        this.rl = rl;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuardgradenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuardgradenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it afterwards just when
        // attachToParent is true, and then parent must not be null.
        View view = inflater.inflate(R.layout.item_guardgradename, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGuardgradenameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break out of this block leaves the missing
        // view's ID for the message below.
        missingId: {
            id = R.id.iv_id;
            ImageView ivId = rootView.findViewById(id);
            if (ivId == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = rootView.findViewById(id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException.
            return new ItemGuardgradenameBinding((RelativeLayout) rootView, ivId, rl, tvDes, tvName);
        }
        // With iv_id and rl present but tv_des absent, the message ends in id/tv_des.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
