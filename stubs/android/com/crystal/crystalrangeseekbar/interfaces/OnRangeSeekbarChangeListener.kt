// Stand-in for Crystal Range Seekbar's OnRangeSeekbarChangeListener: told both thumbs' values.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}
