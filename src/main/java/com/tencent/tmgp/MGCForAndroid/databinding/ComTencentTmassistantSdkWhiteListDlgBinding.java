/*
 * Wraps the inflated dialog layout com_tencent_tmassistant_sdk_white_list_dlg in an object whose
 * public final fields point at its named child views, so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind can also
 * wrap a tree inflated elsewhere: it looks up each required id under that root and passes the
 * results to the private constructor. If any required view is absent, bind throws instead of
 * returning, so every field of a returned instance is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ComTencentTmassistantSdkWhiteListDlgBinding implements ViewBinding {
  /**
   * Root of the tree given to bind and returned by getRoot; LinearLayout1 holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ButtonLayout;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dlgBodyTv;

  @NonNull
  public final TextView dlgTitleTv;

  @NonNull
  public final ProgressBar downloadPb;

  @NonNull
  public final TextView line;

  @NonNull
  public final Button negtiveBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final FrameLayout positiveBtnFrameLayout;

  @NonNull
  public final TextView progressTxtTv;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ComTencentTmassistantSdkWhiteListDlgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ButtonLayout, @NonNull LinearLayout LinearLayout1,
      @NonNull RelativeLayout content, @NonNull TextView dlgBodyTv, @NonNull TextView dlgTitleTv,
      @NonNull ProgressBar downloadPb, @NonNull TextView line, @NonNull Button negtiveBtn,
      @NonNull Button positiveBtn, @NonNull FrameLayout positiveBtnFrameLayout,
      @NonNull TextView progressTxtTv, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.ButtonLayout = ButtonLayout;
    this.LinearLayout1 = LinearLayout1;
    this.content = content;
    this.dlgBodyTv = dlgBodyTv;
    this.dlgTitleTv = dlgTitleTv;
    this.downloadPb = downloadPb;
    this.line = line;
    this.negtiveBtn = negtiveBtn;
    this.positiveBtn = positiveBtn;
    this.positiveBtnFrameLayout = positiveBtnFrameLayout;
    this.progressTxtTv = progressTxtTv;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTencentTmassistantSdkWhiteListDlgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentTmassistantSdkWhiteListDlgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // while adding is deferred; passing true would make inflate return the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.com_tencent_tmassistant_sdk_white_list_dlg, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as one inflated by an include or a custom
   * inflater, not only the result of inflate.
   */
  @NonNull
  public static ComTencentTmassistantSdkWhiteListDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before each lookup means that on a break, id names the view that failed;
      // lookups run in this order, so when several views are absent only the first is reported.
      id = R.id.ButtonLayout;
      LinearLayout ButtonLayout = rootView.findViewById(id);
      if (ButtonLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view message, and only after ButtonLayout has been found.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dlg_body_tv;
      TextView dlgBodyTv = rootView.findViewById(id);
      if (dlgBodyTv == null) {
        break missingId;
      }

      id = R.id.dlg_title_tv;
      TextView dlgTitleTv = rootView.findViewById(id);
      if (dlgTitleTv == null) {
        break missingId;
      }

      id = R.id.download_pb;
      ProgressBar downloadPb = rootView.findViewById(id);
      if (downloadPb == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.negtive_btn;
      Button negtiveBtn = rootView.findViewById(id);
      if (negtiveBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn_frame_layout;
      FrameLayout positiveBtnFrameLayout = rootView.findViewById(id);
      if (positiveBtnFrameLayout == null) {
        break missingId;
      }

      id = R.id.progress_txt_tv;
      TextView progressTxtTv = rootView.findViewById(id);
      if (progressTxtTv == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ComTencentTmassistantSdkWhiteListDlgBinding((LinearLayout) rootView, ButtonLayout,
          LinearLayout1, content, dlgBodyTv, dlgTitleTv, downloadPb, line, negtiveBtn, positiveBtn,
          positiveBtnFrameLayout, progressTxtTv, scrollView1);
    }
    // For example, if dlg_title_tv is absent, id still holds R.id.dlg_title_tv here, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer, which makes the
    // failing view identifiable from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
