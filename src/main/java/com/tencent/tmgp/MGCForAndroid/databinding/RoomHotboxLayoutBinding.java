/*
 * Binds the views of the room_hotbox_layout layout into final, typed fields so callers can update
 * them directly. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child by id in field order and builds the object through the private
 * constructor only when all are present. The root is a LinearLayout exposed by getRoot and also
 * stored as llBox. Any absent view aborts binding with a NullPointerException naming the first
 * missing id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Constructed only by bind, so every instance holds a complete set of non-null views taken from
 * one root.
 */
public final class RoomHotboxLayoutBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind; the same object is also held in llBox.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBox1;

    @NonNull
    public final ImageView ivBox2;

    @NonNull
    public final ImageView ivBox3;

    @NonNull
    public final ImageView ivBox4;

    @NonNull
    public final ImageView ivBoxBig1;

    @NonNull
    public final ImageView ivBoxBig2;

    @NonNull
    public final ImageView ivBoxBig3;

    @NonNull
    public final ImageView ivBoxBig4;

    @NonNull
    public final ImageView ivInnerWebBack;

    @NonNull
    public final LinearLayout llActivity;

    /**
     * Refers to the root itself rather than a child found by id, so it is identical to getRoot().
     */
    @NonNull
    public final LinearLayout llBox;

    /**
     * Typed as RelativeLayout, unlike the LinearLayout fields beside it; the view with id
     * ll_cur_height must be a RelativeLayout or bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout llCurHeight;

    @NonNull
    public final LinearLayout llHeight;

    /**
     * This class sets no range or progress on the bar; those values come from the layout or from
     * callers.
     */
    @NonNull
    public final ProgressBar pbHot;

    @NonNull
    public final TextView tvActivityDesc;

    @NonNull
    public final TextView tvActivityTitle;

    @NonNull
    public final TextView tvBox1Height;

    @NonNull
    public final TextView tvBox2Height;

    @NonNull
    public final TextView tvBox3Height;

    @NonNull
    public final TextView tvBox4Height;

    @NonNull
    public final TextView tvCurHeight;

    @NonNull
    public final TextView tvCurHeightTitle;

    @NonNull
    public final TextView tvCurTimes;

    /**
     * Stores already-checked references only; it does no lookup itself.
     */
    private RoomHotboxLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBox1,
            @NonNull ImageView ivBox2, @NonNull ImageView ivBox3, @NonNull ImageView ivBox4,
            @NonNull ImageView ivBoxBig1, @NonNull ImageView ivBoxBig2, @NonNull ImageView ivBoxBig3,
            @NonNull ImageView ivBoxBig4, @NonNull ImageView ivInnerWebBack,
            @NonNull LinearLayout llActivity, @NonNull LinearLayout llBox,
            @NonNull RelativeLayout llCurHeight, @NonNull LinearLayout llHeight,
            @NonNull ProgressBar pbHot, @NonNull TextView tvActivityDesc,
            @NonNull TextView tvActivityTitle, @NonNull TextView tvBox1Height,
            @NonNull TextView tvBox2Height, @NonNull TextView tvBox3Height,
            @NonNull TextView tvBox4Height, @NonNull TextView tvCurHeight,
            @NonNull TextView tvCurHeightTitle, @NonNull TextView tvCurTimes) {
        this.rootView = rootView;
        this.ivBox1 = ivBox1;
        this.ivBox2 = ivBox2;
        this.ivBox3 = ivBox3;
        this.ivBox4 = ivBox4;
        this.ivBoxBig1 = ivBoxBig1;
        this.ivBoxBig2 = ivBoxBig2;
        this.ivBoxBig3 = ivBoxBig3;
        this.ivBoxBig4 = ivBoxBig4;
        this.ivInnerWebBack = ivInnerWebBack;
        this.llActivity = llActivity;
        this.llBox = llBox;
        this.llCurHeight = llCurHeight;
        this.llHeight = llHeight;
        this.pbHot = pbHot;
        this.tvActivityDesc = tvActivityDesc;
        this.tvActivityTitle = tvActivityTitle;
        this.tvBox1Height = tvBox1Height;
        this.tvBox2Height = tvBox2Height;
        this.tvBox3Height = tvBox3Height;
        this.tvBox4Height = tvBox4Height;
        this.tvCurHeight = tvCurHeight;
        this.tvCurHeightTitle = tvCurHeightTitle;
        this.tvCurTimes = tvCurTimes;
    }

    /**
     * Returns the LinearLayout root, which callers add to a container when they inflated without
     * attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not turned into layout
     * parameters and the caller attaches getRoot itself.
     */
    @NonNull
    public static RoomHotboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomHotboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; if attachment is requested, addView below performs it
        // so that root stays the inflated layout's own root.
        View root = inflater.inflate(R.layout.room_hotbox_layout, parent, false);
        // parent is dereferenced when attachToParent is true, so a null parent is valid only with
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids in field order and returns a binding only if all are present;
     * otherwise id holds the id of the failed lookup. For example, if every view is present except
     * tv_box3_height, the seventeen lookups before it succeed and the exception names
     * tv_box3_height.
     */
    @NonNull
    public static RoomHotboxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: break leaves it for the failure path, while success returns from inside,
        // so the lines after it run only when a view is missing.
        missingId: {
            id = R.id.iv_box1;
            ImageView ivBox1 = rootView.findViewById(id);
            if (ivBox1 == null) {
                break missingId;
            }

            id = R.id.iv_box2;
            ImageView ivBox2 = rootView.findViewById(id);
            if (ivBox2 == null) {
                break missingId;
            }

            id = R.id.iv_box3;
            ImageView ivBox3 = rootView.findViewById(id);
            if (ivBox3 == null) {
                break missingId;
            }

            id = R.id.iv_box4;
            ImageView ivBox4 = rootView.findViewById(id);
            if (ivBox4 == null) {
                break missingId;
            }

            id = R.id.iv_box_big1;
            ImageView ivBoxBig1 = rootView.findViewById(id);
            if (ivBoxBig1 == null) {
                break missingId;
            }

            id = R.id.iv_box_big2;
            ImageView ivBoxBig2 = rootView.findViewById(id);
            if (ivBoxBig2 == null) {
                break missingId;
            }

            id = R.id.iv_box_big3;
            ImageView ivBoxBig3 = rootView.findViewById(id);
            if (ivBoxBig3 == null) {
                break missingId;
            }

            id = R.id.iv_box_big4;
            ImageView ivBoxBig4 = rootView.findViewById(id);
            if (ivBoxBig4 == null) {
                break missingId;
            }

            id = R.id.iv_inner_web_back;
            ImageView ivInnerWebBack = rootView.findViewById(id);
            if (ivInnerWebBack == null) {
                break missingId;
            }

            id = R.id.ll_activity;
            LinearLayout llActivity = rootView.findViewById(id);
            if (llActivity == null) {
                break missingId;
            }

            // The root itself, not a lookup: no id is set and no null check is needed, but a root
            // that is not a LinearLayout makes this cast throw ClassCastException.
            LinearLayout llBox = (LinearLayout) rootView;

            id = R.id.ll_cur_height;
            RelativeLayout llCurHeight = rootView.findViewById(id);
            if (llCurHeight == null) {
                break missingId;
            }

            id = R.id.ll_height;
            LinearLayout llHeight = rootView.findViewById(id);
            if (llHeight == null) {
                break missingId;
            }

            id = R.id.pb_hot;
            ProgressBar pbHot = rootView.findViewById(id);
            if (pbHot == null) {
                break missingId;
            }

            id = R.id.tv_activity_desc;
            TextView tvActivityDesc = rootView.findViewById(id);
            if (tvActivityDesc == null) {
                break missingId;
            }

            id = R.id.tv_activity_title;
            TextView tvActivityTitle = rootView.findViewById(id);
            if (tvActivityTitle == null) {
                break missingId;
            }

            id = R.id.tv_box1_height;
            TextView tvBox1Height = rootView.findViewById(id);
            if (tvBox1Height == null) {
                break missingId;
            }

            id = R.id.tv_box2_height;
            TextView tvBox2Height = rootView.findViewById(id);
            if (tvBox2Height == null) {
                break missingId;
            }

            id = R.id.tv_box3_height;
            TextView tvBox3Height = rootView.findViewById(id);
            if (tvBox3Height == null) {
                break missingId;
            }

            id = R.id.tv_box4_height;
            TextView tvBox4Height = rootView.findViewById(id);
            if (tvBox4Height == null) {
                break missingId;
            }

            id = R.id.tv_cur_height;
            TextView tvCurHeight = rootView.findViewById(id);
            if (tvCurHeight == null) {
                break missingId;
            }

            id = R.id.tv_cur_height_title;
            TextView tvCurHeightTitle = rootView.findViewById(id);
            if (tvCurHeightTitle == null) {
                break missingId;
            }

            id = R.id.tv_cur_times;
            TextView tvCurTimes = rootView.findViewById(id);
            if (tvCurTimes == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameters, since neighbouring
            // parameters of the same type, such as the four box images, would still compile if
            // swapped.
            return new RoomHotboxLayoutBinding((LinearLayout) rootView, ivBox1, ivBox2, ivBox3,
                    ivBox4, ivBoxBig1, ivBoxBig2, ivBoxBig3, ivBoxBig4, ivInnerWebBack, llActivity,
                    llBox, llCurHeight, llHeight, pbHot, tvActivityDesc, tvActivityTitle,
                    tvBox1Height, tvBox2Height, tvBox3Height, tvBox4Height, tvCurHeight,
                    tvCurHeightTitle, tvCurTimes);
        }
        // Converts the failing id to its resource name for a readable message; in the example
        // above, that is the name for tv_box3_height.
        String missingId = rootView.getResources().getResourceName(id);
        // No partially bound object is returned, so callers get either a full binding or this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
