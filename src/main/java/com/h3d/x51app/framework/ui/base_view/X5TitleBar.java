/*
 * Builds a composite title bar: the constructors read an optional title text attribute, then init
 * inflates one layout, looks up its views, routes their clicks to this view's onClick, sizes a
 * status bar placeholder and applies defaults. Callers customize the bar through public setters,
 * which mostly change visibility, text, colors or icons on the inflated views. Several listener
 * setters also reveal the button they serve. onClick maps the clicked view's id to whichever
 * listener is registered and drops clicks that have none. updateTheme re-applies theme defaults at
 * construction, on THEME_CHANGED bus events received while attached, and on an attach after a
 * night mode change.
 */
package com.h3d.x51app.framework.ui.base_view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.contract.AppServices;
import app.log.Logger2;


/**
 * 三个标题 左边 返回 中间 标题居中  右边 三个点图标
 */
public class X5TitleBar extends RelativeLayout implements View.OnClickListener {

    private final String TAG = "X5TitleBar";
    /**
     * Default background resource for rl_titlebar_main, applied in init and again when
     * statusBarMode(false) restores the normal bar.
     */
    private final int BG_ID = R.color.x5_frmwk_bg;

    // 控件们
    private View view_status_bar_placeholder;                     // 状态栏占位控件
    private RelativeLayout rl_titlebar_container;               // 标题栏容器
    private ImageView iv_back;                                      // 左边返回按钮
    private View bottom_line;
    private TextView tv_title;                                      // 标题
    private RelativeLayout rl_rule;        // 标题右边按钮容器
    private ImageView lv_func;        // 标题右边按钮图标
    private ImageView title_second;        // 标题右边按钮图标
    private ImageView title_first;        // 标题右边按钮图标
    private RelativeLayout lv_wancheng;//完成选择
    private LinearLayout ln_xuanze;//选择
    private LinearLayout ln_fasong;//发送好友
    private RelativeLayout lv_back;
    private RelativeLayout lv_quxiao;

    private X5TextView tv_title_bar_album_cancel;

    //切换角色
    private TextView tv_center_role_title;
    private RelativeLayout ll_center_role_title;
    private LinearLayout ll_role_title;
    private ImageView img_xuanze;
    private ImageView iv_change_role;
    private ImageView iv_flame;

    private RelativeLayout rl_more;  // 标题栏第三个按钮（最右侧）容器
    private ImageView iv_more;       // 标题栏第三个按钮（最右侧）图标
    private TextView tv_right_icon; //标题栏第三个按钮（文字）
    private LinearLayout ll_center_palyer_online_info;
    private TextView tv_center_bottom_txt;               // 中间下面一行的文字
    private ImageView iv_center_bottom_txt;  // 中间下面一行的图片
    private ImageView iv_center_bottom_ai_flag; // 中间下面一行的图片
    private RelativeLayout ll_center_bottom_channel;      // 中间下面切换频道
    private TextView tv_center_bottom_channel;      // 中间下面切换频道文字
    private ImageView iv_change_channel;    // 切换频道按钮
    private LinearLayout ln_album_quxiao;


    // 成员变量
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Total bar height in pixels, status bar included; statusBarMode rewrites it, so
     * getTitleBarHeight reports the current mode.
     */
    int titleBarHeight = 0;
    private String title;
    private String menuTxt = "";
    /**
     * Stays 0 when StatusbarUtils reports no support, which also keeps the placeholder out of
     * titleBarHeight.
     */
    private int mStatusBarHeight = 0;   // 状态栏高度
    /**
     * Night bits of the configuration whose theme defaults updateTheme last applied.
     */
    private int themeNightMode = -1;
    private LinearLayout ll_tv_title_parent;

    // 接口
    private OnBackClickListener onBackClickListener;    // 返回按钮点击接口
    private OnMenuClickListener onMenuClickListener;    // 右边菜单栏图标点击接口
    private OnFunctionListener onFunctionListener;    // 右边菜单栏图标点击接口
    private onQuitListener monQuitListener = null; //返回接口
    private OnPerviewSelectListener mOnPerviewSelectListener = null; //选择接口
    private OnAddFriendsListener mOnAddFriendsListener = null; //添加好友

    private OnChangeChannelBtnListener onChangeBtnListener;    // 改变按钮事件监听
    private OnRightTxtBtnListener onRightTxtBtnListener;
    private OnGameRoletBtnListener onGameRoletBtnListener;


    private OnSetPageListener mOnSetPageListener = null; //取消和完成

    /**
     * 右边菜单类型
     */
    public enum TitleMenu {
        EXIT,   // 关闭
        REFRESH, // 刷新
        EXIT_AND_REFRESH,  // 刷新 关闭
        OPEN_RULE, // 规则
        MENU_MORE,  // 更多
    }

