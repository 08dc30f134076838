/*
 * Carries the result of taking a guard reward as indexed fields: the guard id, a taken flag, the
 * granted rewards, a long time value and the level.
 */
package com.h3d.qqx5.model.person_center.event;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

import java.util.ArrayList;

public class CEventTakeGuardRewardRes extends BasePacket {
    @Override
    public int CLSID() {
        return 38791;
    }

    /**
     * Values start at -1, so each is one less than its constant's ordinal. When reading a code,
     * match on value and not on ordinal.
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

    @FieldIndex(1)
    public int guardId;
    @FieldIndex(2)
    public boolean isTaken;
    @FieldIndex(3)
    public ArrayList<CReward> rewards;
    @FieldIndex(4)
    public long time;
    @FieldIndex(5)
    public int level;
}
