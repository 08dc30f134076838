/*
 * Gives typed access to the views of the func_hongbao_item layout: four parallel groups, each a
 * RelativeLayout with an ImageView and a TextView, plus count, counter, number and select views.
 * inflate builds the tree and calls bind. bind checks seventeen child IDs in a fixed order and
 * stops at the first one missing. Unlike the root in the other bindings here, this root is not
 * stored in any named field; it is reached only through getRoot.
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

public final class FuncHongbaoItemBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; none of the public fields refers to the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemHongbao1;

  /**
   * Each numbered group holds three views found through IDs that differ only in their number. bind
   * looks up one whole group before moving to the next.
   */
  @NonNull
  public final ImageView itemHongbao1Img;

  @NonNull
  public final TextView itemHongbao1Txt;

  @NonNull
  public final RelativeLayout itemHongbao2;

  @NonNull
  public final ImageView itemHongbao2Img;

  @NonNull
  public final TextView itemHongbao2Txt;

  @NonNull
  public final RelativeLayout itemHongbao3;

  @NonNull
  public final ImageView itemHongbao3Img;

  @NonNull
  public final TextView itemHongbao3Txt;

  @NonNull
  public final RelativeLayout itemHongbao4;

  @NonNull
  public final ImageView itemHongbao4Img;

  @NonNull
  public final TextView itemHongbao4Txt;

  @NonNull
  public final TextView itemHongbaoCount;

  @NonNull
  public final LinearLayout itemHongbaoCountLayer;

  @NonNull
  public final RelativeLayout itemHongbaoCounter;

  @NonNull
  public final TextView itemHongbaoNumber;

  @NonNull
  public final ImageView itemHongbaoSelect;

  /**
   * Private, so bind is the only way in. The argument order must match the call in bind, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FuncHongbaoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemHongbao1, @NonNull ImageView itemHongbao1Img,
      @NonNull TextView itemHongbao1Txt, @NonNull RelativeLayout itemHongbao2,
      @NonNull ImageView itemHongbao2Img, @NonNull TextView itemHongbao2Txt,
      @NonNull RelativeLayout itemHongbao3, @NonNull ImageView itemHongbao3Img,
      @NonNull TextView itemHongbao3Txt, @NonNull RelativeLayout itemHongbao4,
      @NonNull ImageView itemHongbao4Img, @NonNull TextView itemHongbao4Txt,
      @NonNull TextView itemHongbaoCount, @NonNull LinearLayout itemHongbaoCountLayer,
      @NonNull RelativeLayout itemHongbaoCounter, @NonNull TextView itemHongbaoNumber,
      @NonNull ImageView itemHongbaoSelect) {
    this.rootView = rootView;
    this.itemHongbao1 = itemHongbao1;
    this.itemHongbao1Img = itemHongbao1Img;
    this.itemHongbao1Txt = itemHongbao1Txt;
    this.itemHongbao2 = itemHongbao2;
    this.itemHongbao2Img = itemHongbao2Img;
    this.itemHongbao2Txt = itemHongbao2Txt;
    this.itemHongbao3 = itemHongbao3;
    this.itemHongbao3Img = itemHongbao3Img;
    this.itemHongbao3Txt = itemHongbao3Txt;
    this.itemHongbao4 = itemHongbao4;
    this.itemHongbao4Img = itemHongbao4Img;
    this.itemHongbao4Txt = itemHongbao4Txt;
    this.itemHongbaoCount = itemHongbaoCount;
    this.itemHongbaoCountLayer = itemHongbaoCountLayer;
    this.itemHongbaoCounter = itemHongbaoCounter;
    this.itemHongbaoNumber = itemHongbaoNumber;
    this.itemHongbaoSelect = itemHongbaoSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuncHongbaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FuncHongbaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the root is added to parent only by the
    // explicit call below, and only when requested.
    View root = inflater.inflate(R.layout.func_hongbao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncHongbaoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block and jumps to the throw. The last value written to
    // id identifies the missing view.
    missingId: {
      // All seventeen children are searched for, because none of the fields aliases the root. The
      // lookups run in field order.
      id = R.id.item_hongbao_1;
      RelativeLayout itemHongbao1 = rootView.findViewById(id);
      if (itemHongbao1 == null) {
        break missingId;
      }

      id = R.id.item_hongbao_1_img;
      ImageView itemHongbao1Img = rootView.findViewById(id);
      if (itemHongbao1Img == null) {
        break missingId;
      }

      id = R.id.item_hongbao_1_txt;
      TextView itemHongbao1Txt = rootView.findViewById(id);
      if (itemHongbao1Txt == null) {
        break missingId;
      }

      id = R.id.item_hongbao_2;
      RelativeLayout itemHongbao2 = rootView.findViewById(id);
      if (itemHongbao2 == null) {
        break missingId;
      }

      id = R.id.item_hongbao_2_img;
      ImageView itemHongbao2Img = rootView.findViewById(id);
      if (itemHongbao2Img == null) {
        break missingId;
      }

      id = R.id.item_hongbao_2_txt;
      TextView itemHongbao2Txt = rootView.findViewById(id);
      if (itemHongbao2Txt == null) {
        break missingId;
      }

      id = R.id.item_hongbao_3;
      RelativeLayout itemHongbao3 = rootView.findViewById(id);
      if (itemHongbao3 == null) {
        break missingId;
      }

      id = R.id.item_hongbao_3_img;
      ImageView itemHongbao3Img = rootView.findViewById(id);
      if (itemHongbao3Img == null) {
        break missingId;
      }

      id = R.id.item_hongbao_3_txt;
      TextView itemHongbao3Txt = rootView.findViewById(id);
      if (itemHongbao3Txt == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if item_hongbao_3_img were absent, the seven
      // lookups before it would have passed and none of the item_hongbao_4 views would be checked.
      id = R.id.item_hongbao_4;
      RelativeLayout itemHongbao4 = rootView.findViewById(id);
      if (itemHongbao4 == null) {
        break missingId;
      }

      id = R.id.item_hongbao_4_img;
      ImageView itemHongbao4Img = rootView.findViewById(id);
      if (itemHongbao4Img == null) {
        break missingId;
      }

      id = R.id.item_hongbao_4_txt;
      TextView itemHongbao4Txt = rootView.findViewById(id);
      if (itemHongbao4Txt == null) {
        break missingId;
      }

      id = R.id.item_hongbao_count;
      TextView itemHongbaoCount = rootView.findViewById(id);
      if (itemHongbaoCount == null) {
        break missingId;
      }

      id = R.id.item_hongbao_count_layer;
      LinearLayout itemHongbaoCountLayer = rootView.findViewById(id);
      if (itemHongbaoCountLayer == null) {
        break missingId;
      }

      id = R.id.item_hongbao_counter;
      RelativeLayout itemHongbaoCounter = rootView.findViewById(id);
      if (itemHongbaoCounter == null) {
        break missingId;
      }

      id = R.id.item_hongbao_number;
      TextView itemHongbaoNumber = rootView.findViewById(id);
      if (itemHongbaoNumber == null) {
        break missingId;
      }

      id = R.id.item_hongbao_select;
      ImageView itemHongbaoSelect = rootView.findViewById(id);
      if (itemHongbaoSelect == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. So a root that is not a
      // RelativeLayout but contains all seventeen views fails with ClassCastException, not the
      // missing-view exception.
      return new FuncHongbaoItemBinding((RelativeLayout) rootView, itemHongbao1, itemHongbao1Img,
          itemHongbao1Txt, itemHongbao2, itemHongbao2Img, itemHongbao2Txt, itemHongbao3,
          itemHongbao3Img, itemHongbao3Txt, itemHongbao4, itemHongbao4Img, itemHongbao4Txt,
          itemHongbaoCount, itemHongbaoCountLayer, itemHongbaoCounter, itemHongbaoNumber,
          itemHongbaoSelect);
    }
    // For example, with item_hongbao_3_img missing, id still equals R.id.item_hongbao_3_img, and
    // the message ends with its package:id/item_hongbao_3_img resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
