/*
 * Starts patch so downloads in the background and forwards patch-info requests to native code.
 * downloadSo checks the so name, builds the target path inside HFTool's patch container and queues
 * a DownloadSoThread on one shared single-thread executor. Downloads therefore run one at a time
 * in submission order, and the caller returns at once.
 */
package com.tencent.msdk.sohotfix;

import android.text.TextUtils;

import com.tencent.msdk.api.refactor.Router;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.sohotfix.model.TargetSoInfo;
import com.tencent.msdk.sohotfix.observer.PatchSoDownloadObserver;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 补丁Download JavaCall Native，耗时操作
public class HFDownload {
    public static final String TAG = "HFDownload";
    public static ExecutorService singleThreadPool;

    static {
        singleThreadPool = Executors.newSingleThreadExecutor();
    }

    public static void downloadSo(TargetSoInfo targetSoInfo, PatchSoDownloadObserver patchSoDownloadObserver) {
        MLog.i("<hotfix>downloadSo begin");
        // A null target, like a rejected name below, returns with no observer callback.
        if (targetSoInfo == null)
            return;


        String soName = targetSoInfo.getSoName();
        if (!isPlainFileName(soName)) {
            MLog.i("<hotfix>invalid so name:" + soName);
            return;
        }
        String dir = HFTool.getPatchSoContainer();
        String targetSoPath = dir + File.separator + soName;

        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        DownloadSoThread soDownload = new DownloadSoThread(targetSoInfo, targetSoPath, patchSoDownloadObserver);
        singleThreadPool.execute(soDownload);
    }

    // so文件名只能是单个文件名，不能包含目录
    private static boolean isPlainFileName(String name) {
        // new File(name).getName() equals name only when there is no directory part: "lib/a.so"
        // yields "a.so" and is rejected; "." and ".." are excluded because they would name the
        // container or its parent.
        return !TextUtils.isEmpty(name)
                && new File(name).getName().equals(name)
                && !".".equals(name)
                && !"..".equals(name);
    }

    /**
     * JNI 方法获取补丁下载信息
     */
    public static void requestPatchSoInfo(String soInfo) {
        MLog.i("<hotfix>jCurrentSoInfo:" + soInfo);

        if (TextUtils.isEmpty(soInfo)) {
            return;
        }

        // A non-empty info string reaches WGCheckHotfix only when Router reports that C++ code is
        // running; otherwise it is dropped.
        if (Router.getInstance().runCppCode()) {
            Router.getInstance().getUnifyMSDK().WGCheckHotfix(soInfo);
        }
    }

}
