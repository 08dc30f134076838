/*
 * Binds the x5_speak_quckly_view layout: inflate builds the tree and passes its root to bind. bind
 * finds three required child views, reuses the root as rlVideoChatFace, and stores them all in
 * final public fields. bind can also be called on a root inflated elsewhere, and it throws as soon
 * as one id is missing.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51gameapp.ui.view.chat.X5PointLinearLayout;
import com.h3d.x51gameapp.ui.view.chat.X5SpeakQuckilyViewPager;
import com.tencent.qqxwandroid.R;

public final class X5SpeakQucklyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5PointLinearLayout pllSpeakQuecklyPoint;

  /**
   * Set from the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlVideoChatFace;

  @NonNull
  public final View vSpeakQuecklyDivier;

  @NonNull
  public final X5SpeakQuckilyViewPager vpSpeakQuecklyContainer;

  private X5SpeakQucklyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull X5PointLinearLayout pllSpeakQuecklyPoint, @NonNull RelativeLayout rlVideoChatFace,
      @NonNull View vSpeakQuecklyDivier, @NonNull X5SpeakQuckilyViewPager vpSpeakQuecklyContainer) {
    this.rootView = rootView;
    this.pllSpeakQuecklyPoint = pllSpeakQuecklyPoint;
    this.rlVideoChatFace = rlVideoChatFace;
    this.vSpeakQuecklyDivier = vSpeakQuecklyDivier;
    this.vpSpeakQuecklyContainer = vpSpeakQuecklyContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SpeakQucklyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SpeakQucklyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.x5_speak_quckly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SpeakQucklyViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so an early break leaves the failing id here for the error
    // message.
    int id;
    missingId: {
      id = R.id.pll_speak_queckly_point;
      X5PointLinearLayout pllSpeakQuecklyPoint = ViewBindings.findChildViewById(rootView, id);
      if (pllSpeakQuecklyPoint == null) {
        break missingId;
      }

      // A cast, not a lookup; a root of another type throws ClassCastException before the divider
      // and pager are searched.
      RelativeLayout rlVideoChatFace = (RelativeLayout) rootView;

      id = R.id.v_speak_queckly_divier;
      View vSpeakQuecklyDivier = ViewBindings.findChildViewById(rootView, id);
      if (vSpeakQuecklyDivier == null) {
        break missingId;
      }

      id = R.id.vp_speak_queckly_container;
      X5SpeakQuckilyViewPager vpSpeakQuecklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpSpeakQuecklyContainer == null) {
        break missingId;
      }

      return new X5SpeakQucklyViewBinding((RelativeLayout) rootView, pllSpeakQuecklyPoint,
          rlVideoChatFace, vSpeakQuecklyDivier, vpSpeakQuecklyContainer);
    }
    // For example, if the point layout is found but the divider is not, id is
    // R.id.v_speak_queckly_divier and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
