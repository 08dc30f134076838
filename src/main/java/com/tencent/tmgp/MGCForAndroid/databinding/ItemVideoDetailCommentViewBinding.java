/*
 * Wraps one inflated item_video_detail_comment_view layout, whose root is a RelativeLayout. bind
 * looks up six children by ID and uses the root itself as rlCommentItemMain, so that field and
 * getRoot return the same object. inflate creates the tree and delegates to bind. bind throws an
 * exception naming the first missing ID when a lookup fails.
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

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * The constructor is private, so instances exist only after bind has checked every lookup.
 */
public final class ItemVideoDetailCommentViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCommentBigVIdentify;

    @NonNull
    public final ImageView ivCommentUserPortrait;

    @NonNull
    public final LinearLayout llCommentArea;

    /**
     * Same object as rootView, so changes made through either reference affect the one root view.
     */
    @NonNull
    public final RelativeLayout rlCommentItemMain;

    /**
     * bind casts the view under tv_comment_content to ChatItemTextView. A view of any other class
     * there throws ClassCastException during binding.
     */
    @NonNull
    public final ChatItemTextView tvCommentContent;

    @NonNull
    public final TextView tvCommentName;

    @NonNull
    public final TextView tvCommentTime;

    private ItemVideoDetailCommentViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCommentBigVIdentify, @NonNull ImageView ivCommentUserPortrait,
            @NonNull LinearLayout llCommentArea, @NonNull RelativeLayout rlCommentItemMain,
            @NonNull ChatItemTextView tvCommentContent, @NonNull TextView tvCommentName,
            @NonNull TextView tvCommentTime) {
        this.rootView = rootView;
        this.ivCommentBigVIdentify = ivCommentBigVIdentify;
        this.ivCommentUserPortrait = ivCommentUserPortrait;
        this.llCommentArea = llCommentArea;
        this.rlCommentItemMain = rlCommentItemMain;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentName = tvCommentName;
        this.tvCommentTime = tvCommentTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout params.
     */
    @NonNull
    public static ItemVideoDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root, not the parent. The parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_video_detail_comment_view, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. It is cast at the rlCommentItemMain step, so a root of
     * another type throws ClassCastException once the first three lookups have succeeded.
     */
    @NonNull
    public static ItemVideoDetailCommentViewBinding bind(@NonNull View rootView) {
        // Records the ID being searched, so a failed lookup can still be named after the block is
        // left.
        int id;
        missingId: {
            id = R.id.iv_comment_big_v_identify;
            ImageView ivCommentBigVIdentify = (ImageView) rootView.findViewById(id);
            if (ivCommentBigVIdentify == null) {
                break missingId;
            }

            id = R.id.iv_comment_user_portrait;
            ImageView ivCommentUserPortrait = (ImageView) rootView.findViewById(id);
            if (ivCommentUserPortrait == null) {
                break missingId;
            }

            id = R.id.ll_comment_area;
            LinearLayout llCommentArea = (LinearLayout) rootView.findViewById(id);
            if (llCommentArea == null) {
                break missingId;
            }

            // The root view itself is the main comment item layout
            RelativeLayout rlCommentItemMain = (RelativeLayout) rootView;

            id = R.id.tv_comment_content;
            ChatItemTextView tvCommentContent = (ChatItemTextView) rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_name;
            TextView tvCommentName = (TextView) rootView.findViewById(id);
            if (tvCommentName == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = (TextView) rootView.findViewById(id);
            if (tvCommentTime == null) {
                break missingId;
            }

            return new ItemVideoDetailCommentViewBinding((RelativeLayout) rootView,
                    ivCommentBigVIdentify, ivCommentUserPortrait, llCommentArea, rlCommentItemMain,
                    tvCommentContent, tvCommentName, tvCommentTime);
        }
        // Example: if tv_comment_name is the first absent ID, id holds R.id.tv_comment_name here,
        // and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
