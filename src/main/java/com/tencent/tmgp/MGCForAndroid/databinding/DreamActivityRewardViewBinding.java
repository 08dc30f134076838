/*
 * Binds the reward dialog view: a RelativeLayout root holding an OK image, a container, a reward
 * list and two texts. inflate creates the tree from dream_activity_reward_view and passes it to
 * bind. bind resolves five ids in a fixed order, aborts with the name of the first one missing,
 * and otherwise builds the binding through the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityRewardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnOk is bound as an ImageView, not a Button, and tvOk is a separate TextView; click and text
   * handling must target the right one of the two.
   */
  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lvRewards;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private DreamActivityRewardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnOk, @NonNull LinearLayout llContainer, @NonNull ListView lvRewards,
      @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContainer = llContainer;
    this.lvRewards = lvRewards;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps inflate's result as the layout root,
    // which bind needs; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.dream_activity_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityRewardViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The lookup order btn_ok, ll_container, lv_rewards, tv_content, tv_ok decides which id is
      // reported when several are missing.
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lv_rewards;
      ListView lvRewards = rootView.findViewById(id);
      if (lvRewards == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a non-RelativeLayout root throws
      // ClassCastException here.
      return new DreamActivityRewardViewBinding((RelativeLayout) rootView, btnOk, llContainer,
          lvRewards, tvContent, tvOk);
    }
    // Converts the numeric id left by the failing lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
