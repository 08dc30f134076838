/*
 * Lists two kinds with no explicit codes, so declaration order sets ordinals.
 */
package com.h3d.qqx5.model.dreamactivity.event;

public enum OperatorUseType {
    NewLottery,//新抽奖
    IdipBroadcast;//idip飘屏
}
