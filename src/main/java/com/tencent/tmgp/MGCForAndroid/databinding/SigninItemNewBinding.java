/*
 * Binds the signin_item_new layout, a RelativeLayout holding gift text, several status images and
 * a background container. inflate creates the layout and passes the root to bind. bind resolves
 * each child in a fixed order, stops at the first absent one, and only then builds the binding, so
 * a returned instance never holds a null view. The root is exposed twice, through getRoot and
 * through signinItemContainer.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class SigninItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumberOrTime;

  @NonNull
  public final ImageView imgNobility;

  @NonNull
  public final ImageView imgSignTip;

  @NonNull
  public final ImageView imgTodaySignSpecialEffect;

  @NonNull
  public final RelativeLayout signInBg;

  @NonNull
  public final ImageView signInGift;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout signinItemContainer;

  @NonNull
  public final ImageView todayHasSignin;

  /**
   * Only bind calls this, and only after every argument has been found.
   */
  private SigninItemNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftName,
      @NonNull TextView giftNumberOrTime, @NonNull ImageView imgNobility,
      @NonNull ImageView imgSignTip, @NonNull ImageView imgTodaySignSpecialEffect,
      @NonNull RelativeLayout signInBg, @NonNull ImageView signInGift,
      @NonNull RelativeLayout signinItemContainer, @NonNull ImageView todayHasSignin) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftNumberOrTime = giftNumberOrTime;
    this.imgNobility = imgNobility;
    this.imgSignTip = imgSignTip;
    this.imgTodaySignSpecialEffect = imgTodaySignSpecialEffect;
    this.signInBg = signInBg;
    this.signInGift = signInGift;
    this.signinItemContainer = signinItemContainer;
    this.todayHasSignin = todayHasSignin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are dropped and the view stays detached.
    // Callers that need those attributes applied pass a parent through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached. If an id is missing, bind still throws, even
    // though addView has already added root to parent.
    return bind(root);
  }

  @NonNull
  public static SigninItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup, and the code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_number_or_time;
      TextView giftNumberOrTime = rootView.findViewById(id);
      if (giftNumberOrTime == null) {
        break missingId;
      }

      id = R.id.img_nobility;
      ImageView imgNobility = rootView.findViewById(id);
      if (imgNobility == null) {
        break missingId;
      }

      id = R.id.img_sign_tip;
      ImageView imgSignTip = rootView.findViewById(id);
      if (imgSignTip == null) {
        break missingId;
      }

      id = R.id.img_today_sign_special_effect;
      ImageView imgTodaySignSpecialEffect = rootView.findViewById(id);
      if (imgTodaySignSpecialEffect == null) {
        break missingId;
      }

      id = R.id.sign_in_bg;
      RelativeLayout signInBg = rootView.findViewById(id);
      if (signInBg == null) {
        break missingId;
      }

      id = R.id.sign_in_gift;
      ImageView signInGift = rootView.findViewById(id);
      if (signInGift == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the sign_in_gift value. This cast can fail only
      // with ClassCastException, never through the missing-view path.
      RelativeLayout signinItemContainer = (RelativeLayout) rootView;

      id = R.id.today_has_signin;
      ImageView todayHasSignin = rootView.findViewById(id);
      if (todayHasSignin == null) {
        break missingId;
      }

      return new SigninItemNewBinding((RelativeLayout) rootView, giftName, giftNumberOrTime,
          imgNobility, imgSignTip, imgTodaySignSpecialEffect, signInBg, signInGift,
          signinItemContainer, todayHasSignin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is an absent view, so
    // callers that catch it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
