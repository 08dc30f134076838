package com.h3d.x51gameapp.module.social.event;

public enum X5GlobalFriendInfoType
{
    GFIT_Friend,                    //好友
    GFIT_Friend_CardCare,           //搁置
    GFIT_Blacklist,                 //黑名单
    GFIT_Anonymous_Friend,          //陌生人
    GFIT_Anonymous_Blacklist;       //陌生人黑名单

    /**
     * Matches value against declaration order, so reordering constants changes the mapping. Any
     * value outside 0..4 yields null.
     */
    public static final X5GlobalFriendInfoType toType(int value)
    {
        if(GFIT_Friend.ordinal()==value) {
            return GFIT_Friend;
        } else if (GFIT_Friend_CardCare.ordinal()==value){
            return GFIT_Friend_CardCare;
        } else if (GFIT_Blacklist.ordinal()==value){
            return GFIT_Blacklist;
        } else if (GFIT_Anonymous_Friend.ordinal()==value){
            return GFIT_Anonymous_Friend;
        } else if (GFIT_Anonymous_Blacklist.ordinal()==value){
            return GFIT_Anonymous_Blacklist;
        }
        return null;
    }

}
