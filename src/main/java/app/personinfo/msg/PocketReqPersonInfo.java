/*
 * Packet with seven indexed fields: two GlobalPlayerId values, a transaction id, a tguid, a logic
 * version, a request message value and a source type.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class PocketReqPersonInfo extends BasePacket {
	@FieldIndex(1)
	public GlobalPlayerId visitGId;
	@FieldIndex(2)
	public long transId;
	@FieldIndex(3)
	public long visitTguid;
	@FieldIndex(4)
	public int logicVersion;
	@FieldIndex(5)
	public long reqMsg;
	@FieldIndex(6)
	public int sourceType;
	@FieldIndex(7)
	public GlobalPlayerId globalPlayerId;

	/**
	 * Creates an empty packet whose fields are then set one by one.
	 */
	public PocketReqPersonInfo() {
	}

	@Override
	public int CLSID() {
		// Returns the same id as PlayerBasicCardInfoReq, so the two classes share one message id.
		return 0xdd32;
	}

	/**
	 * Lists every field, with labels in the m_ style rather than the Java field names.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("X5CEventX51AppPocketReqPersonInfo{");
		sb.append("m_visit_g_id=").append(this.visitGId);
		sb.append(", ").append("m_trans_id=").append(this.transId);
		sb.append(", ").append("m_visit_tguid=").append(this.visitTguid);
		sb.append(", ").append("m_logic_version=").append(this.logicVersion);
		sb.append(", ").append("m_req_msg=").append(this.reqMsg);
		sb.append(", ").append("m_ssource_type=").append(this.sourceType);
		sb.append(", ").append("m_global_player_id=").append(this.globalPlayerId);
		sb.append("}");
		return sb.toString();
	}
}
