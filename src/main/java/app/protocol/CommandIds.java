/*
 * Command ids that packet classes return from CLSID. Some requests and replies sit at adjacent
 * values, such as XVIP info at 56642 and 56643 and pocket list at 56667 and 56668.
 */
package app.protocol;

public class CommandIds {

    public static final int XVIP_INFO_REQ = 56642;
    public static final int XVIP_INFO_RSP = 56643;

    public static final int POCKET_MIDAS_PAY_INFO = 56644;
    public static final int POCKET_PAY_RSP = 56645;
    public static final int POCKET_SHOP_RESULT = 56646;
    public static final int PAY_TOKEN_REQ = 56653;
    public static final int ORDER_TOKEN_NOTIFY = 56676;
    public static final int CONNECT_REQ = 56665;

    public static final int POCKET_EXTRA_CMD = 56666;
    public static final int POCKET_LIST_REQ = 56667;
    public static final int POCKET_ITEM_LIST_RSP = 56668;


}
