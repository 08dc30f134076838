package com.h3d.qqx5.model.video.swig;

public enum ExplicitTabId {
    /**
     * No explicit values: ETab_Invalid is 0 and ETab_FansClubRankThird is 10, so append new tabs
     * at the end.
     */
    ETab_Invalid,//默认值
    ETab_AnchorTaskNova,//新秀主播任务榜
    ETab_AnchorTaskTalent,//天赋主播任务榜
    ETab_IDolRank,//爱豆榜
    ETab_PK2019Anchor,//2019 PK选手排行榜
    ETab_PK2019Union,//2019 PK工会排行榜
    ETab_PK2019AnchorTop10,//2019 PK选手TOP10
    ETab_PK2019UnionTop10,//2019 PK工会TOP10
    ETab_FansClubRankFirst,//粉丝团第一榜
    ETab_FansClubRankSecond,//粉丝团第二榜
    ETab_FansClubRankThird,//粉丝团第三榜

}
