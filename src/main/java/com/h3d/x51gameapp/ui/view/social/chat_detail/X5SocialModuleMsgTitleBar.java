/*
 * Shows a title bar with a back button, a title, two menu icons, a rule button, cancel and finish
 * buttons and a function icon, and passes taps to whichever listener the caller has registered.
 * Construction inflates the layout and makes this view the click listener of every clickable
 * child. It sizes a status-bar placeholder and the bar height to suit the status bar, applies the
 * background, and hides both menu icons. After that, callers switch buttons on and off through the
 * setters. Registering a page listener swaps the back button for cancel and finish, and
 * registering a function listener shows or hides the function icon. The listener fields may be
 * null, and onClick checks each one before calling it.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.tencent.qqxwandroid.R;

public class X5SocialModuleMsgTitleBar extends RelativeLayout implements View.OnClickListener {
    public final String tag = "X5TitleBar";
    /**
     * All three constructors set this before init runs, because init passes it to
     * applyHeightAndBackground.
     */
    public final int barBackgroundRes;
    public String title;
    public ImageView backIcon;
    public TextView titleText;
    public LayoutInflater inflater;
    public RelativeLayout backLayout;
    public RelativeLayout cancelLayout;
    public RelativeLayout finishLayout;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView functionIcon;

    public RelativeLayout titleBarMain;
    public BackClickListener backClickListener;
    public MenuClickListener menuClickListener;

    public FunctionClickListener functionListener;

    public View bottomLine;
    public View statusBarPlaceholder;

    public RelativeLayout ruleLayout;

    public String pendingText = "";

    public X5SocialModuleMsgTitleBar(Context context) {
        super(context);
        barBackgroundRes = R.drawable.x5_frmwk_titlebar_bg;
        init(context);
    }

    public X5SocialModuleMsgTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barBackgroundRes = R.drawable.x5_frmwk_titlebar_bg;
        // Only this constructor reads the styled attribute, and index 0 of the styleable gives the
        // title. The other constructors leave title null, so init starts them with an empty title.
        // The TypedArray is recycled once that single value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.h3d.x51gameapp.R.styleable.x5_frmwk_titleBar);
        title = typedArray.getString(0);
        typedArray.recycle();

        init(context);
    }

    public X5SocialModuleMsgTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barBackgroundRes = R.drawable.x5_frmwk_titlebar_bg;
        init(context);
    }

    public final void init(Context context) {
        inflater = LayoutInflater.from(context);
        // The layout is inflated with a null root and attached later with addView(v), so the
        // parameters set on its root in XML are not used as they stand.
        View v = inflater.inflate(R.layout.x5_social_module_msg_title_layout, null);
        titleBarMain = v.findViewById(R.id.rl_titlebar_main);
        backIcon = v.findViewById(R.id.iv_back);
        bottomLine = v.findViewById(com.luck.picture.lib.R.id.bottom_line);
        statusBarPlaceholder = v.findViewById(R.id.view_status_bar_placeholder);

        titleText = (TextView) v.findViewById(R.id.tv_title);
        backLayout = (RelativeLayout) v.findViewById(R.id.lv_back);
        cancelLayout = (RelativeLayout) v.findViewById(R.id.lv_quxiao);
        finishLayout = (RelativeLayout) v.findViewById(R.id.lv_wancheng);

        firstIcon = v.findViewById(R.id.title_first);
        secondIcon = v.findViewById(R.id.title_second);
        functionIcon = v.findViewById(R.id.lv_func);

        ruleLayout = (RelativeLayout) v.findViewById(R.id.rl_rule);
        titleText.setText(title);
        backIcon.setBackgroundResource(R.drawable.x5_frmwk_titlebar_back);
        // All seven clickable children share this view as their listener, and onClick tells them
        // apart by view id.
        secondIcon.setOnClickListener(this);
        firstIcon.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        functionIcon.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);

        // statusBarHeight stays 0 when the status bar is not supported, so the bar height falls
        // back to the plain 42.5dp.
        int statusBarHeight = 0;
        if (StatusbarUtils.isStatusBarSupported()) {
            statusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
            // The cast to RelativeLayout's LayoutParams requires the placeholder's parent in the
            // layout to be a RelativeLayout; any other parent type would throw ClassCastException
            // here.
            LayoutParams redParam = (LayoutParams) statusBarPlaceholder.getLayoutParams();
            redParam.height = statusBarHeight;
            statusBarPlaceholder.setLayoutParams(redParam);
            statusBarPlaceholder.setVisibility(VISIBLE);
        } else {
            statusBarPlaceholder.setVisibility(GONE);
        }
        addView(v);

        // 根据状态栏高度动态调整导航栏高度
        int titleBarHeight = DensityUtil.dpToPx(42.5f) + statusBarHeight;
        // Example: if 42.5dp converts to 85px at 2x density and the status bar is 50px,
        // titleBarMain is set to 135px tall.
        applyHeightAndBackground(titleBarHeight, barBackgroundRes);

        hideMenu(TitleMenu.EXIT_AND_REFRESH); //默认两个ICON都隐藏
    }

    /**
     * Writes the height straight into titleBarMain's existing layout params instead of calling
     * setLayoutParams. During construction this takes effect at the first layout pass.
     */
    public final void applyHeightAndBackground(int titleBarHeight, int barBackgroundRes) {
        titleBarMain.getLayoutParams().height = titleBarHeight;
        setBackground(barBackgroundRes);
    }

    public void hideMenu(TitleMenu menu) {
        setMenuVisibility(menu, GONE);
    }

    /**
     * EXIT maps to firstIcon, REFRESH to secondIcon, EXIT_AND_REFRESH to both icons and OPEN_RULE
     * to the rule layout. A null menu matches no branch and changes nothing.
     */
    public final void setMenuVisibility(TitleMenu menu, int visibility) {
        if (TitleMenu.EXIT == menu) {
            firstIcon.setVisibility(visibility);
        } else if (TitleMenu.REFRESH == menu) {
            secondIcon.setVisibility(visibility);
        } else if (TitleMenu.EXIT_AND_REFRESH == menu) {
            firstIcon.setVisibility(visibility);
            secondIcon.setVisibility(visibility);
        } else if (TitleMenu.OPEN_RULE == menu) {
            ruleLayout.setVisibility(visibility);
        }
    }

    public void setMenuIcon(TitleMenu menu, @DrawableRes int resId) {
        // A resource id of 0 leaves the icon as it was. Only EXIT and REFRESH have an image to
        // replace, so OPEN_RULE and EXIT_AND_REFRESH are ignored.
        if (resId == 0) {
            return;
        }
        if (TitleMenu.EXIT == menu) {
            firstIcon.setImageResource(resId);
        } else if (TitleMenu.REFRESH == menu) {
            secondIcon.setImageResource(resId);
        }
    }

    public void setMenuDrawable(TitleMenu menu, Drawable drawable) {
        // Follows the same rules as setMenuIcon: a null drawable, OPEN_RULE and EXIT_AND_REFRESH
        // leave both icons unchanged.
        if (drawable == null) {
            return;
        }
        if (TitleMenu.EXIT == menu) {
            firstIcon.setImageDrawable(drawable);
        } else if (TitleMenu.REFRESH == menu) {
            secondIcon.setImageDrawable(drawable);
        }
    }

    public void showMenu(TitleMenu menu) {
        setMenuVisibility(menu, VISIBLE);
    }

    public void setStatusBarPlaceholderVisibility(boolean isVisibility) {
        // When the status bar is not supported, the placeholder stays GONE as init left it, so
        // this call cannot show it. The bar height is never recalculated here in either case.
        if (StatusbarUtils.isStatusBarSupported()) {
            statusBarPlaceholder.setVisibility(isVisibility ? VISIBLE : GONE);
        }
    }

    public View getBottom_line() {
        return bottomLine;
    }

    public void setBackShown(boolean isShow) {
        backLayout.setVisibility(isShow ? View.VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The two menu icons and the rule button report to menuClickListener with REFRESH, EXIT or
        // OPEN_RULE. Finish and cancel go to pageListener, back goes to backClickListener and the
        // function icon goes to functionListener. A tap whose listener is not registered is
        // dropped.
        int id = v.getId();
        if (R.id.title_second == id) {
            if (null != menuClickListener) {
                menuClickListener.onMenuClick(v, TitleMenu.REFRESH);
            }
        } else if (R.id.title_first == id) {
            if (null != menuClickListener) {
                menuClickListener.onMenuClick(v, TitleMenu.EXIT);
            }
        } else if (R.id.rl_rule == id) {
            if (null != menuClickListener) {
                menuClickListener.onMenuClick(v, TitleMenu.OPEN_RULE);
            }
        } else if (R.id.lv_wancheng == id) {
            if (pageListener != null) {
                pageListener.onWanChengclick();
            }
        } else if (R.id.lv_quxiao == id) {
            if (pageListener != null) {
                pageListener.onQuXiaoclick();
            }
        } else if (R.id.lv_back == id) {
            if (backClickListener != null) {
                backClickListener.onBackclick();
            }
        } else if (R.id.lv_func == id) {
            if (functionListener != null) {
                functionListener.onFunc(v);
            }
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setBackground(int barBackgroundRes2) {
        titleBarMain.setBackgroundResource(barBackgroundRes2);
    }


    public void setFunctionDrawable(@NonNull Drawable drawable) {
        if (functionIcon != null) {
            // The bounds are set to the drawable's intrinsic size before it is given to the icon,
            // which then scales it with FIT_CENTER.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            functionIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            functionIcon.setImageDrawable(drawable);
        }
    }

    public void setFunctionResource(@DrawableRes int resId) {
        if (functionIcon != null) {
            functionIcon.setImageResource(resId);
        }
    }

    public interface BackClickListener {
        void onBackclick();
    }

    public void setOnBackClickListener(BackClickListener listener) {
        this.backClickListener = listener;
    }

    /**
     * Unlike setOnBackClickListener, this also makes the back area visible.
     */
    public void setOnBackClickListenerAndShowBtn(BackClickListener listener) {
        backLayout.setVisibility(VISIBLE);
        this.backClickListener = listener;
    }


    public enum TitleMenu {
        EXIT, REFRESH, EXIT_AND_REFRESH, OPEN_RULE
    }

    public interface FunctionClickListener {
        void onFunc(View v);
    }

    /**
     * The icon's visibility follows registration: a null listener hides it and a non-null one
     * shows it.
     */
    public void setOnFunctionListener(FunctionClickListener listener) {
        this.functionListener = listener;
        functionIcon.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public interface MenuClickListener {
        void onMenuClick(View v, TitleMenu menu);
    }

    public void setOnMenuClickListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }


    public SetPageListener pageListener = null;

    public interface SetPageListener {
        void onQuXiaoclick();

        void onWanChengclick();
    }

    /**
     * Hides back and shows cancel and finish. setBackShown(true) or
     * setOnBackClickListenerAndShowBtn can show back again, but neither of them hides cancel or
     * finish.
     */
    public void setOnSetPageListener(SetPageListener listener) {
        this.pageListener = listener;
        backLayout.setVisibility(GONE);
        cancelLayout.setVisibility(VISIBLE);
        finishLayout.setVisibility(VISIBLE);
    }


}
