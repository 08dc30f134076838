/*
 * Builds the player info card: it inflates the card layout into this RelativeLayout, caches its
 * child views, registers this view as their click listener and creates a PlayerCardPresenter that
 * talks back to it. showCard and hideCard slide the inner card container vertically over 360 ms.
 * They also set the viewVisible flag and report to AnchorCardState with argument 1. When the
 * slide-out ends, hideCard removes the view from parentContainer. Call releasePresenter when the
 * card is discarded so the presenter can let go of this view.
 */
package com.h3d.qqx5.ui.view.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.presenter.playercard.PlayerCardContract;
import com.h3d.qqx5.presenter.playercard.PlayerCardPresenter;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.utils.AnchorCardState;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 玩家个人信息卡view容器
 */
public class NewPlayerBaseCardView extends RelativeLayout implements View.OnClickListener, PlayerCardContract.View2 {
    /**
     * Context passed to the constructor; kept alongside the presenter, which receives the same
     * context.
     */
    private Context context;
    private PlayerCardPresenter presenter;

    /**
     * Bound to the ll_bootom_view layout, which is separate from rlBottomView's rl_bootom_view.
     */
    private LinearLayout bottomContainer;
    /**
     * Only read in hideCard; if it is null when the slide-out ends, the card stays attached.
     */
    private ViewGroup parentContainer;
    private String tag = "NewPlayerBaseCardView";
    private boolean isFlagSet = false;
    private String cachedText = "";

    //UI
    private View rootView;
    private RelativeLayout rlRoot;
    private RelativeLayout rlPlayerCardInfo;
    private RelativeLayout rlCardInfoContainer;
    private TextView btnCloseRight;
    private TextView tvPlayerName;
    private StrokeTextView wealthIconView;
    private View bgViewContainer;
    private TextView tvVipLevelText;
    private ImageView ivVipLevelIcon;
    private TextView tvVipLevelState;
    private RelativeLayout rlGuardContainer;
    private TextView tvGuardText;
    private ImageView ivGuardIcon;

    private TextView tvIsAdmin;//管理员
    private RelativeLayout rlVipContainer;
    private TextView tvPersonalSignature;
    private TextView btnToPlayerHomepage;
    private ImageView ivPlayerCardHeader;
    private TextView btnPlayerHomepage;
    private TextView btnPlayerChat1;
    private TextView btnPlayerChat2;
    private TextView btnChatBan;
    private TextView btnKickPlayer;
    private TextView btnKeepSilence;
    private ImageView ivSexIcon;
    private StrokeTextView playerLevelView;
    private View rlCloseRight;
    private View viewDividingLine;
    private View viewKeepSilenceDividingLine;
    private View viewPrivateChatDividingLine;

    private RelativeLayout rlBottomView;
    private ImageView ivAdvanceNickname;

    private LinearLayout videoTextContainer;
    private LinearLayout voiceTextContainer;

    /**
     * Picks the start offset of showCard's slide; false selects the screen-height path.
     */
    private boolean useAlternateEntry = false;

    public NewPlayerBaseCardView(Context c) {
        super(c);
        initView(c);
    }

