/*
 * Shows a golden-egg smashing panel as a shaded overlay. The four-argument constructor inflates
 * the layout, inserts the view into the given parent, reads design-size dimensions, multiplies
 * each by a screen-width scale, and then wires clicks and images. User actions such as opening an
 * egg or paying for a reward-pool refresh are first checked against the cached HappyEggInfo, then
 * forwarded through Callback, mostly behind a loading dialog. The host's answers arrive through
 * the public on-methods, which patch that cache, redraw counters and egg states, and pass the
 * result code to dealErrorCode. A successful open plays an HTML animation whose finish handler
 * shows the reward dialog, and while crit time is active a one-second countdown measured against
 * the server clock fills the crit-time text. showWithState must be given non-null data, since
 * until it runs the cached counts read as zero; destroyView stops the timer, the sub-panels and
 * the parent link.
 */
package com.h3d.qqx5.ui.view.happy_egg;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseShadeView;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.player.PlayerModel2;
import com.h3d.qqx5.model.video.event.happy_egg.CEventHappyGoldenEggPublishNotice;
import com.h3d.qqx5.model.video.event.happy_egg.CritTimeData;
import com.h3d.qqx5.model.video.event.happy_egg.CritTimeStatusNotice;
import com.h3d.qqx5.model.video.event.happy_egg.HappyEggInfo;
import com.h3d.qqx5.model.video.event.happy_egg.HappyEventType;
import com.h3d.qqx5.model.video.event.happy_egg.HappyGoldenEggErrorCodeEnum;
import com.h3d.qqx5.model.video.event.happy_egg.HappyGoldenEggStateEnum;
import com.h3d.qqx5.model.video.event.happy_egg.OpenEggResult;
import com.h3d.qqx5.model.video.event.happy_egg.RefreshEggStateResult;
import com.h3d.qqx5.ui.view.CommonAnimationWebView;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.DateUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the panel, the two header buttons, the refresh button and the
 * six eggs, and keeps only a local copy of the event state for gating clicks and redrawing.
 */
public class HappyEggView extends BaseShadeView implements View.OnClickListener {
    private static final String TAG = "HappyEggView";
    /**
     * Inflated with attachToRoot false and then added by hand, so it carries layout params
     * generated by this view; applyMainSize later overwrites their height.
     */
    protected ViewGroup rootView = null;

    /**
     * Local asset page loaded into animWebView after each successful open; its finish event leads
     * to the reward dialog.
     */
    private final String eggAnimUrl = "file:///android_asset/html/happy_egg/v/h5_zajindandonghua.html";

    private final int viewType = 1;
    // UI的名称
    private String uiName = "";

    /**
     * The container passed to the constructor, kept so detachFromParent can remove this view from
     * it later.
     */
    private ViewGroup parentView;

    private RelativeLayout panelLayout;
    private RelativeLayout panelContainer;
    private ImageView panelBgImage;
    private ImageView titleImage;
    private ImageView gotoTipsImage;
    private ImageView gotoCritTimeImage;
    private ImageView bottomBgImage;
    private LinearLayout activityTimeLayout;
    private TextView activityTimeTitleText;
    private TextView activityTimeText;
    private LinearLayout critTimeLayout;
    private TextView critTimeTitleText;
    private TextView critTimeText;
    private RelativeLayout rewardPoolLayout;
    /**
     * Custom recycler showing the reward pool; resized by applyRewardPoolSize and refilled by
     * refreshRewardListUI.
     */
    private HappyEggRewardRecycleView rewardRecycleView;
    private LinearLayout openEggPanelLayout;
    private RelativeLayout smashToolsInfoLayout;
    private RelativeLayout goldHummerLayout;
    private TextView goldHummerCountText;
    private LinearLayout refreshRewardPoolToolsLayout;
    private TextView refreshGoldHummerCountText;
    private ImageView forceRefreshBtn;
    private TextView forceRefreshRemainText;
    private LinearLayout openEggLayout;
    /**
     * Six egg buttons; initEggItems pairs them in order with list indices 0 to 5 and egg ids 1 to
     * 6.
     */
    private ImageView eggImage1;
    private ImageView eggImage2;
    private ImageView eggImage3;
    private ImageView eggImage4;
    private ImageView eggImage5;
    private ImageView eggImage6;
    /**
     * Four spacer views whose widths are scaled by applyEggDistinctSizes.
     */
    private View eggDistinctView1;
    private View eggDistinctView2;
    private View eggDistinctView3;
    private View eggDistinctView4;
    private TextView autoRefreshTipsText;

    /**
     * Web view that plays the open animation and reports its end through the callback set in
     * initAnimView.
     */
    private CommonAnimationWebView animWebView;

    //---- 业务需要到变量----//
    //设计图的宽高比
    private double widthHeightRatio = 0;
    /**
     * Set only by the four-argument constructor; the shorter constructors leave it null and skip
     * inflation, so views built through them have no content.
     */
    private Context context;
    /**
     * Design width in pixels, used as the divisor in computeScale.
     */
    private double baseWidth = 0;
    /**
     * Static, so the value written by the most recent loadDimensions call is the one every reader
     * sees.
     */
    public static double baseHeight = 0;
    //屏幕尺寸与设计图尺寸的比例
    private double scale = 1;

    /**
     * Raw design-size values in pixels, filled by loadDimensions and multiplied by scale in the
     * apply methods; each stays zero until loadDimensions runs, which would size every element to
     * zero.
     */
    private double panelMarginTop = 0;
    private double titleImgWidth = 0;
    private double titleImgHeight = 0;
    private double bottomBgWidth = 0;
    private double bottomBgHeight = 0;
    private double gotoTipsWidth = 0;
    private double gotoTipsHeight = 0;
    private double gotoTipsMarginRight = 0;
    private double gotoTipsMarginTop = 0;
    private double gotoCritTimeWidth = 0;
    private double gotoCritTimeHeight = 0;
    private double gotoCritTimeMarginRight = 0;
    private double gotoTipsMarginTop2 = 0;
    private double activityTimeMarginTop = 0;
    private double activityTimeTextSize = 0;
    private double critTimeMarginTop = 0;
    private double critTimeTextSize = 0;
    private double rewardPoolHeight = 0;
    private double rewardPoolSideMargin = 0;
    private double rewardPoolMarginTop = 0;
    private double openEggBgHeight = 0;
    private double openEggBgSideMargin = 0;
    private double openEggBgMarginBottom = 0;
    private double smashToolsInfoHeight = 0;
    private double goldHummerWidth = 0;
    private double goldHummerHeight = 0;
    private double goldHummerMarginLeft = 0;
    private double goldHummerCountTextSize = 0;
    private double refreshToolsWidth = 0;
    private double refreshToolsHeight = 0;
    private double refreshToolsMarginRight = 0;
    private double refreshCountTextSize = 0;
    private double refreshBtnWidth = 0;
    private double refreshBtnHeight = 0;
    private double refreshBtnMarginRight = 0;
    private double refreshRemainHeight = 0;
    private double refreshRemainMarginLeft = 0;
    private double refreshRemainTextSize = 0;
    private double openEggMainHeight = 0;
    private double eggItemWidth = 0;
    private double eggItemHeight = 0;
    private double eggDistinctWidth = 0;
    private double autoRefreshTextSize = 0;
    private double autoRefreshMarginTop = 0;

    /**
     * Cached event snapshot, null until showWithState; later notices patch its fields so the
     * hammer and refresh-count checks and refreshEventUI read current values.
     */
    private HappyEggInfo eggData = null;

    /**
     * Set just before the open animation starts and read when it finishes; a second successful
     * open before the first animation ends replaces it.
     */
    private OpenEggResult openEggResult = null;
    /**
     * Six entries built by initEggItems; the list position is the egg's index and the stored id is
     * index plus one, the value matched against the keys of the egg-state maps.
     */
    private List<HappyEggEggItem> eggItems = new ArrayList<>();
    //暴击时间倒计时
    private HappyEggCountDownTimer countDownTimer;
    /**
     * Tick interval of the crit-time countdown, and also the extra time added to its total length.
     */
    private static final long SECOND_MILLIS = 1000L;
    /**
     * Created on first use by initTipsView and reused afterwards.
     */
    private HappyEggTipsView tipsView = null;
    /**
     * Created on first use by initCritTimeView, which also attaches critTimeCallback to it.
     */
    private HappyEggCritTimeView critTimeView = null;

