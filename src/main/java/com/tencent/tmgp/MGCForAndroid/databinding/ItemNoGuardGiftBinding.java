/*
 * Binds the no-guard gift item layout. inflate creates R.layout.item_no_guard_gift and passes its
 * root to bind, which finds an ImageView, a LinearLayout and a TextView by id and stores them,
 * with the LinearLayout root, in final fields. If any id is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemNoGuardGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * Found by the ll_no_guard_gift id. Because findViewById also checks the root itself, this can
   * be the root view if the root carries that id.
   */
  @NonNull
  public final LinearLayout llNoGuardGift;

  @NonNull
  public final TextView tvGiftCount;

  private ItemNoGuardGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull LinearLayout llNoGuardGift, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.llNoGuardGift = llNoGuardGift;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoGuardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoGuardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the inflater returns the root itself. The
    // optional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_no_guard_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoGuardGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checked in the order iv_gift, ll_no_guard_gift, tv_gift_count. For example, if only the
      // last is missing, the first two lookups succeed and the message names tv_gift_count.
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_no_guard_gift;
      LinearLayout llNoGuardGift = rootView.findViewById(id);
      if (llNoGuardGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemNoGuardGiftBinding((LinearLayout) rootView, ivGift, llNoGuardGift,
          tvGiftCount);
    }
    // Converts the failing id into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
