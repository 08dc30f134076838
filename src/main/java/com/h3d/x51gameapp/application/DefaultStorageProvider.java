/*
 * Works out the app's storage paths under its internal files directory, stores them in shared
 * AppConstants fields and creates the folders. The constructor runs its setup steps in a fixed
 * order: the fallback directory, the root's subfolders, then the crash path; every path except the
 * resource one is built from getRootDir.
 */
package com.h3d.x51gameapp.application;

import android.content.Context;
import android.text.TextUtils;

import com.h3d.x51app.framework.utils.MobileUtils;

import java.io.File;

/**
 * 默认的存储管理器。
 */
public class DefaultStorageProvider implements StorageProvider {

	public DefaultStorageProvider(Context c) {
		// Must be set first, because getRootDir and getResourcePath read it during the setup calls
		// that follow.
		context = c;
		initBaseDir();		// 创建候补目录
		initDirectories();	// 初始化root/目录下子项
		initCrashDir();		// 使用RootDir + crash
	}

	@Override
	public String getRootDir() {
		String dirPath = MobileUtils.getFilesDirPath(context);
		String resultPath = null;
		if (dirPath != null && !dirPath.isEmpty()) {
			// The result ends with a separator so callers can append a child name directly, and
			// the folder is created on each call if it is missing.
			resultPath = dirPath + File.separator + AppConstants.xltDirName + File.separator;
            File file = new File(resultPath);
            if (!file.exists()) {
                file.mkdirs();
            }
			return resultPath;
		} else {
			return getFallbackDir();
		}
	}

	@Override
	public String getFallbackDir() {
		return null;
	}

	@Override
	public String getResourcePath(String type) {
		String dirPath = MobileUtils.getExternalDataDir(context, type);
		// Null and an empty path from the utility both come back as null.
		if (dirPath == null || dirPath.isEmpty()) {
			return null;
		}
		return dirPath;
	}

	public final void ensureDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * 创建root/目录下子项
	 */
	public final void initDirectories() {
		// The root already ends with a separator, so "Image" becomes a direct child of the root
		// folder, and the same holds for the names below.
		AppConstants.cachedAccount = getRootDir() + "Image";
		AppConstants.cachedUserName = getRootDir() + "APK";
		AppConstants.cachedUserId = getRootDir() + "RECORD_VOICE";
		AppConstants.matchResourceName = getResourcePath("match_resource");
		AppConstants.voiceMessageFileName = getRootDir() + "GVOICE_MESSAGE_FILE";

		// 确保目录存在
		ensureDirectory(AppConstants.cachedAccount);
		ensureDirectory(AppConstants.cachedUserName);
		ensureDirectory(AppConstants.cachedUserId);
		ensureDirectory(AppConstants.voiceMessageFileName);
	}

	public final void initOptionalDirs() {
	}

	/**
	 * 创建crash路径
	 */
	public final void initCrashDir() {
		// Only the path is recorded here; unlike the folders above, no directory is created for
		// it.
		AppConstants.cachedSessionA = getRootDir() + "crash";
	}

	/**
	 * 创建候补目录
	 */
	public final void initBaseDir() {
		String rootDir = getFallbackDir();
		// TextUtils.isEmpty also covers null, so no fallback folder is created when none is given.
		if (TextUtils.isEmpty(rootDir)) {
			return;
		}
		File dir = new File(rootDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	public Context context;
}
