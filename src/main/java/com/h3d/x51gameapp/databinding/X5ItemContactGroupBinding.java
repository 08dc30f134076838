/*
 * Binds a contact-group row whose RelativeLayout root carries a divider view, a number and a title
 * X5TextView, and a switch ImageView. inflate produces the view tree and hands it to bind. bind
 * looks up the four children in order and fails at the first one absent, naming its resource. The
 * root serves both as getRoot's result and as the rlTitle field, so those two always refer to one
 * object.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5ItemContactGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemContactGroupLine;

  @NonNull
  public final X5TextView itemContactGroupNumber;

  @NonNull
  public final ImageView itemContactGroupSwitch;

  @NonNull
  public final X5TextView itemContactGroupTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  private X5ItemContactGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemContactGroupLine, @NonNull X5TextView itemContactGroupNumber,
      @NonNull ImageView itemContactGroupSwitch, @NonNull X5TextView itemContactGroupTitle,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.itemContactGroupLine = itemContactGroupLine;
    this.itemContactGroupNumber = itemContactGroupNumber;
    this.itemContactGroupSwitch = itemContactGroupSwitch;
    this.itemContactGroupTitle = itemContactGroupTitle;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by the inflater. A true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.x5_item_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemContactGroupBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Order is line, number, switch, title. When several are absent, the earliest in this order
      // is the one named in the exception.
      id = R.id.item_contact_group_line;
      View itemContactGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGroupLine == null) {
        break missingId;
      }

      id = R.id.item_contact_group_number;
      X5TextView itemContactGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGroupNumber == null) {
        break missingId;
      }

      id = R.id.item_contact_group_switch;
      ImageView itemContactGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGroupSwitch == null) {
        break missingId;
      }

      id = R.id.item_contact_group_title;
      X5TextView itemContactGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGroupTitle == null) {
        break missingId;
      }

      // rlTitle is the root cast, not a child lookup, so it cannot cause the missing-view error. A
      // root of any other class fails here with ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      return new X5ItemContactGroupBinding((RelativeLayout) rootView, itemContactGroupLine,
          itemContactGroupNumber, itemContactGroupSwitch, itemContactGroupTitle, rlTitle);
    }
    // The numeric ID is converted to its full resource name for the message. An ID with no
    // resource entry makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
