/*
 * Holds the reply to a daily wage claim under CLSID 54513: a result code, the base and bonus wage,
 * and the VIP level and video money after the claim. getWageDescription builds a wage text,
 * looking up the VIP level name through the VideoModel obtained from ServiceLocator.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.qqx5.model.video.VideoModel;

/**
 * 领取工资应答
 */
public class CEventTakeDailyWageRes extends BasePacket {

    @FieldIndex(1)
    public int res;
    /** 领取结果码 */
    public enum TakeDailyWageRes
    {
        /** 未知错误*/
        TDWR_Unkown(0),
        /** 成功*/
        TDWR_Succ(1),
        /** 已经领取过了*/
        TDWR_HasTaken(2),
        /** 未设置用户名*/
        TDWR_PlayerNameNotSet(3);

        /**
         * The codes are set explicitly and equal the ordinals, 0 to 3, so getRes() and ordinal()
         * agree; res itself is a plain int and is not converted here.
         */
        private int mRes = 0;

        TakeDailyWageRes(int res)
        {
           mRes = res;
        }

        public int getRes()
        {
            return mRes;
        }

    }

    /** 工资 */
    @FieldIndex(2)
    public int wage;
    /** 额外加成的工资 */
    @FieldIndex(3)
    public int attachedWage;
    /** 操作后VIP */
    @FieldIndex(4)
    public int vipLevel;
    /** 操作后梦幻币 */
    @FieldIndex(5)
    public long videoMoney;

    public String getWageDescription (){
    	// The bonus part appears only for VIP levels 1 to 5 inclusive; level 0 or 6 gives just the
    	// base wage.
    	boolean vipWageValid = (vipLevel >= 1 && vipLevel <= 5);
    	// The name lookup runs on every call, even when the level is out of range and the name
    	// goes unused.
    	String vipName = ServiceLocator.getInstance ()
    					.getModel (VideoModel.class)
    					.getVipLevelName (vipLevel);

    	// For example, wage 100, attachedWage 20 and level 3 give 梦幻币：100+20（name加成）, with the
    	// level-3 name in place of name; level 0 gives 梦幻币：100.
    	return "梦幻币："
    			+ wage
    			+ ((vipWageValid) ? ("+" + attachedWage + "（" + vipName + "加成）")
    							  : "");
    }

    @Override
    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append("CEventTakeDailyWageRes [res=")
            .append(res)
            .append(", wage=")
            .append(wage)
            .append(", attached_wage=")
            .append(attachedWage)
            .append(", vip_level=")
            .append(vipLevel)
            .append(", video_money=")
            .append(videoMoney)
            .append("]");
        return text.toString();
    }

    @Override
    public int CLSID() {
        return 54513;
    }
}
