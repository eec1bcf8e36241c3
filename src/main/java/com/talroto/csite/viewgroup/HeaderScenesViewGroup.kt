/*
 * Inflates the scene header layout without attaching it, keeps its header text, detail text, info
 * icon and explain area in fields, and sets the info icon. Callers set the two texts through the
 * setters and must add getView() to a parent themselves.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutVgSceneHeaderBinding

class HeaderScenesViewGroup : ConstraintLayout {

    lateinit var ac: Activity
    var binding: LayoutVgSceneHeaderBinding

    lateinit var icInfo:ImageView
    lateinit var hdText:TextView
    lateinit var dtText:TextView
    lateinit var txtExplain:ConstraintLayout

    constructor(context: Context):super(context)
    {
        // The layout is inflated with attachToParent false, so its root is not a child of this
        // layout. It appears only once a caller adds getView() somewhere.
        binding = LayoutVgSceneHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        // bind() must come after the inflate, since it reads every view from binding.
        bind()
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        binding = LayoutVgSceneHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        binding = LayoutVgSceneHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

    fun setActivity(activity: Activity)
    {
        ac = activity
    }

    fun getView():View{
        return binding.root
    }

    fun setHeaderText(txt:String)
    {
        hdText.text = txt
    }
    fun setSetDetailText(txt:String)
    {
        dtText.text = txt
        // The check runs on the text the view now holds. Passing "" hides the detail line, and any
        // non-empty string, even " ", shows it again.
        if(dtText.text.toString() == "")
        {
            dtText.visibility = View.GONE
        }
        else
        {
            dtText.visibility = View.VISIBLE
        }
    }

    fun bind(){
        hdText = binding.txtHeader
        dtText = binding.txtDetail
        icInfo = binding.icInfo
        txtExplain = binding.txtExplain
        icInfo.setImageResource(R.mipmap.ic_info_scene_vdo)
    }
}
