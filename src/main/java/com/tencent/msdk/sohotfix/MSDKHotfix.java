/*
 * Decides once per process whether to load the bundled MSDKSystem native library or a patched copy
 * stored at the default patch path, and later asks the server for a newer patch and stages it for
 * a following start. loadSo must run first. It compares the current and target so info kept in
 * shared preferences through HFConfig, may copy a downloaded target from the patch container to
 * the default patch path, and records each decision in loadSoLog. checkHotFix then writes out that
 * log, checks the switches and how the library was mapped, and sends the current so info through
 * HFDownload. The reply is handled by obtainSoInfoComplete, which may download the so and store it
 * as the new target. The singleton's fields and the static load flags carry state between these
 * steps.
 */
package com.tencent.msdk.sohotfix;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.tools.MSDKThreadTool;
import com.tencent.msdk.sohotfix.model.CurrentSoInfo;
import com.tencent.msdk.sohotfix.model.TargetSoInfo;
import com.tencent.msdk.sohotfix.observer.PatchSoDownloadObserver;
import com.tencent.msdk.tools.FileUtils;
import com.tencent.msdk.tools.Logger;

import java.io.File;
import java.io.IOException;

/**
 * 入口文件
 */
public class MSDKHotfix {

    public static String TAG = "MSDKHotfix";
    /**
     * Volatile so that the double-checked creation in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile MSDKHotfix hotfixInstance;

    /**
     * Set only after loadSoFile returns normally. A load error propagating out of loadSo leaves it
     * false, and checkHotFix treats that the same as loadSo never having been called.
     */
    public static boolean isHotfixLoadSoDone;
    /**
     * Raised before loading starts, so any later call returns at once, even if the first load
     * threw.
     */
    public static boolean loadedSo;        //保护loadSo方法不被调用多次
    /**
     * Preference keys for the version and MD5 of the patch so that is in use; version -1 or an
     * empty MD5 means the original so is current.
     */
    public static final String CURRENT_SO_VERSION = "current_so_version";
    public static final String CURRENT_SO_MD5 = "current_so_md5";

    public int loadSoCase = -1;
    /**
     * Holds the info sent by requestPatchSoInfo so that obtainSoInfoComplete can add the server's
     * version code to it. obtainSoInfoComplete therefore relies on requestPatchSoInfo having run
     * first.
     */
    public CurrentSoInfo cSoInfo;

    /**
     * Collects the decision trail of loadSo, and checkHotFix prints it as a single block.
     */
    public StringBuilder loadSoLog = new StringBuilder();
    /**
     * True when the process maps showed the library already loaded from the original path before
     * loadSo made its choice; checkHotFix then stops in release builds or shows tip 1 otherwise.
     */
    public boolean isOrinigalSoLoadedFirst = false;

    /**
     * Double-checked locking: the unsynchronized first test avoids taking the lock once the
     * instance exists.
     */
    public static MSDKHotfix getInstance() {
        if (hotfixInstance == null) {
            synchronized (MSDKHotfix.class) {
                if (hotfixInstance == null) {
                    hotfixInstance = new MSDKHotfix();
                }
            }
        }
        return hotfixInstance;
    }

    /**
     * 加载MSDKSystem so，只执行一次。
     * 根据总开关、MSDK版本、sp中存储的当前/目标so信息，选择加载补丁so或原始so
     */
    public void loadSo() {
        Logger.d(TAG, "loadedSo called already:" + loadedSo);
        if (!loadedSo) {                                //如果已经加载过so，则不再加载
            // The flag is set before loadSoFile runs, so a failing load is never retried within
            // the same process.
            loadedSo = true;
            loadSoFile();                               //加载so
            isHotfixLoadSoDone = true;
        }
    }

