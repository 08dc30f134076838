/*
 * Shows a full-screen sequence of guide pages in a ViewPager, with one video or image page per
 * queued item and skip, previous and next buttons. Callers queue items with addItemData. showGuide
 * then builds the pages once and starts page 0, and later calls reuse those pages until release
 * clears them. Each page shown through showPage arms its own auto-advance: a video advances when
 * it completes, and an image advances after its stored duration. Either one advances only while
 * autoAdvance is true and the pager still shows that page. Pressing previous or next turns
 * auto-advance off until the next showGuide.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.tencent.start.baselayout.common.NotchAware;
import com.tencent.start.common.utils.WeakHandler;
import com.tencent.start.uicomponent.R;
import com.tencent.start.uicomponent.video.StartVideoView2;

import java.util.ArrayList;

public class StartGuideView extends RelativeLayout implements NotchAware {

    public ViewPager viewPager;
    public Button skipButton;
    public Button nextButton;
    public Button previousButton;

    /**
     * The page most recently passed to showPage. It is used to stop the previous video when
     * another page is selected.
     */
    public View currentView = null;
    /**
     * Recorded from showGuide's argument and read back through isShowManually.
     */
    public boolean showManually = false;
    /**
     * Gates both auto-advance paths in showPage. showGuide sets it back to true and either
     * navigation button clears it.
     */
    public boolean autoAdvance = true;
    /**
     * Holds the pending image-page advance. Its callbacks are removed whenever a page is shown or
     * the guide is hidden or released, and only showPage posts to it, so at most one timer is
     * pending.
     */
    public final WeakHandler handler = new WeakHandler();

    /**
     * Indexes of pages already shown, stored as decimal strings without duplicates in first-seen
     * order. For example, showing pages 0, 1, 0 leaves "0", "1". release does not clear this list.
     */
    public final ArrayList<String> showedPages = new ArrayList<>();
    /**
     * Views built from guideItems, one per item and in the same order, so an index here equals the
     * pager position.
     */
    public final ArrayList<View> pageViews = new ArrayList<>();
    public final ArrayList<GuideItem> guideItems = new ArrayList<>();

    /**
     * One queued page. duration is how long an image page stays before auto-advancing, in
     * milliseconds as passed to postDelayed.
     */
    public static class GuideItem {
        public boolean isVideo;
        public String resPath;
        public Long duration;
    }

    /**
     * Receives show, close and navigation events. Every call site checks for null.
     */
    @Nullable
    public GuideViewListener listener = null;

    public interface GuideViewListener {
        /**
         * 引导页打开
         */
        void onShow();

        /**
         * 引导页关闭
         */
        void onClose();

        /**
         * 上一页或下一页点击事件
         *
         * @param next 是否为“下一页”
         * @param index 第几项
         */
        void onChangeManually(boolean next, int index);
    }

    public StartGuideView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StartGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void setListener(@Nullable GuideViewListener listener) {
        this.listener = listener;
    }

    public int getGuideViewSize() {
        return guideItems.size();
    }

    public ArrayList<String> getShowedPages() {
        return showedPages;
    }

    /**
     * Pads left and right by the same inset whatever the orientation, and keeps top and bottom
     * padding at zero.
     */
    @Override
    public void onNotchChange(int orientation, int notchInset) {
        setPadding(notchInset, 0, notchInset, 0);
    }

    /**
     * Items with a null or empty path are dropped. Items added after showGuide has built the pages
     * do not appear, because setupPages builds only while pageViews is empty.
     */
    public void addItemData(boolean isVideo, String resPath, long duration) {
        if (TextUtils.isEmpty(resPath)) {
            return;
        }
        GuideItem item = new GuideItem();
        item.isVideo = isVideo;
        item.resPath = resPath;
        item.duration = duration;
        guideItems.add(item);
    }

    /**
     * Wraps from the last page to the first: with 3 pages, page 2 goes to page 0. The move is not
     * animated. The listener hears onChangeManually(true, ...) here even when the call came from
     * an auto-advance timer or a finished video.
     */
    public void next() {
        int current = viewPager.getCurrentItem() + 1;
        if (current >= pageViews.size()) {
            current = 0;
        }
        viewPager.setCurrentItem(current, false);
        if (listener != null) {
            listener.onChangeManually(true, current);
        }
    }

    /**
     * Wraps from the first page to the last: with 3 pages, page 0 goes to page 2.
     */
    public void previous() {
        int current = viewPager.getCurrentItem() - 1;
        if (current < 0) {
            current = pageViews.size() - 1;
        }
        viewPager.setCurrentItem(current, false);
        if (listener != null) {
            listener.onChangeManually(false, current);
        }
    }

    public boolean isShowManually() {
        return showManually;
    }

    /**
     * Returns false and changes nothing when no usable items were added. Otherwise it resets
     * auto-advance and jumps to page 0. It calls showPage(0) directly, because ViewPager reports
     * onPageSelected only when the item actually changes, so a pager already on page 0 would never
     * start it.
     */
    public boolean showGuide(boolean isShowManually) {
        setupPages();
        if (!pageViews.isEmpty()) {
            showManually = isShowManually;
            autoAdvance = true;
            setVisibility(VISIBLE);
            previousButton.setVisibility(VISIBLE);
            nextButton.setVisibility(VISIBLE);
            viewPager.setCurrentItem(0, false);
            showPage(0);
            if (listener != null) {
                listener.onShow();
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only while the guide is visible and has pages. It restores the buttons and jumps to
     * page 0; if the page changes, that change reaches showPage through the page listener.
     */
    public void resumeGuide() {
        if (!pageViews.isEmpty()) {
            if (getVisibility() == VISIBLE) {
                previousButton.setVisibility(VISIBLE);
                nextButton.setVisibility(VISIBLE);
                viewPager.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Does nothing before any pages exist. Otherwise it hides the view, marks every video page as
     * not visible, drops any pending image timer and reports onClose. The pages stay built for a
     * later showGuide.
     */
    public void hideGuide() {
        if (!pageViews.isEmpty()) {
            setVisibility(GONE);
            for (View it : pageViews) {
                if (it instanceof StartVideoView2) {
                    StartVideoView2 video = (StartVideoView2) it;
                    video.onVisibilityChanged(false);
                }
            }
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * Video completion callbacks are detached first so a finishing video cannot advance the guide.
     * Pages and items are then emptied, so a later showGuide shows nothing until items are added
     * again. The listener is dropped too and must be set again.
     */
    public void release() {
        for (View it : pageViews) {
            if (it instanceof StartVideoView2) {
                StartVideoView2 video = (StartVideoView2) it;
                video.setOnCompletionListener(null);
                video.onVideoHidden();
            }
        }
        pageViews.clear();
        guideItems.clear();
        currentView = null;
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /**
     * Returns the longer side of the full display in pixels, so the value is the same in portrait
     * and landscape. For example, a 1080x2340 display gives 2340. It returns 0 when no window
     * manager is available.
     */
    private int getScreenWidth() {
        int maxWidth = 0;
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            maxWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return maxWidth;
    }

    /**
     * Caps the pager width at 80% of the longer screen side; for example, 2340 px gives a 1872 px
     * maximum. The cast requires the pager's parent in the layout to be a ConstraintLayout.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_start_guide_view, this);

        viewPager = view.findViewById(R.id.view_pager);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        params.matchConstraintMaxWidth = (int) (getScreenWidth() * 0.8);

        skipButton = view.findViewById(R.id.btn_skip);
        previousButton = view.findViewById(R.id.btn_previous);
        nextButton = view.findViewById(R.id.btn_next);

        // A clickable view consumes touches, so taps do not fall through to the views beneath the
        // guide.
        setClickable(true);
    }

    /**
     * Returns early when there are no items or when pages already exist, so repeated showGuide
     * calls reuse the first build along with its listeners.
     */
    private void setupPages() {
        if (guideItems.size() == 0) {
            return;
        }
        if (pageViews.size() > 0) {
            // 已经init
            return;
        }
        for (int index = 0; index < guideItems.size(); index++) {
            GuideItem it = guideItems.get(index);
            if (it.isVideo) {
                addVideoPage(it.resPath);
            } else {
                addImagePage(it.resPath, it.duration);
            }
        }
        // Serves the prebuilt views from pageViews instead of creating new ones, so each page is a
        // single long-lived view.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void finishUpdate(@NonNull ViewGroup container) {
                super.finishUpdate(container);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page view's index in pageViews is its pager position, so views are added by
                // position and removed as the object that instantiateItem returned.
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = pageViews.get(position);
                container.addView(view);
                return view;
            }
        };
        viewPager.setAdapter(adapter);
        // With the off-screen limit equal to the page count, every page stays attached, so loaded
        // images and video views persist while the user pages back and forth.
        viewPager.setOffscreenPageLimit(pageViews.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page change, whether from a swipe, a button or auto-advance, goes through
                // showPage.
                showPage(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideGuide();
            }
        });
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual navigation stops auto-advance for the rest of this showing.
                autoAdvance = false;
                previous();
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoAdvance = false;
                next();
            }
        });
    }

    private void addVideoPage(String resource) {
        StartVideoView2 video = new StartVideoView2(getContext());
        video.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));
        video.setVideoResource(resource);
        pageViews.add(video);
    }

    private void addImagePage(String resource, long duration) {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Glide loads the image asynchronously. The display duration is stored in the view tag,
        // where showPage reads it back.
        Glide.with(getContext()).load(resource).into(image);
        image.setTag(duration);
        pageViews.add(image);
    }

    /**
     * Stops the old page before starting the new one. Pending timers are dropped, and an old video
     * loses its completion listener and is hidden, so it can no longer advance the guide. Each
     * callback captures index so it can check that the pager is still on the page that armed it.
     */
    private void showPage(final int index) {
        View view = pageViews.get(index);
        handler.removeCallbacksAndMessages(null);

        if (currentView instanceof StartVideoView2) {
            StartVideoView2 oldVideo = (StartVideoView2) currentView;
            oldVideo.setOnCompletionListener(null);
            oldVideo.onVisibilityChanged(false);
            oldVideo.setVisibility(INVISIBLE);
        }

        currentView = view;

        if (view instanceof StartVideoView2) {
            final StartVideoView2 video = (StartVideoView2) view;
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    int current = viewPager.getCurrentItem();
                    // For example, when the video on page 1 finishes while page 1 is still shown
                    // and auto-advance is on, the guide moves to page 2. Otherwise the video stays
                    // visible and its play state is set again.
                    if (autoAdvance && current == index) {
                        next();
                    } else {
                        video.setVisibility(VISIBLE);
                        video.onPlayStateChanged(true);
                    }
                }
            });
            video.setVisibility(VISIBLE);
            video.onPlayStateChanged(true);
        } else if (view instanceof ImageView) {
            // With auto-advance off, an image page gets no timer and stays until the user
            // navigates away.
            if (autoAdvance) {
                Long duration = (Long) view.getTag();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int current = viewPager.getCurrentItem();
                        if (autoAdvance && current == index) {
                            next();
                        }
                    }
                }, duration != null ? duration : 6_000);
            }
        }

        // Each page index is recorded once, as a string.
        if (!showedPages.contains(String.valueOf(index))) {
            showedPages.add(String.valueOf(index));
        }
    }
}
