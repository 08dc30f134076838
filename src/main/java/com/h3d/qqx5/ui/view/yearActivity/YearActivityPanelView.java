/*
 * Shows the status of a yearly ranking contest in a small panel of five text lines: the match
 * name, a time or countdown line, two ranking lines and an optional stage label. setMatchData is
 * the entry point. It stores the match id and the ranking type and id, then either lists the top
 * three names (no match is running or due) or sets the match name and countdown. The fields
 * endTime, matchId and the three countdown flags carry state from setMatchData to
 * refreshCountDown, so setMatchData must run first. showRankingInfo fills the ranking lines for
 * the stored match id.
 */
package com.h3d.qqx5.ui.view.yearActivity;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.model.player.PlayerModel;
import com.h3d.qqx5.model.video.event.ActivityStatusEvent;
import com.h3d.qqx5.model.video.event.YearActivityEvent;
import com.h3d.qqx5.model.video.event.enu.GetRankingInfoType;
import com.h3d.qqx5.model.video.event.enu.VideoPK2019MatchID;
import com.h3d.qqx5.model.video.event.RankingEntry;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swig.EntranceFinalType;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * [挂件视图]
 */
public class YearActivityPanelView extends LinearLayout {
    /**
     * Used only as the log tag for LogUtils errors.
     */
    private String tag = "YearActivityPanelView";

    private TextView matchNameView;                         // 比赛名称
    private TextView matchTimeView;                         // 比赛时间
    private TextView matchRankingView;                      // 比赛排名
    private TextView matchScoreView;                        // 比赛分数
    private TextView matchContentView;                      // 决赛文案内容

    private View rootView;                                  // 视图根
    private Context context;                                // 上下文

    private PlayerModel playerInfo;                         // 玩家信息
    /**
     * The shared VideoModel service. This view only calls setPanelVisible and setCountDownEnabled
     * on it, so panel visibility and ticking are switched there rather than held in this class.
     */
    private VideoModel countDownController;                 // 倒计时控制器
    /**
     * Read by showFinalRanking to skip ranking output when the stored status is an empty match. It
     * stays null until setMatchData runs.
     */
    private ActivityStatusEvent currentMatch = null;        // 挂件展示的比赛信息

    /**
     * Holds the ordinal of GetRankingInfoType, not the enum itself. Every comparison uses
     * ordinal(), and the int is passed unchanged to the callback.
     */
    private int rankingType                                 // 展示的类型
            = GetRankingInfoType.GRIT_Anchor.ordinal();
    private long rankingId = 0;                             // 查询到的自定义区域id,如果是主播主播id,如果是公会查询公会id
    private int matchId = 0;                                // 从比赛状态下保存的比赛id
    /**
     * Server-adjusted seconds, compared against getSystemCurrentTime. It is the next match's start
     * when no match is current and the match end during a match. For the final it is the stage end
     * or the final start.
     */
    private int endTime = 0;                                // 给倒计时用的结束时间
    /**
     * Written by setCountDownText, refreshCountDown and setPromotionMathcCountDownUI. It can go to
     * zero or below once endTime has passed.
     */
    private int remainingSeconds = 0;                       // 剩余时间

    private int oneDaySeconds = 24 * 60 * 60;               // 1天秒数
    /**
     * 600 seconds. At or below this, the time line is highlighted (live match and final stage), or
     * a PK match switches to a seconds-only countdown.
     */
    private int promotionThresholdSeconds = 10 * 60;        // 晋级赛最后的10分钟

    /**
     * Set once by setPromotionMathcCountDownUI and cleared only in the non-final branch of
     * setCountDownText. While it is true, refreshCountDown keeps the seconds format and
     * getTimeEndText picks the minute/second zeros.
     */
    private boolean isPromotionCountDown = false;           // 是否是晋级赛读秒
    private boolean isFinalCountDown = false;               // 是否是总决赛读秒
    /**
     * Selects the "until end" or "until start" prefix in getCountDownText. Only
     * setMatchStartOrEndState assigns it.
     */
    private boolean isCountingToEnd = false;                // 是否是距比赛结束的倒计时

    private YearActivityCallback callback = null;

    /**
     * All three constructors go through initViews, so the child views and both services exist
     * before any public method is called.
     */
    public YearActivityPanelView(Context context) {
        super(context);
        initViews(context);
    }

