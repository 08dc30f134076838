/*
 * Packet with class id 56684 that requests contact lists. uiTypeFlags is a bitmask built from the
 * nested enum's toValue bits, one bit per list kind.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

//请求私聊，军团，小组，元宝, 卡包列表 [56684]
public class X5CEventX51AppPocketReqCozeContactsUI extends BasePacket
{
    @Override
    public int CLSID() {
        return 56684;
    }
    public enum X5ContactUiType
    {
        Friend,
        Guild,
        Group,
        Glover,
        Global,
        Card,
        Anonymous,
        All;

        /**
         * Each kind maps to its own bit, from 1 for Friend up to 1<<6 = 64 for Anonymous. All
         * falls through every check and returns the OR of all seven bits: 1+2+4+8+16+32+64 = 127.
         */
        public int toValue()
        {
            if (Friend==this) {
                return 1;
            }
            else if (Guild==this) {
                return 2;
            }
            else if (Group==this) {
                return 4;
            }
            else if (Glover==this) {
                  return 8;
            }
            else if (Global==this) {
                return 16;
            }
            else if (Card==this){
                return 1<<5;
            }else if (Anonymous==this){
                return 1<<6;
            }
            return Friend.toValue() | Guild.toValue() | Group.toValue() | Glover.toValue() | Global.toValue()|Card.toValue()|Anonymous.toValue();
        }
    }
    /**
     * OR together toValue results to ask for several lists at once; for example, Friend | Guild =
     * 3, and All alone is 127.
     */
    @FieldIndex(1)
    public int uiTypeFlags;
}
