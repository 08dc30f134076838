package app.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import colors.ThemeColors;

import com.google.android.material.internal.k_2;

import themeattrs.ThemeAttributes;
import themeres.ThemeResources;

/**
 * Utility object that encapsulates the logic determining how a surface color with a specified
 * elevation should be overlaid with a translucent overlay.
 */
public class ElevationOverlay {

    // The factor determining the opacity of the overlay (a higher factor produces a more opaque
    // overlay).
    public static final float OVERLAY_SCALE = 4.5f;

    // The base addition to the alpha of the overlay (below the scale).
    public static final float OVERLAY_BASE = 2f;

    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlay(@NonNull Context context) {
        // All four values are read once from the context's theme, so later theme changes are not
        // seen. A missing attribute gives false or 0.
        this.enabled =
                ThemeAttributes.resolveBoolean(context, ThemeResources.attr.elevationOverlayEnabled, false);
        this.overlayColor =
                ThemeColors.getColor(context, ThemeResources.attr.elevationOverlayColor, 0);
        this.surfaceColor =
                ThemeColors.getColor(context, ThemeResources.attr.colorSurface, 0);
        // Density turns the pixel elevation into dp in calculateOverlayAlpha.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns whether an overlay will be applied to Surfaces.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the overlay color that will be used to create a color overlay on elevated surfaces.
     */
    @ColorInt
    public int getOverlayColor() {
        return overlayColor;
    }

    /**
     * Returns the surface color that will be overlaid with a transparent overlay color.
     */
    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    /**
     * Returns the opacity [0-{@code 255}] that a surface with a given elevation should get for its
     * overlay.
     *
     * @param elevation the Surface's elevation.
     * @return the Surface's overlay alpha.
     */
    public int toAlpha(float elevation) {
        float overlayAlphaPercent = calculateOverlayAlpha(elevation);
        // Example: an opacity of 0.0924 gives round(23.56) = 24.
        return Math.round(overlayAlphaPercent * 255);
    }

    /**
     * Returns an overlay's opacity on a scale from [0-1] that a surface with a given elevation
     * should have when its overlay color is composited.
     *
     * @param elevation the Surface's elevation.
     * @return the Surface's overlay opacity on a scale from [0, 1], or 0 if the elevation or the
     * display density is not positive.
     */
    public float calculateOverlayAlpha(float elevation) {
        // A zero density would divide by zero and a negative one would flip the sign, so both
        // cases give no overlay.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        float dp = elevation / displayDensity;
        // Example: an elevation of 8 px at density 2 is 4 dp. 4.5 * ln(5) + 2 ≈ 9.24, which gives
        // 0.0924.
        float overlayAlphaPercent = (OVERLAY_SCALE * (float) Math.log1p(dp) + OVERLAY_BASE) / 100f;
        // The cap binds only above roughly 2.9e9 dp, where log1p reaches about 21.8.
        return Math.min(overlayAlphaPercent, 1f);
    }

    /**
     * Overlays the {@code backgroundColor} with a translucent overlay set to the alpha determined
     * by the specified {@code elevation}.
     *
     * @param backgroundColor the background color on which to overlay the translucent overlay.
     * @param elevation       the elevation at which the view is, which determines the alpha of the
     *                        overlay according to the overlay specs.
     * @return the composited color.
     */
    @ColorInt
    public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
        float opacity = calculateOverlayAlpha(elevation);
        // The background's own alpha is set aside, the layering is done on the opaque color, and
        // then the alpha is put back. A half-transparent surface stays half-transparent and only
        // its RGB changes.
        int alpha = Color.alpha(backgroundColor);
        backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int colorWithOverlay = ThemeColors.layer(backgroundColor, overlayColor, opacity);

        return ColorUtils.setAlphaComponent(colorWithOverlay, alpha);

    }

    /**
     * Overlays the {@code backgroundColor} with a translucent overlay set to the alpha determined
     * by the specified {@code elevation} plus the Z-axis location of the provided {@link View}.
     *
     * @param backgroundColor the background color on which to overlay the translucent overlay.
     * @param elevation       the elevation at which the view is, which determines the alpha of the
     *                        overlay according to the overlay specs.
     * @param view            the view on which the background color is applied.
     * @return the composited color.
     */
    @ColorInt
    public int compositeOverlayForView(
            @ColorInt int backgroundColor, float elevation, @NonNull View view) {
        // The view's elevation is added before the alpha is computed, so a zero argument still
        // overlays a raised view.
        return compositeOverlay(backgroundColor, elevation + getElevation(view));
    }

    /**
     * Overlays the {@code backgroundColor} with a translucent overlay set to the alpha determined
     * by the specified {@code elevation} if overlays are enabled and the {@code backgroundColor} is
     * the theme's {@code colorSurface}. Otherwise, returns {@code backgroundColor}.
     *
     * @param backgroundColor the background color on which to overlay the translucent overlay.
     * @param elevation       the elevation at which the view is, which determines the alpha of the
     *                        overlay according to the overlay specs.
     * @return the composited color.
     */
    @ColorInt
    public int overlayIfEnabled(@ColorInt int backgroundColor, float elevation) {
        // Both conditions must hold. Any other color is returned unchanged, with no overlay even
        // at high elevation.
        return enabled && isSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    /**
     * Overlays the {@code backgroundColor} with a translucent overlay set to the alpha determined
     * by the specified {@code elevation} plus the Z-axis location of the provided {@link View} if
     * overlays are enabled and the {@code backgroundColor} is the theme's {@code colorSurface}.
     * Otherwise, returns {@code backgroundColor}.
     *
     * @param backgroundColor the background color on which to overlay the translucent overlay.
     * @param elevation       the elevation at which the view is, which determines the alpha of the
     *                        overlay according to the overlay specs.
     * @param view            the view on which the background color is applied.
     * @return the composited color.
     */
    @ColorInt
    public int overlayIfEnabledForView(
            @ColorInt int backgroundColor, float elevation, @NonNull View view) {
        return overlayIfEnabled(backgroundColor, elevation + getElevation(view));
    }

    /**
     * Returns the composition of the surface color at the given {@code elevation} on top of the
     * surface color, or the surface color if overlays are not enabled.
     *
     * @param elevation the Surface's elevation.
     */
    @ColorInt
    public int surfaceOverlay(float elevation) {
        // This goes through the enabled check, so when overlays are disabled it returns
        // surfaceColor as is.
        return overlayIfEnabled(surfaceColor, elevation);
    }

    /**
     * Returns the composition of the surface color at the given {@code elevation} on top of the
     * surface background color plus the Z-axis location of the provided {@link View}, or the surface
     * color if overlays are not enabled.
     *
     * @param elevation the Surface's elevation.
     * @param view      the view on which the surface color is applied.
     */
    @ColorInt
    public int surfaceOverlayForView(float elevation, @NonNull View view) {
        return surfaceOverlay(elevation + getElevation(view));
    }

    /**
     * Returns the location of the provided {@link View} on the Z axis.
     *
     * @param view the view on which to retrieve the Z axis location.
     */
    public float getElevation(@NonNull View view) {
        return k_2.c(view);
    }

    public final boolean isSurfaceColor(@ColorInt int backgroundColor) {
        // Alpha is ignored only on the argument. A translucent surface color therefore matches,
        // but only when surfaceColor itself is opaque.
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

}
