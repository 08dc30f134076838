/*
 * Runs an email-binding screen for the "Passport" channel. openBindUI reads the countdown length,
 * the terms and privacy URLs and the locale from the login params and the IT config, then builds
 * the view either as a full-screen dialog or added into the activity's content view. The email
 * page sends a canBind request when Next is clicked. Results then come back through
 * checkHandleInBindUI and checkHandleAccountRetInBindUI, which request a verify code, drive the
 * shared MSDKCountDownTimer and switch to the verify-code page or the success page. isBindUIOpen
 * gates both handlers, and destroyBindUIView tears the views down and clears their references so
 * the next openBindUI starts fresh.
 */
package com.tencent.gcloud.msdk.api.login.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.account.MSDKAccount;
import com.tencent.gcloud.msdk.api.account.MSDKAccountRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginParams;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.api.webview.MSDKWebView;
import com.tencent.gcloud.msdk.core.R;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds all bind-screen state between openBindUI and the later result callbacks. It
 * implements the verify-code layout's click listener so it can register itself on that layout.
 */
public class MSDKBindUI implements MSDKBindUIEnterVerifyCodeLayout.OnClickListener {

    /**
     * Config key for the language-type string sent with the verify-code and receive-email
     * requests; when it is not configured, "en_US" is used.
     */
    public static String MSDK_BIND_UI_LANG_TYPE_PARAM = "MSDK_BIND_UI_LANG_TYPE_PARAM";
    /**
     * Config key for the UI language; it is lowercased into currentLocale, and the exact raw value
     * "ar" also switches the container and the email field to right-to-left.
     */
    public static String MSDK_BIND_UI_LANGUAGE_ANDROID = "MSDK_BIND_UI_LANGUAGE_ANDROID";
    /**
     * Config key for the country; an empty value or "NONE" gives a language-only locale.
     */
    public static String MSDK_BIND_UI_COUNTRY_ANDROID = "MSDK_BIND_UI_COUNTRY_ANDROID";
    // 验证码长度
    public static String MSDK_BIND_UI_VERIFY_CODE_LENGTH = "MSDK_BIND_UI_VERIFY_CODE_LENGTH";
    // 隐私协议地址
    public static String MSDK_BIND_UI_TERMS_OF_SERVICES_URL = "MSDK_BIND_UI_TERMS_OF_SERVICES_URL";
    /**
     * Config key for the privacy URL; if either this URL or the terms URL is empty or "NONE", the
     * terms/policy checkbox group is hidden and the checkbox is not wired.
     */
    public static String MSDK_BIND_UI_PRIVACY_POLICY_URL = "MSDK_BIND_UI_PRIVACY_POLICY_URL";
    /**
     * Account type put into the canBind JSON and passed to both MSDKAccount requests.
     */
    public final static int MSDK_PASSPORT_ACCOUNT_TYPE = 1;
    /**
     * Code type passed to requestVerifyCode.
     */
    public final static int MSDK_LOGIN_WITH_CODE_TYPE = 2;

    /**
     * Compared against the raw, not lowercased, config language, so only exactly "ar" turns on
     * right-to-left layout.
     */
    public final static String MSDK_BINDUI_ARABIC_LANGUAGE = "ar";

    // 渠道信息.
    public final static String MSDK_BIND_UI_CHANNEL = "Passport";

    /**
     * Key read from params.extraJson; it overrides the 60 default countdown unless IT.getJsonInt
     * returns -1.
     */
    public final static String MSDK_BIND_UI_COUNT_DOWN_TIME = "countDownTime";
    public final static String MSDK_BIND_UI_IS_UE4_ENGINE = "isUE4Engine";

    /**
     * Set true in initBindUIView and false on close or destroy; while it is false, both check
     * methods return false without touching any view.
     */
    private boolean isBindUIOpen = false;
    /**
     * Sequence id from openBindUI, sent back with the user-closed result.
     */
    private String mSeqId;
    /**
     * Selects how the container is hosted; initBindUIView and destroyBindUIView must see the same
     * value so the view is removed the way it was added.
     */
    private boolean isUE4Engine = true;

