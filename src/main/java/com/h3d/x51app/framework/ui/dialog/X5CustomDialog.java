/*
 * Builds a non-cancelable AlertDialog from an inflated alert layout that shows a title, a message
 * and one or two buttons. The constructor creates the themed dialog and inflates the layout,
 * keeping its child views in a ViewHolder. Setters write text straight into those views, or store
 * listeners and dismiss flags, and return the builder for chaining. show(type) runs only when
 * SingletonUISwitcher reports a current activity that is not finishing. It then shows the dialog,
 * styles and binds the buttons for that type, and finally puts the content view into the window at
 * a fixed, centred width.
 */
package com.h3d.x51app.framework.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import app.backstack.SingletonUISwitcher;
import app.log.Logger2;

/**
 * Only the nested Builder creates instances, through the private constructor.
 */
public class X5CustomDialog extends AlertDialog {

    private X5CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{

        
        /**
         * Dialog width in pixels; 0 means unset, and layoutDialog then replaces it with a default
         * before giving it to the window.
         */
        private int mWidth =0;
        private View mContentView;

        // 布局中的控件
        private ViewHolder mViews;

        /**
         * Whether the cancel (left) or ok (right) button dismisses the dialog before its listener
         * runs; both default to true, and because the dialog ignores back and outside touches,
         * clearing a flag leaves closing to the listener.
         */
        private boolean mIsLeftDismiss = true, mIsRightDismiss = true;

        // 按钮点击回调
        private View.OnClickListener mLeftListener, mRightListener;

        /**
         * Created once per builder; every show call shows and returns this same instance.
         */
        private X5CustomDialog mDialog;

        /**
         * Views exist as soon as the builder does, so setters can write into them before show.
         */
        public Builder(Context context){
            createDialog(context);
            initViews(context);
        }


        private class ViewHolder{
            FrameLayout otherViewContainer;
            ScrollView scrollView;
            TextView titleView;//提示title
            TextView tipsView;//提示
            X5HtmlTextView messageView;//提示文本(可识别类html标签)
            LinearLayout noTitleContainer;
            X5HtmlTextView noTitleMessageView;//无标题时的提示文本(可识别类html标签)
            RelativeLayout tipsContainer;
            TextView okButton;
            TextView cancelButton;
            TextView middleButton; //中间按钮
            ImageView titleBgView; // 背景图
            TextView closeButton; // 关闭按钮
            RelativeLayout closeContainer;//关闭按钮容器
            View topOtherView;
        }

        private void createDialog(Context context){
            mDialog = new X5CustomDialog(context, R.style.x5_frmwk_dialog);
        }

        /**加载布局文件*/
        private void initViews(Context context) {
            // Inflated with no parent; layoutDialog later attaches it to the dialog window.
            mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.x5_frmwk_alert_msg,null);

            mViews = new ViewHolder();
            mViews.otherViewContainer = (FrameLayout) mContentView.findViewById(R.id.fl_otherView);
            mViews.titleBgView = mContentView.findViewById(R.id.iv_upapp_title_bg); // 背景图
            mViews.closeButton = mContentView.findViewById(R.id.btn_close); // 关闭按钮
            mViews.closeContainer = mContentView.findViewById(R.id.rl_close);
            mViews.tipsContainer = mContentView.findViewById(R.id.rl_wenzitishikuang);
            mViews.scrollView = (ScrollView) mContentView.findViewById(R.id.sv_alert_msg);
            mViews.titleView = (TextView) mContentView.findViewById(R.id.tv_alert_msg_title);
            mViews.topOtherView = mContentView.findViewById(R.id.v_top_otherView);
            // The top extra view and the tips view are hidden here, and nothing else in the
            // builder shows them again.
            mViews.topOtherView.setVisibility(View.GONE);

            //消息正文
            mViews.messageView = mContentView.findViewById(R.id.tv_alert_msg);
            // Lets the titled message scroll inside its own bounds when its text is longer than
            // the view.
            mViews.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            
            mViews.noTitleContainer = mContentView.findViewById(R.id.ll_alert_no_title_msg);
            mViews.messageView = mContentView.findViewById(R.id.tv_alert_msg); //带标题的消息
            mViews.noTitleMessageView = mContentView.findViewById(R.id.tv_alert_no_title_msg);//无标题的消息

            mViews.okButton = mContentView.findViewById(R.id.bt_alert_ok);
            mViews.tipsView = mContentView.findViewById(R.id.tv_dialog_tips);
            mViews.tipsView.setVisibility(View.GONE);
            mViews.cancelButton = mContentView.findViewById(R.id.bt_alert_cancel);

            mViews.middleButton = mContentView.findViewById(R.id.bt_alert_middle);//中间按钮
            //处理一下文字内容位置
            mViews.messageView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mViews.noTitleMessageView.setGravity(Gravity.START);
            //处理一下按钮使用情况
            mViews.middleButton.setVisibility(View.GONE);
            // Defaults for this builder: the titled layout is in use, with title and scroll area
            // shown and the middle button, close container and no-title container hidden.
            mViews.closeContainer.setVisibility(View.GONE);
            mViews.titleView.setVisibility(View.VISIBLE);
            mViews.scrollView.setVisibility(View.VISIBLE);
            mViews.noTitleContainer.setVisibility(View.GONE);
        }

