package adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds an item view and the child views already looked up in it.
 */
public class ViewHolder {

    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
