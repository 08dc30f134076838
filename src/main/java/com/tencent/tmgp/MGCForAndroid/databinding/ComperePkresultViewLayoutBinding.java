/*
 * Gives typed access to the compere_pkresult_view_layout resource: a LinearLayout root and eight
 * TextViews. Three of them carry anchor names, three carry invite names, and the other two are
 * tvContent and tvCountdown. inflate builds the tree and passes it to bind, which looks up the
 * eight IDs in a fixed order and constructs the binding only when all of them resolve. Instances
 * hold nothing else, and their fields are never reassigned.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class ComperePkresultViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnchorNickname;

  @NonNull
  public final TextView tvAnchorResult;

  @NonNull
  public final TextView tvAnchorScore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvInviteNickname;

  @NonNull
  public final TextView tvInviteResult;

  @NonNull
  public final TextView tvInviteScore;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * argument order matches the field order.
   */
  private ComperePkresultViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnchorNickname, @NonNull TextView tvAnchorResult,
      @NonNull TextView tvAnchorScore, @NonNull TextView tvContent, @NonNull TextView tvCountdown,
      @NonNull TextView tvInviteNickname, @NonNull TextView tvInviteResult,
      @NonNull TextView tvInviteScore) {
    this.rootView = rootView;
    this.tvAnchorNickname = tvAnchorNickname;
    this.tvAnchorResult = tvAnchorResult;
    this.tvAnchorScore = tvAnchorScore;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvInviteNickname = tvInviteNickname;
    this.tvInviteResult = tvInviteResult;
    this.tvInviteScore = tvInviteScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComperePkresultViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComperePkresultViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the new root rather than the parent. When
    // attachToParent is true, addView does the attaching, and parent must not be null.
    View root = inflater.inflate(R.layout.compere_pkresult_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComperePkresultViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id holding the ID whose lookup returned null. For example, if only
    // tv_invite_result is absent, the first six lookups succeed, id is tv_invite_result when the
    // block is left, and tv_invite_score is never checked.
    missingId: {
      id = R.id.tv_anchor_nickname;
      TextView tvAnchorNickname = rootView.findViewById(id);
      if (tvAnchorNickname == null) {
        break missingId;
      }

      id = R.id.tv_anchor_result;
      TextView tvAnchorResult = rootView.findViewById(id);
      if (tvAnchorResult == null) {
        break missingId;
      }

      id = R.id.tv_anchor_score;
      TextView tvAnchorScore = rootView.findViewById(id);
      if (tvAnchorScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_invite_nickname;
      TextView tvInviteNickname = rootView.findViewById(id);
      if (tvInviteNickname == null) {
        break missingId;
      }

      id = R.id.tv_invite_result;
      TextView tvInviteResult = rootView.findViewById(id);
      if (tvInviteResult == null) {
        break missingId;
      }

      id = R.id.tv_invite_score;
      TextView tvInviteScore = rootView.findViewById(id);
      if (tvInviteScore == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new ComperePkresultViewLayoutBinding((LinearLayout) rootView, tvAnchorNickname,
          tvAnchorResult, tvAnchorScore, tvContent, tvCountdown, tvInviteNickname, tvInviteResult,
          tvInviteScore);
    }
    // The ID is converted to its resource name, so the exception text identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
