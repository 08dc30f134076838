package com.h3d.qqx5.model.login;

/**
 * Ordinal-only, 11 codes: EC_INVALID is 0 and EC_PLAYER_BANED 10.
 */
public enum ZSXWExitCode {

    EC_INVALID,        // 无效的
    EC_BE_CROWD,    // 重复登录
    EC_RECONNECT_VERIFY_FAILED, // 重连时，验证失败
    EC_FAIL_SIG_VERIFY,// 签名校验失败
    EC_PLAYER_TRANSFER_BANNED_NOTIFY,// 角色冻结警告
    EC_PLAYER_TRANSFER_BANNED,// 角色冻结
    EC_RECHARGE_BILL_ERROR, // 充值账单异常
    EC_INIT_CONNECTION_OTHER_ERROR, // 其他引起初始化连接异常
    EC_ACCOUNTUnREGISTER,//帐号未注册冻结
    EC_PLAYER_UNREGISTER_BANED, //帐号未注册封停
    EC_PLAYER_BANED; //帐号封停
}