    /**
     * =========================== 加载文件,准备工作 ===========================
     */
    private void loadSoFile() {
        //1.获取msdk的Context
        Application mContext = HFTool.getApplication();

        //2.mContext空的情况下，只能采用System.loadLibrary
        if (mContext == null) {
            // Without an Application, no switch or preference can be read. The library is
            // therefore loaded by name and, unlike loadOriginalSo, the stored current info is left
            // as it is.
            loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>System.loadLibrary--mContext is null, loadLibrary");
            Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadSoFile>System.loadLibrary--mContext is null, loadLibrary");
            System.loadLibrary("MSDKSystem");
            return;
        }

        //3.总开关未开时加载原始so
        if (!HFTool.isHotfixEnable(mContext)) {
            // loadOriginalSo also resets the stored current info to version -1 with a null MD5, so
            // no stale patch state survives while the switch is off.
            loadOriginalSo();
            loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>isHotfixEnable false, System.loadLibrary!");
            Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadSoFile>isHotfixEnable false, System.loadLibrary!");
            return;
        }

        //4.版本变化
        boolean isMSDKVersionChanged = false;
        // A missing or empty stored MSDK version counts as unchanged, so a first run falls through
        // to the later checks.
        String saveMSDKVersion = HFConfig.getInstance().getSPConfigString("msdk_version", null);
        if (!TextUtils.isEmpty(saveMSDKVersion) && !saveMSDKVersion.equals(MSDKEnv.getInstance().getMSDKVersion())) {
            isMSDKVersionChanged = true;
        }
        loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>isMSDKVersionChanged：" + isMSDKVersionChanged);
        Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadSoFile>isMSDKVersionChanged：" + isMSDKVersionChanged);

        // A stored patch belongs to the old MSDK version. So the original is loaded, the stored
        // target is emptied, the release switch is reset to 1, and the default patch file is
        // deleted on a background thread.
        if (isMSDKVersionChanged) {                                    //MSDK版本更换
            loadOriginalSo();                                     //加载原始so
            HFConfig.getInstance().updateSPTargetInfo(new TargetSoInfo());                             //更新目标信息为空
            HFConfig.getInstance().setIsHotfixEnableInRelease(1);    //重置标识
            deletePatchDefaultSo();                                     //删除默认补丁so
            loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>MSDKVersion Changed，load original so, update sp c_so info and t_so info to null, deletePatchDefaultSo");
            Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadSoFile>MSDKVersion Changed，load original so, update sp c_so info and t_so info to null, deletePatchDefaultSo");
            return;
        }

        //5.release包，单独控制
        if (HFTool.isReleaseEnv(mContext)) {
            if (HFConfig.getInstance().getIsHotfixEnableInRelease() == 0) {
                loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>getIsHotfixEnableInRelease: 0, loadOriginalSo!");
                Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadSoFile>getIsHotfixEnableInRelease false, loadOriginalSo!");
                loadOriginalSo();
                return;
            }

            // True only when exactly one libMSDKSystem.so path is mapped and it contains the
            // original path. That means the library was loaded before loadSo, so the original
            // stays in use and checkHotFix is told to stop.
            if (SoLoadCheckTool.isSoLoadFromPath(mContext, SoLoadCheckTool.HotfixPath.ORIGINAL_PATH)) {
                Logger.d(TAG, "isSoLoadFromPath ORIGINAL_PATH true");
                loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>before MSDKHotfix.loadSo() is called, original so is already loaded!!");
                loadOriginalSo();
                isOrinigalSoLoadedFirst = true;
                return;
            }
        }

        //5.1非release包
        if (!HFTool.isReleaseEnv(mContext) && SoLoadCheckTool.isSoLoadFromPath(mContext, SoLoadCheckTool.HotfixPath.ORIGINAL_PATH)) {
            Logger.d(TAG, "isSoLoadFromPath ORIGINAL_PATH true");
            loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>before MSDKHotfix.loadSo() is called, original so is already loaded!!");
            loadOriginalSo();
            isOrinigalSoLoadedFirst = true;
            return;

        }

        //6.sp中存储的用于和当前信息比较的目标so信息
        TargetSoInfo targetInfoFromSP = HFConfig.getInstance().getTargetInfoFromSP();

        //6.1需要回滚到原始版本
        if (targetInfoFromSP.getRollback() == 1) {
            loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>roll back to original so");
            loadOriginalSo();
            return;
        }

        //7.sp中存储的当前so信息，用于和目标信息比较是否需要拷贝so文件
        CurrentSoInfo currentSoInfo = new CurrentSoInfo();
        // Fills currentSoInfo with the stored version and MD5. It is complete only when the
        // version is not -1 and the MD5 is non-empty.
        boolean isCSoInfoComplete = isCSoInfoCompleteAndUpdateCInfo(currentSoInfo);
        boolean isTSoInfoComplete = false;

        // The target counts as complete only with a version above 0 and a non-empty name and MD5.
        if (targetInfoFromSP.getSoVersion() > 0 && !TextUtils.isEmpty(targetInfoFromSP.getSoName()) &&
                !TextUtils.isEmpty(targetInfoFromSP.getSoMD5())) {
            isTSoInfoComplete = true;
        }
        loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>current so from sp: " + currentSoInfo.toString() + "\ntarget so from sp: " + targetInfoFromSP.toString());
        loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>isCSoInfoComplete:" + isCSoInfoComplete + "\nisTSoInfoComplete:" + isTSoInfoComplete);

        // Example: after loadOriginalSo the stored current is -1/null. With a complete target of
        // version 4 and MD5 B, the current is incomplete, so the target is copied.
        boolean isTCompleteAndCNot = isTSoInfoComplete && !isCSoInfoComplete;                       //t信息完整， c信息不完整，那就直接把目标拷贝进container
        // Example: current 3/A and target 4/B differ in version, so a copy is needed. With current
        // 4/B the result is false, and the existing default patch is loaded. The MD5 equals call
        // cannot hit null because a complete current has a non-empty MD5.
        boolean isCSoInfoDiffTSoInfo = isTSoInfoComplete && isCSoInfoComplete &&                    //t、c信息都完整
                (currentSoInfo.getSoVersionCode() != targetInfoFromSP.getSoVersion()                 //版本不同 || MD5不同
                        || !currentSoInfo.getSoMD5().equals(targetInfoFromSP.getSoMD5()));

        // When the target is incomplete, nothing is copied and only the existing default patch, if
        // any, is tried.
        boolean needPatchSoCopy = isTCompleteAndCNot || isCSoInfoDiffTSoInfo;                      //需要拷贝so到容器中去

        loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>isTCompleteAndCNot:" + isTCompleteAndCNot + " isCSoInfoDiffTSoInfo:" + isCSoInfoDiffTSoInfo + " needPatchSoCopy：" + needPatchSoCopy);
        //8.需要拷贝so文件的时候
        boolean needLoadDefaultSo = true;
        if (needPatchSoCopy) {
            // Returns false only when the copy failed and the original has already been loaded, so
            // loadDefaultSo must be skipped to avoid loading twice.
            needLoadDefaultSo = tryLoadTargetSo(targetInfoFromSP);                               //尝试拷贝目标so文件到默认补丁so位置，并更新sp中current信息
        }

        loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>needLoadDefaultSo:" + needLoadDefaultSo);
        //尝试加载默认的defaultPatchso(前提存在)，否则加载原始so
        if (needLoadDefaultSo) {
            // Loads the default patch if the stored info and the file allow it, and otherwise the
            // original.
            loadDefaultSo();
        }

    }

