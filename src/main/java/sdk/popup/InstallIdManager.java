/*
 * Lazily created singleton that supplies a per-install identifier. getInstallId returns the cached
 * value when there is one. Otherwise it reads install_id from the MSDKPopupCommon preferences, or
 * creates a random UUID and stores it there, then caches the result. init must supply a Context
 * first. Until then getInstallId skips the lookup and returns the field's initial value. The
 * remaining public fields are plain holders set by callers.
 */
package sdk.popup;

import android.content.Context;
import android.text.TextUtils;

import com.syrotro.gcloud.msdk.popup.network.MSDKPopupUriUtils;

import java.util.UUID;

import api.UriParams;

import app.popup.SpUtils;

/**
 * 管理应用安装时产生的唯一id
 */
public class InstallIdManager {
    public static final String INSTALL_ID_KEY = "install_id";

    public int status;
    public int platform = UriParams.OS_ANDROID;
    public String appId = "";
    public String openId = "";
    public String token  = "";
    public String channel = "";
    public String region = "";
    public String installId = "";
    public Context context;

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile InstallIdManager instance;
    public static InstallIdManager getInstance() {
        if (instance == null) {
            // Locks on the MSDKPopupUriUtils class object, so this lock is shared with any other
            // code that synchronizes on that class.
            synchronized (MSDKPopupUriUtils.class) {
                if (instance == null) {
                    instance = new InstallIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 返回install id，本地没有时生成并保存
     */
    public String getInstallId() {
        // The lookup is skipped when an id is already cached or when init has not yet set context.
        if (TextUtils.isEmpty(installId) && context != null) {
            String tmpId = SpUtils.getString(context, "MSDKPopupCommon", INSTALL_ID_KEY, "");
            if (TextUtils.isEmpty(tmpId)) {
                // A random type-4 UUID in its 36-character text form; it is stored first, so later
                // runs read it back rather than making a new one.
                tmpId = UUID.randomUUID().toString();
                SpUtils.putString(context, "MSDKPopupCommon", INSTALL_ID_KEY, tmpId);
            }
            installId = tmpId;
        }
        return installId;
    }

    /**
     * this must be called first accessing {@link InstallIdManager#getInstallId()}
     * @param context context
     */
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // holds no Activity; a null argument throws NullPointerException.
        this.context = context.getApplicationContext();
    }
}
