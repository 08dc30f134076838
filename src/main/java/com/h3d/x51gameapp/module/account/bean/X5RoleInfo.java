package com.h3d.x51gameapp.module.account.bean;

import android.text.TextUtils;

import com.h3d.x51gameapp.module.login.event.X5IPAddress;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

/**
 * A game role of an account: the server (zone) it lives on with the role's name, sex and level.
 */
public class X5RoleInfo extends X5ServerInfo implements ParamsCheckable {

    public X5RoleInfo() {
    }

    /**
     * The role of account openId on the given server.
     */
    public X5RoleInfo(String openId, X5ServerInfo server) {
        setOpenId(openId);
        setName(server.getName());
        setGroup(server.getGroup());
        setRecommend(server.isRecommend());
        setZoneId(server.getZoneId());
        setServerIpAddresses(server.getServerIpAddresses());
        setGrayZone(server.isGrayZone());
        setRoleName(server.getRoleName());
        setUid(server.getUid());
        setHasRole(server.isHasRole());
        setSex(server.getSex());
        setLevel(server.getLevel());
        setMaintenanceZone(server.isMaintenanceZone());
    }

    /**
     * The version server to ask first for this role's zone, or null when the zone has none.
     */
    public X5IPAddress getVersionAddress() {
        return getVersionServerInfo(0);
    }

    @Override
    public boolean isParamsEmpty() {
        return TextUtils.isEmpty(getOpenId()) || getZoneId() == 0;
    }
}
