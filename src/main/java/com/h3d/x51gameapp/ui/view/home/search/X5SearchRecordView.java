/*
 * Shows and edits the search history, which SpUtils keeps under CacheKeys.SEARCH_RECORD as a list
 * of strings stored oldest first. saveRecord appends the attached input's text, moves a repeat to
 * the end and keeps the newest maxRecordCount entries. Showing the view rebuilds one row per
 * record, newest on top, plus one reused clear-all button; hiding it drops every child. Tapping a
 * row's text copies it into the input. Its close view or the clear button deletes stored data and
 * rebuilds the list.
 */
package com.h3d.x51gameapp.ui.view.home.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.common.CacheKeys;
import com.h3d.x51app.framework.utils.SpUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class X5SearchRecordView extends LinearLayout implements View.OnClickListener {
    /**
     * Upper bound on stored records; saveRecord trims the list to this many newest entries.
     */
    private static int maxRecordCount = 5;
    /**
     * Text saved by saveRecord and filled when a row is tapped; while null, saving is skipped and
     * rows fill nothing.
     */
    private TextView searchInput = null;

    public X5SearchRecordView(Context context) {
        this(context, null);
    }

    public X5SearchRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public X5SearchRecordView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        clearButton = new TextView(context);
        clearButton.setText("清除全部记录");
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(14.0f));

        clearButton.setGravity(Gravity.CENTER);
        clearButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clearButton.setPadding(0, DensityUtil.dpToPx(18.5f), 0, 0);
        clearButton.setTextColor(Color.parseColor("#f25525"));
        clearButton.setIncludeFontPadding(false);

        clearButton.setOnClickListener(this);
        // The container is registered too, but onClick reacts only to the clear button.
        setOnClickListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Rows are rebuilt on each show so they match the stored list at that moment.
        if (visibility != VISIBLE) {
            removeAllViews();
        } else {
            refreshRecords();
        }
    }

    public void setSearchInput(TextView t) {
        searchInput = t;
    }

    private final TextView clearButton;

    private void refreshRecords() {
        removeAllViews();
        // While the input holds typed text the view stays empty, so history appears only for an
        // empty query.
        if (searchInput != null && searchInput.getText().length() > 0) {
            return;
        }

        final Object obj = SpUtils.getObject(getContext(), CacheKeys.SEARCH_RECORD);
        if (!(obj instanceof List)) {
            return;
        }

        final List records = (List) obj;


        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Walks backward because saveRecord appends new entries at the end; stored [a, b, c] shows
        // as c, b, a.
        for (int i = records.size() - 1; i >= 0; i--) {
            final String record = (String) records.get(i);

            // One listener per row captures its record, is shared by the text and close views, and
            // tells them apart by view id.
            final View.OnClickListener itemClickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int id = view.getId();
                    if (R.id.item_search_record_text == id) {
                        if (searchInput != null) {
                            searchInput.setText(record);
                            if (searchInput instanceof EditText) {
                                ((EditText) searchInput).setSelection(record.length());
                            }
                        }
                    } else if (R.id.item_search_record_close == id) {
                        removeRecord(record);
                    }
                }
            };

            final View item = inflater.inflate(R.layout.x5_home_search_record_item, this, false);

            final TextView recordTextView = (TextView) item.findViewById(R.id.item_search_record_text);
            recordTextView.setText(record);
            recordTextView.setOnClickListener(itemClickListener);

            item.findViewById(R.id.item_search_record_close).setOnClickListener(itemClickListener);

            addView(item);
        }

        // The clear button is added only when at least one record exists, so an empty list shows
        // nothing.
        if (records.size() > 0) {
            // A view that already has a parent cannot be added again, so any current parent is
            // detached first.
            if (this.clearButton.getParent() != null) {
                ((ViewGroup) this.clearButton.getParent()).removeView(this.clearButton);
            }
            addView(this.clearButton);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.clearButton) {
            SpUtils.remove(getContext(), CacheKeys.SEARCH_RECORD);
            refreshRecords();
        }
    }

    private void removeRecord(String record) {
        final Object obj = SpUtils.getObject(getContext(), CacheKeys.SEARCH_RECORD);
        if (!(obj instanceof List)) {
            return;
        }

        final List records = (List) obj;

        // Removes only the first equal entry; if none matches, the unchanged list is still written
        // back.
        records.remove(record);
        SpUtils.putObject(getContext(), CacheKeys.SEARCH_RECORD, records);

        refreshRecords();
    }

    public void saveRecord() {
        if (searchInput == null) {
            return;
        }

        final String text = searchInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        final Object obj = SpUtils.getObject(getContext(), CacheKeys.SEARCH_RECORD);

        // A missing or non-List stored value starts a fresh list.
        List records = (List) (obj instanceof List ? obj : new ArrayList<>());

        // Remove-then-add moves a repeated query to the end instead of duplicating it: [a, b, c]
        // saving b gives [a, c, b].
        records.remove(text);
        records.add(text);

        final int count = records.size();
        if (records.size() > maxRecordCount) {
            // With six records, subList(1, 6) keeps the newest five; copying into a new ArrayList
            // stores a standalone list rather than a view of the longer one.
            records = new ArrayList<String>(records.subList(count - maxRecordCount, count));
        }

        SpUtils.putObject(getContext(), CacheKeys.SEARCH_RECORD, records);
    }
}
