/*
 * Binds the views of the x5_social_msg_inner_expre_view layout to typed fields. Both inflate paths
 * finish in bind, which looks up three required children in a fixed order and throws, naming the
 * first absent id. The root LinearLayout is exposed both through getRoot and as
 * llMsgInnerExpreViewParent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5InnerViewPager;
import com.tencent.qqxwandroid.R;

public final class X5SocialMsgInnerExpreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5InnerViewPager hpInnerPanel;

  @NonNull
  public final LinearLayout llBottomParent;

  @NonNull
  public final LinearLayout llMsgInnerExpreViewParent;

  @NonNull
  public final RecyclerView rvImgView;

  private X5SocialMsgInnerExpreViewBinding(@NonNull LinearLayout rootView,
      @NonNull X5InnerViewPager hpInnerPanel, @NonNull LinearLayout llBottomParent,
      @NonNull LinearLayout llMsgInnerExpreViewParent, @NonNull RecyclerView rvImgView) {
    this.rootView = rootView;
    this.hpInnerPanel = hpInnerPanel;
    this.llBottomParent = llBottomParent;
    this.llMsgInnerExpreViewParent = llMsgInnerExpreViewParent;
    this.rvImgView = rvImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialMsgInnerExpreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialMsgInnerExpreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params. attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.x5_social_msg_inner_expre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialMsgInnerExpreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hp_inner_panel;
      X5InnerViewPager hpInnerPanel = ViewBindings.findChildViewById(rootView, id);
      if (hpInnerPanel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_parent;
      LinearLayout llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      // The root itself is this field, so it is cast, not searched for. A root that is not a
      // LinearLayout throws ClassCastException before rv_imgView is checked.
      LinearLayout llMsgInnerExpreViewParent = (LinearLayout) rootView;

      id = R.id.rv_imgView;
      RecyclerView rvImgView = ViewBindings.findChildViewById(rootView, id);
      if (rvImgView == null) {
        break missingId;
      }

      // Only reached once hp_inner_panel, ll_bottom_parent and rv_imgView were all found.
      return new X5SocialMsgInnerExpreViewBinding((LinearLayout) rootView, hpInnerPanel,
          llBottomParent, llMsgInnerExpreViewParent, rvImgView);
    }
    // id still holds the failed lookup. With rv_imgView missing, the first two checks passed and
    // the message names rv_imgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
