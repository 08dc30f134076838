/*
 * Draws an image span centered on the text's vertical middle rather than on its baseline, and
 * grows the line's font metrics when the image is taller than the font. getSize runs during layout
 * and sets the line's metrics and the span's width. draw then places the drawable using the
 * paint's own metrics.
 */
package com.h3d.x51app.framework.ui.toast

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** 图片垂直居中的图片 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    /**
     * 计算居中的垂直位置（基于中线）
     */
    private fun calculateVerticalCenter(y: Int, fm: Paint.FontMetricsInt, drawable: Drawable): Float {
        // Ascent is negative, so with ascent -30, descent 10 and y 100 the center sits at 90. A
        // 60px image then starts at 60 and spans 60–120. Both divisions are integer and round
        // toward zero.
        val centerOffset = (fm.descent + fm.ascent) / 2
        return (y + centerOffset).toFloat() - drawable.bounds.height() / 2
    }

    /**
     * 备用方案：基于基线的居中计算
     */
    private fun calculateAlternativeCenter(y: Int, fm: Paint.FontMetricsInt, drawable: Drawable): Float {
        val fontHeight = fm.descent - fm.ascent
        val imageHeight = drawable.bounds.height()
        val offset = (fontHeight - imageHeight) / 2
        // The same numbers give 100 - 30 + (40 - 60) / 2 = 60, matching the midline method.
        return (y + fm.ascent + offset).toFloat()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int, end: Int,
        x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        try {
            val b = drawable
            val fm = paint.fontMetricsInt

            // 选择居中计算方式
            val transY = calculateVerticalCenter(y, fm, b)

            // 应用变换
            canvas.save()
            canvas.translate(x, transY)
            b.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            // Any exception falls back to the base ImageSpan drawing.
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds

        if (fontMetrics != null) {
            val pfm = paint.fontMetricsInt
            // 获取当前字体的度量信息
            val fontHeight = pfm.descent - pfm.ascent

            // 调整行高以适应更大的图片
            val imageHeight = rect.height()
            // With ascent -30, descent 10 and a 60px image, fontHeight is 40 and shiftUp is 10.
            // Ascent becomes -40 and descent 20, a span of exactly 60.
            if (imageHeight > fontHeight) {
                // 上下各扩展一半的高度差
                val shiftUp = (imageHeight - fontHeight) / 2

                // 修改FontMetricsInt值以容纳较大图片
                fontMetrics.ascent = pfm.ascent - shiftUp
                fontMetrics.descent = pfm.descent + shiftUp
                fontMetrics.top = pfm.top - shiftUp
                fontMetrics.bottom = pfm.bottom + shiftUp
            } else {
                // 即使图片较小，也保持与字体完全一致的度量
                fontMetrics.ascent = pfm.ascent
                fontMetrics.descent = pfm.descent
                fontMetrics.top = pfm.top
                fontMetrics.bottom = pfm.bottom
            }
        }

        // 返回图片宽度
        return rect.right
    }
}
