/*
 * Builds a confirm dialog that turns a minor-protection state code and sub-state into a message
 * and a button label, then routes the tap to an action. The content view must be obtained before
 * setAuthState, because it binds the button, info text and mode entry that setAuthState writes to.
 * setUsageInfo must also come first, since the message is built once from the stored minutes and
 * curfew text. setAuthState keeps the state and sub-state in fields, and onClick reads them back
 * to leave a room, show the teenager-mode or protection-settings screen, exit the app, or notify
 * the login model.
 */
package com.h3d.qqx5.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.login.ZSXWExitCode;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.room.RoomFragment;
import com.h3d.qqx5.ui.view.system_setting.ProtectedModeSettingFragment;
import com.h3d.qqx5.ui.view.teenager.TeenagerModeFragment;
import com.h3d.qqx5.ui.view.voice.VoiceBarrageHost;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class ProtectedModeDialog extends CommonDialog.ConfirmDialogBuilder implements OnClickListener {
    
    /**
     * State codes compared against the raw ints given to setAuthState through value; the codes are
     * not contiguous, so ordinal() cannot stand in for value.
     */
    public enum TeenagerAuthState
    {
        ETAS_NULL(-1),
        ETAS_NoAuth(0),            ///<未认证
        ETAS_Auth(1),            ///<已认证
        ETAS_Adult(2),            ///<非未成年
        ETAS_TeenagerMode(3),        ///<未成年人模式
        ETAS_TimeOutMode(4),        ///<超时模式
        ETAS_curfewMode(5),        ///<宵禁模式
        ETAS_hintMode(9),        ///<提示模式
        ;
        public int value;
        
        private TeenagerAuthState(int v)
        {
            this.value = v;
        }
    }

    private Context context;
    private TextView okButton;
    private TextView infoText;
    private LinearLayout modeLayout;
    private String teenModeTip = "为呵护未成年人健康成长，炫舞直播平台特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。";
    /**
     * Default until setUsageInfo replaces it; only read when setAuthState builds the timeout
     * message.
     */
    private String usedMinutes = "0";
    private String curfewTip = "为了保障充足的休息时间，您在每日22时至次日6时期间无法使用，或由监护人输入密码后继续使用";
    /**
     * Index 0 is the acknowledge label and index 1 the enter-password label; setAuthState picks 1
     * only for the timeout or curfew states with sub-state ETAS_TeenagerMode.
     */
    private String buttonLabels[] = {"我知道了", "输入密码"};
    /**
     * Kept from setAuthState so onClick can pick its action; both stay 0 (ETAS_NoAuth) if
     * setAuthState was never called, which leads onClick to onProtectedModeConfirmed.
     */
    private int authState;
    private int subState;

    public ProtectedModeDialog(Context ctx) {
        // The superclass receives null; the view is inflated with the context kept in the field.
        super(null);
        context = ctx;
    }

    @Override
    public boolean cancelAble() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }
    
    @Override
    public View getSelfContentView() {
        // All three view fields are assigned here, and setAuthState, setInfoText and setOkText
        // dereference them, so those must run after this method.
        View v = View.inflate(context, R.layout.dialog_protected_mode, null);
        okButton = (TextView) v.findViewById(R.id.tv_protected_ok);
        okButton.setOnClickListener(this);
        modeLayout = (LinearLayout) v.findViewById(R.id.tv_protected_mode);
        infoText = (TextView) v.findViewById(R.id.tv_protected_info);
        modeLayout.setOnClickListener(this);
        return v;
    }
    
    // 显示或隐藏青少年模式入口，并设置提示文字的底部间距
    private void updateLayout(boolean isHint) {
        int visibility = isHint ? View.VISIBLE : View.GONE;
        modeLayout.setVisibility(visibility);
        float paddingTop = 15.0F;
        int padLeft = infoText.getPaddingStart();
        int padTop = infoText.getPaddingTop();
        int padRight = infoText.getPaddingEnd();
        // Bottom padding becomes 15dp converted to pixels whether or not the entry is shown; the
        // other sides keep their current values.
        int padBottom = DensityUtil.dpToPx(paddingTop);
        infoText.setPadding(padLeft, padTop, padRight, padBottom);
    }
    
    // 设置已使用时长和宵禁提示文字
    public void setUsageInfo(String usedMins, String curfewStr) {
        usedMinutes = usedMins;
        curfewTip = curfewStr;
    }

    /**
     * 防沉迷模式相关的显示，主要是将状态转换为提示内容
     * @param state : 防沉迷状态 TeenagerAuthState
     * @param subState : 子状态
     * @return 本对象
     */
    public ProtectedModeDialog setAuthState(int state, int subState) {
        authState = state;
        this.subState = subState;
        // Defaults are the acknowledge label and an empty message; a code that matches no branch
        // below, such as 6, leaves the message empty.
        int buttonIndex = 0;
        String title = "";
        // The mode entry is shown only for the three states not treated as a minor.
        updateLayout((state == TeenagerAuthState.ETAS_NULL.value ||
            state == TeenagerAuthState.ETAS_NoAuth.value ||
            state == TeenagerAuthState.ETAS_Adult.value));

        if (state == TeenagerAuthState.ETAS_NULL.value ||
            state == TeenagerAuthState.ETAS_NoAuth.value ||
            state == TeenagerAuthState.ETAS_Adult.value) {
            title = teenModeTip;
        }
        else if (state == TeenagerAuthState.ETAS_Auth.value ||
            state == TeenagerAuthState.ETAS_TeenagerMode.value ||
            state == TeenagerAuthState.ETAS_hintMode.value) {
            // A game login gets text saying the module is closed, any other login text saying the
            // app switches to teenager mode; onClick follows the same split.
            LoginModel model = ServiceLocator.getInstance().getService(LoginModel.class);
            if (model.isGameLogin())
                title = "您被认证为未成年人，为呵护未成年人健康成长，该模块暂时不对您开放，您可通过炫舞直播APP使用青少年模式，该模式下部分功能无法正常使用。如有疑问，可通过以下途径联系示例科技客服进行：\n关注示例科技客服微信公众号：Example_Support\n人工服务热线：示例科技服务热线400-000-0000";
            else
                title = "您被认证为未成年人，为呵护未成年人健康成长，炫舞直播将为您切换至青少年模式，该模式下部分功能无法正常使用。如有疑问，可通过以下途径联系示例科技客服进行：\n关注示例科技客服微信公众号：Example_Support\n人工服务热线：示例科技服务热线400-000-0000";
        }
        else if (state == TeenagerAuthState.ETAS_TimeOutMode.value) {
            title = "今日您已累计使用" + usedMinutes + "分钟。根据青少年模式规则，今日无法继续使用。请合理安排使用时间";
            // Example: state 4 with sub-state 3 picks button index 1 and adds the
            // guardian-password option to the text; any other sub-state keeps index 0 and the
            // plain message.
            if (subState == TeenagerAuthState.ETAS_TeenagerMode.value) {
                buttonIndex = 1;
                title = "今日您已累计使用" + usedMinutes + "分钟。根据青少年模式规则，今日无法继续使用，或由监护人输入密码后继续使用。请合理安排使用时间";
            }
        }
        else if (state == TeenagerAuthState.ETAS_curfewMode.value) {
            title =  curfewTip + "。";
            if (subState == TeenagerAuthState.ETAS_TeenagerMode.value) {
                buttonIndex = 1;
                title =  curfewTip + "，或由监护人输入密码后继续使用";
            }
        }

        setOkText(buttonLabels[buttonIndex]);
        infoText.setText(title);
        return this;
    }

    public ProtectedModeDialog setInfoText(String s) {
        infoText.setText(s);
        return this;
    }
    
    public ProtectedModeDialog setOkText(String s) {
        okButton.setText(s);
        return this;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed first on every tap, before any screen change or exit.
        AlertDialogUtil.getInstance().dismiss();
        if (id == R.id.tv_protected_ok) {
            LoginModel model = ServiceLocator.getInstance().getService(LoginModel.class);
            // ETAS_hintMode is not listed here, so although it shows the minor message, its tap
            // falls through to onProtectedModeConfirmed.
            if (authState == TeenagerAuthState.ETAS_Auth.value ||
                authState == TeenagerAuthState.ETAS_TeenagerMode.value) {
                BaseFragment baseFragment = FragmentSwitcher.getInstance().getCurrentFragment();
                // For a game login, ETAS_Auth exits with the EC_INVALID ordinal as code, while
                // ETAS_TeenagerMode leaves any current room and shows the teenager-mode screen.
                if (model.isGameLogin()) {
                    if (authState == TeenagerAuthState.ETAS_Auth.value)
                        model.exitWithCode(ZSXWExitCode.EC_INVALID.ordinal());
                    else {
                        if (baseFragment instanceof RoomFragment)
                            ((RoomFragment)baseFragment).exitRoom();
                        if (baseFragment instanceof VoiceBarrageHost)
                            ((VoiceBarrageHost)baseFragment).exitRoom();
                        FragmentSwitcher.getInstance().showFragment(TeenagerModeFragment.class);
                    }
                }
                else {
                    // The current room is left before switching screens, so room teardown runs
                    // while its fragment is still current.
                    if (baseFragment instanceof RoomFragment)
                        ((RoomFragment)baseFragment).exitRoom();
                    if (baseFragment instanceof VoiceBarrageHost)
                        ((VoiceBarrageHost)baseFragment).exitRoom();
                    FragmentSwitcher.getInstance().showFragment(TeenagerModeFragment.class);

                    // Only ETAS_Auth resets the protected time to 0 and turns teenager mode on in
                    // the model.
                    if (authState == TeenagerAuthState.ETAS_Auth.value) {
                        model.setProtectedTime(0L);
                        model.setTeenagerMode(true);
                    }
                }
            } else if (authState == TeenagerAuthState.ETAS_TimeOutMode.value) {
                // Sub-state ETAS_TeenagerMode matches the enter-password label shown by
                // setAuthState, so the tap opens protection settings; any other sub-state exits
                // the app.
                if (subState == TeenagerAuthState.ETAS_TeenagerMode.value)
                    openSystemSettings();
                else
                    FragmentSwitcher.getInstance().getMainActivity().exitApp();
            } else if (authState == TeenagerAuthState.ETAS_curfewMode.value) {
                if (subState == TeenagerAuthState.ETAS_TeenagerMode.value)
                    openSystemSettings();
                else
                    FragmentSwitcher.getInstance().getMainActivity().exitApp();
            } else {
                // Reached by NULL, NoAuth, Adult, hintMode and any unlisted code.
                model.onProtectedModeConfirmed();
            }
        } else if (id == R.id.tv_protected_mode) {
            // The teenager-mode entry, visible only for the non-minor states, also leads to
            // protection settings.
            openSystemSettings();
        }
    }

    private void openSystemSettings() {
        FragmentSwitcher.getInstance().showFragment(ProtectedModeSettingFragment.class);
    }
}
