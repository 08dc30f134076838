/*
 * Wraps one inflated item_treasure_pavilion_list_layout and holds the root LinearLayout plus
 * eleven child views, among them a DiverLinearLayout and a HorizontalScrollView. inflate turns the
 * layout resource into a tree and passes its root to bind. bind resolves each child by ID and
 * either returns a complete binding or throws naming the first ID it could not find. All fields
 * are final, so a binding refers to a single tree for its whole life.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.DiverLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class ItemTreasurePavilionListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStatus;

    /**
     * bind casts the view under ll_list to DiverLinearLayout. A view of another class there throws
     * ClassCastException at that lookup instead of a missing-ID error.
     */
    @NonNull
    public final DiverLinearLayout llList;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llScroll;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final HorizontalScrollView scroller;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleUnlock;

    /**
     * Bound from the ID tvTotalRecharge, spelled in camel case unlike the other IDs here. The
     * lookup in bind must match that exact spelling.
     */
    @NonNull
    public final TextView tvTotalRecharge;

    private ItemTreasurePavilionListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStatus, @NonNull DiverLinearLayout llList,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llRight,
            @NonNull LinearLayout llScroll, @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout rlBg, @NonNull HorizontalScrollView scroller,
            @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTitleUnlock,
            @NonNull TextView tvTotalRecharge) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.llList = llList;
        this.llPrice = llPrice;
        this.llRight = llRight;
        this.llScroll = llScroll;
        this.llTitle = llTitle;
        this.rlBg = rlBg;
        this.scroller = scroller;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleUnlock = tvTitleUnlock;
        this.tvTotalRecharge = tvTotalRecharge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no container layout params.
     */
    @NonNull
    public static ItemTreasurePavilionListLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTreasurePavilionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the inflater returns the new root itself. The parent,
        // if given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.item_treasure_pavilion_list_layout, parent, false);
        // Attaching afterwards needs a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreasurePavilionListLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error path after the block can name the
        // view that was missing.
        int id;
        // Any null lookup leaves this block early. The lookups run from btn_status down to
        // tvTotalRecharge, so with both ll_price and tv_title absent, the message names ll_price.
        missingId: {
            id = R.id.btn_status;
            Button btnStatus = (Button) rootView.findViewById(id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.ll_list;
            DiverLinearLayout llList = (DiverLinearLayout) rootView.findViewById(id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.ll_scroll;
            LinearLayout llScroll = (LinearLayout) rootView.findViewById(id);
            if (llScroll == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = (RelativeLayout) rootView.findViewById(id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.scroller;
            HorizontalScrollView scroller = (HorizontalScrollView) rootView.findViewById(id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_unlock;
            TextView tvTitleUnlock = (TextView) rootView.findViewById(id);
            if (tvTitleUnlock == null) {
                break missingId;
            }

            id = R.id.tvTotalRecharge;
            TextView tvTotalRecharge = (TextView) rootView.findViewById(id);
            if (tvTotalRecharge == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven lookups have succeeded. A root that is
            // not a LinearLayout causes ClassCastException at this point.
            return new ItemTreasurePavilionListLayoutBinding((LinearLayout) rootView, btnStatus,
                    llList, llPrice, llRight, llScroll, llTitle, rlBg, scroller, tvPrice, tvTitle,
                    tvTitleUnlock, tvTotalRecharge);
        }
        // getResourceName gives the full package:type/entry name of the missing ID, which goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
