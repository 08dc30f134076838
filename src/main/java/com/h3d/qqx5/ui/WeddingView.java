/*
 * Shows a timed wedding announcement from a layout that is inflated here but handed to the caller
 * through getRootView instead of being added to this view. setData chooses by weddingType. Type 1
 * shows both players and slides the man, woman and hand images in. Type 3 shows both players,
 * fades in a couple image and plays a local HTML animation in the web view. Any other type shows a
 * failure image. Every branch schedules notifyPlayFinish after a fixed delay, so setIMGTAG must be
 * called before setData, and the finish listener must be set before that delay runs out.
 */
package com.h3d.qqx5.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoLogicCallBack;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.voice.data.VoicePlayerInfo;
import com.h3d.qqx5.model.voice.data.WeddingInfo;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.h3d.qqx5.ui.view.WeddingBgImageView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tmgp.MGCForAndroid.R;

public class WeddingView extends RelativeLayout {

    public static interface OnPlayFinishListener {
        void onFinish();
    }

    private static final String TAG = "WeddingView";
    /**
     * setData compares these against WeddingInfo.weddingType; a value of 2, or any other value not
     * listed here, takes the failure branch.
     */
    private static final int TYPE_BASIC = 1;// 初级婚礼
    private static final int TYPE_ADVANCED = 3; // 高级婚礼
    private WeddingBgImageView bgImage;
    private RelativeLayout contentLayout;
    private FrameLayout lowContainer;
    private FrameLayout leftCircle; // 圆-左边
    private FrameLayout rightCircle; // 圆-右边
    private ImageView personImage; // 人
    private ImageView titleImage; // 主题
    private ImageView failImage;
    private NoneTouchWebViewNew webView;
    private ImageView manImage; // 男人物
    private ImageView womanImage; // 女人物
    private ImageView handImage; // 手
    private ImageView heartImage; // 心形
    private CommonAnchorPortraitView portraitViewOne;
    private CommonAnchorPortraitView portraitViewTwo; // 头像
    private TextView nameViewOne; // 名字
    private TextView nameViewTwo; // 名字

    private AnimatorSet animatorSet;
    private VideoModel videoService;

    private View inflatedView;
    /**
     * Delay in milliseconds before forceCompleteRunnable hides the web view; it is read each time
     * scheduleH5Timeout posts the runnable.
     */
    private int h5TimeoutMillis = 10000;
    /**
     * Passed with each drawable id to DrawableUtils.loadDrawable in setData, so setIMGTAG must be
     * called before setData to take effect.
     */
    private String imageTag = "";

    public void setIMGTAG(String tag) {
        imageTag = tag;
    }

    public WeddingView(Context context) {
        this(context, null);
    }

