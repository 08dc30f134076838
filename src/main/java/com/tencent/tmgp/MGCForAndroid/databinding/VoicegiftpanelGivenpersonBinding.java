/*
 * Binds the voicegiftpanel_givenperson layout, a RelativeLayout root holding a RecyclerView with
 * id rcv. inflate builds the tree, and bind resolves rcv, then passes the root, the root again and
 * rcv to the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoicegiftpanelGivenpersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout pulltorereshlayout;

  @NonNull
  public final RecyclerView rcv;

  private VoicegiftpanelGivenpersonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pulltorereshlayout, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.pulltorereshlayout = pulltorereshlayout;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicegiftpanelGivenpersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicegiftpanelGivenpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voicegiftpanel_givenperson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicegiftpanelGivenpersonBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // This root cast cannot come out missing, so only rcv can trigger the exception; a root that
      // is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout pulltoreshlayout = (RelativeLayout) rootView;

      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      return new VoicegiftpanelGivenpersonBinding((RelativeLayout) rootView, pulltoreshlayout, rcv);
    }
    // id is only ever set to R.id.rcv, so on failure the message always names rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
