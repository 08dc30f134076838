package com.h3d.x51gameapp.module.account.bean;

/**
 * A bean that can tell whether the values a login needs are missing.
 */
public interface ParamsCheckable {
    boolean isParamsEmpty();
}
