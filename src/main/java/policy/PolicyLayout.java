/*
 * Builds the policy popup from a layout and view ids looked up by name, and routes its two buttons
 * to a listener that can be replaced. The caller fills in the HTML text and the button labels.
 * Through PopupView, prepareView detaches the root from any earlier parent, and onDestroy drops
 * the listener so later clicks do nothing.
 */
package policy;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;

import com.syrotro.gcloud.msdk.popup.richtext.MSDKHtmlView;
import com.syrotro.gcloud.msdk.popup.style.ButtonStyle;
import com.syrotro.gcloud.msdk.popup.style.ButtonStyleParser;

import app.popup.ResourceUtils;
import sdk.popup.PopupView;

/** The policy popup: its HTML text with an accept and a refuse button, named by the native style. */
public class PolicyLayout implements PopupView {
    public final View rootView;
    public final MSDKHtmlView contentView;
    public final Button acceptButton;
    public final Button cancelButton;
    public PolicyDialogListener listener;

    public PolicyLayout(Activity activity) {
        rootView = activity.getLayoutInflater().inflate(ResourceUtils.getLayoutId(activity, "msdkpopup_dialog_policy_layout"), null);
        contentView = rootView.findViewById(ResourceUtils.getViewId(activity, "msdkpopup_policy_content"));
        acceptButton = rootView.findViewById(ResourceUtils.getViewId(activity, "msdkpopup_policy_accept"));
        cancelButton = rootView.findViewById(ResourceUtils.getViewId(activity, "msdkpopup_policy_cancel"));
        // Each handler reads the listener field at click time, so setListener may come before or
        // after construction; while none is set, clicks are ignored.
        acceptButton.setOnClickListener(v -> {
            if (listener != null) listener.onAccept();
        });
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
    }

    public void setListener(PolicyDialogListener listener) {
        this.listener = listener;
    }

    public void setContent(String html) {
        contentView.setHTML(html);
    }

    public void setNativeStyle(String nativeStyle) {
        if (TextUtils.isEmpty(nativeStyle)) return;
        // A POSITIVE style labels the accept button and any other type labels the refuse button;
        // if several of one kind appear, the last text wins.
        for (ButtonStyle style : ButtonStyleParser.parseButtons(nativeStyle)) {
            (style.type == ButtonStyle.ButtonType.POSITIVE ? acceptButton : cancelButton).setText(style.text);
        }
    }

    @Override
    public void prepareView() {
        // A View may have only one parent, and addView throws if it already has one, so removing
        // the root first lets the host add the same view again.
        ViewParent parent = rootView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
