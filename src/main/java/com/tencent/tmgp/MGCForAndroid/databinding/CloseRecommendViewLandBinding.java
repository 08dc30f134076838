/*
 * Binds the close_recommend_view_land layout with the same fifteen child references, field types
 * and lookup order as CloseRecommendViewBinding in this document; only the inflated layout
 * resource differs. inflate creates the tree without attaching, adds it to a parent on request and
 * hands it to bind. bind throws on the first missing child and otherwise builds the binding
 * through the private constructor. Because bind checks IDs and the root's class, not which layout
 * file was used, any RelativeLayout root carrying all fifteen IDs binds here, including one
 * inflated from the portrait layout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class CloseRecommendViewLandBinding implements ViewBinding {
  /**
   * Private root, exposed as a RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final RelativeLayout flCancel;

  @NonNull
  public final GridView gvRoomList;

  @NonNull
  public final LinearLayout llAnchorArea;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout rlBackGround;

  @NonNull
  public final LinearLayout svContent;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvHaveFollow;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtNicknameAd;

  /**
   * A plain View reference, so any view class under view_devider satisfies bind; the same holds
   * for the two viewFenxian fields.
   */
  @NonNull
  public final View viewDevider;

  @NonNull
  public final View viewFenxianLeft;

  @NonNull
  public final View viewFenxianRight;

  /**
   * Only bind constructs instances, and only once every reference is non-null.
   */
  private CloseRecommendViewLandBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RelativeLayout flCancel,
      @NonNull GridView gvRoomList, @NonNull LinearLayout llAnchorArea,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout rlBackGround,
      @NonNull LinearLayout svContent, @NonNull ImageView tvCancel, @NonNull TextView tvHaveFollow,
      @NonNull TextView tvNoFollow, @NonNull TextView tvTitle, @NonNull TextView txtNicknameAd,
      @NonNull View viewDevider, @NonNull View viewFenxianLeft, @NonNull View viewFenxianRight) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.flCancel = flCancel;
    this.gvRoomList = gvRoomList;
    this.llAnchorArea = llAnchorArea;
    this.llContainer = llContainer;
    this.rlBackGround = rlBackGround;
    this.svContent = svContent;
    this.tvCancel = tvCancel;
    this.tvHaveFollow = tvHaveFollow;
    this.tvNoFollow = tvNoFollow;
    this.tvTitle = tvTitle;
    this.txtNicknameAd = txtNicknameAd;
    this.viewDevider = viewDevider;
    this.viewFenxianLeft = viewFenxianLeft;
    this.viewFenxianRight = viewFenxianRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseRecommendViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseRecommendViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind gets the inflated root itself; attaching is done by
    // addView below, which throws a NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.close_recommend_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseRecommendViewLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the constructor call; the throw after it then reports
    // whichever ID id last held. For example, a missing tv_cancel leaves id at R.id.tv_cancel
    // after seven successful lookups.
    missingId: {
      id = R.id.common_head_view;
      // A view found under this ID but not assignable to the declared type fails with
      // ClassCastException at this assignment, before any null check.
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      RelativeLayout flCancel = rootView.findViewById(id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.gv_room_list;
      GridView gvRoomList = rootView.findViewById(id);
      if (gvRoomList == null) {
        break missingId;
      }

      id = R.id.ll_anchor_area;
      LinearLayout llAnchorArea = rootView.findViewById(id);
      if (llAnchorArea == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_back_ground;
      LinearLayout rlBackGround = rootView.findViewById(id);
      if (rlBackGround == null) {
        break missingId;
      }

      id = R.id.sv_content;
      LinearLayout svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_nickname_ad;
      TextView txtNicknameAd = rootView.findViewById(id);
      if (txtNicknameAd == null) {
        break missingId;
      }

      id = R.id.view_devider;
      View viewDevider = rootView.findViewById(id);
      if (viewDevider == null) {
        break missingId;
      }

      id = R.id.view_fenxian_left;
      View viewFenxianLeft = rootView.findViewById(id);
      if (viewFenxianLeft == null) {
        break missingId;
      }

      id = R.id.view_fenxian_right;
      View viewFenxianRight = rootView.findViewById(id);
      if (viewFenxianRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though all children were found.
      return new CloseRecommendViewLandBinding((RelativeLayout) rootView, commonHeadView, flCancel,
          gvRoomList, llAnchorArea, llContainer, rlBackGround, svContent, tvCancel, tvHaveFollow,
          tvNoFollow, tvTitle, txtNicknameAd, viewDevider, viewFenxianLeft, viewFenxianRight);
    }
    // Converts the failing numeric ID into its resource entry name so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
