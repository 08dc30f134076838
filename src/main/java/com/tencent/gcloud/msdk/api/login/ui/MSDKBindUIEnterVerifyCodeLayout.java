/*
 * Builds the bind screen for entering an emailed verification code. It inflates its layout into a
 * ViewStub, sets localized texts, and wires up three actions. Confirm packs the entered code,
 * account, language and email-consent flag into JSON and passes it to MSDKLogin.bind for
 * "Passport". Resend asks MSDKAccount for a new code and restarts the shared MSDKCountDownTimer,
 * whose ticks rewrite the resend label. destroyView cancels the timer and drops every view
 * reference, and the visibility setters that null-check then do nothing.
 */
package com.tencent.gcloud.msdk.api.login.ui;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gcloud.msdk.api.account.MSDKAccount;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.core.R;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import java.util.Locale;

import org.json.JSONObject;

public class MSDKBindUIEnterVerifyCodeLayout {
    private Activity mActivity;
    private ViewStub mEnterVerifyCodeViewStub;
    private ViewGroup mEnterVerifyCodeLayout;
    private CheckBox mReceiveEmailChekbox;

    /**
     * Stored from the constructor. The code shown here never reads it, and the timer's length
     * comes from MSDKCountDownTimer itself.
     */
    private int mCountDownTime;
    private String mEmailAccount;
    private TextView mEnterVerifyCodeTitleTextView;
    private TextView mVerifyCodeSentTextView;
    private MSDKVerifyCodeView mVerifyCodeView;
    private Button mConfirmButton;
    private TextView mResendTextView;
    private ViewGroup mReceiveEmailCheckBoxGroup;
    private TextView mReceiveEmailTextView;
    private RelativeLayout mBindEnterVerifyCodeHomeLayout;
    private TextView mNotGetCodeTextView;
    private TextView mVerifyCodeNoticeTextView;

    /**
     * Told only after a confirm tap has sent the bind request. An empty code or a failure while
     * building the request leaves it uncalled.
     */
    private OnClickListener listener;
    private MSDKCountDownTimer mTimer;

    private boolean isInputCompleted;
    private String mEnteredVerifyCode="";
    private Locale currentLocale;

    public MSDKBindUIEnterVerifyCodeLayout(Activity activity, ViewStub enterVerifyCodeViewStub, int countDownTime,  String emailAccount, Locale curLocale){
        mActivity = activity;
        mCountDownTime = countDownTime;
        mEmailAccount = emailAccount;
        currentLocale = curLocale;

        mEnterVerifyCodeViewStub = enterVerifyCodeViewStub;
        mEnterVerifyCodeViewStub.setLayoutResource(R.layout.layout_msdk_bind_ui_enter_verifycode);
        // A ViewStub inflates only once and is then replaced in the hierarchy, so a second
        // instance built on the same stub throws an IllegalStateException.
        mEnterVerifyCodeLayout = (ViewGroup) mEnterVerifyCodeViewStub.inflate();

        mReceiveEmailChekbox = (CheckBox) mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_ui_receive_email_notice_checkbox);