    public WeddingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeddingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stored before initView because startWeddingAnimation later reads the display metrics
        // through it.
        mContext = context;
        initView(mContext);

    }

    /**
     * Detaches the inflated layout from whatever parent holds it and returns it, so a caller can
     * attach the same content to a new container. This view never holds it as a child.
     */
    @Override
    public View getRootView() {
        ViewGroup parent = (ViewGroup) inflatedView.getParent();
        if (parent != null) {

            parent.removeView(inflatedView);
        }
        return inflatedView;
    }

    private Context mContext;

    private void initView(final Context context) {


        // Looked up once here; bindPlayer uses it to build head image URLs.
        videoService = ServiceLocator.getInstance().getService(VideoModel.class);
        Context ApplicationContext = context.getApplicationContext();
        // Inflated with the application context and no parent, so these views stay outside this
        // RelativeLayout until getRootView hands them out.
        inflatedView = View.inflate(ApplicationContext, R.layout.wedding_layout, null);
        bgImage = (WeddingBgImageView) inflatedView.findViewById(R.id.wedding_bg);
        contentLayout = (RelativeLayout) inflatedView.findViewById(R.id.rl);
        leftCircle = (FrameLayout) inflatedView.findViewById(R.id.fl_circle_left);
        rightCircle = (FrameLayout) inflatedView.findViewById(R.id.fl_circle_right);
        personImage = (ImageView) inflatedView.findViewById(R.id.wedding_person);
        lowContainer = (FrameLayout) inflatedView.findViewById(R.id.fl_low_container);
        titleImage = (ImageView) inflatedView.findViewById(R.id.iv_wedding_title);
        failImage = (ImageView) inflatedView.findViewById(R.id.iv_fail);

        webView = (NoneTouchWebViewNew) inflatedView.findViewById(R.id.ntwv);

        // content
        portraitViewOne = (CommonAnchorPortraitView) inflatedView.findViewById(R.id.cpv_wedding_one);
        portraitViewTwo = (CommonAnchorPortraitView) inflatedView.findViewById(R.id.cpv_wedding_two);
        nameViewOne = (TextView) inflatedView.findViewById(R.id.tv_name_one);
        nameViewTwo = (TextView) inflatedView.findViewById(R.id.tv_name_two);
        manImage = (ImageView) inflatedView.findViewById(R.id.iv_man);
        womanImage = (ImageView) inflatedView.findViewById(R.id.iv_woman);
        handImage = (ImageView) inflatedView.findViewById(R.id.iv_hand);
        heartImage = (ImageView) inflatedView.findViewById(R.id.iv_heart);


        // 初始化Webview
        initWebView();
    }

    public void setData(WeddingInfo data) {
        // Read before the try block, so null data throws to the caller instead of taking the 100
        // ms finish path.
        long specialWeddingId = data.weddingType;
        try {

            // Basic wedding: it shows the portraits and the low container instead of the couple
            // image, runs the slide-in animation, and notifies finish 4000 ms later.
            if (specialWeddingId == TYPE_BASIC) {
                showPlayers(data);
                lowContainer.setVisibility(View.VISIBLE);
                personImage.setVisibility(View.GONE);
                bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bgImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.bg_hunlidij));
                titleImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_dijihunlizhuci));
                startWeddingAnimation();
                postDelayedFinish(4000);
            } else if (specialWeddingId == TYPE_ADVANCED) {
                showPlayers(data);
                bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bgImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.bg_hunligj));
                lowContainer.setVisibility(View.GONE);
                personImage.setVisibility(View.VISIBLE);
                personImage.setImageResource(R.drawable.bg_hunligjren);
                titleImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_gaojihunlizhuci));
                fadeInPerson();

                // The cast needs personImage to sit in a FrameLayout. With a match_parent width,
                // the +40 dp left and -40 dp right margins shift the image 40 dp right without
                // narrowing it.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) personImage.getLayoutParams();
                params.leftMargin = DensityUtil.dpToPx(40);
                params.rightMargin = DensityUtil.dpToPx(-40);
                params.topMargin = DensityUtil.dpToPx(13);
                params.bottomMargin = DensityUtil.dpToPx(20);
                personImage.setLayoutParams(params);

                showH5Animation("file:///android_asset/html/voice_wedding/wedding_doing/yuyinfj_hunlitx3j.html");
                // The listener is told after 6000 ms while the web view's own timeout is 10000 ms,
                // so the HTML animation may still be showing when finish fires.
                postDelayedFinish(6000);
            } else {
                // Unknown type: only the failure image is shown, over a translucent black
                // background, and finish is notified after 4000 ms.
                contentLayout.setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
                bgImage.setBackgroundColor(Color.parseColor("#80000000"));
                failImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_hunlishibaits));
                postDelayedFinish(4000);
            }
        } catch (Exception e) {
            // Any failure inside a branch, such as a null couple in showPlayers, still ends
            // playback after 100 ms, so the listener is not left waiting.
            postDelayedFinish(100);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if no listener has been set by the time the delayed call runs.
     */
    private void notifyPlayFinish() {
        if (playFinishListener != null) {

            playFinishListener.onFinish();
        }

    }

    /**
     * Each call posts a new anonymous runnable that no code here removes, so cancelAnimation does
     * not stop a pending finish notification.
     */
    private void postDelayedFinish(long delayMillis) {
        HandlerUtil.getInstance().postDelayed(delayMillis, new Runnable() {
            @Override
            public void run() {


                notifyPlayFinish();
            }
        });
    }

    /**
     * All three images are made half the screen wide and slide in together over 1000 ms at
     * constant speed. Example with a 1080 px wide screen: each image is 540 px wide, the man moves
     * from -540 px to 40 dp, and the woman and hand move from +540 px to -15 dp.
     */
    public void startWeddingAnimation() {

        DisplayMetrics dm = DensityUtil.getDisplayMetrics(mContext.getApplicationContext());
        int screenWidth = dm.widthPixels;

        RelativeLayout.LayoutParams man = (RelativeLayout.LayoutParams) manImage.getLayoutParams();
        RelativeLayout.LayoutParams woman = (RelativeLayout.LayoutParams) womanImage.getLayoutParams();
        RelativeLayout.LayoutParams hand = (RelativeLayout.LayoutParams) handImage.getLayoutParams();

        // addRule adds to the rules already in the layout params; the null checks skip any image
        // whose params are missing.
        if (man != null) {
            man.width = screenWidth / 2;
            man.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            manImage.setLayoutParams(man);
        }
        if (woman != null) {
            woman.width = screenWidth / 2;
            woman.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            womanImage.setLayoutParams(woman);
        }
        if (hand != null) {
            hand.width = screenWidth / 2;
            hand.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            handImage.setLayoutParams(hand);
        }

        ObjectAnimator manTranslationKF = ObjectAnimator.ofFloat(manImage, "translationX", new float[]{-screenWidth / 2, DensityUtil.dpToPx(40)});
        ObjectAnimator womanTranslationKF = ObjectAnimator.ofFloat(womanImage, "translationX", new float[]{screenWidth / 2, DensityUtil.dpToPx(-15)});
        ObjectAnimator handTranslationKF = ObjectAnimator.ofFloat(handImage, "translationX", new float[]{screenWidth / 2, DensityUtil.dpToPx(-15)});

        // The new set replaces the field, which cancelAnimation later uses to stop it.
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(manTranslationKF).with(womanTranslationKF).with(handTranslationKF);
        animatorSet.start();
    }

    private OnPlayFinishListener playFinishListener;

    /**
     * Shows the content area and hides the failure image before binding. data.couple must be
     * non-null, or setData's catch ends playback early.
     */
    private void showPlayers(WeddingInfo data) {
        contentLayout.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        VoicePlayerInfo playerInfoOne = data.couple.playerOne;
        VoicePlayerInfo playerInfoTwo = data.couple.playerTwo;
        bindPlayer(true, playerInfoOne, portraitViewOne, nameViewOne);
        bindPlayer(false, playerInfoTwo, portraitViewTwo, nameViewTwo);
    }

    /**
     * Animates alpha from 0 to 1 over 1000 ms. The animator is not stored, so cancelAnimation does
     * not stop it.
     */
    private void fadeInPerson() {
        ObjectAnimator manTranslationKF = ObjectAnimator.ofFloat(personImage, "alpha", new float[]{0, 1});
        manTranslationKF.setDuration(1000);
        manTranslationKF.start();
    }


    /**
     * The left and right cases differ only in which circle frame gets its background. The male
     * frame is used when sex matches SEX_Male's value; the female frame is used for any other sex
     * or a null player.
     */
    private void bindPlayer(boolean isLeft, VoicePlayerInfo playerInfo, CommonAnchorPortraitView cpvPortrait, TextView tvName) {
        if (isLeft) {
            if (playerInfo != null && playerInfo.sex == VideoLogicCallBack.PlayerSex.SEX_Male.value) {

                leftCircle.setBackgroundResource(R.drawable.img_hunlitouxiangnan);

            } else {
                leftCircle.setBackgroundResource(R.drawable.img_hunlitouxiangnv);
            }
        } else {
            if (playerInfo != null && playerInfo.sex == VideoLogicCallBack.PlayerSex.SEX_Male.value) {

                rightCircle.setBackgroundResource(R.drawable.img_hunlitouxiangnan);

            } else {
                rightCircle.setBackgroundResource(R.drawable.img_hunlitouxiangnv);
            }
        }
        // Without a head image the default portrait is shown and no iconUrl is built.
        if (playerInfo == null || !playerInfo.hasHeadImage) {
            cpvPortrait.setHeadDrawable(TAG, R.drawable.icon_morentouxiang);
        } else {
            // Both the head image id and its key come from playerId, and the video model turns
            // them into the URL loaded into the portrait.
            int headImageId = TimeUtil.getHeadImageId(playerInfo.playerId);
            String iconUrl = videoService.getHeadImageUrl(headImageId, TimeUtil.getHeadImageKey(playerInfo.playerId));
            cpvPortrait.loadHeadImage(TAG, DrawableLoader.getInstance(), iconUrl, false);
        }
        // A null player leaves the name unchanged, so a name from an earlier setData can remain.
        if (playerInfo != null) {
            tvName.setText(playerInfo.nickName);
        }
    }

    /**
     * Sets the web view up hidden, transparent and non-interactive, with JavaScript on; only
     * showH5Animation makes it visible.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setVisibility(View.GONE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setClickable(false);
        webView.setFocusable(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(3);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return false;
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.info(TAG, "wv_advertisement" + " shouldOverrideUrlLoading_url:" + url);

                HandlerUtil.getInstance().removeCallbacks(forceCompleteRunnable);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.debug(TAG, "wv_advertisement" + " onPageFinished:" + url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.debug(TAG, "wv_advertisement" + " onReceivedError:" + errorCode);
                view.loadData("", "text/html", "UTF-8");
            }
        });
    }

    /**
     * scheduleH5Timeout posts this after h5TimeoutMillis; it is removed when the page tries to
     * navigate.
     */
    Runnable forceCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.info(TAG, "wv_advertisement" + " shouldOverrideUrlLoading_url mForceComplateH5AnimationRunnable");

            // 10秒后强制结束动效
            hideH5Animation();

        }
    };

    public void setOnPlayFinishListener(OnPlayFinishListener onPlayFinishListener) {
        playFinishListener = onPlayFinishListener;
    }

    /**
     * Every call replaces an earlier pending timeout with a new one.
     */
    private void showH5Animation(String url) {
        LogUtils.debug(TAG, "wv_advertisement" + " showH5Animation:" + url);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        // Scheduled after loading starts, so the countdown runs from the load request, not from
        // the page finishing.
        scheduleH5Timeout();

    }

    /**
     * Loading about:blank stops the page's content before the view is hidden. resetH5Animation
     * does the same, and neither one touches the pending timeout.
     */
    public void hideH5Animation() {
        webView.loadUrl("about:blank");
        webView.setVisibility(View.GONE);
    }

    private void scheduleH5Timeout() {
        // Removing first keeps at most one timeout pending at a time.
        HandlerUtil.getInstance().removeCallbacks(forceCompleteRunnable);
        HandlerUtil.getInstance().postDelayed(h5TimeoutMillis, forceCompleteRunnable);
    }

    public void resetH5Animation() {

        webView.loadUrl("about:blank");
        webView.setVisibility(GONE);

    }

    /**
     * Stops only the slide-in set and clears the field, so a second call does nothing. The alpha
     * fade, the web view and any pending finish notification are not affected.
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

}
