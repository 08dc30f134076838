/*
 * Kinds of server a X5RequestServer can target; ST_Invalid is the field's default.
 */
package com.h3d.x51app.framework.network.callcenter;

public enum X5ServerType {
    ST_Invalid,
    ST_CenterServer,
    ST_VersionServer,
    ST_GameProxyServer,
    ST_MatchingServer,
    ST_GlobalServer,
}
