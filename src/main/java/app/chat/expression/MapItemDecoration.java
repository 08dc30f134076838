package app.chat.expression;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Spaces every item of a list by the offsets its callers give by name: "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration" (pixels; a missing one is 0).
 */
public class MapItemDecoration extends RecyclerView.ItemDecoration {
    public final Map<String, Integer> decorations;

    public MapItemDecoration(Map<String, Integer> decorations) {
        this.decorations = decorations;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset("left_decoration"), offset("top_decoration"), offset("right_decoration"), offset("bottom_decoration"));
    }

    private int offset(String key) {
        Integer value = decorations == null ? null : decorations.get(key);
        return value == null ? 0 : value;
    }
}
