/*
 * Binds the chiristmas_lottery_member_name layout, whose LinearLayout root holds a single TextView
 * exposed as tvMemeberName. With only one view to find, bind checks it directly instead of using a
 * labelled block, but keeps the same contract: it returns a complete binding or throws.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ChiristmasLotteryMemberNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemeberName;

  private ChiristmasLotteryMemberNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMemeberName) {
    this.rootView = rootView;
    this.tvMemeberName = tvMemeberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChiristmasLotteryMemberNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChiristmasLotteryMemberNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; attaching on request
    // happens here through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chiristmas_lottery_member_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChiristmasLotteryMemberNameBinding bind(@NonNull View rootView) {
    TextView tvMemeberName = (TextView) rootView.findViewById(R.id.tv_memeber_name);
    if (tvMemeberName == null) {
      // Reached only when the TextView is absent; the resource name lets the message identify
      // tv_memeber_name instead of a bare integer.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_memeber_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException.
    return new ChiristmasLotteryMemberNameBinding((LinearLayout) rootView, tvMemeberName);
  }
}
