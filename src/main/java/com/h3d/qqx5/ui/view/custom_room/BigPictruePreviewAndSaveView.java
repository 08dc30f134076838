/*
 * Shows a picture from a URL as a full-screen overlay that can be dragged and zoomed, and can save
 * that picture to the system album. The overlay slides up from the bottom of the screen when shown
 * and back down when hidden, and the end of the hide animation drops the held bitmap. showView
 * looks the URL up through DrawableLoader, converts the result to a bitmap, fits it to the view
 * and keeps the fitted bitmap for saving. Saving first inserts the bitmap into MediaStore and
 * scans the resulting file; if any step throws, it writes the bitmap under the app's storage
 * directory instead.
 */
package com.h3d.qqx5.ui.view.custom_room;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.ui.BaseShadeView;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.ui.view.DragAndZoomImageView;
import com.h3d.qqx5.utils.BalanceChecker;
import com.h3d.qqx5.utils.BitmapUtils;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.MediaPathResolver;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * UI处理：大图显示，支持保存大图至系统相册
 * 
 */
public class BigPictruePreviewAndSaveView extends BaseShadeView implements View.OnClickListener {
    private static final String TAG = "BigPictruePreviewAndSaveView";
    private String imageUrl;
    /**
     * Set by showView and cleared when the hide animation ends; saving is refused while it is
     * null.
     */
    private Bitmap sourceBitmap; // 当前显示的Bitmap
    private Context context;
    /** 主界面 */
    protected ViewGroup contentView;
    /** 放大缩小拖动图片控件 */
    private DragAndZoomImageView imageView;
    /** 保存按钮 */
    private ImageView saveButton;

    /** 所属界面名 */
    private String belongUiName = "";

