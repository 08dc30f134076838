/*
 * Binds R.layout.frame_10_profit_item_gift: a RelativeLayout root with two image views and two
 * text views. inflate makes the tree without attaching it, adds it to parent only on request, and
 * passes it to bind. bind resolves four ids in a fixed order and returns a binding only if every
 * one is found. Otherwise it throws a NullPointerException with the missing id's resource name.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class Frame10ProfitItemGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv10ProfitGiftIcon;

  /**
   * Typed as TextView, so the view under iv_10_profit_gift_name must be a TextView or subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView iv10ProfitGiftName;

  @NonNull
  public final ImageView iv10ProfitGiftTag;

  @NonNull
  public final TextView tv10ProfitGiftNum;

  /**
   * Called only from bind, once all four views are known to be non-null.
   */
  private Frame10ProfitItemGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv10ProfitGiftIcon, @NonNull TextView iv10ProfitGiftName,
      @NonNull ImageView iv10ProfitGiftTag, @NonNull TextView tv10ProfitGiftNum) {
    this.rootView = rootView;
    this.iv10ProfitGiftIcon = iv10ProfitGiftIcon;
    this.iv10ProfitGiftName = iv10ProfitGiftName;
    this.iv10ProfitGiftTag = iv10ProfitGiftTag;
    this.tv10ProfitGiftNum = tv10ProfitGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Frame10ProfitItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Frame10ProfitItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.frame_10_profit_item_gift, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Frame10ProfitItemGiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the view that was not found.
    int id;
    missingId: {
      // Checks run in this order. With iv_10_profit_gift_tag and tv_10_profit_gift_num both
      // missing, the error names iv_10_profit_gift_tag.
      id = R.id.iv_10_profit_gift_icon;
      ImageView iv10ProfitGiftIcon = rootView.findViewById(id);
      if (iv10ProfitGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_10_profit_gift_name;
      TextView iv10ProfitGiftName = rootView.findViewById(id);
      if (iv10ProfitGiftName == null) {
        break missingId;
      }

      id = R.id.iv_10_profit_gift_tag;
      ImageView iv10ProfitGiftTag = rootView.findViewById(id);
      if (iv10ProfitGiftTag == null) {
        break missingId;
      }

      id = R.id.tv_10_profit_gift_num;
      TextView tv10ProfitGiftNum = rootView.findViewById(id);
      if (tv10ProfitGiftNum == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only after all four lookups succeed.
      return new Frame10ProfitItemGiftBinding((RelativeLayout) rootView, iv10ProfitGiftIcon,
          iv10ProfitGiftName, iv10ProfitGiftTag, tv10ProfitGiftNum);
    }
    // getResourceName makes the numeric id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
