/*
 * Binds the views of the x5_frame_share layout, which is inflated straight into a caller-supplied
 * parent, to typed final fields. inflate adds the layout's views to that parent and then binds the
 * parent itself. The root of the binding is therefore the container the caller passed, not a view
 * from the layout. bind finds nine children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5FrameShareBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received; after inflate it is the caller's
   * parent, which may hold views beyond these nine.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout shareMain;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final ImageView shareQqIcon;

  @NonNull
  public final LinearLayout shareQqZone;

  @NonNull
  public final ImageView shareQqZoneIcon;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechatGround;

  @NonNull
  public final ImageView shareWechatGroundIcon;

  @NonNull
  public final ImageView shareWechatIcon;

  private X5FrameShareBinding(@NonNull View rootView, @NonNull LinearLayout shareMain,
      @NonNull LinearLayout shareQq, @NonNull ImageView shareQqIcon,
      @NonNull LinearLayout shareQqZone, @NonNull ImageView shareQqZoneIcon,
      @NonNull LinearLayout shareWechat, @NonNull LinearLayout shareWechatGround,
      @NonNull ImageView shareWechatGroundIcon, @NonNull ImageView shareWechatIcon) {
    this.rootView = rootView;
    this.shareMain = shareMain;
    this.shareQq = shareQq;
    this.shareQqIcon = shareQqIcon;
    this.shareQqZone = shareQqZone;
    this.shareQqZoneIcon = shareQqZoneIcon;
    this.shareWechat = shareWechat;
    this.shareWechatGround = shareWechatGround;
    this.shareWechatGroundIcon = shareWechatGroundIcon;
    this.shareWechatIcon = shareWechatIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout is inflated into it and the parent is what gets bound.
   */
  @NonNull
  public static X5FrameShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time; this check fails fast with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null, which the check above has ensured.
    inflater.inflate(R.layout.x5_frame_share, parent);
    // Binding the parent rather than the value inflate returns makes the parent the binding's
    // root, so getRoot() returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static X5FrameShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_main;
      LinearLayout shareMain = ViewBindings.findChildViewById(rootView, R.id.share_main);
      if (shareMain == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = ViewBindings.findChildViewById(rootView, R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_icon;
      ImageView shareQqIcon = ViewBindings.findChildViewById(rootView, R.id.share_qq_icon);
      if (shareQqIcon == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      LinearLayout shareQqZone = ViewBindings.findChildViewById(rootView, R.id.share_qq_zone);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_qq_zone_icon;
      ImageView shareQqZoneIcon = ViewBindings.findChildViewById(rootView, R.id.share_qq_zone_icon);
      if (shareQqZoneIcon == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = ViewBindings.findChildViewById(rootView, R.id.share_wechat);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_wechat_ground;
      LinearLayout shareWechatGround = ViewBindings.findChildViewById(rootView, R.id.share_wechat_ground);
      if (shareWechatGround == null) {
        break missingId;
      }

      id = R.id.share_wechat_ground_icon;
      ImageView shareWechatGroundIcon = ViewBindings.findChildViewById(rootView, R.id.share_wechat_ground_icon);
      if (shareWechatGroundIcon == null) {
        break missingId;
      }

      id = R.id.share_wechat_icon;
      ImageView shareWechatIcon = ViewBindings.findChildViewById(rootView, R.id.share_wechat_icon);
      if (shareWechatIcon == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is stored uncast, so unlike bindings
      // with a typed root this step cannot throw.
      return new X5FrameShareBinding(rootView, shareMain, shareQq, shareQqIcon, shareQqZone,
          shareQqZoneIcon, shareWechat, shareWechatGround, shareWechatGroundIcon, shareWechatIcon);
    }
    // If share_qq_icon were the first absent id, the message would end in :id/share_qq_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
