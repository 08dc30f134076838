/*
 * Login result packet with seventeen FieldIndex fields. They cover a result code, server time,
 * MobilePlayerInfo, FindPlayerInfo ids, game IP and port, VersionInfo, a long named qq, ad and
 * privacy flags, H5 version strings, a GlobalPlayerId, tguid, and connection timeout and retry
 * limit. The nested objects reuse the types in this package, so their toString output is embedded
 * in this one.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketOneKeyLoginRes extends BasePacket{
    @Override public int CLSID() { return 0xDD20; }

    /**
     * Two constants, with ordinal 0 for X5AppTLT_Invalid and ordinal 1 for X5AppTLT_WhiteList.
     */
    public enum X5AppTestLoginType {
        X5AppTLT_Invalid,
        X5AppTLT_WhiteList,
    }

    /**
     * Stored as a plain int, so comparisons against X5AppPocketEventResult constants must go
     * through their value field.
     */
    @FieldIndex(1)
    public int result;

    @FieldIndex(2)
    public int serverTime;

    @FieldIndex(3)
    public MobilePlayerInfo mobilePlayerInfo;

    @FieldIndex(4)
    public FindPlayerInfo infoToFindPlayer;

    @FieldIndex(5)
    public String gameIp;

    @FieldIndex(6)
    public int gamePort;

    /**
     * The update bean is built from this object through its toUpdateBean or buildUpdateInfo.
     */
    @FieldIndex(7)
    public VersionInfo versionInfo;

    @FieldIndex(8)
    public long qq;

    @FieldIndex(9)
    public boolean showAd;

    @FieldIndex(10)
    public String h5Version;

    @FieldIndex(11)
    public String h5GrayVersion;

    /**
     * Equality of this id depends only on pstid and zoneid, so its account may differ from another
     * id that still compares equal.
     */
    @FieldIndex(12)
    public GlobalPlayerId selfGlobalId;

    @FieldIndex(13)
    public long tguid;

    @FieldIndex(14)
    public boolean showPrivacyQuery;

    @FieldIndex(15)
    public String privacyQueryUrl;

    @FieldIndex(16)
    public int connectTimeout;

    @FieldIndex(17)
    public int retryLimit;

    /**
     * connectTimeout and retryLimit are left out of the string, so log lines built from toString
     * do not show them.
     */
    @Override
    public String toString() {
        return "X5CEventX51AppPocketOneKeyLoginRes{" +
                "m_result=" + result +
                ", server_time=" + serverTime +
                ", mobile_player_info=" + mobilePlayerInfo +
                ", info_to_find_player=" + infoToFindPlayer +
                ", m_game_ip='" + gameIp + '\'' +
                ", m_game_port=" + gamePort +
                ", version_info=" + versionInfo +
                ", m_qq=" + qq +
                ", m_show_ad=" + showAd +
                ", m_h5_version='" + h5Version + '\'' +
                ", m_h5_gray_version='" + h5GrayVersion + '\'' +
                ", m_self_global_id=" + selfGlobalId +
                ", m_tguid=" + tguid +
                ", m_show_privacy_query=" + showPrivacyQuery +
                ", m_privacy_query_url='" + privacyQueryUrl + '\'' +
                '}';
    }
}
