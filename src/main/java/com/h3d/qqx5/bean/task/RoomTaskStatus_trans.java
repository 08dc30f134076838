package com.h3d.qqx5.bean.task;

/**
 * The comment above each constant is its on-screen label; order fixes ordinal().
 */
public enum RoomTaskStatus_trans 
{
   //完成状态
	TASK_NO,
   //去完成
	TASK_LOOKED,
   //领奖励
	TASK_OK,

}
