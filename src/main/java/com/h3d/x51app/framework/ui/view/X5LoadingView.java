/*
 * Full-size overlay that shows an SVGA loading animation or one of three error states, and passes
 * taps on its retry button to a RetryListener. The constructor inflates the layout into this view.
 * initViews then binds the retry button and animation view, so both ids must exist in that layout.
 * showLoadingAnimation and the three error methods switch a shared status code, the retry button's
 * visibility and the stored prompt text and icon, and getCurrentStatus reads the code back.
 * attachToParent fills a ViewGroup with this view. The Pullable methods report two pull flags that
 * start as false.
 */
package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载中的动画View
 */
public class X5LoadingView extends RelativeLayout implements View.OnClickListener, Pullable {

    /**
     * The listener receives the view whose button was tapped, so one listener can serve several
     * loading views.
     */
    public interface RetryListener {
        /**
         * 重试按钮点击监听器
         */
        void onRetry(X5LoadingView loadingView);
    }

    /**
     * Status codes read through getCurrentStatus. The field starts at 0 (STATUS_LOADING) by
     * default, the three error methods below change it to 1, 2 or 3, and showLoadingAnimation
     * sets it back to 0.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_NETWORK_ERROR = 1;
    public static final int STATUS_MAINTENANCE = 2;
    public static final int STATUS_LOAD_FAILED = 3;

    /**
     * Holds one of the STATUS_ codes. Inside this class only showLoadingAnimation and the three
     * error methods write it.
     */
    public int status; // 当前的状态
    /**
     * The constructor seeds this and promptIconResId with the network-error text and the emoticon
     * icon. Each error method then replaces both.
     */
    public String promptMessage;
    public int promptIconResId;
    public boolean retryButtonVisible;

    public boolean canPullDown;
    public boolean canPullUp;

    public static final String LOADING_MESSAGE = "加载中，请稍候…";
    public static final String NETWORK_ERROR_MESSAGE = "哎呀~网络好像出问题了";
    public static final String MAINTENANCE_MESSAGE = "程序哥哥努力抢修中~";
    public static final String LOAD_FAILED_MESSAGE = "加载失败，请稍后再试";


    public static final int EMOTICON_ICON_RES = R.drawable.x5_frmwk_icon_biaoqingnanguo;
    /**
     * Because this shares the emoticon id, all three error states store the same drawable id.
     */
    public static final int ERROR_ICON_RES = EMOTICON_ICON_RES;

    public SVGAParser svgaParser;
    public SVGAImageView loadingIcon;
    public TextView retryButton;

    /**
     * initViews fills these lists once. Any later call finds them non-null and leaves their
     * contents as they are.
     */
    public List<Integer> loadingFrameIds = null;
    public List<Integer> loadingTextIds = null;

    public String uiTag = ""; // 标记这个加载view属于哪个UI的
    public RetryListener retryListener;


    public X5LoadingView(Context context) {
        this(context, null);
    }

    public X5LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is attached as children of this RelativeLayout. initViews looks up views
        // inside it, so initViews must run after this call.
        LayoutInflater.from(context).inflate(R.layout.x5_frmwk_loading_view, this, true);
        promptMessage = NETWORK_ERROR_MESSAGE;
        promptIconResId = EMOTICON_ICON_RES;
        retryButtonVisible = false;

        canPullDown = false;
        canPullUp = false;

