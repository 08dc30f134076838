/*
 * Lists the PK result codes as a plain enum with no stored code, so the only number a constant
 * carries is its ordinal, from 0 for VPKEC_Success to 14 for the last. Inserting a constant shifts
 * every later one.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoPK2019ErrorCode {
  VPKEC_Success,
  VPKEC_NotEnough,
  VPKEC_NotInTime,          //未在评选时段
  VPKEC_CantFindAnchor,     //找不到对应主播
  VPKEC_VoteTypeErr,        //投票类型错误
  VPKEC_CheckErr,           //数据校验失败
  VPKEC_UninErr,            //未加入工会
  VPKEC_UnKnowErr,           //其他原因失败
  VPKEC_CanNotGetTicket,     //无法获取票
  VPKEC_CurrentActivityInvalid,             //当前不在活动时间内
  VPKEC_AssistValueConfigChanged,             //助力值配置已变更
  VPKEC_AssistValueLevelNoExist,             //助力值等级无此等级
  VPKEC_AssistValueNoLevelQuruirement,             //助力值等级不足，即助力值未达到领取的等级
  VPKEC_AssistValueUserRoleError ,           //助力值用户角色错误
  VPKEC_AssistValueLevelRewardAlreadyTaked  //助力值相同等级奖励已被领取
}
