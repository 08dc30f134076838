/*
 * Mobile login results with explicit int codes 0 to 17, plus GetString, which maps a constant's
 * value back to its own name through a switch.
 */
package com.h3d.qqx5.model.login;

public enum MobileLoginErrorCode {
    MOBILE_LOGIN_SUCCESS(0),//登陆成功
    MOBILE_LOGIN_ERROR_NETWORK(1),//无网络
    MOBILE_LOGIN_ERROR_NOROLE(2),//无人物
    MOBILE_LOGIN_ERROR_SIGNATURE(3),//签名验证失败
    MOBILE_LOGIN_ERROR_KICK(4),//其他设备已登录
    MOBILE_LOGIN_ERROR_UNKNOWN(5),//未知错误
    MOBILE_LOGIN_ERROR_NOT_ACTIVATE(6),//未激活
    MOBILE_LOGIN_ERROR_GAME_SERVER_CLOSE(7),//游服关闭
    MOBILE_LOGIN_ERROR_EDIT_ROLE_FAILED(8),//编辑角色失败
    MOBILE_LOGIN_ERROR_LOAD_ACCOUNT_FAILED(9),//游戏帐号载入失败
    MOBILE_LOGIN_ERROR_PC_TRANSFORM_SERVER(10),//PC跃迁,账号转移当前服
    MOBILE_LOGIN_ERROR_NO_PLAYER(11),//没有可登陆角色
    MOBILE_LOGIN_ERROR_RECONNECT_FAIL(12),//重连失败
    MOBILE_LOGIN_ERROR_SERVER_BUSY(13), // 服务器繁忙
    MOBILE_LOGIN_ERROR_HAD_LOGINED(14), // 角色已经登陆
    MOBILE_LOGIN_ERROR_SERVER_MAINTAIN(15), //服务器维护
    MOBILE_LOGIN_ERROR_FULL_CHANNEL(16), // 通道满
    MOBILE_LOGIN_ERROR_LOAD_ITEM_FAIL(17); // 物品载入失败

    /**
     * For every constant here it equals the ordinal, since codes run 0 to 17 in declaration order.
     */
    public int value;

    MobileLoginErrorCode(int value) {
        this.value = value;
    }

    /**
     * Switches on value rather than using name(); the cases cover only 1 to 15, so
     * MOBILE_LOGIN_SUCCESS (0), MOBILE_LOGIN_ERROR_FULL_CHANNEL (16) and
     * MOBILE_LOGIN_ERROR_LOAD_ITEM_FAIL (17) match no case.
     */
    public String GetString() {

        // Stays null unless one of the cases below matches.
        String ret = null;

        // Example: MOBILE_LOGIN_ERROR_KICK has value 4, so case 4 sets its name and breaks.
        switch (this.value) {

            case 1:
                ret = "MOBILE_LOGIN_ERROR_NETWORK";
                break;

            case 2:
                ret = "MOBILE_LOGIN_ERROR_NOROLE";
                break;

            case 3:
                ret = "MOBILE_LOGIN_ERROR_SIGNATURE";
                break;

            case 4:
                ret = "MOBILE_LOGIN_ERROR_KICK";
                break;

            case 5:
                ret = "MOBILE_LOGIN_ERROR_UNKNOWN";
                break;

            case 6:
                ret = "MOBILE_LOGIN_ERROR_NOT_ACTIVATE";
                break;

            case 7:
                ret = "MOBILE_LOGIN_ERROR_GAME_SERVER_CLOSE";
                break;

            case 8:
                ret = "MOBILE_LOGIN_ERROR_EDIT_ROLE_FAILED";
                break;

            case 9:
                ret = "MOBILE_LOGIN_ERROR_LOAD_ACCOUNT_FAILED";
                break;

            case 10:
                ret = "MOBILE_LOGIN_ERROR_PC_TRANSFORM_SERVER";
                break;

            case 11:
                ret = "MOBILE_LOGIN_ERROR_NO_PLAYER";
                break;

            case 12:
                ret = "MOBILE_LOGIN_ERROR_RECONNECT_FAIL";
                break;

            case 13:
                ret = "MOBILE_LOGIN_ERROR_SERVER_BUSY";
                break;

            case 14:
                ret = "MOBILE_LOGIN_ERROR_HAD_LOGINED";
                break;

            case 15:
                ret = "MOBILE_LOGIN_ERROR_SERVER_MAINTAIN";
                break;
        }

        // Null for values 0, 16 and 17, so callers that print or compare the result need to expect
        // it.
        return ret;

    }
}