    /**
     * 当前信息
     *
     * @return
     */
    private CurrentSoInfo getCurrentSoInfo() {
        return cSoInfo;
    }

    private void setCurrentSoInfo(CurrentSoInfo mSoInfo) {
        this.cSoInfo = mSoInfo;
    }


    /**
     * =========================== 步骤1 ===========================
     * if(检测需要hotfix)
     * 获取当前so信息存在本地
     * 请求patch so信息
     */
    public void checkHotFix() {
        //1.日志部分
        MLog.i("<hotfix> loadSoLog:\n" + loadSoLog.toString());
        Logger.d(TAG, "<hotfix> loadSoLog:\n" + loadSoLog.toString());

        //2.mContext验证
        Application mApplication = HFTool.getApplication();
        if (mApplication == null) {
            MLog.i("<hotfix>mContext is null");
            return;
        }
        //3.总开关
        if (!HFTool.isHotfixEnable(mApplication)) {
            MLog.d("<hotfix> isHotfixEnable false, do nothing!");
            return;
        }

        //3.1isReleaseEnv（Debug拦截） + multi so(拦截) + !isHotfixLoadSoDone(拦截)
        if (HFTool.isReleaseEnv(mApplication)) {
            if (HFConfig.getInstance().getIsHotfixEnableInRelease() == 0) {
                MLog.e("<hotfix>protect in release**getIsHotfixEnableInRelease：0, do nothing!");
                return;
            }

            boolean isMultiSo = SoLoadCheckTool.isSoLoadFromPath(mApplication, SoLoadCheckTool.HotfixPath.MULTI_PATH);
            if (isMultiSo) {
                // Turns the release switch off, so the next loadSoFile takes the release-off
                // branch and loads the original so.
                HFConfig.getInstance().setIsHotfixEnableInRelease(0);
                MLog.e("<hotfix>protect in release**multi so exits in release!! setIsHotfixEnableInRelease false, take effect next time!");
                return;
            }

            if (!isHotfixLoadSoDone || isOrinigalSoLoadedFirst) {
                MLog.e("<hotfix>protect in release**isHotfixLoadSoDone :" + isHotfixLoadSoDone + " isOrinigalSoLoadedFirst:" + isOrinigalSoLoadedFirst + "!!");
                return;
            }
        }

        //3.2非release环境（Debug调试） + multi so(提示调用时机) + !isHotfixLoadSoDone(提示调用Hotfix函数)
        if (!HFTool.isReleaseEnv(mApplication)) {
            boolean isMultiSo = SoLoadCheckTool.isSoLoadFromPath(mApplication, SoLoadCheckTool.HotfixPath.MULTI_PATH);
            if (isMultiSo || isOrinigalSoLoadedFirst) {
                MLog.e("<hotfix>protect in no release**multi so exits:" + isMultiSo + " isOrinigalSoLoadedFirst:" + isOrinigalSoLoadedFirst);
                showHotfixTips(1);
                return;
            }
            if (!isHotfixLoadSoDone) {
                MLog.e("<hotfix>protect in no release**isHotfixLoadSoDone :" + isHotfixLoadSoDone);
                showHotfixTips(0);
                return;
            }
        }


        //4.获取当前so信息
        CurrentSoInfo currentSoInfo = getCurrentMsdkSo(mApplication);
        MLog.i("<hotfix>currentSoInfo from java :\n" + currentSoInfo.toString());

        //5.请求patch信息
        requestPatchSoInfo(currentSoInfo);

    }


