/*
 * Manages native library hot patches on disk: it finds the packaged library, seeds and prunes a
 * patch folder under the app's files directory, and verifies patch files by MD5. The application,
 * the folder path and the default patch path are resolved lazily and cached in static fields, so
 * getApplication feeds getPatchSoContainer, which feeds every path-building method. It also parses
 * server patch descriptions into TargetSoInfo and turns CurrentSoInfo into JSON and back. Patch
 * names from JSON are accepted only when they resolve to a file directly inside the patch folder.
 */
package com.tencent.msdk.sohotfix;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.framework.tools.SettingDBHelper;
import com.tencent.msdk.sohotfix.model.CurrentSoInfo;
import com.tencent.msdk.sohotfix.model.TargetSoInfo;
import com.tencent.msdk.tools.FileUtils;
import com.tencent.msdk.tools.Logger;
import com.tencent.msdk.tools.MD5Util;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HFTool {
    public static String TAG = "HFTool";
    /**
     * Number of newest files clearPatchSoContainer keeps in the patch folder.
     */
    public static int MAX_SO_FILE_NUM = 10;

    public static String MSDK_PATCH_CONTAINER = "msdklib";
    //补丁so包的所在路径
    public static String defaultPatchSoPath;
    //应用files目录下MSDK热更补丁so的文件夹目录
    public static String patchSoContainer;
    //当前补丁文件的名字
    public static final String DEFAULT_PATCH_NAME = "libMSDKSystem.so";

    /**
     * Cache filled by getApplication; stays null until the reflective lookup succeeds, so the
     * lookup is retried on each call until then.
     */
    public static Application mApplication;

    /**
     * Returns a newline followed by the current local time to the millisecond, so each log entry
     * starts on its own line.
     */
    public static String getLogHeader() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return "\n" + sdf.format(new Date());
    }

    /**
     * 清理之前的补丁so包，只保留最新的MAX_SO_FILE_NUM个
     */
    public static void clearPatchSoContainer() {
        // The container is null when no Application could be resolved, and then nothing is pruned.
        String soContainer = getPatchSoContainer();
        if (TextUtils.isEmpty(soContainer)) return;
        File container = new File(soContainer);
        File[] files = container.listFiles();
        if (files == null) return;
        // Pruning starts only at MAX_SO_FILE_NUM files or more, and then every file past the
        // newest ten is deleted; with 13 files the 3 oldest go, and with exactly 10 nothing is
        // removed.
        if (files.length >= MAX_SO_FILE_NUM) {
            // Sorting newest first lets the loop index stand for age rank.
            TreeSet<File> sortedResult = new TreeSet<File>(new CompratorByLastModified());
            sortedResult.addAll(Arrays.asList(files));
            Iterator<File> it = sortedResult.iterator();//依次输出
            int i = 0;
            while (it.hasNext()) {
                File file = it.next();
                MLog.i("<hotfix>file:" + file.getAbsolutePath() + "  time:"
                        + new Date(file.lastModified()).toLocaleString());
                // Index 0 to 9 are the ten newest and are kept; anything from index 10 on is
                // deleted.
                if (i > MAX_SO_FILE_NUM - 1) {
                    FileUtils.delFiles(file);
                }
                i++;
            }
        }
    }

    /**
     * 按最后修改时间排序，最新的文件排在前面
     */
    public static class CompratorByLastModified implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Orders newer files first by returning -1 when file1 was modified later.
            long diff = file1.lastModified() - file2.lastModified();
            if (diff > 0) {
                return -1;
            } else if (diff == 0) {
                // Equal timestamps fall back to path order so the TreeSet does not treat two
                // different files as duplicates and drop one.
                return file1.compareTo(file2);
            } else {
                return 1;
            }
        }
    }

    /**
     * 配置中读取热更开关配置
     */
    public static boolean isHotfixEnable(Context context) {
        // A value stored in the settings database overrides the packaged config. Only "true" in
        // any letter case enables hot fix, and any other non-empty value disables it.
        String s = SettingDBHelper.get("MSDKCloudConfig.cfg.msdk_hotfix_switch");
        Logger.d(TAG, "<isHotfixEnable>isHotfixEnable from db:" + s);
        boolean isHotFix;
        if (TextUtils.isEmpty(s)) {
            // An empty or missing database value falls back to the packaged config.
            isHotFix = ConfigManager.isHotfixEnable(context);
        } else {
            isHotFix = s.equalsIgnoreCase("true");
        }
        Logger.d(TAG, "<isHotfixEnable>isHotfixEnable:" + isHotFix);
        return isHotFix;
    }

    public static boolean isReleaseEnv(Context context) {
        // The match is case-sensitive, so only the exact string "release" counts.
        boolean isReleaseEnv = ConfigManager.getMSDKEnv(context).equals("release");
        Logger.d(TAG, "<isReleaseEnv>result:" + isReleaseEnv);
        return isReleaseEnv;
    }

    /**
     * 拷贝原始SO到补丁so文件夹中
     */
    public static void copySoFromRegionPath(Context context) {
        // The packaged library is the seed copy, so the patch folder always has a loadable default
        // before any download.
        String regionSoPath = getOriginalSoPath(context);
        Logger.d(TAG, "<copySoFromRegionPath>regionSoPath:" + regionSoPath);
        String localSoContainer = getPatchSoContainer();
        Logger.d(TAG, "<copySoFromRegionPath>localSoContainer：" + localSoContainer);

        // 判断文件夹是否存在
        File file = new File(localSoContainer);
        // The folder must exist before the copy, because FileOutputStream does not create parent
        // directories.
        if (!file.exists()) {//如果文件夹不存在
            file.mkdirs();//创建文件夹
        }
        String patchSoPath = localSoContainer + File.separator + DEFAULT_PATCH_NAME;
        //判断文件夹下是否有pacthSo
        try {
            // An existing patch file is never overwritten here; the copy happens only when the
            // default patch path is empty.
            if (!isFileExist(patchSoPath)) {
                copyFile(regionSoPath, patchSoPath);
                Logger.d(TAG, "<copySoFromRegionPath>"
                        + "patch so not exit, copy success");
            }
            Logger.d(TAG, "<copySoFromRegionPath>"
                    + "patch so exit");
        } catch (IOException e) {
            Logger.d(TAG, "<copySoFromRegionPath>copyFile fail");
            // Deletes any partial copy so a half-written file is not later taken for a valid
            // patch.
            new File(patchSoPath).delete();
            e.printStackTrace();
        }
    }

    /**
     * 拷贝文件
     *
     * @param fromFile 来源文件地址
     * @param toFile   拷贝到文件的地址
     * @throws IOException IO异常
     */
    public static void copyFile(String fromFile, String toFile) throws IOException {
        Logger.d(TAG, "<copyFile>" + "fromFile: " + fromFile + " toFile："
                + toFile);
        InputStream fosfrom = null;
        OutputStream fosto = null;

        try {
            // Opening the output truncates any existing destination file.
            fosfrom = new FileInputStream(fromFile);
            fosto = new FileOutputStream(toFile);
            byte bt[] = new byte[1024];
            int c;
            // Copies in 1024-byte chunks until read reports end of stream.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
        } finally {
            // The finally block closes both streams whether the copy succeeds or throws, and any
            // IOException still goes to the caller.
            if (fosfrom != null)
                fosfrom.close();
            if (fosto != null)
                fosto.close();
        }
    }

    public static String getOriginalSoMD5(Context context) {
        // Returns null when the path is empty, because calculateFileMD5 rejects empty paths.
        return calculateFileMD5(getOriginalSoPath(context));
    }

    /**
     * 所有热更so之前的so文件路径
     */
    public static String getOriginalSoPath(Context context){
        String originalSoPath = "";
        try {
            // nativeLibraryDir is used only above API level 8, and any failure reading it leaves
            // the path empty so the class-loader fallback runs.
            if (Build.VERSION.SDK_INT > 8) {
                originalSoPath = context.getApplicationContext().getApplicationInfo().nativeLibraryDir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (originalSoPath == null || originalSoPath.equals("")) {
            PathClassLoader classLoader = (PathClassLoader)context.getApplicationContext()
                    .getClassLoader();
            // Asks the app's class loader to locate the library by short name; this may return
            // null when it is not found.
            originalSoPath = classLoader.findLibrary("MSDKSystem");
        } else {
            // System.mapLibraryName adds the platform prefix and suffix, so on Android the name
            // becomes libMSDKSystem.so, giving a path like the native library directory followed
            // by /libMSDKSystem.so.
            originalSoPath += "/" + System.mapLibraryName("MSDKSystem");
        }
        return originalSoPath;
    }

    /**
     * 判断文件是否存在
     * @param path 文件路径
     */
    public static boolean isFileExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public static String getDefaultPatchSoPath() {
        // Built once from the container and DEFAULT_PATCH_NAME; it stays null while the container
        // is unknown and is recomputed on a later call.
        if (defaultPatchSoPath == null && getPatchSoContainer() != null) {
            defaultPatchSoPath = getPatchSoContainer()
                    + File.separator + HFTool.DEFAULT_PATCH_NAME;
        }
        return defaultPatchSoPath;
    }

    public static String getPatchSoContainer() {
        // The path is cached only after an Application is found, so it resolves to the app files
        // directory followed by msdklib.
        if (patchSoContainer == null) {
            Application application = HFTool.getApplication();
            if (application != null) {
                patchSoContainer = application.getFilesDir().getAbsolutePath()
                        + File.separator + HFTool.MSDK_PATCH_CONTAINER;
            }
        }
        return patchSoContainer;
    }

    public static Application getApplication() {
        // 通过反射 ActivityThread 获取当前 Application
        if (mApplication == null) {
            try {
                // Reads the current Application through
                // ActivityThread.currentActivityThread().getApplication(), so no Context has to be
                // passed in.
                Class<?> activityThreadClass =
                        Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getMethod("currentActivityThread");
                Object activityThread = method.invoke(null);
                Method method2 = activityThreadClass.getMethod("getApplication");
                mApplication = (Application) method2.invoke(activityThread);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return mApplication;
    }


    public static boolean checkMD5(String filePath, String md5) {
        // An empty path or expected hash fails the check without hashing the file.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(md5)) return false;
        String fileMD5 = calculateFileMD5(filePath);
        MLog.i("<hotfix>fileMD5:" + fileMD5);
        // The computed hash is uppercase and the comparison is case-sensitive, so callers must
        // pass an uppercase MD5; transJson2TSoInfo uppercases it for this reason.
        if (TextUtils.isEmpty(fileMD5) || !fileMD5.equals(md5)) {
            return false;
        }
        return true;
    }

    public static String calculateFileMD5(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        String fileMD5 = MD5Util.encodeFile2HexStr(filePath);
        if (!TextUtils.isEmpty(fileMD5)) {
            // Uppercases the hex digest so hashes from different sources compare equally.
            fileMD5 = fileMD5.toUpperCase();
        }
        return fileMD5;
    }

    public static String[] getSupportAbi() {
        String[] abis = null;
        // SUPPORTED_ABIS exists from API 21, and older devices report only the two legacy fields,
        // in preference order.
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        }
        return abis;
    }

    public static TargetSoInfo transJson2TSoInfo(String jsonStr) {
        Logger.d(TAG, "<transJson2TSoInfo>");
        TargetSoInfo soInfo = new TargetSoInfo();
        if (!TextUtils.isEmpty(jsonStr)) {
            String soMD5 = null;
            String soName = null;
            String soURL = null;
            // -1 marks a number the JSON did not supply; string fields stay null.
            int soVersion = -1;
            int rollback = -1;
            try {
                JSONTokener jsonTok = new JSONTokener(jsonStr);
                // If a later field fails to parse, the fields already read are kept, because the
                // setters run after the catch.
                JSONObject jobj = (JSONObject) jsonTok.nextValue();
                // 是否需要回滚
                if (!jobj.isNull("rollback")) {
                    rollback = jobj.getInt("rollback");
                }
                // 补丁so的md5值
                if (!jobj.isNull("patch_so_md5")) {
                    soMD5 = jobj.getString("patch_so_md5");
                    if (!TextUtils.isEmpty(soMD5)) {
                        // Uppercased to match calculateFileMD5 output for checkMD5.
                        soMD5 = soMD5.toUpperCase();
                    }
                }
                // 补丁so的名字
                if (!jobj.isNull("patch_so_name")) {
                    soName = jobj.getString("patch_so_name");
                    // A name that resolves outside the patch folder, such as one containing "..",
                    // is dropped. When the folder is still unknown, no check is made here and the
                    // name is kept.
                    if (!TextUtils.isEmpty(soName) && getPatchSoContainer() != null
                            && !isInsidePatchSoContainer(soName)) {
                        Logger.d(TAG, "<transJson2TSoInfo> patch_so_name outside container");
                        soName = null;
                    }
                }
                // 补丁so的下载url
                if (!jobj.isNull("patch_so_url")) {
                    soURL = jobj.getString("patch_so_url");
                }
                // 补丁so的版本号
                if (!jobj.isNull("patch_so_version")) {
                    soVersion = jobj.getInt("patch_so_version");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.d(TAG, "<transJson2TSoInfo> get JSONObject wrong");
            }
            soInfo.setSoMD5(soMD5);
            soInfo.setSoName(soName);
            soInfo.setSoURL(soURL);
            soInfo.setSoVersion(soVersion);
            soInfo.setRollback(rollback);
        }
        // Empty input yields a TargetSoInfo on which no setter has been called.
        return soInfo;
    }

    public static String transCSoInfo2Json(CurrentSoInfo cSoInfo) {
        if (cSoInfo == null) return null;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("so_md5", cSoInfo.getDefaultSoMD5());//原始so的MD5
            jsonObj.put("so_c_md5", cSoInfo.getSoMD5());//补丁so的MD5
            StringBuilder abisValue = new StringBuilder();
            // Joins the ABI list with commas and removes the trailing comma, so an array of
            // arm64-v8a and armeabi-v7a becomes "arm64-v8a,armeabi-v7a"; a null list gives an
            // empty value.
            if (cSoInfo.getSoABI() != null) {
                for (String abi : cSoInfo.getSoABI()) {
                    abisValue.append(abi);
                    abisValue.append(',');
                }
                abisValue.deleteCharAt(abisValue.length() - 1);//用户手机上的so的ABI
            }
            jsonObj.put("so_abi", abisValue);
            jsonObj.put("so_versionCode", cSoInfo.getSoVersionCode());//当前so版本号
            jsonObj.put("msdk_version", cSoInfo.getMsdkVersion());//当前MSDK版本号
            // These four keys always get fixed empty or -1 values here.
            jsonObj.put("mid", "");
            jsonObj.put("platform", -1);
            jsonObj.put("openid", "");
            jsonObj.put("token", "");
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d(TAG, "<transCSoInfo2Json>get JSONObject wrong");
        }
        String jsonStr = jsonObj.toString();
        return jsonStr;
    }

    /**
     * Reads back only so_c_md5 and so_versionCode, the keys transCSoInfo2Json writes, so only
     * those two fields survive a round trip.
     */
    public static CurrentSoInfo transJson2CSoInfo(String jsonStr) {
        Logger.d(TAG, "<transJson2CSoInfo>");
        CurrentSoInfo cSoInfo = new CurrentSoInfo();
        if (!TextUtils.isEmpty(jsonStr)) {
            String soMD5 = null;
            int versionCode = -1;
            try {
                JSONTokener jsonTok = new JSONTokener(jsonStr);
                JSONObject jobj = (JSONObject) jsonTok.nextValue();
                // 真实补丁的so文件的MD5
                if (!jobj.isNull("so_c_md5")) {
                    soMD5 = jobj.getString("so_c_md5");
                }
                // 补丁的so的版本号
                if (!jobj.isNull("so_versionCode")) {
                    versionCode = jobj.getInt("so_versionCode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.d(TAG, "<transJson2TSoInfo>get JSONObject wrong");
            }
            cSoInfo.setSoMD5(soMD5);
            cSoInfo.setSoVersionCode(versionCode);
        }
        return cSoInfo;
    }

    /**
     * Same version lookup as transJson2CSoInfo without building an object, and it returns -1 when
     * the key is missing, null or unparsable.
     */
    public static int getCSoVersion(String jsonStr) {
        int ret = -1;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONTokener jsonTok = new JSONTokener(jsonStr);
                JSONObject jobj = (JSONObject) jsonTok.nextValue();
                // 补丁的so的版本号
                if (!jobj.isNull("so_versionCode")) {
                    ret = jobj.getInt("so_versionCode");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 判断直接下载过得补丁文件是否存在
     */
    public static boolean isSoExistLocal(TargetSoInfo soInfo) {
        // Checking the container first stops a name such as "../x" from reaching the path built
        // below.
        if (!isInsidePatchSoContainer(soInfo.getSoName())) {
            MLog.i("<hotfix>"
                    + "<isSoExistLocal>soName outside container: " + soInfo.getSoName());
            return false;
        }
        String soPath = HFTool.getPatchSoContainer()
                + File.separator + soInfo.getSoName();
        MLog.i("<hotfix>"
                + "<isSoExistLocal>soPath: " + soPath);
        boolean isSoFileExit = HFTool.isFileExist(soPath);
        // Only a file whose MD5 matches the expected uppercase hash counts as present, so a stale
        // or corrupted download is treated as missing.
        boolean isMD5Correct = HFTool.checkMD5(soPath, soInfo.getSoMD5());
        MLog.i("<hotfix>"
                + "<isSoExistLocal>isSoExistLocal: "
                 + isSoFileExit + " isMD5Correct："+isMD5Correct);
        if (isSoFileExit && isMD5Correct) {
            return true;
        }
        return false;
    }

    /**
     * 判断补丁so名字是否指向补丁so文件夹中的文件
     */
    private static boolean isInsidePatchSoContainer(String soName) {
        // Returns false when the name is empty or the container is unknown, so callers reject the
        // name.
        String container = getPatchSoContainer();
        if (TextUtils.isEmpty(soName) || container == null) return false;
        try {
            // Canonical paths resolve "..", "." and symbolic links before comparing, so the check
            // uses the real location.
            File base = new File(container).getCanonicalFile();
            File target = new File(base, soName).getCanonicalFile();
            // Only direct children pass: "a.so" is accepted, while "sub/a.so" has parent sub and
            // "../a.so" has the files directory as parent, so both are rejected.
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

}
