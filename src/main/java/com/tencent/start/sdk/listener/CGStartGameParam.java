/*
 * Immutable launch values for one game start. The Builder constructor takes the user id, game id,
 * launch parameters, command line and token; setters add the optional zone id and auth info, both
 * of which default to empty strings; build() copies everything into final fields.
 */
package com.tencent.start.sdk.listener;

/**
 * @class 游戏启动参数。请直接使用 {@link CGStartGameParam.Builder} 构造
 */
public class CGStartGameParam {

    public final String userId;
    public final String gameId;
    public final String launchParam;
    public final String gameCmdLine;
    public final String zoneId;          // 大区ID
    public final String authInfo;        // 鉴权信息。可选
    public final String token;           // 用户游戏鉴权票据

    public CGStartGameParam(Builder builder) {
        this.userId = builder.userId;
        this.gameId = builder.gameId;
        this.launchParam = builder.launchParam;
        this.gameCmdLine = builder.gameCmdLine;
        this.zoneId = builder.zoneId;
        this.authInfo = builder.authInfo;
        this.token = builder.token;
    }

    public String getUserId() {
        return userId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLaunchParam() {
        return launchParam;
    }

    public String getGameCmdLine() {
        return gameCmdLine;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getToken() {
        return token;
    }

    /**
     * @class 游戏启动参数Builder类
     *
     * @method build 构造实例
     */
    public static class Builder {
        /**
         * Unlike CGInitParam.Builder, the fields set by the constructor are not final, so they can
         * be reassigned directly before build().
         */
        public String userId;
        public String gameId;
        public String launchParam;
        public String gameCmdLine;
        public String token;

        public String zoneId = "";
        public String authInfo = "";

        /**
         * The launchParams argument is stored in the launchParam field; none of the arguments is
         * checked for null.
         */
        public Builder(String userId, String gameId,
                       String launchParams, String gameCmdLine,
                       String token) {
            this.userId = userId;
            this.gameId = gameId;
            this.launchParam = launchParams;
            this.gameCmdLine = gameCmdLine;
            this.token = token;
        }

        public Builder setZoneId(String zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        public Builder setAuthInfo(String authInfo) {
            this.authInfo = authInfo;
            return this;
        }

        /**
         * Each call returns a new instance holding a snapshot of the Builder's current fields.
         */
        public CGStartGameParam build() {
            return new CGStartGameParam(this);
        }
    }

}
