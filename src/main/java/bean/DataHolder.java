/*
 * Carries one message: an int code, a string-keyed parameter map and a handled flag, exposed both
 * as public fields and through plain getters and setters.
 */
package bean;

import java.util.HashMap;

public class DataHolder {
    public int code;                    //消息code
    /**
     * Null until assigned; getParams returns whatever reference is stored.
     */
    public HashMap<String, Object> params;        //消息参数数据
    public boolean handled = false;    //是否已经被接收处理

    public int getCode() {
        return code;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
