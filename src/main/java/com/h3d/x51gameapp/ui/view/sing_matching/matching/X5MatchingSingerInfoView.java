/*
 * Shows a singer's avatar inside a layered frame and plays a two-stage animation on a value label.
 * The constructor inflates the layout into this FrameLayout, looks up the child views and loads
 * the background and front frame drawables. loadHeader fills the avatar, and showAddDownAnimation
 * chains into showAddUpAnimation, which hides the label when it finishes.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.tencent.qqxwandroid.R;

public class X5MatchingSingerInfoView extends FrameLayout {

    public Context context;

    public TextView valueText;

    public ViewGroup rootView;

    public ImageView bgImage;

    public ImageView frontImage;

    public ImageView headerImage;

    /**
     * Owner name for drawable and avatar loads. The frame images are loaded in the constructor
     * while this is still empty, so setBelongUI only affects later loads such as loadHeader.
     */
    public String belongUI = "";

    public LinearLayout valueLayout;

    public FrameLayout mainLayout;

    public X5MatchingSingerInfoView(@NonNull Context context) {
        this(context, null);
    }

    public X5MatchingSingerInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5MatchingSingerInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addInflatedView();
    }

    public final void addInflatedView() {
        // Inflated without attaching and then added explicitly. bindViews must run afterwards
        // because it looks up children through rootView.
        rootView = (ViewGroup)LayoutInflater.from(this.context).inflate(R.layout.x5_match_singer_info_layout, this, false);
        addView(rootView);
        bindViews();
    }

    public final void setBgImage() {
        Drawable drawable = DrawableUtils.loadDrawable(belongUI, R.drawable.x5_gtb_txk_img);
        bgImage.setImageDrawable(drawable);
    }

    public final void loadImages() {
        setBgImage();
        setFrontImage();
    }

    public final void setFrontImage() {
        Drawable drawable = DrawableUtils.loadDrawable(belongUI, R.drawable.x5_gtb_txk_hw_img);
        frontImage.setImageDrawable(drawable);
    }

    /**
     * loadImages has to come last because it writes into bgImage and frontImage, which are found
     * just above it.
     */
    public final void bindViews() {
        mainLayout = rootView.findViewById(R.id.fl_singer_info_main);
        bgImage = rootView.findViewById(R.id.iv_singer_info_bg);
        frontImage = rootView.findViewById(R.id.iv_singer_info_front);
        headerImage = rootView.findViewById(R.id.iv_singer_info_header);
        valueLayout = rootView.findViewById(R.id.ll_yingyuan_value);
        valueText = rootView.findViewById(R.id.tv_yingyuan_value);
        loadImages();
    }

    public IX5ImageManager getImageManager() {
        return DrawableUtils.getCurrentImageManager();
    }

    public void reset() {

    }

    /**
     * Passes level and url to AvatarLoader together with a default avatar resource and the current
     * belongUI.
     */
    public void loadHeader(int level, String url) {
        AvatarLoader.loadAvatar(belongUI, headerImage, level, url, R.drawable.x5_icon_morentouxiang);
    }

    /**
     * Makes the label visible and sets it to fixed text followed by the value, so a value of 5
     * makes the text end in "+5". Fill-after keeps the label at the end position of the down
     * animation, and the end listener starts the up stage with the same value.
     */
    public void showAddDownAnimation(int value) {
        valueLayout.setVisibility(View.VISIBLE);
        valueText.setText("应援值+" + value);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_gift_value_add_down);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showAddUpAnimation(value);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        valueLayout.startAnimation(animation);
    }

    /**
     * Second stage of the chain. When it ends, the label is set to GONE, so it stays hidden until
     * showAddDownAnimation runs again.
     */
    public final void showAddUpAnimation(int value) {
        valueLayout.setVisibility(View.VISIBLE);
        valueText.setText("应援值+" + value);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.x5_gift_value_add_up);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                valueLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        valueLayout.startAnimation(animation);
    }

    public void setBelongUI(String belongUI) {
        this.belongUI = belongUI;
    }
}
