/*
 * Drives one row of a room's gift banner: it fills the row from a GiftData (avatar, name, tail
 * badges, gift text, icon and count), slides it in, pulses the count and hides it on timers. A
 * caller starts a row with showSingleGift or showContinuationGift. For a repeat that isSameGift
 * accepts, the caller uses changeToContinuation, which switches to combo mode and plays a coloured
 * slide at combo counts 5, 10, 50 and 100. Each pulse posts a notify after 200 ms and a fade after
 * 2200 ms on the shared HandlerUtil.
 */
package com.h3d.qqx5.ui.view.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.VipEnterRoomSpBean;
import com.h3d.qqx5.bean.video.GiftData;
import com.h3d.qqx5.framework.anim.AnimationManager;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.gift.GiftModel;
import com.h3d.qqx5.model.video.VideoGiftSource;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.enu.EnterEffectType;
import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.control.TailLightView;
import com.h3d.qqx5.ui.view.AnimImageView;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.PostRunnable;
import com.h3d.qqx5.utils.TimeUtil;
import com.h3d.qqx5.utils.ViewMeasureUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row view inflated from room_giftbaseboard_layout_item; all display state lives in its fields, so
 * one instance shows one gift at a time and can be shown again after hideItem or resetItem.
 */
public class GiftBaseBoardItem extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "GiftBaseBoard";

    /**
     * Inflated layout root, attached to this view; every findViewById in initViews searches it.
     */
    private View rootView;

    /**
     * Moving part of the row: the slide-in, the fade-out and adjustTranslationX all act on it, and
     * its visibility decides whether the row is on screen.
     */
    private RelativeLayout mainLayout;

    /**
     * Strip that slides across during combo transitions; playEffectSlide picks its background by
     * tier and hides it again when the slide ends.
     */
    private View continuationView;

    private View leftLayout;

    private RelativeLayout headerContainer;

    private ImageView headView;

    private ImageView effectIcon;

    private TextView playerNick;

    private ChatItemTextView giftDescribe;

    private TextView continuationCount;

    private ImageView giftIcon;

    private ImageView submarineTailLight;

    private ImageView pkTailLight;

    private ImageView confessionTailLight;

    private ImageView christmasTailLight;

    private ImageView newConfessionTailLight;

    private FrameLayout commonTailLayout;

    private AnimImageView commonTailLight;

    private TextView commonTailText;

    /**
     * Only one of the two count layouts is visible at a time, chosen by isContinuation.
     */
    private LinearLayout numberSingleLayout;

    private StrokeTextView numberSingleText;

    private LinearLayout numberContinuationLayout;

    private StrokeTextView numberContinuationText;

    private ImageView starGifImage;

    private ImageView liuguangGifImage;

    private ImageView continuationMulImage;

    private final int STYLE_SINGLE = 0;
    private final int STYLE_SINGLE_COMMON = 1;
    private final int STYLE_CONTINUATION = 2;
    private final int EFFECT_GREEN = 1;
    private final int EFFECT_BLUE = 2;
    private final int EFFECT_YELLOW = 3;
    private final int EFFECT_RED = 4;

    private final int COUNT_NONE = 0;
    /**
     * Combo tier limits: changeViewBackground treats 5 to 9 as green, 10 to 49 as blue, 50 to 99
     * as yellow and 100 or more as red, while handleContinuationEffect fires a slide only on the
     * exact values.
     */
    private final int COUNT_GREEN = 5;
    private final int COUNT_BLUE = 10;
    private final int COUNT_YELLOW = 50;
    private final int COUNT_RED = 100;

    ObjectAnimator singleGrowX = null;

    ObjectAnimator singleGrowY = null;

    ObjectAnimator singleShrinkX = null;

    ObjectAnimator singleShrinkY = null;

    ObjectAnimator singleCollapseX = null;

    ObjectAnimator singleCollapseY = null;

    ObjectAnimator singleRestoreX = null;

    ObjectAnimator singleRestoreY = null;

    AnimatorSet singleNumberSet = null;

    ObjectAnimator continuationGrowX = null;

    ObjectAnimator continuationGrowY = null;

    ObjectAnimator continuationShrinkX = null;

    ObjectAnimator continuationShrinkY = null;

    ObjectAnimator continuationCollapseX = null;

    ObjectAnimator continuationCollapseY = null;

    ObjectAnimator continuationRestoreX = null;

    ObjectAnimator continuationRestoreY = null;

    AnimatorSet continuationNumberSet = null;

    private Context context;

    private LayoutInflater inflater;

    private ImageView blastImage;

    private ImageView singleBlastImage;

    private VideoModel videoModel;

    /**
     * Pixel width of a sample gift-text string measured in initViews; bindGift caps the gift
     * description to this width when its own text is wider.
     */
    int minNickWidth = 0;

    long startTime = 0;

    private BaseFragment fragment;

    private String uiTag = "";

    /**
     * A non-empty value switches the row to voice mode: receiver name in the text, portrait lookup
     * by whole id, level-based plates and the streak effect.
     */
    private String voiceType;

    /**
     * Receiver name saved by bindGift in voice mode and read back by setGiftDescription.
     */
    private String toNickname;

    private long ANIM_DURATION_GIFTBOARD_BASE_ITEM_GIFT_SHOW = 3000;

    /**
     * Length of the slide-in and of the combo strip slide, in milliseconds.
     */
    private long DUR_SLIDE_IN = 500;

    /**
     * Phase lengths of the count pulse: grow 150, shrink 100, collapse 100, restore 150, so one
     * pulse lasts 500 ms.
     */
    private long DUR_PHASE1 = 150;

    private long DUR_PHASE2 = 100;

    private long DUR_PHASE3 = 100;

    private long DUR_PHASE4 = 150;

    /**
     * Length of the fade-and-rise in hideItem.
     */
    private long DUR_FADE_OUT = 100;

    /**
     * Delay after which the star frames shown at the end of a plain combo slide are hidden.
     */
    private int BLAST_DISPLAY_TIME = 500;

    /**
     * Added to the first three pulse phases in startNumberAnimation, giving a fade delay of 150 +
     * 100 + 100 + 1850 = 2200 ms.
     */
    private int SENDGIFTNUMBER_TOTAL_DURATION = 1850;

    private int colorResId_singleGiftNick = R.color.gift_baseboard_gift_name_single;

    private int colorResId_singleGiftNick_common = R.color.gift_baseboard_gift_name_single_common;

    private int colorResId_mulGiftNick = R.color.gift_baseboard_gift_name_mul;
    private int colorResId_singleGiftCount = R.color.gift_baseboard_send_count_single;
    private int colorResId_mulGiftCount = R.color.gift_baseboard_send_count_mul;
    private int colorResId_mulGiftCount_lv = R.color.gift_baseboard_send_count_lv;
    private int colorResId_mulGiftCount_lan = R.color.gift_baseboard_send_count_lan;
    private int colorResId_mulGiftCount_huang = R.color.gift_baseboard_send_count_huang;
    private int colorResId_mulGiftCount_hong = R.color.gift_baseboard_send_count_hong;

    private int colorResId_lottery = R.color.lottery_base_board_item_color;

    /**
     * True once the row shows a combo count; it selects the count layout, the pulse, the text
     * color and the x-count label.
     */
    private boolean isContinuation = false;

    /**
     * Set while a gift is bound; isSameGift requires it, and hideItem, markInactive and resetItem
     * clear it.
     */
    private boolean isActive = false;

    /**
     * Reported by isVisible; set by the show methods and changeToContinuation, cleared only by
     * markInactive and resetItem, so it stays true through hideItem.
     */
    private boolean isVisibleFlag = false;

    private boolean pendingFlag = false;

    /**
     * Set when the slide-in ends; adjustTranslationX only shifts the row after that, and hideItem
     * and markInactive clear it.
     */
    private boolean slideDone = false;

    /**
     * Gift now bound; isSameGift matches against it, the combo slide end compares with it, header
     * clicks read it, and hideItem or resetItem set it to null.
     */
    private GiftData currentGift = null;

    private GiftBaseBoardItem.HideAnimationListener hideListener;

    /**
     * Identifier passed back to the HideAnimationListener so the owner can tell which row
     * reported.
     */
    private int itemTag = 0;

    /**
     * First hide callback, posted hideDelay ms after each pulse starts; it only notifies the
     * listener with false and leaves the row on screen.
     */
    PostRunnable hideRunnable = new PostRunnable() {
        @Override
        public void run() {
            LogUtils.debug(TAG, "GiftData_mRunableRunnable");

            hideListener.onHide(itemTag, false);
        }
    };

    /**
     * Second hide callback, posted 2200 ms after each pulse starts; it runs hideItem, which fades
     * the row and reports true when done.
     */
    PostRunnable fadeRunnable = new PostRunnable() {
        @Override
        public void run() {
            LogUtils.debug(TAG, "GiftData_mRunableRunnable2");

            hideItem();
        }
    };

    private GiftBaseBoardItem.PlayerHeaderClickListener playerHeaderClickListener;

    /**
     * Badge view replaced on every bind by addPlayerHeader.
     */
    TailLightView playerHeader;

    private boolean isFullScreen = false;

    private boolean tempFlag = false;

    private GiftBaseBoardItem.PositionListener boardListener;

    /**
     * Width reference chosen in playEnterAnimation and moved along by adjustTranslationX.
     */
    private int screenWidth = 0;

    /**
     * Built on the first showStarEffect call and reused after that.
     */
    private List<Integer> starFrameIds = null;

    /**
     * Peak scale of the count pulse; it is also the start value of the shrink phase, so the grow
     * and shrink animators stay continuous.
     */
    private float growScale = (float) 1.8;

    /**
     * Scale the count returns to at the end of each pulse.
     */
    private float finalScale = (float) 1.0;

    /**
     * Delay of hideRunnable in milliseconds.
     */
    private int hideDelay = 200;

    /**
     * Frame lists of 16 frames each, filled by initResourceLists; changeViewBackground copies one
     * of them into playerIconList by combo tier.
     */
    private List<Integer> defaultBgList = new ArrayList();

    private List<Integer> blueBgList = new ArrayList();

    private List<Integer> yellowBgList = new ArrayList();

    private List<Integer> greenBgList = new ArrayList();

    private List<Integer> redBgList = new ArrayList();

    /**
     * Frames played by showBlast and showSingleBlast; replaced in place by setPlayeList on every
     * background change.
     */
    private List<Integer> playerIconList = new ArrayList();

    private List<Integer> liuguangFrameIds = null;

    /**
     * Set in showSingleGift from the gift level; with a voiceType set, a big gift shows the streak
     * effect when the single pulse starts.
     */
    private boolean isBigGift = false;

    /**
     * Pending hide of the streak effect, kept so hideLiuguangEffect and clearAnimation can remove
     * it.
     */
    private Runnable hideSpecialRunnable = null;

    /**
     * Set by clearAnimation and reset by playEnterAnimation; when set, the slide-in end skips the
     * board effect.
     */
    private boolean animCancelled = false;

    /**
     * True while a tier-coloured combo strip is playing; the slide end then refreshes without a
     * count update, and changeToContinuation skips its own refresh.
     */
    private boolean isSpecialEffect = false;

    /**
     * Passed unchanged to PositionListener.onPosition.
     */
    private boolean listenerFlag = false;

    /**
     * Only calls super: it does not inflate the layout or run initViews, so the view fields stay
     * null after this constructor.
     */
    public GiftBaseBoardItem(Context context) {
        super(context);
    }

    public GiftBaseBoardItem(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rootView = this.inflater.inflate(R.layout.room_giftbaseboard_layout_item, this, true);
        this.initViews();
    }

    public GiftBaseBoardItem(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.rootView = this.inflater.inflate(R.layout.room_giftbaseboard_layout_item, this, true);
        this.initViews();
    }

    /**
     * Passes null attributes; the fragment stored here is what setHeaderIcon needs to load the
     * avatar, and uiTag goes to the drawable and frame loads.
     */
    public GiftBaseBoardItem(Context ctx, BaseFragment fragment, String uiTag) {
        super(ctx, null);
        this.context = ctx;
        this.uiTag = uiTag;
        this.inflater = LayoutInflater.from(ctx);
        this.rootView = this.inflater.inflate(R.layout.room_giftbaseboard_layout_item, this, true);
        this.fragment = fragment;

        this.initViews();
    }

    public boolean isVisible() {
        return this.isVisibleFlag;
    }

    public void setIsFullScreen(boolean paramBoolean) {
        this.isFullScreen = paramBoolean;
    }

    public void setItemTag(int paramInt) {
        this.itemTag = paramInt;
    }

    public void setOnPlayerHeaderClickListener(GiftBaseBoardItem.PlayerHeaderClickListener paramPlayerHeaderClickListener) {
        this.playerHeaderClickListener = paramPlayerHeaderClickListener;
    }

    public void setHideAnimationCompleteListener(GiftBaseBoardItem.HideAnimationListener paramHideAnimationListener) {
        this.hideListener = paramHideAnimationListener;
    }

    public void setIsContinuation(boolean paramBoolean) {
        this.isContinuation = paramBoolean;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    public boolean isActive() {
        return this.isActive;
    }

    /**
     * 初始化UI界面
     */
    private void initViews() {
        // Looks up VideoModel once and keeps it for portrait URLs, gift icons and effect switches;
        // changeViewBackground looks it up again itself.
        videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_giftbase_item_main);
        continuationView = rootView.findViewById(R.id.rl_giftbase_item_isContinuation);
        leftLayout = rootView.findViewById(R.id.rl_giftbase_item_leftmain);
        headerContainer = (RelativeLayout) rootView.findViewById(R.id.rl_player_header_container);
        headView = (ImageView) rootView.findViewById(R.id.img_head_view);
        effectIcon = (ImageView) rootView.findViewById(R.id.img_effect_icon);
        playerNick = (TextView) rootView.findViewById(R.id.tv_sendgift_player_nick);
        giftDescribe = (ChatItemTextView) rootView.findViewById(R.id.tv_sendgift_giftdescribe);
        continuationCount = (TextView) rootView.findViewById(R.id.tv_sendgift_continuation_count);
        giftIcon = (ImageView) rootView.findViewById(R.id.iv_sendgift_gift_icon);
        submarineTailLight = (ImageView) rootView.findViewById(R.id.iv_submarine_tail_light);
        pkTailLight = (ImageView) rootView.findViewById(R.id.iv_pk_tail_light);
        confessionTailLight = (ImageView) rootView.findViewById(R.id.iv_confession_tail_light);
        christmasTailLight = (ImageView) rootView.findViewById(R.id.iv_christmas_tail_light);
        newConfessionTailLight = (ImageView) rootView.findViewById(R.id.iv_new_confession_tail_light);
        commonTailLayout = (FrameLayout) rootView.findViewById(R.id.fl_common_tail);
        commonTailLight = (AnimImageView) rootView.findViewById(R.id.iv_common_tail_light);
        commonTailText = (TextView) rootView.findViewById(R.id.txt_common_tail_light);
        numberSingleLayout = (LinearLayout) rootView.findViewById(R.id.rl_sendgift_number_single);
        numberSingleText = (StrokeTextView) rootView.findViewById(R.id.tv_sendgift_number_single);
        numberContinuationLayout = (LinearLayout) rootView.findViewById(R.id.rl_sendgift_number_continuation);
        numberContinuationText = (StrokeTextView) rootView.findViewById(R.id.tv_sendgift_number_continuation);
        // Only the count texts get their first colors here; setNumColor later recolors the combo
        // count by tier, while the single count keeps this color.
        numberSingleText.setTextColor(this.getResources().getColor(colorResId_singleGiftCount));
        numberContinuationText.setTextColor(this.getResources().getColor(colorResId_mulGiftCount));
        numberSingleText.setStrokeWidth(DensityUtil.dpToPx((float) 1.0));
        numberContinuationText.setStrokeWidth(DensityUtil.dpToPx((float) 1.0));
        blastImage = (ImageView) rootView.findViewById(R.id.img_blast);
        singleBlastImage = (ImageView) rootView.findViewById(R.id.img_blast_single);
        starGifImage = (ImageView) rootView.findViewById(R.id.iv_sendgift_star_gif);
        liuguangGifImage = (ImageView) rootView.findViewById(R.id.iv_liuguang_gif);
        continuationMulImage = (ImageView) rootView.findViewById(R.id.iv_sendgift_continuation_mul);
        headView.setOnClickListener(this);
        // Two sample strings are measured off-screen: the shorter one fixes the nickname width,
        // and the longer one becomes minNickWidth for gift descriptions.
        TextView shortTv = new TextView(this.getContext());
        shortTv.setText("啊啊啊啊啊啊");
        TextView longTv = new TextView(this.getContext());
        longTv.setText("送  啊啊啊啊啊");
        int shortWidth = (int) ViewMeasureUtils.measureTextWidth(shortTv);
        minNickWidth = (int) ViewMeasureUtils.measureTextWidth(longTv);
        RelativeLayout.LayoutParams nickLp = (RelativeLayout.LayoutParams) playerNick.getLayoutParams();
        // The params object is changed in place without setLayoutParams, so the new width takes
        // effect at the next layout pass.
        nickLp.width = shortWidth;
        // Animators are built after the count layouts are looked up, because they target those
        // views.
        this.initAnimators();
        this.initResourceLists();
    }

    /**
     * 初始化礼物数量缩放动画
     */
    @SuppressWarnings("all")
    private void initAnimators() {
        // Single-count pulse: scale 1.0 to growScale (1.8), then to 0.8, to 0.1 and back to
        // finalScale (1.0), with X and Y animated together at each step.
        singleGrowX = ObjectAnimator.ofFloat(numberSingleLayout, "scaleX", new float[]{(float) 1.0, (float) growScale});
        singleGrowY = ObjectAnimator.ofFloat(numberSingleLayout, "scaleY", new float[]{(float) 1.0, (float) growScale});
        singleGrowY.setDuration(DUR_PHASE1);
        singleGrowX.setDuration(DUR_PHASE1);
        singleShrinkX = ObjectAnimator.ofFloat(numberSingleLayout, "scaleX", new float[]{(float) growScale, (float) 0.8});
        singleShrinkY = ObjectAnimator.ofFloat(numberSingleLayout, "scaleY", new float[]{(float) growScale, (float) 0.8});
        singleShrinkX.setDuration(DUR_PHASE2);
        singleShrinkY.setDuration(DUR_PHASE2);
        singleCollapseX = ObjectAnimator.ofFloat(numberSingleLayout, "scaleX", new float[]{(float) 0.8, (float) 0.1});
        singleCollapseY = ObjectAnimator.ofFloat(numberSingleLayout, "scaleY", new float[]{(float) 0.8, (float) 0.1});
        singleCollapseX.setDuration(DUR_PHASE3);
        singleCollapseY.setDuration(DUR_PHASE3);
        singleRestoreX = ObjectAnimator.ofFloat(numberSingleLayout, "scaleX", new float[]{(float) 0.1, (float) finalScale});
        singleRestoreY = ObjectAnimator.ofFloat(numberSingleLayout, "scaleY", new float[]{(float) 0.1, (float) finalScale});
        singleRestoreX.setDuration(DUR_PHASE4);
        singleRestoreY.setDuration(DUR_PHASE4);
        singleNumberSet = new AnimatorSet();
        // The after() calls order the four X animators one after another, and each with() pairs
        // the matching Y animator, so the whole set runs 150 + 100 + 100 + 150 = 500 ms.
        singleNumberSet.play(singleRestoreX).after(singleCollapseX);
        singleNumberSet.play(singleCollapseX).after(singleShrinkX);
        singleNumberSet.play(singleShrinkX).after(singleGrowX);
        singleNumberSet.play(singleGrowX).with(singleGrowY);
        singleNumberSet.play(singleShrinkX).with(singleShrinkY);
        singleNumberSet.play(singleCollapseX).with(singleCollapseY);
        singleNumberSet.play(singleRestoreX).with(singleRestoreY);
        // Start shows the single blast frames and end hides them, so the blast lasts as long as
        // the pulse.
        singleNumberSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator paramAnonymousAnimator) {
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationCancel");
            }

            public void onAnimationEnd(Animator paramAnonymousAnimator) {
                GiftBaseBoardItem.this.hideSingleBlast();
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationEnd");
            }

            public void onAnimationRepeat(Animator paramAnonymousAnimator) {
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationRepeat");
            }

            public void onAnimationStart(Animator paramAnonymousAnimator) {
                GiftBaseBoardItem.this.showSingleBlast();
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationStart");
                // The streak effect shows only when a voiceType is set and the gift is big; every
                // other case hides it.
                if (TextUtils.isEmpty(GiftBaseBoardItem.this.voiceType)) {
                    GiftBaseBoardItem.this.hideLiuguangEffect();
                } else if (GiftBaseBoardItem.this.isBigGift) {
                    GiftBaseBoardItem.this.showLiuguangEffect();
                } else {
                    GiftBaseBoardItem.this.hideLiuguangEffect();
                }
            }
        });

        // Combo-count pulse with the same four phases as the single one, applied to
        // numberContinuationLayout.
        continuationGrowX = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleX", new float[]{(float) 1.0, (float) growScale});
        continuationGrowY = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleY", new float[]{(float) 1.0, (float) growScale});
        continuationGrowY.setDuration(DUR_PHASE1);
        continuationGrowX.setDuration(DUR_PHASE1);
        continuationShrinkX = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleX", new float[]{(float) growScale, (float) 0.8});
        continuationShrinkY = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleY", new float[]{(float) growScale, (float) 0.8});
        continuationShrinkX.setDuration(DUR_PHASE2);
        continuationShrinkY.setDuration(DUR_PHASE2);
        continuationCollapseX = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleX", new float[]{(float) 0.8, (float) 0.1});
        continuationCollapseY = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleY", new float[]{(float) 0.8, (float) 0.1});
        continuationCollapseX.setDuration(DUR_PHASE3);
        continuationCollapseY.setDuration(DUR_PHASE3);
        continuationRestoreX = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleX", new float[]{(float) 0.1, (float) finalScale});
        continuationRestoreY = ObjectAnimator.ofFloat(numberContinuationLayout, "scaleY", new float[]{(float) 0.1, (float) finalScale});
        continuationRestoreX.setDuration(DUR_PHASE4);
        continuationRestoreY.setDuration(DUR_PHASE4);

        continuationNumberSet = new AnimatorSet();
        continuationNumberSet.play(continuationRestoreX).after(continuationCollapseX);
        continuationNumberSet.play(continuationCollapseX).after(continuationShrinkX);
        continuationNumberSet.play(continuationShrinkX).after(continuationGrowX);
        continuationNumberSet.play(continuationGrowX).with(continuationGrowY);
        continuationNumberSet.play(continuationShrinkX).with(continuationShrinkY);
        continuationNumberSet.play(continuationCollapseX).with(continuationCollapseY);
        continuationNumberSet.play(continuationRestoreX).with(continuationRestoreY);
        // Start and end show and hide the combo blast frames; unlike the single set, this listener
        // does not touch the streak effect.
        continuationNumberSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationCancel");
            }

            public void onAnimationEnd(Animator animation) {
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationEnd");
                GiftBaseBoardItem.this.hideBlast();
            }

            public void onAnimationRepeat(Animator animation) {
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationRepeat");
            }

            public void onAnimationStart(Animator animation) {
                LogUtils.debug(GiftBaseBoardItem.TAG, "exeSendGiftNumberAnimator_onAnimationStart");
                GiftBaseBoardItem.this.showBlast();
            }
        });

    }

    /**
     * Recolors only the combo count text.
     */
    private void setNumColor(int colorId) {
        numberContinuationText.setTextColor(this.getResources().getColor(colorId));
    }

    private void setXResource(int r) {
        continuationMulImage.setBackgroundResource(r);
    }

    private void setPlayeList(List<Integer> ls) {
        // Copies the chosen frame list into playerIconList, so clearing it never alters the source
        // tier lists.
        playerIconList.clear();
        playerIconList.addAll(ls);
    }

    public void showBlast() {
        blastImage.setVisibility(View.VISIBLE);
        // Plays playerIconList, so the frames shown depend on the last changeViewBackground call.
        AnimationManager.getInstance().playFrames(blastImage, playerIconList, 18, false, uiTag);
    }

    public void hideBlast() {
        blastImage.setVisibility(View.GONE);
    }

    public void showSingleBlast() {
        singleBlastImage.setVisibility(View.VISIBLE);
        AnimationManager.getInstance().playFrames(singleBlastImage, playerIconList, 18, false, uiTag);
    }

    public void hideSingleBlast() {
        singleBlastImage.setVisibility(View.GONE);
    }

    public void showStarEffect() {
        // Frame list is built once and kept.
        if (starFrameIds == null) {
            starFrameIds = new ArrayList<Integer>();
            starFrameIds.add(R.drawable.bg_dibanfaguangyi);
            starFrameIds.add(R.drawable.bg_dibanfaguanger);
            starFrameIds.add(R.drawable.bg_dibanfaguangsan);
            starFrameIds.add(R.drawable.bg_dibanfaguangsi);
            starFrameIds.add(R.drawable.bg_dibanfaguangwu);
        }
        starGifImage.setVisibility(View.VISIBLE);
        AnimationManager.getInstance().playFrames(starGifImage, starFrameIds, 50, false, uiTag);
    }

    /**
     * 播放语音送礼物动画流光效果
     */
    public void showLiuguangEffect() {
        // Frame list is built on first use and kept.
        if (liuguangFrameIds == null) {
            liuguangFrameIds = new ArrayList<Integer>();
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0001);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0003);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0005);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0007);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0009);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0010);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0012);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0014);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0016);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0018);
            liuguangFrameIds.add(R.drawable.gif_yuyinsonglitexiao0019);
        }
        liuguangGifImage.setVisibility(View.VISIBLE);
        AnimationManager.getInstance().playFrames(liuguangGifImage, liuguangFrameIds, 70, false, uiTag);
        // Each start is followed by a delayed hide, so the streak goes away on its own.
        scheduleLiuguangHide();
    }


    private void scheduleLiuguangHide() {
        hideSpecialRunnable = new Runnable() {
            @Override
            public void run() {
                hideLiuguangEffect();
            }
        };
        // Hides the streak 740 ms later; the runnable is kept in hideSpecialRunnable so it can be
        // removed early.
        HandlerUtil.getInstance().postDelayed(740, hideSpecialRunnable);
    }

    private void cancelLiuguangHide() {
        // There is nothing to remove until the streak has been scheduled once.
        if (hideSpecialRunnable != null) {
            HandlerUtil.getInstance().removeCallbacks(hideSpecialRunnable);
        }
    }

    public void hideLiuguangEffect() {
        liuguangGifImage.setVisibility(View.GONE);
        cancelLiuguangHide();
    }

    public void bindGift(GiftData giftData, int itemType, boolean showAnimation) {
        // Fills every part of the row from giftData; itemType picks the gift-name color (1
        // special, 2 combo), and showAnimation false skips the count update, as used after a tier
        // slide.
        this.updateHeaderEffectIcon(giftData);

        // Portrait URL: without voiceType the id is split into high and low parts; with voiceType,
        // an id whose high part is 0 goes whole to getPortraitUrlById, otherwise it is split as
        // before.
        String url = TextUtils.isEmpty(voiceType) ? videoModel.getPortraitUrl(TimeUtil.getHighPart(giftData.getPlayerId()), TimeUtil.getLowPart(giftData.getPlayerId())) :
                (TimeUtil.getHighPart(giftData.getPlayerId()) == 0 ? videoModel.getPortraitUrlById(giftData.getPlayerId()) : videoModel.getPortraitUrl(TimeUtil.getHighPart(giftData.getPlayerId()), TimeUtil.getLowPart(giftData.getPlayerId())));

        // Without a portrait, the default avatar is set as the background and the URL is not used.
        if (giftData.isHasPortrait()) {
            this.setHeaderIcon(url);
        } else {
            headView.setBackgroundResource(R.drawable.icon_morentouxiang);
        }

        // Recreates the header badge from the VIP and guard levels on every bind.
        this.addPlayerHeader(giftData.getVipLevel(), giftData.getGuardLevel());
        LogUtils.debug(TAG, "NobleImageView guard:" + giftData.getGuardLevel() + " giftData.getVipLevel():" + giftData.getVipLevel() + "---giftData.isHasPortrait():" + giftData.isHasPortrait() + "---id:" + giftData.getPlayerId());

        this.setPlayerName(giftData.getPlayerName());

        // Each tail setter hides its badge when the level is out of range, so a gift without a
        // tail clears the previous sender's badge.
        this.setSubmarineTailLightLevel(giftData.getSubmarineTailLevel());
        this.setPKActivityTailLIghtLevel(giftData.getPkTailLevel());
        this.setConfessionActivityTailLIghtLevel(giftData.getConfessionTailLevel());
        this.setChristmasTailLIghtLevel(giftData.getChristmasTailLevel());
        this.setNewConfessionActivityTailLIghtLevel(giftData.getNewConfessionTailLevel());

        this.setCommonTailLight(giftData.getCommonTailType(), giftData.getCommonTailLevel(), giftData.getCommonTailText());

        // Builds the text setGiftDescription will show, but without color, only to measure its
        // width.
        TextView giftNameTV = new TextView(this.getContext());
        if (this.isLuckyDrawSource(giftData.getGiftSource())) {
            giftNameTV.setText("礼盒送 " + giftData.getGiftName());
        } else if (TextUtils.isEmpty(voiceType)) {
            giftNameTV.setText("送 " + giftData.getGiftName());
        } else {
            // toNickname is set only here, and setGiftDescription reads it in voice mode, so
            // bindGift has to run before it.
            giftNameTV.setText("送给  " + giftData.getReceiverName() + "  " + giftData.getGiftName());
            toNickname = giftData.getReceiverName();
        }

        int giftNameCurrentLength = (int) ViewMeasureUtils.measureTextWidth(giftNameTV);

        // Width rule, e.g. with minNickWidth 300 px: text measuring 360 px gets exactly 300 px,
        // while text measuring 240 px keeps WRAP_CONTENT.
        if (giftNameCurrentLength > minNickWidth) {
            LogUtils.debug(TAG, "textMinLengthGiftNickCurrent> textMinLengthGiftNick:"
                    + "---textMinLengthGiftNickCurrent:" + giftNameCurrentLength
                    + "---textMinLengthGiftNick:" + minNickWidth);
            RelativeLayout.LayoutParams giftNameLP = (RelativeLayout.LayoutParams) giftDescribe.getLayoutParams();
            giftNameLP.width = minNickWidth;
        } else {
            LogUtils.debug(TAG, "textMinLengthGiftNickCurrent <= textMinLengthGiftNick:"
                    + "---textMinLengthGiftNickCurrent:" + giftNameCurrentLength
                    + "---textMinLengthGiftNick:" + minNickWidth);
            RelativeLayout.LayoutParams giftNameLP = (RelativeLayout.LayoutParams) giftDescribe.getLayoutParams();
            giftNameLP.width = LayoutParams.WRAP_CONTENT;
        }

        // updateGiftNumber reads isContinuation, so callers set that flag before binding.
        if (showAnimation) {
            this.updateGiftNumber(giftData.getSendGiftNumber(), giftData.getContinuationTimes());
        }

        // Description and icon are set with or without animation.
        this.setGiftDescription(giftData.getGiftId(),
                giftData.getGiftName(),
                giftData.getSendGiftNumber(),
                itemType,
                giftData.getGiftSource());
    }

    /**
     * 设置通用小尾巴，加载失败时隐藏
     */
    private void setCommonTailLight(int paramInt1, int paramInt2, String numStr) {
        // Shows the tail before loading; if ImageLoader reports a failed load, the frame, image
        // and text are all hidden, otherwise the text shows numStr.
        this.commonTailLayout.setVisibility(View.VISIBLE);
        this.commonTailLight.setVisibility(View.VISIBLE);
        if (!ImageLoader.loadCommonTail(this.commonTailLight, paramInt1, paramInt2, true)) {
            this.commonTailLayout.setVisibility(View.GONE);
            this.commonTailLight.setVisibility(View.GONE);
            this.commonTailText.setVisibility(View.GONE);
        } else {
            this.commonTailText.setVisibility(View.VISIBLE);
            this.commonTailText.setText(numStr);
        }
    }

    private boolean isLuckyDrawSource(int userGiftSource) {
        // Compares against enum ordinals, so the source int has to follow VideoGiftSource's
        // declaration order.
        return userGiftSource == VideoGiftSource.VGS_LUCKY_DRAW_PAY.ordinal() ||
                userGiftSource == VideoGiftSource.VGS_LUCKY_DRAW_FREE.ordinal();
    }

    public void bindGiftWithAnim(GiftData giftData, int styleType) {
        // Binds with the count update switched on.
        this.bindGift(giftData, styleType, true);
    }

    /**
     * 展示一个新礼物
     */
    public void showSingleGift(GiftData paramGiftData) {
        LogUtils.debug(TAG, "GiftBoardItem_showSingle");
        // Drops any pending hide from the previous gift before rebinding, so an old timer cannot
        // fade the new one.
        HandlerUtil.getInstance().removeCallbacks(this.hideRunnable);
        HandlerUtil.getInstance().removeCallbacks(this.fadeRunnable);
        this.isActive = true;
        this.isVisibleFlag = true;
        this.currentGift = paramGiftData;
        this.isContinuation = false;
        // A gift level at or above Global_const.MAX_LEVEL_DISPLAY counts as big, which the single
        // pulse uses for the streak effect.
        this.isBigGift = paramGiftData.getGiftLevel() >= Global_const.MAX_LEVEL_DISPLAY;
        // Special gifts use style 1 (fixed background and common name color); all others use style
        // 0.
        if (paramGiftData.isSpecialGift()) {
            this.changeViewBackground(paramGiftData, 1);
            this.bindGiftWithAnim(paramGiftData, 1);
        } else {
            this.changeViewBackground(paramGiftData, 0);
            this.bindGiftWithAnim(paramGiftData, 0);
        }
        // The slide-in end starts the count pulse, and the pulse schedules both hides.
        this.playEnterAnimation(paramGiftData);
    }

    /**
     * 展示一个连续礼物
     */
    public void showContinuationGift(GiftData paramGiftData) {
        LogUtils.debug(TAG, "GiftBoardItem_showContinuation");
        // Cancels pending hides as showSingleGift does; the row then starts straight in combo mode
        // with style 2, and isBigGift is left as it was.
        HandlerUtil.getInstance().removeCallbacks(this.hideRunnable);
        HandlerUtil.getInstance().removeCallbacks(this.fadeRunnable);
        this.isActive = true;
        this.isVisibleFlag = true;
        this.currentGift = paramGiftData;
        this.isContinuation = true;
        this.changeViewBackground(paramGiftData, 2);
        this.bindGiftWithAnim(paramGiftData, 2);
        this.playEnterAnimation(paramGiftData);
    }

    /**
     * 刷新某个礼物
     */
    private void refreshGift(GiftData giftData, boolean withAnimation) {
        // Rebinds in combo style, sets the description again and restarts the combo pulse, which
        // posts new hide callbacks; itemType 0 makes no difference here because the combo color
        // wins while isContinuation is set.
        changeViewBackground(giftData, 2);
        bindGift(giftData, 2, withAnimation);
        setGiftDescription(giftData.getGiftId(), giftData.getGiftName(), giftData.getSendGiftNumber(), 0, giftData.getGiftSource());
        startNumberAnimation();
    }

    /**
     * 改变连续礼物的个数
     */
    public void changeToContinuation(GiftData paramGiftData) {
        LogUtils.debug(TAG, "GiftBoardItem_changeToContinuation");
        // Cancels the pending hides first; the pulse that follows posts fresh ones.
        HandlerUtil.getInstance().removeCallbacks(this.hideRunnable);
        HandlerUtil.getInstance().removeCallbacks(this.fadeRunnable);
        this.mainLayout.setVisibility(View.VISIBLE);
        this.isActive = true;
        this.isVisibleFlag = true;
        this.currentGift = paramGiftData;
        // Runs before isContinuation is set, so on the first repeat it still writes sendGiftNumber
        // into the single count.
        this.updateGiftNumberWithLog(paramGiftData.getSendGiftNumber(), paramGiftData.getContinuationTimes());
        // Already in combo mode: a tier count starts a coloured slide that refreshes when it ends;
        // any other count refreshes at once.
        if (this.isContinuation) {
            handleContinuationEffect(paramGiftData, paramGiftData.getContinuationTimes());
            if (!this.isSpecialEffect) {
                refreshGift(paramGiftData, true);
            }
        } else {
            // First repeat: the combo count starts at 2, and a plain slide (effect 0) rebinds in
            // combo style when it ends.
            numberContinuationText.setText("2");
            this.playEffectSlide(paramGiftData, 0);
        }
        // Set after the branch so the check above sees the state from before this call.
        this.isContinuation = true;
    }

    public boolean isSameGift(GiftData paramGiftData) {
        // A repeat matches only an active row with the same player, gift id and per-send number,
        // and only when the new gift allows continuing; any difference means the caller needs a
        // new row.
        return (this.currentGift != null) && (isActive) && (this.currentGift.getPlayerId() == paramGiftData.getPlayerId()) && (this.currentGift.getGiftId() == paramGiftData.getGiftId()) && (this.currentGift.getSendGiftNumber() == paramGiftData.getSendGiftNumber()) && (paramGiftData.canContinue());
    }

    public void setUITag(String paramString) {
        this.uiTag = paramString;
    }

    /**
     * 改变Item背景
     */
    public void changeViewBackground(GiftData giftData, int originSendCount) {
        // originSendCount is a style, not a count: 2 picks by combo tier, 0 gives the plain or
        // voice background, 1 the special background.
        LogUtils.info(TAG, "GiftBoardItem_changeViewBackgroundByShowStatus_styleType:" + originSendCount);

        // Example: style 2 with 12 continuation times falls in 10 to 49 and gives the blue plate,
        // blue frames, blue tail icon and blue count color; 4 times falls through to the default
        // plate and keeps the default combo color.
        int sendCount = giftData.getContinuationTimes();
        int pic;
        int bottomTailLight;
        int sendCountTextColor = this.colorResId_mulGiftCount;
        List<Integer> circleGifList = new ArrayList<>();
        if (originSendCount == 2) {
            if (sendCount >= this.COUNT_GREEN && sendCount < this.COUNT_BLUE) {
                pic = R.drawable.bg_songlidibanlv;
                circleGifList.addAll(greenBgList);
                bottomTailLight = R.drawable.icon_chenghaolv;
                sendCountTextColor = this.colorResId_mulGiftCount_lv;
            } else if (sendCount >= this.COUNT_BLUE && sendCount < this.COUNT_YELLOW) {
                pic = R.drawable.bg_songlidibanlan;
                circleGifList.addAll(blueBgList);
                bottomTailLight = R.drawable.icon_chenghaolan;
                sendCountTextColor = colorResId_mulGiftCount_lan;
            } else if (sendCount >= this.COUNT_YELLOW && sendCount < this.COUNT_RED) {
                pic = R.drawable.bg_songlidibanhuang;
                circleGifList.addAll(yellowBgList);
                bottomTailLight = R.drawable.icon_chenghaohuang;
                sendCountTextColor = colorResId_mulGiftCount_huang;
            } else if (sendCount >= this.COUNT_RED) {
                pic = R.drawable.bg_songlidibanfen;
                circleGifList.addAll(redBgList);
                bottomTailLight = R.drawable.icon_chenghaofen;
                sendCountTextColor = colorResId_mulGiftCount_hong;
            } else {
                pic = R.drawable.bg_dansongdiban;
                circleGifList.addAll(defaultBgList);
                bottomTailLight = R.drawable.bg_liansongdansong;
            }
        } else {
            if (originSendCount == 0) {
                // In voice mode the plate comes from the gift level through resolveBackgroundRes.
                pic = TextUtils.isEmpty(voiceType) ? R.drawable.bg_dansongdiban : resolveBackgroundRes(giftData);
                circleGifList.addAll(defaultBgList);
                bottomTailLight = R.drawable.bg_liansongdansong;
            } else {
                if (originSendCount == 1) {
                    pic = R.drawable.bg_songlidibanfen;
                    circleGifList.addAll(defaultBgList);
                    bottomTailLight = R.drawable.bg_liansongdansong;
                } else {
                    pic = R.drawable.bg_dansongdiban;
                    circleGifList.addAll(defaultBgList);
                    bottomTailLight = R.drawable.bg_liansongdansong;
                }
            }
        }

        // Doodle gifts override only the plate; the frames, tail icon and count color keep their
        // tier values.
        VideoModel videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        List<Integer> prizeGIfList = videoModel.getGiftConfig().getDoodleGiftIds();
        if (prizeGIfList.contains(giftData.getGiftId())) {
            pic = R.drawable.img_liwudiban_tuya;
        }

        Drawable drawable = DrawableUtils.loadDrawable(this.uiTag, pic);
        leftLayout.setBackgroundDrawable(drawable);

        // These three settings feed later blasts and the combo count, so this runs before the
        // pulse starts.
        setPlayeList(circleGifList);
        setXResource(bottomTailLight);
        setNumColor(sendCountTextColor);
    }

    private int resolveBackgroundRes(GiftData paramGiftData) {
        // Levels 6 to 9 have their own plates; level 10 leaves the switch and reaches the final
        // return; every other level gets the default plate.
        switch (paramGiftData.getGiftLevel()) {
            default:
                return R.drawable.bg_dansongdiban;
            case 6:
                return R.drawable.bg_songlidibanlv6;
            case 7:
                return R.drawable.bg_songlidibanlv7;
            case 8:
                return R.drawable.bg_songlidibanlv8;
            case 9:
                return R.drawable.bg_songlidibanlv9;
            case 10:
        }
        return R.drawable.bg_songlidibanlv10;
    }

    public void setHeaderIcon(String paramString) {
        // Without a fragment there is no image manager, so the avatar is left as it was.
        if (this.fragment != null)
            ImageLoader.loadHeadIcon(this.uiTag, this.fragment.getImageManager(), paramString, this.headView, false);
    }

    public void setPlayerName(String paramString) {
        this.playerNick.setText(paramString);
    }

    /**
     * 设置潜艇小尾巴的等级
     */
    public void setSubmarineTailLightLevel(int paramInt) {
        // Valid levels are 1 to 5; for example 0 or 6 hides the badge.
        if (paramInt < 1 || paramInt > 5) {
            this.submarineTailLight.setVisibility(View.GONE);
            return;
        }
        this.submarineTailLight.setVisibility(View.VISIBLE);
        int pic = ImageLoader.getSubmarineTailRes(paramInt);
        this.submarineTailLight.setBackgroundResource(pic);
    }

    public void setPKActivityTailLIghtLevel(int paramInt) {
        // PK levels run from 1 to 6; anything else hides the badge.
        if (paramInt < 1 || paramInt > 6) {
            this.pkTailLight.setVisibility(View.GONE);
            return;
        }
        this.pkTailLight.setVisibility(View.VISIBLE);
        int pic = ImageLoader.getPkTailRes(paramInt);
        this.pkTailLight.setBackgroundResource(pic);
    }

    public void setConfessionActivityTailLIghtLevel(int level) {
        // The upper bound is the length of Global_const.QRJBB_LAMP_ICONS; the two lamp-style tails
        // below use the same bound and icon lookup.
        if (level < 1 || level > Global_const.QRJBB_LAMP_ICONS.length) {
            confessionTailLight.setVisibility(View.GONE);
            return;
        }
        confessionTailLight.setVisibility(View.VISIBLE);
        int pic = ImageLoader.getLampIconRes(level);
        confessionTailLight.setBackgroundResource(pic);
    }

    public void setNewConfessionActivityTailLIghtLevel(int level) {
        if (level < 1 || level > Global_const.QRJBB_LAMP_ICONS.length) {
            newConfessionTailLight.setVisibility(View.GONE);
            return;
        }
        newConfessionTailLight.setVisibility(View.VISIBLE);
        int pic = ImageLoader.getLampIconRes(level);
        newConfessionTailLight.setBackgroundResource(pic);
    }

    public void setChristmasTailLIghtLevel(int level) {
        if (level < 1 || level > Global_const.QRJBB_LAMP_ICONS.length) {
            christmasTailLight.setVisibility(View.GONE);
            return;
        }
        christmasTailLight.setVisibility(View.VISIBLE);
        int pic = ImageLoader.getLampIconRes(level);
        christmasTailLight.setBackgroundResource(pic);
    }

    public void addPlayerHeader(int bgId, int lightId) {
        // Removes the previous badge view first, so the container holds only one badge after each
        // bind.
        if (playerHeader != null) {
            headerContainer.removeView(playerHeader);
            playerHeader = null;
        }

        playerHeader = new TailLightView(context);
        headerContainer.addView(playerHeader);
        // bgId and lightId are the VIP and guard levels passed by bindGift.
        playerHeader.setup(false, bgId, lightId, false, false, false);
    }

    public void setGiftDescription(int giftId, String giftName, int giftCount, int itemType, int userGiftSource) {
        // Color order: the single color by default, the common color for itemType 1, and the combo
        // color whenever isContinuation is set, overriding both.
        int colorId = colorResId_singleGiftNick;
        if (itemType == 1) {
            colorId = colorResId_singleGiftNick_common;
        }
        if (isContinuation) {
            colorId = colorResId_mulGiftNick;
            // The combo label shows the per-send count, e.g. x10, beside the animated combo
            // number.
            continuationCount.setText("x" + giftCount);
            continuationCount.setVisibility(View.VISIBLE);
        } else {
            continuationCount.setVisibility(View.GONE);
        }

        // Lucky-draw text colors its prefix with the lottery color and the gift name with colorId;
        // the voice text uses toNickname from the last bindGift.
        if (isLuckyDrawSource(userGiftSource)) {
            giftDescribe.setText(ViewMeasureUtils.colorText(this.getResources().getColor(colorResId_lottery), "礼盒") +
                    "送  " + ViewMeasureUtils.colorText(this.getResources().getColor(colorId), giftName));
        } else if (TextUtils.isEmpty(voiceType)) {
            giftDescribe.setText("送  " + ViewMeasureUtils.colorText(this.getResources().getColor(colorId), giftName));
        } else {
            giftDescribe.setText("送给  " + toNickname + "  " + ViewMeasureUtils.colorText(this.getResources().getColor(colorId), giftName));
        }

        // Falls back to the default gift drawable when the model has no icon for this id.
        Drawable drawable = videoModel.getGiftIcon(uiTag, giftId, R.drawable.icon_morengift);
        giftIcon.setImageDrawable(drawable);
    }

    public void setGiftIcon(int giftIconId) {
        Drawable pic = DrawableUtils.loadDrawable(uiTag, giftIconId);
        giftIcon.setImageDrawable(pic);
    }

    /**
     * 更新当前礼物数量
     */
    public void updateGiftNumber(int sendGiftNumber, int continuationTimes) {
        // Combo mode shows continuationTimes in the combo layout, otherwise sendGiftNumber goes in
        // the single layout; either way the text width is measured and padded by 10 dp, e.g. 40 px
        // of text at density 3 gives 70 px.
        LogUtils.debug(uiTag, "setSendGiftNumberContent_setSendGiftNumber_sendGiftNumber:" + sendGiftNumber
                + "---continuationTimes:" + continuationTimes
                + "---mIsContinuation:" + isContinuation);
        if (isContinuation) {
            numberContinuationText.setText(continuationTimes + "");
            int giftCountCurrent = (int) ViewMeasureUtils.measureTextWidth(numberContinuationText);
            LogUtils.debug(uiTag, "textMinLengthGiftCount_mIsContinuation:" + giftCountCurrent);
            LinearLayout.LayoutParams giftCountLP = (LinearLayout.LayoutParams) numberContinuationText.getLayoutParams();
            giftCountLP.width = giftCountCurrent + DensityUtil.dpToPx((float) 10.0);
            numberContinuationText.setLayoutParams(giftCountLP);

            numberContinuationLayout.setVisibility(View.VISIBLE);
            numberSingleLayout.setVisibility(View.GONE);

            LogUtils.debug(uiTag, "setSendGiftNumberContent_setSendGiftNumber_sendGiftNumber_:" + sendGiftNumber
                    + "---continuationTimes:" + continuationTimes
                    + "---mIsContinuation:" + isContinuation
                    + "---tv_sendgift_number_continuation:" + numberContinuationText.getText());
        } else {
            numberSingleText.setText(sendGiftNumber + "");
            numberContinuationLayout.setVisibility(View.GONE);
            numberSingleLayout.setVisibility(View.VISIBLE);
            int giftCountCurrent = (int) ViewMeasureUtils.measureTextWidth(numberSingleText);
            LinearLayout.LayoutParams giftCountLP = (LinearLayout.LayoutParams) numberSingleText.getLayoutParams();
            LogUtils.debug(uiTag, "textMinLengthGiftCount_not mIsContinuation:" + giftCountCurrent);
            giftCountLP.width = giftCountCurrent + DensityUtil.dpToPx((float) 10.0);
            numberSingleText.setLayoutParams(giftCountLP);

            LogUtils.debug(uiTag, "setSendGiftNumberContent_setSendGiftNumber_sendGiftNumber_:" + sendGiftNumber
                    + "---continuationTimes:" + continuationTimes
                    + "---mIsContinuation:" + isContinuation
                    + "---tv_sendgift_number_single:" + numberSingleText.getText());
        }
    }


    public void updateGiftNumberWithLog(int sendGiftNumber, int continuationTimes) {
        // Same steps as updateGiftNumber; changeToContinuation uses this one.
        LogUtils.debug(uiTag, "setSendGiftNumberContent_sendGiftNumber:" + sendGiftNumber
                + "---continuationTimes:" + continuationTimes
                + "---mIsContinuation:" + isContinuation);
        if (isContinuation) {
            numberContinuationText.setText(continuationTimes + "");
            int giftCountCurrent = (int) ViewMeasureUtils.measureTextWidth(numberContinuationText);
            LogUtils.debug(uiTag, "textMinLengthGiftCount_mIsContinuation:" + giftCountCurrent);
            LinearLayout.LayoutParams giftCountLP = (LinearLayout.LayoutParams) numberContinuationText.getLayoutParams();
            giftCountLP.width = giftCountCurrent + DensityUtil.dpToPx((float) 10.0);
            numberContinuationText.setLayoutParams(giftCountLP);

            numberContinuationLayout.setVisibility(View.VISIBLE);
            numberSingleLayout.setVisibility(View.GONE);

            LogUtils.debug(uiTag, "setSendGiftNumberContent_sendGiftNumber:" + sendGiftNumber
                    + "---continuationTimes:" + continuationTimes
                    + "---mIsContinuation:" + isContinuation
                    + "---tv_sendgift_number_continuation:" + numberContinuationText.getText());
        } else {
            numberSingleText.setText(sendGiftNumber + "");
            numberContinuationLayout.setVisibility(View.GONE);
            numberSingleLayout.setVisibility(View.VISIBLE);
            int giftCountCurrent = (int) ViewMeasureUtils.measureTextWidth(numberSingleText);
            LinearLayout.LayoutParams giftCountLP = (LinearLayout.LayoutParams) numberSingleText.getLayoutParams();
            giftCountLP.width = giftCountCurrent + DensityUtil.dpToPx((float) 10.0);
            numberSingleText.setLayoutParams(giftCountLP);

            LogUtils.debug(uiTag, "setSendGiftNumberContent_sendGiftNumber:" + sendGiftNumber
                    + "---continuationTimes:" + continuationTimes
                    + "---mIsContinuation:" + isContinuation
                    + "---tv_sendgift_number_single:" + numberSingleText.getText());
        }
    }

    /**
     * 展示礼物进入动画
     */
    public void playEnterAnimation(final GiftData giftData) {
        // Clears a cancel left by clearAnimation so this slide can trigger the board effect again.
        animCancelled = false;
        this.mainLayout.setVisibility(View.VISIBLE);
        // screenWidth becomes DensityUtil.screenHeight when RoomFragment.configChangeCount is 0 or
        // equals it, and configChangeCount otherwise; adjustTranslationX later works from this
        // stored value.
        if (RoomFragment.configChangeCount == 0 || RoomFragment.configChangeCount == DensityUtil.screenHeight) {
            screenWidth = DensityUtil.screenHeight;
        } else {
            screenWidth = RoomFragment.configChangeCount;
        }

        int startXitionMax = screenWidth;
        int finalX = DensityUtil.screenWidth;

        int startXitionMin = finalX;
        // Full screen slides from screenWidth minus 300 dp to screenWidth; otherwise from
        // DensityUtil.screenWidth minus 300 dp to DensityUtil.screenWidth, e.g. 1080 px at density
        // 3 slides from 180 to 1080.
        if (isFullScreen) {
            startXitionMin = startXitionMax - DensityUtil.dpToPx((float) 300.0);
            finalX = startXitionMax;
        } else {
            startXitionMin = finalX - DensityUtil.dpToPx((float) 300.0);
        }

        // Undoes the rise and fade left by hideItem.
        this.mainLayout.setTranslationY(0.0f);
        this.mainLayout.setAlpha(1.0f);

        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(this.mainLayout, "translationX", new float[]{startXitionMin, finalX});
        inAnimator.setInterpolator(new LinearInterpolator());
        inAnimator.setDuration(DUR_SLIDE_IN);
        inAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                GiftBaseBoardItem.this.slideDone = true;
                // The end of the slide starts the pulse, so the hide timers count from here.
                GiftBaseBoardItem.this.startNumberAnimation();
                boolean isGiftEffectOpen = ServiceLocator.getInstance().getService(GiftModel.class).isBoardEffectOpen();

                // The board effect needs the model's gift effect switch, a special gift, a count
                // other than 1, GiftModel's board switch and no clearAnimation since the slide
                // began.
                if (isGiftEffectEnabled() && giftData.isSpecialGift()) {
                    if (giftData.getSendGiftNumber() != 1) {
                        if (isGiftEffectOpen) {
                            if (!animCancelled) {
                                LogUtils.debug(TAG, "showAnimator ---底板特效");
                                showBoardEffect();
                            }
                        }
                    }
                }

            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
            }
        });
        inAnimator.start();
    }

    public void clearAnimation() {
        // Overrides View.clearAnimation; it flags the pending slide end and removes the streak
        // hide, but it does not stop the property animators or the posted hide callbacks.
        animCancelled = true;
        this.mainLayout.clearAnimation();
        cancelLiuguangHide();
    }

    public void showBoardEffect() {
        int[] location = new int[2];
        // Only the y coordinate comes from the gift icon's window position; x is fixed at 153 dp,
        // and nothing happens without a listener.
        this.giftIcon.getLocationInWindow(location);
        int startXition = DensityUtil.dpToPx(153);
        int startY = location[1];
        if (this.boardListener != null)
            this.boardListener.onPosition(startXition, startY, listenerFlag);
    }

    /**
     * 更新translationX
     */
    public void adjustTranslationX(int paramInt) {
        // Shifts by the change in width, e.g. stored 1920 and new 2000 moves the row 80 px right
        // and stores 2000; before the slide ends nothing moves and the stored width stays.
        if (this.slideDone) {
            int i = paramInt - this.screenWidth;
            RelativeLayout localRelativeLayout = this.mainLayout;
            localRelativeLayout.setTranslationX(i + localRelativeLayout.getTranslationX());
            this.screenWidth = (i + this.screenWidth);
        }
    }

    public void startNumberAnimation() {
        // Calling cancel before start restarts a pulse that is already running from its first
        // phase.
        if (this.isContinuation) {
            this.numberContinuationLayout.setVisibility(View.VISIBLE);
            this.numberSingleLayout.setVisibility(View.GONE);
            this.continuationNumberSet.cancel();
            this.continuationNumberSet.start();
        } else {
            this.numberSingleLayout.setVisibility(View.VISIBLE);
            this.numberContinuationLayout.setVisibility(View.GONE);
            this.singleNumberSet.cancel();
            this.singleNumberSet.start();
        }
        // Two timers: hideRunnable after 200 ms and fadeRunnable after 150 + 100 + 100 + 1850 =
        // 2200 ms.
        this.scheduleHide(this.hideDelay, false);
        this.scheduleHide((int) (this.DUR_PHASE1 + this.DUR_PHASE2 + this.DUR_PHASE3 + this.SENDGIFTNUMBER_TOTAL_DURATION), true);
    }

    private void handleContinuationEffect(GiftData paramGiftData, int count) {
        int style = 0;
        // Resets the flag so that a non-tier count leaves the caller to refresh at once;
        // playEffectSlide sets it again for tier styles.
        this.isSpecialEffect = false;

        // Only exact tier counts fire, e.g. 10 gives style 2 (blue) while 11 gives none.
        if (count == this.COUNT_GREEN) {
            style = 1;
        } else if (count == this.COUNT_BLUE) {
            style = 2;
        } else if (count == this.COUNT_YELLOW) {
            style = 3;
        } else if (count == this.COUNT_RED) {
            style = 4;
        }

        if (style != 0) {
            this.playEffectSlide(paramGiftData, style);
        }
    }

    public void playEffectSlide(GiftData giftData, int effectType) {
        // The strip slides from -129 dp to 130 dp while fading in over 500 ms.
        int startXition = DensityUtil.dpToPx(-129.0f);
        int finalX = DensityUtil.dpToPx(130.0f);

        // Effects 1 to 4 map to green, blue, yellow and red strips and mark a special effect; any
        // other value gives the plain strip.
        switch (effectType) {
            default:
                this.continuationView.setBackgroundResource(R.drawable.bg_texiaodiban);
                this.isSpecialEffect = false;
                break;
            case 1:
                this.continuationView.setBackgroundResource(R.drawable.bg_texiaodibanlv);
                this.isSpecialEffect = true;
                break;
            case 2:
                this.continuationView.setBackgroundResource(R.drawable.bg_texiaodibanlan);
                this.isSpecialEffect = true;
                break;
            case 3:
                this.continuationView.setBackgroundResource(R.drawable.bg_texiaodibanhuang);
                this.isSpecialEffect = true;
                break;
            case 4:
                this.continuationView.setBackgroundResource(R.drawable.bg_texiaodibanhong);
                this.isSpecialEffect = true;
                break;
        }

        this.continuationView.setVisibility(View.VISIBLE);

        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(this.continuationView, "translationX", new float[]{startXition, finalX});
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.continuationView, "alpha", new float[]{0.0f, 1.0f});
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(transAnimator).with(alphaAnimator);
        transAnimator.setDuration(this.DUR_SLIDE_IN);
        alphaAnimator.setDuration(this.DUR_SLIDE_IN);
        animSet.addListener(new Animator.AnimatorListener() {

            /**
             * 特效底板滑动动画结束后，执行此方法
             */
            public void onAnimationEnd(Animator paramAnonymousAnimator) {
                // Hides the strip and restores its alpha so the next slide starts from a known
                // state.
                GiftBaseBoardItem.this.continuationView.setVisibility(View.GONE);
                GiftBaseBoardItem.this.continuationView.setAlpha(1.0f);
                // Plain slide: rebinds in combo style, pulses and flashes star frames for 500 ms.
                // Tier slide: refreshes without a count update, since changeToContinuation already
                // wrote the count.
                if (!GiftBaseBoardItem.this.isSpecialEffect) {
                    GiftBaseBoardItem.this.changeViewBackground(giftData, 2);
                    if (giftData != null) {
                        // Rebinds only if currentGift still hashes the same as the gift this slide
                        // began with; after hideItem it is null and binding is skipped.
                        if (GiftBaseBoardItem.this.isEqualHash(giftData, GiftBaseBoardItem.this.currentGift)) {
                            GiftBaseBoardItem.this.bindGiftWithAnim(giftData, 2);
                        }
                    }
                    GiftBaseBoardItem.this.startNumberAnimation();
                    GiftBaseBoardItem.this.showStarEffect();
                    HandlerUtil.getInstance().postDelayed(GiftBaseBoardItem.this.BLAST_DISPLAY_TIME, new Runnable() {
                        @Override
                        public void run() {
                            starGifImage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    GiftBaseBoardItem.this.refreshGift(giftData, false);
                }
            }

            public void onAnimationCancel(Animator paramAnonymousAnimator) {
            }

            public void onAnimationRepeat(Animator paramAnonymousAnimator) {
            }

            public void onAnimationStart(Animator paramAnonymousAnimator) {
            }

        });
        animSet.start();
    }

    public void scheduleHide(int i, boolean flag) {
        // A false flag posts hideRunnable (notify only); true posts fadeRunnable (fade, then
        // notify).
        if (!flag) {
            HandlerUtil.getInstance().postDelayed(i, hideRunnable);
        } else {
            HandlerUtil.getInstance().postDelayed(i, fadeRunnable);
        }
    }

    public void hideItem() {
        // Clears the gift and activity first so isSameGift rejects repeats during the fade;
        // isVisibleFlag is left set.
        currentGift = null;
        isActive = false;
        slideDone = false;
        // The row rises 20 dp while fading to zero over 100 ms; playEnterAnimation resets both
        // values.
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0, -DensityUtil.dpToPx((float) 20.0));
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F);
        ObjectAnimator fadeAnimator = ObjectAnimator.ofPropertyValuesHolder(mainLayout, holderY, holderAlpha);
        fadeAnimator.setDuration(DUR_FADE_OUT);
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator paramAnonymousAnimator) {
            }

            public void onAnimationEnd(Animator paramAnonymousAnimator) {
                mainLayout.setVisibility(View.GONE);
                // Reports true to mark a completed fade, unlike hideRunnable's false.
                hideListener.onHide(itemTag, true);
            }

            public void onAnimationRepeat(Animator paramAnonymousAnimator) {
            }

            public void onAnimationStart(Animator paramAnonymousAnimator) {
            }
        });
        fadeAnimator.start();
    }

    public void markInactive() {
        // Clears flags only; the view, pending callbacks and currentGift are untouched.
        this.isActive = false;
        this.isVisibleFlag = false;
        this.slideDone = false;
    }

    public void resetItem() {
        // Immediate reset: drops both timers and hides the row without animation or a listener
        // call, leaving slideDone as it is.
        HandlerUtil.getInstance().removeCallbacks(this.hideRunnable);
        HandlerUtil.getInstance().removeCallbacks(this.fadeRunnable);
        isActive = false;
        isVisibleFlag = false;
        currentGift = null;
        mainLayout.setVisibility(View.GONE);
    }

    public void onClick(View v) {
        // Only the avatar is wired to this listener; taps after the gift is cleared do nothing.
        if (v.getId() == R.id.img_head_view) {
            GiftData giftData = this.currentGift;
            if (giftData != null) {
                playerHeaderClickListener.onPlayerHeaderClick(giftData.getPlayerId());
            }
        }
    }

    public boolean isEqualHash(Object obj1, Object obj2) {
        // Two non-null objects match when their hashCode values are equal; null on either side
        // gives false.
        return obj1 != null && obj2 != null && obj1.hashCode() == obj2.hashCode();
    }

    public void setBoardListener(GiftBaseBoardItem.PositionListener boardListener, boolean flag) {
        // The flag is stored and passed back with every reported position.
        this.boardListener = boardListener;
        this.listenerFlag = flag;
    }

    private boolean isGiftEffectEnabled() {
        LogUtils.debug(TAG, "(isGiftEffectOpen) isGiftEffectOpen:" + videoModel.isGiftEffectOpen());
        return videoModel.isGiftEffectOpen();
    }

    private void initResourceLists() {
        // Five frame lists of 16 drawables each, in play order; the tier rules in
        // changeViewBackground choose among them.
        defaultBgList.add(R.drawable.bg_songlitexiao0);
        defaultBgList.add(R.drawable.bg_songlitexiao1);
        defaultBgList.add(R.drawable.bg_songlitexiao2);
        defaultBgList.add(R.drawable.bg_songlitexiao3);
        defaultBgList.add(R.drawable.bg_songlitexiao4);
        defaultBgList.add(R.drawable.bg_songlitexiao5);
        defaultBgList.add(R.drawable.bg_songlitexiao6);
        defaultBgList.add(R.drawable.bg_songlitexiao7);
        defaultBgList.add(R.drawable.bg_songlitexiao8);
        defaultBgList.add(R.drawable.bg_songlitexiao9);
        defaultBgList.add(R.drawable.bg_songlitexiao10);
        defaultBgList.add(R.drawable.bg_songlitexiao11);
        defaultBgList.add(R.drawable.bg_songlitexiao12);
        defaultBgList.add(R.drawable.bg_songlitexiao13);
        defaultBgList.add(R.drawable.bg_songlitexiao14);
        defaultBgList.add(R.drawable.bg_songlitexiao15);
        blueBgList.add(R.drawable.bg_songlitexiaolanse0);
        blueBgList.add(R.drawable.bg_songlitexiaolanse1);
        blueBgList.add(R.drawable.bg_songlitexiaolanse2);
        blueBgList.add(R.drawable.bg_songlitexiaolanse3);
        blueBgList.add(R.drawable.bg_songlitexiaolanse4);
        blueBgList.add(R.drawable.bg_songlitexiaolanse5);
        blueBgList.add(R.drawable.bg_songlitexiaolanse6);
        blueBgList.add(R.drawable.bg_songlitexiaolanse7);
        blueBgList.add(R.drawable.bg_songlitexiaolanse8);
        blueBgList.add(R.drawable.bg_songlitexiaolanse9);
        blueBgList.add(R.drawable.bg_songlitexiaolanse10);
        blueBgList.add(R.drawable.bg_songlitexiaolanse11);
        blueBgList.add(R.drawable.bg_songlitexiaolanse12);
        blueBgList.add(R.drawable.bg_songlitexiaolanse13);
        blueBgList.add(R.drawable.bg_songlitexiaolanse14);
        blueBgList.add(R.drawable.bg_songlitexiaolanse15);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse0);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse1);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse2);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse3);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse4);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse5);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse6);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse7);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse8);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse9);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse10);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse11);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse12);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse13);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse14);
        yellowBgList.add(R.drawable.bg_songlitexiaohuangse15);
        greenBgList.add(R.drawable.bg_songlitexiaolvse0);
        greenBgList.add(R.drawable.bg_songlitexiaolvse1);
        greenBgList.add(R.drawable.bg_songlitexiaolvse2);
        greenBgList.add(R.drawable.bg_songlitexiaolvse3);
        greenBgList.add(R.drawable.bg_songlitexiaolvse4);
        greenBgList.add(R.drawable.bg_songlitexiaolvse5);
        greenBgList.add(R.drawable.bg_songlitexiaolvse6);
        greenBgList.add(R.drawable.bg_songlitexiaolvse7);
        greenBgList.add(R.drawable.bg_songlitexiaolvse8);
        greenBgList.add(R.drawable.bg_songlitexiaolvse9);
        greenBgList.add(R.drawable.bg_songlitexiaolvse10);
        greenBgList.add(R.drawable.bg_songlitexiaolvse11);
        greenBgList.add(R.drawable.bg_songlitexiaolvse12);
        greenBgList.add(R.drawable.bg_songlitexiaolvse13);
        greenBgList.add(R.drawable.bg_songlitexiaolvse14);
        greenBgList.add(R.drawable.bg_songlitexiaolvse15);
        redBgList.add(R.drawable.bg_songlitexiaofense0);
        redBgList.add(R.drawable.bg_songlitexiaofense1);
        redBgList.add(R.drawable.bg_songlitexiaofense2);
        redBgList.add(R.drawable.bg_songlitexiaofense3);
        redBgList.add(R.drawable.bg_songlitexiaofense4);
        redBgList.add(R.drawable.bg_songlitexiaofense5);
        redBgList.add(R.drawable.bg_songlitexiaofense6);
        redBgList.add(R.drawable.bg_songlitexiaofense7);
        redBgList.add(R.drawable.bg_songlitexiaofense8);
        redBgList.add(R.drawable.bg_songlitexiaofense9);
        redBgList.add(R.drawable.bg_songlitexiaofense10);
        redBgList.add(R.drawable.bg_songlitexiaofense11);
        redBgList.add(R.drawable.bg_songlitexiaofense12);
        redBgList.add(R.drawable.bg_songlitexiaofense13);
        redBgList.add(R.drawable.bg_songlitexiaofense14);
        redBgList.add(R.drawable.bg_songlitexiaofense15);
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    private void updateHeaderEffectIcon(GiftData giftData) {
        // Shows a frame icon on the avatar only when isHeaderEffect passes and the ceremony value
        // maps to a drawable; every other case hides it.
        boolean isHeaderEffect = isHeaderEffect(giftData);
        LogUtils.debug(TAG, "(changeHeaderEffectIconStatus) isHeaderEffect:" + isHeaderEffect
                + "_yearGrandCeremony:" + giftData.getYearGrandCeremony());

        if (isHeaderEffect) {
            int drawableID = 0;

            // Rank effects map four placements to their own icons; other effects map six types
            // onto three shared icons.
            if (giftData.isRankEffect()) {
                if (giftData.getYearGrandCeremony() == EnterEffectType.EET_CHAMPION.ordinal()) {
                    drawableID = R.drawable.img_shengdigod1;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.EET_SECOND_PLACE.ordinal()) {
                    drawableID = R.drawable.img_shengdigod2;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.EET_THIRD_PLACE.ordinal()) {
                    drawableID = R.drawable.img_shengdigod3;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_PKTopTen_2022.ordinal()) {
                    drawableID = R.drawable.img_shengdigod4;
                }
            } else {
                if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_PKHaoShen.ordinal()) {
                    drawableID = R.drawable.img_shengdikk;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_PKXianHao.ordinal()) {
                    drawableID = R.drawable.img_nianduxianhaotxk;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_PKShengHao.ordinal()) {
                    drawableID = R.drawable.img_nianduhenghaotxk;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_HUANGJIN_ZHULIREN.ordinal()) {
                    drawableID = R.drawable.img_shengdikk;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_ZHIZUN_ZHULIREN.ordinal()) {
                    drawableID = R.drawable.img_nianduxianhaotxk;
                } else if (giftData.getYearGrandCeremony() == EnterEffectType.ERET_CHUANSHUO_ZHULIREN.ordinal()) {
                    drawableID = R.drawable.img_nianduhenghaotxk;
                } else {
                    LogUtils.error(TAG, "(changeHeaderEffectIconStatus) drawableID == 0");
                }
            }

            // A value with no mapping leaves drawableID at 0 and hides the icon.
            if (drawableID != 0) {
                Drawable drawable = DrawableUtils.loadDrawable(TAG, drawableID);
                effectIcon.setBackgroundDrawable(drawable);
                effectIcon.setVisibility(View.VISIBLE);
            } else {
                effectIcon.setVisibility(View.GONE);
            }
        } else {
            effectIcon.setVisibility(View.GONE);
        }
    }

    private boolean isHeaderEffect(GiftData giftData) {
        // Compares the ceremony value with the ERET_DEFAULT ordinal of
        // VipEnterRoomSpBean.EnterRoomEffectType; a value equal to it, or the model's
        // header-effect switch, turns the icon off.
        return (giftData.getYearGrandCeremony() != VipEnterRoomSpBean.EnterRoomEffectType.ERET_DEFAULT.ordinal()) && (!videoModel.isHeaderEffectDisabled());
    }

    /**
     * onHide gets the row's itemTag, with false from hideRunnable or true when the fade ends; the
     * boolean result is not read here.
     */
    public interface HideAnimationListener {
        boolean onHide(int paramInt, boolean paramBoolean);
    }

    /**
     * Receives the player id of the bound gift when its avatar is tapped.
     */
    public interface PlayerHeaderClickListener {
        void onPlayerHeaderClick(long paramLong);
    }

    /**
     * Receives x and y in pixels from showBoardEffect, plus the flag given to setBoardListener.
     */
    public interface PositionListener {
        void onPosition(int paramInt1, int paramInt2, boolean flag);
    }
}
