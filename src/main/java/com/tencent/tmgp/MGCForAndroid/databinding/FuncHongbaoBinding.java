/*
 * Gives typed access to the views of the func_hongbao layout, so callers don't have to look them
 * up one by one. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each required child by ID, stops at the first one that is absent, and otherwise hands them all
 * to the private constructor. A binding is therefore either complete or never returned.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.hongbao.HongbaoSelectTypeView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FuncHongbaoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same root object in hongbaoContent too, so the two
   * fields are one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hongbaoContent;

  @NonNull
  public final RecyclerView hongbaoList;

  @NonNull
  public final LinearLayout hongbaoMode;

  @NonNull
  public final HongbaoSelectTypeView hongbaoModeDelay;

  @NonNull
  public final HongbaoSelectTypeView hongbaoModeNow;

  @NonNull
  public final ImageView hongbaoQa;

  @NonNull
  public final ImageView hongbaoSend;

  @NonNull
  public final TextView hongbaoTrigger;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check.
   */
  private FuncHongbaoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hongbaoContent,
      @NonNull RecyclerView hongbaoList, @NonNull LinearLayout hongbaoMode,
      @NonNull HongbaoSelectTypeView hongbaoModeDelay,
      @NonNull HongbaoSelectTypeView hongbaoModeNow, @NonNull ImageView hongbaoQa,
      @NonNull ImageView hongbaoSend, @NonNull TextView hongbaoTrigger) {
    this.rootView = rootView;
    this.hongbaoContent = hongbaoContent;
    this.hongbaoList = hongbaoList;
    this.hongbaoMode = hongbaoMode;
    this.hongbaoModeDelay = hongbaoModeDelay;
    this.hongbaoModeNow = hongbaoModeNow;
    this.hongbaoQa = hongbaoQa;
    this.hongbaoSend = hongbaoSend;
    this.hongbaoTrigger = hongbaoTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuncHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FuncHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while still letting it use the
    // parent's layout parameters. Attaching is left to the explicit addView below, and only
    // happens when asked for.
    View root = inflater.inflate(R.layout.func_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncHongbaoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the ID
    // that failed, and the code after the block reports it.
    missingId: {
      // The root is the content container, so it is cast rather than looked up. A root of another
      // type fails here with ClassCastException before any lookup runs.
      LinearLayout hongbaoContent = (LinearLayout) rootView;

      id = R.id.hongbao_list;
      RecyclerView hongbaoList = rootView.findViewById(id);
      if (hongbaoList == null) {
        break missingId;
      }

      id = R.id.hongbao_mode;
      LinearLayout hongbaoMode = rootView.findViewById(id);
      if (hongbaoMode == null) {
        break missingId;
      }

      id = R.id.hongbao_mode_delay;
      HongbaoSelectTypeView hongbaoModeDelay = rootView.findViewById(id);
      if (hongbaoModeDelay == null) {
        break missingId;
      }

      id = R.id.hongbao_mode_now;
      HongbaoSelectTypeView hongbaoModeNow = rootView.findViewById(id);
      if (hongbaoModeNow == null) {
        break missingId;
      }

      id = R.id.hongbao_qa;
      ImageView hongbaoQa = rootView.findViewById(id);
      if (hongbaoQa == null) {
        break missingId;
      }

      id = R.id.hongbao_send;
      ImageView hongbaoSend = rootView.findViewById(id);
      if (hongbaoSend == null) {
        break missingId;
      }

      id = R.id.hongbao_trigger;
      TextView hongbaoTrigger = rootView.findViewById(id);
      if (hongbaoTrigger == null) {
        break missingId;
      }

      return new FuncHongbaoBinding((LinearLayout) rootView, hongbaoContent, hongbaoList,
          hongbaoMode, hongbaoModeDelay, hongbaoModeNow, hongbaoQa, hongbaoSend, hongbaoTrigger);
    }
    // For example, if hongbao_mode is absent, the hongbao_list lookup has already passed, id
    // equals R.id.hongbao_mode, and the message ends with that resource's name, in
    // package:id/hongbao_mode form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
