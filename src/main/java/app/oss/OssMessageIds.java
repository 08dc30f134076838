/*
 * Numeric message ids that OssModule registers with NetUtil.
 */
package app.oss;

public class OssMessageIds {
    public static final int intValueMsgId = 56669;
    public static final int stringValueMsgId = 56670;
    public static final int complianceMsgId = 56790;
}
