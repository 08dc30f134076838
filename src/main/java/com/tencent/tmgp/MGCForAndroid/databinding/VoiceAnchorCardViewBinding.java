/*
 * Holds typed references to the views of the voice_anchor_card_view layout, so callers can reach
 * each child without repeated lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and otherwise passes them all to the private constructor. The root is kept as a
 * RelativeLayout and exposed through getRoot. Every other reference is a public final field set
 * once at construction.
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

/**
 * Instances come only from bind, because the constructor is private. Since bind throws rather than
 * construct with a missing view, every field of an existing instance is non-null.
 */
public final class VoiceAnchorCardViewBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final RelativeLayout flCancel;

  @NonNull
  public final ImageView ivRechargeNoble;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llAnchorFollowMain;

  @NonNull
  public final LinearLayout llContributionMain;

  @NonNull
  public final LinearLayout llReceiveGiftMain;

  @NonNull
  public final LinearLayout lnMicrophoneSequence;

  @NonNull
  public final LinearLayout lyButtonContainer;

  /**
   * The same object as rootView: bind does not look it up by id but uses the root itself, so the
   * two names always refer to one view.
   */
  @NonNull
  public final RelativeLayout rlAnchorCardView;

  @NonNull
  public final RelativeLayout rlAnchorCardViewContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlFansClub;

  @NonNull
  public final RelativeLayout rlGuardMain;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final TextView tvAnchorFollowText;

  @NonNull
  public final TextView tvAnchorFollowValue;

  @NonNull
  public final TextView tvAnchorHuizhang;

  /**
   * The layout's tv_anchor_level view must be a StrokeTextView or subclass for the lookup in bind
   * to succeed.
   */
  @NonNull
  public final StrokeTextView tvAnchorLevel;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvAnchorSignnature;

  /**
   * Despite the tv prefix this is an ImageView, so the tv_cancel view in the layout must be an
   * ImageView or subclass; a TextView there would make bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvContributionText;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvFansClubPersonCount;

  @NonNull
  public final TextView tvFansClubText;

  @NonNull
  public final TextView tvGuardPersonCount;

  @NonNull
  public final TextView tvGuardText;

  @NonNull
  public final TextView tvHaveFollow;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView tvOwnerSpace;

  @NonNull
  public final TextView tvPrivateMessage;

  @NonNull
  public final TextView tvReceiveGiftText;

  @NonNull
  public final TextView tvReceiveGiftValue;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView txtMicrophoneText;

  /**
   * This field and the two after it are typed as plain View, so any view class in the layout
   * satisfies their lookups.
   */
  @NonNull
  public final View vPrivateMessageLeftline;

  @NonNull
  public final View view;

  @NonNull
  public final View viewContainer;

  /**
   * Only stores the references and does no checks of its own. It relies on bind having found every
   * view, and it receives the root twice, as rootView and as rlAnchorCardView.
   */
  private VoiceAnchorCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RelativeLayout flCancel,
      @NonNull ImageView ivRechargeNoble, @NonNull ImageView ivReport,
      @NonNull LinearLayout llAnchorFollowMain, @NonNull LinearLayout llContributionMain,
      @NonNull LinearLayout llReceiveGiftMain, @NonNull LinearLayout lnMicrophoneSequence,
      @NonNull LinearLayout lyButtonContainer, @NonNull RelativeLayout rlAnchorCardView,
      @NonNull RelativeLayout rlAnchorCardViewContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlFansClub, @NonNull RelativeLayout rlGuardMain,
      @NonNull RelativeLayout rlReport, @NonNull TextView tvAnchorFollowText,
      @NonNull TextView tvAnchorFollowValue, @NonNull TextView tvAnchorHuizhang,
      @NonNull StrokeTextView tvAnchorLevel, @NonNull TextView tvAnchorNick,
      @NonNull TextView tvAnchorSignnature, @NonNull ImageView tvCancel,
      @NonNull TextView tvContributionText, @NonNull TextView tvContributionValue,
      @NonNull TextView tvFansClubPersonCount, @NonNull TextView tvFansClubText,
      @NonNull TextView tvGuardPersonCount, @NonNull TextView tvGuardText,
      @NonNull TextView tvHaveFollow, @NonNull TextView tvNoFollow, @NonNull TextView tvOwnerSpace,
      @NonNull TextView tvPrivateMessage, @NonNull TextView tvReceiveGiftText,
      @NonNull TextView tvReceiveGiftValue, @NonNull TextView tvReport,
      @NonNull TextView txtMicrophoneText, @NonNull View vPrivateMessageLeftline,
      @NonNull View view, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.flCancel = flCancel;
    this.ivRechargeNoble = ivRechargeNoble;
    this.ivReport = ivReport;
    this.llAnchorFollowMain = llAnchorFollowMain;
    this.llContributionMain = llContributionMain;
    this.llReceiveGiftMain = llReceiveGiftMain;
    this.lnMicrophoneSequence = lnMicrophoneSequence;
    this.lyButtonContainer = lyButtonContainer;
    this.rlAnchorCardView = rlAnchorCardView;
    this.rlAnchorCardViewContainer = rlAnchorCardViewContainer;
    this.rlContainer = rlContainer;
    this.rlFansClub = rlFansClub;
    this.rlGuardMain = rlGuardMain;
    this.rlReport = rlReport;
    this.tvAnchorFollowText = tvAnchorFollowText;
    this.tvAnchorFollowValue = tvAnchorFollowValue;
    this.tvAnchorHuizhang = tvAnchorHuizhang;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvAnchorNick = tvAnchorNick;
    this.tvAnchorSignnature = tvAnchorSignnature;
    this.tvCancel = tvCancel;
    this.tvContributionText = tvContributionText;
    this.tvContributionValue = tvContributionValue;
    this.tvFansClubPersonCount = tvFansClubPersonCount;
    this.tvFansClubText = tvFansClubText;
    this.tvGuardPersonCount = tvGuardPersonCount;
    this.tvGuardText = tvGuardText;
    this.tvHaveFollow = tvHaveFollow;
    this.tvNoFollow = tvNoFollow;
    this.tvOwnerSpace = tvOwnerSpace;
    this.tvPrivateMessage = tvPrivateMessage;
    this.tvReceiveGiftText = tvReceiveGiftText;
    this.tvReceiveGiftValue = tvReceiveGiftValue;
    this.tvReport = tvReport;
    this.txtMicrophoneText = txtMicrophoneText;
    this.vPrivateMessageLeftline = vPrivateMessageLeftline;
    this.view = view;
    this.viewContainer = viewContainer;
  }

  /**
   * The covariant RelativeLayout return type still satisfies ViewBinding's getRoot and lets
   * callers use the root's RelativeLayout API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAnchorCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, and the view comes
    // back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceAnchorCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs, instead of the parent. The parent, when given, only supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.voice_anchor_card_view, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly to add
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not just one from inflate. findViewById searches the root and all
   * its descendants and returns the first view with a matching id.
   */
  @NonNull
  public static VoiceAnchorCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The return at the end is the only normal exit, and every break lands at the error path after
    // the block. Checks after a failed one never run, so when several views are absent only the
    // first is reported.
    missingId: {
      // Lookups run in a fixed order sorted by id name. Reordering them changes which id is
      // reported when more than one view is missing.
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      RelativeLayout flCancel = rootView.findViewById(id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.iv_recharge_noble;
      ImageView ivRechargeNoble = rootView.findViewById(id);
      if (ivRechargeNoble == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ll_anchor_follow_main;
      LinearLayout llAnchorFollowMain = rootView.findViewById(id);
      if (llAnchorFollowMain == null) {
        break missingId;
      }

      id = R.id.ll_contribution_main;
      LinearLayout llContributionMain = rootView.findViewById(id);
      if (llContributionMain == null) {
        break missingId;
      }

      id = R.id.ll_receive_gift_main;
      LinearLayout llReceiveGiftMain = rootView.findViewById(id);
      if (llReceiveGiftMain == null) {
        break missingId;
      }

      id = R.id.ln_microphone_sequence;
      LinearLayout lnMicrophoneSequence = rootView.findViewById(id);
      if (lnMicrophoneSequence == null) {
        break missingId;
      }

      id = R.id.ly_button_container;
      LinearLayout lyButtonContainer = rootView.findViewById(id);
      if (lyButtonContainer == null) {
        break missingId;
      }

      // rl_anchor_card_view is the root itself, so it is cast instead of looked up. This cast runs
      // before the remaining lookups, so a non-RelativeLayout root throws ClassCastException even
      // if a later view is also missing.
      RelativeLayout rlAnchorCardView = (RelativeLayout) rootView;

      id = R.id.rl_anchor_card_view_container;
      RelativeLayout rlAnchorCardViewContainer = rootView.findViewById(id);
      if (rlAnchorCardViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_fans_club;
      RelativeLayout rlFansClub = rootView.findViewById(id);
      if (rlFansClub == null) {
        break missingId;
      }

      id = R.id.rl_guard_main;
      RelativeLayout rlGuardMain = rootView.findViewById(id);
      if (rlGuardMain == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = rootView.findViewById(id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.tv_anchor_follow_text;
      TextView tvAnchorFollowText = rootView.findViewById(id);
      if (tvAnchorFollowText == null) {
        break missingId;
      }

      id = R.id.tv_anchor_follow_value;
      TextView tvAnchorFollowValue = rootView.findViewById(id);
      if (tvAnchorFollowValue == null) {
        break missingId;
      }

      id = R.id.tv_anchor_huizhang;
      TextView tvAnchorHuizhang = rootView.findViewById(id);
      if (tvAnchorHuizhang == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level;
      StrokeTextView tvAnchorLevel = rootView.findViewById(id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = rootView.findViewById(id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_anchor_signnature;
      TextView tvAnchorSignnature = rootView.findViewById(id);
      if (tvAnchorSignnature == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contribution_text;
      TextView tvContributionText = rootView.findViewById(id);
      if (tvContributionText == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_person_count;
      TextView tvFansClubPersonCount = rootView.findViewById(id);
      if (tvFansClubPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_text;
      TextView tvFansClubText = rootView.findViewById(id);
      if (tvFansClubText == null) {
        break missingId;
      }

      id = R.id.tv_guard_person_count;
      TextView tvGuardPersonCount = rootView.findViewById(id);
      if (tvGuardPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_guard_text;
      TextView tvGuardText = rootView.findViewById(id);
      if (tvGuardText == null) {
        break missingId;
      }

      id = R.id.tv_have_follow;
      TextView tvHaveFollow = rootView.findViewById(id);
      if (tvHaveFollow == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      TextView tvNoFollow = rootView.findViewById(id);
      if (tvNoFollow == null) {
        break missingId;
      }

      id = R.id.tv_owner_space;
      TextView tvOwnerSpace = rootView.findViewById(id);
      if (tvOwnerSpace == null) {
        break missingId;
      }

      id = R.id.tv_private_message;
      TextView tvPrivateMessage = rootView.findViewById(id);
      if (tvPrivateMessage == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_text;
      TextView tvReceiveGiftText = rootView.findViewById(id);
      if (tvReceiveGiftText == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_value;
      TextView tvReceiveGiftValue = rootView.findViewById(id);
      if (tvReceiveGiftValue == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.txt_microphone_text;
      TextView txtMicrophoneText = rootView.findViewById(id);
      if (txtMicrophoneText == null) {
        break missingId;
      }

      // The layout id has a double underscore that the field name vPrivateMessageLeftline drops,
      // so search for the id rather than the field when editing the layout.
      id = R.id.v__private_message_leftline;
      View vPrivateMessageLeftline = rootView.findViewById(id);
      if (vPrivateMessageLeftline == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only after all 38 lookups have succeeded, so every argument is non-null, as the
      // @NonNull markers state.
      return new VoiceAnchorCardViewBinding((RelativeLayout) rootView, commonHeadView, flCancel,
          ivRechargeNoble, ivReport, llAnchorFollowMain, llContributionMain, llReceiveGiftMain,
          lnMicrophoneSequence, lyButtonContainer, rlAnchorCardView, rlAnchorCardViewContainer,
          rlContainer, rlFansClub, rlGuardMain, rlReport, tvAnchorFollowText, tvAnchorFollowValue,
          tvAnchorHuizhang, tvAnchorLevel, tvAnchorNick, tvAnchorSignnature, tvCancel,
          tvContributionText, tvContributionValue, tvFansClubPersonCount, tvFansClubText,
          tvGuardPersonCount, tvGuardText, tvHaveFollow, tvNoFollow, tvOwnerSpace,
          tvPrivateMessage, tvReceiveGiftText, tvReceiveGiftValue, tvReport, txtMicrophoneText,
          vPrivateMessageLeftline, view, viewContainer);
    }
    // getResourceName turns the numeric id into the form package:type/entry. For example, if
    // tv_cancel is absent the message ends in id/tv_cancel. An id unknown to these resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return honest: no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
