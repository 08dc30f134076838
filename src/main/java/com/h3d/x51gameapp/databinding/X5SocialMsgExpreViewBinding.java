/*
 * Binds the views of the x5_social_msg_expre_view layout to typed fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or calls bind on a view tree it already holds. bind
 * looks up each required child by id in a fixed order. It builds the holder only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. The root FrameLayout is
 * kept twice: as the private root returned by getRoot and as the public flRootView.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51gameapp.ui.view.social.chat_detail.expression.X5SocialMsgFaceTypeRecycleView;
import com.tencent.qqxwandroid.R;

public final class X5SocialMsgExpreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDelParent;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because the child
   * lookup only searches below the root.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final X5HViewPager hpExprePanel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottomParent;

  @NonNull
  public final LinearLayout llMsgExpireViewDeleteParent;

  @NonNull
  public final X5SocialMsgFaceTypeRecycleView smetrvExpreTypeView;

  @NonNull
  public final View viewExpreViewBg;

  private X5SocialMsgExpreViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDelParent, @NonNull FrameLayout flRootView,
      @NonNull X5HViewPager hpExprePanel, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llBottomParent, @NonNull LinearLayout llMsgExpireViewDeleteParent,
      @NonNull X5SocialMsgFaceTypeRecycleView smetrvExpreTypeView, @NonNull View viewExpreViewBg) {
    this.rootView = rootView;
    this.flDelParent = flDelParent;
    this.flRootView = flRootView;
    this.hpExprePanel = hpExprePanel;
    this.ivDelete = ivDelete;
    this.llBottomParent = llBottomParent;
    this.llMsgExpireViewDeleteParent = llMsgExpireViewDeleteParent;
    this.smetrvExpreTypeView = smetrvExpreTypeView;
    this.viewExpreViewBg = viewExpreViewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialMsgExpreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container params, so whoever adds the
    // view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialMsgExpreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds layout params from it
    // without adding the view. Adding happens just below, and only when asked. With attachToParent
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.x5_social_msg_expre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialMsgExpreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_del_parent;
      FrameLayout flDelParent = ViewBindings.findChildViewById(rootView, id);
      if (flDelParent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException, not with the missing-view message.
      FrameLayout flRootView = (FrameLayout) rootView;

      id = R.id.hp_expre_panel;
      X5HViewPager hpExprePanel = ViewBindings.findChildViewById(rootView, id);
      if (hpExprePanel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom_parent;
      LinearLayout llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.ll_msg_expire_view_delete_parent;
      LinearLayout llMsgExpireViewDeleteParent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgExpireViewDeleteParent == null) {
        break missingId;
      }

      id = R.id.smetrv_expre_type_view;
      X5SocialMsgFaceTypeRecycleView smetrvExpreTypeView = ViewBindings.findChildViewById(rootView, id);
      if (smetrvExpreTypeView == null) {
        break missingId;
      }

      id = R.id.view_expre_view_bg;
      View viewExpreViewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewExpreViewBg == null) {
        break missingId;
      }

      // Reached only after all seven child lookups returned non-null, so every @NonNull field is
      // set.
      return new X5SocialMsgExpreViewBinding((FrameLayout) rootView, flDelParent, flRootView,
          hpExprePanel, ivDelete, llBottomParent, llMsgExpireViewDeleteParent, smetrvExpreTypeView,
          viewExpreViewBg);
    }
    // Only a break reaches here, so id holds the lookup that failed. For example, if iv_delete is
    // absent, the two earlier lookups succeeded, the later ids are never checked, and the message
    // carries iv_delete's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
