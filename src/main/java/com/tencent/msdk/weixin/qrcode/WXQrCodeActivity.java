/*
 * Shows a QR code image read from a file path carried in intents, and tracks its state through
 * three intent actions: ready, scanned and a final one that closes the window. initView must run
 * before any intent is handled, because handleIntent and updateView use the views and strings it
 * stores in fields. The first intent arrives through onCreate and later ones through onNewIntent,
 * so the same window updates in place. Leaving the window in any way calls cancel; a press of the
 * button or Back passes true, and destruction passes false.
 */
package com.tencent.msdk.weixin.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;

import com.tencent.msdk.api.refactor.Router;
import com.tencent.msdk.tools.ResID;

public class WXQrCodeActivity extends Activity {
	public static final String ACTION_ON_QRCODE_READY = "com.tencent.msdk.weixin.qrcode.QRCODE_READY";
	public static final String ACTION_ON_QRCODE_SCANNED = "com.tencent.msdk.weixin.qrcode.QRCODE_SCANNED";
	public static final String ACTION_ON_QRCODE_AUTH = "com.tencent.msdk.weixin.qrcode.HIDE_AUTH";

	public Bitmap mBitmap;
	public ImageView mQrCode;
	public TextView mQrCodeStatus;
	public TextView mQrCodePrompt;
	public Button mQrCodeButton;

	public String mQrCodeStatusReady;
	public String mQrCodeStatusScanned;
	public String mQrCodeStatusScannedPrompt;
	public int mQrCodeStatusScannedImage;

	/**
	 * Loads a class by name at runtime, gets its instance from the static getInstance, then calls
	 * cancel(boolean) on it. It does nothing unless Router reports runCppCode, and any reflection
	 * failure is only printed.
	 */
	private void cancel(boolean isUser) {
		if (Router.getInstance().runCppCode()) {
			try {
				final String proxy = "com.tencent.msdk.sdkwrapper.wx.WXQrCodeLoginRefactor";
				Class<?> clazz = Class.forName(proxy);
				Method method = clazz.getMethod("getInstance");
				Object object = method.invoke(null);

				method = clazz.getMethod("cancel", new Class[] { boolean.class });
				method.invoke(object, new Object[] { Boolean.valueOf(isUser) });
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	private void handleIntent(Intent intent) {
		String action = intent.getAction();
		if (ACTION_ON_QRCODE_READY.equals(action)) {
			String imagePath = intent.getStringExtra("qrcode_img");
			updateView(imagePath, mQrCodeStatusReady, null);
		} else if (ACTION_ON_QRCODE_SCANNED.equals(action)) {
			updateView(intent.getStringExtra("qrcode_img"), mQrCodeStatusScanned, mQrCodeStatusScannedPrompt);
		} else if (ACTION_ON_QRCODE_AUTH.equals(action)) {
			// The auth action only closes the window; onDestroy then recycles the bitmap and calls
			// cancel(false).
			finish();
		}
	}

	private void initView() {
		String packageName = getPackageName();
		Resources resources = getResources();
		// Resources are looked up by name in the running app's package, not through a generated R
		// class.
		int layout = ResID.loadIdentifierResource(resources, "com_tencent_msdk_qrcode_window", "layout", packageName);
		int image = ResID.loadIdentifierResource(resources, "qrcode_iv", "id", packageName);
		int status = ResID.loadIdentifierResource(resources, "qrcode_status_tv", "id", packageName);
		int prompt = ResID.loadIdentifierResource(resources, "qrcode_status_tv_prompt", "id", packageName);
		int button = ResID.loadIdentifierResource(resources, "qrcode_bt", "id", packageName);
		int statusReady = ResID.loadIdentifierResource(resources, "wx_qrcode_status_ready", "string", packageName);
		int statusScanned = ResID.loadIdentifierResource(resources, "wx_qrcode_status_scanned", "string", packageName);
		int statusPrompt = ResID.loadIdentifierResource(resources, "wx_qrcode_status_scanned_prompt", "string", packageName);

		mQrCodeStatusReady = getString(statusReady);
		mQrCodeStatusScanned = getString(statusScanned);
		mQrCodeStatusScannedPrompt = getString(statusPrompt);
		// getIdentifier returns 0 when no such drawable exists; updateView checks for 0 before
		// using it.
		mQrCodeStatusScannedImage = resources.getIdentifier("com_tencent_msdk_wxqrcode_scanned", "drawable", packageName);

		// The layout must be set before findViewById, or the lookups below return null.
		setContentView(layout);

		mQrCode = (ImageView) findViewById(image);
		mQrCodeStatus = (TextView) findViewById(status);
		mQrCodePrompt = (TextView) findViewById(prompt);
		mQrCodeButton = (Button) findViewById(button);
		mQrCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel(true);
				finish();
			}
		});
	}

	private void updateView(String path, String status, String prompt) {
		// For example, a ready intent with a path decodes and shows that file, while a scanned
		// intent without one shows the scanned drawable.
		if (path != null) {
			mBitmap = BitmapFactory.decodeFile(path);
			mQrCode.setImageBitmap(mBitmap);
		} else if (mQrCodeStatusScannedImage != 0) {
			mQrCode.setImageResource(mQrCodeStatusScannedImage);
		}

		// A null status or prompt keeps the text already shown.
		if (status != null) {
			mQrCodeStatus.setText(status);
		}
		if (prompt != null) {
			mQrCodePrompt.setText(prompt);
		}
	}

	@Override
	public void onBackPressed() {
		// onDestroy later calls cancel(false) as well, so one exit through Back reaches cancel
		// twice.
		cancel(true);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		handleIntent(getIntent());
	}

	@Override
	public void onDestroy() {
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
		cancel(false);
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
}
