/*
 * List of NobilityInfo entries with a lookup by NobilityType.
 */
package com.h3d.qqx5.bean.nobility;

import java.util.ArrayList;

public class NobilityConfigList extends ArrayList<NobilityInfo>
{
    private static final long serialVersionUID = -2389492415552585264L;

    /**
     * Scans in list order with ==, so the first matching entry wins when types repeat; null comes
     * back when none matches or the list is empty.
     */
    public NobilityInfo getInfo(NobilityType type)
    {
        for (NobilityInfo nobilityInfo : this)
        {
            if (nobilityInfo.type == type)
            {
                return nobilityInfo;
            }
        }

        return null;
    }
}
