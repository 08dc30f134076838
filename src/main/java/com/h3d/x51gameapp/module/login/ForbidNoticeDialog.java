/*
 * Shows a ban notice alert and routes its two buttons to web pages. showBanDialog stores the
 * dismiss listener and any non-empty URL overrides in static fields, then builds an HTML body from
 * the content, reason, start time and end time. It hands that body, wrapped in this AlertMessage
 * subclass, to X5AlertDialogManager. The OK button opens the safe-center page and the cancel
 * button opens the ban-query page, both in CommonWebViewFragment. On dismiss, the stored listener
 * is notified.
 */
package com.h3d.x51gameapp.module.login;

import app.backstack.SingletonUISwitcher;
import x6.CommonWebViewFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.DateTimeUtil;
import com.h3d.x51app.framework.utils.TextFormatUtil;

import java.text.ParseException;

/**
 * 封禁提示弹框
 */
public class ForbidNoticeDialog extends X5MsgTransmit.AlertMessage {

    public static String safeCenterUrl = "https://safecenter.example/a20190225safemid/index.html";
    public static String banQueryUrl = "https://support.example/game/limit_criteria.html";
    public static CompletionListener alertDismissListener = null;

    public static void showBanDialog(String content, String reason, long startTime, long endTime, String linkBanQuery,String linkSafeCenter,CompletionListener listener) {
        alertDismissListener = listener;
        // A null or empty link keeps whatever URL the static field already holds, so an override
        // passed once stays in effect for later dialogs that pass none.
        safeCenterUrl = linkSafeCenter == null || linkSafeCenter.equals("") ?safeCenterUrl : linkSafeCenter;
        banQueryUrl = linkBanQuery == null || linkBanQuery.equals("") ? banQueryUrl : linkBanQuery;
        String html = buildBanHtml(content, reason, startTime, endTime);
        X5MsgTransmit.AlertMessage alertMessage = new ForbidNoticeDialog(html);
        alertMessage.setShowTitle(true);

        X5AlertDialogManager.getInstance().createDialogViewWithOptions(alertMessage, X5AlertDialogManager.AlertDialogType.Normal, true, true, true, false);
    }

    /**
     * 拼接封停提示的html内容
     */
    public static String buildBanHtml(String content, String reason, long startTime, long endTime) {
        // The four parts are joined with <br/> after each of the first three, giving four lines:
        // content in orange, then bold gray labels for reason, start time and end time.
        String banText = TextFormatUtil.wrapColorHtml("#f25525", content) + "<br/>";
        String reasonText = TextFormatUtil.wrapBold(TextFormatUtil.wrapColorHtml("#62627F", "封停原因 : ")) + reason + "<br/>";
        String startTimeText = TextFormatUtil.wrapBold(TextFormatUtil.wrapColorHtml("#62627F", "封停时间 : ")) + formatDate(startTime) + "<br/>";
        String endTimeText = TextFormatUtil.wrapBold(TextFormatUtil.wrapColorHtml("#62627F", "封停期限 : ")) + formatDateTime(endTime);
        return banText + reasonText + startTimeText + endTimeText;
    }

    public static String formatDate(long millis) {
        // The start time is passed to formatDurationDhm, while the end time goes through a
        // calendar pattern in formatDateTime.
        return DateTimeUtil.formatDurationDhm(millis);
    }

    public static String formatDateTime(long millis) {
        try {
            // If ParseException is thrown, the stack trace is printed and an empty string is
            // returned, so the end-time line shows only its label.
            return DateTimeUtil.formatMillis(millis, "yyyy年MM月dd日HH时mm分");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public final String okText = "安全中心";
    public final String cancelText = "封停查询";

    public ForbidNoticeDialog(String msg) {
        super(msg);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String okName() {
        return okText;
    }

    @Override
    public String cancelName() {
        return cancelText;
    }

    /**
     * The cancel-side button is labelled with cancelText and opens the ban-query page, not a plain
     * dismiss.
     */
    @Override
    public void cancelButton() {
        openBanQuery();
    }

    @Override
    public void clickOKButton() {
        openSafeCenter();
    }

    public final void openSafeCenter() {
        openWebView(okText, safeCenterUrl);
    }

    public final void openBanQuery() {
        openWebView(cancelText, banQueryUrl);
    }

    /**
     * Both extras are put on the switcher before switchTo, so they are already in place when
     * CommonWebViewFragment is switched to.
     */
    public final void openWebView(String title, String url) {
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
    }

    @Override
    public void onAlertDialogDismiss() {
        super.onAlertDialogDismiss();
        alertDismissListener.onFinished();
    }
}