    public YearActivityPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public YearActivityPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化
     */
    private void initViews(Context context) {
        this.context = context;
        // Inflated with a null parent and then attached with addView below, so the layout becomes
        // a child of this LinearLayout.
        rootView = View.inflate(context, R.layout.yearactivity_panelview_layout, null);
        matchNameView = rootView.findViewById(R.id.txt_match_name);
        matchTimeView = rootView.findViewById(R.id.txt_match_time);
        matchRankingView = rootView.findViewById(R.id.txt_match_ranking);
        matchScoreView = rootView.findViewById(R.id.txt_match_score);
        matchContentView = rootView.findViewById(R.id.txt_match_content);
        addView(rootView);

        // Both services are looked up once here. getSystemCurrentTime depends on playerInfo for
        // the server time offset.
        playerInfo = ServiceLocator.getInstance().getService(PlayerModel.class);
        countDownController = ServiceLocator.getInstance().getService(VideoModel.class);
    }

    /**
     * 设置比赛信息
     */
    public void setMatchData(long roomRankingId, long anchorRankingId, boolean isAnchorOpen, boolean isRoomOpen, ActivityStatusEvent info) {
        if (rootView == null) return;

        this.currentMatch = info;
        // Cached so that refreshCountDown, showRankingInfo and notifyCallback can work without the
        // event.
        matchId = info.currentMatchId;

        // The room block runs second, so it wins when both flags are true: isAnchorOpen=true and
        // isRoomOpen=true give GRIT_Room with roomRankingId. When both are false, the previous
        // type and id are kept.
        if (isAnchorOpen) {
            this.rankingType = GetRankingInfoType.GRIT_Anchor.ordinal();
            this.rankingId = anchorRankingId;
        }
        if (isRoomOpen) {
            this.rankingType = GetRankingInfoType.GRIT_Room.ordinal();
            this.rankingId = roomRankingId;
        }

        // In the non-empty case the order matters: setCountDownText reads endTime and
        // isCountingToEnd, which setMatchStartOrEndState has just assigned.
        if (isEmptyMatch(info)) {
            showRankingResult(info);
        } else {
            setMatchStartOrEndState(info);
            setCountDownText(info);
        }
    }

    /**
     * 显示排行榜前三名，没有进行中的比赛时调用
     */
    private void showRankingResult(ActivityStatusEvent info) {
        // Nothing is counting down here, so the VideoModel panel and ticking are switched off.
        // resetViews then hides and clears the stage label.
        countDownController.setPanelVisible(false);
        countDownController.setCountDownEnabled(false);
        matchRankingView.setVisibility(VISIBLE);
        matchScoreView.setVisibility(VISIBLE);
        resetViews();

        if (info.topRankings.size() != 0) {
            matchTimeView.setText("");
            matchRankingView.setText("");
            matchScoreView.setText("");
        }
        if (rankingType == GetRankingInfoType.GRIT_Anchor.ordinal()) {
            matchNameView.setText("主播年度三甲");
        } else {
            matchNameView.setText("公会年度三甲");
        }
        // Entry i goes to the time, ranking and score line in turn, and entries past the third are
        // ignored. With one or two entries, the unused lines stay blank from the clearing above.
        for (int i = 0; i < info.topRankings.size(); i++) {
            RankingEntry r = info.topRankings.get(i);
            if (i == 0) {
                matchTimeView.setText("No.1 : " + r.name);
            } else if (i == 1) {
                matchRankingView.setText("No.2 : " + r.name);
            } else if (i == 2) {
                matchScoreView.setText("No.3 : " + r.name);
            }
        }
    }

    /**
     * 比赛状态处在比赛期间或没有比赛时，设置比赛开始或结束的文案
     */
    private void setMatchStartOrEndState(ActivityStatusEvent info) {
        matchTimeView.setVisibility(VISIBLE);
        // An invalid current id means the contest is waiting for nextMatchId. The panel names that
        // match, hides the ranking lines and counts toward its start time. Otherwise the current
        // match is named and the count runs to its end.
        if (info.currentMatchId == VideoPK2019MatchID.VPKMID_Invalid.swigValue()) {
            matchNameView.setText(getMatchTypeName(info.nextMatchId));
            matchRankingView.setVisibility(GONE);
            matchScoreView.setVisibility(GONE);
            countDownController.setPanelVisible(false);
            endTime = info.startTime;
            isCountingToEnd = false;
        } else {
            // 比赛进行中，通知回调
            notifyCallback();

            matchNameView.setText(getMatchTypeName(info.currentMatchId));
            matchRankingView.setVisibility(VISIBLE);
            matchScoreView.setVisibility(VISIBLE);
            countDownController.setPanelVisible(true);
            endTime = info.endTime;
            isCountingToEnd = true;
        }
    }

