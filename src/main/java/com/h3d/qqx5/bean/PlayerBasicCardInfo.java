/*
 * Plain data card carrying a player's profile, wealth, VIP and wage figures. Each public field is
 * tagged with a distinct @FieldIndex from 1 to 29, and toString renders a subset of them for
 * logging.
 */
package com.h3d.qqx5.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import java.io.Serializable;

/**
 * Fields are public and have no accessors, so callers read and write them directly; no field has
 * an initializer, so strings start as null and numbers as zero or false.
 */
public class PlayerBasicCardInfo implements Serializable{
	@FieldIndex(1)
	public long player_id;//id
	@FieldIndex(2)
	public String portrait_url;//url头像
	@FieldIndex(3)
	public String player_name;//用户名
	@FieldIndex(4)
	public int player_sex;//性别
	@FieldIndex(5)
	public int player_level;//等级
	@FieldIndex(6)
	public int wealth_level;//财富等级
	@FieldIndex(7)
	public long vip_attached_anchor_id;//贵族所属主播id
	@FieldIndex(8)
	public int vip_level;//贵族等级
	@FieldIndex(9)
	public String vip_attached_anchor_name;//贵族主播名
	@FieldIndex(10)
	public long vip_remaining_time;//贵族剩余时间
	@FieldIndex(11)
	public String signature;//个人签名
	@FieldIndex(12)
	public long wealth;//当前财富值
	@FieldIndex(13)
	public int diamond;//当前钻石值
	@FieldIndex(14)
	public long video_money;//视频币
	@FieldIndex(15)
	public int followed_anchor_live_count;//当前所关注的开播中的主播个数
	@FieldIndex(16)
	public boolean has_taken_wage_today;//今日是否已领取工资
	@FieldIndex(17)
	public long daily_wage;//每日工资
	@FieldIndex(18)
	public long attached_wage;//附加工资
    @FieldIndex(19)
    public boolean hasPortrait;//是否上传头像
    @FieldIndex(20)
    public String zone_name;//区名
    
    /**
     * A single flag covers both states: true means hidden, false means visible.
     */
    @FieldIndex(21)
    public boolean invisible;//true为隐身   false为可见
    
    @FieldIndex(22)
    public boolean is_show_week_star_url;//是否显示周星链接
    
    @FieldIndex(23)
    public int m_vip_count;//vip数量
    
    @FieldIndex(24)
    public String m_publish_info;//发布信息
    
    @FieldIndex(25)
    public long m_contribute_value; // 贡献值
    
    @FieldIndex(26)
    public long m_revenue_value; // 收益值
    
    @FieldIndex(27)
    public int m_player_title_id;//当前称号id
    
    @FieldIndex(28)
    public int m_contribute_lv;//当前贡献等级
    
    @FieldIndex(29)
    public String m_ip_territory;//IP属地
    
	@Override
	public String toString() {
		// Prints only fields from player_id through attached_wage (indexes 1 to 18); hasPortrait
		// and every later field are left out of the text.
		return "PlayerBasicCardInfo [player_id=" + player_id
				+ ", portrait_url=" + portrait_url + ", player_name="
				+ player_name + ", player_sex=" + player_sex
				+ ", player_level=" + player_level + ", wealth_level="
				+ wealth_level + ", vip_attached_anchor_id="
				+ vip_attached_anchor_id + ", vip_level=" + vip_level
				+ ", vip_attached_anchor_name=" + vip_attached_anchor_name
				+ ", vip_remaining_time=" + vip_remaining_time + ", signature="
				+ signature + ", wealth=" + wealth + ", diamond=" + diamond
				+ ", video_money=" + video_money
				+ ", followed_anchor_live_count=" + followed_anchor_live_count
				+ ", has_taken_wage_today=" + has_taken_wage_today
				+ ", daily_wage=" + daily_wage + ", attached_wage="
				+ attached_wage + "]";
	}
	
	
	
}