    public NewPlayerBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewPlayerBaseCardView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor funnels here, so a card built from XML and one built in code end up with
     * identical wiring.
     */
    private void initView(Context context) {
        this.context = context;
        // The presenter gets this view as its View2 callback target and lives until
        // releasePresenter.
        this.presenter = new PlayerCardPresenter(context, this);// 个人信息卡主持人
        // With a non-null root, View.inflate attaches the layout to this view and returns that
        // root, so rootView is this card itself. The later removeView(rootView) therefore detaches
        // the whole card.
        rootView = View.inflate(getContext(),
                R.layout.new_player_base_card_layout, this);
        rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        rlPlayerCardInfo = (RelativeLayout) rootView.findViewById(R.id.rl_player_card_info);
        rlCardInfoContainer = (RelativeLayout) rootView.findViewById(R.id.rl_card_info_container);
        // Makes the card container focusable, so it can take focus.
        rlCardInfoContainer.setFocusable(true);
        btnCloseRight = (TextView) rootView.findViewById(R.id.btn_close_right);
        tvPlayerName = (TextView) rootView.findViewById(R.id.tv_player_name);
        wealthIconView = (StrokeTextView) rootView.findViewById(R.id.iv_wealth_icon);
        bgViewContainer = rootView.findViewById(R.id.bg_view_container);
        tvVipLevelText = (TextView) rootView.findViewById(R.id.tv_vip_level_text);
        ivVipLevelIcon = (ImageView) rootView.findViewById(R.id.iv_vip_level_icon);
        tvVipLevelState = (TextView) rootView.findViewById(R.id.tv_vip_level_state);
        rlGuardContainer = (RelativeLayout) rootView.findViewById(R.id.rl_guard_container);
        tvGuardText = (TextView) rootView.findViewById(R.id.tv_guard_text);
        ivGuardIcon = (ImageView) rootView.findViewById(R.id.iv_guard_icon);
        tvIsAdmin = (TextView) rootView.findViewById(R.id.tv_isadmin);
        rlVipContainer = (RelativeLayout) rootView.findViewById(R.id.rl_vip_container);
        tvPersonalSignature = (TextView) rootView.findViewById(R.id.tv_personal_signature);
        btnToPlayerHomepage = (TextView) rootView.findViewById(R.id.btn_to_player_homepage);
        ivPlayerCardHeader = (ImageView) rootView.findViewById(R.id.player_card_header_icon);
        rlCloseRight = rootView.findViewById(R.id.rl_close_right);
        // The header starts with a default avatar drawable, loaded under this view's tag, until
        // other code sets a picture.
        ivPlayerCardHeader.setBackgroundDrawable(DrawableLoader.load
                (tag, R.drawable.icon_morentouxiang));
        btnPlayerHomepage = (TextView) rootView.findViewById(R.id.btn_player_homepage);
        btnPlayerChat1 = (TextView) rootView.findViewById(R.id.btn_player_chat1);
        btnPlayerChat2 = (TextView) rootView.findViewById(R.id.btn_player_chat2);
        btnChatBan = (TextView) rootView.findViewById(R.id.btn_chatban);
        btnKickPlayer = (TextView) rootView.findViewById(R.id.btn_kickplayer);
        // Note the id spelling ll_bootom_view; it must match the layout resource exactly.
        bottomContainer = (LinearLayout) rootView.findViewById(R.id.ll_bootom_view);
        btnKeepSilence = (TextView) rootView.findViewById(R.id.btn_keep_slience);
        ivSexIcon = (ImageView) rootView.findViewById(R.id.iv_sex_icon);
        playerLevelView = (StrokeTextView) rootView.findViewById(R.id.stv_palyer_level);
        btnCloseRight.setOnClickListener(this);
        btnCloseRight.setBackgroundDrawable(DrawableUtils.loadDrawable(tag, R.drawable.search_clear_sousuo));
        rlBottomView = (RelativeLayout) rootView.findViewById(R.id.rl_bootom_view);
        viewDividingLine = rootView.findViewById(R.id.view_dividing_line);
        viewKeepSilenceDividingLine = rootView.findViewById(R.id.view_keep_silence_dividing_line);
        viewPrivateChatDividingLine = rootView.findViewById(R.id.view_private_chat_dividing_line);
        ivAdvanceNickname = (ImageView) rootView.findViewById(R.id.iv_advance_nickname);
        voiceTextContainer = (LinearLayout) rootView.findViewById(R.id.ln_voice_txt);
        videoTextContainer = (LinearLayout) rootView.findViewById(R.id.ln_video_txt);
        // Root-level click targets are wired here, but rlRoot is deliberately not; showCard only
        // attaches it after the entry animation.
        rlBottomView.setOnClickListener(this);
        btnToPlayerHomepage.setOnClickListener(this);
        rlPlayerCardInfo.setOnClickListener(this);
        ivPlayerCardHeader.setOnClickListener(this);
        rlCloseRight.setOnClickListener(this);
        btnPlayerHomepage.setOnClickListener(this);
        btnPlayerChat1.setOnClickListener(this);
        btnPlayerChat2.setOnClickListener(this);
        btnChatBan.setOnClickListener(this);
        btnKickPlayer.setOnClickListener(this);
        btnKeepSilence.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

    }

