package com.talroto.csite.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A GridView that is as tall as all its rows, for use inside a scrolling parent. Made only from
 * layouts, so it has the inflater's constructor alone.
 */
class GridViewFixHeight(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
