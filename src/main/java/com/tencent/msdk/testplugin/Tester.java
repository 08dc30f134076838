/*
 * Loads a test panel class from a plugin APK and instantiates it on the main thread, but only when
 * the configured API domain contains the test marker. startTest checks the environment, waits five
 * seconds on the main looper, then starts a worker thread. When the router reports that it runs
 * native code, the worker extracts native libraries from an APK in the files directory; otherwise
 * it copies the APK from assets into a private folder and extracts them there. The worker then
 * builds a PluginContext, loads the class through a shared static DexClassLoader and posts a
 * message whose callback constructs the class with the activity and that context.
 */
package com.tencent.msdk.testplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.refactor.Router;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.tools.MSDKThreadTool;
import com.tencent.msdk.tools.Logger;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class Tester {

	public final String TEST_PLUGIN_DEX_FOLDER = "msdk_test_plugin";
	public final String TEST_PLUGIN_CLASS_NAME = "com.example.test.wegame.TestMainPanel";
	public static final String TEST_PLUGIN_APK = "MSDKTest.apk";
	public static final String TEST_DOMAIN = "test";
	public Class<?> testPluginClass = null;
	/**
	 * Shared by all Tester instances and created once under the Tester class lock, so later calls
	 * reuse the first loader even if they pass a different dex directory.
	 */
	public static DexClassLoader testClassLoader;
	public Activity gameActivity = null;
	public PluginContext pc = null;
	public Handler uiTestHandler = null;

	public Tester(Activity activity) {
		Logger.d("wegame_plugin", "start tester...");

		gameActivity = activity;

		uiTestHandler = new TestUiHandler();
	}

	//检查环境
	public static boolean checkEnv()
	{
		Logger.d("start check testplugin...");

		// The config is read through the current activity; without one, the test does not start.
		Activity curActivity = WeGame.getInstance().getActivity();
		if (curActivity == null) {
			return false;
		}

		String domain = ConfigManager.getApiDomain(curActivity).trim();
		Logger.d("domain:" + domain);
		// Substring match, so any domain that contains test anywhere passes.
		if (!domain.contains(TEST_DOMAIN)) {
			Logger.d("domian not right:" + TEST_DOMAIN);
			return false;
		}

		return true;
	}

	public class TestUiHandler extends Handler {

		public TestUiHandler() {
			// Runs on the main looper. The test class needs a public (Context, Context)
			// constructor; the instance is not kept, so its work must start from that constructor.
			// Returning false lets Handler's own handleMessage run as well.
			super(Looper.getMainLooper(), new Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					Class<?> testClz = testPluginClass;
					if (testClz == null) {
						return false;
					}

					try {
						Constructor<?> ctr = testClz.getConstructor(new Class[] { Context.class, Context.class });
						ctr.newInstance(gameActivity, pc);
					} catch (NoSuchMethodException e) {
						Logger.e("未找到测试类的构造方法");
					} catch (InstantiationException e) {
						Logger.e("未实例化测试类:" + e.toString());
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						Logger.e("无法拷贝apk" + e.getMessage());
					} catch (IllegalArgumentException e) {
						Logger.e("实例化参数错误,未实例化测试类");
					} catch (InvocationTargetException e) {
						Logger.e("未实例化测试类:" + e.getMessage());
					}
					return false;
				}
			});
		}
	}

	/**
	 * 将插件apk拷贝到指定目录
	 * 
	 * @return dex文件的目录位置
	 */
	private String copyApkFromAsstes() {
		// The copy goes into an app-private folder, and FileOutputStream truncates any earlier
		// copy of the APK.
		String strOutFileName = gameActivity.getDir(TEST_PLUGIN_DEX_FOLDER, Context.MODE_PRIVATE).getAbsolutePath();
		String apkFolder = strOutFileName;
		strOutFileName += "/" + TEST_PLUGIN_APK;
		File tf = new File(strOutFileName);

		InputStream myInput;
		try {
			myInput = gameActivity.getAssets().open(TEST_PLUGIN_APK);
		} catch (IOException e1) {
			Logger.e("testplugin apk not exists...");
			return null;
		}

		OutputStream myOutput;
		try {
			myOutput = new FileOutputStream(tf);

			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();

			Logger.d("copy testplugin apk complete... ");

		} catch (IOException ge) {
			Logger.e("copy testplugin apk failed... ");
			ge.printStackTrace();
			return null;
		}

		Logger.d("wegame_plugin", "dexOutputDir:" + apkFolder);

		// Extraction errors are only printed; the folder is still returned, so class loading goes
		// ahead without the libraries.
		try {
			String cpu = Build.CPU_ABI.toLowerCase();
			Logger.d("wegame_plugin", "Build.CPU_ABI:" + cpu);
			// Any ABI containing armeabi extracts entries whose names contain armeab; every other
			// ABI extracts entries containing x86.
			if (cpu.contains("armeabi")) {
				unZipSelectedFile(tf, apkFolder, "armeab");
			} else {
				unZipSelectedFile(tf, apkFolder, "x86");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return apkFolder;
	}

	private DexClassLoader getTestClassLoader(String dexDir) {
		synchronized (Tester.class) {
			if (testClassLoader != null) {
				Logger.d("wegame_plugin", "!=null get TestClassLoader:" + testClassLoader.toString());
				return testClassLoader;
			} else {
				// dexDir is used as APK location, optimized output directory and native library
				// path, which is where the libraries are extracted flat.
				testClassLoader = new DexClassLoader(dexDir + "/" + TEST_PLUGIN_APK, dexDir,
						dexDir, gameActivity.getApplication().getClassLoader());
				Logger.d("wegame_plugin", "get TestClassLoader:" + testClassLoader.toString());
				return testClassLoader;
			}
		}
	}

	/**
	 * 加载测试apk类文件
	 * 
	 * @param dexDir
	 *            测试apk的文件夹位置
	 * @return 对应的Class
	 */
	@SuppressLint("NewApi")
	private Class<?> loadTestClass(String dexDir) {

		Logger.d("wegame_plugin", "testclass:" + TEST_PLUGIN_CLASS_NAME);

		// Only logged; the loader reads the APK path built in getTestClassLoader.
		String apkPath = dexDir + "/" + TEST_PLUGIN_CLASS_NAME;
		Logger.d("wegame_plugin", "apkPath:" + apkPath);

		DexClassLoader testDexClassLoader = getTestClassLoader(dexDir);

		Logger.d("wegame_plugin", "testDexClassLoader addr:" + testDexClassLoader);

		Class<?> testClz = null;
		try {
			// On ClassNotFoundException null is returned, and the UI callback then returns without
			// constructing anything.
			testClz = testDexClassLoader.loadClass(TEST_PLUGIN_CLASS_NAME);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		Logger.d("wegame_plugin", "testClz:" + testClz);

		return testClz;
	}

	/**
	 * Returns the files written, in entry order; the destination folder is created with mkdir, so
	 * its parent must already exist.
	 */
	public static ArrayList<File> unZipSelectedFile(File zipFile, String folderPath, String path)
			throws ZipException, IOException {
		ArrayList<File> releaseSoList = new ArrayList<File>();
		File desDir = new File(folderPath);
		if (!desDir.exists()) {
			desDir.mkdir();
		}
		ZipFile zf = new ZipFile(zipFile);
		try {
		for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
			ZipEntry entry = ((ZipEntry) entries.nextElement());
			String name = entry.getName();
			if (name == null || name.contains("../")) {
				//name值为null或者包含"../"说明存在目录遍历漏洞，不支持解压缩
				Logger.e("unZipSelectedFile error entryName : " + name);
				// Leaves the loop, so no later entry is extracted; files already written stay and
				// are returned.
				break;
			}
			// Substring match on the whole entry name, e.g. lib/armeabi-v7a/libfoo.so contains
			// armeab.
			if (name.contains(path)) {
				InputStream in = zf.getInputStream(entry);
				String str = folderPath + File.separator + entry.getName();
				// Reinterprets the path's ISO-8859-1 bytes as GB2312 before the file name is taken
				// from it.
				str = new String(str.getBytes("8859_1"), "GB2312");
				// Keeps only the last path segment, so lib/x86/libfoo.so is written as
				// folderPath/libfoo.so; equal names from different matching folders overwrite each
				// other and the last entry wins.
				int k = str.lastIndexOf("/");
				if (k != -1) {
					str = folderPath + File.separator + str.substring(k + 1);
				}
				Logger.d("Wegame_plugin", "cpu:" + str);
				File desFile = new File(str);
				if (!desFile.exists()) {
					File fileParentDir = desFile.getParentFile();
					if (!fileParentDir.exists()) {
						fileParentDir.mkdirs();
					}
					desFile.createNewFile();
				}
				OutputStream out = new FileOutputStream(desFile);
				byte buffer[] = new byte[PluginContext.BUFF_SIZE];// 1M
				int realLength = -1;
				while ((realLength = in.read(buffer)) > 0) {
					out.write(buffer, 0, realLength);
				}
				in.close();
				out.close();
				releaseSoList.add(desFile);
			}
		}
		} finally {
			zf.close();
		}
		return releaseSoList;
	}

	private String unzipSo() {
		// Expects the APK to already be in the files directory; nothing is copied here, and the
		// folder is returned even if extraction fails.
		String apkFolder = gameActivity.getFilesDir().getAbsolutePath();
		String apkPath = apkFolder + "/" + TEST_PLUGIN_APK;
		File apkFile = new File(apkPath);
		Logger.d("wegame_plugin", "dexOutputDir:" + apkFolder);
		try {
			String cpu = Build.CPU_ABI.toLowerCase();
			Logger.d("wegame_plugin", "Build.CPU_ABI:" + cpu);
			if (cpu.contains("armeabi")) {
				unZipSelectedFile(apkFile, apkFolder, "armeab");
			} else {
				unZipSelectedFile(apkFile, apkFolder, "x86");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return apkFolder;
	}

	//开始测试
	public void startTest() {

		if (!checkEnv()) {
			return;
		}

		// The delay is measured on the main looper, while the file work runs on a named background
		// thread.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				Thread testLogicThread = new Thread(new Runnable() {

					@Override
					public void run() {
						String dexOutputDir = "";
						if (Router.getInstance().runCppCode()) {
							dexOutputDir = unzipSo();
						} else {
							dexOutputDir = copyApkFromAsstes();
						}
						if (dexOutputDir == null) {
							return;
						}
						// The class name is passed as the package name, so getPackageName on pc
						// returns it.
						pc = new PluginContext(gameActivity, TEST_PLUGIN_CLASS_NAME, dexOutputDir + "/" + TEST_PLUGIN_APK);
						Message msg = uiTestHandler.obtainMessage();
						// testPluginClass must be set before sendMessage so that the main-thread
						// callback reads the loaded class; the message itself carries no data.
						testPluginClass = loadTestClass(dexOutputDir);
						uiTestHandler.sendMessage(msg);
					}
				});
				testLogicThread.setName(MSDKThreadTool.getThreadName("tester"));
				testLogicThread.start();
			}
		}, 5000);// 延迟5秒

	}

	public static boolean loginNotifyEalier = false;

}
