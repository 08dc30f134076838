/*
 * Gives a button the bundled Roboto font in place of the platform typeface, choosing the regular
 * or bold font resource from the textStyle XML attribute. The three-argument constructor, which
 * the other two reach, stores the context and attributes and then calls readTextStyle.
 * readTextStyle reads the bold bit and passes it to refreshTypeface, which asks loadFont for a
 * typeface and applies it with style flags. Loaded typefaces sit in a static cache shared by all
 * buttons and keyed by NORMAL_STYLE or BOLD_STYLE, so a font resource that loads is read once per
 * process.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.R;

/**
 * X5Button - 自定义按钮视图
 * 统一使用镶嵌字体（Roboto）
 */
public class X5Button extends AppCompatButton {
    // 字体样式常量
    public static final int NORMAL_STYLE = 0;
    public static final int BOLD_STYLE = 1;

    // 静态字体缓存，确保字体只加载一次
    public static final SparseArray<Typeface> fontCache = new SparseArray<>(2);

    /**
     * Both fields are assigned only after the superclass constructor returns, so they are null
     * while it runs and readTextStyle returns early then.
     */
    public Context context;
    public AttributeSet attributes;

    /**
     * 构造函数，用于代码实例化
     */
    public X5Button(@NonNull Context context) {
        // Passes null attributes, so readTextStyle does nothing and the button keeps the
        // superclass typeface until refreshTypeface or setBold is called.
        this(context, null);
    }

    public X5Button(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the platform buttonStyle attribute as the default style, so the theme's button
        // styling still applies.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public X5Button(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        this.attributes = attrs;

        // 初始化字体
        readTextStyle();
    }

    /**
     * 根据是否加粗加载字体
     */
    @NonNull
    public static Typeface loadFont(@NonNull Context context, boolean isBold) {
        // 检查缓存中是否已有该样式的字体
        Typeface cached = fontCache.get(isBold ? BOLD_STYLE : NORMAL_STYLE);
        if (cached != null) {
            return cached;
        }

        // 加载字体资源
        try {
            // Regular text uses the family resource and bold uses a separate bold-only resource.
            int fontResId = isBold
                    ? R.font.x5_frmwk_roboto_bold
                    : R.font.x5_frmwk_roboto_family;

            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            if (typeface != null) {
                // 缓存字体以便重用
                fontCache.put(isBold ? BOLD_STYLE : NORMAL_STYLE, typeface);
                return typeface;
            }
        } catch (Exception e) {
            // 如果加载失败，使用系统默认字体
            Log.e("X5Button", "加载字体失败，使用默认字体: " + e.getMessage());
            // A lookup exception is logged and answered with the platform typeface of matching
            // weight, which is not cached.
            return isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        }

        // 如果以上都失败，使用系统默认字体
        return isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    /**
     * 预加载所有可能用到的字体样式
     */
    public static void preloadFonts(@NonNull Context context) {
        // Fills both cache slots so later calls for either weight are cache hits.
        loadFont(context, false);  // 加载常规样式
        loadFont(context, true);   // 加载加粗样式
    }

    /**
     * 从XML属性读取文本样式
     */
    public final void readTextStyle() {
        // Buttons created in code have no attributes and keep their current typeface.
        if (attributes == null) {
            return;
        }

        // 获取样式属性数组
        TypedArray typedArray = context.obtainStyledAttributes(attributes, new int[]{android.R.attr.textStyle});

        // 获取文本样式值，默认为0（正常）
        int style = typedArray.getInt(0, Typeface.NORMAL);
        // The value is already copied into style, so the array can be recycled before it is used.
        typedArray.recycle();

        // 判断是否为加粗样式
        boolean isBold = (style & Typeface.BOLD) != 0;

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
            // 加载适当的字体
            Typeface typeface = loadFont(getContext(), isBold);

            // 确保获取到有效的Typeface
            if (typeface == null) {
                typeface = isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            }

            // 获取当前字体样式
            int style = Typeface.NORMAL;
            // Example: current style BOLD_ITALIC (3) with isBold false gives 3 & ~1 = 2, italic
            // only; with isBold true the style passed is plain BOLD (1), so italic is dropped.
            Typeface currentTypeface = getTypeface();
            if (currentTypeface != null) {
                // When not bold, the current style flags are passed on without the bold bit, which
                // keeps italic.
                style = currentTypeface.getStyle() & ~Typeface.BOLD;
            }

            // 设置新字体，保持原有的斜体等样式特性
            super.setTypeface(typeface, isBold ? Typeface.BOLD : style);
        } catch (Exception e) {
            // 捕获异常，确保即使字体加载失败也能正常显示
            Log.e("X5Button", "refreshTypeface error: " + e.getMessage());
            // This fallback passes no style argument, only the platform typeface of the requested
            // weight.
            super.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 设置是否使用加粗字体
     * @param bold 是否加粗
     */
    public void setBold(boolean bold) {
        // 首先设置为系统加粗字体
        setTypeface(Typeface.DEFAULT_BOLD);

        // 强制刷新字体而不是简单地修改样式
        refreshTypeface(bold);
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        // Reapplies the bundled font after the appearance changes the typeface, taking textStyle
        // from the construction-time attributes rather than from resId, so an XML bold button
        // stays bold Roboto even when the appearance is regular.
        readTextStyle();
    }
}
