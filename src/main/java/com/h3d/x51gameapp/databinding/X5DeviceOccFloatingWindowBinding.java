/*
 * Binds the x5_device_occ_floating_window layout to a holder with a close icon and text views for
 * title, memory, storage and traffic values and labels. The inflate methods build the tree and
 * hand it to bind, which checks eleven children in a fixed order and uses the layout root itself
 * as rootFloating. An instance exists only after every lookup succeeds, so every public field is
 * non-null; the first missing child stops the bind with a NullPointerException that names it.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5DeviceOccFloatingWindowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; rootFloating refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: bind assigns the root here, so this and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout rootFloating;

  @NonNull
  public final TextView tvFloatingMemory;

  @NonNull
  public final TextView tvFloatingMemoryFree;

  @NonNull
  public final TextView tvFloatingStorage;

  @NonNull
  public final TextView tvFloatingStorageFree;

  @NonNull
  public final TextView tvMemoryLabel;

  @NonNull
  public final TextView tvStorageLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrafficLabel;

  @NonNull
  public final TextView tvTrafficSpeed;

  @NonNull
  public final TextView tvTrafficTotal;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private X5DeviceOccFloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rootFloating,
      @NonNull TextView tvFloatingMemory, @NonNull TextView tvFloatingMemoryFree,
      @NonNull TextView tvFloatingStorage, @NonNull TextView tvFloatingStorageFree,
      @NonNull TextView tvMemoryLabel, @NonNull TextView tvStorageLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTrafficLabel, @NonNull TextView tvTrafficSpeed,
      @NonNull TextView tvTrafficTotal) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rootFloating = rootFloating;
    this.tvFloatingMemory = tvFloatingMemory;
    this.tvFloatingMemoryFree = tvFloatingMemoryFree;
    this.tvFloatingStorage = tvFloatingStorage;
    this.tvFloatingStorageFree = tvFloatingStorageFree;
    this.tvMemoryLabel = tvMemoryLabel;
    this.tvStorageLabel = tvStorageLabel;
    this.tvTitle = tvTitle;
    this.tvTrafficLabel = tvTrafficLabel;
    this.tvTrafficSpeed = tvTrafficSpeed;
    this.tvTrafficTotal = tvTrafficTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5DeviceOccFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, yielding a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DeviceOccFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.x5_device_occ_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5DeviceOccFloatingWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one assigns id first, so a break leaves id on the
    // first missing view; for example, if only tvTrafficSpeed is absent, the ten checks before it
    // pass and the error names tvTrafficSpeed.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root stands in for rootFloating without a search, so it can never be the view reported
      // missing; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootFloating = (ConstraintLayout) rootView;

      id = R.id.tvFloatingMemory;
      TextView tvFloatingMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingMemory == null) {
        break missingId;
      }

      id = R.id.tvFloatingMemoryFree;
      TextView tvFloatingMemoryFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingMemoryFree == null) {
        break missingId;
      }

      id = R.id.tvFloatingStorage;
      TextView tvFloatingStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingStorage == null) {
        break missingId;
      }

      id = R.id.tvFloatingStorageFree;
      TextView tvFloatingStorageFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingStorageFree == null) {
        break missingId;
      }

      id = R.id.tvMemoryLabel;
      TextView tvMemoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryLabel == null) {
        break missingId;
      }

      id = R.id.tvStorageLabel;
      TextView tvStorageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrafficLabel;
      TextView tvTrafficLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficLabel == null) {
        break missingId;
      }

      id = R.id.tvTrafficSpeed;
      TextView tvTrafficSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficSpeed == null) {
        break missingId;
      }

      id = R.id.tvTrafficTotal;
      TextView tvTrafficTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficTotal == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first two layout arguments are the same
      // object.
      return new X5DeviceOccFloatingWindowBinding((ConstraintLayout) rootView, ivClose,
          rootFloating, tvFloatingMemory, tvFloatingMemoryFree, tvFloatingStorage,
          tvFloatingStorageFree, tvMemoryLabel, tvStorageLabel, tvTitle, tvTrafficLabel,
          tvTrafficSpeed, tvTrafficTotal);
    }
    // Only reached through a break, with id on the failing lookup, so its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
