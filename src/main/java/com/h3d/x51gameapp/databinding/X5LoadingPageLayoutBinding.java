/*
 * Binds a loading-page layout rooted in an X5HRelativeLayout: three radio buttons, a RadioGroup,
 * two RelativeLayout sections and an X5HViewPager. Callers either inflate it or pass an existing
 * tree to bind, which looks up all seven ids in a fixed order before constructing. Any absent view
 * aborts binding with a NullPointerException naming it, so a returned binding has every field set.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.qqxwandroid.R;

public final class X5LoadingPageLayoutBinding implements ViewBinding {
  /**
   * Typed as X5HRelativeLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * The three buttons and rgLoadingGroup are each found by their own id; bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbLoadingBtn1;

  @NonNull
  public final RadioButton rbLoadingBtn2;

  @NonNull
  public final RadioButton rbLoadingBtn3;

  @NonNull
  public final RadioGroup rgLoadingGroup;

  @NonNull
  public final RelativeLayout rlLoadingSp;

  @NonNull
  public final RelativeLayout rlLoadingUpdate;

  @NonNull
  public final X5HViewPager vpLoadingUpdate;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private X5LoadingPageLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RadioButton rbLoadingBtn1, @NonNull RadioButton rbLoadingBtn2,
      @NonNull RadioButton rbLoadingBtn3, @NonNull RadioGroup rgLoadingGroup,
      @NonNull RelativeLayout rlLoadingSp, @NonNull RelativeLayout rlLoadingUpdate,
      @NonNull X5HViewPager vpLoadingUpdate) {
    this.rootView = rootView;
    this.rbLoadingBtn1 = rbLoadingBtn1;
    this.rbLoadingBtn2 = rbLoadingBtn2;
    this.rbLoadingBtn3 = rbLoadingBtn3;
    this.rgLoadingGroup = rgLoadingGroup;
    this.rlLoadingSp = rlLoadingSp;
    this.rlLoadingUpdate = rlLoadingUpdate;
    this.vpLoadingUpdate = vpLoadingUpdate;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoadingPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoadingPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root takes its layout params from parent
    // while still detached.
    View root = inflater.inflate(R.layout.x5_loading_page_layout, parent, false);
    // Attaching needs a non-null parent; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoadingPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if rg_loading_group is absent but the
    // three buttons exist, the first three checks pass, the fourth breaks with id set to
    // R.id.rg_loading_group, and the three later lookups never run.
    missingId: {
      id = R.id.rb_loading_btn1;
      RadioButton rbLoadingBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLoadingBtn1 == null) {
        break missingId;
      }

      id = R.id.rb_loading_btn2;
      RadioButton rbLoadingBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLoadingBtn2 == null) {
        break missingId;
      }

      id = R.id.rb_loading_btn3;
      RadioButton rbLoadingBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (rbLoadingBtn3 == null) {
        break missingId;
      }

      id = R.id.rg_loading_group;
      RadioGroup rgLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgLoadingGroup == null) {
        break missingId;
      }

      id = R.id.rl_loading_sp;
      RelativeLayout rlLoadingSp = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingSp == null) {
        break missingId;
      }

      id = R.id.rl_loading_update;
      RelativeLayout rlLoadingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingUpdate == null) {
        break missingId;
      }

      id = R.id.vp_loading_update;
      X5HViewPager vpLoadingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vpLoadingUpdate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an X5HRelativeLayout, even after all seven
      // children were found.
      return new X5LoadingPageLayoutBinding((X5HRelativeLayout) rootView, rbLoadingBtn1,
          rbLoadingBtn2, rbLoadingBtn3, rgLoadingGroup, rlLoadingSp, rlLoadingUpdate,
          vpLoadingUpdate);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
