/*
 * Binds a reward record list row: a RelativeLayout root with a background image, a data text, and
 * an info view of type ChatItemTextView. inflate creates the row from
 * dream_activity_reward_record_item and hands it to bind. bind looks up three ids in order and
 * uses the root itself as rlMrrItemMain. A missing id ends in a NullPointerException that names
 * the resource.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityRewardRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMrrItemBg;

  /**
   * Refers to the same object as rootView and getRoot(); bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout rlMrrItemMain;

  @NonNull
  public final TextView tvMrrItemData;

  @NonNull
  public final ChatItemTextView tvMrrItemInfo;

  private DreamActivityRewardRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMrrItemBg, @NonNull RelativeLayout rlMrrItemMain,
      @NonNull TextView tvMrrItemData, @NonNull ChatItemTextView tvMrrItemInfo) {
    this.rootView = rootView;
    this.ivMrrItemBg = ivMrrItemBg;
    this.rlMrrItemMain = rlMrrItemMain;
    this.tvMrrItemData = tvMrrItemData;
    this.tvMrrItemInfo = tvMrrItemInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityRewardRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityRewardRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root itself; attaching, when requested,
    // is done afterwards by addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dream_activity_reward_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityRewardRecordItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.iv_mrr_item_bg;
      ImageView ivMrrItemBg = rootView.findViewById(id);
      if (ivMrrItemBg == null) {
        break missingId;
      }

      // The root serves directly as rlMrrItemMain. The cast throws ClassCastException if the row's
      // top element is not a RelativeLayout, before the two text lookups run.
      RelativeLayout rlMrrItemMain = (RelativeLayout) rootView;

      id = R.id.tv_mrr_item_data;
      TextView tvMrrItemData = rootView.findViewById(id);
      if (tvMrrItemData == null) {
        break missingId;
      }

      id = R.id.tv_mrr_item_info;
      // findViewById's generic result is cast to ChatItemTextView at this assignment, so a view
      // with this id of another class throws ClassCastException rather than reaching the null
      // check.
      ChatItemTextView tvMrrItemInfo = rootView.findViewById(id);
      if (tvMrrItemInfo == null) {
        break missingId;
      }

      return new DreamActivityRewardRecordItemBinding((RelativeLayout) rootView, ivMrrItemBg,
          rlMrrItemMain, tvMrrItemData, tvMrrItemInfo);
    }
    // Only the three looked-up ids can reach this point; the cast root never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
