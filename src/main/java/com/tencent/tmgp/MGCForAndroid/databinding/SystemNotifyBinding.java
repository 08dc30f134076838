/*
 * Binds the system_notify layout, a RelativeLayout root with seven required children, to typed
 * final fields. inflate creates the view tree and passes its root to bind, and bind looks each
 * child up by id in a fixed order. A binding is returned only if every child exists. Otherwise
 * bind throws a NullPointerException whose message carries the resource name of the first one not
 * found.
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

public final class SystemNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTimeBlock;

  @NonNull
  public final TextView tvTitleRightBlock;

  private SystemNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notificationImage,
      @NonNull TextView notificationText, @NonNull TextView notificationTime,
      @NonNull TextView notificationTitle, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvTimeBlock, @NonNull TextView tvTitleRightBlock) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.notificationTitle = notificationTitle;
    this.titleLayout = titleLayout;
    this.tvTimeBlock = tvTimeBlock;
    this.tvTitleRightBlock = tvTitleRightBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value handed to bind is the layout's own root. Attaching is
    // done manually afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotifyBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labelled block with id still set to the view that was not
    // found. Because tv_title_right_block is tried last, it is reported only when all six earlier
    // views exist.
    missingId: {
      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = rootView.findViewById(id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_time_block;
      TextView tvTimeBlock = rootView.findViewById(id);
      if (tvTimeBlock == null) {
        break missingId;
      }

      id = R.id.tv_title_right_block;
      TextView tvTitleRightBlock = rootView.findViewById(id);
      if (tvTitleRightBlock == null) {
        break missingId;
      }

      // The root is cast here only after every child is found, so a missing child is reported
      // ahead of a wrong root type.
      return new SystemNotifyBinding((RelativeLayout) rootView, notificationImage, notificationText,
          notificationTime, notificationTitle, titleLayout, tvTimeBlock, tvTitleRightBlock);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
