/*
 * Integer result codes kept as constants. Their names group them by range: codes from 10000 cover
 * general request failures such as parameters, auth, timeouts and network. Codes from 20000 cover
 * account, token and access failures, and codes from 30000 cover roles and zones.
 */
package account.session;

public class ResultCode {
    public static final int OK = 200;

    public static final int SERVER_ERROR = 500;

    public static final int ERROR_UNKNOWN = 10000;

    public static final int ERROR_PARAM = 10001;

    public static final int ERROR_AUTH = 10002;

    public static final int ERROR_LOGIN_REQUIRED = 10003;

    public static final int ERROR_TIMEOUT = 10004;

    public static final int ERROR_NETWORK = 10005;

    public static final int ERROR_BUSY = 10006;

    public static final int ERROR_RETRY = 10098;

    public static final int ERROR_MAINTENANCE = 10099;

    public static final int ERROR_ACCOUNT_LOCKED = 20003;

    public static final int ERROR_TOKEN_EXPIRED = 20006;

    public static final int ERROR_FORBIDDEN = 20007;

    public static final int ERROR_NOT_FOUND = 20008;

    public static final int ERROR_DUPLICATE = 20009;

    public static final int ERROR_ROLE_NOT_FOUND = 30001;

    public static final int ERROR_ZONE_FULL = 30002;

    /**
     * Sits alone in the 40000 range, outside the named failure groups.
     */
    public static final int ERROR_DEFAULT = 40000;
}
