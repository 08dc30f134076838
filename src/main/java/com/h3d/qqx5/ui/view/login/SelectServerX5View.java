/*
 * Builds a two-column grid of server buttons inside this RelativeLayout from a list of
 * RoomProxyInfo. setServerList stores the list and inflates one item per entry, showing its name.
 * Each item is positioned with rules that point at the ids of earlier items. A click passes
 * through ClickUtil.isFastClick to drop rapid repeats, and then goes to the listener set with
 * setmGameServerItemClickListener, which must be set before a click arrives.
 */
package com.h3d.qqx5.ui.view.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.RoomProxyInfo;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class SelectServerX5View extends RelativeLayout {
	private static final String TAG = "SelectServerX5View";
	
	public interface OnServerItemClickListener {
		public void onItemClick(RoomProxyInfo roomProxyInfo);
	}

	private Context context;

	private OnServerItemClickListener itemClickListener;

	private LayoutInflater inflater;

	private ArrayList<RoomProxyInfo> serverList = null;

	private ViewGroup container;

	public SelectServerX5View(Context context) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// Items are added straight to this layout, so sibling-relative rules can resolve among
		// them.
		this.container = this;
	}

	public SelectServerX5View(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.container = this;
	}

	public SelectServerX5View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.container = this;
	}

	public void setmGameServerItemClickListener(OnServerItemClickListener mGameServerItemClickListener) {
		this.itemClickListener = mGameServerItemClickListener;
	}

	/**
	 * Items are added on top of any existing children.
	 */
	public void setServerList(ArrayList<RoomProxyInfo> serverList) {
		this.serverList = serverList;
		this.inflater = LayoutInflater.from(this.context);
		this.addServerItems();
	}

	/**
	 * Sizes and spacing in dp; each is converted to pixels when used.
	 */
	private final int horizontalMargin = 24, verticalMargin = 22;
	private final int itemWidth = 134, itemHeight = 39;
	private void addServerItems() {
		for (int i =0; i<serverList.size(); i++) {
			// Captured as final so each click handler reports its own entry.
			final RoomProxyInfo rf = serverList.get(i);
			final LinearLayout parent = (LinearLayout) inflater.inflate(R.layout.login_selectserver_item, null, false);
			// Item ids are set before layout so that later items can reference them in BELOW
			// rules.
			parent.setId(generateItemId(i));
			
			TextView nameTV = (TextView) parent.findViewById(R.id.tv_login_server_name);
			nameTV.setText(rf.getName());
			
			RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(itemWidth), DensityUtil.dpToPx(itemHeight));
			
			// Even indexes go in the left column and odd ones in the right, each inset from its
			// edge by the horizontal margin.
			if (i % 2 == 0) {
				// -1 is RelativeLayout.TRUE, which turns the alignment rule on.
				itemParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
				itemParams.leftMargin = DensityUtil.dpToPx(horizontalMargin);
			}else {
				itemParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				itemParams.rightMargin = DensityUtil.dpToPx(horizontalMargin);
			}
			
			if (i > 1) {
				// two items per row: place below the item one row above
				itemParams.addRule(RelativeLayout.BELOW, generateItemId(i) - 2);
				itemParams.topMargin = DensityUtil.dpToPx(verticalMargin);
			}
			
			parent.setLayoutParams(itemParams);
			container.addView(parent);
			
			parent.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (ClickUtil.isFastClick()) {
						return;
					}
					notifyServerClicked(rf);
				}
			});
		}
	}

	private void notifyServerClicked(RoomProxyInfo roomProxyInfo) {
		LogUtils.info(TAG, "Login_SelectServer_SelectServerX5View_gameItemClick_roomProxyInfo:" + roomProxyInfo);

		this.itemClickListener.onItemClick(roomProxyInfo);
	}
	
	private int generateItemId(int index) {
		// Ids start at 999999 and go up by one per index, so the id of the item one row up is
		// always this id minus 2.
		return 999999 + index;
	}
}
