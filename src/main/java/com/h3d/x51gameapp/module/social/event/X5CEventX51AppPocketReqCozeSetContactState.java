/*
 * Packet with class id 56694 that applies one contact operation to a list of players and target
 * guids. opType chooses the operation from the nested enum, and name supplies the text for the
 * rename operations. A static helper logs a result object and posts it to the default EventBus.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

//设置对话项状态 [56694]
public class X5CEventX51AppPocketReqCozeSetContactState extends BasePacket
{
    public static final String LOG_TAG = "X5CEventX51AppPocketReqCozeSetContactState";
    @Override
    public int CLSID() {
        return 56694;
    }

    /**
     * Ordinals run from Set_Top 0 to Del_Anonymous_Chat 21, for 22 operations. If opType carries
     * the ordinal, inserting a constant shifts the number of every operation after it.
     */
    public enum CSCSOpType
    {
        Set_Top,
        Set_DND,
        Cancel_Top,
        Cancel_DND,
        Set_Name,
        Set_Black,
        Cancel_Black,
        Del_Chat,
        Add_Friend_CardCase,
        Remove_Friend_CardCase,

        Set_Global_Black,
        Cancel_Global_Black,
        Add_Friend_Global_CardCase,
        Remove_Friend_Global_CardCase,

        Set_Anonymous_Top,
        Set_Anonymous_DND,
        Cancel_Anonymous_Top,
        Cancel_Anonymous_DND,

        Set_Anonymous_Black,
        Cancel_Anonymous_Black,
        Set_AnonymousFriend_Name,

        Del_Anonymous_Chat,
        ;
    }

    @FieldIndex(1)
    public ArrayList<GlobalPlayerId> players;

    @FieldIndex(2)
    public int opType;

    @FieldIndex(3)
    public String name;
    
    @FieldIndex(4)
    public ArrayList<Long> targetGuids;

    @Override
    public String toString()
    {
        // Labels use m_ names, so players prints as m_op_players and targetGuids as m_tguids. The
        // lists print through their own toString, and null fields print as "null".
        return "X5CEventX51AppPocketReqCozeSetContactState{" +
                "m_op_players=" + players +
                ", m_op_type=" + opType +
                ", m_name='" + name + '\'' +
                ", m_tguids=" + targetGuids +
                '}';
    }

    /**
     * resultInfo must not be null, because toString is called on it before posting. After posting,
     * subscribers to its type on the default EventBus receive it.
     */
    public static void postUnDisturbStatusChangedEvent(CozeSetContactStateRes resultInfo){
        LogUtils.d(LOG_TAG,"(postUnDistrubStatusChangedEvent) resultInfo:" + resultInfo.toString());
        EventBus.getDefault().post(resultInfo);
    }
}