    /**显示视频聊天*/
    private void showVideoTextLayout()
    {
        voiceTextContainer.setVisibility(View.GONE);
        videoTextContainer.setVisibility(View.VISIBLE);
    }

    /**显示语音聊天*/
    private void showVoiceTextLayout()
    {
        voiceTextContainer.setVisibility(View.VISIBLE);
        videoTextContainer.setVisibility(View.GONE);
    }

    /**
     * Leaves the video text block visible and the voice block hidden, the same state
     * showVideoTextLayout produces.
     */
    private void resetVideoTextLayout()
    {
        voiceTextContainer.setVisibility(View.GONE);
        videoTextContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The flag is cleared before the animation starts, so getIsViewVisible already returns false
     * while the card is still sliding out.
     */
    public void hideCard() {
        setIsViewVisible(false);
        // The end offset adds the container height to the screen height, so even a tall card ends
        // fully off screen. For example, with a 1920 px screen and an 800 px card, it travels from
        // 0 to 2720 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlCardInfoContainer, "translationY", 0,
                DensityUtil.screenHeight + rlCardInfoContainer.getHeight());
        animator.setDuration(360);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // State is reported as hidden only after the slide finishes, not when hideCard is
                // called.
                AnchorCardState.onHide(1);
                // Removal is posted through HandlerUtil, so it runs after this end callback
                // returns instead of inside the animator's callback dispatch.
                HandlerUtil.getInstance().post(new Runnable() {

                    @Override
                    public void run() {
                        if (parentContainer != null) {
                            parentContainer.removeView(rootView);
                        }
                    }
                });

            }
        });
        animator.start();
    }

    /**
     * The flag and AnchorCardState are updated at the start, before the slide-in, which is the
     * reverse order of hideCard.
     */
    public void showCard() {
        setIsViewVisible(true);
        AnchorCardState.onShow(1);
        ObjectAnimator animator;
        if (useAlternateEntry) {
            int screenWidth = DensityUtil.screenWidth;
            // This path still animates translationY, starting from the screen width, and settles
            // at 0.
            animator = ObjectAnimator.ofFloat(rlCardInfoContainer, "translationY", screenWidth, 0);
        } else {
            int screenHeight = DensityUtil.screenHeight;
            // The default path starts one screen height down and settles half of 43 dp above the
            // laid-out position. For example, at density 3, 43 dp is 129 px, and integer division
            // gives -64 px.
            animator = ObjectAnimator.ofFloat(rlCardInfoContainer,
                    "translationY", screenHeight, -DensityUtil.dpToPx(43) / 2);
        }
        animator.setDuration(360);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // rlRoot only gets its click listener once the slide-in ends, so taps on the root
                // during the entry do not reach onClick.
                if (rlRoot != null)
                    rlRoot.setOnClickListener(NewPlayerBaseCardView.this);
            }
        });
        animator.start();
    }

    public void releasePresenter() {
        // Delegates to the presenter; the card view itself keeps its views and listeners.
        presenter.release();

    }

    /**
     * 标识view的可见状态
     */
    private boolean viewVisible;

    /**
     * Public so callers can set the flag too; showCard and hideCard also set it.
     */
    public void setIsViewVisible(boolean visible) {
        viewVisible = visible;
    }

    public boolean getIsViewVisible() {
        return viewVisible;
    }
}
