/*
 * Gives typed access to R.layout.rechargeadpter_item_layout: a LinearLayout root with an
 * ImageView, a LinearLayout, a RelativeLayout and three TextViews. inflate() creates the tree and
 * passes the root to bind(). bind() resolves the six children in a fixed order and stops at the
 * first missing id, throwing a NullPointerException that names it. Otherwise bind() returns a
 * holder of final references. No field besides rootView refers to the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * build by viewBinding create
 * <p>
 * R.layout.rechargeadpter_item_layout
 */
public final class RechargeadpterItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView1;

    /**
     * Found by the ln_price id under the root. It is a separate LinearLayout from rootView, even
     * though both have the same type.
     */
    @NonNull
    public final LinearLayout lnPrice;

    @NonNull
    public final RelativeLayout rlRecharge;

    @NonNull
    public final TextView txtDiamondnprice;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtZuanshiNum;

    /**
     * Stores the six child references unchecked; bind() passes them only after confirming each
     * lookup returned non-null.
     */
    private RechargeadpterItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView1, @NonNull LinearLayout lnPrice,
            @NonNull RelativeLayout rlRecharge, @NonNull TextView txtDiamondnprice,
            @NonNull TextView txtPrice, @NonNull TextView txtZuanshiNum) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.lnPrice = lnPrice;
        this.rlRecharge = rlRecharge;
        this.txtDiamondnprice = txtDiamondnprice;
        this.txtPrice = txtPrice;
        this.txtZuanshiNum = txtZuanshiNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeadpterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeadpterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the root joins the parent only through the addView below,
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.rechargeadpter_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeadpterItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break reports the first missing view. For example, if
        // imageView1 and ln_price are found but rl_recharge is not, the message names rl_recharge.
        // txt_diamondnprice, txt_price and txt_zuanshi_num are then not searched.
        missingId: {
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.ln_price;
            LinearLayout lnPrice = rootView.findViewById(id);
            if (lnPrice == null) {
                break missingId;
            }
            id = R.id.rl_recharge;
            RelativeLayout rlRecharge = rootView.findViewById(id);
            if (rlRecharge == null) {
                break missingId;
            }
            id = R.id.txt_diamondnprice;
            TextView txtDiamondnprice = rootView.findViewById(id);
            if (txtDiamondnprice == null) {
                break missingId;
            }
            id = R.id.txt_price;
            TextView txtPrice = rootView.findViewById(id);
            if (txtPrice == null) {
                break missingId;
            }
            id = R.id.txt_zuanshi_num;
            TextView txtZuanshiNum = rootView.findViewById(id);
            if (txtZuanshiNum == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed. A root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new RechargeadpterItemLayoutBinding((LinearLayout) rootView, imageView1, lnPrice,
                    rlRecharge, txtDiamondnprice, txtPrice, txtZuanshiNum);
        }
        // getResourceName gives the failing id's package:type/name form, so the exception
        // identifies the view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
