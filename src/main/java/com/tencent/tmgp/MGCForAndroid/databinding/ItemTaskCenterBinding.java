/*
 * Wraps one inflated item_task_center layout and exposes its eighteen child views as public final
 * fields, next to the root LinearLayout. Callers either use inflate, which builds the view tree
 * and hands its root to bind, or call bind directly on a tree they already have. bind finds each
 * child by ID in a fixed order and builds the object only when every lookup succeeds. If a lookup
 * fails, it throws an exception naming the first missing ID. All references are final, so a
 * binding stays tied to the one tree it was made from.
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
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed all eighteen null checks.
 */
public final class ItemTaskCenterBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. It is filled by casting the view that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The numbered views (image, container, count text and name text for 1, 2 and 3) are looked up
     * one by one, so each of these twelve views must carry its own ID in the layout.
     */
    @NonNull
    public final ImageView ivGift1;

    @NonNull
    public final ImageView ivGift2;

    @NonNull
    public final ImageView ivGift3;

    @NonNull
    public final LinearLayout llGiftContainer1;

    @NonNull
    public final LinearLayout llGiftContainer2;

    @NonNull
    public final LinearLayout llGiftContainer3;

    @NonNull
    public final LinearLayout llTaskGifts;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvDeadline;

    @NonNull
    public final TextView tvGiftCount1;

    @NonNull
    public final TextView tvGiftCount2;

    @NonNull
    public final TextView tvGiftCount3;

    @NonNull
    public final TextView tvGiftName1;

    @NonNull
    public final TextView tvGiftName2;

    @NonNull
    public final TextView tvGiftName3;

    @NonNull
    public final TextView tvTakeGift;

    @NonNull
    public final TextView tvTaskIntro;

    @NonNull
    public final TextView tvTaskTitle;

    /**
     * Stores the references without checking them. bind is the only caller and passes only views
     * it has already checked for null.
     */
    private ItemTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift1,
            @NonNull ImageView ivGift2, @NonNull ImageView ivGift3,
            @NonNull LinearLayout llGiftContainer1, @NonNull LinearLayout llGiftContainer2,
            @NonNull LinearLayout llGiftContainer3, @NonNull LinearLayout llTaskGifts,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvDeadline,
            @NonNull TextView tvGiftCount1, @NonNull TextView tvGiftCount2,
            @NonNull TextView tvGiftCount3, @NonNull TextView tvGiftName1,
            @NonNull TextView tvGiftName2, @NonNull TextView tvGiftName3,
            @NonNull TextView tvTakeGift, @NonNull TextView tvTaskIntro,
            @NonNull TextView tvTaskTitle) {
        this.rootView = rootView;
        this.ivGift1 = ivGift1;
        this.ivGift2 = ivGift2;
        this.ivGift3 = ivGift3;
        this.llGiftContainer1 = llGiftContainer1;
        this.llGiftContainer2 = llGiftContainer2;
        this.llGiftContainer3 = llGiftContainer3;
        this.llTaskGifts = llTaskGifts;
        this.rlContainer = rlContainer;
        this.tvDeadline = tvDeadline;
        this.tvGiftCount1 = tvGiftCount1;
        this.tvGiftCount2 = tvGiftCount2;
        this.tvGiftCount3 = tvGiftCount3;
        this.tvGiftName1 = tvGiftName1;
        this.tvGiftName2 = tvGiftName2;
        this.tvGiftName3 = tvGiftName3;
        this.tvTakeGift = tvTakeGift;
        this.tvTaskIntro = tvTaskIntro;
        this.tvTaskTitle = tvTaskTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, typed as LinearLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument form when the view will be placed in a ViewGroup.
     */
    @NonNull
    public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout attributes become layout params
     * for that container. attachToRoot is always false, so inflate returns the new root rather
     * than the parent, which is what bind needs.
     */
    @NonNull
    public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_center, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true and a null parent,
        // this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so the required IDs may sit at any
     * depth. The tree may come from inflate or from any other inflation of the same layout.
     */
    @NonNull
    public static ItemTaskCenterBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails and the block is left, id still
        // holds the ID that was not found.
        int id;
        // Each failed check breaks out of this labelled block to the error path below. Reaching
        // the end of the block means all eighteen views exist. The checks run in the listed order,
        // so only the first missing view is reported.
        missingId: {
            id = R.id.iv_gift_1;
            ImageView ivGift1 = (ImageView) rootView.findViewById(id);
            if (ivGift1 == null) {
                break missingId;
            }

            id = R.id.iv_gift_2;
            ImageView ivGift2 = (ImageView) rootView.findViewById(id);
            if (ivGift2 == null) {
                break missingId;
            }

            id = R.id.iv_gift_3;
            ImageView ivGift3 = (ImageView) rootView.findViewById(id);
            if (ivGift3 == null) {
                break missingId;
            }

            id = R.id.ll_gift_container_1;
            LinearLayout llGiftContainer1 = (LinearLayout) rootView.findViewById(id);
            if (llGiftContainer1 == null) {
                break missingId;
            }

            id = R.id.ll_gift_container_2;
            LinearLayout llGiftContainer2 = (LinearLayout) rootView.findViewById(id);
            if (llGiftContainer2 == null) {
                break missingId;
            }

            id = R.id.ll_gift_container_3;
            LinearLayout llGiftContainer3 = (LinearLayout) rootView.findViewById(id);
            if (llGiftContainer3 == null) {
                break missingId;
            }

            id = R.id.ll_task_gifts;
            LinearLayout llTaskGifts = (LinearLayout) rootView.findViewById(id);
            if (llTaskGifts == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.tv_deadline;
            TextView tvDeadline = (TextView) rootView.findViewById(id);
            if (tvDeadline == null) {
                break missingId;
            }

            id = R.id.tv_gift_count_1;
            TextView tvGiftCount1 = (TextView) rootView.findViewById(id);
            if (tvGiftCount1 == null) {
                break missingId;
            }

            id = R.id.tv_gift_count_2;
            TextView tvGiftCount2 = (TextView) rootView.findViewById(id);
            if (tvGiftCount2 == null) {
                break missingId;
            }

            id = R.id.tv_gift_count_3;
            TextView tvGiftCount3 = (TextView) rootView.findViewById(id);
            if (tvGiftCount3 == null) {
                break missingId;
            }

            id = R.id.tv_gift_name_1;
            TextView tvGiftName1 = (TextView) rootView.findViewById(id);
            if (tvGiftName1 == null) {
                break missingId;
            }

            id = R.id.tv_gift_name_2;
            TextView tvGiftName2 = (TextView) rootView.findViewById(id);
            if (tvGiftName2 == null) {
                break missingId;
            }

            id = R.id.tv_gift_name_3;
            TextView tvGiftName3 = (TextView) rootView.findViewById(id);
            if (tvGiftName3 == null) {
                break missingId;
            }

            id = R.id.tv_take_gift;
            TextView tvTakeGift = (TextView) rootView.findViewById(id);
            if (tvTakeGift == null) {
                break missingId;
            }

            id = R.id.tv_task_intro;
            TextView tvTaskIntro = (TextView) rootView.findViewById(id);
            if (tvTaskIntro == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            TextView tvTaskTitle = (TextView) rootView.findViewById(id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded. A tree whose root is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new ItemTaskCenterBinding((LinearLayout) rootView, ivGift1, ivGift2, ivGift3,
                    llGiftContainer1, llGiftContainer2, llGiftContainer3, llTaskGifts, rlContainer,
                    tvDeadline, tvGiftCount1, tvGiftCount2, tvGiftCount3, tvGiftName1, tvGiftName2,
                    tvGiftName3, tvTakeGift, tvTaskIntro, tvTaskTitle);
        }
        // Turns the numeric ID into its full resource name for the message. Example: if
        // tv_gift_count_2 is absent and every earlier view is present, id still equals
        // R.id.tv_gift_count_2, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as this NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
