/*
 * Binds the x5_message_report_view layout to typed references so callers can reach its sixteen
 * named child views without repeated lookups. Both inflate overloads create the view tree and then
 * pass it to bind, which finds each child by ID and calls the private constructor only when every
 * child is present. A binding returned by any entry point therefore holds sixteen non-null
 * children plus a FrameLayout root. If a child is absent, bind throws instead, naming the first
 * missing ID.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5EditText;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5MessageReportViewBinding implements ViewBinding {
  /**
   * Every public view field is final and set once by the constructor, and bind constructs only
   * after all sixteen lookups succeed, so none of these fields is null on a returned binding.
   */
  @NonNull
  public final X5TextView btnQueding;

  @NonNull
  public final X5TextView btnQuxiao;

  @NonNull
  public final X5EditText etShuru;

  @NonNull
  public final ImageView ivZhezhao;

  @NonNull
  public final FrameLayout llAlertBottomButton;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlInputLayout;

  @NonNull
  public final X5TextView txtContent;

  @NonNull
  public final X5TextView txtGuanggao;

  @NonNull
  public final X5TextView txtMingan;

  @NonNull
  public final X5TextView txtQita;

  @NonNull
  public final X5TextView txtRuma;

  @NonNull
  public final X5TextView txtSeqing;

  @NonNull
  public final X5TextView txtShuliang;

  @NonNull
  public final X5TextView txtTitle;

  @NonNull
  public final X5TextView txtWeiguai;

  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to FrameLayout,
   * so a root of any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private so that bind is the only way to build an instance, which keeps the
   * all-children-present guarantee.
   */
  private X5MessageReportViewBinding(@NonNull FrameLayout rootView, @NonNull X5TextView btnQueding,
      @NonNull X5TextView btnQuxiao, @NonNull X5EditText etShuru, @NonNull ImageView ivZhezhao,
      @NonNull FrameLayout llAlertBottomButton, @NonNull RelativeLayout rlDialog,
      @NonNull RelativeLayout rlInputLayout, @NonNull X5TextView txtContent,
      @NonNull X5TextView txtGuanggao, @NonNull X5TextView txtMingan, @NonNull X5TextView txtQita,
      @NonNull X5TextView txtRuma, @NonNull X5TextView txtSeqing, @NonNull X5TextView txtShuliang,
      @NonNull X5TextView txtTitle, @NonNull X5TextView txtWeiguai) {
    this.rootView = rootView;
    this.btnQueding = btnQueding;
    this.btnQuxiao = btnQuxiao;
    this.etShuru = etShuru;
    this.ivZhezhao = ivZhezhao;
    this.llAlertBottomButton = llAlertBottomButton;
    this.rlDialog = rlDialog;
    this.rlInputLayout = rlInputLayout;
    this.txtContent = txtContent;
    this.txtGuanggao = txtGuanggao;
    this.txtMingan = txtMingan;
    this.txtQita = txtQita;
    this.txtRuma = txtRuma;
    this.txtSeqing = txtSeqing;
    this.txtShuliang = txtShuliang;
    this.txtTitle = txtTitle;
    this.txtWeiguai = txtWeiguai;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static X5MessageReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5MessageReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is
    // always deferred to the explicit addView below, so the root returned here is the layout's own
    // root.
    View root = inflater.inflate(R.layout.x5_message_report_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5MessageReportViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path after it can still read the last
    // ID tried.
    int id;
    // Each failed lookup breaks out of this block to the error path below; a successful run
    // returns from inside it, so the lines after the block run only on failure.
    missingId: {
      // The ID is stored before each lookup, so after a break it names the view that was not
      // found.
      id = R.id.btn_queding;
      X5TextView btnQueding = ViewBindings.findChildViewById(rootView, id);
      if (btnQueding == null) {
        break missingId;
      }

      id = R.id.btn_quxiao;
      X5TextView btnQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnQuxiao == null) {
        break missingId;
      }

      id = R.id.et_shuru;
      X5EditText etShuru = ViewBindings.findChildViewById(rootView, id);
      if (etShuru == null) {
        break missingId;
      }

      id = R.id.iv_zhezhao;
      ImageView ivZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (ivZhezhao == null) {
        break missingId;
      }

      id = R.id.ll_alert_bottomButton;
      FrameLayout llAlertBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llAlertBottomButton == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.rlInputLayout;
      RelativeLayout rlInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_content;
      X5TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_guanggao;
      X5TextView txtGuanggao = ViewBindings.findChildViewById(rootView, id);
      if (txtGuanggao == null) {
        break missingId;
      }

      id = R.id.txt_mingan;
      X5TextView txtMingan = ViewBindings.findChildViewById(rootView, id);
      if (txtMingan == null) {
        break missingId;
      }

      id = R.id.txt_qita;
      X5TextView txtQita = ViewBindings.findChildViewById(rootView, id);
      if (txtQita == null) {
        break missingId;
      }

      id = R.id.txt_ruma;
      X5TextView txtRuma = ViewBindings.findChildViewById(rootView, id);
      if (txtRuma == null) {
        break missingId;
      }

      id = R.id.txt_seqing;
      X5TextView txtSeqing = ViewBindings.findChildViewById(rootView, id);
      if (txtSeqing == null) {
        break missingId;
      }

      id = R.id.txt_shuliang;
      X5TextView txtShuliang = ViewBindings.findChildViewById(rootView, id);
      if (txtShuliang == null) {
        break missingId;
      }

      id = R.id.txt_title;
      X5TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_weiguai;
      X5TextView txtWeiguai = ViewBindings.findChildViewById(rootView, id);
      if (txtWeiguai == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, in the order they are listed.
      return new X5MessageReportViewBinding((FrameLayout) rootView, btnQueding, btnQuxiao, etShuru,
          ivZhezhao, llAlertBottomButton, rlDialog, rlInputLayout, txtContent, txtGuanggao,
          txtMingan, txtQita, txtRuma, txtSeqing, txtShuliang, txtTitle, txtWeiguai);
    }
    // For example, if btn_queding and btn_quxiao are found but et_shuru is not, id still holds
    // R.id.et_shuru, and the message ends with that ID's full resource name; later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
