/*
 * Contract of a module that launches the cloud game for an account and reports and sets its
 * enabled and running flags.
 */
package app.calterex;

import com.h3d.x51app.framework.application.Module;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;

public interface IZennoRioModule extends Module {
    void startZennoRio(X5GameAccountInfo accountInfo);

    void setSwitchMode(boolean switchMode);

    boolean isEnabled();

    void refreshUser();

    boolean isRunning();

    void setZennoRioActive(boolean enabled);
}
