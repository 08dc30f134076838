/*
 * Connects the views of the person-center layout to typed, final fields so callers can reach them
 * without their own lookups. The inflate overloads build the view tree from the x5_person_center
 * layout and pass its root to bind. bind looks up every required view and then either calls the
 * private constructor or throws, naming the first id it could not find. The finished binding never
 * changes, and getRoot hands back the top view of the tree it wraps.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.qqxwandroid.R;

/**
 * Instances come only from bind, either called directly or through inflate, because the
 * constructor is private.
 */
public final class X5PersonCenterBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind makes it the same object as
   * playerDetailContainor.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final FrameLayout flHeadtable;

  @NonNull
  public final ImageView ivUserInfoEdit;

  @NonNull
  public final ImageView ivUserOnlinestate;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final ImageView ivUserVipMore;

  @NonNull
  public final LinearLayout llMRechargeDiamonds;

  @NonNull
  public final LinearLayout llMRechargeDiamondsContainer;

  @NonNull
  public final LinearLayout llUserBasicInfoContainer;

  @NonNull
  public final LinearLayout llUserInfoEdit;

  @NonNull
  public final LinearLayout llUserNobilityInfoContainer;

  @NonNull
  public final LinearLayout llUserWealthInfoContainer;

  @NonNull
  public final RelativeLayout lnHeadtable;

  /**
   * Not found by id: bind fills it with the layout root itself, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final X5HRelativeLayout playerDetailContainor;

  @NonNull
  public final ScrollView playerDetailScrollView;

  @NonNull
  public final RelativeLayout rlUserBaseinfoContainer;

  /**
   * strokeTvUserContribute, strokeTvUserWealth and tvUserLevel are typed as StrokeTextView, so the
   * layout must declare that class or a subclass under their ids, unlike the plain TextView
   * fields.
   */
  @NonNull
  public final StrokeTextView strokeTvUserContribute;

  @NonNull
  public final StrokeTextView strokeTvUserWealth;

  @NonNull
  public final TextView tvRechargeDiamonds;

  @NonNull
  public final TextView tvUserDiamonds;

  @NonNull
  public final TextView tvUserDreamCions;

  @NonNull
  public final StrokeTextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserNobilityInfo;

  @NonNull
  public final TextView tvUserPersonalizedSignature;

  @NonNull
  public final TextView tvUserWealth;

  private X5PersonCenterBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull FrameLayout flHeadtable,
      @NonNull ImageView ivUserInfoEdit, @NonNull ImageView ivUserOnlinestate,
      @NonNull ImageView ivUserSex, @NonNull ImageView ivUserVip, @NonNull ImageView ivUserVipMore,
      @NonNull LinearLayout llMRechargeDiamonds, @NonNull LinearLayout llMRechargeDiamondsContainer,
      @NonNull LinearLayout llUserBasicInfoContainer, @NonNull LinearLayout llUserInfoEdit,
      @NonNull LinearLayout llUserNobilityInfoContainer, @NonNull LinearLayout llUserWealthInfoContainer,
      @NonNull RelativeLayout lnHeadtable, @NonNull X5HRelativeLayout playerDetailContainor,
      @NonNull ScrollView playerDetailScrollView, @NonNull RelativeLayout rlUserBaseinfoContainer,
      @NonNull StrokeTextView strokeTvUserContribute, @NonNull StrokeTextView strokeTvUserWealth,
      @NonNull TextView tvRechargeDiamonds, @NonNull TextView tvUserDiamonds,
      @NonNull TextView tvUserDreamCions, @NonNull StrokeTextView tvUserLevel,
      @NonNull TextView tvUserNickName, @NonNull TextView tvUserNobilityInfo,
      @NonNull TextView tvUserPersonalizedSignature, @NonNull TextView tvUserWealth) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.flHeadtable = flHeadtable;
    this.ivUserInfoEdit = ivUserInfoEdit;
    this.ivUserOnlinestate = ivUserOnlinestate;
    this.ivUserSex = ivUserSex;
    this.ivUserVip = ivUserVip;
    this.ivUserVipMore = ivUserVipMore;
    this.llMRechargeDiamonds = llMRechargeDiamonds;
    this.llMRechargeDiamondsContainer = llMRechargeDiamondsContainer;
    this.llUserBasicInfoContainer = llUserBasicInfoContainer;
    this.llUserInfoEdit = llUserInfoEdit;
    this.llUserNobilityInfoContainer = llUserNobilityInfoContainer;
    this.llUserWealthInfoContainer = llUserWealthInfoContainer;
    this.lnHeadtable = lnHeadtable;
    this.playerDetailContainor = playerDetailContainor;
    this.playerDetailScrollView = playerDetailScrollView;
    this.rlUserBaseinfoContainer = rlUserBaseinfoContainer;
    this.strokeTvUserContribute = strokeTvUserContribute;
    this.strokeTvUserWealth = strokeTvUserWealth;
    this.tvRechargeDiamonds = tvRechargeDiamonds;
    this.tvUserDiamonds = tvUserDiamonds;
    this.tvUserDreamCions = tvUserDreamCions;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.tvUserNobilityInfo = tvUserNobilityInfo;
    this.tvUserPersonalizedSignature = tvUserPersonalizedSignature;
    this.tvUserWealth = tvUserWealth;
  }

  /**
   * Required by ViewBinding; the view returned is the one bind received, whether inflated here or
   * supplied by the caller.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static X5PersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static X5PersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, because with true it would return parent
    // instead of the layout's own top view, and bind needs that top view. The parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.x5_person_center, parent, false);
    // Adding the view by hand after inflation gives the same tree as attaching during inflation,
    // while root keeps pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here, and when attachToParent was true the
    // view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id, in the order below. The root must
   * be an X5HRelativeLayout built from x5_person_center or a layout with the same ids and view
   * types. A wrong view type under a matching id fails with ClassCastException.
   */
  @NonNull
  public static X5PersonCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return below and leaves id set to the lookup
    // that failed. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.common_head_view;
      // findViewById checks rootView itself and then its descendants, and the result is cast to
      // the type of the variable it is assigned to.
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.fl_headtable;
      FrameLayout flHeadtable = rootView.findViewById(id);
      if (flHeadtable == null) {
        break missingId;
      }

      id = R.id.iv_user_info_edit;
      ImageView ivUserInfoEdit = rootView.findViewById(id);
      if (ivUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_onlinestate;
      ImageView ivUserOnlinestate = rootView.findViewById(id);
      if (ivUserOnlinestate == null) {
        break missingId;
      }

      id = R.id.iv_user_sex;
      ImageView ivUserSex = rootView.findViewById(id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView ivUserVip = rootView.findViewById(id);
      if (ivUserVip == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_more;
      ImageView ivUserVipMore = rootView.findViewById(id);
      if (ivUserVipMore == null) {
        break missingId;
      }

      id = R.id.ll_m_recharge_diamonds;
      LinearLayout llMRechargeDiamonds = rootView.findViewById(id);
      if (llMRechargeDiamonds == null) {
        break missingId;
      }

      id = R.id.ll_m_recharge_diamonds_container;
      LinearLayout llMRechargeDiamondsContainer = rootView.findViewById(id);
      if (llMRechargeDiamondsContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_basic_info_container;
      LinearLayout llUserBasicInfoContainer = rootView.findViewById(id);
      if (llUserBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_info_edit;
      LinearLayout llUserInfoEdit = rootView.findViewById(id);
      if (llUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.ll_user_nobility_info_container;
      LinearLayout llUserNobilityInfoContainer = rootView.findViewById(id);
      if (llUserNobilityInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_wealth_info_container;
      LinearLayout llUserWealthInfoContainer = rootView.findViewById(id);
      if (llUserWealthInfoContainer == null) {
        break missingId;
      }

      // This view must be a RelativeLayout or a subclass of it, as the variable's type requires.
      id = R.id.ln_headtable;
      RelativeLayout lnHeadtable = rootView.findViewById(id);
      if (lnHeadtable == null) {
        break missingId;
      }

      // The layout's root is used as this field directly, with no lookup and no null check. The
      // root view must therefore be an X5HRelativeLayout, or this cast throws ClassCastException.
      // Only the views checked before this line can turn a bad root into a missing-view error
      // instead.
      X5HRelativeLayout playerDetailContainor = (X5HRelativeLayout) rootView;

      // Lookups resume after the root cast in the same pattern, and the order fixes which id is
      // reported. For example, if both tv_user_level and tv_user_wealth were missing, the message
      // would name tv_user_level, because it is checked first.
      id = R.id.player_detail_scrollView;
      ScrollView playerDetailScrollView = rootView.findViewById(id);
      if (playerDetailScrollView == null) {
        break missingId;
      }

      id = R.id.rl_user_baseinfo_container;
      RelativeLayout rlUserBaseinfoContainer = rootView.findViewById(id);
      if (rlUserBaseinfoContainer == null) {
        break missingId;
      }

      id = R.id.stroke_tv_user_contribute;
      StrokeTextView strokeTvUserContribute = rootView.findViewById(id);
      if (strokeTvUserContribute == null) {
        break missingId;
      }

      id = R.id.stroke_tv_user_wealth;
      StrokeTextView strokeTvUserWealth = rootView.findViewById(id);
      if (strokeTvUserWealth == null) {
        break missingId;
      }

      id = R.id.tv_recharge_diamonds;
      TextView tvRechargeDiamonds = rootView.findViewById(id);
      if (tvRechargeDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_user_diamonds;
      TextView tvUserDiamonds = rootView.findViewById(id);
      if (tvUserDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_user_dream_cions;
      TextView tvUserDreamCions = rootView.findViewById(id);
      if (tvUserDreamCions == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      StrokeTextView tvUserLevel = rootView.findViewById(id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_nobility_info;
      TextView tvUserNobilityInfo = rootView.findViewById(id);
      if (tvUserNobilityInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_personalized_signature;
      TextView tvUserPersonalizedSignature = rootView.findViewById(id);
      if (tvUserPersonalizedSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_wealth;
      TextView tvUserWealth = rootView.findViewById(id);
      if (tvUserWealth == null) {
        break missingId;
      }

      // The root was already cast once above, so this second cast cannot fail. The new binding
      // holds the same object in both rootView and playerDetailContainor.
      return new X5PersonCenterBinding((X5HRelativeLayout) rootView, commonHeadView, flHeadtable,
          ivUserInfoEdit, ivUserOnlinestate, ivUserSex, ivUserVip, ivUserVipMore,
          llMRechargeDiamonds, llMRechargeDiamondsContainer, llUserBasicInfoContainer, llUserInfoEdit,
          llUserNobilityInfoContainer, llUserWealthInfoContainer, lnHeadtable, playerDetailContainor,
          playerDetailScrollView, rlUserBaseinfoContainer, strokeTvUserContribute, strokeTvUserWealth,
          tvRechargeDiamonds, tvUserDiamonds, tvUserDreamCions, tvUserLevel, tvUserNickName,
          tvUserNobilityInfo, tvUserPersonalizedSignature, tvUserWealth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
