/*
 * Binds one view tree inflated from the videodetailcommentifno_layout resource and exposes its
 * child views as final fields, so callers reach them without repeated lookups. Either inflate
 * overload builds the tree and hands it to bind. bind finds each required child by id and calls
 * the private constructor only when all of them are present. A missing child ends in a
 * NullPointerException that names its id. The root must be a RelativeLayout, since bind casts it,
 * and rlCommentinfoMain is that root rather than a separate child.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullableTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideodetailcommentifnoLayoutBinding implements ViewBinding {
  /**
   * This is the same object as the view given to bind, and getRoot returns it with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShowChatFace;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final PullToRefreshListView lvCommentContent;

  @NonNull
  public final PullToRefreshLayout ptrlCommentViewHaveNotItem;

  /**
   * bind does not look this up by id but sets it to the root view, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlCommentinfoMain;

  @NonNull
  public final PullToRefreshLayout rtrlCommentView;

  @NonNull
  public final PullableTextView tvCommentContentHaveNotItem;

  @NonNull
  public final ChatItemTextView tvCommentCount;

  @NonNull
  public final TextView tvPublishComment;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * rejected any null view.
   */
  private VideodetailcommentifnoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flClose, @NonNull ImageView ivClose, @NonNull ImageView ivShowChatFace,
      @NonNull LinearLayout llMain, @NonNull PullToRefreshListView lvCommentContent,
      @NonNull PullToRefreshLayout ptrlCommentViewHaveNotItem,
      @NonNull RelativeLayout rlCommentinfoMain, @NonNull PullToRefreshLayout rtrlCommentView,
      @NonNull PullableTextView tvCommentContentHaveNotItem,
      @NonNull ChatItemTextView tvCommentCount, @NonNull TextView tvPublishComment) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.ivShowChatFace = ivShowChatFace;
    this.llMain = llMain;
    this.lvCommentContent = lvCommentContent;
    this.ptrlCommentViewHaveNotItem = ptrlCommentViewHaveNotItem;
    this.rlCommentinfoMain = rlCommentinfoMain;
    this.rtrlCommentView = rtrlCommentView;
    this.tvCommentContentHaveNotItem = tvCommentContentHaveNotItem;
    this.tvCommentCount = tvCommentCount;
    this.tvPublishComment = tvPublishComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideodetailcommentifnoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideodetailcommentifnoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the layout's own root comes back, which is what bind
    // needs; a non-null parent only supplies layout params. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.videodetailcommentifno_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideodetailcommentifnoLayoutBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so after a break it names the first child that
    // was not found. Lookups run in field order, so if both iv_close and ll_main are missing, only
    // iv_close is reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, falling
    // through to the exception below.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_show_chatFace;
      ImageView ivShowChatFace = rootView.findViewById(id);
      if (ivShowChatFace == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.lv_comment_content;
      PullToRefreshListView lvCommentContent = rootView.findViewById(id);
      if (lvCommentContent == null) {
        break missingId;
      }

      id = R.id.ptrl_comment_view_have_not_item;
      PullToRefreshLayout ptrlCommentViewHaveNotItem = rootView.findViewById(id);
      if (ptrlCommentViewHaveNotItem == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it throws ClassCastException instead of the missing-id error
      // if the root is not a RelativeLayout.
      RelativeLayout rlCommentinfoMain = (RelativeLayout) rootView;

      id = R.id.rtrl_comment_view;
      PullToRefreshLayout rtrlCommentView = rootView.findViewById(id);
      if (rtrlCommentView == null) {
        break missingId;
      }

      id = R.id.tv_comment_content_have_not_item;
      PullableTextView tvCommentContentHaveNotItem = rootView.findViewById(id);
      if (tvCommentContentHaveNotItem == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      ChatItemTextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_comment;
      TextView tvPublishComment = rootView.findViewById(id);
      if (tvPublishComment == null) {
        break missingId;
      }

      return new VideodetailcommentifnoLayoutBinding((RelativeLayout) rootView, flClose, ivClose,
          ivShowChatFace, llMain, lvCommentContent, ptrlCommentViewHaveNotItem, rlCommentinfoMain,
          rtrlCommentView, tvCommentContentHaveNotItem, tvCommentCount, tvPublishComment);
    }
    // getResourceName returns the full package:type/entry form, so a missing iv_close gives a
    // message ending in ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
