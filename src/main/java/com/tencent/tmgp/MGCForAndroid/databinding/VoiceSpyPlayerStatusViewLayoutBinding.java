/*
 * Binds the voice_spy_player_status_view_layout resource, giving typed access to a FrameLayout, an
 * ImageView, a nested RelativeLayout and seven TextViews under a RelativeLayout root. Both inflate
 * overloads end in bind, which checks the ten child ids in alphabetical order. A missing view
 * raises a NullPointerException naming the first one absent. On success the private constructor
 * stores each reference once, and getRoot returns the view the search ran on.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceSpyPlayerStatusViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSpyMainRuleEnt;

  @NonNull
  public final ImageView imSpyMainRule;

  /**
   * Typed as a RelativeLayout, so the element with id ll_bg in the XML must be a RelativeLayout or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSpyMainEndTime;

  @NonNull
  public final TextView tvSpyMainPingmin;

  @NonNull
  public final TextView tvSpyMainPingminNum;

  @NonNull
  public final TextView tvSpyMainWodi;

  @NonNull
  public final TextView tvSpyMainWodiNum;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind once all ten lookups are non-null; it stores the references without
   * checking them again.
   */
  private VoiceSpyPlayerStatusViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSpyMainRuleEnt, @NonNull ImageView imSpyMainRule,
      @NonNull RelativeLayout llBg, @NonNull TextView tvNum, @NonNull TextView tvSpyMainEndTime,
      @NonNull TextView tvSpyMainPingmin, @NonNull TextView tvSpyMainPingminNum,
      @NonNull TextView tvSpyMainWodi, @NonNull TextView tvSpyMainWodiNum,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flSpyMainRuleEnt = flSpyMainRuleEnt;
    this.imSpyMainRule = imSpyMainRule;
    this.llBg = llBg;
    this.tvNum = tvNum;
    this.tvSpyMainEndTime = tvSpyMainEndTime;
    this.tvSpyMainPingmin = tvSpyMainPingmin;
    this.tvSpyMainPingminNum = tvSpyMainPingminNum;
    this.tvSpyMainWodi = tvSpyMainWodi;
    this.tvSpyMainWodiNum = tvSpyMainWodiNum;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same RelativeLayout that bind cast and searched, whether or not inflate attached
   * it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSpyPlayerStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout attributes until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSpyPlayerStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so the inflater can generate LayoutParams for the
    // root; the explicit addView attaches only when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.voice_spy_player_status_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSpyPlayerStatusViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id set to that view's id, skipping the constructor; since
    // lookups run in alphabetical id order, only the first missing view is named.
    missingId: {
      id = R.id.fl_spy_main_rule_ent;
      FrameLayout flSpyMainRuleEnt = rootView.findViewById(id);
      if (flSpyMainRuleEnt == null) {
        break missingId;
      }

      id = R.id.im_spy_main_rule;
      ImageView imSpyMainRule = rootView.findViewById(id);
      if (imSpyMainRule == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      RelativeLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_spy_main_end_time;
      TextView tvSpyMainEndTime = rootView.findViewById(id);
      if (tvSpyMainEndTime == null) {
        break missingId;
      }

      id = R.id.tv_spy_main_pingmin;
      TextView tvSpyMainPingmin = rootView.findViewById(id);
      if (tvSpyMainPingmin == null) {
        break missingId;
      }

      id = R.id.tv_spy_main_pingmin_num;
      TextView tvSpyMainPingminNum = rootView.findViewById(id);
      if (tvSpyMainPingminNum == null) {
        break missingId;
      }

      id = R.id.tv_spy_main_wodi;
      TextView tvSpyMainWodi = rootView.findViewById(id);
      if (tvSpyMainWodi == null) {
        break missingId;
      }

      id = R.id.tv_spy_main_wodi_num;
      TextView tvSpyMainWodiNum = rootView.findViewById(id);
      if (tvSpyMainWodiNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The unchecked root cast runs last, so a root of another type throws ClassCastException
      // only after every child was found.
      return new VoiceSpyPlayerStatusViewLayoutBinding((RelativeLayout) rootView, flSpyMainRuleEnt,
          imSpyMainRule, llBg, tvNum, tvSpyMainEndTime, tvSpyMainPingmin, tvSpyMainPingminNum,
          tvSpyMainWodi, tvSpyMainWodiNum, tvTips);
    }
    // Only a break reaches this line; getResourceName expands id, so a missing tv_tips gives a
    // message ending in ":id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
