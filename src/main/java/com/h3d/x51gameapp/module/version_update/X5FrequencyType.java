package com.h3d.x51gameapp.module.version_update;

/**
 * How often an optional update is offered again: the least time between two offers.
 */
public enum X5FrequencyType {
    DAILY(24L * 60 * 60 * 1000),
    WEEKLY(7L * 24 * 60 * 60 * 1000),
    MONTHLY(30L * 24 * 60 * 60 * 1000);

    public final long intervalMillis;

    X5FrequencyType(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
