/*
 * Binds the lucky notice banner: a RelativeLayout root holding a padding LinearLayout and a
 * message view of type ChatItemTextView. inflate creates it from dream_draw_lucky_notice_layout
 * and calls bind, which looks up the two child ids and uses the root itself as rlPublicNoticeMain.
 * If either id is missing, bind throws a NullPointerException that names it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamDrawLuckyNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPadding;

  /**
   * Same object as getRoot(); changes made through either reference affect the one root view.
   */
  @NonNull
  public final RelativeLayout rlPublicNoticeMain;

  @NonNull
  public final ChatItemTextView tvPublicNoticeMsg;

  private DreamDrawLuckyNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPadding, @NonNull RelativeLayout rlPublicNoticeMain,
      @NonNull ChatItemTextView tvPublicNoticeMsg) {
    this.rootView = rootView;
    this.llPadding = llPadding;
    this.rlPublicNoticeMain = rlPublicNoticeMain;
    this.tvPublicNoticeMsg = tvPublicNoticeMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamDrawLuckyNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawLuckyNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; inflate returns the banner root, which is
    // attached by addView when requested.
    View root = inflater.inflate(R.layout.dream_draw_lucky_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawLuckyNoticeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // ll_padding is checked first, so it is the id reported when both children are missing.
      id = R.id.ll_padding;
      LinearLayout llPadding = rootView.findViewById(id);
      if (llPadding == null) {
        break missingId;
      }

      // The root is used directly and is never looked up, so id keeps ll_padding's value. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlPublicNoticeMain = (RelativeLayout) rootView;

      id = R.id.tv_public_notice_msg;
      // The assignment casts to ChatItemTextView; a view with this id of another class throws
      // ClassCastException instead of reaching the null check.
      ChatItemTextView tvPublicNoticeMsg = rootView.findViewById(id);
      if (tvPublicNoticeMsg == null) {
        break missingId;
      }

      return new DreamDrawLuckyNoticeLayoutBinding((RelativeLayout) rootView, llPadding,
          rlPublicNoticeMain, tvPublicNoticeMsg);
    }
    // Only ll_padding or tv_public_notice_msg can be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
