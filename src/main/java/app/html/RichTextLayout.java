package app.html;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;
import com.syrotro.gcloud.msdk.popup.richtext.MSDKHtmlView;
import com.syrotro.gcloud.msdk.popup.style.ButtonStyle;
import com.syrotro.gcloud.msdk.popup.style.ButtonStyleParser;

import app.popup.ResourceUtils;
import sdk.popup.PopupView;

/**
 * A rich-text popup: the HTML content, the buttons its native style names and a close button
 * when the window type lets the user skip. The negative button reports onShow, the positive one
 * onHide and the close button onClose, as RichTextDialogCallback reads them.
 */
public class RichTextLayout implements PopupView {
    public final View rootView;
    public final MSDKHtmlView contentView;
    public final View closeButton;
    public final LinearLayout buttonBar;
    public DialogListener listener;

    public RichTextLayout(Activity activity) {
        rootView = activity.getLayoutInflater().inflate(ResourceUtils.getLayoutId(activity, "msdkpopup_dialog_richtext_layout"), null);
        contentView = rootView.findViewById(ResourceUtils.getViewId(activity, "msdkpopup_richtext_content"));
        buttonBar = rootView.findViewById(ResourceUtils.getViewId(activity, "msdkpopup_richtext_buttons"));
        closeButton = rootView.findViewById(ResourceUtils.getViewId(activity, "msdkpopup_richtext_close"));
        closeButton.setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setContent(String html) {
        contentView.setHTML(html);
    }

    public void setStyle(MSDKPopupConfig.WindowType windowType, String nativeStyle) {
        closeButton.setVisibility(windowType == MSDKPopupConfig.WindowType.NO_SKIP ? View.GONE : View.VISIBLE);
        buttonBar.removeAllViews();
        for (ButtonStyle style : ButtonStyleParser.parseButtons(nativeStyle)) {
            Button button = new Button(rootView.getContext());
            button.setText(style.text);
            final boolean positive = style.type == ButtonStyle.ButtonType.POSITIVE;
            button.setOnClickListener(v -> {
                if (listener == null) return;
                if (positive) listener.onHide();
                else listener.onShow();
            });
            buttonBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public void prepareView() {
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