    /**
     * Only created on the UE4 branch; it is dismissed and nulled in destroyBindUIView.
     */
    private MSDKBindUIDialog mBindUIContainerDialog;

    /**
     * On the non-UE4 branch, the view that was added to mParentLayout and must be removed from it
     * on destroy.
     */
    private ViewGroup mCurrentView;
    /**
     * Found from the activity's android.R.id.content only on the non-UE4 branch, and only if it is
     * still null.
     */
    private ViewGroup mParentLayout;

    private ViewGroup mBindUIContainerLayout;
    private ViewGroup mBindUIEnterEmailLayout;
    private ViewGroup mBindUISuccessLayout;
    /**
     * Hidden (INVISIBLE) when the terms and privacy URLs are not both configured.
     */
    private ViewGroup mTermsPolicyCheckGroup;

    // 上下文环境.
    private Activity mActivity;

    // 页面上的控件：
    private TextView mEmailTitleTextView;           // 邮箱标题
    private TextView mSuccessTextView;              // 绑定成功的提示
    private TextView mTermsAndPolicyTextView;
    private EditText mEmailEditText;                // 邮箱输入框
    private Button mNextButton;                     // 下一步按钮
    private RelativeLayout mCloseButton;            // Close按钮
    private RelativeLayout mBackButton;             // Back按钮
    private TextView mNoticeTextView;               // 提示信息
    /**
     * Looked up only when shouldShowCheckboxGroup is true; otherwise it stays null, and the text
     * watcher reads it only on the checkbox branch.
     */
    private CheckBox mPolicyCheckBox;               // 同意的checkbox

    private String termsUrl = "";     // 服务相应条件
    private String privacyUrl = "";   // 隐私政策地址

    /**
     * Computed in openBindUI; true only when both URLs are set and neither is "NONE". It decides
     * whether Next also needs the checkbox ticked.
     */
    private boolean shouldShowCheckboxGroup;

    /**
     * Email submitted by the latest Next click. destroyBindUIView does not clear it, so a later
     * Next click is compared against it.
     */
    private String mEmailAccount;                   // Email账号
    /**
     * True when Next submits the same non-empty email as the previous Next click; in that case a
     * countdown that is still running is not restarted and no new code is requested.
     */
    private boolean mSameEmail;
    /**
     * Set from the isReceiveEmail flag of result 1317; when true, the verify-code page hides its
     * receive-email group.
     */
    private boolean mIsAlreadyReceiveEmail;         // 是否已经收到了邮件
    /**
     * Countdown length, 60 unless extraJson overrides it; also the starting value for a new
     * verify-code layout when the timer is stopped.
     */
    private int mCountDownTime;                     // 记录倒计时的时长

    // 处理Email界面的类.
    private MSDKBindUIEnterVerifyCodeLayout mBindUIEnterVerifyCodeLayout;

    // Language
    private Locale currentLocale = null;

