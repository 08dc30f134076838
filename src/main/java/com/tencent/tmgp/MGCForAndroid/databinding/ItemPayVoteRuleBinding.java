/*
 * Binds the item_pay_vote_rule layout and exposes four required child views of its LinearLayout
 * root. inflate loads the layout, then bind looks up each child in a fixed order. The instance is
 * built only when every lookup succeeds. The first missing id aborts with a NullPointerException
 * naming that resource.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPayVoteRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuperGiftTop;

  /**
   * A child container looked up by id. It is distinct from the root, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llGiftItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopNumber;

  private ItemPayVoteRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSuperGiftTop, @NonNull LinearLayout llGiftItem, @NonNull TextView tvName,
      @NonNull TextView tvTopNumber) {
    this.rootView = rootView;
    this.ivSuperGiftTop = ivSuperGiftTop;
    this.llGiftItem = llGiftItem;
    this.tvName = tvName;
    this.tvTopNumber = tvTopNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayVoteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayVoteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The item is attached afterwards through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_vote_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayVoteRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it holds the failing view's id. For example,
    // with iv_super_gift_top and ll_gift_item present but tv_name absent, the message names
    // tv_name and tv_top_number is never searched.
    missingId: {
      id = R.id.iv_super_gift_top;
      ImageView ivSuperGiftTop = rootView.findViewById(id);
      if (ivSuperGiftTop == null) {
        break missingId;
      }

      id = R.id.ll_gift_item;
      LinearLayout llGiftItem = rootView.findViewById(id);
      if (llGiftItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top_number;
      TextView tvTopNumber = rootView.findViewById(id);
      if (tvTopNumber == null) {
        break missingId;
      }

      return new ItemPayVoteRuleBinding((LinearLayout) rootView, ivSuperGiftTop, llGiftItem, tvName,
          tvTopNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
