/*
 * Binds the speak_quckly_view layout: a RelativeLayout root containing a PointLinearLayout, a
 * divider view and a SpeakQuckilyViewPager. inflate creates the layout, and bind looks up the
 * three children by id. The root also serves as rlVideoChatFace, and bind returns an immutable
 * holder. A missing child stops bind with a NullPointerException naming that id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.PointLinearLayout;
import com.h3d.qqx5.ui.view.chat.SpeakQuckilyViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SpeakQucklyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PointLinearLayout pllSpeakQuecklyPoint;

  /**
   * Not a child: bind assigns the root itself here, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlVideoChatFace;

  @NonNull
  public final View vSpeakQuecklyDivier;

  @NonNull
  public final SpeakQuckilyViewPager vpSpeakQuecklyContainer;

  private SpeakQucklyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PointLinearLayout pllSpeakQuecklyPoint, @NonNull RelativeLayout rlVideoChatFace,
      @NonNull View vSpeakQuecklyDivier, @NonNull SpeakQuckilyViewPager vpSpeakQuecklyContainer) {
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
  public static SpeakQucklyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakQucklyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.speak_quckly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakQucklyViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the first missing view.
    // The rlVideoChatFace step sets no id because it cannot fail that way.
    int id;
    missingId: {
      id = R.id.pll_speak_queckly_point;
      PointLinearLayout pllSpeakQuecklyPoint = rootView.findViewById(id);
      if (pllSpeakQuecklyPoint == null) {
        break missingId;
      }

      RelativeLayout rlVideoChatFace = (RelativeLayout) rootView;

      id = R.id.v_speak_queckly_divier;
      View vSpeakQuecklyDivier = rootView.findViewById(id);
      if (vSpeakQuecklyDivier == null) {
        break missingId;
      }

      id = R.id.vp_speak_queckly_container;
      SpeakQuckilyViewPager vpSpeakQuecklyContainer = rootView.findViewById(id);
      if (vpSpeakQuecklyContainer == null) {
        break missingId;
      }

      // The first argument and rlVideoChatFace both come from the same cast of rootView.
      return new SpeakQucklyViewBinding((RelativeLayout) rootView, pllSpeakQuecklyPoint,
          rlVideoChatFace, vSpeakQuecklyDivier, vpSpeakQuecklyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
