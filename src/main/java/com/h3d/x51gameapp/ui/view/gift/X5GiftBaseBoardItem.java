/*
 * Shows one gift message in a board slot and drives its timed life: slide in, hold, fade out,
 * report back. showSingle marks the slot busy, fills in the names, avatar and gift icon, then
 * slides mainLayout in from 600 px to the left over 500 ms. When the slide ends, two delayed tasks
 * are posted. fetchNextTask at 200 ms tells the listener to try filling other slots without
 * freeing this one, and hideTask at 1850 ms starts a 100 ms fade and rise. When the fade ends, the
 * layout is hidden and the listener is called with needReset true; isOccupied stays set until the
 * owner calls resetState, so the slot is not reused mid-fade.
 */
package com.h3d.x51gameapp.ui.view.gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.FlagRunnable;
import com.h3d.x51gameapp.utils.ImageLoadUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.karaoke.message.MatchPlayerRank;
import app.model.MenuItem;

/**
 * 礼物榜单中的单个条目
 */
public class X5GiftBaseBoardItem extends RelativeLayout{
    public static final String TAG = "X5GiftBaseBoardItem";

    public String uiTag = "";
    public RelativeLayout mainLayout; //In_礼物信息布局
    public ImageView headView; //In_头像
    public TextView senderNameView; //In_礼物送出者名字
    public TextView receiverNameView; //In_礼物接收者名字
    public TextView giftDescView; //In_礼物描述
    public ImageView giftIconView; //In_礼物图片

    /**
     * Together with displayDuration and fadeDuration, one gift spends about 500 + 1850 + 100 =
     * 2450 ms on screen.
     */
    public long slideDuration = 500; //向右滑动的时长
    public long fadeDuration = 100; //消失时渐变的时长

    public HideAnimationCompleteListener hideListener; //消失的动画完成监听
    /**
     * This is counted from the end of the slide-in, not from showSingle.
     */
    public int displayDuration = 1850; //显示多久后消失

    public Context context;
    public LayoutInflater inflater;
    public View rootView;

    /**
     * isShowing is cleared as soon as the fade starts, but isOccupied is cleared only by
     * resetState, which the owner calls after the fade.
     */
    public boolean isShowing = false; //是否正在显示
    public boolean isOccupied = false; //是否预约空间

    public int itemTag = 0; //标志
    public int spareTag = 0;

    /**
     * Both timers start together in scheduleTasks, so this fires 1650 ms before hideTask.
     */
    public int showDelay = 200; //显示后获取下一条礼物的延时（毫秒）
    public FlagRunnable fetchNextTask = new FlagRunnable() {
        @Override
        public void run() {
            LogUtils.debug(TAG, "mRunablegetNextItem");
            // Passing false means the owner frees nothing here and only tries to fill a free slot.
            hideListener.onHideAnimationComplete(itemTag, false);//不处理，只是进行下一项显示
        }
    };
    public FlagRunnable hideTask = new FlagRunnable() {
        @Override
        public void run() {
            LogUtils.debug(TAG, "mRunableDisapper");
            hideAnimated();
        }
    };

    /**
     * 执行定时任务
     */
    public void scheduleTasks() {
        // Both tasks are posted at the same moment, right after the slide-in ends.
        scheduleTask(showDelay, false);

        scheduleTask(displayDuration, true);
    }

    /**
     * 清楚动画
     */
    @Override
    public void clearAnimation() {
        mainLayout.clearAnimation();
    }

    /**
     * 执行延时任务
     */
    public void scheduleTask(int delayMs, boolean hideTask) {
        // The flag picks which of the two shared runnables is posted, so showSingle can cancel
        // either of them by reference.
        if(!hideTask) {
            MainThreadPoster.getInstance().postDelayed(delayMs,fetchNextTask);
        } else {
            MainThreadPoster.getInstance().postDelayed(delayMs,this.hideTask);
        }
    }

    public void animateSlideIn(MenuItem data) {
        mainLayout.setVisibility(View.VISIBLE);
        int screenWidth = DensityUtil.screenWidth;

        // This undoes the end values of hideAnimated (raised 20 dp, alpha 0); without it, a reused
        // slot would slide in offset and invisible.
        mainLayout.setTranslationY(0);
        mainLayout.setAlpha(1.0f);
        // The start offset is a fixed -600 px in translationX, whatever the screen width.
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(mainLayout, "translationX", -600, 0);
        slideAnim.setInterpolator(new LinearInterpolator());
        slideAnim.setDuration(slideDuration);
        slideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The timers start only when the slide finishes, and a cancelled slide schedules
                // nothing.
                scheduleTasks();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        slideAnim.start();
    }

    public void showSingle(MenuItem gift) {
        LogUtils.debug(TAG, "GiftBoardItem_showSingle");
        // Drops timers left over from the previous gift so they cannot hide or advance the new one
        // early.
        MainThreadPoster.getInstance().removeTask(fetchNextTask);
        MainThreadPoster.getInstance().removeTask(hideTask);

        // The slot is marked occupied before the animation, so a refresh during the slide skips
        // this slot.
        isShowing = true;
        isOccupied = true;
        setValueAndtextData(gift);
        animateSlideIn(gift);
    }

