/*
 * Shows a list of Option rows, each a check box and a text, and keeps at most one row checked as
 * the user taps rows. The widget and its inner OptionAdapter share one options list. The add,
 * clear and set methods change that list and then notify the adapter, and getView redraws each
 * row's check box from the Option's checked flag. onItemClick updates both the Option flags and
 * the visible check boxes, then reports the chosen Option to the listener. Every constructor runs
 * init, which creates the adapter that the option methods use without a null check.
 */
package com.tencent.start.uicomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.start.uicomponent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选list控件.
 */
public class StartCheckGroupWidget extends ListView implements AdapterView.OnItemClickListener {

    public interface StartCheckGroupListener {
        void onOption(Option option); //某一项被选中则返回
    }

    /**
     * Data holder for one row. The fields are public, so they can be set directly as well as
     * through the setters, but the list shows new values only after the adapter is notified.
     */
    public static class Option {

        public CharSequence text;
        public Object userData;
        public boolean checked = false;

        /**
         * 获取当前选项的文本
         */
        public CharSequence getText() {
            return text;
        }

        /**
         * 获取当前选项的自定义数据
         */
        public Object getUserData() {
            return userData;
        }

        /**
         * 判断当前选项是否被选中
         *
         * @return true或者false
         */
        public boolean isCheck() {
            return checked;
        }

        /**
         * 设置当前数据选中状态
         */
        public void setCheck(boolean checked) {
            this.checked = checked;
        }

        /**
         * 设置当前选项的文本
         */
        public void setText(CharSequence text) {
            this.text = text;
        }

        /**
         * 设置当前选项的自定义数据
         */
        public void setUserData(Object userData) {
            this.userData = userData;
        }

        /**
         * 切换当前选选中状态
         */
        public void toggle() {
            checked = !checked;
        }

        public Option() {
            super();
        }

        public Option(CharSequence text) {
            super();
            this.text = text;
        }

        public Option(CharSequence text, boolean checked) {
            super();
            this.text = text;
            this.checked = checked;
        }

    }

    public Context context;

    /**
     * This is the same list instance the adapter reads. addOptions, clearOptions and setOptions
     * change it in place and notify the adapter, so the rows update at once.
     */
    public List<Option> options = new ArrayList<>();
    /**
     * Created in init over the same options list, and null only before init has run.
     */
    public OptionAdapter adapter;
    public StartCheckGroupListener listener = null;

    public StartCheckGroupWidget(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StartCheckGroupWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public StartCheckGroupWidget(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet, defStyle);
    }

    /**
     * 添加一项
     */
    public void addOptions(Option option) {
        options.add(option);
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空所有项
     */
    public void clearOptions() {
        options.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 响应每项item的点击事件
     * 本控件只支持单选，如果点击某一项，其他选项它就自动取消选择，达到单选的效果.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Child index i is offset by the first visible position to get the option index.
        int count = parent.getChildCount();
        int first = parent.getFirstVisiblePosition();
        boolean hasClick = false;
        // Clears every option's flag except the tapped one in the data. This also covers rows
        // scrolled out of view, which have no child view to update.
        for (int j = 0; j < options.size(); j++) {
            if (j != position) {
                options.get(j).setCheck(false);
            }
        }
        // Walks the visible rows, where position first + i is the option shown by child i. The
        // loop stops at the first other row found checked, so the tapped row is reached here only
        // if it comes before that row on screen.
        for (int i = 0; i < count; i++) {
            CheckBox chk = parent.getChildAt(i).findViewById(R.id.item_check);
            boolean isChk = chk.isChecked();
            // The tapped row is not yet checked, so it is checked and reported. Example: rows 0 to
            // 4 are visible with first 0, row 2 is checked, and row 0 is tapped. Child 0 matches
            // here, then child 2 is unchecked and the loop breaks, so the listener fires once.
            if (first + i == position && isChk == false) {
                //点击当前项
                hasClick = true;
                chk.setChecked(true);
                options.get(first + i).setCheck(true);
                if (listener != null) {
                    listener.onOption(options.get(first + i));
                }
            } else if (first + i != position && isChk == true) {
                //取消其他选项
                chk.setChecked(false);
                options.get(first + i).setCheck(false);
                // Only one other row can have been checked, so the scan ends here. If the tapped
                // row lies further down, the block below handles it.
                break;
            }
        }
        // Runs when the scan did not check the tapped row, either because it lay past the checked
        // row or because it was already checked. Example: row 1 is checked and row 3 is tapped, so
        // child 1 breaks the loop and this block checks row 3 and fires the listener. Tapping the
        // row that is already checked also lands here and reports that option again.
        if (!hasClick) {
            CheckBox chk = view.findViewById(R.id.item_check);
            chk.setChecked(true);
            options.get(position).setCheck(true);
            if (listener != null) {
                listener.onOption(options.get(position));
            }
        }
    }

    /**
     * 设置选项选中回调
     */
    public void setListener(StartCheckGroupListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选项
     *
     * @param args 选项val1、val2、val3、val4
     */
    public void setOptions(Option... args) {
        // Clears and refills the shared list in place, so the adapter keeps reading the same
        // instance. Each Option's checked flag is shown as passed in.
        options.clear();
        options.addAll(Arrays.asList(args));
        adapter.notifyDataSetChanged();
    }

    /**
     * 为当前控件设置适配器
     */
    private void init(Context context, AttributeSet attributeSet, int defStyle) {
        this.context = context;
        adapter = new OptionAdapter(options);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    /**
     * 与ListView适配的OptionAdapter.
     */
    public class OptionAdapter extends BaseAdapter {
        public List<Option> options;

        public OptionAdapter(List<Option> options) {
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered. Its child views are looked
            // up once and kept in a ViewHolder tag, so reuse skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_start_side_menu_check_item,
                        parent, false);
                holder = new ViewHolder();
                holder.checkBox = convertView.findViewById(R.id.item_check);
                holder.text = convertView.findViewById(R.id.item_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Option option = options.get(position);
            // Both values are set on every call, so a recycled row never keeps the check state or
            // text of the option it showed before.
            holder.checkBox.setChecked(option.isCheck());
            holder.text.setText(option.getText());

            return convertView;
        }

        public final class ViewHolder {
            public CheckBox checkBox;
            public TextView text;
        }
    }

}
