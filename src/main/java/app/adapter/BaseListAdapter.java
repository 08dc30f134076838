package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.h3d.x51app.framework.application.ModuleManager;

/**
 * Base of the list and grid adapters: each row comes from getItemView. It keeps the context
 * (mContext, and windowManager for inflating rows), the tag its drawables are loaded under
 * (inputView) and the list it serves.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    public Context mContext;
    public Context windowManager;
    public String inputView = "";
    public AbsListView listView;
    public int mode;

    public BaseListAdapter(Context context, AbsListView listView, int mode) {
        this.mContext = context;
        this.windowManager = context;
        this.listView = listView;
        this.mode = mode;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public <T> T getModule(Class<T> moduleClass) {
        return ModuleManager.getInstance().getModule(moduleClass);
    }
}
