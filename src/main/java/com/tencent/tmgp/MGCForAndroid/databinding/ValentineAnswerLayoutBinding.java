/*
 * Binds the valentine_answer_layout resource to a holder of typed references: a close image, a
 * test container, three option texts, content, countdown and page texts, and a mask view. inflate
 * builds the tree from that layout and hands its root to bind. bind resolves nine ids in sequence
 * and either returns a fully populated holder or throws a NullPointerException naming the first id
 * it could not find. The constructor is private and only bind calls it, so every public field of a
 * returned holder is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ValentineAnswerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlTestView;

  @NonNull
  public final TextView txtA;

  @NonNull
  public final TextView txtB;

  @NonNull
  public final TextView txtC;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtCountdown;

  @NonNull
  public final TextView txtPage;

  @NonNull
  public final View vMask;

  private ValentineAnswerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rlTestView, @NonNull TextView txtA,
      @NonNull TextView txtB, @NonNull TextView txtC, @NonNull TextView txtContent,
      @NonNull TextView txtCountdown, @NonNull TextView txtPage, @NonNull View vMask) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlTestView = rlTestView;
    this.txtA = txtA;
    this.txtB = txtB;
    this.txtC = txtC;
    this.txtContent = txtContent;
    this.txtCountdown = txtCountdown;
    this.txtPage = txtPage;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValentineAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.valentine_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineAnswerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if img_close, rl_test_view and txt_a resolve but txt_b does not, the break
    // leaves id equal to R.id.txt_b and the thrown message names txt_b.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_test_view;
      RelativeLayout rlTestView = (RelativeLayout) rootView.findViewById(id);
      if (rlTestView == null) {
        break missingId;
      }

      id = R.id.txt_a;
      TextView txtA = (TextView) rootView.findViewById(id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_b;
      TextView txtB = (TextView) rootView.findViewById(id);
      if (txtB == null) {
        break missingId;
      }

      id = R.id.txt_c;
      TextView txtC = (TextView) rootView.findViewById(id);
      if (txtC == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_countdown;
      TextView txtCountdown = (TextView) rootView.findViewById(id);
      if (txtCountdown == null) {
        break missingId;
      }

      id = R.id.txt_page;
      TextView txtPage = (TextView) rootView.findViewById(id);
      if (txtPage == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // The mask is kept as a plain View, so no cast is done and any view type with this id is
      // accepted.
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a RelativeLayout.
      return new ValentineAnswerLayoutBinding((RelativeLayout) rootView, imgClose, rlTestView,
          txtA, txtB, txtC, txtContent, txtCountdown, txtPage, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
