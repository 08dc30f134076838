/*
 * Drives the title area of a karaoke rush-to-sing match, switching one inflated layout among
 * panels for the system question, ready-go, a player winning the rush, nobody rushing, singing
 * success, failure or elimination, the next song and AI judging. Each public show method calls
 * showOnlyView to hide every registered panel except one, plays a sound asset through the shared
 * X5MediaPlayerManager, and starts either a slide animation or delayed Runnables that report
 * completion through TipsCallback. A separate tipsText line holds warnings ranked by MatchTipType,
 * so showTip keeps the higher-ranked one. release cancels the held animator sets and stops
 * playback.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.TextFormatUtil;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;
import com.h3d.x51gameapp.module.sing_matching.media_player.X5MediaPlayerManager;
import com.h3d.x51gameapp.utils.AvatarLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.Locale;

public class X5MatchingTitleTipsAreaView extends FrameLayout {
    private static final String noticeTextOne = "语音功能断开连接,无法进行抢唱,请重启客户端再尝试进行对局";
    private static final String noticeTextTwo = "抱歉！您已被语音服务器封禁！本局将无法进行抢唱";
    private final String tag = "X5MatchingTitleTipsAreaView";
    /**
     * ARGB colours that showSystemQuestionState and showSystemSingState swap between
     * systemSingText and songSingByPlayer, so the highlighted line tells which side is singing.
     */
    private final int colorHighlight = 0xFFF7FF26;
    private final int colorNormal = 0xFF593B8B;
    /**
     * Passed as the resource package to every DrawableUtils.loadDrawable and AvatarLoader call;
     * this class never reassigns it.
     */
    private String resPackage = "";
    private final String emptyText = "";
    /**
     * Two %d slots, filled by dealSystemQuestionTips with the current failure count and then the
     * failure limit.
     */
    private final String failedCountFormat = "您已演唱失败%d次，累计失败%d次您将会被淘汰，无法参与抢唱。";
    private final String eliminatedMessage = "抱歉！您已被淘汰无法参与抢唱";
    private FrameLayout systemSingLayout;
    private FrameLayout singerInfoLayout;
    private FrameLayout noPersonLayout;
    private FrameLayout singSuccessLayout;
    private FrameLayout singFailedLayout;
    private FrameLayout singTaotaiLayout;
    private FrameLayout nextSongLayout;
    private FrameLayout readyGoLayout;
    private ImageView tipsBg;
    private ImageView tipsBgLine;
    private TextView roundProgress;
    private TextView matchSongName;
    private TextView matchSongSinger;
    private TextView systemSingText;
    private TextView songSingByPlayer;
    private ImageView headerImage;
    private TextView playerZoneInfo;
    private TextView playerNickInfo;
    private ImageView bgImage;
    private ImageView triangleImage;
    private ImageView qiangSuccessImage;
    private ImageView headerBg;
    private ImageView decorImage;
    private ImageView readyImage;
    private Context context;
    private ViewGroup rootView;
    private ImageView noPersonImage;
    private TextView aiJudgeText;
    private ImageView singSuccessImage;
    private ImageView singFailedImage;
    private TextView tipsText;
    private TextView playerNickTaotai;
    private TextView playerZoneTaotai;
    private ImageView singTaotaiImage;
    private ImageView nextSongImage;
    /**
     * Becomes true only in showSystemQuestionState; until then showTip records the text and tip
     * type but leaves tipsText visibility alone.
     */
    private boolean showTips = false;
    /**
     * Null means no tip is active. Otherwise the ordinal is the tip's rank, which showTip compares
     * against the incoming type.
     */
    private MatchTipType currentTipType = null;
    /**
     * Filled once by registerStateViews; these are the views that showOnlyView hides when
     * switching panels.
     */
    private ArrayList<View> allViews = new ArrayList<>();
    private AnimatorSet idleAnimSet = new AnimatorSet();
    private TipsCallback callback = null;
    /**
     * Each show method that animates assigns a fresh AnimatorSet to its field before starting, so
     * release cancels the set that is currently running.
     */
    private AnimatorSet readyGoAnimSet = new AnimatorSet();
    private AnimatorSet singSuccessAnimSet = new AnimatorSet();
    private AnimatorSet noPersonAnimSet = new AnimatorSet();
    private AnimatorSet singFailedAnimSet = new AnimatorSet();
    private AnimatorSet nextSongAnimSet = new AnimatorSet();


    // 语音房间 提示状态
    public enum MatchTipType {
        /**
         * Declaration order is the priority used by showTip, with later constants outranking
         * earlier ones: GVOICE_BAN (ordinal 3) cannot be replaced by WILL_ELIMINATE (ordinal 0)
         * until a null tip clears it.
         */
        WILL_ELIMINATE, // 即将淘汰
        ALREADY_ELIMINATE, // 已被淘汰
        GVOICE_LOST_CONNECT, // 语音房间丢失连接
        GVOICE_BAN //语音房间被封禁
    }

    public X5MatchingTitleTipsAreaView(@NonNull Context context) {
        this(context, null);
    }

    public X5MatchingTitleTipsAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and view lookup happen here, so every view field is set before any public method
     * can run.
     */
    public X5MatchingTitleTipsAreaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    private void setContinueToSingText(String text) {
        songSingByPlayer.setText(text);
    }

    private void setMatchSongName(String text) {
        // Wraps the song name in Chinese title marks, so "abc" is shown as 《abc》.
        matchSongName.setText("《" + text + "》");
    }

    private void setMatchSongSinger(String text) {
        matchSongSinger.setText(text);
    }

    private void setPlayerNickEliminate(String text) {
        playerNickTaotai.setText(text);
    }

    private void setPlayerZoneEliminate(String text) {
        playerZoneTaotai.setText(text);
    }

    private void setSingerNick(String nick) {
        playerNickInfo.setText(nick);
    }

    private void setSingerZoneInfo(String zoneInfo) {
        playerZoneInfo.setText(zoneInfo);
    }

    private void setTipsText(String text) {
        systemSingText.setText(text);
    }

    private void playReadyGoSound() {
        playSound("match/ready_go.mp3");
    }

    private void playQiangSuccessSound() {
        playSound("match/qiangdaojihui.mp3");
    }

    private void playTaotaiSound() {
        playSound("match/taotai.mp3");
    }

    private void playSingFailedSound() {
        playSound("match/qiangchangshibai.mp3");
    }

    private void playSingSuccessSound() {
        playSound("match/jiechangchenggong.mp3");
    }

    private void playNoPersonSound() {
        playSound("match/wurenqiangchang.mp3");
    }

    private void playDafenzhongSound() {
        playSound("match/dafenzhong.mp3");
    }

    private void playNextSongSound() {
        playSound("match/xiayishou.mp3");
    }

    /**
     * Every cue goes through the shared X5MediaPlayerManager instance, which is why release can
     * halt any of them with one stop() call.
     */
    private void playSound(final String asset) {
        X5MediaPlayerManager.getInstance(context).startAudioByAsset(asset, false);
    }

    /**
     * The slide-in and slide-out are started together with with(); the slide-out's start delay of
     * duration - 100 ms separates them. For duration 2000, the image enters over 0–100 ms, holds,
     * then leaves over 1900–2000 ms. The listener is attached to the slide-out, so its
     * onAnimationEnd marks the end of the whole sequence.
     */
    private void playSlideAnimation(final ImageView image, long duration, Animator.AnimatorListener listener, AnimatorSet set) {
        // Starting at a full screen width puts the image just off the right edge. The slide-out
        // moves it the same distance off the left edge.
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(image, "translationX", DensityUtil.screenWidth, 0);
        slideInAnim.setDuration(100);
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(image, "translationX", 0, -DensityUtil.screenWidth);
        if (listener != null) {
            slideOutAnim.addListener(listener);
        }
        slideOutAnim.setStartDelay(duration - 100);
        slideOutAnim.setDuration(100);
        set.play(slideInAnim).with(slideOutAnim);
        set.start();
    }

    private void setRoundProgress(int current, int total) {
        // Written as current/total, for example round 3 of 10 shows "3/10".
        roundProgress.setText(current + "/" + total);
    }

    private void loadHeaderImage(final int gender, final String headUrl) {
        AvatarLoader.loadAvatar(resPackage, headerImage, gender, headUrl, R.drawable.x5_icon_morentouxiang);
    }

    /**
     * A null type is always accepted and clears the current tip, after which any tip is accepted
     * again.
     */
    public void showTip(MatchTipType type, String message) {
        // a tip of lower priority than the current one is ignored
        if (type != null) {
            // With no current tip this yields 0, the lowest ordinal, so every non-null type passes
            // the check. For example, a current ALREADY_ELIMINATE (1) blocks an incoming
            // WILL_ELIMINATE (0) but accepts GVOICE_LOST_CONNECT (2).
            int currentType = currentTipType != null ? currentTipType.ordinal() : 0;
            if (type.ordinal() < currentType) {
                return;
            }
        }
        this.currentTipType = type;
        // The text is replaced even before showTips is set. Visibility is only toggled once the
        // system question panel has been shown.
        tipsText.setText(message);
        if(showTips){
            if (currentTipType == null) {
                tipsText.setVisibility(GONE);
            } else {
                tipsText.setVisibility(VISIBLE);
            }
        }
    }

    public void showAiJudge() {
        showOnlyView(aiJudgeText);
        playDafenzhongSound();
    }

    /**
     * Changes just these two panels rather than calling showOnlyView, so other registered views
     * keep their current visibility. notifyReadyGo fires when the ready-go animation chain ends.
     */
    public void showReadyGo(String playerNick, int playerGender) {
        readyGoLayout.setVisibility(VISIBLE);
        systemSingLayout.setVisibility(GONE);
        showReadyGoGif();
        playReadyGoSound();
    }

    private void showNextSong() {
        LogUtils.d(tag, "(showNextSong) ");
        nextSongImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiege_xiayishou0023));
        // Total run is 1000 ms, with the slide-out over 900–1000 ms. No listener is passed, so
        // nothing is notified when it ends.
        playSlideAnimation(nextSongImage, 1000, null, nextSongAnimSet = new AnimatorSet());
    }

    public void showNextSongTips() {
        showOnlyView(nextSongLayout);
        playNextSongSound();
        showNextSong();
    }

    /**
     * The sync message is not read here; it is only handed back to the callback once the animation
     * has had time to finish.
     */
    public void showNoPerson(X5CEventSKaraokeRushToAnswerSync msg) {
        showOnlyView(noPersonLayout);
        playNoPersonSound();
        showNoPersonGif(msg);
    }

    private void showNoPersonGif(final X5CEventSKaraokeRushToAnswerSync msg) {
        LogUtils.d(tag, "(showNoPersonQiangGif) msg:" + msg);
        noPersonImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiege_wurenqd0043));
        // The slide lasts 1666 ms while the callback below is posted at 2000 ms, so the
        // notification arrives about 334 ms after the image has left the screen.
        playSlideAnimation(noPersonImage, 1666, null, noPersonAnimSet = new AnimatorSet());
        HandlerUtil.getInstance().postDelayed(2000, new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onNoPersonFinished(msg);
                }
            }
        });
    }

    /**
     * Unlike the other panels there is no slide here; the image is just shown. Requires a non-null
     * msg because toString is called on it.
     */
    private void showQiangSuccessGif(final X5CEventSKaraokeRushToAnswerSync msg) {
        LogUtils.d(tag, "(showQiangSuccesGif) msg:" + msg.toString());
        qiangSuccessImage.setVisibility(VISIBLE);
        qiangSuccessImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiege_qdjihui0013));
        // After 2000 ms this hides the singer panel, notifies the callback, and only then clears
        // the image so its drawable is released.
        HandlerUtil.getInstance().postDelayed(2000, new Runnable() {
            @Override
            public void run() {
                singerInfoLayout.setVisibility(GONE);
                if (callback != null) {
                    callback.onQiangSuccessFinished(msg);
                }
                qiangSuccessImage.setBackgroundDrawable(null);
                qiangSuccessImage.setImageDrawable(null);
                qiangSuccessImage.clearAnimation();
            }
        });
    }

    /**
     * Timeline: slideInAnim runs over 0–100 ms; slideOutAnim1 waits 866+367 = 1233 ms, then moves
     * the image 360 dp left over 1233–1333 ms and swaps in the "go" image. The second pair then
     * starts after slideOutAnim1 ends: slideInAnim2 over 1333–1433 ms, and slideOutAnim2 after 866
     * ms over 2199–2299 ms, ending with notifyReadyGo.
     */
    private void showReadyGoGif() {
        final long startTime = System.nanoTime();
        readyImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiegeready0013));
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(readyImage, "translationX", DensityUtil.screenWidth, 0);
        slideInAnim.setDuration(100);
        ObjectAnimator slideOutAnim1 = ObjectAnimator.ofFloat(readyImage, "translationX", 0, -DensityUtil.dpToPx(360));
        slideOutAnim1.setStartDelay(866 + 367);
        slideOutAnim1.setDuration(100);
        slideOutAnim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The image swap sits between the two slide pairs, so the second slide-in shows
                // the new drawable.
                readyImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiegego0012));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Also swapped on cancel, so a cancelled run still leaves the second image in
                // place.
                readyImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiegego0012));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //slide two
        ObjectAnimator slideInAnim2 = ObjectAnimator.ofFloat(readyImage, "translationX", DensityUtil.screenWidth, 0);
        slideInAnim2.setDuration(100);
        ObjectAnimator slideOutAnim2 = ObjectAnimator.ofFloat(readyImage, "translationX", 0, -DensityUtil.screenWidth);
        slideOutAnim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long endTime = System.nanoTime();
                // Converts the nanoTime difference to milliseconds; it is only logged and is
                // expected to be about 2300 ms.
                long distinctTime = (endTime - startTime) / 1000000;
                notifyReadyGo();
                LogUtils.d(tag, "(onAnimationEnd)(showReadyGoGif) distinctTime:" + distinctTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideOutAnim2.setStartDelay(866);
        slideOutAnim2.setDuration(100);
        // Replaced on every call so release cancels this run rather than an older one.
        readyGoAnimSet = new AnimatorSet();
        readyGoAnimSet.play(slideInAnim).with(slideOutAnim1);
        // after(slideOutAnim1) makes the second pair wait until the first slide-out has finished,
        // rather than starting at time zero.
        readyGoAnimSet.play(slideInAnim2).with(slideOutAnim2).after(slideOutAnim1);
        readyGoAnimSet.start();
    }

    /**
     * Hides the elimination sub-panel and shows the failure image, the reverse of
     * showSingTaotaiGif, so only one result image is visible.
     */
    private void showSingFailedGif() {
        LogUtils.d(tag, "(showSingFailedGif) ");
        singFailedImage.setVisibility(VISIBLE);
        singTaotaiLayout.setVisibility(GONE);
        singFailedImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiege_jiechangsb0018));
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Failure reports through the same onEliminateFinished as elimination, so the
                // callback cannot tell the two apart.
                if (callback != null) {
                    callback.onEliminateFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        playSlideAnimation(singFailedImage, 2000, listener, singFailedAnimSet = new AnimatorSet());
    }

    /**
     * Passing true takes the elimination path and fills in the nick and zone of the eliminated
     * player; false takes the plain failure path. Both run after singFailedLayout has become the
     * only registered panel shown, and both end in onEliminateFinished about 2000 ms later.
     */
    public void showSingResult(boolean success, String nick, String zone) {
        showOnlyView(singFailedLayout);
        if (success) {
            playTaotaiSound();
            showSingTaotaiGif();
            setPlayerNickEliminate(nick);
            setPlayerZoneEliminate(zone);
        } else {
            playSingFailedSound();
            showSingFailedGif();
        }
    }

    /**
     * Shows the same panel as showSystemQuestionState but with the colours reversed. It leaves
     * showTips and all text as they were.
     */
    public void showSystemSingState() {
        showOnlyView(systemSingLayout);
        tipsBg.setVisibility(VISIBLE);
        tipsBgLine.setVisibility(VISIBLE);
        roundProgress.setVisibility(VISIBLE);
        songSingByPlayer.setVisibility(VISIBLE);
        systemSingText.setTextColor(colorNormal);
        songSingByPlayer.setTextColor(colorHighlight);
    }

    /**
     * 2000 ms slide; onSingSuccessFinished fires when the slide-out ends at 2000 ms.
     */
    private void showSingSuccessGif() {
        LogUtils.d(tag, "(showSingSuccessGif) ");
        singSuccessImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiege_jiechangcg0047));
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onSingSuccessFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        playSlideAnimation(singSuccessImage, 2000, listener, singSuccessAnimSet = new AnimatorSet());
    }

    public void showSingSuccess() {
        showOnlyView(singSuccessLayout);
        showSingSuccessGif();
        playSingSuccessSound();
    }

    /**
     * No AnimatorSet is used here; two Runnables are posted through HandlerUtil instead. One
     * clears and hides the image at 1666 ms, the other notifies the callback at 2000 ms.
     */
    private void showSingTaotaiGif() {
        LogUtils.d(tag, "(showSingTaotai) ");
        singTaotaiLayout.setVisibility(VISIBLE);
        singFailedImage.setVisibility(GONE);
        singTaotaiImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gif_jiege_taotai0007));
        HandlerUtil.getInstance().postDelayed(1666, new Runnable() {
            @Override
            public void run() {
                singTaotaiImage.setBackgroundDrawable(null);
                singTaotaiImage.setImageDrawable(null);
                singTaotaiImage.clearAnimation();
                singTaotaiLayout.setVisibility(GONE);
            }
        });
        HandlerUtil.getInstance().postDelayed(2000, new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onEliminateFinished();
                }
            }
        });
    }

    public void showSingerQiangSuccess(int singerGender, String headUrl, String singerZone, String singerNick, final X5CEventSKaraokeRushToAnswerSync msg) {
        showOnlyView(singerInfoLayout);
        loadHeaderImage(singerGender, headUrl);
        setSingerZoneInfo(singerZone);
        setSingerNick(singerNick);
        playQiangSuccessSound();
        showQiangSuccessGif(msg);
    }

    /**
     * showTips is set before dealSystemQuestionTips runs so that its showTip calls can toggle
     * tipsText. showOnlyView hides tipsBg, tipsBgLine and roundProgress because they are
     * registered views, so they are shown again right after.
     */
    public void showSystemQuestionState(int m_cur_round, int total_num, int failedCount, int totalFailedCount, String songName, String songSinger, String tipsText, String continue_to_sing_text) {
        LogUtils.d(tag, "(showSystemQuestionStateView) m_cur_round:" + m_cur_round + "_total_num:" + total_num + "_failedCount:" + failedCount + "_totalFailedCount:" + totalFailedCount
                + "" + failedCount + "_songName:" + songName + "_songSinger:" + songSinger + "_tips_text:" + tipsText + "_continue_to_sing_text:" + continue_to_sing_text);
        showTips = true;
        showOnlyView(systemSingLayout);
        tipsBg.setVisibility(VISIBLE);
        tipsBgLine.setVisibility(VISIBLE);
        roundProgress.setVisibility(VISIBLE);
        songSingByPlayer.setVisibility(VISIBLE);
        systemSingText.setTextColor(colorHighlight);
        songSingByPlayer.setTextColor(colorNormal);
        // The texts are written after the visibility changes; tipsText itself is not in allViews,
        // so only dealSystemQuestionTips decides whether it shows.
        setRoundProgress(m_cur_round, total_num);
        setMatchSongName(songName);
        setMatchSongSinger(songSinger);
        setTipsText(tipsText);
        setContinueToSingText(continue_to_sing_text);
        dealSystemQuestionTips(failedCount, totalFailedCount);

    }

    /**
     * Only views added here are hidden by showOnlyView; a new panel left out of this list stays
     * visible across state changes. It is called once, from findViews, after every lookup.
     */
    private void registerStateViews() {
        allViews.add(tipsBgLine);
        allViews.add(tipsBg);
        allViews.add(roundProgress);
        allViews.add(readyGoLayout);
        allViews.add(systemSingLayout);
        allViews.add(singerInfoLayout);
        allViews.add(noPersonLayout);
        allViews.add(aiJudgeText);
        allViews.add(singSuccessLayout);
        allViews.add(singFailedLayout);
        allViews.add(nextSongLayout);

    }

    private void initExtras() {
        initPresenter();
        initAnimators();
        initCallbacks();
        initListeners();
    }

    private void initPresenter() {

    }

    private void initAnimators() {

    }

    private void initListeners() {

    }

    private void initCallbacks() {

    }

    private void limitTextWidth() {
        // Caps each line to the measured width of 18 characters in that TextView's own paint, so
        // longer text is limited to that width.
        int systemSingMaxWidth = (int) TextFormatUtil.measureWidthOfChars(systemSingText, 18);
        systemSingText.setMaxWidth(systemSingMaxWidth);
        int songSingByPlayerMaxWidth = (int) TextFormatUtil.measureWidthOfChars(songSingByPlayer, 18);
        songSingByPlayer.setMaxWidth(songSingByPlayerMaxWidth);
    }

    /**
     * With a limit of 3: failures 2 give the warning with the text "2…3", failures 3 give the
     * eliminated message, and 0 or 1 clear the tip. With a limit of 0 and no failures, the
     * eliminated branch is taken.
     */
    private void dealSystemQuestionTips(int mFailedCount, int mTotalFailedCount) {
        boolean warnElimOnce = mFailedCount == mTotalFailedCount - 1;
        boolean isElimOnce = mFailedCount == mTotalFailedCount;
        LogUtils.d(tag, "(dealSystemQuestionTips) failedCount:" + mFailedCount +
                "_totalFailedCount:" + mTotalFailedCount + warnElimOnce + "_mCurrentTipType:" + currentTipType);
        // Voice-room tips are kept as they are and only made visible. Skipping showTip here also
        // keeps the else branch's null call from wiping them.
        if (currentTipType != null && (currentTipType == MatchTipType.GVOICE_BAN || currentTipType == MatchTipType.GVOICE_LOST_CONNECT)) {
            //语音房间封禁或者语音房间丢失连接
            tipsText.setVisibility(VISIBLE);
        } else if (warnElimOnce) {//最后一次上麦机会
            tipsText.setVisibility(VISIBLE);
            // Formats with the device's default locale for the digits.
            String message = String.format(Locale.getDefault(), failedCountFormat, mFailedCount, mTotalFailedCount);
            showTip(MatchTipType.WILL_ELIMINATE, message);
        } else if (isElimOnce) {
            tipsText.setVisibility(VISIBLE);
            showTip(MatchTipType.ALREADY_ELIMINATE, eliminatedMessage);
        } else {
            tipsText.setVisibility(GONE);
            // Clearing with null resets currentTipType, so a later warning can be accepted at any
            // rank.
            showTip(null, emptyText);
        }
    }

    /**
     * The comparison is by reference; the target is shown even when it is not registered, while
     * every registered view is hidden.
     */
    private void showOnlyView(View targetView) {
        for (View allView : allViews) {
            if (allView != targetView) {
                allView.setVisibility(GONE);
            }
        }
        targetView.setVisibility(VISIBLE);
    }

    /**
     * Inflates with attachToRoot false and then adds the result, so it gets layout params from
     * this FrameLayout. Lookups must come before applyDrawables because that method dereferences
     * the found views.
     */
    private void initView() {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.x5_match_title_tips_layout, this, false);
        addView(rootView);
        findViews();
        applyDrawables();
    }

    private void applyDrawables() {
        tipsBg.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gtb_bg_img));
        tipsBgLine.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gtb_fgx_img));
        aiJudgeText.setBackground(DrawableUtils.loadDrawable(resPackage, R.drawable.xtdf_bg));
        tipsText.setBackground(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_gtb_tsbj_img));
        bgImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_bg_qiangdaojihuiwenzibjing2));
        triangleImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_bg_qiangdaojihuiwenzibjing1));
        headerBg.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_kuang_qiangdaojihuitouxinagkuang));
        decorImage.setImageDrawable(DrawableUtils.loadDrawable(resPackage, R.drawable.x5_kuang_touxiangkuang_huawen));

    }

    /**
     * May be null; every callback call site in this class checks for null first.
     */
    public void setCallback(TipsCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run after inflation. It ends with registerStateViews and limitTextWidth because both
     * need the view fields set here.
     */
    private void findViews() {
        tipsBg = rootView.findViewById(R.id.iv_tips_bg);
        tipsBgLine = rootView.findViewById(R.id.iv_tips_bg_line);
        readyGoLayout = rootView.findViewById(R.id.fl_ready_go);
        readyImage = rootView.findViewById(R.id.iv_ready);
        systemSingLayout = rootView.findViewById(R.id.fl_system_sing);
        roundProgress = rootView.findViewById(R.id.tv_match_round_progress);
        matchSongName = rootView.findViewById(R.id.tv_match_song_name);
        matchSongSinger = rootView.findViewById(R.id.tv_match_song_singer);
        systemSingText = rootView.findViewById(R.id.tv_match_song_sing_by_system);
        songSingByPlayer = rootView.findViewById(R.id.tv_match_song_sing_by_player);
        singerInfoLayout = rootView.findViewById(R.id.fl_singer_info);
        headerImage = rootView.findViewById(R.id.iv_header);
        playerZoneInfo = rootView.findViewById(R.id.player_zone_info);
        playerNickInfo = rootView.findViewById(R.id.player_nick_info);
        qiangSuccessImage = rootView.findViewById(R.id.iv_qiang_success);
        bgImage = rootView.findViewById(R.id.iv_bg);
        triangleImage = rootView.findViewById(R.id.iv_zisanjiao);
        headerBg = rootView.findViewById(R.id.iv_header_bg);
        decorImage = rootView.findViewById(R.id.iv_huawen);
        noPersonLayout = rootView.findViewById(R.id.fl_no_person_qiangchang);
        noPersonImage = rootView.findViewById(R.id.iv_no_person_qiangchang);
        aiJudgeText = rootView.findViewById(R.id.tv_ai_judge);
        singSuccessLayout = rootView.findViewById(R.id.fl_sing_success);
        singSuccessImage = rootView.findViewById(R.id.iv_sing_success);
        singFailedLayout = rootView.findViewById(R.id.fl_sing_failed);
        singFailedImage = rootView.findViewById(R.id.iv_sing_failed);
        singTaotaiLayout = rootView.findViewById(R.id.fl_sing_taotai);
        playerNickTaotai = rootView.findViewById(R.id.player_nick_info_taotai);
        playerZoneTaotai = rootView.findViewById(R.id.player_zone_info_taotai);
        singTaotaiImage = rootView.findViewById(R.id.iv_sing_taotai);
        nextSongLayout = rootView.findViewById(R.id.fl_next_song);
        nextSongImage = rootView.findViewById(R.id.iv_next_song);
        tipsText = rootView.findViewById(R.id.tv_tips);
        registerStateViews();
        limitTextWidth();
    }

    /**
     * Called from the end listener of the last ready-go slide-out.
     */
    private void notifyReadyGo() {
        if (callback != null) {
            callback.onReadyGoFinished();
        }
    }

    /**
     * Cancels all six held animator sets and stops the shared media player, then runs initExtras.
     */
    public void release() {
        idleAnimSet.cancel();
        readyGoAnimSet.cancel();
        singSuccessAnimSet.cancel();
        noPersonAnimSet.cancel();
        singFailedAnimSet.cancel();
        nextSongAnimSet.cancel();
        X5MediaPlayerManager.getInstance(context).stop();
        initExtras();
    }

    /**
     * Each method is called when its panel's animation or delay finishes. onEliminateFinished is
     * reached from both the failure and the elimination paths, and the two rush results carry the
     * original sync message back.
     */
    public interface TipsCallback {
        void onReadyGoFinished();

        void onQiangSuccessFinished(X5CEventSKaraokeRushToAnswerSync msg);

        void onNoPersonFinished(X5CEventSKaraokeRushToAnswerSync msg);

        void onEliminateFinished();

        void onSingSuccessFinished();
    }
}
