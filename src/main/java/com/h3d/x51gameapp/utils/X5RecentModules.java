/*
 * Keeps a static most-recent-first list of module ids, capped at MAX_SIZE, filled from preferences
 * by load and rewritten by record. record moves a known id to the front or prepends a new one,
 * then saves the whole list as one string.
 */
package com.h3d.x51gameapp.utils;

import android.content.Context;

import java.util.ArrayList;

/**
 * 最近模块
 */

public class X5RecentModules
{

    public final String TAG = "X5ModuleUtils";

    public static ArrayList<Integer> recentIds = new ArrayList<Integer>();
    public static final int MAX_SIZE = 16;

    /**
     * 判断是否存在，存在的话放到最前面
     */
    public static ArrayList<Integer> moveToFront(int moduleId)
    {
        // Example: list [3,7,5] and id 5 give [5,3,7]; every copy of the id moves ahead, and the
        // others keep their order.
        ArrayList<Integer> listExist = new ArrayList<Integer>();
        ArrayList<Integer> listnoExist = new ArrayList<Integer>();
        for (int i = 0; i < recentIds.size(); i++)
        {
            if (recentIds.get(i) == moduleId)
                listExist.add(recentIds.get(i));
            else
                listnoExist.add(recentIds.get(i));
        }
        ArrayList<Integer> returnList = new ArrayList<Integer>();
        // An id not in the list yields an empty result, which record reads as not found.
        if (listExist.size() > 0)
        {
            returnList.addAll(listExist);
            returnList.addAll(listnoExist);
        }
        return returnList;
    }

    public static void load(Context context)
    {
        recentIds = X5SharedPreferencesUtils.getCachedUserIdList(context);
    }

    public static void record(Context context,int moduleId)
    {
        ArrayList<Integer> returnList = moveToFront(moduleId);
        if (returnList.size() == 0|| recentIds.size() == 0)
        {//没有遍历找到
            // Dropping the last entry before prepending keeps the list at 16 entries at most.
            if (recentIds.size() >= MAX_SIZE)
            {//超过列表限制
                recentIds.remove(recentIds.size() - 1);//移除最后的
            }

            ArrayList<Integer> mList = new ArrayList<Integer>();
            mList.add(moduleId);
            ArrayList<Integer> mList2 = new ArrayList<>();
            mList2 = recentIds;
            recentIds = new ArrayList<Integer>();
            recentIds.addAll(mList);
            recentIds.addAll(mList2);
        } else
        {//遍历找到了   返回
            recentIds = returnList;
        }
        String mIdStr = "";
        for (int i = 0; i < recentIds.size(); i++)
        {
            // Each id is preceded by "&", so [5,3,7] is saved as "&5&3&7".
            mIdStr = mIdStr + "&" + String.valueOf(recentIds.get(i));
        }
        X5SharedPreferencesUtils.saveUserScopedString(context, mIdStr);
    }

}
