/*
 * Binds a LinearLayout-rooted item layout to thirteen typed child references: seven ImageViews,
 * four LinearLayouts and two X5TextViews. inflate creates the views from the layout resource,
 * optionally attaches them, then delegates to bind. bind checks every child by id in a fixed order
 * and either constructs the holder or throws naming the first absent id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Immutable holder. All fields are final and assigned once in the private constructor, which only
 * bind calls after every lookup has succeeded.
 */
public final class X5NewsOldItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTag1;

  @NonNull
  public final ImageView imgTag2;

  @NonNull
  public final ImageView imgTag3Left;

  @NonNull
  public final ImageView imgTag3Right;

  @NonNull
  public final ImageView imgTag4Center;

  @NonNull
  public final ImageView imgTag4Left;

  @NonNull
  public final ImageView imgTag4Right;

  @NonNull
  public final LinearLayout lnTag1;

  @NonNull
  public final LinearLayout lnTag2;

  @NonNull
  public final LinearLayout lnTag3;

  @NonNull
  public final LinearLayout lnTag4;

  @NonNull
  public final X5TextView txtTag2Content;

  @NonNull
  public final X5TextView txtTag2Title;

  /**
   * The parameter order must match the order in which bind passes them. The seven ImageViews and
   * four LinearLayouts share types, so a swap such as lnTag2 for lnTag3 compiles without warning.
   */
  private X5NewsOldItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTag1,
      @NonNull ImageView imgTag2, @NonNull ImageView imgTag3Left, @NonNull ImageView imgTag3Right,
      @NonNull ImageView imgTag4Center, @NonNull ImageView imgTag4Left,
      @NonNull ImageView imgTag4Right, @NonNull LinearLayout lnTag1, @NonNull LinearLayout lnTag2,
      @NonNull LinearLayout lnTag3, @NonNull LinearLayout lnTag4, @NonNull X5TextView txtTag2Content,
      @NonNull X5TextView txtTag2Title) {
    this.rootView = rootView;
    this.imgTag1 = imgTag1;
    this.imgTag2 = imgTag2;
    this.imgTag3Left = imgTag3Left;
    this.imgTag3Right = imgTag3Right;
    this.imgTag4Center = imgTag4Center;
    this.imgTag4Left = imgTag4Left;
    this.imgTag4Right = imgTag4Right;
    this.lnTag1 = lnTag1;
    this.lnTag2 = lnTag2;
    this.lnTag3 = lnTag3;
    this.lnTag4 = lnTag4;
    this.txtTag2Content = txtTag2Content;
    this.txtTag2Title = txtTag2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5NewsOldItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes have no LayoutParams to map to and
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5NewsOldItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams here. Attachment happens
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.x5_news_old_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws at this point, a view added above stays in the parent.
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only after all thirteen lookups succeed, so a missing child
   * is reported before a wrongly typed root.
   */
  @NonNull
  public static X5NewsOldItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the failing view. For
      // example, with img_tag_3_left and ln_tag_1 both absent, only img_tag_3_left is reported.
      id = R.id.img_tag_1;
      ImageView imgTag1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag1 == null) {
        break missingId;
      }

      id = R.id.img_tag_2;
      ImageView imgTag2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag2 == null) {
        break missingId;
      }

      id = R.id.img_tag_3_left;
      ImageView imgTag3Left = ViewBindings.findChildViewById(rootView, id);
      if (imgTag3Left == null) {
        break missingId;
      }

      id = R.id.img_tag_3_right;
      ImageView imgTag3Right = ViewBindings.findChildViewById(rootView, id);
      if (imgTag3Right == null) {
        break missingId;
      }

      id = R.id.img_tag_4_center;
      ImageView imgTag4Center = ViewBindings.findChildViewById(rootView, id);
      if (imgTag4Center == null) {
        break missingId;
      }

      id = R.id.img_tag_4_left;
      ImageView imgTag4Left = ViewBindings.findChildViewById(rootView, id);
      if (imgTag4Left == null) {
        break missingId;
      }

      id = R.id.img_tag_4_right;
      ImageView imgTag4Right = ViewBindings.findChildViewById(rootView, id);
      if (imgTag4Right == null) {
        break missingId;
      }

      id = R.id.ln_tag_1;
      LinearLayout lnTag1 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag1 == null) {
        break missingId;
      }

      id = R.id.ln_tag_2;
      LinearLayout lnTag2 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag2 == null) {
        break missingId;
      }

      id = R.id.ln_tag_3;
      LinearLayout lnTag3 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag3 == null) {
        break missingId;
      }

      id = R.id.ln_tag_4;
      LinearLayout lnTag4 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag4 == null) {
        break missingId;
      }

      id = R.id.txt_tag_2_content;
      X5TextView txtTag2Content = ViewBindings.findChildViewById(rootView, id);
      if (txtTag2Content == null) {
        break missingId;
      }

      id = R.id.txt_tag_2_title;
      X5TextView txtTag2Title = ViewBindings.findChildViewById(rootView, id);
      if (txtTag2Title == null) {
        break missingId;
      }

      return new X5NewsOldItemLayoutBinding((LinearLayout) rootView, imgTag1, imgTag2, imgTag3Left,
          imgTag3Right, imgTag4Center, imgTag4Left, imgTag4Right, lnTag1, lnTag2, lnTag3, lnTag4,
          txtTag2Content, txtTag2Title);
    }
    // The resource name takes the package:id/entry form, which puts the readable entry name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers that do not catch it crash on the first missing view. bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
