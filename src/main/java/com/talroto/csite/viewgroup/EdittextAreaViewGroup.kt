/*
 * Wraps a single EditText from its own inflated layout. The areaType string, which defaults to
 * "text", and the areaIndex number let callers tag and tell instances apart. The inflated root
 * stays detached, so callers must add the view returned by getView().
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.talroto.csite.databinding.LayoutVgEdittextBinding

class EdittextAreaViewGroup @JvmOverloads constructor(context: Context?, attrs: AttributeSet?=null, defStyleAttr:Int=0):ConstraintLayout(context!!,attrs,defStyleAttr){
    lateinit var ac:Activity

    var binding:LayoutVgEdittextBinding
    lateinit var editTextValue:EditText
    var areaType:String = "text"
    var areaIndex = 0

    init {
        binding = LayoutVgEdittextBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

    fun setActivity(activity: Activity) {
        ac = activity
    }

    fun getView(): View {
        return binding.root
    }

    fun bind() {
         editTextValue = binding.editTextValue
    }
}
