/*
 * Binds the item_fans_club_level layout to a FrameLayout root and its child views: images, a
 * progress bar and text views, one of them a ChatItemTextView. inflate builds the tree and hands
 * it to bind. bind casts the root first and then finds each child by id, stopping at the first one
 * that is missing. flFansClubPlayerLevelMain is the root itself, so it and the private rootView
 * refer to one object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemFansClubLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFansClubPlayerLevelMain;

  @NonNull
  public final ImageView ivAnchorHeader;

  @NonNull
  public final ImageView ivQuitClub;

  @NonNull
  public final ProgressBar pbMylevelProgress;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvFansLevel;

  @NonNull
  public final ChatItemTextView tvPlayerLevelPlayerToPre;

  @NonNull
  public final TextView tvTotalIntimacy;

  /**
   * Only bind calls this. rootView and flFansClubPlayerLevelMain are passed the same view.
   */
  private ItemFansClubLevelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFansClubPlayerLevelMain, @NonNull ImageView ivAnchorHeader,
      @NonNull ImageView ivQuitClub, @NonNull ProgressBar pbMylevelProgress,
      @NonNull TextView tvAnchorNick, @NonNull TextView tvFansLevel,
      @NonNull ChatItemTextView tvPlayerLevelPlayerToPre, @NonNull TextView tvTotalIntimacy) {
    this.rootView = rootView;
    this.flFansClubPlayerLevelMain = flFansClubPlayerLevelMain;
    this.ivAnchorHeader = ivAnchorHeader;
    this.ivQuitClub = ivQuitClub;
    this.pbMylevelProgress = pbMylevelProgress;
    this.tvAnchorNick = tvAnchorNick;
    this.tvFansLevel = tvFansLevel;
    this.tvPlayerLevelPlayerToPre = tvPlayerLevelPlayerToPre;
    this.tvTotalIntimacy = tvTotalIntimacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansClubLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansClubLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root that bind needs. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.item_fans_club_level, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansClubLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is first assigned before the earliest break, so it always holds the id that failed when
    // control reaches the code after the block.
    missingId: {
      // Taken from the root with no lookup and no null check. A root that is not a FrameLayout
      // throws ClassCastException before any child is searched.
      FrameLayout flFansClubPlayerLevelMain = (FrameLayout) rootView;

      id = R.id.iv_anchor_header;
      ImageView ivAnchorHeader = rootView.findViewById(id);
      if (ivAnchorHeader == null) {
        break missingId;
      }

      id = R.id.iv_quit_club;
      ImageView ivQuitClub = rootView.findViewById(id);
      if (ivQuitClub == null) {
        break missingId;
      }

      id = R.id.pb_mylevel_progress;
      ProgressBar pbMylevelProgress = rootView.findViewById(id);
      if (pbMylevelProgress == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = rootView.findViewById(id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      id = R.id.tvFansLevel;
      TextView tvFansLevel = rootView.findViewById(id);
      if (tvFansLevel == null) {
        break missingId;
      }

      id = R.id.tv_player_level_player_to_pre;
      // The assignment requires the view with this id to be a ChatItemTextView, or it throws
      // ClassCastException.
      ChatItemTextView tvPlayerLevelPlayerToPre = rootView.findViewById(id);
      if (tvPlayerLevelPlayerToPre == null) {
        break missingId;
      }

      id = R.id.tv_total_intimacy;
      TextView tvTotalIntimacy = rootView.findViewById(id);
      if (tvTotalIntimacy == null) {
        break missingId;
      }

      // The root is passed once as rootView and, through the earlier cast, again as
      // flFansClubPlayerLevelMain.
      return new ItemFansClubLevelBinding((FrameLayout) rootView, flFansClubPlayerLevelMain,
          ivAnchorHeader, ivQuitClub, pbMylevelProgress, tvAnchorNick, tvFansLevel,
          tvPlayerLevelPlayerToPre, tvTotalIntimacy);
    }
    // The message names the first missing id in lookup order. For example, if both tv_anchor_nick
    // and tv_total_intimacy are absent, only tv_anchor_nick is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
