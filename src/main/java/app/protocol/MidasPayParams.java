/*
 * Payment parameters carried inside PocketPayResponse; all four fields, including the zone id, are
 * strings.
 */
package app.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class MidasPayParams {
    @FieldIndex(1)
    public String tokenUrl;
    @FieldIndex(2)
    public String orderId;
    @FieldIndex(3)
    public String offerId;
    @FieldIndex(4)
    public String zoneId;

}
