// Stand-in for TouchImageView (MikeOrtiz): an ImageView. The app only loads an image into it; the
// pinch zoom of the original is not rebuilt.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
