/*
 * Binds a sign_reward_box tree to three ImageView fields and its RelativeLayout root. Both inflate
 * overloads end in bind, which looks the three images up by id in a fixed order. bind returns a
 * binding only when all three exist; otherwise it throws, naming the first missing id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class SignRewardBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackGroundGif;

  @NonNull
  public final ImageView ivRewardGift;

  @NonNull
  public final ImageView ivRewardSigned;

  /**
   * Private, and called only from bind. All three view parameters are ImageView, so reordering the
   * arguments in bind would compile but point fields at the wrong images.
   */
  private SignRewardBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackGroundGif, @NonNull ImageView ivRewardGift,
      @NonNull ImageView ivRewardSigned) {
    this.rootView = rootView;
    this.ivBackGroundGif = ivBackGroundGif;
    this.ivRewardGift = ivRewardGift;
    this.ivRewardSigned = ivRewardSigned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignRewardBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignRewardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_reward_box, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRewardBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup. If iv_back_ground_gif and iv_reward_gift exist but
      // iv_reward_signed does not, the third lookup returns null, the break fires, and the message
      // names iv_reward_signed.
      id = R.id.iv_back_ground_gif;
      ImageView ivBackGroundGif = rootView.findViewById(id);
      if (ivBackGroundGif == null) {
        break missingId;
      }

      id = R.id.iv_reward_gift;
      ImageView ivRewardGift = rootView.findViewById(id);
      if (ivRewardGift == null) {
        break missingId;
      }

      id = R.id.iv_reward_signed;
      ImageView ivRewardSigned = rootView.findViewById(id);
      if (ivRewardSigned == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException.
      return new SignRewardBoxBinding((RelativeLayout) rootView, ivBackGroundGif, ivRewardGift,
          ivRewardSigned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
