/*
 * Shows a fixed removal-tip message as a toast through X5ToastUtil; the callback variant shows the
 * same toast, and TipsCallback gives a confirm or cancel outcome.
 */
package game.voice;

import android.content.Context;

import com.h3d.x51app.framework.ui.toast.X5ToastUtil;

/**
 * Tips浮窗助手类 - 使用简单的Toast实现浮窗提示
 */
public class TipsHelper {

    public static void hideTips(Context context) {
    }

    public static void showRemoveTips(Context context) {
        X5ToastUtil.showToast(context, "梦工厂移除tips");
    }

    public static void showRemoveTipsWithCallback(Context context, TipsCallback callback) {
        X5ToastUtil.showToast(context, "梦工厂移除tips");
    }

    public static void waitMillis(long milliSec) {
    }

    /**
     * Two-outcome callback type taken by showRemoveTipsWithCallback.
     */
    public interface TipsCallback {
        void onConfirm();
        void onCancel();
    }
}
