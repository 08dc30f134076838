/*
 * Holds typed references to the views of the anchorcard_item_layout layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and builds the holder of final fields. A missing child aborts binding with a
 * NullPointerException naming the resource, so a holder exists only when every view was found.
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
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AnchorcardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView imgShouhuguanxi;

  @NonNull
  public final LinearLayout llAnchorcardItemContainer;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtMingzi;

  @NonNull
  public final TextView txtQinmidu;

  private AnchorcardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView imgShouhuguanxi,
      @NonNull LinearLayout llAnchorcardItemContainer, @NonNull TextView txtCard,
      @NonNull TextView txtMingzi, @NonNull TextView txtQinmidu) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.imgShouhuguanxi = imgShouhuguanxi;
    this.llAnchorcardItemContainer = llAnchorcardItemContainer;
    this.txtCard = txtCard;
    this.txtMingzi = txtMingzi;
    this.txtQinmidu = txtQinmidu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorcardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorcardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root; parent only supplies
    // LayoutParams, and attaching happens separately through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.anchorcard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorcardItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // Each check sets id before searching, and the first null breaks out of this block, so only
    // the first missing view is reported; a view of the wrong type fails at its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.img_shouhuguanxi;
      ImageView imgShouhuguanxi = (ImageView) rootView.findViewById(id);
      if (imgShouhuguanxi == null) {
        break missingId;
      }

      // The root itself serves as this container, so no findViewById call is made for it and the
      // field is the same object getRoot returns.
      LinearLayout llAnchorcardItemContainer = (LinearLayout) rootView;

      id = R.id.txt_card;
      TextView txtCard = (TextView) rootView.findViewById(id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_mingzi;
      TextView txtMingzi = (TextView) rootView.findViewById(id);
      if (txtMingzi == null) {
        break missingId;
      }

      id = R.id.txt_qinmidu;
      TextView txtQinmidu = (TextView) rootView.findViewById(id);
      if (txtQinmidu == null) {
        break missingId;
      }

      return new AnchorcardItemLayoutBinding((LinearLayout) rootView, commonHeadView,
          imgShouhuguanxi, llAnchorcardItemContainer, txtCard, txtMingzi, txtQinmidu);
    }
    // For example, if txt_mingzi is absent, the three earlier lookups succeed, id is left at
    // R.id.txt_mingzi, and getResourceName turns it into the readable name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
