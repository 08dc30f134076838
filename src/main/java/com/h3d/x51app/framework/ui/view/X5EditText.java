/*
 * Gives an edit field the bundled Roboto font, regular or bold according to the XML textStyle
 * attribute. The constructors that take attributes store the context and attributes, then call
 * readTextStyle, which hands the bold bit to refreshTypeface; that fetches a typeface through
 * loadFont and applies it while keeping italic. Typefaces are cached in a static map separate from
 * X5Button's, keyed by NORMAL_STYLE or BOLD_STYLE.
 */
package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.R;

/**
 * X5EditText - 自定义输入框视图
 * 统一使用镶嵌字体（Roboto）
 */
public class X5EditText extends AppCompatEditText {
    // 字体样式常量
    public static final int NORMAL_STYLE = 0;
    public static final int BOLD_STYLE = 1;

    // 静态字体缓存，确保字体只加载一次
    public static final SparseArray<Typeface> fontCache = new SparseArray<>(2);

    public Context context;
    public AttributeSet attributes;

    /**
     * 构造函数，用于代码实例化
     */
    public X5EditText(@NonNull Context context) {
        // Leaves context and attributes null, so readTextStyle is not run, refreshTypeface changes
        // nothing, and the field keeps the superclass typeface.
        super(context);
    }

    /**
     * 根据是否加粗加载字体
     */
    @NonNull
    public final Typeface loadFont(@NonNull Context context, boolean isBold) {
        // 检查缓存中是否已有该样式的字体
        Typeface cached = fontCache.get(isBold ? BOLD_STYLE : NORMAL_STYLE);
        // The cache is read without the lock, which covers only the loading and storing below.
        if (cached != null) {
            return cached;
        }

        // 加载字体资源
        synchronized (fontCache) {
            try {
                // The regular family resource is the same one X5Button uses, while the bold
                // resource is a different one.
                int fontResId = isBold
                        ? R.font.x5_roboto_bold
                        : R.font.x5_frmwk_roboto_family;

                Typeface typeface = ResourcesCompat.getFont(context, fontResId);
                if (typeface != null) {
                    // 缓存字体以便重用
                    fontCache.put(isBold ? BOLD_STYLE : NORMAL_STYLE, typeface);
                    return typeface;
                }
            } catch (Exception e) {
                // The exception is only logged, and execution falls through to the uncached
                // platform default below.
                Log.w("X5TextView", "Fallback to system font: " + e.getMessage());
            }

            // 如果加载失败，使用系统默认字体
            return isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        }
    }

    /**
     * 从XML属性读取文本样式
     */
    public void readTextStyle() {
        if (attributes == null) {
            return;
        }

        // 获取样式属性数组
        TypedArray typedArray = context.obtainStyledAttributes(attributes, new int[]{android.R.attr.textStyle});

        // 获取文本样式值，默认为0（正常）
        int style = typedArray.getInt(0, Typeface.NORMAL);
        // Example: textStyle "bold|italic" gives 3, and 3 & BOLD = 1, so isBold is true; "italic"
        // alone gives 2 & 1 = 0, so it is false.
        typedArray.recycle();

        // 判断是否为加粗样式
        boolean isBold = (style & Typeface.BOLD) != Typeface.NORMAL;

        Log.i("infont", "isBold=" + isBold);

        // 应用字体
        refreshTypeface(isBold);
    }

    /**
     * 根据样式刷新字体
     * @param isBold 是否应用加粗效果
     */
    public final void refreshTypeface(boolean isBold) {
        try {
            // context is set only by the constructors that take attributes, so without one no
            // typeface is applied.
            if (context != null) {
                // 加载适当的字体
                Typeface typeface = loadFont(context, isBold);
                if (typeface != null) {

                    // 获取当前字体样式
                    int style = Typeface.NORMAL;
                    // Example: current ITALIC (2) stays 2 after clearing the bold bit; isBold true
                    // then passes 2 | 1 = 3 (bold italic), and false passes 2.
                    if (getTypeface() != null) {
                        style = getTypeface().getStyle() & (~(Typeface.BOLD));
                    }

                    // 设置新字体，保持原有的斜体等样式特性
                    super.setTypeface(typeface, isBold ? (style | Typeface.BOLD) : style);
                }
            }
        } catch (Exception e) {
            // 捕获异常，确保即使字体加载失败也能正常显示
            Log.e("X5Button", "refreshTypeface error: " + e.getMessage());
            // This fallback passes no style argument, so italic is not kept here.
            super.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public X5EditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;
        // Runs only after both fields are set, because readTextStyle and refreshTypeface read
        // them.
        readTextStyle();
    }

    public X5EditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attributes = attrs;
        // Same order as the two-argument constructor: the fields are stored first, then the style
        // is read.
        readTextStyle();
    }
}
