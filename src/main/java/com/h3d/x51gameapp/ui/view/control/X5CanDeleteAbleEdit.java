/*
 * A compound view made of an EditText with a clear icon, sized and configured through setters. A
 * text watcher attached at construction shows the clear icon while there is text and, when a
 * X5UniformTitle has been linked through setUniformTitle, switches its right-hand text colour
 * between "has content" and "empty". The clear icon empties the field, which runs the same
 * watcher.
 */
package com.h3d.x51gameapp.ui.view.control;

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
import com.tencent.qqxwandroid.R;

public class X5CanDeleteAbleEdit extends RelativeLayout {

    public final static String TAG = "CanDeleteAbleEdit";
    public EditText editText;
    public ImageView clearIcon;
    public X5UniformTitle uniformTitle;
    /**
     * Both limits are static, so a change through setEditContentMaxLength applies to every
     * instance.
     */
    public static int maxContentLength = 6;
    public static int maxBytesLength = 12;
    public LinearLayout editParent;

    public X5CanDeleteAbleEdit(Context context) {
        this(context, null);
    }

    public X5CanDeleteAbleEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5CanDeleteAbleEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The watcher and clear button are wired before the layout is added, and the field takes focus
     * as soon as the view is built.
     */
    public final void initView(Context context) {
        View uiRoot = View.inflate(context, R.layout.x5_can_delete_able_edit, null);
        editText = uiRoot.findViewById(R.id.et_edit_content);
        clearIcon = uiRoot.findViewById(R.id.iv_clear_content);
        editParent = uiRoot.findViewById(R.id.x5_can_delete_edit_parent);
        initTextWatcher();
        initClearButton();
        addView(uiRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.requestFocus();
    }

    public void setEditContent(String content) {
        editText.setText(content);
    }

    public final void initClearButton() {
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs afterTextChanged, which hides the icon and switches the
                // title to the empty colour.
                editText.setText("");
            }
        });
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public EditText getMEditText() {
        return editText;
    }

    public final void initTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the first character shows the icon and sets the has-content colour;
                // deleting the last one hides it and sets the empty colour. The title step is
                // skipped when no title is linked.
                if (getEditContent().length() > 0) {
                    if (uniformTitle != null) {
                        uniformTitle.setTextColorOnRight(getResources().getColor(R.color.x5_name_edit_has_content));
                    }
                    // The icon is set only if it is not already visible, while the empty branch
                    // hides it every time.
                    if (clearIcon.getVisibility() != VISIBLE) setClearIconVisibility(VISIBLE);
                } else {
                    if (uniformTitle != null) {
                        uniformTitle.setTextColorOnRight(getResources().getColor(R.color.x5_name_edit_content_empty));
                    }
                    setClearIconVisibility(GONE);
                }
            }
        });
    }

    public void moveCursorToEnd() {
        // Putting the selection at the text length places the cursor after the last character; for
        // "abc" that is position 3.
        editText.setSelection(editText.getText().toString().length());
    }

    public void setSingleLineMode() {
        editText.setSingleLine();
    }

    public final void setClearIconVisibility(int visible) {
        clearIcon.setVisibility(visible);
    }

    public void setMultiLineLayout() {
        // The cast requires editText's parent in the inflated layout to be a LinearLayout. The
        // field grows to 128dp, starts text at the top and gets 8dp of bottom padding.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
        params.height = DensityUtil.dpToPx(128.0F);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.TOP);
        editText.setPadding(0, 0, 0, DensityUtil.dpToPx(8.0F));
    }

    public void applyDefaultBackground() {
        if (editParent != null && editParent.getContext() != null) {
            editParent.setBackgroundColor(editParent.getContext().getColor(R.color.x5_bg));
        }
    }

    public void setEditContentHintTip(String content) {
        editText.setHint(content);
    }

    public void setEditContentMaxLength(int length) {
        maxContentLength = length;
        // The byte limit is always twice the character limit; for example, 10 gives 10 and 20.
        maxBytesLength = length * 2;
    }

    public void setEditContentMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    public void setOnEnterkeySpecialDeal(boolean flag) {
        // Each call replaces any earlier key listener, and flag is fixed at the value passed to
        // that call.
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // When flag is true, consumes every Enter key event, down and up, so it never
                // reaches the EditText. Other keys pass through.
                if (flag && keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    public void setUniformTitle(X5UniformTitle uniformTitle) {
        this.uniformTitle = uniformTitle;
    }
}
