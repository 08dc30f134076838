/*
 * Callback receiving an MSDK login result with an int point, plus message keys.
 */
package account;

import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;

public interface LoginListener {

    void onLoginResult(MSDKLoginRet ret, int point);

    void onLoginMessage(String key);
}
