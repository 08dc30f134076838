package com.h3d.x51gameapp.module.social.enu;

/**
 * No explicit codes, so any number taken from ordinal() shifts if constants are inserted or
 * reordered.
 */
public enum X5EGlobalPlayerRes {
    /**
     * Ordinal 0 and the only success result; every other constant is a failure or state.
     */
    EGPR_SUCC,                  //成功
    EGPR_FAIL,                  //失败
    EGPR_TIMEOUT,               //超时
    EGPR_REDIS_FAIL,            //redis操作失败
    EGPR_SERVER_BUSY,           //服务器繁忙
    EGPR_REQUESTING_GLOBAL_GAME,//全局联机模块正在请求跨服数据
    EGPR_IN_GLOBAL_GAME,                 //本服玩家已经进入全局模式
    EGPR_NOT_IN_GLOBAL_GAME,             //本服玩家尚未进入全局
    EGPR_IN_GLOABL_CHANNEL ,            //本服玩家已经加入聊天频道
    EGPR_NOT_IN_GLOBAL_CHANNEL,          //聊天频道频道
    EGPR_INVALID_GLOBAL_GAME,       //无效的全局联机id

    /**
     * Blank lines skip no number: this is ordinal 11, right after EGPR_INVALID_GLOBAL_GAME at 10.
     */
    EGPR_INVALID_GLOBAL_CHANNEL,      //无效的全局聊天id
    EGPR_SERVER_FULL,                 //服务器满了
    EGPR_CHANNEL_NotPurpleDiamond,           //不是紫钻用户，无法加入
    EGPR_CHANNEL_FULL,                //聊天频道已经满了
    EGPR_CHANNEL_FULL_XVIP5,          //仅X5 VIP5及以上玩家可进入
    EGPR_CHANNEL_LEVEL_LIMIT,         //等级不够，无法进入全局频道
    EGPR_Gateway_CreatePlayer_Fail,     //网关创建player失败
    EGPR_Gateway_AuthInfo_Fail,         //网关处理账号信息时出错
    EGPR_Gateway_Repeat_Connect,        //重复请求连接网关
    EGPR_NOT_IN_GLOBAL_HALL,            //不在全局频道里面
    EGPR_GLOBAL_GAME_CONN_FAIL,         //连接全局游戏服务器失败

    EGPR_Gateway_CONN_Closed,           //正在关闭网关连接

    EGPR_JOIN_GREEN_PERMISSION,    //没有绿钻权限不能加入全局联机

    EGPR_GLOBAL_SWITCH_NOT_OPEN,    //全局开关没开

    EGPR_LOGIN_LIMIT,         //不允许短时间内频繁登陆
    EGPR_X5SWITCH_PC_ONLION,  //PC登陆支持X5App在线
    EGPR_GATEWAY_FULL,        //前端服务器人满
    EGPR_PUNISH,              //玩家处于惩罚状态
    EGPR_EBL_LIMIT,          //玩家牛币为0，外围联赛不让加入
    EGPR_EVENT_SPEED_LIMIT, //全局事件处理限速
    EGPR_GLOBAL_LOVE_WEDDING_ERR,  //进入婚礼场景失败
    EGPR_SERVER_TYPE_ERR,      //服务器类型错误，全局联机无法进入
    EGPR_WEDDINGSCENE_MAX,   //婚礼最大数量
    EGPR_WEDDINGSCENE_QUERY_LOVER,//查询伴侣失败
    EGPR_WEDDINGSCENE_LOVER_OFFLINE,//全局伴侣未跨服
    EGPR_WEDDINGSCENE_LOVER_GRAY_LIMIT,//需要触发灰色过渡
    EGPR_WEDDINGSCENE_GLOBALHALLORGLOBALLOVE_LIMIT,//不在全局频道或者全局婚宴
    EGPR_CBDSCENE_AUTO_CHOOSE_SCENE_FAIL, //自由接龙或者求婚自动选取CBD分场景失败
    EGPR_CBDSCENE_LEADER_ENTER_START_FAIL,  //队长无法进入场景
    EGPR_CBDSCENE_GLOBALHALLORGLOBALCBD_LIMIT,//全局频道或者全局接龙限制
    EGPR_CBDSCENE_FULL,                      //CBD分场景人满了
    EGPR_UIC_CHECL_ERROR,        //UIC校验失败
    EGPR_CLOBAL_REVERSE_NUM_CHECK_FAIL, //预抵扣数量的校验失败
    EGPR_CBDSCENE_NOT_IN_DISCOANDRELAXSERVER,   //不在舞厅和休闲服务器
    EGPR_CBDSCENE_NOT_IN_DISCOORRELAXSCENE,    //不在舞厅休闲分场景
    EGPR_CBDSCENE_SWITCH_CHOOSE_SCENE_FAIL,      //切换选取CBD分场景失败
    /**
     * Adding new results after this one keeps every earlier ordinal unchanged.
     */
    EGPR_ESPORT_SERVER_LIMIT, 				//电竞服务器未授权，无法进入跨服电竞

};
