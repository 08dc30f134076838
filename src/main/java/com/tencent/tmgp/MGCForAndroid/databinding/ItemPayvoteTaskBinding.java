/*
 * Binds the item_payvote_task layout: a RelativeLayout root with one ImageView and two TextViews.
 * The inflate overloads delegate to bind, which finds the three children in order and builds the
 * instance. Otherwise it throws a NullPointerException naming the first id it cannot find.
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

public final class ItemPayvoteTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTaskFinish;

  @NonNull
  public final TextView txtTitleDes;

  @NonNull
  public final TextView txtTitleDesValue;

  private ItemPayvoteTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTaskFinish,
      @NonNull TextView txtTitleDes, @NonNull TextView txtTitleDesValue) {
    this.rootView = rootView;
    this.ivTaskFinish = ivTaskFinish;
    this.txtTitleDes = txtTitleDes;
    this.txtTitleDesValue = txtTitleDesValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayvoteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayvoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. addView attaches afterwards when requested, which needs
    // a non-null parent. Either way, bind receives the inflated item.
    View root = inflater.inflate(R.layout.item_payvote_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayvoteTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_task_finish is found but txt_title_des is not, id still holds txt_title_des at the
    // break and the message names it. txt_title_des_value is then not searched.
    missingId: {
      id = R.id.iv_task_finish;
      ImageView ivTaskFinish = rootView.findViewById(id);
      if (ivTaskFinish == null) {
        break missingId;
      }

      id = R.id.txt_title_des;
      TextView txtTitleDes = rootView.findViewById(id);
      if (txtTitleDes == null) {
        break missingId;
      }

      id = R.id.txt_title_des_value;
      TextView txtTitleDesValue = rootView.findViewById(id);
      if (txtTitleDesValue == null) {
        break missingId;
      }

      return new ItemPayvoteTaskBinding((RelativeLayout) rootView, ivTaskFinish, txtTitleDes,
          txtTitleDesValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
