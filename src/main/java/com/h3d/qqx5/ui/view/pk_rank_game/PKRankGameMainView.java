/*
 * Shows a slide-in panel for a ranked PK contest: a header with champion anchor, champion player
 * and info avatars, a stats block, and four tabs that swap between two ranking lists, a battle
 * record list and a rule view. initViews must run once first, because refreshMainUI and both
 * animations return early while rootView is null. setIMGTAG and setBaseFragment belong before
 * initViews and refreshMainUI. The presenter answers through the View2 methods: list, count, page
 * and error results go to the anchor or player ranking view, rule and record results go to their
 * views, and other events pass to the outside PKRankGameCallback.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.video.SplitScreenRoomInfo;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameAwardEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameBattleEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameDetailEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameErrorEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameInfo;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameInfoEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameListEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameRankEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameRecordEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameRewardEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameRuleEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameTierEvent;
import com.h3d.qqx5.model.video.event.enu.OssCommonClickType;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.rank.VideoRankManager;
import com.h3d.qqx5.model.voice.swig.VideoTimeDimension;
import com.h3d.qqx5.presenter.pk_rank_game.PKRankGameContract;
import com.h3d.qqx5.presenter.pk_rank_game.PKRankGamePresenter;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Acts as the click listener for the mask and tab images and as the view side of the presenter
 * contract; init creates the presenter with this instance as its target.
 */
public class PKRankGameMainView extends RelativeLayout implements View.OnClickListener, PKRankGameContract.View2 {
    private View rootView;
    private TextView titleText;
    private TextView playerNameText;
    private TextView anchorNameText;
    private ImageView championAvatarImage;
    private ImageView playerAvatarImage;
    private TextView rankText;
    private RelativeLayout tierLayout;
    private TextView tierText;
    private TextView scoreText;
    private TextView winRateText;
    private TextView rankCountText;

    private TextView infoNameText;
    private ImageView infoAvatarImage;

    private ImageView rankTabImage;
    private ImageView battleTabImage;
    private ImageView titleTabImage;
    private ImageView rewardTabImage;
    private View maskView;

    private PKRankGameRankingView rankingView = null;
    private PKRankGameWarRecordView warRecordView = null;

    private RelativeLayout panelLayout;

    private Context context = null;
    private String logTag = "ValentineDayMeetView";
    /**
     * Image tag passed to DrawableUtils, ImageLoader and the four child views. It is handed to the
     * children during initViews, so a later setIMGTAG does not reach views that were already set
     * up.
     */
    private String imgTag = "";
    /**
     * Set only by onPanelShown and onPanelHidden, so it turns true when the show animation starts
     * and false once the hide animation ends.
     */
    private boolean panelShown = false;
    private PKRankGameContract.Presenter presenter = null;
    private VideoModel videoModel = null;

    /**
     * Supplies the image manager for avatar loading in refreshMainUI. It is dereferenced there for
     * any non-zero anchor uid, for a player with an avatar, and always for the info avatar, so it
     * has to be set beforehand.
     */
    private BaseFragment baseFragment;

    public void setIMGTAG(String tag) {
        imgTag = tag;
    }

    public void setBaseFragment(BaseFragment f) {
        baseFragment = f;
    }

    public PKRankGameMainView(Context context) {
        super(context);
        init(context);
    }

    public PKRankGameMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PKRankGameMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. It only stores the context and creates the presenter; view
     * lookup waits for initViews.
     */
    private void init(Context context) {
        this.context = context;
        presenter = new PKRankGamePresenter(context, this);
    }

    private ImageView mainBgImage;
    private ImageView titleBgImage;
    private ImageView anchorBgImage;
    private ImageView middleBgImage;
    private ImageView anchorHeadImage;