    /**
     * 返回按钮的点击事件
     */
    public interface OnBackClickListener {
        void onBackclick();
    }

    /**
     * 取消和完成点击事件
     */
    public interface OnSetPageListener {
        void onQuXiaoclick();

        void onWanChengclick();
    }

    /**
     * 添加返回事件
     */
    public interface onQuitListener {
        void onQuXiaoClick();
    }

    /**
     * 选择切换事件
     */
    public interface OnPerviewSelectListener {
        void onSelectChange();
    }

    /**
     * 右边菜单栏图标点击事件
     */
    public interface OnMenuClickListener {
        void onMenuClick(View view, TitleMenu menuType);
    }

    /**
     * 右边菜单栏图标点击事件
     */
    public interface OnFunctionListener {
        void onFunc(View view);
    }

    /**
     * 添加好友
     */
    public interface OnAddFriendsListener {
        void onSend();
    }

    /**
     * 切换频道点击事件
     */
    public interface OnChangeChannelBtnListener {
        void onChangeChannelBtnClick();
    }

    /**
     * 右边文字点击事件监听器
     */
    public interface OnRightTxtBtnListener {
        void onRightTxtBtnClick();
    }


    /**
     * 角色切换点击事件
     */
    public interface OnGameRoletBtnListener {
        void OnGameRoletBtnListener();
    }


