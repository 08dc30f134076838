/*
 * Binds the tip panel layout, which holds a list view, nested linear containers, two icon buttons
 * and two plain views, so code can reach each one through a typed field. Callers either inflate
 * through the two inflate overloads or wrap an existing tree with bind. Bind validates all eight
 * required child ids in a fixed order before the private constructor stores them. The root
 * FrameLayout is stored as rootView and again as flMainAnchorTip, so getRoot and that field return
 * one object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoRoomAnchorTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMainAnchorTip;

  @NonNull
  public final LinearLayout llAnchortip;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final ListView lvAnchorTip;

  @NonNull
  public final ImageView mCloseSecretTalk;

  @NonNull
  public final ImageView mReturnPrivateChat;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewEmpty;

  private VideoRoomAnchorTipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainAnchorTip, @NonNull LinearLayout llAnchortip,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnMain, @NonNull ListView lvAnchorTip,
      @NonNull ImageView mCloseSecretTalk, @NonNull ImageView mReturnPrivateChat,
      @NonNull View viewCover, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.flMainAnchorTip = flMainAnchorTip;
    this.llAnchortip = llAnchortip;
    this.lnContent = lnContent;
    this.lnMain = lnMain;
    this.lvAnchorTip = lvAnchorTip;
    this.mCloseSecretTalk = mCloseSecretTalk;
    this.mReturnPrivateChat = mReturnPrivateChat;
    this.viewCover = viewCover;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRoomAnchorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRoomAnchorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the parent only supplies layout params
    // here. When attachToParent is true, a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.video_room_anchor_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRoomAnchorTipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-id check can run.
      FrameLayout flMainAnchorTip = (FrameLayout) rootView;

      id = R.id.ll_anchortip;
      // The search starts at the root and walks its descendants. The first child absent in the
      // order below decides which id the exception names.
      LinearLayout llAnchortip = rootView.findViewById(id);
      if (llAnchortip == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = rootView.findViewById(id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.ln_main;
      LinearLayout lnMain = rootView.findViewById(id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.lv_anchor_tip;
      ListView lvAnchorTip = rootView.findViewById(id);
      if (lvAnchorTip == null) {
        break missingId;
      }

      id = R.id.m_close_secret_talk;
      ImageView mCloseSecretTalk = rootView.findViewById(id);
      if (mCloseSecretTalk == null) {
        break missingId;
      }

      id = R.id.m_return_private_chat;
      ImageView mReturnPrivateChat = rootView.findViewById(id);
      if (mReturnPrivateChat == null) {
        break missingId;
      }

      id = R.id.view_cover;
      // The cover and empty views are looked up as plain View, since no subtype is required of
      // them.
      View viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // rootView and flMainAnchorTip are the same object here.
      return new VideoRoomAnchorTipBinding((FrameLayout) rootView, flMainAnchorTip, llAnchortip,
          lnContent, lnMain, lvAnchorTip, mCloseSecretTalk, mReturnPrivateChat, viewCover,
          viewEmpty);
    }
    // Runs only after a break. The id set just before the failed lookup becomes the resource name
    // in the message; for example, a missing view_empty ends in id/view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