    /**
     * 当前MSDK信息
     *
     * @return
     */
    private CurrentSoInfo getCurrentMsdkSo(Context mContext) {
        CurrentSoInfo currentSoInfo = new CurrentSoInfo();

        //2.原始so的MD5作为默认值，并读取sp中当前so md5
        String defaultSoMD5 = HFTool.getOriginalSoMD5(mContext);
        currentSoInfo.setDefaultSoMD5(defaultSoMD5);
        String cSoMD5 = HFConfig.getInstance().getSPConfigString(CURRENT_SO_MD5, null);

        //3.取默认补丁so文件的md5（defaultPatchSoMD5）与sp中存储的当前md5（cSoMD5）比较
        if (!TextUtils.isEmpty(cSoMD5)) {             //cSoMD5不为空，则说明曾经加载过patchso，需要对比是否被改动
            // If this hash comes back empty, for example with no file present, isSoChanged stays
            // false and the stored MD5 is reported.
            String defaultPatchSoMD5 = HFTool.calculateFileMD5(HFTool.getDefaultPatchSoPath());
            MLog.i("<hotfix>defaultPatchSoMD5:" + defaultPatchSoMD5 + " cSoMD5:" + cSoMD5);

            boolean isSoChanged = false;                                    //未变
            //不相等，认为是被篡改过
            if (!TextUtils.isEmpty(defaultPatchSoMD5) && !defaultPatchSoMD5.equals(cSoMD5)) {
                isSoChanged = true;
            }

            MLog.i("<hotfix><getCurrentMsdkSo>isSoChanged:" + isSoChanged);
            // A patch file whose hash differs from the stored MD5 sets rollback to 1 and reports
            // the file's real MD5. Otherwise the stored MD5 is reported.
            if (isSoChanged) {
                HFConfig.getInstance().setSPConfigInt("rollback", 1);          //通过 rollback 回原始版本
                defaultSoMD5 = defaultPatchSoMD5;                             //用计算出的补丁so的MD5
                MLog.i("<hotfix><getCurrentMsdkSo>so is changed in local, set sp rollback, set cSoMD5 calculated PatchSoMD5");
            } else {
                defaultSoMD5 = cSoMD5;                                      //没有被篡改，用sp中的MD5
            }

        }


        //3.1获取当前MSDK各信息
        currentSoInfo.setSoVersionCode(-1);
        currentSoInfo.setSoMD5(defaultSoMD5);
        currentSoInfo.setSoABI(HFTool.getSupportAbi());
        currentSoInfo.setMsdkVersion(MSDKEnv.getInstance().getMSDKVersion());

        return currentSoInfo;
    }


