/*
 * Player identity keyed by pstid and zoneid, with account, flags, session token, status and remark
 * carried alongside. Only pstid, account and zoneid have FieldIndex tags. The factory of() builds
 * the shape that isValid accepts.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import androidx.annotation.Nullable;

import com.h3d.x51app.framework.network.FieldIndex;

public class GlobalPlayerId {
    @FieldIndex(1)
    public long pstid;

    @FieldIndex(2)
    public long account;

    @FieldIndex(3)
    public int zoneid;

    public int flags;

    public String sessionToken;

    public int status;

    public String remark = "";

    public static final GlobalPlayerId of(int pstid){
        GlobalPlayerId id = new GlobalPlayerId();
        // The int widens to long and is copied into both pstid and account, which is the equality
        // isValid checks.
        id.account = id.pstid = pstid;
        id.zoneid = 0x53F;
        return id;
    }

    public boolean isValid(){
        return pstid == account && zoneid == 0x53F;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof GlobalPlayerId)) return false;
        GlobalPlayerId gid = (GlobalPlayerId) obj;
        // account and the untagged fields are ignored, so two ids with equal pstid and zoneid are
        // equal even when their accounts differ.
        return pstid == gid.pstid && zoneid == gid.zoneid;
    }

    @Override
    public int hashCode() {
        // The long sum is narrowed to its low 32 bits. hashCode uses the same two fields as
        // equals, so equal objects always get equal hashes.
        return (int) (pstid + zoneid);
    }

    @Override
    public String toString() {
        return "X5GlobalPlayerID{" +
                "pstid=" + pstid +
                ", account=" + account +
                ", zoneid=" + zoneid +
                '}';
    }
}
