/*
 * Binds the user_info_show_layout view tree: the root, twelve plain child views and two nested
 * bindings built from found sub-views. inflate creates the tree from the resource and passes its
 * root to bind. bind looks up each id in a fixed order, and for the camera and online-state views
 * it hands the found view to that layout's own bind and keeps the returned binding instead of the
 * view. The first missing id stops the lookups and raises an exception naming it, so a returned
 * object has passed every null check.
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

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class UserInfoShowLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the view it was given to X5HRelativeLayout.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView imgHeadimg;

  @NonNull
  public final ImageView imgHeadimgBg;

  /**
   * Holds the result of PorttraitCameraLayoutBinding.bind on the view with id ll_camera_layout,
   * not that view itself.
   */
  @NonNull
  public final PorttraitCameraLayoutBinding llCameraLayout;

  @NonNull
  public final LinearLayout llEditOnlinestate;

  @NonNull
  public final LinearLayout llMNicknameEdit;

  @NonNull
  public final LinearLayout llMPersonalizedName;

  @NonNull
  public final LinearLayout llMPortrait;

  /**
   * Binding of the nested online-state layout; its own fields give the seven views inside it, and
   * its getRoot is the view with id ll_onlinestate_layout.
   */
  @NonNull
  public final UpdateOnlineStateLayoutBinding llOnlinestateLayout;

  @NonNull
  public final RelativeLayout lnHeadtable;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvMNickname;

  @NonNull
  public final TextView tvMPersonalNature;

  @NonNull
  public final TextView tvUserOnlinestate;

  @NonNull
  public final View uiBg;

  private UserInfoShowLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView imgHeadimg, @NonNull ImageView imgHeadimgBg,
      @NonNull PorttraitCameraLayoutBinding llCameraLayout,
      @NonNull LinearLayout llEditOnlinestate, @NonNull LinearLayout llMNicknameEdit,
      @NonNull LinearLayout llMPersonalizedName, @NonNull LinearLayout llMPortrait,
      @NonNull UpdateOnlineStateLayoutBinding llOnlinestateLayout,
      @NonNull RelativeLayout lnHeadtable, @NonNull TitleBar titlebar,
      @NonNull TextView tvMNickname, @NonNull TextView tvMPersonalNature,
      @NonNull TextView tvUserOnlinestate, @NonNull View uiBg) {
    this.rootView = rootView;
    this.imgHeadimg = imgHeadimg;
    this.imgHeadimgBg = imgHeadimgBg;
    this.llCameraLayout = llCameraLayout;
    this.llEditOnlinestate = llEditOnlinestate;
    this.llMNicknameEdit = llMNicknameEdit;
    this.llMPersonalizedName = llMPersonalizedName;
    this.llMPortrait = llMPortrait;
    this.llOnlinestateLayout = llOnlinestateLayout;
    this.lnHeadtable = lnHeadtable;
    this.titlebar = titlebar;
    this.tvMNickname = tvMNickname;
    this.tvMPersonalNature = tvMPersonalNature;
    this.tvUserOnlinestate = tvUserOnlinestate;
    this.uiBg = uiBg;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which is what bind must receive; attaching happens through addView.
    View root = inflater.inflate(R.layout.user_info_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one so that, on a break, it names the
    // view that failed; e.g. a missing img_headimg_bg is reported even if ui_bg is missing too.
    missingId: {
      id = R.id.img_headimg;
      ImageView imgHeadimg = rootView.findViewById(id);
      if (imgHeadimg == null) {
        break missingId;
      }

      id = R.id.img_headimg_bg;
      ImageView imgHeadimgBg = rootView.findViewById(id);
      if (imgHeadimgBg == null) {
        break missingId;
      }

      id = R.id.ll_camera_layout;
      // Looked up as a plain View because only the nested binding, built next, is stored.
      View llCameraLayout = rootView.findViewById(id);
      if (llCameraLayout == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything this call throws stops bind before ln_headtable
      // and the rest are checked; it leaves id unchanged.
      PorttraitCameraLayoutBinding binding_llCameraLayout = PorttraitCameraLayoutBinding.bind(llCameraLayout);

      id = R.id.ll_edit_onlinestate;
      LinearLayout llEditOnlinestate = rootView.findViewById(id);
      if (llEditOnlinestate == null) {
        break missingId;
      }

      id = R.id.ll_m_nickname_edit;
      LinearLayout llMNicknameEdit = rootView.findViewById(id);
      if (llMNicknameEdit == null) {
        break missingId;
      }

      id = R.id.ll_m_personalized_name;
      LinearLayout llMPersonalizedName = rootView.findViewById(id);
      if (llMPersonalizedName == null) {
        break missingId;
      }

      id = R.id.ll_m_portrait;
      LinearLayout llMPortrait = rootView.findViewById(id);
      if (llMPortrait == null) {
        break missingId;
      }

      id = R.id.ll_onlinestate_layout;
      // Same pattern as the camera view: the raw view is only passed on to the nested bind below.
      View llOnlinestateLayout = rootView.findViewById(id);
      if (llOnlinestateLayout == null) {
        break missingId;
      }
      // UpdateOnlineStateLayoutBinding.bind needs this view to be an X5HRelativeLayout holding all
      // seven of its children. Otherwise it throws ClassCastException, or a NullPointerException
      // naming the inner id rather than ll_onlinestate_layout.
      UpdateOnlineStateLayoutBinding binding_llOnlinestateLayout = UpdateOnlineStateLayoutBinding.bind(llOnlinestateLayout);

      id = R.id.ln_headtable;
      RelativeLayout lnHeadtable = rootView.findViewById(id);
      if (lnHeadtable == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_m_nickname;
      TextView tvMNickname = rootView.findViewById(id);
      if (tvMNickname == null) {
        break missingId;
      }

      id = R.id.tv_m_personal_nature;
      TextView tvMPersonalNature = rootView.findViewById(id);
      if (tvMPersonalNature == null) {
        break missingId;
      }

      id = R.id.tv_user_onlinestate;
      TextView tvUserOnlinestate = rootView.findViewById(id);
      if (tvUserOnlinestate == null) {
        break missingId;
      }

      id = R.id.ui_bg;
      View uiBg = rootView.findViewById(id);
      if (uiBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not an X5HRelativeLayout.
      return new UserInfoShowLayoutBinding((X5HRelativeLayout) rootView, imgHeadimg, imgHeadimgBg,
          binding_llCameraLayout, llEditOnlinestate, llMNicknameEdit, llMPersonalizedName,
          llMPortrait, binding_llOnlinestateLayout, lnHeadtable, titlebar, tvMNickname,
          tvMPersonalNature, tvUserOnlinestate, uiBg);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
