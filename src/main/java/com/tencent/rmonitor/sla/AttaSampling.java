/*
 * Decides per event whether it is sampled by comparing Math.random() with that event's ratio from
 * a shared AttaConfig. Until a config has been applied, each check asks ConfigProxy for the "atta"
 * entry. The check can also be settled by calling updateAttaConfig directly.
 */
package com.tencent.rmonitor.sla;

import com.tencent.rmonitor.base.config.ConfigProxy;
import com.tencent.rmonitor.base.config.data.RBaseConfig;
import com.tencent.rmonitor.common.util.RMonitorUtil;

public class AttaSampling {

    private boolean isConfigLoaded = false;

    private final AttaConfig attaConfig = new AttaConfig();

    public static AttaSampling getInstance() {
        return InstanceContainer.instance;
    }

    public void checkConfig() {
        // Loading is skipped until base info is present, so sampling meanwhile uses attaConfig's
        // current values.
        if (!RMonitorUtil.checkBaseInfo()) {
            return;
        }

        if (!isConfigLoaded) {
            RBaseConfig config = ConfigProxy.INSTANCE.getConfig().getConfig("atta");
            // A missing or differently typed entry leaves isConfigLoaded false, so the next call
            // retries.
            if (config instanceof AttaConfig) {
                updateAttaConfig((AttaConfig) config);
            }
        }
    }

    public boolean hitSampling(String eventName) {
        checkConfig();
        // Math.random() is in [0,1), so a ratio of 0.25 hits about a quarter of calls, 1 always
        // hits and 0 never does.
        return Math.random() < attaConfig.getSampleRatio(eventName);
    }

    public void updateAttaConfig(AttaConfig newConfig) {
        // attaConfig is final, so new values go into the same object through update.
        attaConfig.update(newConfig);
        isConfigLoaded = true;
    }

    public static class InstanceContainer {

        private static final AttaSampling instance = new AttaSampling();

        private InstanceContainer() {

        }

    }
}
