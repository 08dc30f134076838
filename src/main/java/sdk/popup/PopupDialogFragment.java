/*
 * Full-screen dialog fragment that shows one PopupView at a time inside a RelativeLayout, which it
 * inflates from a layout looked up by name. The popup view and the active instance are static, so
 * a view set before creation is attached in onCreateView, and a later setView swaps it at once.
 * The background type and value are stored in fields, applied whenever rootLayout exists, and kept
 * across recreation through instance state. Pause, resume and dismiss are passed on to the current
 * PopupView. isShowing keeps show from adding the dialog twice.
 */
package sdk.popup;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.popup.Logger2;
import app.popup.ResourceUtils;
import app.popup.ScreenUtils;
import app.popup.StatusBarHelper;

public class PopupDialogFragment extends DialogFragment {
    // 窗口单例
    public static PopupDialogFragment instance;
    /**
     * Static, so it is shared by every instance and outlives a recreated fragment; dismiss calls
     * its onDestroy but keeps the reference.
     */
    public static PopupView currentView;
    public RelativeLayout rootLayout;
    /**
     * Set by show, cleared by dismiss, and saved and restored with instance state.
     */
    public boolean isShowing = false;
    /**
     * -1 matches neither type constant, so applyBackground leaves the background unchanged until
     * setBackground is called.
     */
    public int bgResType = -1;
    public int bgRes = 0;

    public static final String LAYOUT_RES_NAME = "msdkpopup_dialog_fragment_layout";

    public static int BG_RES_TYPE_RESOURCE = 1;
    public static int BG_RES_TYPE_COLOR = 2;

    /**
     * When no instance exists, a new one is returned but not stored; instance is only set once
     * that fragment's onCreate runs, so two calls before then return different objects.
     */
    public static PopupDialogFragment getInstance() {
        if (instance == null) {
            return new PopupDialogFragment();
        }
        return instance;
    }

    public void setView(PopupView view) {
        currentView = view;
        if (view != null && this.rootLayout != null) {
            View v = view.getView();
            // The view's parent is null on first use, which differs from rootLayout, so it gets
            // attached; a view already inside rootLayout is not prepared or added again.
            ViewGroup parent = (ViewGroup)v.getParent();
            if (parent != this.rootLayout) {
                // Clears the previous popup so that only one view sits in the layout.
                this.rootLayout.removeAllViews();
                view.prepareView();
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.rootLayout.addView(v, rp);
            }
        }
        if (this.rootLayout != null) {
            this.rootLayout.invalidate();
        }
    }

    /**
     * 设置背景图或背景颜色
     * @param bgResType BG_RES_TYPE_RESOURCE or BG_RES_TYPE_COLOR
     * @param bgRes 背景图资源id or color值
     */
    public void setBackground(int bgResType, int bgRes) {
        this.bgResType = bgResType;
        this.bgRes = bgRes;
        applyBackground();
    }

    /**
     * Does nothing before onCreateView; a background set earlier is kept in the fields and applied
     * by setupWindow. For example, setBackground(BG_RES_TYPE_COLOR, 0x80000000) gives a
     * half-transparent black ColorDrawable.
     */
    public final void applyBackground() {
        if (this.rootLayout != null) {
            if (this.bgResType == BG_RES_TYPE_RESOURCE) {
                this.rootLayout.setBackgroundResource(bgRes);
            } else if (this.bgResType == BG_RES_TYPE_COLOR) {
                this.rootLayout.setBackgroundDrawable(new ColorDrawable(bgRes));
            }
        }
    }

    @Override
    public void dismiss() {
        // Without a fragment manager the fragment is not attached, so super.dismiss is skipped;
        // any exception it throws is logged. In both cases the state below is still reset.
        if (getFragmentManager() != null) {
            try {
                super.dismiss();
            } catch (Exception e) {
                Logger2.debug(e.toString());
            }
        }
        isShowing = false;
        instance = null;
        if (currentView != null) {
            currentView.onDestroy();
        }
    }

    /**
     * Called from onCreateView after rootLayout is set, so applyBackground can take effect; it
     * needs getDialog() to be non-null at that point.
     */
    public final void setupWindow() {
        Activity activity = getActivity();

        Window window = this.getDialog().getWindow();
        // 适配全面屏
        if (ScreenUtils.isNormalScreen(activity)) {
            if (ScreenUtils.isContentTop(activity)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        applyBackground();
        // The window itself is transparent, so the rootLayout background is what the user sees.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(ResourceUtils.getStyleId(activity, "MSDKPopupDialogWindowAnim"));
        // Back presses and outside touches do not close the popup; it closes only through dismiss.
        this.setCancelable(false);
        // 沿用宿主Activity的系统UI可见性
        int uiOption = activity.getWindow().getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(uiOption);
        window.getDecorView().setPadding(0, 0,0,0);
        // Width and height are forced to MATCH_PARENT so the popup covers the whole screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

       // 去除系统Dialog的上方一条分割线
        try {
            // getIdentifier returns 0 for a name it can't find; the lookup then yields null, and
            // the resulting NullPointerException is caught and logged, so hiding the divider and
            // title is best effort.
            int decorId = activity.getResources().getIdentifier("android:id/titleDivider",null,null);

            View titleDivider = getDialog().findViewById(decorId);

            titleDivider.setBackgroundColor(Color.TRANSPARENT);
            titleDivider.setVisibility(View.GONE);
            int id_title = activity.getResources().getIdentifier("android:id/title", null, null);
            View tv = getDialog().findViewById(id_title);
            tv.setVisibility(View.GONE);

        } catch (Exception e) {
            Logger2.debug(e.toString());
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this as the shared instance that getInstance returns until dismiss clears it.
        instance = this;

        setStyle(DialogFragment.STYLE_NORMAL, ResourceUtils.getStyleId(this.getActivity(), "MSDKPopupDefaultDialog"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are dropped; the dialog window's
        // MATCH_PARENT size sets the extent.
        this.rootLayout = (RelativeLayout) inflater.inflate(ResourceUtils.getLayoutId(getActivity(), LAYOUT_RES_NAME), null);
        // Attaches a popup given to setView before the layout existed.
        if (currentView != null) {
            currentView.prepareView();
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.rootLayout.addView(currentView.getView(), rp);
        }
        setupWindow();
        return this.rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentView != null) {
            currentView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentView != null) {
            currentView.onResume();
        }
    }

    /**
     * currentView is static and is not saved; only isShowing and the background survive recreation
     * here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("isShowed", isShowing);
            outState.putInt("bgResType", bgResType);
            outState.putInt("bgRes", bgRes);
        }
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so StatusBarHelper's window flags are applied only while
        // it is being shown and reset right after.
        Dialog dialog = getDialog();
        if (dialog != null) {
            StatusBarHelper.applyWindowFlags(dialog.getWindow());
        }
        super.onStart();
        if (dialog != null) {
            StatusBarHelper.resetWindowFlags(dialog.getWindow());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            this.isShowing = savedInstanceState.getBoolean("isShowed", false);
            // These defaults match the fields' initial values, so a bundle without these keys
            // leaves the background unchanged.
            this.bgResType = savedInstanceState.getInt("bgResType", -1);
            this.bgRes = savedInstanceState.getInt("bgRes", 0);
            applyBackground();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // isShowing is set before super.show, so repeat calls do nothing; if super.show throws,
        // the flag stays true until dismiss resets it.
        if (!isShowing) {
            isShowing = true;
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                Logger2.debug(e.toString());
            }
        }

    }

}
