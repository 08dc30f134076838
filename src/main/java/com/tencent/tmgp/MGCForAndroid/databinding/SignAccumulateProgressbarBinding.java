/*
 * Binds a sign_accumulate_progressbar tree to twelve typed views: eight ProgressBars and four of
 * the app's ProgressbarGraduation views, plus a RelativeLayout root. Both inflate overloads funnel
 * into bind, which searches for each id in field order. bind builds the binding only when all
 * twelve are found; otherwise it throws, naming the first id that came back null. Fields are final
 * and set once by the private constructor, the constructor is called only from bind, so no field
 * of a live instance is ever null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.signin.ProgressbarGraduation;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SignAccumulateProgressbarBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from pb_accumulate_1. The ids for this group use an underscore before the digit
   * (pb_accumulate_1), while the background group does not (pb_accumulate_background1). Any rename
   * must follow each id exactly.
   */
  @NonNull
  public final ProgressBar pbAccumulate1;

  @NonNull
  public final ProgressBar pbAccumulate2;

  @NonNull
  public final ProgressBar pbAccumulate3;

  @NonNull
  public final ProgressBar pbAccumulate4;

  @NonNull
  public final ProgressBar pbAccumulateBackground1;

  @NonNull
  public final ProgressBar pbAccumulateBackground2;

  @NonNull
  public final ProgressBar pbAccumulateBackground3;

  @NonNull
  public final ProgressBar pbAccumulateBackground4;

  /**
   * Typed as the app's ProgressbarGraduation, so the view under each progressbar_graduationN id
   * must be that class. bind's assignment casts the lookup result and throws on a mismatch.
   */
  @NonNull
  public final ProgressbarGraduation progressbarGraduation1;

  @NonNull
  public final ProgressbarGraduation progressbarGraduation2;

  @NonNull
  public final ProgressbarGraduation progressbarGraduation3;

  @NonNull
  public final ProgressbarGraduation progressbarGraduation4;

  /**
   * Private, and called only from bind. Eight consecutive parameters share the ProgressBar type
   * and four share ProgressbarGraduation, so swapping two of them would compile but bind the wrong
   * view. The order must match bind's call exactly.
   */
  private SignAccumulateProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbAccumulate1, @NonNull ProgressBar pbAccumulate2,
      @NonNull ProgressBar pbAccumulate3, @NonNull ProgressBar pbAccumulate4,
      @NonNull ProgressBar pbAccumulateBackground1, @NonNull ProgressBar pbAccumulateBackground2,
      @NonNull ProgressBar pbAccumulateBackground3, @NonNull ProgressBar pbAccumulateBackground4,
      @NonNull ProgressbarGraduation progressbarGraduation1,
      @NonNull ProgressbarGraduation progressbarGraduation2,
      @NonNull ProgressbarGraduation progressbarGraduation3,
      @NonNull ProgressbarGraduation progressbarGraduation4) {
    this.rootView = rootView;
    this.pbAccumulate1 = pbAccumulate1;
    this.pbAccumulate2 = pbAccumulate2;
    this.pbAccumulate3 = pbAccumulate3;
    this.pbAccumulate4 = pbAccumulate4;
    this.pbAccumulateBackground1 = pbAccumulateBackground1;
    this.pbAccumulateBackground2 = pbAccumulateBackground2;
    this.pbAccumulateBackground3 = pbAccumulateBackground3;
    this.pbAccumulateBackground4 = pbAccumulateBackground4;
    this.progressbarGraduation1 = progressbarGraduation1;
    this.progressbarGraduation2 = progressbarGraduation2;
    this.progressbarGraduation3 = progressbarGraduation3;
    this.progressbarGraduation4 = progressbarGraduation4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignAccumulateProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignAccumulateProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The root is added only when
    // attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.sign_accumulate_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignAccumulateProgressbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it holding the failing id. For
      // example, if pb_accumulate_background3 is absent, the first six lookups succeed, the
      // seventh returns null, and the exception names pb_accumulate_background3.
      id = R.id.pb_accumulate_1;
      ProgressBar pbAccumulate1 = rootView.findViewById(id);
      if (pbAccumulate1 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_2;
      ProgressBar pbAccumulate2 = rootView.findViewById(id);
      if (pbAccumulate2 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_3;
      ProgressBar pbAccumulate3 = rootView.findViewById(id);
      if (pbAccumulate3 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_4;
      ProgressBar pbAccumulate4 = rootView.findViewById(id);
      if (pbAccumulate4 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_background1;
      ProgressBar pbAccumulateBackground1 = rootView.findViewById(id);
      if (pbAccumulateBackground1 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_background2;
      ProgressBar pbAccumulateBackground2 = rootView.findViewById(id);
      if (pbAccumulateBackground2 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_background3;
      ProgressBar pbAccumulateBackground3 = rootView.findViewById(id);
      if (pbAccumulateBackground3 == null) {
        break missingId;
      }

      id = R.id.pb_accumulate_background4;
      ProgressBar pbAccumulateBackground4 = rootView.findViewById(id);
      if (pbAccumulateBackground4 == null) {
        break missingId;
      }

      id = R.id.progressbar_graduation1;
      ProgressbarGraduation progressbarGraduation1 = rootView.findViewById(id);
      if (progressbarGraduation1 == null) {
        break missingId;
      }

      id = R.id.progressbar_graduation2;
      ProgressbarGraduation progressbarGraduation2 = rootView.findViewById(id);
      if (progressbarGraduation2 == null) {
        break missingId;
      }

      id = R.id.progressbar_graduation3;
      ProgressbarGraduation progressbarGraduation3 = rootView.findViewById(id);
      if (progressbarGraduation3 == null) {
        break missingId;
      }

      id = R.id.progressbar_graduation4;
      ProgressbarGraduation progressbarGraduation4 = rootView.findViewById(id);
      if (progressbarGraduation4 == null) {
        break missingId;
      }

      // This point is reached only after all twelve lookups succeed. The root is cast to
      // RelativeLayout here.
      return new SignAccumulateProgressbarBinding((RelativeLayout) rootView, pbAccumulate1,
          pbAccumulate2, pbAccumulate3, pbAccumulate4, pbAccumulateBackground1,
          pbAccumulateBackground2, pbAccumulateBackground3, pbAccumulateBackground4,
          progressbarGraduation1, progressbarGraduation2, progressbarGraduation3,
          progressbarGraduation4);
    }
    // Reached only through a break. getResourceName yields the package-qualified name,
    // package:id/entry, of the id held at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
