/*
 * Proxy result codes from -19 up to 0, each with an explicit int; -14 has no constant. swigToEnum
 * maps an int back to a constant. Each constructor also updates the shared static SwigCounter, so
 * a constant declared without a value would take the next number.
 */
package com.h3d.x51app.framework.network.callcenter.event;

public enum X5UserProxyResult {
    PROXY_FAIL_PLAYER_TRANSFER_BANED(-19),
    PROXY_FAIL_ERROR_ANDROID_MD5(-18),

    PROXY_FAIL_ACCESS_SERVER(-17),

    PROXY_FAIL_ERROR_LOGIC_VERSION(-16),

    PROXY_FAIL_ERROR_VERSION(-15),

    PROXY_FAIL_QUERY_LIVE_INFO_SERVER(-13),

    PROXY_FAIL_QUERY_USER_SERVER(-12),

    PROXY_FAIL_SIG_VERIFY(-11),

    PROXY_FAIL_QUERY_SO_QUICK(-10),

    PROXY_FAIL_INVALID_ZONEID(-9),

    PROXY_RECONNECT_VERIFY_FAIL(-8),

    Connect_proxy_failure(-7),

    Connect_proxy_success(-6),

    PROXY_FAIL_ROUTER_BROKEN(-5),

    PROXY_FAIL_AUTHORITY(-4),

    PROXY_FAIL_SERVER_BUSY(-3),

    PROXY_FAIL_INVALIDE_ROOMID(-2),

    PROXY_FAIL_UNKNOW(-1),

    PROXY_RES_SUCCESS(0);

    public final int swigValue() {
        return this.swigValue;
    }

    public static X5UserProxyResult swigToEnum(int swigValue) {
        X5UserProxyResult[] swigValues = X5UserProxyResult.class.getEnumConstants();
        // The fast path treats the value as an array index and checks the match. Every value here
        // is 0 or negative, so 0 lands on index 0 (value -19), fails the check, and all lookups
        // fall through to the scan. For example, -4 scans to PROXY_FAIL_AUTHORITY, while 5 matches
        // nothing and throws.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            for(X5UserProxyResult itemv : swigValues) {
                if (itemv.swigValue == swigValue) {
                    return itemv;
                }
            }
            throw new IllegalArgumentException("No enum " + X5UserProxyResult.class + " with value " + swigValue);
        }
    }

    private X5UserProxyResult() {
        // Takes the counter's current number and then increments it, so the result depends on
        // which constant was constructed before.
        this.swigValue = X5UserProxyResult.SwigCounter.nextCounter();
    }

    private X5UserProxyResult(int swigValue) {
        this.swigValue = swigValue;
        // After the last constant, PROXY_RES_SUCCESS(0), is built, the counter stands at 1.
        X5UserProxyResult.SwigCounter.setCounter(swigValue+1);
    }

    private X5UserProxyResult(X5UserProxyResult swigEnum) {
        this.swigValue = swigEnum.swigValue;
        X5UserProxyResult.SwigCounter.setCounter(swigValue+1);
    }

    /**
     * Public static state shared by every constructor above; any outside call to setCounter
     * changes what nextCounter hands out.
     */
    public static class SwigCounter {
        public static int counter;
        public static int setCounter(int counter){
            SwigCounter.counter = counter;
            return counter;
        }
        public static int nextCounter(){
            return counter++;
        }
    }

    private final int swigValue;
}
