/*
 * Blurs a shrunken copy, so each pixel's box average reads (2r+1)² neighbours over far fewer
 * pixels, and the bilinear upscale softens the result further.
 */
package com.tencent.start.uicomponent.alert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Blurred snapshot of a view: drawn 1/scale size, box-blurred by radius, then scaled back up. */
object BlurUtils {
    class BlurConfig {
        var width = 0
        var height = 0
        var radius = 1
        var scale = 1
    }

    fun blur(view: View, config: BlurConfig, densityDpi: Int): Bitmap {
        val scale = config.scale.coerceAtLeast(1)
        // Sizes are clamped to at least 1 so a zero config still makes a valid bitmap; width 1080
        // at scale 4 gives 270.
        val w = (config.width / scale).coerceAtLeast(1)
        val h = (config.height / scale).coerceAtLeast(1)
        val small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(small)
        // Scaling the canvas down fits the whole view into the small bitmap.
        canvas.scale(1f / scale, 1f / scale)
        view.draw(canvas)
        val src = IntArray(w * h)
        small.getPixels(src, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        val r = config.radius.coerceAtLeast(0)
        for (y in 0 until h) for (x in 0 until w) {
            var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
            // The window is clipped at the edges, so n counts only pixels inside it: a corner with
            // r = 2 averages 9 pixels, not 25.
            for (yy in maxOf(0, y - r)..minOf(h - 1, y + r)) for (xx in maxOf(0, x - r)..minOf(w - 1, x + r)) {
                val p = src[yy * w + xx]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
            }
            // Each channel, alpha included, is averaged on its own and packed back as ARGB.
            out[y * w + x] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
        small.setPixels(out, 0, w, 0, 0, w, h)
        val result = Bitmap.createScaledBitmap(small, config.width.coerceAtLeast(1), config.height.coerceAtLeast(1), true)
        result.density = densityDpi
        return result
    }
}
