package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Base of grid adapters whose cells keep a ViewHolder as their tag: cells come from
 * createItemView, which gets a recycled or newly inflated cell through obtainView. New cells take
 * the height named by the item height dimension.
 */
public abstract class HolderAdapter extends BaseAdapter {

    public final Context mContext;
    public final AbsListView listView;
    public final int itemHeightRes;

    public HolderAdapter(Context context, AbsListView listView, int itemHeightRes) {
        this.mContext = context;
        this.listView = listView;
        this.itemHeightRes = itemHeightRes;
    }

    public abstract View createItemView(int position, View convertView, ViewGroup parent);

    /**
     * Returns convertView when there is one, else inflates layoutRes (with parent's layout params,
     * never attached to it); the returned view carries its ViewHolder as tag.
     */
    public View obtainView(View convertView, ViewGroup parent, int layoutRes, boolean attach) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return convertView;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(itemHeightRes)));
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
