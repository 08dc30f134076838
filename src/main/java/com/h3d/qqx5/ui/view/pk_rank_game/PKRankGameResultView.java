/*
 * Shows the settlement panel for a finished PK rank match. showMatchResult fills the title, tier
 * badge, anchor head image, reward lines and supporter block from a PKRankGameDetailEvent's
 * matchInfo, then makes the view visible. The view starts GONE after its layout is inflated. The
 * "got it" button hides it again, and the tips button opens a rules dialog built from the stored
 * event. showMatchResult dereferences baseFragment to load head images, so setBaseFragment has to
 * be called before it.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.pk_rank_game.event.PkRankMatchLevelStatus;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameDetailEvent;
import com.h3d.qqx5.model.pk_rank_game.event.RankMatchInfo;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.ui.view.room.RoomRulesDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.TimeUtil;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class PKRankGameResultView extends RelativeLayout implements View.OnClickListener{
    private ImageView gotItButton, zhugongHeadImage, headImage;
    private Context context = null;
    private String logTag = "ValentineDayMeetView";
    private String imgTag = "";
    private TextView zhugongNameText, contributionText, totalText,
            levelRewardText, pkRewardText, streakRewardText, sharedRewardText,
            titleText, rankInfoText, pkBuffText;

    private BaseFragment baseFragment;

    private RelativeLayout rankInfoLayout;
    private RelativeLayout mainLayout;

    private ImageView wuxiaoImage; // 无效结算图标

    private View rootView;
    private VideoModel videoModel = null;
    /**
     * Set to true by showMatchResult and false by hide; callers read it through isShowing.
     */
    private boolean showing = false;
    private ImageView tipsButton;
    /**
     * Last event accepted by showMatchResult, meaning one with non-null matchInfo; the tips button
     * reads its rule text.
     */
    private PKRankGameDetailEvent matchEvent = null;

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public PKRankGameResultView(Context context) {
        super(context);
        initView(context);
    }

    public PKRankGameResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PKRankGameResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    /**
     * Shared by all three constructors, so the view is wired the same way whether it is built in
     * code or inflated from XML.
     */
    private void initView(Context context) {
        this.context = context;
        // Fetched once and reused by showMatchResult to build anchor and supporter head URLs.
        videoModel = ServiceLocator.getInstance().getModel(VideoModel.class);
        rootView = View.inflate(this.context, R.layout.pk_rank_ganme_result_view, this);

        gotItButton = (ImageView) rootView.findViewById(R.id.iv_zhidaole);
        zhugongHeadImage = (ImageView) rootView.findViewById(R.id.img_zhugong_head_view);
        headImage = (ImageView) rootView.findViewById(R.id.img_head_view);

        zhugongNameText = (TextView) rootView.findViewById(R.id.txt_zhugong);
        contributionText = (TextView) rootView.findViewById(R.id.txt_gongxianzhi);
        totalText = (TextView) rootView.findViewById(R.id.txt_zongji);

        levelRewardText = (TextView) rootView.findViewById(R.id.txt_lveduojiangli);
        pkRewardText = (TextView) rootView.findViewById(R.id.txt_pkjiangli);
        streakRewardText = (TextView) rootView.findViewById(R.id.txt_lianshengjiangli);
        sharedRewardText = (TextView) rootView.findViewById(R.id.txt_shegnfujiangli);

        titleText = (TextView) rootView.findViewById(R.id.txt_title_content);
        rankInfoText = (TextView) rootView.findViewById(R.id.txt_info_duanwei);
        pkBuffText = (TextView) rootView.findViewById(R.id.txt_pk_buff);
        rankInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_info_duanwei);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_main);
        tipsButton = (ImageView) rootView.findViewById(R.id.iv_goto_tips);

        wuxiaoImage = (ImageView) rootView.findViewById(R.id.iv_wuxiao);
        // These drawables load with imgTag at its initial value, because setIMGTAG can only run
        // after the constructor returns.
        wuxiaoImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.img_jiesuanwuxiao));
        
        gotItButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(imgTag, R.drawable.btn_pkjiesuanzdl, R.drawable.btn_pkjiesuanzdlpressdown));

        mainLayout.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.bg_pkjiesuantcbg));
        tipsButton.setImageDrawable(DrawableUtils.loadStateDrawable(imgTag, R.drawable.btn_zjdguize, R.drawable.btn_zjdguize));
        gotItButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        // Stays hidden until a result arrives through showMatchResult.
        setVisibility(GONE);
    }
    
    /**
     * Only affects drawables and images loaded after the call, which means the ones in
     * showMatchResult.
     */
    public void setIMGTAG(String src){
        imgTag = src;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap is swallowed before the view id is checked, so neither button acts
        // twice.
        if(ClickUtil.isFastClick()){
            LogUtils.debug(logTag, " isFastDoubleClick ");
            return;
        } else if(v.getId() == R.id.iv_zhidaole){
            hide();
        } else if(v.getId() == R.id.iv_goto_tips){ // 显示规则
            // Before any accepted result matchEvent is null, and a missing matchInfo is skipped
            // too, so the tip tap then does nothing.
            if (matchEvent != null && matchEvent.matchInfo != null){
                showRuleDialog(matchEvent.matchInfo.ruleText);
            }
        }
    }
    
    /**
     * The event itself must not be null, since matchInfo is read before any check.
     */
    public void showMatchResult(PKRankGameDetailEvent event){

        // 如果结算数据非空才显示
        if (event.matchInfo == null) {
            // Returning here leaves the previous content, showing flag and visibility unchanged.
            return;
        }
        showing = true;
        matchEvent = event;

        RankMatchInfo info = event.matchInfo;

        // The view is reused across matches, so the invalid icon is reset here and shown again
        // only on the invalid branch.
        wuxiaoImage.setVisibility(View.GONE);

        boolean levelChanged = false;
        
        String prefixStr = "";
         
        String suffixStr = "";

        String titleStr = "";

        // 先设置固定的文字
        if (!info.invalid) {
            // levelStatus is an int compared against enum ordinals. Either rise status picks the
            // promotion wording, and either drop status picks the demotion wording.
            if (info.levelStatus == PkRankMatchLevelStatus.PRMLS_RISE_BIG_LEVEL.ordinal() ||
                    info.levelStatus == PkRankMatchLevelStatus.PRMLS_RISE_LEVEL.ordinal()) {
                prefixStr = "恭喜主播成功晋级";
                suffixStr = "！";
                levelChanged = true;
            } else if (info.levelStatus == PkRankMatchLevelStatus.PRMLS_DROP_BIG_LEVEL.ordinal() ||
                    info.levelStatus == PkRankMatchLevelStatus.PRMLS_DROP_LEVEL.ordinal()) {
                prefixStr = "很遗憾，主播降级";
                suffixStr = "~";
                levelChanged = true;
            } else {
                // With no tier change the title depends on pointsToNextLevel. For example, 0 gives
                // the top-tier message and 35 gives the message containing "35分".
                titleStr = info.pointsToNextLevel == 0 ? "已达到最高段位，一览众山小！" : "距离下一段位还需：" + info.pointsToNextLevel + "分，加油！";
            }

            if (levelChanged) {
                // The tier name shown is that of info.level, the level after the change.
                titleStr = prefixStr + PKRankGameMainView.getTierName(info.level) + suffixStr;
            }
        } else { // 无效结算
            // For an invalid match the title is built from validMinLevel and validPkValue, and no
            // promotion or demotion text is used.
            titleStr = "本局无效，" + PKRankGameMainView.getTierName(info.validMinLevel) + "及以上段位PK总值需达"+ info.validPkValue + "为有效局哦~";
            wuxiaoImage.setVisibility(View.VISIBLE);
        }

        titleText.setText(titleStr);

        // The badge is drawn from info.level on both the valid and the invalid path.
        PKRankGameMainView.setTierBadge(info.level, rankInfoLayout, rankInfoText, imgTag);

        // anchorId is converted with TimeUtil.toAccountId before the URL is requested, and the
        // second argument is 0.
        String headURL = videoModel.getAnchorHeadUrl(TimeUtil.toAccountId(info.anchorId), 0);
        ImageLoader.loadImage(imgTag, baseFragment.getImageManager(), headURL, headImage, false);

        // Every reward line passes through formatSignedScore, so gains carry a leading "+".
        sharedRewardText.setText(formatSignedScore(info.winLoseReward));
        streakRewardText.setText(formatSignedScore(info.streakReward));
        pkRewardText.setText(formatSignedScore(info.pkReward));
        levelRewardText.setText(formatSignedScore(info.plunderReward));

        if (info.hasPkBuff) {
            pkBuffText.setText(formatSignedScore(info.pkBuffReward));
        } else {
            // Without the buff flag, pkBuffReward is not shown at all.
            pkBuffText.setText("无");
        }

        totalText.setText(formatSignedScore(info.totalReward));

        // A supporterId of 0 means no supporter for this match.
        if (info.supporterId == 0) { // 0的时候设置默认头像
            // The image is cleared so a head loaded for an earlier match does not cover the
            // default background.
            zhugongHeadImage.setImageDrawable(null);
            zhugongHeadImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.icon_morentouxiang));
            zhugongNameText.setText("无");
            contributionText.setText("助力值 : 无");
        } else { // 非0时显示助力者信息
            // The account type taken from supporterId is the first argument of getUserHeadUrl, and
            // the account id is the second.
            int level = TimeUtil.toAccountType(info.supporterId);
            headURL = videoModel.getUserHeadUrl(level, TimeUtil.toAccountId(info.supporterId));

            // The URL is always built, but it is loaded only when supporterHasHead is set;
            // otherwise the default icon is used.
            if (info.supporterHasHead) {
                ImageLoader.loadImage(imgTag, baseFragment.getImageManager(), headURL, zhugongHeadImage, false);
            } else {
                zhugongHeadImage.setImageDrawable(null);
                
                zhugongHeadImage.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.icon_morentouxiang));
            }

            zhugongNameText.setText(info.supporterName);
            contributionText.setText("助力值 : " +  info.supporterContribution);
        }
        setVisibility(VISIBLE);
    }
    
    /**
     * Positive numbers get an explicit "+", while zero and negatives print as they are. For
     * example, 5 gives "+5", 0 gives "0" and -3 gives "-3".
     */
    public String formatSignedScore(long num) {
        if (num <= 0) {
            return num + "";
        } else if (num > 0) {
            return "+" + num;
        }
        return num + "";
    }

    /**
     * Only hides the panel; matchEvent keeps the last result.
     */
    public void hide(){
        showing = false;
        setVisibility(View.GONE);
    }

    /**
     * The dialog is handed to AlertDialogUtil's queue instead of being shown directly.
     */
    public void showRuleDialog(String rules){
        RoomRulesDialog roomRulesDialog =
                new RoomRulesDialog(context, rules, "规则");
        AlertDialogUtil.getInstance().enqueue(roomRulesDialog);
    }

    public boolean isShowing(){
        return showing;
    }

}
