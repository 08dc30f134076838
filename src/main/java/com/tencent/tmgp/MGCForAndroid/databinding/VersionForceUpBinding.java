/*
 * Binds the version_force_up layout to a holder with typed references to an ImageView, a
 * ScrollView, five TextViews and the root. inflate loads the layout and calls bind, which resolves
 * each child by id in a fixed order and returns the holder only when none is missing. A missing
 * child aborts binding with a NullPointerException that carries the resource name of its id. The
 * root must be a RelativeLayout, and it appears both as rootView and as container.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VersionForceUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Refers to the root view itself; bind assigns it from rootView without a lookup, so it is never
   * a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView newVersionContentDes;

  @NonNull
  public final ScrollView newVersionContentDesContainer;

  @NonNull
  public final TextView newVersionForceUp;

  @NonNull
  public final TextView newVersionNumber;

  @NonNull
  public final TextView newVersionSize;

  @NonNull
  public final TextView updateContent;

  private VersionForceUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull RelativeLayout container, @NonNull TextView newVersionContentDes,
      @NonNull ScrollView newVersionContentDesContainer, @NonNull TextView newVersionForceUp,
      @NonNull TextView newVersionNumber, @NonNull TextView newVersionSize,
      @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.newVersionContentDes = newVersionContentDes;
    this.newVersionContentDesContainer = newVersionContentDesContainer;
    this.newVersionForceUp = newVersionForceUp;
    this.newVersionNumber = newVersionNumber;
    this.newVersionSize = newVersionSize;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionForceUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionForceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout parameters without attaching; attachment, if
    // requested, is done by addView on the next lines and so requires a non-null parent.
    View root = inflater.inflate(R.layout.version_force_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionForceUpBinding bind(@NonNull View rootView) {
    int id;
    // Each check that fails jumps past the return with id still set; for example, if
    // new_version_size is absent, id stays R.id.new_version_size and the message ends in
    // id/new_version_size.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // six lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.new_version_content_des;
      TextView newVersionContentDes = rootView.findViewById(id);
      if (newVersionContentDes == null) {
        break missingId;
      }

      id = R.id.new_version_content_des_container;
      ScrollView newVersionContentDesContainer = rootView.findViewById(id);
      if (newVersionContentDesContainer == null) {
        break missingId;
      }

      id = R.id.new_version_force_up;
      TextView newVersionForceUp = rootView.findViewById(id);
      if (newVersionForceUp == null) {
        break missingId;
      }

      id = R.id.new_version_number;
      TextView newVersionNumber = rootView.findViewById(id);
      if (newVersionNumber == null) {
        break missingId;
      }

      id = R.id.new_version_size;
      TextView newVersionSize = rootView.findViewById(id);
      if (newVersionSize == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView and container are passed as the same
      // object.
      return new VersionForceUpBinding((RelativeLayout) rootView, bg, container, newVersionContentDes,
          newVersionContentDesContainer, newVersionForceUp, newVersionNumber, newVersionSize,
          updateContent);
    }
    // Converts the failing numeric id into its resource name so the exception message shows the id
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
