/*
 * Reads the current process's /proc/pid/maps to collect the distinct paths from which
 * libMSDKSystem.so is mapped, then answers whether it came from the original path, the patch path,
 * or more than one path. MSDKHotfix uses these answers to pick which copy to load and whether
 * hotfixing may proceed.
 */
package com.tencent.msdk.sohotfix;

import android.content.Context;

import com.tencent.msdk.tools.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoLoadCheckTool {
    public static final String TAG = "SoLoadCheckTool";

    /**
     * 读取当前进程maps中加载的libMSDKSystem.so路径
     * @return
     */
    public static HashSet<String> getSoInProcessMaps() {
        return readMaps("/proc/" + android.os.Process.myPid() + "/maps");
    }

    /**
     * 根据/proc/pid/maps判断libMSDKSystem.so是否从指定路径加载
     *
     * @param mContext
     * @param path
     * @return
     */
    public static boolean isSoLoadFromPath(Context mContext, HotfixPath path) {
        // Stays empty for MULTI_PATH, which needs no path.
        String loadPath = "";

        int loadType = 0;             //0:ORIGINAL_PATH/PATCH_PATH  1:MULTI_PATH

        HashSet<String> loadPathSet = readMaps("/proc/" + android.os.Process.myPid() + "/maps");
        Logger.d(TAG, "<isSoLoadFromPatchPath>\nresult:" + loadPathSet.toString());
        switch (path) {
            case ORIGINAL_PATH:
                loadPath = HFTool.getOriginalSoPath(mContext);
                loadType = 0;
                break;
            case PATCH_PATH:
                loadPath = HFTool.MSDK_PATCH_CONTAINER + File.separator + "libMSDKSystem.so";
                loadType = 0;
                break;

            case MULTI_PATH:
                loadType = 1;
                break;
        }

        // A single-path case needs exactly one distinct path containing the expected one. Example:
        // with both the original and patch copies mapped the set has 2 entries, so ORIGINAL_PATH
        // is false and MULTI_PATH is true. With nothing mapped, every case is false.
        if (loadType == 0) {                            //只加载了一个so，且路径匹配
            if (loadPathSet.size() == 1) {
                String suPath = loadPathSet.iterator().next();      //获取其中一个
                if (suPath.contains(loadPath)) {
                    return true;
                }
            }
        } else {                                          //loadType == 1，从多个路径加载了so，不需要精确路径
            if (loadPathSet.size() > 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each maps line that mentions the library gives its trailing pathname token. The set removes
     * duplicates, because one file is usually mapped in several segments. If the file cannot be
     * read, the paths found so far are returned, which is empty when opening fails.
     */
    public static HashSet<String> readMaps(String filePath) {
        Logger.d(TAG, "<readMaps>filePath:" + filePath);
        BufferedReader bufferedReader = null;
        String line = "";
        HashSet<String> resultSet = new HashSet<>();
        try {

            bufferedReader = new BufferedReader(new FileReader(filePath));
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("libMSDKSystem.so")) {
                    Logger.d(TAG, "<isSoLoadFromPatchPath> line:" + line + "\n");
                    Pattern pattern = Pattern.compile("\\S+(libMSDKSystem.so)$");
                    Matcher matcher = pattern.matcher(line);
                    while (matcher.find()) {
                        resultSet.add(matcher.group());        //保存so路径
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.d(TAG, "<readMaps>FileNotFoundException");
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d(TAG, "<readMaps>IOException");
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultSet;
    }

    public enum HotfixPath {
        ORIGINAL_PATH, PATCH_PATH,
        MULTI_PATH,
    }
}
