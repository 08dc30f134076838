/*
 * Inflates login_loading_brand and binds fourteen views into one immutable holder, from buttons
 * and radio controls to containers, a view pager and a WebView. The root itself is exposed both
 * through getRoot and as rlLoadingBrand. Callers either use one of the inflate overloads, which
 * both finish in bind, or call bind on a view tree they already have. Once construction succeeds
 * every field is non-null, and any missing id aborts with a NullPointerException that names it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class LoginLoadingBrandBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final ImageView ivLoadingLogo;

  @NonNull
  public final RadioButton rbLoadingBtn1;

  @NonNull
  public final RadioButton rbLoadingBtn2;

  @NonNull
  public final RadioButton rbLoadingBtn3;

  @NonNull
  public final RadioGroup rgLoadingGroup;

  @NonNull
  public final RelativeLayout rlLoadingAds;

  @NonNull
  public final RelativeLayout rlLoadingAdsjump;

  /**
   * This is the root view itself, not a child, and comes from the same object as rootView.
   */
  @NonNull
  public final X5HRelativeLayout rlLoadingBrand;

  @NonNull
  public final RelativeLayout rlLoadingUpdate;

  @NonNull
  public final TextView tvLoadingAdsJump;

  @NonNull
  public final TextView tvLoadingAdsLefttime;

  @NonNull
  public final X5HViewPager vpLoadingUpdate;

  @NonNull
  public final WebView wvLoadingAdvertisement;

  private LoginLoadingBrandBinding(@NonNull X5HRelativeLayout rootView, @NonNull Button btSkip,
      @NonNull ImageView ivLoadingLogo, @NonNull RadioButton rbLoadingBtn1,
      @NonNull RadioButton rbLoadingBtn2, @NonNull RadioButton rbLoadingBtn3,
      @NonNull RadioGroup rgLoadingGroup, @NonNull RelativeLayout rlLoadingAds,
      @NonNull RelativeLayout rlLoadingAdsjump, @NonNull X5HRelativeLayout rlLoadingBrand,
      @NonNull RelativeLayout rlLoadingUpdate, @NonNull TextView tvLoadingAdsJump,
      @NonNull TextView tvLoadingAdsLefttime, @NonNull X5HViewPager vpLoadingUpdate,
      @NonNull WebView wvLoadingAdvertisement) {
    this.rootView = rootView;
    this.btSkip = btSkip;
    this.ivLoadingLogo = ivLoadingLogo;
    this.rbLoadingBtn1 = rbLoadingBtn1;
    this.rbLoadingBtn2 = rbLoadingBtn2;
    this.rbLoadingBtn3 = rbLoadingBtn3;
    this.rgLoadingGroup = rgLoadingGroup;
    this.rlLoadingAds = rlLoadingAds;
    this.rlLoadingAdsjump = rlLoadingAdsjump;
    this.rlLoadingBrand = rlLoadingBrand;
    this.rlLoadingUpdate = rlLoadingUpdate;
    this.tvLoadingAdsJump = tvLoadingAdsJump;
    this.tvLoadingAdsLefttime = tvLoadingAdsLefttime;
    this.vpLoadingUpdate = vpLoadingUpdate;
    this.wvLoadingAdvertisement = wvLoadingAdvertisement;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLoadingBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLoadingBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does the attaching only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.login_loading_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLoadingBrandBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it still holds the id that failed; the code
    // after the block turns it into a resource name.
    int id;
    missingId: {
      id = R.id.bt_skip;
      // Each findViewById result is cast to the declared local type. If a view with this id exists
      // but is of another class, a ClassCastException is thrown instead of the missing-id error.
      Button btSkip = rootView.findViewById(id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.iv_loading_logo;
      ImageView ivLoadingLogo = rootView.findViewById(id);
      if (ivLoadingLogo == null) {
        break missingId;
      }

      id = R.id.rb_loading_btn1;
      // The three radio buttons are checked in the order 1, 2, 3. For example, if rb_loading_btn2
      // and rb_loading_btn3 are both absent, the message names only rb_loading_btn2.
      RadioButton rbLoadingBtn1 = rootView.findViewById(id);
      if (rbLoadingBtn1 == null) {
        break missingId;
      }

      id = R.id.rb_loading_btn2;
      RadioButton rbLoadingBtn2 = rootView.findViewById(id);
      if (rbLoadingBtn2 == null) {
        break missingId;
      }

      id = R.id.rb_loading_btn3;
      RadioButton rbLoadingBtn3 = rootView.findViewById(id);
      if (rbLoadingBtn3 == null) {
        break missingId;
      }

      id = R.id.rg_loading_group;
      RadioGroup rgLoadingGroup = rootView.findViewById(id);
      if (rgLoadingGroup == null) {
        break missingId;
      }

      id = R.id.rl_loading_ads;
      RelativeLayout rlLoadingAds = rootView.findViewById(id);
      if (rlLoadingAds == null) {
        break missingId;
      }

      id = R.id.rl_loading_adsjump;
      RelativeLayout rlLoadingAdsjump = rootView.findViewById(id);
      if (rlLoadingAdsjump == null) {
        break missingId;
      }

      // The root doubles as rlLoadingBrand. This cast throws ClassCastException if the root is not
      // an X5HRelativeLayout, but only after the eight lookups above succeed, so a missing earlier
      // view is reported first.
      X5HRelativeLayout rlLoadingBrand = (X5HRelativeLayout) rootView;

      id = R.id.rl_loading_update;
      RelativeLayout rlLoadingUpdate = rootView.findViewById(id);
      if (rlLoadingUpdate == null) {
        break missingId;
      }

      id = R.id.tv_loading_ads_jump;
      TextView tvLoadingAdsJump = rootView.findViewById(id);
      if (tvLoadingAdsJump == null) {
        break missingId;
      }

      id = R.id.tv_loading_ads_lefttime;
      TextView tvLoadingAdsLefttime = rootView.findViewById(id);
      if (tvLoadingAdsLefttime == null) {
        break missingId;
      }

      id = R.id.vp_loading_update;
      X5HViewPager vpLoadingUpdate = rootView.findViewById(id);
      if (vpLoadingUpdate == null) {
        break missingId;
      }

      id = R.id.wv_loading_advertisement;
      WebView wvLoadingAdvertisement = rootView.findViewById(id);
      if (wvLoadingAdvertisement == null) {
        // Lookups after a break never run, so only the first absent view is reported. Restoring
        // one missing id can surface the next one on the following call.
        break missingId;
      }

      // The root is cast again for the rootView argument; this cannot fail here because the same
      // cast already succeeded for rlLoadingBrand.
      return new LoginLoadingBrandBinding((X5HRelativeLayout) rootView, btSkip, ivLoadingLogo,
          rbLoadingBtn1, rbLoadingBtn2, rbLoadingBtn3, rgLoadingGroup, rlLoadingAds, rlLoadingAdsjump,
          rlLoadingBrand, rlLoadingUpdate, tvLoadingAdsJump, tvLoadingAdsLefttime, vpLoadingUpdate,
          wvLoadingAdvertisement);
    }
    // getResourceName maps the saved id to its full resource name. If the id has no resource
    // entry, it throws Resources.NotFoundException before the throw below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
