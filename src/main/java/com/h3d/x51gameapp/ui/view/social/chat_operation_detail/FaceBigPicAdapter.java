/*
 * Feeds a RecyclerView grid of contacts, each cell showing an avatar and a display name.
 * setDataList supplies the list. For each position, onBindViewHolder loads the avatar, sets the
 * name, attaches a click handler and sizes the cell to a quarter of the screen width. Taps go to
 * the listener given by setClickListener, together with the contact and its bound position.
 * dataKey is passed to the avatar loader on every load and can be changed through setDataKey.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.social.chat.AvatarImageLoader;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class FaceBigPicAdapter extends RecyclerView.Adapter<FaceBigPicAdapter.ItemViewHolder> {
	public String logTag = "X5SocialMsgFaceBigPicTypeChildViewAdapter";
	public RecyclerView recyclerView;
	public Context context;
	public String dataKey = "";

	public final int bigWidth = DensityUtil.dpToPx(78.0F);
	public final int bigHeight = DensityUtil.dpToPx(78.0F);
	public final int smallWidth = DensityUtil.dpToPx(49.0F);
	public final int smallHeight = DensityUtil.dpToPx(49.0F);

	/**
	 * Cells per row; itemWidth and the position-to-column arithmetic both divide by this value.
	 */
	public final int spanCount = 4;
	public int itemWidth = 0;
	public int selectedIndex = 0;

	public final int marginLeft = DensityUtil.dpToPx(0.0F);
	public final int marginTop = DensityUtil.dpToPx(0.0F);

	public OnItemClickListener clickListener;

	public List<ContactSingle> dataList = new ArrayList<>();

	public FaceBigPicAdapter(Context context, String tag, RecyclerView recyclerView) {
		this.context = context;
		this.recyclerView = recyclerView;
		this.dataKey = tag;
		initSizes();
	}

	public final void initSizes() {
		computeItemWidth();
	}

	public final void computeItemWidth() {
		// Integer division of the screen width: a 1080 px screen gives 270 px cells, and any
		// leftover pixels from the division stay unused.
		this.itemWidth = DensityUtil.screenWidth / spanCount;
	}

	public int getLayoutId() {
		return R.layout.x5_social_module_op_detail_header_item;
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
		ItemViewHolder holder = new ItemViewHolder(view, viewType);
		return holder;
	}

	/**
	 * Only the width is fixed here. Height is WRAP_CONTENT so the cell grows with its name text.
	 * The cast expects the view's params to have been generated by a RecyclerView parent.
	 */
	public final void adjustItemSize(View itemView, ImageView imageView, int position) {
		ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
		int spanIndex = position % spanCount;
		lp.width = itemWidth;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		itemView.setLayoutParams(lp);
	}

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
		LogUtils.i(logTag, "(onBindViewHolder) position:" + position);
		// The list is read directly, so it must hold at least position+1 entries. setDataList does
		// not notify the adapter, so whoever replaces the list must call notifyDataSetChanged.
		ContactSingle item = dataList.get(position);
		loadAvatar(holder.iconImage, item);
		bindNick(holder.tvNickName, item);
		bindClick(holder.rlRootView, item, position);
		adjustItemSize(holder.rlRootView, holder.iconImage, position);
	}

	@Override
	public int getItemCount() {
		// A null list, which setDataList accepts, counts as empty.
		return dataList == null ? 0 : dataList.size();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public View rlRootView;
		public ImageView iconImage;
		public TextView tvNickName;

		public ItemViewHolder(@NonNull View itemView, int viewType) {
			super(itemView);
			// The cast requires fl_root_view to be a LinearLayout in the inflated layout;
			// otherwise construction throws ClassCastException.
			rlRootView = (LinearLayout) itemView.findViewById(R.id.fl_root_view);
			iconImage = itemView.findViewById(R.id.iv_icon);
			tvNickName = itemView.findViewById(R.id.tv_nick);
		}
	}

	public final void setHighlight(ImageView imageView, boolean highlight) {
		int color = highlight ? Color.WHITE : Color.RED;
		imageView.setBackgroundColor(color);
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public void setClickListener(OnItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * clickListener is read at tap time rather than bind time, so a listener set after binding
	 * still receives clicks. The position passed on is the one captured when the cell was bound.
	 */
	public final void bindClick(View iconImage, ContactSingle contactSingle, int position) {
		iconImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onItemClick(contactSingle, position);
				}
			}
		});
	}

	public List<ContactSingle> getDataList() {
		return dataList;
	}

	public void setDataList(List<ContactSingle> dataList) {
		LogUtils.d(logTag, "(setDataList) dataList:" + dataList);
		this.dataList = dataList;
	}

	public final void loadAvatar(ImageView imageView, ContactSingle item) {
		// Unchecked contacts go through the batch loader, keyed by player id and portrait info at
		// 78 dp. Checked ones load a single avatar keyed by sortKey at bigWidth. Both fall back to
		// the same default drawable.
		if (!item.checked) {
			int size = DensityUtil.dpToPx(78.0F);
			AvatarImageLoader.loadAvatarsBatch(dataKey, R.drawable.x5_icon_morentouxiang, size, new AvatarImageLoader.AvatarRequest(imageView, item.playerId, item.portraitInfo));
		} else {
			AvatarImageLoader.loadAvatar(dataKey, R.drawable.x5_icon_morentouxiang, imageView, item.sortKey, bigWidth, 0);
		}
	}

	public final void bindNick(TextView tv, ContactSingle item) {
		if (item == null) {
			return;
		}
		// Prefers markName, then nick, then an empty string, so for a non-null item the text is
		// always replaced and a recycled cell keeps no old name.
		String markName = TextUtils.isEmpty(item.markName) ? (TextUtils.isEmpty(item.nick) ? "" : item.nick) :
				item.markName;
		tv.setText(markName);
	}

	public interface OnItemClickListener {
		void onItemClick(ContactSingle ContactSingle, int position);
	}
}
