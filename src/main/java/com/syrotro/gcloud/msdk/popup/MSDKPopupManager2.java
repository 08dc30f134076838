/*
 * Decides whether each popup config may be shown, then displays the configs one by one in a shared
 * dialog fragment. showAll first builds, on the UI thread, at most one policy, web and rich-text
 * layout for the accepted configs. It then calls showSingle for each config on the calling thread.
 * showSingle checks eligibility, may query the server, and picks one of four show methods. Each
 * show method posts a task to the UI thread and blocks on a CountDownLatch until that task's
 * listener reports a result. The volatile userCancelled flag, set by a CANCEL event, stops the
 * remaining configs from being shown.
 */
package com.syrotro.gcloud.msdk.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.syrotro.gcloud.msdk.popup.IMSDKPopupWindowCallback.Action;
import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;
import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig.Frequency;
import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig.SceneType;
import com.syrotro.gcloud.msdk.popup.network.PopupHttpClient;
import com.syrotro.gcloud.msdk.popup.utils.MSDKCryptUtils;
import com.syrotro.gcloud.msdk.popup.webview.MSDKWebLayout;

import policy.PolicyLayout;

import model.PopupData;
import model.PopupInfo;

import sdk.popup.InstallIdManager;
import sdk.popup.PopupDialogFragment;
import sdk.popup.PopupView;

import app.html.RichTextLayout;

