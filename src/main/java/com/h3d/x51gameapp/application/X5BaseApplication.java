/*
 * Base Application that, only in the app's main process, installs MultiDex, creates a lifecycle
 * delegate by class name, schedules a repeating keepalive broadcast, listens for call state,
 * starts the app initializer and forwards onCreate and onTerminate to the delegate.
 * attachBaseContext must create the delegate before onCreate, which forwards only when one exists.
 * Subclasses supply OnPhoneStart and OnPhoneStop, which the call-state listener invokes, while the
 * Wi-Fi callbacks keep m_wifi_connected current.
 */
package com.h3d.x51gameapp.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.multidex.MultiDex;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.ProcessUtil2;
import com.h3d.x51gameapp.utils.ReflectUtil;
import com.h3d.x51gameapp.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class X5BaseApplication extends Application implements
		X5NetworkConnectChagedReceiver.NetworkStateListener {

	protected static final String TAG = "X5BaseApplication";
	protected static final String DEFAULT_FONT_NAME = "x5font.ttf";

	/**
	 * Written only by the Wi-Fi callbacks below, and false until a connection is reported.
	 */
	protected boolean m_wifi_connected = false;

	public abstract void OnPhoneStart();

	public abstract void OnPhoneStop();

	/**
	 * 接收器
	 */
	public void InstallKeepAliveReceiver() {
		IntentFilter intentFilter1 = new IntentFilter(KeepaliveReceiver.ACTION_MAIN_KEEPALIVE);
		IntentFilter intentFilter2 = new IntentFilter(KeepaliveReceiver.ACTION_THREAD_KEEPALIVE);
		// A single instance serves both actions, so both broadcasts reach the same onReceive.
		KeepaliveReceiver keepaliveReceiver = new KeepaliveReceiver();
		registerReceiver(keepaliveReceiver, intentFilter1);
		registerReceiver(keepaliveReceiver, intentFilter2);

		// 定时发送保活广播
		AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction(KeepaliveReceiver.ACTION_MAIN_KEEPALIVE);
		PendingIntent pendingIntent = PendingIntent
				.getBroadcast(getApplicationContext(), 0, intent, 0);
		LogUtils.debug("intent", TAG + ".InstallKeepAliveReceiver:"
				+ pendingIntent.toString());
		// The first alarm is due immediately and then repeats every AppConstants.largeLimit
		// milliseconds, waking the device if it is asleep.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				AppConstants.largeLimit, pendingIntent);
	}

	/**
	 * 注册电话监听器
	 */
	public void InstallPhoneStateListener() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// If no telephony manager is returned, nothing is registered and the phone callbacks never
		// fire.
		if (telephonyManager != null) {
			telephonyManager.listen(listener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	@Override
	public void OnWifiConnectDisabled() {
		LogUtils.debug(TAG, "OnWifiConnectDisabled");
		m_wifi_connected = false;
	}

	@Override
	public void OnWifiConnectEstablished() {
		LogUtils.debug(TAG, "OnWifiConnectEstablished");
		m_wifi_connected = true;
	}

	/**
	 * 删除更早的log文件
	 */
	public void RemoveLogs(String dir_path, int expire_day, int max_file_num) {

		// get file list
		File file = new File(dir_path);
		File[] array = file.listFiles();
		// listFiles gives null when the path is missing or is not a directory, and in that case
		// nothing is removed.
		if (array == null) {
			return;
		}
		ArrayList<File> file_list = new ArrayList<File>();
		for (int i = 0; i < array.length; i++) {
			File f = array[i];
			if (!f.isDirectory()) {
				file_list.add(f);
			}
		}

		// sort file list
		Collections.sort(file_list, new FileModifiedComparator());

		// get start index
		long current_time = System.currentTimeMillis();
		int index = 0;
		// Stops at the first file beyond the count limit or past its age, and that file and every
		// older one are deleted. Example: max_file_num 3 with five fresh files stops at index 3
		// and deletes the two oldest; expire_day 7 with the second-newest file 8 days old stops at
		// index 1 and deletes all but the newest.
		for (index = 0; index < file_list.size(); index++) {
			// check file number
			if (index >= max_file_num) {
				break;
			}
			// check expire
			File f = file_list.get(index);
			long modified_time = f.lastModified();
			// The long constant keeps the day-to-millisecond product in long arithmetic.
			long offset = modified_time + expire_day * 86400000L;
			if (offset < current_time) {
				break;
			}
		}

		// delete the remaining files
		for (int i = index; i < file_list.size(); i++) {
			File f = file_list.get(i);
			f.delete();
		}
	}

	PhoneStateListener listener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Idle maps to OnPhoneStop, while off-hook and ringing both map to OnPhoneStart; any
			// other value is ignored.
			switch (state) {
			// 无任何状态
			case TelephonyManager.CALL_STATE_IDLE:
				OnPhoneStop();
				break;
			// 通话中||响铃中
			case TelephonyManager.CALL_STATE_OFFHOOK:
			case TelephonyManager.CALL_STATE_RINGING:
				OnPhoneStart();
				break;
			default:
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	
	private void setApplicationDelegate(ApplicationDelegate delegate) {
		mApplicationDelegate = delegate;
	}

	private void initParentAppDelegate() {

		// A delegate is set only when creating it by name succeeds; otherwise the error is logged
		// and all lifecycle forwarding is skipped.
		ApplicationDelegate delegate = (ApplicationDelegate) ReflectUtil.createInstanceByClassName("com.h3d.x51gameapp.X5GameApplication");
		if (delegate != null) {
			setApplicationDelegate(delegate);
		} else {
			LogUtils.error(TAG, "(initParentAppDelegate) ");
		}
	}

	static {
		// Runs once when the class loads, before any lifecycle callback; if either native library
		// fails to load, the process exits with status 1.
		try {
			java.lang.System.loadLibrary("rsa");
			java.lang.System.loadLibrary("patch-code");
			System.err.println("load library " + "patch-code" + " done.");
		} catch (UnsatisfiedLinkError e) {
			System.err
					.println("Native code library failed to load. See the chapter on Dynamic Linking Problems in the SWIG Java documentation for help.\n"
							+ e);
			System.exit(1);
		}
	}

	private ApplicationDelegate mApplicationDelegate = null;

	/**
	 * 仅在应用主进程中安装MultiDex并初始化Application代理
	 * 
	 * @param base
	 *            Application基类的上下文
	 */
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		
		// Other processes keep only the base behaviour, with no MultiDex, no delegate and none of
		// the setup in onCreate.
		if(!ProcessUtil2.isCurrentProcessAppProcess(this)){
			return;
		}
		
		// MultiDex is installed before the delegate class is looked up by name, so a class
		// packaged outside the primary dex can still be found.
		MultiDex.install(this);
		initParentAppDelegate();
		if (mApplicationDelegate != null) {
			mApplicationDelegate.attachBaseContextDelegate(this);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if(!ProcessUtil2.isCurrentProcessAppProcess(this)){
			System.err.println(TAG+"(onCreate) !ProcessUtil.currentProcessIsAppProcess");
			return;
		}
		
		InstallKeepAliveReceiver();
		InstallPhoneStateListener();
		LogUtils.info(TAG, "height" + DensityUtil.screenHeight + "" + "  width:" + DensityUtil.screenWidth);
		startup.AppInitializer.getInstance().setDebugMode(false).init(this);

		Context context = this.getApplicationContext();

		LogUtils.debug(TAG, "(onCreate) processName:"
				+ ProcessUtil2.getCachedProcessName(context, true)
				+ "_getPackageName:"
				+ ProcessUtil2.getAppPackageName(getApplicationContext()));

		if (mApplicationDelegate != null) {
			mApplicationDelegate.onCreateDelegate(this);
		} 
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		LogUtils.debug(TAG, "onTerminateDelegate");
		if (mApplicationDelegate != null) {
			mApplicationDelegate.onTerminateDelegate();
		} 
	}

	
	public String getApkVersion() {
		String version = null;
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				version = packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the package lookup fails.
		return version;
	}

	public class FileModifiedComparator implements Comparator<File> {
		public int compare(File file1, File file2) {
			// A positive difference means file1 is newer, so it sorts first; the sign is returned
			// rather than the long difference cast to int.
			long diff = file1.lastModified() - file2.lastModified();
			if (diff > 0)
				return -1;
			else if (diff == 0)
				return 0;
			else
				return 1; 
		}

	}
}