    /**
     * 构造函数
     * 
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle 默认样式
     */
    public BigPictruePreviewAndSaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }
    
    /**
     * Takes the page name first so it is already set when initView loads the save button's
     * drawables; the other constructors leave it empty.
     */
    public BigPictruePreviewAndSaveView(String fromPageExtraInfo, Context context) {
        super(context, null, 0);
        this.belongUiName = fromPageExtraInfo;
        this.context = context;
        initView();
    }

    /**
     * 构造函数
     * 
     * @param context Context
     */
    public BigPictruePreviewAndSaveView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     * 
     * @param context Context
     * @param attrs AttributeSet
     */
    public BigPictruePreviewAndSaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected Animator getViewShowAnimator() {
        // Moves the content from one screen height below its place up to its place in 360 ms at
        // constant speed.
        ValueAnimator showAnimator = ObjectAnimator.ofFloat(contentView, "translationY", DensityUtil.screenHeight, 0);
        showAnimator.setDuration(360L);
        showAnimator.setInterpolator(new LinearInterpolator());
        return showAnimator;
    }

    @Override
    protected Animator getViewHideAnimator() {
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0, DensityUtil.screenHeight);
        hideAnimator.setDuration(360L);
        hideAnimator.setInterpolator(new LinearInterpolator());
        // Clearing on end rather than on start keeps the picture visible while it slides away; a
        // cancelled hide keeps the bitmap.
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                clearBitmap();
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        return hideAnimator;
    }

    /**
     * Changing this after construction does not reload the save button's drawables, which initView
     * already set.
     */
    public void setBelongUiName(String belongUiName){
        this.belongUiName = belongUiName;
    }
    
    /**
     * 初始化整个界面
     */
    private void initView() {
        LogUtils.debug(TAG, "(init) ");
        // Inflated without attaching and then added, so the content is a single child that the
        // animators can move as one.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.service_room_picturepreview_layout, this, false);
        addView(contentView);
        imageView = (DragAndZoomImageView) contentView.findViewById(R.id.img_picture);
        saveButton = (ImageView) contentView.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        saveButton.setImageDrawable(DrawableUtils.loadStateDrawable(belongUiName,R.drawable.btn_xiazai, R.drawable.btn_xiazaipressdown));
        // The save button starts hidden, so saving is only reachable once something makes it
        // visible.
        saveButton.setVisibility(View.GONE);

        imageView.setDragAndZoomImageViewListener(dragListener);
        // 显示/隐藏动画
        setViewShowAnimator(getViewShowAnimator());
        setViewHideAnimator(getViewHideAnimator());
    }

    /**
     * 点击图片
     */
    DragAndZoomImageView.DragAndZoomListener dragListener = new DragAndZoomImageView.DragAndZoomListener() {

        @Override
        public void onImageClick() {
            LogUtils.debug(TAG, "(onViewClick) ");
            hideView();
        }
    };

    /**
     * 设置图片URI
     * 
     * @param imageUrl 图片url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void showView() {
        LogUtils.info(TAG, "(showView) imageUri:" + imageUrl);
        // Each check returns before super.showView, so a missing URL, drawable or bitmap leaves
        // the overlay hidden.
        if (imageUrl == null) {
            LogUtils.error(TAG, "(showView) mImageUrl == null");
            return;
        }
        Drawable picDrawable = DrawableLoader.getInstance().getDrawable(imageUrl);
        if (picDrawable == null) {
            LogUtils.error(TAG, "(showView) picDrawable is null");
            return;
        }
        Bitmap bitmap = BitmapUtils.drawableToBitmap(picDrawable);
        if (bitmap == null) {
            LogUtils.error(TAG, "(showView) picBitmap is null");
            return;
        }
        // Keeps the bitmap returned by showFitCenter, not the converted one, so a later save
        // writes what is displayed.
        sourceBitmap = imageView.showFitCenter(bitmap);
        super.showView();
    }

    /**
     * 退出整个界面
     */
    @Override
    public void hideView() {
        super.hideView();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Only the save button is handled here; other views that share this listener are ignored.
        if (v.getId() == R.id.btn_save) {
            savePictureToAlbum();
        }
    }

    /**
     * 保存图片到系统相册
     */
    private void savePictureToAlbum() {
        boolean canWriteToSD = BalanceChecker.getInstance(context).hasPermission(8);
        LogUtils.info(TAG, "(savePictrueToSystemAlbum) hasPermission:" + canWriteToSD);
        // Without the permission the method returns without telling the user.
        if (!canWriteToSD) {
            return;
        }
        if (sourceBitmap == null) {
            LogUtils.error(TAG, "(savePictrueToSystemAlbum) mSourceBitmap is null");
            return;
        }
        boolean bSaveSuccess = true;
        // A failure in the insert, in resolving the path or in starting the scan clears the flag
        // and moves on to the app-directory fallback.
        try {
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), sourceBitmap, "", ""));
            String realPath = MediaPathResolver.getRealPath(context, uri);
            scanFile(realPath);
        } catch (Exception e) {
            LogUtils.error(TAG, "(savePictrueToSystemAlbum) exception:" + e.getLocalizedMessage());
            bSaveSuccess = false;
        }
        // 系统相册保存失败时改存到应用目录
        if (!bSaveSuccess) {
            try {
                // The fallback writes to a fixed folder under the app's storage directory and
                // shows the same message as a successful album save.
                ImageLoader.saveBitmap(Global_const.STORAGE_DIR + "/ServiceRoomSavedImage", sourceBitmap, context);
                SystemNotification.showToast(context, "已保存到系统相册");
            } catch (Exception exception) {
                LogUtils.error(TAG, "(savePictrueToSystemAlbum) exception:" + exception.getLocalizedMessage());
            }
        }

    }

    /**
     * This is kept as a field and refers to the most recently opened connection; the client
     * callbacks below use their own connection to start the scan and to disconnect.
     */
    MediaScannerConnection mediaScanner;

    /**
     * 扫描system media,以便在相册里立刻看到。
     * 
     * @param path 图片路径
     */
    private void scanFile(final String path) {
        LogUtils.debug(TAG, "(scanFile) path:" + path);
        // A one-element array lets the client callbacks reach the connection that is created in
        // the same expression.
        final MediaScannerConnection[] connection = new MediaScannerConnection[1];
        mediaScanner = connection[0] = new MediaScannerConnection(context, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                LogUtils.debug(TAG, "(onMediaScannerConnected) filePath:" + path);
                // The scan can only start once the connection reports that it is connected, so it
                // is started from this callback.
                connection[0].scanFile(path, "image/jpeg");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                LogUtils.debug(TAG, "(onScanCompleted) path:" + path);
                // Disconnecting once the scan completes ends the connection that was opened for
                // this one file.
                connection[0].disconnect();
            }
        });
        mediaScanner.connect();
        // The message is shown right after connect, without waiting for the scan to finish.
        SystemNotification.showToast(context, "已保存到系统相册");
    }

    /**
     * 清理Bitmap资源
     */
    public void clearBitmap() {
        LogUtils.debug(TAG, "(clearBitmap) ");
        // Only the reference is dropped; the bitmap is not recycled here.
        sourceBitmap = null;
    }
}
