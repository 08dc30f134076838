/*
 * Fills a list view with one row per MatchRoomInfo in the end-of-round ranking, and finds each
 * row's player through the FenreLixInterface module by the entry's startTime. setDataList replaces
 * the list and asks for a rebind. getItemView reuses or inflates a row and passes its ViewHolder
 * to bindItemView, which writes the name, counts, rate and summed score. The adapter-wide holder
 * field is set on every row bind, so highlightPlayer does nothing until at least one row has been
 * bound; after that it changes the icon of each visible row whose startTime equals the given id.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching_result;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.TextFormatUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.adapter.BaseListAdapter;

import app.karaoke.message.MatchPlayerRank;
import app.karaoke.message.MatchRoomInfo;
import app.karaoke.message.ScoreEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;

// 抢唱结束 展示结果 排行榜的Adapter
public class MatchingResultRankAdapter extends BaseListAdapter {

	public ArrayList<MatchRoomInfo> dataList;
	public Context context;
	public String logTag;
	public FenreLixInterface matchingModule;
	/**
	 * Holder of the most recently bound row, reassigned on every getItemView call; null until the
	 * first row is built.
	 */
	public ViewHolder holder = null;

	// 预见的点击事件
	public static interface OnRankItemClickListener {
		// 预见的点击事件
		void onItemClick(long playerNowId);

	}

	/**
	 * Read when the icon is clicked rather than when the row is bound, so a listener set later
	 * still gets clicks on rows already on screen.
	 */
	public OnRankItemClickListener itemClickListener;

	public void setItemClickListener(OnRankItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public MatchingResultRankAdapter(Context context, AbsListView mListView, String tag) {
		super(context, mListView, 0);
		this.context = context;
		this.logTag = tag;
		matchingModule = ModuleManager.getInstance().getModule(FenreLixInterface.class);
	}

	// 设置排行榜的数据
	public void setDataList(ArrayList<MatchRoomInfo> dataList) {
		LogUtils.debug(logTag, "(setDataList) dataList:" + dataList);
		// A null or empty list is ignored, so the rows already shown stay and no refresh happens.
		if (dataList != null && dataList.size() > 0) {
			this.dataList = dataList;
			notifyDataSetChanged();
		}
	}

	// 我的预见点亮
	public void highlightPlayer(long myId) {
		// dataList 列表
		// myId 自己的id
		if (myId == 0 || holder == null) {
			return;
		}
		// 如果列表中 有自己的ID,那么 预见就是点亮状态, 正常是不会没有自己的
		if (dataList != null && dataList.size() > 0) {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).startTime == myId) {
					// The matching row's own holder; the holder field is only the last row bound.
					View row = listView.getChildAt(i - listView.getFirstVisiblePosition());
					// getChildAt returns null for entries scrolled out of view; those rows are
					// left unchanged here.
					if (row != null) {
						((ViewHolder) row.getTag()).seeYouIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_cd_sr_wz__yxh_img));
					}
				}
			}
		}
	}

	// 获得的百分比率
	public final String getPercent(int recvRate, int streamAudios) {
		DecimalFormat df = new DecimalFormat("0");
		// Callers must keep streamAudios above zero, and bindItemView only calls this when draws
		// is positive. Example: 3 and 4 give 75.0, shown as "75%"; the "0" pattern rounds away the
		// decimals, so 2 and 3 give "67%".
		float rate = recvRate * 100.0f / streamAudios;
		return df.format(rate) + "%";
	}

	// 自己是否是对象
	public final boolean isSelf(long playerId) {
		return playerId == ModuleManager.getInstance().getModule(FenreLixInterface.class).getSelfPlayerId();
	}

	public final void bindItemView(final int position, ViewHolder holder) {
		final MatchRoomInfo mbean = dataList.get(position);
		 // 哪一个人 , 他的成绩 bean
		final MatchPlayerRank player = matchingModule.getPlayerOrNull(mbean.startTime);

		// Only the first three positions set an image here; for later positions the ImageView
		// keeps what it already shows, including an image left on a recycled row.
		if (position == 0) {
			holder.headerIcon.setImageDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_jsjm_456th_wz4_img));
		} else if (position == 1) {
			holder.headerIcon.setImageDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_jsjm_456th_wz5_img));
		} else if (position == 2) {
			holder.headerIcon.setImageDrawable(DrawableUtils.loadDrawable(logTag, R.drawable.x5_jsjm_456th_wz6_img));
		}

		// When the module has no player for this id, the name text is not touched, so a recycled
		// row keeps its previous name.
		if (player != null) {
		holder.nameText.setText("[" + player.title + "]" + TextFormatUtil.wrapColorHtml("#ffce87", player.nickname));
		// 具体玩家的昵称
		String insertString = "<font color=\"#ffce87\">" + player.nickname + "</font>";
		String htmlStr = "[" + player.title + "]" + insertString;
		holder.nameText.setText(Html.fromHtml(htmlStr));
		}
		
		holder.cishuText.setText("抢到" + ":" + mbean.draws + "次");
		// Both counts must be positive, which also keeps getPercent from dividing by zero;
		// otherwise the text ends in a plain 0 with no percent sign.
		if (mbean.losses > 0 && mbean.draws > 0) {
			holder.rateText.setText("接唱成功率" + ": " + getPercent(mbean.losses, mbean.draws));
		} else {
			holder.rateText.setText("接唱成功率" + ": " + 0);
		}
		// The value is the sum of every ScoreEntry score; for example, 400000 and 700000 sum to
		// 1100000, which is shown as "999999+". With a null blueTeam the text is left as it was.
		if (mbean.blueTeam != null) {
			int score = 0;
			for (int i = 0; i < mbean.blueTeam.size(); i++) {
				ScoreEntry sb = mbean.blueTeam.get(i);
				score += sb.score;
			}

			if (score > 999999) {
				holder.valueText.setText("获得应援度" + ":" + "999999" + "+");
			} else {
				holder.valueText.setText("获得应援度" + ":" + score);
			}
		}

		// 是自己的时候隐藏预见
		if (isSelf(mbean.startTime)) {
			holder.seeYouIcon.setVisibility(View.GONE);
		} else {
			holder.seeYouIcon.setVisibility(View.VISIBLE);
		}

		// A new listener is set on each bind so that a recycled row reports the startTime of the
		// entry it now shows.
		holder.seeYouIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClick(mbean.startTime);
			}
		});
	}

	// ***************以下是重写方法******************
	@Override
	public int getCount() {
		// Zero rows until setDataList has accepted a non-empty list.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.x5_match_result_end_center_rank_item, null);
			// Also updates the adapter-wide holder, which highlightPlayer reads to know a row is bound.
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 控件数据填充
		bindItemView(position, holder);

		return convertView;
	}

	public class ViewHolder {
		public ImageView headerIcon; // 头像
		public ImageView seeYouIcon; // 头像下方预见图片
		
		public TextView nameText; // 玩家昵称
		public TextView cishuText; // 抢唱次数
		public TextView rateText; // 接唱成功率
		public TextView valueText; // 获得应援度数
		

		public ViewHolder(View rootView) {
			this.headerIcon = (ImageView) rootView.findViewById(R.id.iv_player_header_icon);
			this.seeYouIcon = (ImageView) rootView.findViewById(R.id.iv_seeyou_icon);
			
			this.nameText = (TextView) rootView.findViewById(R.id.tv_player_name);
			this.cishuText = (TextView) rootView.findViewById(R.id.tv_player_cishu);
			this.rateText = (TextView) rootView.findViewById(R.id.tv_player_rate);
			this.valueText = (TextView) rootView.findViewById(R.id.tv_player_value);
			
		}

	}
}