    /**
     * 设置标题
     *
     * @param context
     * @param attrs
     */
    public X5TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The title must be read here, before init, because init copies the title field into
        // tv_title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.x5_frmwk_titleBar);
        // The single-argument constructor does not read the text attribute and leaves title null,
        // so the title starts empty.
        title = typedArray.getString(R.styleable.x5_frmwk_titleBar_text);
        typedArray.recycle();
        init(context);
    }

    public X5TitleBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * 支持传入 style
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public X5TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same as the two-argument form, but defStyleAttr can supply the text attribute when the
        // XML does not.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.x5_frmwk_titleBar, defStyleAttr, 0);
        title = typedArray.getString(R.styleable.x5_frmwk_titleBar_text);
        typedArray.recycle();
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        // 获取资源
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the views are looked up on the returned root; that root
        // becomes a child of this view through addView further down.
        View inflater = mInflater.inflate(R.layout.x5_frmwk_titlebar_layout, null);
        rl_titlebar_main = (RelativeLayout) inflater.findViewById(R.id.rl_titlebar_main);
        tv_title_bar_album_cancel = (X5TextView) inflater.findViewById(R.id.tv_title_bar_album_cancel);
        rl_titlebar_container = (RelativeLayout) inflater.findViewById(R.id.rl_titlebar_container);
        iv_back = (ImageView) inflater.findViewById(R.id.iv_back);
        bottom_line = inflater.findViewById(R.id.bottom_line);
        view_status_bar_placeholder = inflater.findViewById(R.id.view_status_bar_placeholder);
        tv_title = (TextView) inflater.findViewById(R.id.tv_title);
        lv_back = (RelativeLayout) inflater.findViewById(R.id.lv_back);
        lv_quxiao = (RelativeLayout) inflater.findViewById(R.id.lv_quxiao);
        ln_xuanze = (LinearLayout) inflater.findViewById(R.id.ln_xuanze);
        ln_album_quxiao = (LinearLayout) inflater.findViewById(R.id.ln_album_quxiao);
        img_xuanze = (ImageView) inflater.findViewById(R.id.img_xuanze);
        lv_wancheng = (RelativeLayout) inflater.findViewById(R.id.lv_wancheng);
        title_first = (ImageView) inflater.findViewById(R.id.title_first);
        title_second = (ImageView) inflater.findViewById(R.id.title_second);
        lv_func = (ImageView) inflater.findViewById(R.id.lv_func);
        rl_rule = (RelativeLayout) inflater.findViewById(R.id.rl_rule);
        tv_center_role_title = (TextView) inflater.findViewById(R.id.tv_center_role_title);
        ll_center_role_title = (RelativeLayout) inflater.findViewById(R.id.ll_center_role_title);
        ll_role_title = (LinearLayout) inflater.findViewById(R.id.ll_role_title);
        iv_change_role = (ImageView) inflater.findViewById(R.id.iv_change_role);
        rl_more = (RelativeLayout) inflater.findViewById(R.id.rl_more);
        iv_more = (ImageView) inflater.findViewById(R.id.iv_more);
        tv_right_icon = (TextView) inflater.findViewById(R.id.tv_right_icon);
        ll_center_palyer_online_info = (LinearLayout) inflater.findViewById(R.id.ll_center_palyer_online_info);
        tv_center_bottom_txt = (TextView) inflater.findViewById(R.id.tv_center_bottom_txt);
        iv_center_bottom_txt = (ImageView) inflater.findViewById(R.id.iv_center_bottom_txt);
        iv_center_bottom_ai_flag = (ImageView) inflater.findViewById(R.id.iv_center_bottom_ai_flag);
        ll_center_bottom_channel = (RelativeLayout) inflater.findViewById(R.id.ll_center_bottom_channel);
        tv_center_bottom_channel = (TextView) inflater.findViewById(R.id.tv_center_bottom_channel);
        iv_change_channel = (ImageView) inflater.findViewById(R.id.iv_change_channel);
        ln_fasong = (LinearLayout) inflater.findViewById(R.id.ln_fasong);
        ll_tv_title_parent = (LinearLayout) inflater.findViewById(R.id.ll_tv_title_parent);
        iv_flame = (ImageView) inflater.findViewById(R.id.iv_flame);

        // 根据 title 设置 标题
        tv_title.setText(title);
        // The default back arrow goes into the background of iv_back; setBackBg later sets the
        // image source, which draws over this background rather than replacing it.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.x5_frmwk_titlebar_back);
        iv_back.setBackground(drawable);
        Logger2.logDebug(TAG, "初始化");

        // 设置监听
        title_second.setOnClickListener(this);
        title_first.setOnClickListener(this);
        lv_wancheng.setOnClickListener(this);
        lv_quxiao.setOnClickListener(this);
        ln_xuanze.setOnClickListener(this);
        ln_fasong.setOnClickListener(this);
        lv_back.setOnClickListener(this);
        lv_func.setOnClickListener(this);
        rl_rule.setOnClickListener(this);
        rl_more.setOnClickListener(this);
        tv_right_icon.setOnClickListener(this);
        iv_change_channel.setOnClickListener(this);
        ln_album_quxiao.setOnClickListener(this);
        ll_center_role_title.setOnClickListener(this);


        // 状态栏高度处理
        if (StatusbarUtils.isStatusBarSupported()) {
            mStatusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_status_bar_placeholder.getLayoutParams();
            layoutParams.height = mStatusBarHeight;
            view_status_bar_placeholder.setLayoutParams(layoutParams);
            view_status_bar_placeholder.setVisibility(View.VISIBLE);
        } else {
            view_status_bar_placeholder.setVisibility(View.GONE);   // 不支持就直接隐藏
        }

        // 添加布局文件
        addView(inflater);

        // 初始化标题栏高度
        titleBarHeight = DensityUtil.dpToPx(45.5f) + mStatusBarHeight;

        bottom_line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x5_frmwk_line));
        // 初始化背景
        initBackground(titleBarHeight, BG_ID);
        // 默认隐藏刷新、关闭
        hideMenu(TitleMenu.EXIT_AND_REFRESH);
        // 主题默认的标题颜色和图标
        updateTheme();
    }

    /**
     * 初始化背景
     *
     * @param titleBarHeight
     * @param mBgResources
     */
    private void initBackground(int titleBarHeight, int mBgResources) {
        // Writes the height into the existing layout params of rl_titlebar_main instead of setting
        // new ones.
        rl_titlebar_main.getLayoutParams().height = titleBarHeight;
        // Resolves to setBackground(int) below, so it changes rl_titlebar_main, not this outer
        // view; a resource id of 0 clears that background.
        setBackground(mBgResources);
    }

    private RelativeLayout rl_titlebar_main;

    /**
     * Hides the bottom line and paints rl_titlebar_main with one fixed RGB color whatever the
     * theme; updateTheme does not reset it.
     */
    public void setBackground() {
        bottom_line.setVisibility(GONE);
        rl_titlebar_main.setBackgroundColor(Color.rgb(101, 71, 157));
    }




    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    /**
     * 隐藏某个按钮
     *
     * @param menu
     */
    public void hideMenu(TitleMenu menu) {
        setMenu(menu, View.GONE);
    }

    /**
     * 展示某个按钮
     *
     * @param menu
     */
    public void showMenu(TitleMenu menu) {
        setMenu(menu, View.VISIBLE);
    }

    /**
     * Shared by hideMenu and showMenu, with visibility being one of the View constants. Every
     * TitleMenu value has a branch, and EXIT_AND_REFRESH sets both icons together.
     */
    private void setMenu(TitleMenu menu, int visibility) {
        if (TitleMenu.EXIT == menu) {
            title_first.setVisibility(visibility);
        } else if (TitleMenu.REFRESH == menu) {
            title_second.setVisibility(visibility);
        } else if (TitleMenu.EXIT_AND_REFRESH == menu) {
            title_first.setVisibility(visibility);
            title_second.setVisibility(visibility);
        } else if (TitleMenu.OPEN_RULE == menu) {
            rl_rule.setVisibility(visibility);
        } else if (TitleMenu.MENU_MORE == menu) {
            rl_more.setVisibility(visibility);
        }
    }

