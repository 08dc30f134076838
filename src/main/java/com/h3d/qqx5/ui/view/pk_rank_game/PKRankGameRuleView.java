/*
 * Displays the PK rank game rules. The view starts with a LoadingView visible and the rule frame
 * hidden. bindRuleData either leaves the LoadingView in its failed state or fills every rule row
 * from event.ruleInfo and swaps the two views. Combo rows map to list indices 0 to 2 and badge
 * rows to 0 to 4, and any row without a matching entry is hidden. Retry taps are passed to
 * whatever listener setRetryButtonListener last stored.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameRuleEvent;
import com.h3d.qqx5.ui.control.LoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Locale;

public class PKRankGameRuleView extends RelativeLayout {

    private Context context;
    private String imgTag = "";

    private LoadingView loadingView;
    private ViewGroup frameLayout;

    private PKRankRuleItemView winRuleItem;
    private PKRankRuleItemView flatRuleItem;
    private PKRankRuleItemView conveyRuleItem;

    private PKRankRuleItemView combo1RuleItem;
    private PKRankRuleItemView combo2RuleItem;
    private PKRankRuleItemView combo3RuleItem;

    private PKRankRuleItemView pkRewardRuleItem;
    private PKRankRuleItemView pkBuffRuleItem;
    private PKRankRuleItemView pkXianshouRuleItem;

    private PKRankRuleItemView badge1RuleItem;
    private PKRankRuleItemView badge2RuleItem;
    private PKRankRuleItemView badge3RuleItem;
    private PKRankRuleItemView badge4RuleItem;
    private PKRankRuleItemView badge5RuleItem;

    private TextView pkRewardNoticeText;
    private TextView rewardAnchorText;
    private TextView rewardUserText;

    /**
     * Read when the retry button is tapped, so it may be set at any time after construction.
     */
    private LoadingView.RetryButtonListener retryListener;

    public PKRankGameRuleView(Context context) {
        super(context);
        initView(context);
    }

    public PKRankGameRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PKRankGameRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setIMGTAG(String src) {
        imgTag = src;
    }

    /**
     * Shared by all three constructors; it inflates the layout into this view and looks up each
     * row.
     */
    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.pk_rank_game_rule_view, this);

        loadingView = (LoadingView) findViewById(R.id.rule_loading);
        loadingView.setCanPullDown(true);
        loadingView.setCanPullUp(false);
        loadingView.setBackgroundResource(0);
        loadingView.setupHeader();
        loadingView.setupFooter();
        loadingView.setRetryButtonVisible(true);
        // The spinner starts immediately, because rules are expected to arrive later through
        // bindRuleData.
        loadingView.startLoading();
        // The inner listener reads the field at tap time, so a listener set later through
        // setRetryButtonListener still takes effect; with none set, a tap does nothing.
        loadingView.setRetryButtonListener(new LoadingView.RetryButtonListener() {
            @Override
            public void onRetry(LoadingView loadingView) {
                if (retryListener != null) {
                    retryListener.onRetry(loadingView);
                }
            }
        });

        frameLayout = (ViewGroup) findViewById(R.id.rule_frame);

        winRuleItem = (PKRankRuleItemView) findViewById(R.id.rule_win);
        flatRuleItem = (PKRankRuleItemView) findViewById(R.id.rule_flat);
        conveyRuleItem = (PKRankRuleItemView) findViewById(R.id.rule_convey);

        combo1RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_combo_1);
        combo2RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_combo_2);
        combo3RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_combo_3);

        pkRewardRuleItem = (PKRankRuleItemView) findViewById(R.id.rule_pk_reward);
        pkBuffRuleItem = (PKRankRuleItemView) findViewById(R.id.rule_pk_buff);
        pkXianshouRuleItem = (PKRankRuleItemView) findViewById(R.id.rule_pk_xianshou);

        badge1RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_badge_1);
        badge2RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_badge_2);
        badge3RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_badge_3);
        badge4RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_badge_4);
        badge5RuleItem = (PKRankRuleItemView) findViewById(R.id.rule_badge_5);

        pkRewardNoticeText = (TextView) findViewById(R.id.rule_pk_reward_notice);
        rewardAnchorText = (TextView) findViewById(R.id.rule_reward_anchor);
        rewardUserText = (TextView) findViewById(R.id.rule_reward_user);

        // Initial state: only the LoadingView is visible until data is bound.
        loadingView.setVisibility(VISIBLE);
        frameLayout.setVisibility(GONE);
    }

    public void setRetryButtonListener(LoadingView.RetryButtonListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * 显示PK排位赛规则数据
     */
    public final void bindRuleData(PKRankGameRuleEvent event) {

        // The failed state is set on every call. When data is missing, the LoadingView stays
        // visible in that state with its retry button. When data is present, the view is hidden a
        // few lines later.
        loadingView.showLoadFailed();

        if (event == null || event.ruleInfo == null) {
            loadingView.setVisibility(VISIBLE);
            frameLayout.setVisibility(GONE);
            return;
        }

        loadingView.setVisibility(GONE);
        frameLayout.setVisibility(VISIBLE);

        winRuleItem.setText(formatScore(event.ruleInfo.winScore));
        // A draw always shows zero points, not a server value.
        flatRuleItem.setText(formatScore(0));
        conveyRuleItem.setText(formatScore(event.ruleInfo.conveyScore));

        // Each combo row checks the list size separately. For example, a two-entry list shows rows
        // 1 and 2 and hides row 3. A null list hides all three.
        if (event.ruleInfo.comboRules != null && event.ruleInfo.comboRules.size() > 0) {
            combo1RuleItem.setVisibility(View.VISIBLE);
            combo1RuleItem.setFrameText(String.format(Locale.getDefault(), "%d连胜", event.ruleInfo.comboRules.get(0).winCount));
            combo1RuleItem.setText(formatScore(event.ruleInfo.comboRules.get(0).score));
        } else {
            combo1RuleItem.setVisibility(View.GONE);
        }

        if (event.ruleInfo.comboRules != null && event.ruleInfo.comboRules.size() > 1) {
            combo2RuleItem.setVisibility(View.VISIBLE);
            combo2RuleItem.setFrameText(String.format(Locale.getDefault(), "%d连胜", event.ruleInfo.comboRules.get(1).winCount));
            combo2RuleItem.setText(formatScore(event.ruleInfo.comboRules.get(1).score));
        } else {
            combo2RuleItem.setVisibility(View.GONE);
        }

        if (event.ruleInfo.comboRules != null && event.ruleInfo.comboRules.size() > 2) {
            combo3RuleItem.setVisibility(View.VISIBLE);
            combo3RuleItem.setFrameText(String.format(Locale.getDefault(), "%d连胜", event.ruleInfo.comboRules.get(2).winCount));
            combo3RuleItem.setText(formatScore(event.ruleInfo.comboRules.get(2).score));

        } else {
            combo3RuleItem.setVisibility(View.GONE);
        }

        // The top texts of these three rows are fixed here, so rebinding only changes their
        // values.
        pkRewardRuleItem.setTopText("单场PK助力值每增加");
        // A step of 0 shows "0", and any other value shows a signed number. For example, 100 gives
        // "+100" and -5 gives "-5".
        pkRewardRuleItem.setFrameText(event.ruleInfo.pkValueStep == 0 ? "0" : String.format(Locale.getDefault(), "%+d", event.ruleInfo.pkValueStep));
        pkRewardRuleItem.setText(formatScore(event.ruleInfo.pkValueScore));
        // "%%" prints a literal percent sign, so winnerExtraPercent 10 renders as "10%".
        pkRewardRuleItem.setAttachText(String.format(Locale.getDefault(), "胜方可额外获得败方%d%%PK值奖励", event.ruleInfo.winnerExtraPercent));

        pkBuffRuleItem.setTopText("PK赛BUFF");
        // The percent is wrapped as "+" plus value plus "%", so 20 gives "+20%".
        pkBuffRuleItem.setText("+" + event.ruleInfo.pkBuffPercent + "%");
        pkBuffRuleItem.setAttachText(event.ruleInfo.pkBuffDesc);

        pkXianshouRuleItem.setTopText("先手加成");
        pkXianshouRuleItem.setText("+" + event.ruleInfo.firstHandPercent + "%");
        pkXianshouRuleItem.setAttachText("当局PK首次收到礼物的主播进入先手状态，额外获得" + event.ruleInfo.firstHandPercent + "%PK值加成");

        // The first badge row reads as an upper bound ("以内"), the middle rows as plain scores and
        // the fifth with a "+" for open-ended. Any badge row beyond the list size is hidden.
        if (event.ruleInfo.badgeRules != null && event.ruleInfo.badgeRules.size() > 0) {
            badge1RuleItem.setVisibility(View.VISIBLE);
            badge1RuleItem.setAttachText(String.format(Locale.getDefault(), "%d积分以内", event.ruleInfo.badgeRules.get(0).score));
        } else {
            badge1RuleItem.setVisibility(View.GONE);
        }

        if (event.ruleInfo.badgeRules != null && event.ruleInfo.badgeRules.size() > 1) {
            badge2RuleItem.setVisibility(View.VISIBLE);
            badge2RuleItem.setAttachText(String.format(Locale.getDefault(), "%d积分", event.ruleInfo.badgeRules.get(1).score));
        } else {
            badge2RuleItem.setVisibility(View.GONE);
        }

        if (event.ruleInfo.badgeRules != null && event.ruleInfo.badgeRules.size() > 2) {
            badge3RuleItem.setVisibility(View.VISIBLE);
            badge3RuleItem.setAttachText(String.format(Locale.getDefault(), "%d积分", event.ruleInfo.badgeRules.get(2).score));
        } else {
            badge3RuleItem.setVisibility(View.GONE);
        }

        if (event.ruleInfo.badgeRules != null && event.ruleInfo.badgeRules.size() > 3) {
            badge4RuleItem.setVisibility(View.VISIBLE);
            badge4RuleItem.setAttachText(String.format(Locale.getDefault(), "%d积分", event.ruleInfo.badgeRules.get(3).score));
        } else {
            badge4RuleItem.setVisibility(View.GONE);
        }

        if (event.ruleInfo.badgeRules != null && event.ruleInfo.badgeRules.size() > 4) {
            badge5RuleItem.setVisibility(View.VISIBLE);
            badge5RuleItem.setAttachText(String.format(Locale.getDefault(), "%d+积分", event.ruleInfo.badgeRules.get(4).score));
        } else {
            badge5RuleItem.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and empty text, so either hides the notice.
        if (TextUtils.isEmpty(event.ruleInfo.pkRewardNotice)) {
            pkRewardNoticeText.setVisibility(View.GONE);

        } else {
            pkRewardNoticeText.setVisibility(View.VISIBLE);
            pkRewardNoticeText.setVisibility(VISIBLE);
            pkRewardNoticeText.setText(event.ruleInfo.pkRewardNotice);
        }

        // These two texts are copied as received, without a check.
        rewardAnchorText.setText(event.ruleInfo.anchorRewardText);
        rewardUserText.setText(event.ruleInfo.userRewardText);

    }

    /**
     * Zero is special-cased because "%+d" would print "+0". Otherwise 30 gives "+30积分" and -10
     * gives "-10积分".
     */
    private String formatScore(long score) {
        if (score == 0) {
            return "0积分";
        }
        return String.format(Locale.getDefault(), "%+d积分", score);
    }
}
