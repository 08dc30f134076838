/*
 * Helpers for Android bitmaps: encoding a bitmap to PNG bytes, comparing two bitmaps by the MD5 of
 * those bytes, resolving drawable resource ids, and decoding, copying, rendering, shrinking and
 * size-capping bitmaps. bitmapToPngBytes feeds both isSameBitmap and compressToSize. isBitmapValid
 * guards copyBitmapSafe and getBitmapFromDrawableSafe. The Safe helpers return null instead of
 * throwing when input is null, recycled or sizeless, or when allocation raises OutOfMemoryError,
 * so callers must check for null.
 */
package com.h3d.x51app.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.h3d.x51gameapp.utils.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * 比较两张图片是否相同
     */
    public static boolean isSameBitmap(@NonNull Bitmap bmp1, @NonNull Bitmap bmp2) {
        // Both bitmaps are fully encoded before hashing, so the cost grows with pixel count; the
        // result is true only when the two hash strings match.
        byte[] bmp1Byte = bitmapToPngBytes(bmp1);
        byte[] bmp2Byte = bitmapToPngBytes(bmp2);

        String bmp1MD5 = HashUtil.md5(bmp1Byte);
        String bmp2MD5 = HashUtil.md5(bmp2Byte);

        return bmp1MD5.equals(bmp2MD5);
    }

    /**
     * 将图片转换成字节流数组
     *
     * @param bmp 需要转换的图片
     * @return 字节流数组
     */
    @SuppressLint("WrongThread")
    public static byte[] bitmapToPngBytes(@NonNull Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output; the whole encoding
        // is held in memory before being returned.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取图片的drawable id（纯数字时直接作为id）
     */
    public static int getDrawableResId(Context context, String resName) {
        // A digits-only name is parsed as the id itself, e.g. "123" returns 123, and digits beyond
        // int range make Integer.valueOf throw NumberFormatException; any other name is looked up
        // as a drawable in the app's package, where getIdentifier returns 0 for no match.
        if (!TextUtils.isEmpty(resName) && TextUtils.isDigitsOnly(resName)) {
            return Integer.valueOf(resName);
        }
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    public static boolean isBitmapValid(Bitmap bmp) {
        // A recycled bitmap can no longer be drawn or read, so it counts as invalid just like
        // null.
        return bmp != null && !bmp.isRecycled();
    }

    /** Decodes the stream and closes it; null when it holds no image or memory runs out. */
    public static Bitmap decodeStreamSafe(InputStream is, BitmapFactory.Options options) {
        if (is == null) {
            return null;
        }
        try {
            // The null padding argument means no padding rectangle is reported; with
            // options.inJustDecodeBounds set, decoding yields null and only fills in the options.
            return BitmapFactory.decodeStream(is, null, options);
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            // The stream is closed on every path, including after a failed decode, so the caller
            // must not read from it again.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A mutable copy of the bitmap, or null when it is invalid or memory runs out. */
    public static Bitmap copyBitmapSafe(Bitmap bmp) {
        if (!isBitmapValid(bmp)) {
            return null;
        }
        try {
            // When getConfig reports null the copy falls back to ARGB_8888; the true flag makes
            // the copy mutable.
            return bmp.copy(bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** The drawable drawn into a bitmap of its own size; null for an empty drawable. */
    public static Bitmap getBitmapFromDrawableSafe(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A valid BitmapDrawable hands back its own bitmap rather than a new one, so recycling the
        // result also affects the drawable.
        if (drawable instanceof BitmapDrawable && isBitmapValid(((BitmapDrawable) drawable).getBitmap())) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as a color drawable reporting -1, cannot be sized
        // and yield null.
        if (w <= 0 || h <= 0) {
            return null;
        }
        try {
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bmp;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** The drawable's bitmap at half its width and height, for thumbnails. */
    public static Bitmap shrinkDrawableBitmap(Drawable drawable) {
        Bitmap bmp = getBitmapFromDrawableSafe(drawable);
        if (bmp == null) {
            return null;
        }
        // Each side is halved by integer division and clamped to at least 1, e.g. 5x3 becomes 2x1
        // and 1x1 stays 1x1; filtering smooths the result.
        return Bitmap.createScaledBitmap(bmp, Math.max(1, bmp.getWidth() / 2), Math.max(1, bmp.getHeight() / 2), true);
    }

    /** The bitmap scaled down until its PNG encoding is at most maxBytes. */
    public static Bitmap compressToSize(Bitmap bmp, int maxBytes) {
        Bitmap result = bmp;
        // Each pass re-encodes the current bitmap and scales both sides to three quarters, e.g.
        // 400x300 becomes 300x225 and then 225x168; the loop also stops when either side reaches
        // 1, so the result can still exceed maxBytes, and an input that already fits is returned
        // as is.
        while (bitmapToPngBytes(result).length > maxBytes && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, result.getWidth() * 3 / 4), Math.max(1, result.getHeight() * 3 / 4), true);
        }
        return result;
    }

    /** True for screens taller than 2:1 (full-screen phones). */
    public static boolean isTallScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // The float cast keeps the fraction, e.g. 2340x1080 gives about 2.17 and counts as tall
        // while exactly 2160x1080 does not; a zero short side returns false before any division.
        return shortSide > 0 && (float) longSide / shortSide > 2.0f;
    }
}
