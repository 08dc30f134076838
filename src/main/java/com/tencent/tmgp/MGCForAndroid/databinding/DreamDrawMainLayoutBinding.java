/*
 * Wraps the views of the dream_draw_main_layout resource in typed final fields so callers reach
 * ten child views without repeated lookups. Either inflate overload loads the layout unattached,
 * adds it to a parent only when asked, and passes the root to bind. bind finds each child by ID in
 * a fixed order and builds the instance. If any lookup returns null, it throws a
 * NullPointerException naming that resource, so a returned binding never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and never change which views they point to.
 */
public final class DreamDrawMainLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout lnRecord;

  @NonNull
  public final LinearLayout lnRule;

  @NonNull
  public final RelativeLayout rlGonggaoMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvDrawBalance;

  @NonNull
  public final View vLock;

  @NonNull
  public final View vMask;

  private DreamDrawMainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull X5ImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull LinearLayout lnRecord, @NonNull LinearLayout lnRule,
      @NonNull RelativeLayout rlGonggaoMain, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvRewards, @NonNull TextView tvDrawBalance, @NonNull View vLock,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.lnRecord = lnRecord;
    this.lnRule = lnRule;
    this.rlGonggaoMain = rlGonggaoMain;
    this.rlMain = rlMain;
    this.rvRewards = rvRewards;
    this.tvDrawBalance = tvDrawBalance;
    this.vLock = vLock;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamDrawMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created without a container to
    // resolve its XML layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, and adds the root
    // afterwards. Inflating with attach true would return the parent instead of the layout root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dream_draw_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawMainLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Because id is set before each lookup, it still holds the failing ID after a break. For
    // example, if rl_main is absent, id equals R.id.rl_main and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_close;
      X5ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ln_record;
      LinearLayout lnRecord = rootView.findViewById(id);
      if (lnRecord == null) {
        break missingId;
      }

      id = R.id.ln_rule;
      LinearLayout lnRule = rootView.findViewById(id);
      if (lnRule == null) {
        break missingId;
      }

      id = R.id.rl_gonggao_main;
      RelativeLayout rlGonggaoMain = rootView.findViewById(id);
      if (rlGonggaoMain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = rootView.findViewById(id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tv_draw_balance;
      TextView tvDrawBalance = rootView.findViewById(id);
      if (tvDrawBalance == null) {
        break missingId;
      }

      id = R.id.v_lock;
      View vLock = rootView.findViewById(id);
      if (vLock == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new DreamDrawMainLayoutBinding((RelativeLayout) rootView, ivClose, llClose, lnRecord,
          lnRule, rlGonggaoMain, rlMain, rvRewards, tvDrawBalance, vLock, vMask);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
