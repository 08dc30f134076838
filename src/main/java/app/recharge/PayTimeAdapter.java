/*
 * Shows payment options as a single-choice list and reports the chosen one to a PayTimeListener. A
 * click stores the row's position and redraws every row. Whichever row is bound at
 * selectedPosition then calls the listener, so the listener fires on each rebind of the selected
 * row, not once per click. After setItems, the first bind of the selected row reports the current
 * pick to the host.
 */
package app.recharge;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.info.ItemInfo;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class PayTimeAdapter extends RecyclerView.Adapter<PayTimeAdapter.PayTimeViewHolder> {
    public final List<ItemInfo> items = new ArrayList<>();
    public final PayTimeListener listener;
    /**
     * Index into items that starts at 0. getSelectedItem does not check it, so calling that on an
     * empty list throws IndexOutOfBoundsException.
     */
    public int selectedPosition = 0;

    public PayTimeAdapter(PayTimeListener l) {
        this.listener = l;
    }

    public ItemInfo getSelectedItem() {
        return items.get(selectedPosition);
    }

    @NonNull
    @Override
    public PayTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.x5_item_pay_time, parent, false);
        return new PayTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTimeViewHolder holder, int pos) {
        final ItemInfo itemInfo = items.get(pos);
        holder.bind(selectedPosition == pos, itemInfo);
        // The click listener is set again on each bind and captures that bind's pos.
        // notifyDataSetChanged rebinds all rows, so the captured positions are refreshed after
        // every data change.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = pos;
                notifyDataSetChanged();
            }
        });
        // This runs during binding, so the host learns the selection only when the selected row is
        // bound. A selected row that is off screen is reported the next time it is bound.
        if (pos == selectedPosition && listener != null) {
            listener.onPayItemSelected(itemInfo);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(List<? extends ItemInfo> initPaymentParcel5) {
        // A null list keeps the old items but still triggers a redraw. selectedPosition is kept
        // unless it falls past the end of the new list.
        if (initPaymentParcel5 != null) {
            items.clear();
            items.addAll(initPaymentParcel5);
            if (selectedPosition >= items.size()) {
                selectedPosition = 0;
            }
        }
        notifyDataSetChanged();
    }

    public static class PayTimeViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView moneyText;
        public Resources resources;

        public PayTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            resources = itemView.getResources();
            timeText = (TextView) itemView.findViewById(R.id.item_pay_time);
            moneyText = (TextView) itemView.findViewById(R.id.item_pay_money);
        }

        public void bind(boolean selected, ItemInfo itemInfo) {
            itemView.setSelected(selected);
            if (itemInfo != null) {
                // getCount is shown through formatMinutes and getIndex through formatMoney. A null
                // ItemInfo leaves the previous texts of a recycled holder in place.
                timeText.setText(resources.getString(R.string.x5_pay_time, PayFormatter.formatMinutes(itemInfo.getCount())));
                moneyText.setText(resources.getString(R.string.x5_pay_money, PayFormatter.formatMoney(itemInfo.getIndex())));
            }
        }
    }

    /**
     * Created lazily from the first parent's context and reused for every later holder.
     */
    public LayoutInflater inflater = null;
}
