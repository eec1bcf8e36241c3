/*
 * Builds a video area panel from a view binding. Construction inflates the layout, copies its
 * preview, icons, switch, time fields and trim containers into properties, and sets the default
 * images. The trim zone starts hidden and follows the switch, but the switch starts disabled, so
 * it must be enabled first. The root is detached from this view group and is reached through
 * getView(). Call setActivity before ac is used.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutVgVideoBinding
import java.io.File

class VideoAreaViewGroup @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    var binding : LayoutVgVideoBinding
    init {
        binding = LayoutVgVideoBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

    lateinit var img_preview : VideoView

    lateinit var icPencil : ImageView
    lateinit var icCut : ImageView
    lateinit var adv_option : Switch
    lateinit var stTimeMin : EditText
    lateinit var stTimeSec : EditText
    lateinit var edTimeMin : EditText
    lateinit var edTimeSec : EditText
    lateinit var trimZone : ConstraintLayout
    lateinit var doTrimBtn : ConstraintLayout
    lateinit var ac : Activity
    /**
     * These fields start as null, null, 0, false, 0 and "Video", and no code in this class changes
     * them.
     */
    var realFileURL : String?= null
    var realFile : File?= null
    var areaIndex : Int = 0
    var isUpload : Boolean = false
    var refIndex : Int = 0
    var areaType = "Video"



    fun setActivity(activity : Activity){
        ac = activity
    }

    fun getView(): View = binding.root

    fun bind(){
        img_preview = binding.imgPreview
        adv_option = binding.advOption
        icCut = binding.icCut
        icPencil = binding.icPencil
        stTimeMin = binding.stTimeMin
        stTimeSec = binding.stTimeSec
        edTimeMin = binding.edTimeMin
        edTimeSec = binding.edTimeSec
        trimZone = binding.trimZone
        // This runs before the listener is attached, so the zone stays hidden until the switch
        // reports a change to checked.
        trimZone.visibility = View.GONE
        doTrimBtn = binding.doTrimBtn

        icCut.setImageResource(R.mipmap.ic_cut_vdo)
        icPencil.setImageResource(R.mipmap.ic_text_scene)
        img_preview.background = resources.getDrawable(R.mipmap.vdo_choosefile)

        // The trim controls are shown only while the advanced option is on
        adv_option.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                trimZone.visibility = View.VISIBLE
            }else {
                trimZone.visibility = View.GONE
            }
        }
        // With the switch disabled the user cannot toggle it, so the trim zone cannot be opened
        // from the UI until isEnabled is set back to true.
        adv_option.isEnabled = false
    }
}
