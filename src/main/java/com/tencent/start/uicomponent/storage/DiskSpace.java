/*
 * Reports free bytes on the filesystem holding a path, creating the directory if needed, and
 * compares that amount with a threshold.
 */
package com.tencent.start.uicomponent.storage;

import android.os.StatFs;

import com.tencent.start.common.utils.StartLog;

import java.io.File;

/**
 * Describe: 硬盘空间相关工具
 */
public class DiskSpace {

    /**
     * 判断当前路径容量是否存在足够空间
     *
     * @param path      路径地址
     * @param threshold 设定的阈值
     * @return 空间是否足够
     */
    public static boolean hasEnoughSpace(String path, long threshold) {
        // Strictly greater: with 100 bytes free and a threshold of 100 this returns false, and a
        // failed lookup returns 0.
        return getAvailableSize(path) > threshold;
    }

    /**
     * 获取当前路径可用容量
     *
     * @return 可用容量byte
     */
    public static long getAvailableSize(String filePath) {
        long dirSize = 0;
        try {
            final File destDir = new File(filePath);
            // 目录不存在且创建失败时返回 0
            if (destDir.exists() || destDir.mkdir()) {
                StatFs state = new StatFs(filePath);
                long blockAble = state.getAvailableBlocks();
                long size = state.getBlockSize();
                // Both counts are held as long before multiplying, so 1,000,000 blocks of 4096
                // bytes gives 4,096,000,000 without int overflow.
                dirSize = blockAble * size;

                StartLog.i("Catalogue", "dirSize = " + dirSize);
            }
        } catch (Exception e) {
            // Any exception, such as StatFs rejecting the path, is logged and 0 is returned.
            StartLog.e("Catalogue", e.toString());
        }
        return dirSize;
    }
}
