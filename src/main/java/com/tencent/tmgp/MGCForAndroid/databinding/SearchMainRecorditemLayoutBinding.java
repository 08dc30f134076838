/*
 * Wraps one inflated search_main_recorditem_layout tree and keeps direct, typed references to six
 * of its views so callers need no repeated lookups. Both inflate overloads end in bind, and
 * callers holding an already inflated root can call bind directly. bind searches the tree for each
 * required id in a fixed order and builds the instance only when all six are found; otherwise it
 * throws, naming the first id it could not find. Every field is final and set once by the private
 * constructor, so a binding never changes which views it points to.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class SearchMainRecorditemLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so a root of any other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMainRecordClear;

  @NonNull
  public final ImageView imgMainRecordClearSousuo;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout lnRecordContent;

  @NonNull
  public final TextView txtMianRecordContent;

  @NonNull
  public final View vDa;

  private SearchMainRecorditemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMainRecordClear, @NonNull ImageView imgMainRecordClearSousuo,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout lnRecordContent,
      @NonNull TextView txtMianRecordContent, @NonNull View vDa) {
    this.rootView = rootView;
    this.imgMainRecordClear = imgMainRecordClear;
    this.imgMainRecordClearSousuo = imgMainRecordClearSousuo;
    this.linearLayout1 = linearLayout1;
    this.lnRecordContent = lnRecordContent;
    this.txtMianRecordContent = txtMianRecordContent;
    this.vDa = vDa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainRecorditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainRecorditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it yet. Adding happens just below, only on request. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.search_main_recorditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainRecorditemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that just
      // failed. For example, if txt_mian_record_content is absent, the first four lookups pass,
      // the fifth returns null, and the exception names that id.
      id = R.id.img_main_record_clear;
      ImageView imgMainRecordClear = rootView.findViewById(id);
      if (imgMainRecordClear == null) {
        break missingId;
      }

      id = R.id.img_main_record_clear_sousuo;
      ImageView imgMainRecordClearSousuo = rootView.findViewById(id);
      if (imgMainRecordClearSousuo == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ln_record_content;
      LinearLayout lnRecordContent = rootView.findViewById(id);
      if (lnRecordContent == null) {
        break missingId;
      }

      id = R.id.txt_mian_record_content;
      TextView txtMianRecordContent = rootView.findViewById(id);
      if (txtMianRecordContent == null) {
        break missingId;
      }

      id = R.id.v_da;
      View vDa = rootView.findViewById(id);
      if (vDa == null) {
        break missingId;
      }

      return new SearchMainRecorditemLayoutBinding((LinearLayout) rootView, imgMainRecordClear,
          imgMainRecordClearSousuo, linearLayout1, lnRecordContent, txtMianRecordContent, vDa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
