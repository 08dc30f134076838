/*
 * Binds the yearactivity_buff_rank_item_layout tree to an object that keeps its root plus twelve
 * child views found by ID, among them the custom CommonAnchorPortraitView and StrokeTextView
 * types. Callers get an instance from either inflate overload, which inflates and then delegates
 * to bind, or from bind on an existing tree. bind walks the IDs in a fixed order, stops at the
 * first that resolves to null and throws with that resource's name. When all are present it builds
 * the binding in one constructor call, storing the root RelativeLayout both as rootView and as
 * rlVoteListItemMain.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearactivityBuffRankItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rlVoteListItemMain, since bind casts the same view into
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the custom portrait type, so the lookup in bind needs the view at this ID to be
   * that class or a subclass.
   */
  @NonNull
  public final CommonAnchorPortraitView capvVoteListItemHeadView;

  @NonNull
  public final ImageView ivVoteListItemRankBg;

  @NonNull
  public final LinearLayout llVideoVoteListItemNickContainer;

  @NonNull
  public final LinearLayout lyVoteListItemAnchorLevelContainer;

  @NonNull
  public final RelativeLayout rlVoteListItemMain;

  @NonNull
  public final RelativeLayout rlVoteListItemRankContainer;

  @NonNull
  public final TextView tvBuff;

  /**
   * Typed as StrokeTextView rather than TextView, which lets callers reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final StrokeTextView tvVoteListItemAnchorLevel;

  @NonNull
  public final TextView tvVoteListItemAnchorNick;

  @NonNull
  public final TextView tvVoteListItemRankNumber;

  @NonNull
  public final TextView tvVoteListItemVotenum;

  /**
   * vLine and vSpace are kept as plain View, so bind accepts any view class at their IDs.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpace;

  private YearactivityBuffRankItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView capvVoteListItemHeadView,
      @NonNull ImageView ivVoteListItemRankBg,
      @NonNull LinearLayout llVideoVoteListItemNickContainer,
      @NonNull LinearLayout lyVoteListItemAnchorLevelContainer,
      @NonNull RelativeLayout rlVoteListItemMain,
      @NonNull RelativeLayout rlVoteListItemRankContainer, @NonNull TextView tvBuff,
      @NonNull StrokeTextView tvVoteListItemAnchorLevel,
      @NonNull TextView tvVoteListItemAnchorNick, @NonNull TextView tvVoteListItemRankNumber,
      @NonNull TextView tvVoteListItemVotenum, @NonNull View vLine, @NonNull View vSpace) {
    this.rootView = rootView;
    this.capvVoteListItemHeadView = capvVoteListItemHeadView;
    this.ivVoteListItemRankBg = ivVoteListItemRankBg;
    this.llVideoVoteListItemNickContainer = llVideoVoteListItemNickContainer;
    this.lyVoteListItemAnchorLevelContainer = lyVoteListItemAnchorLevelContainer;
    this.rlVoteListItemMain = rlVoteListItemMain;
    this.rlVoteListItemRankContainer = rlVoteListItemRankContainer;
    this.tvBuff = tvBuff;
    this.tvVoteListItemAnchorLevel = tvVoteListItemAnchorLevel;
    this.tvVoteListItemAnchorNick = tvVoteListItemAnchorNick;
    this.tvVoteListItemRankNumber = tvVoteListItemRankNumber;
    this.tvVoteListItemVotenum = tvVoteListItemVotenum;
    this.vLine = vLine;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearactivityBuffRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearactivityBuffRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root rather than the parent; parent
    // is still passed so its layout params apply. With attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.yearactivity_buff_rank_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearactivityBuffRankItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the ID that failed: if the
      // portrait view is present but iv_vote_list_item_rank_bg is missing, the message names the
      // latter and no later ID is checked.
      id = R.id.capv_vote_list_item_head_view;
      CommonAnchorPortraitView capvVoteListItemHeadView = rootView.findViewById(id);
      if (capvVoteListItemHeadView == null) {
        break missingId;
      }

      id = R.id.iv_vote_list_item_rank_bg;
      ImageView ivVoteListItemRankBg = rootView.findViewById(id);
      if (ivVoteListItemRankBg == null) {
        break missingId;
      }

      id = R.id.ll_video_vote_list_item_nick_container;
      LinearLayout llVideoVoteListItemNickContainer = rootView.findViewById(id);
      if (llVideoVoteListItemNickContainer == null) {
        break missingId;
      }

      id = R.id.ly_vote_list_item_anchor_level_container;
      LinearLayout lyVoteListItemAnchorLevelContainer = rootView.findViewById(id);
      if (lyVoteListItemAnchorLevelContainer == null) {
        break missingId;
      }

      // The main container is the root itself, so no lookup is done; a root of another class
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlVoteListItemMain = (RelativeLayout) rootView;

      id = R.id.rl_vote_list_item_rank_container;
      RelativeLayout rlVoteListItemRankContainer = rootView.findViewById(id);
      if (rlVoteListItemRankContainer == null) {
        break missingId;
      }

      id = R.id.tv_buff;
      TextView tvBuff = rootView.findViewById(id);
      if (tvBuff == null) {
        break missingId;
      }

      id = R.id.tv_vote_list_item_anchor_level;
      // findViewById infers its return type from this variable, so a view of a different class at
      // this ID throws ClassCastException rather than yielding null.
      StrokeTextView tvVoteListItemAnchorLevel = rootView.findViewById(id);
      if (tvVoteListItemAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_vote_list_item_anchor_nick;
      TextView tvVoteListItemAnchorNick = rootView.findViewById(id);
      if (tvVoteListItemAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_vote_list_item_rank_number;
      TextView tvVoteListItemRankNumber = rootView.findViewById(id);
      if (tvVoteListItemRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_vote_list_item_votenum;
      TextView tvVoteListItemVotenum = rootView.findViewById(id);
      if (tvVoteListItemVotenum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root is cast again for the typed
      // rootView field.
      return new YearactivityBuffRankItemLayoutBinding((RelativeLayout) rootView,
          capvVoteListItemHeadView, ivVoteListItemRankBg, llVideoVoteListItemNickContainer,
          lyVoteListItemAnchorLevelContainer, rlVoteListItemMain, rlVoteListItemRankContainer,
          tvBuff, tvVoteListItemAnchorLevel, tvVoteListItemAnchorNick, tvVoteListItemRankNumber,
          tvVoteListItemVotenum, vLine, vSpace);
    }
    // getResourceName turns the numeric ID into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
