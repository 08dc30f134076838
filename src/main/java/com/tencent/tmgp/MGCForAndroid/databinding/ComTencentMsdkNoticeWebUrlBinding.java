/*
 * Binds the com_tencent_msdk_notice_web_url layout with the same flow as the notice web binding:
 * inflate builds the tree from the resource and hands it to bind, which resolves each view by id
 * and passes the results to the private constructor. Unlike that binding, butt_layout is required
 * here and an extra morebtn button is looked up, so a binding that bind returns has no null field.
 * The first required id that is missing ends bind with a NullPointerException naming it.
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

public final class ComTencentMsdkNoticeWebUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null here, unlike the nullable field of the same name in the notice web binding, because
   * bind throws when butt_layout is absent.
   */
  @NonNull
  public final LinearLayout buttLayout;

  @NonNull
  public final Button confirmbtn;

  /**
   * Found by the morebtn id and checked like the other buttons; a layout without it cannot be
   * bound.
   */
  @NonNull
  public final Button morebtn;

  /**
   * The SDK WebView class; a plain android.webkit.WebView under this id fails the implicit cast in
   * bind with a ClassCastException.
   */
  @NonNull
  public final WebView noticeContent;

  @NonNull
  public final LinearLayout noticeContentLine;

  /**
   * Not looked up by id: bind stores the root view here, so it is the same object getRoot returns.
   */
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

  private ComTencentMsdkNoticeWebUrlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttLayout, @NonNull Button confirmbtn, @NonNull Button morebtn,
      @NonNull WebView noticeContent, @NonNull LinearLayout noticeContentLine,
      @NonNull LinearLayout noticemain, @NonNull ImageView popupImage,
      @NonNull LinearLayout tempLoadFailed, @NonNull LinearLayout tempLoadLayer,
      @NonNull TextView title, @NonNull LinearLayout titleLine, @NonNull LinearLayout toolbarline,
      @NonNull ImageView webFail, @NonNull ProgressBar webLoad) {
    this.rootView = rootView;
    this.buttLayout = buttLayout;
    this.confirmbtn = confirmbtn;
    this.morebtn = morebtn;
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
  public static ComTencentMsdkNoticeWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens by hand below,
    // before bind.
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_web_url, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeWebUrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the return.
    // Checks run in field order, so butt_layout is tested first: a layout missing both butt_layout
    // and morebtn reports butt_layout.
    missingId: {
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
      WebView noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeContentLine;
      LinearLayout noticeContentLine = rootView.findViewById(id);
      if (noticeContentLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, reached only after the first
      // five lookups succeed.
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

      // Reached only when every lookup succeeded; this second cast of the root cannot fail, since
      // the same cast already passed above.
      return new ComTencentMsdkNoticeWebUrlBinding((LinearLayout) rootView, buttLayout, confirmbtn,
          morebtn, noticeContent, noticeContentLine, noticemain, popupImage, tempLoadFailed,
          tempLoadLayer, title, titleLine, toolbarline, webFail, webLoad);
    }
    // The message ends with the resource name in package:type/entry form, e.g. :id/morebtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
