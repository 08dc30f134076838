/*
 * Represents one reward entry whose first five fields are tagged with wire field indexes, and
 * turns it into display text, names and Android icons. The channel decides the path: X5 and X52
 * rewards read their name, count text and icon URL from descInfo and countInfo, so the caller must
 * fill those with setDescInfo and setCountInfo before asking for text. Other channels derive
 * everything from type and a data ID, asking the VideoModel from ServiceLocator for item names,
 * VIP names and icon resources. getAvailableData picks the male or female data ID from the current
 * room. The static setRewardIcon applies the same channel split when filling an ImageView.
 */
package com.h3d.qqx5.bean.mission;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.h3d.qqx5.bean.video.RewardItem;
import com.h3d.qqx5.bean.video.RoomInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.assetmanager.ImageLoadListener;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.lottery.enu.RewardType;
import com.h3d.qqx5.utils.ImageLoader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class CReward {
	private static final String TAG = "CReward";

	/**
	 * Only these five fields carry field indexes; extraFlag, descInfo and countInfo have none and
	 * are set only from code.
	 */
	@FieldIndex(1)
	public int type;
	@FieldIndex(2)
	public int maleData;
	@FieldIndex(3)
	public int femaleData;
	@FieldIndex(4)
	public int count;
	@FieldIndex(5)
	public int channel;
	public int extraFlag;
	/**
	 * Read only for X5 and X52 channel rewards; when one is null, the text methods fall back to
	 * the raw count or an empty string.
	 */
	private RewardInfo descInfo;
	private RewardInfo countInfo;

	/**
	 * The channel field is compared with these codes by isGameReward, isX52Reward and
	 * isVideoReward; VCT_INVALID, VCT_GUEST and VCT_QGAME are not tested anywhere here.
	 */
	public enum VideoChannelType{
		VCT_INVALID(-1),
		VCT_X5(0) ,			//X5游戏道具
		VCT_GUEST(1),		//手Q
		VCT_VIDEO(2),		//视频安卓原生道具
		VCT_QGAME(3),		//QGAME
		VCT_X52(4);			//X52新游

		public int code;

		VideoChannelType(int code) {
			this.code = code;
		}
	}

	/**
	 * type is compared with these ordinals, so reordering the constants changes which branch a
	 * given type number takes; for example, R_VideoMoney is ordinal 2.
	 */
	public enum ERewardType{
		R_NULL,//空
		R_VideoExp,//视频经验
		R_VideoMoney,//视频幻币
		R_DreamGift,//背包礼物
		R_VideoVip,//Vip
		R_VideoFreeWhistle,//免费飞屏
		R_VideoGift,//VIDEO礼物
		R_SkinGift,
		R_FreeBarrage,//免费弹幕
		R_AnchorExp,//主播经验
		R_VideoGoldCoin,//视频竞彩金币
		R_VideoPK2017Gift,//2017感谢礼
		R_ThemeBarrage,	//专属弹幕
		R_XingXing,	//星星数量
		R_FreeGift,	//免费礼物
		R_XuanBei,
		R_MedalReward,//公会勋章活动类型区分的奖励
		R_YearActivityReward,//年度活动
	}

	/**
	 * Starts from maleData and switches to femaleData only when a current room exists and its
	 * anchorSex is 0; with no current room, the male data is used.
	 */
	public int getAvailableData() {
		int availableData = maleData;
		VideoModel vm = ServiceLocator.getInstance().getService(VideoModel.class);
		RoomInfo roomInfo =vm.getCurrentRoomInfo();
		if(roomInfo!=null&&roomInfo.anchorSex ==0) //如果是在女主播房间，那么采用女主播数据
		{
			availableData = femaleData;
		}
		return availableData;
	}

	/**信息描述信息*/
	public void setDescInfo(RewardInfo descInfo) {
		this.descInfo = descInfo;
	}

	/**个数描述信息*/
	public void setCountInfo(RewardInfo countInfo) {
		this.countInfo = countInfo;
	}

	public String getDescription() {
		// Example: an X5 reward with descInfo.name "花" and countInfo.countText "10" gives "花*10",
		// and it gives "" if either info is missing; a video reward of type R_VideoExp with count
		// 50 gives "经验*50".
		if ( isGameReward()||isX52Reward()) {
			if ( descInfo != null && countInfo != null) {
				return descInfo.name + "*" + countInfo.countText;
			}
			else
			{
				return "";
			}
		}
		else
			return getTypeName() + "*" + count;
	}

	public boolean isGameReward() {
		// Logs on every call, and this runs inside nearly every text and icon method.
		LogUtils.debug("", "isGameReward m_channel:"+channel);
		return channel == VideoChannelType.VCT_X5.code;
	}

	public boolean isX52Reward() {
		return channel == VideoChannelType.VCT_X52.code;
	}

	public boolean isVideoReward(){
		return channel == VideoChannelType.VCT_VIDEO.code;
	}

	public String getIconUrl() {
		if ( isGameReward()||isX52Reward()) {
			if ( descInfo != null)
				return descInfo.iconUrl;
		}
		return "";
	}

	/**
	 * For X5 and X52 the raw count is kept unless countInfo supplies text; otherwise a suffix is
	 * picked from the lottery RewardType ordinals, e.g. VIP count 7 gives "7天", a theme barrage
	 * always gives "1个" whatever the count, and other types with count 3 give "3个".
	 */
	public String getCountText() {
		String st_count="" + count;
		if ( isGameReward()||isX52Reward())
		{
			if ( countInfo != null) {
				st_count=countInfo.countText;
			}
		}
		else
		{
			if(type == RewardType.LotType_VideoVip.ordinal())
			{
				st_count=count + "天";
			}
			else if(type == RewardType.LotType_VideoExp.ordinal())
			{
				st_count=""+count+"";
			}
			else if(type == RewardType.LotType_R_ThemeBarrage.ordinal())
			{
				st_count = "1个";//专属弹幕同一id一次只能获得一个
			}
			// 公会勋章奖励 按天计数
			else if(type == RewardType.R_MedalReward.ordinal())
			{
				st_count=count + "天";
			}
			else
			{
				st_count=count + "个";
			}
		}
		return st_count;
	}
	/**
	 * Same as getCountText, except that for non-X5/X52 rewards a count of 0 becomes "永久", e.g. VIP
	 * count 0 gives "永久" instead of "0天".
	 */
	public String getCountTextOrForever() {
		String st_count=""+count;
		if ( isGameReward()||isX52Reward())
		{
			if(countInfo != null)
				st_count=countInfo.countText;
		}
		else
		{
			if(type == RewardType.LotType_VideoVip.ordinal())
			{
				st_count=count + "天";//vip 天 计数 0值等于永久
			}
			else if(type == RewardType.LotType_VideoExp.ordinal())
			{
				st_count=""+count+"";
			}
			else if(type == RewardType.LotType_R_ThemeBarrage.ordinal())
			{
				st_count = "1个";//专属弹幕同一id一次只能获得一个
			}
			// 公会勋章奖励 按天计数
			else if(type == RewardType.R_MedalReward.ordinal())
			{
				st_count=count + "天";
			}
			else
			{
				st_count=count + "个";//礼物 个 计数
			}
			// Checked after the type suffix, so it overrides every type, including the fixed "1个"
			// of a theme barrage.
			if(count == 0)
				st_count = "永久";
		}
		return st_count;
	}

	public int getVideoMoneyAmount() {
		if (type == CReward.ERewardType.R_VideoMoney.ordinal()) {
			return count;
		}

		return 0;
	}

	/**
	 * Used by getDescription for non-X5/X52 rewards; exp, money and free whistle get fixed labels,
	 * VIP asks for a VIP name, and every other type, including unlisted ones, falls back to an
	 * item name looked up with getAvailableData.
	 */
	public String getTypeName()
	{
		String value;
		if(type == CReward.ERewardType.R_VideoExp.ordinal())
		{
			value="经验";
		}
		else if(type == CReward.ERewardType.R_VideoMoney.ordinal())
		{
			value="梦幻币";
		}
		else if(type == CReward.ERewardType.R_DreamGift.ordinal())
		{
			value=ServiceLocator.getInstance().getService(VideoModel.class).getItemName(getAvailableData());
		}
		else if(type == CReward.ERewardType.R_VideoVip.ordinal())
		{
			value=ServiceLocator.getInstance().getService(VideoModel.class).getVipName(getAvailableData());
		}
		else if(type == CReward.ERewardType.R_VideoFreeWhistle.ordinal())
		{
			value="免费飞屏";
		}
		else if(type == CReward.ERewardType.R_VideoGift.ordinal())
		{
			value=ServiceLocator.getInstance().getService(VideoModel.class).getItemName(getAvailableData());
		}
		else if(type == CReward.ERewardType.R_SkinGift.ordinal())
		{
			value=ServiceLocator.getInstance().getService(VideoModel.class).getItemName(getAvailableData());
		}
		else if(type == CReward.ERewardType.R_XuanBei.ordinal()){
			value=ServiceLocator.getInstance().getService(VideoModel.class).getItemName(getAvailableData());
		}
		else
		{
			value=ServiceLocator.getInstance().getService(VideoModel.class).getItemName(getAvailableData());
		}

		return value;
	}

	/**奖品名称*/
	public String getTargetName(){
		// Unlike getTypeName, item and VIP names here are looked up by maleData whatever the
		// anchor's sex; a theme barrage uses the item of the model's current theme barrage info
		// and stays "" when that info is null.
		VideoModel vm =ServiceLocator.getInstance().getService(VideoModel.class);
		String value ="";
		if(isX52Reward()||isGameReward()){
			if ( descInfo != null)
				value= descInfo.name;
		}
		else{
			if(type == RewardType.LotType_VideoVip.ordinal()){
				value= vm.getVipName(maleData);
			}
			else if(type== RewardType.LotType_VideoMoney.ordinal()){
				value= "梦幻币";
			}
			else if(type== RewardType.LotType_VideoFreeWhistle.ordinal()){
				value= "飞屏";
			}
			else if(type== RewardType.LotType_DreamGift.ordinal()){
				value= vm.getItemName(maleData);
			}
			else if(type== RewardType.LotType_VideoGift.ordinal()){
				value= vm.getItemName(maleData);
			}
			else if(type== RewardType.LotType_SkinGift.ordinal()){
				value=  vm.getItemName(maleData);
			}
			else if(type== RewardType.LotType_VideoExp.ordinal()){
				value= "经验";
			}
			else if(type== RewardType.LotType_VideoFreeBarrage.ordinal()){
				value="弹幕";
			}
			else if(type== ERewardType.R_ThemeBarrage.ordinal()){
				if(vm.getThemeBarrageInfo()!=null){
					value=vm.getItemName(vm.getThemeBarrageInfo().itemId);
				}

			}
			else if(type== ERewardType.R_VideoGoldCoin.ordinal()){
				value="竞猜金币";
			}
			else if(type== ERewardType.R_XuanBei.ordinal()){
				value="炫贝";
			}
			else{
				value=vm.getItemName(maleData);
			}
		}
		return value;
	}

	/**获得数量*/
	public int getVideoAmount(int availableData) {
		// The count field is not used; availableData is returned as the amount only for exp or
		// money types, and 0 is returned for everything else.
		int nAmount = 0;

		if(type == CReward.ERewardType.R_VideoExp.ordinal()
				|| type == CReward.ERewardType.R_VideoMoney.ordinal())
		{
			nAmount = availableData;
		}

		return nAmount;
	}

	/**获得图标ID*/
	public int getIconRes()
	{
		// Exp, money, whistle, free barrage, gold coin and XuanBei map to fixed drawables; VIP and
		// item types ask VideoModel using getAvailableData; a theme barrage falls back to the
		// default gift icon when its info is null or its itemId is not positive.
		int iconRes;
		if(type == CReward.ERewardType.R_VideoExp.ordinal())
		{
			iconRes=R.drawable.icon_draw_expjingyan;
		}
		else if(type == CReward.ERewardType.R_VideoMoney.ordinal())
		{
			iconRes=R.drawable.icon_menghuanbi;
		}
		else if(type == ERewardType.R_DreamGift.ordinal())
		{
			iconRes = ServiceLocator.getInstance().getService(VideoModel.class).getItemIconRes(getAvailableData());
		}
		else if(type == ERewardType.R_VideoVip.ordinal())
		{
			iconRes = ServiceLocator.getInstance().getService(VideoModel.class).getVipIconRes(getAvailableData());
		}
		else if(type == ERewardType.R_VideoFreeWhistle.ordinal())
		{
			iconRes=R.drawable.icon_draw_feiping;
		}
		else if(type == ERewardType.R_VideoGift.ordinal())
		{
			iconRes = ServiceLocator.getInstance().getService(VideoModel.class).getItemIconRes(getAvailableData());
		}
		else if(type == ERewardType.R_SkinGift.ordinal())
		{
			iconRes = ServiceLocator.getInstance().getService(VideoModel.class).getItemIconRes(getAvailableData());
		}
		else if(type == ERewardType.R_FreeBarrage.ordinal())
		{
			iconRes=R.drawable.icon_danmutubiao;
		}
		else if(type == ERewardType.R_ThemeBarrage.ordinal())
		{
			VideoModel vm =ServiceLocator.getInstance().getService(VideoModel.class);
			if(vm.getThemeBarrageInfo()!=null&&vm.getThemeBarrageInfo().itemId>0){
				iconRes=vm.getItemIconRes(vm.getThemeBarrageInfo().itemId);
			}
			else{
				iconRes= R.drawable.icon_morengift;
			}
		}
		else if(type == ERewardType.R_VideoGoldCoin.ordinal())
		{
			iconRes=R.drawable.icon_sjbjingcaijinbi;
		}
		else if(type == ERewardType.R_XuanBei.ordinal()){
			iconRes=R.drawable.icon_xuanbei;
		}
		else
		{
			iconRes = ServiceLocator.getInstance().getService(VideoModel.class).getItemIconRes(getAvailableData());
		}

		return iconRes;
	}

	@Override
	public String toString() {
		return "CReward [m_type=" + type + ", m_male_data="
				+ maleData + ", m_female_data=" + femaleData
				+ ", m_count=" + count + ", m_channel=" + channel + "]";
	}

	public String getDebugInfo() {
		LogUtils.debug(TAG, "debugThis: mDescInfo:" + descInfo + ",mCountInfo " + countInfo);
		return toString();
	}

	public RewardInfo getDescInfo() {
		return descInfo;
	}

	/**
	 * @param imageLoaderTag 回调标签(图片加载完成的回调)
	 * @param view 图片容器
	 * @param rewardInfo 物品信息
	 */
	public static void setRewardIcon(int defaultDrawable, String imageLoaderTag, ImageView view, CReward rewardInfo){
		// Dispatches on channel: X52 loads asynchronously through DrawableLoader, X5 through
		// ImageLoader.loadIcon, and all others through setNormalRewardIcon; for X5 or X52 without
		// descInfo, an error is logged and defaultDrawable is shown.
		if(rewardInfo.isX52Reward()){
			if(rewardInfo.getDescInfo()!=null){
				final String iconUrl = rewardInfo.getDescInfo().iconUrl;
				// The drawable returned right away is shown first; the listener swaps in the
				// loaded image later and ignores a null result, so the placeholder stays.
				view.setImageDrawable(DrawableLoader.getInstance().loadDrawable(
						imageLoaderTag, iconUrl, view, defaultDrawable, new ImageLoadListener<Drawable>() {

							@Override
							public void OnImageLoaded(String tag, View imageLoaded, Drawable iconLoaded) {
								if(iconLoaded != null) {
									ImageView icon = (ImageView) imageLoaded;
									icon.setImageDrawable(iconLoaded);
								}
							}}, 0, 0));
			}
			else{
				LogUtils.e(TAG, "(setNormalRewardIcon) isX52Reward rewardInfo.getmDescInfo() is null");
				view.setImageDrawable((DrawableUtils.loadDrawable( TAG, defaultDrawable)));
			}
		}
		else if(rewardInfo.isGameReward()){
			if(rewardInfo.getDescInfo()!=null){
				final String iconUrl = rewardInfo.getDescInfo().iconUrl;
				ImageLoader.loadIcon(view, iconUrl, imageLoaderTag, DrawableLoader.getInstance(), defaultDrawable);
			}
			else{
				LogUtils.e(TAG, "(setNormalRewardIcon) isGameReward rewardInfo.getmDescInfo() is null");
				view.setImageDrawable((DrawableUtils.loadDrawable( TAG, defaultDrawable)));
			}
		}
		else{
			setNormalRewardIcon(imageLoaderTag,view, rewardInfo.type,rewardInfo.getAvailableData(),rewardInfo);
		}
	}

	/**
	 * 视频奖励图标：有本地图标则直接使用，否则按数据ID加载
	 */
	private static void setNormalRewardIcon(String imageLoaderTag,ImageView view,int type,int dataID,CReward rewardInfo){
		// The local lookup uses maleData, while the fallback uses dataID, which is the
		// room-dependent available data; an iconRes of 0 means there is no local icon, and the
		// model's item drawable is then used, with the default gift icon as placeholder.
		int iconRes = RewardItem.getIconRes(false, type, rewardInfo.maleData);
		Drawable img;
		if (iconRes == 0) {
			img = ServiceLocator.getInstance().getService(VideoModel.class).getItemDrawable( imageLoaderTag, dataID, R.drawable.icon_morengift );
		} else {
			img = DrawableUtils.loadDrawable(imageLoaderTag, iconRes);
		}
		view.setImageDrawable(img);
	}
}
