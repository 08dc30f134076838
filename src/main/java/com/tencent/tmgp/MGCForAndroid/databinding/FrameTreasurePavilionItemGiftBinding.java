/*
 * Binds the gift item of the frame_treasure_pavilion_item_gift layout: an icon image, a tag image,
 * a name text and a number text under a RelativeLayout root. inflate creates the layout detached,
 * optionally adds it to a parent, and binds the new view. bind resolves the four IDs in order and
 * fails with a NullPointerException naming the first absent one.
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

public final class FrameTreasurePavilionItemGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv10ProfitGiftIcon;

    /**
     * A TextView, unlike its neighbours iv10ProfitGiftIcon and iv10ProfitGiftTag, so it takes text
     * rather than an image.
     */
    @NonNull
    public final TextView iv10ProfitGiftName;

    @NonNull
    public final ImageView iv10ProfitGiftTag;

    @NonNull
    public final TextView tv10ProfitGiftNum;

    private FrameTreasurePavilionItemGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iv10ProfitGiftIcon, @NonNull TextView iv10ProfitGiftName,
            @NonNull ImageView iv10ProfitGiftTag, @NonNull TextView tv10ProfitGiftNum) {
        this.rootView = rootView;
        this.iv10ProfitGiftIcon = iv10ProfitGiftIcon;
        this.iv10ProfitGiftName = iv10ProfitGiftName;
        this.iv10ProfitGiftTag = iv10ProfitGiftTag;
        this.tv10ProfitGiftNum = tv10ProfitGiftNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTreasurePavilionItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTreasurePavilionItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here; passing false keeps root as the inflated view, which is the
        // view bind needs to search.
        View root = inflater.inflate(R.layout.frame_treasure_pavilion_item_gift, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, where a null parent fails at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTreasurePavilionItemGiftBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path reports the right view; for example, if only
        // tv_10_profit_gift_num is missing, the first three lookups pass and id ends at
        // R.id.tv_10_profit_gift_num.
        int id;
        missingId: {
            id = R.id.iv_10_profit_gift_icon;
            ImageView iv10ProfitGiftIcon = rootView.findViewById(id);
            if (iv10ProfitGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_10_profit_gift_name;
            TextView iv10ProfitGiftName = rootView.findViewById(id);
            if (iv10ProfitGiftName == null) {
                break missingId;
            }

            id = R.id.iv_10_profit_gift_tag;
            ImageView iv10ProfitGiftTag = rootView.findViewById(id);
            if (iv10ProfitGiftTag == null) {
                break missingId;
            }

            id = R.id.tv_10_profit_gift_num;
            TextView tv10ProfitGiftNum = rootView.findViewById(id);
            if (tv10ProfitGiftNum == null) {
                break missingId;
            }

            return new FrameTreasurePavilionItemGiftBinding((RelativeLayout) rootView,
                    iv10ProfitGiftIcon, iv10ProfitGiftName, iv10ProfitGiftTag, tv10ProfitGiftNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