        initViews();
    }

    /**
     * This keeps retryButtonVisible in step with the button's real visibility. GONE also frees the
     * button's space in the layout.
     */
    private void setRetryButtonVisible(boolean visible) {
        retryButtonVisible = visible;
        retryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean canPullUp() {
        return canPullUp;
    }

    /**
     * The constructor calls this method, and final stops a subclass from overriding it before the
     * subclass's own fields are set.
     */
    public final void initViews() {
        retryButton = (TextView) findViewById(R.id.btn_loading_retry);
        loadingIcon = (SVGAImageView) findViewById(R.id.iv_loading_icon);

        retryButton.setOnClickListener(this);
        // An opaque white background hides whatever lies under the overlay in its parent.
        setBackgroundColor(Color.WHITE);

        // Thirteen frame drawable ids are added in their numbered order.
        if (loadingFrameIds == null) {
            loadingFrameIds = new ArrayList<>();

            loadingFrameIds.add(R.drawable.x5_frmwk_loading0001);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0002);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0003);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0004);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0005);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0006);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0007);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0008);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0009);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0010);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0011);
            loadingFrameIds.add(R.drawable.x5_frmwk_oading0012);
            loadingFrameIds.add(R.drawable.x5_frmwk_loading0013);

        }

        if (loadingTextIds == null) {
            loadingTextIds = new ArrayList<>();

            loadingTextIds.add(R.drawable.x5_frmwk_loadingtext001);
            loadingTextIds.add(R.drawable.x5_frmwk_loadingtext002);
            loadingTextIds.add(R.drawable.x5_frmwk_loadingtext003);
            loadingTextIds.add(R.drawable.x5_frmwk_loadingtext004);

        }
    }

    public boolean isShowing() {
        // This is true only for VISIBLE. INVISIBLE and GONE both count as not showing, and the
        // parent's visibility is not checked.
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(View.GONE);
    }



    /**
     * 开始动画
     */
    public void showLoadingAnimation() {
        // The error methods show or hide the retry button again through setRetryButtonVisible.
        status = STATUS_LOADING;
        retryButton.setVisibility(View.GONE);
        // loadingIcon is null when the inflated layout lacks the icon id, and this check skips the
        // animation in that case.
        if (loadingIcon != null) {
            loadingIcon.setVisibility(View.VISIBLE);
            loadingIcon.startAnimation();
        }
    }

    /**
     * 停止动画
     */
    public void hideLoadingAnimation() {
        if (loadingIcon != null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the rest of the layout does
            // not shift.
            loadingIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: after this call getCurrentStatus returns 1 and the retry button is visible. A later
     * showLoadingAnimation sets the code back to 0 and hides the button.
     */
    public void showNetworkError() {
        status = STATUS_NETWORK_ERROR;
        setRetryButtonVisible(true);
        setPromptMessage(NETWORK_ERROR_MESSAGE);
        setPromptIconResId(EMOTICON_ICON_RES);
        hideLoadingAnimation();
    }

    public void showMaintenance() {
        status = STATUS_MAINTENANCE;
        setRetryButtonVisible(true);
        setPromptMessage(MAINTENANCE_MESSAGE);
        setPromptIconResId(ERROR_ICON_RES);
        hideLoadingAnimation();
    }

    public void showLoadFailed() {
        status = STATUS_LOAD_FAILED;
        // Load failed is the only error state that hides the retry button.
        setRetryButtonVisible(false);
        setPromptMessage(LOAD_FAILED_MESSAGE);
        setPromptIconResId(ERROR_ICON_RES);
        hideLoadingAnimation();
    }

    public int getCurrentStatus() {
        return status;
    }

    /**
     * 将本View铺满加入另一个view里
     */
    public void attachToParent(ViewGroup parentView) {
        // The parent's hashCode is stored as this view's tag, boxed as an Integer, so getTag can
        // later be compared with a parent's hashCode.
        setTag(Integer.valueOf(parentView.hashCode()));
        // MATCH_PARENT on both axes makes the overlay cover the whole parent. If this view already
        // has a parent, addView throws IllegalStateException.
        parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detachFromParent(ViewGroup parentView) {
        // The tag set by attachToParent stays in place after removal.
        parentView.removeView(this);
    }

    public void setUITag(String uiTag) {
        this.uiTag = uiTag;
    }

    @Override
    public void onClick(View v) {
        // Taps made while no listener is set are ignored.
        if (retryListener != null) {
            retryListener.onRetry(this);
        }
    }

    /**
     * 设置“点击重试”按钮的监听器
     */
    public void setRetryButtonListener(RetryListener listener) {
        // Passing null clears the listener, and retry taps then do nothing.
        retryListener = listener;
    }

    /**
     * 设置提示消息文字
     */
    public void setPromptMessage(String message) {
        promptMessage = message;
    }

    /**
     * 设置提示消息图标资源ID
     */
    public void setPromptIconResId(int resId) {
        promptIconResId = resId;
    }

    @Override
    public boolean canPullDown() {
        // Both pull flags start as false in the constructor, so the view refuses pulls until a
        // setter turns them on.
        return canPullDown;
    }

    /**
     * 设置 这个View是否可下拉
     */
    public void setCanPullDown(boolean canPull) {
        canPullDown = canPull;
    }

    /**
     * 设置 是否可以向上拉
     */
    public void setCanPullUp(boolean canPull) {
        canPullUp = canPull;
    }


}
