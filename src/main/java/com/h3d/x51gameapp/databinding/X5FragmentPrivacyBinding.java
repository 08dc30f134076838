/*
 * Binds the views of the x5_fragment_privacy layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind then searches that root for twenty-one child views by id in a fixed order and, only
 * when every one is present, passes them with the root to the private constructor. A missing view
 * stops the search at once and surfaces as a NullPointerException naming that view's resource, so
 * no instance holds a null field. An instance keeps no other state and never changes after
 * construction.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.offswitch.X5OnOffView;
import com.tencent.qqxwandroid.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and set once, so a binding holds the views found at bind time and does not
 * follow views added or removed later.
 */
public final class X5FragmentPrivacyBinding implements ViewBinding {
  /**
   * Held as X5HLinearLayout rather than View because bind casts the root to that type; getRoot
   * returns this same object.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final X5OnOffView ivSelectFriend;

  @NonNull
  public final X5OnOffView ivSelectVoice;

  @NonNull
  public final LinearLayout lvPermission;

  @NonNull
  public final RelativeLayout rvFriend;

  @NonNull
  public final X5TitleBar tbPrivacy;

  @NonNull
  public final X5TextView tvCalendarPermissionIntroduction;

  /**
   * The calendar, camera, photo and storage groups each have three fields bound from three
   * separate ids: an X5TextView introduction, an X5OnOffView and an X5TextView title. bind checks
   * each group in introduction, off, title order.
   */
  @NonNull
  public final X5OnOffView tvCalendarPermissionOff;

  @NonNull
  public final X5TextView tvCalendarPermissionTitle;

  @NonNull
  public final X5TextView tvCameraPermissionIntroduction;

  @NonNull
  public final X5OnOffView tvCameraPermissionOff;

  @NonNull
  public final X5TextView tvCameraPermissionTitle;

  @NonNull
  public final X5TextView tvFriendDes;

  @NonNull
  public final X5TextView tvFriendTitle;

  @NonNull
  public final X5TextView tvPhotoPermissionIntroduction;

  @NonNull
  public final X5OnOffView tvPhotoPermissionOff;

  @NonNull
  public final X5TextView tvPhotoPermissionTitle;

  @NonNull
  public final X5TextView tvStoragePermissionIntroduction;

  @NonNull
  public final X5OnOffView tvStoragePermissionOff;

  @NonNull
  public final X5TextView tvStoragePermissionTitle;

  @NonNull
  public final X5TextView tvVoiceDes;

  @NonNull
  public final X5TextView tvVoiceTitle;

  /**
   * Only bind calls it, after every lookup has succeeded, so it does no null checks of its own.
   * Most parameters share the types X5TextView or X5OnOffView, so a swapped argument in bind's
   * call would still compile; the parameter order must be kept in step with that call.
   */
  private X5FragmentPrivacyBinding(@NonNull X5HLinearLayout rootView,
      @NonNull X5OnOffView ivSelectFriend, @NonNull X5OnOffView ivSelectVoice,
      @NonNull LinearLayout lvPermission, @NonNull RelativeLayout rvFriend,
      @NonNull X5TitleBar tbPrivacy, @NonNull X5TextView tvCalendarPermissionIntroduction,
      @NonNull X5OnOffView tvCalendarPermissionOff,
      @NonNull X5TextView tvCalendarPermissionTitle,
      @NonNull X5TextView tvCameraPermissionIntroduction,
      @NonNull X5OnOffView tvCameraPermissionOff, @NonNull X5TextView tvCameraPermissionTitle,
      @NonNull X5TextView tvFriendDes, @NonNull X5TextView tvFriendTitle,
      @NonNull X5TextView tvPhotoPermissionIntroduction,
      @NonNull X5OnOffView tvPhotoPermissionOff, @NonNull X5TextView tvPhotoPermissionTitle,
      @NonNull X5TextView tvStoragePermissionIntroduction,
      @NonNull X5OnOffView tvStoragePermissionOff,
      @NonNull X5TextView tvStoragePermissionTitle, @NonNull X5TextView tvVoiceDes,
      @NonNull X5TextView tvVoiceTitle) {
    this.rootView = rootView;
    this.ivSelectFriend = ivSelectFriend;
    this.ivSelectVoice = ivSelectVoice;
    this.lvPermission = lvPermission;
    this.rvFriend = rvFriend;
    this.tbPrivacy = tbPrivacy;
    this.tvCalendarPermissionIntroduction = tvCalendarPermissionIntroduction;
    this.tvCalendarPermissionOff = tvCalendarPermissionOff;
    this.tvCalendarPermissionTitle = tvCalendarPermissionTitle;
    this.tvCameraPermissionIntroduction = tvCameraPermissionIntroduction;
    this.tvCameraPermissionOff = tvCameraPermissionOff;
    this.tvCameraPermissionTitle = tvCameraPermissionTitle;
    this.tvFriendDes = tvFriendDes;
    this.tvFriendTitle = tvFriendTitle;
    this.tvPhotoPermissionIntroduction = tvPhotoPermissionIntroduction;
    this.tvPhotoPermissionOff = tvPhotoPermissionOff;
    this.tvPhotoPermissionTitle = tvPhotoPermissionTitle;
    this.tvStoragePermissionIntroduction = tvStoragePermissionIntroduction;
    this.tvStoragePermissionOff = tvStoragePermissionOff;
    this.tvStoragePermissionTitle = tvStoragePermissionTitle;
    this.tvVoiceDes = tvVoiceDes;
    this.tvVoiceTitle = tvVoiceTitle;
  }

