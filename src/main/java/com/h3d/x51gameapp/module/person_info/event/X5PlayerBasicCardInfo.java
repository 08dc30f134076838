/*
 * Serializable player card snapshot: identity, level, wealth, currency balances, partner-VIP
 * details and wage status. FieldIndex numbers run 1 to 19 in declaration order. The last two
 * fields carry no FieldIndex. toString prints the fields only up to attached_wage.
 */
package com.h3d.x51gameapp.module.person_info.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;

public class X5PlayerBasicCardInfo implements Serializable {
    @FieldIndex(1)
    public long player_id;          //	玩家id
    @FieldIndex(2)
    public String portrait_url;     //	玩家头像
    @FieldIndex(3)
    public String player_name;      //	玩家名字
    @FieldIndex(4)
    public int player_sex;              //	玩家性别
    @FieldIndex(5)
    public int player_level;            //	玩家等级
    @FieldIndex(6)
    public int wealth_level;            // 财富等级
    @FieldIndex(7)
    public long vip_attached_anchor_id;             // 恋人主播的ID
    @FieldIndex(8)
    public int vip_level;               // 恋人等级
    @FieldIndex(9)
    public String vip_attached_anchor_name;         // 恋人主播的名字
    @FieldIndex(10)
    public long vip_remaining_time;             // 恋人持续时间，持续时间大于0，说明目前可以做恋人
    @FieldIndex(11)
    public String signature;        // 个性签名
    @FieldIndex(12)
    public long wealth;             // 财富值
    @FieldIndex(13)
    public int diamond;             // 钻石
    @FieldIndex(14)
    public int video_money;         // 视频专享币
    @FieldIndex(15)
    public int followed_anchor_live_count;             // 已关注主播开播个数。
    @FieldIndex(16)
    public boolean has_taken_wage_today;        // 今天是否已领取主播工资；
    @FieldIndex(17)
    public long daily_wage;                     // 当前等级每日工资上限
    @FieldIndex(18)
    public long attached_wage;                  // 后台配置的额外工资
    /**
     * has_portrait holds FieldIndex 19, the last number in the consecutive run that starts at
     * player_id.
     */
    @FieldIndex(19)
    public boolean has_portrait;                // 用户是否有自定义头像。
    /**
     * Unlike the nineteen fields above, integral and player_area carry no FieldIndex annotation.
     */
    public long integral;//积分
    public String player_area;//地区

    /**
     * Builds a one-line string labelled PlayerBasicCardInfo. has_portrait, integral and
     * player_area do not appear in it, so logs from this method never show them.
     */
    @Override
    public String toString() {
        return "PlayerBasicCardInfo [player_id=" + player_id + ", portrait_url=" + portrait_url + ", player_name=" + player_name
                + ", player_sex=" + player_sex + ", player_level=" + player_level + ", wealth_level=" + wealth_level + ", vip_attached_anchor_id="
                + vip_attached_anchor_id + ", vip_level=" + vip_level + ", vip_attached_anchor_name=" + vip_attached_anchor_name
                + ", vip_remaining_time=" + vip_remaining_time + ", signature=" + signature + ", wealth=" + wealth + ", diamond=" + diamond
                + ", video_money=" + video_money + ", followed_anchor_live_count=" + followed_anchor_live_count + ", has_taken_wage_today="
                + has_taken_wage_today + ", daily_wage=" + daily_wage + ", attached_wage=" + attached_wage + "]";
    }
}
