/*
 * Wraps an EditText with a clear button, both inflated from a layout. A text watcher shows the
 * clear button and tints the optional UniformTitle's right text while there is content. The clear
 * button empties the field, which runs the watcher again and hides the button. Callers reach the
 * inner EditText through getMEditText or the setter methods.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class CanDeleteAbleEdit extends RelativeLayout {
    protected static final String TAG = "CanDeleteAbleEdit";

    /**
     * Static, so setEditContentMaxLength changes the value seen by every instance. maxLengthDouble
     * is twice this value: 12 for the default of 6.
     */
    public static int maxLength = 6;
    public static int maxLengthDouble = maxLength * 2;

    private EditText editText;
    private ImageView clearButton;

    public void setOnEnterkeySpecialDeal(boolean specialDeal) {
        // Returning true for Enter consumes that key before the EditText handles it; all other
        // keys pass through.
        editText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Optional; when it is null, the watcher only toggles the clear button.
     */
    private UniformTitle uTitle;

    public void setUniformTitle(UniformTitle uTitle) {
        this.uTitle = uTitle;
    }

    public CanDeleteAbleEdit(Context context) {
        this(context, null);
    }

    public CanDeleteAbleEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanDeleteAbleEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {

        // Inflated without a parent, so addView below supplies full-width, wrap-content params.
        // The edit text takes focus after the layout is added.
        View layout = View.inflate(context, R.layout.can_delete_able_edit, null);

        editText = (EditText) layout.findViewById(R.id.et_edit_content);
        clearButton = (ImageView) layout.findViewById(R.id.iv_clear_content);

        bindTextWatcher();

        bindClearButton();

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        addView(layout, params);

        editText.requestFocus();
    }

    public void setEditContent(String content) {
        editText.setText(content);
    }

    private void bindTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text uses the has-content color and shows the clear button if it is
                // hidden. Empty text uses the empty color and hides the button.
                if (getEditContent().length() > 0) {
                    if (uTitle != null) uTitle.setTextColorOnRight(getResources().getColor(R.color.name_edit_has_content));

                    if (clearButton.getVisibility() != View.VISIBLE) {
                        setClearVisibility(View.VISIBLE);
                    }
                } else {
                    if (uTitle != null) uTitle.setTextColorOnRight(getResources().getColor(R.color.name_edit_content_empty));

                    setClearVisibility(View.GONE);
                }

            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    private void setClearVisibility(int visibility) {
        clearButton.setVisibility(visibility);
    }

    private void bindClearButton() {
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and updates
                // the title color.
                editText.setText("");
            }
        });
    }

    public void setEditContentMaxLines(int maxLine) {
        editText.setMaxLines(maxLine);
    }

    public void setSingleLineMode() {
        editText.setSingleLine();
    }

    public void setEditContentMaxLength(int maxLength) {
        // Qualified with the class name because the parameter hides the static field; both static
        // values change for all instances.
        CanDeleteAbleEdit.maxLength = maxLength;
        maxLengthDouble = maxLength * 2;
    }

    public void setEditContentHintTip(String content) {

        editText.setHint(content);
    }

    public void moveCursorToEnd() {
        editText.setSelection(editText.getText().toString().length());
    }

    public void setMultiLineStyle() {
        // The cast needs the EditText's parent in the layout to be a LinearLayout. The height
        // becomes 128 dp, text starts at the top, and the padding is replaced by 8 dp at the
        // bottom only.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
        params.height = DensityUtil.dpToPx(128);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.TOP);
        int bottomPadding = DensityUtil.dpToPx(8);
        editText.setPadding(0, 0, 0, bottomPadding);
    }

    public EditText getMEditText() {
        return editText;
    }
}
