/*
 * Inflates or wraps the videodetail_edittext_layout layout and exposes its LinearLayout root
 * together with eleven typed view fields. Both inflate overloads funnel into bind. bind looks up
 * each required ID in turn, stops at the first missing one and throws. Otherwise it passes
 * everything to the private constructor. One field, llVideoDetailCommentPublishMain, is not looked
 * up: it is the root itself, so it and getRoot() return the same object. Every public field is
 * non-null once an instance exists.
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

import com.h3d.qqx5.ui.control.ChatFacePager;
import com.h3d.qqx5.ui.control.PicTxt;
import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideodetailEdittextLayoutBinding implements ViewBinding {

    /**
     * The LinearLayout passed to bind; getRoot returns it with this type rather than as View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divier;

    @NonNull
    public final ImageView ivShowChatFace;

    @NonNull
    public final ImageView ivShowKeyboard;

    @NonNull
    public final LinearLayout llChatBar;

    /**
     * Same reference as rootView, not a separate child; changing its properties changes the root.
     */
    @NonNull
    public final LinearLayout llVideoDetailCommentPublishMain;

    @NonNull
    public final PointLinearLayout pllVideoChatFacePoint;

    @NonNull
    public final PicTxt ptVideoDetailCommentPublishContent;

    @NonNull
    public final RelativeLayout rlVideoChatFace;

    @NonNull
    public final TextView tvVideoDetailContentPublish;

    @NonNull
    public final View vVideoDetailSeizeSeat;

    @NonNull
    public final ChatFacePager vpChatFace;

    /**
     * Private so that instances come only through bind, after each argument has passed its null
     * check.
     */
    private VideodetailEdittextLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divier,
            @NonNull ImageView ivShowChatFace, @NonNull ImageView ivShowKeyboard,
            @NonNull LinearLayout llChatBar, @NonNull LinearLayout llVideoDetailCommentPublishMain,
            @NonNull PointLinearLayout pllVideoChatFacePoint,
            @NonNull PicTxt ptVideoDetailCommentPublishContent, @NonNull RelativeLayout rlVideoChatFace,
            @NonNull TextView tvVideoDetailContentPublish, @NonNull View vVideoDetailSeizeSeat,
            @NonNull ChatFacePager vpChatFace) {
        this.rootView = rootView;
        this.divier = divier;
        this.ivShowChatFace = ivShowChatFace;
        this.ivShowKeyboard = ivShowKeyboard;
        this.llChatBar = llChatBar;
        this.llVideoDetailCommentPublishMain = llVideoDetailCommentPublishMain;
        this.pllVideoChatFacePoint = pllVideoChatFacePoint;
        this.ptVideoDetailCommentPublishContent = ptVideoDetailCommentPublishContent;
        this.rlVideoChatFace = rlVideoChatFace;
        this.tvVideoDetailContentPublish = tvVideoDetailContentPublish;
        this.vVideoDetailSeizeSeat = vVideoDetailSeizeSeat;
        this.vpChatFace = vpChatFace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root comes back detached, so the caller adds getRoot() to
     * its container itself.
     */
    @NonNull
    public static VideodetailEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * unguarded.
     */
    @NonNull
    public static VideodetailEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout root itself. A non-null
        // parent only supplies layout params, and attaching happens below through addView.
        View root = inflater.inflate(R.layout.videodetail_edittext_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose subtree contains every ID looked up below; otherwise
     * the root cast, or a cast of a view with the wrong class, throws ClassCastException.
     */
    @NonNull
    public static VideodetailEdittextLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it holds the ID of the first view that
        // could not be found.
        int id;
        // Any null lookup breaks out of this labeled block to the error path; only a full pass
        // reaches the return. Order decides what is reported: if both ll_chat_bar and vp_chatFace
        // are missing, id stays at ll_chat_bar and that name appears in the message.
        missingId: {
            id = R.id.divier;
            View divier = rootView.findViewById(id);
            if (divier == null) {
                break missingId;
            }

            id = R.id.iv_show_chatFace;
            ImageView ivShowChatFace = (ImageView) rootView.findViewById(id);
            if (ivShowChatFace == null) {
                break missingId;
            }

            id = R.id.iv_show_keyboard;
            ImageView ivShowKeyboard = (ImageView) rootView.findViewById(id);
            if (ivShowKeyboard == null) {
                break missingId;
            }

            id = R.id.ll_chat_bar;
            LinearLayout llChatBar = (LinearLayout) rootView.findViewById(id);
            if (llChatBar == null) {
                break missingId;
            }

            // Needs no findViewById or null check, since the root is the view being bound. A root
            // of another class throws ClassCastException here, before the remaining IDs are tried.
            LinearLayout llVideoDetailCommentPublishMain = (LinearLayout) rootView;

            id = R.id.pll_video_chat_facePoint;
            PointLinearLayout pllVideoChatFacePoint = (PointLinearLayout) rootView.findViewById(id);
            if (pllVideoChatFacePoint == null) {
                break missingId;
            }

            id = R.id.pt_video_detail_comment_publish_content;
            PicTxt ptVideoDetailCommentPublishContent = (PicTxt) rootView.findViewById(id);
            if (ptVideoDetailCommentPublishContent == null) {
                break missingId;
            }

            id = R.id.rl_video_chatFace;
            RelativeLayout rlVideoChatFace = (RelativeLayout) rootView.findViewById(id);
            if (rlVideoChatFace == null) {
                break missingId;
            }

            id = R.id.tv_video_detail_content_publish;
            TextView tvVideoDetailContentPublish = (TextView) rootView.findViewById(id);
            if (tvVideoDetailContentPublish == null) {
                break missingId;
            }

            id = R.id.v_video_detail_seize_seat;
            View vVideoDetailSeizeSeat = rootView.findViewById(id);
            if (vVideoDetailSeizeSeat == null) {
                break missingId;
            }

            id = R.id.vp_chatFace;
            ChatFacePager vpChatFace = (ChatFacePager) rootView.findViewById(id);
            if (vpChatFace == null) {
                break missingId;
            }

            return new VideodetailEdittextLayoutBinding((LinearLayout) rootView, divier,
                    ivShowChatFace, ivShowKeyboard, llChatBar, llVideoDetailCommentPublishMain,
                    pllVideoChatFacePoint, ptVideoDetailCommentPublishContent, rlVideoChatFace,
                    tvVideoDetailContentPublish, vVideoDetailSeizeSeat, vpChatFace);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
