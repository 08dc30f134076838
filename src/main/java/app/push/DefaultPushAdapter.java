/*
 * Stores the data of the latest push action in a static slot and exposes the account given at
 * construction.
 */
package app.push;

import android.content.Context;

import com.h3d.x51gameapp.utils.LogUtils;

public class DefaultPushAdapter implements PushAdapter {

    public static final String JUMP_URL_KEY = "jump_url";
    public static String pendingAction;
    public String account;

    public DefaultPushAdapter(String account) {
        this.account = account;
    }

    /**
     * Returns the stored action and clears the slot, so each action is handed out once; it returns
     * null when nothing is pending.
     */
    public static String takePendingAction() {
        String rst = pendingAction;
        pendingAction = null;
        return rst;
    }

    public String getAccount() {
        return account;
    }

    public void onAction(Context context, String data) {
        LogUtils.info("PushManager", "X5DefaultPushAdapter onAction context = " + context);
        pendingAction = data;
    }
}
