/*
 * Binds the views of the fragment_halloffame layout to typed final fields, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up ten child ids in a fixed order under the given root and stops at the first one absent,
 * throwing with that id's resource name. When all ten are found, it casts the root and hands every
 * view to the private constructor, so each field of a finished binding is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentHalloffameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its X5HRelativeLayout type, which is why bind
   * casts the root it is given.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout lvBack;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final X5PagerSlidingTabStrip tabStrip;

  @NonNull
  public final TextView tvGonghui;

  @NonNull
  public final TextView tvShenhao;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhubo;

  @NonNull
  public final X5HViewPager vpContainer;

  /**
   * Private, so each instance comes from bind after every argument has been checked non-null.
   */
  private FragmentHalloffameBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout lvBack, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlTitle, @NonNull X5PagerSlidingTabStrip tabStrip,
      @NonNull TextView tvGonghui, @NonNull TextView tvShenhao, @NonNull TextView tvTitle,
      @NonNull TextView tvZhubo, @NonNull X5HViewPager vpContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvBack = lvBack;
    this.rl = rl;
    this.rlTitle = rlTitle;
    this.tabStrip = tabStrip;
    this.tvGonghui = tvGonghui;
    this.tvShenhao = tvShenhao;
    this.tvTitle = tvTitle;
    this.tvZhubo = tvZhubo;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned tree gets no layout params from a container and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static FragmentHalloffameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalloffameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_halloffame, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth below
   * it.
   */
  @NonNull
  public static FragmentHalloffameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv_back;
      RelativeLayout lvBack = rootView.findViewById(id);
      if (lvBack == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabStrip;
      X5PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.tv_gonghui;
      TextView tvGonghui = rootView.findViewById(id);
      if (tvGonghui == null) {
        break missingId;
      }

      id = R.id.tv_shenhao;
      TextView tvShenhao = rootView.findViewById(id);
      if (tvShenhao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhubo;
      TextView tvZhubo = rootView.findViewById(id);
      if (tvZhubo == null) {
        break missingId;
      }

      id = R.id.vp_container;
      X5HViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an X5HRelativeLayout. Any other root fails
      // here with ClassCastException, but only after every id has been found.
      return new FragmentHalloffameBinding((X5HRelativeLayout) rootView, ivBack, lvBack, rl, rlTitle,
          tabStrip, tvGonghui, tvShenhao, tvTitle, tvZhubo, vpContainer);
    }
    // Resolves the failing numeric id, the last value assigned before the break, to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
