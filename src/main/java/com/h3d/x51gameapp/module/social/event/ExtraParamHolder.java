/*
 * Wraps a String-to-Object map of extra parameters; values are untyped, so readers must cast them.
 */
package com.h3d.x51gameapp.module.social.event;

import java.util.Map;

public class ExtraParamHolder {
    public Map<String, Object> params;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