    /**
     * 设置比赛倒计时文案
     */
    private void setCountDownText(ActivityStatusEvent info) {
        resetViews();

        // Server-adjusted seconds, so it can be compared directly with the event's start and end
        // times.
        int currentTime = getSystemCurrentTime();
        // 总决赛特殊处理
        if (info.currentMatchId == VideoPK2019MatchID.VPKMID_FinalMatch.swigValue()) {
            // 总决赛读秒阶段
            if (info.finalStageEndTime != 0 && info.finalStartTime == 0) {
                // The stage countdown applies only when a stage end time exists and the final
                // start time is 0. The stage number then picks the label text, and the line is
                // highlighted within 600 s. In any other final case the count targets
                // finalStartTime with the "until start" prefix.
                endTime = info.finalStageEndTime;
                isFinalCountDown = true;
                setFinalMatchTextContext(info.finalRankStage);
                if (endTime - currentTime <= promotionThresholdSeconds) {
                    setHighlightColor();
                }
            } else {
                endTime = info.finalStartTime;
                isFinalCountDown = false;
            }

            // Example: endTime 5000 and now 4700 give 300, which is formatted with
            // isFinalCountDown so the stage and pre-start counts can differ.
            remainingSeconds = endTime - currentTime;
            matchTimeView.setText(getFinalsCountDownText() + NumberFormatUtil.formatFinalCountDown(remainingSeconds, isFinalCountDown));
            startCountDown();
        } else {
            // Both flags are cleared so that an earlier final or promotion state does not change
            // the formats chosen in refreshCountDown.
            isFinalCountDown = false;
            isPromotionCountDown = false;
            // 剩余时间大于一天的
            if (endTime - currentTime > oneDaySeconds) {
                // When more than 86400 seconds remain, the line shows the start–end date range
                // instead of a countdown, and startCountDown is not called. Example: 90000 s left
                // shows dates; 80000 s left counts down.
                matchTimeView.setText(NumberFormatUtil.formatDate("" + info.startTime) + "-" + NumberFormatUtil.formatDate("" + info.endTime));
            } else if (isPkPromotionTime(info.currentMatchId, endTime - currentTime)) {
                // A PK match within 600 s goes straight to the seconds-only display. The flag was
                // just cleared, so the setter always applies here and starts the countdown itself.
                setPromotionMathcCountDownUI(endTime - currentTime);
            } else {
                remainingSeconds = endTime - currentTime;
                // Here only a live match is highlighted near the end. Other matches keep the
                // normal color set by resetViews at the top.
                if (isLiveMatch() && remainingSeconds <= promotionThresholdSeconds) {
                    setHighlightColor();
                }
                matchTimeView.setText(getCountDownText() + NumberFormatUtil.formatCountDown(remainingSeconds, isLiveMatch()));
                startCountDown();
            }
        }
    }

    /**
     * 倒计时刷新
     */
    public void refreshCountDown() {
        // Recomputed from endTime on every call, minus one extra second. Example: endTime 1000 and
        // now 400 give 599, which is highlighted only for a live match or the final stage.
        remainingSeconds = endTime - getSystemCurrentTime() - 1;
        if (remainingSeconds <= promotionThresholdSeconds && (isLiveMatch() || isFinalCountDown)) {
            setHighlightColor();
        } else {
            setNormalColor();
        }

        // When a PK match crosses into its last 600 s during ticking, the display switches once to
        // the seconds format. Later calls skip it because the flag is already set.
        if (isPkPromotionTime(matchId, remainingSeconds)) {
            setPromotionMathcCountDownUI(remainingSeconds);
        }

        // Format priority: seconds-only promotion, then the final's format, then the general
        // hour/minute countdown.
        if (isPromotionCountDown) {
            matchTimeView.setText(getCountDownText() + NumberFormatUtil.formatSecondsCountDown(remainingSeconds));
        } else if (matchId == VideoPK2019MatchID.VPKMID_FinalMatch.swigValue()) {
            matchTimeView.setText(getFinalsCountDownText() + NumberFormatUtil.formatFinalCountDown(remainingSeconds, isFinalCountDown));
        } else {
            matchTimeView.setText(getCountDownText() + NumberFormatUtil.formatCountDown(remainingSeconds, isLiveMatch()));
        }

        // 倒计时结束
        if (remainingSeconds <= 0) {
            matchTimeView.setText(getCountDownText() + getTimeEndText());
            countDownController.setCountDownEnabled(false);
        }
    }