        /**设置弹框消息*/
        public Builder setMessage(@NonNull String message) {
            // Writes only the titled message view; the no-title message view stays hidden and
            // empty.
            mViews.messageView.setText(message);
            return this;
        }


        /**
         * Detaching from any earlier parent matters because Android rejects adding a view that
         * already has one, which happens on a second show of the same builder.
         */
        private void layoutDialog(){
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
            //先设置宽度
            // 获取mDialog所在的window
            Window dialogWindow = mDialog.getWindow();
            // 获取mDialog的属性列表
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Default is screen width minus 4 dp, 2 dp per side; on a 1080-pixel screen where
            // dpToPx(4.0F) gives 12, mWidth becomes 1068 and keeps that value for later shows. The
            // window's own attribute object gets this width and is passed as the content's layout
            // params.
            if(mWidth == 0){
                //默认宽度为屏幕宽度减去左右各2dp
                mWidth = DensityUtil.screenWidth - DensityUtil.dpToPx(4.0F);
            }
            // 设置弹框宽度
            lp.width = mWidth;
            // 设置gravity
            dialogWindow.setGravity(Gravity.CENTER);
            // 设置自定义布局到mDialog中
            mDialog.setContentView(mContentView,lp);
            // 设置弹框不可通过返回键取消
            mDialog.setCancelable(false);
            // 设置弹框点击屏幕不可取消
            mDialog.setCanceledOnTouchOutside(false);
        }

        /**
         * Only the one-button type is restyled; two-button mode keeps the layout's defaults. The
         * current activity is treated as a plain Activity.
         */
        private void styleButtons(X5CustomDlgType customDlgType) {
            // Only CDT_ONE_BTN changes anything here: ok is removed and cancel becomes the single
            // visible button.
            if(customDlgType == X5CustomDlgType.CDT_ONE_BTN) {
                mViews.okButton.setVisibility(View.GONE);
                mViews.cancelButton.setVisibility(View.VISIBLE);
                // show() has already checked that this activity is non-null; its resources supply
                // the single button's text colour.
                Activity context = (Activity) SingletonUISwitcher.getInstance().getCurrentActivity();
                mViews.cancelButton.setTextColor(context.getResources().getColor(R.color.x5_frmwk_813CFF));
                //单按钮时居中显示
                if (mViews.cancelButton.getParent() instanceof FrameLayout) {
                    if(mViews.cancelButton.getLayoutParams() != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViews.cancelButton.getLayoutParams();
                        layoutParams.gravity = Gravity.CENTER;
                        mViews.cancelButton.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        /**
         * Returns the dialog in every case; with no usable activity it comes back unshown and
         * nothing is logged.
         */
        public X5CustomDialog show(X5CustomDlgType customDlgType){
            try {
                Activity context = (Activity) SingletonUISwitcher.getInstance().getCurrentActivity();
                if(context != null && !context.isFinishing()) {
                    // The dialog is shown before its buttons are styled and bound and before the
                    // content is laid out, so a failure in any of those steps reaches the catch
                    // while the dialog is already showing.
                    mDialog.show();

                    styleButtons(customDlgType);
                    bindButtons(customDlgType);
                    layoutDialog();
                }
            }catch (Exception e){
                // Any failure is logged and a partly set up dialog is dismissed. The dialog is
                // still returned, unshown.
                Logger2.logError("X5CustomSingleDialog", "(X5CustomSingleDialog) mDialog show: " + e);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
            return mDialog;
        }

        public String getTag() {
            return "";
        }

        /**
         * Each handler reads its dismiss flag and listener at click time, so later setLeftButton
         * or setRightButton calls still take effect; dismissing happens before the listener is
         * called.
         */
        private void bindButtons(X5CustomDlgType customDlgType){
            mViews.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsLeftDismiss){
                        mDialog.dismiss();
                    }
                    if (mLeftListener != null) {// mLeftListener回调
                        mLeftListener.onClick(v);
                    }
                }
            });

            // In one-button mode ok is hidden and gets no handler.
            if(customDlgType == X5CustomDlgType.CDT_TWO_BTN){
                mViews.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsRightDismiss){
                            mDialog.dismiss();
                        }
                        if (mRightListener != null) {// mRightListener回调
                            mRightListener.onClick(v);
                        }
                    }
                });
            }
        }

        /**设置右边按钮*/
        public Builder setRightButton(boolean isDismiss, String text, View.OnClickListener listener) {
            // Right means the ok view; in one-button mode it is hidden and unbound, so the text
            // and listener set here have no effect.
            mViews.okButton.setText(text);
            mRightListener = listener;
            mIsRightDismiss = isDismiss;
            return this;
        }

        /**设置左边按钮*/
        public Builder setLeftButton(boolean isDismiss, String text, View.OnClickListener listener) {
            // Left means the cancel view, the only button in one-button mode; with a null listener
            // a click just dismisses, or does nothing if isDismiss is false.
            mViews.cancelButton.setText(text);
            mLeftListener = listener;
            mIsLeftDismiss = isDismiss;
            return this;
        }

        /**
         * 设置标题
         * 	@param title   标题
         */
        public Builder setTitle(@NonNull String title) {
            mViews.titleView.setVisibility(View.VISIBLE);
            mViews.titleView.setText(title);
            return this;
        }

    }
}
