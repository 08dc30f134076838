/*
 * Binds four child views of the pkranking_two_layout tree, rooted in a LinearLayout, into final
 * fields. Both inflate methods end in bind, which looks the four ids up in a fixed order and only
 * then calls the private constructor, so no instance is built while a view is missing.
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

public final class PkrankingTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnActivityinfo;

  @NonNull
  public final RelativeLayout rlBackgroudMain;

  @NonNull
  public final TextView txtMyscore;

  @NonNull
  public final TextView txtTopscore;

  private PkrankingTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnActivityinfo, @NonNull RelativeLayout rlBackgroudMain,
      @NonNull TextView txtMyscore, @NonNull TextView txtTopscore) {
    this.rootView = rootView;
    this.lnActivityinfo = lnActivityinfo;
    this.rlBackgroudMain = rlBackgroudMain;
    this.txtMyscore = txtMyscore;
    this.txtTopscore = txtTopscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkrankingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkrankingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only shapes layout params and the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.pkranking_two_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkrankingTwoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if txt_myscore is absent, the first two lookups succeed, id holds R.id.txt_myscore
    // when the break happens, and txt_topscore is never searched.
    missingId: {
      id = R.id.ln_activityinfo;
      LinearLayout lnActivityinfo = rootView.findViewById(id);
      if (lnActivityinfo == null) {
        break missingId;
      }

      id = R.id.rl_backgroud_main;
      RelativeLayout rlBackgroudMain = rootView.findViewById(id);
      if (rlBackgroudMain == null) {
        break missingId;
      }

      id = R.id.txt_myscore;
      TextView txtMyscore = rootView.findViewById(id);
      if (txtMyscore == null) {
        break missingId;
      }

      id = R.id.txt_topscore;
      TextView txtTopscore = rootView.findViewById(id);
      if (txtTopscore == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PkrankingTwoLayoutBinding((LinearLayout) rootView, lnActivityinfo,
          rlBackgroudMain, txtMyscore, txtTopscore);
    }
    // Only reached after a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