    private void showHotfixTips(int tipsType) {
        // Only 0 (loadLibrary not called) and 1 (loadLibrary called at the wrong time) index the
        // tips array; any other value shows nothing.
        if (tipsType < 0 || tipsType > 1) {   //不在两者中，就不弹窗
            return;
        }
        String[] tips = {"请检查WGPlatform.loadLibrary()是否调用！",
                "请检查WGPlatform.loadLibrary()调用时机是否正确！"};

        // The dialog is attached to the activity MSDKEnv records as current.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(MSDKEnv.getInstance().currentActivity);
        localBuilder.setTitle("");
        localBuilder.setMessage(tips[tipsType]);
        localBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        localBuilder.show();
        Logger.d(TAG, "<checkHotFix>show Hotfix invalid tips");

    }

    /**
     * 请求Patch so信息
     */
    private void requestPatchSoInfo(final CurrentSoInfo currentSoInfo) {
        MLog.i("<hotfix>requestPatchSoInfo");
        if (currentSoInfo == null) {
            return;
        }
        final String currentSoInfoParamJson = HFTool.transCSoInfo2Json(currentSoInfo);
        // Stored before the request is sent, so the info is available by the time
        // obtainSoInfoComplete reads it back.
        setCurrentSoInfo(currentSoInfo);

        //请求patch so信息
        HFDownload.requestPatchSoInfo(currentSoInfoParamJson);
    }


    /**
     * 获取到对应的目标so信息
     *
     * @param result
     * @param tSoInfoJsonParam
     * @param cSoVersionParam
     */
    public void obtainSoInfoComplete(final int result, final String tSoInfoJsonParam, final String cSoVersionParam) {
        MLog.i("<hotfix>obtainSoInfoComplete begin");
        // Any non-zero result is a failure and leaves all stored state unchanged.
        if (result != 0) {//获取so信息失败
            return;
        }

        final TargetSoInfo targetSoInfo = HFTool.transJson2TSoInfo(tSoInfoJsonParam);

        //获取当前so信息
        CurrentSoInfo currentSoInfo = getCurrentSoInfo();
        // Replaces the -1 set by getCurrentMsdkSo with the version code parsed from the server
        // reply.
        currentSoInfo.setSoVersionCode(HFTool.getCSoVersion(cSoVersionParam));      //补充服务器返回的so的versioncode

        MLog.i("<hotfix>targetSoInfo:\n " + targetSoInfo + "\n" + "currentSoInfo:\n" +
                currentSoInfo);
        //4. 开始处理
        doObtainSo(targetSoInfo, currentSoInfo);

    }

    /**
     * 开始处理,原始返回信息经过Obtain初步处理后的信息
     *
     * @param targetSoInfo
     * @param currentSoInfo
     */
    private void doObtainSo(TargetSoInfo targetSoInfo, CurrentSoInfo currentSoInfo) {
        //1.如果targetSoInfo 的rollback==1, 则回滚原始版本
        if (targetSoInfo != null && targetSoInfo.getRollback() == 1) {
            MLog.i("<hotfix>target is orinigal so");
            HFConfig.getInstance().updateSPTargetInfo(targetSoInfo);
            HFConfig.getInstance().setIsSoCrashAfterLoad(0);     //clear crash count
            return;
        }

        //3.1无目标/目标so信息不全面---->退出
        if (targetSoInfo == null || TextUtils.isEmpty(targetSoInfo.getSoName()) || TextUtils.isEmpty(targetSoInfo.getSoMD5()) ||
                TextUtils.isEmpty(targetSoInfo.getSoURL()) || targetSoInfo.getSoVersion() <= 0) {
            MLog.i("<hotfix>no target or target not correct");
            return;
        }

        //3.2当前信息和目标信息相同--->退出
        if (isSoSame(targetSoInfo, currentSoInfo)) {
            MLog.i("<hotfix>current so is the same with target so");
            return;
        }

        //3.3若本地存在对应的so————不需要下载---可以加载
        if (HFTool.isSoExistLocal(targetSoInfo)) {
            MLog.i("<hotfix><checkHotFix>local exist");
            HFConfig.getInstance().updateSPTargetInfo(targetSoInfo);   //存在~才能更新target
            HFConfig.getInstance().setIsSoCrashAfterLoad(0);     //clear crash count
            MLog.i("<hotfix>local exist, updateSPTargetInfo:\n" + targetSoInfo.toString());
            return;
        }

        //3.4下载对应so
        final TargetSoInfo targetSoInfoFinal = targetSoInfo;
        downloadSo(targetSoInfoFinal);


    }

