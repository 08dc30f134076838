/*
 * Picks the video codec for streaming by timing native decoding of bundled 1080p 60 fps clips, and
 * caches the choice in preferences. runPerformanceTest first looks for a cached codec and result
 * and returns them at once if both are present. Otherwise it tries H.265 through runDecodeTest and
 * falls back to H.264. It records the choice in CGSettings under "game"/"video_codec" and reports
 * it to the listener.
 */
package com.tencent.start.sdk.game;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.listener.CGBlackListListener;
import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.settings.CGSettings;
import com.tencent.start.sdk.utils.BuglyUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PerformanceTester {
    /**
     * Every path calls listener.onSuccess exactly once. Codec 2 is the .265 clip and codec 1 the
     * .264 clip.
     */
    public static void runPerformanceTest(Context context, @NonNull CGBlackListListener listener) {
        boolean h265InBlacklist = StartNativeManager.nativeCheckH265BlackList();
        // The native rule id is part of the result key, so a different rule id finds no cached
        // result and forces a new test.
        String performanceRule = "PerformanceTestResult_" + StartNativeManager.nativeGetPerformanceRuleId();
        int lastPerformanceTestCodec = (int) PreferenceUtils.get(context, "PerformanceTestCodec", 0);
        int lastPerformanceRet = (int) PreferenceUtils.get(context, performanceRule, -999);
        // The defaults 0 and -999 mean "never stored". Both values must have been written for the
        // cached pair to be used.
        if (lastPerformanceTestCodec != 0 && lastPerformanceRet != -999) {
            CGLogger.cglogi("[performanceTest] lastCodec=" + lastPerformanceTestCodec + ", lastResult=" + lastPerformanceRet);
            CGSettings.getInstance().putExtra("game", "video_codec", String.valueOf(lastPerformanceTestCodec));
            listener.onSuccess(lastPerformanceTestCodec, lastPerformanceRet, "get last perf result directly.");
            return;
        }

        // Defaults are written before any native decoding. If the process dies during the test,
        // the next call finds codec 1 with result 0 and skips the test.
        PreferenceUtils.put(context, "PerformanceTestCodec", 1);
        PreferenceUtils.put(context, performanceRule, 0);
        // H.265 is tried only on API 26 or higher and when the native blacklist allows it. Only a
        // result of 0 counts as a pass.
        if (Build.VERSION.SDK_INT >= 26 && !h265InBlacklist) {
            int h265Result = runDecodeTest(context, "decode_perf_1080_60.265", 2, 1920, 1080, 60);
            if (h265Result == 0) {
                PreferenceUtils.put(context, "PerformanceTestCodec", 2);
                PreferenceUtils.put(context, performanceRule, 0);

                CGLogger.cglogi("[performanceTest] cache to use h265");
                CGSettings.getInstance().putExtra("game", "video_codec", String.valueOf(2));
                listener.onSuccess(2, h265Result, "performance test finish.");
                return;
            }
        }

        // The H.264 result is stored and reported whatever its value, including -1 from a failed
        // asset read.
        int h264Result = runDecodeTest(context, "decode_perf_1080_60.264", 1, 1920, 1080, 60);
        PreferenceUtils.put(context, "PerformanceTestCodec", 1);
        PreferenceUtils.put(context, performanceRule, h264Result);

        CGLogger.cglogi("[performanceTest] cache to use h264");
        CGSettings.getInstance().putExtra("game", "video_codec", String.valueOf(1));
        listener.onSuccess(1, h264Result, "performance test finish.");
    }

    /**
     * Reads the whole asset into memory and passes it to the native decoder. It returns -1 if
     * reading throws IOException, otherwise the native result.
     */
    public static int runDecodeTest(Context context, String assetName, int codecType, int width, int height, int rate) {
        int res = -1;
        try {
            InputStream open = context.getAssets().open(assetName);
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            // The buffer holds at least 4096 bytes. It grows to the stream's available() count
            // when that is larger, so small assets read in one pass.
            byte[] buffer = new byte[Math.max(open.available(), 4096)];
            while (true) {
                int len = open.read(buffer);
                if (len == -1) {
                    break;
                }
                outSteam.write(buffer, 0, len);
            }
            open.close();
            byte[] data = outSteam.toByteArray();
            res = StartNativeManager.nativeDoDecodePerformanceTest(data, data.length, codecType, width, height, rate);
            CGLogger.cglogi("decode perf. result=" + res);
        } catch (IOException e) {
            BuglyUtils.postCatchedException(e);
        }
        return res;
    }
}
