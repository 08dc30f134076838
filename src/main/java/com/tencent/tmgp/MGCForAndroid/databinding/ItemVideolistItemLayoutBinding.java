/*
 * Wraps one inflated item_videolist_item_layout with a LinearLayout root and thirteen child views,
 * including an AlphaEffectImageView, a StrokeTextView and a plain View. inflate builds the tree
 * and passes its root to bind, which finds each child by ID in a fixed order. A single missing ID
 * aborts the whole binding with an exception that names it. On success, the object's final fields
 * stay tied to that tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.AlphaEffectImageView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class ItemVideolistItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDuanwei;

    /**
     * bind casts the view under iv_roomImage_item to AlphaEffectImageView. A view of any other
     * class there throws ClassCastException.
     */
    @NonNull
    public final AlphaEffectImageView ivRoomImageItem;

    @NonNull
    public final ImageView ivVideoroomPlayerCount;

    @NonNull
    public final LinearLayout llVideoroomNameItem;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlWeekstars;

    /**
     * bind casts the view under tv_anchor_sub_level to StrokeTextView, so that view must be of
     * that class.
     */
    @NonNull
    public final StrokeTextView tvAnchorSubLevel;

    @NonNull
    public final TextView tvRoomid;

    @NonNull
    public final TextView tvVideoroomIdItem;

    @NonNull
    public final TextView tvVideoroomNameItem;

    @NonNull
    public final TextView tvVideoroomPlayerCount;

    /**
     * Typed as Button despite its tv prefix, because bind casts the view under
     * tv_videoroom_type_picture to Button.
     */
    @NonNull
    public final Button tvVideoroomTypePicture;

    /**
     * Kept as a plain View, so bind needs no cast and accepts a view of any class under
     * v_placeholder.
     */
    @NonNull
    public final View vPlaceholder;

    private ItemVideolistItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDuanwei, @NonNull AlphaEffectImageView ivRoomImageItem,
            @NonNull ImageView ivVideoroomPlayerCount,
            @NonNull LinearLayout llVideoroomNameItem, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlWeekstars, @NonNull StrokeTextView tvAnchorSubLevel,
            @NonNull TextView tvRoomid, @NonNull TextView tvVideoroomIdItem,
            @NonNull TextView tvVideoroomNameItem, @NonNull TextView tvVideoroomPlayerCount,
            @NonNull Button tvVideoroomTypePicture, @NonNull View vPlaceholder) {
        this.rootView = rootView;
        this.ivDuanwei = ivDuanwei;
        this.ivRoomImageItem = ivRoomImageItem;
        this.ivVideoroomPlayerCount = ivVideoroomPlayerCount;
        this.llVideoroomNameItem = llVideoroomNameItem;
        this.rlMain = rlMain;
        this.rlWeekstars = rlWeekstars;
        this.tvAnchorSubLevel = tvAnchorSubLevel;
        this.tvRoomid = tvRoomid;
        this.tvVideoroomIdItem = tvVideoroomIdItem;
        this.tvVideoroomNameItem = tvVideoroomNameItem;
        this.tvVideoroomPlayerCount = tvVideoroomPlayerCount;
        this.tvVideoroomTypePicture = tvVideoroomTypePicture;
        this.vPlaceholder = vPlaceholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params.
     */
    @NonNull
    public static ItemVideolistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideolistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root, which bind needs. The
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_videolist_item_layout, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The IDs mix camel case and underscores, as in iv_roomImage_item and
     * tv_videoroom_playerCount. Each lookup must match the layout's spelling exactly. findViewById
     * searches rootView and all its descendants.
     */
    @NonNull
    public static ItemVideolistItemLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it identifies the missing view.
        int id;
        // Thirteen lookups run in field order, and the first null breaks out, so later views are
        // not searched. For example, with rl_main missing, the four lookups before it succeed and
        // the error names rl_main.
        missingId: {
            id = R.id.iv_duanwei;
            ImageView ivDuanwei = (ImageView) rootView.findViewById(id);
            if (ivDuanwei == null) {
                break missingId;
            }

            id = R.id.iv_roomImage_item;
            AlphaEffectImageView ivRoomImageItem = (AlphaEffectImageView) rootView.findViewById(id);
            if (ivRoomImageItem == null) {
                break missingId;
            }

            id = R.id.iv_videoroom_playerCount;
            ImageView ivVideoroomPlayerCount = (ImageView) rootView.findViewById(id);
            if (ivVideoroomPlayerCount == null) {
                break missingId;
            }

            id = R.id.ll_videoroomName_item;
            LinearLayout llVideoroomNameItem = (LinearLayout) rootView.findViewById(id);
            if (llVideoroomNameItem == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = (RelativeLayout) rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_weekstars;
            RelativeLayout rlWeekstars = (RelativeLayout) rootView.findViewById(id);
            if (rlWeekstars == null) {
                break missingId;
            }

            id = R.id.tv_anchor_sub_level;
            StrokeTextView tvAnchorSubLevel = (StrokeTextView) rootView.findViewById(id);
            if (tvAnchorSubLevel == null) {
                break missingId;
            }

            id = R.id.tv_roomid;
            TextView tvRoomid = (TextView) rootView.findViewById(id);
            if (tvRoomid == null) {
                break missingId;
            }

            id = R.id.tv_videoroomId_item;
            TextView tvVideoroomIdItem = (TextView) rootView.findViewById(id);
            if (tvVideoroomIdItem == null) {
                break missingId;
            }

            id = R.id.tv_videoroomName_item;
            TextView tvVideoroomNameItem = (TextView) rootView.findViewById(id);
            if (tvVideoroomNameItem == null) {
                break missingId;
            }

            id = R.id.tv_videoroom_playerCount;
            TextView tvVideoroomPlayerCount = (TextView) rootView.findViewById(id);
            if (tvVideoroomPlayerCount == null) {
                break missingId;
            }

            id = R.id.tv_videoroom_type_picture;
            Button tvVideoroomTypePicture = (Button) rootView.findViewById(id);
            if (tvVideoroomTypePicture == null) {
                break missingId;
            }

            id = R.id.v_placeholder;
            View vPlaceholder = rootView.findViewById(id);
            if (vPlaceholder == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups succeed. A root of another
            // type throws ClassCastException here.
            return new ItemVideolistItemLayoutBinding((LinearLayout) rootView, ivDuanwei,
                    ivRoomImageItem, ivVideoroomPlayerCount, llVideoroomNameItem, rlMain,
                    rlWeekstars, tvAnchorSubLevel, tvRoomid, tvVideoroomIdItem,
                    tvVideoroomNameItem, tvVideoroomPlayerCount, tvVideoroomTypePicture,
                    vPlaceholder);
        }
        // Converts the missing numeric ID into its full resource name, so the exception names the
        // view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
