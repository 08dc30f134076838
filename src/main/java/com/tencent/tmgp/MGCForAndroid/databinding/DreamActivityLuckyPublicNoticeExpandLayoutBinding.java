/*
 * Binds the views of the dream_activity_lucky_public_notice_expand_layout layout to typed fields,
 * so callers reach them without repeating lookups. Both inflate overloads inflate the layout and
 * end in bind, and callers can also pass an already inflated root to bind directly. bind treats
 * the root itself as the RelativeLayout field and finds the message text view and the mask view by
 * id. If either is absent it throws, so a returned binding always holds non-null references.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityLuckyPublicNoticeExpandLayoutBinding implements ViewBinding {
  /**
   * Same object as rlPublicNoticeMain, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPublicNoticeMain;

  @NonNull
  public final ChatItemTextView tvPublicNoticeMsg;

  @NonNull
  public final View vMask;

  private DreamActivityLuckyPublicNoticeExpandLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPublicNoticeMain, @NonNull ChatItemTextView tvPublicNoticeMsg,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.rlPublicNoticeMain = rlPublicNoticeMain;
    this.tvPublicNoticeMsg = tvPublicNoticeMsg;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityLuckyPublicNoticeExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityLuckyPublicNoticeExpandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.dream_activity_lucky_public_notice_expand_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call fails on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityLuckyPublicNoticeExpandLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rlPublicNoticeMain = (RelativeLayout) rootView;

      id = R.id.tv_public_notice_msg;
      ChatItemTextView tvPublicNoticeMsg = rootView.findViewById(id);
      if (tvPublicNoticeMsg == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new DreamActivityLuckyPublicNoticeExpandLayoutBinding((RelativeLayout) rootView,
          rlPublicNoticeMain, tvPublicNoticeMsg, vMask);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
