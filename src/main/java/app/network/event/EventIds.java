/*
 * Class ids for packets; each request and response class returns its id from CLSID.
 */
package app.network.event;

public class EventIds
{
    public static final int QUERY_ZHIJI_TOKEN = 0xDDBB;

    public static final int QUERY_ZHIJI_TOKEN_RES = 0xDDBC;

    public static final int COMPLIANCE_COLLECTION_REQ = 0xDDD4;

    public static final int COMPLIANCE_COLLECTION_RES = 0xDDD5;
}
