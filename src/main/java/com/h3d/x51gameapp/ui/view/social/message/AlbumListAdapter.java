/*
 * Binds album records to list rows that show a cover image, the album name and a count in
 * parentheses. AlbumListPage supplies records through setAlbums and then refreshes. Covers load
 * through the shared image manager, using a name the chat manager derives from each record's
 * timestamp. Each row carries its record as a keyed tag, which the page's click handler reads
 * back.
 */
package com.h3d.x51gameapp.ui.view.social.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51gameapp.module.social.event.RecordData;
import com.tencent.qqxwandroid.R;

import app.adapter.BaseListAdapter;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import app.social.chat.CozeChatManager;

import java.util.ArrayList;

public class AlbumListAdapter extends BaseListAdapter
{
	/**
	 * Placeholder cover passed to the image loader.
	 */
	public static final int	DEFAULT_COVER	= R.drawable.x5_shejiao_xiangce;

	public String tag = "X5AlbumListAdapter";
	public Context context;
	/**
	 * Overwritten on every getItemView call, so it is only meaningful during the current bind.
	 */
	public AlbumViewHolder holder = null;
	public ArrayList<RecordData> albums = null;
	public CozeChatManager service = null;

	public static class AlbumViewHolder
	{
		public ImageView coverView;
		public TextView countView;
		public TextView nameView;
		public RelativeLayout itemBackground;

		public AlbumViewHolder(View convertView)
		{
			coverView = (ImageView) convertView.findViewById(R.id.iv_img);
			countView = (TextView) convertView.findViewById(R.id.txt_count);
			nameView = (TextView) convertView.findViewById(R.id.txt_name);
			itemBackground = (RelativeLayout) convertView.findViewById(R.id.rl_album_item_bg_parent);
		}
	}

	public void setAlbums(ArrayList<RecordData> list)
	{
		albums = list;
	}
	/**
	 * Constructor
	 * @param context
	 */
	public AlbumListAdapter(Context context)
	{
		super(context, null, 0);
		this.context = context;
		service = ModuleManager.getInstance().getModule(CozeChatManager.class);
	}

	@Override
	public int getCount()
	{
		// A list that was never set counts as empty.
		if (albums == null)
		{
			return 0;
		}
		else
		{
			return albums.size();
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{

		// A holder is created once per inflated row and stored as its tag; recycled rows read it
		// back instead of searching the views again.
		if (convertView == null)
		{
			convertView = View.inflate(mContext, R.layout.x5_album_item, null);
			holder = new AlbumViewHolder(convertView); // added the view holder for easy access.
			convertView.setTag(holder);
		}
		else
		{
			holder = (AlbumViewHolder)convertView.getTag();
		}
		// Out-of-range positions return the row as it is, without setting the record tag.
		if (albums == null || position >= albums.size())
		{
			return convertView;
		}

		RecordData record = albums.get(position);
		// set background
		holder.itemBackground.setBackgroundColor(context.getColor(R.color.x5_bg));

		holder.nameView.setTextColor(context.getColor(R.color.x5_album_name_color));
		holder.countView.setTextColor(context.getColor(R.color.x5_album_name_count));
		// set text context
		if (record != null)
		{
			holder.nameView.setText(record.name);
			// The count comes from record.state, e.g. state 12 shows "(12)".
			holder.countView.setText("(" + record.state + ")");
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
			String imageName = service.getDisplayName(record.timestamp, true);
			Drawable drawable = DrawableUtils.getCurrentImageManager().loadImageWithSize(tag, imageName, holder.coverView, DEFAULT_COVER, callback);
			// A drawable returned at once is applied through the same callback, so both paths
			// share the same checks.
			if (drawable != null)
				callback.OnImageLoaded(imageName, holder.coverView, drawable);
		}
		// Set even when record is null; AlbumListPage ignores taps on rows whose tag is null.
		convertView.setTag(R.id.x5_album_list, record); // extra data for the item click handler

		return convertView;

	}
}
