/*
 * Binds the item_pay_vote_view layout: a RelativeLayout root with ten required descendants, two of
 * them app-specific view types. Both inflate overloads pass the inflated root to bind, which
 * searches for each id in declaration order. It calls the private constructor only after all ten
 * are found. A missing view ends the search with a NullPointerException naming its resource, so
 * every public field of a returned binding is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPayVoteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are final and assigned once, so a binding always refers to the views found when bind
   * ran. Inflating again needs a new binding.
   */
  @NonNull
  public final CommonAnchorPortraitView ivHeadIcon;

  @NonNull
  public final IconIsPlayingView ivIsplaying;

  @NonNull
  public final ImageView ivSuperFansGuardTop;

  @NonNull
  public final ImageView ivToupiao;

  @NonNull
  public final LinearLayout llAnchorRenqi;

  /**
   * A nested RelativeLayout found by id, separate from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlRenqi;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRankingTopNumber;

  @NonNull
  public final TextView tvRenqiJifen;

  private ItemPayVoteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView ivHeadIcon, @NonNull IconIsPlayingView ivIsplaying,
      @NonNull ImageView ivSuperFansGuardTop, @NonNull ImageView ivToupiao,
      @NonNull LinearLayout llAnchorRenqi, @NonNull RelativeLayout rlRenqi,
      @NonNull TextView tvJifen, @NonNull TextView tvNick, @NonNull TextView tvRankingTopNumber,
      @NonNull TextView tvRenqiJifen) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivIsplaying = ivIsplaying;
    this.ivSuperFansGuardTop = ivSuperFansGuardTop;
    this.ivToupiao = ivToupiao;
    this.llAnchorRenqi = llAnchorRenqi;
    this.rlRenqi = rlRenqi;
    this.tvJifen = tvJifen;
    this.tvNick = tvNick;
    this.tvRankingTopNumber = tvRankingTopNumber;
    this.tvRenqiJifen = tvRenqiJifen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent-derived layout params, for a caller that adds it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. attachToRoot stays false, so root is the item itself
    // rather than the parent. addView does the attach when requested and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pay_vote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayVoteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before the lookup, and the first null result breaks out with that id
    // still set. For instance, if the first four views exist but ll_anchor_renqi does not, the
    // exception names ll_anchor_renqi and the remaining five ids are not looked up.
    missingId: {
      id = R.id.iv_head_icon;
      // findViewById takes its type from the variable. A view with this id of another class
      // therefore throws ClassCastException instead of breaking out.
      CommonAnchorPortraitView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_isplaying;
      IconIsPlayingView ivIsplaying = rootView.findViewById(id);
      if (ivIsplaying == null) {
        break missingId;
      }

      id = R.id.iv_super_fans_guard_top;
      ImageView ivSuperFansGuardTop = rootView.findViewById(id);
      if (ivSuperFansGuardTop == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView ivToupiao = rootView.findViewById(id);
      if (ivToupiao == null) {
        break missingId;
      }

      id = R.id.ll_anchor_renqi;
      LinearLayout llAnchorRenqi = rootView.findViewById(id);
      if (llAnchorRenqi == null) {
        break missingId;
      }

      id = R.id.rl_renqi;
      RelativeLayout rlRenqi = rootView.findViewById(id);
      if (rlRenqi == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_ranking_top_number;
      TextView tvRankingTopNumber = rootView.findViewById(id);
      if (tvRankingTopNumber == null) {
        break missingId;
      }

      id = R.id.tv_renqi_jifen;
      TextView tvRenqiJifen = rootView.findViewById(id);
      if (tvRenqiJifen == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout fails only after all
      // descendants are found.
      return new ItemPayVoteViewBinding((RelativeLayout) rootView, ivHeadIcon, ivIsplaying,
          ivSuperFansGuardTop, ivToupiao, llAnchorRenqi, rlRenqi, tvJifen, tvNick,
          tvRankingTopNumber, tvRenqiJifen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
