/*
 * Holds the current player's identity: a bound GlobalPlayerId, a TG uid, a portrait id, an
 * anonymous nickname and three game-account records, each set from outside through setters. From
 * these it builds string keys such as account_zoneid_pstid, optionally ending in _anonymous, and
 * parseUserKey turns such a key back into a GlobalPlayerId. Nickname, level, zone and sex are read
 * live from the login module's server info, with defaults when none is present. The key format
 * depends on which setters have run, so binding the player id before calling generateUserKey
 * changes its result.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.text.TextUtils;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.login.event.X5PlayerSex;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

/***
 * 数据库辅助类
 */
public final class X5DbHelper {

	private final X5LoginModule mLoginModule;
	private GlobalPlayerId mPlayerID = null;
	private long tguid;
	private int portraitID = 0;  // 头像Id
	private X5GameAccountInfo x51GameAccountInfo;	//X51游戏账号信息
	private X5GameAccountInfo x52GameAccountInfo;	//X52游戏账号信息
	private X5GameAccountInfo x5MobileAccountInfo;	//X5移动游戏账号信息

    private String selfAnonymousNickName;	//自己匿名昵称

    public X5DbHelper(X5LoginModule loginModule) {
        this.mLoginModule = loginModule;
    }

	//格式化，a-b，较小的在前面，较大的在后面
	public String formatNumbers(String a, String b) {
		// Integer.parseInt throws NumberFormatException for non-numeric or out-of-range text.
		// Otherwise the smaller number goes first, so ("7", "3") and ("3", "7") both give "3-7",
		// and the result is the same whichever order the pair arrives in.
		int num1 = Integer.parseInt(a);
		int num2 = Integer.parseInt(b);
		if (num1 <= num2) {
			return String.format("%d-%d", num1, num2); // 如果num1小于或等于num2，则以num1-num2的格式返回
		} else {
			return String.format("%d-%d", num2, num1); // 如果num1大于num2，则以num2-num1的格式返回
		}
	}

	public String generateAnonymousUserKey(GlobalPlayerId playerId) {
		if (playerId == null) {
			return "";
		} else {
			// For example, account 100, zoneid 5 and pstid 42 give "100_5_42_anonymous", which
			// parseUserKey reads back with the anonymous status set.
			return playerId.account + "_" + playerId.zoneid + "_" + playerId.pstid + "_anonymous";
		}
	}

	public String generateUserKey(GlobalPlayerId playerId) {
		if (playerId == null) {
			return "";
		} else {
			return playerId.account + "_" + playerId.zoneid + "_" + playerId.pstid;
		}
	}
	
	//分配用户私有key，区别登录账号和角色ID，保证唯一即可。
	public String generateUserKey() {
		// Falls back in order: the bound player id, then last login time with login type and
		// pstid, then the X51 account, then "0_0_". In the second branch mPlayerID is null, so
		// getPstID is empty; a time of 123 with type 2 gives "123_2_".
		if (mPlayerID != null) {
			return generateUserKey(mPlayerID);
		}
		if (mLoginModule.getLastLoginTime() != 0){
			return String.valueOf(mLoginModule.getLastLoginTime()) + "_" + String.valueOf(mLoginModule.getLoginType()) + "_" + getPstID();
		}
		if (x51GameAccountInfo !=null) {
			return x51GameAccountInfo.getQq() + "_" + x51GameAccountInfo.getZone_id() + "_" + x51GameAccountInfo.getPstid();
		}
		return "0_0_";
	}

	//分配用户X52私有key，区别登录账号和角色ID，保证唯一即可。
	public String generateX52UserKey() {
		// Returns "-1" when no X52 account has been set.
		return x52GameAccountInfo != null ? String.valueOf(x52GameAccountInfo.getCid()) : "-1";
	}

	//分配用户X5移动私有key，区别登录账号和角色ID，保证唯一即可。
	public String generateX5MobileUserKey() {
		return x5MobileAccountInfo != null ? String.valueOf(x5MobileAccountInfo.getCid()) : "-1";
	}

	//频道通知key
	public String generateChannelNoticeKey() {
		// Reads the stored login response on each call and gives an empty key when none is saved.
		X5LoginResInfoBean loginResInfoBean = X5SharedPreferencesUtils.getLoginResInfo();
		return loginResInfoBean != null ? loginResInfoBean.getUid() : "";
	}

