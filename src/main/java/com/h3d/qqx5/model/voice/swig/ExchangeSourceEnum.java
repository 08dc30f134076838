package com.h3d.qqx5.model.voice.swig;

public enum ExchangeSourceEnum {
    ESE_Voice_Score,
    ESE_Voice_Xingxing,
    ESE_New_Lottery
}
