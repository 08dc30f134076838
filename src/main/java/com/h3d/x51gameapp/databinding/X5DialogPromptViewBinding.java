/*
 * Binds the x5_dialog_prompt_view layout to a holder with title and message text, yes and no
 * buttons, and a plain view. The inflate methods build the tree from the app layout and pass it to
 * bind, which looks up all five children in order. Ids come from the imported R or from the fully
 * qualified app R, as each line shows.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.luck.picture.lib.R;

/**
 * Binding for x5_dialog_prompt_view. Ids come from two R classes: message from the imported
 * library R, the rest from the app R (both generated with the same ids).
 */
public final class X5DialogPromptViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5TextView message;

  @NonNull
  public final Button no;

  @NonNull
  public final X5TextView title;

  /**
   * Held as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewDialog;

  @NonNull
  public final Button yes;

  private X5DialogPromptViewBinding(@NonNull RelativeLayout rootView, @NonNull X5TextView message,
      @NonNull Button no, @NonNull X5TextView title, @NonNull View viewDialog,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.message = message;
    this.no = no;
    this.title = title;
    this.viewDialog = viewDialog;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5DialogPromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DialogPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the unqualified R in this
    // file is the imported library class.
    View root = inflater.inflate(com.tencent.qqxwandroid.R.layout.x5_dialog_prompt_view, parent,
        false);
    // Attaching is done by hand after inflating with attach false; attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5DialogPromptViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The unqualified R here is com.luck.picture.lib.R, and it also supplies the title id below,
      // while no, view_dialog and yes use the app R; each lookup matches whatever int its name
      // resolves to.
      id = R.id.message;
      X5TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      X5TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.view_dialog;
      View viewDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewDialog == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new X5DialogPromptViewBinding((RelativeLayout) rootView, message, no, title,
          viewDialog, yes);
    }
    // id still holds the failing lookup, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
