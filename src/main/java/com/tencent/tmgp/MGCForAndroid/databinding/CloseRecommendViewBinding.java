/*
 * Binds the close_recommend_view layout, whose RelativeLayout root contains fifteen referenced
 * children: a CommonAnchorPortraitView, a GridView, nested layouts, text and image views, and
 * plain View elements. inflate creates the tree unattached, optionally adds it to a parent and
 * passes it to bind. bind looks the children up in field order and throws on the first one absent,
 * so only a complete lookup reaches the private constructor. The declared field types, not the
 * name prefixes, decide what each reference offers: tvCancel is an ImageView, and rlBackGround and
 * svContent are LinearLayouts.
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

public final class CloseRecommendViewBinding implements ViewBinding {
  /**
   * Returned through getRoot, which narrows the ViewBinding return type to RelativeLayout so
   * callers need no cast.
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
   * Declared as plain View, so bind accepts any view class under this ID and the two viewFenxian
   * IDs.
   */
  @NonNull
  public final View viewDevider;

  @NonNull
  public final View viewFenxianLeft;

  @NonNull
  public final View viewFenxianRight;

  /**
   * Called only from bind after all fifteen lookups succeed; it stores each reference as passed.
   */
  private CloseRecommendViewBinding(@NonNull RelativeLayout rootView,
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
  public static CloseRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachToRoot stays false so
    // that root is the layout's own root, which bind expects. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.close_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseRecommendViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block to the throw below, with id still set to the failing
    // ID. For example, if gv_room_list is missing, only the first two views were found and the
    // other twelve are never searched.
    missingId: {
      id = R.id.common_head_view;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this ID but an incompatible class throws ClassCastException instead of reaching the null
      // check.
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

      // The cast to RelativeLayout means bind must be given this layout's root, not an arbitrary
      // ancestor that contains it.
      return new CloseRecommendViewBinding((RelativeLayout) rootView, commonHeadView, flCancel,
          gvRoomList, llAnchorArea, llContainer, rlBackGround, svContent, tvCancel, tvHaveFollow,
          tvNoFollow, tvTitle, txtNicknameAd, viewDevider, viewFenxianLeft, viewFenxianRight);
    }
    // getResourceName yields a name such as package:id/gv_room_list, so the message points at the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
