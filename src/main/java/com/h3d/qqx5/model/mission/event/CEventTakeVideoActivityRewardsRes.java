/*
 * Represents the response to taking video activity rewards. The res field holds an outcome code,
 * which TakeVideoActivityRewardsResEnum.convert turns into a constant with its message text. The
 * rewards field holds the granted CReward items. getRewardNames and getRewardTotal walk that list
 * directly, so rewards must be filled before either is called.
 */
package com.h3d.qqx5.model.mission.event;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;
import java.util.Iterator;

public class CEventTakeVideoActivityRewardsRes extends BasePacket {
    public enum TakeVideoActivityRewardsResEnum {
        TVARR_Unknown(0,"未知错误"),
        TVARR_Success(1,"数据接收成功"),
        TVARR_OverDue(2,"任务已过期"),
        TVARR_UnCompleted(3,"任务未完成"),
        TVARR_Acquired(4,"您已领取过奖励"),
        /**
         * This code and the next one reuse the same generic unknown-error message as code 0.
         */
        TVARR_TransFailed(5,"未知错误"),
        TVARR_PlayerNameNotSet(6,"未知错误"),
        TVARR_TakeRewardIPLimit(7,"您所在的IP已达到领取上限~");

        public int code;
        public String errorContent;

        TakeVideoActivityRewardsResEnum(int code, String errorContent){
            this.code = code;
            this.errorContent = errorContent;
        }

        /**
         * Maps a received code to its constant through an explicit switch, so the codes need not
         * follow declaration order. Any value outside 0 to 7, such as 9 or -1, falls back to
         * TVARR_Unknown.
         */
        public static TakeVideoActivityRewardsResEnum convert(int res) {
            switch (res) {
                case 0:
                    return TVARR_Unknown;
                case 1:
                    return TVARR_Success;
                case 2:
                    return TVARR_OverDue;
                case 3:
                    return TVARR_UnCompleted;
                case 4:
                    return TVARR_Acquired;
                case 5:
                    return TVARR_TransFailed;
                case 6:
                    return TVARR_PlayerNameNotSet;
                case 7:
                    return TVARR_TakeRewardIPLimit;
                default:
                    return TVARR_Unknown;
            }
        }
    }

    @Override
    public int CLSID() {
        return 54509;
    }

    @FieldIndex(1)
    public int activityId;
    @FieldIndex(2)
    public int activityCategory;
    @FieldIndex(3)
    public int res;
    @FieldIndex(4)
    public ArrayList<CReward> rewards;
    @FieldIndex(5)
    public int level;
    @FieldIndex(6)
    public int status;
    @FieldIndex(7)
    public boolean isTaken;
    @FieldIndex(8)
    public boolean isOver;
    @FieldIndex(9)
    public ArrayList<Integer> ids;

    /**
     * Prints only the first five fields; status, isTaken, isOver and ids are left out.
     */
    @Override
    public String toString() {
        return "CEventTakeVideoActivityRewardsRes [activity_id=" + activityId + ", activity_category="
                + activityCategory + ", res=" + res + ", rewards=" + rewards + ", level=" + level + "]";
    }

    public ArrayList<String> getRewardNames(){
        ArrayList<String> rewardsName = new ArrayList<String>();
        for(int i = 0; i<rewards.size();i++){
            rewardsName.add(rewards.get(i).getDescription());
        }
        return rewardsName;
    }

    /**
     * Adds up each reward's video-money amount. For two rewards worth 10 and 5 the total is 15,
     * and an empty list gives 0.
     */
    public int getRewardTotal(){
        int total = 0;
        Iterator<CReward> it = rewards.iterator();
        while(it.hasNext()){
            CReward rw = it.next();
            total += rw.getVideoMoneyAmount();
        }
        return total;
    }
}
