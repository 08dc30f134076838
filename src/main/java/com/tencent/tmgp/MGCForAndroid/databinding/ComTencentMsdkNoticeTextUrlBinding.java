/*
 * Gives typed access to the views of the com_tencent_msdk_notice_text_url layout. It combines the
 * text notice views with butt_layout and a second button, morebtn. The inflate overloads build the
 * tree and pass it to bind. bind checks thirteen children in a fixed order, treats the root as
 * noticemain and returns an immutable holder whose fields are all non-null. The first missing
 * child stops binding with a NullPointerException naming its id, so no partly bound instance is
 * ever created.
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

public final class ComTencentMsdkNoticeTextUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required and checked in bind here, while the image-only binding treats the same id as
   * optional.
   */
  @NonNull
  public final LinearLayout buttLayout;

  @NonNull
  public final Button confirmbtn;

  @NonNull
  public final Button morebtn;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final LinearLayout noticeContentLine;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final LinearLayout noticeTitleLine;

  @NonNull
  public final TextView noticeTitleSpaceDown;

  /**
   * Named SpaceTop here, while the plain text binding calls its counterpart noticeTitleSpaceUp.
   * Shared code must account for the two different field names.
   */
  @NonNull
  public final TextView noticeTitleSpaceTop;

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

  private ComTencentMsdkNoticeTextUrlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttLayout, @NonNull Button confirmbtn, @NonNull Button morebtn,
      @NonNull TextView noticeContent, @NonNull LinearLayout noticeContentLine,
      @NonNull TextView noticeTitle, @NonNull LinearLayout noticeTitleLine,
      @NonNull TextView noticeTitleSpaceDown, @NonNull TextView noticeTitleSpaceTop,
      @NonNull LinearLayout noticemain, @NonNull ImageView popupImage, @NonNull TextView title,
      @NonNull LinearLayout titleLine, @NonNull LinearLayout toolbarline) {
    this.rootView = rootView;
    this.buttLayout = buttLayout;
    this.confirmbtn = confirmbtn;
    this.morebtn = morebtn;
    this.noticeContent = noticeContent;
    this.noticeContentLine = noticeContentLine;
    this.noticeTitle = noticeTitle;
    this.noticeTitleLine = noticeTitleLine;
    this.noticeTitleSpaceDown = noticeTitleSpaceDown;
    this.noticeTitleSpaceTop = noticeTitleSpaceTop;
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
  public static ComTencentMsdkNoticeTextUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the caller receives an unattached tree and must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeTextUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only shapes layout parameters. addView
    // below does the attaching, and therefore a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_text_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeTextUrlBinding bind(@NonNull View rootView) {
    // Set before each required lookup, so after a break it holds exactly the id whose view was not
    // found.
    int id;
    missingId: {
      // Order matters for the error report. Only the first missing id in this sequence is named,
      // even if several are absent.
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
      TextView noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeContentLine;
      LinearLayout noticeContentLine = rootView.findViewById(id);
      if (noticeContentLine == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.noticeTitleLine;
      LinearLayout noticeTitleLine = rootView.findViewById(id);
      if (noticeTitleLine == null) {
        break missingId;
      }

      id = R.id.noticeTitleSpaceDown;
      TextView noticeTitleSpaceDown = rootView.findViewById(id);
      if (noticeTitleSpaceDown == null) {
        break missingId;
      }

      id = R.id.noticeTitleSpaceTop;
      TextView noticeTitleSpaceTop = rootView.findViewById(id);
      if (noticeTitleSpaceTop == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException.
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

      // All fifteen arguments are non-null at this point. Each required lookup has passed its
      // check, and the remaining arguments are the cast root.
      return new ComTencentMsdkNoticeTextUrlBinding((LinearLayout) rootView, buttLayout, confirmbtn,
          morebtn, noticeContent, noticeContentLine, noticeTitle, noticeTitleLine,
          noticeTitleSpaceDown, noticeTitleSpaceTop, noticemain, popupImage, title, titleLine,
          toolbarline);
    }
    // For a tree with no morebtn, the lookups succeed through confirmbtn, then break with id set
    // to R.id.morebtn. The message ends with :id/morebtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
