/*
 * Forwards ATTA events to an AttaReportImpl that is created once, when InstanceWrapper is first
 * initialized. If that creation fails, the error is logged and later events are dropped.
 */
package com.tencent.rmonitor.sla;

import com.tencent.rmonitor.common.logger.Logger;

public class AttaReportProxy implements IAttaReport {

    private final IAttaReport impl;

    public static IAttaReport getInstance() {
        return InstanceWrapper.INSTANCE;
    }

    @Override
    public void reportAttaEvent(String eventName, int sampleRate, int windowInterval, long reportedTime) {
        // impl is null only when creation failed, so events are discarded rather than throwing.
        if (impl != null) {
            impl.reportAttaEvent(eventName, sampleRate, windowInterval, reportedTime);
        }
    }

    private AttaReportProxy() {
        IAttaReport attaReport = null;
        try {
            // Creating it reflectively inside try lets any creation failure be caught and logged,
            // leaving impl null.
            attaReport = (IAttaReport) AttaReportImpl.class.newInstance();
        } catch (Throwable throwable) {
            Logger.INSTANCE.exception("", "init atta report fail", throwable);
        } finally {
            impl = attaReport;
        }
    }

    public static class InstanceWrapper {

        private static final AttaReportProxy INSTANCE = new AttaReportProxy();

        private InstanceWrapper() {

        }
    }
}
