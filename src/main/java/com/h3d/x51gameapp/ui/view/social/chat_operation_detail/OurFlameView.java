/*
 * Fragment screen showing the flame bond between the local player and one friend. It shows both
 * avatars and nicknames, the friend's current flame level as an icon and name, the upgrade rule
 * text, and a horizontal strip of all configured levels. init wires the title bar's back button
 * and creates the strip's adapter. showFlameInfo fills the header and keeps the level table and
 * the friend's level in flameLevels and myFlameLevel. setHotValue then hands that table, the
 * selected value and the stored level to the adapter, so it only has an effect after both init and
 * showFlameInfo have run.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.view.InjectedField;
import app.mvp.FragmentViewHost;
import app.social.chat.AvatarImageLoader;
import app.social.flame.FlameFriendContract;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5BaseFragment2;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozePlayerBrief;
import com.h3d.x51gameapp.utils.AbsoluteSizeTagHandler;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

///我们激动的火焰
public class OurFlameView extends X5BaseFragment2 implements FlameFriendContract.FlameFriendView, X5TitleBar
		.OnBackClickListener {

	/** 标题 */
	@InjectedField
	private X5TitleBar titleBarFlame;
	/** 我的头像 */
	@InjectedField
	private ImageView ivMyIcon;
	/** 我的昵称 */
	@InjectedField
	private TextView tvMyNick;
	/** 激动的火苗 */
	@InjectedField
	private ImageView ivFlameLevel;
	/** 火苗等级名称 */
	@InjectedField
	private TextView tvFlameLevel;
	/** 对方的头像 */
	@InjectedField
	private ImageView ivFriendIcon;
	/** 对方的昵称 */
	@InjectedField
	private TextView tvFriendNick;
	/** 升级 */
	@InjectedField
	private TextView tvUpgrade;
	/** 火苗等级列表 */
	@InjectedField
	private RecyclerView rvFlameIcon;

	///火苗的配置
	public HashMap<Integer, CozePlayerBrief> flameLevels;
	///当前的选择
	public int selectedLevel;
	/**
	 * Copied from contactSingle.hotLevel in showFlameInfo and passed to the adapter by
	 * setHotValue; it stays 0 until then.
	 */
	public int myFlameLevel;
	public ViewGroup rootView;

	public FlameLevelAdapter flameAdapter;

	public OurFlameView(FlameFriendContract.FlameFriendPresenterView presenter) {
	}

	@Override
	public void setHotValue(int hotValue) {
		// The selected value is stored even when there is no level table yet.
		selectedLevel = hotValue;
		List<CozePlayerBrief> titleItems = new ArrayList<>();
		// Without a level table from showFlameInfo, the adapter is left untouched. flameAdapter is
		// used without a null check, so init must have run first.
		if (flameLevels != null) {
			for (CozePlayerBrief level : flameLevels.values()) {
				titleItems.add(level);
			}
			flameAdapter.setData(titleItems, selectedLevel, myFlameLevel);
		}
	}

	@Override
	public FragmentViewHost getNullView() {
		return null;
	}

	@Override
	public void init() {
		titleBarFlame.setOnBackClickListenerAndShowBtn(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvFlameIcon.setLayoutManager(linearLayoutManager);
		flameAdapter = new FlameLevelAdapter(mContext);
		rvFlameIcon.setAdapter(flameAdapter);

	}


	@Override
	public void initViewDrawableValues() {

	}

	@Override
	public void showFlameInfo(CozeContactsUiRes cozeContactsUiRes, ContactSingle contactSingle, GlobalPlayerId
			myPlayerId, String myNickName) {
		if (cozeContactsUiRes == null) {
			return;
		}
		AvatarImageLoader.loadAvatarsBatch("MyIcon", R.drawable.x5_hycw_touxiandkjsf, 0, new AvatarImageLoader.AvatarRequest(ivMyIcon, myPlayerId, cozeContactsUiRes.portraitInfo));
		tvMyNick.setText(TextUtils.isEmpty(myNickName) ? "" : myNickName);
		flameLevels = cozeContactsUiRes.hotLevelCfg;

		if (contactSingle != null) {

			myFlameLevel = contactSingle.hotLevel;
			// Level 0 skips the table lookup: it shows the first highlight drawable and clears the
			// level name.
			if (myFlameLevel == 0) {
				ivFlameLevel.setImageDrawable(DrawableUtils.loadDrawable(ivFlameLevel.toString(),
						AppConstants.hmHighlightDrawableIds[0]));
				tvFlameLevel.setText("");
			} else {

				if (flameLevels != null && flameLevels.containsKey(myFlameLevel)) {
					CozePlayerBrief myFlameLevelItem = flameLevels.get(myFlameLevel);
					if (myFlameLevelItem != null) {
						int portraitId = myFlameLevelItem.portraitId;
						// portraitId is 1-based, so 3 selects hmDrawableIds[2]. A value of 0, a
						// negative value or one past the array leaves the icon as it was, while
						// the name below is still set.
						if (portraitId > 0 && portraitId <= AppConstants.hmDrawableIds.length) {
							ivFlameLevel.setImageDrawable(DrawableUtils.loadDrawable(ivFlameLevel.toString(),
									AppConstants.hmDrawableIds[portraitId - 1]));
						}
						tvFlameLevel.setText(TextUtils.isEmpty(myFlameLevelItem.nick) ? "" : myFlameLevelItem.nick);
					}
				}
			}
			// The friend's avatar uses the same loader key and fallback drawable as the player's
			// own avatar.
			AvatarImageLoader.loadAvatarsBatch("MyIcon", R.drawable.x5_hycw_touxiandkjsf, 0, new AvatarImageLoader.AvatarRequest(ivFriendIcon, contactSingle.playerId, contactSingle.portraitInfo));


			tvFriendNick.setText(TextUtils.isEmpty(contactSingle.nick) ? "" : contactSingle.nick);
		}
		if (!TextUtils.isEmpty(cozeContactsUiRes.hotRule)) {
			// Every "$" in the rule is turned into a double quote before the text is parsed as
			// HTML. Tags that Html.fromHtml does not handle itself are passed to the
			// AbsoluteSizeTagHandler.
			String upgrade = cozeContactsUiRes.hotRule.replace("$", "\"");
			tvUpgrade.setText(Html.fromHtml(upgrade, null, new AbsoluteSizeTagHandler(11.52f)));

		}
	}

	@Override
	public void onViewWillDestroy() {

	}

	@Override
	public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		rootView = (ViewGroup) inflater.inflate(R.layout.x5_social_our_flame, container, false);
		return rootView;
	}

	@Override
	public void updateTheme() {

	}


	@Override
	public void onBackclick() {
		// A back tap on the title bar returns through the host activity's onBackPressToLastFlag.
		getActivity().onBackPressToLastFlag();
	}
}
