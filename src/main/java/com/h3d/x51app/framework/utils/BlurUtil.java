/*
 * Produces a frosted-glass background. applyBlurBackground takes the drawing cache of one view,
 * crops it to the area behind a second view and shrinks it into a small bitmap. It then blurs that
 * bitmap with doBlur and sets it as the second view's background. doBlur runs a two-pass stack
 * blur over the RGB channels: first along each row into separate r, g and b arrays, then along
 * each column back into the pixel array, keeping each pixel's alpha. Both passes share one
 * circular window buffer and running sums, so each output pixel costs the same work whatever the
 * radius.
 */
package com.h3d.x51app.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import app.log.Logger2;

/**
 * 用以视图快速模糊化处理
 *
 */
public class BlurUtil {

    public static final String TAG = "X5Fglass";

    /**
     * 把毛玻璃效果应用到一个指定view的背景。调用此方法后，accessView即可作为毛玻璃背景来使用。
     *
     * @param mBlurView   提供模糊底图的视图
     * @param accessView  被设置毛玻璃背景的视图
     * @param blurRadius  毛玻璃半径，超出 1 ~ 26 时改用默认值
     * @param downSampleFactor 降低采样因子
     */
    public static void applyBlurBackground(View mBlurView, View accessView, float blurRadius, float downSampleFactor) {

        // The view must already be laid out, because its drawing cache supplies the full-size
        // image that is shrunk and blurred below.
        mBlurView.buildDrawingCache();

        Bitmap blurBase = mBlurView.getDrawingCache();

        // A radius outside 1 to 26 resets the radius to 2 and also the sample factor to 8, so the
        // caller's factor is ignored in that case. A radius of 2.9 passes this check and is
        // truncated to 2 at the doBlur call.
        if (blurRadius < 1 || blurRadius > 26) {
            blurRadius = 2;
            downSampleFactor = 8;
        }

        // The overlay is accessView's measured size divided by the factor; 400x200 with factor 8
        // gives 50x25. A measured side smaller than the factor gives a zero side, which
        // Bitmap.createBitmap rejects.
        Bitmap overlay = Bitmap.createBitmap(
                (int) (accessView.getMeasuredWidth() / downSampleFactor),
                (int) (accessView.getMeasuredHeight() / downSampleFactor),
                Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(overlay);
        // The translate is applied before the scale, so it is in overlay pixels, which is why the
        // offsets are divided by the factor too. With left 80, top 40 and factor 8 the shift is
        // (-10, -5), which puts the part of the cache under accessView at the overlay's origin.
        canvas.translate(-accessView.getLeft() / downSampleFactor, -accessView.getTop() / downSampleFactor);
        canvas.scale(1 / downSampleFactor, 1 / downSampleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of sampling the nearest pixel.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(blurBase, 0f, 0f, paint);

        long pre = SystemClock.elapsedRealtime();
        // Passing true makes doBlur write into overlay itself rather than into a copy. The elapsed
        // milliseconds are logged.
        overlay = doBlur(overlay, (int) blurRadius, true);
        Logger2.logDebug(TAG, " consumed:" + (SystemClock.elapsedRealtime() - pre));

        // As a background, the drawable stretches the small blurred overlay back over the whole
        // view, which softens it further.
        accessView.setBackgroundDrawable(new BitmapDrawable(overlay));
    }


    /**
     * Blurs the bitmap by the given radius. With canReuseInBitmap true the input is changed in
     * place; otherwise a copy from BitmapUtil.copyBitmapSafe is blurred and the input is left as
     * it was. It returns null for a recycled input (copy path only), a failed copy or a radius
     * below 1. On an exception or OutOfMemoryError it returns the bitmap without blur.
     */
    public static Bitmap doBlur(Bitmap original, int radius, boolean canReuseInBitmap) {

        int[] pix;
        int w;
        int h;
        int wm;
        int hm;
        int wh;
        // div is the window width, 2*radius+1 pixels, so radius 2 gives 5.
        int div = radius + radius + 1;


        Bitmap sentBitmap;
        if (canReuseInBitmap) {
            sentBitmap = original;
        } else
        {
            // Only the copy path checks isRecycled; the reuse path skips this check.
            if(original.isRecycled()){
                return null; // 源图已释放原因：Image is recycled. Image is graphic array cleared or width/height set to zero.
            }
            sentBitmap = BitmapUtil.copyBitmapSafe(original);
            if (sentBitmap == null) { //COPY 失败
                Logger2.logError(TAG, "(doBlur) bitmap is null, copy error");
                return sentBitmap;
            }
        }

        try {
            if (radius < 1) {
                return (null);
            }

            w = sentBitmap.getWidth();
            h = sentBitmap.getHeight();
            wh = w * h;

            // One packed ARGB int per pixel, width*height in all; 50x25 gives 1250.
            pix = new int[wh];

            sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);

            // wm and hm are the last valid column and row indices, used to clamp window reads at
            // the right and bottom edges.
            wm = w - 1;
            hm = h - 1;

            div = radius + radius + 1;

        } catch (Exception e) {
            Logger2.logError(TAG, "(doBlur) : e:" + e);
            return sentBitmap;
        } catch (OutOfMemoryError ofe) {
            Logger2.logError(TAG, "(doBlur) :OOM occurs ! ");
            return sentBitmap;
        }

        try {
            int r[] = new int[wh];
            int g[] = new int[wh];
            int b[] = new int[wh];

            // vmin holds the clamped offset of the pixel entering the window, per column in the
            // first pass and per row in the second. It is sized for the longer side so both passes
            // can reuse it.
            int vmin[] = new int[Math.max(w, h)];

            // divsum is (radius+1) squared, the sum of the triangle weights radius+1-|i|. For
            // radius 2 the weights are 1,2,3,2,1 and divsum is 9.
            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            // dv turns a weighted channel sum into its average by integer division, replacing a
            // divide per output with a lookup. A sum of 2295 (255×9) maps to 255, and the table
            // covers every sum up to 256×divsum−1.
            int dv[] = new int[256 * divsum];
            for (int i = 0; i < 256 * divsum; i++) {
                dv[i] = (i / divsum);
            }

            // stack is a circular buffer of the div RGB triples now inside the window;
            // stackpointer marks its centre.
            int[][] stack = new int[div][3];

            int r1 = radius + 1;//此处实际为求平均像素值
            int px;

            // 第一遍：按行水平模糊
            for (int y = 0, yi = 0, yw = 0; y < h; y++) {
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int rout = 0;
                int gout = 0;
                int bout = 0;
                int rin = 0;
                int gin = 0;
                int bin = 0;
                // Seeds the window for the row's first pixel. Indices left of 0 clamp to column 0,
                // so the left edge repeats that pixel radius times, and min(wm, …) clamps reads on
                // rows narrower than the window.
                for (int i = -radius; i <= radius; i++) {
                    px = pix[yi + Math.min(wm, Math.max(i, 0))];
                    int[] sir = stack[i + radius];
                    sir[0] = (px & 0xff0000) >> 16;
                    sir[1] = (px & 0xff00) >> 8;
                    sir[2] = px & 0xff;

                    int rbs = r1 - Math.abs(i);//平均系数
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += sir[2] * rbs;
                    // rout collects the centre and left half, whose weights each drop by one when
                    // the window moves right. rin collects the right half, whose weights each rise
                    // by one.
                    if (i > 0) {
                        rin += sir[0];
                        gin += sir[1];
                        bin += sir[2];
                    } else {
                        rout += sir[0];
                        gout += sir[1];
                        bout += sir[2];
                    }
                }

                int stackpointer = radius;

                for (int x = 0; x < w; x++) {

                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];

                    // Moving one step right removes one weight from every pixel in the left half
                    // and the centre.
                    rsum -= rout;
                    gsum -= gout;
                    bsum -= bout;

                    // Adding div before the remainder keeps the index non-negative. The slot found
                    // is the oldest, leftmost entry, which leaves the window and is reused for the
                    // entering pixel.
                    int stackstart = stackpointer - radius + div;
                    int[] sir = stack[stackstart % div];//拟定为进栈操作

                    rout -= sir[0];
                    gout -= sir[1];
                    bout -= sir[2];

                    // The entering column depends only on x, so it is computed on the first row
                    // and reused for every later row. It clamps to the last column; width 50,
                    // radius 2 and x 48 give min(51, 49) = 49.
                    if (y == 0) {
                        vmin[x] = Math.min(x + radius + 1, wm);
                    }
                    px = pix[yw + vmin[x]];//求原始编码值。

                    sir[0] = (px & 0xff0000) >> 16;
                    sir[1] = (px & 0xff00) >> 8;
                    sir[2] = px & 0xff;

                    rin += sir[0];
                    gin += sir[1];
                    bin += sir[2];

                    // Once the new pixel is in rin, adding rin raises every right-half weight by
                    // one, which completes the constant-time slide.
                    rsum += rin;
                    gsum += gin;
                    bsum += bin;

                    // Advancing the centre moves the pixel that becomes the new centre from the
                    // incoming sums to the outgoing ones.
                    stackpointer = (stackpointer + 1);
                    stackpointer %= div;

                    sir = stack[stackpointer % div];

                    rout += sir[0];
                    gout += sir[1];
                    bout += sir[2];

                    rin -= sir[0];
                    gin -= sir[1];
                    bin -= sir[2];

                    yi ++;
                }
                yw += w;

            }

            // 第二遍：按列垂直模糊
            for (int x = 0; x < w; x++) {
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int rout = 0;
                int gout = 0;
                int bout = 0;
                int rin = 0;
                int gin = 0;
                int bin = 0;
                // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0,
                // so the top edge repeats as the left edge did.
                int yp = -radius * w;
                for (int i = -radius; i <= radius; i++) {
                    int yi = Math.max(0, yp) + x;

                    int[] sir = stack[i + radius];

                    sir[0] = r[yi];
                    sir[1] = g[yi];
                    sir[2] = b[yi];

                    int rbs = r1 - Math.abs(i);

                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;

                    if (i > 0) {
                        rin += sir[0];
                        gin += sir[1];
                        bin += sir[2];
                    } else {
                        rout += sir[0];
                        gout += sir[1];
                        bout += sir[2];
                    }

                    // On images with few rows, yp stops advancing once i reaches hm, so the
                    // remaining window entries repeat the row last reached.
                    if (i < hm) {
                        yp += w;
                    }
                }
                int yi = x;
                int stackpointer = radius;
                for (int y = 0; y < h; y++) {
                    // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                    pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];//级联等效

                    rsum -= rout;
                    gsum -= gout;
                    bsum -= bout;

                    int stackstart = stackpointer - radius + div;
                    int[] sir = stack[stackstart % div];

                    rout -= sir[0];
                    gout -= sir[1];
                    bout -= sir[2];

                    // vmin is refilled here with row offsets already multiplied by w, during the
                    // first column only. For radius 2, h 25 and y 23 the offset is min(26, 24)×w.
                    if (x == 0) {
                        vmin[y] = Math.min(y + r1, hm) * w;
                    }
                    int p = x + vmin[y];

                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];

                    rin += sir[0];
                    gin += sir[1];
                    bin += sir[2];

                    rsum += rin;
                    gsum += gin;
                    bsum += bin;

                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer];

                    rout += sir[0];
                    gout += sir[1];
                    bout += sir[2];

                    rin -= sir[0];
                    gin -= sir[1];
                    bin -= sir[2];

                    // yi moves down one row in the same column.
                    yi += w;
                }
            }

        } catch (Exception e) {
            Logger2.logError(TAG, "(doBlur) : e:" + e);
            return sentBitmap;
        } catch (OutOfMemoryError ofe) {
            Logger2.logError(TAG, "(doBlur) :OOM occurs ! ");
            return sentBitmap;
        }

        try {
            // The blurred pixels are written into sentBitmap only here, so an error in either pass
            // leaves its pixels unchanged.
            sentBitmap.setPixels(pix, 0, w, 0, 0, w, h);
        } catch (Exception e) {
            Logger2.logError(TAG, "(doBlur) : e:" + e);
            return sentBitmap;
        } catch (OutOfMemoryError ofe) {
            Logger2.logError(TAG, "(doBlur) :OOM occurs ! ");
            return sentBitmap;
        }

        return (sentBitmap);
    }
}
