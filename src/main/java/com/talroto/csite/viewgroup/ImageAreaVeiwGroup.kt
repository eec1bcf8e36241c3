/*
 * Holds one image preview plus index, type and file fields that callers fill in; none of those
 * fields is read inside the class. The init block inflates LayoutVgImageBinding and calls bind(),
 * which shows R.mipmap.default_image until setVideoImg (a Picasso load from a Uri) or
 * setVideoBitmap replaces it.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutVgImageBinding
import com.squareup.picasso.Picasso
import java.io.File

class ImageAreaVeiwGroup @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    // lateinit, so reading it before setActivity throws UninitializedPropertyAccessException.
    lateinit var ac: Activity

    var binding: LayoutVgImageBinding

    fun setActivity(activity: Activity){
        ac = activity
    }

    fun getView(): View{
        return binding.root
    }

    var areaIndex: Int = 0
    var refIndex: Int = 0
    var areaType: String = "Image"

    lateinit var img_preview: ImageView
    var realFileURL: String? = null
    var realFile: File?= null
    var isUpload = false

    fun setVideoImg(s: Uri) {
        // Picasso loads asynchronously: this call returns before the image is set on img_preview.
        Picasso.get().load(s)
            .into(img_preview)
    }

    fun setVideoBitmap(b: Bitmap){
        img_preview.setImageBitmap(b)
    }

    fun bind(){
        img_preview = binding.imgPreview
        img_preview.setImageResource(R.mipmap.default_image)
    }



    init {
        // attachToParent is false, so binding.root is not a child of this ConstraintLayout and
        // shows only where a caller adds getView().
        binding = LayoutVgImageBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

}
