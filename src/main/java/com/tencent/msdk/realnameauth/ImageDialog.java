/*
 * Shows a non-cancelable dialog holding one image picked from cloud parameters, and reports the
 * user's tap through an EventCallback. The constructor builds the dialog, reads the screen size
 * and creates the cache directory. show() then picks a landscape or portrait image and a scale
 * from the activity orientation, and either reuses a cached file or starts a download. After a
 * successful init, each path ends by posting MSG_SHOWDIALOG, directly or from the download
 * callback. Callbacks and hiding also go through mainHandler, which calls eventCallback before
 * dismissing the dialog and recycling the bitmap.
 */
package com.tencent.msdk.realnameauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.msdk.realnameauth.model.CloudParameters;
import com.tencent.msdk.realnameauth.model.ImageDownloadInfo;
import com.tencent.msdk.realnameauth.tool.ImageDownloadThread;
import com.tencent.msdk.realnameauth.tool.PluginUtil;
import com.tencent.msdk.realnameauth.tool.ResHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;

public class ImageDialog {
	/**
	 * Receives RealNameAuthManager FLAG_ values on the main thread via mainHandler: FLAG_SUCCEED
	 * when the image is tapped, and FLAG_IMAGEDIALOG_INIT_FAIL when show() runs after a failed
	 * init.
	 */
	public static interface EventCallback {
		public void callback(int flag, String desc);
	}

	/**
	 * Short-side to long-side ratio of the image, applied in showInMainThread to the scaled screen
	 * side.
	 */
	public static final float imageRation = 0.558f;
	/**
	 * matchScale applies when the chosen image orientation matches the screen and nomatchScale
	 * when it doesn't; the landscape-game default image uses matchScale, the portrait-game one
	 * nomatchScale.
	 */
	public static final float matchScale = 0.7f;
	public static final float nomatchScale = 0.9f;

	public static final int MSG_CALLBACK = 1;
	public static final int MSG_SHOWDIALOG = 2;
	public static final int MSG_HIDEDIALOG = 3;

	public EventCallback eventCallback; // event callback
	public Activity activity; // activity
	public Dialog imageDialog; // image dialog
	public ViewGroup parentLayout; // parent view
	public ImageView imageView; // content image
	public CloudParameters params; // cloud param

	/**
	 * Stays false if any step of initView fails or returns early; show() then reports
	 * FLAG_IMAGEDIALOG_INIT_FAIL instead of showing.
	 */
	public boolean initSucceed = false; // init succeed or not
	public int defaultImageId; // default image id
	/**
	 * Set by show() before each display; true sizes the view from screenWidth, false from
	 * screenHeight.
	 */
	public boolean useLandscapeDialog = false; // landscape dialog or view
	public int screenWidth; // screen width
	public int screenHeight; // screen height

	public float dialogScale; // dialog scale
	public String imageDir; // image dir
	/**
	 * Holds the decoded cached or downloaded image; when it is null, showInMainThread falls back
	 * to defaultImageId, and hideInMainThread recycles it.
	 */
	public Bitmap imageBitmap = null; // image bitmap

	public ImageDialog(Activity activity, CloudParameters params, EventCallback callback) {
		this.activity = activity;
		this.params = params;
		eventCallback = callback;

		// init view
		initView();
	}

	/**
	 * Downloads one image into dir under imageName; the callback stores the decoded bitmap, posts
	 * the show request and, on success, prunes the cache.
	 */
	private void downImage(String url, String imageName, String dir) {
		ArrayList<ImageDownloadInfo> downloadInfos = new ArrayList<ImageDownloadInfo>();
		downloadInfos.add(new ImageDownloadInfo(url, imageName, dir));
		ImageDownloadThread downloadThread = new ImageDownloadThread(downloadInfos, new ImageDownloadThread.ImageDownloadCallback() {
			@Override
			public void callback(int flag, byte[] data) {
				PluginUtil.logDebug("Image download flag:" + flag);
				// Flag 0 marks a successful download; on any other flag imageBitmap is left as it
				// was, so the dialog is still shown, with the default drawable when no bitmap was
				// set.
				if (flag == 0) {
					imageBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}

				// show on main thread
				if (mainHandler != null) {
					Message message = mainHandler.obtainMessage();
					message.what = MSG_SHOWDIALOG;
					mainHandler.sendMessage(message);
				}

				// keep only the freshly downloaded image in the cache dir
				if (flag == 0 && imageBitmap != null) {
					try {
						File dir1 = new File(imageDir);
						File[] files = dir1.listFiles(new FileFilter() {
							@Override
							public boolean accept(File pathname) {
								return !pathname.getName().contains(imageName);
							}
						});
						for (File file : files) {
							if (file.exists()) {
								file.delete();
							}
						}
					} catch (Exception e) {
						PluginUtil.logError("delete all image error!");
						e.printStackTrace();
					}
				}
			}
		});
		downloadThread.start();
	}