  /**
   * Returns the object bind received, narrowed to X5HLinearLayout. ViewBinding only promises a
   * View, so this covariant return lets callers use the layout type without a cast.
   */
  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself. Without a parent, the layout_ attributes on the root element have nothing to build
   * layout params from.
   */
  @NonNull
  public static X5FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is passed only so the
    // root's layout params are generated for it, and the returned view is then the layout's own
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.x5_fragment_privacy, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException. The view is
      // added before bind runs, so a later missing-view failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, whether it came from inflate or from a
   * layout inflated elsewhere. The labeled block lets each failed lookup jump to the shared error
   * path with one break instead of a throw per view.
   */
  @NonNull
  public static X5FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds exactly the id that came back null.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins. If, say, ivSelectFriend and
      // tvVoiceTitle were both absent, only ivSelectFriend's name would appear in the error.
      id = R.id.ivSelectFriend;
      X5OnOffView ivSelectFriend = ViewBindings.findChildViewById(rootView, R.id.ivSelectFriend);
      if (ivSelectFriend == null) {
        break missingId;
      }

      id = R.id.ivSelectVoice;
      X5OnOffView ivSelectVoice = ViewBindings.findChildViewById(rootView, R.id.ivSelectVoice);
      if (ivSelectVoice == null) {
        break missingId;
      }

      id = R.id.lv_permission;
      LinearLayout lvPermission = ViewBindings.findChildViewById(rootView, R.id.lv_permission);
      if (lvPermission == null) {
        break missingId;
      }

      id = R.id.rv_Friend;
      RelativeLayout rvFriend = ViewBindings.findChildViewById(rootView, R.id.rv_Friend);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.tbPrivacy;
      X5TitleBar tbPrivacy = ViewBindings.findChildViewById(rootView, R.id.tbPrivacy);
      if (tbPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_calendar_permission_introduction;
      X5TextView tvCalendarPermissionIntroduction = ViewBindings.findChildViewById(rootView, R.id.tv_calendar_permission_introduction);
      if (tvCalendarPermissionIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_calendar_permission_off;
      X5OnOffView tvCalendarPermissionOff = ViewBindings.findChildViewById(rootView, R.id.tv_calendar_permission_off);
      if (tvCalendarPermissionOff == null) {
        break missingId;
      }

      id = R.id.tv_calendar_permission_title;
      X5TextView tvCalendarPermissionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_calendar_permission_title);
      if (tvCalendarPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_introduction;
      X5TextView tvCameraPermissionIntroduction = ViewBindings.findChildViewById(rootView, R.id.tv_camera_permission_introduction);
      if (tvCameraPermissionIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_off;
      X5OnOffView tvCameraPermissionOff = ViewBindings.findChildViewById(rootView, R.id.tv_camera_permission_off);
      if (tvCameraPermissionOff == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_title;
      X5TextView tvCameraPermissionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_camera_permission_title);
      if (tvCameraPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvFriendDes;
      X5TextView tvFriendDes = ViewBindings.findChildViewById(rootView, R.id.tvFriendDes);
      if (tvFriendDes == null) {
        break missingId;
      }

      id = R.id.tvFriendTitle;
      X5TextView tvFriendTitle = ViewBindings.findChildViewById(rootView, R.id.tvFriendTitle);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_permission_introduction;
      X5TextView tvPhotoPermissionIntroduction = ViewBindings.findChildViewById(rootView, R.id.tv_photo_permission_introduction);
      if (tvPhotoPermissionIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_photo_permission_off;
      X5OnOffView tvPhotoPermissionOff = ViewBindings.findChildViewById(rootView, R.id.tv_photo_permission_off);
      if (tvPhotoPermissionOff == null) {
        break missingId;
      }

      id = R.id.tv_photo_permission_title;
      X5TextView tvPhotoPermissionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_photo_permission_title);
      if (tvPhotoPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_permission_introduction;
      X5TextView tvStoragePermissionIntroduction = ViewBindings.findChildViewById(rootView, R.id.tv_storage_permission_introduction);
      if (tvStoragePermissionIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_storage_permission_off;
      X5OnOffView tvStoragePermissionOff = ViewBindings.findChildViewById(rootView, R.id.tv_storage_permission_off);
      if (tvStoragePermissionOff == null) {
        break missingId;
      }

      id = R.id.tv_storage_permission_title;
      X5TextView tvStoragePermissionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_storage_permission_title);
      if (tvStoragePermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceDes;
      X5TextView tvVoiceDes = ViewBindings.findChildViewById(rootView, R.id.tvVoiceDes);
      if (tvVoiceDes == null) {
        break missingId;
      }

      id = R.id.tvVoiceTitle;
      X5TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, R.id.tvVoiceTitle);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast throws
      // ClassCastException if rootView is not an X5HLinearLayout, even when it holds all these
      // ids.
      return new X5FragmentPrivacyBinding((X5HLinearLayout) rootView, ivSelectFriend, ivSelectVoice,
          lvPermission, rvFriend, tbPrivacy, tvCalendarPermissionIntroduction,
          tvCalendarPermissionOff, tvCalendarPermissionTitle, tvCameraPermissionIntroduction,
          tvCameraPermissionOff, tvCameraPermissionTitle, tvFriendDes, tvFriendTitle,
          tvPhotoPermissionIntroduction, tvPhotoPermissionOff, tvPhotoPermissionTitle,
          tvStoragePermissionIntroduction, tvStoragePermissionOff, tvStoragePermissionTitle,
          tvVoiceDes, tvVoiceTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For a
    // missing tv_camera_permission_off view, the message ends in :id/tv_camera_permission_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
