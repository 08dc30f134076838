/*
 * Mutable holder for a string-keyed parameter map; params stays null until setParams stores one.
 */
package app.webview;

import java.util.Map;

public class ParamsHolder {
    public Map<String, Object> params;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
