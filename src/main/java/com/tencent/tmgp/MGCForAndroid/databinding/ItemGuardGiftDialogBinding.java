/*
 * Keeps direct references to the views of the item_guard_gift_dialog layout. The inflate overloads
 * inflate that layout and pass it to bind, which looks up three children by ID and throws naming
 * the first one missing. The LinearLayout root doubles as llGiftContainer, so that field and
 * getRoot return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemGuardGiftDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGift;

    /**
     * Same object as the root; bind assigns it by casting rather than by lookup.
     */
    @NonNull
    public final LinearLayout llGiftContainer;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvGiftName;

    private ItemGuardGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
            @NonNull LinearLayout llGiftContainer, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.llGiftContainer = llGiftContainer;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuardGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuardGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching happens below, and only when
        // asked, which requires a non-null parent.
        View view = inflater.inflate(R.layout.item_guard_gift_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGuardGiftDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so a break leaves it naming the missing view, for
            // example iv_gift when that is the first absent one.
            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, before
            // tv_gift_count and tv_gift_name are checked.
            LinearLayout llGiftContainer = (LinearLayout) rootView;

            id = R.id.tv_gift_count;
            TextView tvGiftCount = rootView.findViewById(id);
            if (tvGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            return new ItemGuardGiftDialogBinding((LinearLayout) rootView, ivGift, llGiftContainer, tvGiftCount,
                    tvGiftName);
        }
        // Resolves the ID left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
