/*
 * Part of the stand-in game server (LoopbackGameServer): what its center, version and game-proxy
 * servers answer at sign-in. The game's servers are not part of this project; this world has the
 * zones 1 to 3, all served by the stand-in itself, and gives every account it has not seen a
 * first role in zone 1. Every answer reports success.
 */
package gameserver;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.callcenter.event.FindPlayerInfo;
import com.h3d.x51app.framework.network.callcenter.event.OneKeyLoginRequest;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import protocol.GameProxyRes;
import protocol.RoleData;
import protocol.ServerAddressEvent;
import protocol.ServerData;
import protocol.ZoneAndRoleInfoRes;
import protocol.ZoneData;

final class LoginWorld {
    private static final int[] ZONES = {1, 2, 3};
    private static final Map<String, ArrayList<RoleData>> roles = new HashMap<>();

    private LoginWorld() {
    }

    static void answer(BasePacket request, BasePacket reply, String host, int port) {
        int succeed = X5AppPocketEventResult.XAPER_SUCCEED.value;
        if (request instanceof ServerAddressEvent && reply instanceof ZoneAndRoleInfoRes) {
            String openId = ((ServerAddressEvent) request).m_host;
            ZoneAndRoleInfoRes res = (ZoneAndRoleInfoRes) reply;
            res.m_result = succeed;
            res.m_qq = qq(openId);
            res.m_all_version_server = new ArrayList<>();
            for (int zone : ZONES) {
                ZoneData zoneData = new ZoneData();
                zoneData.m_zone_id = zone;
                zoneData.m_servers = new ArrayList<>();
                ServerData server = new ServerData();
                server.m_ip = host;
                server.m_port = port;
                zoneData.m_servers.add(server);
                res.m_all_version_server.add(zoneData);
            }
            res.m_roles = rolesOf(openId);
        } else if (reply instanceof GameProxyRes) {
            ((GameProxyRes) reply).m_result = succeed;
        } else if (request instanceof OneKeyLoginRequest && reply instanceof X5CEventX51AppPocketOneKeyLoginRes) {
            OneKeyLoginRequest login = (OneKeyLoginRequest) request;
            X5CEventX51AppPocketOneKeyLoginRes res = (X5CEventX51AppPocketOneKeyLoginRes) reply;
            res.result = succeed;
            res.serverTime = (int) (System.currentTimeMillis() / 1000);
            res.qq = qq(login.openid);
            res.infoToFindPlayer = new FindPlayerInfo();
            res.infoToFindPlayer.playerId = (int) (qq(login.openid) % 100000) * 10 + login.reqZoneId;
        }
    }

    private static synchronized ArrayList<RoleData> rolesOf(String openId) {
        String key = openId == null ? "" : openId;
        ArrayList<RoleData> list = roles.get(key);
        if (list == null) {
            list = new ArrayList<>();
            RoleData role = new RoleData();
            role.m_zone = ZONES[0];
            role.m_nick = "玩家" + (key.length() > 4 ? key.substring(key.length() - 4) : key);
            role.m_sex = 1;
            role.m_level = 1;
            list.add(role);
            roles.put(key, list);
        }
        return new ArrayList<>(list);
    }

    /** The account's QQ number in this world. */
    private static long qq(String openId) {
        return 10000L + Math.abs((long) (openId == null ? 0 : openId.hashCode())) % 900000000L;
    }
}
