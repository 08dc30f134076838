/*
 * Gives typed access to the heart progress layout: seven views found by id under a RelativeLayout
 * root. inflate builds the tree from R.layout.view_heartprogress and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves the ids in a fixed order and
 * builds the binding only once all of them are found. All fields are final, so an instance always
 * mirrors one fully resolved tree.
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

public final class ViewHeartprogressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnHeartEmpty;

  @NonNull
  public final LinearLayout lnHeartGray;

  @NonNull
  public final LinearLayout lnNotice;

  @NonNull
  public final LinearLayout lnProgressBar;

  @NonNull
  public final RelativeLayout rlHeartprogress;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtNotice;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ViewHeartprogressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnHeartEmpty, @NonNull LinearLayout lnHeartGray,
      @NonNull LinearLayout lnNotice, @NonNull LinearLayout lnProgressBar,
      @NonNull RelativeLayout rlHeartprogress, @NonNull TextView txtContent,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.lnHeartEmpty = lnHeartEmpty;
    this.lnHeartGray = lnHeartGray;
    this.lnNotice = lnNotice;
    this.lnProgressBar = lnProgressBar;
    this.rlHeartprogress = rlHeartprogress;
    this.txtContent = txtContent;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_heartprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartprogressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ln_heart_empty;
      LinearLayout lnHeartEmpty = rootView.findViewById(id);
      if (lnHeartEmpty == null) {
        break missingId;
      }

      id = R.id.ln_heart_gray;
      LinearLayout lnHeartGray = rootView.findViewById(id);
      if (lnHeartGray == null) {
        break missingId;
      }

      id = R.id.ln_notice;
      LinearLayout lnNotice = rootView.findViewById(id);
      if (lnNotice == null) {
        break missingId;
      }

      id = R.id.ln_progress_bar;
      LinearLayout lnProgressBar = rootView.findViewById(id);
      if (lnProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_heartprogress;
      RelativeLayout rlHeartprogress = rootView.findViewById(id);
      if (rlHeartprogress == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = rootView.findViewById(id);
      if (txtNotice == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ViewHeartprogressBinding((RelativeLayout) rootView, lnHeartEmpty, lnHeartGray,
          lnNotice, lnProgressBar, rlHeartprogress, txtContent, txtNotice);
    }
    // id holds the first id that was not found. For example, if ln_heart_empty and ln_heart_gray
    // resolve but ln_notice does not, id is R.id.ln_notice and the message carries its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
