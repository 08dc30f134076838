/*
 * Shows a consent dialog: a fixed notice sentence in which four character ranges are made
 * clickable, plus agree and decline buttons. Tapping a range dismisses the dialog and opens the
 * matching document in CommonWebViewFragment through SingletonUISwitcher. The buttons route to the
 * abstract onAgreed and onDeclined, which subclasses implement.
 */
package app.dialogs;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.view.ClickableColorSpan;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.gcloud.msdk.core.policy.MSDKPolicyHelper;
import com.tencent.qqxwandroid.R;

import app.backstack.SingletonUISwitcher;
import x6.CommonWebViewFragment;

public abstract class PrivacyPolicyDialog extends X5MsgTransmit.AlertMessage {
    public static final String URL_USER_AGREEMENT = "https://game.example/contract_software.shtml";
    public static final String TITLE_USER_AGREEMENT = "示例软件许可及服务协议";
    public static final String TITLE_PRIVACY_POLICY = "隐私保护指引";
    public static final String URL_CHILDREN_PRIVACY = "https://privacy.example/privacy-children.htm";
    public static final String TITLE_CHILDREN_PRIVACY = "儿童隐私保护指引";
    public static final String TITLE_THIRD_PARTY_LIST = "第三方信息共享清单";
    /**
     * These two addresses come from AppConstants when the class is initialized; the other two are
     * fixed strings.
     */
    public static final String URL_PRIVACY_POLICY = AppConstants.privacyRuleUrl;
    public static final String URL_THIRD_PARTY_LIST = AppConstants.rulePreviewUrl;
    public Context mContext;
    public TextView policyContentView;
    public TextView rejectButton;
    public TextView confirmButton;

    public PrivacyPolicyDialog(Context context) {
        super(null);
        mContext = context;
    }

    /**
     * The button handlers take the clicked view only to match the listener lambdas, and they
     * ignore it.
     */
    private void onConfirmClick(View v) {
        onAgreed();
    }

    private void onRejectClick(View v) {
        onDeclined();
    }

    /**
     * Logs the file name, reads the asset bytes through MSDKPolicyHelper and decodes them with the
     * platform default charset, which is UTF-8 on Android.
     */
    public final String readAssetText(Context context, String fileName) {
        LogUtils.logDebug("readFromHtml", "readFromHtml with filename: " + fileName);

        byte[] data = MSDKPolicyHelper.readFileFromAssets(context, fileName);

        return new String(data);
    }

    @Override
    public View getSelfContentView() {
        View contentView = View.inflate(mContext, R.layout.x5_alert_privacy, null);
        this.policyContentView = contentView.findViewById(R.id.policy_content_tv);
        this.confirmButton = contentView.findViewById(R.id.msdk_policy_confirm_btn);
        this.rejectButton = contentView.findViewById(R.id.msdk_policy_reject_btn);

        // The brand color and a transparent color are passed to each ClickableColorSpan for its
        // link styling.
        int tBrandColor = mContext.getResources().getColor(R.color.x5_main_bottom_text_select);
        int tTransparentColor = mContext.getResources().getColor(R.color.x5_transparent);

        SpannableStringBuilder tSpannableStringBuilder = new SpannableStringBuilder("在您使用我们（示例）服务前，请您务必审慎阅读、充分理解 示例软件许可及服务协议、隐私保护指引、第三方信息共享清单和儿童隐私保护指引 的各条款。同时，您应特别注意前述协议中免除或者限制我们责任的条款、对您权利进行限制的条款、约定争议解决方式和司法管辖的条款。如您已详细阅读并同意 示例软件许可及服务协议、隐私保护指引、第三方信息共享清单和儿童隐私保护指引 ，请点击 【同意】 开始使用我们的服务。");
        // Span bounds are fixed character offsets into the sentence above, with the start
        // inclusive and the end exclusive. Rewording any text before or inside a link means
        // recomputing all four ranges, or the links land on the wrong characters.
        tSpannableStringBuilder.setSpan(new ClickableColorSpan(mContext, tBrandColor, tTransparentColor) {
            @Override
            public void onSpanClicked() {
                openWebPage(URL_USER_AGREEMENT, TITLE_USER_AGREEMENT);
            }
        }, 28, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tSpannableStringBuilder.setSpan(new ClickableColorSpan(mContext, tBrandColor, tTransparentColor) {
            @Override
            public void onSpanClicked() {
                openWebPage(URL_PRIVACY_POLICY, TITLE_PRIVACY_POLICY);
            }
        }, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tSpannableStringBuilder.setSpan(new ClickableColorSpan(mContext, tBrandColor, tTransparentColor) {
            @Override
            public void onSpanClicked() {
                openWebPage(URL_THIRD_PARTY_LIST, TITLE_THIRD_PARTY_LIST);
            }
        }, 47, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tSpannableStringBuilder.setSpan(new ClickableColorSpan(mContext, tBrandColor, tTransparentColor) {
            @Override
            public void onSpanClicked() {
                openWebPage(URL_CHILDREN_PRIVACY, TITLE_CHILDREN_PRIVACY);
            }
        }, 57, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        policyContentView.setText(tSpannableStringBuilder);
        // Without LinkMovementMethod the TextView does not deliver taps to the clickable spans.
        policyContentView.setMovementMethod(LinkMovementMethod.getInstance());
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        rejectButton.setOnClickListener(view -> onRejectClick(view));

        return contentView;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public void openWebPage(String url, String title) {
        // The dialog is dismissed first. The URL and title are then stored as extras before
        // switchTo, so they are in place before the switch happens.
        X5AlertDialogManager.getInstance().dismissDialog();
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
    }

    public abstract void onDeclined();

    public abstract void onAgreed();

    @Override
    public boolean isShieldDissDialogClick() {
        return true;
    }
}
