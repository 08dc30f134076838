/*
 * Mutable request description: a parameter map that is null until set, and a mode that starts at
 * 0.
 */
package model;

import java.util.HashMap;

public class RequestParams {
    public HashMap<String,Object> params;
    public int mode = 0;


    public HashMap<String,Object> getParams() {
        return params;
    }

    public int getMode() {
        return mode;
    }

    public void setParams(HashMap<String,Object> params) {
        this.params = params;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
