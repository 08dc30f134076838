/*
 * Binds the x5_set_main_item_layout layout, a LinearLayout root holding a grid view, a title row
 * with a text view, and two plain views. inflate creates the tree and hands it to bind, which
 * resolves five required descendants one at a time and constructs the holder only once all are
 * present. The public final fields then give callers typed access to each child for the binding's
 * lifetime.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.vaegridview.X5VaeGridView;
import com.tencent.qqxwandroid.R;

public final class X5SetMainItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5VaeGridView gvGame;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final X5TextView txtGame;

  @NonNull
  public final View vGoneBg;

  @NonNull
  public final View vLine;

  private X5SetMainItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull X5VaeGridView gvGame, @NonNull LinearLayout lnTitle, @NonNull X5TextView txtGame,
      @NonNull View vGoneBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.gvGame = gvGame;
    this.lnTitle = lnTitle;
    this.txtGame = txtGame;
    this.vGoneBg = vGoneBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SetMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SetMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still uses the parent to generate the root's layout
    // params. When attachToParent is true, the root is added here, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.x5_set_main_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SetMainItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      // findChildViewById searches only below the root, so a view carrying one of these ids on the
      // root itself would not be found. Each result is cast to the declared field type, so a view
      // of another class under that id fails with ClassCastException.
      X5VaeGridView gvGame = ViewBindings.findChildViewById(rootView, R.id.gv_game);
      if (gvGame == null) {
        id = R.id.gv_game;
        break missingId;
      }

      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, R.id.ln_title);
      if (lnTitle == null) {
        id = R.id.ln_title;
        break missingId;
      }

      X5TextView txtGame = ViewBindings.findChildViewById(rootView, R.id.txt_game);
      if (txtGame == null) {
        id = R.id.txt_game;
        break missingId;
      }

      View vGoneBg = ViewBindings.findChildViewById(rootView, R.id.v_gone_bg);
      if (vGoneBg == null) {
        id = R.id.v_gone_bg;
        break missingId;
      }

      View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }

      return new X5SetMainItemLayoutBinding((LinearLayout) rootView, gvGame, lnTitle, txtGame,
          vGoneBg, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
