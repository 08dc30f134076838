/*
 * Binds the videoroom_entra_bottom layout. Inflation and direct binding both end in bind, which
 * looks up eighteen child views by ID in a fixed order and wraps them together with the
 * LinearLayout root. The root is also exposed as llVideoroomBottom, giving nineteen public fields.
 * If any lookup fails, nothing is constructed, and a NullPointerException names the first missing
 * ID in that order. An instance holds no state beyond the view references, and they never change
 * after construction.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoroomEntraBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores the same object in llVideoroomBottom.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankingTips;

  @NonNull
  public final ImageView ivSignInTips;

  @NonNull
  public final ImageView ivSmallVideo;

  @NonNull
  public final ImageView ivSmallVideoTips;

  @NonNull
  public final ImageView ivVideoroomBottomAll;

  @NonNull
  public final ImageView ivVideoroomBottomDreamHall;

  @NonNull
  public final ImageView ivVideoroomBottomPersonCard;

  @NonNull
  public final ImageView ivVideoroomBottomSearch;

  /**
   * Not looked up by ID. bind assigns the root view here, so this field is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llVideoroomBottom;

  @NonNull
  public final RelativeLayout rlSmallVideo;

  @NonNull
  public final RelativeLayout rlVideoroomBottomAll;

  @NonNull
  public final RelativeLayout rlVideoroomBottomDreamHall;

  @NonNull
  public final RelativeLayout rlVideoroomBottomPersonCard;

  @NonNull
  public final RelativeLayout rlVideoroomBottomSearch;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomMiddle;

  @NonNull
  public final TextView tvBottomMiddle2;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvSmallVideo;

  private VideoroomEntraBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRankingTips, @NonNull ImageView ivSignInTips,
      @NonNull ImageView ivSmallVideo, @NonNull ImageView ivSmallVideoTips,
      @NonNull ImageView ivVideoroomBottomAll, @NonNull ImageView ivVideoroomBottomDreamHall,
      @NonNull ImageView ivVideoroomBottomPersonCard, @NonNull ImageView ivVideoroomBottomSearch,
      @NonNull LinearLayout llVideoroomBottom, @NonNull RelativeLayout rlSmallVideo,
      @NonNull RelativeLayout rlVideoroomBottomAll,
      @NonNull RelativeLayout rlVideoroomBottomDreamHall,
      @NonNull RelativeLayout rlVideoroomBottomPersonCard,
      @NonNull RelativeLayout rlVideoroomBottomSearch, @NonNull TextView tvBottomLeft,
      @NonNull TextView tvBottomMiddle, @NonNull TextView tvBottomMiddle2,
      @NonNull TextView tvBottomRight, @NonNull TextView tvSmallVideo) {
    this.rootView = rootView;
    this.ivRankingTips = ivRankingTips;
    this.ivSignInTips = ivSignInTips;
    this.ivSmallVideo = ivSmallVideo;
    this.ivSmallVideoTips = ivSmallVideoTips;
    this.ivVideoroomBottomAll = ivVideoroomBottomAll;
    this.ivVideoroomBottomDreamHall = ivVideoroomBottomDreamHall;
    this.ivVideoroomBottomPersonCard = ivVideoroomBottomPersonCard;
    this.ivVideoroomBottomSearch = ivVideoroomBottomSearch;
    this.llVideoroomBottom = llVideoroomBottom;
    this.rlSmallVideo = rlSmallVideo;
    this.rlVideoroomBottomAll = rlVideoroomBottomAll;
    this.rlVideoroomBottomDreamHall = rlVideoroomBottomDreamHall;
    this.rlVideoroomBottomPersonCard = rlVideoroomBottomPersonCard;
    this.rlVideoroomBottomSearch = rlVideoroomBottomSearch;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomMiddle = tvBottomMiddle;
    this.tvBottomMiddle2 = tvBottomMiddle2;
    this.tvBottomRight = tvBottomRight;
    this.tvSmallVideo = tvSmallVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoroomEntraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoroomEntraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. Attaching, when
    // requested, happens in the addView below.
    View root = inflater.inflate(R.layout.videoroom_entra_bottom, parent, false);
    // With true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoroomEntraBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, it holds that view's ID for the
    // error message.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw below. The
    // block can only end normally through its return.
    missingId: {
      id = R.id.iv_ranking_tips;
      // findViewById finds a matching view anywhere under rootView, including rootView itself.
      ImageView ivRankingTips = (ImageView) rootView.findViewById(id);
      if (ivRankingTips == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_tips;
      ImageView ivSignInTips = (ImageView) rootView.findViewById(id);
      if (ivSignInTips == null) {
        break missingId;
      }

      id = R.id.iv_small_video;
      ImageView ivSmallVideo = (ImageView) rootView.findViewById(id);
      if (ivSmallVideo == null) {
        break missingId;
      }

      id = R.id.iv_small_video_tips;
      ImageView ivSmallVideoTips = (ImageView) rootView.findViewById(id);
      if (ivSmallVideoTips == null) {
        break missingId;
      }

      id = R.id.iv_videoroomBottom_all;
      ImageView ivVideoroomBottomAll = (ImageView) rootView.findViewById(id);
      if (ivVideoroomBottomAll == null) {
        break missingId;
      }

      id = R.id.iv_videoroomBottom_dreamHall;
      ImageView ivVideoroomBottomDreamHall = (ImageView) rootView.findViewById(id);
      if (ivVideoroomBottomDreamHall == null) {
        break missingId;
      }

      id = R.id.iv_videoroomBottom_personCard;
      ImageView ivVideoroomBottomPersonCard = (ImageView) rootView.findViewById(id);
      if (ivVideoroomBottomPersonCard == null) {
        break missingId;
      }

      id = R.id.iv_videoroomBottom_search;
      ImageView ivVideoroomBottomSearch = (ImageView) rootView.findViewById(id);
      if (ivVideoroomBottomSearch == null) {
        break missingId;
      }

      // Sits between lookups but performs none, so id is not changed. A root that is not a
      // LinearLayout throws ClassCastException here, after the eight image views have already been
      // found.
      LinearLayout llVideoroomBottom = (LinearLayout) rootView;

      id = R.id.rl_small_video;
      RelativeLayout rlSmallVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlSmallVideo == null) {
        break missingId;
      }

      id = R.id.rl_videoroomBottom_all;
      RelativeLayout rlVideoroomBottomAll = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoroomBottomAll == null) {
        break missingId;
      }

      id = R.id.rl_videoroomBottom_dreamHall;
      RelativeLayout rlVideoroomBottomDreamHall = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoroomBottomDreamHall == null) {
        break missingId;
      }

      id = R.id.rl_videoroomBottom_personCard;
      RelativeLayout rlVideoroomBottomPersonCard = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoroomBottomPersonCard == null) {
        break missingId;
      }

      id = R.id.rl_videoroomBottom_search;
      RelativeLayout rlVideoroomBottomSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoroomBottomSearch == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = (TextView) rootView.findViewById(id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_middle;
      TextView tvBottomMiddle = (TextView) rootView.findViewById(id);
      if (tvBottomMiddle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_middle2;
      TextView tvBottomMiddle2 = (TextView) rootView.findViewById(id);
      if (tvBottomMiddle2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = (TextView) rootView.findViewById(id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_small_video;
      TextView tvSmallVideo = (TextView) rootView.findViewById(id);
      if (tvSmallVideo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The root is passed twice, once as
      // the root and once as llVideoroomBottom.
      return new VideoroomEntraBottomBinding((LinearLayout) rootView, ivRankingTips, ivSignInTips,
          ivSmallVideo, ivSmallVideoTips, ivVideoroomBottomAll, ivVideoroomBottomDreamHall,
          ivVideoroomBottomPersonCard, ivVideoroomBottomSearch, llVideoroomBottom, rlSmallVideo,
          rlVideoroomBottomAll, rlVideoroomBottomDreamHall, rlVideoroomBottomPersonCard,
          rlVideoroomBottomSearch, tvBottomLeft, tvBottomMiddle, tvBottomMiddle2, tvBottomRight,
          tvSmallVideo);
    }
    // For example, if the eight image views and rl_small_video are found but
    // rl_videoroomBottom_all is not, id is R.id.rl_videoroomBottom_all, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
