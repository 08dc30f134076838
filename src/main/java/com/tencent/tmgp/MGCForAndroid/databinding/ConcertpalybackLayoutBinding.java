/*
 * Gives typed access to the concertpalyback_layout resource: a LinearLayout root holding a
 * GridView, a LinearLayout and a RelativeLayout, each found by ID. inflate builds the tree and
 * passes it to bind. bind looks the three children up in order and creates the binding only when
 * all are found; otherwise it throws a NullPointerException naming the absent ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ConcertpalybackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvConcertpb;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final RelativeLayout rlMain;

  private ConcertpalybackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvConcertpb, @NonNull LinearLayout lnLoading,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.gvConcertpb = gvConcertpb;
    this.lnLoading = lnLoading;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcertpalybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcertpalybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView rather than by the inflater, so the returned root is
    // always the inflated layout; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.concertpalyback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcertpalybackLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every failed lookup breaks here with id set to the missing view, sending all three checks to
    // the single error path below.
    missingId: {
      id = R.id.gv_concertpb;
      GridView gvConcertpb = rootView.findViewById(id);
      if (gvConcertpb == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      LinearLayout lnLoading = rootView.findViewById(id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ConcertpalybackLayoutBinding((LinearLayout) rootView, gvConcertpb, lnLoading,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
