/*
 * Builds a gift-picking panel from an inflated layout, fills a pager with gift items and forwards
 * the picked gift's id to a send listener. setGiftList is the entry point: it chooses and sorts
 * the list, rebuilds the pager through refreshPager and initPager, then slides the panel in. A tap
 * on a gift goes through giftSelectListener, which stores selectedGift and sends it at once. A tap
 * on the click area calls closePanel, which moves the panel off screen and hides it.
 * onSendGiftError turns a failed send into a toast or hands it to the module's voice controller.
 */
package com.h3d.x51gameapp.ui.view.gift;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventKaraokeGameErrorCode;
import com.h3d.x51gameapp.ui.view.viewpager.GiftPagerAdapter;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import gift.GiftSendListener;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.SendGiftRes;
import app.model.ResultListener;

public class X5GiftPanelView extends RelativeLayout implements View.OnClickListener {
    /**
     * Used as the key for loading the background drawable, as the pager adapter's image base URL
     * and as the first argument to LogUtils.c.
     */
    public String logTag = "";
    public Context context;

    /**
     * Inflated without a parent, so it is not a child of this RelativeLayout; getGiftPanelView
     * returns it to the caller.
     */
    public View rootView;

    public LinearLayout panelLayout;

    public LinearLayout mainLayout;

    public View clickView;

    public X5HViewPager pager;

    public String giftTitle;

    public LinearLayout dotLayout;
    public GiftPagerAdapter pagerAdapter;

    public ItemConfigInfo selectedGift;

    /**
     * Checked by closePanel before dismissing; it starts true and is set true again when the
     * out-animation ends.
     */
    public boolean panelReady = true;

    /**
     * Replaced in setGiftList, either by the caller's list or by the module's gift map values;
     * initPager does nothing while it is null or empty.
     */
    public ArrayList<ItemConfigInfo> giftList = new ArrayList<ItemConfigInfo>();

    public GiftSendListener listener = null;

    public FenreLixInterface fenreLixModule;

    public X5GiftPanelView(Context context,
                           GiftSendListener l, String logTag) {
        super(context);
        this.context = context;
        this.listener = l;
        this.logTag = logTag;
        fenreLixModule = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        initViews();
    }

