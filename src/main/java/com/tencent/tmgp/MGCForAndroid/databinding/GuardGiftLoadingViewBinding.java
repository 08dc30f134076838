/*
 * Binds the guard-gift loading view, which is inflated straight into a caller-supplied container
 * instead of being handed back as a separate tree. inflate adds the layout's views to parent and
 * then binds against parent. The six children are therefore looked up anywhere inside that
 * container, and getRoot() returns the container itself.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.NoScrollGridView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class GuardGiftLoadingViewBinding implements ViewBinding {
  
  /**
   * Holds the container passed to inflate, or the view given to bind. It is typed as plain View
   * because no cast to a layout class is made.
   */
  @NonNull
  private final View rootView;
  
  @NonNull
  public final TextView btnLoadingRetry;
  
  @NonNull
  public final ImageView ivLoadingIcon;
  
  @NonNull
  public final LinearLayout llNoGuardGift;
  
  @NonNull
  public final NoScrollGridView nsgvImgsNoGuardGift;
  
  @NonNull
  public final TextView tvLoadingMsg;
  
  @NonNull
  public final TextView tvNoGuardGift;
  
  private GuardGiftLoadingViewBinding(@NonNull View rootView, @NonNull TextView btnLoadingRetry,
      @NonNull ImageView ivLoadingIcon, @NonNull LinearLayout llNoGuardGift,
      @NonNull NoScrollGridView nsgvImgsNoGuardGift, @NonNull TextView tvLoadingMsg,
      @NonNull TextView tvNoGuardGift) {
    this.rootView = rootView;
    this.btnLoadingRetry = btnLoadingRetry;
    this.ivLoadingIcon = ivLoadingIcon;
    this.llNoGuardGift = llNoGuardGift;
    this.nsgvImgsNoGuardGift = nsgvImgsNoGuardGift;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvNoGuardGift = tvNoGuardGift;
  }
  
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GuardGiftLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test turns a null parent
    // into an exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, which is why
    // bind is handed parent rather than the return value.
    inflater.inflate(R.layout.guard_gift_loading_view, parent);
    // The search covers all of parent, so a view with a matching id that parent already held
    // before inflation can be found first.
    return bind(parent);
  }
  
  @NonNull
  public static GuardGiftLoadingViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.btn_loading_retry;
      TextView btnLoadingRetry = rootView.findViewById(id);
      if (btnLoadingRetry == null) {
        break missingId;
      }

      id = R.id.iv_loading_icon;
      ImageView ivLoadingIcon = rootView.findViewById(id);
      if (ivLoadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_guard_gift;
      LinearLayout llNoGuardGift = rootView.findViewById(id);
      if (llNoGuardGift == null) {
        break missingId;
      }

      id = R.id.nsgv_imgs_no_guard_gift;
      NoScrollGridView nsgvImgsNoGuardGift = rootView.findViewById(id);
      if (nsgvImgsNoGuardGift == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = rootView.findViewById(id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_guard_gift;
      TextView tvNoGuardGift = rootView.findViewById(id);
      if (tvNoGuardGift == null) {
        break missingId;
      }

      // All six lookups passed. The stored root is the uncast view, so any container type is
      // accepted.
      return new GuardGiftLoadingViewBinding(rootView, btnLoadingRetry, ivLoadingIcon,
          llNoGuardGift, nsgvImgsNoGuardGift, tvLoadingMsg, tvNoGuardGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
