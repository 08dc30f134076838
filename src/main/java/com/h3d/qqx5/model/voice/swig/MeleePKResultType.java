package com.h3d.qqx5.model.voice.swig;

/**
 * A plain enum with ordinals only: MPKRT_Invalid 0, MPKRT_Red 1, MPKRT_Blue 2.
 */
public enum MeleePKResultType {
    MPKRT_Invalid,
    MPKRT_Red,
    MPKRT_Blue
}
