/*
 * Result codes for creating, editing or deleting a role. Each constant carries an explicit value,
 * 0 for success up to 10, and each value equals the constant's ordinal.
 */
package com.h3d.qqx5.model.player;

public enum MobileOperateRoleErrorCode {
	
	/**
	 * 创建、修改、删除成功
	 */
	ERFR_Success(0),
	/**
	 * 创建信息为空
	 */
	ERFR_CreateNull(1),
	/**
	 * 非法昵称
	 */
	ERFR_InvalidNickname(2),
	/**
	 * 昵称重复
	 */
	ERFR_RepeatNickname(3),
	/**
	 * 超出最大角色数
	 */
	ERFR_OverMaxRoleNum(4),
	/**
	 * 超出最大自我描述长度
	 */
	ERFR_OverSelfDescLen(5),
	/**
	 * 非法生日
	 */
	ERFR_InvalidBirthday(6),
	/**
	 * 非法头像
	 */
	ERFR_InvalidAvatar(7),
	/**
	 * 新建角色参数非法
	 */
	ERFR_InvalidNewRoleInfo(8),
	/**
	 * 删除信息为空
	 */
	ERFR_DelNull(9),
	/**
	 * 修改信息为空
	 */
	ERFR_EditNull(10),
	;
	
	public int value;
	
	private MobileOperateRoleErrorCode(int value) {
		this.value = value;
	}
}