    /**
     * May be null; the request methods check it and, when null, neither show the loading dialog
     * nor send anything.
     */
    private Callback callback = null;

    /**
     * Implemented by the host to carry requests out; results to display are handed back through
     * this view's public on-methods.
     */
    public interface Callback {
        void requestRefreshEggState();

        void requestOpenEgg(int eggId);

        void gotoCritTimeRoom(int roomId, int roomType);

        void requestCritTimeData();

        void requestRefreshCritTimeView();

        void onActivityOver();
    }


    /**
     * destroyView passes null here so later requests are dropped.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public HappyEggView(Context context) {
        this(context, null);
    }

    public HappyEggView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only calls super: no layout, context, sizes or listeners are set on this path.
     */
    public HappyEggView(Context context, AttributeSet attrs, int pos) {
        super(context, attrs, pos);
    }

    /**
     * uiName and context are stored before initRootView because inflation, drawable loading and
     * the reward list's owner name all read them.
     */
    public HappyEggView(String tempUIName, Context c, ViewGroup parentView, int pos) {
        this(c);
        uiName = tempUIName;
        context = c;
        initRootView(parentView, pos);
    }

    /**
     * The steps run in a fixed order: dimensions are loaded and views found before applySizes
     * reads both, and images and listeners need the found views; running applySizes ahead of
     * findViews would dereference null fields.
     */
    private void initRootView(ViewGroup parentView, int pos) {
        LogUtils.debug(TAG, "(init) ");
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.happy_egg_view_layout, this, false);
        addView(rootView);
        // Inserts this view into the parent at index pos, filling its width and height.
        attachToParent(parentView, pos);
        changeShadeBGColor(context.getResources().getColor(R.color.fifty_percent_trans_black));
        loadDimensions();
        findViews();
        applySizes();
        bindClickListeners();
        applyImages();
    }

    /**
     * The parameter shadows the rootView field and is the parent container. Android's addView
     * throws IllegalStateException if this view already has a parent, so this may only run while
     * detached.
     */
    public void attachToParent(ViewGroup rootView, int pos) {
        LogUtils.info(TAG, "(attachToParent) index:" + pos);
        parentView = rootView;
        rootView.addView(this, pos,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void detachFromParent() {
        LogUtils.info(TAG, "(detachFromParent) ");
        // The index check limits removal to the case where this view is still a direct child of
        // the stored parent.
        if (parentView != null && parentView.indexOfChild(this) != -1) {
            parentView.removeView(this);
        }
    }

    /**
     * Screens at least 750 pixels wide use the design sizes unchanged; narrower ones shrink
     * proportionally. Example: baseWidth 750 on a 540-pixel screen gives scale 0.72, so a
     * 100-pixel element becomes 72. The threshold is the literal 750, independent of baseWidth.
     */
    private void computeScale() {
        if (DensityUtil.screenWidth >= 750)
            scale = 1;
        else {
            scale = 1.0 * DensityUtil.screenWidth / baseWidth;
        }
    }

    /**
     * computeScale must run first because every apply step multiplies by scale. The params are
     * changed in place without calling requestLayout; the new values take effect when the
     * hierarchy is next measured.
     */
    private void applySizes() {
        computeScale();
        applyMainSize();
        applyPanelSizes();
        applyActivityTimeSize();
        applyCritTimeSize();
        applyRewardPoolSize();
        applySmashToolsSize();
        applyOpenEggPanelSize();
    }

    /**
     * Only the height is set, to baseHeight times scale; the width keeps whatever the inflated
     * params gave it.
     */
    private void applyMainSize() {
        ViewGroup.LayoutParams mainParams = rootView.getLayoutParams();
        int realHeight = getViewRealHeight();
        mainParams.height = realHeight;
        applyBottomBgSize();
    }

    private void applyBottomBgSize() {
        // Each cast here and in the methods below assumes the parent container type used in the
        // layout file; changing a container type there makes the matching cast throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBgImage.getLayoutParams();
        // Casting to int truncates: 301 design pixels at scale 0.72 give 216.72, stored as 216.
        layoutParams.width = (int) (bottomBgWidth * scale);
        layoutParams.height = (int) (bottomBgHeight * scale);
    }

    private void applyPanelSizes() {
        applyTitleImgSize();
        applyPanelMargin();
        applyGotoTipsSize();
        applyGotoCritTimeSize();
    }

    private void applyPanelMargin() {
        // panelContainer is the same view as panelLayout, since findViews resolves both from one
        // id.
        RelativeLayout.LayoutParams panelLayoutParams = (RelativeLayout.LayoutParams) panelContainer.getLayoutParams();
        panelLayoutParams.topMargin = (int) (panelMarginTop * scale);
    }

    private void applyTitleImgSize() {
        RelativeLayout.LayoutParams titleImgParams = (RelativeLayout.LayoutParams) titleImage.getLayoutParams();
        titleImgParams.width = (int) (titleImgWidth * scale);
        titleImgParams.height = (int) (titleImgHeight * scale);
    }

    private void applyGotoTipsSize() {
        RelativeLayout.LayoutParams gotoTipsParams = (RelativeLayout.LayoutParams) gotoTipsImage.getLayoutParams();
        gotoTipsParams.width = (int) (gotoTipsWidth * scale);
        gotoTipsParams.height = (int) (gotoTipsHeight * scale);
        gotoTipsParams.rightMargin = (int) (gotoTipsMarginRight * scale);
        gotoTipsParams.topMargin = (int) (gotoTipsMarginTop * scale);
    }

    private void applyGotoCritTimeSize() {
        RelativeLayout.LayoutParams gotoCritParams = (RelativeLayout.LayoutParams) gotoCritTimeImage.getLayoutParams();
        gotoCritParams.width = (int) (gotoCritTimeWidth * scale);
        gotoCritParams.height = (int) (gotoCritTimeHeight * scale);
        gotoCritParams.rightMargin = (int) (gotoCritTimeMarginRight * scale);
    }

    private void applyActivityTimeSize() {
        RelativeLayout.LayoutParams activityTimeParams = (RelativeLayout.LayoutParams) activityTimeLayout.getLayoutParams();
        activityTimeParams.topMargin = (int) (activityTimeMarginTop * scale);
        applyActivityTimeTextSize();
    }

    private void applyActivityTimeTextSize() {
        // Text sizes are given in pixel units because getDimension has already converted the
        // resources to pixels.
        activityTimeTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (activityTimeTextSize * scale));
        activityTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (activityTimeTextSize * scale));
    }

    private void applyCritTimeSize() {
        RelativeLayout.LayoutParams critTimeParams = (RelativeLayout.LayoutParams) critTimeLayout.getLayoutParams();
        critTimeParams.topMargin = (int) (critTimeMarginTop * scale);
        applyCritTimeTextSize();
    }

    private void applyCritTimeTextSize() {
        critTimeTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (critTimeTextSize * scale));
        critTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (critTimeTextSize * scale));
    }

    private void applyRewardPoolSize() {
        RelativeLayout.LayoutParams poolParams = (RelativeLayout.LayoutParams) rewardPoolLayout.getLayoutParams();
        poolParams.height = (int) (rewardPoolHeight * scale);
        // The same scaled margin is applied on both sides, so the pool's inset stays symmetric on
        // every screen.
        poolParams.leftMargin = (int) (rewardPoolSideMargin * scale);
        poolParams.rightMargin = (int) (rewardPoolSideMargin * scale);
        poolParams.topMargin = (int) (rewardPoolMarginTop * scale);
        // The recycler receives the scale and sizes its own content from it.
        rewardRecycleView.updateHeight(scale);
    }

    private void applySmashToolsSize() {
        // The tools strip sits in a LinearLayout, while its children below sit in RelativeLayouts,
        // hence the different param types.
        LinearLayout.LayoutParams smashToolsInfoParams = (LinearLayout.LayoutParams) smashToolsInfoLayout.getLayoutParams();
        smashToolsInfoParams.height = (int) (smashToolsInfoHeight * scale);
        applyGoldHummerSize();
        applyRefreshToolsSize();
    }

    private void applyGoldHummerSize() {
        RelativeLayout.LayoutParams hummerParams = (RelativeLayout.LayoutParams) goldHummerLayout.getLayoutParams();
        hummerParams.height = (int) (goldHummerHeight * scale);
        hummerParams.width = (int) (goldHummerWidth * scale);
        hummerParams.leftMargin = (int) (goldHummerMarginLeft * scale);
        applyGoldHummerTextSize();
    }

    private void applyGoldHummerTextSize() {
        goldHummerCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (goldHummerCountTextSize * scale));
    }

    private void applyRefreshToolsSize() {
        RelativeLayout.LayoutParams rewardPoolToolParams = (RelativeLayout.LayoutParams) refreshRewardPoolToolsLayout.getLayoutParams();
        rewardPoolToolParams.width = (int) (refreshToolsWidth * scale);
        rewardPoolToolParams.height = (int) (refreshToolsHeight * scale);
        rewardPoolToolParams.rightMargin = (int) (refreshToolsMarginRight * scale);
        applyRefreshCountTextSize();
        applyRefreshBtnSize();
        applyRefreshRemainSize();
    }

    private void applyRefreshCountTextSize() {
        refreshGoldHummerCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (refreshCountTextSize * scale));
    }

    private void applyRefreshBtnSize() {
        RelativeLayout.LayoutParams refreshBtnParams = (RelativeLayout.LayoutParams) forceRefreshBtn.getLayoutParams();
        refreshBtnParams.width = (int) (refreshBtnWidth * scale);
        refreshBtnParams.height = (int) (refreshBtnHeight * scale);
        refreshBtnParams.rightMargin = (int) (refreshBtnMarginRight * scale);
    }

    private void applyRefreshRemainSize() {
        RelativeLayout.LayoutParams remainParams = (RelativeLayout.LayoutParams) forceRefreshRemainText.getLayoutParams();
        remainParams.height = (int) (refreshRemainHeight * scale);
        remainParams.leftMargin = (int) (refreshRemainMarginLeft * scale);
        forceRefreshRemainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (refreshRemainTextSize * scale));
    }

    private void applyOpenEggPanelSize() {
        RelativeLayout.LayoutParams openEggParams = (RelativeLayout.LayoutParams) openEggPanelLayout.getLayoutParams();
        openEggParams.height = (int) (openEggBgHeight * scale);
        openEggParams.leftMargin = (int) (openEggBgSideMargin * scale);
        openEggParams.rightMargin = (int) (openEggBgSideMargin * scale);
        openEggParams.bottomMargin = (int) (openEggBgMarginBottom * scale);
        applyEggItemSizes();
        applyEggDistinctSizes();
        applyAutoRefreshTips();
    }

    private void applyEggItemSizes() {
        // eggItems is filled by initEggItems inside findViews, so by the time applySizes runs all
        // six egg images are resized here.
        if (eggItems != null && eggItems.size() > 0) {
            for (HappyEggEggItem eggItem : eggItems) {
                applyEggItemSize(eggItem.getEggView());
            }
        }
    }

    private void applyEggItemSize(ImageView eggItem) {
        // Egg images sit in a LinearLayout row, so LinearLayout params are used.
        LinearLayout.LayoutParams eggItemParams = (LinearLayout.LayoutParams) eggItem.getLayoutParams();
        eggItemParams.width = (int) (eggItemWidth * scale);
        eggItemParams.height = (int) (eggItemHeight * scale);
    }

    private void applyEggDistinctSizes() {
        applyDistinctViewSize(eggDistinctView1);
        applyDistinctViewSize(eggDistinctView2);
        applyDistinctViewSize(eggDistinctView3);
        applyDistinctViewSize(eggDistinctView4);
    }

    private void applyDistinctViewSize(View view) {
        // Only each spacer's width is scaled; its height stays as inflated.
        LinearLayout.LayoutParams eggDistinctParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        eggDistinctParams.width = (int) (eggDistinctWidth * scale);
    }

    private void applyAutoRefreshTips() {
        LinearLayout.LayoutParams refreshTipsParams = (LinearLayout.LayoutParams) autoRefreshTipsText.getLayoutParams();
        refreshTipsParams.topMargin = (int) (autoRefreshMarginTop * scale);
        autoRefreshTipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (autoRefreshTextSize * scale));
    }

    private int getViewRealHeight() {
        // Example: scale 0.72 and a baseHeight of 1000 give a height of 720.
        return (int) (scale * baseHeight);
    }

    private void loadDimensions() {
        // getDimension returns the value in pixels for the current display, so all these fields
        // are device pixels before scaling.
        baseWidth = context.getResources().getDimension(R.dimen.happy_egg_main_base_width);
        baseHeight = context.getResources().getDimension(R.dimen.happy_egg_main_base_height);
        widthHeightRatio = baseWidth / baseHeight;

        panelMarginTop = context.getResources().getDimension(R.dimen.happy_egg_panel_main_base_margin_top);
        titleImgWidth = context.getResources().getDimension(R.dimen.happy_title_img_width);
        titleImgHeight = context.getResources().getDimension(R.dimen.happy_title_img_height);
        bottomBgWidth = context.getResources().getDimension(R.dimen.happy_open_egg_bottom_bg_width);
        bottomBgHeight = context.getResources().getDimension(R.dimen.happy_open_egg_bottom_bg_height);
        gotoTipsWidth = context.getResources().getDimension(R.dimen.happy_title_goto_tips_btn_width);
        gotoTipsHeight = context.getResources().getDimension(R.dimen.happy_title_goto_tips_btn_height);
        gotoTipsMarginRight = context.getResources().getDimension(R.dimen.happy_title_goto_tips_btn_margin_right);
        gotoTipsMarginTop = context.getResources().getDimension(R.dimen.happy_title_goto_tips_btn_margin_top);
        gotoCritTimeWidth = context.getResources().getDimension(R.dimen.happy_title_goto_crit_time_btn_width);
        gotoCritTimeHeight = context.getResources().getDimension(R.dimen.happy_title_goto_crit_time_btn_height);
        gotoCritTimeMarginRight = context.getResources().getDimension(R.dimen.happy_title_goto_crit_time_btn_margin_right);
        // Reads the same resource as gotoTipsMarginTop.
        gotoTipsMarginTop2 = context.getResources().getDimension(R.dimen.happy_title_goto_tips_btn_margin_top);
        activityTimeMarginTop = context.getResources().getDimension(R.dimen.happy_activity_time_main_margin_top);
        activityTimeTextSize = context.getResources().getDimension(R.dimen.happy_activity_time_text_size);
        critTimeMarginTop = context.getResources().getDimension(R.dimen.happy_crit_time_main_margin_top);
        critTimeTextSize = context.getResources().getDimension(R.dimen.happy_crit_time_main_text_size);
        rewardPoolHeight = context.getResources().getDimension(R.dimen.happy_reward_pool_main_height);
        rewardPoolSideMargin = context.getResources().getDimension(R.dimen.happy_reward_pool_main_left_and_right);
        rewardPoolMarginTop = context.getResources().getDimension(R.dimen.happy_reward_pool_main_margin_top);
        openEggBgHeight = context.getResources().getDimension(R.dimen.happy_open_egg_bg_height);
        openEggBgSideMargin = context.getResources().getDimension(R.dimen.happy_open_egg_bg_left_and_right);
        openEggBgMarginBottom = context.getResources().getDimension(R.dimen.happy_open_egg_bg_margin_bottom);
        smashToolsInfoHeight = context.getResources().getDimension(R.dimen.happy_smash_egg_tools_info_main_height);
        goldHummerWidth = context.getResources().getDimension(R.dimen.happy_tools_gold_hummer_main_width);
        goldHummerHeight = context.getResources().getDimension(R.dimen.happy_tools_gold_hummer_main_height);
        goldHummerMarginLeft = context.getResources().getDimension(R.dimen.happy_tools_gold_hummer_main_margin_left);
        goldHummerCountTextSize = context.getResources().getDimension(R.dimen.happy_tools_gold_hummer_count_text_size);
        refreshToolsWidth = context.getResources().getDimension(R.dimen.happy_tools_refresh_tools_main_width);
        refreshToolsHeight = context.getResources().getDimension(R.dimen.happy_tools_refresh_tools_main_height);
        refreshToolsMarginRight = context.getResources().getDimension(R.dimen.happy_tools_refresh_tools_margin_right);
        refreshCountTextSize = context.getResources().getDimension(R.dimen.happy_tools_need_refresh_tools_count_text_size);
        refreshBtnWidth = context.getResources().getDimension(R.dimen.happy_tools_refresh_btn_width);
        refreshBtnHeight = context.getResources().getDimension(R.dimen.happy_tools_refresh_btn_height);
        refreshBtnMarginRight = context.getResources().getDimension(R.dimen.happy_tools_refresh_btn_margin_right);
        refreshRemainHeight = context.getResources().getDimension(R.dimen.happy_tools_refresh_remain_height);
        refreshRemainMarginLeft = context.getResources().getDimension(R.dimen.happy_tools_refresh_remain_margin_left);
        refreshRemainTextSize = context.getResources().getDimension(R.dimen.happy_tools_refresh_remain_text_size);
        openEggMainHeight = context.getResources().getDimension(R.dimen.happy_open_egg_main_height);
        eggItemWidth = context.getResources().getDimension(R.dimen.happy_open_egg_item_width);
        eggItemHeight = context.getResources().getDimension(R.dimen.happy_open_egg_item_height);
        eggDistinctWidth = context.getResources().getDimension(R.dimen.happy_open_egg_item_distinct);
        autoRefreshTextSize = context.getResources().getDimension(R.dimen.happy_open_egg_auto_refresh_text_size);
        autoRefreshMarginTop = context.getResources().getDimension(R.dimen.happy_open_egg_auto_refresh_margin_top);
    }

    private void findViews() {
        LogUtils.debug(TAG, "(initView) ");
        // panelLayout and panelContainer resolve the same id, so they are one view under two
        // names.
        panelLayout = (RelativeLayout) rootView.findViewById(R.id.rl_happy_egg_panel_main);
        panelContainer = (RelativeLayout) rootView.findViewById(R.id.rl_happy_egg_panel_main);
        panelBgImage = (ImageView) rootView.findViewById(R.id.iv_happy_egg_panel_bg);
        titleImage = (ImageView) rootView.findViewById(R.id.iv_title_img);
        gotoTipsImage = (ImageView) rootView.findViewById(R.id.iv_goto_tips);
        gotoCritTimeImage = (ImageView) rootView.findViewById(R.id.iv_goto_crit_time);
        bottomBgImage = (ImageView) rootView.findViewById(R.id.happy_egg_bottom_bg);
        activityTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_activity_time_main);
        activityTimeTitleText = (TextView) rootView.findViewById(R.id.tv_activity_time_txt);
        activityTimeText = (TextView) rootView.findViewById(R.id.tv_activity_time);
        critTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_crit_time_main);
        // critTimeTitleText and critTimeText resolve the same id, so both size calls and the
        // countdown text all reach one view.
        critTimeTitleText = (TextView) rootView.findViewById(R.id.tv_crit_time);
        critTimeText = (TextView) rootView.findViewById(R.id.tv_crit_time);
        rewardPoolLayout = (RelativeLayout) rootView.findViewById(R.id.rl_reward_pool_main);
        rewardRecycleView = (HappyEggRewardRecycleView) rootView.findViewById(R.id.herrv_reward_view);
        openEggPanelLayout = (LinearLayout) rootView.findViewById(R.id.ll_open_egg_panel);
        smashToolsInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_smash_egg_tools_info_main);
        goldHummerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gold_hummer_main);
        goldHummerCountText = (TextView) rootView.findViewById(R.id.tv_gold_hummer_count);
        refreshRewardPoolToolsLayout = (LinearLayout) rootView.findViewById(R.id.ll_refresh_reward_pool_tools_main);
        refreshGoldHummerCountText = (TextView) rootView.findViewById(R.id.tv_refresh_reward_pool_gold_hummer_count);
        forceRefreshBtn = (ImageView) rootView.findViewById(R.id.iv_force_refresh_btn);
        forceRefreshRemainText = (TextView) rootView.findViewById(R.id.tv_force_refresh_remain_count_main);
        openEggLayout = (LinearLayout) rootView.findViewById(R.id.ll_open_egg_main);
        eggImage1 = (ImageView) rootView.findViewById(R.id.iv_egg1);
        eggImage2 = (ImageView) rootView.findViewById(R.id.iv_egg2);
        eggImage3 = (ImageView) rootView.findViewById(R.id.iv_egg3);
        eggImage4 = (ImageView) rootView.findViewById(R.id.iv_egg4);
        eggImage5 = (ImageView) rootView.findViewById(R.id.iv_egg5);
        eggImage6 = (ImageView) rootView.findViewById(R.id.iv_egg6);
        eggDistinctView1 = rootView.findViewById(R.id.v_egg_distinct1);
        eggDistinctView2 = rootView.findViewById(R.id.v_egg_distinct2);
        eggDistinctView3 = rootView.findViewById(R.id.v_egg_distinct3);
        eggDistinctView4 = rootView.findViewById(R.id.v_egg_distinct4);
        autoRefreshTipsText = (TextView) rootView.findViewById(R.id.tv_auto_refresh_tips);
        animWebView = (CommonAnimationWebView) rootView.findViewById(R.id.cawe_happy_egg_anim);
        // These three need the views found above: the recycler, the animation view and the six egg
        // images.
        initRecycleView();
        initAnimView();
        initEggItems();
    }

    /**
     * 显示界面
     */
    public void showWithState(HappyEggInfo tempData) {
        // tempData must be non-null because bindEggData reads its fields directly; the base view
        // is shown before the data is bound.
        LogUtils.info(TAG, "(showView) ");
        super.showView();
        bindEggData(tempData);
    }

    @Override
    public void hideView() {
        LogUtils.info(TAG, "(hideView) ");
        // hideTipsView builds the tips view first if it does not exist. The countdown is cancelled
        // rather than released, so a later startCritTime can start a new one, and the reward list
        // returns to its first item for the next show.
        hideCritTimeView();
        hideTipsView();
        cancelCountDown();
        scrollRewardListToTop();
        super.hideView();
    }

    /**
     * 初始化轮播
     */
    private void initRecycleView() {
        rewardRecycleView.setBelongUIName(uiName);
    }

    private void initAnimView() {
        animWebView.setCallback(new CommonAnimationWebView.AnimationCallback() {
            // openEggResult is read when the animation finishes, not when the callback is
            // registered, so it holds the latest successful open.
            @Override
            public void onFinished() {
                dealAfterOpenEggSuccAnim(openEggResult);
            }
        });
    }

    private void initEggItems() {
        // Example: i = 2 pairs eggImage3 with index 2 and egg id 3. The bound of six matches the
        // six egg image fields, so every item gets a view.
        for (int i = 0; i < 6; i++) {
            HappyEggEggItem eggItem = new HappyEggEggItem();
            ImageView eggView = null;
            if (i == 0) {
                eggView = eggImage1;
            } else if (i == 1) {
                eggView = eggImage2;
            } else if (i == 2) {
                eggView = eggImage3;
            } else if (i == 3) {
                eggView = eggImage4;
            } else if (i == 4) {
                eggView = eggImage5;
            } else if (i == 5) {
                eggView = eggImage6;
            }
            eggItem.setEggView(eggView);
            eggItem.setIndex(i);
            eggItem.setEggId(i + 1);
            eggItems.add(eggItem);
        }
    }

    private void applyImages() {
        LogUtils.debug(TAG, "(setImageDrawable) ");
        bottomBgImage.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.img_zajindanbgxia));
        titleImage.setImageDrawable(DrawableUtils.loadStateDrawable(uiName, R.drawable.img_zajindanbt, R.drawable.img_zajindanbt));
        gotoTipsImage.setImageDrawable(DrawableUtils.loadStateDrawable(uiName, R.drawable.btn_zjdguize, R.drawable.btn_zjdguize));
        gotoCritTimeImage.setImageDrawable(DrawableUtils.loadStateDrawable(uiName, R.drawable.btn_baojiske, R.drawable.btn_baojiske));
        panelContainer.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.img_zajindanbg1));
        panelBgImage.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.img_zajindanbg));
        openEggPanelLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.bg_zajindanbg2));
        goldHummerLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.bg_yongyoucz));
        refreshRewardPoolToolsLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.bg_shuaxincz));
        forceRefreshBtn.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_shuaxin));
        // All six eggs start with the openable drawable; refreshEggStatus later swaps in the
        // disabled one for eggs the server marks as not openable.
        eggImage1.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
        eggImage2.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
        eggImage3.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
        eggImage4.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
        eggImage5.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
        eggImage6.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
    }

    private void bindClickListeners() {
        // Setting a listener makes the panel clickable, so taps on its background stop at the
        // panel instead of reaching the views behind it.
        panelLayout.setOnClickListener(this);
        gotoTipsImage.setOnClickListener(this);
        gotoCritTimeImage.setOnClickListener(this);
        forceRefreshBtn.setOnClickListener(this);
        eggImage1.setOnClickListener(this);
        eggImage2.setOnClickListener(this);
        eggImage3.setOnClickListener(this);
        eggImage4.setOnClickListener(this);
        eggImage5.setOnClickListener(this);
        eggImage6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil.isFastClick reports as too quick are dropped before any branch runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_main) {
            LogUtils.info(TAG, "(onClick) ll_happy_egg_main");
        } else if (id == R.id.iv_goto_tips) {   //活动的规则
            showTipsView();
        } else if (id == R.id.iv_goto_crit_time)//暴击时刻
        {
            gotoCritTimeView();
        } else if (id == R.id.iv_force_refresh_btn)//请求刷新奖池
        {
            forceRefreshRewardList();
        } else if (id == R.id.iv_egg1) {
            onEggItemClick(0);
        } else if (id == R.id.iv_egg2) {
            onEggItemClick(1);
        } else if (id == R.id.iv_egg3) {
            onEggItemClick(2);
        } else if (id == R.id.iv_egg4) {
            onEggItemClick(3);
        } else if (id == R.id.iv_egg5) {
            onEggItemClick(4);
        } else if (id == R.id.iv_egg6) {
            onEggItemClick(5);
        }
    }

    private void showTipsView() {
        LogUtils.info(TAG, "(showTipsView) ");
        // The tips text comes from eggData, or an empty string before any data is bound.
        initTipsView();
        if (tipsView != null) {
            tipsView.show(getTipsContent());
        }
    }

    private void hideTipsView() {
        LogUtils.info(TAG, "(hideTipsView) ");
        initTipsView();
        if (tipsView != null) {
            tipsView.hideView();
        }
    }

    private void closeTipsView() {
        LogUtils.info(TAG, "(closeTipsView) ");
    }

    private void gotoCritTimeView() {
        LogUtils.info(TAG, "(gotoCritTimeView) ");
        // The crit-time panel is not opened here; it appears only after the host delivers data to
        // onCritTimeDataNotify with isRefresh false.
        requestCritTimeData();
    }

    private int getCurrentGoldHummerCount() {
        // These three getters read zero while eggData is null, which makes both the refresh check
        // and the open check fail locally with a toast.
        return eggData == null ? 0 : eggData.goldHummerCount;
    }

    private int getForceRefreshCoast() {
        return eggData == null ? 0 : eggData.refreshCost;
    }

    private int getLeftForceRefreshCount() {
        return eggData == null ? 0 : eggData.leftRefreshCount;
    }

    private void forceRefreshRewardList() {
        // The remaining-chance check takes priority over the hammer check. Example: 0 chances and
        // 0 hammers shows only the limit toast; 2 chances, 3 hammers and a cost of 5 shows the
        // hammer toast; a cost of 0 always passes.
        int currentHammerCount = getCurrentGoldHummerCount();
        int needHammerCount = getForceRefreshCoast();
        // Equality passes: 5 hammers against a cost of 5 counts as enough.
        boolean isHammerEnough = currentHammerCount >= needHammerCount;
        int leftRefreshCount = getLeftForceRefreshCount();
        boolean isRefreshChanceEnough = leftRefreshCount > 0;
        LogUtils.info(TAG, "(forceRefreshRewardList) hasEnoughGoldHummer:" + isHammerEnough + "_hasRefreshChance:" + isRefreshChanceEnough);
        if (!isRefreshChanceEnough) {
            showRefreshLimitToast();
        } else if (isHammerEnough) {
            requestRefreshEggState();
        } else {
            showNotEnoughHammerToast();
        }
    }


    private void requestRefreshEggState() {
        LogUtils.debug(TAG, "(requestHappyEggRefreshEggState) ");
        if (callback != null) {
            // The loading dialog shown here is dismissed in onRefreshEggStateReturn.
            AlertDialogUtil.getInstance().showLoading();
            callback.requestRefreshEggState();
        }
    }

    private void showNotEnoughHammerToast() {
        LogUtils.debug(TAG, "(showForceRefreshGoldHummerNotEnoughToast) ");
        // Uses the application context for the toast rather than the view's context.
        SystemNotification.showToast(context.getApplicationContext(), "您当前拥有的金锤子数量不足");
    }

    private void showRefreshLimitToast() {
        LogUtils.debug(TAG, "(showForceRefreshHaveNotChangeToast) ");
        SystemNotification.showToast(context.getApplicationContext(), "刷新次数已上限");
    }

    private void showActivityEndDialog() {
        // Reached from dealErrorCode for the activity-over code, right before the view hides
        // itself.
        LogUtils.debug(TAG, "(showActivityEndDlg) ");
        AlertDialogUtil.getInstance().enqueueDialog(new HappyEggActivityEndDialog()
                , AlertDialogUtil.AlertDialogType.CommonQueue);
    }

    private void onEggItemClick(int itemIndex) {
        LogUtils.info(TAG, "(onEggsItemClick) index:" + itemIndex);
        // Indexes past the list are ignored. Only one hammer is required locally; the server's
        // reply decides the real outcome, and its code is handled in onOpenEggResultReturn.
        if (eggItems != null && eggItems.size() > itemIndex) {
            int hummerCount = getCurrentGoldHummerCount();
            boolean isEnough = hummerCount >= 1;
            if (isEnough) {
                int eggID = getEggIdByIndex(itemIndex);
                requestOpenEgg(eggID);
            } else {
                showNotEnoughHammerToast();
            }
        }
    }

    private int getEggIdByIndex(int itemIndex) {
        // Returns -1 for an out-of-range index; onEggItemClick checks the range first, so -1 never
        // reaches requestOpenEgg from there.
        if (eggItems != null && eggItems.size() > itemIndex) {
            return eggItems.get(itemIndex).getEggId();
        }
        return -1;
    }

    private ImageView getEggViewByEggId(int eggID) {
        ImageView eggView = null;
        // Linear scan for the first item with the given id; null when none matches.
        if (eggItems != null && eggItems.size() > 0) {
            for (int i = 0; i < eggItems.size(); i++) {
                HappyEggEggItem eggItem = eggItems.get(i);
                if (eggItem.getEggId() == eggID) {
                    eggView = eggItem.getEggView();
                    break;
                }
            }
        }
        LogUtils.debug(TAG, "(getEggViewByEggId) eggView:" + eggView);
        return eggView;
    }

    private void requestOpenEgg(int eggID) {
        LogUtils.info(TAG, "(requestOpenEggMsg) ");
        if (callback != null) {
            // On success the loading dialog stays up through the animation and is dismissed in
            // dealAfterOpenEggSuccAnim; on failure onOpenEggResultReturn dismisses it.
            AlertDialogUtil.getInstance().showLoading();
            callback.requestOpenEgg(eggID);
        }
    }

    private void changeEggStatus(boolean toCanOpen, ImageView eggView) {
        LogUtils.info(TAG, "(changeEggStatus) toCanOpen:" + toCanOpen);
        // A null view is passed on and ignored by both setters, which is how egg ids with no
        // matching item are skipped.
        if (toCanOpen) {
            setEggToCanOpenStatus(eggView);
        } else {
            setEggToCanNotOpen(eggView);
        }
    }

    private void changeAllEggToCanSmash() {
        LogUtils.info(TAG, "(changeTotalEggToCanSmash) ");
        // Makes every egg clickable with the normal drawable, skipping items without a view.
        if (eggItems != null && eggItems.size() > 0) {
            for (int i = 0; i < eggItems.size(); i++) {
                HappyEggEggItem egg = eggItems.get(i);
                ImageView eggView = egg.getEggView();
                if (eggView != null) {
                    changeEggStatus(true, eggView);
                }
            }
        }
    }


    private void setEggToCanOpenStatus(ImageView eggImg) {
        if (eggImg != null) {
            // Clicks are switched back on because setEggToCanNotOpen turned them off, and an
            // unclickable view does not deliver taps to onClick.
            eggImg.setClickable(true);
            eggImg.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindan));
        }
    }


    private void setEggToCanNotOpen(ImageView eggImg) {
        if (eggImg != null) {
            // With clicking off, taps on an opened egg never reach onClick, so no open request is
            // sent for it.
            eggImg.setClickable(false);
            eggImg.setImageDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.btn_huanlejindandisable));
        }
    }


    /**
     * 金蛋数据绑定到ui上面
     */
    public void bindEggData(HappyEggInfo tempData) {
        // eggData is stored first so every later read, including refreshEventUI and the click
        // checks, sees this snapshot. Server times are in seconds; multiplying by 1000L does the
        // math in long. Example: an end time of 90 becomes 90000 ms.
        eggData = tempData;
        refreshActivityTimeUI(tempData.activityStartTime * 1000L, tempData.activityEndTime * 1000L);
        refreshCritTimeUI(tempData.hasCritTime(), tempData.critTimeEndTime * 1000L);
        // hasCritTime chooses between the crit-time reward list and the normal one.
        refreshRewardListUI(tempData.hasCritTime(), tempData.eventType, tempData.rewardList, tempData.critTimeRewardList);
        refreshGoldHummerCount(tempData.goldHummerCount);
        refreshForceRefreshCost(tempData.refreshCost);
        refreshLeftForceRefreshCount(tempData.leftRefreshCount, tempData.totalRefreshCount);
        refreshEggStatus(tempData.eggStates);
    }

    private String getTipsContent() {
        return eggData != null ? eggData.tipsContent : "";
    }

    /**
     * 刷新活动时间
     */
    private void refreshActivityTimeUI(long activityStartTime, long activityEndTime) {
        LogUtils.debug(TAG, "(refreshActivityTimeUI) activityStartTime:" + activityStartTime + "_activityEndTime:" + activityEndTime);
        // DateUtil.format declares ParseException; on failure the previous text stays and the
        // error is logged. Both dates are formatted as month and day and joined with a hyphen.
        try {
            String startTime = DateUtil.format(activityStartTime, "MM月dd日");
            String endTime = DateUtil.format(activityEndTime, "MM月dd日");
            activityTimeText.setText(startTime + "-" + endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.error(TAG, "(refreshActivityTimeUI) error:" + e.getLocalizedMessage());
        }
    }


    /**
     * 刷新暴击时间
     *
     * @param hasCritTime     当前是否出于暴击时间
     * @param critTimeEndTime 若有暴击时间则有结束值
     */
    private void refreshCritTimeUI(boolean hasCritTime, long critTimeEndTime) {
        LogUtils.debug(TAG, "(refreshCritTimeUI) hasCritTime:" + hasCritTime + "_critTimeEndTime:" + critTimeEndTime);
        // While crit time is active the countdown restarts from the new end; otherwise the end is
        // zeroed in eggData, the row hidden and any countdown cancelled.
        if (hasCritTime) {
            startCritTime(critTimeEndTime);
        } else {
            resetCritTimeUI();
        }
    }

    private long getLeftDownTime(long critTimeEndTime) {
        // The server clock is read in seconds and scaled by 1000L before the subtraction, while
        // critTimeEndTime is already in milliseconds. Example: end 120000 and server time 100
        // leave 20000 ms; an end already past gives a negative result.
        int currentTimeMils = ServiceLocator.getInstance().getService(PlayerModel2.class).getServerTime(); // 秒
        long leftTime = critTimeEndTime - (currentTimeMils * 1000L);
        Log.d(TAG, "getLeftDownTime: critTimeEndTime:" + critTimeEndTime + "_currentTime:" + currentTimeMils + "_leftTime:" + leftTime);
        return leftTime;
    }


    private void refreshCountDownText(String leftTime) {
        LogUtils.debug(TAG, "(refreshUIByLeftTime) leftTime:" + leftTime);
        // Called on each timer tick with the string the timer formats.
        if (critTimeText != null) {
            critTimeText.setText(leftTime);
        }
    }

    private void startHappyEggCountDown(long restTime) {
        LogUtils.debug(TAG, "(startHappyEggCountDownTimer) restTime:" + restTime);
        // One extra second is added to the length, so 20000 ms remaining runs a 21000 ms timer
        // ticking every 1000 ms. Each call creates a new timer and overwrites the field, so a
        // running one must be cancelled first, as startCritTime does.
        countDownTimer = new HappyEggCountDownTimer(restTime + SECOND_MILLIS, SECOND_MILLIS);
        countDownTimer.setCallback(countDownCallback);
        countDownTimer.start();
    }

    private void cancelCountDown() {
        // Stops ticking but keeps the object; destroyView uses releaseCountDown instead.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void showCritTimeUI() {
        LogUtils.debug(TAG, "(showCritTimeUI) ");
        critTimeLayout.setVisibility(View.VISIBLE);
    }

    private void hideCritTimeUI() {
        LogUtils.debug(TAG, "(hideCritTimeUI) ");
        // INVISIBLE keeps the row's space in the layout, so the elements positioned below it do
        // not shift.
        critTimeLayout.setVisibility(View.INVISIBLE);
    }



    /**
     * 刷新奖池列表
     */
    private void refreshRewardListUI(boolean isCritTime, HappyEventType type, List<CReward> rewardList, List<CReward> critTimeRewardList) {
        LogUtils.debug(TAG, "(refreshRewardListUI) hasCritTime:" + isCritTime);
        if (rewardRecycleView != null) {
            // The event type, whose titleRewardReceived flag other methods set, is passed along
            // with whichever list applies.
            rewardRecycleView.refreshData(type, isCritTime ? critTimeRewardList : rewardList);
        }
    }

    private void refreshEventUI() {
        // Rebuilds the reward list from the cached snapshot; does nothing before the first bind.
        if (eggData != null) {
            refreshRewardListUI(eggData.hasCritTime(), eggData.eventType, eggData.rewardList, eggData.critTimeRewardList);
        }
    }

    /**
     * 刷新用有的金锤子数量
     */
    private void refreshGoldHummerCount(int count) {
        LogUtils.debug(TAG, "(refreshGoldHummerCount) count:" + count);
        String str = "";
        // Counts above 9999 show as 9999+. Example: 12000 shows 9999+, while 42 shows 42.
        if (count > 9999) {
            str = "9999+";
        } else {
            str += count;
        }
        goldHummerCountText.setText(str);
    }

    /**
     * 刷新刷新一次奖池需要消耗的金锤子个数
     */
    private void refreshForceRefreshCost(int coast) {
        LogUtils.debug(TAG, "(refreshForceRefreshCoast) count:" + coast);
        String str = "";
        // Costs above 99 are clamped to 99 with no plus sign, so 150 shows 99.
        if (coast > 99) {
            str = "99";
        } else {
            str += coast;
        }
        refreshGoldHummerCountText.setText(str);
    }

    /**
     * 刷新刷新奖池时剩余的可用次数
     */
    private void refreshLeftForceRefreshCount(int remainCount, int totalCount) {
        LogUtils.debug(TAG, "(refreshLeftForceRefreshCount) leftForceRefreshCount:" + remainCount + "_totalForceRefreshCount:" + totalCount);
        String leftCountStr = "";
        // Each number is clamped to 99 on its own. Example: 3 left of 120 total shows 3/99 after
        // the label.
        if (remainCount > 99) {
            leftCountStr = "99";
        } else {
            leftCountStr += remainCount;
        }
        String totalCountStr = "";
        if (totalCount > 99) {
            totalCountStr = "99";
        } else {
            totalCountStr += totalCount;
        }
        String str = "可刷新次数 : " + leftCountStr + "/" + totalCountStr;
        forceRefreshRemainText.setText(str);
    }

    /**
     * 刷新所有蛋的状态
     */
    private void refreshEggStatus(HashMap<Integer, Integer> egg_map) {
        LogUtils.debug(TAG, "(refreshEggStatus) m_egg_state:" + egg_map);
        // Only ids present in the map are updated, and eggs missing from it keep their current
        // look. Ids with no matching item resolve to a null view that the setters skip. A null or
        // empty map leaves every egg unchanged and logs an error.
        // HappyGoldenEggStateEnum.eggCanOpen decides from each state value.
        if (egg_map != null && egg_map.size() > 0) {
            //未砸过的可以砸
            for (int eggID : egg_map.keySet()) {
                int state = egg_map.get(eggID);
                changeEggStatus(HappyGoldenEggStateEnum.eggCanOpen(state), findEggViewById(eggID));
            }
        } else {
            LogUtils.error(TAG, "(refreshEggStatus) m_egg_state is null:" + egg_map);
        }
    }

    private ImageView findEggViewById(int eggID) {
        // Same search as getEggViewByEggId, done through isEggItemMatch; null when nothing
        // matches.
        if (eggItems != null && eggItems.size() > 0) {
            for (int i = 0; i < eggItems.size(); i++) {
                HappyEggEggItem eggItem = eggItems.get(i);
                if (isEggItemMatch(eggItem, eggID)) {
                    return eggItem.getEggView();
                }
            }
        }
        return null;
    }

    private boolean isEggItemMatch(HappyEggEggItem eggItem, int eggID) {
        return eggItem.getEggId() == eggID;
    }

    public void onRefreshEggStateReturn(RefreshEggStateResult notice) {
        LogUtils.info(TAG, "(onHappyEggRefreshEggStateReturn) ");
        // The snapshot is patched first so later checks see the new counts. The widgets are then
        // redrawn from the notice itself, even when resultCode reports an error, and loading is
        // dismissed before the code is handled.
        updateStateFromRefresh(notice);
        refreshGoldHummerCount(notice.goldHummerCount);
        refreshLeftForceRefreshCount(notice.leftRefreshCount, notice.totalRefreshCount);
        refreshForceRefreshCost(notice.refreshCost);
        refreshEggStatus(notice.eggStates);
        AlertDialogUtil.getInstance().dismissLoading();
        dealErrorCode(notice.resultCode);
    }

    public void onOpenEggResultReturn(int eggID, OpenEggResult notice) {
        // The snapshot is patched before refreshEventUI so a titleRewardReceived flag in this
        // result shows in the reward list.
        updateStateFromOpenEgg(notice);
        int resultCode = notice.resultCode;
        LogUtils.info(TAG, "(onNotifyOpenEggResultReturn) eggId:" + eggID + "_resultCode:" + resultCode);
        //刷新蛋的状态
        refreshEggStatus(notice.eggStates);
        //刷新金锤子
        refreshGoldHummerCount(notice.goldHummerCount);
        //刷新刷新奖池的剩余刷新次数
        refreshLeftForceRefreshCount(notice.leftRefreshCount, notice.totalRefreshCount);
        //刷新刷新一次奖池需要消耗的金锤子个数
        refreshForceRefreshCost(notice.refreshCost);

        refreshEventUI();

        // On success the loading dialog stays until the animation ends; on any other code it is
        // dismissed now. dealErrorCode does nothing for the success code.
        if (resultCode == HappyGoldenEggErrorCodeEnum.HGEEC_Success.ordinal()) {
            playOpenEggSuccAnim(eggID, notice);
        } else {
            AlertDialogUtil.getInstance().dismissLoading();
        }
        //错误code处理
        dealErrorCode(notice.resultCode);
    }

    //动画
    private void playOpenEggSuccAnim(int eggID, OpenEggResult returnMsg) {
        LogUtils.debug(TAG, "(exeOpenEggSuccAnim) eggId:" + eggID);
        // The web view is hidden before the new page is shown, and the result is stored before
        // showUrl so the finish callback reads this open's result.
        animWebView.hideView();
        this.openEggResult = returnMsg;
        playOpenEggAnim();
    }

    private void playOpenEggAnim() {
        animWebView.showUrl(eggAnimUrl);
    }

    private void dealAfterOpenEggSuccAnim(OpenEggResult notice) {
        LogUtils.debug(TAG, "(dealAfterOpenEggSuccAnim) ");
        //关闭loading
        AlertDialogUtil.getInstance().dismissLoading();
        //弹出奖励结果对话框
        if (notice != null) {
            showOpenEggRewardDialog(notice);
        }
    }

    private void showOpenEggRewardDialog(OpenEggResult openEggResultData) {
        LogUtils.info(TAG, "(showOpenEggRewardDialog) ");
        AlertDialogUtil.getInstance().showDialog(new HappyEggOpenEggRewardDialog(context, openEggResultData, uiName));
    }

    public void destroyView() {
        LogUtils.debug(TAG, "(destroyView) ");
        // The callback is cleared first, so any request triggered during teardown sends nothing.
        // After that the timer is released, this view leaves its parent, the tips and crit panels
        // are destroyed if they were ever created, and the animation view's callback is cleared.
        setCallback(null);
        releaseCountDown();
        detachFromParent();
        destroyTipsView();
        destroyCritTimeView();
        destroyAnimView();
    }

    private void releaseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.release();
        }
    }


    /**
     * 开始暴击时间
     *
     * @param critTimeEndTime 暴击时间结束时间
     */
    public void startCritTime(long critTimeEndTime) {
        // getLeftDownTime is called once for the log and again for the timer, so the two values
        // can differ if the server time advances in between. The old countdown is cancelled first
        // so only one timer writes the text.
        LogUtils.debug(TAG, "(startCritTime) critTimeEndTime:" + critTimeEndTime + "_leftDownTime:" + getLeftDownTime(critTimeEndTime));
        cancelCountDown();
        startHappyEggCountDown(getLeftDownTime(critTimeEndTime));
        showCritTimeUI();
    }

    /**
     * 暴击时间处理
     *
     * @param notice 暴击时间状态变化通知
     */
    public void onCritTimeStatusChange(CritTimeStatusNotice notice) {
        LogUtils.debug(TAG, "(onNotifyHappyEggCritTimeStatusChange) ");
        // The raw end time in seconds is stored first so eggData matches the notice before
        // refreshEventUI reads eggData.hasCritTime(); the UI call gets the value converted to
        // milliseconds.
        updateCritTimeStatus(notice);
        refreshCritTimeUI(notice.hasCritTime(), notice.critTimeEndTime * 1000L);
        refreshEventUI();
    }

    public void resetCritTimeUI() {
        // Zeroing the stored end time keeps the snapshot in step with the hidden row.
        setCritTimeEnd(0);
        hideCritTimeUI();
        cancelCountDown();
    }

    private void initTipsView() {
        LogUtils.debug(TAG, "(initTipsView) ");
        if (tipsView == null) {
            // Receives the scale computed at construction, so the tips panel is sized with the
            // same factor as this view.
            tipsView = new HappyEggTipsView(uiName, context, this, scale);
        }
    }

    private void destroyTipsView() {
        LogUtils.debug(TAG, "(destroyTipsView) ");
        if (tipsView != null)
            tipsView.destroy();
    }


    private void requestCritTimeData() {
        LogUtils.debug(TAG, "(requestCritTimeData) ");
        if (callback != null) {
            AlertDialogUtil.getInstance().showLoading();
            callback.requestCritTimeData();
        }
    }


    public void showCritTimeView(CritTimeData content) {
        LogUtils.info(TAG, "(showCritTimeView) ");
        initCritTimeView();
        if (critTimeView != null) {
            critTimeView.show(content);
        }
    }

    private void hideCritTimeView() {
        LogUtils.info(TAG, "(hideCritTimeView) ");
        if (critTimeView != null) {
            critTimeView.hideView();
        }
    }


    private void initCritTimeView() {
        LogUtils.debug(TAG, "(initCritTimeView) ");
        if (critTimeView == null) {
            // The callback is attached only when the panel is first created; later calls reuse
            // that instance.
            critTimeView = new HappyEggCritTimeView(uiName, context, this, scale);
            critTimeView.setCallback(critTimeCallback);
        }
    }

    private void requestRefreshCritTimeView() {
        LogUtils.debug(TAG, "(requestRefreshCritTimeView) ");
        if (callback != null) {
            AlertDialogUtil.getInstance().showLoading();
            callback.requestRefreshCritTimeView();
        }
    }

    private void gotoCritTimeRoom(int roomId, int roomType) {
        LogUtils.debug(TAG, "(gotoCritTimeRoom) roomId:" + roomId + "_roomType:" + roomType);
        // Unlike the other requests, no loading dialog is shown before going to the room.
        if (callback != null) {
            callback.gotoCritTimeRoom(roomId, roomType);
        }
    }

    public void onCritTimeDataNotify(boolean isRefresh, CritTimeData notice) {
        int resultCode = notice.resultCode;
        LogUtils.debug(TAG, "(onNotifyCritTimeData) resultCode:" + resultCode);
        //错误处理
        if (resultCode != HappyGoldenEggErrorCodeEnum.HGEEC_ActivityOver.ordinal()) {
            if (isRefresh) {
                refreshCritTimeView(notice);
            } else {
                showCritTimeView(notice);
            }
        }
        dealErrorCode(resultCode);
    }

    public void refreshCritTimeView(CritTimeData content) {
        LogUtils.info(TAG, "(refreshCritTimeView) ");
        // Data that arrives while the panel is closed or not yet created is dropped.
        if (critTimeView != null && critTimeView.isShowing()) {
            critTimeView.refresh(content);
        }
    }


    private void dealErrorCode(int resultCode) {
        LogUtils.debug(TAG, "(dealErrorCode) resultCode:" + resultCode);
        // Codes are compared with enum ordinals, so the declaration order of
        // HappyGoldenEggErrorCodeEnum must match the integer codes carried in the results.
        if (resultCode == HappyGoldenEggErrorCodeEnum.HGEEC_RefreshTimesNotEnough.ordinal()) {
            showRefreshLimitToast();
        } else if (resultCode == HappyGoldenEggErrorCodeEnum.HGEEC_HammerNotEnough.ordinal()) {
            showNotEnoughHammerToast();
        } else if (resultCode == HappyGoldenEggErrorCodeEnum.HGEEC_ActivityOver.ordinal()) {
            // Activity over: the end dialog is queued, this view hides itself, and the host is
            // then told through onActivityOver.
            showActivityEndDialog();
            hideView();
            notifyActivityOver();
        } else if (resultCode != HappyGoldenEggErrorCodeEnum.HGEEC_Success.ordinal()) {//如果不成功弹出通用的提示框
            SystemNotification.showCommonErrorToast(context);
        }
    }

    private void notifyActivityOver() {
        if (callback != null) {
            // Runs after hideView, so the host learns of the end once the panel is already hidden.
            callback.onActivityOver();
        }
    }

    private void destroyCritTimeView() {
        if (critTimeView != null) {
            critTimeView.destroy();
        }
    }

    /**
     * Bridges timer ticks to the crit-time text. onComplete only logs, so the crit row stays
     * visible with its last text until a status notice or reset hides it.
     */
    private HappyEggCountDownTimer.Callback countDownCallback = new HappyEggCountDownTimer.Callback() {

        @Override
        public void onTimeChanged(String leftTime) {
            LogUtils.debug(TAG, "(refreshUIByLeftTime) mCountDownTimerCallback leftTime:" + leftTime);
            refreshCountDownText(leftTime);
        }

        @Override
        public void onComplete() {
            LogUtils.debug(TAG, "(onDownTimerComplete) mCountDownTimerCallback");
        }
    };

    /**
     * Forwards the crit-time panel's refresh and room requests to the host through the matching
     * private methods, which check for a null callback.
     */
    private HappyEggCritTimeView.Callback critTimeCallback = new HappyEggCritTimeView.Callback() {
        @Override
        public void onRequestRefresh() {
            LogUtils.debug(TAG, "(requestRefreshCritTimeView) mCrittimeCallback");
            requestRefreshCritTimeView();

        }

        @Override
        public void onGotoRoom(int roomId, int roomType) {
            LogUtils.debug(TAG, "(gotoCritTimeRoom) mCrittimeCallback roomId:" + roomId + "_roomType:" + roomType);
            gotoCritTimeRoom(roomId, roomType);
        }
    };

    /**
     * 刷新重置UI
     */
    public void refreshAfterReset() {
        // Crit state is cleared in both snapshot and UI before the reward list is rebuilt from the
        // snapshot.
        resetCritTimeUI();
        refreshEventUI();
    }

    private void destroyAnimView() {
        if (animWebView != null) {
            animWebView.clearCallback();
        }
    }

    /**
     * 滚屏嘚归原
     */
    public void scrollRewardListToTop() {
        // Called from hideView so the next show starts at the first reward.
        if (rewardRecycleView != null) {
            rewardRecycleView.scrollToPosition(0);
        }
    }

    /**
     * 称号类型奖励被领取了
     */
    public void markTitleRewardGot(CEventHappyGoldenEggPublishNotice message) {
        // Sets the flag on the eventType object that refreshRewardListUI hands to the recycler;
        // does nothing before the first bind.
        if (eggData != null) {
            eggData.eventType.titleRewardReceived = true;
        }
    }

    public void onPublishNotice(CEventHappyGoldenEggPublishNotice message) {
        // Acts only when awardCount equals the ordinal of PNT_TitleReward; the flag is set before
        // the list is redrawn so the redraw sees it.
        if (message.awardCount == CEventHappyGoldenEggPublishNotice.PublishNoticeType.PNT_TitleReward.ordinal()) {
            markTitleRewardGot(message);
            refreshEventUI();
        }
    }


    private void updateStateFromRefresh(RefreshEggStateResult notice) {
        // Copies the scalar counts and keeps a reference to the notice's egg-state map; skipped
        // before the first bind.
        if (eggData != null) {
            eggData.goldHummerCount = notice.goldHummerCount;
            eggData.leftRefreshCount = notice.leftRefreshCount;
            eggData.totalRefreshCount = notice.totalRefreshCount;
            eggData.refreshCost = notice.refreshCost;
            eggData.eggStates = notice.eggStates;
        }
    }

    private void updateStateFromOpenEgg(OpenEggResult notice) {
        if (eggData != null) {
            eggData.eggStates = notice.eggStates;
            eggData.goldHummerCount = notice.goldHummerCount;
            // The title flag is only ever set to true here, never cleared by a result.
            if (notice.titleRewardReceived) {
                eggData.eventType.titleRewardReceived = true;
            }
            eggData.leftRefreshCount = notice.leftRefreshCount;
            eggData.totalRefreshCount = notice.totalRefreshCount;
            eggData.refreshCost = notice.refreshCost;
        }
    }

    private void updateCritTimeStatus(CritTimeStatusNotice notice) {
        setCritTimeEnd(notice.critTimeEndTime);
    }

    /**
     * Takes seconds, the unit the callers convert to milliseconds only when passing end times to
     * the UI.
     */
    private void setCritTimeEnd(int end) {
        if (eggData != null) {
            eggData.critTimeEndTime = end;
        }
    }



}