    /**
     * 动画->隐藏
     */
    public void hideAnimated() {
        isShowing = false;
        // The layout rises by 20 dp while fading to transparent, both over fadeDuration.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, -DensityUtil.dpToPx(20));
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator hideAnim = ObjectAnimator.ofPropertyValuesHolder(mainLayout, translationY, alpha);
        hideAnim.setDuration(fadeDuration);
        hideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The layout is hidden first, then the owner is notified with needReset true so it
                // can free and refill this slot.
                mainLayout.setVisibility(View.GONE);
                hideListener.onHideAnimationComplete(itemTag, true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        hideAnim.start();
    }

    /**
     * 状态重置
     */
    public void resetState() {
        // Only the owner calls this, from its hide callback; it makes the slot eligible for
        // showNextUpItem or showNextDownItem again.
        isShowing = false;
        isOccupied = false;
    }

    public boolean isOccupied() {
        return isOccupied;
    }
    public boolean isShowing() {
        return isShowing;
    }

    public void setUITag(String uiTag) {
        this.uiTag = uiTag;
    }

    public void setValueAndtextData(MenuItem giftData) {
        //发送者的ID
        long timestamp = giftData.getTimestamp();

        // The timestamp field holds the sender's player id, set by the board. The player is looked
        // up again at show time; if the player is missing, the default head image is used.
        MatchPlayerRank sender = ModuleManager.getInstance().getModule(FenreLixInterface.class).getPlayerOrNull(timestamp);
        if (sender != null) {
            // The sender's level is passed as the id argument to loadAvatar, along with the avatar
            // URL and the default drawable.
            int newUserId = sender.level;
            String avatarUrl = sender.avatar;
            //头像的赋值
            AvatarLoader.loadAvatar(uiTag, headView, newUserId, avatarUrl, com.tencent.qqxwandroid.R.drawable.x5_icon_morentouxiang);
        } else {
            headView.setImageResource(com.tencent.qqxwandroid.R.drawable.x5_icon_morentouxiang);
        }
        //用户名
        senderNameView.setText(giftData.getName());
        //被赠送
        receiverNameView.setText(giftData.getDescription());
        //礼物
        giftDescView.setText(giftData.getTitle());


        //礼物图片
        setGiftDescribeAndGiftDrawable(giftData);
    }

    public void setGiftDescribeAndGiftDrawable(MenuItem giftData) {
        String giftUrl = giftData.getUrl();
        String giftIcon = giftData.getIcon();
        // For example, url "base/" with icon "rose" gives "base/rose.png"; a null part is
        // concatenated as the text "null".
        String giftIconURL = giftUrl + giftIcon + ".png";

        ImageLoadUtil.setBackgroundPhoto(uiTag, getImageManager(), giftIconURL, giftIconView, 0, true);
    }
    /**
     * 初始化子View
     */
    public final void initViews(){
        // Every child is looked up in rootView, so this runs only after the item layout is
        // inflated.
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_giftbase_item_main);
        headView = (ImageView) rootView.findViewById(R.id.img_head_view);
        senderNameView = (TextView) rootView.findViewById(R.id.tv_sendgift_player_nick);
        receiverNameView = (TextView) rootView.findViewById(R.id.tv_receivergift_player__nick);
        giftDescView = (TextView) rootView.findViewById(R.id.tv_sendgift_giftdescribe);
        giftIconView = (ImageView) rootView.findViewById(R.id.iv_sendgift_gift_icon);
    }

    public void setHideAnimationCompleteListener(HideAnimationCompleteListener hideListener) {
        this.hideListener = hideListener;
    }

    public interface ItemActionListener {
        void onItemAction(int itemTag, int action, boolean needReset);
    }

    /**
     * needReset is true when the hide animation ends and false from the fetch timer; the callers
     * in this class ignore the return value.
     */
    public interface HideAnimationCompleteListener {
        boolean onHideAnimationComplete(int itemTag, boolean needReset);
    }

    public X5GiftBaseBoardItem(Context context) { super(context); }

    public X5GiftBaseBoardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.x5_giftbaseboard_layout_item, this, true);
        initViews();
    }

    public X5GiftBaseBoardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.x5_giftbaseboard_layout_item, this, true);
        initViews();
    }

    /**
     * uiTag is set before inflation, so image loads use it from the first show.
     */
    public X5GiftBaseBoardItem(Context context,String tag) {
        super(context, null);
        this.context = context;
        this.uiTag = tag;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.x5_giftbaseboard_layout_item, this, true);
        initViews();
    }

    /**
     * 获取图片管理器
     *
     * @return IX5ImageManager
     */
    public IX5ImageManager getImageManager() {
        // The image manager is fetched again on each icon load, not cached in a field.
        return DrawableUtils.getCurrentImageManager();
    }

    /**
     * The owner sets 0 or 1, and this value is passed back in every listener callback.
     */
    public void setItemTag(int itemTag) {
        this.itemTag = itemTag;
    }
}
