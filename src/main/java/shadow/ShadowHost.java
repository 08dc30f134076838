/*
 * Contract for a view that reports its corner radius and shadow switch, and that accepts a
 * background drawable and four-side shadow padding.
 */
package shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ShadowHost {
    float getCornerRadius();

    boolean isShadowEnabled();

    void setBackgroundDrawable(@Nullable Drawable background);

    void setShadowPadding(int l, int t, int r, int b);
}
