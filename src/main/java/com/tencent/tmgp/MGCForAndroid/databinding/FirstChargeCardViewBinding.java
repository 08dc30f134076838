/*
 * Gives typed access to the views of the first charge card view layout. inflate creates the tree
 * from its layout resource, and bind resolves twelve required descendants by ID plus the root,
 * which fills both rootView and rlFirstChargeRoot. Field prefixes do not always match the declared
 * types: some tv-prefixed fields are an ImageView, a ListView and a LinearLayout, and
 * flFirstChargeCardClose is a RelativeLayout, so rely on the declarations. bind stops at the first
 * view that is absent and throws a NullPointerException naming it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FirstChargeCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout; the cast in bind must match the widget in the layout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flFirstChargeCardClose;

  @NonNull
  public final ImageView ivFirstChargeCardTaitou;

  @NonNull
  public final RelativeLayout rlFirstChargeCardInfo;

  @NonNull
  public final FrameLayout rlFirstChargeCardInfoContainer;

  @NonNull
  public final RelativeLayout rlFirstChargeRoot;

  @NonNull
  public final TextView tvFirstChargeCardActiveTime;

  @NonNull
  public final TextView tvFirstChargeCardActiveTime1;

  /**
   * An ImageView, as declared; in the same way tvFirstChargeCardListview is a ListView and
   * tvFirstChargeCardLl is a LinearLayout.
   */
  @NonNull
  public final ImageView tvFirstChargeCardClose;

  @NonNull
  public final TextView tvFirstChargeCardDesc;

  @NonNull
  public final ListView tvFirstChargeCardListview;

  @NonNull
  public final LinearLayout tvFirstChargeCardLl;

  @NonNull
  public final TextView tvFirstChargeCardToBuy;

  /**
   * Bound from R.id.view and held as a plain View, with no narrower type.
   */
  @NonNull
  public final View view;

  private FirstChargeCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flFirstChargeCardClose, @NonNull ImageView ivFirstChargeCardTaitou,
      @NonNull RelativeLayout rlFirstChargeCardInfo,
      @NonNull FrameLayout rlFirstChargeCardInfoContainer,
      @NonNull RelativeLayout rlFirstChargeRoot,
      @NonNull TextView tvFirstChargeCardActiveTime, @NonNull TextView tvFirstChargeCardActiveTime1,
      @NonNull ImageView tvFirstChargeCardClose, @NonNull TextView tvFirstChargeCardDesc,
      @NonNull ListView tvFirstChargeCardListview, @NonNull LinearLayout tvFirstChargeCardLl,
      @NonNull TextView tvFirstChargeCardToBuy, @NonNull View view) {
    this.rootView = rootView;
    this.flFirstChargeCardClose = flFirstChargeCardClose;
    this.ivFirstChargeCardTaitou = ivFirstChargeCardTaitou;
    this.rlFirstChargeCardInfo = rlFirstChargeCardInfo;
    this.rlFirstChargeCardInfoContainer = rlFirstChargeCardInfoContainer;
    this.rlFirstChargeRoot = rlFirstChargeRoot;
    this.tvFirstChargeCardActiveTime = tvFirstChargeCardActiveTime;
    this.tvFirstChargeCardActiveTime1 = tvFirstChargeCardActiveTime1;
    this.tvFirstChargeCardClose = tvFirstChargeCardClose;
    this.tvFirstChargeCardDesc = tvFirstChargeCardDesc;
    this.tvFirstChargeCardListview = tvFirstChargeCardListview;
    this.tvFirstChargeCardLl = tvFirstChargeCardLl;
    this.tvFirstChargeCardToBuy = tvFirstChargeCardToBuy;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstChargeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the layout file are not applied and
    // the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstChargeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; bind then receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.first_charge_card_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstChargeCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names the view that
    // was not found.
    missingId: {
      id = R.id.fl_first_charge_card_close;
      RelativeLayout flFirstChargeCardClose = (RelativeLayout) rootView.findViewById(id);
      if (flFirstChargeCardClose == null) {
        break missingId;
      }

      id = R.id.iv_first_charge_card_taitou;
      ImageView ivFirstChargeCardTaitou = (ImageView) rootView.findViewById(id);
      if (ivFirstChargeCardTaitou == null) {
        break missingId;
      }

      id = R.id.rl_first_charge_card_info;
      RelativeLayout rlFirstChargeCardInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlFirstChargeCardInfo == null) {
        break missingId;
      }

      id = R.id.rl_first_charge_card_info_container;
      FrameLayout rlFirstChargeCardInfoContainer = (FrameLayout) rootView.findViewById(id);
      if (rlFirstChargeCardInfoContainer == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be missing; a root that is not a
      // RelativeLayout fails this cast instead.
      RelativeLayout rlFirstChargeRoot = (RelativeLayout) rootView;

      id = R.id.tv_first_charge_card_active_time;
      TextView tvFirstChargeCardActiveTime = (TextView) rootView.findViewById(id);
      if (tvFirstChargeCardActiveTime == null) {
        break missingId;
      }

      // A separate ID from tv_first_charge_card_active_time, and required in the same way; if both
      // are missing, only the first is reported.
      id = R.id.tv_first_charge_card_active_time1;
      TextView tvFirstChargeCardActiveTime1 = (TextView) rootView.findViewById(id);
      if (tvFirstChargeCardActiveTime1 == null) {
        break missingId;
      }

      id = R.id.tv_first_charge_card_close;
      ImageView tvFirstChargeCardClose = (ImageView) rootView.findViewById(id);
      if (tvFirstChargeCardClose == null) {
        break missingId;
      }

      id = R.id.tv_first_charge_card_desc;
      TextView tvFirstChargeCardDesc = (TextView) rootView.findViewById(id);
      if (tvFirstChargeCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_charge_card_listview;
      ListView tvFirstChargeCardListview = (ListView) rootView.findViewById(id);
      if (tvFirstChargeCardListview == null) {
        break missingId;
      }

      id = R.id.tv_first_charge_card_ll;
      LinearLayout tvFirstChargeCardLl = (LinearLayout) rootView.findViewById(id);
      if (tvFirstChargeCardLl == null) {
        break missingId;
      }

      id = R.id.tv_first_charge_card_toBuy;
      TextView tvFirstChargeCardToBuy = (TextView) rootView.findViewById(id);
      if (tvFirstChargeCardToBuy == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds is the binding built.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four parameters are
      // RelativeLayout and four are TextView, so swapping two of the same type would still compile
      // but bind the wrong views.
      return new FirstChargeCardViewBinding((RelativeLayout) rootView, flFirstChargeCardClose,
          ivFirstChargeCardTaitou, rlFirstChargeCardInfo, rlFirstChargeCardInfoContainer,
          rlFirstChargeRoot, tvFirstChargeCardActiveTime, tvFirstChargeCardActiveTime1,
          tvFirstChargeCardClose, tvFirstChargeCardDesc, tvFirstChargeCardListview,
          tvFirstChargeCardLl, tvFirstChargeCardToBuy, view);
    }
    // For example, if only tv_first_charge_card_toBuy is absent, every earlier lookup succeeds, id
    // holds its ID here, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
