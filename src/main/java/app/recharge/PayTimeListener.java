/*
 * Callback the pay-time list uses to report the ItemInfo at its selected position.
 */
package app.recharge;

import app.model.info.ItemInfo;

public abstract interface PayTimeListener
{
    abstract void onPayItemSelected(ItemInfo itemInfo);
}
