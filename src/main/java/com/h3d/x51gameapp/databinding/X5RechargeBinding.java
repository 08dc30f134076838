/*
 * Wraps the views of the x5_recharge layout so callers reach each child through a typed final
 * field instead of repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up twelve child views by ID in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming that ID, so a binding that is returned holds every view. The root is
 * cast to X5HRelativeLayout, so the layout's top element must be of that type.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Holds only references; it keeps no state of its own beyond the views found when bind ran.
 */
public final class X5RechargeBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final RelativeLayout rechargeBottom;

  @NonNull
  public final ImageView rechargeBottomLine;

  @NonNull
  public final View rechargeContentBaseline;

  @NonNull
  public final LinearLayout rechargeContentTitle;

  /**
   * List of the recharge layout; its adapter and layout manager are set elsewhere, not here.
   */
  @NonNull
  public final RecyclerView rechargeList;

  @NonNull
  public final X5TextView rechargePay;

  @NonNull
  public final View rechargeTimeBaseline;

  @NonNull
  public final X5TextView rechargeTimeFree;

  @NonNull
  public final RelativeLayout rechargeTimeLayer;

  @NonNull
  public final X5TextView rechargeTimePay;

  @NonNull
  public final LinearLayout rechargeTimeTitle;

  @NonNull
  public final X5TitleBar rechargeTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private X5RechargeBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RelativeLayout rechargeBottom, @NonNull ImageView rechargeBottomLine,
      @NonNull View rechargeContentBaseline, @NonNull LinearLayout rechargeContentTitle,
      @NonNull RecyclerView rechargeList, @NonNull X5TextView rechargePay,
      @NonNull View rechargeTimeBaseline, @NonNull X5TextView rechargeTimeFree,
      @NonNull RelativeLayout rechargeTimeLayer, @NonNull X5TextView rechargeTimePay,
      @NonNull LinearLayout rechargeTimeTitle, @NonNull X5TitleBar rechargeTitle) {
    this.rootView = rootView;
    this.rechargeBottom = rechargeBottom;
    this.rechargeBottomLine = rechargeBottomLine;
    this.rechargeContentBaseline = rechargeContentBaseline;
    this.rechargeContentTitle = rechargeContentTitle;
    this.rechargeList = rechargeList;
    this.rechargePay = rechargePay;
    this.rechargeTimeBaseline = rechargeTimeBaseline;
    this.rechargeTimeFree = rechargeTimeFree;
    this.rechargeTimeLayer = rechargeTimeLayer;
    this.rechargeTimePay = rechargeTimePay;
    this.rechargeTimeTitle = rechargeTimeTitle;
    this.rechargeTitle = rechargeTitle;
  }

  /**
   * The return type is narrowed to X5HRelativeLayout, so callers can use that type without a cast.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static X5RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.x5_recharge, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views below the given root, so the root must be the top view of this layout, not a
   * container that holds it.
   */
  @NonNull
  public static X5RechargeBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.recharge_bottom;
      RelativeLayout rechargeBottom = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBottom == null) {
        break missingId;
      }

      id = R.id.recharge_bottom_line;
      ImageView rechargeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBottomLine == null) {
        break missingId;
      }

      id = R.id.recharge_content_baseline;
      View rechargeContentBaseline = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContentBaseline == null) {
        break missingId;
      }

      id = R.id.recharge_content_title;
      LinearLayout rechargeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContentTitle == null) {
        break missingId;
      }

      id = R.id.recharge_list;
      RecyclerView rechargeList = ViewBindings.findChildViewById(rootView, id);
      if (rechargeList == null) {
        break missingId;
      }

      id = R.id.recharge_pay;
      X5TextView rechargePay = ViewBindings.findChildViewById(rootView, id);
      if (rechargePay == null) {
        break missingId;
      }

      id = R.id.recharge_time_baseline;
      View rechargeTimeBaseline = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeBaseline == null) {
        break missingId;
      }

      id = R.id.recharge_time_free;
      X5TextView rechargeTimeFree = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeFree == null) {
        break missingId;
      }

      id = R.id.recharge_time_layer;
      RelativeLayout rechargeTimeLayer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeLayer == null) {
        break missingId;
      }

      id = R.id.recharge_time_pay;
      X5TextView rechargeTimePay = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimePay == null) {
        break missingId;
      }

      id = R.id.recharge_time_title;
      LinearLayout rechargeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTimeTitle == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      X5TitleBar rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an X5HRelativeLayout, even when all twelve
      // children were found.
      return new X5RechargeBinding((X5HRelativeLayout) rootView, rechargeBottom, rechargeBottomLine,
          rechargeContentBaseline, rechargeContentTitle, rechargeList, rechargePay,
          rechargeTimeBaseline, rechargeTimeFree, rechargeTimeLayer, rechargeTimePay,
          rechargeTimeTitle, rechargeTitle);
    }
    // getResourceName turns the int ID into its package:type/name form; for example, if only
    // recharge_pay is missing, the first five lookups succeed, id is R.id.recharge_pay, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
