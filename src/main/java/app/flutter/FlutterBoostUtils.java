/*
 * Reports soft-keyboard visibility for a view and turns a Flutter-side screenshot of the root page
 * into a bitmap event. Keyboard detection works by watching global layout passes and comparing the
 * activity window's visible frame with the root view height. setKeyboardListenerForView attaches
 * the listener to the view's tree observer and stores it in a static map keyed by the view's hash
 * code, and removeKeyboardListenerForView uses that map to detach it, so each view needs the
 * matching pair of calls. takeScreenshot sends a method-channel request and posts the decoded
 * bitmap on the default EventBus.
 */
package app.flutter;

import org.greenrobot.eventbus.EventBus;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.module.common.X5RefreshRootViewEvent;
import com.h3d.x51gameapp.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;


public class FlutterBoostUtils {

    /**
     * Gates only the logging in the keyboard-listener methods; takeScreenshot logs without
     * checking it.
     */
    public static final boolean ENABLE_LOG = true;
    public static final boolean DEBUG = false;

    public static final String LOG_TAG = "X5FlutterBoostUtils";

    /**
     * Holds one listener per view hash code; registering the same view twice overwrites the entry,
     * so only the latest listener can later be detached through removeKeyboardListenerForView.
     */
    public static final HashMap<Integer, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new HashMap<>();

    public static long lastEventTime = 0;
    public static final long SCREENSHOT_DELAY_MS = 450;
    public static boolean disabled;

    /**
     * The listener is attached to the given view's tree observer but measures the activity's decor
     * view, so the view only decides when measurements happen and which map entry owns the
     * listener.
     */
    public static void setKeyboardListenerForView(Activity activity, View view, X5MsgTransmit.ValueChangeListener valueChangeListener) {
        int statusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
        if (ENABLE_LOG) {
            LogUtils.info(LOG_TAG, "(setKeyboardListenerForView) : statusBarHeight:" + statusBarHeight);
        }

        ViewTreeObserver.OnGlobalLayoutListener contentViewListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so a first layout pass with no keyboard (difference 0) produces no
            // callback; the listener hears only about changes.
            private int lastHeightDiff = 0;
            public void onGlobalLayout() {
                Rect rect = new Rect();
                View contentView = activity.getWindow().getDecorView();
                contentView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = contentView.getRootView().getHeight();
                int screenWidth = contentView.getRootView().getWidth();
                // Space below the visible frame: with a 2400px root and a keyboard leaving the
                // visible bottom at 1500, the difference is 900; a bottom bar alone giving 2400 -
                // 2280 = 120 stays under the threshold below.
                int heightDiff = screenHeight - rect.bottom;
                if (ENABLE_LOG) {
                    LogUtils.info(LOG_TAG, "(onGlobalLayout) screenHeight:" + screenHeight + "_screenWidth:" + screenWidth + "_heightDiff:" + heightDiff);
                }

                if(lastHeightDiff != heightDiff) {
                    lastHeightDiff = heightDiff;
                } else {
                    return;
                }

                if(ENABLE_LOG) {
                    LogUtils.info(LOG_TAG, "init: is soft input visible:" + heightDiff);
                }
                // a height difference above 200px is treated as the soft keyboard being shown
                if (heightDiff > 200) {
                    if (ENABLE_LOG) {
                        LogUtils.info(LOG_TAG, "init: is soft input visible:true");
                    }

                    // At this point lastHeightDiff equals heightDiff, so the listener receives the
                    // current covered height alongside the visibility flag.
                    valueChangeListener.onValueChanged(true, lastHeightDiff);
                } else {
                    if (ENABLE_LOG) {
                        LogUtils.info(LOG_TAG, "init: is soft input visible:false");
                    }

                    valueChangeListener.onValueChanged(false, lastHeightDiff);
                }
            }
        };

        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(contentViewListener);

        layoutListeners.put(view.hashCode(), contentViewListener);
    }
    public static void removeKeyboardListenerForView(View view) {
        // The status bar height is read only for the log line; it plays no part in removal.
        int statusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
        if (ENABLE_LOG) {
            LogUtils.info(LOG_TAG, "(setKeyboardListenerForView) : statusBarHeight:" + statusBarHeight);
        }

        ViewTreeObserver.OnGlobalLayoutListener listener = layoutListeners.get(view.hashCode());
        if(listener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }

        layoutListeners.remove(view.hashCode());
    }


    public static boolean isEnabled() {
        return !disabled;
    }

    /**
     * Error and notImplemented replies both report 0; a successful reply reports 1 before the
     * bitmap is decoded, so the caller sees 1 even if decoding later fails and only the stack
     * trace records it.
     */
    @Deprecated
    public static void takeScreenshot(MethodChannel.Result callback) {
        LogUtils.info(LOG_TAG, "截图计时 native start");
        FlutterChannelHandler.getInstance().callFlutterMethodWithReply("screenShotAndroidRootPage", new HashMap<>(), new MethodChannel.Result() {
            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                callback.success(0);
            }

            @Override
            public void notImplemented() {
                callback.success(0);
            }

            @Override
            public void success(@Nullable Object result) {
                LogUtils.info(LOG_TAG, "截图计时 native 收到");

                callback.success(1);

                try {
                    // The reply is expected to be a map with byte array data and Integer width and
                    // height; a wrong type or missing key throws inside the try and is caught
                    // below.
                    HashMap statusMap = (HashMap) result;
                    if (result != null) {
                        byte[] data = (byte[]) statusMap.get("data");
                        int width = (Integer) statusMap.get("width");
                        int height = (Integer) statusMap.get("height");

                        ByteBuffer buffer = ByteBuffer.wrap(data);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // ARGB_8888 takes 4 bytes per pixel, so the buffer must hold at least
                        // width * height * 4 bytes, e.g. 40000 for a 100 x 100 image, or
                        // copyPixelsFromBuffer throws.
                        bitmap.copyPixelsFromBuffer(buffer);

                        X5RefreshRootViewEvent event = new X5RefreshRootViewEvent();
                        event.setMaskImage(bitmap);
                        event.setNotifyShowMaskView(true);
                        LogUtils.info(LOG_TAG, "截图计时 native end");
                        // Subscribers of X5RefreshRootViewEvent receive the screenshot as the mask
                        // image, with the flag set that asks them to show the mask view.
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    public static void enable() {
        disabled = true;
    }

    public static void disable() {
        disabled = false;
    }
}
