// Part of the stand-in for Crystal Range Seekbar: the plain bar that BubbleThumbSeekbar and
// BubbleThumbRangeSeekbar share, mapping values between rangeMin and rangeMax to x and back.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Converts values to x positions, and back, on a track inset by thumbRadius from each padded edge.
 * A track or range with no width maps to its left end.
 */
abstract class ThumbBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    protected var rangeMin = 0f
    protected var rangeMax = 100f
    protected val thumbRadius = 12 * resources.displayMetrics.density
    protected val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = thumbRadius / 2 }
    protected val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1E, 0x88, 0xE5); strokeWidth = thumbRadius / 2 }

    protected fun xOf(value: Float): Float {
        val span = rangeMax - rangeMin
        val fraction = if (span > 0) (value - rangeMin) / span else 0f
        return paddingLeft + thumbRadius + fraction * (width - paddingLeft - paddingRight - 2 * thumbRadius)
    }

    protected fun valueAt(x: Float): Float {
        val track = width - paddingLeft - paddingRight - 2 * thumbRadius
        val fraction = if (track > 0) (x - paddingLeft - thumbRadius) / track else 0f
        return rangeMin + fraction * (rangeMax - rangeMin)
    }

    /** The y of the bar's middle line. */
    protected fun barY() = paddingTop + (height - paddingTop - paddingBottom) / 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }
}
