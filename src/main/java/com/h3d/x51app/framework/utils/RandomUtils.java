/*
 * Builds a new Random per call; nextInt(max) modulo the span max-min+1, plus min, lands in [min,
 * max].
 */
package com.h3d.x51app.framework.utils;

import java.util.Random;

public class  RandomUtils {

    /**
     * 随机中[min,max]内的一个数
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }
}
