/*
 * Wraps the x5_red_packet_contact_view layout: a LinearLayout root holding a RecyclerView and an
 * X5TitleBar. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * two children by ID, in the order the fields appear, and builds the binding. If either view is
 * absent, bind throws a NullPointerException that names the missing ID.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

/**
 * Instances are immutable and are created only by bind after both lookups succeed.
 */
public final class X5RedPacketContactViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final X5TitleBar titlaBar;

  private X5RedPacketContactViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContact, @NonNull X5TitleBar titlaBar) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.titlaBar = titlaBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RedPacketContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RedPacketContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only provides layout params; attaching
    // happens below.
    View root = inflater.inflate(R.layout.x5_red_packet_contact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RedPacketContactViewBinding bind(@NonNull View rootView) {
    int id;
    // rvContact is looked up first, so if both views are missing, the error names rvContact.
    missingId: {
      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.titlaBar;
      X5TitleBar titlaBar = ViewBindings.findChildViewById(rootView, id);
      if (titlaBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new X5RedPacketContactViewBinding((LinearLayout) rootView, rvContact, titlaBar);
    }
    // Reached only through a break, with id left at the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
