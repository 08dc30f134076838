/*
 * Holds typed references to the views of the com_tencent_msdk_notice_web layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that resource
 * and passes it to bind, which finds each child by id, checks the required ones and hands them to
 * the private constructor; code that already holds an inflated tree calls bind directly. A missing
 * required view makes bind throw a NullPointerException naming its resource id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ComTencentMsdkNoticeWebBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object as noticemain, so both fields refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only looked-up view that bind never null-checks, so this field is null whenever the tree
   * has no butt_layout; callers must test it before use.
   */
  @Nullable
  public final LinearLayout buttLayout;

  @NonNull
  public final Button confirmbtn;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the layout must declare
   * that class or the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final WebView noticeContent;

  @NonNull
  public final LinearLayout noticeContentLine;

  @NonNull
  public final LinearLayout noticemain;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final LinearLayout tempLoadFailed;

  @NonNull
  public final LinearLayout tempLoadLayer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLine;

  @NonNull
  public final LinearLayout toolbarline;

  @NonNull
  public final ImageView webFail;

  @NonNull
  public final ProgressBar webLoad;

  private ComTencentMsdkNoticeWebBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout buttLayout, @NonNull Button confirmbtn,
      @NonNull WebView noticeContent, @NonNull LinearLayout noticeContentLine,
      @NonNull LinearLayout noticemain, @NonNull ImageView popupImage,
      @NonNull LinearLayout tempLoadFailed, @NonNull LinearLayout tempLoadLayer,
      @NonNull TextView title, @NonNull LinearLayout titleLine, @NonNull LinearLayout toolbarline,
      @NonNull ImageView webFail, @NonNull ProgressBar webLoad) {
    this.rootView = rootView;
    this.buttLayout = buttLayout;
    this.confirmbtn = confirmbtn;
    this.noticeContent = noticeContent;
    this.noticeContentLine = noticeContentLine;
    this.noticemain = noticemain;
    this.popupImage = popupImage;
    this.tempLoadFailed = tempLoadFailed;
    this.tempLoadLayer = tempLoadLayer;
    this.title = title;
    this.titleLine = titleLine;
    this.toolbarline = toolbarline;
    this.webFail = webFail;
    this.webLoad = webLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTencentMsdkNoticeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters for that parent
    // type; attaching is done by hand below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_web, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed check breaks out of this labeled block while id still holds the failed lookup, so
    // control skips the return and reaches the throw. Checks run in field order: if confirmbtn and
    // title are both missing, the message names confirmbtn.
    missingId: {
      id = R.id.butt_layout;
      LinearLayout buttLayout = rootView.findViewById(id);

      id = R.id.confirmbtn;
      Button confirmbtn = rootView.findViewById(id);
      if (confirmbtn == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      WebView noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeContentLine;
      LinearLayout noticeContentLine = rootView.findViewById(id);
      if (noticeContentLine == null) {
        break missingId;
      }

      // The root serves as noticemain; this cast throws ClassCastException if the root is not a
      // LinearLayout, but only after the three lookups above succeed.
      LinearLayout noticemain = (LinearLayout) rootView;

      id = R.id.popupImage;
      ImageView popupImage = rootView.findViewById(id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.tempLoadFailed;
      LinearLayout tempLoadFailed = rootView.findViewById(id);
      if (tempLoadFailed == null) {
        break missingId;
      }

      id = R.id.tempLoadLayer;
      LinearLayout tempLoadLayer = rootView.findViewById(id);
      if (tempLoadLayer == null) {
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

      id = R.id.webFail;
      ImageView webFail = rootView.findViewById(id);
      if (webFail == null) {
        break missingId;
      }

      id = R.id.webLoad;
      ProgressBar webLoad = rootView.findViewById(id);
      if (webLoad == null) {
        break missingId;
      }

      return new ComTencentMsdkNoticeWebBinding((LinearLayout) rootView, buttLayout, confirmbtn,
          noticeContent, noticeContentLine, noticemain, popupImage, tempLoadFailed, tempLoadLayer,
          title, titleLine, toolbarline, webFail, webLoad);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
