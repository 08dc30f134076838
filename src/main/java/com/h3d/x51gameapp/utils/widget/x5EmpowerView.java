/*
 * Builds a vertical, centred placeholder panel for screens that need a game or forum authorization
 * first: a grey hint text sits above a "立即授权" button. Every constructor calls initViews, so both
 * child views exist right after construction. Callers then adjust the panel through chained
 * setters, each returning the same view. Button taps go either to a caller's own listener or, via
 * bindAuthClick, to a built-in consent dialog. That dialog picks game or forum wording by
 * comparing the current hint with the static hint strings, and on confirm sends an auth_type code
 * over the Flutter channel.
 */
package com.h3d.x51gameapp.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.backstack.SingletonUISwitcher;
import app.flutter.FlutterChannelHandler;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.tencent.qqxwandroid.R;
import social.chat.SocialChatFragment2;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一的：尚未获得QQ炫舞授权UI
 */
public class x5EmpowerView extends LinearLayout {
    /**
     * Created in initViews; the setters and the click binding all act on this one button, so
     * replacing it would detach them.
     */
    public TextView authButton;
    public TextView infoText;

    public x5EmpowerView(Context context) {
        super(context);
        initViews(context);
    }

    public x5EmpowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public x5EmpowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public x5EmpowerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * These hints are matched against infoText with equals in showAuthDialog, so a caller's text
     * selects the matching dialog only if it equals one of them exactly.
     */
    public static String FORUM_AUTH_HINT = "尚未获授权论坛信息,功能暂时无法使用。\n请授权后再试。"; // 未获得论坛授权
    public static String GAME_AUTH_HINT = "尚未获授权游戏信息,暂时无法查看。\n请授权后再试。"; // 未获得游戏授权
    public static String ROLE_AUTH_HINT = "未获得《QQ炫舞》信息授权\n无法加载游戏角色信息，点击下方授权查看";
    public static final String GAME_AUTH_TITLE = "《QQ炫舞》信息授权";
    public static final String FORUM_AUTH_TITLE = "《QQ炫舞论坛》信息授权";
    /**
     * Shown as the dialog body for targets 1 and 3; FORUM_AUTH_CONTENT is used for every other
     * target, including 0.
     */
    public static final String GAME_AUTH_CONTENT = "为了保证掌上炫舞服务的正常使用，掌上炫舞申请获取你在QQ炫舞的以下信息：\n" +
            "1.游戏账号信息：登录信息、角色信息\n" +
            "2.游戏好友关系\n" +
            "游戏账号信息将用于掌上炫舞提供的聊天、功能、个人等功能场景。好友关系将用于聊天、联系人等功能场景。拒绝授权可能导致掌炫无法获取你的上述信息，而使部分功能无法使用，但不会影响你使用掌炫的其他功能。更详细的处理细节可见《隐私政策》。你可以前往“我-设置-《QQ炫舞》信息授权”撤回授权。";