        mVerifyCodeSentTextView = (TextView)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_verification_sent_notification);
        mEnterVerifyCodeTitleTextView = (TextView)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_enter_verifycode_title);
        mVerifyCodeNoticeTextView = (TextView)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_verify_code_notice);
        mNotGetCodeTextView = (TextView)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_not_get_code_textview);
        mReceiveEmailTextView = (TextView)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_receive_email);
        mBindEnterVerifyCodeHomeLayout = (RelativeLayout)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_enter_verify_code_home_layout);
        mReceiveEmailCheckBoxGroup = (ViewGroup)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_receive_email_check_group);

        // Must run after mVerifyCodeSentTextView is found, because setEmailAccount does nothing
        // while that view is null.
        setEmailAccount(mEmailAccount);

        String enterVerificationCodeNotice = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_enter_verification_code);
        mEnterVerifyCodeTitleTextView.setText(enterVerificationCodeNotice);

        String enterVerificationCode = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_enter_valid_verification_code);
        mVerifyCodeNoticeTextView.setText(enterVerificationCode);

        String notGetCode = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_not_get_verification_code);
        mNotGetCodeTextView.setText(notGetCode);

        String receiveNotificationEmail = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_receive_email_notice);
        mReceiveEmailTextView.setText(receiveNotificationEmail);

        mVerifyCodeView = (MSDKVerifyCodeView)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_verify_code_layout);
        // Both callbacks are empty, so finishing or invalidating the code neither enables nor
        // submits anything. Only the confirm button sends the code.
        mVerifyCodeView.setInputCompleteListener(new MSDKVerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
            }

            @Override
            public void invalidContent() {
            }
        });

        mConfirmButton = (Button)mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_ui_email_confirm_button);
        String confirmButtonText = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_button_confirm);
        mConfirmButton.setText(confirmButtonText);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONObject verifyCodeJson = new JSONObject();
                try {
                    verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_TYPE, "loginWithCode");
                    mEnteredVerifyCode = mVerifyCodeView.getEditContent();
                    // With no code entered, the tap only logs. No bind is sent and the listener is
                    // not called.
                    if(mEnteredVerifyCode == null || mEnteredVerifyCode.isEmpty()){
                        MSDKLog.d("#### test - please input verifycode");
                        return;
                    }

                    //保证传给server的验证码的位数是和当初条转页面的验证码位数是一样的
                    int verifyCodeLength = IT.getConfig(MSDKBindUI.MSDK_BIND_UI_VERIFY_CODE_LENGTH,6);
                    // The code is cut down only when the configured length is below 6. With a
                    // length of 4, "123456" becomes "1234". An entry shorter than the length makes
                    // substring throw, and the catch below handles it.
                    if(verifyCodeLength < 6){
                        mEnteredVerifyCode = mEnteredVerifyCode.substring(0,verifyCodeLength);
                    }

                    // The code is sent as a number, so "001234" is sent as 1234. Any non-digit
                    // character throws a NumberFormatException, which the catch below handles.
                    verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_VERIFYCODE, Integer.parseInt(mEnteredVerifyCode) );
                    verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_ACCOUNT, mEmailAccount);
                    verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_ACCOUNT_TYPE, 1);

                    String language = IT.getConfig(MSDKBindUI.MSDK_BIND_UI_LANG_TYPE_PARAM,"en_US");
                    verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_LANGUAGE_TYPE, language);

                    // The consent checkbox is always sent, as 1 when ticked and 0 when not.
                    if(mReceiveEmailChekbox.isChecked()){
                        verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_IS_RECEIVE_EMAIL, 1);
                    }else{
                        verifyCodeJson.put(MSDKLoginUIConst.MSDK_LOGIN_UI_IS_RECEIVE_EMAIL, 0);
                    }
                } catch (Exception exp) {
                    MSDKLog.e("parse json error: " + exp.getMessage());
                    return;
                }

                String extraJsonStr = verifyCodeJson.toString();
                // The empty second and third arguments leave the JSON string as the only carrier
                // of the code and the account.
                MSDKLogin.bind("Passport", "", "", extraJsonStr);

                // Fires once the bind call has been made. It does not wait for or report the
                // bind's outcome.
                if (listener != null) {
                    listener.onConfirmButtonClick();
                }
            }
        });

        mResendTextView = (TextView) mEnterVerifyCodeLayout.findViewById(R.id.msdk_bind_resend);
        String resendText = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_resend);
        mResendTextView.setText(resendText);
        mResendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSDKLog.d("resend verify code button clicked");
                String language = IT.getConfig(MSDKBindUI.MSDK_BIND_UI_LANG_TYPE_PARAM, "en_US");
                // Sends the same "Passport" channel, the same account and the same language config
                // as confirm. The literals 2 and 1 are passed through unchanged.
                MSDKAccount.requestVerifyCode("Passport", mEmailAccount, 2,
                        1, language, "", "");

                if (mResendTextView != null) {
                    // The running countdown is cancelled and restarted, so each tap resets the
                    // wait to the full time. Taps during the countdown are not blocked here.
                    MSDKCountDownTimer.getInstance().cancelTimer();
                    mTimer = MSDKCountDownTimer.getInstance();
                    mTimer.startTimer();
                }
            }
        });

        mTimer = MSDKCountDownTimer.getInstance();
        // The timer is a singleton with one static listener. The layout built last receives every
        // tick, and rebuilding this screen replaces the previous listener.
        mTimer.setMSDKCountDownTimerListener(new MSDKCountDownTimer.MSDKCountDownTimerListener() {
            @Override
            public void onTimerTick(long millisUntilFinished) {
                if (mResendTextView != null) {
                    // Shows whole seconds left. A tick at 59400 ms becomes "59".
                    mResendTextView.setText("" + millisUntilFinished / 1000);
                }
            }

            @Override
            public void onTimerFinish() {
                if (mResendTextView != null) {
                    // The label goes back to the localized "resend" text once the countdown ends.
                    String resendText = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_resend);
                    mResendTextView.setText(resendText);
                }
                // Clearing the field makes a later cancelTimer do nothing, because the countdown
                // has already ended.
                mTimer = null;
            }
        });
    }

    /**
     * Stops the shared countdown only while this layout still holds it, either from construction
     * or from a resend.
     */
    private void cancelTimer(){
        if(mTimer != null) {
            mTimer.cancelTimer();
            mTimer = null;
        }
    }
    public void destroyView(){
        // Runs before the references are cleared, while mTimer is still set. The listener stays
        // registered in the singleton, which is why its callbacks check mResendTextView for null.
        cancelTimer();

        mEmailAccount = null;
        mActivity = null;

        mEnterVerifyCodeTitleTextView = null;
        mEnterVerifyCodeViewStub = null;
        mEnterVerifyCodeLayout = null;
        mReceiveEmailChekbox = null;
        mNotGetCodeTextView = null;
        mReceiveEmailCheckBoxGroup = null;
        mVerifyCodeSentTextView = null;
        mConfirmButton =null;
        mResendTextView = null;
        mVerifyCodeView = null;
        mReceiveEmailTextView = null;
        mBindEnterVerifyCodeHomeLayout = null;
        mVerifyCodeNoticeTextView = null;
    }


    public void setEmailAccount(String accountStr){
        mEmailAccount = accountStr;
        if(mVerifyCodeSentTextView != null) {
            String verificationCodeSent = String.format(ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_verification_sent_notification), mEmailAccount);
            int color = mActivity.getResources().getColor(R.color.msdk_clickable_text_color_2d98d3);
            SpannableStringBuilder builder = new SpannableStringBuilder(verificationCodeSent);
            int colorStartIndex = verificationCodeSent.indexOf(String.valueOf(mEmailAccount));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the account also gets the
            // colour.
            builder.setSpan(colorSpan, colorStartIndex, colorStartIndex + mEmailAccount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mVerifyCodeSentTextView.setText(builder);
        }
    }

    public void setVisibility(int visible){
        // Unlike the other setters there is no null check, so it must not be called after
        // destroyView.
        mEnterVerifyCodeLayout.setVisibility(visible);
    }

    //设置背景主页布局是否显示
    public void showEnterVerifyCodeHome(int visibility){
        // The null check turns this into a no-op once destroyView has run. The same holds for the
        // setters below.
        if(mBindEnterVerifyCodeHomeLayout != null) {
            mBindEnterVerifyCodeHomeLayout.setVisibility(visibility);
        }
    }

    //设置"接收邮件"勾选区域是否显示
    public void setReceiveEmailGroupVisible(int visibility){
        if(mReceiveEmailCheckBoxGroup != null) {
            mReceiveEmailCheckBoxGroup.setVisibility(visibility);
        }
    }

    //设置验证码提示文字是否显示
    public void showVerifyCodeNotice(int visibility){
        if(mVerifyCodeNoticeTextView != null) {
            mVerifyCodeNoticeTextView.setVisibility(visibility);
        }
    }

    public void setVerifyCodeNoticeText(String notice){
        if(mVerifyCodeNoticeTextView != null) {
            // Replaces the localized notice set in the constructor, for example to show an error
            // for the code.
            mVerifyCodeNoticeTextView.setText(notice);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The only callback, sent after a confirm tap has issued the bind request.
     */
    public interface OnClickListener {
        void onConfirmButtonClick();
    }
}
