/*
 * Binds the x5_long_press_view layout into typed fields: the RelativeLayout root, two ImageView,
 * six LinearLayout children and one nested RelativeLayout. inflate builds the tree detached,
 * attaches it to the parent only on request and calls bind, which looks each child up by id in a
 * fixed order. lnView is not looked up but is the root itself, so lnView and getRoot return the
 * same object. Any absent child stops bind with a NullPointerException naming that child.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5LongPressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ImageView ivJiantouTop;

  @NonNull
  public final LinearLayout lnFuzhi;

  @NonNull
  public final LinearLayout lnJubao;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LinearLayout lnTingtong;

  @NonNull
  public final RelativeLayout lnView;

  @NonNull
  public final LinearLayout lnYangsheng;

  @NonNull
  public final LinearLayout lnZhuanwenzi;

  @NonNull
  public final RelativeLayout rlMain;

  private X5LongPressViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJiantou,
      @NonNull ImageView ivJiantouTop, @NonNull LinearLayout lnFuzhi,
      @NonNull LinearLayout lnJubao, @NonNull LinearLayout lnMain,
      @NonNull LinearLayout lnTingtong, @NonNull RelativeLayout lnView,
      @NonNull LinearLayout lnYangsheng, @NonNull LinearLayout lnZhuanwenzi,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivJiantou = ivJiantou;
    this.ivJiantouTop = ivJiantouTop;
    this.lnFuzhi = lnFuzhi;
    this.lnJubao = lnJubao;
    this.lnMain = lnMain;
    this.lnTingtong = lnTingtong;
    this.lnView = lnView;
    this.lnYangsheng = lnYangsheng;
    this.lnZhuanwenzi = lnZhuanwenzi;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LongPressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LongPressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so it returns this layout's root rather than the parent.
    // The parent only shapes layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.x5_long_press_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LongPressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.iv_jiantou_top;
      ImageView ivJiantouTop = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantouTop == null) {
        break missingId;
      }

      id = R.id.ln_fuzhi;
      LinearLayout lnFuzhi = ViewBindings.findChildViewById(rootView, id);
      if (lnFuzhi == null) {
        break missingId;
      }

      id = R.id.ln_jubao;
      LinearLayout lnJubao = ViewBindings.findChildViewById(rootView, id);
      if (lnJubao == null) {
        break missingId;
      }

      id = R.id.ln_main;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.ln_tingtong;
      LinearLayout lnTingtong = ViewBindings.findChildViewById(rootView, id);
      if (lnTingtong == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so this step cannot break out of the
      // block. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout lnView = (RelativeLayout) rootView;

      id = R.id.ln_yangsheng;
      LinearLayout lnYangsheng = ViewBindings.findChildViewById(rootView, id);
      if (lnYangsheng == null) {
        break missingId;
      }

      id = R.id.ln_zhuanwenzi;
      LinearLayout lnZhuanwenzi = ViewBindings.findChildViewById(rootView, id);
      if (lnZhuanwenzi == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // rootView and lnView are passed as separate arguments but hold the same object.
      return new X5LongPressViewBinding((RelativeLayout) rootView, ivJiantou, ivJiantouTop, lnFuzhi,
          lnJubao, lnMain, lnTingtong, lnView, lnYangsheng, lnZhuanwenzi, rlMain);
    }
    // For example, if ln_main is missing, the four earlier lookups succeed, id holds ln_main and
    // the message ends with its resource name; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