/* **************************************************************** */

    /**
     * 对外公开的方法
     */
    public void setTextOnRight(String text) {
        tv_right_icon.setText(text);
    }

    /**
     * Returns a trimmed copy of the current text, so leading or trailing spaces passed to
     * setTextOnRight are not returned.
     */
    public String getTextOnRight() {
        return tv_right_icon.getText().toString().trim();
    }

    public void showTextOnRightView() {
        tv_right_icon.setVisibility(View.VISIBLE);
    }

    public void hideTextOnRightView() {
        tv_right_icon.setVisibility(View.GONE);
    }

    /**
     * Replaces this view's own listener on tv_right_icon; after that, onClick no longer sees those
     * clicks and any OnRightTxtBtnListener is never called.
     */
    public void setOnclickListenerOnRightTextView(View.OnClickListener listener) {
        tv_right_icon.setOnClickListener(listener);
    }

    /**
     * Fixed white text, which a later theme change keeps, since updateTheme leaves tv_right_icon
     * alone.
     */
    public void setTextColorOnRight() {
        tv_right_icon.setTextColor(Color.parseColor("#FFFFFF"));
    }


    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // The text is set first, then FontManager applies the bold font with this view's context;
        // the two-argument setTitle does the same in the other order with a caller's context.
        tv_title.setText(title);
        FontManager.getInstance().applyBoldFont(tv_title, getContext());
    }

    public void setTitleBold(Context mContext) {
        FontManager mFontManager = FontManager.getInstance();
        mFontManager.applyBoldFont(tv_title, mContext);
    }

    /**
     * 获取标题内容
     *
     * @return
     */
    public String getTitleText() {
        // Returns the trimmed text, or an empty string when tv_title is missing.
        if (tv_title != null) {
            return tv_title.getText().toString().trim();
        }
        return "";
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    /**
     * 设置左边按钮点击事件
     *
     * @param onBackClickListener
     */
    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * Same as setOnBackClickListener, but also makes lv_back visible; passing null keeps the
     * button visible while clicks on it do nothing.
     */
    public void setOnBackClickListenerAndShowBtn(OnBackClickListener onBackClickListener) {
        lv_back.setVisibility(VISIBLE);
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * 设置完成按钮
     *
     * @param mOnSetPageListener
     */
    public void setOnSetPageListener(OnSetPageListener mOnSetPageListener) {
        // Switches the left side to cancel and done: lv_back is hidden, and lv_quxiao and
        // lv_wancheng are shown.
        this.mOnSetPageListener = mOnSetPageListener;
        lv_back.setVisibility(GONE);
        lv_quxiao.setVisibility(VISIBLE);
        lv_wancheng.setVisibility(VISIBLE);
    }

    /**
     * Like the one-argument form, except that when iswanc is true, lv_wancheng keeps whatever
     * visibility it already had instead of being shown.
     */
    public void setOnSetPageListener(OnSetPageListener mOnSetPageListener, boolean iswanc) {
        this.mOnSetPageListener = mOnSetPageListener;
        lv_back.setVisibility(GONE);
        lv_quxiao.setVisibility(VISIBLE);
        if (!iswanc) {
            lv_wancheng.setVisibility(VISIBLE);
        }
    }

    /**
     * 添加返回点击事件
     *
     * @param onQuitListener
     */
    public void setOnQuitListener(onQuitListener onQuitListener) {
        // Setting this listener also makes ln_album_quxiao visible, and passing null leaves it
        // visible but inert. setonAddFirendListener and setOnPerviewSelectListener below follow
        // the same pattern for ln_fasong and ln_xuanze.
        this.monQuitListener = onQuitListener;
        ln_album_quxiao.setVisibility(VISIBLE);
    }

    /**
     * 发送邀请
     *
     * @param mOnAddFriendsListener
     */
    public void setonAddFirendListener(OnAddFriendsListener mOnAddFriendsListener) {
        this.mOnAddFriendsListener = mOnAddFriendsListener;
        ln_fasong.setVisibility(View.VISIBLE);
    }

    /**
     * 添加选择事件
     */
    public void setOnPerviewSelectListener(OnPerviewSelectListener mOnPerviewSelectListener) {
        this.mOnPerviewSelectListener = mOnPerviewSelectListener;
        ln_xuanze.setVisibility(VISIBLE);
    }

    /**
     * 设置角色切换点击事件
     *
     * @param onGameRoletBtnListener
     */
    public void setOnGameRoletBtnListener(OnGameRoletBtnListener onGameRoletBtnListener) {
        // Only stores the listener; the role title container it serves is shown by
        // setGameRoleTitle.
        this.onGameRoletBtnListener = onGameRoletBtnListener;
    }

    private boolean isDarkTheme() {
        return AppServices.peekInstance().getThemeController().getThemeType() == X5ThemeType.DARK;
    }

    /**
     * 设置切换频道点击事件监听器
     *
     * @param onChangeBtnListener
     */
    public void setOnChangeBtnListener(OnChangeChannelBtnListener onChangeBtnListener) {
        // Only stores the listener; nothing here changes the visibility of iv_change_channel.
        this.onChangeBtnListener = onChangeBtnListener;
    }

    /**
     * 设置右边文字点击事件监听器
     *
     * @param onRightTxtBtnListener
     */
    public void setOnRightTxtBtnListener(OnRightTxtBtnListener onRightTxtBtnListener) {
        this.onRightTxtBtnListener = onRightTxtBtnListener;
    }

    /**
     * 设置右边菜单栏图标点击事件
     *
     * @param onMenuClickListener
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * 设置右边功能图标点击事件，为空时隐藏图标
     *
     * @param onFunctionListener
     */
    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        this.onFunctionListener = onFunctionListener;
        // Unlike the other listener setters, this one hides lv_func on null, so after the call the
        // icon is visible only if a listener was given.
        lv_func.setVisibility(onFunctionListener == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the background of iv_back, the same slot that init filled with the default arrow.
     */
    public void setBackBgDrawable(Drawable drawable) {
        iv_back.setBackground(drawable);
    }

    /**
     * Sets the image source of iv_back, which is drawn on top of its background; both show at once
     * unless one of them is cleared.
     */
    public void setBackBg(int mInt) {
        iv_back.setImageResource(mInt);
    }

    /**
     * Overload taking a resource id; it changes rl_titlebar_main, and 0 removes its background, as
     * statusBarMode(true) does.
     */
    public void setBackground(int resources) {
        rl_titlebar_main.setBackgroundResource(resources);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        rl_titlebar_main.setBackgroundColor(color);
    }

    public void hideBottomLine() {
        bottom_line.setVisibility(View.GONE);
    }

    public void showBottomLine() {
        bottom_line.setVisibility(View.VISIBLE);
    }

    /**
     * init also sets this color, from the line color resource; updateTheme does not reset it.
     */
    public void setBottomLineColor(int color) {
        bottom_line.setBackgroundColor(color);
    }

    public View getBottom_line() {
        return bottom_line;
    }

    /**
     * 设置右边按钮图片
     *
     * @param icon
     */
    public void setMenuIcon(TitleMenu menuType, @DrawableRes int icon) {
        // A zero resource id is ignored, so the current icon stays. OPEN_RULE and EXIT_AND_REFRESH
        // have no branch below and are ignored as well.
        if (icon == 0) {
            return;
        }
        if (TitleMenu.EXIT == menuType) {
            title_first.setImageResource(icon);
        } else if (TitleMenu.REFRESH == menuType) {
            title_second.setImageResource(icon);
        } else if (TitleMenu.MENU_MORE == menuType) {
            iv_more.setImageResource(icon);
        }
    }

    /**
     * 显示并设置火焰图标
     *
     * @param resId
     */
    public void setFlameIcon(int resId) {
        // Makes iv_flame visible before loading the drawable, and nothing in this view hides it
        // again.
        this.iv_flame.setVisibility(VISIBLE);
        iv_flame.setImageDrawable(DrawableUtils.loadDrawable(iv_flame.toString(), resId));
    }

    /**
     * 设置右边按钮宽高
     *
     * @param menuType
     * @param width
     * @param hight
     */
    public void setMenuIconWH(TitleMenu menuType, int width, int hight) {
        // Only EXIT and REFRESH are handled. The cast requires the icon's parent to be a
        // LinearLayout, and the params are changed in place without setLayoutParams, so the size
        // applies when the icon is next laid out.
        if (TitleMenu.EXIT == menuType) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_first.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = hight;
            return;
        }
        if (TitleMenu.REFRESH == menuType) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_second.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = hight;
        }
    }

    public void setFunctionDrawable(@NonNull Drawable drawable) {
        if (lv_func != null) {
            // Bounds are set to the drawable's intrinsic size, and FIT_CENTER scales it to fit
            // lv_func while keeping its aspect ratio.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            lv_func.setScaleType(ImageView.ScaleType.FIT_CENTER);
            lv_func.setImageDrawable(drawable);
        }
    }

    public void setFunctionResource(@DrawableRes int mDrawable) {
        if (lv_func != null) {
            lv_func.setImageResource(mDrawable);
        }
    }
    /* **************************************************************** */


    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each id is tested in turn, and a match calls only its own listener; with no listener
        // registered, the click is dropped. For example, a click on rl_more with an
        // OnMenuClickListener set is reported as TitleMenu.MENU_MORE.
        int i = v.getId();
        // 刷新点击
        if (R.id.title_second == i) {
            if (onMenuClickListener != null) {
                onMenuClickListener.onMenuClick(v, TitleMenu.REFRESH);
            }
        }
        // 关闭点击
        if (R.id.title_first == i) {
            if (onMenuClickListener != null) {
                onMenuClickListener.onMenuClick(v, TitleMenu.EXIT);
            }
        }
        // 规则点击
        if (R.id.rl_rule == i) {
            if (onMenuClickListener != null) {
                onMenuClickListener.onMenuClick(v, TitleMenu.OPEN_RULE);
            }
        }
        // 更多点击
        if (R.id.rl_more == i) {
            if (onMenuClickListener != null) {
                onMenuClickListener.onMenuClick(v, TitleMenu.MENU_MORE);

            }
        }
        // 完成点击
        if (R.id.lv_wancheng == i) {
            if (mOnSetPageListener != null) {
                mOnSetPageListener.onWanChengclick();
            }
        }
        // 取消点击
        if (R.id.lv_quxiao == i) {
            if (mOnSetPageListener != null) {
                mOnSetPageListener.onQuXiaoclick();
            }

        }
        // 取消点击
        if (R.id.ln_album_quxiao == i) {
            if (monQuitListener != null) {
                monQuitListener.onQuXiaoClick();
            }

        }
        // 切换点击
        if (R.id.ln_xuanze == i) {
            if (mOnPerviewSelectListener != null) {
                mOnPerviewSelectListener.onSelectChange();
            }
        }
        // 发送点击
        if (R.id.ln_fasong == i) {
            if (mOnAddFriendsListener != null) {
                mOnAddFriendsListener.onSend();
            }
        }
        // 返回按钮点击
        if (R.id.lv_back == i) {
            if (onBackClickListener != null) {
                onBackClickListener.onBackclick();
            }
        }
        //右边图标点击事件
        if (R.id.lv_func == i) {
            if (onFunctionListener != null) {
                onFunctionListener.onFunc(v);
            }

        }
        // 切换频道点击不为空 且 非 空指针
        if (R.id.iv_change_channel == i) {
            if (onChangeBtnListener != null) {
                if (null != onChangeBtnListener) {
                    onChangeBtnListener.onChangeChannelBtnClick();
                }
            }
        }
        // 右边文字点击
        if (R.id.tv_right_icon == i) {
            if (onRightTxtBtnListener != null) {
                if (null != onRightTxtBtnListener) {
                    onRightTxtBtnListener.onRightTxtBtnClick();
                }
            }
        }
        //角色切换点击事件
        if (R.id.ll_center_role_title == i) {
            if (onGameRoletBtnListener != null) {
                if (null != onGameRoletBtnListener) {
                    onGameRoletBtnListener.OnGameRoletBtnListener();
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.logDebug(TAG, "onAttachedToWindow");
        // Registration is paired with the unregister in onDetachedFromWindow, so the view receives
        // bus events only while attached and is released from the bus when it leaves the window.
        // updateTheme runs again only for a night mode change while the view was detached, so a
        // title color or icon set before attaching is kept.
        EventBus.getDefault().register(this);
        if (themeNightMode != (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)) {
            updateTheme();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.logDebug(TAG, "onDetachedFromWindow");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so updateTheme may touch the views directly; only
     * THEME_CHANGED is acted on, and every other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                Logger2.logDebug(TAG, "THEME_CHANGED");
                updateTheme();
                break;
            default:
                break;
        }
    }

    private void updateTheme() {
        Logger2.logDebug(TAG, "updateTheme");
        // Runs at construction, on every theme change and on an attach after a night mode change.
        // It resets the title color and the MENU_MORE icon to the theme defaults, so a custom color
        // from setTitleColor or a custom icon from setMenuIcon(MENU_MORE, ...) is overwritten then.
        themeNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        this.setTitleColor(ContextCompat.getColor(mContext, R.color.x5_frmwk_text));
        this.setMenuIcon(TitleMenu.MENU_MORE, R.drawable.x5_sjsilmore);
        // The album cancel text gets its theme color too, whether or not ln_album_quxiao is
        // visible.
        tv_title_bar_album_cancel.setTextColor(ContextCompat.getColor(getContext(), R.color.x5_title_album_cancel));
    }

    private void handleTheme() {
    }

    /**
     * 中间标题下面显示的文字
     *
     * @param text
     */

    public void setCenterBottomText(String text) {
        // Only sets the text; showCenterBottomText and hideCenterBottomText control its visibility
        // separately.
        tv_center_bottom_txt.setText(text);
    }


    /**
     * 显示游戏角色标题
     *
     * @param title
     * @param isEnabled
     */
    public void setGameRoleTitle(String title, boolean isEnabled) {
        // The fixed unbound placeholder text gets black text and no switch icon. title must not be
        // null, because equals is called on it.
        if (title.equals("尚未绑定角色")) {
            tv_center_role_title.setTextColor(Color.parseColor("#000000"));
            iv_change_role.setVisibility(GONE);
        } else {
            iv_change_role.setVisibility(VISIBLE);
            // isEnabled picks either the normal or the grey text color together with the matching
            // switch icon; clicks still reach OnGameRoletBtnListener in both cases.
            if (isEnabled) {
                tv_center_role_title.setTextColor(Color.parseColor("#000000"));
                iv_change_role.setBackgroundResource(R.drawable.x5_sqtongyong_qiehuan);

            } else {
                tv_center_role_title.setTextColor(Color.parseColor("#afafaf"));
                iv_change_role.setBackgroundResource(R.drawable.x5_sqtongyong_qiehuandis);

            }
        }
        // The role title replaces the main title. hideGameRoleTitle reverses both visibility
        // changes, and isRoleTitleShow reports which of the two is shown.
        tv_title.setVisibility(GONE);
        tv_center_role_title.setText(title);
        ll_center_role_title.setVisibility(VISIBLE);
    }

    /**
     * 中间标题下面显示的文字(携带HtML)
     *
     * @param text
     */
    public void setCenterBottomTextHtml(String text) {
        // The text is parsed as HTML, so markup such as bold tags is rendered instead of being
        // shown literally.
        tv_center_bottom_txt.setText(Html.fromHtml(text));
    }

    /**
     * 中间标题下面显示的文字字体颜色
     */

    public void changeCenterBottomTxtFontColor(int color) {
        tv_center_bottom_txt.setTextColor(color);
    }

    /**
     * 隐藏中间标题下面显示的文字
     */

    public void hideCenterBottomText() {
        tv_center_bottom_txt.setVisibility(View.GONE);
    }

    /**
     * 显示中间标题下面显示的文字
     */

    public void showCenterBottomText() {
        tv_center_bottom_txt.setVisibility(View.VISIBLE);
        changeTitleLayoutWhenBottomTxtShow();
    }

    private void changeTitleLayoutWhenBottomTxtShow() {
    }

    /**
     * 隐藏中间标题下面显示的文字图片
     */

    public void hideCenterBottomImage() {
        iv_center_bottom_txt.setVisibility(View.GONE);
    }

    public void hideCenterBottomAIFlag() {
        iv_center_bottom_ai_flag.setVisibility(View.GONE);
    }

    /**
     * 显示中间标题下面显示的文字图片
     */

    public void showCenterBottomImage() {
        iv_center_bottom_txt.setVisibility(View.VISIBLE);
    }

    /**
     * 设置中间标题下面显示的图片
     */
    public void setCenterBottomImage(Drawable drawable) {
        iv_center_bottom_txt.setImageDrawable(drawable);
    }

    /**
     * 设置中间标题下面的AI标识图片
     */
    public void setCenterBottomAIImage(Drawable drawable) {
        iv_center_bottom_ai_flag.setImageDrawable(drawable);
    }

    public void showCenterBottomAIFlag() {
        // When the image before the flag is not visible, the flag gets a 6 dp left margin; the
        // margin is not reset here if the image is shown later.
        if (iv_center_bottom_txt.getVisibility() != View.VISIBLE) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) iv_center_bottom_ai_flag.getLayoutParams();
            param.leftMargin = DensityUtil.dpToPx(6.0f);
            iv_center_bottom_ai_flag.setLayoutParams(param);
        }
        iv_center_bottom_ai_flag.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏中间标题下面的切换频道
     */

    public void hideCenterBottomChannel() {
        ll_center_bottom_channel.setVisibility(View.GONE);
    }

    /**
     * 显示中间标题下面显示的切换频道文字
     */

    public void showCenterBottomChannel() {
        ll_center_bottom_channel.setVisibility(View.VISIBLE);
    }

    /**
     * 设置频道文本
     */

    public void setChannelText(String channelTxt) {
        tv_center_bottom_channel.setText(channelTxt);
    }


    public TextView getTv_title() {
        return tv_title;
    }

    public void setTitlePading() {
        // Padding is 160 raw pixels on each side, not dp, so its visual size varies with screen
        // density.
        tv_title.setPadding(160, 0, 160, 0);
    }

    /**
     * 头信息变为社交布局
     */
    public void changeLayoutBySocial() {
        // Translations are absolute, so calling either social layout method replaces the other's
        // offsets instead of adding to them. This one moves the title up 5 dp and its parent down
        // 6 dp.
        tv_title.setTranslationY(DensityUtil.dpToPx(-5.0f));
        ll_tv_title_parent.setTranslationY(DensityUtil.dpToPx(6.0f));
    }

    /**
     * 状态布局变为社交无状态布局
     */
    public void changeLayoutBySocialNoBottomOnlineStatus() {
        tv_title.setTranslationY(DensityUtil.dpToPx(1.0f));
        ll_tv_title_parent.setTranslationY(DensityUtil.dpToPx(12.0f));

    }

    /**
     * 释放所有监听器
     */
    public void destroyView() {
        // Clears six listeners. The page, quit, select and add-friend listeners stay set, and
        // onDetachedFromWindow handles the bus registration.
        this.onBackClickListener = null;
        this.onMenuClickListener = null;
        this.onFunctionListener = null;
        this.onChangeBtnListener = null;
        this.onRightTxtBtnListener = null;
        this.onGameRoletBtnListener = null;

    }

    /**
     * 设置状态栏占位布局颜色
     *
     * @param color
     */
    public void setStatusBarColor(int color) {
        // Colors only the placeholder, which is gone when status bars are not supported.
        view_status_bar_placeholder.setBackgroundColor(color);
    }

    /**
     * 设置状态栏占位布局可见性
     *
     * @param isVisible
     */
    public void setStatusBarPlaceholderVisibility(boolean isVisible) {
        // Does nothing when status bars are unsupported, and never changes titleBarHeight, so
        // getTitleBarHeight still counts the placeholder after it is hidden.
        if (StatusbarUtils.isStatusBarSupported()) {
            view_status_bar_placeholder.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 状态栏模式
     *
     * @param isStatusBarMode 进入状态栏模式后，标题栏容器隐藏，高度仅为状态栏高度
     */
    public void statusBarMode(boolean isStatusBarMode) {
        // The assignment inside each call updates titleBarHeight. In status bar mode, the bar
        // shrinks to mStatusBarHeight with no background, which is 0 px when status bars are
        // unsupported. Leaving the mode restores 45.5 dp plus the status bar height and the BG_ID
        // background.
        if (isStatusBarMode) {
            rl_titlebar_container.setVisibility(View.GONE);
            initBackground(titleBarHeight = mStatusBarHeight, 0);
        } else {
            rl_titlebar_container.setVisibility(View.VISIBLE);
            initBackground(titleBarHeight = DensityUtil.dpToPx(45.5f) + mStatusBarHeight, BG_ID);
        }
    }


    public void updateLeftBackBtnVisible(boolean isShowBtn) {
        lv_back.setVisibility(isShowBtn ? View.VISIBLE : View.GONE);

    }


    /**
     * 设置加粗标题
     */
    public void setTitle(String title, Context mContext) {
        FontManager mFontManager = FontManager.getInstance();
        mFontManager.applyBoldFont(tv_title, mContext);

        tv_title.setText(title);
    }

    /**
     * 检查当前是否显示角色标题
     *
     * @return true为显示，否则为false
     */
    public boolean isRoleTitleShow() {
        // Checks the container's visibility, which setGameRoleTitle and hideGameRoleTitle switch,
        // and returns false when the container is missing.
        return ll_center_role_title != null && ll_center_role_title.getVisibility() == View.VISIBLE;
    }

    public void setTitleBarColor(int backgroundResId) {
        // Targets rl_titlebar_container, not rl_titlebar_main, which setBackground and
        // setBackgroundColor change, so the two backgrounds are set independently.
        rl_titlebar_container.setBackgroundResource(backgroundResId);
    }

    public void setChangeSelectUI(boolean select) {
        // Swaps the select indicator's background between its pressed and done drawables. Nothing
        // in this view calls it, so callers must keep it in step with ln_xuanze clicks.
        if (select) {
            img_xuanze.setBackgroundResource(R.drawable.x5_btn_xuanzepressdown);
        } else {
            img_xuanze.setBackgroundResource(R.drawable.x5_btn_xzwancheng_able);
        }
    }

    public void hideGameRoleTitle() {
        // Reverses setGameRoleTitle: the main title comes back and the role title container is
        // hidden.
        tv_title.setVisibility(VISIBLE);
        ll_center_role_title.setVisibility(GONE);
    }
}
