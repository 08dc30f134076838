/*
 * Gives callers direct references to the views of the anchor_card_view layout, so they don't have
 * to look each one up. An instance comes either from inflate, which inflates that layout and hands
 * the new root to bind, or from bind on a hierarchy that is already inflated. bind searches for
 * every required id under the root in a fixed order and builds the object only when all of them
 * are found. Otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final, so they keep pointing at the views found when bind ran.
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
 * The constructor is private, so bind is the only producer of instances, and every field here has
 * passed bind's null check against the same root.
 */
public final class AnchorCardViewBinding implements ViewBinding {
  /**
   * This is the same object as rlAnchorCardView, because bind passes the root cast to
   * RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the findViewById result to this declared type, so the layout entry must be a
   * compatible class or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final RelativeLayout flCancel;

  @NonNull
  public final ImageView ivPkRankMatch;

  @NonNull
  public final ImageView ivRechargeNoble;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llAnchorFollowMain;

  @NonNull
  public final LinearLayout llPopularityMain;

  @NonNull
  public final LinearLayout llStarLightMain;

  @NonNull
  public final LinearLayout lnMicrophoneSequence;

  @NonNull
  public final LinearLayout lyButtonContainer;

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
  public final RelativeLayout rlPkRankMatch;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final TextView tvAnchorFollowText;

  @NonNull
  public final TextView tvAnchorFollowValue;

  @NonNull
  public final TextView tvAnchorHuizhang;

  /**
   * This field is declared as StrokeTextView rather than TextView, so the view at tv_anchor_level
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final StrokeTextView tvAnchorLevel;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvAnchorSignnature;

  /**
   * This field is declared as ImageView even though its name starts like the TextView fields; bind
   * casts to the declared type, not to what the prefix suggests.
   */
  @NonNull
  public final ImageView tvCancel;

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
  public final TextView tvPkRankLevel;

  @NonNull
  public final TextView tvPkRankText;

  @NonNull
  public final TextView tvPopularityText;

  @NonNull
  public final TextView tvPopularityValue;

  @NonNull
  public final TextView tvPrivateMessage;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvStarLightText;

  @NonNull
  public final TextView tvStarLightValue;

  @NonNull
  public final TextView txtMicrophoneText;

  @NonNull
  public final View vPrivateMessageLeftline;

