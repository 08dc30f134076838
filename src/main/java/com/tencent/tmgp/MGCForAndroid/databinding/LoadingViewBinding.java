/*
 * Binds the loading_view layout, whose views are added straight into a caller-supplied parent
 * instead of sitting under a root of their own. inflate adds the layout's contents to the parent
 * and then hands the parent to bind. bind looks up four child views by id and stores them, with
 * the parent as root, in an immutable holder.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class LoadingViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a view from the layout, so it is kept
   * as a plain View and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnLoadingRetry;

  @NonNull
  public final ImageView ivLoadingIcon;

  @NonNull
  public final TextView tvLoadingMsg;

  @NonNull
  public final TextView tvNoDataMsg;

  private LoadingViewBinding(@NonNull View rootView, @NonNull TextView btnLoadingRetry,
      @NonNull ImageView ivLoadingIcon, @NonNull TextView tvLoadingMsg,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.btnLoadingRetry = btnLoadingRetry;
    this.ivLoadingIcon = ivLoadingIcon;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the layout's views go into the parent and the parent
    // becomes the root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if only tv_loading_msg is absent, the two earlier lookups succeed and the error
    // names tv_loading_msg.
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

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = rootView.findViewById(id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_data_msg;
      TextView tvNoDataMsg = rootView.findViewById(id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      return new LoadingViewBinding(rootView, btnLoadingRetry, ivLoadingIcon, tvLoadingMsg,
          tvNoDataMsg);
    }
    // getResourceName turns the saved id into its full resource name for the message; an id with
    // no resource entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
