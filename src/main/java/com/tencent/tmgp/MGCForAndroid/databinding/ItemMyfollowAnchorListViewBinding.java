/*
 * Binds the followed-anchor list item layout. inflate creates
 * R.layout.item_myfollow_anchor_list_view and hands its root to bind. bind finds seven child views
 * by id and stores them with the RelativeLayout root. One field, rlItemCommonListview, is filled
 * from the root itself rather than found by id. A missing id ends bind with a NullPointerException
 * naming the first absent one, so the private constructor only receives non-null views.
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

import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemMyfollowAnchorListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFollowList;

  /**
   * Declared with the project's IconIsPlayingView type, so the view under iv_anchor_idplaying_icon
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final IconIsPlayingView ivAnchorIdplayingIcon;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout lyNickArea;

  @NonNull
  public final RelativeLayout rlAnchorIsplayingIconContainor;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * looking up an id. Changing it changes the root.
   */
  @NonNull
  public final RelativeLayout rlItemCommonListview;

  @NonNull
  public final TextView tvAdapterAnchorNick;

  @NonNull
  public final TextView tvId;

  private ItemMyfollowAnchorListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFollowList, @NonNull IconIsPlayingView ivAnchorIdplayingIcon,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout lyNickArea,
      @NonNull RelativeLayout rlAnchorIsplayingIconContainor,
      @NonNull RelativeLayout rlItemCommonListview, @NonNull TextView tvAdapterAnchorNick,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.imgFollowList = imgFollowList;
    this.ivAnchorIdplayingIcon = ivAnchorIdplayingIcon;
    this.llFollow = llFollow;
    this.lyNickArea = lyNickArea;
    this.rlAnchorIsplayingIconContainor = rlAnchorIsplayingIconContainor;
    this.rlItemCommonListview = rlItemCommonListview;
    this.tvAdapterAnchorNick = tvAdapterAnchorNick;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that rlItemCommonListview refers to.
    return rootView;
  }

  @NonNull
  public static ItemMyfollowAnchorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no LayoutParams from a parent, so the caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyfollowAnchorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching builds fitting LayoutParams and keeps the
    // return value the root that bind needs. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_myfollow_anchor_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyfollowAnchorListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups follow a fixed order, and the first null one ends the block, so later ids are not
      // checked.
      id = R.id.img_follow_list;
      ImageView imgFollowList = rootView.findViewById(id);
      if (imgFollowList == null) {
        break missingId;
      }

      id = R.id.iv_anchor_idplaying_icon;
      IconIsPlayingView ivAnchorIdplayingIcon = rootView.findViewById(id);
      if (ivAnchorIdplayingIcon == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ly_nick_area;
      LinearLayout lyNickArea = rootView.findViewById(id);
      if (lyNickArea == null) {
        break missingId;
      }

      id = R.id.rl_anchor_isplaying_icon_containor;
      RelativeLayout rlAnchorIsplayingIconContainor = rootView.findViewById(id);
      if (rlAnchorIsplayingIconContainor == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so this field can never be missing. id still holds
      // rl_anchor_isplaying_icon_containor at this point, but it is read only after a later lookup
      // fails, and that lookup overwrites it first.
      RelativeLayout rlItemCommonListview = (RelativeLayout) rootView;

      id = R.id.tv_adapter_anchor_nick;
      TextView tvAdapterAnchorNick = rootView.findViewById(id);
      if (tvAdapterAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts refer to the same
      // view.
      return new ItemMyfollowAnchorListViewBinding((RelativeLayout) rootView, imgFollowList,
          ivAnchorIdplayingIcon, llFollow, lyNickArea, rlAnchorIsplayingIconContainor,
          rlItemCommonListview, tvAdapterAnchorNick, tvId);
    }
    // The message carries the resource name of the first missing id. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
