/*
 * Response packet holding a result code and a list of compliance records. getCountsByType adds up
 * the login counts of each record into three windows based on the record's age against server
 * time, and returns the map for one window. The totals are built on the first call and reused
 * after that.
 */
package app.network.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.login.ServerClock;
import com.h3d.x51gameapp.module.setting.event.X5ComplianceCollectionTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplianceCollectionRes extends BasePacket
{

    @FieldIndex(1)
    public int result;

    @FieldIndex(2)
    public ArrayList<ComplianceCollectionData> data;

    /**
     * Becomes true on the first getCountsByType call, so the totals are computed only once and
     * later changes to data are ignored.
     */
    public boolean loaded = false;

    public HashMap<X5ComplianceCollectionTypeEnum, Integer> weekCounts = new HashMap<>();
    public HashMap<X5ComplianceCollectionTypeEnum, Integer> monthCounts = new HashMap<>();
    public HashMap<X5ComplianceCollectionTypeEnum, Integer> halfYearCounts = new HashMap<>();

    /**
     * These are 604800, 2592000 and 15552000 seconds.
     */
    public final int weekSeconds = 60 * 60 * 24 * 7;
    public final int monthSeconds = 60 * 60 * 24 * 30;
    public final int halfYearSeconds = 60 * 60 * 24 * 180;

    @Override
    public int CLSID()
    {
        return EventIds.COMPLIANCE_COLLECTION_RES;
    }

    public final int getServerTime()
    {
        return ServerClock.getInstance().getServerTimeSeconds();
    }


    public HashMap<X5ComplianceCollectionTypeEnum, Integer> getCountsByType(int type)
    {
        if (!loaded)
        {
            loaded = true;

            // All three maps get a login entry of 0, even when data is null.
            weekCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, 0);
            monthCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, 0);
            halfYearCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, 0);

            if (data != null)
            {
                int now = getServerTime();
                for (ComplianceCollectionData ccd : data)
                {
                    HashMap<X5ComplianceCollectionTypeEnum, Integer> counts = ccd.getCountMap();
                    // The windows are nested, so a record counts toward every window it fits in; a
                    // record 10 days old (864000 s) adds to the month and half-year totals only. A
                    // createTime later than now gives a negative age, which counts in all three.
                    if (now - ccd.createTime <= weekSeconds)
                    {
                        weekCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, weekCounts.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + counts.get(X5ComplianceCollectionTypeEnum.ECCT_Login));
                        monthCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, monthCounts.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + counts.get(X5ComplianceCollectionTypeEnum.ECCT_Login));
                        halfYearCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, halfYearCounts.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + counts.get(X5ComplianceCollectionTypeEnum.ECCT_Login));
                    }
                    else if (now - ccd.createTime <= monthSeconds)
                    {
                        monthCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, monthCounts.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + counts.get(X5ComplianceCollectionTypeEnum.ECCT_Login));
                        halfYearCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, halfYearCounts.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + counts.get(X5ComplianceCollectionTypeEnum.ECCT_Login));
                    }
                    else if (now - ccd.createTime <= halfYearSeconds)
                    {
                        halfYearCounts.put(X5ComplianceCollectionTypeEnum.ECCT_Login, halfYearCounts.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + counts.get(X5ComplianceCollectionTypeEnum.ECCT_Login));
                    }
                }
            }
        }

        // 1 selects the week map, 2 the month map and 3 the half-year map; any other value falls
        // back to the week map.
        if (type == 1)
            return weekCounts;
        if (type == 2)
            return monthCounts;
        if (type == 3)
            return halfYearCounts;
        return weekCounts;
    }


    @Override
    public String toString()
    {
        return "X5CEventX51AppGetComplianceCollectionRes{" +
                "m_result=" + result +
                ", m_data=" + data +
                '}';
    }


}
