/*
 * Builds a three-row RecyclerView with EmptyItemAnimator in a Robolectric activity and removes the
 * middle row. Without a removal animation, the removed row's view must already be detached once
 * the main looper idles, leaving two children.
 */
package app.chat.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A list that shows its changes without animation. */
@RunWith(RobolectricTestRunner.class)
public class EmptyItemAnimatorTest {

    @Test
    public void aRemovedRowLeavesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>(List.of("a", "b", "c"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A default animator keeps a removed row attached while it fades out, so the child count
        // could still read three.
        list.setItemAnimator(new EmptyItemAnimator());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(activity)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        activity.setContentView(list);
        // Idling runs the first layout pass, which binds all three rows.
        shadowOf(Looper.getMainLooper()).idle();

        rows.remove(1);
        // The data changes before the notification, as the adapter contract requires, so the next
        // layout sees two rows.
        list.getAdapter().notifyItemRemoved(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
    }
}