    /**
     * 第一步：
     * 下载最新更新的so
     */
    private void downloadSo(TargetSoInfo targetSoInfo) {
        HFDownload.downloadSo(targetSoInfo, new PatchSoDownloadObserver() {
            @Override
            public void downloadFailure() {
                MLog.i("<hotfix>downloadFailure");
            }

            @Override
            public void downloadSuccess(String downloadSoPath) {
                //2.1下载成功后，先校验MD5，通过的话更新sp中的目标so信息
                boolean isMD5Right = HFTool.checkMD5(downloadSoPath, targetSoInfo.getSoMD5());
                MLog.i("<hotfix>isMD5Right: " + isMD5Right);
                if (isMD5Right) {
                    HFConfig.getInstance().updateSPTargetInfo(targetSoInfo);
                    // Clearing the crash flag lets loadDefaultSo try the new patch on the next
                    // start.
                    HFConfig.getInstance().setIsSoCrashAfterLoad(0);     //clear crash count
                    MLog.i("<hotfix>download success, isMD5Right, updateSPTargetInfo: " + targetSoInfo.toString());
                }

                //2.2清空补丁so容器
                HFTool.clearPatchSoContainer();
            }
        });
    }

    /**
     * 判断当前so信息和目标信息相同--->退出
     *
     * @param targetSoInfo
     * @param currentSoInfo
     * @return
     */
    private boolean isSoSame(TargetSoInfo targetSoInfo, CurrentSoInfo currentSoInfo) {
        // The caller ensures the target MD5 is non-empty. A null current MD5 simply compares as
        // different. Example: target 4/B against current 3/B gives false, so processing continues.
        boolean isSoMD5Same = targetSoInfo.getSoMD5().equals(currentSoInfo.getSoMD5());
        boolean isVersionCodeSame = (targetSoInfo.getSoVersion() == currentSoInfo.getSoVersionCode());
        return isVersionCodeSame && isSoMD5Same;
    }

    /**
     * 加载原始so
     */
    private void loadOriginalSo() {
        Logger.d(TAG, "loadOriginalSo");
        // Loads the bundled library by name, not by file path.
        System.loadLibrary("MSDKSystem");

        //loadOriginalSo的时候，重置sp中当前version和md5
        HFConfig.getInstance().updateSPCurrentInfo(-1, null, MSDKEnv.getInstance().getMSDKVersion());
        loadSoLog.append(HFTool.getLogHeader() + "<loadOriginalSo> loadOriginalSo and updateSPCurrentInfo to null");
    }


    /**
     * 若patch容器中存在目标so文件，则拷贝到默认补丁so位置，并更新sp中current so信息；
     * 拷贝失败时加载原始so，并返回false
     *
     * @param tSoInfo
     */
    private boolean tryLoadTargetSo(TargetSoInfo tSoInfo) {
        boolean needLoadDefaultSo = true;
        Logger.d(TAG, "<tryLoadTargetSo>");
        // The target file is looked up in the patch container under the stored so name.
        String targetSoFile = HFTool.getPatchSoContainer() + File.separator + tSoInfo.getSoName();
        // The name must be one plain file name, not "." or "..", and without separators. Otherwise
        // it is treated as absent and the method returns true, so the existing default patch is
        // tried.
        boolean isTargetSoFileExist = isPlainFileName(tSoInfo.getSoName()) && HFTool.isFileExist(targetSoFile);
        if (isTargetSoFileExist) {
            Logger.d(TAG, "<tryLoadTargetSo>target so file exist: " + targetSoFile);
            try {
                // The stored current info is updated only after the copy succeeds. A failed copy
                // loads the original and returns false.
                HFTool.copyFile(targetSoFile, HFTool.getDefaultPatchSoPath());
                HFConfig.getInstance().updateSPCurrentInfo(tSoInfo.getSoVersion(), tSoInfo.getSoMD5(), MSDKEnv.getInstance().getMSDKVersion());
                Logger.d(TAG, "<loadSo>copy file success, update sp current so ");
            } catch (IOException e) {
                needLoadDefaultSo = false;
                Logger.d(TAG, "<loadSo>copy file fail,loadOriginalSo, delete defaultPatchSo");
                e.printStackTrace();
                loadOriginalSo();
            }
        }
        return needLoadDefaultSo;
    }

