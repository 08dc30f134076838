/*
 * Binds the list layout, with its title, guard and noble count texts, a holder frame for guards
 * and nobles, and a separator view, to typed fields. Inflation and binding are split: inflate
 * creates the tree and delegates to bind, and bind verifies each required child before the private
 * constructor stores them. The root RelativeLayout is exposed both through getRoot and as the
 * public list-root field, which refer to the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoMoreOnlineListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGuardAndNobleParent;

  @NonNull
  public final RelativeLayout rlVideoListRoot;

  @NonNull
  public final TextView tvGuardCount;

  @NonNull
  public final TextView tvNobleCount;

  @NonNull
  public final TextView tvVideoListTitle;

  @NonNull
  public final View vFirstLine;

  private VideoMoreOnlineListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGuardAndNobleParent, @NonNull RelativeLayout rlVideoListRoot,
      @NonNull TextView tvGuardCount, @NonNull TextView tvNobleCount,
      @NonNull TextView tvVideoListTitle, @NonNull View vFirstLine) {
    this.rootView = rootView;
    this.flGuardAndNobleParent = flGuardAndNobleParent;
    this.rlVideoListRoot = rlVideoListRoot;
    this.tvGuardCount = tvGuardCount;
    this.tvNobleCount = tvNobleCount;
    this.tvVideoListTitle = tvVideoListTitle;
    this.vFirstLine = vFirstLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMoreOnlineListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMoreOnlineListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach set to false gives the root parent-based layout
    // params without adding it. Adding it is left to the explicit step below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_more_online_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMoreOnlineListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_guard_and_noble_parent;
      FrameLayout flGuardAndNobleParent = rootView.findViewById(id);
      // The holder frame is checked first, so its absence is reported even if later children are
      // missing too.
      if (flGuardAndNobleParent == null) {
        break missingId;
      }

      // This is the root cast to its layout type rather than a found child. It throws
      // ClassCastException only if the first lookup has passed and the root is not a
      // RelativeLayout.
      RelativeLayout rlVideoListRoot = (RelativeLayout) rootView;

      id = R.id.tv_guard_count;
      TextView tvGuardCount = rootView.findViewById(id);
      if (tvGuardCount == null) {
        break missingId;
      }

      id = R.id.tv_noble_count;
      TextView tvNobleCount = rootView.findViewById(id);
      if (tvNobleCount == null) {
        break missingId;
      }

      id = R.id.tv_video_list_title;
      TextView tvVideoListTitle = rootView.findViewById(id);
      if (tvVideoListTitle == null) {
        break missingId;
      }

      id = R.id.v_first_line;
      // Found as a plain View because only its presence and identity are needed, not any
      // widget-specific API.
      View vFirstLine = rootView.findViewById(id);
      if (vFirstLine == null) {
        break missingId;
      }

      // The constructor receives the same root object twice, once as rootView and once as
      // rlVideoListRoot.
      return new VideoMoreOnlineListLayoutBinding((RelativeLayout) rootView,
          flGuardAndNobleParent, rlVideoListRoot, tvGuardCount, tvNobleCount, tvVideoListTitle,
          vFirstLine);
    }
    // The id left over from the last lookup turns into a resource name such as one ending in
    // id/v_first_line, so the exception names the exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
