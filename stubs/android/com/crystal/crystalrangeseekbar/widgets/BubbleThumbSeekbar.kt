// Stand-in for Crystal Range Seekbar's BubbleThumbSeekbar: a bar with one round thumb between a min and
// a max value, drawn plainly. Dragging the thumb or changing the range tells the change listener the
// selected value.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener

class BubbleThumbSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ThumbBar(context, attrs) {
    private var selected = 0f
    private var changeListener: OnSeekbarChangeListener? = null

    fun setMinValue(value: Float): BubbleThumbSeekbar {
        rangeMin = value
        select(selected)
        return this
    }

    fun setMaxValue(value: Float): BubbleThumbSeekbar {
        rangeMax = value
        select(selected)
        return this
    }

    fun setOnSeekbarChangeListener(listener: OnSeekbarChangeListener) {
        changeListener = listener
    }

    private fun select(value: Float) {
        selected = maxOf(rangeMin, minOf(rangeMax, value))
        invalidate()
        changeListener?.valueChanged(selected)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = barY()
        canvas.drawLine(xOf(rangeMin), y, xOf(rangeMax), y, barPaint)
        canvas.drawLine(xOf(rangeMin), y, xOf(selected), y, thumbPaint)
        canvas.drawCircle(xOf(selected), y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                select(valueAt(event.x))
            }
        }
        return true
    }
}
