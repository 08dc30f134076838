/*
 * Gives typed access to the concertroom_web_layout resource: an X5HRelativeLayout root, a
 * ProgressBar, a TitleBar and a WebView. inflate builds the tree and passes it to bind. bind looks
 * up the three child views by ID and creates the binding only when all are found. Each field is
 * set once in the private constructor and never reassigned.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binds concertroom_web_layout. Its X5HRelativeLayout root also serves as rlCrwebMain.
 */
public final class ConcertroomWebLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final X5HRelativeLayout rlCrwebMain;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final WebView wvAdvertisement;

  private ConcertroomWebLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull X5HRelativeLayout rlCrwebMain,
      @NonNull TitleBar titlebar, @NonNull WebView wvAdvertisement) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlCrwebMain = rlCrwebMain;
    this.titlebar = titlebar;
    this.wvAdvertisement = wvAdvertisement;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcertroomWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcertroomWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. If attachToParent is true, addView
    // attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.concertroom_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcertroomWebLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id naming the missing view. For example, a layout without
    // titlebar throws after progressBar succeeds and before wv_advertisement is checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail and id is left unchanged.
      // The cast requires the root to be an X5HRelativeLayout.
      X5HRelativeLayout rlCrwebMain = (X5HRelativeLayout) rootView;

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.wv_advertisement;
      WebView wvAdvertisement = rootView.findViewById(id);
      if (wvAdvertisement == null) {
        break missingId;
      }

      return new ConcertroomWebLayoutBinding((X5HRelativeLayout) rootView, progressBar, rlCrwebMain,
          titlebar, wvAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
