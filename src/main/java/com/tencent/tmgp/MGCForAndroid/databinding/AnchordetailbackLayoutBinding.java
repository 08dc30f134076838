/*
 * Binds the views of anchordetailback_layout, a layout with a LinearLayout root, into one holder
 * of final fields. Both inflate overloads lead into bind, which resolves six children by id in a
 * fixed order and reuses the root for the seventh field, lnAnchorbackMain. Binding is all or
 * nothing: the first missing id ends the lookup, and a NullPointerException carrying that id's
 * resource name is thrown.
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

public final class AnchordetailbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout; bind casts the view found under img_back_ad to this type, so the XML
   * element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout imgBackAd;

  @NonNull
  public final ImageView imgBackCard;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout lnAnchorbackMain;

  @NonNull
  public final RelativeLayout lnToptable;

  @NonNull
  public final TextView txtNicknameTitle;

  /**
   * Kept as a plain View, so bind needs no cast and accepts a view of any type under v_bottom.
   */
  @NonNull
  public final View vBottom;

  private AnchordetailbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgBackAd, @NonNull ImageView imgBackCard,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout lnAnchorbackMain,
      @NonNull RelativeLayout lnToptable, @NonNull TextView txtNicknameTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.imgBackAd = imgBackAd;
    this.imgBackCard = imgBackCard;
    this.llLoading = llLoading;
    this.lnAnchorbackMain = lnAnchorbackMain;
    this.lnToptable = lnToptable;
    this.txtNicknameTitle = txtNicknameTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchordetailbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent and no attachment; use the three-argument form when the root should get
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchordetailbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // without adding it; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.anchordetailback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchordetailbackLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // Every check shares one exit: a null result breaks out of the labeled block to the throw
    // below and skips the constructor, so a partly filled binding is never returned.
    missingId: {
      id = R.id.img_back_ad;
      LinearLayout imgBackAd = (LinearLayout) rootView.findViewById(id);
      if (imgBackAd == null) {
        break missingId;
      }

      id = R.id.img_back_card;
      ImageView imgBackCard = (ImageView) rootView.findViewById(id);
      if (imgBackCard == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it is the same object getRoot returns.
      LinearLayout lnAnchorbackMain = (LinearLayout) rootView;

      id = R.id.ln_toptable;
      RelativeLayout lnToptable = (RelativeLayout) rootView.findViewById(id);
      if (lnToptable == null) {
        break missingId;
      }

      id = R.id.txt_nickname_title;
      TextView txtNicknameTitle = (TextView) rootView.findViewById(id);
      if (txtNicknameTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      return new AnchordetailbackLayoutBinding((LinearLayout) rootView, imgBackAd, imgBackCard,
          llLoading, lnAnchorbackMain, lnToptable, txtNicknameTitle, vBottom);
    }
    // Reached only through a break; for example, if the first three lookups succeed but
    // ln_toptable is absent, id still holds R.id.ln_toptable and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
