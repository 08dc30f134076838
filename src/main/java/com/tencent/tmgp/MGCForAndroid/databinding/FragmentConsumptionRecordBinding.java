/*
 * Gives typed access to the views of the fragment_consumption_record layout so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up every required
 * child by id, in a fixed order, and only when all are present passes them to the private
 * constructor. As a result, no binding is ever returned with a null field. The outer layout serves
 * as both the root returned by getRoot and the public container field, so those two are one
 * object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.person_center.ConsumptionRecordView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentConsumptionRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, whose return type is narrowed from
   * View to X5HLinearLayout.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final LinearLayout llConsumptionType;

  /**
   * Same instance as the private root, because bind fills it from the root itself. A change made
   * through this field is visible through getRoot too.
   */
  @NonNull
  public final X5HLinearLayout rlConsumeptionRecordContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDaoju;

  @NonNull
  public final TextView tvGuizu;

  @NonNull
  public final TextView tvLiwu;

  @NonNull
  public final TextView tvProp;

  @NonNull
  public final TextView tvQita;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvXuanbei;

  @NonNull
  public final ConsumptionRecordView vConsumptionrecordview;

  /**
   * Private, so instances come only from bind, and only after every lookup there has succeeded.
   */
  private FragmentConsumptionRecordBinding(@NonNull X5HLinearLayout rootView,
      @NonNull LinearLayout llConsumptionType, @NonNull X5HLinearLayout rlConsumeptionRecordContainer,
      @NonNull RelativeLayout rlTitle, @NonNull TitleBar titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvDaoju, @NonNull TextView tvGuizu, @NonNull TextView tvLiwu,
      @NonNull TextView tvProp, @NonNull TextView tvQita, @NonNull TextView tvToday,
      @NonNull TextView tvWeek, @NonNull TextView tvXuanbei,
      @NonNull ConsumptionRecordView vConsumptionrecordview) {
    this.rootView = rootView;
    this.llConsumptionType = llConsumptionType;
    this.rlConsumeptionRecordContainer = rlConsumeptionRecordContainer;
    this.rlTitle = rlTitle;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvDaoju = tvDaoju;
    this.tvGuizu = tvGuizu;
    this.tvLiwu = tvLiwu;
    this.tvProp = tvProp;
    this.tvQita = tvQita;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.tvXuanbei = tvXuanbei;
    this.vConsumptionrecordview = vConsumptionrecordview;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's own root attributes have no container to build layout
   * params from. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. When it is false, parent may be null.
   */
  @NonNull
  public static FragmentConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is what
    // bind expects. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_consumption_record, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the binding wrapped around the layout root instead
      // of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing view in lookup order, and ClassCastException
   * if the root is not an X5HLinearLayout. For example, if every view before tv_prop is found but
   * tv_prop is absent, id still holds R.id.tv_prop when the break runs, so the message ends in
   * "id/tv_prop". tv_qita and the later views are never looked up.
   */
  @NonNull
  public static FragmentConsumptionRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById also checks rootView itself, then all its descendants, so a matching view
      // anywhere in the tree satisfies the lookup.
      id = R.id.ll_consumption_type;
      LinearLayout llConsumptionType = rootView.findViewById(id);
      if (llConsumptionType == null) {
        break missingId;
      }

      // The container is the root itself, not a lookup, so it needs no id check. The cast throws
      // ClassCastException if the layout root is not an X5HLinearLayout.
      X5HLinearLayout rlConsumeptionRecordContainer = (X5HLinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // R.id.titleBar is one constant shared by every layout in this R class that declares that
      // id, so other bindings look it up with the same number.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_daoju;
      TextView tvDaoju = rootView.findViewById(id);
      if (tvDaoju == null) {
        break missingId;
      }

      id = R.id.tv_guizu;
      TextView tvGuizu = rootView.findViewById(id);
      if (tvGuizu == null) {
        break missingId;
      }

      id = R.id.tv_liwu;
      TextView tvLiwu = rootView.findViewById(id);
      if (tvLiwu == null) {
        break missingId;
      }

      id = R.id.tv_prop;
      TextView tvProp = rootView.findViewById(id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tv_qita;
      TextView tvQita = rootView.findViewById(id);
      if (tvQita == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_xuanbei;
      TextView tvXuanbei = rootView.findViewById(id);
      if (tvXuanbei == null) {
        break missingId;
      }

      id = R.id.v_consumptionrecordview;
      ConsumptionRecordView vConsumptionrecordview = rootView.findViewById(id);
      if (vConsumptionrecordview == null) {
        break missingId;
      }

      // Casting the root again yields the very object already held in
      // rlConsumeptionRecordContainer, so both fields alias one view.
      return new FragmentConsumptionRecordBinding((X5HLinearLayout) rootView, llConsumptionType,
          rlConsumeptionRecordContainer, rlTitle, titleBar, tvAll, tvDaoju, tvGuizu, tvLiwu, tvProp,
          tvQita, tvToday, tvWeek, tvXuanbei, vConsumptionrecordview);
    }
    // Only reached through a break, with id holding the failed lookup. getResourceName turns that
    // number into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
