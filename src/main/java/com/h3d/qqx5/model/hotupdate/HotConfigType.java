package com.h3d.qqx5.model.hotupdate;

/**
 * 配置资源类型
 */
public enum HotConfigType {
    /**
     * Ordinals run GIFT 0 to HOTBOX 3; append new types after HOTBOX.
     */
    GIFT, // 礼物缩略图的配置资源
    ICON, // 预加载的静态icon小图標
    MEDAL, // 徽章和头衔的
    HOTBOX // 热点台相关的配置，包括背景图、图标
}