    /**
     * Constructor for XML inflation: listener stays null and logTag stays empty until assigned.
     */
    public X5GiftPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        fenreLixModule = ModuleManager.getInstance().getModule(FenreLixInterface.class);
        initViews();
    }

    public View getGiftPanelView() {
        return rootView;
    }

    /**
     * 隐藏礼物面板
     */
    public final void dismissPanel(boolean immediately) {
        animatePanelOut();
    }

    /**
     * 关闭panel
     */
    public void closePanel() {
        if (panelReady == true) {
            dismissPanel(false);
        }
    }

    /**
     * Called by the pager adapter when a gift is tapped; a tap both selects and sends, with no
     * separate confirm step.
     */
    public GiftPagerAdapter.OnGiftSelectedListener giftSelectListener = new GiftPagerAdapter.OnGiftSelectedListener() {

        @Override
        public void onGiftSelected(View view, ItemConfigInfo gift) {
            selectedGift = gift;
            sendSelectedGift();
        }
    };

    public final void initPager() {
        if (null == giftList || giftList.size() == 0) {
            return;
        }
        // A new adapter is built on each call, so a refresh replaces the previous one; dotLayout
        // is handed to it as well.
        pagerAdapter = new GiftPagerAdapter(context, giftSelectListener, dotLayout);
        pagerAdapter.setGifts(giftList, giftTitle);
        pagerAdapter.setImageBaseUrl(logTag);
        // Gifts are set on the adapter before it is attached; the adapter then also listens for
        // page changes and chooses the opening page.
        pagerAdapter.onGiftsChanged();
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(pagerAdapter);
        pager.setCurrentItem(pagerAdapter.getSelectedPage());
    }

    public final void refreshPager() {
        initPager();
    }

    public final void animatePanelOut() {
        // Moves rootView from 0 down by the screen height plus the panel height, e.g. 1920 + 600
        // gives 2520 px, which puts it fully below the screen.
        ValueAnimator animator = ValueAnimator.ofInt(0, DensityUtil.screenHeight + panelLayout.getHeight());
        // With a duration of zero the animator goes straight to its end value.
        animator.setDuration(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (rootView != null) {
                    rootView.setTranslationY((int) valueAnimator.getAnimatedValue());
                } else {
                    LogUtils.c(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (rootView != null) {
                    rootView.setVisibility(View.GONE);
                }
                panelReady = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animator.start();
    }

    /**
     * 礼物显示
     */
    public final void animatePanelIn() {
        // The reverse of animatePanelOut: starts one screen height plus panel height below and
        // ends at translation 0.
        ValueAnimator animator = ValueAnimator.ofInt(DensityUtil.screenHeight + panelLayout.getHeight(), 0);
        animator.setDuration(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (rootView != null) {
                    rootView.setTranslationY((int) valueAnimator.getAnimatedValue());
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (clickView != null) {
                    // The click area's listener is set again when the panel starts coming in, so a
                    // tap on it closes the panel.
                    clickView.setOnClickListener(X5GiftPanelView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animator.start();
    }

    public final void initViews() {
        rootView = View.inflate(context, R.layout.x5giftpanelview_layout, null);
        panelLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_panel);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.ln_gift_mian);
        clickView = rootView.findViewById(R.id.v_gift_click);
        pager = (X5HViewPager) rootView.findViewById(R.id.vp_gift_select);
        dotLayout = (LinearLayout) rootView.findViewById(R.id.ll_dian);
        // logTag is read here, so with the XML constructor the drawable is loaded with an empty
        // key.
        mainLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_bg_zengsongliwunew));
        clickView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_gift_click:
                closePanel();
                break;
        }
    }

    /**
     * 赠送礼物
     */
    public final void sendSelectedGift() {
        if (null == selectedGift) {
            return;
        }
        int giftId = selectedGift.itemId;
        // An id of 0 is treated as no gift and nothing is sent.
        if (giftId != 0) {
            listener.sendGift(giftId);
        }
    }

    public void setGiftList(ArrayList<ItemConfigInfo> gifs, String title) {
        if (gifs != null && title != null) {
            this.giftList = gifs;
            this.giftTitle = title;
            // When the module's gift map has entries, its values replace the list passed in while
            // the title still comes from the caller; HashMap order is arbitrary, so the sort below
            // fixes the order.
            HashMap<Integer, ItemConfigInfo> hashMap = ModuleManager.getInstance().getModule(FenreLixInterface.class).getGiftMap();
            if (!hashMap.isEmpty()) {
                ArrayList<ItemConfigInfo> arrayList = new ArrayList<>();
                for (HashMap.Entry<Integer, ItemConfigInfo> entry : hashMap.entrySet()) {
                    Integer k = entry.getKey();
                    arrayList.add(entry.getValue());
                }
                giftList = arrayList;
            }
            if (giftList != null && giftList.size() > 0) {
                // Items with count above zero come first; within each group the order is ascending
                // giftValue, and count-zero items with equal value fall back to ascending itemId.
                // Example: A(count 3, value 10) against B(count 0, value 5) returns 0 - 3 = -3, so
                // A sorts before B.
                Collections.sort(giftList, new Comparator<ItemConfigInfo>() {
                    @Override
                    public int compare(ItemConfigInfo o1, ItemConfigInfo o2) {
                        if (o1.count > 0 && o2.count > 0) {
                            return o1.giftValue - o2.giftValue;
                        } else if (o1.count == 0 && o2.count == 0) {
                            if (o1.giftValue != o2.giftValue)
                                return o1.giftValue - o2.giftValue;
                            else {
                                return o1.itemId - o2.itemId;
                            }
                        }
                        return o2.count - o1.count;
                    }
                });
            }

            // The pager is rebuilt before the panel slides in, so it appears already filled.
            refreshPager();
            animatePanelIn();
        }
    }

    public void setPanelVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public void onSendGiftError(SendGiftRes sendGiftRes) {
        // The non-null test here lets the next branch treat a null result like the no-singer case.
        if (sendGiftRes != null && sendGiftRes.resultCode == X5CEventKaraokeGameErrorCode.KGEC_CannotSendSelfGift.ordinal()) {
            X5ToastUtil.showToast(context, "抱歉！您不能给自己赠送礼物");
        } else if (sendGiftRes == null || sendGiftRes.resultCode == X5CEventKaraokeGameErrorCode.KGEC_NoPlayerSing.ordinal()) {
            X5ToastUtil.showToast(context, "抱歉！当前没有演唱者，赠送失败！");
        } else if (sendGiftRes.resultCode == 17) {
            // result code 17 is ignored
        } else {
            // Any other code goes to the voice controller's result listener, if the module returns
            // one.
            ResultListener responseListener = fenreLixModule.getVoiceController();
            if (null != responseListener) {
                responseListener.onResult(sendGiftRes);
            }
        }
    }

}
