package com.h3d.x51gameapp.module.select_server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The zone list the server pick shows, as the app loads it from assets/zone_list_client.xml. */
@RunWith(RobolectricTestRunner.class)
public class IdcListManagerTest {

    @Test
    public void zonesLoadIntoTheirLinesAndTheRecommendedList() {
        Context context = RuntimeEnvironment.getApplication();
        IdcListManager.instance = null;
        IdcListManager manager = IdcListManager.getInstance(context);
        assertTrue(manager.loadZoneListFromAssets(context));

        assertEquals(3, manager.getServerInfos().size());
        assertEquals("二区", manager.getServerByZoneId(2).getName());
        // a dual-line (双线) zone is on both lines
        assertEquals(List.of(1, 3), zoneIds(manager.getTelecomServers()));
        assertEquals(List.of(2, 3), zoneIds(manager.getUnicomServers()));
        assertEquals(List.of(1), zoneIds(manager.getRecommendServers()));
    }

    private static List<Integer> zoneIds(List<X5ServerInfo> servers) {
        List<Integer> ids = new ArrayList<>();
        for (X5ServerInfo server : servers) {
            ids.add(server.getZoneId());
        }
        return ids;
    }
}