    /**
     * initBindUIView overwrites this with MSDKPlatform.getActivityCur() each time the screen
     * opens.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Resets isUE4Engine and the countdown on every open, then resolves config before building the
     * view. For example, extraJson {"countDownTime":30} gives mCountDownTime 30.
     */
    public void openBindUI(String seqID, MSDKLoginParams params) {
        MSDKLog.d("openBindUI invoked");
        mSeqId = seqID;
        isUE4Engine = true;
        mCountDownTime = 60;
        if (null != params) {
            // Only a non-empty extraJson is parsed; a -1 from IT.getJsonInt is treated as "not
            // set" and keeps 60.
            if (params.extraJson.length() > 0) {
                int countDownTime = IT.getJsonInt(params.extraJson, MSDK_BIND_UI_COUNT_DOWN_TIME);
                if (-1 != countDownTime) {
                    mCountDownTime = countDownTime;
                }
            }
        }
        // Pushed into the timer class before any timer start, so a timer started later from
        // checkHandleInBindUI runs for this length.
        MSDKCountDownTimer.setCountDownTime(mCountDownTime);

        // 设置绑定界面的URL.
        termsUrl = IT.getConfig(MSDK_BIND_UI_TERMS_OF_SERVICES_URL, "");
        privacyUrl = IT.getConfig(MSDK_BIND_UI_PRIVACY_POLICY_URL, "");

        // Starts true and is cleared if either URL is missing, so both must be configured.
        shouldShowCheckboxGroup = true;
        if ("NONE".equals(termsUrl) || "".equals(termsUrl)) {
            shouldShowCheckboxGroup = false;
        }

        if ("NONE".equals(privacyUrl) || "".equals(privacyUrl)) {
            shouldShowCheckboxGroup = false;
        }

        // The country defaults to "NONE", so when it is not configured the language-only branch
        // below is taken.
        String configLanguage = IT.getConfig(MSDK_BIND_UI_LANGUAGE_ANDROID, "");
        String configCountry = IT.getConfig(MSDK_BIND_UI_COUNTRY_ANDROID, "NONE");
        // 目前只处理语言与国家信息的配置：注意IT配置顺序.
        if (!configLanguage.isEmpty()) {
            MSDKLog.d("[ " + seqID + " ]   is " + configLanguage);
            // For example, language "PT" with country "BR" gives Locale("pt","br"), while country
            // "NONE" gives Locale("pt"). An empty language falls back to the device default
            // locale.
            if (!configCountry.isEmpty() && !configCountry.equals("NONE")) {
                currentLocale = new Locale(configLanguage.toLowerCase(),
                        configCountry.toLowerCase());
            } else {
                currentLocale = new Locale(configLanguage.toLowerCase());
            }
        } else {
            currentLocale = Locale.getDefault();//otherwise use the default locale
        }

        // Must run after currentLocale and shouldShowCheckboxGroup are set, because the view setup
        // reads both.
        initBindUIView();
    }

