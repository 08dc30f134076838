/*
 * Presence bits for a chat contact: 0 for offline, and bits 1 to 3 for PC, mobile and app. Static
 * helpers read an ORed state int.
 */
package com.h3d.x51gameapp.module.social.event;

public enum X5CozePlayerOnlineState
{
    CPOS_Offline(0),    //离线 -- 全灰

    CPOS_PcOnline(1 << 1), // PC在线 -- 全亮
    CPOS_MobileOnline(1 << 2), // Mobile在线 -- 手机亮
    CPOS_X5AppOnline(1 << 3),  // X5App在线 -- 元宝亮

    ;
    
    public int value;
    
    X5CozePlayerOnlineState(int value)
    {
        this.value = value;
    }

    public static boolean isOnline(int state)
    {
        // 4 alone counts as offline here, because isOffline treats a mobile-only state as offline;
        // 2, 8 and 6 all count as online.
        return !isOffline(state) && state != CPOS_Offline.value;
    }

    // offline包含 离线、唯讯兔在线
    public static boolean isOffline(int state)
    {
        return state == CPOS_Offline.value || isOnlyXLTOnline(state);
    }

    // pc在线
    public static boolean isPCOnline(int state)
    {
        return (state & CPOS_PcOnline.value) > 0;
    }

    // 元宝在线
    public static boolean isZSXWOnline(int state)
    {
        return (state & CPOS_X5AppOnline.value) > 0;
    }
    

    /**
     * True only when the mobile bit is set and neither the PC bit nor the app bit is; for example
     * 4, but not 6 or 12.
     */
    public static boolean isOnlyXLTOnline(int state)
    {
        return !isPCOnline(state)
                && !isZSXWOnline(state)
                && (state & CPOS_MobileOnline.value) > 0;
    }

    /**
     * The mobile bit is ignored here, so 8 and 12 both count, while 10 does not because the PC bit
     * is set.
     */
    public static boolean isOnlyZSXWOnline(int state)
    {
        return !isPCOnline(state) && isZSXWOnline(state);
    }
}
