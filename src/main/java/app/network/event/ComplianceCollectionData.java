/*
 * Holds one compliance record: a creation time and a list of packed ints, each with a 10-bit type
 * in its high bits and a 22-bit count in its low bits. getCountMap splits each int with parseType
 * and parseCount, adds up the counts whose type matches the login enum, and caches the resulting
 * map.
 */
package app.network.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.setting.event.X5ComplianceCollectionTypeEnum;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplianceCollectionData
{
    @FieldIndex(1)
    public int createTime;

    @FieldIndex(2)
    public ArrayList<Integer> datas;

    public HashMap<X5ComplianceCollectionTypeEnum, Integer> countsByType;

    /**
     * 解析 int32的后 22位作为合规统计次数
     */
    public final int parseCount(int num)
    {
        // toBinaryString drops leading zeros, so the digits are left-padded to 32 so that fixed
        // positions line up; negative inputs already have 32 digits.
        String binaryStr = Integer.toBinaryString(num);
        StringBuffer binaryStrSb = new StringBuffer(binaryStr);
        int addZeroLength = 32 - binaryStr.length();
        if (addZeroLength > 0)
        {
            for (int i = 0; i < addZeroLength; i++)
            {
                binaryStrSb.insert(0, "0");
            }
        }
        LogUtils.b("Kestrel测试", "2进制数据 " + binaryStrSb);
        // Digits 10 to 31 are the low 22 bits, the same as num & 0x3FFFFF; for example 4194309,
        // which is (1 << 22) | 5, gives a count of 5.
        int count = Integer.parseInt(binaryStrSb.substring(10, 32), 2);
        LogUtils.b("Kestrel测试", "2进制数据 count=" + count);
        return count;
    }

    /**
     * 解析 int32的前10位作为合规类型
     */
    public final int parseType(int num)
    {
        String binaryStr = Integer.toBinaryString(num);
        StringBuffer binaryStrSb = new StringBuffer(binaryStr);
        int addZeroLength = 32 - binaryStr.length();
        if (addZeroLength > 0)
        {
            for (int i = 0; i < addZeroLength; i++)
            {
                binaryStrSb.insert(0, "0");
            }
        }
        // Digits 0 to 9 are the top 10 bits, the same as num >>> 22, in the range 0 to 1023;
        // 4194309 gives type 1.
        int count = Integer.parseInt(binaryStrSb.substring(0, 10), 2);
        return count;
    }

    public HashMap<X5ComplianceCollectionTypeEnum, Integer> getCountMap()
    {
        // Built once, so later changes to datas are not reflected in the cached map.
        if (countsByType == null)
        {
            countsByType = new HashMap<>();
            // The login entry starts at 0, so it is present even when no element matches.
            countsByType.put(X5ComplianceCollectionTypeEnum.ECCT_Login, 0);

            for (Integer i : datas)
            {
                int type = parseType(i);
                // Compares against the enum ordinal, so the enum order must match the type numbers
                // that arrive in the data.
                if (type == X5ComplianceCollectionTypeEnum.ECCT_Login.ordinal())
                {
                    int sum = countsByType.get(X5ComplianceCollectionTypeEnum.ECCT_Login) + parseCount(i);
                    countsByType.put(X5ComplianceCollectionTypeEnum.ECCT_Login, sum);
                }
            }
        }

        return countsByType;
    }

    @Override
    public String toString()
    {
        return "X5ComplianceCollectionData{" +
                "m_create_time=" + createTime +
                ", datas=" + datas +
                '}';
    }
}
