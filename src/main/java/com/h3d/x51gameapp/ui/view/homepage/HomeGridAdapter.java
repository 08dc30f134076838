/*
 * Shows home entries as recycled grid cells. setEntries replaces the adapter's own copy of the
 * list and asks for a redraw. Each cell request then inflates or reuses a cell and fills its name,
 * icon and new-badge from the entry at that position. The icon id comes from the commonly used
 * adapter's lookup by entry id and is loaded from the drawable directory given at construction.
 */
package com.h3d.x51gameapp.ui.view.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51gameapp.module.homepage.event.HomeEntry;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseListAdapter;
import homepage.commonlyused.CommonlyUsedAdapter;

/**
 * The home entrances as grid cells (commonly used view, draggable entrance grid). Entry ids are the
 * same function ids as the commonly used entries, so their icons are shared; More is the add button.
 */
public class HomeGridAdapter extends BaseListAdapter {

    /**
     * Same value as the commonly used adapter's add-button id.
     */
    public static final int MORE_ID = CommonlyUsedAdapter.ADD_BUTTON_ID;

    private final ArrayList<HomeEntry> entries = new ArrayList<>();
    private final String drawableDir;

    public HomeGridAdapter(Context context, int mode, String drawableDir) {
        super(context, null, mode);
        this.drawableDir = drawableDir;
    }

    /**
     * Copies into the owned list, so later changes to the caller's list are not shown. A null list
     * empties the grid.
     */
    public void setEntries(List<HomeEntry> list) {
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself. Edits made through it change what the grid shows, but no
     * redraw is requested.
     */
    public ArrayList<HomeEntry> getEntries() {
        return entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    public View createView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        HomeGridViewHolder holder;
        // With no recycled cell, inflates one and stores its holder in the tag, so later reuse
        // skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.x5_commonly_used_item_layout, null);
            holder = new HomeGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeGridViewHolder) convertView.getTag();
        }
        HomeEntry entry = entries.get(position);
        // Every field is set on each call, because a reused cell still holds the previous entry's
        // name, icon and badge.
        holder.name.setText(entry.name == null ? "" : entry.name);
        holder.icon.setImageDrawable(DrawableUtils.loadDrawable(drawableDir, CommonlyUsedAdapter.getIconResId(entry.id)));
        holder.newFlag.setVisibility(entry.showNew ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public static class HomeGridViewHolder {
        public final View itemView;
        public final ImageView icon;
        public final TextView name;
        public final ImageView newFlag;

        public HomeGridViewHolder(View view) {
            itemView = view;
            icon = view.findViewById(R.id.img_icon);
            name = view.findViewById(R.id.txt_name);
            newFlag = view.findViewById(R.id.img_new);
        }
    }
}
