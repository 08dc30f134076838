/*
 * Gives typed access to the views of the com_tencent_msdk_notice_image_url layout, which adds a
 * morebtn button to the image notice views. The inflate overloads build the tree and pass it to
 * bind. bind looks up nine children in a fixed order, treats the root itself as noticemain and
 * returns an immutable holder. Every child here is required, including butt_layout and morebtn. A
 * layout missing either one fails binding with an exception naming the id, instead of yielding a
 * null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ComTencentMsdkNoticeImageUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required here and checked in bind, unlike the image-only binding, where the same id may be
   * absent and the field may be null.
   */
  @NonNull
  public final LinearLayout buttLayout;

  @NonNull
  public final Button confirmbtn;

  @NonNull
  public final Button morebtn;

  @NonNull
  public final ImageView noticeContent;

  @NonNull
  public final LinearLayout noticeContentLine;

  @NonNull
  public final LinearLayout noticemain;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLine;

  @NonNull
  public final LinearLayout toolbarline;

  private ComTencentMsdkNoticeImageUrlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttLayout, @NonNull Button confirmbtn, @NonNull Button morebtn,
      @NonNull ImageView noticeContent, @NonNull LinearLayout noticeContentLine,
      @NonNull LinearLayout noticemain, @NonNull ImageView popupImage, @NonNull TextView title,
      @NonNull LinearLayout titleLine, @NonNull LinearLayout toolbarline) {
    this.rootView = rootView;
    this.buttLayout = buttLayout;
    this.confirmbtn = confirmbtn;
    this.morebtn = morebtn;
    this.noticeContent = noticeContent;
    this.noticeContentLine = noticeContentLine;
    this.noticemain = noticemain;
    this.popupImage = popupImage;
    this.title = title;
    this.titleLine = titleLine;
    this.toolbarline = toolbarline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTencentMsdkNoticeImageUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes from the XML are not applied. Use the three-argument form when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeImageUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the parent shape the
    // layout parameters without attaching twice. The addView below attaches, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_image_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeImageUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both butt_layout and morebtn were
      // missing, the message would name only butt_layout.
      id = R.id.butt_layout;
      LinearLayout buttLayout = rootView.findViewById(id);
      if (buttLayout == null) {
        break missingId;
      }

      id = R.id.confirmbtn;
      Button confirmbtn = rootView.findViewById(id);
      if (confirmbtn == null) {
        break missingId;
      }

      id = R.id.morebtn;
      Button morebtn = rootView.findViewById(id);
      if (morebtn == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      ImageView noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeContentLine;
      LinearLayout noticeContentLine = rootView.findViewById(id);
      if (noticeContentLine == null) {
        break missingId;
      }

      // No lookup or check is needed because the root is the view itself. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout noticemain = (LinearLayout) rootView;

      id = R.id.popupImage;
      ImageView popupImage = rootView.findViewById(id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      LinearLayout titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.toolbarline;
      LinearLayout toolbarline = rootView.findViewById(id);
      if (toolbarline == null) {
        break missingId;
      }

      return new ComTencentMsdkNoticeImageUrlBinding((LinearLayout) rootView, buttLayout,
          confirmbtn, morebtn, noticeContent, noticeContentLine, noticemain, popupImage, title,
          titleLine, toolbarline);
    }
    // Reached only by a break, with id still holding the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