    /**
     * 查询好榜单后界面排名设置
     */
    public void showRankingInfo(YearActivityEvent event) {
        // Dispatch uses the cached matchId, not anything in the event. An unknown id only logs and
        // leaves the ranking lines as they were.
        if (matchId == VideoPK2019MatchID.VPKMID_AuditionMatch.swigValue()) {
            showAuditionRanking(event);
        } else if (matchId == VideoPK2019MatchID.VPKMID_PKMatch.swigValue()) {
            showPkRanking(event);
        } else if (matchId == VideoPK2019MatchID.VPKMID_LiveMatch.swigValue()) {
            showLiveRanking(event);
        } else if (matchId == VideoPK2019MatchID.VPKMID_FinalMatch.swigValue()) {
            showFinalRanking(event);
        } else {
            LogUtils.e(tag, "queryRanking mMatchId error:" + matchId);
        }
    }

    /**
     * 显示挂件文案
     */
    public void showContent() {
        matchContentView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏挂件文案
     */
    public void hideContent() {
        matchContentView.setVisibility(GONE);
    }

    /**
     * 总决赛的排名
     */
    private void showFinalRanking(YearActivityEvent event) {
        // 如果是空比赛
        if (currentMatch != null && isEmptyMatch(currentMatch)) return;

        // The return above leaves the lines untouched when the stored status is empty per
        // isEmptyMatch, the same case in which setMatchData shows the top three.
        String rankingText = "";
        String scoreText = "";

        // 如果是没有上榜的
        if (event.rank == 0) {
            matchRankingView.setVisibility(GONE);
            matchScoreView.setVisibility(GONE);
        }
        // 如果是有排名的
        else {
            matchRankingView.setVisibility(VISIBLE);
            matchScoreView.setVisibility(VISIBLE);

            // entranceType is compared against EntranceFinalType ordinals. A ranking entrance
            // shows the anchor or guild board rank. A rise entrance hides the stage label and
            // shows the promoted/waiting pair. Any other entrance shows the yearly rank.
            if (event.entranceType == EntranceFinalType.EFT_Ranking.ordinal()) {
                if (rankingType == GetRankingInfoType.GRIT_Anchor.ordinal()) {
                    rankingText = "主播榜 : 第" + event.rank + "名";
                    scoreText = "";
                } else {
                    rankingText = "公会榜 : 第" + event.rank + "名";
                    scoreText = "";
                }
            } else if (event.entranceType == EntranceFinalType.EFT_Rise.ordinal()) {
                hideContent();
                rankingText = "恭喜晋级";
                scoreText = "等待下场比赛";
            } else {
                rankingText = "年度名次 : 第" + event.rank + "名";
                scoreText = "";
            }
        }
        matchRankingView.setText(rankingText);
        matchScoreView.setText(scoreText);
    }

    /**
     * 复活赛的排名
     */
    private void showLiveRanking(YearActivityEvent event) {
        String rankingText = "";
        String scoreText = "";

        // 如果是没有上榜的
        if (event.rank == 0) {
            matchRankingView.setVisibility(GONE);
            matchScoreView.setVisibility(GONE);
        }
        // 如果是有排名的
        else {
            matchRankingView.setVisibility(VISIBLE);
            matchScoreView.setVisibility(VISIBLE);
            if (rankingType == GetRankingInfoType.GRIT_Anchor.ordinal()) {
                rankingText = "主播复活榜 : 第" + event.rank + "名";
            } else {
                rankingText = "公会复活榜 : 第" + event.rank + "名";
            }
            // A scoreGap of -1 leaves the score line empty. Ranks 3 and below show the gap behind
            // 2nd; ranks 1–2 show the lead over 3rd. Example: rank 2 with gap 150 shows the lead
            // over 3rd.
            if (event.scoreGap != -1) {
                if (event.rank >= 3) {
                    scoreText = "落后第2名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                } else {
                    scoreText = "领先第3名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                }
            } else {
                scoreText = "";
            }
        }
        matchRankingView.setText(rankingText);
        matchScoreView.setText(scoreText);
    }

    /**
     * 海选的排名
     */
    private void showAuditionRanking(YearActivityEvent event) {
        String rankingText = "";
        String scoreText = "";

        // Unlike the other stages, the audition never changes visibility: rank 0 still shows a
        // "not on board" line and an empty score line.
        if (rankingType == GetRankingInfoType.GRIT_Anchor.ordinal()) {
            if (event.rank == 0) {
                rankingText = "主播总榜 : 未上榜";
            } else {
                rankingText = "主播总榜 : 第" + event.rank + "名";
                if (event.scoreGap != -1) {
                    // The anchor audition cut is 32. Rank 33 or lower shows the gap behind 32nd;
                    // higher ranks show the lead over 33rd.
                    if (event.rank >= 33) {
                        scoreText = "落后第32名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                    } else {
                        scoreText = "领先第33名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                    }
                }
            }
        } else {
            if (event.rank == 0) {
                rankingText = "公会总榜 : 未上榜";
            } else {
                rankingText = "公会总榜 : 第" + event.rank + "名";
                if (event.scoreGap != -1) {
                    // The guild cut is 16. Rank 17 or lower shows the gap behind 16th, and ranks
                    // 1–16 show the lead over 17th.
                    if (event.rank >= 17) {
                        scoreText = "落后第16名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                    } else {
                        scoreText = "领先第17名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                    }
                }
            }
        }

        matchRankingView.setText(rankingText);
        matchScoreView.setText(scoreText);
    }

    /**
     * 晋级赛的排名
     */
    private void showPkRanking(YearActivityEvent event) {
        String rankingText = "";
        String scoreText = "";

        // 如果是没有上榜的
        if (event.rank == 0) {
            if (rankingType == GetRankingInfoType.GRIT_Anchor.ordinal()) {
                rankingText = "主播" + event.groupIndex + "组榜 : 未上榜";
            } else {
                rankingText = "公会" + event.groupIndex + "组榜 : 未上榜";
            }
        }
        // 如果是有排名的
        else {
            if (rankingType == GetRankingInfoType.GRIT_Anchor.ordinal()) {
                rankingText = "主播" + event.groupIndex + "组榜 : 第" + event.rank + "名";
            } else {
                rankingText = "公会" + event.groupIndex + "组榜 : 第" + event.rank + "名";
            }

            if (event.scoreGap != -1) {
                if (event.rank >= 3) {
                    scoreText = "落后第2名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                } else {
                    scoreText = "领先第3名 : " + NumberFormatUtil.formatScore(event.scoreGap);
                }
            } else {
                scoreText = "";
            }
        }

        matchRankingView.setText(rankingText);
        matchScoreView.setText(scoreText);
    }

    /**
     * 通知回调并显示挂件
     */
    public void resume() {
        // Re-sends the stored state and shows the panel whatever the current match. It does not
        // restart the countdown.
        notifyCallback();
        countDownController.setPanelVisible(true);
    }

    /**
     * 获取比赛倒计时文案
     */
    private String getCountDownText() {
        return isCountingToEnd ? "距结束 : " : "距开始 : ";
    }

    /**
     * 获取总决赛的倒计时文案
     */
    private String getFinalsCountDownText() {
        // During the final's stage countdown the prefix is empty, because the stage label line
        // already carries the caption.
        return isFinalCountDown ? "" : "距开始 : ";
    }

    /**
     * 获取比赛名称
     */
    public static String getMatchTypeName(int matchId) {
        // Static and stateless. An invalid or unrecognised id returns an empty string.
        String matchType = "";
        if (VideoPK2019MatchID.VPKMID_Invalid.swigValue() != matchId) {
            if (VideoPK2019MatchID.VPKMID_AuditionMatch.swigValue() == matchId) {
                matchType = "海选赛";
            } else if (VideoPK2019MatchID.VPKMID_PKMatch.swigValue() == matchId) {
                matchType = "晋级赛";
            } else if (VideoPK2019MatchID.VPKMID_LiveMatch.swigValue() == matchId) {
                matchType = "复活赛";
            } else if (VideoPK2019MatchID.VPKMID_FinalMatch.swigValue() == matchId) {
                matchType = "总决赛";
            }
        }
        return matchType;
    }

    /**
     * 是否是空比赛
     */
    private boolean isEmptyMatch(ActivityStatusEvent info) {
        // Empty means either no current and no next match, or a current final with both final
        // times 0. In both cases setMatchData shows the top three instead of a countdown.
        if (info.nextMatchId == VideoPK2019MatchID.VPKMID_Invalid.swigValue() &&
                info.currentMatchId == VideoPK2019MatchID.VPKMID_Invalid.swigValue()) {
            return true;
        }
        if (info.currentMatchId == VideoPK2019MatchID.VPKMID_FinalMatch.swigValue() &&
                info.finalStageEndTime == 0 && info.finalStartTime == 0) {
            return true;
        }
        return false;
    }

    public void setYearActivityViewallback(YearActivityCallback callback) {
        // Only one callback is held; a later call replaces it, and passing null stops
        // notifications.
        this.callback = callback;
    }

    private void clearContent() {
        matchContentView.setText("");
    }

    private void setHighlightColor() {
        matchTimeView.setTextColor(Color.parseColor("#ffe400"));
        matchContentView.setTextColor(Color.parseColor("#ffe400"));
    }

    private void setNormalColor() {
        matchTimeView.setTextColor(Color.parseColor("#ffffff"));
        matchContentView.setTextColor(Color.parseColor("#ffffff"));
    }

    private void setFinalMatchTextContext(int rankingCondition) {
        // Stage numbers 1–9 show the label line and anything else hides it. Values 3–9 give the
        // "top N" text, 2 the title-match text and 1 the champion text.
        if (rankingCondition < 1 || rankingCondition > 9) {
            hideContent();
        } else {
            showContent();
            String content;
            if (rankingCondition <= 9 && rankingCondition >= 3) {
                content = "距年度" + rankingCondition + "强诞生：";
            } else if (rankingCondition == 2) {
                content = "距冠亚军争夺：";
            } else if (rankingCondition == 1) {
                content = "距年度冠军诞生：";
            } else {
                LogUtils.e(tag, "rank error");
                return;
            }
            matchContentView.setText(content);
        }
    }

    private boolean isPkPromotionTime(int matchId, int remainingSeconds) {
        // The parameter shadows the field, so refreshCountDown can pass the cached matchId and
        // setCountDownText the event's id.
        return matchId == VideoPK2019MatchID.VPKMID_PKMatch.swigValue() &&
                remainingSeconds <= promotionThresholdSeconds;
    }

    private boolean isLiveMatch() {
        return matchId == VideoPK2019MatchID.VPKMID_LiveMatch.swigValue();
    }

    private void setPromotionMathcCountDownUI(int remainingSeconds) {
        // 只在首次进入晋级赛读秒时执行
        if (!isPromotionCountDown) {
            isPromotionCountDown = true;
            // Sets the highlight color directly rather than through setHighlightColor, so the
            // stage label color is not touched.
            matchTimeView.setTextColor(Color.parseColor("#ffe400"));
            this.remainingSeconds = remainingSeconds;
            matchTimeView.setText(getCountDownText() + NumberFormatUtil.formatSecondsCountDown(this.remainingSeconds));
            startCountDown();
        }
    }

    private void resetViews() {
        // Hides and clears the stage label and restores the normal color before new countdown text
        // is written.
        hideContent();
        setNormalColor();
        clearContent();
    }

    private int getSystemCurrentTime() {
        // Whole seconds from the device clock minus the server offset reported by PlayerModel.
        // Every endTime comparison in this view uses it.
        return (int) (System.currentTimeMillis() / 1000) - playerInfo.getServerTimeOffset();
    }

    public void notifyCallback() {
        if (callback != null) {
            // The rankingType passed is the enum ordinal. Nothing happens until
            // setYearActivityViewallback has supplied a callback.
            callback.onStateChanged(matchId, rankingType, rankingId);
        }
    }
    public void startCountDown() {
        countDownController.setCountDownEnabled(true);
    }

    private String getTimeEndText() {
        // The zero string matches the countdown format in use: the final uses h:m:s, the promotion
        // countdown minutes and seconds, and everything else hours and minutes.
        if (matchId == VideoPK2019MatchID.VPKMID_FinalMatch.swigValue()) {
            return "00:00:00";
        }
        if (isPromotionCountDown) {
            return "00分00秒";
        }
        return "00时00分";
    }

    public interface YearActivityCallback {
        void onStateChanged(int matchId, int rankingType, long rankingId);
    }
}
