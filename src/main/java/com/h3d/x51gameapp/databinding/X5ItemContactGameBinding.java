/*
 * Binds one contact-game row: a FrameLayout root with two X5TextViews for name and detail and two
 * ImageViews for icon and switch. Either inflate overload inflates the row layout and passes it to
 * bind. bind checks the four children in a fixed order and returns a binding only if all exist.
 * Otherwise it throws with the resource name of the first absent one. The fields are final, so a
 * binding always refers to the views it was built from.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5ItemContactGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5TextView itemContactGameDetail;

  @NonNull
  public final ImageView itemContactGameIcon;

  @NonNull
  public final X5TextView itemContactGameName;

  @NonNull
  public final ImageView itemContactGameSwitch;

  private X5ItemContactGameBinding(@NonNull FrameLayout rootView,
      @NonNull X5TextView itemContactGameDetail, @NonNull ImageView itemContactGameIcon,
      @NonNull X5TextView itemContactGameName, @NonNull ImageView itemContactGameSwitch) {
    this.rootView = rootView;
    this.itemContactGameDetail = itemContactGameDetail;
    this.itemContactGameIcon = itemContactGameIcon;
    this.itemContactGameName = itemContactGameName;
    this.itemContactGameSwitch = itemContactGameSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemContactGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemContactGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row. When attachToParent is true the row
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_item_contact_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemContactGameBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Children are checked detail, icon, name, switch. Only the first absent one in that order
      // is reported, even if later ones are also missing.
      id = R.id.item_contact_game_detail;
      X5TextView itemContactGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGameDetail == null) {
        break missingId;
      }

      id = R.id.item_contact_game_icon;
      ImageView itemContactGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGameIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_game_name;
      X5TextView itemContactGameName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGameName == null) {
        break missingId;
      }

      id = R.id.item_contact_game_switch;
      ImageView itemContactGameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemContactGameSwitch == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new X5ItemContactGameBinding((FrameLayout) rootView, itemContactGameDetail,
          itemContactGameIcon, itemContactGameName, itemContactGameSwitch);
    }
    // Example: if detail and icon resolve but the name view is absent, id was last set to
    // R.id.item_contact_game_name, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
