/*
 * Turns the policy layout's accept and cancel events into popup results and releases the latch
 * that showPolicyDialog waits on.
 */
package com.syrotro.gcloud.msdk.popup;

import com.syrotro.gcloud.msdk.popup.IMSDKPopupWindowCallback.Action;

import policy.PolicyDialogListener;

import app.popup.SpUtils;

public class PolicyDialogCallback implements PolicyDialogListener {
    private final PolicyDialogTask task;

    public PolicyDialogCallback(PolicyDialogTask task) {
        this.task = task;
    }

    @Override
    public void onAccept() {
        if (task.callback != null) {
            task.callback.onResult(Action.SKIP, "");
        }
        task.latch.countDown();
        // Storing the sig makes later non-forced shouldShow calls reject ONCE configs with this
        // sig.
        SpUtils.putString(task.activity, "MSDKPopupFrequencyOnce", task.config.sig, "");
    }

    @Override
    public void onCancel() {
        // Set before reporting, so the showAll callback forwards this result and skips the
        // remaining configs.
        MSDKPopupManager2.setUserCancelled(task.manager, true);
        if (task.callback != null) {
            task.callback.onResult(Action.CANCEL, "");
        }
        task.latch.countDown();
    }
}
