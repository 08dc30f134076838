/*
 * Gives typed access to the consumption_progress_layout resource: a RelativeLayout root holding an
 * ImageView, two LinearLayouts, a nested RelativeLayout and two TextViews, all six found by ID.
 * inflate builds the view tree and passes it to bind. bind checks the IDs in a fixed order and
 * creates the binding only when every one resolves; otherwise it throws a NullPointerException
 * naming the ID that did not resolve. The resulting fields are final and never reassigned.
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

public final class ConsumptionProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFaguang;

  @NonNull
  public final LinearLayout rlProCur;

  @NonNull
  public final RelativeLayout rlProMain;

  @NonNull
  public final LinearLayout rlProMax;

  @NonNull
  public final TextView txtProgressContent;

  @NonNull
  public final TextView txtValContent;

  private ConsumptionProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFaguang, @NonNull LinearLayout rlProCur,
      @NonNull RelativeLayout rlProMain, @NonNull LinearLayout rlProMax,
      @NonNull TextView txtProgressContent, @NonNull TextView txtValContent) {
    this.rootView = rootView;
    this.imgFaguang = imgFaguang;
    this.rlProCur = rlProCur;
    this.rlProMain = rlProMain;
    this.rlProMax = rlProMax;
    this.txtProgressContent = txtProgressContent;
    this.txtValContent = txtValContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. When attachToParent is true,
    // addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.consumption_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionProgressLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if rl_pro_max is
    // absent, img_faguang, rl_pro_cur and rl_pro_main succeed, and the two text views are never
    // looked up.
    missingId: {
      id = R.id.img_faguang;
      ImageView imgFaguang = rootView.findViewById(id);
      if (imgFaguang == null) {
        break missingId;
      }

      id = R.id.rl_pro_cur;
      LinearLayout rlProCur = rootView.findViewById(id);
      if (rlProCur == null) {
        break missingId;
      }

      id = R.id.rl_pro_main;
      RelativeLayout rlProMain = rootView.findViewById(id);
      if (rlProMain == null) {
        break missingId;
      }

      id = R.id.rl_pro_max;
      LinearLayout rlProMax = rootView.findViewById(id);
      if (rlProMax == null) {
        break missingId;
      }

      id = R.id.txt_progress_content;
      TextView txtProgressContent = rootView.findViewById(id);
      if (txtProgressContent == null) {
        break missingId;
      }

      id = R.id.txt_val_content;
      TextView txtValContent = rootView.findViewById(id);
      if (txtValContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new ConsumptionProgressLayoutBinding((RelativeLayout) rootView, imgFaguang, rlProCur,
          rlProMain, rlProMax, txtProgressContent, txtValContent);
    }
    // The numeric ID becomes its resource name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
