/*
 * Response packet with eighteen indexed fields. It holds a result and extra codes, a nickname, an
 * avatar list, and guild, small group, lover, purple and xvip info objects. It also holds
 * GlobalPlayerId values and a transaction id as in PocketReqPersonInfo, a chat button flag, a guid
 * and extra text.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.person_info.event.AppAvatorInfo;
import com.h3d.x51gameapp.module.person_info.event.AppGuildInfo;
import com.h3d.x51gameapp.module.person_info.event.AppLoverInfo;
import com.h3d.x51gameapp.module.person_info.event.AppPurpleInfo;
import com.h3d.x51gameapp.module.person_info.event.AppSmallGroupInfo;
import com.h3d.x51gameapp.module.person_info.event.AppXvipInfo;

import java.util.ArrayList;

public class PocketReqPersonInfoRes extends BasePacket {

	@FieldIndex(1)
	public int result;
	@FieldIndex(2)
	public int extraCode;
	@FieldIndex(3)
	public String extraString;
	@FieldIndex(4)
	public String nick;
	@FieldIndex(5)
	public boolean extraFlag;
	@FieldIndex(6)
	public int extraInt;
	/**
	 * A list of avatar info objects; on a packet built with the no-argument constructor and not
	 * yet filled, it is null.
	 */
	@FieldIndex(7)
	public ArrayList<AppAvatorInfo> avatarList;
	@FieldIndex(8)
	public AppGuildInfo guildInfo;
	@FieldIndex(9)
	public AppSmallGroupInfo smallGroupInfo;
	@FieldIndex(10)
	public AppLoverInfo loverInfo;
	@FieldIndex(11)
	public AppPurpleInfo purpleInfo;
	@FieldIndex(12)
	public AppXvipInfo xvipInfo;
	@FieldIndex(13)
	public GlobalPlayerId visitGId;
	@FieldIndex(14)
	public long transId;
	@FieldIndex(15)
	public boolean showChatBtn;
	@FieldIndex(16)
	public GlobalPlayerId globalPlayerId;
	@FieldIndex(17)
	public long guid;
	@FieldIndex(18)
	public String extraText;

	public PocketReqPersonInfoRes() {
	}

	@Override
	public int CLSID() {
		// Same id as PlayerBasicCardInfoRes, so the two classes share one message id.
		return 0xdd33;
	}

	/**
	 * Includes only result, nick, guid and showChatBtn, so the text leaves out the nested info
	 * objects, the ids and the extra fields.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("X5CEventX51AppPocketReqPersonInfoRes [");
		sb.append("m_result=").append(this.result);
		sb.append(", ").append("m_nick=").append(this.nick);
		sb.append(", ").append("m_guid=").append(this.guid);
		sb.append(", ").append("m_show_chat_btn=").append(this.showChatBtn);
		sb.append("]");
		return sb.toString();
	}
}
