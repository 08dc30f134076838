package sdk.popup;

import android.view.View;

/**
 * 弹窗视图的基类
 */
public interface PopupView {
    /**
     * 准备view，在view被添加到窗口前调用
     */
    void prepareView();

    /**
     * 获取当前弹窗视图
     *
     * @return View
     */
    View getView();

    /**
     * 当窗口被关闭时回调此方法
     */
    void onDestroy();

    /**
     * 当窗口进入后台时调用
     */
    void onPause();

    /**
     * 当窗口重新变成前台时调用
     */
    void onResume();
}
