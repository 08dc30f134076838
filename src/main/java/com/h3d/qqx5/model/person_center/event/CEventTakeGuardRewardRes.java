package com.h3d.qqx5.model.person_center.event;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.framework.network.NetField;
import com.h3d.qqx5.framework.network.NetMessage;

import java.util.ArrayList;

public class CEventTakeGuardRewardRes extends NetMessage {
    @Override
    public int CLSID() {
        return 38791;
    }

    /**
     * Codes start at -1, so value is always one less than ordinal(). Compare against value, not
     * ordinal().
     */
    public enum TakeGuardRewardResType{
        TGRRT_Invalid(-1), //无效无意义
        TGRRT_Success(0),
        TGRRT_AlreadyTaken(1), //已领取
        TGRRT_AlreadyTop(2), //已领满级
        TGRRT_CannotTake(3), //无法领取
        TGRRT_LevelNotExist(4); //等级不存在

        public int value;

        TakeGuardRewardResType(int value){
            this.value = value;
        }
    }

    @NetField(index = 1)
    public int guardId;
    @NetField(index = 2)
    public boolean isTaken;
    @NetField(index = 3)
    public ArrayList<CReward> rewards;
    @NetField(index = 4)
    public long time;
    @NetField(index = 5)
    public int level;
}
