/*
 * Turns the number_getter_item layout into a typed holder. inflate builds the tree and bind
 * resolves its children into final public fields, so code filling in the area name, queue number
 * and button can skip tree searches. The root RelativeLayout is reachable twice, through getRoot()
 * and through rlNumberGetterMain. bind assigns the root itself to that field instead of looking it
 * up.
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

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class NumberGetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNumberGetterButton;

  /**
   * A child RelativeLayout found by ID, separate from the root that rlNumberGetterMain points to.
   */
  @NonNull
  public final RelativeLayout rlNumberGetterButton;

  @NonNull
  public final RelativeLayout rlNumberGetterMain;

  @NonNull
  public final RelativeLayout rlNumberInfo;

  /**
   * findViewById's result is cast to ChatItemTextView on assignment in bind. A view of another
   * class at this ID throws ClassCastException there, not a missing-view error.
   */
  @NonNull
  public final ChatItemTextView tvNumberGetterButton;

  @NonNull
  public final ChatItemTextView tvNumberGetterInfoAreaName;

  @NonNull
  public final TextView tvNumberGetterInfoAreaQueueNumber;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as
   * rlNumberGetterMain.
   */
  private NumberGetterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNumberGetterButton, @NonNull RelativeLayout rlNumberGetterButton,
      @NonNull RelativeLayout rlNumberGetterMain, @NonNull RelativeLayout rlNumberInfo,
      @NonNull ChatItemTextView tvNumberGetterButton,
      @NonNull ChatItemTextView tvNumberGetterInfoAreaName,
      @NonNull TextView tvNumberGetterInfoAreaQueueNumber) {
    this.rootView = rootView;
    this.ivNumberGetterButton = ivNumberGetterButton;
    this.rlNumberGetterButton = rlNumberGetterButton;
    this.rlNumberGetterMain = rlNumberGetterMain;
    this.rlNumberInfo = rlNumberInfo;
    this.tvNumberGetterButton = tvNumberGetterButton;
    this.tvNumberGetterInfoAreaName = tvNumberGetterInfoAreaName;
    this.tvNumberGetterInfoAreaQueueNumber = tvNumberGetterInfoAreaQueueNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberGetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberGetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the row's root. The parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.number_getter_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberGetterItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break from the block below reports exactly that
    // view.
    int id;
    missingId: {
      id = R.id.iv_number_getter_button;
      ImageView ivNumberGetterButton = rootView.findViewById(id);
      if (ivNumberGetterButton == null) {
        break missingId;
      }

      id = R.id.rl_number_getter_button;
      RelativeLayout rlNumberGetterButton = rootView.findViewById(id);
      if (rlNumberGetterButton == null) {
        break missingId;
      }

      // The root is both the binding root and this field, so the ID is not looked up and this step
      // cannot fail. A root that is not a RelativeLayout throws ClassCastException before later
      // lookups run.
      RelativeLayout rlNumberGetterMain = (RelativeLayout) rootView;

      id = R.id.rl_number_info;
      RelativeLayout rlNumberInfo = rootView.findViewById(id);
      if (rlNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_number_getter_button;
      ChatItemTextView tvNumberGetterButton = rootView.findViewById(id);
      if (tvNumberGetterButton == null) {
        break missingId;
      }

      id = R.id.tv_number_getter_info_area_name;
      ChatItemTextView tvNumberGetterInfoAreaName = rootView.findViewById(id);
      if (tvNumberGetterInfoAreaName == null) {
        break missingId;
      }

      id = R.id.tv_number_getter_info_area_queue_number;
      TextView tvNumberGetterInfoAreaQueueNumber = rootView.findViewById(id);
      if (tvNumberGetterInfoAreaQueueNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new NumberGetterItemBinding((RelativeLayout) rootView, ivNumberGetterButton,
          rlNumberGetterButton, rlNumberGetterMain, rlNumberInfo, tvNumberGetterButton,
          tvNumberGetterInfoAreaName, tvNumberGetterInfoAreaQueueNumber);
    }
    // If tv_number_getter_info_area_name is absent, id equals R.id.tv_number_getter_info_area_name
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
