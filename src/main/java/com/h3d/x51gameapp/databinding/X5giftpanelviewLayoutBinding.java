/*
 * Gives typed access to the gift panel view layout: three LinearLayouts, a plain View and an
 * X5HViewPager under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * looks each child up by id and stops at the first miss with an exception naming it.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.qqxwandroid.R;

public final class X5giftpanelviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout lnGiftMian;

  @NonNull
  public final LinearLayout lnGiftPanel;

  /**
   * Typed only as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vGiftClick;

  @NonNull
  public final X5HViewPager vpGiftSelect;

  private X5giftpanelviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDian, @NonNull LinearLayout lnGiftMian,
      @NonNull LinearLayout lnGiftPanel, @NonNull View vGiftClick,
      @NonNull X5HViewPager vpGiftSelect) {
    this.rootView = rootView;
    this.llDian = llDian;
    this.lnGiftMian = lnGiftMian;
    this.lnGiftPanel = lnGiftPanel;
    this.vGiftClick = vGiftClick;
    this.vpGiftSelect = vpGiftSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5giftpanelviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5giftpanelviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned; attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.x5giftpanelview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5giftpanelviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order ll_dian, ln_gift_mian, ln_gift_panel, v_gift_click,
      // vp_gift_select; when several are missing, only the earliest is reported.
      id = R.id.ll_dian;
      LinearLayout llDian = ViewBindings.findChildViewById(rootView, id);
      if (llDian == null) {
        break missingId;
      }

      id = R.id.ln_gift_mian;
      LinearLayout lnGiftMian = ViewBindings.findChildViewById(rootView, id);
      if (lnGiftMian == null) {
        break missingId;
      }

      id = R.id.ln_gift_panel;
      LinearLayout lnGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnGiftPanel == null) {
        break missingId;
      }

      id = R.id.v_gift_click;
      View vGiftClick = ViewBindings.findChildViewById(rootView, id);
      if (vGiftClick == null) {
        break missingId;
      }

      id = R.id.vp_gift_select;
      X5HViewPager vpGiftSelect = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftSelect == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise, even when
      // every child was found.
      return new X5giftpanelviewLayoutBinding((RelativeLayout) rootView, llDian, lnGiftMian,
          lnGiftPanel, vGiftClick, vpGiftSelect);
    }
    // Reached only by a break, so id is the id of the failed lookup; a missing vp_gift_select
    // gives a message ending in id/vp_gift_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
