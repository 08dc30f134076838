/*
 * Binds the x5_fragment_home_detail layout: an X5HRelativeLayout root with a title bar, author,
 * date, browse, like and share text and icons, a Lottie like animation, a links container, two web
 * views and a ScrollView. inflate inflates without attaching, optionally adds the root to parent,
 * and then calls bind. bind resolves every required id before building the object, so each public
 * field is non-null once the binding exists. If any view is missing, no binding is made; instead a
 * NullPointerException names the missing view.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.home.widget.X5DisallowVerticalInterceptorWebView;
import com.tencent.qqxwandroid.R;

public final class X5FragmentHomeDetailBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final TextView detailAuthor;

  @NonNull
  public final TextView detailAuthorDate;

  @NonNull
  public final TextView detailBrowse;

  @NonNull
  public final ImageView detailBrowseIcon;

  /**
   * The two web views are separate required views, and bind fails if either one is absent from the
   * layout.
   */
  @NonNull
  public final X5DisallowVerticalInterceptorWebView detailContent;

  @NonNull
  public final X5DisallowVerticalInterceptorWebView detailContentFullscreen;

  @NonNull
  public final TextView detailLike;

  @NonNull
  public final ImageView detailLikeIcon;

  /**
   * Kept apart from detailLikeIcon; both the static icon and the animation view must exist in the
   * layout.
   */
  @NonNull
  public final LottieAnimationView detailLikeIconAnimation;

  @NonNull
  public final LinearLayout detailLinks;

  @NonNull
  public final TextView detailLinksTitle;

  /**
   * The same object as the root returned by getRoot, exposed under its own field.
   */
  @NonNull
  public final X5HRelativeLayout detailMain;

  @NonNull
  public final TextView detailShare;

  @NonNull
  public final ImageView detailShareIcon;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final X5TitleBar detailTitleBar;

  @NonNull
  public final ImageView detailTitleShare;

  @NonNull
  public final ScrollView svBg;

  private X5FragmentHomeDetailBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull TextView detailAuthor, @NonNull TextView detailAuthorDate,
      @NonNull TextView detailBrowse, @NonNull ImageView detailBrowseIcon,
      @NonNull X5DisallowVerticalInterceptorWebView detailContent,
      @NonNull X5DisallowVerticalInterceptorWebView detailContentFullscreen,
      @NonNull TextView detailLike, @NonNull ImageView detailLikeIcon,
      @NonNull LottieAnimationView detailLikeIconAnimation, @NonNull LinearLayout detailLinks,
      @NonNull TextView detailLinksTitle, @NonNull X5HRelativeLayout detailMain,
      @NonNull TextView detailShare, @NonNull ImageView detailShareIcon,
      @NonNull TextView detailTitle, @NonNull X5TitleBar detailTitleBar,
      @NonNull ImageView detailTitleShare, @NonNull ScrollView svBg) {
    this.rootView = rootView;
    this.detailAuthor = detailAuthor;
    this.detailAuthorDate = detailAuthorDate;
    this.detailBrowse = detailBrowse;
    this.detailBrowseIcon = detailBrowseIcon;
    this.detailContent = detailContent;
    this.detailContentFullscreen = detailContentFullscreen;
    this.detailLike = detailLike;
    this.detailLikeIcon = detailLikeIcon;
    this.detailLikeIconAnimation = detailLikeIconAnimation;
    this.detailLinks = detailLinks;
    this.detailLinksTitle = detailLinksTitle;
    this.detailMain = detailMain;
    this.detailShare = detailShare;
    this.detailShareIcon = detailShareIcon;
    this.detailTitle = detailTitle;
    this.detailTitleBar = detailTitleBar;
    this.detailTitleShare = detailTitleShare;
    this.svBg = svBg;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_fragment_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FragmentHomeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, and a null result breaks out of the block. For example, if
    // detail_like is missing, lookups stop there and the error names detail_like; later ids are
    // never checked.
    missingId: {
      id = R.id.detail_author;
      TextView detailAuthor = rootView.findViewById(id);
      if (detailAuthor == null) {
        break missingId;
      }

      id = R.id.detail_author_date;
      TextView detailAuthorDate = rootView.findViewById(id);
      if (detailAuthorDate == null) {
        break missingId;
      }

      id = R.id.detail_browse;
      TextView detailBrowse = rootView.findViewById(id);
      if (detailBrowse == null) {
        break missingId;
      }

      id = R.id.detail_browse_icon;
      ImageView detailBrowseIcon = rootView.findViewById(id);
      if (detailBrowseIcon == null) {
        break missingId;
      }

      id = R.id.detail_content;
      // findViewById searches the root and all its descendants, so this view may sit at any depth
      // under the root.
      X5DisallowVerticalInterceptorWebView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detail_content_fullscreen;
      X5DisallowVerticalInterceptorWebView detailContentFullscreen = rootView.findViewById(id);
      if (detailContentFullscreen == null) {
        break missingId;
      }

      id = R.id.detail_like;
      TextView detailLike = rootView.findViewById(id);
      if (detailLike == null) {
        break missingId;
      }

      id = R.id.detail_like_icon;
      ImageView detailLikeIcon = rootView.findViewById(id);
      if (detailLikeIcon == null) {
        break missingId;
      }

      id = R.id.detail_like_icon_animation;
      LottieAnimationView detailLikeIconAnimation = rootView.findViewById(id);
      if (detailLikeIconAnimation == null) {
        break missingId;
      }

      id = R.id.detail_links;
      LinearLayout detailLinks = rootView.findViewById(id);
      if (detailLinks == null) {
        break missingId;
      }

      id = R.id.detail_links_title;
      TextView detailLinksTitle = rootView.findViewById(id);
      if (detailLinksTitle == null) {
        break missingId;
      }

      // The root is this view, so no search is done. The cast throws ClassCastException if the
      // layout root is not an X5HRelativeLayout.
      X5HRelativeLayout detailMain = (X5HRelativeLayout) rootView;

      id = R.id.detail_share;
      TextView detailShare = rootView.findViewById(id);
      if (detailShare == null) {
        break missingId;
      }

      id = R.id.detail_share_icon;
      ImageView detailShareIcon = rootView.findViewById(id);
      if (detailShareIcon == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_title_bar;
      X5TitleBar detailTitleBar = rootView.findViewById(id);
      if (detailTitleBar == null) {
        break missingId;
      }

      id = R.id.detail_title_share;
      ImageView detailTitleShare = rootView.findViewById(id);
      if (detailTitleShare == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ScrollView svBg = rootView.findViewById(id);
      if (svBg == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast again for the rootView
      // field.
      return new X5FragmentHomeDetailBinding((X5HRelativeLayout) rootView, detailAuthor,
          detailAuthorDate, detailBrowse, detailBrowseIcon, detailContent, detailContentFullscreen,
          detailLike, detailLikeIcon, detailLikeIconAnimation, detailLinks, detailLinksTitle,
          detailMain, detailShare, detailShareIcon, detailTitle, detailTitleBar, detailTitleShare,
          svBg);
    }
    // Converts the last stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
