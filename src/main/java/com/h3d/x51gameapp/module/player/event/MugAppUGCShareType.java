/*
 * Share kinds for UGC posts, with MAST_Invalid first so that its ordinal is 0.
 */
package com.h3d.x51gameapp.module.player.event;

public enum MugAppUGCShareType {
    MAST_Invalid,
    MAST_FreeShot,
    MAST_PhotoGraph,
    MAST_Screenshot,
    MAST_Selfie,
    MAST_PlayerCard,
    /**男人帮拍照发布图片*/
    MAST_LRB_IMG,
    /**男人帮录屏发布视频*/
    MAST_LRB_Video
}
