package com.h3d.qqx5.model.video.swig;

public enum PendentId {
    /**
     * There is no stored value, so ordinals run from Pendent_Invalid 0 to Pendent_PK2019UnionTop10
     * 7.
     */
    Pendent_Invalid ,
    Pendent_AnchorTaskNova ,// 新星流量挂件
    Pendent_AnchorTaskTalent ,//新秀流量挂件
    Pendent_IDolRank ,//2019偶像决赛榜
    Pendent_PK2019Anchor,// 主播荣耀星光赛周冠
    Pendent_PK2019Union,// 工会荣耀星光赛周冠
    Pendent_Pk2019AnchorTop10,// 主播荣耀星光赛前十
    Pendent_PK2019UnionTop10// 工会荣耀星光赛前十
    ;
}
