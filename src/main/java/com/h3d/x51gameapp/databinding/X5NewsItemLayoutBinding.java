/*
 * Gives typed access to the x5_news_item_layout layout and its seventeen ID-bearing children:
 * seven ImageViews, eight LinearLayouts and two X5TextViews. Inflation through either inflate
 * overload always ends in bind. bind looks up each child in a fixed order and builds the binding
 * only when all are found, so the private constructor never receives a null view. A missing child
 * makes bind throw, naming that child's resource name.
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

public final class X5NewsItemLayoutBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts the supplied view to LinearLayout, so
   * passing a root of another class throws ClassCastException instead of building a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field after it, this is assigned once in the constructor and is non-null on
   * any binding that bind returns.
   */
  @NonNull
  public final ImageView imgTag1;

  @NonNull
  public final ImageView imgTag2;

  @NonNull
  public final ImageView imgTag3Left;

  @NonNull
  public final ImageView imgTag3Right;

  @NonNull
  public final ImageView imgTag4Bottom;

  @NonNull
  public final ImageView imgTag4Left;

  @NonNull
  public final ImageView imgTag4Top;

  @NonNull
  public final LinearLayout lnTag1;

  @NonNull
  public final LinearLayout lnTag1Line;

  @NonNull
  public final LinearLayout lnTag2;

  @NonNull
  public final LinearLayout lnTag2Line;

  @NonNull
  public final LinearLayout lnTag3;

  @NonNull
  public final LinearLayout lnTag3Line;

  @NonNull
  public final LinearLayout lnTag4;

  @NonNull
  public final LinearLayout lnTag4Line;

  @NonNull
  public final X5TextView txtTag2Content;

  @NonNull
  public final X5TextView txtTag2Title;

  /**
   * Private so that instances come only from bind, after every child has been checked for null.
   */
  private X5NewsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTag1,
      @NonNull ImageView imgTag2, @NonNull ImageView imgTag3Left, @NonNull ImageView imgTag3Right,
      @NonNull ImageView imgTag4Bottom, @NonNull ImageView imgTag4Left,
      @NonNull ImageView imgTag4Top, @NonNull LinearLayout lnTag1, @NonNull LinearLayout lnTag1Line,
      @NonNull LinearLayout lnTag2, @NonNull LinearLayout lnTag2Line,
      @NonNull LinearLayout lnTag3, @NonNull LinearLayout lnTag3Line,
      @NonNull LinearLayout lnTag4, @NonNull LinearLayout lnTag4Line,
      @NonNull X5TextView txtTag2Content, @NonNull X5TextView txtTag2Title) {
    this.rootView = rootView;
    this.imgTag1 = imgTag1;
    this.imgTag2 = imgTag2;
    this.imgTag3Left = imgTag3Left;
    this.imgTag3Right = imgTag3Right;
    this.imgTag4Bottom = imgTag4Bottom;
    this.imgTag4Left = imgTag4Left;
    this.imgTag4Top = imgTag4Top;
    this.lnTag1 = lnTag1;
    this.lnTag1Line = lnTag1Line;
    this.lnTag2 = lnTag2;
    this.lnTag2Line = lnTag2Line;
    this.lnTag3 = lnTag3;
    this.lnTag3Line = lnTag3Line;
    this.lnTag4 = lnTag4;
    this.lnTag4Line = lnTag4Line;
    this.txtTag2Content = txtTag2Content;
    this.txtTag2Title = txtTag2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5NewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root unattached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5NewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the root layout params that fit that
    // parent without adding it; attachment is done separately below so that the inflated root
    // itself is what bind receives.
    View root = inflater.inflate(R.layout.x5_news_item_layout, parent, false);
    // Callers asking to attach must supply a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5NewsItemLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can read the ID of the lookup that broke
    // out.
    int id;
    // Any null lookup breaks to the code after this block, which always throws; only a full pass
    // reaches the return inside.
    missingId: {
      // Updating id before every lookup keeps it equal to the ID currently being checked, which
      // the error message relies on.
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

      id = R.id.img_tag_4_bottom;
      ImageView imgTag4Bottom = ViewBindings.findChildViewById(rootView, id);
      if (imgTag4Bottom == null) {
        break missingId;
      }

      id = R.id.img_tag_4_left;
      ImageView imgTag4Left = ViewBindings.findChildViewById(rootView, id);
      if (imgTag4Left == null) {
        break missingId;
      }

      id = R.id.img_tag_4_top;
      ImageView imgTag4Top = ViewBindings.findChildViewById(rootView, id);
      if (imgTag4Top == null) {
        break missingId;
      }

      id = R.id.ln_tag_1;
      LinearLayout lnTag1 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag1 == null) {
        break missingId;
      }

      id = R.id.ln_tag_1_line;
      LinearLayout lnTag1Line = ViewBindings.findChildViewById(rootView, id);
      if (lnTag1Line == null) {
        break missingId;
      }

      // Checks stop at the first miss: if both ln_tag_2 and txt_tag_2_title are absent, only
      // ln_tag_2 is reported, because the break skips every lookup after it.
      id = R.id.ln_tag_2;
      LinearLayout lnTag2 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag2 == null) {
        break missingId;
      }

      id = R.id.ln_tag_2_line;
      LinearLayout lnTag2Line = ViewBindings.findChildViewById(rootView, id);
      if (lnTag2Line == null) {
        break missingId;
      }

      id = R.id.ln_tag_3;
      LinearLayout lnTag3 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag3 == null) {
        break missingId;
      }

      id = R.id.ln_tag_3_line;
      LinearLayout lnTag3Line = ViewBindings.findChildViewById(rootView, id);
      if (lnTag3Line == null) {
        break missingId;
      }

      id = R.id.ln_tag_4;
      LinearLayout lnTag4 = ViewBindings.findChildViewById(rootView, id);
      if (lnTag4 == null) {
        break missingId;
      }

      id = R.id.ln_tag_4_line;
      LinearLayout lnTag4Line = ViewBindings.findChildViewById(rootView, id);
      if (lnTag4Line == null) {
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

      // All seventeen lookups have returned views at this point, so the constructor gets no nulls.
      return new X5NewsItemLayoutBinding((LinearLayout) rootView, imgTag1, imgTag2, imgTag3Left,
          imgTag3Right, imgTag4Bottom, imgTag4Left, imgTag4Top, lnTag1, lnTag1Line, lnTag2,
          lnTag2Line, lnTag3, lnTag3Line, lnTag4, lnTag4Line, txtTag2Content, txtTag2Title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, for
    // example the full name of img_tag_3_left if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