import app.popup.FileUtils2;
import app.popup.Logger2;
import app.popup.Md5Utils;
import app.popup.ResourceUtils;
import app.popup.SpUtils;
import app.popup.TimeUtils;
import app.popup.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class MSDKPopupManager2 {
    public static final String DIALOG_FRAGMENT_TAG = "msdk_dialog_fragment";
    public static final String POLICY_DIALOG_BG = "msdk_policy_dialog_bg";
    /**
     * Color.parseColor reads this as #AARRGGBB, giving white at 0xCC alpha as the background
     * behind non-policy popups.
     */
    public static final String DIALOG_BG_COLOR = "#CCFFFFFF";

    /**
     * Only the application context is kept, so the manager holds no Activity; it backs the
     * once-only preference lookup in shouldShow.
     */
    public final Context appContext;
    /**
     * These three layouts are rebuilt at the start of every showAll and shared by all popups of
     * their type in that batch; the dialog tasks reach them through the static accessors below.
     */
    public PolicyLayout policyLayout;
    public RichTextLayout richTextLayout;
    public MSDKWebLayout webLayout;

    /**
     * Written by callbacks on the UI thread and read by the showAll loop on the calling thread,
     * hence volatile.
     */
    public volatile boolean userCancelled = false;

    public MSDKPopupManager2(Context context) {
        appContext = context.getApplicationContext();
    }

    public static RichTextLayout getRichTextLayout(MSDKPopupManager2 manager) {
        return manager.richTextLayout;
    }

    /**
     * Each setter returns the value it just stored, so a caller can assign and use it in one
     * expression.
     */
    public static RichTextLayout setRichTextLayout(MSDKPopupManager2 manager, RichTextLayout layout) {
        manager.richTextLayout = layout;
        return layout;
    }

    public static MSDKWebLayout getWebLayout(MSDKPopupManager2 manager) {
        return manager.webLayout;
    }

    public static MSDKWebLayout setWebLayout(MSDKPopupManager2 manager, MSDKWebLayout layout) {
        manager.webLayout = layout;
        return layout;
    }

    public static PolicyLayout getPolicyLayout(MSDKPopupManager2 manager) {
        return manager.policyLayout;
    }

    public static PolicyLayout setPolicyLayout(MSDKPopupManager2 manager, PolicyLayout layout) {
        manager.policyLayout = layout;
        return layout;
    }

    public static boolean isUserCancelled(MSDKPopupManager2 manager) {
        return manager.userCancelled;
    }

    public static boolean setUserCancelled(MSDKPopupManager2 manager, boolean cancelled) {
        manager.userCancelled = cancelled;
        return cancelled;
    }

    /**
     * Static bridges that let the task and callback classes reach showDialogFragment and
     * handleAction.
     */
    public static void invokeShowDialog(MSDKPopupManager2 manager, Activity activity, PopupView view, MSDKPopupConfig config) {
        manager.showDialogFragment(activity, view, config);
    }

    public static void invokeHandleAction(MSDKPopupManager2 manager, MSDKPopupConfig config, Action action, String message) {
        manager.handleAction(config, action, message);
    }

    /**
     * Returns true only if the config is verified, lists the current install platform and lies
     * inside its time window. Unless forced, a ONCE config must also not have been accepted
     * before.
     */
    public boolean shouldShow(MSDKPopupConfig config, boolean isForce) {
        if (config == null || !config.isVerified()) {
            return false;
        }

        int platform = InstallIdManager.getInstance().platform;
        if (!UrlUtils.matchesIntList(config.validPlatform, platform)) {
            return false;
        }

        // Both times are compared in seconds, and a bound of 0 or less means no limit. Example:
        // validTime 1000 and expireTime 2000 reject a current time of 999 or 2001 but allow 1500.
        long currentTime = TimeUtils.getCurrentTime() / 1000;
        if (config.validTime > 0 && currentTime < config.validTime) {
            return false;
        }
        if (config.expireTime > 0 && currentTime > config.expireTime) {
            return false;
        }

        // isForce bypasses only this check. A ONCE config counts as shown once its sig is stored
        // under MSDKPopupFrequencyOnce, which PolicyDialogCallback.onAccept does.
        if (!isForce && config.frequency == Frequency.ONCE) {
            return !SpUtils.contains(appContext, "MSDKPopupFrequencyOnce", config.sig);
        }

        return true;
    }

    /**
     * Wraps the single config in a list so it takes the same batch path as showAll.
     */
    public void show(final Activity activity, final MSDKPopupConfig config, final IMSDKPopupWindowCallback callback, final boolean forced) {
        ArrayList<MSDKPopupConfig> configs = new ArrayList<>();
        configs.add(config);
        showAll(activity, configs, callback, forced);
    }

    /**
     * Each show method blocks the calling thread until the user answers, so popups appear strictly
     * one after another in list order.
     */
    public void showAll(final Activity activity, final ArrayList<MSDKPopupConfig> configs, final IMSDKPopupWindowCallback callback, final boolean forced) {
        // Cleared before the batch so that a cancel from an earlier batch does not suppress this
        // one.
        userCancelled = false;
        // Posted before any dialog task, so it runs first in the UI thread's queue and the layouts
        // exist when the tasks read them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                richTextLayout = null;
                webLayout = null;
                policyLayout = null;

                for (MSDKPopupConfig config : configs) {
                    int platform = InstallIdManager.getInstance().platform;
                    // Uses the same verification and platform filter as shouldShow, so layouts are
                    // built only for configs that can pass it.
                    if (!config.isVerified() || !UrlUtils.matchesIntList(config.validPlatform, platform)) {
                        continue;
                    }

                    // A DEFAULT scene always uses the policy layout whatever its contentType,
                    // matching the dispatch in showSingle.
                    if (config.sceneType == SceneType.DEFAULT) {
                        if (policyLayout == null) {
                            policyLayout = new PolicyLayout(activity);
                        }
                        continue;
                    }

                    switch (config.contentType) {
                        case HTML:
                        case URL:
                            if (webLayout == null) {
                                webLayout = new MSDKWebLayout(activity);
                            }
                            break;
                        case RICH_TEXT:
                            if (richTextLayout == null) {
                                richTextLayout = new RichTextLayout(activity);
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        final int size = configs.size();
        for (int i = 0; i < size; i++) {
            // After a cancel, the remaining configs are skipped without calling showSingle, so the
            // caller gets no result for them.
            if (userCancelled) {
                continue;
            }

            final int position = i;
            showSingle(activity, configs.get(i), forced, new IMSDKPopupWindowCallback() {
                @Override
                public void onResult(Action action, String message) {
                    Logger2.error(String.format("action = %s, message = %s", action.toString(), message));

                    // Only the last popup's result, or a result arriving after a cancel, reaches
                    // the caller; ERROR results from skipped configs follow the same rule.
                    // Example: with 3 configs, results at positions 0 and 1 are only logged unless
                    // userCancelled is already true.
                    if (position >= size - 1 || userCancelled) {
                        if (callback != null) {
                            callback.onResult(action, message);
                        }
                    }
                }
            });
        }

        // Dismiss the shared dialog once every popup has been handled
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PopupDialogFragment dialogFragment = PopupDialogFragment.getInstance();
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        });
    }

    /**
     * An ineligible config, a failed condition query or an unknown contentType each report ERROR
     * through callback and show nothing; otherwise the chosen show method reports the result.
     */
    public final void showSingle(Activity activity, MSDKPopupConfig config, boolean forced, final IMSDKPopupWindowCallback callback) {
        if (!shouldShow(config, forced)) {
            callback.onResult(Action.ERROR, "should not show this dialog");
            return;
        }

        PopupInfo queryConditionRet = null;
        // A CONDITION popup needs a synchronous server query on the calling thread and shows only
        // when the reply has ret 0 and showFlag 1. The reply's params are later appended to a URL
        // popup's address.
        if (config.frequency == Frequency.CONDITION) {
            Logger2.debug("checkCanShow, scene = " + config.sceneType.name());
            queryConditionRet = PopupHttpClient.fetchPopupInfo(config);
            if (queryConditionRet == null || queryConditionRet.ret != 0 || queryConditionRet.showFlag != 1) {
                callback.onResult(Action.ERROR, String.format("should not show this conditional dialog, queryConditionRet = %s",
                        queryConditionRet == null ? "null" : queryConditionRet.toString()));
                return;
            }
        }

        // The scene type is checked before contentType, so a DEFAULT scene always becomes a policy
        // dialog.
        if (config.sceneType == SceneType.DEFAULT) {
            showPolicyDialog(activity, config, callback);
        } else {
            switch (config.contentType) {
                case HTML:
                    showLocalHtmlDialog(activity, config, callback);
                    break;
                case RICH_TEXT:
                    showRichTextDialog(activity, config, callback);
                    break;
                case URL:
                    showRemoteHtmlDialog(activity, config, queryConditionRet == null ? "" : queryConditionRet.params, callback);
                    break;
                default:
                    callback.onResult(Action.ERROR, String.format("should not show this dialog, contentType is error: %s", config.contentType));
                    break;
            }
        }
    }

    // Returns the decrypted cached content only when its MD5 matches the config signature
    public final String loadCachedContent(Context context, MSDKPopupConfig config) {
        // The empty string is the only failure value. A missing or empty file, an empty decrypt
        // result or a digest mismatch all yield it, and the digest comparison ignores case on both
        // sides.
        String fileContent = "";

        File dataFile = new File(config.getContentPath(context));
        if (dataFile.exists()) {
            byte[] dataBytes = FileUtils2.readFile(dataFile);
            if (dataBytes != null && dataBytes.length > 0) {
                fileContent = MSDKCryptUtils.decryptBytes(context, dataBytes);
                if (TextUtils.isEmpty(fileContent) || !TextUtils.equals(config.sig.toLowerCase(), Md5Utils.md5(fileContent).toLowerCase())) {
                    fileContent = "";
                }
            }
        }

        return fileContent;
    }

    /**
     * Only side effects, run before the caller's callback sees the result. CANCEL marks the batch
     * cancelled. COMMIT with a reportUrl sends the message on a new background thread without
     * waiting for it, and other actions do nothing.
     */
    public final void handleAction(final MSDKPopupConfig config, final Action action, final String message) {
        if (action == Action.CANCEL) {
            userCancelled = true;
        } else if (action == Action.COMMIT && !TextUtils.isEmpty(config.reportUrl)) {
            Thread reportThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PopupData reportDataRet = PopupHttpClient.fetchPopupData(config, message);
                    if (reportDataRet != null) {
                        Logger2.debug(String.format("handleWebViewMessage, reportDataRet = %s", reportDataRet.describe()));
                    }
                }
            });
            reportThread.setPriority(Thread.MAX_PRIORITY);
            reportThread.start();
        }
    }

    /**
     * Returns without showing anything when there is no shared fragment instance or no view. The
     * fragment is shown before its view and background are set. Policy scenes get a drawable
     * looked up by name, and other scenes get the translucent colour.
     */
    public final void showDialogFragment(Activity activity, PopupView view, MSDKPopupConfig config) {
        PopupDialogFragment dialogFragment = PopupDialogFragment.getInstance();
        if (dialogFragment == null || view == null) {
            return;
        }

        dialogFragment.show(activity.getFragmentManager(), DIALOG_FRAGMENT_TAG);
        dialogFragment.setView(view);

        if (config.sceneType == SceneType.DEFAULT) {
            dialogFragment.setBackground(PopupDialogFragment.BG_RES_TYPE_RESOURCE, ResourceUtils.getDrawableId(activity, POLICY_DIALOG_BG));
        } else {
            dialogFragment.setBackground(PopupDialogFragment.BG_RES_TYPE_COLOR, Color.parseColor(DIALOG_BG_COLOR));
        }
    }

    /**
     * Blocks until PolicyDialogCallback counts the latch down on accept or cancel; an interrupt is
     * only logged and the method returns.
     */
    public final void showPolicyDialog(Activity activity, MSDKPopupConfig config, final IMSDKPopupWindowCallback callback) {
        String fileContent = loadCachedContent(activity, config);
        if (TextUtils.isEmpty(fileContent)) {
            callback.onResult(Action.ERROR, "should not show this dialog, cached content is unavailable");
            return;
        }

        // One count per popup, so the first listener event releases the waiting thread.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        activity.runOnUiThread(new PolicyDialogTask(this, callback, countDownLatch, activity, config, fileContent));

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Logger2.error("MSDKPopupManager.showPolicyDialog (countDownLatch.wait) error: " + e.toString());
        }
    }

    /**
     * Uses the same content check and latch wait as showPolicyDialog, with the web layout
     * rendering the decrypted HTML.
     */
    public final void showLocalHtmlDialog(Activity activity, MSDKPopupConfig config, IMSDKPopupWindowCallback callback) {
        String fileContent = loadCachedContent(activity, config);
        if (TextUtils.isEmpty(fileContent)) {
            callback.onResult(Action.ERROR, "should not show this dialog, cached content is unavailable");
            return;
        }

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        activity.runOnUiThread(new LocalHtmlDialogTask(this, config, fileContent, callback, countDownLatch, activity));

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Logger2.error("MSDKPopupManager.showLocalHtmlDialog (countDownLatch.wait) error: " + e.toString());
        }
    }

    public final void showRemoteHtmlDialog(Activity activity, MSDKPopupConfig config, String urlParams, IMSDKPopupWindowCallback callback) {
        // Needs no cached file, because the address comes from the config's uri.
        if (TextUtils.isEmpty(config.uri)) {
            callback.onResult(Action.ERROR, "should not show this dialog, uri is empty");
            return;
        }

        String requestUrl = config.uri;
        // Non-CONDITION popups pass an empty string here, so their uri is loaded unchanged.
        if (!TextUtils.isEmpty(urlParams)) {
            requestUrl = UrlUtils.appendParams(requestUrl, urlParams);
        }

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        activity.runOnUiThread(new RemoteHtmlDialogTask(this, config, requestUrl, callback, countDownLatch, activity));

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Logger2.error("MSDKPopupManager.showRemoteHtmlDialog (countDownLatch.wait) error: " + e.toString());
        }
    }

    /**
     * Follows the same pattern as showLocalHtmlDialog, using the rich-text layout and its own
     * task.
     */
    public final void showRichTextDialog(Activity activity, MSDKPopupConfig config, IMSDKPopupWindowCallback callback) {
        String fileContent = loadCachedContent(activity, config);
        if (TextUtils.isEmpty(fileContent)) {
            callback.onResult(Action.ERROR, "should not show this dialog, cached content is unavailable");
            return;
        }

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        activity.runOnUiThread(new RichTextDialogTask(this, config, callback, countDownLatch, fileContent, activity));

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Logger2.error("MSDKPopupManager.showRichTextDialog (countDownLatch.wait) error: " + e.toString());
        }
    }
}
