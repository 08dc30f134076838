/*
 * Binds the item_pk_rank_rule layout by inflating it straight into a caller-supplied parent and
 * then searching that parent. The binding's root is therefore the parent, not a separate inflated
 * item. There is no parent-less inflate overload and no attach flag. bind finds six required
 * descendants in order and throws a NullPointerException naming the first missing one.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class ItemPkRankRuleBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given; through inflate, that is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flRuleFrame;

  @NonNull
  public final ImageView ivRuleIcon;

  @NonNull
  public final TextView tvRuleAttach;

  @NonNull
  public final TextView tvRuleBottom;

  @NonNull
  public final TextView tvRuleTop;

  @NonNull
  public final TextView tvRuleTxt;

  private ItemPkRankRuleBinding(@NonNull View rootView, @NonNull FrameLayout flRuleFrame,
      @NonNull ImageView ivRuleIcon, @NonNull TextView tvRuleAttach, @NonNull TextView tvRuleBottom,
      @NonNull TextView tvRuleTop, @NonNull TextView tvRuleTxt) {
    this.rootView = rootView;
    this.flRuleFrame = flRuleFrame;
    this.ivRuleIcon = ivRuleIcon;
    this.tvRuleAttach = tvRuleAttach;
    this.tvRuleBottom = tvRuleBottom;
    this.tvRuleTop = tvRuleTop;
    this.tvRuleTxt = tvRuleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRankRuleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message parent, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views into parent, so bind must search
    // parent. Calling this twice on one parent adds a second copy of those views.
    inflater.inflate(R.layout.item_pk_rank_rule, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPkRankRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_rule_frame;
      FrameLayout flRuleFrame = rootView.findViewById(id);
      if (flRuleFrame == null) {
        break missingId;
      }

      id = R.id.iv_rule_icon;
      ImageView ivRuleIcon = rootView.findViewById(id);
      if (ivRuleIcon == null) {
        break missingId;
      }

      id = R.id.tv_rule_attach;
      TextView tvRuleAttach = rootView.findViewById(id);
      if (tvRuleAttach == null) {
        break missingId;
      }

      id = R.id.tv_rule_bottom;
      TextView tvRuleBottom = rootView.findViewById(id);
      if (tvRuleBottom == null) {
        break missingId;
      }

      id = R.id.tv_rule_top;
      TextView tvRuleTop = rootView.findViewById(id);
      if (tvRuleTop == null) {
        break missingId;
      }

      id = R.id.tv_rule_txt;
      TextView tvRuleTxt = rootView.findViewById(id);
      if (tvRuleTxt == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a View.
      return new ItemPkRankRuleBinding(rootView, flRuleFrame, ivRuleIcon, tvRuleAttach,
          tvRuleBottom, tvRuleTop, tvRuleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
