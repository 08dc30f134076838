/*
 * Gson target for a zone list payload: a top-level x51 array whose entries carry zone_id and
 * zone_name. The entries are matched to fields by those exact names. onZoneListReceived in
 * IdcListManager turns each entry into an X5ServerInfo with only the id and name set.
 */
package com.h3d.x51gameapp.module.select_server;

import java.io.Serializable;
import java.util.List;

public class X5ZoneList implements Serializable {
    /**
     * x51 : [{"zone_id":33,"zone_name":"6区-魅影重重"},{"zone_id":34,"zone_name":"7区-风火逐日"},{"zone_id":35,"zone_name":"8区-锦鲤纳福"},{"zone_id":36,"zone_name":"9区-月影留香"},{"zone_id":37,"zone_name":"10区-一缕微笑"},{"zone_id":38,"zone_name":"11区-浮生梦"},{"zone_id":39,"zone_name":"12区-预约服"},{"zone_id":40,"zone_name":"13区-预约服"}]
     */

    private List<X51Bean> x51;

    /**
     * Returns null when the payload has no x51 key, so callers check for null before iterating.
     */
    public List<X51Bean> getX51() {
        return x51;
    }

    public void setX51(List<X51Bean> x51) {
        this.x51 = x51;
    }

    public static class X51Bean implements Serializable {
        /**
         * zone_id : 33
         * zone_name : 6区-魅影重重
         */

        private int zone_id;
        private String zone_name;

        public int getZone_id() {
            return zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public void setZone_id(int zone_id) {
            this.zone_id = zone_id;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }
    }
}
