/*
 * Turns the anchor_base_card_layout view tree into typed references. The inflate methods build the
 * tree from the layout resource and hand its root to bind. bind looks up each required child by ID
 * and passes them all to the private constructor. The resulting instance holds final fields that
 * never change after construction, and getRoot returns the root RelativeLayout. Callers either
 * inflate a fresh tree or call bind on one that is already inflated; in both cases a missing child
 * makes bind throw rather than return a partly filled instance.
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
 * Holds one reference per required view of the card layout. Instances come only from bind, because
 * the constructor is private.
 */
public final class AnchorBaseCardLayoutBinding implements ViewBinding {
/**
 * Root of the bound tree. The same object is also exposed as rlAnchorCardViewMain, so the two
 * always refer to one view.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final CommonAnchorPortraitView commonHeadView;

@NonNull
public final RelativeLayout flCancel;

/**
 * Declared as StrokeTextView despite its prefix. bind casts the found view to this type, so the
 * layout must use that class for this ID, or the cast throws ClassCastException; the same holds
 * for ivWealthIcon and tvAnchorLevel.
 */
@NonNull
public final StrokeTextView ivContributeIcon;

@NonNull
public final ImageView ivRechargeNoble;

@NonNull
public final ImageView ivReport;

@NonNull
public final StrokeTextView ivWealthIcon;

@NonNull
public final LinearLayout lnMicrophoneSequence;

@NonNull
public final LinearLayout lnVideoTxt;

@NonNull
public final LinearLayout lnVoiceTxt;

@NonNull
public final LinearLayout lyButtonContainer;

@NonNull
public final LinearLayout lyTvContainer1;

@NonNull
public final LinearLayout lyTvContainer2;

@NonNull
public final RelativeLayout rlAnchorCardViewContainer;

@NonNull
public final RelativeLayout rlAnchorCardViewMain;

@NonNull
public final RelativeLayout rlContainer;

@NonNull
public final RelativeLayout rlReport;

@NonNull
public final TextView tvAnchorFollowValue;

@NonNull
public final TextView tvAnchorHuizhang;

@NonNull
public final StrokeTextView tvAnchorLevel;

@NonNull
public final TextView tvAnchorNick;

@NonNull
public final TextView tvAnchorSignnature;

/**
 * An ImageView, not a TextView. The cast in bind relies on the layout declaring an image view for
 * tv_cancel.
 */
@NonNull
public final ImageView tvCancel;

@NonNull
public final TextView tvGuardCount;

@NonNull
public final TextView tvHaveFollow;

@NonNull
public final TextView tvNoFollow;

@NonNull
public final TextView tvOwnerSpace;

@NonNull
public final TextView tvPalyercard;

@NonNull
public final TextView tvPopularity;

@NonNull
public final TextView tvPrivateMessage;

@NonNull
public final TextView tvReport;

@NonNull
public final TextView tvStarLightValue;

@NonNull
public final TextView tvWealthText;

@NonNull
public final TextView txtMicrophoneText;

@NonNull
public final View vMask;

@NonNull
public final View vPrivateMessageLeftline;

@NonNull
public final View view;

/**
 * Only stores its arguments, because every null check happens in bind before this runs. Argument
 * order must match the call in bind exactly: many parameters share a type, so a swap would still
 * compile but would bind the wrong views.
 */
private AnchorBaseCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CommonAnchorPortraitView commonHeadView,
@NonNull RelativeLayout flCancel, @NonNull StrokeTextView ivContributeIcon, @NonNull ImageView ivRechargeNoble,
@NonNull ImageView ivReport, @NonNull StrokeTextView ivWealthIcon, @NonNull LinearLayout lnMicrophoneSequence,
@NonNull LinearLayout lnVideoTxt, @NonNull LinearLayout lnVoiceTxt, @NonNull LinearLayout lyButtonContainer,
@NonNull LinearLayout lyTvContainer1, @NonNull LinearLayout lyTvContainer2,
@NonNull RelativeLayout rlAnchorCardViewContainer, @NonNull RelativeLayout rlAnchorCardViewMain,
@NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlReport, @NonNull TextView tvAnchorFollowValue,
@NonNull TextView tvAnchorHuizhang, @NonNull StrokeTextView tvAnchorLevel, @NonNull TextView tvAnchorNick,
@NonNull TextView tvAnchorSignnature, @NonNull ImageView tvCancel, @NonNull TextView tvGuardCount,
@NonNull TextView tvHaveFollow, @NonNull TextView tvNoFollow, @NonNull TextView tvOwnerSpace,
@NonNull TextView tvPalyercard, @NonNull TextView tvPopularity, @NonNull TextView tvPrivateMessage,
@NonNull TextView tvReport, @NonNull TextView tvStarLightValue, @NonNull TextView tvWealthText,
@NonNull TextView txtMicrophoneText, @NonNull View vMask, @NonNull View vPrivateMessageLeftline,
@NonNull View view) {
  this.rootView = rootView;
  this.commonHeadView = commonHeadView;
  this.flCancel = flCancel;
  this.ivContributeIcon = ivContributeIcon;
  this.ivRechargeNoble = ivRechargeNoble;
  this.ivReport = ivReport;
  this.ivWealthIcon = ivWealthIcon;
  this.lnMicrophoneSequence = lnMicrophoneSequence;
  this.lnVideoTxt = lnVideoTxt;
  this.lnVoiceTxt = lnVoiceTxt;
  this.lyButtonContainer = lyButtonContainer;
  this.lyTvContainer1 = lyTvContainer1;
  this.lyTvContainer2 = lyTvContainer2;
  this.rlAnchorCardViewContainer = rlAnchorCardViewContainer;
  this.rlAnchorCardViewMain = rlAnchorCardViewMain;
  this.rlContainer = rlContainer;
  this.rlReport = rlReport;
  this.tvAnchorFollowValue = tvAnchorFollowValue;
  this.tvAnchorHuizhang = tvAnchorHuizhang;
  this.tvAnchorLevel = tvAnchorLevel;
  this.tvAnchorNick = tvAnchorNick;
  this.tvAnchorSignnature = tvAnchorSignnature;
  this.tvCancel = tvCancel;
  this.tvGuardCount = tvGuardCount;
  this.tvHaveFollow = tvHaveFollow;
  this.tvNoFollow = tvNoFollow;
  this.tvOwnerSpace = tvOwnerSpace;
  this.tvPalyercard = tvPalyercard;
  this.tvPopularity = tvPopularity;
  this.tvPrivateMessage = tvPrivateMessage;
  this.tvReport = tvReport;
  this.tvStarLightValue = tvStarLightValue;
  this.tvWealthText = tvWealthText;
  this.txtMicrophoneText = txtMicrophoneText;
  this.vMask = vMask;
  this.vPrivateMessageLeftline = vPrivateMessageLeftline;
  this.view = view;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates the views in anchor_base_card_layout.xml into a new instance.
 */
@NonNull
public static AnchorBaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent, the root gets no layout params from a container. Use the three-argument
  // form when the tree will live inside a known ViewGroup.
  return inflate(inflater, null, false);
}

