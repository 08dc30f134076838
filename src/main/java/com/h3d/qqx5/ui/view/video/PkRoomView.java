/*
 * Drives the split-screen PK overlay for a video room: a score tug bar, two horizontal team lists,
 * a prepare countdown, a PK and punishment clock, result badges and animations, and optional
 * rank-game tiers. Status events enter through onPkStatusEvent. It stores the event, cancels every
 * running timer, then calls updatePkStatus to switch layer visibility before it starts the timer
 * for the new phase. Score events enter through onScoreEvent, which resizes the bar and rebuilds
 * the leftTeams and rightTeams lists that the two TeamAdapter instances read. Three CountDownTimer
 * subclasses and two Handler runnables share the countdown fields, so each new phase must stop the
 * previous timers first.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.bean.video.PkTeamMember;
import com.h3d.qqx5.bean.video.SplictScreenPKStatus;
import anim.FrameAnimLoader;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.pk_rank_game.PKRankGameModel;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankAnchorInfo;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameAwardEvent;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.CEventSplitScreenPKStatus;
import com.h3d.qqx5.model.video.event.PkContributor;
import com.h3d.qqx5.model.video.event.PkRoomEvent;
import com.h3d.qqx5.model.video.swig.PKResultType;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.pk_rank_game.PKRankGameMainView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.TimeUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PkRoomView extends FrameLayout {
	
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PKING = 2;
    private static final int STATE_AFTER_PK = 3;
    private static final int MILLIS_PER_SECOND = 1000;
    /**
     * The CountDownTimer interval is just under one second, so a tick can land on the same whole
     * second as the last one or skip one; onTick in PkingTimer and AfterPkTimer corrects for this.
     */
    private static final int TICK_INTERVAL_MS = 990;
    private static final int SECONDS_PER_MINUTE = 60;
    /**
     * The loop in loadGifFrameIds runs from 1 up to but not including this value, so it collects
     * 45 frames, indexed 01 to 45.
     */
    private static final int RESULT_GIF_FRAME_COUNT = 46;
    private static final String TAG = "PkRoomView";
    /**
     * This field is static, so setIMGTAG on any instance changes the tag that every PkRoomView
     * uses for drawable and portrait loading.
     */
    private static String imageTag = "";
    private View rootView;
    /**
     * 新的PK
     */
    private LinearLayout pkStateLayout;// PK层
    private TextView pkStateText;// PK层
    private TextView pkCountdownText;// PK层，倒计时

    /**
     * Equals 45 frames × 67 ms per frame in playResultAnimation, so the center icon is cleared
     * right after one pass of the result animation.
     */
    private static final int RESULT_CLEAR_DELAY_MS = 3015;

    private FrameLayout leftBarLayout;

    private FrameLayout rightBarLayout;
    private TextView leftScoreText;
    private TextView rightScoreText;
    private RecyclerView leftTeamRecycler;
    private RecyclerView rightTeamRecycler;
    private RelativeLayout teamAndPunishLayout;

    private TeamAdapter leftAdapter;
    private TeamAdapter rightAdapter;
    /**
     * 结果遮罩层
     */
    private RelativeLayout resultLayout;
    private ImageView resultCenterIcon;
    private ImageView leftResultIcon;
    private ImageView rightResultIcon;
    /**
     * 惩罚信息
     */
    private RelativeLayout punishLayout;
    private LinearLayout punishContainer;
    private MarqueeTextView punishContentView;
    /**
     * 准备Pk
     */
    private ImageView countdownIcon;
    private FrameLayout countdownAreaLayout;
    /**
     * 双方的段位框
     */
    private RelativeLayout leftDuanweiLayout;
    private RelativeLayout rightDuanweiLayout;
    private TextView leftDuanweiText;
    private TextView leftLianshengText;
    private TextView rightDuanweiText;
    private TextView rightLianshengText;

    private RelativeLayout rankGameLayout;
    private RelativeLayout pkResultLayout;

    private ImageView leftFirstHandIcon;
    private ImageView rightFirstHandIcon;
    private FrameLayout rootFrame;
    private FrameLayout firstHandTipsLayout;
    private TextView firstHandTipsText;

    /**
     * 成员变量
     */
    private Context context;
    /**
     * Prepare-countdown stage to show next: 3, 2, 1, then 0. Each StartPkTimer tick decrements it.
     * It goes back to 3 when the PK layout is switched in, on a cancel while a switch runnable is
     * pending, on reset, and when the after-PK clock ends.
     */
    private int countdownStage = 3;
    private StartPkTimer startPkTimer;
    private PkingTimer pkingTimer;
    private AfterPkTimer afterPkTimer;

    /**
     * Backing lists shared with leftAdapter and rightAdapter. They are cleared and refilled in
     * place, so the adapters keep the same list references.
     */
    private List<PkTeamMember> leftTeams = new ArrayList<PkTeamMember>();
    private List<PkTeamMember> rightTeams = new ArrayList<PkTeamMember>();

    private PKRankGameModel rankGameManager = null;

    private int screenWidth;

    /**
     * 数据相关的变量
     */
    private boolean isAnnulPk = false;
    /**
     * Last status event that was not a first-hand trigger. buildTeamLists, showAfterPkState and
     * buildPunishText read the winner, anchor ids and punish text from it.
     */
    private CEventSplitScreenPKStatus pkStatusEvent;
    /**
     * Posted after a result animation to blank the center icon; reset removes it if it is still
     * pending.
     */
    private Runnable clearResultRunnable = null;
    /**
     * Pending switch from the 0 stage to the PKing layout. It is non-null only between posting and
     * running, or until cancelStartPkTimer removes it.
     */
    private Runnable startPkRunnable = null;
    private VideoModel anchorInfoManager;
    private PlayerModel playerManager;
    private SplictScreenPKStatus pkStatus = SplictScreenPKStatus.SSPKS_Invalid;

    /**
     * Seconds still to show on the PK clock, recomputed on every PkingTimer tick.
     */
    private int pkSecondsLeft;
    private int afterPkSecondsLeft;
    /**
     * Value from the previous tick. onTick compares it with the new value to smooth out skipped or
     * repeated seconds.
     */
    private int lastPkSeconds;
    private int lastAfterPkSeconds;
    private int myRoomId;
    /**
     * Room id that holds first-hand status. 0 means none, which hides both first-hand icons.
     */
    private int senteRoomId = 0;
    /**
     * Bonus percent shown in the first-hand tip, refreshed by every status event, including
     * first-hand triggers.
     */
    private int senteAddPercent = 0;
    /**
     * Seconds before the PK end from which the clock turns red; 0 turns the red display off.
     */
    private int specialShowTime;
    private PlayerBaseCardListener playerBaseCardListener;

    private PKRankGameAwardEvent rankGameEvent = null;

    public void setOnPkStateListener(PkStateListener pkStateListener) {
        this.pkStateListener = pkStateListener;
    }

    private PkStateListener pkStateListener;

    public void setIMGTAG(String imgTag) {
        imageTag = imgTag;
    }

    /**
     * Detaches rootView from any earlier parent before returning it, so a caller can add the same
     * view to a new container without ViewGroup.addView rejecting a child that already has a
     * parent.
     */
    public View getView() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void setOnPlayerBaseCardListener(PlayerBaseCardListener playerBaseCardListener) {
        this.playerBaseCardListener = playerBaseCardListener;
    }

    public PkRoomView(Context context) {
        this(context, null);
    }

    public PkRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * screenWidth is read only here and is the full pixel width that the two score bars split
     * between them.
     */
    public PkRoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.screenWidth = DensityUtil.getDisplayMetrics(context).widthPixels;
        this.anchorInfoManager = ServiceLocator.getInstance().getService(VideoModel.class);
        this.playerManager = ServiceLocator.getInstance().getService(PlayerModel.class);
        this.rankGameManager = ServiceLocator.getInstance().getService(PKRankGameModel.class);
        inflateView();
    }

    private void inflateView() {
        // Inflated with the application context and no parent; rootView is attached only when a
        // caller adds the result of getView.
        Context context = this.context.getApplicationContext();
        rootView = View.inflate(context, R.layout.layout_pk_room, null);
        bindViews(rootView);
    }
    private void bindViews(View rootView) {
        rootFrame = rootView.findViewById(R.id.fl);
        pkStateLayout = rootView.findViewById(R.id.ll_pk_state);
        pkStateText = rootView.findViewById(R.id.tv_pk_state);
        pkCountdownText = rootView.findViewById(R.id.tv_pk_coutdown);
        leftBarLayout = rootView.findViewById(R.id.fl_left);//左侧进度条
        rightBarLayout = rootView.findViewById(R.id.fl_right);//右侧进度条
        leftScoreText = rootView.findViewById(R.id.tv_pk_value_left);
        rightScoreText = rootView.findViewById(R.id.tv_pk_value_right);

        teamAndPunishLayout = rootView.findViewById(R.id.ll_team_and_punish);
        leftTeamRecycler = rootView.findViewById(R.id.rcv_pk_leftteam_container);
        rightTeamRecycler = rootView.findViewById(R.id.rcv_pk_rightteam_container);

        resultLayout = rootView.findViewById(R.id.rl_result);
        resultCenterIcon = rootView.findViewById(R.id.tv_result_middle);
        leftResultIcon = rootView.findViewById(R.id.iv_pkresult_left);
        rightResultIcon = rootView.findViewById(R.id.iv_pkresult_right);

        punishLayout = rootView.findViewById(R.id.rl_punish);
        punishContainer = rootView.findViewById(R.id.ll_punish);
        punishContentView = rootView.findViewById(R.id.tv_punish_content);

        countdownAreaLayout = rootView.findViewById(R.id.fl_countdown_area);
        countdownIcon = rootView.findViewById(R.id.iv_countdown);

        leftDuanweiLayout = rootView.findViewById(R.id.rl_left_duanwei);
        leftDuanweiText = rootView.findViewById(R.id.txt_left_duanwei);
        leftLianshengText = rootView.findViewById(R.id.txt_left_liansheng);

        rightDuanweiLayout = rootView.findViewById(R.id.rl_right_duanwei);
        rightDuanweiText = rootView.findViewById(R.id.txt_right_duanwei);
        rightLianshengText = rootView.findViewById(R.id.txt_right_liansheng);

        rankGameLayout = rootView.findViewById(R.id.rl_pk_rank_game_ui);
        pkResultLayout = rootView.findViewById(R.id.rl_pkresult_main);//PK结果区域

        leftFirstHandIcon = rootView.findViewById(R.id.iv_xianshou_left);
        rightFirstHandIcon = rootView.findViewById(R.id.iv_xianshou_right);
        firstHandTipsLayout = rootView.findViewById(R.id.fl_xianshou_tips);
        firstHandTipsText = rootView.findViewById(R.id.tvTips);

        //recyclerView，子lists
        LinearLayoutManager lm1 = new LinearLayoutManager(context);
        // Both team lists scroll horizontally. Each adapter wraps the shared list field directly,
        // so buildTeamLists and setTeamFlags only need to notify after changing it.
        lm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        leftTeamRecycler.setLayoutManager(lm1);
        this.leftAdapter = new TeamAdapter(leftTeams);
        leftTeamRecycler.setAdapter(this.leftAdapter);

        LinearLayoutManager lm2 = new LinearLayoutManager(context);
        lm2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rightTeamRecycler.setLayoutManager(lm2);
        this.rightAdapter = new TeamAdapter(rightTeams);
        rightTeamRecycler.setAdapter(this.rightAdapter);

        bindTouchListeners();
    }

    private void bindTouchListeners() {
        PkRoomView self = this;
        // Both first-hand icons share one tip bubble. The lambdas forward the whole touch stream
        // so that ACTION_UP or ACTION_CANCEL can hide it again.
        leftFirstHandIcon.setOnTouchListener((v, ev) -> {
            return self.onLeftFirstHandTouch(v, ev);
        });
        rightFirstHandIcon.setOnTouchListener((v, ev) -> {
            return self.onRightFirstHandTouch(v, ev);
        });
    }

    /**
     * Shows the first-hand tip while the finger is down and hides it on up or cancel. Returning
     * true consumes the gesture, so the later up event is delivered here.
     */
    private boolean onLeftFirstHandTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                String percentString = senteAddPercent + "";
                SpannableString tips = new SpannableString("主播处于先手状态，额外获得" + percentString + "%PK值加成");
                // The constant prefix before the percent is 13 characters, so the span covers just
                // the digits. For example, senteAddPercent 15 becomes "15", coloured from index 13
                // to 15.
                tips.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe400")), 13, 13 + percentString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                firstHandTipsText.setText(tips);
                firstHandTipsLayout.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                firstHandTipsLayout.setVisibility(View.GONE);
                break;
        }
        return true;
    }

    /**
     * Same behaviour as the left handler; the tip text does not depend on which side was touched.
     */
    private boolean onRightFirstHandTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                String percentString = senteAddPercent + "";
                SpannableString tips = new SpannableString("主播处于先手状态，额外获得" + percentString + "%PK值加成");
                tips.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe400")), 13, 13 + percentString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                firstHandTipsText.setText(tips);
                firstHandTipsLayout.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                firstHandTipsLayout.setVisibility(View.GONE);
                break;
        }
        return true;
    }

    /**
     * Shows tier frames and win streaks for both anchors when an award event exists and the rank
     * game is open; otherwise falls back to hideRankGame. The event is cached so that
     * updatePkStatus can reapply it on each status change.
     */
    public void showRankGame(PKRankGameAwardEvent event) {
        if (event == null || !rankGameManager.isRankGameOpen()) {
            hideRankGame();
            return;
        }
        rankGameEvent = event;
        PKRankAnchorInfo leftInfo = event.leftAnchor;
        if (leftInfo != null) {
            // A streak of 0 or 1 hides the label, but the text is still set; for example,
            // winStreak 3 reads "3连胜".
            if (leftInfo.winStreak <= 1) {
                leftLianshengText.setVisibility(View.GONE);
            } else {
                leftLianshengText.setVisibility(View.VISIBLE);
            }
            leftLianshengText.setText(leftInfo.winStreak + "连胜");
            PKRankGameMainView.showDuanwei(leftInfo.rankLevel, leftDuanweiLayout, leftDuanweiText, imageTag);
        }
        PKRankAnchorInfo rightInfo = event.rightAnchor;
        if (rightInfo != null) {
            if (rightInfo.winStreak <= 1) {
                rightLianshengText.setVisibility(View.GONE);
            } else {
                rightLianshengText.setVisibility(View.VISIBLE);
            }
            rightLianshengText.setText(rightInfo.winStreak + "连胜");
            PKRankGameMainView.showDuanwei(rightInfo.rankLevel, rightDuanweiLayout, rightDuanweiText, imageTag);
        }

        // Streak labels survive only outside these three statuses. They show during PKing and are
        // hidden before and after a PK, even when the award event carries streaks.
        if (pkStatus == SplictScreenPKStatus.SSPKS_AfterPK
                || pkStatus == SplictScreenPKStatus.SSPKS_Invalid
                || pkStatus == SplictScreenPKStatus.SSPKS_BeforePK) {
            leftLianshengText.setVisibility(View.GONE);
            rightLianshengText.setVisibility(View.GONE);
        }
        this.rankGameLayout.setVisibility(View.VISIBLE);
        updateFirstHandIcons();
        // The result area grows to 46 dp while tier frames are shown and drops back to 26 dp in
        // hideRankGame.
        setPKResultHeight(46);
    }

    /**
     * Clears the cached event, so the next updatePkStatus keeps the rank-game layer hidden.
     */
    public void hideRankGame() {
        rankGameLayout.setVisibility(View.GONE);
        leftLianshengText.setVisibility(View.GONE);
        rightLianshengText.setVisibility(View.GONE);
        rankGameEvent = null;
        setPKResultHeight(26);
    }

    private void setPKResultHeight(int height) {
        // The cast requires pkResultLayout to sit directly inside a FrameLayout in the layout XML.
        FrameLayout.LayoutParams params = (LayoutParams) pkResultLayout.getLayoutParams();
        params.height = DensityUtil.dpToPx(height);
        pkResultLayout.setLayoutParams(params);
    }

    /**
     * 设置PK相关的显示状态
     *
     * @param status
     */
    public void updatePkStatus(SplictScreenPKStatus status) {
        // Stored before setLayoutDrawables, showRankGame and updateFirstHandIcons run, because
        // they read pkStatus.
        this.pkStatus = status;
        setLayoutDrawables();

        // BeforePK hides the team, punish and result layers and resets to the preparing style with
        // an even bar. PKing hides the same layers and tells the card listener. AfterPK reveals
        // the team, result and punish layers and draws the outcome. Other statuses change no layer
        // visibility.
        switch (status) {
        case SSPKS_BeforePK:
            teamAndPunishLayout.setVisibility(View.GONE);
            punishLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            countdownAreaLayout.setVisibility(View.GONE);
            leftResultIcon.setVisibility(View.GONE);
            rightResultIcon.setVisibility(View.GONE);
            pkCountdownText.setVisibility(View.GONE);
            showPreparingState();
            break;
        case SSPKS_PKing:
            teamAndPunishLayout.setVisibility(View.GONE);
            punishLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            countdownAreaLayout.setVisibility(View.GONE);
            leftResultIcon.setVisibility(View.GONE);
            rightResultIcon.setVisibility(View.GONE);
            if (this.playerBaseCardListener != null) {
                this.playerBaseCardListener.onPkInProgress();
            }
            break;
        case SSPKS_AfterPK:// 显示结算效果以及处罚信息
            countdownAreaLayout.setVisibility(View.GONE);
            teamAndPunishLayout.setVisibility(View.VISIBLE);
            leftResultIcon.setVisibility(View.VISIBLE);
            rightResultIcon.setVisibility(View.VISIBLE);
            punishLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            showAfterPkState();
            break;
        default:
            break;
        }
        // Reapplied on every status so that streak visibility follows the new status; with no
        // cached event this hides the rank-game layer.
        showRankGame(rankGameEvent);
    }



    /**
     * 设置布局的一些画
     */

    private void setLayoutDrawables() {

        // Annual style swaps the bar backgrounds, the punish background and the right score
        // colour. isAnnulPk comes from the latest status event, so this must run after
        // onPkStatusEvent sets it.
        if (this.isAnnulPk) {// 年度PK样式
            this.leftScoreText.setTextColor(Color.parseColor("#ffffff"));
            this.rightScoreText.setTextColor(Color.parseColor("#005cc3"));
            this.leftBarLayout
                    .setBackgroundResource(R.drawable.img_jindutiaofen1pk);
            this.rightBarLayout
                    .setBackgroundResource(R.drawable.img_jindutiaolan1pk);
            this.punishLayout
                    .setBackgroundResource(R.drawable.bg_ndpkchengfaxinxibg);
        } else {
            this.leftScoreText.setTextColor(Color.parseColor("#ffffff"));
            this.rightScoreText.setTextColor(Color.parseColor("#ffffff"));
            this.leftBarLayout
                    .setBackgroundResource(R.drawable.img_jindutiaofen);
            this.rightBarLayout
                    .setBackgroundResource(R.drawable.img_jindutiaolan);
            this.punishLayout
                    .setBackgroundResource(R.drawable.bg_chengfaxinxibg);
        }
    }

    /**
     * 处理PK状态事件
     * @param event
     * @param roomId
     */
    public void onPkStatusEvent(CEventSplitScreenPKStatus event, int roomId) {
        // roomId decides the first-hand side: a sente room equal to it marks the left side, and
        // any other nonzero id marks the right.
        this.myRoomId = roomId;
        senteRoomId = event.m_pk_sente_room_id;
        senteAddPercent = event.m_pk_sente_add_percent;
        // A first-hand trigger refreshes only the sente id, percent and icons. It keeps the
        // current status, stored event and timers, so a running countdown is not interrupted.
        if (SplictScreenPKStatus.get(event.m_status) == SplictScreenPKStatus.SSPKS_TriggerPkSente){
            updateFirstHandIcons();
        }else{
            this.pkStatusEvent = event;
            this.isAnnulPk = event.m_is_annul_pk;
            // Timers from the previous phase are stopped first; otherwise an old PkingTimer or
            // AfterPkTimer would keep writing pkCountdownText after the phase changes.
            this.cancelAllTimers();
            /**
             * 主要的逻辑在里面，控制了PK的一部分状态，包括显示之类的。
             */
            this.updatePkStatus(SplictScreenPKStatus.get(event.m_status));
            updateFirstHandIcons();
            // Every status except Invalid notifies the listener, including BeforePK.
            if (event.m_status != SplictScreenPKStatus.SSPKS_Invalid.value) {
                if (this.pkStateListener != null) {
                    this.pkStateListener.onPkStateChanged();
                }
            }

            // The PK clock and the after-PK clock start only after updatePkStatus has laid out the
            // layers for that phase.
            if (event.m_status == SplictScreenPKStatus.SSPKS_PKing.value) {
                this.startPkCountdowns(event);
            }
            if (event.m_status == SplictScreenPKStatus.SSPKS_AfterPK.value) {
                this.startAfterPkTimer(event.m_end_time);
            }
        }


    }

    /**
     * Icons show only while PKing with a nonzero sente room. For example, with myRoomId 100,
     * senteRoomId 100 shows the left icon and senteRoomId 200 shows the right.
     */
    private void updateFirstHandIcons() {
        if (senteRoomId == 0 || pkStatus != SplictScreenPKStatus.SSPKS_PKing) {
            leftFirstHandIcon.setVisibility(View.GONE);
            rightFirstHandIcon.setVisibility(View.GONE);
        } else {
            if (senteRoomId == myRoomId) {
                leftFirstHandIcon.setVisibility(View.VISIBLE);
                rightFirstHandIcon.setVisibility(View.GONE);
            } else {
                rightFirstHandIcon.setVisibility(View.VISIBLE);
                leftFirstHandIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置倒计时的样式
     */
    private void setCountdownStyle(float countdownHeight, float countdownWidth, float countdownMarLeft, float countdownMarTop, int id) {
        // Resizes the phase label in dp and sets its background; the size is skipped if the label
        // has no layout params yet. The countdown text's left margin is 3 dp in annual style and 5
        // dp otherwise.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pkStateText.getLayoutParams();
        if (params != null) {
            params.height = DensityUtil.dpToPx(countdownHeight);
            params.width = DensityUtil.dpToPx(countdownWidth);
            params.topMargin = DensityUtil.dpToPx(countdownMarTop);
            params.leftMargin = DensityUtil.dpToPx(countdownMarLeft);
            pkStateText.setLayoutParams(params);
        }
        pkStateText.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, id));
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) pkCountdownText.getLayoutParams();
        if (params2 != null) {
            if (this.isAnnulPk){
                params2.leftMargin = DensityUtil.dpToPx(3.0f);
            }else{
                params2.leftMargin = DensityUtil.dpToPx(5.0f);
            }
            pkCountdownText.setLayoutParams(params2);
        }
    }

    /**
     * 计分的事件接口
     * @param event
     */
    public void onScoreEvent(PkRoomEvent event) {
        this.updateScores(event);
    }

    /**
     * 显示准备状态
     */
    public void showPreparingState() {
            // The preparing label is 14×44 dp, and updateScoreValues(0, 0) puts the bar back to an
            // even split; the team lists are not rebuilt here.
            setCountdownStyle(14,44,0, 0,R.drawable.img_zhunbeizhongjd);
            this.updateScoreValues(0, 0);
    }

    /**
     * 更新双方分数与队伍列表
     * @param pkRoomEvent
     */
    public void updateScores(PkRoomEvent pkRoomEvent) {
        // Events missing either team are ignored entirely, so the bar and lists keep their last
        // values.
        if (pkRoomEvent == null)
            return;
        if (pkRoomEvent.leftTeam == null || pkRoomEvent.rightTeam == null) {
            return;
        }
        this.updateScoreValues(pkRoomEvent.leftTeam.score, pkRoomEvent.rightTeam.score);
        this.setTeamLists(pkRoomEvent.leftTeam.contributors, pkRoomEvent.rightTeam.contributors);
    }

    /**
     * 说明：赋值给两个队列;
     *
     * @param left:左方成员
     * @param right:右方成员
     */
    private void setTeamLists(ArrayList<PkContributor> left, ArrayList<PkContributor> right) {
        // Both contributor lists are required; a null on either side leaves the team lists
        // unchanged.
        if (left == null || right == null)
            return;

        this.buildTeamLists(left, right);
    }

    /**
     * 赋值给子Recyclerview;
     *
     * @param left:左方成员
     * @param right:右方成员
     */
    private void buildTeamLists(ArrayList<PkContributor> left, ArrayList<PkContributor> right) {
        // Lists are rebuilt from scratch on each score event. Ranks default to 2 for both sides.
        // After a PK they become 1 for the winner and 2 for the loser, or 3 for both on a draw
        // (winner id 0). A nonzero winner id that matches neither anchor leaves both at 2.
        leftTeams.clear();
        rightTeams.clear();
        int leftRank = 2;
        int rightRank = 2;

        boolean isAfterPK = false;
        if (pkStatusEvent != null && pkStatusEvent.m_status == SplictScreenPKStatus.SSPKS_AfterPK.value) {
            isAfterPK = true;

            if (pkStatusEvent.m_victory_anchor_id != 0 && pkStatusEvent.m_victory_anchor_id == pkStatusEvent.m_anchor_id) {
                leftRank = 1;
            } else if (pkStatusEvent.m_victory_anchor_id != 0 && pkStatusEvent.m_victory_anchor_id == pkStatusEvent.m_target_anchor_id) {
                leftRank = 2;
                rightRank = 1;
            } else if (pkStatusEvent.m_victory_anchor_id == 0) {
                leftRank = 3;
                rightRank = 3;
            }
        }

        if (left != null) {
            for (int i = 0; i < left.size(); i++) {
                int headIconId = getAvatarRes(i, true);
                int bgDrawableId = getTeamBackgroundRes(true);
                // Position is 1-based contribution order: contributor 0 becomes position 1 and
                // gets the first avatar-frame image.
                PkTeamMember teamModel = new PkTeamMember(true, left.get(i).playerId, i + 1, headIconId, bgDrawableId, left.get(i).hasPortrait, false, left.get(i).contribution, isAfterPK, leftRank);
                leftTeams.add(teamModel);
            }
        }

        // The left list is padded to three entries and then reversed, so its position 1 is bound
        // last, while the right list keeps position 1 first. For example, two left contributors
        // give the order 3 (placeholder), 2, 1.
        fillPlaceholderTeams(leftTeams, isAfterPK, true, leftRank);
        Collections.reverse(leftTeams);

        if (right != null) {
            for (int i = 0; i < right.size(); i++) {
                int headIconId = getAvatarRes(i, false);
                int bgDrawableId = getTeamBackgroundRes(false);
                PkTeamMember teamModel = new PkTeamMember(false, right.get(i).playerId, i + 1, headIconId, bgDrawableId, right.get(i).hasPortrait, false, right.get(i).contribution, isAfterPK, rightRank);
                this.rightTeams.add(teamModel);
            }
        }

        fillPlaceholderTeams(this.rightTeams, isAfterPK, false, rightRank);
        // Both adapters are notified once, after both lists are complete.
        notifyAdapters();
    }

    private int getTeamBackgroundRes(boolean isLeft) {
        if (isLeft) {
            return this.isAnnulPk ? R.drawable.bg_shuzhibg_fenpk : R.drawable.bg_shuzhibg_fen;
        }
        return this.isAnnulPk ? R.drawable.bg_shuzhibg_lanpk : R.drawable.bg_shuzhibg_lan;
    }

    /**
     * Index 0 and index 1 each have their own frame image. Every index from 2 upward shares the
     * third image, so contributors beyond three reuse it.
     */
    private int getAvatarRes(int index, boolean isLeft) {
        if (isLeft) {
            if (index == 0) {
                return isAnnulPk ? R.drawable.img_zhanduitouxiangf1ndpk : R.drawable.img_zhanduitouxiangf1;
            } else if (index == 1) {
                return isAnnulPk ? R.drawable.img_zhanduitouxiangf2ndpk : R.drawable.img_zhanduitouxiangf2;
            } else {
                return isAnnulPk ? R.drawable.img_zhanduitouxiangf3ndpk : R.drawable.img_zhanduitouxiangf3;
            }
        }
        if (index == 0) {
            return isAnnulPk ? R.drawable.img_zhanduitouxiangl1ndpk : R.drawable.img_zhanduitouxiangl1;
        } else if (index == 1) {
            return isAnnulPk ? R.drawable.img_zhanduitouxiangl2ndpk : R.drawable.img_zhanduitouxiangl2;
        } else {
            return  isAnnulPk ? R.drawable.img_zhanduitouxiangl3ndpk : R.drawable.img_zhanduitouxiangl3;
        }
    }

    private void notifyAdapters() {
        if (this.leftAdapter != null) {
            this.leftAdapter.notifyDataSetChanged();
        }
        if (this.rightAdapter != null) {
            this.rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pads the list to three rows with placeholder members: player id 0, no portrait, contribution
     * 0 and the placeholder flag set. Lists of three or more are left as they are. For example,
     * one contributor gets placeholders at positions 2 and 3.
     */
    private void fillPlaceholderTeams(List<PkTeamMember> teams, boolean isPKDown, boolean isLeft, int rank) {
        if (teams == null || teams.size() >= 3) {
            return;
        }
        for (int i = teams.size(); i < 3; i++) {
            int headIconId = getAvatarRes(i, isLeft);
            int bgDrawableId = getTeamBackgroundRes(isLeft);
            PkTeamMember model = new PkTeamMember(isLeft, 0L, i + 1, headIconId, bgDrawableId, false, true, 0L, isPKDown, rank);
            teams.add(model);
        }
    }

    /**
     * 更新左右两方的分数
     *
     * @param leftScore
     * @param rightScore
     */
    private void updateScoreValues(long leftScore, long rightScore) {
        // Splits screenWidth in proportion to the scores. For example, width 1080 with scores 300
        // and 100 gives 1080*300/400 = 810 px on the left and 270 px on the right.
        this.leftScoreText.setText(formatScoreText(leftScore));
        this.rightScoreText.setText(formatScoreText(rightScore));
        // This branch runs unless both scores are zero; two zero scores fall through to the even
        // split below.
        if (leftScore != rightScore || leftScore != 0) {
            long totalWidth = this.screenWidth * leftScore
                    / (leftScore + rightScore);
            this.setBarWidth(this.leftBarLayout, totalWidth, true);
            this.setBarWidth(this.rightBarLayout, this.screenWidth - totalWidth, false);
            return;
        }
        // The right bar takes the remainder so that odd widths still fill the screen: 1081 gives
        // 540 and 541.
        this.setBarWidth(this.leftBarLayout, this.screenWidth / 2, true);
        this.setBarWidth(
                this.rightBarLayout,
                this.screenWidth - this.screenWidth / 2,
                false);
    }

    /**
     * Scores longer than seven characters are capped as text: 12345678 shows "9999999+", while
     * 9999999 shows as it is.
     */
    private String formatScoreText(long value) {
        String raw = value + "";
        if (TextUtils.isEmpty(raw)) {
            return "0";
        }
        if (raw.length() > 7) {
            return "9999999+";
        }
        return raw;
    }

    /**
     * 倒计时的更新，显示和消失，以及准备阶段计分板提示的消失
     * @param futureTime
     */
    private void startCountdown(long futureTime) {
        // Runs once per StartPkTimer tick. It hides the team and punish layers, shows the stage
        // image for countdownStage (3, 2, 1 or 0), then decrements the stage. Stages below 0 show
        // no new image.
        this.countdownAreaLayout.setVisibility(View.VISIBLE);
        this.teamAndPunishLayout.setVisibility(View.GONE);
        setCountdownStyle(14,44,0,0, R.drawable.img_zhunbeizhongjd);
        this.punishLayout.setVisibility(View.GONE);
        if (3 == this.countdownStage) {//显示高清的3
            this.countdownIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_daojishi33));
        } else if (2 == this.countdownStage) {//显示高清的2
            this.countdownIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_daojishi22));
        } else if (1 == this.countdownStage) {
            this.countdownIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_daojishi11));
        } else if (this.countdownStage == 0) {
            this.countdownIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.img_daojishi0));
            // 倒计时结束后切换到PK中的显示
            startPkRunnable = new Runnable() {
                @Override
                public void run() {
                    countdownAreaLayout.setVisibility(View.GONE);
                    teamAndPunishLayout.setVisibility(View.VISIBLE);
                    punishLayout.setVisibility(View.VISIBLE);
                    punishContentView.setText(buildPunishText());
                    // Resets the stage and cancels the start timer so that the next PK begins
                    // again at 3.
                    countdownStage = 3;
                    //更新text的显示样式
                    if (isAnnulPk) {
                        setCountdownStyle(16.3f,53.3f,2,0, R.drawable.img_niandupk);
                    } else {
                        setCountdownStyle(12.5f,32,0,0, R.drawable.img_pkjd);
                    }
                    pkCountdownText.setVisibility(View.VISIBLE);
                    cancelStartPkTimer();
                }
            };
            HandlerUtil.getInstance().postDelayed(futureTime, startPkRunnable);
        }
        this.countdownStage--;

    }

    /**
     * 取消定时器
     */
    public void cancelAllTimers() {
        // Stops the prepare, PK and after-PK timers and any pending switch runnable;
        // clearResultRunnable is removed only by reset.
        this.cancelStartPkTimer();
        this.cancelPkingTimer();
        this.cancelAfterPkTimer();
    }

    /**
     * 显示PK结束后的状态
     */
    public void showAfterPkState() {
        // Sets the after-PK label style and a constant 00:00 that stays until AfterPkTimer ticks.
        // Without a stored status event, only the label is updated.
        if (isAnnulPk) {
            this.setCountdownStyle(16.3f,53.3f,2,0, R.drawable.img_huanleshijian);
        } else {
            this.setCountdownStyle(12.5f,32,0,0, R.drawable.img_chengfajd);
        }
        this.pkCountdownText.setTextColor(Color.parseColor("#ffe400"));
        this.pkCountdownText.setText("00:00");
        if (this.pkStatusEvent == null) {
            return;
        }

        // Compares the winner with m_anchor_id for the left side and m_target_anchor_id for the
        // right. Both lists are flagged with rank 1 (win), 2 (loss) or 3 (draw), and matching
        // result icons are chosen. A nonzero winner matching neither anchor changes no flags or
        // icons.
        if (this.pkStatusEvent.m_victory_anchor_id != 0 && this.pkStatusEvent.m_victory_anchor_id == this.pkStatusEvent.m_anchor_id) {
            this.setTeamFlags(this.leftTeams, true, 1);
            this.setTeamFlags(this.rightTeams, true, 2);
            this.showPkResultIcons(false, true, this.pkStatusEvent.m_unormal_result);
        } else if (this.pkStatusEvent.m_victory_anchor_id != 0 && this.pkStatusEvent.m_victory_anchor_id == this.pkStatusEvent.m_target_anchor_id) {
            this.setTeamFlags(this.leftTeams, true, 2);
            this.setTeamFlags(this.rightTeams, true, 1);
            this.showPkResultIcons(false, false, this.pkStatusEvent.m_unormal_result);
        } else if (this.pkStatusEvent.m_victory_anchor_id == 0) {
            this.setTeamFlags(this.leftTeams, true, 3);
            this.setTeamFlags(this.rightTeams, true, 3);
            this.showPkResultIcons(true, true, this.pkStatusEvent.m_unormal_result);
        }
        this.punishContentView.setText(buildPunishText());
    }

    /**
     * Builds "title | rule". The title is bold, the title and bar get a highlight colour, and the
     * rule gets normal weight and a second colour. For example, "AB | CD" has the bar at index 3:
     * bold 0–2, highlight 0–4, rule style 5–7. Returns an empty span when no event exists or both
     * parts are empty.
     */
    private SpannableString buildPunishText() {
        SpannableString contentText = new SpannableString("");
        if (this.pkStatusEvent != null
                && (!TextUtils.isEmpty(this.pkStatusEvent.m_pk_tile) || !TextUtils.isEmpty(this.pkStatusEvent.m_pk_punish_rule))) {
            String content = this.pkStatusEvent.m_pk_tile + " | " + this.pkStatusEvent.m_pk_punish_rule;
            contentText = new SpannableString(content);
            // indexOf finds the first bar, so a bar inside the title moves every span boundary.
            int dividerIndex = content.indexOf("|");

            contentText.setSpan(new StyleSpan(Typeface.BOLD), 0, dividerIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText
                    .setSpan(
                            new ForegroundColorSpan(Color
                                    .parseColor(this.isAnnulPk ? "#fffc00"
                                            : "#ffeb79")), 0, dividerIndex + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setSpan(new StyleSpan(Typeface.NORMAL), dividerIndex + 2,
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setSpan(
                    new ForegroundColorSpan(Color
                            .parseColor(this.isAnnulPk ? "#0915b6" : "#ffffff")),
                    dividerIndex + 2, content.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return contentText;
    }

    /**
     * isPingJu selects the draw icons on both sides. Otherwise isAnchorWin decides which side gets
     * the win icon, and isOutstand swaps the win/loss pair for the stronger pair. Every branch
     * plays the matching center animation.
     */
    private void showPkResultIcons(boolean isPingJu, boolean isAnchorWin, boolean isOutstand) {
        PKResultType type;
        if (isPingJu) {
            this.leftResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_pingjux));
            this.rightResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_pingjux));
            type = PKResultType.PKRT_Draw;
            this.playResultAnimation(type);
        } else if (isAnchorWin) {
            if (isOutstand) {
                this.leftResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_wanshengx));
                this.rightResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_canbaix));
                type = PKResultType.PKRT_PerfectVictory;
                this.playResultAnimation(type);
            } else {
                this.leftResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_shenglix));
                this.rightResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_shibaix));
                type = PKResultType.PKRT_Victory;
                this.playResultAnimation(type);
            }
        } else {
            if (isOutstand) {
                this.leftResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_canbaix));
                this.rightResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_wanshengx));
                type = PKResultType.PKRT_Defeat;
                this.playResultAnimation(type);
            } else {
                this.leftResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_shibaix));
                this.rightResultIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(imageTag, R.drawable.icon_shenglix));
                type = PKResultType.PKRT_Failure;
                this.playResultAnimation(type);
            }
        }
    }

    /**
     * Picks the frame set for the result type and plays it on resultCenterIcon at 67 ms per frame.
     * It then schedules clearResultRunnable to blank the icon after RESULT_CLEAR_DELAY_MS. Types
     * with no frame set return before anything is played or scheduled.
     */
    private void playResultAnimation(PKResultType type) {
        List<Integer> pictures = new ArrayList<Integer>();
        pictures.clear();
        if (type == PKResultType.PKRT_Victory) {
            loadGifFrameIds("gif_ndpkshengli00", pictures);
        } else if (type == PKResultType.PKRT_PerfectVictory) {
            loadGifFrameIds("gif_ndpkwansheng00", pictures);
        } else if (type == PKResultType.PKRT_Failure) {
            loadGifFrameIds("gif_ndpkshibai00", pictures);
        } else if (type == PKResultType.PKRT_Defeat) {
            loadGifFrameIds("gif_ndpkcanbai00", pictures);
        } else if (type == PKResultType.PKRT_Draw) {
            loadGifFrameIds("gif_ndpkpingju00", pictures);
        } else {
            return;
        }
        FrameAnimLoader.getInstance().startFrameAnimation(this.resultCenterIcon, pictures, 67, true, imageTag);

        this.clearResultRunnable = new Runnable() {
            @Override
            public void run() {
                resultCenterIcon.setImageDrawable(null);
            }
        };

        HandlerUtil.getInstance().postDelayed(RESULT_CLEAR_DELAY_MS, this.clearResultRunnable);
    }

    /**
     * 按资源名前缀加两位序号，收集帧动画的drawable资源id
     */
    private void loadGifFrameIds(String fileBaseName, List<Integer> frameList) {
        // Builds names by appending a two-digit index. Base "gif_ndpkpingju00" with i = 7 gives
        // "gif_ndpkpingju0007", and i = 12 gives "gif_ndpkpingju0012". getIdentifier returns 0 for
        // a name with no drawable, and that 0 is still added to the list.
        if (frameList == null) {
            return;
        }
        for (int i = 1; i < RESULT_GIF_FRAME_COUNT; i++) {
            String drawableName;
            if (i < 10) {
                drawableName = fileBaseName + "0" + i;
            } else {
                drawableName = fileBaseName + i;
            }
            int drawableId = this.context.getResources().getIdentifier(
                    drawableName, "drawable", this.context.getPackageName());
            frameList.add(Integer.valueOf(drawableId));
        }
    }

    /**
     * Marks every member as after-PK with the given rank, then notifies both adapters; bindItem
     * reads these flags to choose badges.
     */
    private void setTeamFlags(List<PkTeamMember> teams, boolean readyRank, int rank) {
        for (int i = 0; i < teams.size(); i++) {
            PkTeamMember model = teams.get(i);
            model.setAfterPk(readyRank);
            model.setResult(rank);
        }
        notifyAdapters();
    }

    /**
     * 设置进度条
     */
    private void setBarWidth(FrameLayout barLayout, long width, boolean fixRight) {
        // The bars need RelativeLayout params, and widths are in pixels. Rules are only added,
        // never removed, so each bar stays aligned to the side it is given.
        if (barLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barLayout.getLayoutParams();
            params.width = (int) width;
            if (fixRight) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            barLayout.setLayoutParams(params);
        }
    }

    /**
     * 设置贡献值的显示
     */
    private void setTeamScoreView(boolean showAccumulate, TeamViewHolder holder, String text, float width, float height, float topMargin) {
        // Left-side values are always white; right-side values are blue in annual style and white
        // otherwise. LayoutParams here resolves to FrameLayout.LayoutParams, so the value view
        // must sit in a FrameLayout.
        int textColor = showAccumulate ? Color.parseColor("#ffffff") : this.isAnnulPk ? Color.parseColor("#2c4aff") : Color.parseColor("#ffffff");
        holder.contributionText.setTextColor(textColor);
        holder.contributionText.setText(text);
        holder.contributionText.setVisibility(View.VISIBLE);

        LayoutParams params = (LayoutParams) holder.contributionText.getLayoutParams();
        if (params != null) {
            params.width = DensityUtil.dpToPx(width);
            params.height = DensityUtil.dpToPx(height);
            params.topMargin = DensityUtil.dpToPx(topMargin);
            holder.contributionText.setLayoutParams(params);
        }
    }

    /**
     * Counts under 1000 show as they are. From 1000 to 999000 they show one decimal with "k": 1500
     * gives "1.5k" and 1049 gives "1.0k". Anything larger shows "999k+". String.format uses the
     * default locale, so the decimal mark can vary.
     */
    private String formatCount(long raw) {
        if (raw == 0) {
            return "0";
        }
        if (raw < 1000) {
            return raw + "";
        }
        if (raw >= 1000 && raw <= 999000) {
            double value = raw * 1.0 / 1000;
            return String.format("%.1f", value) + "k";
        }
        return "999k+";
    }

    /**
     * 更新PK结束后的倒计时
     */
    private void updateAfterPkCountdown() {
        // Formats afterPkSecondsLeft as mm:ss after clamping negatives to 0; for example, 125
        // gives "02:05". At 0 it stops all timers and puts the prepare stage back to 3.
        this.pkCountdownText.setVisibility(View.VISIBLE);
        this.pkCountdownText.setTextColor(Color.parseColor("#ffe400"));
        this.afterPkSecondsLeft = Math.max(0, this.afterPkSecondsLeft);
        String minStr = this.afterPkSecondsLeft / 60 + "";
        String secStr = this.afterPkSecondsLeft % 60 + "";
        /**
         * 确保两位数
         */
        if (minStr.length() < 2) {
            minStr = "0" + minStr;
        }
        if (secStr.length() < 2) {
            secStr = "0" + secStr;
        }
        this.pkCountdownText.setText(minStr + ":" + secStr);
        if (this.afterPkSecondsLeft <= 0) {
            this.cancelAllTimers();
            this.countdownStage = 3;
        }
    }

    /**
     * Uses the same mm:ss format for the PK clock and turns it red once the seconds reach
     * specialShowTime. At 0 only the PK timer is cancelled.
     */
    private void updatePkCountdown() {
        this.pkCountdownText.setTextColor(Color.parseColor("#ffe400"));
        this.pkSecondsLeft = Math.max(0, this.pkSecondsLeft);
        String minStr = this.pkSecondsLeft / 60 + "";
        String secStr = this.pkSecondsLeft % 60 + "";
        /**
         * 确保两位数
         */
        if (minStr.length() < 2) {
            minStr = "0" + minStr;
        }
        if (secStr.length() < 2) {
            secStr = "0" + secStr;
        }
        /**
         * 当时间处于最后的最后，精度红色字体显示
         */
        if (this.specialShowTime != 0
                && this.pkSecondsLeft <= this.specialShowTime) {
            this.pkCountdownText.setTextColor(Color.RED);
        }
        this.pkCountdownText.setText(minStr + ":" + secStr);
        if (this.pkSecondsLeft <= 0) {
            this.cancelPkingTimer();
        }
    }

    /**
     * PK状态变化回调
     */
    public static interface PkStateListener {
        /**
         * Called from onPkStatusEvent for every status except Invalid; first-hand triggers do not
         * reach it.
         */
        void onPkStateChanged();
    }

    /**
     * 说明：成员卡片与PK阶段监听器
     */
    public static interface PlayerBaseCardListener {

        /**
         * 说明：点击队伍成员时回调，参数为成员id
         */
        void onPkCountdownTick(long futureTime);

        /**
         * 说明：进入PK中阶段时回调
         */
        void onPkInProgress();
    }

    /**
     * Holds the four views of one team item; bindItem and setTeamScoreView read the fields
     * directly.
     */
    public class TeamViewHolder extends RecyclerView.ViewHolder {
        public TeamViewHolder(View itemView) {
            super(itemView);
            /**
             * 头像
             */
            this.portraitView = itemView.findViewById(R.id.cpv_headicon);
            /**
             * 背景
             */
            this.backgroundLayout = itemView.findViewById(R.id.fl_bg);
            /**
             * 左右两边排行数字
             */
            this.rankText = itemView.findViewById(R.id.tv_rank);
            /**
             * 贡献值 value数字
             */
            this.contributionText = itemView.findViewById(R.id.tv_contribution_value);
        }

        /**
         * 头像
         */
        private CommonAnchorPortraitView portraitView;
        private FrameLayout backgroundLayout;
        private TextView rankText;
        private TextView contributionText;
    }

    /**
     * Binds one list of PkTeamMember. The list reference is the shared field, so changes from
     * buildTeamLists or setTeamFlags appear after a notify.
     */
    public class TeamAdapter extends RecyclerView.Adapter {
        private List<PkTeamMember> teams;

        public TeamAdapter(List<PkTeamMember> data) {
            this.teams = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        public TeamViewHolder createItemView(ViewGroup parent, int viewType) {
            // Items are inflated with no parent; bindItem later gives each one LinearLayout params
            // 36 dp wide and wrap-content tall (-2).
            Context context = PkRoomView.this.context.getApplicationContext();
            View itemView = View.inflate(context, R.layout.layout_pk_team, null);
            TeamViewHolder viewHolder = new TeamViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((TeamViewHolder) holder, position);
        }

        /**
         * After a PK, only a real member at position 1 gets a badge: the MVP badge for rank 1, or
         * a second badge for rank 2. Every other item, including every item on a draw, hides the
         * value view. During a PK the value view shows formatCount of the contribution on the
         * member's score background.
         */
        public void bindItem(TeamViewHolder holder, int index) {
            PkTeamMember model = this.teams.get(index);
            if (model == null) {
                return;
            }
            boolean isSenteEmpty = model.isPlaceholder();
            boolean showAccumulate = model.isLeft();
            if (model.isAfterPk()) {
                // The after-PK value view is resized to 26×12 dp at a 32 dp top margin with empty
                // text, so only a badge background can show.
                PkRoomView.this.setTeamScoreView(showAccumulate, holder, "", 26, 12, 32);
                if (model.getResult() == 1) {
                    // MVP
                    if (model.getPosition() == 1 && !isSenteEmpty) {
                        holder.contributionText.setBackgroundDrawable(DrawableLoader
                                .getDrawable(imageTag, R.drawable.icon_zhanduimvp));
                    } else {
                        holder.contributionText.setVisibility(View.GONE);
                    }
                } else if (model.getResult() == 2 && model.getPosition() == 1
                        && !isSenteEmpty) {
                        holder.contributionText.setBackgroundDrawable(DrawableLoader
                                .getDrawable(imageTag, R.drawable.icon_zhanduisvp));
                } else {
                    holder.contributionText.setVisibility(View.GONE);
                }

            } else {
                // During a PK the value view is 30×12 dp at a 32.5 dp top margin.
                String countText = formatCount(model.getContribution());
                PkRoomView.this.setTeamScoreView(showAccumulate, holder, countText, 30, 12, 32.5f);
                holder.contributionText.setBackgroundDrawable(DrawableLoader
                        .getDrawable(imageTag, model.getScoreBgRes()));
            }
            holder.rankText.setVisibility(View.INVISIBLE);
            holder.backgroundLayout.setBackgroundDrawable(DrawableLoader
                    .getDrawable(imageTag, model.getAvatarFrameRes()));

            // Members with the portrait flag load an image from a URL built from a gender and key,
            // both derived from the player id via TimeUtil. Members without it get the default
            // head, and placeholders hide the portrait view.
            boolean isAnnulPK = model.hasPortrait();
            if (!isSenteEmpty) {
                holder.portraitView.setVisibility(View.VISIBLE);
                if (!isAnnulPK) {
                    holder.portraitView.setHeadDrawable(imageTag, R.drawable.icon_morentouxiang);
                } else {
                    int gender = TimeUtil.getGender(model.getPlayerId());
                    String path = anchorInfoManager.getPortraitUrl(gender, TimeUtil.getPortraitKey(model.getPlayerId()));
                    holder.portraitView.loadHeadImage(imageTag, DrawableLoader.getImageLoader(), path, false);
                }

            } else {
                holder.portraitView.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( DensityUtil.dpToPx(36.0f), -2);
            // Every item after the first overlaps the previous one by 1 dp through a negative left
            // margin.
            if (index != 0) {
                params.setMargins(DensityUtil.dpToPx(-1.0f), 0, 0, 0);
            } else {
                params.setMargins(DensityUtil.dpToPx(0.0f), 0, 0, 0);
            }
            holder.itemView.setLayoutParams(params);
            // 列表显示点击事件处理
            holder.itemView
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Forwards the tapped member's player id; placeholders pass 0, because
                            // fillPlaceholderTeams gives them id 0.
                            if (playerBaseCardListener != null) {
                                playerBaseCardListener
                                        .onPkCountdownTick(model
                                                .getPlayerId());
                            }

                        }
                    });

        }

        @Override
        public int getItemCount() {
            return this.teams != null ? this.teams.size() : 0;
        }
    }


    /**
     * Sizes the root frame to layoutHeight px, which requires it to sit in a LinearLayout. The
     * result and countdown layers are made 15 dp taller, and the result layer is pulled up 9.5 dp.
     */
    public void setLayoutHeights(int layoutHeight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        rootFrame.setLayoutParams(params);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                layoutHeight + DensityUtil.dpToPx(15f));
        params2.topMargin = DensityUtil.dpToPx(-9.5f);
        resultLayout.setLayoutParams(params2);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(-1, layoutHeight + DensityUtil.dpToPx(15f));
        countdownAreaLayout.setLayoutParams(params3);
    }

    /**
     * The stage is reset only when a switch runnable was pending; cancelling only the timer leaves
     * countdownStage where the ticks left it.
     */
    public void cancelStartPkTimer() {
        if (this.startPkRunnable != null) {
            HandlerUtil.getInstance().removeCallbacks(this.startPkRunnable);
            this.startPkRunnable = null;
            this.countdownStage = 3;
        }
        if (this.startPkTimer != null) {
            this.startPkTimer.cancel();
            this.startPkTimer = null;
        }
    }

    public void cancelPkingTimer() {
        if (this.pkingTimer != null) {
            this.pkingTimer.cancel();
            this.pkingTimer = null;
        }
    }

    public void cancelAfterPkTimer() {
        if (this.afterPkTimer != null) {
            this.afterPkTimer.cancel();
            this.afterPkTimer = null;
        }
    }

    /**
     * The tick interval is a quarter of the total after subtracting one second. startPkCountdowns
     * passes preparePkTime*1000 + 1000, so the interval is preparePkTime*250 ms. For example, 4 s
     * to go gives a 5000 ms timer ticking every 1000 ms, stepping through stages 3, 2, 1, 0.
     */
    public void startStartPkTimer(int futureTime) {
        this.startPkTimer = new StartPkTimer(futureTime, (futureTime - 1000) / 4);
        this.startPkTimer.start();
    }

    /**
     * 说明：开始PK倒计时 状态 ：准备就绪->开始PK->PK中
     */
    public void startPkCountdowns(CEventSplitScreenPKStatus event) {
        // Times are in server seconds. preparePkTime is the time left to m_go_end_time, and
        // pkSecondsLeft the time left to m_end_time. For example, server time 1000, go end 1004
        // and end 1300 give a 4 s prepare countdown and a 300 s PK clock.
        int currentServerTime = this.playerManager.getServerTime();
        int preparePkTime = event.m_go_end_time - currentServerTime;

        this.pkSecondsLeft = event.m_end_time - currentServerTime;
        // For example, 1300 − 1240 = 60 makes the clock red for the last 60 seconds.
        this.specialShowTime = event.m_end_time - event.m_special_show_time;

        /**
         * 准备阶段已结束，直接显示PK中的样式
         */
        if (preparePkTime <= 0) {
            this.pkCountdownText.setVisibility(View.VISIBLE);
            if (this.isAnnulPk) {
                setCountdownStyle(16.3f,53.3f,2,0, R.drawable.img_niandupk);
            } else {
                setCountdownStyle(12.5f,32,0,0, R.drawable.img_pkjd);
            }
            this.teamAndPunishLayout.setVisibility(View.VISIBLE);
            this.punishLayout.setVisibility(View.VISIBLE);
            this.punishContentView.setText(buildPunishText());
        } else {
            this.startStartPkTimer(preparePkTime * 1000 + 1000);
        }
        // The PK clock starts together with the prepare countdown and covers the full time to
        // m_end_time.
        this.pkingTimer = new PkingTimer(this.pkSecondsLeft * 1000, TICK_INTERVAL_MS);
        this.pkingTimer.start();
    }

    public void startAfterPkTimer(int futureTime) {
        // Remaining punishment time in server seconds; the timer runs that many milliseconds with
        // the near-one-second tick.
        this.afterPkSecondsLeft = futureTime - this.playerManager.getServerTime();
        this.afterPkTimer = new AfterPkTimer(this.afterPkSecondsLeft * 1000, TICK_INTERVAL_MS);
        this.afterPkTimer.start();
    }

    class PkingTimer extends CountDownTimer {
        public PkingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            LogUtils.debug(TAG, "PkingTimer_onFinished");
            cancelPkingTimer();
        }

        @Override
        public void onTick(long futureTimer) {
            // Turns the remaining millis into whole seconds minus 1, then smooths against the
            // previous tick. A drop of 2 is raised by 1, and no change above 0 is lowered by 1.
            // For example, last 10 with 9020 ms left gives 8, shown as 9; last 10 with 11900 ms
            // gives 10, shown as 9.
            pkSecondsLeft = (int) (futureTimer / 1000 - 1);
            if (lastPkSeconds - pkSecondsLeft == 2) {
                pkSecondsLeft += 1;
            } else if (lastPkSeconds - pkSecondsLeft == 0 && pkSecondsLeft != 0) {
                pkSecondsLeft -= 1;
            }
            updatePkCountdown();
            lastPkSeconds = pkSecondsLeft;
        }

    };

    class AfterPkTimer extends CountDownTimer {
        public AfterPkTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            LogUtils.debug(TAG, "AfterPk_onFinished");
            cancelAfterPkTimer();
        }

        @Override
        public void onTick(long futureTimer) {
            // Same smoothing as PkingTimer, applied to the punishment clock against
            // lastAfterPkSeconds.
            afterPkSecondsLeft = (int) (futureTimer / 1000 - 1);
            if (lastAfterPkSeconds - afterPkSecondsLeft == 2) {
                afterPkSecondsLeft += 1;
            } else if (lastAfterPkSeconds - afterPkSecondsLeft == 0
                    && afterPkSecondsLeft != 0) {
                afterPkSecondsLeft -= 1;
            }
            updateAfterPkCountdown();
            lastAfterPkSeconds = afterPkSecondsLeft;
        }

    };

    class StartPkTimer extends CountDownTimer {
        /**
         * Stores the tick interval, which each tick passes to startCountdown as the delay for the
         * switch to PKing.
         */
        long setDelay;

        public StartPkTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.setDelay = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Finishing goes through cancelStartPkTimer, which also drops a still-pending switch
            // runnable and resets the stage.
            LogUtils.debug(TAG, "StartPkTimer_onFinished");
            cancelStartPkTimer();
        }

        @Override
        public void onTick(long futureTimer) {
            // Each tick advances one prepare stage with no time check, so the stages shown depend
            // on how many ticks fit in the timer.
            startCountdown(this.setDelay);
        }

    }

    /**
     * Returns the overlay to idle: hides the rank game, stops all timers and the pending switch,
     * resets the stage, hides the team and punish layers, and removes a pending result-clear
     * callback. The bars, scores and result icons keep their last content.
     */
    public void reset() {
        this.hideRankGame();
        this.cancelAllTimers();
        this.countdownStage = 3;
        this.teamAndPunishLayout.setVisibility(View.GONE);
        this.punishLayout.setVisibility(View.GONE);
        if (this.clearResultRunnable != null) {
            HandlerUtil.getInstance().removeCallbacks(this.clearResultRunnable);
        }
    }
}