    /**
     * Takes the current activity, marks the screen open, and inflates the container only if it is
     * null. It then hosts the container and wires every control with strings localized through
     * currentLocale.
     */
    private void initBindUIView() {
        MSDKLog.d("initLoginUIView invoked");

        setActivity(MSDKPlatform.getActivityCur());
        isBindUIOpen = true;

        LayoutInflater layoutInflater = null;
        if (!isUE4Engine) {
            MSDKLog.d("initBindUIView - Unity implementation");
            // Container layout, that all no-top layout add to here, make easy add/remove, zOrder
            layoutInflater = LayoutInflater.from(mActivity);    // for unity
            if (null == mParentLayout) {
                mParentLayout = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            }
        } else {
            MSDKLog.d("initBindUIView - UE4 implementation");
            layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // for ue4
        }

        // After destroyBindUIView the container is null, so each reopen inflates a fresh layout.
        if (null == mBindUIContainerLayout) {
            mBindUIContainerLayout = (ViewGroup) layoutInflater.inflate(R.layout.msdk_bind_ui_container, null, false);
            String configLanguage = IT.getConfig(MSDK_BIND_UI_LANGUAGE_ANDROID, "");
            if (!configLanguage.isEmpty() && configLanguage.equals(MSDK_BINDUI_ARABIC_LANGUAGE)) {
                mBindUIContainerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }

        if (!isUE4Engine) {
            MSDKLog.d("initBindUIView - Unity implementation");
            mCurrentView = mBindUIContainerLayout;
            mParentLayout.addView(mCurrentView);

            mBindUIContainerLayout.setVisibility(View.VISIBLE);
        } else {
            MSDKLog.d("initBindUIView - UE4 implementation");

            // for UE4Engine
            mBindUIContainerDialog = new MSDKBindUIDialog(mActivity, R.style.DialogTransparentFullScreen);
            mBindUIContainerDialog.setCancelable(false);
            mBindUIContainerDialog.setContentView(mBindUIContainerLayout);
            mBindUIContainerDialog.show();
            mBindUIContainerDialog.getWindow().setDimAmount(0);
        }

        // 邮箱输入位置的标题
        mEmailTitleTextView = (TextView) mBindUIContainerLayout.findViewById(R.id.msdk_bind_email_title);
        String emailTitleText = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_enter_your_email);
        mEmailTitleTextView.setText(emailTitleText);

        // Email输入框
        mEmailEditText = (EditText) mBindUIContainerLayout.findViewById(R.id.msdk_bind_email_input_edittext);
        // 判断当前语言是否为阿拉伯语.
        String configLanguage = IT.getConfig(MSDK_BIND_UI_LANGUAGE_ANDROID, "");
        if (!configLanguage.isEmpty() && configLanguage.equals(MSDK_BINDUI_ARABIC_LANGUAGE)) {
            mEmailEditText.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        // 禁用全屏输入法编辑界面
        mEmailEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // 判断当前文字是否为空，刷新字体与下一步按钮状态
        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows italic text while the field is empty and normal text at an explicit size
                // once there is input. It then recomputes whether Next is enabled after every
                // edit.
                if (mEmailEditText != null) {
                    String content = mEmailEditText.getText().toString();
                    if (content == null || content.isEmpty()) {
                        mEmailEditText.setTypeface(null, Typeface.ITALIC);
                    } else {
                        mEmailEditText.setTypeface(null, Typeface.NORMAL);
                        // 显式设置文字大小
                        mEmailEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.msdk_bind_ui_text_size_17_5));
                    }
                }
                // With the checkbox group, Next needs both text and a ticked box; without it, text
                // alone is enough. For example, typing "a" with the box unticked leaves Next
                // disabled until the box is ticked.
                if (shouldShowCheckboxGroup) {
                    // 需要隐私协议的打勾还得确保checkbox打勾了才能跳转.
                    if (mEmailEditText.getText().length() > 0 && mPolicyCheckBox.isChecked()) {
                        mNextButton.setEnabled(true);
                    } else {
                        mNextButton.setEnabled(false);
                    }
                } else {
                    if (mEmailEditText.getText().length() > 0) {
                        mNextButton.setEnabled(true);
                    } else {
                        mNextButton.setEnabled(false);
                    }
                }

            }
        });

        // Email 提示信息
        mNoticeTextView = (TextView) mBindUIContainerLayout.findViewById(R.id.msdk_bind_email_notice_textview);
        String noticetext = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_please_enter_valid_email);
        mNoticeTextView.setText(noticetext);

        // Enter Email页面
        mBindUIEnterEmailLayout = (ViewGroup) mBindUIContainerLayout.findViewById(R.id.layout_msdk_bind_ui_enter_email);

        // Success Layout.
        mBindUISuccessLayout = (ViewGroup) mBindUIContainerLayout.findViewById(R.id.msdk_bindui_success_layout);
        mSuccessTextView = (TextView) mBindUISuccessLayout.findViewById(R.id.msdk_bind_ui_success_textview);
        String successTextView = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_you_are_all_set);
        mSuccessTextView.setText(successTextView);

        // Terms的Policy Layout
        mTermsPolicyCheckGroup = (ViewGroup) mBindUIContainerLayout.findViewById(R.id.msdk_bind_email_check_group);

        // The localized format string receives both link labels. Each label is then located with
        // indexOf in the formatted text, which finds its first occurrence, and gets a clickable
        // span and a colored span over the same range.
        if (shouldShowCheckboxGroup) {
            mTermsAndPolicyTextView = (TextView) mBindUIContainerLayout.findViewById(R.id.msdk_bind_ui_terms_and_policy_text);
            // 目前只支持一初始化就显示的.
            String aboveText = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_and);
            String button1Text = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_terms_of_service);
            String button2Text = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_privacy_policy);
            String text = String.format(aboveText, button1Text, button2Text);
            // The blue color is resolved once and captured by both colored spans below.
            final int colorTextBlue = mActivity.getResources().getColor(R.color.msdk_clickable_text_color_2d98d3);

            int termsStartIndex = text.indexOf(button1Text);
            int privacyStartIndex = text.indexOf(button2Text);

            SpannableStringBuilder ssb1 = new SpannableStringBuilder(text);

            // Opens termsUrl in MSDKWebView with the flags shown; privacyUrl is opened the same
            // way below, but only if it is not empty.
            ClickableSpan termsClickspan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    MSDKLog.d("## terms is clicked");
                    MSDKWebView.openUrl(termsUrl, 1, false, true, "", false);
                }
            };

            ClickableSpan policyClickspan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    MSDKLog.d("## policy is clicked");
                    if(!privacyUrl.isEmpty()){
                        MSDKWebView.openUrl(privacyUrl, 1, false, true, "", false);
                    }
                }
            };

            ssb1.setSpan(termsClickspan, termsStartIndex, termsStartIndex + button1Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb1.setSpan(policyClickspan, privacyStartIndex, privacyStartIndex + button2Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Overrides updateDrawState to set only the text color, so each label is painted in
            // the blue resolved above.
            ssb1.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(colorTextBlue);
                }
            }, termsStartIndex, termsStartIndex + button1Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb1.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(colorTextBlue);
                }
            }, privacyStartIndex, privacyStartIndex + button2Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //注意Link Text和点击Click事件共存，必须调用如下方法，否则点击Click无效
            mTermsAndPolicyTextView.setText(ssb1);
            mTermsAndPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance()); //可响应点击事件的关键

            mPolicyCheckBox = (CheckBox) mBindUIContainerLayout.findViewById(R.id.msdk_bind_ui_send_email_notice_checkbox);
            // Applies the same rule as the text watcher, so whichever of the text or the checkbox
            // changes last decides whether Next is enabled.
            mPolicyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mEmailEditText.getText().length() > 0 && isChecked) {
                        mNextButton.setEnabled(true);
                    } else {
                        mNextButton.setEnabled(false);
                    }
                }
            });

        } else {
            MSDKLog.d("MSDK_BIND_UI_TERMS_OF_SERVICES_URL and MSDK_BIND_UI_PRIVACY_POLICY_URL not config, will not show terms and privacy");
            // INVISIBLE rather than GONE, so the group keeps its space in the layout.
            mTermsPolicyCheckGroup.setVisibility(View.INVISIBLE);
        }

