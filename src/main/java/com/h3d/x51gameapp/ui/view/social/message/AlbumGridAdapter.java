/*
 * Shows a list of CozeSelectableItem entries as square grid cells, each with an image and a
 * tappable selection mark. The caller supplies the list through setItems, and getCount returns 0
 * until that happens. getItemView inflates or reuses a cell, loads an image keyed by the string
 * that CozeChatManager.getDisplayName returns for the item's uin, and tags both click targets with
 * the item and its position. A tap on either target goes to toggleSelection, which flips the
 * item's selected flag and reports the change to the SelectListener.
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

import app.adapter.BaseListAdapter;
import app.social.chat.CozeChatManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;
import com.tencent.qqxwandroid.R;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

import java.util.ArrayList;

public class AlbumGridAdapter extends BaseListAdapter {

    public String TAG = "X5AlbumGridAdapter";
    public Context context = null;
    /**
     * Overwritten on every getItemView call, so it only refers to the cell being bound during that
     * call.
     */
    public AlbumViewHolder holder = null;
    public ArrayList<CozeSelectableItem> items = null;
    public CozeChatManager pathService = null;
    public static final int LOADING_IMAGE = R.drawable.x5_img_jiazaidltc;
    public AlbumGridAdapter.SelectListener selectListener = null;
    public int spacing = DensityUtil.dpToPx(3);
    /**
     * Divides the screen width in getItemView to size each square cell.
     */
    public int columnCount = 4;

    public AlbumGridAdapter(Context context) {
        super(context, null, 0);
        this.context = context;
        this.pathService = ModuleManager.getInstance().getModule(CozeChatManager.class);
    }

    static public class AlbumViewHolder {

        public AlbumViewHolder(View rootView) {
            iconImage = (ImageView) rootView.findViewById(R.id.iv_icon);
            clickImage = (ImageView) rootView.findViewById(R.id.iv_click);
            clickLayout = (RelativeLayout)rootView.findViewById(R.id.rl_click);
        }

        public RelativeLayout clickLayout;
        public ImageView iconImage;
        public ImageView clickImage;
    }

    public ArrayList<CozeSelectableItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CozeSelectableItem> items) {
        this.items = items;;
    }

    /**
     * Reads the item from the view's plain tag and the position from the x5_select_album tag,
     * which getItemView always sets together, so the Integer cast is only reached when both are
     * present. The check background is not redrawn here; it follows item.selected the next time
     * the cell is bound.
     */
    public final void toggleSelection(View v,boolean isImg) {
        Object tag = v.getTag();
        Object pt = v.getTag(R.id.x5_select_album);

        if(tag != null) {
            CozeSelectableItem item = (CozeSelectableItem)tag;
            item.selected = !item.selected;
            v.setTag(item);
            if(selectListener != null) {
                int p = (Integer) pt;
                selectListener.onSelectChanged(p,item);
            }
        }
    }

    public void setSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

    /**
     * Picks the pressed-down drawable for a selected item and the normal drawable otherwise.
     */
    public final void updateSelectBackground(boolean selected,ImageView img){
        if(selected){
            img.setBackground(DrawableUtils.loadDrawable(TAG, R.drawable.x5_btn_xuanzepressdown));
        } else {
            img.setBackground(DrawableUtils.loadDrawable(TAG, R.drawable.x5_btn_xuanzenormal));
        }
    }

    @Override
    public int getCount() {
        if(items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.x5_alibum_gridview_tiem, null);
            holder = new AlbumViewHolder(convertView);
            convertView.setTag(holder);
            // square cells, one row split into columnCount columns
            int w = DensityUtil.screenWidth / columnCount - DensityUtil.dpToPx(2);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, w);
            convertView.setLayoutParams(lp);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // Skips binding when no list is set or the recycled position is past the end of the list.
        if(items != null && position < items.size()) {
            CozeSelectableItem item = items.get(position);
             if (item != null) {
                // Ignores null drawables, anything that is not a BitmapDrawable, and bitmaps that
                // BitmapUtil rejects, and only then puts the bitmap on the view passed in.
                ImageLoadCallback b = new ImageLoadCallback(){
                    @Override
                    public void OnImageLoaded(String s, View view, Drawable d) {
                        if(d == null) return;
                        if(d instanceof BitmapDrawable == false) return;
                        BitmapDrawable bmpDra = ((BitmapDrawable)d);
                        Bitmap bmp = bmpDra.getBitmap();
                        if(BitmapUtil.isBitmapValid(bmp) == false) {
                            return;
                        }
                        ImageView imgView = (ImageView)view;
                        imgView.setImageBitmap(bmp);
                    }
                };
                String path = pathService.getDisplayName(item.uin, true);
                // When loadImageWithSize returns a drawable straight away, it goes through the
                // same callback checks so the image is shown without waiting for a later callback.
                Drawable dra = DrawableUtils.getCurrentImageManager().loadImageWithSize(TAG, path, holder.iconImage, LOADING_IMAGE, b);
                if (dra != null) {
                    b.OnImageLoaded(path, holder.iconImage, dra);
                }

                // Both the mark and the surrounding layout carry the same item and position, so a
                // tap on either resolves to the same entry.
                holder.clickImage.setTag(item);
                holder.clickImage.setTag(R.id.x5_select_album, position);
                holder.clickLayout.setTag(item);
                holder.clickLayout.setTag(R.id.x5_select_album, position);
                updateSelectBackground(item.selected,holder.clickImage);
            }

             // New listeners are attached on every bind; the isImg flag they pass is not read by
             // toggleSelection.
             holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     toggleSelection(view,false);
                 }
             });

             holder.clickImage.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     toggleSelection(view,true);
                 }
             });
        }

        return convertView;
    }

    /**
     * Receives the adapter position and the item after its selected flag has been flipped.
     */
    public interface SelectListener{
        void onSelectChanged(int pos,CozeSelectableItem item);
    }
}
