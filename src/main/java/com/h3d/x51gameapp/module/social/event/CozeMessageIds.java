/*
 * Defines the int ids that the packet classes' CLSID methods return, one constant per id, each
 * named MsgId followed by its own value, so no two constants share a value. Fields of an interface
 * are public, static and final whether or not the modifiers are written, and code reads them as
 * CozeMessageIds.MsgIdNNNNN. As compile-time constants they are copied into each class that uses
 * them, so changing a value needs those classes recompiled; they can also serve as switch case
 * labels.
 */
package com.h3d.x51gameapp.module.social.event;

public interface CozeMessageIds {
    public static final int MsgId56714 = 56714;
    public static final int MsgId56715 = 56715;
    /**
     * Returned by CozeFriendSyncRes; 56717 just below is returned by CozePageReq.
     */
    public static final int MsgId56716 = 56716;
    public static final int MsgId56717 = 56717;
    public static final int MsgId56718 = 56718;
    public static final int MsgId56719 = 56719;
    public static final int MsgId56720 = 56720;
    public static final int MsgId56721 = 56721;
    public static final int MsgId56722 = 56722;
    public static final int MsgId56723 = 56723;
    public static final int MsgId56724 = 56724;
    /**
     * Returned by CozeContactCountReq; 56724 just above is returned by CozeSessionCountReq.
     */
    public static final int MsgId56725 = 56725;
    public static final int MsgId56726 = 56726;
    public static final int MsgId56727 = 56727;
    public static final int MsgId56728 = 56728;
    public static final int MsgId56729 = 56729;
    public static final int MsgId56730 = 56730;
    /**
     * 56731 and 56732 are returned by CozeAckRes and CozeContactsPageRes.
     */
    public static final int MsgId56731 = 56731;
    public static final int MsgId56732 = 56732;
    public static final int MsgId56734 = 56734;
    /**
     * Returned by CozePlayerMapRes.
     */
    public static final int MsgId56735 = 56735;
    public static final int MsgId56736 = 56736;
    public static final int MsgId56737 = 56737;
    public static final int MsgId56738 = 56738;
    public static final int MsgId56739 = 56739;
    public static final int MsgId56740 = 56740;
    /**
     * From here the 566xx ids interleave with the 567xx and 584xx ones, so declaration order is
     * not numeric order; search by value before adding an id.
     */
    public static final int MsgId56682 = 56682;
    public static final int MsgId56741 = 56741;
    /**
     * 56682 and 56683 are returned by CozeHeartbeatReq and CozeChatUiInfoRes, and 56685 and 56687
     * below by CozeContactsUiRes and CozeFriendListRes.
     */
    public static final int MsgId56683 = 56683;
    public static final int MsgId58422 = 58422;
    public static final int MsgId56684 = 56684;
    public static final int MsgId58423 = 58423;
    public static final int MsgId56685 = 56685;
    public static final int MsgId58424 = 58424;
    public static final int MsgId56686 = 56686;
    public static final int MsgId58425 = 58425;
    public static final int MsgId56687 = 56687;
    public static final int MsgId58426 = 58426;
    public static final int MsgId56688 = 56688;
    public static final int MsgId58427 = 58427;
    public static final int MsgId56689 = 56689;
    public static final int MsgId58428 = 58428;
    public static final int MsgId56690 = 56690;
    public static final int MsgId58429 = 58429;
    public static final int MsgId56691 = 56691;
    /**
     * Returned by CozeChangeNotify; 58426 above is returned by CozeFriendApplyReq.
     */
    public static final int MsgId58430 = 58430;
    public static final int MsgId56692 = 56692;
    public static final int MsgId56742 = 56742;
    public static final int MsgId56693 = 56693;
    public static final int MsgId56743 = 56743;
    public static final int MsgId56694 = 56694;
    public static final int MsgId56744 = 56744;
    /**
     * Returned by CozeSetContactStateRes.
     */
    public static final int MsgId56695 = 56695;
    public static final int MsgId56745 = 56745;
    public static final int MsgId56696 = 56696;
    public static final int MsgId56746 = 56746;
    public static final int MsgId56697 = 56697;
    public static final int MsgId56747 = 56747;
    public static final int MsgId56698 = 56698;
    public static final int MsgId56748 = 56748;
    public static final int MsgId56699 = 56699;
    public static final int MsgId56749 = 56749;
    public static final int MsgId56700 = 56700;
    public static final int MsgId56701 = 56701;
    public static final int MsgId56702 = 56702;
    public static final int MsgId56703 = 56703;
    /**
     * Returned by CozeContactUpdateNotify.
     */
    public static final int MsgId56704 = 56704;
    public static final int MsgId56705 = 56705;
    public static final int MsgId56712 = 56712;
    public static final int MsgId56713 = 56713;
}
