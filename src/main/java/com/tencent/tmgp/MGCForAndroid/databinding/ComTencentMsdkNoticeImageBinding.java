/*
 * Gives typed access to the views of the com_tencent_msdk_notice_image layout, so callers use
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind can also be called on a tree inflated elsewhere. It looks up each child by id,
 * reuses the root as noticemain and returns an immutable holder. Only butt_layout may be absent;
 * any other missing child aborts binding with an exception that names its id.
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

public final class ComTencentMsdkNoticeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null: bind stores whatever findViewById returns for butt_layout without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final LinearLayout buttLayout;

  @NonNull
  public final Button confirmbtn;

  @NonNull
  public final ImageView noticeContent;

  @NonNull
  public final LinearLayout noticeContentLine;

  /**
   * Same object as the root returned by getRoot, because bind casts rootView instead of searching
   * for a child.
   */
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

  private ComTencentMsdkNoticeImageBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout buttLayout, @NonNull Button confirmbtn,
      @NonNull ImageView noticeContent, @NonNull LinearLayout noticeContentLine,
      @NonNull LinearLayout noticemain, @NonNull ImageView popupImage, @NonNull TextView title,
      @NonNull LinearLayout titleLine, @NonNull LinearLayout toolbarline) {
    this.rootView = rootView;
    this.buttLayout = buttLayout;
    this.confirmbtn = confirmbtn;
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
  public static ComTencentMsdkNoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a non-null parent only supplies layout parameters
    // and the explicit addView below does the attaching. A null parent with attachToParent true
    // therefore throws.
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each required lookup sets it first, so a break out
    // of the labeled block leaves exactly the failing id for the error message.
    int id;
    missingId: {
      // Optional view: not present in every layout variant
      LinearLayout buttLayout = rootView.findViewById(R.id.butt_layout);

      // The search starts at the root and stops at the first required view that is missing, so
      // later ids are never checked once one fails.
      id = R.id.confirmbtn;
      Button confirmbtn = rootView.findViewById(id);
      if (confirmbtn == null) {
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

      // Throws ClassCastException, not the missing-view exception, if the root of the bound tree
      // is not a LinearLayout.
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

      return new ComTencentMsdkNoticeImageBinding((LinearLayout) rootView, buttLayout, confirmbtn,
          noticeContent, noticeContentLine, noticemain, popupImage, title, titleLine, toolbarline);
    }
    // getResourceName gives the package:type/entry form, so a tree without the confirm button
    // produces a message ending in :id/confirmbtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
