/*
 * Groups the callback contracts and small option objects that pages and dialogs exchange. Many
 * nested types extend X5MsgTransmit, so they can be passed around as that one type, for example in
 * the map given to X5Fragment.setMessage. AlertMessage carries a dialog's text and flags and
 * offers overridable hooks whose defaults return null or false, or do nothing, so a dialog
 * overrides only what it needs. ViewDelegate and DefaultOptions follow the same pattern for view
 * state and dismiss rules. Types nested in an interface are implicitly public and static, and its
 * fields are implicitly public static final constants.
 */
package com.h3d.x51app.framework.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 通知基础接口
 */
public interface X5MsgTransmit {

    // UI-主页切换监听
    public interface IndexChangeListener extends X5MsgTransmit {

        public void onIndexChanged(int newIndex);
    }

    // UI-返回页
    public interface PageBackListener extends X5MsgTransmit {

        public void onBack();
    }

    // 主页面隐藏监听
    public interface ActivityStopListener extends X5MsgTransmit {

        public void onActivityStop();
    }

    // 遮挡时触发
    public interface UserLeaveHintListener extends X5MsgTransmit {

        public void onUserLeaveHint();
    }

    // 按下键盘回调
    public interface KeyDownListener extends X5MsgTransmit {

        public void onKeyDown(int keyCode, KeyEvent event);
    }

    // UI-广播登录
    public interface LoginListener extends X5MsgTransmit {

        public void loginSuccess();
    }

    public interface ActionListener extends X5MsgTransmit {

        public void onAction();
    }

    /**
     * Two separate callbacks, for page ready and for page resume. An implementation must provide
     * both, even if it uses only one.
     */
    public interface PageLifecycleListener extends X5MsgTransmit {

        public void onPageReady();

        public void onPageResume();
    }

    /**
     * An abstract class rather than an interface, so an implementation cannot extend any other
     * class.
     */
    public abstract class ValueChangeListener implements X5MsgTransmit {

        public abstract void onValueChanged(boolean isChecked, int value);
    }

    // UI-弹窗
    public interface NegativeListener {

        /**
         * AlertMessage.clickOKButton() and clickOKButton(View) call this when a listener was
         * passed to the matching constructor. This interface does not extend X5MsgTransmit.
         */
        public void onNegative();
    }

    /**
     * 返回键处理
     */
    public interface BackPressHandler extends X5MsgTransmit {

        /**
         * @return 是否已处理返回键
         */
        public boolean handleBackPressed();
    }

    /**
     * 带结果的回调
     */
    public interface ResultCallback<Result> extends X5MsgTransmit {

        /**
         * Success and failure both carry the same Result type, so a failure is reported as a value
         * of the success type.
         */
        public void onSuccess(Result result);

        public void onFailure(Result result);
    }

    /**
     * Neither this interface nor BoolResultListener extends X5MsgTransmit, so neither fits where
     * an X5MsgTransmit is expected.
     */
    public interface ConfirmListener {

        public void onConfirm();
        
        public void onCancel();
        
    }

    public interface BoolResultListener {

        void onResult(boolean result);
    }

    /**
     * These are compile-time constants, so their values are copied into the classes that use them;
     * changing one requires recompiling those callers.
     */
    public static final String ENTER_ROOM_EVENT = "OnEnterRoom";

    public static final String RANK_SELF_CLICK_EVENT = "RankClickSelfNotifier";

    /**
     * Hard-coded user-facing placeholder text rather than a string resource, so resource
     * localization does not apply to it.
     */
    public static final String DEFAULT_TEXT = "暂未填写";

    // 标记接口
    public interface ModeMarker extends X5MsgTransmit {
    }

    /**
     * Has no methods, like ModeMarker; implementing it only tags a type.
     */
    public interface ReservedMarker extends X5MsgTransmit {
    }

    /**
     * The three button-click providers declare identical methods but are distinct types, so one
     * class can implement any combination of them and supply separate listeners for each group's
     * first, second and third buttons.
     */
    public interface PrimaryButtonClickProvider {

        public View.OnClickListener getFirstClickListener();

        public View.OnClickListener getSecondClickListener();

        public View.OnClickListener getThirdClickListener();
    }

    public interface SecondaryButtonClickProvider {

        public View.OnClickListener getFirstClickListener();

        public View.OnClickListener getSecondClickListener();

        public View.OnClickListener getThirdClickListener();
    }

    public interface TertiaryButtonClickProvider {

        public View.OnClickListener getFirstClickListener();

        public View.OnClickListener getSecondClickListener();

        public View.OnClickListener getThirdClickListener();
    }

    /**
     * Same idea as the providers above, but with seven button slots.
     */
    public interface ButtonStyleClickProvider {

        public View.OnClickListener getFirstClickListener();

        public View.OnClickListener getSecondClickListener();

        public View.OnClickListener getThirdClickListener();

        public View.OnClickListener getFourthClickListener();

