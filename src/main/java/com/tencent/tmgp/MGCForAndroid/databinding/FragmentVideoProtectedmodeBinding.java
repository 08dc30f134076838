/*
 * Binds the fragment_video_protectedmode layout, whose one required child is the TitleBar with ID
 * tv_protected_title. inflate produces the layout root, and bind looks up that one view, throwing
 * NullPointerException with the resource name of the ID if it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding class for layout {@link R.layout#fragment_video_protectedmode}.
 */
public final class FragmentVideoProtectedmodeBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final TitleBar tvProtectedTitle;

  private FragmentVideoProtectedmodeBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull TitleBar tvProtectedTitle) {
    this.rootView = rootView;
    this.tvProtectedTitle = tvProtectedTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoProtectedmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoProtectedmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root itself. addView is called on parent
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_protectedmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoProtectedmodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_protected_title;
      TitleBar tvProtectedTitle = rootView.findViewById(id);
      if (tvProtectedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an X5HRelativeLayout.
      return new FragmentVideoProtectedmodeBinding((X5HRelativeLayout) rootView, tvProtectedTitle);
    }
    // Reached only by the break above. getResourceName turns the numeric ID into its resource name
    // for the message, so a missing tv_protected_title is reported by that name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
