/*
 * Split-screen states with ordinals 0 Close, 1 Open, 2 Living.
 */
package com.h3d.qqx5.bean.video;

public enum SplitScreenStatus
{
    SSS_Close,
    SSS_Open,
    SSS_Living;
}
