/*
 * Text view that swaps its typeface for bundled Roboto regular or bold fonts, chosen by the bold
 * bit of textStyle. The XML textStyle is applied at construction, and textStyle is checked again
 * whenever a text appearance is set, both through applyBold. loadFont keeps loaded fonts in a
 * static two-slot cache shared by every instance. When a font cannot be loaded it falls back to
 * the system default typefaces. preloadFonts fills both slots ahead of time.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.R;

public class X5TextView extends AppCompatTextView {
    
    // 字体索引
    public static final int FONT_INDEX_REGULAR = 0;
    public static final int FONT_INDEX_BOLD = 1;
    
    // 字体缓存
    public static final SparseArray<Typeface> typefaceCache = new SparseArray<>(2);
    
    public Context context;
    public AttributeSet attributeSet;

    
    public X5TextView(@NonNull Context context) {
        this(context, null);
    }
    
    public X5TextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }
    
    public X5TextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attributeSet = attrs;


        // 初始化时应用粗体状态
        applyXmlBoldStyle();
    }

    
    /**
     * 从 XML 中读取粗体属性并应用
     */
    public final void applyXmlBoldStyle() {
        // Views built in code have no attributes, so they keep the theme typeface until a later
        // call applies a font.
        if (attributeSet == null) return;
        
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.textStyle});
        int textStyle = typedArray.getInt(0, Typeface.NORMAL);
        typedArray.recycle();
        
        // Only the BOLD bit is tested, so bold italic (3) counts as bold and italic alone (2)
        // counts as regular.
        boolean isBold = (textStyle & Typeface.BOLD) != 0;
        android.util.Log.i("infont","isBold="+isBold);
        applyBold(isBold);
    }
    
    /**
     * 应用粗体状态
     * @param useBold true 使用 Bold 字体，false 使用 Regular 字体
     */
    public final void applyBold(boolean useBold) {
        try {
            if (context == null) return; // 防止空指针

            Typeface typeface = loadFont(getContext(), useBold);
            if (typeface != null) {
                // 只改变粗体样式，保留其他样式
                int newStyle = useBold ? Typeface.BOLD : Typeface.NORMAL;

                // 如果原 Typeface 已有其他样式（如斜体），保留它们
                if (getTypeface() != null) {
                    // Example: a current bold italic typeface has style 3, and & ~BOLD keeps 2.
                    // With useBold the new style is then 1 | 2 = 3, and without it the new style
                    // is 0 | 2 = 2.
                    newStyle |= (getTypeface().getStyle() & ~Typeface.BOLD);
                }

                // setTypeface with a style makes TextView fake bold or skew when the font itself
                // lacks that style.
                super.setTypeface(typeface, newStyle);
            }
        }catch (Exception e){
        }

    }

    
    /**
     * 加载字体（带缓存）
     */
    @NonNull
    public static Typeface loadFont(@NonNull Context context, boolean useBold) {
        // 优先使用缓存
        final int fontIndex = useBold ? FONT_INDEX_BOLD : FONT_INDEX_REGULAR;
        Typeface cached = typefaceCache.get(fontIndex);
        
        // 如果缓存有效且不是系统字体，直接返回
        if (cached != null && !isSystemTypeface(cached)) {
            return cached;
        }
        
        // 同步加载字体
        synchronized (typefaceCache) {
            try {
                final int fontResId = useBold 
                    ? R.font.x5_roboto_bold
                    : R.font.x5_frmwk_roboto_family;
                
                // getFont throws Resources.NotFoundException for a missing resource, and the catch
                // turns that into the system fallback.
                Typeface customFont = ResourcesCompat.getFont(context, fontResId);
                if (customFont != null) {
                    // 缓存自定义字体
                    typefaceCache.put(fontIndex, customFont);
                    return customFont;
                }
            } catch (Exception e) {
                Log.w("X5TextView", "Fallback to system font: " + e.getMessage());
            }
            
            // 降级方案：使用系统字体
            return useBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        }
    }
    
    /**
     * 检查是否是系统字体
     */
    public static boolean isSystemTypeface(@NonNull Typeface typeface) {
        // This compares references against the two shared default instances, not font contents.
        return typeface == Typeface.DEFAULT || typeface == Typeface.DEFAULT_BOLD;
    }
    
    /**
     * 预加载所有变体
     */
    public static void preloadFonts(@NonNull Context context) {
        loadFont(context, false); // Regular
        loadFont(context, true);  // Bold
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    public void setBold(boolean setBold) {
        // Setting DEFAULT_BOLD first makes applyBold merge from style 1. With false the bold bit
        // is masked out and the result is regular (0), and with true it is 1.
        setTypeface(Typeface.DEFAULT_BOLD);
        this.applyBold(setBold);
    }
    
    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        // setTextAppearance 可能改变 textStyle，需要重新应用；外观未指定时沿用 XML 中的 textStyle
        TypedArray appearance = getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.textStyle});
        // hasValue tells an appearance that sets textStyle to normal apart from one that leaves it
        // unset. Only the unset case falls back to the XML value.
        boolean hasTextStyle = appearance.hasValue(0);
        int textStyle = appearance.getInt(0, Typeface.NORMAL);
        appearance.recycle();
        if (hasTextStyle) {
            applyBold((textStyle & Typeface.BOLD) != 0);
        } else {
            applyXmlBoldStyle();
        }
    }

}
