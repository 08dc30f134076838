/*
 * Inflates or wraps the video_room_secret_talk layout and keeps typed references to its root and
 * twelve child views, so callers reach each view through a field instead of repeated lookups.
 * Control runs inflate → bind → private constructor. Both inflate overloads end in bind. bind is
 * the one place that finds each view by ID, checks it for null and builds the instance. An
 * instance exists only when every listed ID was found, so each public field is non-null for the
 * object's lifetime. The root must be a WindowListenDispatchKeyEventFrameLayout, or the cast in
 * bind fails.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatFacePager;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.h3d.qqx5.ui.control.WindowListenDispatchKeyEventFrameLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoRoomSecretTalkBinding implements ViewBinding {

    /**
     * The view passed to bind, kept private and exposed only through getRoot so the interface
     * method can return the narrowed type.
     */
    @NonNull
    private final WindowListenDispatchKeyEventFrameLayout rootView;

    @NonNull
    public final View divier;

    @NonNull
    public final ImageView ivIdendity;

    @NonNull
    public final ImageView mCloseSecretTalk;

    @NonNull
    public final ImageView mReturnPrivateChat;

    @NonNull
    public final ListView mTalkcontentsListview;

    @NonNull
    public final ChatItemTextView mTopNickName;

    @NonNull
    public final PointLinearLayout pllVideoChatFacePoint;

    @NonNull
    public final RelativeLayout rlVideoChatFace;

    @NonNull
    public final View viewCover;

    @NonNull
    public final View viewEmpty;

    @NonNull
    public final LinearLayout viewShowUserContainer;

    @NonNull
    public final ChatFacePager vpChatFace;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor itself does no checks.
     */
    private VideoRoomSecretTalkBinding(@NonNull WindowListenDispatchKeyEventFrameLayout rootView,
            @NonNull View divier, @NonNull ImageView ivIdendity, @NonNull ImageView mCloseSecretTalk,
            @NonNull ImageView mReturnPrivateChat, @NonNull ListView mTalkcontentsListview,
            @NonNull ChatItemTextView mTopNickName, @NonNull PointLinearLayout pllVideoChatFacePoint,
            @NonNull RelativeLayout rlVideoChatFace, @NonNull View viewCover, @NonNull View viewEmpty,
            @NonNull LinearLayout viewShowUserContainer, @NonNull ChatFacePager vpChatFace) {
        this.rootView = rootView;
        this.divier = divier;
        this.ivIdendity = ivIdendity;
        this.mCloseSecretTalk = mCloseSecretTalk;
        this.mReturnPrivateChat = mReturnPrivateChat;
        this.mTalkcontentsListview = mTalkcontentsListview;
        this.mTopNickName = mTopNickName;
        this.pllVideoChatFacePoint = pllVideoChatFacePoint;
        this.rlVideoChatFace = rlVideoChatFace;
        this.viewCover = viewCover;
        this.viewEmpty = viewEmpty;
        this.viewShowUserContainer = viewShowUserContainer;
        this.vpChatFace = vpChatFace;
    }

    /**
     * Returns the same object given to bind or produced by inflate, typed as the layout's root
     * class rather than plain View.
     */
    @Override
    @NonNull
    public WindowListenDispatchKeyEventFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static VideoRoomSecretTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * with no guard.
     */
    @NonNull
    public static VideoRoomSecretTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so LayoutInflater returns the layout's own root rather
        // than parent. A non-null parent still supplies layout params. Attaching is done by hand
        // below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.video_room_secret_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a WindowListenDispatchKeyEventFrameLayout whose subtree holds every ID
     * below, or the final cast throws ClassCastException.
     */
    @NonNull
    public static VideoRoomSecretTalkBinding bind(@NonNull View rootView) {
        // Assigned just before each findViewById, so when a break leaves the block it holds the ID
        // of the first view that was missing.
        int id;
        // Labeled block used as a forward jump: any missing view breaks straight to the error path
        // below, and the return is reached only when all twelve lookups succeed. Lookups run in a
        // fixed order, so only the first absent ID is reported; for example, with both view_cover
        // and view_empty missing, the message names view_cover.
        missingId: {
            id = R.id.divier;
            View divier = rootView.findViewById(id);
            if (divier == null) {
                break missingId;
            }

            id = R.id.iv_idendity;
            // The cast is unchecked: a view with this ID but of another class throws
            // ClassCastException rather than the missing-view error.
            ImageView ivIdendity = (ImageView) rootView.findViewById(id);
            if (ivIdendity == null) {
                break missingId;
            }

            id = R.id.m_close_secret_talk;
            ImageView mCloseSecretTalk = (ImageView) rootView.findViewById(id);
            if (mCloseSecretTalk == null) {
                break missingId;
            }

            id = R.id.m_return_private_chat;
            ImageView mReturnPrivateChat = (ImageView) rootView.findViewById(id);
            if (mReturnPrivateChat == null) {
                break missingId;
            }

            id = R.id.m_talkcontents_listview;
            ListView mTalkcontentsListview = (ListView) rootView.findViewById(id);
            if (mTalkcontentsListview == null) {
                break missingId;
            }

            id = R.id.m_top_nick_name;
            ChatItemTextView mTopNickName = (ChatItemTextView) rootView.findViewById(id);
            if (mTopNickName == null) {
                break missingId;
            }

            id = R.id.pll_video_chat_facePoint;
            PointLinearLayout pllVideoChatFacePoint = (PointLinearLayout) rootView.findViewById(id);
            if (pllVideoChatFacePoint == null) {
                break missingId;
            }

            id = R.id.rl_video_chatFace;
            RelativeLayout rlVideoChatFace = (RelativeLayout) rootView.findViewById(id);
            if (rlVideoChatFace == null) {
                break missingId;
            }

            id = R.id.view_cover;
            View viewCover = rootView.findViewById(id);
            if (viewCover == null) {
                break missingId;
            }

            id = R.id.view_empty;
            View viewEmpty = rootView.findViewById(id);
            if (viewEmpty == null) {
                break missingId;
            }

            id = R.id.view_show_user_container;
            LinearLayout viewShowUserContainer = (LinearLayout) rootView.findViewById(id);
            if (viewShowUserContainer == null) {
                break missingId;
            }

            id = R.id.vp_chatFace;
            ChatFacePager vpChatFace = (ChatFacePager) rootView.findViewById(id);
            if (vpChatFace == null) {
                break missingId;
            }

            return new VideoRoomSecretTalkBinding((WindowListenDispatchKeyEventFrameLayout) rootView,
                    divier, ivIdendity, mCloseSecretTalk, mReturnPrivateChat, mTalkcontentsListview,
                    mTopNickName, pllVideoChatFacePoint, rlVideoChatFace, viewCover, viewEmpty,
                    viewShowUserContainer, vpChatFace);
        }
        // Converts the numeric ID to its full resource name, in the form package:id/entry, so the
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
