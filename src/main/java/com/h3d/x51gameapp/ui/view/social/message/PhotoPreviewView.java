/*
 * Pages through a list of photos one image at a time and lets the user mark some of them, within
 * AlbumGridPage.MAX_SELECT_COUNT, before confirming. onCreateView inflates the layout and finds
 * viewPager, init wires the title bar and builds the pager adapter, and showPictureAt fills
 * photos, selectedPhotos and imageViews and loads each image. photos and imageViews share indices
 * and currentIndex points into both; the page listener moves it and the title's select toggle
 * edits selectedPhotos for that index. The done button hands a copy of selectedPhotos to the
 * presenter.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.CustomPagerAdapter;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;
import com.tencent.qqxwandroid.R;
import app.annotation.view.ClickableField;
import app.annotation.view.InjectedField;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import app.mvp.FragmentViewHost;
import app.social.chat.CozeChatManager;
import social.ui.ChatPictureContract.ChatPicturePresenter;
import social.ui.ChatPictureContract.ChatPictureView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewView extends X5BaseFragment2 implements
        ChatPicturePresenter, View.OnClickListener, X5TitleBar.OnBackClickListener {
  public X5HViewPager viewPager;

  public ChatPictureView presenter = null;

  public ViewGroup rootView;

  /**
   * Selected items in the order they were chosen; deselecting replaces this with a new list from
   * copyPhotosExcept.
   */
  public ArrayList<CozeSelectableItem> selectedPhotos = new ArrayList<CozeSelectableItem>();

  /**
   * After showPictureAt this is the caller's list itself rather than a copy, so set and clear here
   * act on that list.
   */
  public ArrayList<CozeSelectableItem> photos = new ArrayList<CozeSelectableItem>();

  public int currentIndex = 0;

  /**
   * One touch view per photo, built in showPictureAt; the pager adapter serves pages straight from
   * this list.
   */
  public List<X5TouchImageView> imageViews = new ArrayList<X5TouchImageView>();

  public CozeChatManager mediaService = null;

  public CustomPagerAdapter pagerAdapter = null;

  @InjectedField
  private X5TitleBar x5t_title;

  @ClickableField
  private LinearLayout ln_wancheng;

  @InjectedField
  private X5HRelativeLayout rl_album_preview_bg;

  @InjectedField
  private RelativeLayout rl_bootom;

  @InjectedField
  private View x5_bottom_line;
  
  @InjectedField
  private TextView txt_count;

  public PhotoPreviewView(ChatPictureView view) {
    presenter = view;
  }

  @Override
  public void init() {
    x5t_title.setOnPerviewSelectListener(selectListener);
    x5t_title.setOnBackClickListenerAndShowBtn(this);

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
    // Offsets the pager by the title bar's height so the first image starts below the bar.
    lp.topMargin = x5t_title.getTitleBarHeight();
    viewPager.setLayoutParams(lp);
    
    pagerAdapter = new CustomPagerAdapter() {

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        // The bound check skips removal once imageViews has shrunk, as it does when
        // onViewWillDestroy clears it.
        if (position < imageViews.size()) {
          container.removeView((View) imageViews.get(position));
        }
      }

      @Override
      public int getCount() {
        return imageViews.size();
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // An Android view can have only one parent, so a view still attached elsewhere is detached
        // before being added to this container.
        if (imageViews.get(position).getParent() == null) {
          container.addView((View) imageViews.get(position), ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
          ViewGroup parent = (ViewGroup) imageViews.get(position).getParent();
          parent.removeView((View) imageViews.get(position));
          container.addView((View) imageViews.get(position), ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return imageViews.get(position);
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

    };
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void initViewDrawableValues() {

  }

  @Override
  public void updateTheme() {

  }

  @Override
  public void onBackclick() {
    getActivity().onBackPressToLastFlag();
  }

  @Override
  public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
    super.onCreateView(inflater, container);
    // Fetched here because showPictureAt calls getDisplayName on it for every photo.
    mediaService = ModuleManager.getInstance().getModule(CozeChatManager.class);

    rootView = (ViewGroup) inflater.inflate(R.layout.x5_album_perview, container, false);
    viewPager = (X5HViewPager) rootView.findViewById(R.id.img_viewpager);
    // Has no effect on the first pass, since pagerAdapter is only created later in init.
    refreshPager();

    return rootView;
  }

  @Override
  public FragmentViewHost getNullView() {
    return NullPhotoPreviewView.EMPTY;
  }

  @Override
  public void onViewWillDestroy() {
    selectedPhotos.clear();
    photos.clear();

    presenter = null;
    // With imageViews empty, the refresh below reports a count of zero to the pager.
    imageViews.clear();

    refreshPager();
  }

  /**
   * Builds a new list of the selected items whose uin differs from uinId, keeping their order;
   * every match is dropped. Example: selected uins [5, 7, 5] with uinId 5 give [7].
   */
  public final ArrayList<CozeSelectableItem> copyPhotosExcept(long uinId) {
    ArrayList<CozeSelectableItem> photos = new ArrayList<CozeSelectableItem>();

    for (int i = 0; i < selectedPhotos.size(); i++) {
      CozeSelectableItem photo = selectedPhotos.get(i);
      if (uinId != photo.uin) {
        photos.add(photo);
      }
    }

    return photos;
  }

  public void refreshPager() {
    if (pagerAdapter != null) {
      pagerAdapter.notifyDataSetChanged();
    }
  }

  //////////////////////////  Callback ////////////
  public X5HViewPager.OnPageChangeListener pageChangeListener = new X5HViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // Uses the old currentIndex, so it must run before the index moves to the new page.
      imageViews.get(currentIndex).resetZoom(); //还原上一张图片的放大缩小
      currentIndex = position;

      if (currentIndex < photos.size()) {
        if (photos.get(currentIndex).selected) {
          // A selected page keeps the mark while the count is at most the limit, including when it
          // equals it.
          if (selectedPhotos.size() <= AlbumGridPage.MAX_SELECT_COUNT) {
            x5t_title.setChangeSelectUI(true);
          } else {
            x5t_title.setChangeSelectUI(false);
          }
        } else {
          x5t_title.setChangeSelectUI(false);
        }
      }
    }

  };
  
  public X5TitleBar.OnPerviewSelectListener selectListener = new X5TitleBar.OnPerviewSelectListener() {

    @Override
    public void onSelectChange() {
      if (currentIndex < photos.size()) {
        CozeSelectableItem item = photos.get(currentIndex);
        // Adding happens only below the limit; at the limit a toast is shown and neither the item
        // nor the list changes.
        if (!item.selected) {
          if (selectedPhotos.size() < AlbumGridPage.MAX_SELECT_COUNT) {
            x5t_title.setChangeSelectUI(true);
            selectedPhotos.add(item);
            item.selected = !item.selected;
          } else {
            X5ToastUtil.showToast(mContext, "您最多只能选择" + AlbumGridPage.MAX_SELECT_COUNT + "张照片");
          }
        } else {
          x5t_title.setChangeSelectUI(false);
          // Deselection filters by uin, so any other selected item sharing that uin is dropped
          // too.
          selectedPhotos = copyPhotosExcept(item.uin);
          item.selected = !item.selected;
        }

        // Writes back the same object, so the list's contents do not change; the flag was flipped
        // in place.
        photos.set(currentIndex, item);

        txt_count.setText("完成" + " (" + selectedPhotos.size() + ")");

        // The confirm button's background tracks whether anything is selected; clicks are still
        // handled at zero and then pass an empty list.
        if (selectedPhotos.size() > 0) {
          ln_wancheng.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_xcxzqueren)); //确认选择
        } else {
          ln_wancheng.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_xcxzquerendis)); //确认选择-不可用
        }
      }
    }
  };

  @Override
  public void showPictureAt(ArrayList<CozeSelectableItem> thumbnails, int position) {
    // Each call appends to selectedPhotos and imageViews without clearing them first; only
    // onViewWillDestroy empties them.
    currentIndex = position;

    photos = thumbnails;

    for (int i = 0; i < thumbnails.size(); i++) {
      CozeSelectableItem thumbnailWrapper = thumbnails.get(i);

      if (thumbnailWrapper.selected) {
        selectedPhotos.add(thumbnailWrapper);

        if (i == position) {
          x5t_title.setChangeSelectUI(true);
        } else {
          x5t_title.setChangeSelectUI(false);
        }
      }

      X5TouchImageView imgView = new X5TouchImageView(mContext);
      imageViews.add(imgView);

      ImageLoadCallback imageLoadCallback = new ImageLoadCallback() {

        @Override
        public void OnImageLoaded(String imageUri, View view, Drawable drawable) {
          // Null drawables, non-bitmap drawables and bitmaps that fail isBitmapValid are ignored,
          // leaving whatever the view already shows.
          if (drawable == null) {
            return;
          }

          if (!(drawable instanceof BitmapDrawable)) {
            return;
          }
          Bitmap image = ((BitmapDrawable) drawable).getBitmap();
          if (!BitmapUtil.isBitmapValid(image)) {
            return;
          }

          ((X5TouchImageView) view).setImageBitmap(image);
        }
      };

      // The string returned for the item's uin is used as the image address for the loader.
      String remoteImage = mediaService.getDisplayName(thumbnailWrapper.uin, false);

      Drawable drawable = DrawableUtils.getCurrentImageManager().loadImageWithSize(TAG,
          remoteImage, imgView, placeholderRes,
          imageLoadCallback);
      // When the loader returns a drawable directly, the callback is run by hand so that drawable
      // passes the same checks and reaches the view.
      if (drawable != null) {
        imageLoadCallback.OnImageLoaded(remoteImage, imgView, drawable);
      }
    }

    if (pagerAdapter != null) {
      pagerAdapter.notifyDataSetChanged();
    }

    txt_count.setText("完成" + " (" + selectedPhotos.size() + ")");

    // Moves to the start page after the adapter has been notified of the new count.
    this.viewPager.setCurrentItem(currentIndex, false);

    // Only switches to the enabled background; with nothing selected the button keeps its current
    // one.
    if (selectedPhotos.size() > 0) {
      ln_wancheng.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_xcxzqueren)); //确认选择
    }
  }
  
  public static final int placeholderRes = R.drawable.x5_img_jiazaidltc;

  @Override
  public void onViewClick(View view) {
    super.onViewClick(view);
    int id = view.getId();

    if (id == R.id.ln_wancheng) {
      //完成
      ArrayList<CozeSelectableItem> selectedThumbnails = new ArrayList<CozeSelectableItem>();
      // The presenter receives a fresh list, so later edits to selectedPhotos do not reach it.
      for(int i=0; i<selectedPhotos.size(); i++){
        selectedThumbnails.add(selectedPhotos.get(i));
      }

      presenter.showPictures(selectedThumbnails);
    }

  }

  @Override
  public void refreshTheme() {
    if (this.mContext != null) {
      rl_album_preview_bg.setBackgroundColor(this.mContext.getColor(R.color.x5_game_photo_bg));
      this.viewPager.setBackgroundColor(this.mContext.getColor(R.color.x5_game_photo_bg));

      rl_bootom.setBackgroundColor(this.mContext.getColor(R.color.x5_bg));
      x5_bottom_line.setBackgroundColor(this.mContext.getColor(R.color.x5_line));
      
    }
  }
}
