/*
 * Draws a TextView's text several times with one shared paint to build an outline, an optional
 * alpha or inside stroke, and a drop shadow. The init block reads sizes and shadow settings from
 * XML and tunes the paint. onDraw then picks a path from strokeWidth, strokeColor, strokePosition
 * and strokeAlpha. Each helper sets style, color, stroke width or shadow on the view's own paint
 * and calls super.onDraw, so settings left by one pass carry into the next, and the order of
 * passes decides what ends up on top. The setters store a value and call invalidate.
 */
package com.h3d.x51app.framework.ui.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.h3d.x51app.framework.R

class X5StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeWidth = 3f
    private var strokeColor = Color.WHITE
    private var fillColor = Color.WHITE
    private var strokePosition = STROKE_POSITION_OUTSIDE
    /**
     * Used as the alpha channel (0–255) of the stroke color; any value below 255 sends onDraw to
     * the optimized stroke path instead of the eight-copy outline.
     */
    private var strokeAlpha = 0xFF // Default opaque

    private var shadowRadius: Float = 0f
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    private var shadowColor: Int = Color.TRANSPARENT

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.StrokeTextView
        )
        // Load stroke parameters from XML
        strokeWidth = ta.getDimension(
            R.styleable.StrokeTextView_strokeWidth,
            0f
        )
        // Stroke color is not read from XML; it stays white until setStroke changes it.
        strokeColor = Color.WHITE
        shadowRadius = ta.getDimension(
            R.styleable.StrokeTextView_shadowRadius,
            0f
        )
        // The offsets are read as plain floats, while the radius is read as a dimension and so
        // converted to pixels.
        shadowDx = ta.getFloat(R.styleable.StrokeTextView_shadowDx, 0f)
        shadowDy = ta.getFloat(R.styleable.StrokeTextView_shadowDy, 0f)
        shadowColor = ta.getColor(R.styleable.StrokeTextView_shadowColor, Color.TRANSPARENT)

        // Capture initial fill color
        fillColor = textColors.defaultColor
        ta.recycle()
        initPaint()
        invalidate()
    }

    @SuppressLint("KotlinConstantConditions", "WrongConstant")
    private fun initPaint() {
        paint.apply {
            isAntiAlias = true
            isFakeBoldText = false
            isSubpixelText = true
            // Sets the same anti-alias and subpixel bits again through the flag mask, and adds
            // linear text scaling.
            flags = flags or Paint.ANTI_ALIAS_FLAG
            flags = flags or Paint.SUBPIXEL_TEXT_FLAG
            flags = flags or Paint.LINEAR_TEXT_FLAG        // Linear text rendering
            isSubpixelText = true
            hinting = Paint.HINTING_ON
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Empty text skips every stroke and shadow pass and draws with whatever state the paint
        // already holds.
        if (text.isNullOrEmpty()) {
            super.onDraw(canvas)
            return
        }
        val currentTextColor = this.currentTextColor
        // Draw stroke first if needed
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            // Inside position or partial alpha goes through drawWithStrokeOptimized, and any other
            // case draws the eight-offset outline. With strokeWidth 0, the XML default, neither
            // runs and only the fill is drawn.
            if (strokePosition == STROKE_POSITION_INSIDE || strokeAlpha < 255) {
                drawWithStrokeOptimized(canvas)
            } else {
                drawBorder(canvas)
            }
        } else {
            // 绘制普通文字（无描边时）
            drawNormalText(canvas)
        }

        // 投影效果
        if(shadowRadius > 0f && shadowColor != Color.TRANSPARENT) {
            // The shadow pass fills the text with the shadow layer, then drawBorder repaints the
            // eight-copy outline over it, whichever stroke path ran first.
            drawShadowLayer(canvas)
            // re-draw again
            drawBorder(canvas)
        }

        // Reapplies the color read before drawing; the override below also writes it back into
        // fillColor.
        this.setTextColor(currentTextColor)
    }

    private fun drawBorder(canvas: Canvas) {
        val width = strokeWidth
        // Diagonal copies use the full width on both axes, so they sit farther out than the
        // straight ones: width 3 puts them about 4.24px away.
        val dd = width

        // 各方向偏移
        val offsets = arrayOf(
            floatArrayOf(0f, -width),
            floatArrayOf(0f, dd),
            floatArrayOf(-width, 0f),
            floatArrayOf(dd, 0f),
            floatArrayOf(-dd, -dd),
            floatArrayOf(dd, -dd),
            floatArrayOf(-dd, dd),
            floatArrayOf(dd, dd)
        )

        // Draws eight copies, one per offset, with a 0.5 shadow in strokeColor. With strokeWidth 3
        // the shadows sit 3px up, down, left, right and on each diagonal, and make the outline.
        val strokePaint = paint
        for(offset in offsets){
            strokePaint.color = strokeColor
            strokePaint.setShadowLayer(
                0.5f,
                offset[0],
                offset[1],
                strokeColor
            )
            strokePaint.style = Paint.Style.FILL
            super.onDraw(canvas)
        }
    }

    // 绘制投影层
    private fun drawShadowLayer(canvas: Canvas) {
        // 配置基础画笔属性
        paint.apply {
            style = Paint.Style.FILL
            color = fillColor
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }
        // 绘制主文字
        super.onDraw(canvas)
    }

    // 绘制普通文字（无描边）
    private fun drawNormalText(canvas: Canvas) {
        // 配置基础画笔属性
        paint.apply {
            style = Paint.Style.FILL
            color = fillColor
            clearShadowLayer() // 清除可能存在的阴影
        }
        // 直接绘制文字
        super.onDraw(canvas)
    }

    private fun drawWithStrokeOptimized(canvas: Canvas) {
        // 针对内描边的优化
        if (strokePosition == STROKE_POSITION_INSIDE) {
            drawInsideStroke(canvas)
            return
        }

        /** 带透明度的描边 */
        if(strokeAlpha < 255) {
            drawAlphaStroke(canvas)
            return
        }

        /** 内补偿描边法 */
        drawCompensatedStroke(canvas)
    }

    /** Alpha描边法 */
    private fun drawAlphaStroke(canvas: Canvas) {
        // Keeps the stroke's RGB and swaps in strokeAlpha, e.g. alpha 0x80 on white gives
        // 0x80FFFFFF.
        val finalStrokeColor = Color.argb(
            strokeAlpha,
            Color.red(strokeColor),
            Color.green(strokeColor),
            Color.blue(strokeColor)
        )

        paint.apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@X5StrokeTextView.strokeWidth
            color = finalStrokeColor
            clearShadowLayer()
        }
        super.onDraw(canvas)

        // The fill pass keeps the shadow cleared above and paints over the inner half of the
        // stroke.
        paint.apply {
            style = Paint.Style.FILL
            color = fillColor
        }
        super.onDraw(canvas)
    }

    /** 内用缩放补偿法 */
    private fun drawCompensatedStroke(canvas: Canvas) {
        paint.apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@X5StrokeTextView.strokeWidth
            color = this@X5StrokeTextView.strokeColor
            clearShadowLayer()
        }
        super.onDraw(canvas)

        // 保存原始文字大小以便恢复
        val originalTextSize = textSize
        // The fill is redrawn at 90% of the size, e.g. 40px becomes 36px, so the stroke shows
        // around a smaller fill; the finally block restores the size even if drawing throws.
        val compensationFactor = 0.9f
        try {
            // 临时设置新的文字大小 (90%)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize * compensationFactor)

            // 重置画笔
            paint.apply {
                style = Paint.Style.FILL
                color = fillColor
            }

            super.onDraw(canvas)
        } finally {
            // 恢复原始文字大小
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
        }
    }

    /** 内描边 */
    private fun drawInsideStroke(canvas: Canvas) {
        paint.apply {
            style = Paint.Style.FILL
            this.color = this@X5StrokeTextView.fillColor
            clearShadowLayer()
        }
        super.onDraw(canvas)

        // A Paint stroke straddles the glyph outline, so drawing it after the fill covers the
        // fill's edge: width 4 lays 2px inside and 2px outside. The round join stays set on the
        // paint for later passes.
        paint.apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@X5StrokeTextView.strokeWidth
            this.color = this@X5StrokeTextView.strokeColor
            strokeJoin = Paint.Join.ROUND
        }
        super.onDraw(canvas)
    }

    fun setStrokeAlpha(alpha: Int) {
        strokeAlpha = alpha
        invalidate()
    }

    fun setStroke(color: Int, width: Float) {
        strokeColor = color
        strokeWidth = width
        invalidate()
    }

    /**
     * With the default transparent color onDraw skips the shadow, so a color must be passed for
     * the radius to have any effect.
     */
    fun setShadow(radius: Float, dx: Float = 0f, dy: Float = 0f, color: Int = Color.TRANSPARENT) {
        shadowRadius = radius
        shadowDx = dx
        shadowDy = dy
        shadowColor = color
        invalidate()
    }

    fun setStrokePosition(strokePosition: Int) {
        this.strokePosition = strokePosition
        invalidate()
    }

    /**
     * Keeps fillColor in step so every fill pass uses the latest text color.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        fillColor = color
    }

    companion object {
        // Position constants
        const val STROKE_POSITION_CENTER = 0x1
        /**
         * onDraw compares only against STROKE_POSITION_INSIDE; any other value takes the same
         * paths as outside.
         */
        const val STROKE_POSITION_INSIDE = 0x0
        const val STROKE_POSITION_OUTSIDE = 0x2
    }
}