    /**
     * Looks up services, inflates the layout, binds every child view and wires the listeners. It
     * must run before refreshMainUI, showWithAnimation and hideWithAnimation.
     */
    public void initViews() {
        // A non-null rootView means setup already ran, so repeated calls return without fetching
        // services or inflating the layout a second time.
        if (rootView != null) {
            return;
        }
        videoModel = ServiceLocator.getInstance().getService(VideoModel.class);
        rankManager = ServiceLocator.getInstance().getService(VideoRankManager.class);
        rankManager.load();
        // Because this view is passed as the parent, the layout is attached to it and the returned
        // root is this view itself, so the later translationY changes move the whole panel.
        rootView = View.inflate(context, R.layout.pk_rank_game_main_view, this);

        panelLayout = (RelativeLayout) rootView.findViewById(R.id.rl_panel_main);

        maskView = rootView.findViewById(R.id.v_mask);
        titleText = (TextView) rootView.findViewById(R.id.txt_title_content);
        playerNameText = (TextView) rootView.findViewById(R.id.txt_player_name);
        anchorNameText = (TextView) rootView.findViewById(R.id.txt_anchor_name);
        championAvatarImage = (ImageView) rootView.findViewById(R.id.img_android_guanjun);
        playerAvatarImage = (ImageView) rootView.findViewById(R.id.img_player_gunjun);

        rankText = (TextView) rootView.findViewById(R.id.txt_info_paimin);
        tierLayout = (RelativeLayout) rootView.findViewById(R.id.rl_info_duanwei);
        tierText = (TextView) rootView.findViewById(R.id.txt_info_duanwei);

        scoreText = (TextView) rootView.findViewById(R.id.txt_info_jifen);
        winRateText = (TextView) rootView.findViewById(R.id.txt_info_shenglv);
        rankCountText = (TextView) rootView.findViewById(R.id.txt_info_paiweichangci);

        infoNameText = (TextView) rootView.findViewById(R.id.txt_android_info_name);
        infoAvatarImage = (ImageView) rootView.findViewById(R.id.img_android_info);

        rankTabImage = (ImageView) rootView.findViewById(R.id.img_tab_paiwei);
        titleTabImage = (ImageView) rootView.findViewById(R.id.img_tab_shenhao);
        battleTabImage = (ImageView) rootView.findViewById(R.id.img_tab_duizhan);
        rewardTabImage = (ImageView) rootView.findViewById(R.id.img_tab_jiangli);

        mainBgImage = (ImageView) rootView.findViewById(R.id.iv_main_bg);
        titleBgImage = (ImageView) rootView.findViewById(R.id.iv_title_bg);
        anchorBgImage = (ImageView) rootView.findViewById(R.id.iv_daiyan_bg);
        middleBgImage = (ImageView) rootView.findViewById(R.id.iv_daiyan_zhongjian_bg);

        rankingView = (PKRankGameRankingView) rootView.findViewById(R.id.v_ranking_view);
        ruleView = (PKRankGameRuleView) rootView.findViewById(R.id.v_rule_view);
        richPlayerView = (PKRankGameRankingView) rootView.findViewById(R.id.v_rich_player_view);
        warRecordView = (PKRankGameWarRecordView) rootView.findViewById(R.id.v_war_record_view);
        anchorHeadImage = (ImageView) rootView.findViewById(R.id.iv_anchor_headview);

        // Children receive the tag here, once; changing imgTag afterwards leaves their copies as
        // they are.
        rankingView.setIMGTAG(imgTag);
        ruleView.setIMGTAG(imgTag);
        richPlayerView.setIMGTAG(imgTag);
        warRecordView.setIMGTAG(imgTag);

        // Both ranking views share one listener and differ in the title type, 14 or 15;
        // showRankError relies on the value 14 to tell them apart.
        rankingView.setPKRankGameRankCallBack(rankListener);
        rankingView.setCurrentRankTitleType(14);
        richPlayerView.setPKRankGameRankCallBack(rankListener);
        richPlayerView.setCurrentRankTitleType(15);

        // Each of these views reaches onClick, which dispatches on the view id.
        maskView.setOnClickListener(this);
        rankTabImage.setOnClickListener(this);
        titleTabImage.setOnClickListener(this);
        battleTabImage.setOnClickListener(this);
        rewardTabImage.setOnClickListener(this);

        //底图 图片
        mainBgImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.bg_pksaidbg));
        titleBgImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.img_pkbiaoti));
        anchorBgImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.bg_pkdaiyanrenbg));
        middleBgImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.img_pksaidaiyantb));
        anchorHeadImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.img_pkzhubotx));

        // Pull-to-refresh reloads the battle records through the presenter. The load-more hook is
        // left empty, so only a refresh triggers a request.
        warRecordView.setOnRefreshListener(new PullToRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                requestWarRecord();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        // Retry in the rule view's loading state asks the presenter for the rule data again.
        ruleView.setRetryButtonListener(new LoadingView.RetryButtonListener() {
            @Override
            public void onRetry(LoadingView loadingView) {
                requestRuleData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // When isFastClick reports a rapid repeat tap, the click is logged and dropped before any
        // dispatch.
        if (ClickUtil.isFastClick()) {
            LogUtils.debug(logTag, " isFastDoubleClick ");
            return;
        }
        int id = v.getId();
        // The mask id starts the hide animation. Each tab id selects its tab with byRefresh false,
        // so the click is reported.
        if (id == R.id.v_mask) {
            hideWithAnimation();
        } else if (id == R.id.img_tab_paiwei) {
            switchTab(TAB_RANK, false);
        } else if (id == R.id.img_tab_duizhan) {
            switchTab(TAB_BATTLE, false);
        } else if (id == R.id.img_tab_shenhao) {
            switchTab(TAB_TITLE, false);
        } else if (id == R.id.img_tab_jiangli) {
            switchTab(TAB_REWARD, false);
        }
    }

    /**
     * Tab indexes compared by switchTab; currentTab holds one of them, or -1 before any selection.
     */
    private int TAB_RANK = 0;
    private int TAB_BATTLE = 1;
    private int TAB_TITLE = 2;
    private int TAB_REWARD = 3;

    private PKRankGameRuleView ruleView;
    private PKRankGameRankingView richPlayerView;
    /**
     * -1 matches no tab, so the first switchTab call always goes through.
     */
    private int currentTab = -1;

    /**
     * Shows exactly one of the four content views and puts the pressed drawable on its tab image
     * and the normal drawable on the other three. Rank and title tabs reselect the day dimension
     * on their ranking view and report a click unless byRefresh is true. Battle and reward tabs
     * request records or rules from the presenter each time they become current. A type outside 0
     * to 3 still updates currentTab but changes nothing on screen.
     */
    public void switchTab(int type, boolean byRefresh) {
        // Reselecting the current tab returns here. As a result, refreshMainUI does not reselect
        // the day dimension while the rank tab is already shown.
        if (currentTab == type) {
            return;
        }
        currentTab = type;
        if (type == TAB_RANK) {
            rankingView.setVisibility(View.VISIBLE);
            warRecordView.setVisibility(View.GONE);
            richPlayerView.setVisibility(View.GONE);
            ruleView.setVisibility(View.GONE);
            rankTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkpaiweibpressdown));
            battleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkduizhan));
            titleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkshenhao));
            rewardTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkguize));
            rankingView.selectDimension(VideoTimeDimension.VTT_Day.swigValue());
            if (!byRefresh)
                videoModel.reportClick(OssCommonClickType.OCCT_PKAnchorRak.ordinal());
        } else if (type == TAB_BATTLE) {
            rankingView.setVisibility(View.GONE);
            warRecordView.setVisibility(View.VISIBLE);
            richPlayerView.setVisibility(View.GONE);
            ruleView.setVisibility(View.GONE);
            rankTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkpaiweib));
            battleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkduizhanpressdown));
            titleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkshenhao));
            rewardTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkguize));
            requestWarRecord();
        } else if (type == TAB_TITLE) {
            rankingView.setVisibility(View.GONE);
            warRecordView.setVisibility(View.GONE);
            richPlayerView.setVisibility(View.VISIBLE);
            ruleView.setVisibility(View.GONE);
            rankTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkpaiweib));
            battleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkduizhan));
            titleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkshenhaopressdown));
            rewardTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkguize));
            richPlayerView.selectDimension(VideoTimeDimension.VTT_Day.swigValue());
            if (!byRefresh)
                videoModel.reportClick(OssCommonClickType.OCCT_PKPlayerRank.ordinal());
        } else if (type == TAB_REWARD) {
            rankingView.setVisibility(View.GONE);
            warRecordView.setVisibility(View.GONE);
            richPlayerView.setVisibility(View.GONE);
            ruleView.setVisibility(View.VISIBLE);
            rankTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkpaiweib));
            battleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkduizhan));
            titleTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkshenhao));
            rewardTabImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_pkguizepressdown));
            requestRuleData();
        }
    }

    /**
     * Used by the reward tab and by the rule view's retry button.
     */
    private void requestRuleData() {
        if (presenter != null) {
            presenter.requestRuleData();
        }
    }

    /**
     * Used by the battle tab and by the record list's pull-to-refresh.
     */
    private void requestWarRecord() {
        if (presenter != null) {
            presenter.requestWarRecord();
        }
    }

    /**
     * Last event passed to refreshMainUI. The avatar click listeners read it at tap time, so they
     * report uids from the most recently passed event.
     */
    private PKRankGameInfoEvent currentInfo = null;

    /**
     * Fills the header and stats from infoEvent.info, then selects the rank tab with byRefresh
     * true so no click is reported.
     */
    public void refreshMainUI(PKRankGameInfoEvent infoEvent) {
        if (rootView == null) {
            return;
        }
        // Stored before the null check. An event without info still replaces the previous one, and
        // the existing avatar listeners then find no info and do nothing.
        currentInfo = infoEvent;
        PKRankGameInfo p = infoEvent.info;
        if (p == null) {
            LogUtils.error(logTag, "refreshMainUI info null !");
            return;
        }

        titleText.setText(p.title);
        String name;

        // A uid of 0 gets fixed text and the default avatar drawable in place of a name and a
        // loaded image.
        if (p.anchorUid == 0) {
            name = "拭目以待";
            championAvatarImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.icon_morentouxiang));
        } else {
            name = p.anchorName;
            String url = videoModel.buildImageUrl(TimeUtil.getIdPart(p.anchorUid), 0);
            ImageLoader.loadImage(imgTag, baseFragment.getImageManager(), url, championAvatarImage, false);
        }
        // The listener reads currentInfo when tapped instead of capturing this event's uid.
        championAvatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && currentInfo != null && currentInfo.info != null) {
                    callback.onAvatarClick(true, currentInfo.info.anchorUid);
                }
            }
        });
        anchorNameText.setText(name);

        // Same uid-0 rule for the player. Otherwise the URL is built from both an index and the id
        // part of the uid; without hasPlayerAvatar the URL is built but not loaded, and the
        // default drawable is shown.
        if (p.playerUid == 0) {
            name = "拭目以待";
            playerAvatarImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.icon_morentouxiang));
        } else {
            name = p.playerName;
            int index = TimeUtil.getIndex(p.playerUid);
            String url = videoModel.buildImageUrlWithSize(index, TimeUtil.getIdPart(p.playerUid));
            if (p.hasPlayerAvatar) {
                ImageLoader.loadImage(imgTag, baseFragment.getImageManager(), url, playerAvatarImage, false);
            } else {
                playerAvatarImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.icon_morentouxiang));

            }
        }
        playerAvatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && currentInfo != null && currentInfo.info != null) {
                    callback.onAvatarClick(false, currentInfo.info.playerUid);
                }
            }
        });
        playerNameText.setText(name);

        // Example: tier 23 gives the badge background from the second icon, and the second label
        // followed by III.
        setTierBadge(p.tier, tierLayout, tierText, imgTag);

        // A rank of 0 or below shows fixed text; rank 7 shows the number 7 wrapped in fixed text.
        rankText.setText(p.rank <= 0 ? "未上榜" : "第" + p.rank + "名");

        scoreText.setText(p.score + "");

        // The win rate gets a percent sign with no scaling, so a value of 55 shows as 55%.
        winRateText.setText(p.winRate + "%");

        rankCountText.setText(NumberFormatUtil.formatCount(p.rankCount));

        // Unlike the two avatars above, the info avatar has no uid-0 fallback and is always loaded
        // from infoUid.
        infoNameText.setText(p.infoName);
        infoAvatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && currentInfo.info != null) {
                    callback.onAvatarClick(true, currentInfo.info.infoUid);
                }
            }
        });
        String url = videoModel.buildImageUrl(TimeUtil.getIdPart(p.infoUid), 0);
        ImageLoader.loadImage(imgTag, baseFragment.getImageManager(), url, infoAvatarImage, false);

        // byRefresh true keeps this programmatic selection out of the click reports.
        switchTab(TAB_RANK, true);
    }

    /**
     * Refreshes the content, then slides the view up from below the screen by animating
     * translationY from screen height plus panel height down to 0, over 360 ms at constant speed.
     */
    public void showWithAnimation(PKRankGameInfoEvent infoEvent) {
        if (rootView == null) {
            return;
        }
        // An event without info is ignored entirely: the panel stays hidden and currentInfo keeps
        // its old value.
        if (infoEvent.info == null) {
            return;
        }
        refreshMainUI(infoEvent);
        // Example: on a 1920 px screen with a 1000 px panel, the view starts 2920 px down.
        // getHeight is 0 before the first layout pass, which leaves just the screen height.
        ValueAnimator diff = ValueAnimator.ofInt(DensityUtil.screenHeight + panelLayout.getHeight(), 0);
        diff.setDuration(360);
        diff.setInterpolator(new LinearInterpolator());

        diff.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int move = (Integer) animation.getAnimatedValue();
                if (rootView != null) {
                    rootView.setTranslationY(move);
                } else {
                    LogUtils.error(logTag, "morePanelShow onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        diff.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Visibility is set at the start so the view is drawn while it slides in.
                onPanelShown();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        diff.start();
    }

    public void hideWithAnimation() {
        if (rootView == null) {
            return;
        }
        // Reverse of the show animation: from 0 down to screen height plus panel height, over the
        // same 360 ms.
        ValueAnimator fromHeight = ValueAnimator.ofInt(0, DensityUtil.screenHeight + panelLayout.getHeight());
        fromHeight.setDuration(360);
        fromHeight.setInterpolator(new LinearInterpolator());

        fromHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int move = (Integer) animation.getAnimatedValue();
                if (rootView != null) {
                    rootView.setTranslationY(move);
                } else {
                    LogUtils.error(logTag, "disableView onAnimationUpdate rootViewContainor == null!!!");
                }
            }
        });
        fromHeight.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view becomes GONE only after it has fully slid out, and panelShown turns
                // false at that same moment.
                onPanelHidden();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        fromHeight.start();
    }

    public void onPanelShown() {
        panelShown = true;
        setVisibility(VISIBLE);
    }

    public void onPanelHidden() {
        panelShown = false;
        setVisibility(GONE);
    }

    public boolean isPanelShown() {
        return panelShown;
    }

    /**
     * Hands teardown to the presenter.
     */
    public void release() {
        presenter.release();
    }

    /**
     * Shared by both ranking views. Item taps go to the outside callback as avatar clicks, and
     * list-loaded notices go to the presenter with the rank type and next page.
     */
    PKRankGameRankingView.RankCallback rankListener = new PKRankGameRankingView.RankCallback() {
        @Override
        public void onRankItemClicked(boolean isAnchor, long idx) {
            if (callback != null) {
                callback.onAvatarClick(isAnchor, idx);
            }
        }

        @Override
        public void onRankListLoaded(boolean isAnchor, int rankType, int nextPage) {
            presenter.onRankListLoaded(isAnchor, rankType, nextPage);
        }
    };

    /**
     * Rule and record results go straight to their child views. The contract events below are
     * forwarded to the outside callback and dropped while none is set.
     */
    @Override
    public void onRuleEvent(PKRankGameRuleEvent event) {
        if (ruleView != null) {
            ruleView.bindRuleData(event);
        }
    }

    @Override
    public void onRecordsResult(PKRankGameErrorEvent event, MobileErrorCode result) {
        if (warRecordView != null) {
            warRecordView.onRecordsLoaded(event, result);
        }
    }

    @Override
    public void onAwardEvent(PKRankGameAwardEvent event) {
        if (callback != null) {
            callback.onAwardEvent(event);
        }
    }

    @Override
    public void onRankEvent(PKRankGameRankEvent event) {
        if (callback != null) {
            callback.onRankEvent(event);
        }
    }

    @Override
    public void onRecordEvent(PKRankGameRecordEvent event) {
        if (callback != null) {
            callback.onRecordEvent(event);
        }
    }

    @Override
    public void onRewardEvent(PKRankGameRewardEvent event) {
        if (callback != null) {
            callback.onRewardEvent(event);
        }
    }

    @Override
    public void onTierEvent(PKRankGameTierEvent event) {
        if (callback != null) {
            callback.onTierEvent(event);
        }
    }

    @Override
    public void onBattleEvent(PKRankGameBattleEvent event) {
        if (callback != null) {
            callback.onBattleEvent(event);
        }
    }

    @Override
    public void onDetailEvent(PKRankGameDetailEvent event) {
        if (callback != null) {
            callback.onDetailEvent(event);
        }
    }

    @Override
    public void onInfoEvent(PKRankGameInfoEvent event) {
        if (callback != null) {
            callback.onInfoEvent(event);
        }
    }

    /**
     * Implemented by the host to receive forwarded presenter events and avatar taps. isAnchor is
     * true for the champion and info avatars and false for the champion player; ranking items pass
     * their own flag.
     */
    public interface PKRankGameCallback {
        void onAwardEvent(PKRankGameAwardEvent event);

        void onRankEvent(PKRankGameRankEvent event);

        void onRecordEvent(PKRankGameRecordEvent event);

        void onRewardEvent(PKRankGameRewardEvent event);

        void onTierEvent(PKRankGameTierEvent event);

        void onBattleEvent(PKRankGameBattleEvent event);

        void onDetailEvent(PKRankGameDetailEvent event);

        void onInfoEvent(PKRankGameInfoEvent event);

        void onAvatarClick(boolean isAnchor, long uid);
    }

    /**
     * Null until setPKRankGameCallBack is called. Every use checks for null, so events that arrive
     * earlier are lost.
     */
    private PKRankGameCallback callback = null;

    public void setPKRankGameCallBack(PKRankGameCallback callback2) {
        this.callback = callback2;
    }

    /**
     * Greedy conversion: walks the value table from largest to smallest and appends each symbol as
     * many times as it still fits. Example: 14 takes X (4 left), skips 9 and 5, then takes IV,
     * giving XIV. Zero or a negative value skips the loop and returns an empty string, so a tier
     * sub-level of 0 adds no numeral.
     */
    public static String toRomanNumeral(int decimal) {
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] romanNumerals = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        String roman = "";
        int i = 0;
        while (decimal > 0) {
            while (decimal >= values[i]) {
                decimal -= values[i];
                roman += romanNumerals[i];
            }
            i++;
        }
        return roman;
    }

    /**
     * Splits tier into a level (tier / 10) and a sub-level (tier % 10). Levels 1 to 5 pick one of
     * the first five icons as the layout background and a fixed label, and the text becomes that
     * label plus the sub-level as a Roman numeral. Example: tier 41 gives the fourth icon and the
     * fourth label followed by I. Any other level leaves the background untouched and shows only
     * the numeral. If either view is null, nothing happens.
     */
    public static void setTierBadge(int tier, RelativeLayout tierLayout, TextView tierText, String ImgTag) {
        if (tierLayout != null && tierText != null) {
            String sTier = "";
            int level = tier / 10;
            int sub = tier % 10;

            switch (level) {
                case 1:
                    tierLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(ImgTag, Global_const.PK_DUANWEI_ICONS[0]));
                    sTier = "战士";
                    break;

                case 2:
                    tierLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(ImgTag, Global_const.PK_DUANWEI_ICONS[1]));
                    sTier = "骑士";
                    break;

                case 3:
                    tierLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(ImgTag, Global_const.PK_DUANWEI_ICONS[2]));
                    sTier = "领主";
                    break;

                case 4:
                    tierLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(ImgTag, Global_const.PK_DUANWEI_ICONS[3]));
                    sTier = "将军";
                    break;

                case 5:
                    tierLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(ImgTag, Global_const.PK_DUANWEI_ICONS[4]));
                    sTier = "国王";
                    break;

                default:
                    break;
            }
            sTier = sTier + toRomanNumeral(sub);
            tierText.setText(sTier);
        }
    }

    /**
     * Same level and sub-level mapping as setTierBadge, without touching any view. Tier 35 yields
     * the third label plus V; a level outside 1 to 5 yields just the numeral, so tier 0 gives an
     * empty string.
     */
    public static String getTierName(int tier) {
        String sTier;
        int level = tier / 10;
        int sub = tier % 10;
        String sTmp;
        switch (level) {
            case 1:
                sTmp = "战士";
                break;

            case 2:
                sTmp = "骑士";
                break;

            case 3:
                sTmp = "领主";
                break;

            case 4:
                sTmp = "将军";
                break;

            case 5:
                sTmp = "国王";
                break;

            default:
                sTmp = "";
                break;
        }
        sTier = sTmp + toRomanNumeral(sub);
        return sTier;
    }

    /**
     * Builds icon-only display info at position vstype, with a resource id chosen by the tier
     * level and by isTierMine. Level 1 with isTierMine and level 5 without it return null, so
     * callers must handle null. Levels 2 to 4 always get an id. A level outside 1 to 5 falls
     * through the switch and returns the info with no resource id set.
     */
    public static SplitScreenRoomInfo buildRewardInfo(int tier, boolean isTierMine, int vstype) {
        SplitScreenRoomInfo info = new SplitScreenRoomInfo();
        info.setShowIcon(true);
        info.setShowName(false);
        info.setHideOnClick(false);
        info.setPosition(vstype);
        switch (tier / 10) {
            case 1:
                if (isTierMine) {
                    return null;
                } else {
                    info.setResId(99999922);
                }
                break;
            case 2:
                if (isTierMine) {
                    info.setResId(99999915);
                } else {
                    info.setResId(99999916);
                }
                break;
            case 3:
                if (isTierMine) {
                    info.setResId(99999917);
                } else {
                    info.setResId(99999918);
                }
                break;
            case 4:
                if (isTierMine) {
                    info.setResId(99999919);
                } else {
                    info.setResId(99999920);
                }
                break;
            case 5:
                if (isTierMine) {
                    info.setResId(99999921);
                } else {
                    return null;
                }
                break;
        }
        return info;
    }

    /**
     * Public entry for loading rank data, delegated to the presenter.
     */
    public void requestRankData() {
        presenter.requestRankData();
    }

    /**
     * Fetched from the service locator and loaded once in initViews.
     */
    private VideoRankManager rankManager = null;

    /**
     * Lists are routed by event.isAnchor: anchor lists go to rankingView and player lists to
     * richPlayerView. The null checks cover calls that arrive before initViews.
     */
    @Override
    public void onListEvent(PKRankGameListEvent event) {
        if (event.isAnchor) {
            if (rankingView != null) {
                rankingView.onRankEvent(event);
            }
        } else {
            if (richPlayerView != null) {
                richPlayerView.onRankEvent(event);
            }
        }
    }

    /**
     * Count results follow the same isAnchor routing and reach the chosen view's onRankSuccess.
     */
    @Override
    public void showRankCount(boolean isAnchor, int count) {
        if (isAnchor) {
            if (rankingView != null) {
                rankingView.onRankSuccess(count);
            }
        } else {
            if (richPlayerView != null) {
                richPlayerView.onRankSuccess(count);
            }
        }
    }

    /**
     * Page results are routed the same way and passed to onRankTimeout on the chosen view.
     */
    @Override
    public void showRankPage(boolean isAnchor, int pages) {
        if (isAnchor) {
            if (rankingView != null) {
                rankingView.onRankTimeout(pages);
            }
        } else {
            if (richPlayerView != null) {
                richPlayerView.onRankTimeout(pages);
            }
        }
    }

    @Override
    public void showRankError(MobileErrorCode errorCode, int cnt, int from) {

        // Routing uses cnt: 14, the title type given to rankingView in initViews, selects
        // rankingView, and any other value goes to richPlayerView.
        if (cnt == 14) {
            if (rankingView != null) {
                rankingView.onRankFailed(errorCode, cnt, from);
            }
        } else {
            if (richPlayerView != null) {
                richPlayerView.onRankFailed(errorCode, cnt, from);
            }
        }
    }
}
