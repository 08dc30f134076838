/*
 * Lets the user upload the app's logs for today, yesterday or the last six days, and shows the
 * upload's progress and outcome. A tap on one of the three range buttons computes a millisecond
 * window. It hands that window to LogUploader.upload, with this fragment as the callback. The
 * callback methods post to the UI thread and switch among three panels: choose, uploading and
 * result. Each handler shows one of the three and hides the other two. isFinished, set by the
 * success or failure handler, decides whether the result panel's button leaves the screen or
 * returns to the choice panel for another try.
 */
package com.h3d.qqx5.ui.view.system_setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.annotation.AutoClickView;
import com.h3d.qqx5.annotation.AutoView;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.utils.LogUploader;
import com.h3d.qqx5.utils.apkpatch.PatchUpdateVerifyActivity;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Calendar;
import java.util.Date;

public class LogUploadFragment extends BaseFragment implements TitleBar.BackClickLiser, LogUploader.UploadCallback {
	enum LogUploadEnum {
		Today, Yesterday, Week
	};

	@AutoView
	private TitleBar titlebar;

	@AutoView
	private RelativeLayout log_upload, log_uploading, log_uploaded;

	@AutoClickView
	private TextView log_today, log_last, log_week, log_done;

	@AutoView
	private ProgressBar log_progressbar;

	@AutoView
	private TextView log_done_txt;

	@AutoClickView
	private TextView patch_update_verify;

	/**
	 * 24 hours in milliseconds, 86,400,000; uploadLog steps back from local midnight by whole
	 * multiples of it.
	 */
	private final static long ONE_DAY_MILLIS = 3600 * 24 * 1000;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return View.inflate(getApp(), R.layout.fragment_log_upload, null);

	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initContentView(View contentView) {
		titlebar.setOnBackClickListener(this);
	}

	@Override
	public void onFragmentAnimEnd() {
		super.onFragmentAnimEnd();

	}

	@Override
	public void onBackClick() {
		getMainActivity().goBack();
	};

	@Override
	public void onClickView(View v) {
		super.onClick(v);
		int vid = v.getId();
		if (R.id.log_today == vid) {
			uploadLog(LogUploadEnum.Today);
		} else if (R.id.log_last == vid) {
			uploadLog(LogUploadEnum.Yesterday);
		} else if (R.id.log_week == vid) {
			uploadLog(LogUploadEnum.Week);
		} else if (R.id.patch_update_verify == vid) {
			startActivity(new Intent(appContext, PatchUpdateVerifyActivity.class));
		} else if (R.id.log_done == vid) {
			// After a success isFinished is true and the button leaves the screen; after a failure
			// it is false and the button instead brings back the range choices so the user can
			// upload again.
			if (isFinished) {
				getMainActivity().goBack();
			} else {
				log_upload.setVisibility(View.VISIBLE);
				log_uploading.setVisibility(View.GONE);
				log_uploaded.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setWhiteBackground() {
		// Posted to the UI thread so the panel switch happens there whichever thread invoked this
		// callback; it shows the uploading panel with the bar reset to 0.
		Runnable resetRunnable = new Runnable() {

			@Override
			public void run() {
				resetSwitching();
			}
		};
		getMainActivity().runOnUiThread(resetRunnable);
	}

	private void resetSwitching() {
		log_upload.setVisibility(View.GONE);
		log_uploading.setVisibility(View.VISIBLE);
		log_uploaded.setVisibility(View.GONE);
		log_progressbar.setProgress(0);
	}

	@Override
	public void onUploadProgress(final int current, final int total) {
		// Captured as final so the runnable can read them when it runs later on the UI thread.
		Runnable updateCallback = new Runnable() {

			@Override
			public void run() {
				updateProgress(current, total);
			}
		};
		getMainActivity().runOnUiThread(updateCallback);
	}

	private void updateProgress(int current, int total) {
		log_upload.setVisibility(View.GONE);
		log_uploading.setVisibility(View.VISIBLE);
		log_uploaded.setVisibility(View.GONE);
		// Scales current/total onto the bar's range with integer division, multiplying first: with
		// max 100, current 3 and total 8 the result is 300 / 8 = 37. The result is then clamped to
		// 0..max, so a current beyond total shows a full bar; total must be non-zero or the
		// division throws ArithmeticException.
		int progress = Math.max(0, log_progressbar.getMax() * current / total);
		log_progressbar.setProgress(Math.min(log_progressbar.getMax(), progress));
	}

	@Override
	public void setupLoadingDialog() {
		// Runs the success handler on the UI thread: it shows the result panel with the finish
		// label and sets isFinished so the button exits.
		Runnable updateCallback = new Runnable() {

			@Override
			public void run() {
				clearRecycleList();
			}
		};
		getMainActivity().runOnUiThread(updateCallback);
	}

	/**
	 * True at start and after a success, false after a failure; read only by the log_done branch
	 * of onClickView.
	 */
	private boolean isFinished = true;

	private void clearRecycleList() {
		isFinished = true;
		log_upload.setVisibility(View.GONE);
		log_uploading.setVisibility(View.GONE);
		log_uploaded.setVisibility(View.VISIBLE);
		log_done.setText("完\t\t\t成");
		log_done_txt.setText("日志上传成功");
	}

	@Override
	public void isSystemAnimationOpen() {
		// Runs the failure handler on the UI thread, which clears isFinished and relabels the
		// button for a retry.
		Runnable updateCallback = new Runnable() {

			@Override
			public void run() {
				applyDrawables();
			}
		};
		getMainActivity().runOnUiThread(updateCallback);
	}

	private void applyDrawables() {
		isFinished = false;
		log_upload.setVisibility(View.GONE);
		log_uploading.setVisibility(View.GONE);
		log_uploaded.setVisibility(View.VISIBLE);
		log_done.setText("重新上传");
		log_done_txt.setText("日志上传失败，请重试");
	}

	/**
	 * 上传某天的日志
	 */
	void uploadLog(LogUploadEnum ule) {
		// start and end are epoch milliseconds; end defaults to now and is kept as now only for
		// Today.
		long start;
		long end = System.currentTimeMillis();
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(new Date());
		// 设置为当天00:00:00.000
		rightNow.set(Calendar.HOUR_OF_DAY, 0);
		rightNow.set(Calendar.MINUTE, 0);
		rightNow.set(Calendar.SECOND, 0);
		rightNow.set(Calendar.MILLISECOND, 0);
		Date date = rightNow.getTime();
		// today is local midnight of the current day, taken from a Calendar in the default time
		// zone.
		long today = date.getTime();

		if (LogUploadEnum.Today == ule) {
			start = today;
			LogUploader.upload(getMainActivity(), start, end, this);
		} else if (LogUploadEnum.Yesterday == ule) {
			// Yesterday spans the 24 hours ending at today's midnight: if midnight is T, the
			// window runs from T - 86,400,000 to T.
			end = today;
			start = end - ONE_DAY_MILLIS;
			LogUploader.upload(getMainActivity(), start, end, this);
		} else if (LogUploadEnum.Week == ule) {
			// The week window also ends at today's midnight and reaches back six days, so with
			// midnight T it runs from T - 518,400,000 to T and does not cover the time since
			// midnight today.
			end = today;
			start = end - (ONE_DAY_MILLIS * 6L);
			LogUploader.upload(getMainActivity(), start, end, this);
		}
	}
}
