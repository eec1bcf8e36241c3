// Stand-in for Crystal Range Seekbar's BubbleThumbSeekbar: a bar with one round thumb between a min and
// a max value, drawn plainly. Dragging the thumb or changing the range tells the change listener the
// selected value.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener

class BubbleThumbSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var rangeMin = 0f
    private var rangeMax = 100f
    private var selected = 0f
    private var changeListener: OnSeekbarChangeListener? = null
    private val thumbRadius = 12 * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = thumbRadius / 2 }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1E, 0x88, 0xE5); strokeWidth = thumbRadius / 2 }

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

    private fun xOf(value: Float): Float {
        val span = rangeMax - rangeMin
        val fraction = if (span > 0) (value - rangeMin) / span else 0f
        return paddingLeft + thumbRadius + fraction * (width - paddingLeft - paddingRight - 2 * thumbRadius)
    }

    private fun valueAt(x: Float): Float {
        val track = width - paddingLeft - paddingRight - 2 * thumbRadius
        val fraction = if (track > 0) (x - paddingLeft - thumbRadius) / track else 0f
        return rangeMin + fraction * (rangeMax - rangeMin)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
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