    public static final String FORUM_AUTH_CONTENT = "为了保证掌上炫舞服务的正常使用，掌上炫舞申请获取你在QQ炫舞论坛的以下信息：\n" +
            "1.论坛账号信息：登录信息、角色信息\n" +
            "游戏账号信息将用于掌上炫舞提供的社区等功能场景。拒绝授权可能导致掌炫无法获取你的上述信息，而使部分功能无法使用，但不会影响你使用掌炫的其他功能。更详细的处理细节可见《隐私政策》。你可以前往“我-设置-《QQ炫舞论坛》信息授权”撤回授权。";
    /**
     *  初始化控件
     */
    @SuppressLint("ResourceType")
    public final void initViews(Context context) {
        // 设置根布局属性
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x5_bg));

        // 立即授权按钮
        authButton = new TextView(context);
        authButton.setGravity(Gravity.CENTER);
        authButton.setText("立即授权");
        authButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        authButton.setTextColor(Color.WHITE);
        authButton.setPadding(
                DensityUtil.dpToPx(50),
                DensityUtil.dpToPx(12),
                DensityUtil.dpToPx(50),
                DensityUtil.dpToPx(12)
        );
        authButton.setBackgroundResource(R.drawable.x5_btn_up_log);

        // 提示文字
        infoText = new TextView(context);
        infoText.setGravity(Gravity.CENTER);
        // Defaults to GAME_AUTH_HINT, so a bound click with no setInfoText call opens the game
        // dialog.
        infoText.setText(GAME_AUTH_HINT);
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        infoText.setTextColor(Color.parseColor("#7d7d7d"));
        infoText.setLineSpacing(DensityUtil.dpToPx(13), 1);
        infoText.setPadding(DensityUtil.dpToPx(20), 0, DensityUtil.dpToPx(20), 0);

        // 布局参数设置
        LayoutParams buttonParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );

        LayoutParams textParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Sets the 50dp gap between the hint and the button. infoText is added first, so the
        // vertical layout places it above the button.
        textParams.bottomMargin = DensityUtil.dpToPx(50);

        // 添加到根布局
        addView(infoText, textParams);
        addView(authButton, buttonParams);
    }

    // 以下为提供的公共方法

    public x5EmpowerView setButtonBackgroundRes(int resourceId) {
        authButton.setBackgroundResource(resourceId);
        return this;
    }

    public x5EmpowerView setButtonBackground(Drawable background) {
        authButton.setBackground(background);
        return this;
    }

    public x5EmpowerView setButtonText(String text) {
        authButton.setText(text);
        return this;
    }

    public x5EmpowerView setInfoText(String text) {
        infoText.setText(text);
        return this;
    }

    /**
     * This and setButtonClickListener set the button's single listener, so whichever is called
     * last replaces the other.
     */
    public x5EmpowerView bindAuthClick() {
        authButton.setOnClickListener(v -> {
            showAuthDialog(v);
        });
        return this;
    }

    public x5EmpowerView setButtonClickListener(View.OnClickListener listener) {
        authButton.setOnClickListener(listener);
        return this;
    }

    private void showAuthDialog(View view) {
        // Returns early on rapid repeat taps so the dialog is not opened several times.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Target codes are 1 for game info, 2 for forum info, and 3 for game info requested from
        // the in-game chat screen while the game is connected and unlocked. The code stays 0 when
        // the hint matches none of the known strings, for example after setInfoText("foo"). That
        // case gets the forum title and content and sends auth_type 0.
        int target = 0;
        if(infoText.getText().equals(GAME_AUTH_HINT) || infoText.getText().equals(ROLE_AUTH_HINT)){
            if(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment2 && ModuleManager.getInstance().getModule(X5LoginModule.class).isGameConnectedAndUnlocked()) {
                // 游戏内聊天界面唤起授权
                target = 3;
            }else {
                // 游戏信息
                target = 1;
            }
        }else if(infoText.getText().equals(FORUM_AUTH_HINT)) {
            // 论坛信息
            target = 2;
        }
        // Copied into a final local so the anonymous dialog class can read it in getTitle and
        // clickOKButton.
        final int authType = target;
        X5MsgTransmit.AlertMessage alertMessage = new X5MsgTransmit.AlertMessage(target == 3 || target == 1 ? GAME_AUTH_CONTENT : FORUM_AUTH_CONTENT) {
            @Override
            public String getTitle() {
                return authType == 3 || authType == 1 ?  GAME_AUTH_TITLE : FORUM_AUTH_TITLE;
            }

            @Override
            public String cancelName() {
                return "取消";
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public String setTitleColor() {
                return "#000000";
            }

            @Override
            public void dealHtmlView(TextView textView) {
                // 800 is passed as raw pixels, without the dpToPx conversion used elsewhere, so
                // the on-screen height depends on screen density.
                textView.setMinimumHeight(800);
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            @Override
            public void dealScrollView(ScrollView scrollView) {
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.setScrollBarSize(0);
                // Matches the text view's 800-pixel minimum so the scroll area is at least as tall
                // as the text.
                scrollView.setMinimumHeight(800);
            }

            @Override
            public boolean showTitle() {
                return true;
            }

            @Override
            public void clickOKButton() {
                // The request carries isShowOrHide as true and auth_type as the target code chosen
                // above, e.g. 3 for the in-game chat case.
                Map<String, Object> map = new HashMap<>();
                map.put("isShowOrHide", true);
                map.put("auth_type", authType);
                FlutterChannelHandler.getInstance().requestFlutterAuthorization(map);
            }
        };
        // The dialog is only created here; nothing in this class reads its result except through
        // clickOKButton.
        X5AlertDialogManager.getInstance().createDialogViewWithFlags(alertMessage, X5AlertDialogManager.AlertDialogType.Normal, true, false);
    }
}
