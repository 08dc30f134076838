/*
 * Binds the privacy_setting layout, whose root is an X5HLinearLayout, to typed references for a
 * CheckBox, eight ImageViews, two RelativeLayouts and a TitleBar. Both inflate overloads inflate
 * the layout and pass its root to bind. Callers that already hold an inflated view call bind
 * directly. bind looks up twelve children by id and builds the binding only if every lookup
 * succeeds; otherwise it throws. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Every public field is final and is set only in the private constructor, which bind calls only
 * after all lookups have succeeded, so no field is ever null.
 */
public final class PrivacySettingBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final CheckBox cbTouxiangkuang;

  @NonNull
  public final ImageView ivHideFollow;

  @NonNull
  public final ImageView ivHideRanking;

  @NonNull
  public final ImageView ivSelectCalender;

  @NonNull
  public final ImageView ivSelectCamera;

  @NonNull
  public final ImageView ivSelectSave;

  @NonNull
  public final ImageView ivSelectVoice;

  @NonNull
  public final ImageView ivShowFollow;

  @NonNull
  public final ImageView ivShowRanking;

  @NonNull
  public final RelativeLayout rlFollowKuang;

  @NonNull
  public final RelativeLayout rlRankingKuang;

  @NonNull
  public final TitleBar titleBar;

  private PrivacySettingBinding(@NonNull X5HLinearLayout rootView, @NonNull CheckBox cbTouxiangkuang,
      @NonNull ImageView ivHideFollow, @NonNull ImageView ivHideRanking,
      @NonNull ImageView ivSelectCalender, @NonNull ImageView ivSelectCamera,
      @NonNull ImageView ivSelectSave, @NonNull ImageView ivSelectVoice,
      @NonNull ImageView ivShowFollow, @NonNull ImageView ivShowRanking,
      @NonNull RelativeLayout rlFollowKuang, @NonNull RelativeLayout rlRankingKuang,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cbTouxiangkuang = cbTouxiangkuang;
    this.ivHideFollow = ivHideFollow;
    this.ivHideRanking = ivHideRanking;
    this.ivSelectCalender = ivSelectCalender;
    this.ivSelectCamera = ivSelectCamera;
    this.ivSelectSave = ivSelectSave;
    this.ivSelectVoice = ivSelectVoice;
    this.ivShowFollow = ivShowFollow;
    this.ivShowRanking = ivShowRanking;
    this.rlFollowKuang = rlFollowKuang;
    this.rlRankingKuang = rlRankingKuang;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to X5HLinearLayout, so callers can use
   * that class's methods without a cast.
   */
  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from; the root's
   * XML layout attributes are dropped and the root comes back unattached.
   */
  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the addView
    // below does any attaching. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that lookup's id. A break therefore leaves id naming the
    // first child that was not found, and later lookups never run.
    missingId: {
      id = R.id.cb_touxiangkuang;
      // findViewById searches the root and its descendants. Assigning the generic result to
      // CheckBox adds a cast, so a view with this id but of another class throws
      // ClassCastException instead of being reported as missing.
      CheckBox cbTouxiangkuang = rootView.findViewById(id);
      if (cbTouxiangkuang == null) {
        break missingId;
      }

      id = R.id.iv_hide_follow;
      ImageView ivHideFollow = rootView.findViewById(id);
      if (ivHideFollow == null) {
        break missingId;
      }

      id = R.id.iv_hide_ranking;
      ImageView ivHideRanking = rootView.findViewById(id);
      if (ivHideRanking == null) {
        break missingId;
      }

      id = R.id.ivSelectCalender;
      ImageView ivSelectCalender = rootView.findViewById(id);
      if (ivSelectCalender == null) {
        break missingId;
      }

      id = R.id.ivSelectCamera;
      ImageView ivSelectCamera = rootView.findViewById(id);
      if (ivSelectCamera == null) {
        break missingId;
      }

      id = R.id.ivSelectSave;
      ImageView ivSelectSave = rootView.findViewById(id);
      if (ivSelectSave == null) {
        break missingId;
      }

      id = R.id.ivSelectVoice;
      ImageView ivSelectVoice = rootView.findViewById(id);
      if (ivSelectVoice == null) {
        break missingId;
      }

      id = R.id.iv_show_follow;
      ImageView ivShowFollow = rootView.findViewById(id);
      if (ivShowFollow == null) {
        break missingId;
      }

      id = R.id.iv_show_ranking;
      ImageView ivShowRanking = rootView.findViewById(id);
      if (ivShowRanking == null) {
        break missingId;
      }

      id = R.id.rl_follow_kuang;
      RelativeLayout rlFollowKuang = rootView.findViewById(id);
      if (rlFollowKuang == null) {
        break missingId;
      }

      id = R.id.rl_ranking_kuang;
      RelativeLayout rlRankingKuang = rootView.findViewById(id);
      if (rlRankingKuang == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be an X5HLinearLayout. Any other root type throws ClassCastException
      // here, even when every child view was found.
      return new PrivacySettingBinding((X5HLinearLayout) rootView, cbTouxiangkuang, ivHideFollow,
          ivHideRanking, ivSelectCalender, ivSelectCamera, ivSelectSave, ivSelectVoice,
          ivShowFollow, ivShowRanking, rlFollowKuang, rlRankingKuang, titleBar);
    }
    // Example: if the checkbox and both hide views are found but ivSelectCalender is not, id
    // equals R.id.ivSelectCalender here, and the message ends with id/ivSelectCalender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