////////////////////////////////////////////////////////////////////////////////////////////////////
        // 返回前一个界面的按钮
        mBackButton = (RelativeLayout) mBindUIContainerLayout.findViewById(R.id.msdk_bind_ui_back);
        // Returns from the verify-code page to the email page. The verify-code layout is used
        // without a null check because Back only becomes visible in the 1317 handler, after that
        // layout exists.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindUIEnterVerifyCodeLayout.showVerifyCodeNotice(View.INVISIBLE);
                mBindUIEnterVerifyCodeLayout.setVisibility(View.INVISIBLE);

                // 显示邮箱输入页面，back button设置为不可见
                mBindUIEnterEmailLayout.setVisibility(View.VISIBLE);
                mBackButton.setVisibility(View.INVISIBLE);
            }
        });

        // 关闭当前界面
        mCloseButton = (RelativeLayout) mBindUIContainerLayout.findViewById(R.id.msdk_bind_ui_close);
        // Reports the user-closed MSDKLoginRet through IT.onPluginRetCallback with the saved
        // mSeqId, marks the screen closed, then tears everything down.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSDKLog.d("MSDKLoginUI - close button clicked");
                MSDKLoginRet loginRet = new MSDKLoginRet(127, 2, 2, "the bind ui is closed by user.");
                IT.onPluginRetCallback(101, loginRet, mSeqId);
                mBindUIContainerLayout.setVisibility(View.GONE);
                // 更新BindUI状态
                isBindUIOpen = false;
                destroyBindUIView();
            }
        });

        // 开启下一步的界面
        mNextButton = (Button) mBindUIContainerLayout.findViewById(R.id.msdk_bind_ui_email_next_button);
        String ng = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_button_next);
        mNextButton.setText(ng);
        // The previous email is saved before the field is read again, so mSameEmail compares two
        // consecutive submissions. For example, submitting the same address twice gives false and
        // then true. A valid email goes to MSDKLogin.canBind; an invalid one shows the notice.
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempEmail = mEmailAccount;

                mEmailAccount = mEmailEditText.getText().toString();
                if (!IT.isEmpty(tempEmail) && tempEmail.equals(mEmailAccount)) {
                    mSameEmail = true;
                } else {
                    mSameEmail = false;
                }
                if (MSDKLoginUIUtils.isValidEmail(mEmailAccount)) {
                    // 验证邮箱是否可以进行绑定操作
                    JSONObject canBindRequestContent = new JSONObject();

                    try {
                        canBindRequestContent.put("accountType", MSDK_PASSPORT_ACCOUNT_TYPE);
                        canBindRequestContent.put("account", mEmailAccount);
                    } catch (JSONException e) {
                        // A JSON error is only printed, and the request is still sent with
                        // whatever fields were put.
                        e.printStackTrace();
                    }
                    MSDKLogin.canBind(MSDK_BIND_UI_CHANNEL, canBindRequestContent.toString(), "");
                } else {
                    String noticetext = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_please_enter_valid_email);
                    mNoticeTextView.setText(noticetext);
                    mNoticeTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the keyboard, removes or dismisses the container depending on isUE4Engine, then nulls
     * the view references so the next open rebuilds them. mEmailAccount, mBackButton and
     * mBindUIEnterEmailLayout are not cleared here.
     */
    private void destroyBindUIView() {
        if (null != mActivity) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        if (!isUE4Engine) {
            MSDKLog.d("destroyBindUIView - Unity implementation");
            if (null != mParentLayout) {
                mParentLayout.removeView(mCurrentView);
            }

            if (null != mCurrentView) {
                mCurrentView.removeAllViews();
            }
        } else {
            MSDKLog.d("destroyBindUIView - UE4 implementation");
            if (null != mBindUIContainerDialog) {
                mBindUIContainerDialog.dismiss();
            }
        }

        if (!isUE4Engine) {
            MSDKLog.d("destroyBindUIView - Unity implementation");
            mCurrentView = null;
            mParentLayout = null;
        } else {
            MSDKLog.d("destroyBindUIView - UE4 implementation");
            mBindUIContainerDialog = null;
        }

        // The verify-code layout is told to destroy its view before its reference is dropped.
        if (null != mBindUIEnterVerifyCodeLayout) {
            mBindUIEnterVerifyCodeLayout.destroyView();
        }

        // 页面上的控件：
        mCloseButton = null;                    // Close按钮
        mBindUIContainerLayout = null;
        mNextButton = null;                     // 下一步按钮
        mEmailEditText = null;                  // 邮箱输入框
        mNoticeTextView = null;                 // 提示信息
        mBindUIEnterVerifyCodeLayout = null;    // 处理Email界面的类.
        mSuccessTextView = null;
        mBindUISuccessLayout = null;
        mEmailTitleTextView = null;
        mSameEmail = false;

        // With the flag cleared, any result that arrives later is ignored by both check methods.
        isBindUIOpen = false;
    }

    /**
     * Returns true when the open bind screen has handled the login result. It returns false when
     * the screen is closed or after a bind success (113 with retCode 0). Any other methodNameID
     * while the screen is open returns true without any action.
     */
    public boolean checkHandleInBindUI(MSDKLoginRet loginRet, String seqID) {
        // 验证是否需要在绑定界面处理.
        boolean bNeedHandleInBindUI = false;
        MSDKLog.d("[ " + seqID + " ] checkHandleInBindUI invoked, loginRet: " + loginRet);
        // Step 1.判断绑定界面是否已经打开.
        if (!isBindUIOpen) {
            MSDKLog.d("[ " + seqID + " ] bind ui is not opened, no need to hanle in ui");
            return bNeedHandleInBindUI;
        }

        bNeedHandleInBindUI = true;
        switch (loginRet.methodNameID) {
            case 128: {
                if (0 == loginRet.retCode) {
                    boolean canBind = false;
                    boolean isRegister = false;
                    try {
                        // If parsing fails or "canBind" is missing, canBind stays false and the
                        // account-exists notice is shown. Because canBind is read first, a missing
                        // "isRegister" alone does not change the branch.
                        JSONObject extraJson = new JSONObject(loginRet.extraJson);
                        canBind = extraJson.getBoolean("canBind");
                        isRegister = extraJson.getBoolean("isRegister");
                    } catch (JSONException e) {
                        MSDKLog.e("[ " + loginRet.seqID + " ] parse json error: " + e.getMessage());
                    }
                    if (canBind) {
                        MSDKLog.d("account not exists, continue send verify code and get receive email tag");
                        String configLangTypeParam = IT.getConfig(MSDK_BIND_UI_LANG_TYPE_PARAM, "en_US");
                        // 获取是否是第一次邮件接收的标志
                        MSDKAccount.getReceiveEmail(MSDK_BIND_UI_CHANNEL, mEmailAccount, MSDK_PASSPORT_ACCOUNT_TYPE, configLangTypeParam, "", "");
                        // Same email with the timer running sends nothing, so the countdown keeps
                        // going; same email with the timer stopped sends a code and starts the
                        // timer. A different email cancels a running timer, then always sends a
                        // code and restarts the timer.
                        int state = MSDKCountDownTimer.getInstance().getTimerState();
                        if (mSameEmail) {
                            if (state == MSDKCountDownTimer.STOP) {
                                MSDKAccount.requestVerifyCode(MSDK_BIND_UI_CHANNEL, mEmailAccount, MSDK_LOGIN_WITH_CODE_TYPE, MSDK_PASSPORT_ACCOUNT_TYPE, configLangTypeParam, "", "");
                                MSDKCountDownTimer.getInstance().startTimer();
                            }
                        } else {
                            if (state == MSDKCountDownTimer.RUNNING) {
                                MSDKCountDownTimer.getInstance().cancelTimer();
                            }
                            MSDKAccount.requestVerifyCode(MSDK_BIND_UI_CHANNEL, mEmailAccount, MSDK_LOGIN_WITH_CODE_TYPE, MSDK_PASSPORT_ACCOUNT_TYPE, configLangTypeParam, "", "");
                            MSDKCountDownTimer.getInstance().startTimer();
                        }
                    } else {
                        MSDKLog.d("account exists and registered");
                        String accountExists = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_account_exists);
                        mNoticeTextView.setText(accountExists);
                        mNoticeTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    MSDKLog.d("check register status error: " + loginRet.retCode + " message: " + loginRet.retMsg);
                    mNoticeTextView.setText(loginRet.retMsg);
                    mNoticeTextView.setVisibility(View.VISIBLE);
                }
            }
            break;
            // A successful bind hides Back and Close, shows the success layout and hides the
            // verify-code page. It returns false so the caller keeps processing the result, and
            // closes the screen 3 seconds later.
            case 113: {
                if (0 == loginRet.retCode) {
                    // 绑定成功后交由外部继续处理.
                    bNeedHandleInBindUI = false;
                    // 隐藏Back按钮与Close按钮
                    if (null != mBackButton) {
                        mBackButton.setVisibility(View.GONE);
                    }
                    if (null != mCloseButton) {
                        mCloseButton.setVisibility(View.GONE);
                    }
                    if (null != mBindUISuccessLayout) {
                        mBindUISuccessLayout.setVisibility(View.VISIBLE);
                    }
                    if(null != mBindUIEnterVerifyCodeLayout){
                        mBindUIEnterVerifyCodeLayout.showEnterVerifyCodeHome(View.INVISIBLE);
                    }

                    // 3秒后关闭绑定界面
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                             return;
                        }
                        @Override
                        public void onFinish() {
                            // 绑定成功
                            destroyBindUIView();
                        }
                    }.start();

                } else {
                    // 显示信息文本，来自可能的输入无效Code提示，或者Client逻辑提示.
                    MSDKLog.d("bind failed with msg " + loginRet.thirdCode + ", " + loginRet.thirdMsg);
                    // 错误码为 无效验证码.
                    if (2114 == loginRet.thirdCode) {
                        String errorCodeNoticetext = ResourceUtil.getLocaleStringResource(mActivity, currentLocale, R.string.msdk_bind_enter_valid_verification_code);
                        mBindUIEnterVerifyCodeLayout.setVerifyCodeNoticeText(errorCodeNoticetext);
                    } else {
                        mBindUIEnterVerifyCodeLayout.setVerifyCodeNoticeText(loginRet.retMsg);
                    }
                    // 错误码放出来告知客户端
                    mBindUIEnterVerifyCodeLayout.showVerifyCodeNotice(0);
                }
            }
            break;
        }
        return bNeedHandleInBindUI;
    }

    /**
     * Handles only methodNameID 1317 while the screen is open; any other id returns true with no
     * action. It records whether the email was already received, with a failure counting as not
     * received, then moves from the email page to the verify-code page.
     */
    public boolean checkHandleAccountRetInBindUI(MSDKAccountRet accountRet, String seqID) {
        // 验证是否需要在绑定界面处理.
        boolean bNeedHandleInBindUI = false;
        MSDKLog.d("[ " + seqID + " ] checkHandleAccountRetInBindUI invoked, accountRet: " + accountRet);
        // Step 1.判断绑定界面是否已经打开.
        if (!isBindUIOpen) {
            MSDKLog.d("[ " + seqID + " ] bind ui is not opened, no need to hanle in ui");
            return bNeedHandleInBindUI;
        }
        bNeedHandleInBindUI = true;
        switch (accountRet.methodNameID) {
            case 1317: {
                if (0 == accountRet.retCode) {
                    if (1 == accountRet.isReceiveEmail)
                    {
                        mIsAlreadyReceiveEmail = true;
                    } else {
                        mIsAlreadyReceiveEmail = false;
                    }
                } else {
                    MSDKLog.d("check register status error: " + accountRet.retCode + " message: " + accountRet.retMsg);
                    mIsAlreadyReceiveEmail = false;
                }

                // Send Verify Code & get receive email tag.
                // go to enter verify code page.
                MSDKLog.d("[ " + seqID + " ] send verify code success, go to enter verify code page");

                if (null != mNoticeTextView) {
                    mNoticeTextView.setVisibility(View.INVISIBLE);
                }

                // back button设置为可见
                if (null != mBackButton) {
                    mBackButton.setVisibility(View.VISIBLE);
                }

                if (null != mBindUIEnterEmailLayout) {
                    mBindUIEnterEmailLayout.setVisibility(View.INVISIBLE);
                }
                // When the timer is running, the new layout starts from the time left on it;
                // otherwise it starts from mCountDownTime. For example, a stopped timer with the
                // default gives 60. Later 1317 results reuse the existing layout and only update
                // the email and visibility.
                if (null == mBindUIEnterVerifyCodeLayout) {
                    ViewStub stub = (ViewStub) mBindUIContainerLayout.findViewById(R.id.layout_msdk_bind_ui_enter_verify_code);

                    int timerState = MSDKCountDownTimer.getInstance().getTimerState();
                    int sleepTime = mCountDownTime;
                    if (timerState == MSDKCountDownTimer.RUNNING) {
                        // 如果定时器正在工作，则直接获取定时器工作剩余的时间
                        sleepTime = MSDKCountDownTimer.getInstance().getTimerRemain();
                    }
                    mBindUIEnterVerifyCodeLayout = new MSDKBindUIEnterVerifyCodeLayout(mActivity, stub, sleepTime, mEmailAccount, currentLocale);
                }
                mBindUIEnterVerifyCodeLayout.setEmailAccount(mEmailAccount);
                mBindUIEnterVerifyCodeLayout.setVisibility(View.VISIBLE);
                if (mIsAlreadyReceiveEmail) {
                    mBindUIEnterVerifyCodeLayout.setReceiveEmailGroupVisible(View.INVISIBLE);
                } else {
                    mBindUIEnterVerifyCodeLayout.setReceiveEmailGroupVisible(View.VISIBLE);
                }
                // Registered again on every 1317 result; the callback body in this class is empty.
                mBindUIEnterVerifyCodeLayout.setListener(this);

            }
            break;
        }
        return bNeedHandleInBindUI;
    }

    /**
     * Required by MSDKBindUIEnterVerifyCodeLayout.OnClickListener; the body is empty, so a confirm
     * click causes no action in this class.
     */
    @Override
    public void onConfirmButtonClick() {
    }

}
