/*
 * Binds the close_recommend_item_view layout: a LinearLayout root with two ImageViews and three
 * TextViews, held in public final fields that the private constructor sets once. inflate builds a
 * detached tree, optionally adds it to a parent and hands it to bind. bind checks the five views
 * in a fixed order and throws on the first one not found, so any instance it returns is fully
 * populated.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class CloseRecommendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUsericon;

  @NonNull
  public final ImageView ivRoomImageItem;

  @NonNull
  public final TextView tvVideoroomIdItem;

  @NonNull
  public final TextView tvVideoroomNameItem;

  @NonNull
  public final TextView tvVideoroomPlayerCount;

  private CloseRecommendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUsericon, @NonNull ImageView ivRoomImageItem,
      @NonNull TextView tvVideoroomIdItem, @NonNull TextView tvVideoroomNameItem,
      @NonNull TextView tvVideoroomPlayerCount) {
    this.rootView = rootView;
    this.imgUsericon = imgUsericon;
    this.ivRoomImageItem = ivRoomImageItem;
    this.tvVideoroomIdItem = tvVideoroomIdItem;
    this.tvVideoroomNameItem = tvVideoroomNameItem;
    this.tvVideoroomPlayerCount = tvVideoroomPlayerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseRecommendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without container layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseRecommendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_recommend_item_view, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseRecommendItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If, say, only the player-count TextView is missing, the first four lookups succeed and the
    // break leaves id at R.id.tv_videoroom_playerCount for the message below.
    missingId: {
      id = R.id.img_usericon;
      ImageView imgUsericon = rootView.findViewById(id);
      if (imgUsericon == null) {
        break missingId;
      }

      id = R.id.iv_roomImage_item;
      ImageView ivRoomImageItem = rootView.findViewById(id);
      if (ivRoomImageItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroomId_item;
      // findViewById searches rootView and all its descendants, so the ID may sit at any depth in
      // the layout.
      TextView tvVideoroomIdItem = rootView.findViewById(id);
      if (tvVideoroomIdItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroomName_item;
      TextView tvVideoroomNameItem = rootView.findViewById(id);
      if (tvVideoroomNameItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroom_playerCount;
      TextView tvVideoroomPlayerCount = rootView.findViewById(id);
      if (tvVideoroomPlayerCount == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CloseRecommendItemViewBinding((LinearLayout) rootView, imgUsericon,
          ivRoomImageItem, tvVideoroomIdItem, tvVideoroomNameItem, tvVideoroomPlayerCount);
    }
    // The failing ID is resolved to its resource name so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
