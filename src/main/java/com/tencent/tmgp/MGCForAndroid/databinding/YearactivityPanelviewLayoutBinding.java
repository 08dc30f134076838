/*
 * Binds the yearactivity_panelview_layout tree to an object holding its RelativeLayout root and
 * five TextViews found by ID. Instances come from either inflate overload, which inflates the
 * layout and delegates to bind, or from bind on an existing tree. bind checks the IDs in a fixed
 * order, throws naming the first one absent, and otherwise builds the binding in a single
 * constructor call.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class YearactivityPanelviewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field comes from its own lookup, none aliasing the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtMatchContent;

  @NonNull
  public final TextView txtMatchName;

  @NonNull
  public final TextView txtMatchRanking;

  @NonNull
  public final TextView txtMatchScore;

  @NonNull
  public final TextView txtMatchTime;

  private YearactivityPanelviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtMatchContent, @NonNull TextView txtMatchName,
      @NonNull TextView txtMatchRanking, @NonNull TextView txtMatchScore,
      @NonNull TextView txtMatchTime) {
    this.rootView = rootView;
    this.txtMatchContent = txtMatchContent;
    this.txtMatchName = txtMatchName;
    this.txtMatchRanking = txtMatchRanking;
    this.txtMatchScore = txtMatchScore;
    this.txtMatchTime = txtMatchTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearactivityPanelviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearactivityPanelviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the panel root; parent just supplies layout
    // params, and must be non-null when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.yearactivity_panelview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearactivityPanelviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup means a break leaves the failing ID in it: if
      // txt_match_content and txt_match_name exist but txt_match_ranking does not, the error names
      // txt_match_ranking.
      id = R.id.txt_match_content;
      TextView txtMatchContent = rootView.findViewById(id);
      if (txtMatchContent == null) {
        break missingId;
      }

      id = R.id.txt_match_name;
      TextView txtMatchName = rootView.findViewById(id);
      if (txtMatchName == null) {
        break missingId;
      }

      id = R.id.txt_match_ranking;
      TextView txtMatchRanking = rootView.findViewById(id);
      if (txtMatchRanking == null) {
        break missingId;
      }

      id = R.id.txt_match_score;
      TextView txtMatchScore = rootView.findViewById(id);
      if (txtMatchScore == null) {
        break missingId;
      }

      id = R.id.txt_match_time;
      TextView txtMatchTime = rootView.findViewById(id);
      if (txtMatchTime == null) {
        break missingId;
      }

      // The root is cast only here, so a non-RelativeLayout root throws ClassCastException after
      // all five lookups succeed.
      return new YearactivityPanelviewLayoutBinding((RelativeLayout) rootView, txtMatchContent,
          txtMatchName, txtMatchRanking, txtMatchScore, txtMatchTime);
    }
    // getResourceName converts the numeric ID into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
