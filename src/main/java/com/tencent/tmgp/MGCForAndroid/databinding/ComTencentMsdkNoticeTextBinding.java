/*
 * Gives typed access to the views of the com_tencent_msdk_notice_text layout. In this layout
 * noticeContent is a TextView, and a second title group appears: noticeTitle, its line and two
 * further TextViews. It has no butt_layout or morebtn. The inflate overloads build the tree and
 * pass it to bind. bind checks eleven children in a fixed order, reuses the root as noticemain and
 * returns an immutable holder. Any missing child stops binding with an exception naming its id.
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

public final class ComTencentMsdkNoticeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmbtn;

  /**
   * Declared as TextView, whereas the image bindings type the same id as ImageView. Code that
   * handles several notice layouts must not assume one type for this field.
   */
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
   * Named SpaceUp here, while the text-with-link binding calls its counterpart
   * noticeTitleSpaceTop. The two classes do not share this field name.
   */
  @NonNull
  public final TextView noticeTitleSpaceUp;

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

  private ComTencentMsdkNoticeTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmbtn, @NonNull TextView noticeContent,
      @NonNull LinearLayout noticeContentLine, @NonNull TextView noticeTitle,
      @NonNull LinearLayout noticeTitleLine, @NonNull TextView noticeTitleSpaceDown,
      @NonNull TextView noticeTitleSpaceUp, @NonNull LinearLayout noticemain,
      @NonNull ImageView popupImage, @NonNull TextView title, @NonNull LinearLayout titleLine,
      @NonNull LinearLayout toolbarline) {
    this.rootView = rootView;
    this.confirmbtn = confirmbtn;
    this.noticeContent = noticeContent;
    this.noticeContentLine = noticeContentLine;
    this.noticeTitle = noticeTitle;
    this.noticeTitleLine = noticeTitleLine;
    this.noticeTitleSpaceDown = noticeTitleSpaceDown;
    this.noticeTitleSpaceUp = noticeTitleSpaceUp;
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
  public static ComTencentMsdkNoticeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so parent.addView in the overload below is never reached
    // from this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a non-null parent only contributes layout parameters. Attaching is left
    // to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. It is set before every required lookup, so the failure path
    // below can name the exact view that was missing.
    int id;
    missingId: {
      id = R.id.confirmbtn;
      Button confirmbtn = rootView.findViewById(id);
      if (confirmbtn == null) {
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

      id = R.id.noticeTitleSpaceUp;
      TextView noticeTitleSpaceUp = rootView.findViewById(id);
      if (noticeTitleSpaceUp == null) {
        break missingId;
      }

      // noticemain needs no lookup or null check because it is the root. The cast fails with
      // ClassCastException if the root is another view type.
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

      // Each of the thirteen arguments is non-null here, because every required lookup above has
      // passed and the rest are the cast root.
      return new ComTencentMsdkNoticeTextBinding((LinearLayout) rootView, confirmbtn, noticeContent,
          noticeContentLine, noticeTitle, noticeTitleLine, noticeTitleSpaceDown,
          noticeTitleSpaceUp, noticemain, popupImage, title, titleLine, toolbarline);
    }
    // If the tree lacks noticeTitleSpaceUp, id still holds R.id.noticeTitleSpaceUp when the block
    // exits, and the message ends with :id/noticeTitleSpaceUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