        public View.OnClickListener getFifthClickListener();

        public View.OnClickListener getSixthClickListener();

        public View.OnClickListener getSeventhClickListener();
    }

    /**
     * Only getTitle is abstract. Every other hook has a default, so a minimal dialog needs just a
     * title and one of the constructors.
     */
    public abstract class AlertMessage implements X5MsgTransmit {

        private String msgContent;

        /**
         * -1 means no resource id was given. getMsg checks this field first, so the resource
         * string wins over msgContent.
         */
        private int resourceID = -1;

        /**
         * Defaults to 1 unless the width constructor or SetAlertWidth changes it; getAlertWidth
         * returns it unchanged.
         */
        private int width = 1;

        private boolean isShowTitle = true;
        private int msgContentColor;// 弹框内容字体色值
        private int titleColor;

        /**
         * Holds the target object given to the constructors, and is kept protected so subclasses
         * can read it.
         */
        protected Object m_para;

        /**
         * Stays null unless the NegativeListener constructor is used, in which case clickOKButton
         * does nothing.
         */
        private NegativeListener negativelistener = null;

        /**
         * 构造方法
         * 
         * @param msg
         */
        public AlertMessage(String msg) {
            this.msgContent = msg;
        }

        /**
         * 构造方法
         * 
         * @param msg
         * @param inCenter
         */
        public AlertMessage(String msg, boolean inCenter) {
            this.msgContent = msg;
            this.inCenter = inCenter;
        }

        /**
         * 构造方法
         * 
         * @param target
         * @param resID
         */
        public AlertMessage(Object target, int resID) {
            // This constructor leaves msgContent null, so getMsg must resolve the text from the
            // resource.
            this.m_para = target;
            this.resourceID = resID;
        }

        public AlertMessage(Object target, String msg) {
            this.m_para = target;
            this.msgContent = msg;
        }

        private boolean isMsgContentCenterHorizontal = true;

        private boolean mIsReverseButtonLogicWhenClickBack = false;
        /**
         * Field initializers run before constructor bodies wherever the fields are declared, so
         * this false default does not overwrite the value set by the (msg, inCenter) constructor.
         */
        private boolean inCenter = false;

        /**
         * Final so that the choice between resource and literal text cannot be overridden. A
         * dialog built with a resource id gets that string from the given context's resources;
         * otherwise msgContent is returned as it is, which may be null.
         */
        public final String getMsg(Context context) {
            if (resourceID != -1) {
                return context.getResources().getString(resourceID);
            } else {
                return msgContent;
            }
        }

        public abstract String getTitle();

        public AlertMessage(Object target, String msg, boolean isReverseButtonLogicWhenClickBack) {
            // Delegates with isShowTitle set to true, so a title is shown by default.
            this(target, msg, isReverseButtonLogicWhenClickBack, true);
        }

        public AlertMessage(Object target, String msg, boolean isReverseButtonLogicWhenClickBack, boolean isShowTitle) {
            this.m_para = target;
            this.msgContent = msg;
            this.mIsReverseButtonLogicWhenClickBack = isReverseButtonLogicWhenClickBack;
            this.isShowTitle = isShowTitle;
        }

        public AlertMessage(Object target, String msg, boolean isReverseButtonLogicWhenClickBack,
                boolean isShowTitle, int msgContentColor) {
            this.m_para = target;
            this.msgContent = msg;
            this.mIsReverseButtonLogicWhenClickBack = isReverseButtonLogicWhenClickBack;
            this.isShowTitle = isShowTitle;
            this.msgContentColor = msgContentColor;
        }

        public AlertMessage(Object target, String msg, boolean isReverseButtonLogicWhenClickBack,
                boolean isShowTitle, int msgContentColor, int titleColor) {
            this.m_para = target;
            this.msgContent = msg;
            this.mIsReverseButtonLogicWhenClickBack = isReverseButtonLogicWhenClickBack;
            this.isShowTitle = isShowTitle;
            this.msgContentColor = msgContentColor;
            this.titleColor = titleColor;
        }

        public boolean isInCenter() {
            return inCenter;
        }

        public AlertMessage(Object target, String msg, int width) {
            this.m_para = target;
            this.msgContent = msg;
            this.width = width;
        }

        /**
         * 构造方法
         * 
         * 
         * @param target
         * @param msg
         * @param negativeListener
         *        回调
         */
        public AlertMessage(Object target, String msg, NegativeListener negativeListener) {
            this.m_para = target;
            this.negativelistener = negativeListener;
            this.msgContent = msg;
        }

        /**
         * Returns View.VISIBLE by default; an override can return another visibility constant.
         */
        public int getArrowsVisible() {
            return View.VISIBLE;
        }

        /**
         * Returns null by default, not an empty list, so callers must handle null.
         */
        public ArrayList<View> igonreView() {
            return null;
        }

