/*
 * Binds the lottery record item layout. inflate creates R.layout.item_my_lottery_record and passes
 * its root to bind. bind finds an avatar view and four TextViews by id and stores them, with the
 * LinearLayout root, through the private constructor. A missing id stops bind with a
 * NullPointerException that names the first absent id, so every field is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemMyLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's CommonAnchorPortraitView type, so callers can use that class's
   * methods without casting. bind requires the view under iv_avatar to be of that class.
   */
  @NonNull
  public final CommonAnchorPortraitView ivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemMyLotteryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView ivAvatar, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the root itself. addView below
    // attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLotteryRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run from iv_avatar to tv_nickname, so the error names the earliest missing id in
      // that order.
      id = R.id.iv_avatar;
      CommonAnchorPortraitView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemMyLotteryRecordBinding((LinearLayout) rootView, ivAvatar, tvCount, tvDate,
          tvDesc, tvNickname);
    }
    // Resolves the id to its resource name for the message, which reads like "Missing required
    // view with ID: " followed by the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