    /**
     * Example: "libX.so" passes, but "a/libX.so" fails because getName returns "libX.so", which
     * differs from the input.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name)
                && new File(name).getName().equals(name);
    }

    private void loadDefaultSo() {

        Logger.d(TAG, "<loadSo>loadDefaultSo");

        // The stored info is re-read, because tryLoadTargetSo may have just updated it.
        boolean isCSoInfoComplete = isCSoInfoCompleteAndUpdateCInfo(null);
        boolean isDefaultSoExist = HFTool.isFileExist(HFTool.getDefaultPatchSoPath());
        loadSoLog.append(HFTool.getLogHeader() + "<loadDefaultSo>isCSoInfoComplete:" + isCSoInfoComplete + "\nisDefaultSoExist:" + isDefaultSoExist);
        Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadDefaultSo>isCSoInfoComplete:" + isCSoInfoComplete + "\nisDefaultSoExist:" + isDefaultSoExist);

        //    System.load(源文件)，而不是System.loadLibrary(库名)
        if (isCSoInfoComplete && isDefaultSoExist) {
            loadSoLog.append(HFTool.getLogHeader() + "<loadDefaultSo>load defaultSo:" + HFTool.getDefaultPatchSoPath());
            Logger.d(TAG, "<loadSo>" + HFTool.getLogHeader() + "<loadDefaultSo>load defaultSo:" + HFTool.getDefaultPatchSoPath());

            // Crash guard. The flag is set to 1 before System.load and set back to 0 only if the
            // load returns. If the process dies, or the load fails, the flag stays 1 and later
            // starts load the original until a new target clears it.
            if (HFConfig.getInstance().getIsSoCrashAfterLoad() == 0) {
                //先标记为加载中，若加载时crash，下次启动改为加载原始so
                HFConfig.getInstance().setIsSoCrashAfterLoad(1);
                Logger.d(TAG, "<loadSo>System.load(HFTool.getDefaultPatchSoPath()");
                try {
                    System.load(HFTool.getDefaultPatchSoPath());

                    //能走这里，说明没有crash
                    HFConfig.getInstance().setIsSoCrashAfterLoad(0);
                } catch (UnsatisfiedLinkError e) {
                    loadSoLog.append(HFTool.getLogHeader() + "<loadDefaultSo>load defaultSo fail, loadOriginalSo");
                    loadOriginalSo();
                }


            } else {
                // A flag still at 1 means an earlier patch load never completed, so the original
                // is used.
                loadOriginalSo();
            }


        } else {
            loadOriginalSo();
        }
    }


    /**
     * 根据config中获取，并更新当前c 信息
     * 本地配置中读取的cSoInfo
     *
     * @param currentSoInfoParam
     * @return true:complete  false:!complete or not
     */
    private boolean isCSoInfoCompleteAndUpdateCInfo(CurrentSoInfo currentSoInfoParam) {
        // Example: version 5 with an empty MD5, or version -1 with any MD5, is incomplete. A null
        // argument only reads the values.
        int cSoVersion = HFConfig.getInstance().getSPConfigInt(CURRENT_SO_VERSION, -1);
        String cSoMD5 = HFConfig.getInstance().getSPConfigString(CURRENT_SO_MD5, null);
        if (currentSoInfoParam != null) {
            currentSoInfoParam.setSoVersionCode(cSoVersion);
            currentSoInfoParam.setSoMD5(cSoMD5);
        }
        return !(cSoVersion == -1 || TextUtils.isEmpty(cSoMD5));
    }

    /**
     * 在子线程中删除默认补丁so
     */
    private void deletePatchDefaultSo() {
        loadSoLog.append(HFTool.getLogHeader() + "<loadSoFile>deletePatchDefaultSo");
        // The delete runs on a named background thread, so loadSoFile returns without waiting for
        // it. A failure is only logged.
        Thread deletePatchSoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isDelete = FileUtils.delFiles(new File(HFTool.getDefaultPatchSoPath()));
                if (!isDelete) {
                    MLog.i("<hotfix>" + HFTool.getLogHeader() + "<loadSoFile>deletePatchDefaultSo fail");
                }
            }
        });
        deletePatchSoThread.setName(MSDKThreadTool.getThreadName("hotfix"));
        deletePatchSoThread.start();//线程开始执行run方法
    }


}
