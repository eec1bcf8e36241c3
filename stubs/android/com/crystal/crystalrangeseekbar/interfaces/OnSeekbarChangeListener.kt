// Stand-in for Crystal Range Seekbar's OnSeekbarChangeListener: told the single thumb's value.
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnSeekbarChangeListener {
    fun valueChanged(value: Number)
}
