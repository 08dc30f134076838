/*
 * Binds the x5_entrance_set_layout view tree: a drag grid, its two LinearLayout containers, a
 * ScrollView, a divider view and a title bar under an X5HLinearLayout root. inflate inflates
 * without attaching, optionally adds the root to parent itself, and then calls bind. bind looks up
 * each child by id and fails fast on the first one that is missing, so a successfully built
 * binding holds no null view references.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.homepage.DragGridView;
import com.tencent.qqxwandroid.R;

public final class X5EntranceSetLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final DragGridView gvDrag;

  @NonNull
  public final LinearLayout lnDrag;

  @NonNull
  public final LinearLayout lnGridview;

  @NonNull
  public final X5HLinearLayout rlMgcTnranceRoot;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final View vFengexian;

  @NonNull
  public final X5TitleBar x5tTitle;

  private X5EntranceSetLayoutBinding(@NonNull X5HLinearLayout rootView,
      @NonNull DragGridView gvDrag, @NonNull LinearLayout lnDrag, @NonNull LinearLayout lnGridview,
      @NonNull X5HLinearLayout rlMgcTnranceRoot, @NonNull ScrollView slMain,
      @NonNull View vFengexian, @NonNull X5TitleBar x5tTitle) {
    this.rootView = rootView;
    this.gvDrag = gvDrag;
    this.lnDrag = lnDrag;
    this.lnGridview = lnGridview;
    this.rlMgcTnranceRoot = rlMgcTnranceRoot;
    this.slMain = slMain;
    this.vFengexian = vFengexian;
    this.x5tTitle = x5tTitle;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5EntranceSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5EntranceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_entrance_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5EntranceSetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being sought. The first null result breaks out of
    // the block, skipping the return, and id still names the missing view. For example, if gv_drag
    // is found but ln_drag is not, the error names ln_drag.
    missingId: {
      id = R.id.gv_drag;
      DragGridView gvDrag = rootView.findViewById(id);
      if (gvDrag == null) {
        break missingId;
      }

      id = R.id.ln_drag;
      LinearLayout lnDrag = rootView.findViewById(id);
      if (lnDrag == null) {
        break missingId;
      }

      id = R.id.ln_gridview;
      LinearLayout lnGridview = rootView.findViewById(id);
      if (lnGridview == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup is needed. The cast throws
      // ClassCastException if the root is another type.
      X5HLinearLayout rlMgcTnranceRoot = (X5HLinearLayout) rootView;

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.v_fengexian;
      View vFengexian = rootView.findViewById(id);
      if (vFengexian == null) {
        break missingId;
      }

      id = R.id.x5t_title;
      X5TitleBar x5tTitle = rootView.findViewById(id);
      if (x5tTitle == null) {
        break missingId;
      }

      return new X5EntranceSetLayoutBinding((X5HLinearLayout) rootView, gvDrag, lnDrag, lnGridview,
          rlMgcTnranceRoot, slMain, vFengexian, x5tTitle);
    }
    // Turns the numeric id into its package:type/name resource name so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