  /**
   * This matches a layout id literally named view and is typed only as View, so callers must cast
   * it to use anything more specific.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewContainer;

  /**
   * Each argument is stored unchanged. The parameter order must match the call in bind exactly,
   * since many neighbouring parameters share a type and a swapped pair would still compile while
   * wiring the wrong view.
   */
  private AnchorCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RelativeLayout flCancel,
      @NonNull ImageView ivPkRankMatch, @NonNull ImageView ivRechargeNoble,
      @NonNull ImageView ivReport, @NonNull LinearLayout llAnchorFollowMain,
      @NonNull LinearLayout llPopularityMain, @NonNull LinearLayout llStarLightMain,
      @NonNull LinearLayout lnMicrophoneSequence, @NonNull LinearLayout lyButtonContainer,
      @NonNull RelativeLayout rlAnchorCardView,
      @NonNull RelativeLayout rlAnchorCardViewContainer, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlFansClub, @NonNull RelativeLayout rlGuardMain,
      @NonNull RelativeLayout rlPkRankMatch, @NonNull RelativeLayout rlReport,
      @NonNull TextView tvAnchorFollowText, @NonNull TextView tvAnchorFollowValue,
      @NonNull TextView tvAnchorHuizhang, @NonNull StrokeTextView tvAnchorLevel,
      @NonNull TextView tvAnchorNick, @NonNull TextView tvAnchorSignnature,
      @NonNull ImageView tvCancel, @NonNull TextView tvFansClubPersonCount,
      @NonNull TextView tvFansClubText, @NonNull TextView tvGuardPersonCount,
      @NonNull TextView tvGuardText, @NonNull TextView tvHaveFollow, @NonNull TextView tvNoFollow,
      @NonNull TextView tvOwnerSpace, @NonNull TextView tvPkRankLevel,
      @NonNull TextView tvPkRankText, @NonNull TextView tvPopularityText,
      @NonNull TextView tvPopularityValue, @NonNull TextView tvPrivateMessage,
      @NonNull TextView tvReport, @NonNull TextView tvStarLightText,
      @NonNull TextView tvStarLightValue, @NonNull TextView txtMicrophoneText,
      @NonNull View vPrivateMessageLeftline, @NonNull View view, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.flCancel = flCancel;
    this.ivPkRankMatch = ivPkRankMatch;
    this.ivRechargeNoble = ivRechargeNoble;
    this.ivReport = ivReport;
    this.llAnchorFollowMain = llAnchorFollowMain;
    this.llPopularityMain = llPopularityMain;
    this.llStarLightMain = llStarLightMain;
    this.lnMicrophoneSequence = lnMicrophoneSequence;
    this.lyButtonContainer = lyButtonContainer;
    this.rlAnchorCardView = rlAnchorCardView;
    this.rlAnchorCardViewContainer = rlAnchorCardViewContainer;
    this.rlContainer = rlContainer;
    this.rlFansClub = rlFansClub;
    this.rlGuardMain = rlGuardMain;
    this.rlPkRankMatch = rlPkRankMatch;
    this.rlReport = rlReport;
    this.tvAnchorFollowText = tvAnchorFollowText;
    this.tvAnchorFollowValue = tvAnchorFollowValue;
    this.tvAnchorHuizhang = tvAnchorHuizhang;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvAnchorNick = tvAnchorNick;
    this.tvAnchorSignnature = tvAnchorSignnature;
    this.tvCancel = tvCancel;
    this.tvFansClubPersonCount = tvFansClubPersonCount;
    this.tvFansClubText = tvFansClubText;
    this.tvGuardPersonCount = tvGuardPersonCount;
    this.tvGuardText = tvGuardText;
    this.tvHaveFollow = tvHaveFollow;
    this.tvNoFollow = tvNoFollow;
    this.tvOwnerSpace = tvOwnerSpace;
    this.tvPkRankLevel = tvPkRankLevel;
    this.tvPkRankText = tvPkRankText;
    this.tvPopularityText = tvPopularityText;
    this.tvPopularityValue = tvPopularityValue;
    this.tvPrivateMessage = tvPrivateMessage;
    this.tvReport = tvReport;
    this.tvStarLightText = tvStarLightText;
    this.tvStarLightValue = tvStarLightValue;
    this.txtMicrophoneText = txtMicrophoneText;
    this.vPrivateMessageLeftline = vPrivateMessageLeftline;
    this.view = view;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own root, which inflate has already added to the parent when asked to;
    // it is never the parent itself.
    return rootView;
  }

  @NonNull
  public static AnchorCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root-level layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so that the inflater returns the layout root rather
    // than the parent. The parent is still passed so that the root receives LayoutParams suited to
    // it.
    View root = inflater.inflate(R.layout.anchor_card_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, the root may already have been added to parent by the step
    // above.
    return bind(root);
  }

  /**
   * findViewById checks the view itself and then its descendants. If an id occurs more than once,
   * the first match found is the one kept, so rootView must contain every id listed below.
   */
  @NonNull
  public static AnchorCardViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    // Each lookup assigns id before searching, so the reported id is the earliest absent one in
    // this order. For example, if only tv_guard_text and tv_report are missing, the checks through
    // tv_guard_person_count pass, id is left at R.id.tv_guard_text, and the exception names that
    // id, not tv_report.
    missingId: {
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

      id = R.id.iv_pk_rank_match;
      ImageView ivPkRankMatch = rootView.findViewById(id);
      if (ivPkRankMatch == null) {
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

      id = R.id.ll_popularity_main;
      LinearLayout llPopularityMain = rootView.findViewById(id);
      if (llPopularityMain == null) {
        break missingId;
      }

      id = R.id.ll_star_light_main;
      LinearLayout llStarLightMain = rootView.findViewById(id);
      if (llStarLightMain == null) {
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

      // The root itself serves as this view, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a RelativeLayout, but only after the ten lookups
      // above pass, since an earlier missing id breaks out first.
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

      id = R.id.rl_pk_rank_match;
      RelativeLayout rlPkRankMatch = rootView.findViewById(id);
      if (rlPkRankMatch == null) {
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

      id = R.id.tv_pk_rank_level;
      TextView tvPkRankLevel = rootView.findViewById(id);
      if (tvPkRankLevel == null) {
        break missingId;
      }

      id = R.id.tv_pk_rank_text;
      TextView tvPkRankText = rootView.findViewById(id);
      if (tvPkRankText == null) {
        break missingId;
      }

      id = R.id.tv_popularity_text;
      TextView tvPopularityText = rootView.findViewById(id);
      if (tvPopularityText == null) {
        break missingId;
      }

      id = R.id.tv_popularity_value;
      TextView tvPopularityValue = rootView.findViewById(id);
      if (tvPopularityValue == null) {
        break missingId;
      }

      id = R.id.tv_private_message;
      TextView tvPrivateMessage = rootView.findViewById(id);
      if (tvPrivateMessage == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_star_light_text;
      TextView tvStarLightText = rootView.findViewById(id);
      if (tvStarLightText == null) {
        break missingId;
      }

      id = R.id.tv_star_light_value;
      TextView tvStarLightValue = rootView.findViewById(id);
      if (tvStarLightValue == null) {
        break missingId;
      }

      id = R.id.txt_microphone_text;
      TextView txtMicrophoneText = rootView.findViewById(id);
      if (txtMicrophoneText == null) {
        break missingId;
      }

      // The resource id has a double underscore after the v, while the field name drops it; the
      // lookup must use the id exactly as it is declared.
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

      // This is reached only when every lookup succeeded. The root is cast again here for the
      // rootView field, so rootView and rlAnchorCardView end up as the same object.
      return new AnchorCardViewBinding((RelativeLayout) rootView, commonHeadView, flCancel,
          ivPkRankMatch, ivRechargeNoble, ivReport, llAnchorFollowMain, llPopularityMain,
          llStarLightMain, lnMicrophoneSequence, lyButtonContainer, rlAnchorCardView,
          rlAnchorCardViewContainer, rlContainer, rlFansClub, rlGuardMain, rlPkRankMatch, rlReport,
          tvAnchorFollowText, tvAnchorFollowValue, tvAnchorHuizhang, tvAnchorLevel, tvAnchorNick,
          tvAnchorSignnature, tvCancel, tvFansClubPersonCount, tvFansClubText, tvGuardPersonCount,
          tvGuardText, tvHaveFollow, tvNoFollow, tvOwnerSpace, tvPkRankLevel, tvPkRankText,
          tvPopularityText, tvPopularityValue, tvPrivateMessage, tvReport, tvStarLightText,
          tvStarLightValue, txtMicrophoneText, vPrivateMessageLeftline, view, viewContainer);
    }
    // This is reached only through a break, so id holds the absent view's id. getResourceName
    // turns it into the full package:type/entry name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
