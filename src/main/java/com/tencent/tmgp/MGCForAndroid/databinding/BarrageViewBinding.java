/*
 * Gives typed references to the views of one inflated barrage_view tree, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which finds each child by id under the root
 * in a fixed order and builds the instance only when all are present. The first missing id ends in
 * a NullPointerException naming that resource. rlBarrageView is not looked up by id: it is the
 * root itself, so it and getRoot return the same object.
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

import com.h3d.qqx5.ui.view.AnimImageView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class BarrageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final FrameLayout flCommonTail;

  @NonNull
  public final ImageView ivChristmasTailLight;

  /**
   * Typed as AnimImageView, so bind casts the view found for iv_common_tail_light to that class
   * and throws ClassCastException if it is a plain ImageView.
   */
  @NonNull
  public final AnimImageView ivCommonTailLight;

  @NonNull
  public final ImageView ivConfessionTailLight;

  @NonNull
  public final ImageView ivHeadDecoration;

  @NonNull
  public final ImageView ivNewConfessionTailLight;

  @NonNull
  public final ImageView ivPkTailLight;

  @NonNull
  public final ImageView ivSubmarineTailLight;

  @NonNull
  public final LinearLayout llTailLight;

  /**
   * Holds the same object as rootView; bind sets it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlBarrageView;

  @NonNull
  public final RelativeLayout rlPlayerHeaderContainer;

  /**
   * Typed as LinearLayout; bind casts the view found for rl_text_view to that class.
   */
  @NonNull
  public final LinearLayout rlTextView;

  @NonNull
  public final TextView tvPlayerNick;

  @NonNull
  public final TextView txtTailLight;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewHeaderBg;

  /**
   * Stores the arguments unchecked; bind has already rejected every null lookup before calling
   * this.
   */
  private BarrageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull FrameLayout flCommonTail,
      @NonNull ImageView ivChristmasTailLight, @NonNull AnimImageView ivCommonTailLight,
      @NonNull ImageView ivConfessionTailLight, @NonNull ImageView ivHeadDecoration,
      @NonNull ImageView ivNewConfessionTailLight, @NonNull ImageView ivPkTailLight,
      @NonNull ImageView ivSubmarineTailLight, @NonNull LinearLayout llTailLight,
      @NonNull RelativeLayout rlBarrageView, @NonNull RelativeLayout rlPlayerHeaderContainer,
      @NonNull LinearLayout rlTextView, @NonNull TextView tvPlayerNick,
      @NonNull TextView txtTailLight, @NonNull View viewBlock, @NonNull View viewHeaderBg) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.flCommonTail = flCommonTail;
    this.ivChristmasTailLight = ivChristmasTailLight;
    this.ivCommonTailLight = ivCommonTailLight;
    this.ivConfessionTailLight = ivConfessionTailLight;
    this.ivHeadDecoration = ivHeadDecoration;
    this.ivNewConfessionTailLight = ivNewConfessionTailLight;
    this.ivPkTailLight = ivPkTailLight;
    this.ivSubmarineTailLight = ivSubmarineTailLight;
    this.llTailLight = llTailLight;
    this.rlBarrageView = rlBarrageView;
    this.rlPlayerHeaderContainer = rlPlayerHeaderContainer;
    this.rlTextView = rlTextView;
    this.tvPlayerNick = tvPlayerNick;
    this.txtTailLight = txtTailLight;
    this.viewBlock = viewBlock;
    this.viewHeaderBg = viewHeaderBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root. Attaching is done by the addView below,
    // so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.barrage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a missing child throws after the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static BarrageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Only the first absent id is reported. If both view_block and fl_common_tail are missing, the
    // message names fl_common_tail, because it is looked up earlier.
    missingId: {
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.fl_common_tail;
      FrameLayout flCommonTail = rootView.findViewById(id);
      if (flCommonTail == null) {
        break missingId;
      }

      id = R.id.iv_christmas_tail_light;
      ImageView ivChristmasTailLight = rootView.findViewById(id);
      if (ivChristmasTailLight == null) {
        break missingId;
      }

      id = R.id.iv_common_tail_light;
      AnimImageView ivCommonTailLight = rootView.findViewById(id);
      if (ivCommonTailLight == null) {
        break missingId;
      }

      id = R.id.iv_confession_tail_light;
      ImageView ivConfessionTailLight = rootView.findViewById(id);
      if (ivConfessionTailLight == null) {
        break missingId;
      }

      id = R.id.iv_head_decoration;
      ImageView ivHeadDecoration = rootView.findViewById(id);
      if (ivHeadDecoration == null) {
        break missingId;
      }

      id = R.id.iv_new_confession_tail_light;
      ImageView ivNewConfessionTailLight = rootView.findViewById(id);
      if (ivNewConfessionTailLight == null) {
        break missingId;
      }

      id = R.id.iv_pk_tail_light;
      ImageView ivPkTailLight = rootView.findViewById(id);
      if (ivPkTailLight == null) {
        break missingId;
      }

      id = R.id.iv_submarine_tail_light;
      ImageView ivSubmarineTailLight = rootView.findViewById(id);
      if (ivSubmarineTailLight == null) {
        break missingId;
      }

      id = R.id.ll_tail_light;
      LinearLayout llTailLight = rootView.findViewById(id);
      if (llTailLight == null) {
        break missingId;
      }

      // The root is cast here, partway through. A root that is not a RelativeLayout throws
      // ClassCastException after the first ten lookups have succeeded and before the rest run,
      // while a child missing earlier is reported first.
      RelativeLayout rlBarrageView = (RelativeLayout) rootView;

      id = R.id.rl_player_header_container;
      RelativeLayout rlPlayerHeaderContainer = rootView.findViewById(id);
      if (rlPlayerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rl_text_view;
      LinearLayout rlTextView = rootView.findViewById(id);
      if (rlTextView == null) {
        break missingId;
      }

      id = R.id.tv_player_nick;
      TextView tvPlayerNick = rootView.findViewById(id);
      if (tvPlayerNick == null) {
        break missingId;
      }

      id = R.id.txt_tail_light;
      TextView txtTailLight = rootView.findViewById(id);
      if (txtTailLight == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_header_bg;
      View viewHeaderBg = rootView.findViewById(id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one has succeeded.
      return new BarrageViewBinding((RelativeLayout) rootView, commonHeadView, flCommonTail,
          ivChristmasTailLight, ivCommonTailLight, ivConfessionTailLight, ivHeadDecoration,
          ivNewConfessionTailLight, ivPkTailLight, ivSubmarineTailLight, llTailLight, rlBarrageView,
          rlPlayerHeaderContainer, rlTextView, tvPlayerNick, txtTailLight, viewBlock, viewHeaderBg);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