	/**
	 * Both paths are resolved canonically, so ".." segments and symlinks are followed before
	 * comparing; the appended separator keeps a sibling such as "realnameauthX" from matching. Any
	 * IOException counts as outside.
	 */
	private boolean isInImageDir(File file) {
		try {
			String base = new File(imageDir).getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Acts only while the dialog is showing, so a hide before show does nothing and the bitmap is
	 * recycled only together with a dismissal.
	 */
	private void hideInMainThread() {
		if (imageDialog != null && imageDialog.isShowing()) {
			imageDialog.dismiss();
			if (imageBitmap != null && !imageBitmap.isRecycled()) {
				imageBitmap.recycle();
			}
		}
	}

	/**
	 * Builds the dialog and its image view, reads the screen size and creates the cache directory;
	 * any early return or exception leaves initSucceed false.
	 */
	private void initView() {
		try {
			ResHelper res = new ResHelper(activity);
			defaultImageId = res.getResByType("msdk_realname_highrisk", "drawable");
			imageDialog = new Dialog(activity, res.getResByType("ImageDialog", "style"));
			imageDialog.setCancelable(false);
			Window window = imageDialog.getWindow();
			// Using FLAG_FULLSCREEN as the mask copies only the activity's fullscreen bit into the
			// dialog window.
			window.setFlags(activity.getWindow().getAttributes().flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			// init imageView
			imageView = new ImageView(activity.getApplicationContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setClickable(true);
			// A tap anywhere on the image counts as acknowledgment: it reports FLAG_SUCCEED, and
			// the handler then dismisses the dialog.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendCallback(RealNameAuthManager.FLAG_SUCCEED, "");
				}
			});

			// get parent layout
			parentLayout = (ViewGroup) window.getDecorView();
			if (parentLayout == null) {
				PluginUtil.logError("get imageDialog decorView error");
				return;
			}

			// get screen size
			WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics outMetrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(outMetrics);
			screenWidth = outMetrics.widthPixels;
			screenHeight = outMetrics.heightPixels;

			// image dir
			imageDir = activity.getFilesDir().getAbsolutePath() + "/MSDK/realnameauth/";
			File dir = new File(imageDir);
			// mkdirs is tried only when the directory is missing; if it fails, init stops, because
			// cached images are read from and written to this directory.
			if (!dir.exists() && !dir.mkdirs()) {
				PluginUtil.logError("create image dir error!");
				return;
			}
			initSucceed = true;
		} catch (Exception e) {
			PluginUtil.logError("get window of image dialog error!");
			e.printStackTrace();
			initSucceed = false;
		}
	}

	private void sendCallback(int flag, String desc) {
		if (mainHandler != null) {
			Message message = mainHandler.obtainMessage();
			message.what = MSG_CALLBACK;
			message.arg1 = flag;
			message.obj = desc;
			mainHandler.sendMessage(message);
		}
	}

	/**
	 * Bound to the main looper so that showing, hiding and callbacks run on the UI thread
	 * whichever thread posted them; MSG_CALLBACK notifies eventCallback first, then hides.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg == null) {
				return;
			}

			if (msg.what == MSG_CALLBACK) {
				int flag = msg.arg1;
				String desc = "";
				if (msg.obj != null && msg.obj instanceof String) {
					desc = (String) msg.obj;
				}
				if (eventCallback != null) {
					eventCallback.callback(flag, desc);
				}
				hideInMainThread();
			} else if (msg.what == MSG_SHOWDIALOG) {
				showInMainThread();
			} else if (msg.what == MSG_HIDEDIALOG) {
				hideInMainThread();
			}
		}
	};

	/**
	 * Sizes the view from the screen side the dialog is laid out against. For a landscape dialog
	 * with screenWidth 1920 and scale 0.7, the size is 1344 x 749 (1344 * 0.558, truncated). For a
	 * portrait dialog with screenHeight 1920 and scale 0.9, it is 964 x 1728.
	 */
	private void showInMainThread() {
		ViewGroup.LayoutParams iParams; // image view params
		if (useLandscapeDialog) {
			iParams = new ViewGroup.LayoutParams((int) (screenWidth * dialogScale),
					(int) (screenWidth * dialogScale * imageRation));
		} else {
			iParams = new ViewGroup.LayoutParams((int) (screenHeight * dialogScale * imageRation),
					(int) (screenHeight * dialogScale));
		}
		imageView.setLayoutParams(iParams);

		// set image data
		if (imageBitmap == null) {
			PluginUtil.logDebug("use default image");
			imageView.setImageResource(defaultImageId);
		} else {
			imageView.setImageBitmap(imageBitmap);
		}
		parentLayout.addView(imageView);
		imageDialog.show();
	}

	/**
	 * Prefers the image whose orientation matches the activity, then the other one, then the
	 * default drawable; an image counts as available only when both its URL and its key are
	 * non-empty.
	 */
	public void show() {
		if (!initSucceed) {
			sendCallback(RealNameAuthManager.FLAG_IMAGEDIALOG_INIT_FAIL, "init imageDialog fail");
			return;
		}
		int orientation = activity.getResources().getConfiguration().orientation;
		boolean useLandscapeImage = true; // landscape image or view
		boolean useDefaultImage = false; // default image

		if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
			// landscape game
			if (!TextUtils.isEmpty(params.imageHorizontalUrl) && !TextUtils.isEmpty(params.imageHorizontalKey)) {
				PluginUtil.logDebug("landscape game, use landscape image");
				useLandscapeImage = true;
				useLandscapeDialog = true;
				dialogScale = matchScale;
			} else if (!TextUtils.isEmpty(params.imageVerticalUrl) && !TextUtils.isEmpty(params.imageVerticalKey)) {
				PluginUtil.logDebug("landscape game, use portrait image");
				useLandscapeImage = false;
				useLandscapeDialog = false;
				dialogScale = nomatchScale;
			} else {
				PluginUtil.logDebug("landscape game, use default image");
				useDefaultImage = true;
				useLandscapeImage = true;
				useLandscapeDialog = true;
				dialogScale = matchScale;
			}
		} else {
			// portrait game
			if (!TextUtils.isEmpty(params.imageVerticalUrl) && !TextUtils.isEmpty(params.imageVerticalKey)) {
				PluginUtil.logDebug("portrait game, use portrait image");
				useLandscapeImage = false;
				useLandscapeDialog = false;
				dialogScale = matchScale;
			} else if (!TextUtils.isEmpty(params.imageHorizontalUrl) && !TextUtils.isEmpty(params.imageHorizontalKey)) {
				PluginUtil.logDebug("portrait game, use landscape image");
				useLandscapeImage = true;
				useLandscapeDialog = true;
				dialogScale = nomatchScale;
			} else {
				PluginUtil.logDebug("portrait game, use default image");
				useDefaultImage = true;
				useLandscapeImage = true;
				useLandscapeDialog = true;
				dialogScale = nomatchScale;
			}
		}

		PluginUtil.logDebug("dialog ration:" + imageRation + ", scale:" + dialogScale);
		// The default image needs no file, so the dialog is posted for display without touching
		// the cache or the network.
		if (useDefaultImage) {
			if (mainHandler != null) {
				Message message = mainHandler.obtainMessage();
				message.what = MSG_SHOWDIALOG;
				mainHandler.sendMessage(message);
			}
		} else {
			String imageUrl;
			String imageName;
			if (useLandscapeImage) {
				imageUrl = params.imageHorizontalUrl;
				imageName = params.imageHorizontalKey;
			} else {
				imageUrl = params.imageVerticalUrl;
				imageName = params.imageVerticalKey;
			}

			boolean downImage = true;
			// The key from the cloud parameters becomes the file name; a name that resolves
			// outside imageDir is refused and the default image is shown instead.
			File file = new File(imageDir + imageName);
			if (!isInImageDir(file)) {
				PluginUtil.logError("invalid image name, use default image");
				if (mainHandler != null) {
					Message message = mainHandler.obtainMessage();
					message.what = MSG_SHOWDIALOG;
					mainHandler.sendMessage(message);
				}
				return;
			}
			// A cached file that decodes is reused without a download; a missing file, a null
			// decode or an exception leaves downImage true, so a fresh download follows.
			if (file.exists()) {
				try {
					imageBitmap = BitmapFactory.decodeFile(imageDir + imageName);
					if (imageBitmap != null) {
						PluginUtil.logDebug("image:" + imageName + " have exits");
						downImage = false;
						// show on main thread
						if (mainHandler != null) {
							Message message = mainHandler.obtainMessage();
							message.what = MSG_SHOWDIALOG;
							mainHandler.sendMessage(message);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (downImage) {
				downImage(imageUrl, imageName, imageDir);
			}
		}
	}
}
