/*
 * Builds a non-cancelable AlertDialog from the same alert layout, set up for an untitled message
 * under a header image. Title text and the scroll area start hidden, setMessage fills the no-title
 * message view, and setTitleImage sets the header image. Setters write into views kept in a
 * ViewHolder, or store listeners and dismiss flags, and return the builder. show(type) runs only
 * when SingletonUISwitcher reports a current activity that is not finishing. It then shows the
 * dialog, gives the buttons backgrounds and text colours for that type, binds their clicks and
 * sets the content at a fixed, centred width.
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
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.utils.DensityUtil;
import app.backstack.SingletonUISwitcher;
import app.log.Logger2;

/**
 * Only the nested Builder creates instances.
 */
public class X5CustomSingleDialog extends AlertDialog {

    private X5CustomSingleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{
        /**
         * Width in pixels; 0 means unset, and layoutDialog substitutes screen width minus 4 dp.
         */
        private int mWidth =0;
        private View mContentView;
        private ViewHolder mViews;
        /**
         * Whether cancel (left) or ok (right) dismisses the dialog before calling its listener;
         * both default to true, and since the dialog cannot be cancelled by back or outside touch,
         * clearing a flag leaves closing to the listener.
         */
        private boolean mIsLeftDismiss = true, mIsRightDismiss = true;

        private View.OnClickListener mLeftListener, mRightListener;

        /**
         * Created once per builder; every show call shows and returns this same instance.
         */
        private X5CustomSingleDialog mDialog;

        public Builder(Context context){
            createDialog(context);
            initViews(context);
        }


        private class ViewHolder{
            FrameLayout otherViewContainer;
            ScrollView scrollView;
            TextView titleView;//提示title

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
            mDialog = new X5CustomSingleDialog(context, R.style.x5_frmwk_dialog);
        }

        private void initViews(Context context) {
            // Inflated with no parent so that layoutDialog can attach it to the dialog window.
            mContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.x5_frmwk_alert_msg,null);

            mViews = new X5CustomSingleDialog.Builder.ViewHolder();
            mViews.otherViewContainer = mContentView.findViewById(R.id.fl_otherView);
            mViews.titleBgView = mContentView.findViewById(R.id.iv_upapp_title_bg); // 背景图
            mViews.closeButton = mContentView.findViewById(R.id.btn_close); // 关闭按钮
            mViews.closeContainer = mContentView.findViewById(R.id.rl_close);
            mViews.tipsContainer = mContentView.findViewById(R.id.rl_wenzitishikuang);
            mViews.scrollView = mContentView.findViewById(R.id.sv_alert_msg);
            mViews.titleView = mContentView.findViewById(R.id.tv_alert_msg_title);
            // The top extra view keeps whatever visibility the layout gives it.
            mViews.topOtherView = mContentView.findViewById(R.id.v_top_otherView);

            //消息正文
            mViews.messageView = mContentView.findViewById(R.id.tv_alert_msg);
            mViews.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

            mViews.noTitleContainer = mContentView.findViewById(R.id.ll_alert_no_title_msg);
            mViews.noTitleMessageView = mContentView.findViewById(R.id.tv_alert_no_title_msg);//无标题的消息

            mViews.okButton = mContentView.findViewById(R.id.bt_alert_ok);
            mViews.cancelButton = mContentView.findViewById(R.id.bt_alert_cancel);

            mViews.middleButton = mContentView.findViewById(R.id.bt_alert_middle);//中间按钮
            //处理一下文字内容位置
            mViews.messageView.setGravity(Gravity.START);
            mViews.noTitleMessageView.setGravity(Gravity.START);
            //处理一下按钮使用情况
            mViews.middleButton.setVisibility(View.GONE);
            mViews.closeContainer.setVisibility(View.GONE);
            // Title text and the scroll area are hidden; the no-title container keeps the
            // visibility the layout gives it.
            mViews.titleView.setVisibility(View.GONE);
            mViews.scrollView.setVisibility(View.GONE);
        }

        /**
         * 设置弹框标题图片
         *  @param imageResId  标题图片
         */
        public X5CustomSingleDialog.Builder setTitleImage(@NonNull int imageResId) {
            // Sets the header image from a drawable resource id; this builder has no text title
            // setter.
            mViews.titleBgView.setImageResource(imageResId);
            return this;
        }

