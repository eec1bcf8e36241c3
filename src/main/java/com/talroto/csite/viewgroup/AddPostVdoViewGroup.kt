/*
 * Custom ConstraintLayout that inflates the add-post video layout and hands its add button, remove
 * button, the two area containers and the VideoView to callers as fields. Nothing here wires
 * listeners or attaches the inflated root; the owner does that through view and these fields.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talroto.csite.databinding.LayoutVgAddPostVdoBinding

class AddPostVdoViewGroup @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): ConstraintLayout(context!!, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this group, so only adding view puts it on screen.
     */
    var binding:LayoutVgAddPostVdoBinding = LayoutVgAddPostVdoBinding.inflate(LayoutInflater.from(context), this, false)
    val view: View
        get() = binding.root

    /**
     * Throws UninitializedPropertyAccessException if read before setActivity is called.
     */
    lateinit var ac:Activity
    lateinit var btnAddVeo: ConstraintLayout
    lateinit var btn_removeVdo: ImageView
    lateinit var add_vdo_area: LinearLayout
    lateinit var view_vdo_area: ConstraintLayout
    lateinit var post_vdo: VideoView
    fun setActivity(activity: Activity){
        ac = activity
    }
    /**
     * Declared after binding's initializer, which Kotlin runs first, so bind sees the inflated
     * views.
     */
    init{
        bind()
    }

    /**
     * Copies references only, so calling it again re-reads the same binding and changes nothing.
     */
    fun bind(){
        btnAddVeo = binding.btnAddVdo
        post_vdo= binding.postVdo
        btn_removeVdo = binding.btnRemoveVdo
        add_vdo_area = binding.addVdoArea
        view_vdo_area = binding.viewVdoArea
    }


}