/**
 * Inflates the views in anchor_base_card_layout.xml into a new instance.
 */
@NonNull
public static AnchorBaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is always told not to attach, even when attachToParent is true. parent is still
  // used to build the root's layout params, and attaching is done separately below, so bind
  // receives the layout's own root rather than the parent.
  View root = inflater.inflate(R.layout.anchor_base_card_layout, parent, false);
  // attachToParent true requires a non-null parent; with a null parent this call throws
  // NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after attaching, so if a view is missing, the exception comes only after root has
  // already been added to parent.
  return bind(root);
}

/**
 * Binds views in the passed root into a new instance.
 */
@NonNull
public static AnchorBaseCardLayoutBinding bind(@NonNull View rootView) {
  // Declared outside the labeled block so that, after any break, it still holds the ID whose
  // lookup failed and can be turned into the error message.
  int id;
  // Each lookup below follows one pattern: set id, search the tree, and break out on null.
  // Breaking skips all later lookups and the constructor, so the method either returns a fully
  // populated binding or throws. Example: if the tree has no view with ID tv_report, every earlier
  // lookup succeeds, id is left at R.id.tv_report, and control jumps straight to the name lookup
  // after the block.
  missingId: {
    id = R.id.common_head_view;
    // findViewById searches rootView and its descendants. If a view with this ID exists but is of
    // another class, the cast throws ClassCastException rather than the missing-view
    // NullPointerException.
    CommonAnchorPortraitView commonHeadView = (CommonAnchorPortraitView) rootView.findViewById(id);
    if (commonHeadView == null) {
      break missingId;
    }

    id = R.id.fl_cancel;
    RelativeLayout flCancel = (RelativeLayout) rootView.findViewById(id);
    if (flCancel == null) {
      break missingId;
    }

    id = R.id.iv_contribute_icon;
    StrokeTextView ivContributeIcon = (StrokeTextView) rootView.findViewById(id);
    if (ivContributeIcon == null) {
      break missingId;
    }

    id = R.id.iv_recharge_noble;
    ImageView ivRechargeNoble = (ImageView) rootView.findViewById(id);
    if (ivRechargeNoble == null) {
      break missingId;
    }

    id = R.id.iv_report;
    ImageView ivReport = (ImageView) rootView.findViewById(id);
    if (ivReport == null) {
      break missingId;
    }

    id = R.id.iv_wealth_icon;
    StrokeTextView ivWealthIcon = (StrokeTextView) rootView.findViewById(id);
    if (ivWealthIcon == null) {
      break missingId;
    }

    id = R.id.ln_microphone_sequence;
    LinearLayout lnMicrophoneSequence = (LinearLayout) rootView.findViewById(id);
    if (lnMicrophoneSequence == null) {
      break missingId;
    }

    id = R.id.ln_video_txt;
    LinearLayout lnVideoTxt = (LinearLayout) rootView.findViewById(id);
    if (lnVideoTxt == null) {
      break missingId;
    }

    id = R.id.ln_voice_txt;
    LinearLayout lnVoiceTxt = (LinearLayout) rootView.findViewById(id);
    if (lnVoiceTxt == null) {
      break missingId;
    }

    id = R.id.ly_button_container;
    LinearLayout lyButtonContainer = (LinearLayout) rootView.findViewById(id);
    if (lyButtonContainer == null) {
      break missingId;
    }

    id = R.id.ly_tv_container_1;
    LinearLayout lyTvContainer1 = (LinearLayout) rootView.findViewById(id);
    if (lyTvContainer1 == null) {
      break missingId;
    }

    id = R.id.ly_tv_container_2;
    LinearLayout lyTvContainer2 = (LinearLayout) rootView.findViewById(id);
    if (lyTvContainer2 == null) {
      break missingId;
    }

    id = R.id.rl_anchor_card_view_container;
    RelativeLayout rlAnchorCardViewContainer = (RelativeLayout) rootView.findViewById(id);
    if (rlAnchorCardViewContainer == null) {
      break missingId;
    }

    // No lookup here, because the root itself is the main card container. This cast requires
    // bind's argument to be a RelativeLayout, and it leaves id untouched.
    RelativeLayout rlAnchorCardViewMain = (RelativeLayout) rootView;

    id = R.id.rl_container;
    RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
    if (rlContainer == null) {
      break missingId;
    }

    id = R.id.rl_report;
    RelativeLayout rlReport = (RelativeLayout) rootView.findViewById(id);
    if (rlReport == null) {
      break missingId;
    }

    id = R.id.tv_anchor_follow_value;
    TextView tvAnchorFollowValue = (TextView) rootView.findViewById(id);
    if (tvAnchorFollowValue == null) {
      break missingId;
    }

    id = R.id.tv_anchor_huizhang;
    TextView tvAnchorHuizhang = (TextView) rootView.findViewById(id);
    if (tvAnchorHuizhang == null) {
      break missingId;
    }

    id = R.id.tv_anchor_level;
    StrokeTextView tvAnchorLevel = (StrokeTextView) rootView.findViewById(id);
    if (tvAnchorLevel == null) {
      break missingId;
    }

    id = R.id.tv_anchor_nick;
    TextView tvAnchorNick = (TextView) rootView.findViewById(id);
    if (tvAnchorNick == null) {
      break missingId;
    }

    id = R.id.tv_anchor_signnature;
    TextView tvAnchorSignnature = (TextView) rootView.findViewById(id);
    if (tvAnchorSignnature == null) {
      break missingId;
    }

    id = R.id.tv_cancel;
    ImageView tvCancel = (ImageView) rootView.findViewById(id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tv_guard_count;
    TextView tvGuardCount = (TextView) rootView.findViewById(id);
    if (tvGuardCount == null) {
      break missingId;
    }

    id = R.id.tv_have_follow;
    TextView tvHaveFollow = (TextView) rootView.findViewById(id);
    if (tvHaveFollow == null) {
      break missingId;
    }

    id = R.id.tv_no_follow;
    TextView tvNoFollow = (TextView) rootView.findViewById(id);
    if (tvNoFollow == null) {
      break missingId;
    }

    id = R.id.tv_owner_space;
    TextView tvOwnerSpace = (TextView) rootView.findViewById(id);
    if (tvOwnerSpace == null) {
      break missingId;
    }

    id = R.id.tv_palyercard;
    TextView tvPalyercard = (TextView) rootView.findViewById(id);
    if (tvPalyercard == null) {
      break missingId;
    }

    id = R.id.tv_popularity;
    TextView tvPopularity = (TextView) rootView.findViewById(id);
    if (tvPopularity == null) {
      break missingId;
    }

    id = R.id.tv_private_message;
    TextView tvPrivateMessage = (TextView) rootView.findViewById(id);
    if (tvPrivateMessage == null) {
      break missingId;
    }

    id = R.id.tv_report;
    TextView tvReport = (TextView) rootView.findViewById(id);
    if (tvReport == null) {
      break missingId;
    }

    id = R.id.tv_star_light_value;
    TextView tvStarLightValue = (TextView) rootView.findViewById(id);
    if (tvStarLightValue == null) {
      break missingId;
    }

    id = R.id.tv_wealth_text;
    TextView tvWealthText = (TextView) rootView.findViewById(id);
    if (tvWealthText == null) {
      break missingId;
    }

    id = R.id.txt_microphone_text;
    TextView txtMicrophoneText = (TextView) rootView.findViewById(id);
    if (txtMicrophoneText == null) {
      break missingId;
    }

    // vMask, vPrivateMessageLeftline and view are kept as plain View, so these lookups need no
    // cast and accept any view class.
    id = R.id.v_mask;
    View vMask = rootView.findViewById(id);
    if (vMask == null) {
      break missingId;
    }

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

    // rlAnchorCardViewMain is passed twice, once as the root and once as its named field, which is
    // why getRoot and that field return the same view.
    return new AnchorBaseCardLayoutBinding(rlAnchorCardViewMain, commonHeadView, flCancel,
        ivContributeIcon, ivRechargeNoble, ivReport, ivWealthIcon, lnMicrophoneSequence, lnVideoTxt,
        lnVoiceTxt, lyButtonContainer, lyTvContainer1, lyTvContainer2, rlAnchorCardViewContainer,
        rlAnchorCardViewMain, rlContainer, rlReport, tvAnchorFollowValue, tvAnchorHuizhang,
        tvAnchorLevel, tvAnchorNick, tvAnchorSignnature, tvCancel, tvGuardCount, tvHaveFollow,
        tvNoFollow, tvOwnerSpace, tvPalyercard, tvPopularity, tvPrivateMessage, tvReport,
        tvStarLightValue, tvWealthText, txtMicrophoneText, vMask, vPrivateMessageLeftline, view);
  }
  // getResourceName turns the numeric ID into its full resource name, in package:type/entry form,
  // so the message names the view instead of showing an integer.
  String missingId = rootView.getResources().getResourceName(id);
  // The exception replaces a return value, so no binding is created at all. Callers must make sure
  // the tree passed to bind contains every required ID.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