        /**设置弹框消息*/
        public X5CustomSingleDialog.Builder setMessage(@NonNull String message) {
            // Only the no-title message view gets the text; the titled message view stays empty.
            mViews.noTitleMessageView.setText(message);
            return this;
        }

        /**
         * Removing an existing parent first lets a second show of the same builder call
         * setContentView again without Android rejecting a view that already has a parent.
         */
        private void layoutDialog() {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }

            // 获取mDialog所在的window
            Window dialogWindow = mDialog.getWindow();
            // 获取mDialog的属性列表
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // On a 1080-pixel screen where dpToPx(4.0F) gives 12, the width becomes 1068 and is
            // kept for later shows. The window's own attribute object gets this width and is
            // passed as the content's layout params.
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

        private void styleButtons(X5CustomDlgType customDlgType) {
            // Each background comes from DrawableUtils.loadStateDrawable with the same resource id
            // passed twice; a type other than the two listed changes nothing.
            int normalBtnBgId = R.drawable.x5_btn_anniu1;
            int alertBtnBgId = R.drawable.x5_btn_anniu;
            if (customDlgType == X5CustomDlgType.CDT_TWO_BTN) {
                // Two buttons: cancel gets the anniu1 background and ok the anniu background, each
                // with its own fully opaque ARGB text colour.
                mViews.okButton.setVisibility(View.VISIBLE);
                mViews.cancelButton.setVisibility(View.VISIBLE);
                //背景图动态加载
                DrawableUtils.setViewBackground(mViews.cancelButton, DrawableUtils.loadStateDrawable(getTag(), normalBtnBgId, normalBtnBgId));
                DrawableUtils.setViewBackground(mViews.okButton, DrawableUtils.loadStateDrawable(getTag(), alertBtnBgId, alertBtnBgId));
                mViews.cancelButton.setTextColor(0xFFBD98ED);
                mViews.okButton.setTextColor(0xFFffffff);
            } else if(customDlgType == X5CustomDlgType.CDT_ONE_BTN) {
                // One button: ok is removed, and cancel takes the same background and the same
                // colour value, 0xFFFFFFFF, that ok gets in two-button mode.
                mViews.okButton.setVisibility(View.GONE);
                mViews.cancelButton.setVisibility(View.VISIBLE);
                DrawableUtils.setViewBackground(mViews.cancelButton, DrawableUtils.loadStateDrawable(getTag(), alertBtnBgId, alertBtnBgId));
                mViews.cancelButton.setTextColor(0xffffffff);
                //单按钮时居中显示
                if (mViews.cancelButton.getParent() instanceof FrameLayout) {
                    // Centring applies only when the button sits directly in a FrameLayout and has
                    // layout params; otherwise the layout's position is kept.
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
        public X5CustomSingleDialog show(X5CustomDlgType customDlgType){
            try {
                Activity context = (Activity) SingletonUISwitcher.getInstance().getCurrentActivity();
                if(context != null && !context.isFinishing()) {
                    // Shown before styling, binding and layout, so a failure in those steps
                    // reaches the catch while the dialog is already showing.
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

        /**
         * Supplies the tag argument of each loadStateDrawable call in styleButtons.
         */
        public String getTag() {
            return "";
        }

        /**
         * Handlers read their dismiss flag and listener at click time, so later setter calls still
         * take effect; dismissing happens before the listener runs.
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
        public X5CustomSingleDialog.Builder setRightButton(boolean isDismiss, String text, View.OnClickListener listener) {
            // Right means the ok view; it is hidden and unbound in one-button mode, so this text
            // and listener matter only for CDT_TWO_BTN.
            mViews.okButton.setText(text);
            mRightListener = listener;
            mIsRightDismiss = isDismiss;
            return this;
        }

        /**设置左边按钮*/
        public X5CustomSingleDialog.Builder setLeftButton(boolean isDismiss, String text, View.OnClickListener listener) {
            // Left means the cancel view, the only button in one-button mode; with a null listener
            // a click just dismisses, or does nothing if isDismiss is false.
            mViews.cancelButton.setText(text);
            mLeftListener = listener;
            mIsLeftDismiss = isDismiss;
            return this;
        }
    }


}
