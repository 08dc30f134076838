/*
 * Binds the frame_pay_nickname layout into an existing parent instead of creating a standalone
 * root. inflate adds the layout's views to parent and then binds parent itself, so getRoot returns
 * the caller's container. bind finds seven child views by ID: an avatar image, three text views, a
 * linear layout, a grid and a frame. It builds the binding only when all seven are present.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.AnimImageView;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePayNicknameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView payNicknameAlias;

  @NonNull
  public final AnimImageView payNicknameAvatar;

  @NonNull
  public final LinearLayout payNicknameLayout;

  @NonNull
  public final TextView payNicknameName;

  @NonNull
  public final GridLayout payNicknamePrice;

  @NonNull
  public final TextView payNicknameSubmit;

  @NonNull
  public final FrameLayout payNicknameWear;

  private FramePayNicknameBinding(@NonNull View rootView, @NonNull TextView payNicknameAlias,
      @NonNull AnimImageView payNicknameAvatar, @NonNull LinearLayout payNicknameLayout,
      @NonNull TextView payNicknameName, @NonNull GridLayout payNicknamePrice,
      @NonNull TextView payNicknameSubmit, @NonNull FrameLayout payNicknameWear) {
    this.rootView = rootView;
    this.payNicknameAlias = payNicknameAlias;
    this.payNicknameAvatar = payNicknameAvatar;
    this.payNicknameLayout = payNicknameLayout;
    this.payNicknameName = payNicknameName;
    this.payNicknamePrice = payNicknamePrice;
    this.payNicknameSubmit = payNicknameSubmit;
    this.payNicknameWear = payNicknameWear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePayNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent".
    // Everything below assumes the new views land inside parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.frame_pay_nickname, parent);
    // The search starts from parent, and existing children come before the newly appended views in
    // traversal order. So a view with the same ID already in parent would be bound instead of the
    // new one.
    return bind(parent);
  }

  @NonNull
  public static FramePayNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the last lookup, so after a break it names the view that was
    // missing. For example, a layout without pay_nickname_price exits at that check, and the
    // message names that resource.
    missingId: {
      id = R.id.pay_nickname_alias;
      TextView payNicknameAlias = (TextView) rootView.findViewById(id);
      if (payNicknameAlias == null) {
        break missingId;
      }

      id = R.id.pay_nickname_avatar;
      AnimImageView payNicknameAvatar = (AnimImageView) rootView.findViewById(id);
      if (payNicknameAvatar == null) {
        break missingId;
      }

      id = R.id.pay_nickname_layout;
      LinearLayout payNicknameLayout = (LinearLayout) rootView.findViewById(id);
      if (payNicknameLayout == null) {
        break missingId;
      }

      id = R.id.pay_nickname_name;
      TextView payNicknameName = (TextView) rootView.findViewById(id);
      if (payNicknameName == null) {
        break missingId;
      }

      id = R.id.pay_nickname_price;
      GridLayout payNicknamePrice = (GridLayout) rootView.findViewById(id);
      if (payNicknamePrice == null) {
        break missingId;
      }

      id = R.id.pay_nickname_submit;
      TextView payNicknameSubmit = (TextView) rootView.findViewById(id);
      if (payNicknameSubmit == null) {
        break missingId;
      }

      id = R.id.pay_nickname_wear;
      FrameLayout payNicknameWear = (FrameLayout) rootView.findViewById(id);
      if (payNicknameWear == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The constructor argument order must match
      // its parameter list, because three of the arguments are TextViews.
      return new FramePayNicknameBinding(rootView, payNicknameAlias, payNicknameAvatar,
          payNicknameLayout, payNicknameName, payNicknamePrice, payNicknameSubmit, payNicknameWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