        /**
         * The default OK action only forwards to the negative listener, and does nothing when none
         * was set.
         */
        public void clickOKButton() {

            if (this.negativelistener != null) {
                this.negativelistener.onNegative();
            }
        }

        public void clickOKButton(View v) {
            clickOKButton();

        }

        /**
         * This boolean overload does nothing by default and, unlike the other two overloads, does
         * not notify the negative listener.
         */
        public void clickOKButton(boolean animate) {
        }

        public void onAlertDialogDismiss() {

        }

        public void SetAlertWidth(int width) {
            this.width = width;
        }

        public int getAlertWidth() {
            return this.width;
        }

        /**
         * A fixed 150 dp, converted to pixels by DensityUtil for the current screen.
         */
        public int getAlertHeight() {

            return DensityUtil.dpToPx(150.0F);
        }

        /** 弹窗按钮风格 */
        public AlertLight getButtonStyle() {

            // Defaults to LEFT; AlertLight describes the button colors for each value.
            return AlertLight.LEFT;

        }

        public boolean isReverseButtonLogicWhenClickBack() {
            return mIsReverseButtonLogicWhenClickBack;
        }

        public boolean visibleLeftTopImage() {
            return false;
        }

        /**
         * Despite the set prefix, this method and setmsgContentColor take no argument and return a
         * color string, null by default.
         */
        public String setTitleColor() {
            return null;
        }

        public String setmsgContentColor() {
            return null;
        }

        public boolean showTitle() {
            return isShowTitle;
        }

        public void setShowTitle(boolean isShowTitle) {
            this.isShowTitle = isShowTitle;
        }

        public boolean hideEditInput() {
            return false;
        }

        public boolean cancelAble() {
            return false;
        }

        public String cancelName() {
            return null;
        }

        public String okName() {
            return null;
        }

        public String middleName() {
            return null;
        }

        public void clickCanceButton(boolean cancelAnimate) {
        }

        public void dealCancelBt(TextView tv_cancel) {
        }

        public void dealOkBt(TextView tv_ok) {
        }

        public void cancelButton() {
        }

        public boolean IsAddEnterBeforMsg() {
            return false;
        }

        public void closeButton() {
        }

        public void middleButton() {
        }

        public boolean setMaxHeight() {
            return false;
        }

        public View getOtherView() {
            return null;
        }

        public boolean isShieldDissDialogClick() {
            return false;
        }

        public View getSelfContentView() {
            return null;
        }

        public String msgContentTitle() {
            return null;
        }

        public void dealScrollView(ScrollView sv) {
        }

        public void dealHtmlView(TextView tv) {
        }

        public boolean isMsgContentCenterHorizontal() {
            return isMsgContentCenterHorizontal;
        }

        public void setMsgContentCenterHorizontal(boolean isMsgContentCenterHorizontal) {
            this.isMsgContentCenterHorizontal = isMsgContentCenterHorizontal;
        }

        /** 带倒计时的样式 */
        public void dealCountText(TextView mTvTip) {
        }

        public void onCountDownFinish() {
        }

        public void countDown(int remainTime) {
        }

        /** 监控软键盘是否弹出 */
        public void onSoftInput() {

        }

        /**
         * 监听返回按键
         */
        public void dealOnBack() {
        }

        public void hideChat() {
        }
    }

    public abstract class ViewDelegate implements X5MsgTransmit {

        /**
         * Only isVisible, isEnabled, setSelected and getTopViews are abstract; the other state
         * queries return false or null by default.
         */
        public boolean isHandled() {
            return false;
        }

        /**
         * 锁上了吗？
         */
        public boolean isLocked() {
            return false;
        }

        /**
         * 是否可见
         */
        public abstract boolean isVisible();

        public boolean isFocusable() {
            return false;
        }

        /**
         * 可用了吗？
         */
        public abstract boolean isEnabled();

        /**
         * 更新选中的状态
         * @param isSelected
         */
        public abstract void setSelected(boolean isSelected);

        /**
         * 上层的视图
         */
        public abstract ArrayList<View> getTopViews();

        /**
         * 额外的视图
         */
        public ArrayList<View> getExtraViews() {
            // Returns null rather than an empty list when there are no extra views.
            return null;
        }
    }

    public enum AlertLight {
        LEFT,// 左绿，右白
        RIGHT,// 左白，右绿
        ALL// 左右均为绿色
    }

    public abstract class DefaultOptions implements X5MsgTransmit {

        /**
         * Enabled and unlocked by default, unlike ViewDelegate, whose isEnabled is abstract.
         */
        public boolean isEnabled() {
            return true;
        }

        public boolean isDismissOnTouch() {
            return false;
        }

        /**
         * The default ignores isFromTouch and returns isDismissOnTouch(), so both
         * shouldDismiss(true) and shouldDismiss(false) give false unless a subclass overrides one
         * of the two methods.
         */
        public boolean shouldDismiss(boolean isFromTouch) {
            return isDismissOnTouch();
        }

        public boolean isLocked() {
            return false;
        }
    }
}
