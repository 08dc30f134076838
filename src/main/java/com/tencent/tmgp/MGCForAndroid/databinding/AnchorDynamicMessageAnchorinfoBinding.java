/*
 * Gives callers direct references to the views of the anchor_dynamic_message_anchorinfo layout
 * under its RelativeLayout root. inflate inflates that layout and hands the root to bind. bind
 * looks up each id in a fixed order and builds the object only when every view is present,
 * otherwise it throws naming the first absent id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * The constructor is private, so bind is the sole producer of instances, and each public field was
 * checked non-null against the same root.
 */
public final class AnchorDynamicMessageAnchorinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout anchorcardDeatilZhibozhongCircle;

  @NonNull
  public final RelativeLayout anchorcardDeatilZhibozhongRectacle;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView imgLivestate;

  @NonNull
  public final RelativeLayout rlLiving;

  @NonNull
  public final TextView tvAnchorId;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvHaveFollow;

  @NonNull
  public final TextView tvNoFollow;

  /**
   * The parameter order must match the call in bind. Several neighbouring parameters share the
   * RelativeLayout or TextView type, so a swap would compile but wire the wrong view.
   */
  private AnchorDynamicMessageAnchorinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout anchorcardDeatilZhibozhongCircle,
      @NonNull RelativeLayout anchorcardDeatilZhibozhongRectacle,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView imgLivestate,
      @NonNull RelativeLayout rlLiving, @NonNull TextView tvAnchorId,
      @NonNull TextView tvAnchorName, @NonNull TextView tvHaveFollow,
      @NonNull TextView tvNoFollow) {
    this.rootView = rootView;
    this.anchorcardDeatilZhibozhongCircle = anchorcardDeatilZhibozhongCircle;
    this.anchorcardDeatilZhibozhongRectacle = anchorcardDeatilZhibozhongRectacle;
    this.commonHeadView = commonHeadView;
    this.imgLivestate = imgLivestate;
    this.rlLiving = rlLiving;
    this.tvAnchorId = tvAnchorId;
    this.tvAnchorName = tvAnchorName;
    this.tvHaveFollow = tvHaveFollow;
    this.tvNoFollow = tvNoFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorDynamicMessageAnchorinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorDynamicMessageAnchorinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the returned root is the
    // layout's own RelativeLayout and not parent; parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.anchor_dynamic_message_anchorinfo, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException,
    // and a later failure in bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * None of the fields is looked-up root state: the root is cast to RelativeLayout only when the
   * object is constructed, after all the lookups pass. So a root that is not a RelativeLayout but
   * is missing a child reports the missing id rather than a ClassCastException.
   */
  @NonNull
  public static AnchorDynamicMessageAnchorinfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    // For example, if tv_anchor_id is absent, the five lookups before it succeed, id is left at
    // R.id.tv_anchor_id, and the checks for tv_anchor_name and the two follow views never run.
    missingId: {
      id = R.id.anchorcard_deatil_zhibozhong_circle;
      RelativeLayout anchorcardDeatilZhibozhongCircle = rootView.findViewById(id);
      if (anchorcardDeatilZhibozhongCircle == null) {
        break missingId;
      }

      id = R.id.anchorcard_deatil_zhibozhong_rectacle;
      RelativeLayout anchorcardDeatilZhibozhongRectacle = rootView.findViewById(id);
      if (anchorcardDeatilZhibozhongRectacle == null) {
        break missingId;
      }

      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.img_livestate;
      ImageView imgLivestate = rootView.findViewById(id);
      if (imgLivestate == null) {
        break missingId;
      }

      id = R.id.rl_living;
      RelativeLayout rlLiving = rootView.findViewById(id);
      if (rlLiving == null) {
        break missingId;
      }

      id = R.id.tv_anchor_id;
      TextView tvAnchorId = rootView.findViewById(id);
      if (tvAnchorId == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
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

      return new AnchorDynamicMessageAnchorinfoBinding((RelativeLayout) rootView,
          anchorcardDeatilZhibozhongCircle, anchorcardDeatilZhibozhongRectacle, commonHeadView,
          imgLivestate, rlLiving, tvAnchorId, tvAnchorName, tvHaveFollow, tvNoFollow);
    }
    // The stored id is resolved to its full resource name for the message; an id that is not a
    // known resource makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
