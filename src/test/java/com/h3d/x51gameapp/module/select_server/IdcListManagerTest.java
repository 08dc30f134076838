/*
 * Checks IdcListManager's two ways of filling its server list: from the bundled zone asset, and
 * from the map Flutter hands over. Each test clears the static instance first, so getInstance
 * builds a fresh manager and no list carries over from the other test. zoneIds reduces a server
 * list to its zone ids in list order, so both membership and order are compared.
 */
package com.h3d.x51gameapp.module.select_server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The zone list the server pick shows, as the app loads it from assets/zone_list_client.xml. */
@RunWith(RobolectricTestRunner.class)
public class IdcListManagerTest {

    @Test
    public void zonesLoadIntoTheirLinesAndTheRecommendedList() {
        Context context = RuntimeEnvironment.getApplication();
        // Without this reset, getInstance would return the manager an earlier test filled.
        IdcListManager.instance = null;
        IdcListManager manager = IdcListManager.getInstance(context);
        assertTrue(manager.loadZoneListFromAssets(context));

        // The asset holds three zones: zone 1 on the telecom line, zone 2 on the unicom line, and
        // zone 3 on both.
        assertEquals(3, manager.getServerInfos().size());
        assertEquals("二区", manager.getServerByZoneId(2).getName());
        // a dual-line (双线) zone is on both lines
        assertEquals(List.of(1, 3), zoneIds(manager.getTelecomServers()));
        assertEquals(List.of(2, 3), zoneIds(manager.getUnicomServers()));
        // Only zone 1 is marked as recommended.
        assertEquals(List.of(1), zoneIds(manager.getRecommendServers()));
    }

    @Test
    public void everyZoneOfTheGameListReachesTheServerList() {
        Context context = RuntimeEnvironment.getApplication();
        IdcListManager.instance = null;
        IdcListManager manager = IdcListManager.getInstance(context);
        // the list as Flutter hands it over with refreshGameZoneList
        Map<String, Object> list = new HashMap<>();
        // Zones arrive under the game key "x51" as maps with "zone_id" and "zone_name".
        list.put("x51", List.of(Map.of("zone_id", 33, "zone_name", "6区-魅影重重"),
                Map.of("zone_id", 34, "zone_name", "7区-风火逐日")));
        manager.onZoneListReceived(list);

        // The server list keeps the order in which the zones were received: 33, then 34.
        assertEquals(List.of(33, 34), zoneIds(manager.getServerInfos()));
        assertEquals("7区-风火逐日", manager.getServerByZoneId(34).getName());
    }

    private static List<Integer> zoneIds(List<X5ServerInfo> servers) {
        List<Integer> ids = new ArrayList<>();
        for (X5ServerInfo server : servers) {
            ids.add(server.getZoneId());
        }
        return ids;
    }
}
