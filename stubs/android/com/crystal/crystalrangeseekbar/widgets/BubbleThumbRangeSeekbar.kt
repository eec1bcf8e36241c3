// Stand-in for Crystal Range Seekbar's BubbleThumbRangeSeekbar: a bar with two round thumbs picking a
// range between a min and a max value, drawn plainly. The gap is the least distance between the thumbs
// while dragging, in percent of the whole range. Dragging a thumb or changing the values tells the
// change listener the selected range.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import kotlin.math.abs

/**
 * Keeps a selected range clamped to rangeMin..rangeMax. A touch picks the nearer thumb, and
 * dragging keeps the thumbs a gap apart. The min, max and start-value setters clamp, redraw and
 * notify the listener at once, whereas the library's setters only store values until apply() is
 * called.
 */
class BubbleThumbRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ThumbBar(context, attrs) {
    private var selMin = 0f
    private var selMax = 100f
    private var gapPercent = 0f
    private var draggingMin = true
    private var changeListener: OnRangeSeekbarChangeListener? = null

    val selectedMinValue: Number
        get() = selMin

    val selectedMaxValue: Number
        get() = selMax

    fun setMinValue(value: Float): BubbleThumbRangeSeekbar {
        rangeMin = value
        select(selMin, selMax)
        return this
    }

    fun setMaxValue(value: Float): BubbleThumbRangeSeekbar {
        rangeMax = value
        select(selMin, selMax)
        return this
    }

    fun setMinStartValue(value: Float): BubbleThumbRangeSeekbar {
        select(minOf(value, selMax), selMax)
        return this
    }

    fun setMaxStartValue(value: Float): BubbleThumbRangeSeekbar {
        select(selMin, maxOf(value, selMin))
        return this
    }

    fun setGap(percent: Float): BubbleThumbRangeSeekbar {
        gapPercent = percent
        return this
    }

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener) {
        changeListener = listener
    }

    private fun clamp(value: Float) = maxOf(rangeMin, minOf(rangeMax, value))

    private fun select(min: Float, max: Float) {
        selMin = clamp(min)
        selMax = clamp(max)
        invalidate()
        changeListener?.valueChanged(selMin, selMax)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = barY()
        canvas.drawLine(xOf(rangeMin), y, xOf(rangeMax), y, barPaint)
        canvas.drawLine(xOf(selMin), y, xOf(selMax), y, thumbPaint)
        canvas.drawCircle(xOf(selMin), y, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(selMax), y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = valueAt(event.x)
        val gap = gapPercent / 100f * (rangeMax - rangeMin)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                draggingMin = abs(value - selMin) <= abs(value - selMax)
                drag(value, gap)
            }
            MotionEvent.ACTION_MOVE -> drag(value, gap)
        }
        return true
    }

    private fun drag(value: Float, gap: Float) {
        if (draggingMin) {
            select(minOf(value, selMax - gap), selMax)
        } else {
            select(selMin, maxOf(value, selMin + gap))
        }
    }
}
