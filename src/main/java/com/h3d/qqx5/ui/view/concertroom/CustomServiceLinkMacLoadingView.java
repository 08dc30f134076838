/*
 * A full-size overlay that inflates the link loading layout into itself and plays a four-frame
 * animation on the image inside it. show() restarts the animation through FrameAnimLoader and
 * makes the view visible. hide() makes it gone and clears the image's background drawable.
 */
package com.h3d.qqx5.ui.view.concertroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import anim.FrameAnimLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class CustomServiceLinkMacLoadingView extends RelativeLayout {

    private final String logTag = "CustomServiceLinkMacLoadingView";

    private Context context;
    private ViewGroup container;
    private ImageView loadingImage;

    /**
     * Drawable ids in play order. loadFrames builds the list once, and each show() passes it whole
     * to FrameAnimLoader.
     */
    private ArrayList<Integer> frames = null;

    public CustomServiceLinkMacLoadingView(Context context) {
        this(context, null);
    }

    public CustomServiceLinkMacLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomServiceLinkMacLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        LogUtils.debug(logTag, "(init) ");
        // Frames are loaded before the view, so the list exists before any show() can pass it on.
        loadFrames();
        initView();
    }

    private void initView() {
        LogUtils.debug(logTag, "(initView) ");
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.custom_service_linkmac_loading_layout, this, false);

        loadingImage = (ImageView) container.findViewById(R.id.iv_linkmac_loading_text);

        addView(container);
        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath it.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
    }

    public void show() {
        startAnimation();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
        clearBackground();
    }

    private void loadFrames() {
        // The null guard stops repeated calls from appending the four ids again.
        if (frames == null) {
            frames = new ArrayList<Integer>();
            frames.add(R.drawable.gif_yuyinlianjie00);
            frames.add(R.drawable.gif_yuyinlianjie01);
            frames.add(R.drawable.gif_yuyinlianjie02);
            frames.add(R.drawable.gif_yuyinlianjie03);
        }
    }

    private void startAnimation() {
        // Does nothing if the image was not found in the inflated layout.
        if (loadingImage != null) {
            FrameAnimLoader.getInstance().startFrameAnimation(loadingImage, frames, 300, false, logTag);
        }
    }

    private void clearBackground() {
        if (loadingImage != null) {
            loadingImage.setBackgroundDrawable(null);
        }
    }
}
