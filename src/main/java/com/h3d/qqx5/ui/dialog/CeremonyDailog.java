/*
 * Builds the confirm dialog body for an annual ceremony reward, choosing one of three texts by
 * reward type and coloring it with spans. The exclusive-title text and the two-part gift text are
 * cyan, with the bracketed names in yellow. The PK-fail text shows the title alone in cyan,
 * centered vertically. The OK button hides the dialog through AlertDialogUtil and then calls the
 * subclass's onConfirmClicked. CROWN_TITLES backs the static isYearCeremonyNick check.
 */
package com.h3d.qqx5.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.IdArrayUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public abstract class CeremonyDailog extends CommonDialog.ConfirmDialogBuilder {
    private static final String TAG = "CeremonyDailog";

    public enum CeremonyRewardType {
        CRT_TYPE_EXCLUSIVE_TITLE,
        CRT_TYPE_EXCLUSIVE_GIFT,
        CRT_TYPE_EXCLUSIVE_PKFAIL
    }

    /**
     * Nicknames that isYearCeremonyNick looks up.
     */
    public static final String[] CROWN_TITLES = new String[] {
            "冠军神冕"  ,
            "亚军神冕"  ,
            "季军神冕"  ,
            "年度仙冕"  ,
            "年度圣冕"  ,
            "年度冕绅",
            "巅峰冠军神冕"  ,
            "巅峰亚军神冕"  ,
            "巅峰季军神冕"  ,
            "年度黄金主理人",
            "年度至尊主理人",
            "年度传说主理人"
    };


    private Context context = null;
    private String title = null;
    private CeremonyRewardType rewardType = CeremonyRewardType.CRT_TYPE_EXCLUSIVE_TITLE;
    /**
     * title is read per reward type: the title name, the whole PK-fail message, or two gift names
     * separated by a comma.
     */
    public CeremonyDailog(Context context, CeremonyRewardType rewardType, String title ) {
        super(null);
        this.context = context;
        this.title = title;
        this.rewardType = rewardType;
    }

    @Override
    public String getTitle() {
        return null; // 不显示标题栏
    }

    @Override
    public String okName() {
        return "确定";
    }

    public abstract void onConfirmClicked();

    @Override
    public View getSelfContentView() {
        View contentView =  View.inflate(context, R.layout.alert_ceremony, null);
        TextView tv_ceremonyContent = (TextView) contentView.findViewById(R.id.tv_content);
        View tv_ok= contentView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is hidden before the subclass callback runs.
                AlertDialogUtil.getInstance().hideDialog();
                onConfirmClicked();
            }
        });

        SpannableString ceremonyContent;
        // Any reward type other than title and PK fail, including CRT_TYPE_EXCLUSIVE_GIFT, falls
        // to the gift text.
        if (isExclusiveTitle()) {
            ceremonyContent = buildExclusiveTitleText();
            topAlignContentText(tv_ceremonyContent);
        }

        else if (isPkFail()) {
            ceremonyContent = buildPkFailTitle();
            centerContentText(tv_ceremonyContent);
        } else {
            ceremonyContent = buildGiftText();
            topAlignContentText(tv_ceremonyContent);
        }
        tv_ceremonyContent.setText(ceremonyContent);

        return contentView;
    }

    private void centerContentText(TextView tv_content) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tv_content.getLayoutParams();
        // Without layout params the view keeps its inflated layout, and the caller still sets its
        // text.
        if (params == null)
            return;

        // Same 76dp top margin as the top-aligned layout; only gravity and padding differ.
        params.topMargin = DensityUtil.dpToPx(76f);
        tv_content.setLayoutParams(params);
        tv_content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );
        tv_content.setPadding(0,0,0,0);
    }

    private void topAlignContentText(TextView tv_content) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tv_content.getLayoutParams();
        if (params == null)
            return;

        params.topMargin = DensityUtil.dpToPx(76f);
        tv_content.setLayoutParams(params);
        tv_content.setGravity(Gravity.CENTER_HORIZONTAL );
        // The 19.5dp top padding pushes the first line down inside the same box instead of
        // centering it.
        tv_content.setPadding(0, DensityUtil.dpToPx(19.5f), 0, 0 );
    }

    private SpannableString buildPkFailTitle() {
        String ceremonyContentStr = title;
        SpannableString ceremonyContent = new SpannableString(ceremonyContentStr);
        ForegroundColorSpan cyanColorSpan = new ForegroundColorSpan(Color.parseColor("#7bfffd"));
        // The span is applied only to a non-empty title, so an empty title yields plain empty
        // text.
        if (!TextUtils.isEmpty(title)) {
            // 整段标题为青色
            ceremonyContent.setSpan(cyanColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ceremonyContent;
    }

    private boolean isExclusiveTitle() {
        return (rewardType == CeremonyRewardType.CRT_TYPE_EXCLUSIVE_TITLE);
    }

    private boolean isPkFail() {
        return (rewardType == CeremonyRewardType.CRT_TYPE_EXCLUSIVE_PKFAIL);
    }

    private SpannableString buildExclusiveTitleText() {

        String ceremonyContentStr = "恭喜您\n获得了梦工厂年度盛典专属称号：\n【" + title +"】\n" +
                "（游戏玩家另获得对应闪耀称号一枚）\n快去个人名片中查收并佩戴吧~";
        SpannableString ceremonyContent = new SpannableString(ceremonyContentStr);
        ForegroundColorSpan cyanColorSpan = new ForegroundColorSpan(Color.parseColor("#7bfffd"));
        ForegroundColorSpan yellowColorSpan = new ForegroundColorSpan(Color.parseColor("#ffdf2f"));
        // 全部为青色
        ceremonyContent.setSpan(cyanColorSpan, 0, ceremonyContentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The yellow span covers both brackets, since pos_to is one past the closing bracket.
        int pos_from = ceremonyContentStr.indexOf("【");
        int pos_to = ceremonyContentStr.indexOf("】") + 1;
        // 称号名字为黄色
        ceremonyContent.setSpan(yellowColorSpan, pos_from, pos_to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ceremonyContent;
    }

    private SpannableString buildGiftText() {
        String ceremonyContentStr = null;
        SpannableString ceremonyContent = null;

        String[] subtitles = title.split(","); // 礼物名字,礼物名字
        // Any title that does not split into exactly two parts returns null content. Example:
        // "A,B" yields the effect names A and B, while "A" or "A,B,C" yields null.
        if (subtitles.length == 2) {
            ceremonyContentStr = "恭喜您\n获得了梦工厂年度盛典专属礼物\n消费特效：【"
                    + subtitles[0] + "】\n入场特效：【" + subtitles[1] + "】\n快去直播间露一手吧!";

            ceremonyContent = new SpannableString(ceremonyContentStr);
            ForegroundColorSpan cyanColorSpan = new ForegroundColorSpan(Color.parseColor("#7bfffd"));
            ForegroundColorSpan yellowColorSpan = new ForegroundColorSpan(Color.parseColor("#ffdf2f"));
            // A second span object is needed because setting the same span instance again on one
            // text only moves it to the new range.
            ForegroundColorSpan yellowColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffdf2f"));
            // 全部为青色
            ceremonyContent.setSpan(cyanColorSpan, 0, ceremonyContentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            int pos_from = ceremonyContentStr.indexOf("【");
            int pos_to = ceremonyContentStr.indexOf("】");

            // Searching from pos_to finds the second bracket pair, since the first opening bracket
            // lies before it.
            int pos_from2 = ceremonyContentStr.indexOf("【", pos_to);
            int pos_to2 = ceremonyContentStr.indexOf("】", pos_from2);

            // 礼物名字为黄色
            ceremonyContent.setSpan(yellowColorSpan, pos_from, pos_to + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ceremonyContent.setSpan(yellowColorSpan2, pos_from2, pos_to2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ceremonyContent;
    }

    /**
     * Delegates the match over CROWN_TITLES to IdArrayUtils.contains after logging the nickname.
     */
    public static boolean isYearCeremonyNick(String nickName) {
        LogUtils.debug(TAG, "(isYearCeromonyNickReward) nickName:"+ nickName);
        return IdArrayUtils.contains(CROWN_TITLES, nickName);
    }
};
