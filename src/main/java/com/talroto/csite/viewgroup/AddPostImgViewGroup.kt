/*
 * Custom ConstraintLayout that inflates the add-post image layout and exposes its add button and
 * fixed-height grid as fields for the host screen to wire up. The inflated root is not attached to
 * this group, so callers place it themselves through view.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talroto.csite.databinding.LayoutVgAddPostImgBinding
import com.talroto.csite.helper.GridViewFixHeight

class AddPostImgViewGroup @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): ConstraintLayout(context!!, attrs, defStyleAttr) {

    /**
     * Because attachToParent is false, this layout stays empty until the caller adds view
     * somewhere.
     */
    var binding: LayoutVgAddPostImgBinding = LayoutVgAddPostImgBinding.inflate(LayoutInflater.from(context), this, false)


    /**
     * Set only through setActivity; reading it earlier throws.
     */
    lateinit var ac:Activity
     lateinit var btn_add_img:ConstraintLayout
    lateinit var gvPostImage: GridViewFixHeight
    val view: View
        get() = binding.root

    fun setActivity(activity: Activity){
        ac = activity
    }
    /**
     * Runs after binding is initialized, because Kotlin executes property initializers and init
     * blocks in declaration order.
     */
    init{
        bind()
    }

    fun bind(){

        btn_add_img= binding.btnAddImg
        gvPostImage= binding.gvPostImage
    }


}
