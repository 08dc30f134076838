/*
 * Binds the version_force_up_hor layout to a holder with typed references to an ImageView, a child
 * RelativeLayout, a ScrollView, five TextViews and the root. It resolves the same text and scroll
 * ids as VersionForceUpBinding, with bg_shang and bg_xia in place of bg, so the shared views carry
 * the same field names in both holders. inflate loads the layout and hands the root to bind, which
 * checks every child before building the holder. The first missing id is turned into its resource
 * name and thrown as a NullPointerException.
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

public final class VersionForceUpHorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgShang;

  /**
   * Unlike container, this is a child RelativeLayout found by its own id, bg_xia, rather than the
   * root.
   */
  @NonNull
  public final RelativeLayout bgXia;

  /**
   * Same object as rootView; bind takes it straight from the root with a cast, and no id check is
   * made for it.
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

  private VersionForceUpHorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgShang,
      @NonNull RelativeLayout bgXia, @NonNull RelativeLayout container,
      @NonNull TextView newVersionContentDes, @NonNull ScrollView newVersionContentDesContainer,
      @NonNull TextView newVersionForceUp, @NonNull TextView newVersionNumber,
      @NonNull TextView newVersionSize, @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.bgShang = bgShang;
    this.bgXia = bgXia;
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
  public static VersionForceUpHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionForceUpHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here; a true attachToParent then
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.version_force_up_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionForceUpHorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated first, so a break leaves id on the earliest
    // missing view; if bg_shang and update_content are both absent, bg_shang is reported.
    missingId: {
      id = R.id.bg_shang;
      ImageView bgShang = rootView.findViewById(id);
      if (bgShang == null) {
        break missingId;
      }

      id = R.id.bg_xia;
      RelativeLayout bgXia = rootView.findViewById(id);
      if (bgXia == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after bg_shang and bg_xia are
      // found but before the six later lookups.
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

      // Built only after all eight lookups succeed, so every field is non-null; rootView and
      // container are the same instance.
      return new VersionForceUpHorBinding((RelativeLayout) rootView, bgShang, bgXia, container,
          newVersionContentDes, newVersionContentDesContainer, newVersionForceUp, newVersionNumber,
          newVersionSize, updateContent);
    }
    // Only the break path reaches this line, with id naming the missing view; its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
