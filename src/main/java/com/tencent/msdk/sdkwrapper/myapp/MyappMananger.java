/*
 * Keeps one shared wrapper around TMSelfUpdateManager that starts that manager on the main thread
 * and forwards its callbacks to Myapp. getInstance creates the instance with double-checked
 * locking, and the constructor starts setup, which runs at once on the main thread or is posted to
 * the main looper from any other thread. Setup sets isinit only when the application context is
 * available. Every public operation checks isinit first and only logs when setup has not happened,
 * so calls made right after getInstance from a background thread are skipped until the posted
 * setup runs.
 */
package com.tencent.msdk.sdkwrapper.myapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.msdk.framework.MSDKEnv;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.TMSelfUpdateManager;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public class MyappMananger {
	/**
	 * volatile so that a thread skipping the lock in getInstance sees a fully constructed
	 * instance.
	 */
	public static volatile MyappMananger instance = null;

	/**
	 * volatile because the posted setup may write it on the main thread while other threads read
	 * it.
	 */
	public volatile boolean isinit = false;

	public static final String YYB_CHANNELID = "992183";

	/**
	 * The listener fields below are assigned by their initializers before this body runs, so init
	 * always passes non-null listeners to the manager.
	 */
	public MyappMananger() {
		init();
	}

	public static MyappMananger getInstance() {

		if (instance == null) {
			synchronized (MyappMananger.class) {
				if (instance == null) {
					instance = new MyappMananger();
				}
			}

		}
		return instance;
	}

	private void init() {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			initMyapp();
			MLog.i("init main Thread");
		} else {
			// Posting defers setup, so isinit stays false until the main looper reaches this
			// runnable.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					initMyapp();
				}
			});
			MLog.i("init not main Thread");
		}
	}

	private void initMyapp() {
		Context context = MSDKEnv.getInstance().application;
		if (context != null) {
			TMSelfUpdateManager.getInstance().init(context, YYB_CHANNELID,
					mITMSelfUpdateListener, mYYBDownloadListener, null);
			isinit = true;
			MLog.i("init success");
		} else {
			MLog.e("context is null");
		}
	}

	public void onDestroy() {
		if (isinit) {
			MLog.i("onDestroy");
			TMSelfUpdateManager.getInstance().destroy();
		} else {
			MLog.i("myapp not init");
		}

	}

	public void onResume() {
		if (isinit) {
			MLog.i("onResume");
			TMSelfUpdateManager.getInstance().onActivityResume();
		} else {
			MLog.i("myapp not init");
		}
	}

	public void checkNeedUpdate() {
		if (isinit) {
			TMSelfUpdateManager.getInstance().checkSelfUpdate();
			MLog.i("checkNeedUpdate");
		} else {
			MLog.i("myapp not init");
		}
	}

	public int checkYYBInstalled() {
		// -1 is returned when setup has not completed; otherwise the manager's install state is
		// passed through unchanged.
		int installed = -1;
		if (isinit) {
			installed = TMSelfUpdateManager.getInstance()
					.checkYYBInstallState();
			MLog.i("installed="+installed);
		} else {
			MLog.i("myapp not init");
		}
		return installed;
	}

	public void startSaveUpdate(boolean isUseYYB) {
		if (isinit) {
			TMSelfUpdateManager.getInstance().startSelfUpdate(isUseYYB);
			MLog.i("isUseYYB="+isUseYYB);
		} else {
			MLog.i("myapp not init");
		}
	}

	public YYBDownloadListener mYYBDownloadListener = new YYBDownloadListener() {

		@Override
		public void onDownloadYYBProgressChanged(String downloadUrl,
				long receiveDataLen, long totalDataLen) {
			MLog.i("url=" + downloadUrl + " receiveDataLen=" + receiveDataLen
					+ " totalDataLen=" + totalDataLen);
			Myapp.onDownloadYYBProgressChanged(downloadUrl, receiveDataLen,
					totalDataLen);
		}

		@Override
		public void onCheckDownloadYYBState(String downloadUrl, int state,
				long receiveDataLen, long totalDataLen) {

		}

		@Override
		public void onDownloadYYBStateChanged(String url, int state,
				int errorCode, String message) {
			MLog.i("url=" + url + " state=" + state + " errorCode=" + errorCode
					+ " errorMsg=" + message);
			Myapp.onDownloadYYBStateChanged(url, state, errorCode, message);
		}
	};

	public ITMSelfUpdateListener mITMSelfUpdateListener = new ITMSelfUpdateListener() {

		public void onDownloadAppProgressChanged(long receiveDataLen,
				long totalDataLen) {
			MLog.i("receiveDataLen=" + receiveDataLen + " totalDataLen="
					+ totalDataLen);
			Myapp.onDownloadAppProgressChanged(receiveDataLen, totalDataLen);
		}

		public void onDownloadAppStateChanged(int state, int errorCode,
				String message) {
			MLog.i("state=" + state + " errorCode=" + errorCode + " errorMsg="
					+ message);
			Myapp.onDownloadAppStateChanged(state, errorCode, message);
		}

		public void onUpdateInfoReceived(TMSelfUpdateUpdateInfo info) {

			// A null info is logged and not forwarded, so Myapp receives no update callback for
			// that check.
			if (info != null) {
				MLog.i("NewApkSize=" + info.getNewApkSize() + " NewFeature="
						+ info.getNewFeature() + " PatchSize=" + info.getPatchSize()
						+ " Status=" + info.getStatus() + " UpdateDownloadUrl="
						+ info.getUpdateDownloadUrl() + " UpdateMethod="
						+ info.getUpdateMethod());
				Myapp.onCheckNeedUpdateInfo(info.getNewApkSize(),
						info.getNewFeature(), info.getPatchSize(), info.getStatus(),
						info.getUpdateDownloadUrl(), info.getUpdateMethod());
			} else {
				MLog.e("yyb TMSelfUpdateUpdateInfo is null");
			}
		}
	};
}
