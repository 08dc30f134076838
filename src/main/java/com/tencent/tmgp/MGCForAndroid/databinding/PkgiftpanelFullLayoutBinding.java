/*
 * Wraps the views of the pkgiftpanel_full_layout resource in one object, so callers read them as
 * typed public fields instead of looking each one up. Either inflate the layout with one of the
 * two inflate methods, which both end in bind, or call bind on a view tree that already exists.
 * bind looks up all fifteen child ids, stops at the first one that is absent, and only then calls
 * the private constructor, so every field of a returned instance is non-null. The root passed to
 * bind must be a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class PkgiftpanelFullLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnClickgift1;

  @NonNull
  public final LinearLayout lnClickgift2;

  @NonNull
  public final LinearLayout lnClickgift3;

  @NonNull
  public final LinearLayout lnPkgiftMain;

  @NonNull
  public final TextView txtClickgift1;

  @NonNull
  public final TextView txtClickgift2;

  @NonNull
  public final TextView txtClickgift3;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtMatchnamecount;

  @NonNull
  public final TextView txtPkgiftcount;

  /**
   * Held as a LinearLayout, not a TextView, because bind assigns the lookup to a LinearLayout
   * variable; any other view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout txtPkgiftcountBg;

  @NonNull
  public final TextView txtPkscore;

  @NonNull
  public final TextView txtTopcount;

  /**
   * vMartxt and vPkgiftClick are plain View handles, so bind accepts any view class under their
   * ids.
   */
  @NonNull
  public final View vMartxt;

  @NonNull
  public final View vPkgiftClick;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private PkgiftpanelFullLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnClickgift1, @NonNull LinearLayout lnClickgift2,
      @NonNull LinearLayout lnClickgift3, @NonNull LinearLayout lnPkgiftMain,
      @NonNull TextView txtClickgift1, @NonNull TextView txtClickgift2,
      @NonNull TextView txtClickgift3, @NonNull TextView txtDescribe,
      @NonNull TextView txtMatchnamecount, @NonNull TextView txtPkgiftcount,
      @NonNull LinearLayout txtPkgiftcountBg, @NonNull TextView txtPkscore,
      @NonNull TextView txtTopcount, @NonNull View vMartxt, @NonNull View vPkgiftClick) {
    this.rootView = rootView;
    this.lnClickgift1 = lnClickgift1;
    this.lnClickgift2 = lnClickgift2;
    this.lnClickgift3 = lnClickgift3;
    this.lnPkgiftMain = lnPkgiftMain;
    this.txtClickgift1 = txtClickgift1;
    this.txtClickgift2 = txtClickgift2;
    this.txtClickgift3 = txtClickgift3;
    this.txtDescribe = txtDescribe;
    this.txtMatchnamecount = txtMatchnamecount;
    this.txtPkgiftcount = txtPkgiftcount;
    this.txtPkgiftcountBg = txtPkgiftcountBg;
    this.txtPkscore = txtPkscore;
    this.txtTopcount = txtTopcount;
    this.vMartxt = vMartxt;
    this.vPkgiftClick = vPkgiftClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; for an inflated binding this is the top
    // of the inflated layout.
    return rootView;
  }

  @NonNull
  public static PkgiftpanelFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkgiftpanelFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent, and bind would then search the wrong tree. A non-null parent still supplies
    // the layout parameters for the root.
    View root = inflater.inflate(R.layout.pkgiftpanel_full_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added through
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkgiftpanelFullLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and all of its descendants, and the lookups run in this fixed
    // order, so when several views are absent the earliest one is reported; if both txt_describe
    // and v_martxt are missing, the message names txt_describe.
    missingId: {
      id = R.id.ln_clickgift1;
      LinearLayout lnClickgift1 = rootView.findViewById(id);
      if (lnClickgift1 == null) {
        break missingId;
      }

      id = R.id.ln_clickgift2;
      LinearLayout lnClickgift2 = rootView.findViewById(id);
      if (lnClickgift2 == null) {
        break missingId;
      }

      id = R.id.ln_clickgift3;
      LinearLayout lnClickgift3 = rootView.findViewById(id);
      if (lnClickgift3 == null) {
        break missingId;
      }

      id = R.id.ln_pkgift_main;
      LinearLayout lnPkgiftMain = rootView.findViewById(id);
      if (lnPkgiftMain == null) {
        break missingId;
      }

      id = R.id.txt_clickgift1;
      TextView txtClickgift1 = rootView.findViewById(id);
      if (txtClickgift1 == null) {
        break missingId;
      }

      id = R.id.txt_clickgift2;
      TextView txtClickgift2 = rootView.findViewById(id);
      if (txtClickgift2 == null) {
        break missingId;
      }

      id = R.id.txt_clickgift3;
      TextView txtClickgift3 = rootView.findViewById(id);
      if (txtClickgift3 == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView txtDescribe = rootView.findViewById(id);
      if (txtDescribe == null) {
        break missingId;
      }

      id = R.id.txt_matchnamecount;
      TextView txtMatchnamecount = rootView.findViewById(id);
      if (txtMatchnamecount == null) {
        break missingId;
      }

      id = R.id.txt_pkgiftcount;
      TextView txtPkgiftcount = rootView.findViewById(id);
      if (txtPkgiftcount == null) {
        break missingId;
      }

      id = R.id.txt_pkgiftcount_bg;
      LinearLayout txtPkgiftcountBg = rootView.findViewById(id);
      if (txtPkgiftcountBg == null) {
        break missingId;
      }

      id = R.id.txt_pkscore;
      TextView txtPkscore = rootView.findViewById(id);
      if (txtPkscore == null) {
        break missingId;
      }

      id = R.id.txt_topcount;
      TextView txtTopcount = rootView.findViewById(id);
      if (txtTopcount == null) {
        break missingId;
      }

      id = R.id.v_martxt;
      View vMartxt = rootView.findViewById(id);
      if (vMartxt == null) {
        break missingId;
      }

      id = R.id.v_pkgift_click;
      View vPkgiftClick = rootView.findViewById(id);
      if (vPkgiftClick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // fifteen children were found.
      return new PkgiftpanelFullLayoutBinding((RelativeLayout) rootView, lnClickgift1, lnClickgift2,
          lnClickgift3, lnPkgiftMain, txtClickgift1, txtClickgift2, txtClickgift3, txtDescribe,
          txtMatchnamecount, txtPkgiftcount, txtPkgiftcountBg, txtPkscore, txtTopcount, vMartxt,
          vPkgiftClick);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here at bind time, not later when a caller touches the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