	//解析用户key，不完整则返回空
	public GlobalPlayerId parseUserKey(String key) {
		if (TextUtils.isEmpty(key)) return null;
		// split drops trailing empty parts, so "123_2_" and "0_0_" yield only two parts and the
		// method returns null.
		String[] values = key.split("_");
		if (values.length < 3) return null;
		GlobalPlayerId playerId = new GlobalPlayerId();
		// A part that is not all digits, such as "-1" or "abc", becomes 0. A digit run too large
		// for long or int still makes the parse throw NumberFormatException.
		playerId.account = (!TextUtils.isEmpty(values[0]) && values[0].matches("\\d+")) ? Long.parseLong(values[0]) : 0;
		playerId.zoneid = (!TextUtils.isEmpty(values[1]) && values[1].matches("\\d+")) ? Integer.parseInt(values[1]) : 0;
		playerId.pstid = (!TextUtils.isEmpty(values[2]) && values[2].matches("\\d+")) ? Long.parseLong(values[2]) : 0;
		//判断是否为匿名好友
		if (values.length >= 4) {
			// Only a fourth part exactly equal to "anonymous" sets the status; otherwise the
			// status keeps whatever value a new GlobalPlayerId starts with.
			if (!TextUtils.isEmpty(values[3]) && values[3].equals("anonymous")) {
				playerId.status = X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue();
			}
		}
		return playerId;
	}

	//自己角色昵称
	public String getNickName() {
        // This is read fresh on each call, so it follows the login module's current server and
        // gives an empty name when there is no server info.
        X5ServerInfo serverInfo = mLoginModule.getServerInfo();
		return serverInfo != null ? serverInfo.getRoleName() : "";
	}

    //自己匿名昵称
    public String getSelfAnonymousNickName() {
        return selfAnonymousNickName;
    }

    //自己角色等级
	public int getLevel() {
        X5ServerInfo serverInfo = mLoginModule.getServerInfo();
        return serverInfo != null ? serverInfo.getLevel() : 0;
	}
	
	public GlobalPlayerId getPlayerID() {
		return mPlayerID;
	}	
	public String getPstID() {
		return mPlayerID != null ? String.valueOf(mPlayerID.pstid) : "";
	}
	//设置TGUid
	public void setTGUid(long tguid) {
		this.tguid = tguid;
	}
	//获取TGUid
	public long getTGUid() {
		return tguid;
	}
	//服务器id、默认（0）
	public int getZoneID() {
        X5ServerInfo serverInfo = mLoginModule.getServerInfo();
        return serverInfo != null ? serverInfo.getZoneId() : 0;
	}
	//服务器名称
	public String getZoneName() {
        X5ServerInfo serverInfo = mLoginModule.getServerInfo();
        return serverInfo != null ? serverInfo.getName() : "";
	}
	//性别，默认SEX_Error
	public int getSex() {
        X5ServerInfo serverInfo = mLoginModule.getServerInfo();
        return serverInfo != null ? serverInfo.getSex() : X5PlayerSex.SEX_Error.value;
    }
	public void bindX5GlobalPlayerID(GlobalPlayerId global_id) {
		mPlayerID = global_id;
	}
	//当前的X51游戏账号信息
	public X5GameAccountInfo getX51GameAccountInfo() {
		return x51GameAccountInfo;
	}
	//设置X51游戏账号信息
	public void setX51GameAccountInfo(X5GameAccountInfo x5GameAccountInfo) {
		this.x51GameAccountInfo = x5GameAccountInfo;
	}
	//当前的X52游戏账号信息
	public X5GameAccountInfo getX52GameAccountInfo() {
		return x52GameAccountInfo;
	}
	//设置X52游戏账号信息
	public void setX52GameAccountInfo(X5GameAccountInfo x5GameAccountInfo) {
		this.x52GameAccountInfo = x5GameAccountInfo;
	}
	//当前的X5移动游戏账号信息
	public X5GameAccountInfo getX5MobileAccountInfo() {
		return x5MobileAccountInfo;
	}
	//设置X5移动游戏账号信息
	public void setX5MobileAccountInfo(X5GameAccountInfo x5MobileAccountInfo) {
		this.x5MobileAccountInfo = x5MobileAccountInfo;
	}
	
	//获取头像id，默认0
	public int getPortraitID(){
		return portraitID;
	}
	//设置头像id
	public void setPortraitID(int id){
		portraitID = id;
	}
	//设置自己匿名昵称
	public void setSelfAnonymousNickName(String nickName) {
        this.selfAnonymousNickName = nickName;
    }

	//清除
	public void clear(){
		// Only the portrait id and anonymous nickname are reset; the bound player id, TG uid and
		// account records keep their values.
		portraitID = 0;
		selfAnonymousNickName = null;
	}


}
