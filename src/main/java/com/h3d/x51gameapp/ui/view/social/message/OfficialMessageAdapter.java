/*
 * Binds official message cards to list rows, each showing an image, a title from the description,
 * a date from the rank and an abstract from the label. The last row gets a taller content area
 * than the others. A tap on a row passes that row's card to the OnMessageClickListener set through
 * setListener, and taps are ignored while no listener is set.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.utils.StringUtil;
import com.tencent.qqxwandroid.R;

import app.adapter.BaseListAdapter;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.ArrayList;

public class OfficialMessageAdapter extends BaseListAdapter
{

	/**
	 * Placeholder shown while the card image loads.
	 */
	public static final int	DEFAULT_IMAGE = R.drawable.x5_img_jiazaidltc;

	public String tag = "X5ChatOfficialMsgAdapter";
	public Context context;

	/**
	 * Receives the card of the tapped row.
	 */
	public interface OnMessageClickListener{
		void onMessageSelected(SocialCardInfo item);
	}

	/**
	 * Overwritten on every getItemView call, so it is only meaningful during the current bind.
	 */
	public OfficialMessageViewHolder holder = null;
	public ArrayList<SocialCardInfo> messages = null;
	public OnMessageClickListener listener = null;

	public static class OfficialMessageViewHolder
	{
		public LinearLayout contentLayout;
		public RelativeLayout itemLayout;
		public ImageView picView;
		public TextView tvtitleView;
		public TextView timeView;
		public TextView abstractView;

		public OfficialMessageViewHolder(View convertView)
		{
			picView = (ImageView) convertView.findViewById(R.id.iv_pic);
			tvtitleView = (TextView) convertView.findViewById(R.id.iv_title);
			timeView = (TextView) convertView.findViewById(R.id.iv_time);
			abstractView = (TextView) convertView.findViewById(R.id.tv_abstract);
			itemLayout = (RelativeLayout)convertView.findViewById(R.id.rl_main);
			contentLayout=(LinearLayout)convertView.findViewById(R.id.ln_main);
		}
	}

	public void setMessages(ArrayList<SocialCardInfo> list)
	{
		messages = list;
	}

	public void setListener(OnMessageClickListener listener){
		this.listener = listener;
	}
	/**
	 * Constructor
	 * @param context
	 */
	public OfficialMessageAdapter(Context context)
	{
		super(context, null, 0);
		this.context = context;
	}

	@Override
	public int getCount()
	{
		// A list that was never set counts as empty.
		if (messages == null)
		{
			return 0;
		}
		else
		{
			return messages.size();
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{

		if (convertView == null)
		{
			// A holder is created once per inflated row and stored as its tag; recycled rows read
			// it back.
			convertView = View.inflate(mContext, R.layout.x5_chat_official_msg_item_layout, null);
			holder = new OfficialMessageViewHolder(convertView); // added the view holder for easy access.
			convertView.setTag(holder);
		}
		else
		{
			holder = (OfficialMessageViewHolder)convertView.getTag();
		}
		if (messages == null || position > messages.size())
		{
			return convertView;
		}
		//适配高度
		if(position==messages.size()-1) {
			ViewGroup.LayoutParams params_temp = holder.contentLayout.getLayoutParams();
			params_temp.height = DensityUtil.dpToPx(356.52f);
			holder.contentLayout.setLayoutParams(params_temp);
		}else{
			ViewGroup.LayoutParams params_temp = holder.contentLayout.getLayoutParams();
			params_temp.height = DensityUtil.dpToPx(336.52f);
			holder.contentLayout.setLayoutParams(params_temp);
		}
		SocialCardInfo record = messages.get(position);

		// set text context
		holder.tvtitleView.setText(record.getDescription());

		// The rank is turned into text by concatenation before StringUtil.formatMonthDay formats
		// it.
		holder.timeView.setText(StringUtil.formatMonthDay(record.getRank()+""));

		holder.abstractView.setText(record.getLabel());
		// set image if valid
		ImageLoadCallback callback = new ImageLoadCallback()
		{
			@Override
			public void OnImageLoaded(String imageUrl, View view, Drawable drawable)
			{
				if (drawable == null)
					return;
				if (! (drawable instanceof BitmapDrawable))
					return;
				final Bitmap bmp = ( (BitmapDrawable) drawable).getBitmap();
				if (! BitmapUtil.isBitmapValid(bmp))
					return;
				final ImageView iconview = (ImageView) view;
				// set the image bitmap
				iconview.setImageBitmap(bmp);
			}
		};
		// The card title serves as the image address with "http:" prepended.
		String imageName = "http:" + record.getTitle();
		Drawable drawable = DrawableUtils.getCurrentImageManager().loadImageWithSize(tag, imageName, holder.picView, DEFAULT_IMAGE, callback);
		// A drawable returned at once is applied through the same callback, whose body ignores the
		// imageUrl argument.
		if (drawable != null)
			callback.OnImageLoaded(record.getTitle(), holder.picView, drawable);

		// The card is stored on the row layout, and the tag and click listener are reset on every
		// bind, so a recycled row always reports the card it currently shows.
		holder.itemLayout.setTag(record);
		holder.itemLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(listener == null)
				{
					return ;
				}
				if (v.getTag()!=null)
				{
					SocialCardInfo item = (SocialCardInfo)v.getTag();
					listener.onMessageSelected(item);
				}
			}
		});
		return convertView;

	}


}
