/*
 * Puts a head icon into an ImageView by head type. The system type is turned into a bundled
 * drawable named x5_icon_<imageName> and set on the view at once through the current image
 * manager. Any other type goes to ImageLoadUtil, with x5_icon_morentouxiang as its fallback image.
 */
package com.h3d.x51gameapp.utils;

import app.log.Logger2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.module.person_info.event.X5CEventX51AppPocketRequestHeadIconRes;
import com.tencent.qqxwandroid.R;

import java.util.Locale;

import app.backstack.SingletonUISwitcher;

/**
 * 加载头像
 * @ClassName: AvatarLoader 
 * @Description: 加载用户头像
 */
public class AvatarLoader {

    public static IX5ImageManager getImageManager(){
        return DrawableUtils.getCurrentImageManager();
    }
    
    public static void loadSystemAvatar(String TAG, ImageView imageView, String imageName) {
        Context context = SingletonUISwitcher.getInstance().getActivity();
        String name = String.format(Locale.getDefault(), "x5_icon_%s", imageName);
        // getIdentifier returns 0 when no drawable of that name exists in the package, and that 0
        // is passed on as the resource id.
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // The radius is half the view width, so a 120 px wide view gives 60; a view whose width is
        // still 0 gets 999.
        int radius = imageView.getWidth() == 0 ? 999 : imageView.getWidth() / 2;
        Logger2.d(TAG, "(loadNativeAvatar) radius:" + radius);
        Drawable drawable = getImageManager().loadDrawableSized(TAG, resId, radius, 0);
        imageView.setImageDrawable(drawable);
    }
    
    public static void loadDefaultAvatar(String TAG, ImageView imageView, String imageName, int w) {
        ImageLoadUtil.loadPhotoImageWithSize(TAG, getImageManager(), imageName, imageView, R.drawable.x5_icon_morentouxiang,false);
    }
    
    public static void loadAvatar(String TAG, ImageView imageView, int type, String imageName, int w){
        if(type == X5CEventX51AppPocketRequestHeadIconRes.HeadType.HT_System.ordinal()) {
            // Only the system branch calls cancelLoad on the view before the drawable is set
            // directly below.
            getImageManager().cancelLoad(imageView);
            loadSystemAvatar(TAG, imageView, imageName);
        }
        else {
            loadDefaultAvatar(TAG, imageView, imageName, w);
        }
    }
}
