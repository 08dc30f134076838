/*
 * Binds the item_first_charge_guard_gift_dialog layout to an object that holds a typed, final
 * reference to each named view, so callers read fields instead of searching the tree. Both inflate
 * overloads build the hierarchy and pass its root to bind. bind resolves the ids in a fixed order
 * and throws with the resource name of the first one it cannot find. The root must itself be a
 * LinearLayout, because it is cast rather than looked up and also fills the llRoot field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Apart from its references to the views of one inflated hierarchy, an instance holds no state.
 * Only bind can create one because the constructor is private, and bind calls the constructor only
 * after every lookup has returned a non-null view.
 */
public final class ItemFirstChargeGuardGiftDialogBinding implements ViewBinding {
  /**
   * This is the same object as llRoot. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGift4;

  /**
   * The four numbered gift containers line up by index with the ivGift, tvGiftName and tvGiftCount
   * fields of the same number.
   */
  @NonNull
  public final LinearLayout llGiftContainer1;

  @NonNull
  public final LinearLayout llGiftContainer2;

  @NonNull
  public final LinearLayout llGiftContainer3;

  @NonNull
  public final LinearLayout llGiftContainer4;

  /**
   * No id lookup fills this field: bind assigns the root view itself, so llRoot and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTaskGifts;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvGiftCount1;

  @NonNull
  public final TextView tvGiftCount2;

  @NonNull
  public final TextView tvGiftCount3;

  @NonNull
  public final TextView tvGiftCount4;

  @NonNull
  public final TextView tvGiftName1;

  @NonNull
  public final TextView tvGiftName2;

  @NonNull
  public final TextView tvGiftName3;

  @NonNull
  public final TextView tvGiftName4;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTakeGift;

  /**
   * The constructor only stores its arguments. bind supplies them in declaration order, so the two
   * lists must be reordered together if either changes.
   */
  private ItemFirstChargeGuardGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackGround, @NonNull ImageView ivGift1, @NonNull ImageView ivGift2,
      @NonNull ImageView ivGift3, @NonNull ImageView ivGift4, @NonNull LinearLayout llGiftContainer1,
      @NonNull LinearLayout llGiftContainer2, @NonNull LinearLayout llGiftContainer3,
      @NonNull LinearLayout llGiftContainer4, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTaskGifts, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvGiftCount1, @NonNull TextView tvGiftCount2,
      @NonNull TextView tvGiftCount3, @NonNull TextView tvGiftCount4,
      @NonNull TextView tvGiftName1, @NonNull TextView tvGiftName2,
      @NonNull TextView tvGiftName3, @NonNull TextView tvGiftName4, @NonNull TextView tvNum,
      @NonNull TextView tvTakeGift) {
    this.rootView = rootView;
    this.ivBackGround = ivBackGround;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.llGiftContainer1 = llGiftContainer1;
    this.llGiftContainer2 = llGiftContainer2;
    this.llGiftContainer3 = llGiftContainer3;
    this.llGiftContainer4 = llGiftContainer4;
    this.llRoot = llRoot;
    this.llTaskGifts = llTaskGifts;
    this.rlContainer = rlContainer;
    this.tvGiftCount1 = tvGiftCount1;
    this.tvGiftCount2 = tvGiftCount2;
    this.tvGiftCount3 = tvGiftCount3;
    this.tvGiftCount4 = tvGiftCount4;
    this.tvGiftName1 = tvGiftName1;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftName3 = tvGiftName3;
    this.tvGiftName4 = tvGiftName4;
    this.tvNum = tvNum;
    this.tvTakeGift = tvTakeGift;
  }

  /**
   * getRoot returns the top-level LinearLayout that was passed to bind, which is the view to show
   * or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's own layout_ attributes are not resolved against any
   * container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ItemFirstChargeGuardGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so the root gets layout params from it, and attachment there
   * is always false. With true, LayoutInflater would return the parent instead of the inflated
   * root, and bind would then search the wrong view. If attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemFirstChargeGuardGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_first_charge_guard_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws after the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFirstChargeGuardGiftDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block's last statement returns, so control reaches the throw below only through a break,
    // and id then holds the id that failed.
    missingId: {
      // The order of lookups decides which id is reported: if both iv_gift_2 and tv_num are
      // absent, the message names iv_gift_2.
      id = R.id.iv_back_ground;
      ImageView ivBackGround = rootView.findViewById(id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.iv_gift_1;
      ImageView ivGift1 = rootView.findViewById(id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_2;
      ImageView ivGift2 = rootView.findViewById(id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_3;
      ImageView ivGift3 = rootView.findViewById(id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_4;
      ImageView ivGift4 = rootView.findViewById(id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.ll_gift_container_1;
      LinearLayout llGiftContainer1 = rootView.findViewById(id);
      if (llGiftContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_gift_container_2;
      LinearLayout llGiftContainer2 = rootView.findViewById(id);
      if (llGiftContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_gift_container_3;
      LinearLayout llGiftContainer3 = rootView.findViewById(id);
      if (llGiftContainer3 == null) {
        break missingId;
      }

      id = R.id.ll_gift_container_4;
      LinearLayout llGiftContainer4 = rootView.findViewById(id);
      if (llGiftContainer4 == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of any other type throws ClassCastException here,
      // before the ids that follow are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_task_gifts;
      LinearLayout llTaskGifts = rootView.findViewById(id);
      if (llTaskGifts == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_1;
      TextView tvGiftCount1 = rootView.findViewById(id);
      if (tvGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_2;
      TextView tvGiftCount2 = rootView.findViewById(id);
      if (tvGiftCount2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_3;
      TextView tvGiftCount3 = rootView.findViewById(id);
      if (tvGiftCount3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_4;
      TextView tvGiftCount4 = rootView.findViewById(id);
      if (tvGiftCount4 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_1;
      TextView tvGiftName1 = rootView.findViewById(id);
      if (tvGiftName1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_2;
      TextView tvGiftName2 = rootView.findViewById(id);
      if (tvGiftName2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_3;
      TextView tvGiftName3 = rootView.findViewById(id);
      if (tvGiftName3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_4;
      TextView tvGiftName4 = rootView.findViewById(id);
      if (tvGiftName4 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_take_gift;
      TextView tvTakeGift = rootView.findViewById(id);
      if (tvTakeGift == null) {
        break missingId;
      }

      // The root is cast again for the private rootView parameter, which leaves rootView and
      // llRoot as one reference.
      return new ItemFirstChargeGuardGiftDialogBinding((LinearLayout) rootView, ivBackGround,
          ivGift1, ivGift2, ivGift3, ivGift4, llGiftContainer1, llGiftContainer2, llGiftContainer3,
          llGiftContainer4, llRoot, llTaskGifts, rlContainer, tvGiftCount1, tvGiftCount2,
          tvGiftCount3, tvGiftCount4, tvGiftName1, tvGiftName2, tvGiftName3, tvGiftName4, tvNum,
          tvTakeGift);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // layout lacking tv_take_gift produces a message ending in id/tv_take_gift.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure is reported at bind time, naming the id, rather than surfacing later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
