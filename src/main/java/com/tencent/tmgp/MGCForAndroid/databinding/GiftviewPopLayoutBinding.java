/*
 * Binds the gift-count popup layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind checks that the one list view exists and wraps it with the root in
 * an immutable holder. The root LinearLayout is exposed twice, as getRoot() and as llPopMain, and
 * both are the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * ListView显示的礼物个数的弹框
 * for {R.layout.giftview_pop_layout}
 */
public final class GiftviewPopLayoutBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Same object as rootView; it is cast rather than looked up, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout llPopMain;
  
  @NonNull
  public final ListView lvGiftpopNumber;
  
  private GiftviewPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopMain, @NonNull ListView lvGiftpopNumber) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.lvGiftpopNumber = lvGiftpopNumber;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GiftviewPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static GiftviewPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is done
    // by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.giftview_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * The root is cast to LinearLayout before any id check, so a root of another type fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static GiftviewPopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    LinearLayout llPopMain = (LinearLayout) rootView;
    
    int id;
    missingId: {
      id = R.id.lv_giftpop_number;
      ListView lvGiftpopNumber = rootView.findViewById(id);
      if (lvGiftpopNumber == null) {
        break missingId;
      }
      
      return new GiftviewPopLayoutBinding((LinearLayout) rootView, llPopMain, lvGiftpopNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
